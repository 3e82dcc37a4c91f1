/*
 * Media route button inflated from XML through the two-argument constructor, with a null check on
 * the context.
 */
package kr.co.branetor.kplayer.ui.normal.cast;

import android.content.Context;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;

import kotlin.jvm.internal.Intrinsics;

public final class KMediaRouteButton extends MediaRouteButton {
    public KMediaRouteButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
    }
}
