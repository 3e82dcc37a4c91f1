/*
 * Abstract list adapter that can show one placeholder row when it has no items. getCount asks the
 * subclass for its real count, caches it, and reports 1 instead of 0 when the list is empty and
 * the empty view is enabled. getView then serves either the shared empty view or the subclass's
 * four-argument getView. The drag-and-drop callbacks are empty by default.
 */
package kr.co.branetor.kplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import kr.co.branetor.kplayer.view.DragAndDropAdapter;

public abstract class DefaultBaseAdapter<Item> extends BaseAdapter implements DragAndDropAdapter {

	public static final int TYPE_EMPTY = 0;
	public static final int TYPE_DEFAULT = 1;
	
	private Context mContext;
	private int itemCount;
	private LayoutInflater mInflater;
	private String mEmptyText;
	private boolean visibleEmptyView;
	
	public DefaultBaseAdapter(Context context){
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		// The empty row is off by default, so an empty adapter reports a count of 0.
		showEmptyView(false);
	}
	
	public Context getContext() {
		return mContext;
	}
	
	public LayoutInflater getLayoutInflater(){
		return mInflater;
	}
	
	private void setItemCount(int count){
		itemCount = count;
	}
	
	public void setEmptyText(String text){
		mEmptyText = text;
	}
	
	public void setEmptyText(int text){
		setEmptyText(mContext.getString(text));
	}
	
	public void showEmptyView(boolean visibility){
		visibleEmptyView = visibility;
	}
	
	public boolean isShowEmptyView(){
		return visibleEmptyView;
	}
	
	@Override
	public boolean isEmpty() {
		// Reads the count cached by the last getCount call, not a fresh count from the subclass.
		return itemCount <= 0;
	}
	
	@Override
	public abstract Item getItem(int position);
	
	public abstract int getItemCount();
	
	@Override
	public final int getCount() {
		setItemCount(getItemCount());
		// For example, with 0 items and the empty view enabled, the list gets 1 row; with 5 items
		// it gets 5.
		return (isEmpty() && isShowEmptyView()) ? 1 : itemCount;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types, TYPE_EMPTY and TYPE_DEFAULT, so the list never recycles the empty row as
		// an item row or the reverse.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// The type depends only on whether the list is empty, not on the position. When empty,
		// every position maps to the placeholder.
		return isEmpty() ? TYPE_EMPTY : TYPE_DEFAULT;
	}
	
	private View emptyView;
	
	public View getEmptyView(ViewGroup parent, int emptyText){
		return getEmptyView(parent, mContext.getString(emptyText));
	}
	
	/**
	 * One empty view is inflated and then reused for every request. A null text keeps whatever
	 * text it already shows.
	 */
	public View getEmptyView(ViewGroup parent, String emptyText){
		if(emptyView == null){
			emptyView = mInflater.inflate(R.layout.list_empty_item, parent, false);
		}
		if(emptyText != null){
			((TextView)emptyView.findViewById(R.id.empty_text)).setText(emptyText);
		}
		return emptyView;
	}
	
	public abstract View getView(int position, View convertView, ViewGroup parent, int type);
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The empty branch ignores convertView and returns the shared placeholder. Other rows pass
		// their view type on to the subclass.
		return getItemViewType(position) == TYPE_EMPTY ? getEmptyView(parent, mEmptyText) : getView(position, convertView, parent, getItemViewType(position));
	}

	@Override
	public void startDrag(int position) {}

	@Override
	public void drag(int startPos, int endPos) {}

	@Override
	public void drop(int position) {}

	@Override
	public void delete(int position) {}

}
