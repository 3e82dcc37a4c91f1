/*
 * Handles seek-bar events for two players, chosen by index. Index 0 drives the on-air controls
 * view model: a user drag disables play and, for live streams, seeks by percentage. Any other
 * index serves the simple-mode VOD fragment and the shared cast player: drags seek by a fraction
 * of the duration, and touch start and stop also log breadcrumbs, switch cast playback and manage
 * position updates.
 */
package app.onair;

import android.widget.SeekBar;

import com.google.firebase.FirebaseApp;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.ui.simple.vod.SimpleModeVodPlayerFragment;
import app.playback.PlaybackSession;
import com.jwplayer.pub.api.JWPlayer;
import android.view.View;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int index;
    /**
     * For index 0 this must be an OnairPlayerControlsViewModel; otherwise a
     * SimpleModeVodPlayerFragment. A wrong type fails with ClassCastException on the first event
     * that casts it.
     */
    public final Object target;

    public SeekBarListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        boolean z2;
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                OnairPlayerControlsViewModel onairPlayerControlsViewModel = (OnairPlayerControlsViewModel) target;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Only user drags act; changes made in code are ignored.
                if (fromUser) {
                    onairPlayerControlsViewModel.playEnabled.i(Boolean.FALSE);
                    if (Intrinsics.areEqual(onairPlayerControlsViewModel.isLive.d(), Boolean.TRUE)) {
                        // Progress is read as a percent, so 40 becomes 0.4. Seeking happens only
                        // when isLive is TRUE; a null or false value only disables play.
                        onairPlayerControlsViewModel.seekToAdPercent(progress / 100.0d, true);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (fromUser) {
                    z2 = PlaybackSession.isEnabled;
                    JWPlayer player2 = PlaybackSession.castPlayer;
                    if (player2 != null) {
                        double d = progress;
                        // Throws NullPointerException if the cast player has no duration yet.
                        Double duration = player2 != null ? ((JWPlayer) player2).playerState.duration : null;
                        Intrinsics.checkNotNull(duration);
                        ((JWPlayer) player2).seekTo((duration * d) / 100);
                    }
                }
                break;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.index) {
            case 0:
                // For index 0, touch start and stop only check the argument.
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            default:
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment = (SimpleModeVodPlayerFragment) this.target;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                Class<FirebaseCrashlytics> cls = FirebaseCrashlytics.class;
                FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) firebaseApp.get(cls);
                if (firebaseCrashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics.log("onStartTrackingTouch 함수 실행");
                // positionJob is passed a(null) when it is set, before playback and controls are
                // changed.
                oh.b1_2 job = simpleModeVodPlayerFragment.positionJob;
                if (job != null) {
                    job.a(null);
                }
                JWPlayer player2 = PlaybackSession.castPlayer;
                if (player2 != null) {
                    ((JWPlayer) player2).resumePlayback();
                }
                // Keeps the controls layout visible while the user drags.
                simpleModeVodPlayerFragment.getPlayerFragment().getControlsView().getBinding().layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                Class<FirebaseCrashlytics> cls = FirebaseCrashlytics.class;
                FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) firebaseApp.get(cls);
                if (firebaseCrashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics.log("onStopTrackingTouch 함수 실행");
                ((SimpleModeVodPlayerFragment) this.target).startPositionUpdates();
                JWPlayer player2 = PlaybackSession.castPlayer;
                if (player2 != null) {
                    ((JWPlayer) player2).pausePlayback();
                    break;
                }
                break;
        }
    }
}
