/*
 * An image button that keeps a checked state, flips it on each click and shows it through the
 * state_checked drawable state. Clicks go to an internal listener, which toggles the state first
 * and then calls the outer listener given to setOnClickListener. Only clicks notify the
 * OnCheckedChangeListener, while setChecked and toggle change the state without notifying it.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageButton;

import kr.co.branetor.kplayer.R;

public class CheckableImageButton extends ImageButton implements Checkable {
	
	public CheckableImageButton(Context context) {
		this(context, null);
	}
	
	public CheckableImageButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.imageButtonStyle);
	}
	
	public CheckableImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initVar(context, attrs, defStyle);
		init();
	}
	
	private void initVar(Context context, AttributeSet attrs, int defStyle) {
		// Index 0 of R.styleable.Switch gives the initial checked state, defaulting to
		// false.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Switch, defStyle, 0);
		mChecked = a.getBoolean(0, false);
		a.recycle();
	}
	
	private void init() {
		// Goes through super because this class's own setOnClickListener only stores the outer
		// listener.
		super.setOnClickListener(innerClickListener);
	}

	@Override
	public boolean isChecked() {
		return mChecked;
	}

	@Override
	public void setChecked(boolean checked) {
		setChecked(checked, false);
	}
	
	void setChecked(boolean checked, boolean callListener) {
		// An unchanged state returns early, so the listener fires only on a real change.
		if(mChecked == checked)
			return;
		
		mChecked = checked;
		// The image's state is set straight from the new drawable state, besides the refresh on
		// the view itself.
		getDrawable().setState(getDrawableState());
		refreshDrawableState();
		
		if(callListener && mListener != null)
			mListener.onCheckedChanged(this, mChecked);
	}
	
	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved for state_checked, which is merged in only while checked.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if(isChecked())
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		return drawableState;
	}

	@Override
	public void toggle() {
		setChecked(!mChecked, false);
	}
	
	boolean mChecked = false;
	
	private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
	
	/***
	 * to override onClick event, use setOnCheckedChangeListener
	 */
	
	public void setOnClickListener(android.view.View.OnClickListener l) {
		// Replaces only the outer listener; the internal toggling listener stays installed.
		outerOnClickListener = l;
	}
	
	OnClickListener outerOnClickListener;
	
	OnClickListener innerClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			setChecked(!mChecked, true);
			if(outerOnClickListener != null)
				outerOnClickListener.onClick(v);
		}
	};

	public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
		mListener = l;
	}
	OnCheckedChangeListener mListener;
	
	public static interface OnCheckedChangeListener {
		void onCheckedChanged(CheckableImageButton view, boolean isChecked);
	}
}
