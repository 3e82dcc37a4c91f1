/*
 * Builds and tears down a player's video surface stack. The stack is an AspectRatioFrameLayout
 * holding a texture-based or holder-based surface plus a black shutter, inserted into the
 * container. attachSurface must run before release or the posted runnables, because they read the
 * layout, shutter and surface it sets. release detaches the surface at once, then posts removal of
 * the whole layout to the handler.
 */
package player;

import android.view.Gravity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.concurrent.CountDownLatch;

import layout.ViewBinderHolder;

import app.player2.ResultHolder;

import app.player.PlayerState;

import app.surface.SurfaceHolderView;
import app.surface.SurfaceProvider;
import app.surface.TextureSurfaceView;

import app.tagged.TaggedHolder;

public final class PlayerSurface {
    public final Context context;
    public final ViewBinderHolder containerView;
    public final Handler handler;
    public final PlayerState eventListener;
    public AspectRatioFrameLayout aspectRatioLayout;
    public ResultHolder player;
    public CountDownLatch latch;
    public boolean surfaceReady;
    public int surfaceIndex = -1;
    public View shutterView;
    public View surfaceView;
    /**
     * The listener handed to each new surface in attachSurface; release clears it again.
     */
    public final TaggedHolder surfaceCallback = new TaggedHolder(this, 14);
    /**
     * When true, attachSurface leaves a new layout visible even if startHidden is set; release
     * resets it to false.
     */
    public boolean hidden = false;

    public PlayerSurface(Context context, ViewBinderHolder containerView, Handler handler, PlayerState eventListener) {
        this.context = context;
        this.containerView = containerView;
        this.handler = handler;
        this.eventListener = eventListener;
    }

    /**
     * Static, and writes the new views into ps. textureView picks the surface type, and
     * startHidden makes the new layout GONE.
     */
    public static void attachSurface(PlayerSurface ps, boolean textureView, boolean startHidden) {
        FrameLayout.LayoutParams layoutParams;

        ViewGroup containerView = ps.containerView;
        Context context = ps.context;
        int index = -1;

        // The same params object is shared by the layout, the surface and the shutter.
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        ps.aspectRatioLayout = new AspectRatioFrameLayout(context);
        ps.aspectRatioLayout.setLayoutParams(layoutParams);
        if (textureView) {
            TextureSurfaceView tv = new TextureSurfaceView(context, null, 0, 0);
            ps.surfaceView = tv;
            // Each surface view is its own listener: this one for texture events, the holder view
            // below for holder callbacks.
            tv.setSurfaceTextureListener(tv);
        } else {
            SurfaceHolderView ht = new SurfaceHolderView(context);
            ps.surfaceView = ht;
            ht.getHolder().addCallback(ht);
        }
        ((SurfaceProvider) ps.surfaceView).getView().setLayoutParams(layoutParams);
        ((SurfaceProvider) ps.surfaceView).setListener(ps.surfaceCallback);
        ps.shutterView = new View(context);
        // -16777216 is 0xFF000000, opaque black, so the shutter covers the surface until its
        // visibility changes.
        ps.shutterView.setBackgroundColor(-16777216);
        ps.shutterView.setLayoutParams(layoutParams);
        ps.aspectRatioLayout.addView(((SurfaceProvider) ps.surfaceView).getView());
        // The shutter is added after the surface, so FrameLayout draws it on top.
        ps.aspectRatioLayout.addView(ps.shutterView);

        // insert after the last aspect ratio layout already in the container
        for (int i = 0; i < containerView.getChildCount(); ++i) {
            if (containerView.getChildAt(i) instanceof AspectRatioFrameLayout) {
                index = i;
            }
        }
        if (startHidden && !ps.hidden) {
            ps.aspectRatioLayout.setVisibility(View.GONE);
        }
        containerView.addView(ps.aspectRatioLayout, index + 1);
    }

    public final void release() {
        this.hidden = false;
        if (this.surfaceView != null) {
            ((SurfaceProvider) this.surfaceView).setListener(null);
            ((SurfaceProvider) this.surfaceView).getSurface().release();
            this.aspectRatioLayout.removeView(((SurfaceProvider) this.surfaceView).getView());
            this.surfaceView = null;
        }
        // Removing the layout from the container is posted to the handler as kind 1 rather than
        // done on this thread.
        ResizeRunnable resizeRunnable = new ResizeRunnable(this, 1);
        this.handler.post(resizeRunnable);
    }
}
