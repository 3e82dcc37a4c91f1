/*
 * Result callback whose behaviour is chosen by kind. Both branches set the state CONNECTED on a
 * LiveData of the target and, when the session manager's f returns non-null, call n on that value.
 * The VOD branch then calls f and l(true) on the shared PlayerHolder.player; the on-air branch
 * passes false to castPlayingState instead.
 */
package app.onair;

import kr.co.branetor.kplayer.data.newModel.CastSessionState;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;
import app.playback.PlayerHolder;
import androidx.lifecycle.MutableLiveData;

public final class CastSessionCallback implements com.google.android.gms.common.api.r_2 {
    /**
     * 0 takes the on-air branch, which casts target to OnairPlayerControlsViewModel; any other
     * value takes the VOD branch, which casts it to VodPlayerFragment, so a mismatched target
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final r7.c_2 sessionManager;

    public CastSessionCallback(final Object target, final r7.c_2 sessionManager, final int kind) {
        this.kind = kind;
        this.target = target;
        this.sessionManager = sessionManager;
    }

    @Override
    public final void a(final com.google.android.gms.common.api.q_2 result) {
        int kind = this.kind;
        switch (kind) {
            default: {
                // Throws NullPointerException when the result is null.
                Intrinsics.checkNotNullParameter(result, "it");
                ((VodPlayerFragment)this.target).getPlayerControlsViewModel().mobileDataDialog.i(CastSessionState.CONNECTED);
                final s7.g_2 client = this.sessionManager.f();
                if (client != null) {
                    client.n();
                }
                // PlayerHolder.player is a static shared with other code, so it is read and
                // null-checked again before each of the two calls.
                final sc.c_2 castPlayer = PlayerHolder.player;
                if (castPlayer != null) {
                    ((dc.c_2)castPlayer).f();
                }
                final sc.c_2 castPlayer2 = PlayerHolder.player;
                if (castPlayer2 != null) {
                    ((dc.c_2)castPlayer2).l(true);
                }
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(result, "it");
                final OnairPlayerControlsViewModel onairPlayerControlsViewModel = (OnairPlayerControlsViewModel)this.target;
                ((MutableLiveData) onairPlayerControlsViewModel.lazyPlaybackState.getValue()).setValue(CastSessionState.CONNECTED);
                final s7.g_2 client = this.sessionManager.f();
                if (client != null) {
                    client.n();
                }
                onairPlayerControlsViewModel.castPlayingState.i(false);
                break;
            }
        }
    }
}
