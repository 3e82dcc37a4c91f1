/*
 * Decides when a next-up prompt for the following item is shown, and reports to the related feed
 * when a coming-up item is displayed. It keeps two candidate lists, items from playlist updates
 * and upNextItems from the feed, and useComingUp selects which one currentIndex points into.
 * onCuePoints updates position and duration from time events and calls checkNextUp, which compares
 * the position with an offset from the config and opens or closes the prompt. Ad and playback
 * callbacks close the prompt or rerun the check, and onProfile picks the next candidate when an
 * item starts.
 */
package app.controls;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.event2.EnabledEvent;
import app.event2.IntValueEvent;
import app.event2.NamedCodeEvent;
import app.event2.PlaylistUpdate;
import app.event2.PositionSourceEvent;
import app.event2.RatioEvent;
import app.event2.IndexEvent;
import app.event2.TimeRangeEvent;

import app.handlers.InjectionFactory;

import app.related.RelatedFeed;
import app.related.RelatedListener;

import app.vod.adapter.HostBridge;

import cast.CallbackAdapter;

import events.EventSource;
import events.LifecycleListener;
import events.ListenerDispatcher;

import events2.AdEvent;
import events2.PlaybackEvent;
import events2.PlaylistEvent;
import events2.SeekEvent;
import events2.ViewableEvent;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import listeners.AdListener2;
import listeners.AuxListener;
import listeners.CuePointListener;
import listeners.LoadListener;
import listeners.MetadataListener;
import listeners.PlayerEventListener;
import listeners.ProfileListener;
import listeners.QualityListener;

import player.config.PlaybackConfig;
import player.control.PlaybackController;
import player.ui.controls.VisibilityListener;

public final class NextUpPresenter extends ViewModelComponent implements AdListener2, PlayerEventListener, MetadataListener, ProfileListener, QualityListener, AuxListener, CuePointListener, LoadListener, VisibilityListener, RelatedListener {
    public PlaybackController playerControl;
    /**
     * Last position from onCuePoints, reused to rerun checkNextUp when an ad break ends or ad
     * playback stops.
     */
    public double position;
    public List items, upNextItems;
    /**
     * isLocked stops checkNextUp entirely; useComingUp makes currentIndex index upNextItems
     * instead of items.
     */
    public boolean isLocked, useComingUp;
    public EventSource errorEvents;
    public ListenerDispatcher playlistEvents, adEvents;
    public LifecycleListener viewableEvents;
    public PlaylistItem currentItem;
    public InjectionFactory tracker;
    public EventSource seekEvents;
    public MutableLiveData nowPlayingTitle;
    public MutableLiveData nowPlayingSubtitle;
    public MutableLiveData remainingSeconds;
    public RelatedFeed nextUpEvents;

    /**
     * A positive value is a position from the start; zero or negative is counted back from the
     * end. A non-zero thresholdPercent overwrites it on every check.
     */
    public int offsetSeconds;
    public int thresholdPercent;
    /**
     * isAdBreak holds the prompt closed between onPlayerEvent and onAd; isAdPlaying from
     * onVisibilityChanged blocks any change in checkNextUp.
     */
    public boolean isAdBreak;
    public boolean isAdPlaying;
    public boolean isMuted;
    public int remainingTime;
    public int currentIndex;
    public double duration;

    public NextUpPresenter(ListenerDispatcher eventBridge) {
        super(eventBridge);
    }

    @Override
    public final void onPlayerEvent(IndexEvent event) {
        isAdBreak = true;
        setActive(false);
    }

    @Override
    public final void onLoad(EnabledEvent event) {
        isMuted = event.enabled;
    }

    @Override
    public final void onAd(IntValueEvent event) {
        isAdBreak = false;
        // Rechecks with the last known position, so the prompt can reappear without waiting for a
        // time event.
        checkNextUp(position);
    }

    @Override
    public final void onPlaylist(PlaylistUpdate event) {
        useComingUp = false;
        // currentIndex is not reset here.
        items = event.items;
    }

    @Override
    public final void onAux(RatioEvent event) {
        setActive(false);
    }

    @Override
    public final void onCuePoints(TimeRangeEvent event) {
        // The check runs before remainingSeconds is updated.
        duration = event.endTime;
        position = event.startTime;
        checkNextUp(position);
        // Truncates toward zero: duration 120.7 and position 120.2 give 0, which closes the prompt
        // with half a second left.
        final int remaining = (int) (duration - position);
        remainingSeconds.i(remaining);
        if (remaining == 0) setActive(false);
    }

    @Override
    public final void onVisibilityChanged(boolean adPlaying) {
        isAdPlaying = adPlaying;
        if (adPlaying) {
            setActive(false);
        } else checkNextUp(position);
    }

    @Override
    public final void onSelectionChanged(HostBridge bridge) {
        final PlaylistItem item = (PlaylistItem) bridge.host;
        nowPlayingTitle.i(item == null ? null : item.image);
        nowPlayingSubtitle.i(item == null ? null : item.title);
    }

    @Override
    public final void onMetadata(NamedCodeEvent event) {
        // The value is unboxed, so isActive must hold a non-null Boolean by the time this event
        // arrives.
        final boolean active = (Boolean) isActive.d();
        if (active) setActive(false);
    }

