/*
 * Handles the player's PLAYLIST_COMPLETE event for a VodPlayerFragment, one path per action code.
 * Each path either calls continuePlayback, passes a Boolean to the callback screen's adVisible, or
 * shows a toast. The choice rests on the fragment's current media right (useMa equal to P), its
 * playbackLocation and fields shared through PlaybackSession. Paths 1 and the default also write
 * PlaybackSession.isVodMode.
 */
package app.vod.replay;

import android.widget.Toast;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

import app.player.controls.VodPlayerControlsView;
import kr.co.branetor.kplayer.data.newModel.ClipItem;
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailMedia;
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailRight;
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation;
import kr.co.branetor.kplayer.data.newModel.VodItem;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerFragment;
import app.playback.PlaybackSession;
import app.playback.ContentType;

/**
 * PLAYLIST_COMPLETE listener of {@link VodPlayerFragment}; {@code action} selects the handling.
 */
public final class VodPlayerPlaylistCallback implements listeners.RefreshListener {
    /**
     * 0 runs the guarded continuation check and is the only path that logs. 1 works from
     * PlaybackSession.vodItem, and any other value works from PlaybackSession.clipItem.
     */
    public final int action;
    public final VodPlayerFragment fragment;

    public VodPlayerPlaylistCallback(VodPlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Takes no arguments, so every input comes from the fragment and PlaybackSession at the moment
     * the event fires.
     */
    @Override
    public final void onRefresh() {
        int action = this.action;
        switch (action) {
            case 0:
                FirebaseCrashlytics playlistCompleteCrash = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (playlistCompleteCrash == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
                playlistCompleteCrash.log("PLAYLIST_COMPLETE 리스너 감지");
                VodPlayerFragment playlistCompleteFragment = this.fragment;
                VodCallbackVodListFragment playlistCompleteListFragment = playlistCompleteFragment.vodCallbackVodListFragment;
                // Nothing happens while the episode list fragment exists and is open; a missing
                // list counts as closed.
                if (playlistCompleteListFragment == null || !playlistCompleteListFragment.isOpened) {
                    String playlistCompleteStatus = (String) playlistCompleteFragment.getPlayerControlsViewModel().playerStatus.getValue();
                    String playlistCompleteStatusUpper;
                    if (playlistCompleteStatus != null) {
                        // Locale.ROOT keeps the conversion independent of the device language, so
                        // clip or Clip also match CLIP.
                        playlistCompleteStatusUpper = playlistCompleteStatus.toUpperCase(Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(playlistCompleteStatusUpper, "toUpperCase(...)");
                    } else {
                        playlistCompleteStatusUpper = null;
                    }
                    // Continuation needs all three conditions: the status is not CLIP, playback is
                    // not REMOTE, and playerState is not PRIME. For example, status vod with local
                    // playback and a non-PRIME state passes on to the checks below.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(playlistCompleteStatusUpper, "CLIP") && PlaybackLocation.REMOTE != playlistCompleteFragment.playbackLocation && PlaybackSession.playerState != ContentType.PRIME) {
                        VodCallbackVodListFragment playlistCompleteListFragment2 = playlistCompleteFragment.vodCallbackVodListFragment;
                        // Reads the list state and the status again. Here the uppercased status
                        // must equal VOD, so a null or any other status stops the handling.
                        if (playlistCompleteListFragment2 == null || !playlistCompleteListFragment2.isOpened) {
                            String playlistCompleteStatus2 = (String) playlistCompleteFragment.getPlayerControlsViewModel().playerStatus.getValue();
                            String playlistCompleteStatusUpper2;
                            if (playlistCompleteStatus2 != null) {
                                playlistCompleteStatusUpper2 = playlistCompleteStatus2.toUpperCase(Locale.ROOT);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(playlistCompleteStatusUpper2, "toUpperCase(...)");
                            } else {
                                playlistCompleteStatusUpper2 = null;
                            }
                            if (kotlin.jvm.internal.Intrinsics.areEqual(playlistCompleteStatusUpper2, "VOD")) {
                                KVodReplayContentDetailMedia playlistCompleteMedia = playlistCompleteFragment.currentMedia;
                                KVodReplayContentDetailRight playlistCompleteRight;
                                String playlistCompleteUseMa;
                                // A missing media or missing right yields null, which fails the P
                                // test like any other value.
                                if (playlistCompleteMedia != null && (playlistCompleteRight = playlistCompleteMedia.getRight()) != null) {
                                    playlistCompleteUseMa = playlistCompleteRight.getUseMa();
                                } else {
                                    playlistCompleteUseMa = null;
                                }
                                if (kotlin.jvm.internal.Intrinsics.areEqual(playlistCompleteUseMa, "P")) {
                                    VodPlayerControlsView playlistCompleteCtrl = playlistCompleteFragment.mPlayerControls;
                                    if (playlistCompleteCtrl == null) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls"); throw null; }
                                    // onPlaylistEnd runs on the controls before continuePlayback.
                                    // If mPlayerControls is not yet set, the throw above prevents
                                    // both calls.
                                    playlistCompleteCtrl.onPlaylistEnd();
                                    playlistCompleteFragment.continuePlayback();
                                }
                            }
                        }
                    }
                }
                return;
            case 1:
                VodItem playlistCallbackVodItem = PlaybackSession.vodItem;
                String playlistCallbackForwardId = playlistCallbackVodItem != null ? playlistCallbackVodItem.getForwardId() : null;
                VodPlayerFragment fragment = this.fragment;
                // A non-null forwardId clears isVodMode and passes TRUE to adVisible. Without one,
                // isVodMode is set and the code either continues or shows the toast.
                if (playlistCallbackForwardId != null) {
                    PlaybackSession.isVodMode = false;
                    fragment.getCallbackScreenViewModel().adVisible.i(Boolean.TRUE);
                } else {
                    PlaybackSession.isVodMode = true;
                    KVodReplayContentDetailMedia playlistCallbackMedia = fragment.currentMedia;
                    KVodReplayContentDetailRight playlistCallbackRight;
                    String playlistCallbackUseMa;
                    if (playlistCallbackMedia != null && (playlistCallbackRight = playlistCallbackMedia.getRight()) != null) {
                        playlistCallbackUseMa = playlistCallbackRight.getUseMa();
                    } else {
                        playlistCallbackUseMa = null;
                    }
                    // Continues only when useMa is P and playback is not REMOTE; useMa P during
                    // remote playback, for example, shows the toast instead.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(playlistCallbackUseMa, "P") && !PlaybackLocation.REMOTE.equals(fragment.playbackLocation)) {
                        VodPlayerControlsView playlistCallbackCtrl = fragment.mPlayerControls;
                        if (playlistCallbackCtrl == null) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPlayerControls"); throw null; }
                        playlistCallbackCtrl.onPlaylistEnd();
                        fragment.continuePlayback();
                    } else Toast.makeText(fragment.getContext(), "다음 회차 영상이 없습니다.", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                boolean playlistCallbackNbFullscreen = PlaybackSession.isFullscreen;
                VodPlayerFragment playlistCallbackNbFragment = this.fragment;
                // In fullscreen only FALSE is passed to adVisible, and isVodMode and clipItem are
                // left alone.
                if (playlistCallbackNbFullscreen) {
                    playlistCallbackNbFragment.getCallbackScreenViewModel().adVisible.i(Boolean.FALSE);
                } else {
                    ClipItem playlistCallbackClipItem = PlaybackSession.clipItem;
                    String playlistCallbackNbForwardId = playlistCallbackClipItem != null ? playlistCallbackClipItem.getForwardId() : null;
                    // Same split as action 1 on the clip's forwardId, but without a continuation
                    // path: no forwardId always ends in the toast.
                    if (playlistCallbackNbForwardId != null) {
                        PlaybackSession.isVodMode = false;
                        playlistCallbackNbFragment.getCallbackScreenViewModel().adVisible.i(Boolean.TRUE);
                    } else {
                        PlaybackSession.isVodMode = true;
                        Toast.makeText(playlistCallbackNbFragment.getContext(), "다음 회차 영상이 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
        }
    }
}
