/*
 * A ConstraintLayout subclass with no added behavior, whose only constructor passes context,
 * attributes and default style attribute straight on.
 */
package app.player.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintContainerLayout extends ConstraintLayout {
    public ConstraintContainerLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