    @Override
    public final void onPlaylistReady(CallbackAdapter adapter) {
        useComingUp = true;
        upNextItems = (List) adapter.wrappedObject;
        // An empty feed leaves currentIndex and currentItem unchanged.
        if (upNextItems.size() > 0) {
            currentIndex = 0;
            currentItem = (PlaylistItem) upNextItems.get(0);
        }
    }

    @Override
    public final void onProfile(PositionSourceEvent position) {
        nextUpEvents.autoplay = false;
        // Removing before adding keeps one TIME registration across repeated item starts, as long
        // as removeListener drops the earlier one.
        seekEvents.removeListener(SeekEvent.TIME, this);
        seekEvents.addListener(SeekEvent.TIME, this);

        setActive(false);
        PlaylistItem next;
        // The parameter named position shadows the field and only its index is used. For example,
        // with three items and index 2, currentIndex becomes 3, which equals the size, so
        // currentItem is null. A larger index would throw IndexOutOfBoundsException.
        currentIndex = position.position + 1;
        if (currentIndex == items.size()) {
            next = null;
        } else {
            next = (PlaylistItem) this.items.get(currentIndex);
        }
        currentItem = next;
        // Falls back to the first item of upNextItems; upNextItems must be non-null here.
        if (currentItem == null && upNextItems.size() > 0) {
            currentIndex = 0;
            if (currentIndex == upNextItems.size()) {
                next = null;
            } else {
                next = (PlaylistItem) upNextItems.get(currentIndex);
            }
            currentItem = next;
        }
        nowPlayingTitle.i(currentItem == null ? null : currentItem.image);
        nowPlayingSubtitle.i(currentItem == null ? null : currentItem.title);
    }


    @Override
    public final void attach(PlaybackConfig config) {
        super.attach(config);
        useComingUp = false;
        nextUpEvents.autoplay = false;
        nextUpEvents.listeners.add(this);

        // An unset offset means ten seconds before the end, and an unset percentage of 0 turns the
        // percentage rule off.
        offsetSeconds = config.nextUpOffset != null ? config.nextUpOffset : -10;
        thresholdPercent = config.nextUpOffsetPercentage != null ? config.nextUpOffsetPercentage : 0;

        playlistEvents.addListener(PlaylistEvent.PLAYLIST, this);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        errorEvents.addListener(PlaybackEvent.ERROR, this);
        seekEvents.addListener(SeekEvent.SEEK, this);
        viewableEvents.addListener(ViewableEvent.VIEWABLE, this);
        adEvents.addListener(AdEvent.AD_BREAK_START, this);
        adEvents.addListener(AdEvent.AD_BREAK_END, this);
    }

    @Override
    public final void detach() {
        super.detach();
        nextUpEvents.listeners.remove(this);
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST, this);
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
        seekEvents.removeListener(SeekEvent.SEEK, this);
        seekEvents.removeListener(SeekEvent.TIME, this);
        viewableEvents.removeListener(ViewableEvent.VIEWABLE, this);
        errorEvents.removeListener(PlaybackEvent.ERROR, this);
        adEvents.removeListener(AdEvent.AD_BREAK_START, this);
        adEvents.removeListener(AdEvent.AD_BREAK_END, this);
    }

    @Override
    public final void release() {
        super.release();
        playlistEvents = null;
        seekEvents = null;
        viewableEvents = null;
        tracker = null;
        nextUpEvents = null;
        playerControl = null;
        errorEvents = null;
        adEvents = null;
    }

    public final List getVisibleItems() {
        // Returns a one-element view at currentIndex of whichever list useComingUp selects; an
        // index at or past that list's size throws IndexOutOfBoundsException.
        return useComingUp ? upNextItems.subList(currentIndex, currentIndex + 1) : items.subList(currentIndex, currentIndex + 1);
    }


    public final void checkNextUp(double position) {
        // Having no candidate, or a lock, skips the check and leaves the prompt as it is.
        if (currentItem == null || isLocked) return;
        boolean isNextUpActive = false;
        // A negative duration keeps isNextUpActive false. With offset -10 and duration 120, it
        // turns true from position 110.
        if (!(duration < 0.0)) {
            // The cast binds to duration alone and the rest is integer math: duration 200.9 at 90
            // percent gives 200*90/100 = 180, which stays in offsetSeconds.
            if (thresholdPercent != 0) offsetSeconds = (int) duration * thresholdPercent / 100;
            // A positive offset counts from the start, otherwise it counts back from the end.
            isNextUpActive = offsetSeconds > 0 ? position >= offsetSeconds : position >= duration + offsetSeconds;
        }
        remainingTime = (int) (duration - position);
        // Nothing changes while an ad plays or when the computed flag already matches isActive;
        // the value set can still be false if no time remains or an ad break is under way.
        if (!isAdPlaying && isNextUpActive != ((Boolean) isActive.d()).booleanValue()) {
            setActive(isNextUpActive && remainingTime != 0 && !isAdBreak);
            // Reporting happens only for upNextItems, passing the fixed strings, the index, the
            // one visible item, the mute state and the remaining time.
            if (isNextUpActive && useComingUp) {
                nextUpEvents.reportFeedShown("time", "nextup", currentIndex, getVisibleItems(), isMuted, remainingTime);
            }
        }
    }
}
