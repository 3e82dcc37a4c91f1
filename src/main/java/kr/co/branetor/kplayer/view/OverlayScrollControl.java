/*
 * Vertical touch scroll control that shows a floating overlay with an icon and the current
 * progress value while the user drags. The overlay view is built once in the constructor from
 * styled attributes and handed, with the WindowManager, to an Overlay. setProgress refreshes the
 * text and shows the overlay whenever the control is on screen. The end or cancel of a touch
 * gesture hides it.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.branetor.kplayer.R;

public class OverlayScrollControl extends VerticalTouchScrollControlView {

    TextView mText;
    int mTextRes;
    Drawable mIcon;
    ViewGroup mOverlayView;
    Overlay mOverlay;
    int mCenterId;
    Drawable mOverlayBackground;

    public OverlayScrollControl(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.overlayScrollControlStyle);
    }

    public OverlayScrollControl(Context context) {
        this(context, null);
    }

    public OverlayScrollControl(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet);
        // Styleable index 0 is the text layout, 1 the icon, 2 the id of a view to center over and
        // 3 the overlay background; missing resource ids default to -1.
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.OverlayScrollControl, defStyle, 0);
        mIcon = a.getDrawable(1);
        mTextRes = a.getResourceId(0, -1);
        mOverlayBackground = a.getDrawable(3);
        mCenterId = a.getResourceId(2, -1);

        if (mOverlay == null) {
            ImageView iv = new ImageView(getContext());
            iv.setImageDrawable(mIcon);
            mOverlayView = new LinearLayout(getContext());
            mOverlayView.addView(iv);
            mOverlayView.setBackgroundDrawable(mOverlayBackground);
            // Inflated with no parent and cast, so mTextRes must name a layout whose root is a
            // TextView.
            mText = (TextView) inflate(getContext(), mTextRes, null);
            mOverlayView.addView(mText);
            mOverlay = new Overlay((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE), mOverlayView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        a.recycle();
    }

    @Override
    void setProgress(int progress, boolean notify) {
        super.setProgress(progress, notify);
        // Shows the value read back from getProgress after the superclass update, so 42 becomes
        // the text "42".
        mText.setText(getProgress() + "");
        if (isShown()) {
            showOverlay();
        }

    }

    private void showOverlay() {
        // A positive center id places the overlay over that view, found from the root view; the -1
        // default uses show().
        if (mCenterId > 0) {
            View rootView = getRootView();
            View bottomView = rootView.findViewById(mCenterId);
            mOverlay.showOverTheView(bottomView);
        } else {
            mOverlay.show();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        // Only the gesture's end or cancel hides the overlay; downs and moves leave it as
        // setProgress set it.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mOverlay.hide();
        }
        return handled;
    }
}
