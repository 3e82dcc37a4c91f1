/*
 * A MediaRouteButton whose only constructor fails with an exception on a null context before the
 * superclass setup runs, instead of passing null on.
 */
package kr.co.branetor.kplayer.normal.cast;

import android.content.Context;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;

import kotlin.jvm.internal.Intrinsics;

public final class KMediaRouteButton extends MediaRouteButton {
    public KMediaRouteButton(Context context, AttributeSet attributeSet) {
        super(checkedContext(context), attributeSet);
    }

    // Runs the null check before the superclass constructor receives the context.
    private static Context checkedContext(Context context) {
        Intrinsics.checkNotNull(context);
        return context;
    }
}
