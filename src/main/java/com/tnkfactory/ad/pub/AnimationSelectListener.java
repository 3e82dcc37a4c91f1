/*
 * Marks a text view as selected once an animation on it ends, after clearing that animation; start
 * and repeat events are ignored.
 */
package com.tnkfactory.ad.pub;

import android.view.animation.Animation;
import android.widget.TextView;

public final class AnimationSelectListener implements Animation.AnimationListener {
   public final TextView view;

   public AnimationSelectListener(TextView view) {
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      this.view.clearAnimation();
      this.view.setSelected(true);
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
