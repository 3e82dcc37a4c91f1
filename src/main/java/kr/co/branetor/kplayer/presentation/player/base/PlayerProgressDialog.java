/*
 * Provides a plain layout view, not a window dialog, that inflates a progress layout into itself
 * and keeps references to its root and its progress bar.
 */
package kr.co.branetor.kplayer.presentation.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.branetor.kplayer.databinding.DialogPlayerProgressBinding;

public final class PlayerProgressDialog extends ConstraintLayout {

    private final DialogPlayerProgressBinding binding;
    private ConstraintLayout layout;
    private ProgressBar image;

    public PlayerProgressDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DialogPlayerProgressBinding.inflate(LayoutInflater.from(context), this, true);
        // These fields start as the binding's views; the setters below swap only the references
        // and leave the inflated views in place.
        layout = binding.layout;
        image = binding.progressBar;
    }

    public PlayerProgressDialog(Context context) {
        this(context, null);
    }

    public ConstraintLayout getLayout() {
        return layout;
    }

    public void setLayout(ConstraintLayout layout) {
        this.layout = layout;
    }

    public ProgressBar getImage() {
        return image;
    }

    public void setImage(ProgressBar image) {
        this.image = image;
    }
}
