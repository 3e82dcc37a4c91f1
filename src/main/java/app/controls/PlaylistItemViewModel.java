/*
 * Shows the current playlist item's title and index, or an error name and code, through two
 * LiveData holders and the active flag. attach subscribes to setup-error, playback-error and
 * playlist-item events and resets the holders to an empty title and index -1. onMetadata and
 * onError fill the holders and activate the view; onProfile clears them and deactivates it. detach
 * removes the three subscriptions, and release nulls the dispatcher fields.
 */
package app.controls;

import androidx.lifecycle.MutableLiveData;

import app.event2.NamedCodeEvent;
import app.event2.NamedCodeEventB;
import app.event2.PositionSourceEvent;

import events.EventSource;
import events.ListenerDispatcher;

import events2.PlaybackEvent;
import events2.PlaylistEvent;
import events2.SetupEvent;

import listeners.ErrorListener;
import listeners.MetadataListener;
import listeners.ProfileListener;

import com.jwplayer.pub.api.configuration.PlayerConfig;

public final class PlaylistItemViewModel extends ControlsPresenter implements MetadataListener, ProfileListener, ErrorListener {
    /**
     * The dispatcher and LiveData fields are not set by the constructor. They must be assigned
     * before attach, which dereferences every one of them.
     */
    public ListenerDispatcher playlistEvents;
    public ListenerDispatcher setupEvents;

    public MutableLiveData titleLiveData;
    public MutableLiveData indexLiveData;
    public EventSource errorEvents;

    public PlaylistItemViewModel(ListenerDispatcher eventEmitter) {
        super(eventEmitter);
    }

    @Override
    public final void attach(PlayerConfig playlist) {
        super.attach(playlist);
        setupEvents.addListener(SetupEvent.SETUP_ERROR, this);
        errorEvents.addListener(PlaybackEvent.ERROR, this);
        playlistEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        // An empty title and index -1 form the reset state; onProfile restores the same pair.
        this.titleLiveData.setValue("");
        indexLiveData.setValue(-1);
    }

    @Override
    public final void onMetadata(NamedCodeEvent titleChangeEvent) {
        // The event name becomes the title and its code becomes the index, and the view turns
        // active. onError applies the same mapping to error events.
        this.titleLiveData.setValue(titleChangeEvent.name);
        indexLiveData.setValue(titleChangeEvent.code);
        setActive(true);
    }

    @Override
    public final void onProfile(PositionSourceEvent itemEvent) {
        // Deactivates before clearing, so observers of the active flag react before the title and
        // index reset.
        setActive(false);
        titleLiveData.setValue("");
        indexLiveData.setValue(-1);
    }

    @Override
    public final void detach() {
        super.detach();
        // Removes the same three subscriptions that attach added. It must run before release,
        // which nulls these dispatchers.
        setupEvents.removeListener(SetupEvent.SETUP_ERROR, this);
        errorEvents.removeListener(PlaybackEvent.ERROR, this);
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
    }

    @Override
    public final void onError(NamedCodeEventB error) {
        this.titleLiveData.setValue(error.name);
        indexLiveData.setValue(error.code);
        setActive(true);
    }

    @Override
    public final void release() {
        super.release();
        errorEvents = null;
        playlistEvents = null;
        setupEvents = null;
    }
}
