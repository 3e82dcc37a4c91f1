package com.tnkfactory.ad.pub;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.widget.FrameLayout;

/*
 * Proxy view to manage rating shapes dynamically
 */
public final class RatingView extends FrameLayout {

    // maximum rating value
    public float maxRating;

    public float stepSize ;

    public int numStars;

    public int tintColor;

    public int grayColor;

    public int backgroundColor;

    // Construct a rating view object with given context
    public RatingView(Context context) {
        super(context) ;
    }

    // Set maximum allowed value
    public void setMaxRating(float value) {

        // Non-positive values are ignored and the previous value is kept.
        if (value > 0)
            maxRating = value ;
    }

    // Set step size between stars
    public void setStepSize(float value) {

        if (value > 0)
            stepSize = value ;
    }

    // Set current rating value and reflect it
    public void setRating(float value) {

        float stepValue = (float) maxRating ;

        float normalizedStep = stepSize / stepValue ;
        // With stepSize > 0 the ratio is floored to a multiple of stepSize/maxRating; e.g. max 5,
        // step 0.5, value 3.7 gives 0.74, floored to 0.7 (3.5 stars).
        float ratio = value / maxRating ;

        if (stepSize > 0)
            ratio = (normalizedStep * ((int)(ratio / normalizedStep))) ;

        // Star count and colors are read here, so setter changes show only after the next
        // setRating.
        ShapeDrawable drawableUpdate = new ShapeDrawable(new RatingShape(ratio, numStars, tintColor, grayColor , backgroundColor));

        setBackground(drawableUpdate);
    }

    // Set TintColor
    public void setTintColor(int value){
        tintColor = value;
    }

    // Set GrayColor
    public void setGrayColor(int value){

        grayColor = value ;
    }

    // Set backgroundColor (only stored for the rating shape)
    @Override
    public void setBackgroundColor(int value){

        // Only stores the color for the rating shape and does not change the view's background,
        // which setRating replaces.
        backgroundColor = value ;
    }

    // Set total number of stars to display
    public void setNumStars(int value) {

        if (value > 0)
            numStars = value ;
    }

}
