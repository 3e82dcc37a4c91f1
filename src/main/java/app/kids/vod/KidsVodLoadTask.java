/*
 * Runnable bound to the player fragment and a string, with classId choosing its use. Id 0 treats
 * the string as an image URL and loads it into the controls' header logo. Any other id builds a
 * playback config from the string and applies it to the shared cast player, and does nothing when
 * no player exists.
 */
package app.kids.vod;

import com.jwplayer.pub.api.JWPlayer;
import app.player.controls.KidsVodControlsView;
import app.playback.PlaybackSession;
import com.jwplayer.pub.api.JWPlayer;
import player.config.PlaybackConfig;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodPlayerFragment;

public final class KidsVodLoadTask implements Runnable {
    public final int classId;
    public final KidsModeVodPlayerFragment fragment;
    public final String value;

    public KidsVodLoadTask(KidsModeVodPlayerFragment kidsModeVodPlayerFragment, String value, int classId) {
        this.classId = classId;
        this.fragment = kidsModeVodPlayerFragment;
        this.value = value;
    }

    @Override
    public final void run() {
        int classId = this.classId;
        String value = this.value;
        KidsModeVodPlayerFragment kidsModeVodPlayerFragment = this.fragment;
        switch (classId) {
            case 0:
                KBSPlusUtil instance = KBSPlusUtil.INSTANCE;
                KidsVodControlsView kidsVodControlsView = kidsModeVodPlayerFragment.playerControls;
                // playerControls is a late-initialized property; reading it before it is set
                // raises UninitializedPropertyAccessException, and the throw null after that call
                // is never reached.
                if (kidsVodControlsView != null) {
                    instance.loadUrl(kidsVodControlsView.getHeaderLogo(), value);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls");
                    throw null;
                }
            default:
                JWPlayer player2 = PlaybackSession.castPlayer;
                if (player2 != null) {
                    // buildAdRequest runs only when a player exists, so no config is built when
                    // there is no player.
                    PlaybackConfig buildAdRequest = kidsModeVodPlayerFragment.buildAdRequest(value);
                    ((JWPlayer) player2).setConfig(buildAdRequest);
                }
                kidsModeVodPlayerFragment.getClass();
                return;
        }
    }
}
