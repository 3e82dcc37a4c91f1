/*
 * Sends a request for one ad when it finishes loading (closeDelay 1) or when it is dismissed
 * (closeDelay 2), passing the ad's id and title. Any other closeDelay value sends no request. On
 * dismissal it also clears the ad's page listener and hands the ad to the host's result callback,
 * if one is set.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;

public final class AdRequestCallback implements AdEventCallback {
   public final AdData ad;
   public final ContentLoadCallback host;

   public AdRequestCallback(ContentLoadCallback host, AdData ad) {
      this.host = host;
      this.ad = ad;
   }

   @Override
   public final void onLoadComplete() {
      if(this.ad.closeDelay == 1) {
         Context context = this.host.context;
         String adKey = this.ad.adKey;
         String event = StringDecoder.decrypt("d66d03d8e0");
         String extras = StringDecoder.decrypt("d66a0e95ec42825be17a684c3ffd");
         Object[] data = new Object[]{this.ad.adId, this.ad.title};
         AdRequestThread thread = new AdRequestThread(context, adKey, event, extras, data, this.ad.adHolder);
         thread.callbacks = null;
         thread.start();
      }

   }

   @Override
   public final void onDismiss() {
      if(this.ad.closeDelay == 2) {
         Context context = this.host.context;
         String adKey = this.ad.adKey;
         String event = StringDecoder.decrypt("d66d03d8e0");
         String extras = StringDecoder.decrypt("d66a0e95ec42825be17a684c3ffd");
         Object[] data = new Object[]{this.ad.adId, this.ad.title};
         AdRequestThread thread = new AdRequestThread(context, adKey, event, extras, data, this.ad.adHolder);
         thread.callbacks = null;
         thread.start();
      }

      // The page listener is cleared on every dismissal, whatever closeDelay is, and before the
      // host callback runs.
      this.ad.pageView.setPageListener(null);
      ResultCallback callback = this.host.callback;
      if(callback != null) {
         callback.onSuccess(this.ad);
      }

   }
}
