/*
 * Abstract ConstraintLayout for player control views. Subclasses bind to a player, a
 * BasePlayerControlViewModel and a LifecycleOwner, then show, hide or toggle their controls.
 */
package kr.co.branetor.kplayer.common.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jwplayer.pub.api.d;

public abstract class BasePlayerControls extends ConstraintLayout {
    public BasePlayerControls(Context context) {
        // Mask 2 routes to the two-argument constructor with a null attribute set, as used when
        // the view is built in code rather than inflated.
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public abstract void bind(d player, BasePlayerControlViewModel basePlayerControlViewModel, LifecycleOwner lifecycleOwner);

    public abstract void hideControls();

    public abstract void showControls();

    public abstract void toggleControls();

    // Bit 2 of the mask selects the default (null) attribute set
    public BasePlayerControls(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Layout inflation calls this constructor with the XML attributes.
     */
    public BasePlayerControls(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
