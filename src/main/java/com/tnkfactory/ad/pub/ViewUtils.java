/*
 * Static helpers for the ad views. They parse dimension, padding and colour strings, measure the
 * display and window, sample a bitmap's edge colour, test whether a view is visible, and collect
 * child views by type. parsePadding builds on parseDimension, and createPressedColorList builds on
 * parseLongValue. parseDimension turns any parse error into 0, while parseLongValue lets
 * NumberFormatException through to the caller.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.tnkfactory.ad.Logger;

import java.util.ArrayList;

public abstract class ViewUtils {

    // parse a dimension given in dp, px or as a percentage of parentSize
    public static float parseDimension(Context context, int parentSize, String raw) {
        // A null raw throws inside the try and, like any parse error, yields 0.
        try {
            raw = raw.trim();
            if (raw.length() == 0)
                return 0.0f;
            if (raw.endsWith("dp")) {
                // "12dp" is scaled by the display density, giving 24 px at density 2.0, while
                // "12px" is returned as 12.
                float parsed = Float.parseFloat(raw.substring(0, raw.length() - 2));
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, parsed, context.getResources().getDisplayMetrics());
            }
            else if (raw.endsWith("px")) {
                return Float.parseFloat(raw.substring(0, raw.length() - 2));
            }
            else {
                // A bare number is a percentage of parentSize, so "50" with parentSize 300 gives
                // 150. A negative number is returned as is, so "-1" stays -1.
                float parsed = Float.parseFloat(raw);
                if (parsed < 0)
                    return parsed;
                return parentSize * parsed / 100.0f;
            }
        }
        catch (Exception e) {
            return 0.0f;
        }
    }

    // average color of one edge of the bitmap: 0 top row, 1 bottom row, 2 left column, otherwise right column
    public static int averageEdgeColor(Bitmap bitmap, int edge) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelWidth = 1;
        int pixelHeight = 1;
        // Each case turns width and height into the x,y origin of a strip one pixel thick. The top
        // row starts at (0,0), the bottom row at (0, height-1), the left column at (0,0) and the
        // right column at (width-1, 0).
        switch (edge) {
            case 0:
                pixelWidth = width;
                width = 0;
                height = 0;
                break;
            case 1:
                pixelWidth = width;
                height--;
                width = 0;
                break;
            case 2:
                pixelHeight = height;
                width = 0;
                height = 0;
                break;
            default:
                pixelHeight = height;
                width--;
                height = 0;
                break;
        }

        Bitmap sub = Bitmap.createBitmap(bitmap, width, height, pixelWidth, pixelHeight);
        // Scaling the strip down to one pixel with filtering blends its pixels into a single
        // colour. That colour is read before both temporary bitmaps are recycled.
        Bitmap onepixel = Bitmap.createScaledBitmap(sub, 1, 1, true);
        int color = onepixel.getPixel(0, 0);
        onepixel.recycle();
        sub.recycle();
        return color;
    }

    public static int[] parsePadding(Context context, int heightBase, int widthBase, String raw) {
        // Parts at indexes 1 and 3 are measured against widthBase, and parts at 0 and 2 against
        // heightBase. With heightBase 200 and widthBase 100, "10,50" gives {20, 50, 0, 0}. Missing
        // parts stay 0, and parts after the fourth are ignored.
        String[] parts = raw.split(",");
        int[] result = new int[]{ 0, 0, 0, 0 };
        int idx = 0;
        for (String part : parts) {
            if (idx == 1 || idx == 3)
                result[idx] = (int)parseDimension(context, widthBase, part);
            else
                result[idx] = (int)parseDimension(context, heightBase, part);
            idx++;
            if (idx >= 4)
                break;
        }
        return result;
    }

    public static long parseLongValue(String value) {
        if (value == null)
            return 0 ;

        value = value.trim();
        // A "0x" prefix is parsed as hex, so "0xFF000000" gives 4278190080; anything else is
        // parsed as decimal. Malformed text throws NumberFormatException.
        return value.length() == 0 ? 0 :
                (value.startsWith("0x") ? Long.parseLong(value.substring(2), 16) : Long.parseLong(value));
    }

    public static ScreenSize getDisplaySize(Context ctx) {
        try {
            WindowManager manager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            Point size = new Point();
            // If the window service or display cannot be read, the error is logged and a 0x0 size
            // is returned.
            display.getSize(size);
            return new ScreenSize(size.x, size.y);
        }
        catch (Exception e) {
            Logger.log("error #f004 : " + e.toString());
            return new ScreenSize(0, 0);
        }
    }

    public static ScreenSize getWindowSize(Context ctx) {
        WindowManager windowManager = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
        // From API 30 on, the result is the window bounds minus the system bar insets, whether or
        // not the bars are showing. Older versions report the default display's metrics.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
            // Gets all excluding insets
            final WindowInsets windowInsets = metrics.getWindowInsets();
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

            int insetsWidth = insets.right + insets.left;
            int insetsHeight = insets.top + insets.bottom;

            final android.graphics.Rect bounds = metrics.getBounds();

            return new ScreenSize(bounds.width() - insetsWidth, bounds.height() - insetsHeight);
        }else {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            return new ScreenSize(screenWidth, screenHeight);
        }
    }

    public static android.content.res.ColorStateList createPressedColorList(String on, String off) {
        // The int casts keep the low 32 bits, so "0xFF000000" becomes the matching ARGB int. The
        // pressed set comes first because ColorStateList uses the first set that matches, and the
        // empty set matches every state.
        long onColorValue = parseLongValue(off);
        long offColorValue = parseLongValue(on);
        return new ColorStateList(
            new int[][]{ new int[]{android.R.attr.state_pressed}, new int[]{} },
            new int[]{ (int) onColorValue, (int) offColorValue }
        );
    }

    public static boolean isViewVisible(View targetView, boolean visiblePercent) {
        // A view that is null, not VISIBLE, detached or in a hidden window counts as not visible
        // before any geometry is checked.
        if (targetView == null || targetView.getVisibility() != View.VISIBLE || targetView.getParent() == null || targetView.getWindowVisibility() != View.VISIBLE)
            return false;

        Rect visibleRect = new Rect();
        if (targetView.getGlobalVisibleRect(visibleRect)) {
            if (visiblePercent) {
                // With visiblePercent set, more than half the view's area must be on screen. A
                // 200x100 view showing 200x50 is exactly 0.5 and fails.
                long visibleArea = visibleRect.width() * visibleRect.height();
                long totalArea = targetView.getWidth() * targetView.getHeight();
                return ((double)visibleArea / (double)totalArea > 0.5);
            }
            else {
                return true;
            }
        }
        return false;
    }

    // find child views of a given type and return a list
    public static ArrayList findChildViews(ViewGroup target, Class type) {
        ArrayList<View> childrenList = new ArrayList<View>();
        for (int i = 0; i < target.getChildCount(); i++) {
            View child = target.getChildAt(i);
            // A matching child is added without searching inside it. A non-matching ViewGroup is
            // searched recursively, so results come in depth-first order.
            if (type.isInstance(child)) {
                childrenList.add(child);
            }
            else if (child instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) child;
                childrenList.addAll(findChildViews(group, type));
            }
        }

        return childrenList;
    }
}
