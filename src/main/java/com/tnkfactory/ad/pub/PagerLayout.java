/*
 * A paging container that puts a LinearLayout of pages inside a horizontal or vertical scroll view
 * and snaps to whole pages. handleTouch records where a drag starts and ends and, on release,
 * picks a page. scrollToPage clamps that page, starts a Scroller animation toward it and posts
 * scrollTask. Page positions assume each page is pageSize long with pageMargin between pages. With
 * a positive autoScrollDelay, attaching to a window posts an auto-advance runnable, which a touch
 * down or detaching removes.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

public final class PagerLayout extends RelativeLayout {
    /**
     * HORIZONTAL or VERTICAL; it decides which of horizontalScroll and verticalScroll the
     * constructor creates (the other stays null) and which coordinate is read.
     */
    public int orientation = LinearLayout.HORIZONTAL;
    public final LinearLayout content;
    public final Scroller scroller;
    public final Runnable scrollTask;
    public PageClip pageClipper = null;
    public HorizontalScrollView horizontalScroll = null;
    public ScrollView verticalScroll = null;

    public PageIndicatorView pageIndicator = null;
    /**
     * -1 means no drag is being tracked.
     */
    public float touchStart = -1;
    public float touchCurrent = -1;

    public int currentPage = 0;

    /**
     * pageSize plus pageMargin is the stride between page starts: with the defaults, page n starts
     * at n * 850 px.
     */
    public int pageMargin = 50;
    public int pageSize = 800;
    /**
     * pageExtent damps the snap duration in scrollToPage; setPageMargin overwrites it from the
     * layout params.
     */
    public int pageExtent = 1100;

    /**
     * 0 or less turns auto-advance off.
     */
    public long autoScrollDelay = 0;
    public long autoScrollDuration = 2000;
    public PageAdvanceRunnable autoScrollTask = null;

    /**
     * Reads the scroll view that matches orientation; the other one is null.
     */
    private int getCurrentScrollPosition() {
        return orientation == LinearLayout.VERTICAL ? verticalScroll.getScrollY() : horizontalScroll.getScrollX();
    }

    public final void scrollToPage(int page) {
        int totalPages = getPageCount();
        if (totalPages == 0) return;

        // Out-of-range pages are clamped; for example, page 7 of 5 becomes 4.
        if (page < 0) {
            page = 0;
        } else if (page >= totalPages) {
            page = totalPages - 1;
        }

        int startPosition = getCurrentScrollPosition();
        int targetPosition = page * (pageSize + pageMargin);
        int distance = targetPosition - startPosition;

        // Duration grows with distance but stays under 1000 ms. With pageExtent 1100, an 850 px
        // jump gives 850/1950 = 0.436, so 435 ms, and a zero-length jump gives 0.
        float ratio = Math.abs(distance) / (float)(pageExtent + Math.abs(distance));
        int scrollDuration = (int)(ratio * 1000.0f);

        if (orientation == LinearLayout.VERTICAL) {
            scroller.startScroll(0, getCurrentScrollPosition(), 0, distance, scrollDuration);
        } else {
            scroller.startScroll(getCurrentScrollPosition(), 0, distance, 0, scrollDuration);
        }

        post(scrollTask);
    }

    // Tracks a drag and snaps to the nearest page when the finger is lifted.
    public final boolean handleTouch(MotionEvent event) {
        int action = event.getAction();
        // true for vertical pagers, so the Y coordinate is tracked instead of X.
        boolean touchInside = orientation == LinearLayout.VERTICAL;
        Runnable task = scrollTask;
        Scroller scroller2 = scroller;
        switch(action) {
            // ACTION_CANCEL stops a running snap and forgets the drag without choosing a page.
            case 3:
                if(!scroller2.isFinished()) {
                    scroller2.abortAnimation();
                    removeCallbacks(task);
                }

                touchStart = -1;
                touchCurrent = -1;
                break;
            // ACTION_DOWN cancels auto-advance and any snap in progress, then records where the
            // drag begins.
            case 0:
                PageAdvanceRunnable timer = autoScrollTask;
                if(timer != null) {
                    // 아이템을 터치하면 자동 롤링을 취소한다.
                    removeCallbacks(timer);
                }

                if(!scroller2.isFinished()) {
                    scroller2.abortAnimation();
                    removeCallbacks(task);
                }

                touchStart = -1;
                touchCurrent = -1;

                float touch = touchInside ? event.getY() : event.getX();
                touchStart = touch;
                touchCurrent = touch;

                break;
            case 1:
                // A positive value means the finger moved toward lower coordinates. A forward drag
                // to scroll 300 gives (300+800)/850 = 1.29, truncated to page 1. A backward drag
                // to 600 gives (600-800)/850+1 = 0.76, so page 0.
                float position = touchStart - touchCurrent;
                float offset = getCurrentScrollPosition();
                if(position > 0){
                    offset = (offset + pageSize) / (pageSize + pageMargin);
                } else {
                    offset = ((offset - pageSize) / (pageSize + pageMargin)) + 1;
                }
                int currentPage2 = (int)offset;
                currentPage = currentPage2;
                scrollToPage(currentPage2);

                PageIndicatorView indicator = pageIndicator;
                if(indicator != null) {
                    // The indicator is updated directly, so it follows touch snaps.
                    indicator.selectedIndex = currentPage2;
                    indicator.invalidate();
                }

                // Only ACTION_UP returns true from this method.
                return true;
            case 2:
                // ACTION_MOVE only records the latest coordinate, which ACTION_UP compares with
                // touchStart.
                touchCurrent = touchInside ? event.getY() : event.getX();
                break;
            default:
        }

        return false;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return content == null ? 0 : content.getChildCount();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh runnable is created on each attach, and only when a positive delay was set
        // before attaching.
        if(autoScrollDelay > 0) {
            PageAdvanceRunnable runnable = new PageAdvanceRunnable(this);
            autoScrollTask = runnable;
            postDelayed(runnable, autoScrollDelay);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending auto-advance is removed so it does not run while the view is detached.
        PageAdvanceRunnable timer = autoScrollTask;
        if(timer != null) {
            removeCallbacks(timer);
        }
    }

    public void setPageClipRound(int radius) {
        pageClipper = new PageClip(radius);
    }

    public void setPageIndicator(PageIndicatorView indicator) {
        // Any earlier indicator view is removed first. The new one is sized to the page count at
        // this moment, so pages should be added before calling this.
        PageIndicatorView before = pageIndicator;
        if (before != null) {
            removeView(before);
        }

        pageIndicator = indicator;

        if (indicator != null) {
            indicator.setCount(getPageCount());
            addView(pageIndicator);
        }
    }

    /**
     * Layout params must already be set, because pageExtent is taken from their height for
     * vertical pagers or their width for horizontal ones.
     */
    public void setPageMargin(int margin) {
        pageMargin = margin;
        if (orientation == LinearLayout.VERTICAL) {
            ViewGroup.LayoutParams params = getLayoutParams();
            pageExtent = params.height;
        } else {
            ViewGroup.LayoutParams params = getLayoutParams();
            pageExtent = params.width;
        }
    }

    /**
     * scroll 1 builds a vertical pager and any other value a horizontal one. align 1 and 2 choose
     * the cross-axis placement of the page strip, and any other value centers it.
     */
    public PagerLayout(Context context, int scroll, int align) {
        super(context);

        if (scroll == 1) {
            orientation = LinearLayout.VERTICAL;

            RelativeLayout.LayoutParams layout =
                    new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            verticalScroll = new ScrollView(context);
            verticalScroll.setLayoutParams(layout);
            verticalScroll.setVerticalScrollBarEnabled(false);
            verticalScroll.setHorizontalScrollBarEnabled(false);

            FrameLayout.LayoutParams scrollLayout =
                    new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            switch (align) {
                case 1:
                    scrollLayout.gravity = Gravity.TOP | Gravity.LEFT;
                    break;
                case 2:
                    scrollLayout.gravity = Gravity.TOP | Gravity.RIGHT;
                    break;
                default:
                    scrollLayout.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            }

            content = new LinearLayout(context);
            content.setLayoutParams(scrollLayout);
            content.setOrientation(LinearLayout.VERTICAL);
            verticalScroll.addView(content);

            addView(verticalScroll);

            // A DecelerateInterpolator with factor 2 makes each snap slow down sharply as it nears
            // the target page.
            Scroller scroller2 = new Scroller(verticalScroll.getContext(), new DecelerateInterpolator(2.0f));
            scroller = scroller2;
            scrollTask = new ScrollRunnable(this);
            verticalScroll.setOnTouchListener(new VideoTouchListener(this));
        } else {
            orientation = LinearLayout.HORIZONTAL;

            RelativeLayout.LayoutParams layout =
                    new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            horizontalScroll = new HorizontalScrollView(context);
            horizontalScroll.setLayoutParams(layout);
            horizontalScroll.setVerticalScrollBarEnabled(false);
            horizontalScroll.setHorizontalScrollBarEnabled(false);

            FrameLayout.LayoutParams scrollLayout =
                    new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            switch (align) {
                case 1:
                    scrollLayout.gravity = Gravity.TOP | Gravity.LEFT;
                    break;
                case 2:
                    scrollLayout.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    break;
                default:
                    scrollLayout.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            }

            content = new LinearLayout(context);
            content.setLayoutParams(scrollLayout);
            content.setOrientation(LinearLayout.HORIZONTAL);
            horizontalScroll.addView(content);

            addView(horizontalScroll);

            Scroller scroller3 = new Scroller(horizontalScroll.getContext(), new DecelerateInterpolator(2.0f));
            scroller = scroller3;
            scrollTask = new ScrollAnimationRunnable(this);
            horizontalScroll.setOnTouchListener(new OwnerTouchListener(this));
        }
    }
}
