// Stand-in for the JW Player Android SDK (JW Player): no registry serves it; written from the app's callers.
package com.jwplayer.pub.view;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.*;
import com.jwplayer.pub.api.events.listeners.EventListener;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.ads.AdPosition;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A plain player: it decodes nothing, keeps what it is given and, on each call, sends its listeners
 * the events a player sends, in order, on the main looper. While playing, the position moves one
 * second per second; an item with a known duration completes. Ad breaks of the setup's schedule
 * ("pre", "post" or an offset in seconds) and playAd() run their ad events with an ad that lasts
 * no time.
 */
final class ViewPlayer implements JWPlayer, DefaultLifecycleObserver {
    private static final long TICK_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);
    private final List<AdBreak> pendingBreaks = new ArrayList<>();
    private final Runnable tick = this::onTick;
    private final Runnable adEnd = this::endAdBreak;

    private PlayerConfig config;
    private List<PlaylistItem> playlist = Collections.emptyList();
    private int index;
    private double position;
    private PlayerState state = PlayerState.IDLE;
    private boolean firstFrameSent;
    private boolean fullscreen;
    private boolean controls = true;
    private boolean captionsRendering;
    private boolean backgroundAudio;
    private AdPosition adPosition;
    private boolean adPaused;
    private Runnable afterAd;

    // Setup and playlist

    @Override
    public void setup(PlayerConfig config) {
        reset();
        this.config = config;
        playlist = config == null ? Collections.<PlaylistItem>emptyList() : config.getPlaylist();
        index = 0;
        post(EventType.READY, new ReadyEvent(this));
        if (!playlist.isEmpty()) {
            loadItem();
            if (config.getAutostart()) play();
        }
    }

    @Override
    public PlayerConfig getConfig() { return config; }

    @Override
    public List<PlaylistItem> getPlaylist() { return playlist; }

    private void playlistItem(int index) {
        if (index < 0 || index >= playlist.size()) return;
        reset();
        this.index = index;
        loadItem();
        play();
    }

    private void loadItem() {
        pendingBreaks.clear();
        if (config.getAdvertisingConfig() != null) pendingBreaks.addAll(config.getAdvertisingConfig().getSchedule());
        post(EventType.PLAYLIST, new PlaylistEvent(this, playlist));
        post(EventType.PLAYLIST_ITEM, new PlaylistItemEvent(this, index, playlist.get(index)));
    }

    /** Back to an idle player at the start of its item, no ad running. */
    private void reset() {
        handler.removeCallbacks(tick);
        handler.removeCallbacks(adEnd);
        adPosition = null;
        afterAd = null;
        position = 0;
        firstFrameSent = false;
        state = PlayerState.IDLE;
    }

    // Playback

    @Override
    public void play() {
        if (playlist.isEmpty()) return;
        if (adPosition != null) {
            pauseAd(false);
            return;
        }
        if (state == PlayerState.PLAYING) return;
        String file = playlist.get(index).getFile();
        if (file == null || file.trim().isEmpty()) {
            state = PlayerState.ERROR;
            post(EventType.ERROR, new ErrorEvent(this, "The playlist item has no file to play"));
            return;
        }
        AdBreak preRoll = nextBreak(AdPosition.PRE);
        if (preRoll != null && state != PlayerState.PAUSED) {
            state = PlayerState.BUFFERING;
            runAdBreak(AdPosition.PRE, preRoll.getTag(), this::startContent);
        } else {
            startContent();
        }
    }

    private void startContent() {
        PlayerState old = state;
        if (old == PlayerState.COMPLETE) position = 0;
        state = PlayerState.PLAYING;
        post(EventType.BEFORE_PLAY, new BeforePlayEvent(this));
        post(EventType.PLAY, new PlayEvent(this, old));
        if (!firstFrameSent) {
            firstFrameSent = true;
            post(EventType.FIRST_FRAME, new FirstFrameEvent(this));
        }
        post(EventType.TIME, new TimeEvent(this, position, getDuration()));
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    private void onTick() {
        if (state != PlayerState.PLAYING || adPosition != null) return;
        double duration = getDuration();
        position = duration > 0 ? Math.min(position + 1, duration) : position + 1;
        post(EventType.TIME, new TimeEvent(this, position, duration));
        AdBreak midRoll = nextBreak(AdPosition.MID);
        if (midRoll != null) {
            runAdBreak(AdPosition.MID, midRoll.getTag(), this::resumeAfterAd);
        } else if (duration > 0 && position >= duration) {
            complete();
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void complete() {
        handler.removeCallbacks(tick);
        post(EventType.BEFORE_COMPLETE, new BeforeCompleteEvent(this));
        AdBreak postRoll = nextBreak(AdPosition.POST);
        if (postRoll != null) runAdBreak(AdPosition.POST, postRoll.getTag(), this::finishItem);
        else finishItem();
    }

    private void finishItem() {
        state = PlayerState.COMPLETE;
        post(EventType.COMPLETE, new CompleteEvent(this));
        if (index + 1 < playlist.size()) {
            playlistItem(index + 1);
        } else {
            post(EventType.PLAYLIST_COMPLETE, new PlaylistCompleteEvent(this));
        }
    }

    @Override
    public void pause() {
        if (adPosition != null) {
            pauseAd(true);
            return;
        }
        if (state != PlayerState.PLAYING && state != PlayerState.BUFFERING) return;
        PlayerState old = state;
        state = PlayerState.PAUSED;
        handler.removeCallbacks(tick);
        post(EventType.PAUSE, new PauseEvent(this, old));
    }

    @Override
    public void stop() {
        boolean wasIdle = state == PlayerState.IDLE && adPosition == null;
        reset();
        if (!wasIdle) post(EventType.IDLE, new IdleEvent(this));
    }

    @Override
    public void seek(double target) {
        if (playlist.isEmpty()) return;
        double duration = getDuration();
        // A negative target goes to the live edge of a stream without duration, else to the start.
        if (target < 0) target = duration > 0 ? 0 : position;
        if (duration > 0) target = Math.min(target, duration);
        post(EventType.SEEK, new SeekEvent(this, position, target));
        position = target;
        post(EventType.SEEKED, new SeekedEvent(this, position));
        post(EventType.TIME, new TimeEvent(this, position, duration));
    }

    @Override
    public double getPosition() { return position; }

    /**
     * The duration comes only from the playlist item's configured seconds, so it is 0 when none
     * was set, while the real player reports the length of the loaded media.
     */
    @Override
    public double getDuration() {
        return playlist.isEmpty() ? 0 : playlist.get(index).getDuration();
    }

    @Override
    public PlayerState getState() { return state; }

    // Settings

    @Override
    public boolean getFullscreen() { return fullscreen; }

    @Override
    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        if (this.fullscreen == fullscreen) return;
        this.fullscreen = fullscreen;
        post(EventType.FULLSCREEN, new FullscreenEvent(this, fullscreen));
    }

    @Override
    public boolean getControls() { return controls; }

    @Override
    public void setControls(boolean controls) {
        if (this.controls == controls) return;
        this.controls = controls;
        post(EventType.CONTROLS, new ControlsEvent(this, controls));
    }

    @Override
    public void setCaptionsRendering(boolean render) { captionsRendering = render; }

    @Override
    public void allowBackgroundAudio(boolean allow) { backgroundAudio = allow; }

    // Ads

    private AdBreak nextBreak(AdPosition where) {
        for (AdBreak adBreak : pendingBreaks) {
            String offset = adBreak.getOffset();
            boolean due;
            if ("pre".equalsIgnoreCase(offset)) due = where == AdPosition.PRE;
            else if ("post".equalsIgnoreCase(offset)) due = where == AdPosition.POST;
            else due = where == AdPosition.MID && position >= seconds(offset);
            if (due) {
                pendingBreaks.remove(adBreak);
                return adBreak;
            }
        }
        return null;
    }

    private static double seconds(String offset) {
        try {
            return Double.parseDouble(offset);
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    private void runAdBreak(AdPosition where, String tag, Runnable after) {
        handler.removeCallbacks(tick);
        adPosition = where;
        adPaused = false;
        afterAd = after;
        post(EventType.AD_BREAK_START, new AdBreakStartEvent(this, where));
        post(EventType.AD_REQUEST, new AdRequestEvent(this, tag));
        post(EventType.AD_IMPRESSION, new AdImpressionEvent(this, where, tag));
        post(EventType.AD_META, new AdMetaEvent(this, -1, null));
        post(EventType.AD_STARTED, new AdStartedEvent(this));
        post(EventType.AD_PLAY, new AdPlayEvent(this));
        post(EventType.AD_TIME, new AdTimeEvent(this, 0, 0));
        handler.post(adEnd);
    }

    private void endAdBreak() {
        if (adPosition == null || adPaused) return;
        post(EventType.AD_COMPLETE, new AdCompleteEvent(this));
        closeAdBreak();
    }

    private void closeAdBreak() {
        handler.removeCallbacks(adEnd);
        post(EventType.AD_BREAK_END, new AdBreakEndEvent(this, adPosition));
        adPosition = null;
        Runnable after = afterAd;
        afterAd = null;
        if (after != null) after.run();
    }

    private void resumeAfterAd() {
        state = PlayerState.PAUSED;
        startContent();
    }

    @Override
    public void playAd(String tag) {
        if (adPosition != null || playlist.isEmpty()) return;
        boolean wasPlaying = state == PlayerState.PLAYING;
        runAdBreak(AdPosition.MID, tag, wasPlaying ? this::resumeAfterAd : null);
    }

    @Override
    public void pauseAd(boolean pause) {
        if (adPosition == null || adPaused == pause) return;
        adPaused = pause;
        if (pause) {
            handler.removeCallbacks(adEnd);
            post(EventType.AD_PAUSE, new AdPauseEvent(this));
        } else {
            post(EventType.AD_PLAY, new AdPlayEvent(this));
            handler.post(adEnd);
        }
    }

    @Override
    public void skipAd() {
        if (adPosition == null) return;
        post(EventType.AD_SKIPPED, new AdSkippedEvent(this));
        closeAdBreak();
    }

    /**
     * Only an AD_CLICK event with no data is sent here; the real player also opens the ad's
     * clickthrough page.
     */
    @Override
    public void openAdClickthrough() {
        if (adPosition != null) post(EventType.AD_CLICK, new AdClickEvent(this, null));
    }

    // Listeners

    @Override
    public void addListener(EventType type, EventListener listener) {
        if (!type.getListenerClass().isInstance(listener)) {
            throw new IllegalArgumentException(type + " needs a " + type.getListenerClass().getName());
        }
        List<EventListener> list = listeners.get(type);
        if (list == null) listeners.put(type, list = new ArrayList<>());
        if (!list.contains(listener)) list.add(listener);
    }

    @Override
    public void removeListener(EventType type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list != null) list.remove(listener);
    }

    private void post(EventType type, Event event) {
        handler.post(() -> {
            List<EventListener> list = listeners.get(type);
            if (list == null) return;
            for (EventListener listener : new ArrayList<>(list)) type.deliver(listener, event);
        });
    }

    // The owner of the view: leaving the screen pauses unless background audio is allowed; its end
    // releases the player.

    @Override
    public void onStop(LifecycleOwner owner) {
        if (!backgroundAudio) pause();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        reset();
        listeners.clear();
    }
}
