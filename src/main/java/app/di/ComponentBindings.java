package app.di;

import app.ads2.AdController;
import app.contract.Lifecycle;
import app.event.Observer;
import app.inject.Playable;
import app.player3.PlayerControls;
import app.player3.PlayerState;
import app.presenter.Presenter;
import app.repository.Repository;
import app.service.Dispatcher;
import app.tracking.Tracker;

/**
 * Declares no members, so any abstract method of these interfaces falls to concrete subclasses.
 */
public abstract class ComponentBindings implements Lifecycle, Playable, jg.a_2, PlayerControls, PlayerState, Presenter, Repository, Observer, Dispatcher, AdController, Tracker {
}
