/*
 * Inflates the next-up card's layout into this ConstraintLayout when it is built from XML, and
 * exposes the binding so callers reach the card's views through it.
 */
package kr.co.branetor.kplayer.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.branetor.kplayer.databinding.ViewMyNextUpBinding;

/**
 * The next-up card of view_my_controls: holds view_my_next_up (close button, countdown, poster, title).
 */
public class MyNextUpView extends ConstraintLayout {
    public final ViewMyNextUpBinding binding;

    public MyNextUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent puts the inflated views inside this layout.
        binding = ViewMyNextUpBinding.inflate(LayoutInflater.from(context), this);
    }
}
