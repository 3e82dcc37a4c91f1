/*
 * Popup ad view shown inside a WindowOverlayView. attachTo places and shows it and may schedule an
 * AutoCloseTask; setState closes it. If hasVideoEnded is set and a video view exists, closing
 * first asks for confirmation. Otherwise setState clears animations, cancels the auto-close,
 * clears the overlay background, and then either animates out through HideAnimationTask or removes
 * the overlay and calls the CloseListener at once, firing close and exit tracking URLs. A back key
 * closes it with closeIndex only after a down and an up both reach this view.
 */
package com.tnkfactory.ad.pub;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.tnkfactory.ad.AdListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class PopupAdView extends BaseAdView {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Close reason passed to setState on a back press; copied from adData.delayCount. A negative
     * value means back presses are consumed but never close the popup.
     */
    public final int closeIndex;
    /**
     * Set by attachTo so that setState can remove the task from the handler before it runs.
     */
    public AutoCloseTask pendingClose = null;
    public boolean backPressed = false;

    public PopupAdView(Context context, int width, int height, AdData adData) {
        super(context, width, height, adData);
        this.closeIndex = adData.delayCount;
    }

    /**
     * Walks up the parent chain and returns the nearest WindowOverlayView ancestor, or null when
     * detached or when none exists.
     */
    public static WindowOverlayView findOverlay(ViewParent parent) {
        if (parent != null) {
            return parent instanceof WindowOverlayView ? (WindowOverlayView) parent : findOverlay(parent.getParent());
        }
        return null;
    }

    @Override
    public final void setState(int reason, boolean animated) {
        // The close is deferred to a dialog. The negative button runs CloseDialogListener with the
        // same reason and animated flag, and the positive button runs ConfirmDialogListener on the
        // video.
        if (this.hasVideoEnded) {
            View found = this.contentView.findViewByName(StringDecoder.decrypt("c77c179fed549e"));
            VideoView video = found instanceof VideoView ? (VideoView) found : null;
            if (video != null) {
                video.pinned = false;
                video.cancelHide();

                AlertDialog.Builder dialog = new AlertDialog.Builder(this.getContext());
                dialog.setTitle(Html.fromHtml(AdConfig.getInstance().dialogTitle));
                String multiline = AdConfig.getInstance().dialogMessage;
                dialog.setMessage(multiline);
                AlertDialog.Builder builder = dialog.setNegativeButton(
                    Html.fromHtml(AdConfig.getInstance().cancelLabel),
                    new CloseDialogListener(this, reason, animated)
                );
                AlertDialog.Builder confirm = builder.setPositiveButton(
                    Html.fromHtml(AdConfig.getInstance().confirmLabel),
                    new ConfirmDialogListener(video)
                );
                // Builder calls return the same builder, so this makes the created dialog
                // non-cancelable; only its two buttons dismiss it.
                confirm.setCancelable(false);
                dialog.create().show();
                return;
            }
        }

        AdLayout layout = this.contentView;
        Set names = layout.animations.keySet();
        Iterator it = names.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            View target = layout.findViewByName(name);
            if (target != null) {
                String anim = (String) layout.animations.get(name);
                target.clearAnimation();
            }
        }
        this.isShowing = false;

        // Removing the posted task stops the auto-close from running after this close.
        if (this.pendingClose != null) {
            this.handler.removeCallbacks(this.pendingClose);
            this.pendingClose = null;
        }
        WindowOverlayView backdrop = PopupAdView.findOverlay(this.getParent());
        if (backdrop != null) {
            backdrop.setBackgroundColor(0);

            // The popup animates out only when animated is true, an exit animation exists and the
            // reason is not CLOSE_EXIT. Otherwise the overlay is removed and the listener is
            // called synchronously.
            if (animated && exitAnimation != null && reason != AdListener.CLOSE_EXIT) {
                ArrayList videos = ViewUtils.findChildViews(this, VideoPlayerView.class);
                int count = videos.size();
                for (int i = 0; i < count; ++i) {
                    View child = (View) videos.get(i);
                    // Video players are set to GONE before the exit animation is posted.
                    child.setVisibility(View.GONE);
                }
                this.post(new HideAnimationTask(this, reason));
            } else {
                WindowOverlayView parentView = PopupAdView.findOverlay(this.getParent());
                if (parentView != null) {
                    parentView.removeFromWindow();
                }
                CloseListener callback = this.listener;
                if (callback != null) {
                    callback.onClosed(reason);
                }
            }

            // Tracking fires only when an overlay was found, and each list fires only if it is
            // non-empty.
            if (this.adData != null) {
                AdDetail detail = this.adData.detail;
                if (detail != null && !detail.closeUrls.isEmpty()) {
                    ImpressionTracker.getInstance().track(detail.closeUrls);
                }
                if (detail != null && !detail.exitUrls.isEmpty()) {
                    ImpressionTracker.getInstance().track(detail.exitUrls);
                }
            }
        }
    }

    @Override
    public final void onLoaded() {
        this.addOnLayoutChangeListener(new OrientationChangeListener(this));
    }

    /**
     * On tablets the popup sits in a centered wrapper of a fixed size. Otherwise it
     * fills the overlay.
     */
    public final void attachTo(WindowOverlayView overlay) {
        if (overlay.isTablet) {
            int[] size = overlay.getViewSizeSdk35();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size[0], size[1]);
            params.gravity = Gravity.CENTER;
            FrameLayout wrapper = new FrameLayout(overlay.getContext());
            wrapper.setLayoutParams(params);
            overlay.addView(wrapper);
            wrapper.addView(this);
        } else {
            overlay.addView(this);
        }

        this.show();
        // maxRetries is used as a delay in seconds. For example, 5 posts the auto-close 5000 ms
        // after show, and 0 or less schedules nothing.
        long timeout = this.adData.maxRetries;
        if (timeout > 0) {
            this.pendingClose = new AutoCloseTask(this);
            this.handler.postDelayed(this.pendingClose, timeout * 1000);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pads the view by the system window insets. If no insets exist yet, an
        // InsetsPaddingListener is added to handle later attach state changes.
        if (this.getRootWindowInsets() != null) {
            WindowInsets insets = this.getRootWindowInsets();
            if (insets == null) {
                return;
            }
            int top = insets.getSystemWindowInsetTop();
            int bottom = insets.getSystemWindowInsetBottom();
            this.setPadding(insets.getSystemWindowInsetLeft(), top, insets.getSystemWindowInsetRight(), bottom);
        } else {
            this.addOnAttachStateChangeListener(new InsetsPaddingListener());
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back down is only recorded here; the close happens on the matching up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.backPressed = true;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && this.backPressed) {
            this.backPressed = false;
            // The up is consumed even when closeIndex is negative, so back is swallowed without
            // closing.
            if (this.closeIndex >= 0) {
                this.setState(this.closeIndex, true);
            }
            return true;
        }
        return false;
    }
}
