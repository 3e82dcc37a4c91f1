/*
 * Extends the sideways list with an optional refresh view before the adapter cells and an optional
 * more view after them. The overridden fillRow adds both again each time the row is rebuilt.
 * Calling performRefresh, or scrolling until the more view comes into sight, calls the listener.
 * The refreshing and loadingMore flags keep each request from repeating until resetRefresh or
 * resetMore. The refresh view's own loading state is switched only when it is a
 * DefaultRefreshView.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The sideways list that reloads: a refresh view at its head while reloading (performRefresh),
 * a more view at its foot that asks for the next page when scrolled into sight (while more is
 * enabled); resetRefresh and resetMore end each load.
 */
public class ReloadingHorizontalPagingview extends HorizontalPagingScrollView {
	public interface OnReloadingListener {
		void onRefresh();

		void onMore();
	}

	private View refreshView;
	private View moreView;
	private boolean moreEnable;
	private boolean refreshing;
	private boolean loadingMore;
	private OnReloadingListener reloadingListener;

	public ReloadingHorizontalPagingview(Context context) {
		this(context, null);
	}

	public ReloadingHorizontalPagingview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRefreshView(View view) {
		refreshView = view;
		fillRow();
	}

	public void setMoreView(View view) {
		moreView = view;
		fillRow();
	}

	public void setMoreEnable(boolean enable) {
		moreEnable = enable;
		fillRow();
	}

	public void setOnReloadingListener(OnReloadingListener listener) {
		reloadingListener = listener;
	}

	/** Reloads now: the refresh view shows until resetRefresh. */
	public void performRefresh() {
		if (refreshing) {
			return;
		}
		refreshing = true;
		if (refreshView instanceof DefaultRefreshView) {
			((DefaultRefreshView) refreshView).onReloading();
		}
		fillRow();
		if (reloadingListener != null) {
			reloadingListener.onRefresh();
		}
	}

	public void resetRefresh() {
		refreshing = false;
		if (refreshView instanceof DefaultRefreshView) {
			((DefaultRefreshView) refreshView).onReloadingCancel();
		}
		fillRow();
	}

	public void resetMore() {
		loadingMore = false;
	}

	@Override
	protected void fillRow() {
		row.removeAllViews();
		int index = 0;
		if (refreshing && refreshView != null) {
			// removeAllViews has already taken these out of row, so detach matters only when the
			// view sits in another LinearLayout; addView throws for a view that still has a
			// parent.
			detach(refreshView);
			row.addView(refreshView, index++, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// addCells returns the index after the last cell, which is where the more view goes.
		index = addCells(index);
		if (moreEnable && moreView != null) {
			detach(moreView);
			row.addView(moreView, index, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
	}

	private static void detach(View view) {
		if (view.getParent() instanceof LinearLayout) {
			((LinearLayout) view.getParent()).removeView(view);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (moreEnable && !loadingMore && !refreshing && moreView != null && moreView.getParent() == row
				&& l + getWidth() >= moreView.getLeft()) {
			loadingMore = true;
			if (reloadingListener != null) {
				reloadingListener.onMore();
			}
		}
	}
}
