/*
 * Ad view that hides itself with an exit animation chosen by banner position. Once that animation
 * has run, a HideRunnable removes the enclosing overlay and reports the close.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.view.ViewParent;
import android.view.animation.Animation;

public final class AnimatedFrameView extends BaseAdView {

    public static final int INITIAL_STATE = 0;

    public AnimatedFrameView( Context context, int width, int height, AdData adData ) {
        super(context, width, height, adData);
    }

    /**
     * Recursively walks up the parent chain and returns the nearest WindowOverlayView, or null
     * when the top is reached without finding one.
     */
    public static WindowOverlayView findAdContainer(ViewParent parent) {
        WindowOverlayView container = null;

        if( parent != null ) {
            if( parent instanceof WindowOverlayView ) {
                container = (WindowOverlayView) parent;
            } else {
                container = findAdContainer( parent.getParent() );
            }
        }

        return container;
    }
    @Override
    public final void setState(int state, boolean animation) {

        try {

            AnimationFactory.getAnimations( 3 );

            Animation[] animations = null;

            // Animation set 4 is used when bannerPosition is exactly "TOP" and set 3 in every
            // other case; element 0 becomes the enter animation and element 1 the exit.
            if( adData.bannerPosition.equals("TOP") ) {

                animations = AnimationFactory.getAnimations(4);

            } else {

                animations = AnimationFactory.getAnimations(3);
            }

            enterAnimation = animations[0];
            exitAnimation = animations[1];

            // The HideRunnable is delayed by the exit animation's duration so removal happens
            // after the animation ends; any exception here, such as a null bannerPosition, is
            // swallowed.
            setVisibility(GONE);
            postDelayed( new HideRunnable(this, state), exitAnimation.getDuration() );
            startAnimation( exitAnimation );

        } catch( Exception e ) {
        }
    }

}
