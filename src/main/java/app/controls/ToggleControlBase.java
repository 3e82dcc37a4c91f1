/*
 * Adds an on/off switch to a presenter. turnOn and turnOff go through setActive, where the
 * suppressed flag can hold the value at false, and attach and detach add this object to and remove
 * it from sessionManager's controllers.
 */
package app.controls;

import events.ListenerDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import player.ui.controls.ControlsVisibility;
import player.ui.controls.ToggleTarget;
import player.ui.controls.VisibilityListener;
import player3.PlayerStateListener;

public abstract class ToggleControlBase extends ModelPresenter implements ToggleTarget, VisibilityListener {
   public boolean suppressed;
   public PlayerStateListener session;
   public ControlsVisibility sessionManager;

   public ToggleControlBase(ListenerDispatcher eventBus, ControlsVisibility controlsVisibility, PlayerStateListener session, ControlsVisibility sessionManager) {
      super(eventBus, controlsVisibility);
      this.session = session;
      this.suppressed = false;
      this.sessionManager = sessionManager;
   }

   @Override
   public final void turnOff() {
      this.setActive(false);
   }

   @Override
   public final void turnOn() {
      this.setActive(true);
   }

   // Never activates while suppressed
   @Override
   public final void setActive(Boolean active) {
      // For example, with suppressed true, turnOn passes false to the parent setActive.
      super.setActive(active && !this.suppressed);
   }

   @Override
   public void attach(PlayerConfig config) {
      super.attach(config);
      // This add and the remove in detach keep the controllers collection in step with attachment,
      // so sessionManager must still be set when detach runs.
      this.sessionManager.controllers.add(this);
   }

   @Override
   public void detach() {
      super.detach();
      this.sessionManager.controllers.remove(this);
   }

   @Override
   public void release() {
      super.release();
      this.session = null;
      this.sessionManager = null;
   }
}
