package app.ads2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.media.session.p_2;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.h_2;

import kr.co.branetor.kplayer.ui.kids.KidsMainActivity;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;

import app.handler.ScreenHandler;

import playback.AlarmBinder;

/**
 * Stores the AlarmBinder and registers a handler under the screen's class name so the service can
 * reach it. The bound flag tracks the connection state.
 */
public final class MainServiceConnection implements ServiceConnection {

    // 0 binds for NormalMainActivity, anything else for the kids screen holder
    public final int index;
    public final Object target;

    public MainServiceConnection(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.index) {
            case 0:
                NormalMainActivity activity = (NormalMainActivity) this.target;
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(service, "service");
                // A binder of any other type is ignored, which leaves vodCastState and
                // serviceBound unchanged.
                if (service instanceof AlarmBinder) {
                    AlarmBinder alarmBinder = (AlarmBinder) service;
                    activity.vodCastState = alarmBinder;
                    String className = NormalMainActivity.class.getName();
                    ScreenHandler handler = activity.lifecycleObserver;
                    Intrinsics.checkNotNullParameter(handler, "handler");
                    alarmBinder.service.handlers.put(className, handler);
                    // Set only after the handler has been registered.
                    activity.serviceBound = true;
                    return;
                }
                return;
            default:
                h_2 alarmServiceManager = (h_2) this.target;
                if (service instanceof AlarmBinder) {
                    AlarmBinder alarmBinder = (AlarmBinder) service;
                    alarmServiceManager.e = alarmBinder;
                    String className2 = KidsMainActivity.class.getName();
                    // A g of any other type throws ClassCastException before anything is
                    // registered.
                    p_2 targetMessageHandler = (p_2) alarmServiceManager.g;
                    Intrinsics.checkNotNullParameter(targetMessageHandler, "handler");
                    alarmBinder.service.handlers.put(className2, targetMessageHandler);
                    alarmServiceManager.b = true;
                    return;
                }
                return;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(name, "name");
                ((NormalMainActivity) this.target).serviceBound = false;
                return;
            default:
                ((h_2) this.target).b = false;
                return;
        }
    }
}
