/*
 * Routes GestureDetector callbacks to one of four player fragments chosen by type: 0 kids on-air,
 * 1 kids VOD, 2 on-air, and 3 the VOD fragment. target is cast to the matching class inside each
 * branch, so a mismatched type fails with ClassCastException. Down, fling and scroll events are
 * consumed for types 0 to 2. Scrolling on the on-air and VOD screens hides the controls, and
 * single taps show or hide them. A double tap near either side edge of the VOD screen updates the
 * move-time view and starts a VodPlayerTask thread. The VOD branches log each gesture to
 * Crashlytics before touching any state.
 */
package app.player.callbacks;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.gms.internal.ads.bb_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Timer;

import app.playback.PlaybackSession;
import app.player.controls.KidsOnairControlsView;
import app.player.controls.OnairPlayerControls;
import app.player.controls.VodPlayerControls;
import app.player.core.DefaultPlayer;
import app.player.engine.Player2;
import app.ui.base.BaseFragment;
import app.vod.replay.DelayedVodTask;
import app.vod.replay.VodPlayerTask;

import kotlin.jvm.internal.Intrinsics;
import player.ads.AdPlaybackViewModel;
import player.events.PlayerMode;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation;
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding;
import kr.co.branetor.kplayer.databinding.FragmentVodPlayerBinding;
import kr.co.branetor.kplayer.ui.kids.onair.KidsModeOnairPlayerFragment;
import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodPlayerFragment;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;

/**
 * 플레이어 제스처 감지를 담당하는 리스너 클래스입니다.
 */
