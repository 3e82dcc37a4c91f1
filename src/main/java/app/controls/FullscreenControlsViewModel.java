/*
 * Fullscreen-control presenter built on ControlsPresenter that keeps two LiveData flags for a
 * view. enabledState follows the enabled flag of manifest events. fullscreenVisible is recomputed
 * from the base class's visibleState and activeState whenever setVisible or setActive is called,
 * before the base call runs. attach registers for FULLSCREEN events and detach removes that
 * registration. release nulls the dispatcher, so detach must come before release or it throws
 * NullPointerException.
 */
package app.controls;

import androidx.lifecycle.MutableLiveData;

import player.config.PlaybackConfig;
import player.control.PlaybackController;
import player.control.PlayerListener;
import app.event2.EnabledEventB;
import events.ListenerDispatcher;
import events2.FullscreenEvent;
import hosts.HostProvider;
import listeners.ManifestListener;
import sessions.SessionHolder;

public final class FullscreenControlsViewModel extends ControlsPresenter implements ManifestListener {
    /**
     * Starts FALSE and is updated only by onManifest.
     */
    public final MutableLiveData enabledState;
    /**
     * Starts FALSE and stays false unless the control is both visible and active.
     */
    public final MutableLiveData fullscreenVisible;
    public ListenerDispatcher fullscreenEvents;
    public final SessionHolder sessionHolder;
    public HostProvider hostProvider;
    public final PlayerListener playerListener;

    public FullscreenControlsViewModel(ListenerDispatcher events, ListenerDispatcher fullscreenEvents, SessionHolder sessionHolder, HostProvider hostProvider, PlaybackController playerController) {
        super(events);
        this.enabledState = new MutableLiveData(Boolean.FALSE);
        this.fullscreenVisible = new MutableLiveData(Boolean.FALSE);
        this.fullscreenEvents = fullscreenEvents;
        this.sessionHolder = sessionHolder;
        this.hostProvider = hostProvider;
        this.playerListener = playerController;
    }

    @Override
    public final void onManifest(EnabledEventB enabledEventB) {
        this.enabledState.i(enabledEventB.enabled);
    }

    // Fullscreen control is visible only while both visible and active
    @Override
    public final void setVisible(Boolean visibility) {
        // An activeState that has never been set reads as null and counts as inactive. For
        // example, setVisible(true) before any setActive call gives fullscreenVisible false.
        Boolean active = (Boolean)this.activeState.getValue();
        boolean state = active != null ? active : false;
        MutableLiveData<Boolean> target = this.fullscreenVisible;
        // Unboxing throws NullPointerException if visibility is null.
        if (!visibility) {
            target.i(Boolean.FALSE);
        } else {
            target.i(state);
        }

        super.setVisible(visibility);
    }

    @Override
    public final void attach(PlaybackConfig playbackConfig) {
        super.attach(playbackConfig);
        this.fullscreenEvents.addListener(FullscreenEvent.FULLSCREEN, this);
    }

    @Override
    public final void detach() {
        super.detach();
        this.fullscreenEvents.removeListener(FullscreenEvent.FULLSCREEN, this);
    }

    @Override
    public final void release() {
        super.release();
        // After this, attach or detach would throw NullPointerException on the dispatcher.
        this.fullscreenEvents = null;
        this.hostProvider = null;
    }

    @Override
    public final void setActive(Boolean activityChanged) {
        // Unboxing throws NullPointerException if activityChanged is null.
        boolean activeValue = activityChanged;
        Boolean visible = (Boolean)this.visibleState.getValue();
        // Here a visibleState that was never set counts as visible, unlike setVisible, which
        // treats a missing active state as inactive. For example, setActive(true) before any
        // setVisible call gives fullscreenVisible true.
        boolean visibleValue = visible != null ? visible : true;
        MutableLiveData<Boolean> target = this.fullscreenVisible;
        if (!visibleValue) {
            target.i(Boolean.FALSE);
        } else {
            target.i(activeValue);
        }

        super.setActive(activityChanged);
    }
}
