package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * Stand-in for the kankan wheel widget library (no registry serves it): a plain wheel that shows
 * the adapter's current item and keeps the current index within the adapter's items. It does not
 * scroll or animate.
 */
public class WheelView extends LinearLayout {
	private WheelViewAdapter adapter;
	private int currentItem;

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WheelViewAdapter getViewAdapter() {
		return adapter;
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		this.adapter = adapter;
		setCurrentItem(currentItem);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Selects the item; an index outside the adapter's items is ignored. */
	public void setCurrentItem(int index) {
		if (adapter == null || index < 0 || index >= adapter.getItemsCount()) {
			return;
		}
		currentItem = index;
		View old = getChildCount() > 0 ? getChildAt(0) : null;
		View item = adapter.getItem(index, old, this);
		if (item != old) {
			removeAllViews();
			if (item != null) {
				addView(item);
			}
		}
	}
}
