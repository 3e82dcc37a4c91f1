/*
 * Closes the popup without notifying the listener whenever a layout change leaves its shape
 * mismatched with the ad type. A layout taller than it is wide counts as portrait and expects type
 * 1; any other shape expects type 0.
 */
package com.tnkfactory.ad.pub;

import android.view.View;

import com.tnkfactory.ad.AdListener;

public final class OrientationChangeListener implements View.OnLayoutChangeListener {
   public final PopupAdView owner;

   public OrientationChangeListener(PopupAdView owner) {
      this.owner = owner;
   }

   @Override
   public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // A square layout counts as landscape, so a type 1 ad closes; 1080x1920 keeps a type 1 ad
      // open, and any ad type other than 0 or 1 closes on the first layout change.
      boolean bPortOrientation = right - left < bottom - top;
      if(this.owner.adData.adType != (bPortOrientation?1:0)) {
         this.owner.ready = false;
         this.owner.setState(AdListener.CLOSE_SIMPLE, false);
      }

   }
}
