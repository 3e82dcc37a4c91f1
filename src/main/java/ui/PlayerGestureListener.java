/*
 * Handles gestures for PlayerFragment in one of two modes fixed at construction: mode 0 backs the
 * primary detector with type-specific behaviour, and any other mode (1 is used) backs the
 * secondary detector. Mode 0 turns VOD double taps near either side into a seek step and single
 * taps into collapsing the on-air fragment or showing controls. The other mode claims every
 * touch-down and shows the controls on a single tap. Flings and scrolls are never consumed.
 */
package ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.bb_2;

import kotlin.jvm.internal.Intrinsics;

import app.util.PlayerController;

import app.player.controls.DelayedControlsAction;
import app.player.controls.KidsVodControlsView;
import app.player.controls.OnairPlayerControls;
import app.player.controls.VodPlayerControlsView;

import kr.co.branetor.kplayer.databinding.ViewVodPlayerControlsBinding;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;

import sc.Player2;

import app.playback.PlaybackSession;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * 0 selects the type-specific handling; every other value takes the default branches.
     */
    public final int mode;
    public final PlayerFragment playerFragment;

    public PlayerGestureListener(PlayerFragment playerFragment, int mode) {
        this.mode = mode;
        this.playerFragment = playerFragment;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        int i = mode;
        PlayerFragment fragment = this.playerFragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                // Only VOD handles double taps in mode 0; other types defer to the base class,
                // which returns false.
                if ("VOD".equals(fragment.playerType)) {
                    // A seek starts only when doubleClick is clear, the view model's isBusy is not
                    // TRUE, and the controls layout has visibility 4 (View.INVISIBLE); failing any
                    // of these returns false.
                    if (!((VodPlayerControlsView) fragment.getControls()).doubleClick) {
                        VodPlayerControlsView vodPlayerControlsView = (VodPlayerControlsView) fragment.getControls();
                        if (!Intrinsics.areEqual(vodPlayerControlsView.getMViewModel().isBusy.d(), Boolean.TRUE)) {
                            ViewVodPlayerControlsBinding binding = vodPlayerControlsView.binding;
                            int width = binding.defaultContainer.getWidth();
                            if (binding.layout.getVisibility() == 4) {
                                // Double tap on the right or left part of the screen picks the seek direction
                                if (motionEvent.getX() / ((float) width) >= 0.6) {
                                    vodPlayerControlsView.movePosition = "right";
                                } else if (motionEvent.getX() / ((float) width) <= 0.4) {
                                    vodPlayerControlsView.movePosition = "left";
                                } else {
                                    // With width 1000, a tap at x 700 gives 0.7 and seeks right, x
                                    // 300 gives 0.3 and seeks left, and x 500 gives 0.5, which
                                    // lands here with no seek.
                                    return false;
                                }
                                // A cast player held in PlaybackSession, if present, is resumed
                                // before the seek state is set.
                                Player2 player2 = PlaybackSession.castPlayer;
                                if (player2 != null) {
                                    ((PlayerController) player2).resumePlayback();
                                }

                                // While doubleClick is set, further double-tap seeks are blocked.
                                // The time, retry count 1 and move text start the step,
                                // moveRequest posts TRUE, and DelayedControlsAction mode 0 runs on
                                // a new thread.
                                vodPlayerControlsView.doubleClick = true;
                                vodPlayerControlsView.lastUpdateTime = System.currentTimeMillis();
                                vodPlayerControlsView.retryCount = 1;
                                vodPlayerControlsView.showMoveTimeText(1, vodPlayerControlsView.movePosition);
                                vodPlayerControlsView.getMViewModel().moveRequest.j(Boolean.TRUE);
                                new Thread(new DelayedControlsAction(vodPlayerControlsView, 0)).start();
                                // Returns false even after starting a seek.
                                return false;
                            }
                        }
                    }
                } else {
                    return super.onDoubleTap(motionEvent);
                }

                return false;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        int i = mode;
        PlayerFragment fragment = this.playerFragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                // During an ad break this reports the touch-down as unhandled, so the primary
                // detector's result for it is false; otherwise it claims the gesture.
                return !fragment.adBreakActive;
            default:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                // The other mode always claims the touch-down, so the secondary detector's touch
                // listener consumes it.
                return true;
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        // Flings and scrolls are never consumed in any mode; only the second event is
        // null-checked.
        switch (mode) {
            default:
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                return false;
        }
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        switch (mode) {
            default:
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                return false;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        int i = mode;
        PlayerFragment fragment = this.playerFragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                // An ONAIR single tap needs a NormalMainActivity host with an onair fragment: an
                // expanded fragment collapses, otherwise the controls' onLoadFinished runs; any
                // other host does nothing.
                if ("ONAIR".equals(fragment.playerType)) {
                    FragmentActivity activity = fragment.requireActivity();
                    NormalMainActivity mainActivity = (activity instanceof NormalMainActivity) ? (NormalMainActivity) activity : null;
                    if (mainActivity != null) {
                        OnairPlayerFragment onairFragment = mainActivity.onairPlayerFragment;
                        if (onairFragment != null) {
                            boolean expanded = onairFragment.expanded;
                            if (expanded) {
                                onairFragment.collapse();
                            } else if (!expanded) {
                                ((OnairPlayerControls) fragment.getControls()).onLoadFinished();
                            } else {
                                throw new bb_2();
                            }
                        }
                    }
                } else if ("VOD".equals(fragment.playerType)) {
                    ((VodPlayerControlsView) fragment.getControls()).onLoadFinished();
                } else if ("KIDS_VOD".equals(fragment.playerType)) {
                    ((KidsVodControlsView) fragment.getControls()).onLoadFinished();
                }

                // VOD and KIDS_VOD call onLoadFinished on their controls, KIDS_ONAIR does nothing
                // in this mode, and the tap is never consumed.
                return false;
            default:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                // The other mode calls onLoadFinished on whatever controls view the fragment
                // holds.
                fragment.getControls().onLoadFinished();
                return false;
        }
    }
}
