/*
 * Abstract ConstraintLayout base for custom views; subclasses must show a message and react to a
 * load starting and finishing.
 */
package app.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 커스텀 뷰를 위한 기본 컨트라인트 레이아웃
 */
abstract public class BaseConstraintView extends ConstraintLayout {
    public BaseConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    abstract public void setMessage(String msg);

    abstract public void onLoadStarted();

    abstract public void onLoadFinished();
}
