package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The programme guide grid: a row of time slots on top, the channels down the left, and each
 * channel's programmes in its row, placed where the adapter says (programmes start after the
 * channel column). It scrolls both ways by dragging or by {@link #smoothScrollTo}, and tells its
 * {@link OnScrollListener} of every move.
 */
public class ElectronicProgramGuideView extends FrameLayout {
	private EPGAdapter adapter;
	private OnScrollListener scrollListener;
	private final LinearLayout content;
	private final GestureDetector gestures;
	private boolean dragging;

	public ElectronicProgramGuideView(Context context) {
		this(context, null);
	}

	public ElectronicProgramGuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				dragging = true;
				scrollTo(getScrollX() + (int) dx, getScrollY() + (int) dy);
				return true;
			}
		});
	}

	public EPGAdapter getAdapter() {
		return adapter;
	}

	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	/** Builds the grid from the adapter. */
	public void setAdapter(EPGAdapter adapter) {
		this.adapter = adapter;
		content.removeAllViews();
		if (adapter == null) {
			return;
		}
		RelativeLayout times = new RelativeLayout(getContext());
		for (int i = 0; i < adapter.getTimeCount(); i++) {
			times.addView(adapter.getTimeView(i), adapter.getTimeViewParams(i));
		}
		content.addView(times);

		RelativeLayout rows = new RelativeLayout(getContext());
		for (int ch = 0; ch < adapter.getChannelCount(); ch++) {
			RelativeLayout.LayoutParams row = adapter.getChannelViewParams(ch);
			rows.addView(adapter.getChannelView(ch), row);
			for (int p = 0; p < adapter.getProgramCount(ch); p++) {
				View program = adapter.getProgramView(ch, p);
				if (program == null) {
					continue;
				}
				RelativeLayout.LayoutParams params = adapter.getProgramViewParams(ch, p);
				params.leftMargin += row.width;
				params.topMargin += row.topMargin;
				rows.addView(program, params);
			}
		}
		content.addView(rows);
		scrollTo(0, 0);
	}

	/** Scrolls to the given offsets, kept within the grid. */
	public void smoothScrollTo(int x, int y) {
		scrollTo(x, y);
	}

	@Override
	public void scrollTo(int x, int y) {
		int maxX = Math.max(0, content.getWidth() - getWidth());
		int maxY = Math.max(0, content.getHeight() - getHeight());
		super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// the grid is as large as its content, not clipped to this view
		content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			dragging = false;
		}
		gestures.onTouchEvent(ev);
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// the down event already reached the detector in onInterceptTouchEvent
		return event.getActionMasked() == MotionEvent.ACTION_DOWN || gestures.onTouchEvent(event) || super.onTouchEvent(event);
	}
}
