/*
 * Holds active and visible flags as LiveData and follows the CONTROLS event on eventBus. attach
 * registers this object and starts it inactive but visible, onSource sets visibility from the
 * event flag, and release detaches before dropping the bus.
 */
package app.controls;

import androidx.lifecycle.MutableLiveData;

import app.event2.ToggleStateEvent;

import events.ListenerDispatcher;
import events2.ControlsEvent;
import listeners.SourceListener;
import com.jwplayer.pub.api.configuration.PlayerConfig;

public abstract class ControlsPresenter implements SourceListener {
   public final MutableLiveData activeState;
   public final MutableLiveData visibleState;
   public boolean attached;
   public ListenerDispatcher eventBus;

   public ControlsPresenter(ListenerDispatcher eventBus) {
      this.eventBus = eventBus;
      Boolean initial = false;
      this.activeState = new MutableLiveData(initial);
      this.visibleState = new MutableLiveData(initial);
   }

   public void setVisible(Boolean visible) {
      this.visibleState.setValue(visible);
   }

   public void attach(PlayerConfig config) {
      // Re-attaching detaches first, so the listener is not registered twice.
      if (this.attached) {
         this.detach();
      }

      // This call goes to any subclass override of setActive, so that override runs during attach.
      this.setActive(false);
      this.eventBus.addListener(ControlsEvent.CONTROLS, this);
      this.setVisible(true);
      this.attached = true;
   }

   @Override
   public final void onSource(ToggleStateEvent event) {
      this.setVisible(event.flag);
   }

   public void detach() {
      this.eventBus.removeListener(ControlsEvent.CONTROLS, this);
      this.attached = false;
   }

   public void release() {
      this.detach();
      this.eventBus = null;
   }

   // Only pushes a new value when it differs from the current one or none is set yet
   public void setActive(Boolean active) {
      MutableLiveData state = this.activeState;
      // For example, a current false with an argument of false returns early, while a null current
      // value is always replaced.
      if ((state.getValue() != null ? ((Boolean)state.getValue()).booleanValue() : false) == active.booleanValue() && state.getValue() != null) {
         return;
      }

      state.setValue(active);
   }
}
