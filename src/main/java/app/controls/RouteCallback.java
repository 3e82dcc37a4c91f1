/*
 * Forwards three MediaRouter callback methods to CastPresenter.refreshRoutes, so the presenter
 * rebuilds its devices data each time any of them fires.
 */
package app.controls;

import androidx.mediarouter.media.MediaRouter;

import v1.a0_2;
import v1.v_2;

// Refreshes the presenter's device list on every route change
public final class RouteCallback extends v_2 {
   public final CastPresenter presenter;

   public RouteCallback(final CastPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void d(final MediaRouter router, final a0_2 route) {
      // The router and route arguments are ignored, and the whole list is rebuilt.
      CastPresenter.refreshRoutes(this.presenter);
   }

   @Override
   public final void e(final MediaRouter router, final a0_2 route) {
      CastPresenter.refreshRoutes(this.presenter);
   }

   @Override
   public final void h(final MediaRouter router, final a0_2 route) {
      CastPresenter.refreshRoutes(this.presenter);
   }
}
