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

import player.config.PlaybackConfig;

/**
 * Shows the current item's title and index, filled from either metadata or an error. The
 * dispatchers and both LiveData fields are never set by the constructor and must be assigned
 * before attach(), or attach() throws.
 */
public final class PlaylistItemViewModel extends ControlsPresenter implements MetadataListener, ProfileListener, ErrorListener {
    public ListenerDispatcher playlistEvents;
    public ListenerDispatcher setupEvents;

    public MutableLiveData titleLiveData;
    public MutableLiveData indexLiveData;
    public EventSource errorEvents;

    public PlaylistItemViewModel(ListenerDispatcher eventEmitter) {
        super(eventEmitter);
    }

    @Override
    public final void attach(PlaybackConfig playlist) {
        super.attach(playlist);
        setupEvents.register(SetupEvent.SETUP_ERROR, this);
        errorEvents.register(PlaybackEvent.ERROR, this);
        playlistEvents.register(PlaylistEvent.PLAYLIST_ITEM, this);
        this.titleLiveData.i("");
        // -1 marks "no item", and onProfile restores it together with the empty title.
        indexLiveData.i(-1);
    }

    @Override
    public final void onMetadata(NamedCodeEvent titleChangeEvent) {
        this.titleLiveData.i(titleChangeEvent.name);
        indexLiveData.i(titleChangeEvent.code);
        setActive(true);
    }

    @Override
    public final void onProfile(PositionSourceEvent itemEvent) {
        setActive(false);
        titleLiveData.i("");
        indexLiveData.i(-1);
    }

    @Override
    public final void detach() {
        // Must run before release(), which nulls these dispatchers.
        super.detach();
        setupEvents.unregister(SetupEvent.SETUP_ERROR, this);
        errorEvents.unregister(PlaybackEvent.ERROR, this);
        playlistEvents.unregister(PlaylistEvent.PLAYLIST_ITEM, this);
    }

    @Override
    public final void onError(NamedCodeEventB error) {
        // Errors reuse the title and index fields, so an error's name and code replace the item's.
        this.titleLiveData.i(error.name);
        indexLiveData.i(error.code);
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
