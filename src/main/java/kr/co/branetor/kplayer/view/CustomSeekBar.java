/*
 * A SeekBar that passes user changes to two listeners, a plain OnSeekBarChangeListener and an
 * IProgressBar listener, and ignores outside setProgress calls while the user is dragging. It
 * installs its own change listener on the superclass and keeps the caller's listener to forward
 * to. Start and stop events always pass through, while progress events pass only when they come
 * from the user. A touch flag, set on ACTION_DOWN and cleared on up, cancel or setEnabled, decides
 * when setProgress is dropped. onDraw places the thumb itself from the current progress before the
 * superclass draws.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import kr.co.branetor.kplayer.view.controller.IProgressBar;

public  class CustomSeekBar extends SeekBar implements IProgressBar {
    
    IProgressBar.OnProgressChangeListener mListener;
    
    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    public CustomSeekBar(Context context) {
        super(context);
        init();
    }
    
    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    SeekBar.OnSeekBarChangeListener outerSeekBarChangeListener;
    @Override
    public void setOnSeekBarChangeListener(
    		android.widget.SeekBar.OnSeekBarChangeListener l) {
    	// Stores the caller's listener instead of installing it; the internal listener set in init
    	// stays in place and forwards to it.
    	this.outerSeekBarChangeListener = l;
    }
    
    private void init() {
    	super.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
	}

    @Override
    public void setOnProgressChangeListener(IProgressBar.OnProgressChangeListener l) {
        mListener = l;
    }
    
    @Override
	public IProgressBar.OnProgressChangeListener getOnPorgressChangeListener() {
    	return mListener;
    }
    
    boolean onTouching = false;
    
    @Override
    public synchronized void setProgress(int progress) {
    	// Calls made while the finger is down and the bar is enabled are dropped, so outside
    	// updates do not move the thumb during a drag.
    	if(onTouching && isEnabled())
    		return;
    	super.setProgress(progress);
    }
    

    
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			onTouching = true;
			boolean touchEventResult = super.onTouchEvent(event);
			// If the superclass does not take the down event, no later event of that gesture
			// arrives here to clear the flag, so it is cleared now.
			if(!touchEventResult){
				onTouching = false;
			}
			return touchEventResult;
		case MotionEvent.ACTION_UP:
			onTouching = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			onTouching = false;
			break;
		}
		
		return super.onTouchEvent(event);
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// A bar disabled in the middle of a drag accepts setProgress again, because the flag is
		// cleared here.
		onTouching = false;
	}

	SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if(outerSeekBarChangeListener != null)
				outerSeekBarChangeListener.onStopTrackingTouch(seekBar);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			if(outerSeekBarChangeListener != null)
				outerSeekBarChangeListener.onStartTrackingTouch(seekBar);
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Progress set by code is forwarded to neither listener; only changes with fromUser
			// set are forwarded.
			if(outerSeekBarChangeListener != null && fromUser)
				outerSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
			
			if(mListener != null && fromUser){
				mListener.onProgressChanged(CustomSeekBar.this, progress);
			}
		}
	};

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	Drawable mThumb = null;

    @Override
    public void setThumb(Drawable thumb) {
    	// Kept because onDraw positions the thumb itself.
    	mThumb = thumb;
        super.setThumb(thumb);
    }
    
    @Override
    protected synchronized void onDraw(Canvas canvas) {
    	// The progress drawable is sized to the area inside the padding.
    	getProgressDrawable().setBounds(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
    	
    	int max = getMax();
    	// scale is progress as a fraction of max, or 0 when max is 0 or less.
    	float scale = max > 0 ? (float) this.getProgress() / (float) max : 0;
    	int iconWidth = mThumb != null ? mThumb.getIntrinsicWidth() : 0;
    	int barWidth = getHeight() - getPaddingRight() - getPaddingLeft();
    	// Centres the thumb on a bar whose size is the height minus the left and right padding: a
    	// height of 40 with paddings of 5 gives 30, and a thumb 40 wide gives yOffset 5, so the
    	// thumb's top sits at -5.
    	int yOffset = (iconWidth - barWidth) / 2;
    	
    	if(mThumb != null){
    		setThumbPos(getWidth(), mThumb, scale, -yOffset);
    	}
    	
    	super.onDraw(canvas);
    }
     
    
    
    /**
     * Positions the thumb drawable along the bar for the given progress scale.
     * 
     * @param gap top of the thumb, or Integer.MIN_VALUE to keep the current vertical bounds
     */
    private void setThumbPos(int w, Drawable thumb, float scale, int gap) {
        int available = w;

        // The thumb's intrinsic height is used as its horizontal size, and its intrinsic width as
        // its vertical size.
        int thumbWidth = thumb.getIntrinsicWidth();
        int thumbHeight = thumb.getIntrinsicHeight();

        available -= getPaddingLeft() + getPaddingRight();


        // Example: a width of 300 with paddings of 10 leaves 280, and a thumb height of 20 with an
        // offset of 0 leaves a track of 260, so scale 0.5 puts the thumb's left edge at 130.
        int thumbPos = (int) (scale * (available - thumbHeight + getThumbOffset() * 2));
        
        int top, bottom;
        if (gap == Integer.MIN_VALUE) {
            Rect oldBounds = thumb.getBounds();
            top = oldBounds.top;
            bottom = oldBounds.bottom;
        } else {
            top = gap;
            bottom = gap+thumbWidth;
        }
        thumb.setBounds(thumbPos, top, thumbPos+ thumbHeight, bottom);
    }

}
