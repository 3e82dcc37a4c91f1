package kr.co.branetor.kplayer.view.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose vertical scrolling can be switched off, for example to hold the chat
 * list still.
 */
public class ChatLayoutManager extends LinearLayoutManager {

	/**
	 * Creates a vertical LinearLayoutManager
	 *
	 * @param context Current context, will be used to access resources.
	 */
	public ChatLayoutManager(Context context) {
		super(context);
	}

	/**
	 * @param context       Current context, will be used to access resources.
	 * @param orientation   Layout orientation. Should be {@link #HORIZONTAL} or {@link
	 *                      #VERTICAL}.
	 * @param reverseLayout When set to true, layouts from end to start.
	 */
	public ChatLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	/**
	 * Constructor used when layout is inflated by a LayoutInflater.
	 *
	 * @param context  Context passed by the LayoutInflater.
	 * @param attrs    Attrs passed by the LayoutInflater.
	 * @param defStyle Style attributes that provide default values
	 * @param defStyleRes
	 */
	public ChatLayoutManager(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	/**
	 * Starts true, so it scrolls like the base class until setScrollEnabled(false) is called.
	 */
	private boolean isScrollEnabled = true;

	public void setScrollEnabled(boolean flag) {
		this.isScrollEnabled = flag;
	}

	/**
	 * Both must hold; a horizontal layout never scrolls vertically whatever the flag.
	 */
	@Override
	public boolean canScrollVertically() {
		//Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
		return isScrollEnabled && super.canScrollVertically();
	}
}
