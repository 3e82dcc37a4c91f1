/*
 * Wraps a ListView around a PullToRefreshSectionMultiAdapter. The adapter supplies the head and
 * foot views and is told which state the head is in, while the list tracks touches and the scroll
 * position. The refreshing and loadingMore flags block repeated requests until the caller reports
 * onRefreshComplete or onMoreComplete. The adapter's items-per-row count is worked out again from
 * the content width and cellWidth whenever either changes or a new adapter is set.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The list of a PullToRefreshSectionMultiAdapter: pulling its head down past a threshold and
 * releasing reloads (startRefresh does it at once), reaching its foot loads more; the number of
 * items a row is worked out from the list width and the cell width.
 */
public class PullToRefreshSectionMultiListView extends ListView implements AbsListView.OnScrollListener {
	/** Told to reload the list or to load its next page. */
	public interface OnRefreshListener {
		void onRefresh();

		void onMore();
	}

	/**
	 * Multiplied by the display density in onTouchEvent, so at density 3 the head must travel more
	 * than 180 pixels.
	 */
	private static final int PULL_THRESHOLD_DP = 60;

	private PullToRefreshSectionMultiAdapter<?> adapter;
	private OnRefreshListener refreshListener;
	private View header;
	private View footer;
	private int cellWidth;
	private boolean refreshing;
	private boolean loadingMore;
	private float pullStartY = -1;
	private boolean pulledEnough;

	public PullToRefreshSectionMultiListView(Context context) {
		this(context, null);
	}

	public PullToRefreshSectionMultiListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setCellWidth(int width) {
		cellWidth = width;
		itemCountChanged();
	}

	/** Works out again how many cells fit in a row. */
	public void itemCountChanged() {
		if (adapter == null) {
			return;
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// Example: 1000 pixels of content with 300-pixel cells gives 3 per row; an unset cell
		// width or an unmeasured list falls back to 1.
		adapter.setItemCount(cellWidth > 0 && width > 0 ? Math.max(1, width / cellWidth) : 1);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			itemCountChanged();
		}
	}

	@Override
	public void setAdapter(ListAdapter listAdapter) {
		if (header != null) {
			removeHeaderView(header);
		}
		if (footer != null) {
			removeFooterView(footer);
		}
		// Any other adapter is still shown by the ListView, but gets no head, foot, pull or
		// row-count handling.
		adapter = listAdapter instanceof PullToRefreshSectionMultiAdapter ? (PullToRefreshSectionMultiAdapter<?>) listAdapter : null;
		header = adapter != null ? adapter.getHeaderView(this) : null;
		footer = adapter != null ? adapter.getFooterView(this) : null;
		if (header != null) {
			// Head and foot are added before super.setAdapter so the ListView wraps the adapter
			// together with them; neither is selectable.
			addHeaderView(header, null, false);
			adapter.initHeader(this, header);
		}
		if (footer != null) {
			addFooterView(footer, null, false);
		}
		super.setAdapter(listAdapter);
		itemCountChanged();
	}

	/** Reloads now, as when the head is pulled and released. */
	public void startRefresh() {
		if (refreshing) {
			return;
		}
		refreshing = true;
		if (adapter != null && header != null) {
			adapter.headerRefresh(this, header);
		}
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	public void onRefreshComplete() {
		refreshing = false;
		if (adapter != null && header != null) {
			adapter.initHeader(this, header);
		}
	}

	public void onMoreComplete() {
		loadingMore = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A pull only counts if it starts while the first row is in view; -1 marks a
				// gesture that cannot refresh.
				pullStartY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
				pulledEnough = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (pullStartY >= 0 && !refreshing && adapter != null && header != null) {
					boolean enough = ev.getY() - pullStartY > PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
					// The adapter is told only when the pull crosses the threshold in either
					// direction, not on every move.
					if (enough != pulledEnough) {
						pulledEnough = enough;
						if (enough) {
							adapter.headerRelease(this, header);
						} else {
							adapter.initHeader(this, header);
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				if (pulledEnough) {
					startRefresh();
				}
				pullStartY = -1;
				pulledEnough = false;
				break;
			case MotionEvent.ACTION_CANCEL:
				// A cancelled gesture that had reached the release state puts the head back at
				// rest without refreshing.
				if (pulledEnough && !refreshing && adapter != null && header != null) {
					adapter.initHeader(this, header);
				}
				pullStartY = -1;
				pulledEnough = false;
				break;
			default:
				break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// Fires once the last visible position reaches the total count, which includes head and
		// foot, and only when the adapter has rows; loadingMore then stays set until
		// onMoreComplete.
		if (footer != null && !loadingMore && !refreshing && totalCount > 0 && firstVisible + visibleCount >= totalCount
				&& adapter != null && adapter.getCount() > 0) {
			loadingMore = true;
			if (refreshListener != null) {
				refreshListener.onMore();
			}
		}
	}
}
