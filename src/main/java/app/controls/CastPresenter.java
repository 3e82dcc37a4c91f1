/*
 * Offers cast devices to the player controls, and pauses or resumes playback as the cast control
 * opens and closes. The constructor builds route callbacks and a route selector only when the
 * Chromecast module class is found, and passes an existing session from castContext to
 * routeCallback.onSessionStarted. RouteCallback calls refreshRoutes, which rebuilds the devices
 * data. setActive drives the router callback, the media categories and the controls. Every router
 * or context call is guarded by a check that both mediaRouter and castContext are non-null.
 */
package app.controls;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.internal.c0_2;
import com.google.android.gms.internal.ads.gf_2;
import com.longtailvideo.jwplayer.config.PlayerConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.bridge.MultiHandler;
import app.event2.SimpleEventZ;
import app.player.PlayerState;
import events.EventSource;
import events.ListenerDispatcher;
import events2.PlaybackEvent;
import app.ads3.AdSdkType;
import app.ads3.AdUtils;
import listeners.CompleteListener;
import listeners.SeekableListener;
import player.config.PlaybackConfig;
import player.control.PlaybackController;
import player.control.PlayerListener;
import player.ui.controls.ControlsVisibility;
import player3.CastConnectionState;
import v1.a0_2;
import v1.u_2;

public final class CastPresenter extends ControlsPresenter implements CompleteListener, SeekableListener {
   public EventSource stateEvents;
   public ArrayList mediaCategories;
   public MediaRouter mediaRouter;
   public u_2 routeSelector;
   public r7.h_2 castContext;
   public ControlsVisibility sessionHost;
   public final MutableLiveData castAvailability;
   public final PlayerConfig playerConfig;
   public final MutableLiveData castStatus;
   public final MutableLiveData selectedDevice;
   public final MutableLiveData devices;
   /**
    * Player state captured on activation. When it equals 3, deactivation resumes playback and
    * resets it to 0.
    */
   public int castState;
   public PlayerState sessionState;
   public final PlayerListener castCallbacks;
   public RouteCallback routerCallback;
   public MultiHandler routeCallback;

   public CastPresenter(final ListenerDispatcher eventBus, final PlaybackController controller, final PlayerState sessionState, final ArrayList mediaCategories, final ControlsVisibility sessionHost, final MediaRouter mediaRouter, final r7.h_2 castContext, final EventSource stateEvents, final PlayerConfig playerConfig) {
      super(eventBus);
      this.castCallbacks = controller;
      this.sessionState = sessionState;
      this.mediaCategories = mediaCategories;
      this.sessionHost = sessionHost;
      this.mediaRouter = mediaRouter;
      this.castContext = castContext;
      this.stateEvents = stateEvents;
      this.playerConfig = playerConfig;
      // Casting is only set up when the Chromecast module is on the classpath
      AdSdkType chromecast = AdSdkType.CHROMECAST;
      // A found class is remembered in the shared CHROMECAST flag, while a failed lookup is tried
      // again at the next check.
      if (!chromecast.available) {
         chromecast.available = AdUtils.classExists("com.jwplayer.modules.ChromecastModuleIndicator");
      }

      if (chromecast.available) {
         this.routeCallback = new MultiHandler(this, 2);
         this.routerCallback = new RouteCallback(this);
         ArrayList categories = new ArrayList();
         if (!categories.contains("android.media.intent.category.REMOTE_PLAYBACK")) {
            categories.add("android.media.intent.category.REMOTE_PLAYBACK");
         }

         // The selector carries the REMOTE_PLAYBACK category twice: in its bundle under
         // controlCategories and as a list.
         Bundle selectorBundle = new Bundle();
         selectorBundle.putStringArrayList("controlCategories", categories);
         this.routeSelector = new u_2(selectorBundle, categories);
      }

      this.castAvailability = new MutableLiveData();
      this.devices = new MutableLiveData();
      this.selectedDevice = new MutableLiveData();
      this.castStatus = new MutableLiveData();
      String sessionId = null;
      // devices and selectedDevice start out holding null, while castAvailability and castStatus
      // stay unset.
      this.devices.i((Object)null);
      this.selectedDevice.i((Object)null);
      if (this.mediaRouter != null && this.castContext != null) {
         if (!chromecast.available) {
            chromecast.available = AdUtils.classExists("com.jwplayer.modules.ChromecastModuleIndicator");
         }

         if (chromecast.available) {
            this.castContext.a(this.routeCallback);
            r7.g_2 session = this.castContext.c();
            if (session != null && session.a()) {
               MultiHandler handler = this.routeCallback;
               c0_2.d("Must be called from the main thread.");
               // Reads the id of the already running session through its binder
               r7.w_2 binder = session.a;
               if (binder != null) {
                  try {
                     gf_2 proxy = (r7.u_2)binder;
                     Parcel reply = proxy.r1(3, proxy.I0());
                     String id = reply.readString();
                     reply.recycle();
                     sessionId = id;
                  } catch (RemoteException e) {
                     r7.g_2.b.a(e, "Unable to call %s on %s.", "getSessionId", r7.w_2.class.getSimpleName());
                  }
               }

               // If the binder is null or the remote call throws RemoteException, sessionId stays
               // null and onSessionStarted is still called with it.
               handler.onSessionStarted(session, sessionId);
            }
         }
      }
   }

