/*
 * Turns a quick double tap on either side seek area into a rewind or a fast-forward, and passes a
 * single tap to the controls container. The time of each finished tap is kept in lastTapTime, and
 * the next tap is compared against it.
 */
package app.player.ui;

import android.view.MotionEvent;
import android.view.View;

import com.jwplayer.ui.views.ControlsContainerView;
import com.jwplayer.ui.views.SideSeekView;

import player.ui.controls.ControlsVisibility;
import player.control.PlaybackController;

import kr.co.branetor.kplayer.R;

/**
 * Handles taps on the side seek areas; a second tap within 300 ms seeks.
 */
public final class SideSeekTouchListener implements View.OnTouchListener {
    public final SideSeekView view;
    public long lastTapTime;

    public SideSeekTouchListener(SideSeekView sideSeekView) {
        view = sideSeekView;
        lastTapTime = 0L;
    }

    @Override public final boolean onTouch(View v, MotionEvent event) {
        // Every action other than UP is consumed, so the view keeps getting the gesture and only
        // the lift is acted on.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        } else {
            SideSeekView view = this.view;
            // Example: with lastTapTime 1000, an UP at 1250 gives 950, which is at most 1000, so
            // it seeks; an UP at 1400 gives 1100 and is a single tap. Since the field starts at 0,
            // a first tap counts as double only if its event time is at most 300.
            if (event.getEventTime() - 300L <= lastTapTime) {
                int id = v.getId();
                ControlsVisibility controlsVisibility;
                if (id == R.id.side_seek_left) {
                    view.t.setVisibility(View.VISIBLE);

                    controlsVisibility = view.r;
                    ((PlaybackController) controlsVisibility.listener).rewind();
                    controlsVisibility.model.setActive(true);

                } else if (id == R.id.side_seek_right) {
                    view.u.setVisibility(View.VISIBLE);

                    controlsVisibility = view.r;
                    ((PlaybackController) controlsVisibility.listener).fastForward();
                    controlsVisibility.model.setActive(true);
                }
                // Any double tap moves the hide task one second out, removing a pending one first
                // so only one stays queued.
                controlsVisibility = view.r;
                controlsVisibility.handler.removeCallbacks(controlsVisibility.hideTask);
                controlsVisibility.handler.postDelayed(controlsVisibility.hideTask, 1000L);
            } else {
                ControlsContainerView container = (ControlsContainerView)view.s.containerView;

                container.j0();
            }

            // This is stored after a seek too, so a third quick tap seeks again.
            lastTapTime = event.getEventTime();
            return true;
        }
    }
}
