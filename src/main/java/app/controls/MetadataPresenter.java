/*
 * Feeds title, subtitle and thumbnail text plus previous/next button flags into LiveData, and
 * decides when the metadata view is active from playback, error and setup callbacks. attach reads
 * isLive and the button defaults from the config and registers for nine event types across six
 * sources; detach removes the same nine, and release drops the sources. Several callbacks share
 * one rule: the view is active when the player module is audio-only or wasPlaying is set. onDrm is
 * the only callback that changes wasPlaying.
 */
package app.controls;

import androidx.lifecycle.MutableLiveData;

import app.event2.EnabledEventB;
import app.event2.FlagEvent;
import app.event2.NamedCodeEventB;
import app.event2.PositionSourceEvent;
import app.event2.SimpleEventD;
import app.event2.SimpleEventZ;

import app.player.PlayerSetupController;

import events.EventSource;
import events.ListenerDispatcher;

import events2.AdEvent;
import events2.CastEvent;
import events2.FullscreenEvent;
import events2.PlaybackEvent;
import events2.PlaylistEvent;
import events2.SetupEvent;

import listeners.AnalyticsListener2;
import listeners.DrmListener;
import listeners.EndListener;
import listeners.ErrorListener;
import listeners.ManifestListener;
import listeners.ProfileListener;
import listeners.RefreshListener;
import listeners.SeekableListener;
import listeners.StartListener;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import player.config.PlaybackConfig;
import player2.ExoPlayerAdapter;

public final class MetadataPresenter extends ViewModelComponent implements StartListener, DrmListener, EndListener, ManifestListener, SeekableListener, RefreshListener, ProfileListener, AnalyticsListener2, ErrorListener {

    public MutableLiveData titleText;
    public MutableLiveData subtitleText;
    public MutableLiveData thumbnailUrl;

    public MutableLiveData showPrevious;
    public MutableLiveData showNext;

    /**
     * Set only by onDrm from the event's flag; onStart, onSeekable, onEnd and onDrm's fallback
     * branch read it.
     */
    public boolean wasPlaying = false;
    public boolean isLive;

    public ListenerDispatcher fullscreenEvents;
    public ListenerDispatcher beforePlayEvents;
    public ListenerDispatcher readyEvents;
    public ListenerDispatcher setupEvents;
    public ListenerDispatcher castEvents;
    public EventSource playbackEvents;
    /**
     * Its moduleHolder.instance is cast to ExoPlayerAdapter by the shared rule, so any other
     * module type throws ClassCastException there.
     */
    public PlayerSetupController playerModel;

    public MetadataPresenter(ListenerDispatcher adListenerDispatcher) {
        super(adListenerDispatcher);
    }

    @Override
    public final void attach(PlaybackConfig config) {
        // The text fields and every dispatcher must be non-null before attach, because each is
        // used here without a check.
        super.attach(config);

        // A missing isLive counts as not live, so onAnalytics will then open the view.
        isLive = config.isLive != null ? config.isLive : false;

        titleText.i("");
        subtitleText.i("");
        thumbnailUrl.i("");

        // Previous and next buttons default to shown when the config leaves them unset.
        showPrevious.i(config.showPrevious != null ? config.showPrevious : true);
        showNext.i(config.showNext != null ? config.showNext : true);

        readyEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        readyEvents.addListener(PlaylistEvent.PLAYLIST_COMPLETE, this);
        playbackEvents.addListener(PlaybackEvent.PLAY, this);
        playbackEvents.addListener(PlaybackEvent.BUFFER, this);
        setupEvents.addListener(SetupEvent.READY, this);
        setupEvents.addListener(SetupEvent.SETUP_ERROR, this);
        beforePlayEvents.addListener(AdEvent.BEFORE_PLAY, this);
        fullscreenEvents.addListener(FullscreenEvent.FULLSCREEN, this);
        castEvents.addListener(CastEvent.CAST, this);
    }

    @Override
    public final void detach() {
        super.detach();
        playbackEvents.removeListener(PlaybackEvent.PLAY, this);
        readyEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
        readyEvents.removeListener(PlaylistEvent.PLAYLIST_COMPLETE, this);
        setupEvents.removeListener(SetupEvent.READY, this);
        setupEvents.removeListener(SetupEvent.SETUP_ERROR, this);
        beforePlayEvents.removeListener(AdEvent.BEFORE_PLAY, this);
        playbackEvents.removeListener(PlaybackEvent.BUFFER, this);
        fullscreenEvents.removeListener(FullscreenEvent.FULLSCREEN, this);
        castEvents.removeListener(CastEvent.CAST, this);
    }

    @Override
    public final void release() {
        super.release();
        playbackEvents = null;
        readyEvents = null;
        beforePlayEvents = null;
        setupEvents = null;
        fullscreenEvents = null;
        castEvents = null;
        playerModel = null;
    }


    @Override
    public final void onRefresh() {
        // A refresh always opens the view, whatever wasPlaying is.
        setActive(true);
    }

    @Override
    public final void onProfile(PositionSourceEvent event) {
        // Null title, description or image become empty strings, so null never reaches titleText,
        // subtitleText or thumbnailUrl from here.
        final PlaylistItem meta = event.source;
        String title = meta.title;
        String subtitle = meta.description;
        String thumb = meta.image;
        if (title == null) title = "";
        if (subtitle == null) subtitle = "";
        if (thumb == null) thumb = "";
        titleText.i(title);
        subtitleText.i(subtitle);
        // Protocol-relative URLs get an explicit https scheme.
        thumbnailUrl.i(thumb.startsWith("//") ? "https:" + thumb : thumb);
    }

    @Override
    public final void onManifest(EnabledEventB event) {
        // Buttons are shown exactly when the event is not enabled, and both always take the same
        // value.
        final boolean b = !event.enabled;
        showPrevious.i(b);
        showNext.i(b);
    }

    @Override
    public final void onSeekable(SimpleEventZ event) {
        // For example, a module that is not audio-only with wasPlaying false closes the view.
        setActive(((ExoPlayerAdapter) playerModel.moduleHolder.instance).hasOnlyAudio() || wasPlaying);
    }

    @Override
    public final void onError(NamedCodeEventB event) {
        // Any error closes the view.
        setActive(false);
    }

    @Override
    public final void onStart() {
        setActive(((ExoPlayerAdapter) playerModel.moduleHolder.instance).hasOnlyAudio() || wasPlaying);
    }

    @Override
    public final void onDrm(FlagEvent event) {
        // The view is forced open only when wasPlaying was set, the new flag is false and
        // playlistCursor.state is 4; both branches end with wasPlaying equal to the new flag.
        final boolean validTransition = wasPlaying && !event.flag && playerModel.playlistCursor.state == 4;
        if (validTransition) {
            setActive(true);
            wasPlaying = event.flag;
        } else {
            // Stored before setActive so the rule uses the new flag: flag true opens the view, and
            // flag false with another cursor state leaves the result to hasOnlyAudio().
            wasPlaying = event.flag;
            setActive(((ExoPlayerAdapter) playerModel.moduleHolder.instance).hasOnlyAudio() || wasPlaying);
        }
    }

    @Override
    public final void onEnd() {
        setActive(((ExoPlayerAdapter) playerModel.moduleHolder.instance).hasOnlyAudio() || wasPlaying);
    }

    @Override
    public final void onAnalytics(SimpleEventD event) {
        // Live content closes the view on this event; anything else opens it.
        setActive(!isLive);
    }

}
