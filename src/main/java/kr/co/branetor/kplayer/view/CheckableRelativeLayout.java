/*
 * A RelativeLayout that holds a checked flag and reports it through drawable states, so
 * backgrounds and selectors can show checkable and checked looks. While checkable, it adds
 * state_checkable, plus state_checked when checked. With checkable off, it strips state_checkable
 * from the states the parent reports.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableRelativeLayout extends RelativeLayout implements Checkable {
	
	
	
	
	public CheckableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		
		if(checkable){
			if (isChecked()) {
	            // Two extra slots are reserved when both states are merged, and one when only
	            // state_checkable is.
	            final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
	            mergeDrawableStates(drawableState, CHECKABLE_AND_CHECKED_STATE_SET);
	            return drawableState;
	        }else{
	            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
	            mergeDrawableStates(drawableState, CHECKABLE_AND_UNCHECKED_STATE_SET);
	            return drawableState;
	        }
		}else{
			final int[] resultState = super.onCreateDrawableState(extraSpace);
			for(int i = 0 ; i < resultState.length ; i++){
				if(android.R.attr.state_checkable == resultState[i]){
					// Entries equal to state_checkable are zeroed in place, and the array keeps
					// its length.
					resultState[i] = 0;
				}
			}
			
			return resultState;
		}
		
    }
	
	boolean checkable = true;
	/**
	 * Takes effect the next time the drawable state is rebuilt, for example by setChecked.
	 */
	public void setCheckable(boolean checkable){
		this.checkable = checkable;
	}
	
	@Override
	public void setBackground(Drawable background) {
		super.setBackground(background);
		// The layout pass is requested from a posted Runnable, so it runs after the current call
		// has returned.
		post(new Runnable() {
			
			@Override
			public void run() {
				requestLayout();
			}
		});
	}
	
	int checkableId;
	
	@Override
	public boolean isChecked() {
		return mChecked;
	}
	
	@Override
	public void setChecked(boolean checked) {
		// Refreshes the drawable state every time, even when the value is unchanged.
		this.mChecked = checked;
		refreshDrawableState();
	}

	@Override
	public void toggle() {
		setChecked(!mChecked);
	}
	boolean mChecked = false;
	

	
	private static final int[] CHECKABLE_AND_CHECKED_STATE_SET = {android.R.attr.state_checkable,
																														android.R.attr.state_checked};
	private static final int[] CHECKABLE_AND_UNCHECKED_STATE_SET = {android.R.attr.state_checkable};
	
	
	
	
}
