/*
 * Changes which audio stream the hardware volume keys adjust on the hosting Activity. onStart
 * points them at stream 3, the music stream in AudioManager. onRequest and onResume2 hand control
 * back with Integer.MIN_VALUE, which is AudioManager's default-stream value.
 */
package app.player;

import android.app.Activity;
import android.content.Context;

import app.event2.SimpleEventC;
import app.event2.SimpleEventU;

import listeners.RequestListener;
import listeners.ResumeListener;
import listeners.StartListener;

public final class ActivityVolumeController implements StartListener, ResumeListener, RequestListener
{
    /**
     * When this is null or not an Activity, the instanceof test fails and every callback does
     * nothing.
     */
    public Context context;

    @Override // listeners.StartListener
    public final void onStart() {
        Context context = this.context;
        if (context instanceof Activity) {
            ((Activity)context).setVolumeControlStream(3);
        }
    }

    @Override // listeners.RequestListener
    public final void onRequest(SimpleEventU event) {
        Context context = this.context;
        if (context instanceof Activity) {
            ((Activity)context).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }

    @Override // listeners.ResumeListener
    public final void onResume2(SimpleEventC event) {
        Context context = this.context;
        if (context instanceof Activity) {
            ((Activity)context).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }
}
