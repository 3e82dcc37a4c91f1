package kr.co.branetor.kplayer.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of titled sections whose items are laid out several to a row (setItemCount);
 * each section is one section row followed by its item rows. The list view asks it for the
 * refresh head and the "more" foot and tells it how far the head is pulled.
 */
public abstract class PullToRefreshSectionMultiAdapter<T> extends BaseAdapter {
	private static final int TYPE_SECTION = 0;
	private static final int TYPE_ROW = 1;

	private final List<Section> sections = new ArrayList<>();
	private final List<List<T>> sectionItems = new ArrayList<>();
	private int itemCount = 1;

	public void addSection(Section section, List<T> items) {
		sections.add(section);
		sectionItems.add(items != null ? items : new ArrayList<T>());
		notifyDataSetChanged();
	}

	public void clearSection() {
		sections.clear();
		sectionItems.clear();
		notifyDataSetChanged();
	}

	/** How many items stand in one row. */
	public void setItemCount(int count) {
		itemCount = Math.max(1, count);
		notifyDataSetChanged();
	}

	public int getItemCount() {
		return itemCount;
	}

	private int rows(int section) {
		int size = sectionItems.get(section).size();
		return (size + itemCount - 1) / itemCount;
	}

	@Override
	public int getCount() {
		int count = 0;
		for (int i = 0; i < sections.size(); i++) {
			count += 1 + rows(i);
		}
		return count;
	}

	/** {section index, row index or -1 for the section row} of a list position. */
	private int[] locate(int position) {
		for (int i = 0; i < sections.size(); i++) {
			if (position == 0) {
				return new int[] {i, -1};
			}
			position--;
			int rows = rows(i);
			if (position < rows) {
				return new int[] {i, position};
			}
			position -= rows;
		}
		throw new IndexOutOfBoundsException();
	}

	/** The section, or the items of the row, at the position. */
	@Override
	public Object getItem(int position) {
		int[] at = locate(position);
		if (at[1] < 0) {
			return sections.get(at[0]);
		}
		List<T> items = sectionItems.get(at[0]);
		int from = at[1] * itemCount;
		return items.subList(from, Math.min(items.size(), from + itemCount));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return locate(position)[1] < 0 ? TYPE_SECTION : TYPE_ROW;
	}

	@Override
	@SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] at = locate(position);
		Section section = sections.get(at[0]);
		if (at[1] < 0) {
			return getSectionView(section, convertView, parent);
		}
		return getItemView(at[1] + 1, section, (List<T>) getItem(position), convertView, parent);
	}

	public abstract View getSectionView(Section section, View convertView, ViewGroup parent);

	/** The row-th row of the section (its first row is 1), showing items (at most getItemCount of them). */
	public abstract View getItemView(int row, Section section, List<T> items, View convertView, ViewGroup parent);

	/** One item's view, for adapters that show one item a row. */
	public abstract View getItemView(Section section, T item, View convertView, ViewGroup parent);

	/** The refresh head, or null for none. */
	public View getHeaderView(ViewGroup parent) {
		return null;
	}

	/** The "more" foot, or null for none. */
	public View getFooterView(ViewGroup parent) {
		return null;
	}

	/** The head is back at rest. */
	public void initHeader(ViewGroup parent, View header) {
	}

	/** The head is reloading. */
	public void headerRefresh(ViewGroup parent, View header) {
	}

	/** The head is pulled far enough to reload on release. */
	public void headerRelease(ViewGroup parent, View header) {
	}
}
