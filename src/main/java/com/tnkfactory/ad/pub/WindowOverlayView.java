/*
 * A FrameLayout that is added directly to the activity's WindowManager as a full-window
 * application window. showOverlay copies the activity window's attributes, sets the background,
 * flags and format, and adds the view; removeFromWindow takes it out again. getViewSize and
 * getViewSizeSdk35 compute the usable area. On tablets both fit that area into a box with a 1.9
 * side ratio, and the SDK35 variant also subtracts system bar insets on API 30 and later.
 */
package com.tnkfactory.ad.pub;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tnkfactory.ad.Logger;

public final class WindowOverlayView extends FrameLayout {
    public final boolean isTablet;
    /**
     * Set only by showOverlay in non-fullscreen mode; fullscreen overlays keep 0, so no height is
     * taken off in getViewSize.
     */
    public int statusBarHeight = 0;

    public WindowOverlayView(Context context) {
        super(context);
        isTablet = AdUtils.isTablet(context);
    }

    public final void removeFromWindow() {
        try {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if(wm != null) {
                wm.removeView(this);
            }
        } catch(Exception e) {
            // Removal errors, such as the view not being attached, are logged instead of thrown.
            Logger.log("error #2014 : " + e.toString());
        }
    }

    public final boolean showOverlay(int bgColor, boolean fullscreen) {
        boolean res = false;
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );

        setOnClickListener(new DismissClickListener());
        
        // Only an activity that is not finishing has a window to attach to; otherwise this returns
        // false and nothing is added.
        if(!(getContext() instanceof Activity) || ((Activity)getContext()).isFinishing()) {
            return false;
        }

        WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        // Copying the activity window's attributes first keeps its settings, except for the type,
        // flags and format assigned below.
        mParams.copyFrom(((Activity)getContext()).getWindow().getAttributes());
        
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        
        setBackgroundColor(bgColor);
        
        if (fullscreen) {
        	// flags is assigned rather than OR-ed, so in both branches the flags copied from the
        	// activity are replaced.
        	mParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
    				        WindowManager.LayoutParams.FLAG_FULLSCREEN |
    				        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        	
        } else {
        	Resources localResources = getContext().getResources();
    		// Looks up the platform status_bar_height dimension. An id of 0 means it was not
    		// found, and statusBarHeight keeps its previous value.
    		int i = localResources.getIdentifier("status_bar_height", "dimen", "android");
    		if (i > 0)
    		{
    			statusBarHeight = localResources.getDimensionPixelSize(i);
    		}
    		mParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }
        
        // TRANSLUCENT lets a background color with alpha show the activity underneath.
        mParams.format = PixelFormat.TRANSLUCENT;
        if (wm != null) {
            try {
                // addView can throw, for example for a window token that is no longer valid; the
                // exception is printed and false is returned.
                wm.addView(this, mParams);

                res = true;
            } catch (Exception e) {
            	
            	e.printStackTrace();
            	
                res = false;
            }
        } else {
        	res = false;
        }
        
        return res;
    }

    // On tablets the size is fitted to a box with a 1 : 1.9 side ratio.
    public int[] getViewSize() {
        int width = 0, height = 0;
        if(isTablet) {
            // ratio 0.53
            int centerWidth = getWidth();
            int centerHeight = getHeight() - statusBarHeight;
            // In portrait the width is capped at half the height: 1200x1900 gives width min(950,
            // 1200) = 950 and height 1805.
            if(centerWidth < centerHeight) {
                width = Math.min(centerHeight / 2, centerWidth);
                height = (int)(width * 1.9);
            } else {
                // In landscape the roles swap: 2000x1100 gives height min(1000, 1100) = 1000 and
                // width 1900.
                height = Math.min(centerWidth / 2, centerHeight);
                width = (int)(height * 1.9);
            }
        }
        else {
            width = getWidth();
            height = getHeight() - statusBarHeight;
        }

        return new int[]{width, height};
    }
    
    /**
     * Below API 30 this gives the same result as getViewSize. From API 30 on, the window's system
     * bar insets, counted even while the bars are hidden, replace statusBarHeight: left and right
     * come off the width and top plus bottom off the height.
     */
    public int[] getViewSizeSdk35() {
        int insetLeft = 0;
        int insetRight = 0;
        int statusBarHeight = this.statusBarHeight;
        int width = 0, height = 0;
        
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if(Build.VERSION.SDK_INT >= 30) {
            WindowInsets rootInsets = wm.getCurrentWindowMetrics().getWindowInsets();
            Insets navigationBarInset = rootInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()); 
            insetLeft = navigationBarInset.left;
            insetRight = navigationBarInset.right;
            statusBarHeight = navigationBarInset.bottom + navigationBarInset.top;
        }
        // For example, a 1080x2400 view with 48 px top and 126 px bottom insets yields 1080x2226
        // before any tablet fitting.
        int windewWidth = getWidth() - insetLeft - insetRight;
        int windewHeight = getHeight() - statusBarHeight;
        if(isTablet) {
            // ratio 0.53
            int centerWidth = windewWidth;
            int centerHeight = windewHeight;
            if(centerWidth < centerHeight) {
                width = Math.min(centerHeight / 2, centerWidth);
                height = (int)(width * 1.9);
            } else {
                height = Math.min(centerWidth / 2, centerHeight);
                width = (int)(height * 1.9);
            }
        }
        else {
            width = windewWidth;
            height = windewHeight;
        }

        return new int[]{width, height};  
    }
}
