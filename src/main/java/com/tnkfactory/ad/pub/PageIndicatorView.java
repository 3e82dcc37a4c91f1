/*
 * Draws a row or column of page dots. The dot at selectedIndex is filled with selectedPaint; each
 * other dot gets a ring from linePaint and, when its alpha is above zero, a fill from
 * unselectedPaint. Default sizes are given in dp and converted to pixels in the constructor, while
 * the setters take pixel values and keep offRadius in step with radius and lineWidth. onMeasure
 * reserves room for count dots spaced three radii apart, and onDraw centres them along the axis
 * chosen by orientation. None of the setters redraws or relayouts the view.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/*
 * Show paging indicator within AdWall view
 */
public final class PageIndicatorView extends View {

    // paint pen holder
    public final Paint linePaint ;

    // paint pen holder
    public final Paint selectedPaint ;

    // paint pen holder
    public final Paint unselectedPaint ;

    // line width, default value is 1dp wide
    public float lineWidth = 1.0f ;

    // circle radius, default is 4dp
    public float radius = 4.0f ;

    // radius to draw line circle
    public float offRadius ;

    // page count
    public int count ;

    // current selected page index
    public int selectedIndex ;

    // paging orientation holder
    public final int orientation ;

    // constructor
    public PageIndicatorView(Context ctx, int orientation) {
        super(ctx) ;

        this.orientation = orientation ;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG) ;
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG) ;
        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG) ;

        selectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);

        Resources rx = ctx.getResources() ;
        DisplayMetrics metrics = rx.getDisplayMetrics() ;

        // Converts the 1 dp line and 4 dp radius defaults to pixels, so density 2.0 gives a 2 px
        // line and an 8 px radius.
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineWidth, metrics) ;
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, metrics) ;
        // Moves the stroke's centre half a line width inside radius, so the ring's outer edge
        // lines up with a filled dot of full radius: 8 - 1 = 7 px.
        offRadius = radius - (lineWidth * 0.5f) ;

        linePaint.setStrokeWidth(lineWidth);
        selectedPaint.setColor(0xFFFFFFFF) ;
        // The unselected fill has zero alpha by default, so onDraw skips it until setOffFillColor
        // supplies a colour with non-zero alpha.
        unselectedPaint.setColor(0x00FFFFFF) ;

        // default gray color
        linePaint.setColor(0xFFBBBBBB) ;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int scrollVisibleDimension ;
        int scrollInvisibleDimension ;
        // VERTICAL lays the dots along the height; any other orientation value is drawn as
        // horizontal.
        if (orientation == LinearLayout.VERTICAL) {
            scrollVisibleDimension = getHeight();
            scrollInvisibleDimension = getWidth();
        } else {
            scrollVisibleDimension = getWidth();
            scrollInvisibleDimension = getHeight();
        }

        // center of the dots across the paging direction
        float center = scrollInvisibleDimension / 2.0f ;

        // position of the first dot along the paging direction
        float start = radius + (scrollVisibleDimension - (count * radius * 3.0f - radius)) / 2.0f ;

        // The inner fill sits inside the ring's stroke. With offRadius 7 and a 2 px stroke it is
        // 6, so the fill does not cover the ring.
        float radius2 = offRadius - linePaint.getStrokeWidth() * 0.5f;

        for (int i = 0; i < count; i++)
        {
            // Dot centres are three radii apart, one diameter plus a one-radius gap. With radius
            // 8, count 3 and a width of 100, the run is 3*8*3 - 8 = 64 and start = 8 + 18 = 26,
            // giving centres at 26, 50 and 74.
            float location = i * radius * 3.0f + start ;

            float currentX ;
            float currentY ;
            if (orientation == LinearLayout.VERTICAL) {
                currentX = center ;
                currentY = location ;

            } else {
                currentX = location ;
                currentY = center ;
            }

            // A selectedIndex outside 0 to count-1 leaves every dot drawn as unselected.
            if (i == selectedIndex)
                canvas.drawCircle(currentX, currentY, radius, selectedPaint);
            else
            {
                if (unselectedPaint.getAlpha() > 0)
                    canvas.drawCircle(currentX, currentY, radius2, unselectedPaint);

                canvas.drawCircle(currentX, currentY, offRadius, linePaint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (orientation == LinearLayout.VERTICAL) {
            int desiredWidth ;

            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

            // An EXACTLY spec is used as given. AT_MOST and UNSPECIFIED both fall back to the
            // content size, even when that exceeds an AT_MOST limit.
            if (widthSpecMode == MeasureSpec.EXACTLY) {
                desiredWidth = widthSpecSize;
            } else {
                // The cross-axis size is one dot diameter plus 10 px, so an 8 px radius gives 26
                // px.
                desiredWidth = (int) (radius * 2 + 10);
            }

            //Measure Height
            int desiredHeight;

            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

            if (heightSpecMode == MeasureSpec.EXACTLY) {
                desiredHeight = heightSpecSize;
            } else {
                // Matches the dot run used in onDraw plus 10 px, so 3 dots of radius 8 give 64 +
                // 10 = 74 px.
                desiredHeight = (int) ((count * 3) * radius - radius + 10) ;
            }

            setMeasuredDimension(desiredWidth, desiredHeight);
        }
        else {
            int desiredWidth;

            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

            if (widthSpecMode == MeasureSpec.EXACTLY) {
                desiredWidth = widthSpecSize;
            } else {
                desiredWidth = (int) ((count * 3) * radius - radius + 10);
            }

            //Measure Height
            int desiredHeight;

            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

            if (heightSpecMode == MeasureSpec.EXACTLY) {
                desiredHeight = heightSpecSize;
            } else {
                desiredHeight = (int) (radius * 2 + 10);
            }

            setMeasuredDimension(desiredWidth, desiredHeight);
        }
    }

    // Set page count
    public void setCount(int count) {
        // Changing the count does not request a layout, so the measured size stays the same until
        // the next measure pass.
        this.count = count;
    }

    // Set radius
    public void setRadius(float value) {
        this.radius = value ;
        // Recomputes offRadius from the new radius. A setOffRadius value lasts only until radius
        // or line width changes again.
        this.offRadius = radius - (lineWidth * 0.5f) ;
    }

    // Set Line Width
    public void setLineWidth(float value) {

        this.lineWidth = value ;
        // The paint's stroke width is updated together with lineWidth because onDraw reads the
        // stroke width from the paint to size the inner fill.
        linePaint.setStrokeWidth(value);
        this.offRadius = radius - (lineWidth * 0.5f) ;
    }

    // Set Line Color
    public void setLineColor(int color) {
        linePaint.setColor(color);
    }

    // Set On Color
    public void setOnFillColor(int color) {
        selectedPaint.setColor(color);
    }

    // Set Off Color
    public void setOffFillColor(int color) {
        unselectedPaint.setColor(color);
    }

    // Set Off Radius
    public void setOffRadius(float radius) {
        // Sets the ring radius directly and leaves radius and lineWidth untouched.
        offRadius = radius ;
    }
}
