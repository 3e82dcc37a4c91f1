/*
 * Lays out every adapter view side by side in one horizontal LinearLayout inside the scroll view,
 * each cell sized to the view's width divided by the requested visible count. fillRow rebuilds the
 * whole row from scratch. It runs when the adapter's data change (through the registered
 * observer), when a new adapter or visible count is set, and when the width changes. addCells
 * appends the cells at a given index and returns the next free index, so subclasses can put their
 * own views before and after them.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A sideways list: the adapter's views in one row, requestVisibleNumber cells across the width,
 * rebuilt when the adapter's data change; a tap on a cell tells the item click listener.
 */
public class HorizontalPagingScrollView extends HorizontalScrollView {
	public interface OnItemClickListener {
		boolean onItemClick(HorizontalPagingScrollView parent, View view, int position);
	}

	/**
	 * The scroll view's single child; its wrap-content width lets the row grow past the screen so
	 * it can scroll.
	 */
	protected final LinearLayout row;
	private ListAdapter adapter;
	private OnItemClickListener itemClickListener;
	private int visibleNumber = 1;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillRow();
		}

		@Override
		public void onInvalidated() {
			fillRow();
		}
	};

	public HorizontalPagingScrollView(Context context) {
		this(context, null);
	}

	public HorizontalPagingScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setRequestVisibleNumber(int number) {
		visibleNumber = Math.max(1, number);
		fillRow();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setAdapter(ListAdapter listAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
		}
		adapter = listAdapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fillRow();
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			fillRow();
		}
	}

	/** The cells between the row's head and foot views (none here). */
	protected void fillRow() {
		row.removeAllViews();
		addCells(0);
	}

	protected int addCells(int index) {
		if (adapter == null) {
			return index;
		}
		// Before the first layout the width is 0, so cells wrap their content until the size
		// change rebuilds them with a fixed width. Example: width 1080 and visible number 3 give
		// 360-pixel cells.
		int width = getWidth() > 0 ? getWidth() / visibleNumber : LayoutParams.WRAP_CONTENT;
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			View cell = adapter.getView(i, null, row);
			cell.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onItemClick(HorizontalPagingScrollView.this, v, position);
					}
				}
			});
			row.addView(cell, index++, new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT));
		}
		return index;
	}
}
