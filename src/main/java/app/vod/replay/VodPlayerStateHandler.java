/*
 * Both paths add one listener before removing the other, and each step reads
 * PlaybackSession.castPlayer again, so neither listener changes while there is no player. The
 * fragment owns the two VodPlayerPlaylistCallback instances; this handler only moves them on and
 * off the player and returns Unit.INSTANCE on every path.
 */
package app.vod.replay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;
import app.playback.PlaybackSession;
import app.event2.PlayerEventType;
import com.jwplayer.pub.api.JWPlayer;

/**
 * Swaps which PLAYLIST_COMPLETE listener of {@link VodPlayerFragment} is registered on the player:
 * action 0 switches to the playlist callback for clips, otherwise a true argument switches to the sequence callback.
 */
public final class VodPlayerStateHandler implements Function1 {
    /**
     * 0 ignores the argument and tests contentId instead; any other value acts on the Boolean
     * argument.
     */
    public final int action;
    public final VodPlayerFragment fragment;

    public VodPlayerStateHandler(VodPlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * The argument is cast to Boolean before the switch, so any non-Boolean argument throws
     * ClassCastException. For the default path, a null Boolean throws NullPointerException when it
     * is unboxed.
     */
    @Override
    public final Object invoke(Object object) {
        int action = this.action;
        Boolean p0 = (Boolean) object;
        VodPlayerFragment fragment = this.fragment;
        switch (action) {
            case 0:
                if ("CLIP".equals(PlaybackSession.contentId)) {
                    JWPlayer mediaPlayer = PlaybackSession.castPlayer;
                    PlayerEventType playlistComplete = PlayerEventType.PLAYLIST_COMPLETE;
                    if (mediaPlayer != null) {
                        VodPlayerPlaylistCallback playlistCallback = fragment.playlistCallback;
                        // A null playlistCallback returns early, so the removal below is skipped
                        // and sequenceCallback stays registered.
                        if (playlistCallback == null) return Unit.INSTANCE;
                        ((JWPlayer) mediaPlayer).addListener(playlistComplete, playlistCallback);
                    }
                    JWPlayer mediaPlayer2 = PlaybackSession.castPlayer;
                    if (mediaPlayer2 != null) {
                        VodPlayerPlaylistCallback playbackListener = fragment.sequenceCallback;
                        // Removal needs both a player and a non-null sequenceCallback.
                        if (playbackListener != null) ((JWPlayer) mediaPlayer2).removeListener(playlistComplete, playbackListener);
                    }
                }
                return Unit.INSTANCE;
            default:
                // false leaves both listeners as they are.
                if (p0) {
                    JWPlayer mediaPlayer3 = PlaybackSession.castPlayer;
                    PlayerEventType evt = PlayerEventType.PLAYLIST_COMPLETE;
                    if (mediaPlayer3 != null) {
                        VodPlayerPlaylistCallback listener = fragment.sequenceCallback;
                        // A null sequenceCallback returns early, so playlistCallback stays
                        // registered.
                        if (listener == null) return Unit.INSTANCE;
                        ((JWPlayer) mediaPlayer3).addListener(evt, listener);
                    }
                    JWPlayer mediaPlayer4 = PlaybackSession.castPlayer;
                    if (mediaPlayer4 != null) {
                        VodPlayerPlaylistCallback listener2 = fragment.playlistCallback;
                        if (listener2 != null) ((JWPlayer) mediaPlayer4).removeListener(evt, listener2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
