/*
 * Reports whether the player is viewable, both to the registered viewable listeners and to the
 * script player through the command holder's executor. The controller registers for resume, pause
 * and destroy lifecycle events, and listens for ad-play and ready events. A delayed task is
 * scheduled 500 ms after construction and again on each start. Resume and destroy drop every
 * pending handler task. Both event callbacks re-send the last known viewability when one is set.
 */
package app.player2;

import android.os.Handler;

import app.event2.SimpleEventD;
import app.event2.SimpleIndexEvent;
import app.handlers.TaskRunnable;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import app.player.CommandHolder;
import events.LifecycleListener;
import events.ListenerDispatcher;
import events2.AdEvent;
import events2.SetupEvent;
import lifecycle.DestroyAwareListener;
import lifecycle.LifecycleEvent;
import lifecycle.ResumeAwareListener;
import lifecycle.StartAwareListener;
import listeners.AnalyticsListener2;
import listeners.ClickListener;
import support.Helpers;
import views.ViewBinderHolder;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ViewabilityController implements DestroyAwareListener, ResumeAwareListener, StartAwareListener, ClickListener, AnalyticsListener2 {
   public final ViewBinderHolder state;
   public final CommandHolder jsBridge;
   public final ListenerDispatcher readyEvents;
   public final ListenerDispatcher adPlayEvents;
   public Boolean lastViewable = null;
   public Handler handler = null;
   public final CopyOnWriteArraySet viewableListeners;

   public ViewabilityController(LifecycleEventDispatcher lifecycleEventDispatcher, ViewBinderHolder state, CommandHolder jsBridge, ListenerDispatcher readyEvents, ListenerDispatcher adPlayEvents) {
      this.state = state;
      this.jsBridge = jsBridge;
      this.readyEvents = readyEvents;
      this.adPlayEvents = adPlayEvents;
      this.viewableListeners = new CopyOnWriteArraySet();
      // A Handler made without a Looper binds to the constructing thread's Looper, so the
      // constructor must run on a thread that has one.
      this.handler = new Handler();
      lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
      lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
      lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
      adPlayEvents.addListener(AdEvent.AD_PLAY, this);
      readyEvents.addListener(SetupEvent.READY, this);
      this.handler.postDelayed(new TaskRunnable(this, 7), 500L);
   }

   @Override
   public final void onStart() {
      TaskRunnable task = new TaskRunnable(this, 7);
      this.handler.postDelayed(task, 500L);
   }

   @Override
   public final void onResume() {
      // Passing null removes every pending callback and message on this handler, including a
      // delayed task not yet run.
      this.handler.removeCallbacksAndMessages(null);
   }

   public final void setViewable(boolean visible) {
      Iterator iterator = this.viewableListeners.iterator();

      while(iterator.hasNext()) {
         ((LifecycleListener)iterator.next()).viewable = visible;
      }

      // The script call carries 1 for visible and 0 for hidden rather than a boolean.
      String js = Helpers.concat("trigger('viewable', ", Helpers.wrapNumber(visible ? 1 : 0, "{ \"viewable\": ", " }"), ");");
      this.jsBridge.executor.execute("playerInstance.".concat(String.valueOf(js)), true);
   }

   @Override
   public final void onDestroy() {
      // Pending tasks are cancelled before the event listeners are removed. The lifecycle
      // observers registered in the constructor are not removed here.
      this.handler.removeCallbacksAndMessages(null);
      this.adPlayEvents.removeListener(AdEvent.AD_PLAY, this);
      this.readyEvents.removeListener(SetupEvent.READY, this);
   }

   @Override
   public final void onAnalytics(SimpleEventD event) {
      Boolean viewable = this.lastViewable;
      // Nothing is sent while no viewability value has been recorded.
      if(viewable != null) {
         this.setViewable(viewable);
      }
   }

   @Override
   public final void onClick(SimpleIndexEvent event) {
      Boolean viewable = this.lastViewable;
      if(viewable != null) {
         this.setViewable(viewable);
      }

   }
}