public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Held as BaseFragment and cast per branch, so it must be the fragment class that type
     * selects.
     */
    public final BaseFragment target;

    public PlayerGestureListener(BaseFragment target, int type) {
        super();
        this.type = type;
        this.target = target;
    }
    /**
     * onDoubleTap acts only for 3, while onScroll and onSingleTapConfirmed treat every value other
     * than 0 to 2 as the VOD screen.
     */
    public final int type;

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // Types 0 and 1 return false after the null check; every other type except 3, including 2,
        // defers to the superclass.
        int mode = this.type;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                return false;
            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                return false;
            case 3: {
                // --- VOD ---
                VodPlayerFragment fragment = (VodPlayerFragment) target;
                Intrinsics.checkNotNullParameter(e, "e");
                // FirebaseApp.getInstance throws if no default app exists, and a missing
                // Crashlytics component becomes a NullPointerException, so the gesture stops
                // before any player state changes.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("onScroll 리스너 감지");
                // initialState is the divisor for the tap's x coordinate; while it is null the
                // double tap does nothing.
                if (fragment.initialState != null) {
                    float x = e.getX();
                    Integer width = fragment.initialState;

                    Intrinsics.checkNotNull(width);
                    String direction;
                    // Example with initialState 1000: x 700 gives 0.7, so right; x 300 gives 0.3,
                    // so left; x 500 gives 0.5, which is in neither zone and returns false with
                    // lastTitle untouched.
                    if (x / width.intValue() >= 0.6) {
                        direction = "right";
                    } else {
                        float x1 = e.getX();
                        Integer width1 = fragment.initialState;

                        Intrinsics.checkNotNull(width1);
                        if (!(x1 / width1.intValue() <= 0.4)) {
                            return false;
                        }
                        direction = "left";
                    }
                    // Written before the guard below, so a double tap that the guard rejects still
                    // changes lastTitle.
                    fragment.lastTitle = direction;
                    // direction is never empty here. The block runs only while isSetupDone is
                    // false and visibleState holds exactly FALSE, so visible controls or a null
                    // value skip it.
                    if (direction.length() != 0 && !fragment.isSetupDone && Intrinsics.areEqual(fragment.getPlayerControlsViewModel().visibleState.getValue(), Boolean.FALSE)) {
                        Player2 player2 = PlaybackSession.castPlayer;
                        // The player's state is read before resumePlayback, falling back to 0 when
                        // there is no cast player.
                        fragment.selectedBitrateIndex = player2 != null ? ((DefaultPlayer) player2).playerState.state : 0;
                        // Set at once so that later double taps skip this block for as long as the
                        // flag stays true.
                        fragment.isSetupDone = true;
                        if (player2 != null) {
                            ((DefaultPlayer) player2).resumePlayback();
                        }
                        // selectedIndex counts the accepted double taps and is the number passed
                        // to showMoveTimeText below.
                        fragment.lastTapTime = System.currentTimeMillis();
                        fragment.selectedIndex++;
                        VodPlayerControls vodPlayerControls = fragment.playerControls;
                        if (vodPlayerControls == null) {
                            // throwUninitializedPropertyAccessException always throws; the throw
                            // null after it only ends the path for the compiler.
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }
                        String lastTitle = fragment.lastTitle;

                        Intrinsics.checkNotNull(lastTitle);
                        vodPlayerControls.showMoveTimeView(lastTitle);
                        VodPlayerControls vodPlayerControls2 = fragment.playerControls;
                        if (vodPlayerControls2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                            throw null;
                        }

                        int count = fragment.selectedIndex;
                        String lastTitle = fragment.lastTitle;
                        Intrinsics.checkNotNull(lastTitle);
                        vodPlayerControls2.showMoveTimeText(count, lastTitle);
                        // Thread.start comes after every fragment field above is written, so the
                        // task sees the updated lastTapTime, selectedIndex and isSetupDone.
                        new Thread(new VodPlayerTask(fragment, 4)).start();
                    }
                }
                // Every path of the VOD double-tap branch returns false.
                return false;
            }
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        int mode = this.type;
        // Types 0 to 2 report the press as handled; other types get the superclass result, which
        // is false.
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(e, "e");
                return true;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(e, "e");
                return true;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(e, "e");
                return true;
            }
            default:
                return super.onDown(e);
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float x, float y) {
        int mode = this.type;
        // Same split as onDown: types 0 to 2 consume the fling without acting on it, and the rest
        // get false from the superclass.
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(e2, "e2");
                return true;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(e2, "e2");
                return true;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(e2, "e2");
                return true;
            }
            default:
                return super.onFling(e1, e2, x, y);
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float x, float y) {
        int mode = this.type;
        // Types 0 and 1 consume the scroll with no effect; type 2 and the VOD default hide their
        // controls and then return true.
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(e2, "e2");
                return true;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(e2, "e2");
                return true;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(e2, "e2");
                OnairPlayerControls onairPlayerControls = ((OnairPlayerFragment) target).playerControls;
                if (onairPlayerControls == null) {
                    // throwUninitializedPropertyAccessException always throws, so an unset
                    // playerControls ends the scroll with UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    return false;
                }
                onairPlayerControls.hideControls();
                return true;
            }
            default: {
                VodPlayerFragment fragment = (VodPlayerFragment) target;
                Intrinsics.checkNotNullParameter(e2, "e2");
                // A missing Crashlytics component throws NullPointerException here, before the
                // controls are hidden.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("onScroll 리스너 감지");
                VodPlayerControls vodPlayerControls = fragment.playerControls;
                if (vodPlayerControls == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    return false;
                }
                vodPlayerControls.hideControls();
                ((FragmentVodPlayerBinding) fragment.getBinding2()).videoMotionLayout.r0(R.id.to_removed).o = true;
                return true;
            }
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // Each branch returns false whatever it does, so a single tap is never reported as
        // consumed.
        int mode = this.type;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(e, "e");
                // Type 0 calls onLoadFinished on the kids on-air controls with no checks on
                // playback or visibility.
                KidsOnairControlsView kidsOnairControlsView = ((KidsModeOnairPlayerFragment) target).playerControls;
                if (kidsOnairControlsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    return false;
                }
                kidsOnairControlsView.onLoadFinished();
                return false;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(e, "e");
                KidsModeVodPlayerFragment kidsModeVodPlayerFragment = (KidsModeVodPlayerFragment) target;
                // Toggle: exactly FALSE shows the controls and starts the hide timer, while TRUE
                // or null hides them.
                if (Intrinsics.areEqual(kidsModeVodPlayerFragment.getControlsViewModel().visibleState.getValue(), Boolean.FALSE)) {
                    kidsModeVodPlayerFragment.getControlsViewModel().setVisibleState(true);
                    kidsModeVodPlayerFragment.startHideTimer();
                } else {
                    kidsModeVodPlayerFragment.getControlsViewModel().setVisibleState(false);
                }
                return false;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(e, "e");
                OnairPlayerFragment onairPlayerFragment = (OnairPlayerFragment) target;
                // A tap on the collapsed layout also shows the controls; the checks below run in
                // every layout state.
                if (((FragmentOnairPlayerBinding) onairPlayerFragment.getBinding2()).videoMotionLayout.getStartState() == R.id.collapsed) {
                    onairPlayerFragment.showControls();
                }
                // Precedence: a playing ad resets playback; otherwise remote playback calls
                // onLoadFinished directly, and local playback does so only in player state 3 or 4
                // and outside ad mode.
                boolean adPlaying = onairPlayerFragment.isAdPlaying;
                if (adPlaying) {
                    onairPlayerFragment.resetPlayback();
                } else if (adPlaying) {
                    throw new bb_2();
                } else if (PlaybackLocation.REMOTE == onairPlayerFragment.playbackLocation) {
                    OnairPlayerControls onairPlayerControls = onairPlayerFragment.playerControls;
                    if (onairPlayerControls == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                        return false;
                    }
                    onairPlayerControls.onLoadFinished();
                } else {
                    Player2 player3 = PlaybackSession.castPlayer;
                    // A null cast player counts as state 0, which matches neither 3 nor 4, so
                    // without a player the tap changes nothing here.
                    if (3 == (player3 != null ? ((DefaultPlayer) player3).playerState.state : 0)
                            || 4 == (player3 != null ? ((DefaultPlayer) player3).playerState.state : 0)) {
                        // playerMode stays PLAYER_ORIGIN_MODE unless c_2.g is true, in which case
                        // mainViewModel's mode is used; only PLAYER_AD_MODE suppresses
                        // onLoadFinished.
                        PlayerMode playerMode = PlayerMode.PLAYER_ORIGIN_MODE;
                        if (com.bumptech.glide.c_2.g) {
                            AdPlaybackViewModel mainViewModel = com.bumptech.glide.c_2.f;
                            if (mainViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                                return false;
                            }
                            playerMode = mainViewModel.playerMode;
                        }
                        if (playerMode != PlayerMode.PLAYER_AD_MODE) {
                            OnairPlayerControls onairPlayerControls = onairPlayerFragment.playerControls;
                            if (onairPlayerControls == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                                return false;
                            }
                            onairPlayerControls.onLoadFinished();
                        }
                    }
                }
                return false;
            }
            default: {
                VodPlayerFragment fragment = (VodPlayerFragment) target;
                Intrinsics.checkNotNullParameter(e, "e");
                // A missing Crashlytics component throws NullPointerException here, so no UI
                // change happens.
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("onSingleTapConfirmed 리스너 감지");
                // Tapping the collapsed layout expands the player and still toggles the controls
                // below.
                if (((FragmentVodPlayerBinding) fragment.getBinding2()).videoMotionLayout.getStartState() == R.id.collapsed) {
                    fragment.expandPlayer();
                }
                // Showing cancels any pending hide timer and schedules DelayedVodTask mode 3 after
                // 3000 ms. Example: show at 0 ms, hide at 1000 ms, show at 2000 ms cancels the
                // first timer and the task runs near 5000 ms.
                if (Intrinsics.areEqual(fragment.getPlayerControlsViewModel().visibleState.getValue(), Boolean.FALSE)) {
                    fragment.getPlayerControlsViewModel().setVisibleState(true);
                    Timer timer = fragment.hideTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    (fragment.hideTimer = new Timer()).schedule(new DelayedVodTask(fragment, 3), 3000L);
                } else {
                    // Any value other than exactly FALSE, including null, hides the controls.
                    fragment.getPlayerControlsViewModel().setVisibleState(false);
                }
                return false;
            }
        }
    }
}
