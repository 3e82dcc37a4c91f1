// Stand-in for the TNK Factory ad SDK (com.tnkfactory), part of which the tree holds; no registry serves it. Written from the callers in the tree.
package com.tnkfactory.ad.pub;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.Shape;

/** numStars stars in a row on the background colour: the first ratio of the width in the tint colour, the rest grey. */
public final class RatingShape extends Shape {
    private final float ratio;
    private final int numStars;
    private final int tintColor;
    private final int grayColor;
    private final int backgroundColor;

    public RatingShape(float ratio, int numStars, int tintColor, int grayColor, int backgroundColor) {
        this.ratio = ratio;
        this.numStars = Math.max(1, numStars);
        this.tintColor = tintColor;
        this.grayColor = grayColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth(), h = getHeight(), cell = w / numStars, r = Math.min(cell, h) / 2f;
        Path stars = new Path();
        for (int s = 0; s < numStars; s++) {
            float cx = cell * s + cell / 2f, cy = h / 2f;
            for (int k = 0; k < 10; k++) {
                double a = Math.PI / 2 + k * Math.PI / 5;
                float rr = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy - (float) (rr * Math.sin(a));
                if (k == 0) stars.moveTo(x, y); else stars.lineTo(x, y);
            }
            stars.close();
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setColor(grayColor);
        canvas.drawPath(stars, paint);
        canvas.save();
        canvas.clipRect(0, 0, w * ratio, h);
        paint.setColor(tintColor);
        canvas.drawPath(stars, paint);
        canvas.restore();
    }
}
