/*
 * Drives the settings-control overlay: it tracks whether the overlay is active and whether the UI
 * is visible, and keeps playback and playlist items in step with those two flags. attach registers
 * for playlist-item and fullscreen events, seeds the LiveData fields and posts a ControlsHideTask,
 * while detach and release undo this. Within this class, setActive is the only path that changes
 * activation, and it pauses playback when the overlay opens over a playing, hidden UI and resumes
 * it on close. updateTracks reads the visibility of the four menus, builds a per-control map, and
 * closes the overlay when no menu is visible.
 */
package app.controls;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import tasks.ControlsHideTask;

import app.event2.EnabledEventB;
import app.event2.PositionSourceEvent;

import app.player.PlayerState;

import events.ListenerDispatcher;

import events2.FullscreenEvent;
import events2.PlaylistEvent;

import app.ads3.AdUtils;

import listeners.ManifestListener;
import listeners.ProfileListener;

import player.config.PlaybackConfig;
import player.control.PlaybackController;
import player.control.PlayerListener;
import player.ui.controls.ControlsVisibility;

import ui.ControlType;
import androidx.lifecycle.LiveData;

public final class ControlsPresenter2 extends ViewModelComponent implements ManifestListener, ProfileListener {

    /**
     * State captured at attach and again on each opening; a close resumes playback only if this
     * stored value was 3, whatever the current state is.
     */
    public int playerState;
    /**
     * Last transitionedToActive value from setActive, so AdUtils.setAllEnabled runs only when that
     * value flips.
     */
    public boolean wasActive = false;

    public final ArrayList playlistItems;
    public PlayerState playerModel;
    public ListenerDispatcher playlistEvents, fullscreenEvents;
    public final PlayerListener playerController;

    public final QualityViewModel captionsMenu;
    public final AudioTracksViewModel audioMenu;
    public final PlaybackRateMenu playbackRateMenu;
    public final CaptionsViewModel qualityMenu;
    public final Handler mainHandler;
    public final ControlsVisibility visibility;

    public IndexedObserver seekListener, rateSettingListener, captionsSettingListener, audioSettingListener,
            rateListener, captionsListener, audioListener, qualityListener;

    public final MutableLiveData trackMap;
    public final MutableLiveData hasTracks;
    public final MutableLiveData isVisible;
    public final MutableLiveData isCasting;
    public final MutableLiveData selectedItem;
    public final MutableLiveData subtitle;
    public final MutableLiveData isEnabled;

    /**
     * Fields are filled by argument type, not parameter name: the CaptionsViewModel argument named
     * audioMenu lands in qualityMenu, the AudioTracksViewModel named rateMenu in audioMenu, and
     * the PlaybackRateMenu named qualityMenu in playbackRateMenu.
     */
    public ControlsPresenter2(ListenerDispatcher eventBridge, ListenerDispatcher playlistEvents, ListenerDispatcher fullscreenEvents, QualityViewModel captionsMenu, CaptionsViewModel audioMenu, AudioTracksViewModel rateMenu, PlaybackRateMenu qualityMenu, Handler mainHandler, PlaybackController PlaybackController, PlayerState playerModel, ArrayList adsLoaderAdapterActivityProvider, ControlsVisibility qualityMenuProvider2) {
        super(eventBridge);
        this.playlistEvents = playlistEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.playerController = PlaybackController;
        this.playerModel = playerModel;
        this.playlistItems = adsLoaderAdapterActivityProvider;
        this.visibility = qualityMenuProvider2;
        this.mainHandler = mainHandler;
        this.captionsMenu = captionsMenu;
        this.audioMenu = rateMenu;
        this.playbackRateMenu = qualityMenu;
        this.qualityMenu = audioMenu;
        this.trackMap = new MutableLiveData();
        this.hasTracks = new MutableLiveData();
        this.isVisible = new MutableLiveData();
        this.isCasting = new MutableLiveData();
        this.selectedItem = new MutableLiveData();
        this.subtitle = new MutableLiveData();
        this.isEnabled = new MutableLiveData();
    }

    @Override
    public final void onManifest(EnabledEventB event) {
        // Deactivation runs before isVisible changes, so setActive still sees the previous
        // visibility when it decides whether to resume playback.
        if (!event.enabled) setActive(false);
        this.isVisible.i(event.enabled);
    }

    @Override
    public final void onProfile(PositionSourceEvent event) {
        // Any PositionSourceEvent closes the overlay; setActive ignores the call when the overlay
        // is already inactive.
        setActive(false);
    }


