/*
 * Bound service whose onBind returns the same AlarmBinder, built around this service, on every
 * call. The constructor attaches a p_2 to the main looper, and onDestroy empties the cache map.
 */
package kr.co.branetor.kplayer.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.p_2;

import java.util.HashMap;

import playback.AlarmBinder;

public final class AlarmService extends Service {
  public final AlarmBinder binder = new AlarmBinder(this);
  public final HashMap cache = new HashMap();
  public final p_2 handler;

  public AlarmService() {
    Looper mainLooper = Looper.getMainLooper();
    handler = new p_2(this, mainLooper, 9);
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return this.binder;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    this.cache.clear();
  }
}
