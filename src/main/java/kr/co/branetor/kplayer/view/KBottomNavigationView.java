/*
 * Bottom navigation bar that paints its own thin top divider and a sliding selection indicator
 * over the standard menu. onSizeChanged computes the sizes, setMenuPosition moves the indicator
 * and redraws, and onDraw paints the divider and indicator before the superclass content. The
 * indicator math assumes five equal menu slots.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class KBottomNavigationView extends BottomNavigationView {

    Paint shadowPaint;
    Paint indicatorPaint;
    int indicatorWidth;
    float indicatorLeft = 0f;
    int indicatorHeight;
    int oneDpHeight;

    public KBottomNavigationView(Context context) {
        super(context);
        init();
    }

    public KBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // View groups skip onDraw by default, so without this neither the divider nor the
        // indicator would appear.
        setWillNotDraw(false);
        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        shadowPaint.setColor(0xfff4f4f4);
        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorPaint.setColor(0xff2c76da);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each of five slots is split into thirds and the indicator is one third wide; a 1080 px
        // bar gives 1080/5/3 = 72 px.
        indicatorWidth = getWidth()/5/3;
        indicatorHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        // Starts one third into slot 0, which centres it in that slot.
        indicatorLeft = indicatorWidth;
        oneDpHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
    }

    public void setMenuPosition(int position){
        // A slot is 3 × indicatorWidth, so position 2 at 72 px gives 72 + 72·3·2 = 504 px, the
        // middle third of the third slot; positions 0 to 4 stay inside the bar.
        indicatorLeft = indicatorWidth + indicatorWidth * 3 * position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The divider is a band from 1 dp to 2 dp below the top edge; the indicator covers the top
        // 3 dp.
        canvas.drawRect(0,oneDpHeight,getMeasuredWidth(),oneDpHeight*2, shadowPaint);
        canvas.drawRect(indicatorLeft, 0, indicatorLeft + indicatorWidth, indicatorHeight, indicatorPaint);
        super.onDraw(canvas);
    }


}
