/*
 * A MediaRouteButton, the Cast route picker button, whose three constructors mirror its
 * superclass's. It can therefore be created from code, or inflated from layout XML with attributes
 * and a default style. Each constructor null-checks the context before calling super and then runs
 * init.
 */
package kr.co.branetor.kplayer.cast;

import android.content.Context;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;

import kotlin.jvm.internal.Intrinsics;

public final class KMediaRouteButton extends MediaRouteButton {

    public KMediaRouteButton(Context context) {
        super(checkedContext(context));
        init();
    }

    public KMediaRouteButton(Context context, AttributeSet attrs) {
        super(checkedContext(context), attrs);
        init();
    }

    public KMediaRouteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(checkedContext(context), attrs, defStyleAttr);
        init();
    }

    // Null check on the context before it reaches the super constructor
    private static Context checkedContext(Context context) {
        Intrinsics.checkNotNull(context);
        return context;
    }

    private void init() {

    }
}
