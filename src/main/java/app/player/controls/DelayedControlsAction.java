/*
 * Runs one delayed step for VodPlayerControls, picked by a mode fixed at construction. In the seek
 * mode it sleeps in 500 ms steps until the owner's lastUpdateTime is at least 500 ms old. It then
 * seeks the shared cast player by 10 per counted tap, in the direction held in movePosition,
 * resets the tap state and resumes playback. The other modes only change the visibility of the
 * owner's control layout.
 */
package app.player.controls;

import com.jwplayer.pub.api.JWPlayer;
import app.playback.PlaybackSession;
import android.view.View;

/**
 * Delayed work for {@link VodPlayerControls}: mode 0 applies the accumulated double-tap seek once
 * the taps have stopped, mode 1 hides the controls and any other mode shows them.
 */
public final class DelayedControlsAction implements Runnable {
    public final int mode;
    public final VodPlayerControls owner;

    public DelayedControlsAction(VodPlayerControls owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            switch (mode) {
                case 0: {
                    long now;
                    VodPlayerControls controls;
                    // wait until no tap has come in for 500 ms
                    do {
                        // The sleep comes before the first check, so a seek never happens sooner
                        // than 500 ms after run starts. Example: run starts at t=0 and the last
                        // tap lands at t=300. At t=500 the gap is 200, so the loop goes on; at
                        // t=1000 the gap is 700, so it ends.
                        Thread.sleep(500L);
                        now = System.currentTimeMillis();
                        controls = owner;
                    } while (now - controls.lastUpdateTime < 500L);

                    controls.doubleClick = false;
                    if ("right".equals(controls.movePosition)) {
                        JWPlayer player = PlaybackSession.castPlayer;
                        if (player != null) {
                            JWPlayer controller = (JWPlayer) player;
                            // Forward seeks have no upper bound here. With currentTime 100 and
                            // retryCount 3 the seek target is 130.
                            controller.seekTo(controller.state.currentTime + controls.retryCount * 10);
                        }
                    } else if ("left".equals(controls.movePosition)) {
                        JWPlayer player = PlaybackSession.castPlayer;
                        Double position;
                        if (player != null) {
                            position = ((JWPlayer) player).state.currentTime;
                        } else {
                            position = null;
                        }

                        // A missing player counts as position 0, so any positive count takes the
                        // seek-to-zero branch below, which then does nothing without a player.
                        double basePosition = position != null ? position : 0.0D;
                        int count = controls.retryCount;
                        // Backward seeks stop at 0. With currentTime 25 and retryCount 3, 25 - 30
                        // = -5, so it seeks to 0. With currentTime 40 it seeks to 10.
                        if (basePosition - count * 10 < 0.0D) {
                            JWPlayer player1 = PlaybackSession.castPlayer;
                            if (player1 != null) {
                                ((JWPlayer) player1).seekTo(0.0D);
                            }
                        } else {
                            JWPlayer player1 = PlaybackSession.castPlayer;
                            if (player1 != null) {
                                JWPlayer controller = (JWPlayer) player1;
                                // currentTime is read again from the player here instead of
                                // reusing basePosition.
                                controller.seekTo(controller.state.currentTime - count * 10);
                            }
                        }
                    }

                    // Clearing retryCount, doubleClick and doubleTapSeeking together ends this tap
                    // sequence, so the next tap starts counting from zero.
                    controls.retryCount = 0;
                    // postValue, unlike setValue, may be called off the main thread; observers get
                    // the value later on the main thread.
                    controls.getMViewModel().doubleTapSeeking.postValue(Boolean.FALSE);
                    JWPlayer player = PlaybackSession.castPlayer;
                    // Playback resumes after every seek-mode run, even when movePosition is
                    // neither "right" nor "left".
                    if (player != null) {
                        ((JWPlayer) player).play();
                    }
                    return;
                }
                case 1:
                    owner.binding.layout.setVisibility(View.INVISIBLE);
                    return;
                default:
                    owner.binding.layout.setVisibility(View.VISIBLE);
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the InterruptedException from Thread.sleep, leave run
            // through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
