/*
 * Holds a banner ad view together with a set of relative-layout parameters, both fixed at
 * construction.
 */
package com.tnkfactory.ad.pub;

import android.widget.RelativeLayout;

public final class ViewLayout {
   public final BannerAdImpl view;
   public final RelativeLayout.LayoutParams layoutParams;

   public ViewLayout(BannerAdImpl vw, RelativeLayout.LayoutParams params) {
      this.view = vw;
      this.layoutParams = params;
   }
}
