/*
 * Wraps ad data in a banner view whose show and click counts are taken from that data; create is
 * the entry point, and setState is overridden to do nothing.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;

public final class AdBanner extends BaseAdView {
   public AdBanner(Context context, int showCount, int clickCount, AdData adData) {
      super(context, showCount, clickCount, adData);
   }

   @Override
   public final void setState(int state, boolean notifyListener) {
   }

   /**
    * Returns null instead of throwing if construction fails, so callers must check the result;
    * show2 is called here only when the ad type is 4.
    */
   public static AdBanner create(Context context, AdData adData) {
      try {
         System.currentTimeMillis();
         int totalImpression = adData.showCount;
         int totalClick = adData.clickCount;
         AdBanner banner = new AdBanner(context, totalImpression, totalClick, adData);
         if(adData.adType == 4) {
            banner.show2();
         }

         return banner;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
