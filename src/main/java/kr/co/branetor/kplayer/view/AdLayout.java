/*
 * A frame layout for ads that starts hidden (GONE) and can hide its close button. Each constructor
 * funnels into the three-argument one, so the view starts hidden however it is created.
 * closeButton is only touched behind a null check.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class AdLayout extends FrameLayout
{
    ImageButton closeButton;
    
    public AdLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public AdLayout(Context context)
    {
        this(context, null);
    }
    
    public AdLayout(Context context, AttributeSet attrs, int style)
    {
        super(context, attrs, style);
        
        
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        
    }
    
    /**
     * Wrap-content box pinned to the right edge of the frame.
     */
    private LayoutParams createCloseLayoutParams()
    {
        LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        
        return params;
    }
    
    @SuppressWarnings("unused")
    private LayoutParams createAdLayoutParams()
    {
        LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        
        return params;
    }

	public void closeAd()
	{
		if (null != closeButton)
			closeButton.setVisibility(View.GONE);
	}
    
    
}
