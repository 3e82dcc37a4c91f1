package app.timer;

import android.os.Handler;

import app.handlers.TaskRunnable;

import app.event2.CodeMessageEvent;
import app.event2.EnabledEvent;
import app.event2.SimpleEventL;
import app.event2.SimpleIndexEvent;

import com.longtailvideo.jwplayer.f.a.a.h_2;

import listeners.ClickListener;
import listeners.ErrorDetailListener;
import listeners.LoadListener;
import listeners.ReloadListener;

import tasks.DispatchRunnable;

/**
 *
 * Posts a delayed task two seconds after the timer becomes visible, active and unpaused.
 *
 */
public final class AutoAdvanceTimer implements ReloadListener, ErrorDetailListener, ClickListener, LoadListener {
    public Handler handler;

    // state flags
    public boolean paused;
    public boolean visible;
    public boolean active;

    public TaskRunnable configStore;
    public h_2 startListener;
    public h_2 endListener;

    // response to error event
    @Override
    public final void onErrorDetail(SimpleEventL event) {
        this.active = false;
        // Drops any pending task; active stays false until the next click, so visibility changes
        // start nothing.
        this.handler.removeCallbacksAndMessages(null);
    }

    // tracks the visibility state
    @Override
    public final void onLoad(EnabledEvent event) {
        Handler handler = this.handler;
        boolean enabled = event.enabled;
        // Only a change of visibility acts; a repeated value is just stored again.
        if(enabled != this.visible) {
            if(!enabled) {
                handler.removeCallbacksAndMessages(null);
            } else {
                // iff visible/active/no pause, start the timer
                if(this.active) if(!this.paused) {
                    // Two seconds, the same delay the click path uses.
                    long delay = 2000;
                    handler.postDelayed(new DispatchRunnable(this, 11), delay);
                }
            }
        }
        this.visible = enabled;
    }

    // manage pause state, listen to the reload event
    @Override
    public final void onReload(CodeMessageEvent event) {
        // Clears pending tasks and unpauses without posting; only a later visibility change or
        // click starts the timer again.
        handler.removeCallbacksAndMessages(null);
        this.paused = false;
    }

    @Override
    public final void onClick(SimpleIndexEvent event) {
        // play state, manage state & start the timer if appropriate
        this.active = true;
        // Earlier tasks are not removed here, so repeated clicks can leave several tasks pending.
        if(visible) if(!paused) {
            handler.postDelayed(new DispatchRunnable(this, 11), 2000);
        }
    }
}
