/*
 * Handles touches for several player screens, with the branch set at construction deciding how the
 * target is cast and how the event is handled. Branch 0 filters taps for the VOD controls'
 * double-tap seek, branch 1 times a popup's hide task, branch 2 feeds an on-air fragment's gesture
 * detector, and any other value runs the VOD fragment's own double-tap handling. The target's type
 * must match the branch, or the cast throws ClassCastException. Returning true consumes the touch.
 * Most paths return false so the view goes on handling it.
 */
package app.player.controls;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.vod.replay.VodPlayerTask;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;

import widget.HideControlsTask;
import widget.PopupController;

public final class TouchListener implements View.OnTouchListener {

    /**
     * Cast by each branch to its expected type: VodPlayerControlsView, PopupController,
     * OnairPlayerFragment or VodPlayerFragment.
     */
    public final Object target;
    public final int branch;

    public TouchListener(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action;
        int x;
        int y;
        switch (this.branch) {
            case 0:
                VodPlayerControlsView controlsView = (VodPlayerControlsView) this.target;
                boolean isRemote;
                // A failure while reading the cast manager's playback location is treated like
                // casting, so the touch is consumed.
                try {
                    isRemote = PlaybackLocation.REMOTE.equals(controlsView.getMGoogleCastManager().playbackLocation);
                } catch (Exception unused) {
                    return true;
                }
                // Touches are consumed while casting or while seeking
                if (isRemote || Intrinsics.areEqual(controlsView.getMViewModel().isSeeking.getValue(), Boolean.TRUE)) {
                    return true;
                }
                // The view width turns the touch x into a fraction of the view. When no view is
                // passed this is null, and the checkNotNull calls below then throw instead of
                // dividing.
                Integer valueOf = view != null ? Integer.valueOf(view.getWidth()) : null;
                if (motionEvent != null) {
                    if (controlsView.doubleClick && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        // During a double-tap seek only taps on the seeking side count
                        if ("right".equals(controlsView.getMovePosition())) {
                            Intrinsics.checkNotNull(valueOf);
                            // With a width of 1000, a tap at x 500 gives 0.5, which is below 0.6,
                            // so it is consumed while seeking right. A tap at 700 gives 0.7 and
                            // passes.
                            if (motionEvent.getX() / valueOf.intValue() < 0.6) {
                                return true;
                            }
                        }
                        if ("left".equals(controlsView.getMovePosition())) {
                            Intrinsics.checkNotNull(valueOf);
                            // This mirrors the right-side rule: for a left seek only taps in the
                            // leftmost 40 percent pass, for example x 300 of 1000 gives 0.3.
                            if (motionEvent.getX() / valueOf.intValue() > 0.4) {
                                return true;
                            }
                        }
                        // A further tap within one second of the last counted one adds a step:
                        // retryCount grows and the shown move time is refreshed. Resetting the
                        // timestamp lets taps chain, while slower taps change nothing here.
                        if (controlsView.doubleClick && System.currentTimeMillis() - controlsView.lastUpdateTime <= 1000) {
                            controlsView.showMoveTimeText(++controlsView.retryCount, controlsView.getMovePosition());
                            controlsView.lastUpdateTime = System.currentTimeMillis();
                        }
                    }
                    // Returning false lets the view keep handling the event, including taps that
                    // were not part of a double-tap seek.
                    return false;
                }
                // A null event is consumed.
                return true;
            case 1:
                PopupController popupController = (PopupController) this.target;
                HideControlsTask hideControlsTask = popupController.hideTask;
                Handler handler = popupController.handler;
                PopupWindow popupWindow2 = popupController.popupWindow;
                // The event is read without a null check, so callers must pass a non-null event.
                action = motionEvent.getAction();
                x = (int) motionEvent.getX();
                y = (int) motionEvent.getY();
                // Action 0 is ACTION_DOWN: a press inside the bounds of the showing popup
                // schedules the hide task 250 ms later. Action 1 (ACTION_UP) cancels any pending
                // run, so the task only runs when a press is held past 250 ms.
                if (action == 0 && popupWindow2 != null && popupWindow2.isShowing() && x >= 0 && x < popupWindow2.getWidth() && y >= 0 && y < popupWindow2.getHeight()) {
                    handler.postDelayed(hideControlsTask, 250L);
                } else if (action == 1) {
                    handler.removeCallbacks(hideControlsTask);
                }
                // This branch never consumes the touch, so the view's own handling continues.
                return false;
            case 2:
                // Non-null events are passed to the fragment's gesture detector but not consumed,
                // and a null event is consumed.
                if (motionEvent != null) {
                    ((OnairPlayerFragment) this.target).gestureDetector.onTouchEvent(motionEvent);
                    return false;
                }
                return true;
            // The touched view's width is stored on the fragment at every touch, even when the
            // event is null. It serves as the divisor for the side checks below.
            default:
                ((VodPlayerFragment) this.target).initialState = view != null ? Integer.valueOf(view.getWidth()) : null;
                if (motionEvent != null) {
                    VodPlayerFragment vodPlayerFragment = (VodPlayerFragment) this.target;
                    // Once isSetupDone is set, taps go through the same side filter and one-second
                    // chaining as branch 0, using lastTitle as the side. Before that, events go to
                    // the gesture detector instead, so the detector gets no events while setup is
                    // done.
                    if (vodPlayerFragment.isSetupDone) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            if ("right".equals(vodPlayerFragment.lastTitle)) {
                                Integer integer = vodPlayerFragment.initialState;
                                Intrinsics.checkNotNull(integer);
                                if (motionEvent.getX() / integer.intValue() < 0.6) {
                                    return true;
                                }
                            }
                            if ("left".equals(vodPlayerFragment.lastTitle)) {
                                Integer integer = vodPlayerFragment.initialState;
                                Intrinsics.checkNotNull(integer);
                                if (motionEvent.getX() / integer.intValue() > 0.4) {
                                    return true;
                                }
                            }
                            VodPlayerFragment vodPlayerFragment2 = (VodPlayerFragment) this.target;
                            // A chained tap increments selectedIndex and posts VodPlayerTask with
                            // argument 6 to the UI thread. When getActivity is null the task is
                            // skipped, but lastTapTime is still updated.
                            if (vodPlayerFragment2.isSetupDone && System.currentTimeMillis() - vodPlayerFragment2.lastTapTime <= 1000) {
                                vodPlayerFragment2.selectedIndex++;
                                Activity activity = vodPlayerFragment2.getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(new VodPlayerTask(vodPlayerFragment2, 6));
                                }
                                ((VodPlayerFragment) this.target).lastTapTime = System.currentTimeMillis();
                            }
                        }
                    } else {
                        vodPlayerFragment.gestureDetector.onTouchEvent(motionEvent);
                    }
                    return false;
                }
                return true;
        }
    }
}
