package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the kankan wheel widget library (no registry serves it): what a wheel asks of its
 * adapter, the number of items and the view of one item.
 */
public interface WheelViewAdapter {
	int getItemsCount();

	View getItem(int index, View convertView, ViewGroup parent);
}