    @Override
    public final void attach(PlaybackConfig config) {
        super.attach(config);

        playlistEvents.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        fullscreenEvents.addListener(FullscreenEvent.FULLSCREEN, this);

        hasTracks.i(false);

        isVisible.i(false);
        isCasting.i(false);
        selectedItem.i(null);
        subtitle.i("");


        // Seeds playerState; setActive(true) overwrites it before any close can read it.
        playerState = playerModel.state;

        // Handler.post queues the hide task on mainHandler's thread, so it runs after attach
        // returns rather than inside it.
        mainHandler.post(
                new ControlsHideTask(
                        this, 29));
    }

    @Override
    public final void detach() {
        super.detach();
        playlistEvents.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
        fullscreenEvents.removeListener(FullscreenEvent.FULLSCREEN, this);
        // Each menu contributes two sources, its visibility and its selection, and each source is
        // paired with one IndexedObserver field.
        captionsMenu.visible.g(captionsSettingListener);
        audioMenu.multipleTracks.g(audioSettingListener);
        playbackRateMenu.enabledLiveData.g(rateSettingListener);
        qualityMenu.visible.g(seekListener);
        captionsMenu.selectedItem.g(qualityListener);
        audioMenu.selectedItem.g(audioListener);
        playbackRateMenu.selectedItem.g(rateListener);
        qualityMenu.selectedItem.g(captionsListener);
    }

    @Override
    public final void release() {
        // After this, attach or setActive(true) would dereference a null playerModel, so release
        // must be the last lifecycle call.
        super.release();
        playlistEvents = null;
        fullscreenEvents = null;
        playerModel = null;
    }

    @Override
    public final void setActive(Boolean active) {
        // Only a real change does anything: a null current value counts as false, and active is
        // unboxed, so passing null throws NullPointerException.
        Boolean bActive = (Boolean) isActive.d();
        if ((bActive != null ? bActive : false) != active) {
            super.setActive(active);
            LiveData mIsUiVisible = isVisible;
            Boolean value = (Boolean) mIsUiVisible.getValue();
            boolean isUiVisible = value != null ? value : false;
            // True only when the overlay opens while the UI is hidden; with isVisible true it is
            // false, and any close gives false.
            boolean transitionedToActive = active && !isUiVisible;
            if (transitionedToActive != wasActive) {
                AdUtils.setAllEnabled(playlistItems, transitionedToActive);
            }
            Boolean mCurrentVisibility = (Boolean) mIsUiVisible.getValue();
            boolean visible = mCurrentVisibility != null ? mCurrentVisibility : false;
            // The state at opening is remembered; the close branch below compares against it, not
            // against the current state.
            if (active) playerState = playerModel.state;
            // For example, with state 3 and the UI not visible, opening pauses playback and stores
            // 3, and the matching close calls play().
            if (active && playerModel.state == 3 && !visible) {
                // The constructor takes a PlaybackController for this field, so the cast holds for
                // instances built there.
                PlaybackController playbackController = (PlaybackController) playerController;
                playbackController.pause();
            }

            if (!active && playerState == 3 && !visible) {
                PlaybackController playbackController = (PlaybackController) playerController;
                playbackController.play();
            }

            visibility.setUserActive(active);
            // Updated last, so the comparison above always sees the previous transition.
            wasActive = transitionedToActive;
        }
    }

    public final void updateTracks() {
        // Menus whose visibility is null get no entry, and if two menus share a controlType, the
        // later one in the array wins.
        final Map<ControlType, Boolean> trackMap = new HashMap<>();
        ControlType firstType = null;

        final CacheProvider[] items = {
                captionsMenu,
                audioMenu,
                qualityMenu,
                playbackRateMenu
        };

        for (CacheProvider item : Arrays.asList(items)) {
            final LiveData visibleLiveData = item.getVisible();
            final ControlType type = item.controlType;
            final Boolean visible = (Boolean) visibleLiveData.getValue();
            if (visible != null) {
                trackMap.put(type, visible);
                if (visible && firstType == null) firstType = type;
            }
        }

        // For example, the values false, null, false, false give a three-entry map and hasTracks
        // false, and the overlay closes; one true anywhere leaves activation alone.
        final boolean hasTracks = firstType != null;

        this.hasTracks.i(hasTracks);
        this.trackMap.i(trackMap);

        if (!hasTracks) {
            setActive(false);
        }
    }


}
