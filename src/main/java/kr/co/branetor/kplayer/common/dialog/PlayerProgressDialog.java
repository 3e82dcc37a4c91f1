/*
 * Custom view that inflates the player progress layout into itself and keeps references to its
 * ConstraintLayout and ProgressBar. Callers read or replace those references through the getters
 * and setters. The two-argument constructor does the inflation. The one-argument and mask-based
 * constructors route to it with a null attribute set.
 */
package kr.co.branetor.kplayer.common.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.databinding.DialogPlayerProgressBinding;

public final class PlayerProgressDialog extends ConstraintLayout {

    private final DialogPlayerProgressBinding binding;
    private ConstraintLayout layout;
    private ProgressBar image;

    // Default-argument constructor: bit 2 of the mask leaves the attribute set unset.
    public PlayerProgressDialog(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public final void setImage(ProgressBar progressBar) {
        // Throws on null before the reference is replaced; the binding's own views are not
        // changed.
        Intrinsics.checkNotNullParameter(progressBar,"<set-?>");
        this.image = progressBar;
    }

    public final void setLayout(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout,"<set-?>");
        this.layout = constraintLayout;
    }

    public PlayerProgressDialog(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        Intrinsics.checkNotNullParameter(context,"context");
        // Inflating with this as parent and attach set to true adds the layout as a child of this
        // view, so no separate addView is needed.
        DialogPlayerProgressBinding inflate = DialogPlayerProgressBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate,"inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
        ConstraintLayout constraintLayout = inflate.layout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout,"binding.layout");
        this.layout = constraintLayout;
        ProgressBar progressBar = inflate.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar,"binding.progressBar");
        this.image = progressBar;
    }

    public PlayerProgressDialog(Context context) {
        // Passes mask 2, so the mask constructor forwards a null attribute set to the two-argument
        // constructor.
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context,"context");
    }

    public final ProgressBar getImage() {
        return this.image;
    }

    public final ConstraintLayout getLayout() {
        return this.layout;
    }
}
