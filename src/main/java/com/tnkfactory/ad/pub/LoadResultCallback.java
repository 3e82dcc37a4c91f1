/*
 * Feeds a load result back into its loader. A usable ad sets state 2 and calls the listener's
 * onLoad if a listener is set. A null or failed ad, or a thrown error, sets state 0 and reports an
 * error through the loader.
 */
package com.tnkfactory.ad.pub;

import com.tnkfactory.ad.AdError;
import com.tnkfactory.ad.Logger;
import com.tnkfactory.ad.NativeAdItem;

public final class LoadResultCallback extends ResultCallback {
   public final AdLoader owner;

   public LoadResultCallback(AdLoader owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onSuccess(Object result) {
      AdData adItem = (AdData)result;
      NativeAdItem adData = this.owner.nativeItem;
      // The result is stored on the loader even when it is null or failed.
      this.owner.ad = adItem;
      if(adItem != null && !adItem.failed) {
         this.owner.state = 2;
         if(this.owner.listener != null) {
            this.owner.listener.onLoad(adData);
         }

      } else {
         this.owner.state = 0;
         // A null result reports FAIL_NO_AD, while a failed ad reports its own error.
         this.owner.notifyError(adData, adItem == null?AdError.FAIL_NO_AD:adItem.getError());
      }
   }

   @Override
   public final void onError(Throwable err) {
      this.owner.state = 0;
      Logger.log("error #2201 : " + err.toString());
      this.owner.notifyError(this.owner.nativeItem, AdError.FAIL_SYSTEM);
   }
}
