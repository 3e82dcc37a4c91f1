/*
 * Bridge object whose @JavascriptInterface methods let web page script drive an ExoPlayerAdapter.
 * WebView calls these methods on its own background thread. Commands that change the player are
 * therefore posted to the handler, while simple getters read the adapter directly on the calling
 * thread. getWebTickData is the only method that waits for a handler task and returns its result.
 */
package player2;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import actions.DispatchRunnable;

import kbs.ad.config.AdConfigCodec;

import config.PlayerConfig;

import tasks.TickDataTask;

import tracks.MediaInfo;
import app.player2.ResultHolder;
import tracks.TrackSource;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebPlayerBridge implements PlayerControl {
    public final Handler handler;
    public final ExoPlayerAdapter player;

    public WebPlayerBridge(Handler handler, ExoPlayerAdapter player, int callBackHashCode, PlayerConfig configModel) {
        this.handler = handler;
        this.player = player;
        // Queues a task built from configModel and the callback hash, so it runs on the handler
        // thread after the constructor returns.
        handler.post(new com.google.android.exoplayer2.drm.e_2(this, configModel, callBackHashCode, 6));
    }

    @Override
    public final MediaInfo getMediaInfo() {
        return null;
    }

    @Override
    @JavascriptInterface
    public final String getProviderId() {
        return this.player.providerId;
    }

    @Override
    @JavascriptInterface
    public final void setSubtitlesTrack(int index) {
        // The last TrackIndexAction argument picks the track kind: 1 here, 0 for audio and 2 for
        // quality.
        this.handler.post(new TrackIndexAction(this, index, 1));
    }

    @JavascriptInterface
    public final void destroy() {
        this.handler.post(new BridgeAction(this, 1));
    }

    /**
     * Read on the JavaScript thread without posting, so the value is whatever the adapter holds at
     * that moment.
     */
    @JavascriptInterface
    public final float getPositionJS() {
        return this.player.getPositionSec();
    }

    @JavascriptInterface
    public final float getCurrentPositionJS() {
        return this.player.getCurrentPositionSec();
    }

    @JavascriptInterface
    public final float getDurationJS() {
        return this.player.getDurationSec();
    }

    @JavascriptInterface
    public final int getBufferPercentage() {
        ExoPlayerAdapter exoPlayerAdapter = this.player;
        return exoPlayerAdapter.getBufferedPercent();
    }

    /**
     * Fixed answers follow: audio track index 0, an empty audio track list, a tick interval of 100
     * and an empty quality list.
     */
    @JavascriptInterface
    public final int getCurrentAudioTrack() {
        return 0;
    }

    @JavascriptInterface
    public final String getAudioTracks() {
        return "[]";
    }

    @JavascriptInterface
    public final int getTickInterval() {
        return 100;
    }

    @JavascriptInterface
    public final String getQualityLevels() {
        return "[]";
    }

    @JavascriptInterface
    public final boolean isAudioFile() {
        // True only when the session has tracks in group 1 and none in groups 0 and 2; false when
        // there is no session.
        TrackSource trackSource = this.player.playbackSession;
        if (trackSource != null) {
            ArrayList audioTracks = ((ResultHolder) trackSource).getTracks(1);
            ArrayList videoTracks = ((ResultHolder) this.player.playbackSession).getTracks(0);
            ArrayList unknownTracks = ((ResultHolder) this.player.playbackSession).getTracks(2);
            if (!audioTracks.isEmpty() && videoTracks.isEmpty() && unknownTracks.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @JavascriptInterface
    public final void setPlaybackRate(float rate) {
        // FloatBridgeAction codes used here: 0 for rate, 1 for seek and 2 for volume.
        this.handler.post(new FloatBridgeAction(this, rate, 0));
    }

    @JavascriptInterface
    public final void play() {
        // Play, pause and stop post a PlayerCommand with codes 2, 0 and 1 straight to the adapter,
        // not to this bridge.
        this.handler.post(new PlayerCommand(this.player, 2));
    }

    @JavascriptInterface
    public final void pause() {
        this.handler.post(new PlayerCommand(this.player, 0));
    }

    @JavascriptInterface
    public final void load() {
        this.handler.post(new BridgeAction(this, 0));
    }

    @JavascriptInterface
    public final void stop() {
        this.handler.post(new PlayerCommand(this.player, 1));
    }

    @JavascriptInterface
    public final void seek(float position) {
        this.handler.post(new FloatBridgeAction(this, position, 1));
    }

    @JavascriptInterface
    public final void volume(float volume) {
        FloatBridgeAction task;
        task = new FloatBridgeAction(this, volume, 2);
        this.handler.post(task);
    }

    @JavascriptInterface
    public final void mute(boolean mute) {
        this.handler.post(new com.google.android.exoplayer2.audio.c_2(2, this, mute));
    }

    @JavascriptInterface
    public final boolean supports(String source) {
        int sourceType;
        try {
            // A source counts as supported when the parsed media source type is not 0; malformed
            // JSON is printed and returns false.
            sourceType = AdConfigCodec.parseMediaSource(new JSONObject(source)).sourceType;
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }
        return sourceType != 0;
    }

    @JavascriptInterface
    public final void init(String providerId, String videoId, int callbackHashCode) {
        this.handler.post(new InitAction(this, providerId, videoId, callbackHashCode));
    }

    @JavascriptInterface
    public final String getWebTickData() {
        // A one-slot array lets the handler task hand its string back to this thread.
        String[] tickDataPointer = new String[1];
        CountDownLatch latch = new CountDownLatch(1);
        com.google.android.exoplayer2.extractor.flac.a_2 tickDataProvider = new com.google.android.exoplayer2.extractor.flac.a_2(this.player, 8);
        this.handler.post(new TickDataTask(tickDataPointer, 8, tickDataProvider, latch));
        try {
            // Blocks the JavaScript thread until the posted task counts down. If interrupted, it
            // returns whatever the slot holds, possibly null.
            latch.await();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        return tickDataPointer[0];
    }

    @JavascriptInterface
    public final void setCurrentAudioTrack(int trackIndex) {
        this.handler.post(new TrackIndexAction(this, trackIndex, 0));
    }

    @JavascriptInterface
    public final void setCurrentQuality(int qualityIndex) {
        this.handler.post(new TrackIndexAction(this, qualityIndex, 2));
    }

    @JavascriptInterface
    public final void setProviderId(String providerId) {
        // The id is stored by a posted task, so getProviderId called right after this may still
        // return the previous id.
        this.handler.post(new DispatchRunnable(this, 26, providerId));
    }

    @JavascriptInterface
    public final void setSource(String videoId, String providerId, String source, float playProgressPercent, boolean autoplay, float rate) {
        // All source settings travel in one task, so they reach the player together on the handler
        // thread.
        this.handler.post(new SetSourceAction(this, videoId, providerId, source, playProgressPercent, autoplay, rate));
    }
}
