/*
 * Custom ConstraintLayout that inflates the simple on-air player controls layout into itself
 * during construction and exposes the resulting view binding.
 */
package app.onair2;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.branetor.kplayer.databinding.ViewSimpleOnairPlayerControlsBinding;

public final class OnairControlsView extends ConstraintLayout {
    public final ViewSimpleOnairPlayerControlsBinding binding;

    public OnairControlsView(Context context) {
        super(context, null);
        // Passing this as the parent with attach set to true adds the inflated views as children
        // at once, so the binding is ready when the constructor returns.
        ViewSimpleOnairPlayerControlsBinding inflate = ViewSimpleOnairPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
    }

    public final ViewSimpleOnairPlayerControlsBinding getMBinding() {
        return this.binding;
    }
}
