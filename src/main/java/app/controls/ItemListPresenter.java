/*
 * Base for list-style control menus. It holds LiveData for the items, the selected item and
 * visibility, keeps the control type passed in, and has each subclass return its visibility
 * LiveData from getVisible.
 */
package app.controls;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.ui.ControlType;
import events.ListenerDispatcher;
import player.config.PlaybackConfig;
import player.ui.controls.ControlsVisibility;

public abstract class ItemListPresenter extends ModelPresenter {
    public final MutableLiveData itemsLive = new MutableLiveData();
    public final MutableLiveData selectedItemLive = new MutableLiveData();
    public final MutableLiveData visibleLive = new MutableLiveData();
    public final ControlType playlistSource;

    public ItemListPresenter(ListenerDispatcher eventBus, ControlType playlistSource, ControlsVisibility model) {
        super(eventBus, model);
        this.playlistSource = playlistSource;
    }

    @Override
    public void attach(PlaybackConfig config) {
        super.attach(config);

        // Each attach publishes a new empty list, so the items value is non-null until a subclass
        // replaces it.
        ArrayList list = new ArrayList();
        itemsLive.i(list);
    }

    public abstract MutableLiveData getVisible();
}
