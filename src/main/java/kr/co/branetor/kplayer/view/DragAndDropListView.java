package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list that reloads (performRefresh, shown by its refresh view) and loads more rows when its
 * last row comes into sight (while more is enabled); in edit mode its rows are dragged to a new
 * place through the DragAndDropAdapter.
 */
public class DragAndDropListView extends ListView implements AbsListView.OnScrollListener {
	/** Told to reload the list or to load its next page. */
	public interface OnReloadingListener {
		void onRefresh();

		void onMore();
	}

	private OnReloadingListener reloadingListener;
	private View refreshView;
	private View moreView;
	private boolean moreEnable;
	private boolean refreshing;
	private boolean loadingMore;
	private boolean editMode;
	private int dragFrom = INVALID_POSITION;
	private int dragAt = INVALID_POSITION;

	public DragAndDropListView(Context context) {
		this(context, null);
	}

	public DragAndDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnReloadingListener(OnReloadingListener listener) {
		reloadingListener = listener;
	}

	public void setRefreshView(View view) {
		if (refreshView != null) {
			removeHeaderView(refreshView);
		}
		refreshView = view;
		if (view != null) {
			addHeaderView(view, null, false);
			view.setVisibility(GONE);
		}
	}

	public void setMoreView(View view) {
		if (moreView != null) {
			removeFooterView(moreView);
		}
		moreView = view;
		if (view != null) {
			addFooterView(view, null, false);
			view.setVisibility(moreEnable ? VISIBLE : GONE);
		}
	}

	public void setMoreEnable(boolean enable) {
		moreEnable = enable;
		if (moreView != null) {
			moreView.setVisibility(enable ? VISIBLE : GONE);
		}
	}

	/** The list's mode: 0 shows the rows, any other mode edits them (rows can be dragged). */
	public void setEditModeFlag(int mode) {
		editMode = mode != 0;
	}

	/** Shows the refresh view and asks the listener to reload; nothing while a reload runs. */
	public void performRefresh() {
		if (refreshing) {
			return;
		}
		refreshing = true;
		if (refreshView != null) {
			refreshView.setVisibility(VISIBLE);
			if (refreshView instanceof DefaultRefreshView) {
				((DefaultRefreshView) refreshView).onReloading();
			}
		}
		if (reloadingListener != null) {
			reloadingListener.onRefresh();
		}
	}

	/** The reload is over. */
	public void resetRefresh() {
		refreshing = false;
		if (refreshView != null) {
			if (refreshView instanceof DefaultRefreshView) {
				((DefaultRefreshView) refreshView).onReloadingCancel();
			}
			refreshView.setVisibility(GONE);
		}
	}

	/** The next page has come (or failed): more may be asked for again. */
	public void resetMore() {
		loadingMore = false;
	}

	/** The listener is told the row's place in the list's own adapter (after the refresh view), as the screens read it. */
	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		super.setOnItemClickListener(listener == null ? null
				: (parent, view, position, id) -> listener.onItemClick(parent, view, position - getHeaderViewsCount(), id));
	}

	/** Checks a row by its place in the list's own adapter. */
	@Override
	public void setItemChecked(int position, boolean value) {
		super.setItemChecked(position + getHeaderViewsCount(), value);
	}

	/** The checked rows by their places in the list's own adapter. */
	@Override
	public SparseBooleanArray getCheckedItemPositions() {
		SparseBooleanArray checked = super.getCheckedItemPositions();
		if (checked == null) {
			return null;
		}
		SparseBooleanArray rows = new SparseBooleanArray();
		for (int i = 0; i < checked.size(); i++) {
			rows.put(checked.keyAt(i) - getHeaderViewsCount(), checked.valueAt(i));
		}
		return rows;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		resetMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		if (moreEnable && !loadingMore && !refreshing && totalCount > 0 && firstVisible + visibleCount >= totalCount
				&& getAdapter() != null && getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
			loadingMore = true;
			if (reloadingListener != null) {
				reloadingListener.onMore();
			}
		}
	}

	private DragAndDropAdapter dragAdapter() {
		ListAdapter adapter = getAdapter();
		if (adapter instanceof android.widget.HeaderViewListAdapter) {
			adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter instanceof DragAndDropAdapter ? (DragAndDropAdapter) adapter : null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		DragAndDropAdapter adapter = dragAdapter();
		if (!editMode || adapter == null) {
			return super.onTouchEvent(ev);
		}
		int position = pointToPosition((int) ev.getX(), (int) ev.getY()) - getHeaderViewsCount();
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (position >= 0) {
					dragFrom = dragAt = position;
					adapter.startDrag(position);
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				if (dragFrom != INVALID_POSITION && position >= 0 && position != dragAt
						&& position < getAdapter().getCount() - getHeaderViewsCount() - getFooterViewsCount()) {
					adapter.drag(dragAt, position);
					dragAt = position;
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragFrom != INVALID_POSITION) {
					adapter.drop(dragAt);
				}
				dragFrom = dragAt = INVALID_POSITION;
				return true;
			default:
				return super.onTouchEvent(ev);
		}
	}
}
