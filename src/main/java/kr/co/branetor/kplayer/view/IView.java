/*
 * Declares, as an interface, public methods whose signatures match those of android.view.View.
 * They cover focus, drawing and its cache, invalidation, key, touch and trackball dispatch,
 * measure and layout, scrolling, posting to the UI thread, tags, listeners and state flags. A View
 * subclass that names this interface inherits a body for each method from View, so callers can
 * hold such a view through IView alone. Callers still follow View's rules for these calls, such as
 * measure before layout and the UI thread for calls that change the view.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.ArrayList;

public interface IView {
    /**
     * Appends to the caller's list instead of clearing it, so one list can gather focusables from
     * several views; direction takes one of View's FOCUS_ constants and focusableMode one of its
     * FOCUSABLES_ constants.
     */
    public abstract void addFocusables(ArrayList<View> views, int direction);

    public abstract void addFocusables(ArrayList<View> views, int direction, int focusableMode);

    public abstract void addTouchables(ArrayList<View> views);

    public abstract void bringToFront();

    /**
     * Renders the view into an off-screen bitmap that getDrawingCache returns until
     * destroyDrawingCache frees it; with autoScale true the bitmap is scaled to the display
     * density.
     */
    public abstract void buildDrawingCache();

    public abstract void buildDrawingCache(boolean autoScale);

    public abstract void cancelLongPress();

    public abstract boolean checkInputConnectionProxy(View view);

    public abstract void clearAnimation();

    public abstract void clearFocus();

    public abstract void computeScroll();

    public abstract void createContextMenu(ContextMenu menu);

    public abstract void destroyDrawingCache();

    /**
     * Returns true when some view consumed the key; dispatchKeyEventPreIme runs before the input
     * method sees the key, and onKeyPreIme is the per-view hook for that stage.
     */
    public abstract boolean dispatchKeyEvent(KeyEvent event);

    public abstract boolean dispatchKeyEventPreIme(KeyEvent event);

    public abstract boolean dispatchKeyShortcutEvent(KeyEvent event);

    public abstract boolean dispatchPopulateAccessibilityEvent(
            AccessibilityEvent event);

    /**
     * Returning true consumes the event, and that is how a view keeps receiving the later events
     * of the same gesture.
     */
    public abstract boolean dispatchTouchEvent(MotionEvent event);

    public abstract boolean dispatchTrackballEvent(MotionEvent event);

    public abstract boolean dispatchUnhandledMove(View focused, int direction);

    public abstract void dispatchWindowFocusChanged(boolean hasFocus);

    public abstract void dispatchWindowVisibilityChanged(int visibility);

    public abstract void draw(Canvas canvas);

    /**
     * Returns the focused view inside this view's subtree, which may be this view itself, or null
     * when none has focus.
     */
    public abstract View findFocus();

    public abstract View focusSearch(int direction);

    public abstract void forceLayout();

    public abstract Animation getAnimation();

    public abstract IBinder getApplicationWindowToken();

    public abstract Drawable getBackground();

    public abstract int getBaseline();

    public abstract int getBottom();

    public abstract CharSequence getContentDescription();

    public abstract Context getContext();

    public abstract int[] getDrawableState();

    /**
     * Returns null when willNotCacheDrawing is set; otherwise it rebuilds the bitmap only if
     * caching is enabled, and else returns whatever buildDrawingCache last produced, which may be
     * null.
     */
    public abstract Bitmap getDrawingCache();

    public abstract Bitmap getDrawingCache(boolean autoScale);

    public abstract int getDrawingCacheBackgroundColor();

    public abstract int getDrawingCacheQuality();

    /**
     * Fills outRect with the visible area in the view's own scrolled coordinates, for example
     * scrollX 10 and width 100 give left 10 and right 110.
     */
    public abstract void getDrawingRect(Rect outRect);

    public abstract long getDrawingTime();

    public abstract ArrayList<View> getFocusables(int direction);

    public abstract void getFocusedRect(Rect r);

    /**
     * Returns false when no part of the view is visible; otherwise r receives the visible part in
     * root coordinates and, if non-null, globalOffset receives the offset used.
     */
    public abstract boolean getGlobalVisibleRect(Rect r);

    public abstract boolean getGlobalVisibleRect(Rect r, Point globalOffset);

    public abstract Handler getHandler();

    /**
     * getHeight is bottom minus top after layout, while getMeasuredHeight is the result of the
     * last measure pass, and the two can differ.
     */
    public abstract int getHeight();

    public abstract void getHitRect(Rect outRect);

    public abstract int getHorizontalFadingEdgeLength();

    public abstract int getId();

    public abstract boolean getKeepScreenOn();

    public abstract KeyEvent.DispatcherState getKeyDispatcherState();

    public abstract ViewGroup.LayoutParams getLayoutParams();

    public abstract int getLeft();

    public abstract boolean getLocalVisibleRect(Rect r);

    /**
     * The array needs at least two elements: x is written to index 0 and y to index 1.
     */
    public abstract void getLocationInWindow(int[] location);

    public abstract void getLocationOnScreen(int[] location);

    public abstract int getMeasuredHeight();

    public abstract int getMeasuredWidth();

    public abstract int getNextFocusDownId();

    public abstract int getNextFocusLeftId();

    public abstract int getNextFocusRightId();

    public abstract int getNextFocusUpId();

    public abstract View.OnFocusChangeListener getOnFocusChangeListener();

    public abstract int getPaddingBottom();

    public abstract int getPaddingLeft();

    public abstract int getPaddingRight();

    public abstract int getPaddingTop();

    public abstract ViewParent getParent();

    public abstract Resources getResources();

    public abstract int getRight();

    public abstract View getRootView();

    public abstract int getScrollBarStyle();

    public abstract int getScrollX();

    public abstract int getScrollY();

    public abstract int getSolidColor();

    public abstract Object getTag();

    public abstract Object getTag(int key);

    public abstract int getTop();

    public abstract TouchDelegate getTouchDelegate();

    public abstract ArrayList<View> getTouchables();

    public abstract int getVerticalFadingEdgeLength();

    public abstract int getVerticalScrollbarWidth();

    public abstract ViewTreeObserver getViewTreeObserver();

    /**
     * Values are View.VISIBLE, INVISIBLE and GONE; GONE also removes the view's space from layout,
     * INVISIBLE keeps it.
     */
    public abstract int getVisibility();

    public abstract int getWidth();

    public abstract IBinder getWindowToken();

    public abstract int getWindowVisibility();

    public abstract void getWindowVisibleDisplayFrame(Rect outRect);

    public abstract boolean hasFocus();

    public abstract boolean hasFocusable();

    public abstract boolean hasWindowFocus();

    /**
     * The invalidate overloads must run on the UI thread, while the postInvalidate overloads may
     * be called from any thread and queue the redraw; a rectangle limits the area to redraw.
     */
    public abstract void invalidate();

    public abstract void invalidate(int left, int top, int right, int bottom);

    public abstract void invalidate(Rect dirty);

    public abstract void invalidateDrawable(Drawable who);

    public abstract boolean isClickable();

    public abstract boolean isDrawingCacheEnabled();

    public abstract boolean isDuplicateParentStateEnabled();

    public abstract boolean isEnabled();

    public abstract boolean isFocusable();

    public abstract boolean isFocusableInTouchMode();

    public abstract boolean isFocused();

    public abstract boolean isHapticFeedbackEnabled();

    public abstract boolean isHorizontalFadingEdgeEnabled();

    public abstract boolean isHorizontalScrollBarEnabled();

    public abstract boolean isInEditMode();

    public abstract boolean isInTouchMode();

    public abstract boolean isLayoutRequested();

    public abstract boolean isLongClickable();

    public abstract boolean isOpaque();

    public abstract boolean isPressed();

    public abstract boolean isSaveEnabled();

    public abstract boolean isScrollbarFadingEnabled();

    public abstract boolean isSelected();

    /**
     * True only when this view and every ancestor up to the window are VISIBLE, so a visible child
     * of a GONE parent reports false.
     */
    public abstract boolean isShown();

    public abstract boolean isSoundEffectsEnabled();

    public abstract boolean isVerticalFadingEdgeEnabled();

    public abstract boolean isVerticalScrollBarEnabled();

    /**
     * Edges are relative to the parent and come after measure, whose specs are packed with
     * View.MeasureSpec; layout(0, 0, 400, 225) gives getWidth 400 and getHeight 225.
     */
    public abstract void layout(int l, int t, int r, int b);

    public abstract void measure(int widthMeasureSpec, int heightMeasureSpec);

    /**
     * Moves both edges by offset pixels without a layout pass: offset -5 turns left 10 and right
     * 110 into 5 and 105.
     */
    public abstract void offsetLeftAndRight(int offset);

    public abstract void offsetTopAndBottom(int offset);

    public abstract boolean onCheckIsTextEditor();

    public abstract InputConnection onCreateInputConnection(
            EditorInfo outAttrs);

    public abstract void onFinishTemporaryDetach();

    /**
     * Each onKey hook returns true to consume the key; onKeyMultiple receives the number of
     * repeated events in repeatCount.
     */
    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract boolean onKeyLongPress(int keyCode, KeyEvent event);

    public abstract boolean onKeyMultiple(int keyCode, int repeatCount,
                                          KeyEvent event);

    public abstract boolean onKeyPreIme(int keyCode, KeyEvent event);

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public abstract boolean onKeyUp(int keyCode, KeyEvent event);

    public abstract void onStartTemporaryDetach();

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract boolean onTrackballEvent(MotionEvent event);

    public abstract void onWindowFocusChanged(boolean hasWindowFocus);

    /**
     * Calls the click listener if one is set and returns true only in that case.
     */
    public abstract boolean performClick();

    public abstract boolean performHapticFeedback(int feedbackConstant);

    public abstract boolean performHapticFeedback(int feedbackConstant,
                                                  int flags);

    public abstract boolean performLongClick();

    public abstract void playSoundEffect(int soundConstant);

    /**
     * Queues the Runnable on the UI thread's message queue and returns false when it could not be
     * queued; removeCallbacks drops pending copies of the same Runnable.
     */
    public abstract boolean post(Runnable action);

    public abstract boolean postDelayed(Runnable action, long delayMillis);

    public abstract void postInvalidate();

    public abstract void postInvalidate(int left, int top, int right, int bottom);

    public abstract void postInvalidateDelayed(long delayMilliseconds);

    public abstract void postInvalidateDelayed(long delayMilliseconds,
                                               int left, int top, int right, int bottom);

    public abstract void refreshDrawableState();

    public abstract boolean removeCallbacks(Runnable action);

    public abstract boolean requestFocus();

    public abstract boolean requestFocus(int direction);

    public abstract boolean requestFocus(int direction,
                                         Rect previouslyFocusedRect);

    public abstract boolean requestFocusFromTouch();

    public abstract void requestLayout();

    public abstract boolean requestRectangleOnScreen(Rect rectangle);

    /**
     * The rectangle is in this view's coordinates; immediate true asks parents to scroll at once
     * without animation.
     */
    public abstract boolean requestRectangleOnScreen(Rect rectangle,
                                                     boolean immediate);

    /**
     * State is keyed by view id, so views with no id are skipped and two views sharing an id
     * overwrite each other's entry.
     */
    public abstract void restoreHierarchyState(
            SparseArray<Parcelable> container);

    public abstract void saveHierarchyState(SparseArray<Parcelable> container);

    /**
     * when uses the SystemClock.uptimeMillis time base, not wall-clock time.
     */
    public abstract void scheduleDrawable(Drawable who, Runnable what,
                                          long when);

    /**
     * scrollBy adds to the current offset and scrollTo sets it outright: scrollX 10 followed by
     * scrollBy(5, 0) gives 15.
     */
    public abstract void scrollBy(int x, int y);

    public abstract void scrollTo(int x, int y);

    public abstract void sendAccessibilityEvent(int eventType);

    public abstract void sendAccessibilityEventUnchecked(
            AccessibilityEvent event);

    public abstract void setAnimation(Animation animation);

    public abstract void setBackgroundColor(int color);

    public abstract void setBackgroundDrawable(Drawable background);

    public abstract void setBackgroundResource(int resid);

    public abstract void setClickable(boolean clickable);

    public abstract void setContentDescription(CharSequence contentDescription);

    public abstract void setDrawingCacheBackgroundColor(int color);

    public abstract void setDrawingCacheEnabled(boolean enabled);

    public abstract void setDrawingCacheQuality(int quality);

    public abstract void setDuplicateParentStateEnabled(boolean enabled);

    public abstract void setEnabled(boolean enabled);

    public abstract void setFadingEdgeLength(int length);

    public abstract void setFocusable(boolean focusable);

    public abstract void setFocusableInTouchMode(boolean focusableInTouchMode);

    public abstract void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled);

    public abstract void setHorizontalFadingEdgeEnabled(
            boolean horizontalFadingEdgeEnabled);

    public abstract void setHorizontalScrollBarEnabled(
            boolean horizontalScrollBarEnabled);

    public abstract void setId(int id);

    public abstract void setKeepScreenOn(boolean keepScreenOn);

    public abstract void setLayoutParams(ViewGroup.LayoutParams params);

    public abstract void setLongClickable(boolean longClickable);

    public abstract void setMinimumHeight(int minHeight);

    public abstract void setMinimumWidth(int minWidth);

    public abstract void setNextFocusDownId(int nextFocusDownId);

    public abstract void setNextFocusLeftId(int nextFocusLeftId);

    public abstract void setNextFocusRightId(int nextFocusRightId);

    public abstract void setNextFocusUpId(int nextFocusUpId);

    public abstract void setOnClickListener(View.OnClickListener l);

    public abstract void setOnCreateContextMenuListener(
            View.OnCreateContextMenuListener l);

    public abstract void setOnFocusChangeListener(View.OnFocusChangeListener l);

    public abstract void setOnKeyListener(View.OnKeyListener l);

    public abstract void setOnLongClickListener(View.OnLongClickListener l);

    public abstract void setOnTouchListener(View.OnTouchListener l);

    /**
     * Values are in pixels and replace all four paddings, so an unchanged side must be passed
     * again with its current value.
     */
    public abstract void setPadding(int left, int top, int right, int bottom);

    public abstract void setPressed(boolean pressed);

    public abstract void setSaveEnabled(boolean enabled);

    public abstract void setScrollBarStyle(int style);

    public abstract void setScrollContainer(boolean isScrollContainer);

    public abstract void setScrollbarFadingEnabled(boolean fadeScrollbars);

    public abstract void setSelected(boolean selected);

    public abstract void setSoundEffectsEnabled(boolean soundEffectsEnabled);

    /**
     * View throws IllegalArgumentException unless key is an id from the application's resources,
     * which keeps keys from different code apart.
     */
    public abstract void setTag(int key, Object tag);

    public abstract void setTag(Object tag);

    public abstract void setTouchDelegate(TouchDelegate delegate);

    public abstract void setVerticalFadingEdgeEnabled(
            boolean verticalFadingEdgeEnabled);

    public abstract void setVerticalScrollBarEnabled(
            boolean verticalScrollBarEnabled);

    public abstract void setVisibility(int visibility);

    public abstract void setWillNotCacheDrawing(boolean willNotCacheDrawing);

    /**
     * True lets the framework skip this view's own drawing step; it suits views that draw nothing
     * themselves.
     */
    public abstract void setWillNotDraw(boolean willNotDraw);

    public abstract boolean showContextMenu();

    public abstract void startAnimation(Animation animation);

    public abstract void unscheduleDrawable(Drawable who);

    public abstract void unscheduleDrawable(Drawable who, Runnable what);

    public abstract boolean willNotCacheDrawing();

    public abstract boolean willNotDraw();
}
