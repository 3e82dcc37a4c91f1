/*
 * Acts as the IMA DAI video stream player on top of the app's content player. It answers the SDK's
 * progress queries, forwards stream metadata as user text, and maps pause, resume and seek onto
 * the playback controller. Progress is reported only after two things have happened: attachPlayer
 * has supplied a content player, and a seekable event has set playbackReady, which a profile event
 * clears again. When the SDK loads a stream URL, loadUrl classifies the stream type and, only if a
 * request is pending, reports the result back to the web player through that request's bridge.
 */
package ads.ima;

import app.handlers.ActionDispatcher;
import adbreak.AdBreakCallback;
import media.AdBreakParser;

import android.net.Uri;
import android.view.View;

import app.fullscreen.EventSource;
import app.player2.ContentPlayer;
import app.player2.MediaInfo;
import app.player2.PlayerController;
import app.player2.ResultHolder;
import app.event2.PositionSourceEvent;
import app.event2.SimpleEventZ;
import events2.PlaybackEvent;
import events2.PlaylistEvent;
import listeners.ProfileListener;
import listeners.SeekableListener;
import player.PlayerSurface;
import player.attach.PlayerAttachListener;
import player.control.PlaybackController;
import player2.PlayerControl;
import provider.bridge.ProviderBridge;
import provider.bridge.ProviderListener;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.gms.internal.ads.tj1;
import com.longtailvideo.jwplayer.f.a.a.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DaiStreamPlayer implements VideoStreamPlayer, Player.Listener, ProviderListener, SeekableListener, ProfileListener, PlayerAttachListener {
    /**
     * Supplied by the constructor's caller; addCallback and removeCallback edit it directly, and
     * metadata goes to every entry in list order.
     */
    public final ArrayList callbacks;
    public final ProviderBridge adEventSource;
    /**
     * loadUrl reports back only while this is non-null, through the DaiJsBridge held as its
     * target, and then resets it to null so each request is answered at most once.
     */
    public ActionDispatcher pendingRequest;
    public ContentPlayer contentPlayer;
    public final PlaybackController playerController;
    public MediaInfo playerView;
    public final AdBreakCallback adBreakListener;
    /**
     * Reused scratch object for timeline period lookups, which avoids an allocation on every
     * progress query.
     */
    public final Timeline.Period period = new Timeline.Period();
    /**
     * Stream type code: 0 ism, 1 mpd/DASH, 2 HLS, 3 other. It stays at other until loadUrl
     * classifies a URL.
     */
    public int streamType = 3;
    public boolean playbackReady = false;

    public DaiStreamPlayer(ArrayList callbacks, AdBreakCallback adBreakListener, ProviderBridge adEventSource, h_2 playlistSource, h_2 playbackSource, PlaybackController playerController) {
        this.adBreakListener = adBreakListener;
        this.callbacks = callbacks;
        this.adEventSource = adEventSource;
        this.playerController = playerController;
        // Registers for provider changes so the current provider's media info can be kept in
        // playerView.
        adEventSource.listeners.add(this);
        ((EventSource) playlistSource).subscribe(PlaylistEvent.PLAYLIST_ITEM, this);
        ((EventSource) playbackSource).subscribe(PlaybackEvent.PLAY, this);
    }

    @Override
    public final void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
        callbacks.add(videoStreamPlayerCallback);
    }

    @Override
    public final void onProviderChanged(PlayerControl playerControl) {
        MediaInfo mediaInfo = playerControl.getMediaInfo();
        // Keeps the media info so resume can reach its video surface, and adds this player to that
        // controller's listeners.
        playerView = mediaInfo;
        ((PlayerController) mediaInfo).listeners.add(this);
    }

    @Override
    public final void onSeekable(SimpleEventZ simpleEventZ) {
        this.playbackReady = true;
    }

    @Override
    public final void onProfile(PositionSourceEvent positionSourceEvent) {
        this.playbackReady = false;
    }

    @Override
    public final VideoProgressUpdate getContentProgress() {
        // The SDK is told the time is not ready until a content player is attached and a seekable
        // event has arrived.
        if (this.contentPlayer == null || !this.playbackReady) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        long currentPosition = ((ResultHolder) this.contentPlayer).player.getCurrentPosition();
        // For HLS the position is made relative to the current period. For example, a position of
        // 30000 ms with the period at 5000 ms in its window reports 25000 ms, while an empty
        // timeline leaves the raw position.
        if (this.streamType == 2) {
            // HLS: report the position relative to the current period's window
            currentPosition = ((ResultHolder) this.contentPlayer).player.getCurrentPosition();
            Timeline currentTimeline = ((ResultHolder) this.contentPlayer).player.getCurrentTimeline();
            if (!currentTimeline.isEmpty()) {
                currentPosition -= currentTimeline.getPeriod(((ResultHolder) this.contentPlayer).player.getCurrentPeriodIndex(), this.period).getPositionInWindowMs();
            }
        }
        // The duration always comes from the content player and is not adjusted by the period
        // offset.
        return new VideoProgressUpdate(currentPosition, ((ResultHolder) this.contentPlayer).getDuration());
    }

    @Override
    public final int getVolume() {
        // The volume is fixed at 100; the player's real volume is not consulted.
        return 100;
    }

    @Override
    public final void attachPlayer(ResultHolder resultHolder) {
        // Listening on the ExoPlayer instance is what delivers onMetadata to this class.
        resultHolder.player.addListener(this);
        this.contentPlayer = resultHolder;
    }

    @Override
    public final void loadUrl(String contentUrl, List subtitleTracks) {
        if (this.pendingRequest != null) {
            // The URL's inferred media type, lower-cased with a fixed locale, picks the stream
            // type. For example, application/dash+xml maps to 1, and anything unrecognised maps to
            // 3.
            String scheme = AdBreakParser.inferMediaType(Uri.parse(contentUrl)).toLowerCase(Locale.US);
            switch (scheme) {
                case "hls":
                case "application/x-mpegurl":
                    this.streamType = 2;
                    break;
                case "mpd":
                case "dash":
                case "application/dash+xml":
                    this.streamType = 1;
                    break;
                case "ism":
                    this.streamType = 0;
                    break;
                default:
                    this.streamType = 3;
                    break;
            }
            StringBuilder builder = tj1.p("playerInstance.plugins.daiPluginSdk.finishedDaiRequest('", contentUrl, "', true, '");
            int type = this.streamType;
            // Turns the code back into the name sent to the script: 0 is ism, 1 is mpd, 2 is hls
            // and anything else is other. An application/x-mpegurl URL is therefore reported as
            // hls.
            String typeName = type != 0 ? type != 1 ? type != 2 ? "other" : "hls" : "mpd" : "ism";
            builder.append(typeName);
            builder.append("');");
            ((DaiJsBridge) this.pendingRequest.target).webPlayerBridge.runScript(builder.toString(), true);
            this.pendingRequest = null;
        }
    }

    @Override
    public final void onAdBreakEnded() {
        AdBreakCallback listener = this.adBreakListener;
        if (listener != null) {
            listener.getClass();
        }
    }

    @Override
    public final void onAdBreakStarted() {
        AdBreakCallback listener = this.adBreakListener;
        if (listener != null) {
            listener.getClass();
        }
    }

    @Override
    public final void onAdPeriodEnded() {
        AdBreakCallback listener = this.adBreakListener;
        if (listener != null) {
            listener.getClass();
        }
    }

    @Override
    public final void onAdPeriodStarted() {
        AdBreakCallback listener = this.adBreakListener;
        if (listener != null) {
            listener.getClass();
        }
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        // Each metadata entry is checked in order. Only TXXX ID3 text frames and emsg event
        // messages reach the callbacks; all other entries are ignored.
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof TextInformationFrame) {
                TextInformationFrame textInformationFrame = (TextInformationFrame) entry;
                if ("TXXX".equals(textInformationFrame.id)) {
                    // The size is read once, so a callback added during delivery does not receive
                    // this frame.
                    int size = this.callbacks.size();
                    for (int j = 0; j < size; j++) {
                        ((VideoStreamPlayer.VideoStreamPlayerCallback) this.callbacks.get(j)).onUserTextReceived(textInformationFrame.value);
                    }
                }
            } else if (entry instanceof EventMessage) {
                // The message bytes are decoded with the platform's default charset.
                String text = new String(((EventMessage) entry).messageData);
                int size = this.callbacks.size();
                for (int j = 0; j < size; j++) {
                    ((VideoStreamPlayer.VideoStreamPlayerCallback) this.callbacks.get(j)).onUserTextReceived(text);
                }
            }
        }
    }

    @Override
    public final void pause() {
        this.playerController.pause();
    }

    @Override
    public final void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
        this.callbacks.remove(videoStreamPlayerCallback);
    }

    @Override
    public final void resume() {
        // Playback restarts before the surface is shown. If no media info is known yet, only
        // playback resumes.
        this.playerController.play();
        if (this.playerView != null) {
            PlayerSurface playerSurface = ((PlayerController) this.playerView).videoSurfaceController;
            playerSurface.hidden = true;
            View view = playerSurface.aspectRatioLayout;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void seek(long timeMs) {
        this.playerController.seekTo(timeMs);
    }
}
