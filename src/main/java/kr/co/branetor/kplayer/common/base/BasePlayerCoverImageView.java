/*
 * Abstract ConstraintLayout for a player cover view. Subclasses bind to a
 * BasePlayerControlViewModel and a LifecycleOwner, show the cover with a background string, and
 * hide it.
 */
package kr.co.branetor.kplayer.common.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePlayerCoverImageView extends ConstraintLayout {
    public BasePlayerCoverImageView(Context context) {
        // Mask 2 makes the four-argument constructor pass a null attribute set, as used for views
        // created in code.
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public abstract void bind(BasePlayerControlViewModel basePlayerControlViewModel, LifecycleOwner lifecycleOwner);

    public abstract void hide();

    public abstract void show(String background);

    // Bit 2 of the mask selects the default (null) attribute set
    public BasePlayerCoverImageView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Layout inflation calls this two-argument constructor with the XML attributes.
     */
    public BasePlayerCoverImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
