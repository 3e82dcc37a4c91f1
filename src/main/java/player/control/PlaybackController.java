/*
 * Controls the JavaScript player instance by sending script strings through WebPlayerBridge: play,
 * pause, resume, seek, playback rate and loading one item. seekTo, fastForward and rewind read
 * duration and position from the shared PlayerState. seekTo is skipped while adPlaying is set;
 * onPlayerEvent sets that flag and onAd and onProfile clear it. loadPlaylistItem first emits a
 * "play" analytics event built from RelatedFeed data. It then stores a new one-item session config
 * in PlayerState and loads and plays the item in the page.
 */
package player.control;

import app.event2.IndexEvent;
import app.event2.IntValueEvent;
import app.event2.PositionSourceEvent;
import app.player.PlayerState;
import app.player.WebPlayerBridge;
import app.related.RelatedFeed;
import app.vod.adapter.HostBridge;

import com.jwplayer.playlist.json.s_2;
import com.jwplayer.b.g_2;

import emitter.EventEmitter;

import app.ads3.AdUtils;

import reasons.PlayReasons;

import media.AdMeta;

import player.config.ConfigBuilder;
import player.config.PlaybackConfig;

import logging.LogCategory;

import strings.ToStringHelper;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaybackController implements PlayerListener {

    public final WebPlayerBridge playerApi;
    public final PlayerState playbackState;
    public final g_2 rateController;
    public final RelatedFeed playlistInfo;

    /**
     * Only seekTo checks this flag, so fastForward and rewind are also ignored during an ad; play,
     * pause, resume and rate changes still go through.
     */
    public boolean adPlaying = false;

    public PlaybackController(WebPlayerBridge playerApi, PlayerState playbackState, g_2 rateController,
                              RelatedFeed playlistInfo) {
        this.playerApi = playerApi;
        this.playbackState = playbackState;
        this.rateController = rateController;
        this.playlistInfo = playlistInfo;
    }

    @Override
    public final void onPlayerEvent(IndexEvent event) {
        this.adPlaying = true;
    }

    @Override
    public final void onAd(IntValueEvent event) {
        this.adPlaying = false;
    }

    public final void play() {
        this.playerApi.runScript("playerInstance.play(true);", true, new LogCategory[0]);
    }

    public final void seekTo(double seconds) {
        if (!this.adPlaying) {
            double target;
            double duration = this.playbackState.duration;
            // With a negative duration, max keeps the target at or above it (duration -60 and
            // seconds -100 give -60). Otherwise min caps the target at the duration (duration 120
            // and seconds 150 give 120). seekTo itself sets no lower bound of zero.
            if (duration < 0.0) {
                target = Math.max(seconds, duration);
            } else {
                target = Math.min(seconds, duration);
            }
            // The Java double is concatenated as is, for example "playerInstance.seek(120.0);".
            String script = "playerInstance.seek(" + target + ");";
            this.playerApi.runScript(script, true, new LogCategory[0]);
        }
    }

    @Override
    public final void onProfile(PositionSourceEvent event) {
        this.adPlaying = false;
    }

    public final void setPlaybackRate(float rate) {
        this.playerApi.runScript("playerInstance.setPlaybackRate(" + rate + ");", true);
        g_2 controller = this.rateController;
        // The rate goes on to the controller's a field only when the controller is non-null and
        // its a() check returns true.
        if (controller != null && controller.a()) {
            this.rateController.a.a(rate);
        }
    }

    public final void loadPlaylistItem(AdMeta item, int currentPlayed, int autoplaytimer) {
        RelatedFeed feed = this.playlistInfo;
        HostBridge analytics = feed.analytics;
        JSONObject feedData = feed.feedData;
        String feedId = feed.feedId;
        s_2 parser = AdUtils.createDefaultStrategy();
        // Payload for the analytics "play" event; "method" is always "manual" and "auto" always
        // true here.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("item", parser.c(item));
            jSONObject.put("feedData", feedData);
            jSONObject.put("auto", true);
            jSONObject.put("autoplaytimer", autoplaytimer);
            jSONObject.put("position", currentPlayed);
            jSONObject.put("method", "manual");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((EventEmitter) analytics.eventTarget).emit("play", HostBridge.buildPlayJson(jSONObject, feedId));
        ArrayList arrayList = new ArrayList();
        arrayList.add(item);
        // A PlaybackConfig holding just this item plus the feed's related config replaces the
        // session in PlayerState.
        ConfigBuilder builder = new ConfigBuilder();
        builder.playlist = arrayList;
        builder.relatedConfig = feed.relatedConfig;
        PlaybackConfig build = builder.build();
        this.playbackState.session = build;
        // The item is serialized again with a fresh strategy and passed as a JavaScript object
        // literal to load, then play is sent.
        String s = ToStringHelper.concat("playerInstance.load(", AdUtils.createDefaultStrategy().c(item).toString(), ");");
        this.playerApi.runScript(s, true, new LogCategory[0]);
        this.playerApi.runScript("playerInstance.play(true);", true);
    }

    public final void fastForward() {
        PlayerState playerState = this.playbackState;
        double duration = playerState.duration;
        // Adds 15 seconds. With a negative duration, any result above 0 is replaced by the
        // duration. With a non-negative duration, a negative result becomes 0, and seekTo caps it
        // at the end (duration 100 and position 95 give 110, which seeks to 100).
        double position = playerState.position + 15.0;
        if (duration < 0.0) {
            if (!(position <= 0.0)) {
                position = duration;
            }
        } else if (!(position >= 0.0)) {
            position = 0.0;
        }
        seekTo(position);
    }

    public final void rewind() {
        PlayerState playerState = this.playbackState;
        double duration = playerState.duration;
        // Subtracts 15 seconds with the same clamping as fastForward: position 10 with duration
        // 100 gives -5, which becomes 0. With duration -30 and position -10 the result is -25,
        // which is kept.
        double position = playerState.position - 15.0;
        if (duration < 0.0) {
            if (!(position <= 0.0)) {
                position = duration;
            }
        } else if (!(position >= 0.0)) {
            position = 0.0;
        }
        seekTo(position);
    }

    public final void resume() {
        StringBuilder builder = new StringBuilder("playerInstance.play({'reason':'");
        String name = PlayReasons.nameOf(2);
        // Locale.US lowercases the reason name the same way on every device, whatever the default
        // locale.
        Locale locale = Locale.US;
        builder.append(name.toLowerCase(locale));
        builder.append("'});");
        this.playerApi.runScript(builder.toString(), true, new LogCategory[0]);
    }

    public final void pause() {
        this.playerApi.runScript("playerInstance.pause(true);", true, new LogCategory[0]);
    }
}