   // Publishes the routes that belong to a cast device
   public static void refreshRoutes(final CastPresenter presenter) {
      if (presenter.mediaRouter != null && presenter.castContext != null) {
         // Keeps only routes for which CastDevice.a returns non-null for the route's s field, and
         // skips duplicates; routes A (cast), B (not cast), A give the list [A]. An empty list is
         // still published.
         List routes = MediaRouter.f();
         ArrayList castRoutes = new ArrayList();
         Iterator iterator = routes.iterator();

         while(iterator.hasNext()) {
            a0_2 route = (a0_2)iterator.next();
            if (CastDevice.a(route.s) != null) {
               a0_2 castRoute = route;
               if (!castRoutes.contains(route)) {
                  castRoutes.add(castRoute);
               }
            }
         }

         presenter.devices.i(castRoutes);
      }
   }

   @Override
   public final void onComplete() {
   }

   @Override
   public final void onSeekable(SimpleEventZ event) {
      if (this.mediaRouter != null && this.castContext != null) {
         // Availability is only ever raised here; nothing in this class sets it back to false.
         this.castAvailability.i(true);
      }

   }

   @Override
   public final void attach(PlaybackConfig config) {
      super.attach(config);
      // detach removes both registrations with the same event keys.
      this.stateEvents.addListener(PlaybackEvent.IDLE, this);
      this.stateEvents.addListener(PlaybackEvent.PLAY, this);
   }

   @Override
   public final void detach() {
      super.detach();
      this.stateEvents.removeListener(PlaybackEvent.IDLE, this);
      this.stateEvents.removeListener(PlaybackEvent.PLAY, this);
   }

   @Override
   public final void release() {
      // super.release runs first because ControlsPresenter.release calls detach, which still needs
      // stateEvents before that field is set to null below.
      super.release();
      this.sessionState = null;
      this.stateEvents = null;
      this.sessionHost = null;
      this.mediaCategories.clear();
      this.mediaCategories = null;
      // The callbacks are handed back through mediaRouter.i and castContext.e only when both
      // objects exist, and before the references are dropped.
      if (this.mediaRouter != null && this.castContext != null) {
         this.mediaRouter.i(this.routerCallback);
         this.castContext.e(this.routeCallback);
      }

      this.mediaRouter = null;
      this.castContext = null;
      this.routeSelector = null;
      this.routerCallback = null;
      this.routeCallback = null;
   }

   @Override
   public final void setActive(Boolean active) {
      if (this.mediaRouter != null && this.castContext != null) {
         if (active) {
            // Activating calls mediaRouter.a with the selector, the router callback and the flag
            // 1; deactivating calls mediaRouter.i with the same callback.
            this.mediaRouter.a(this.routeSelector, this.routerCallback, 1);
         } else {
            this.mediaRouter.i(this.routerCallback);
         }

         super.setActive(active);
         AdUtils.setAllEnabled(this.mediaCategories, active);
         CastConnectionState status = (CastConnectionState)this.castStatus.d();
         PlayerListener listener = this.castCallbacks;
         // Remembers the player state on activation so playback can be resumed on deactivation
         if (active && (this.castState = this.sessionState.state) == 3 && status != CastConnectionState.CONNECTED) {
            ((PlaybackController)listener).pause();
         }

         // After castState became 3, closing the control resets it to 0 and calls play, so a
         // second close does not play again.
         if (!active && this.castState == 3) {
            this.castState = 0;
            ((PlaybackController)listener).play();
         }

         this.sessionHost.setUserActive(active);
      } else {
         // Without a router or a context, the control is forced to inactive whatever the argument
         // was.
         super.setActive(false);
         AdUtils.setAllEnabled(this.mediaCategories, false);
         this.sessionHost.setUserActive(false);
      }

   }
}
