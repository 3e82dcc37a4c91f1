/*
 * Wraps the root ConstraintLayout of the sort_option_item layout, which exposes no child views,
 * and offers inflate and bind as the ways to obtain it.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.branetor.kplayer.R;

public final class SortOptionItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static SortOptionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static SortOptionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached so bind receives the item root; with z true the parent must be
        // non-null for it to be added.
        View inflate = layoutInflater.inflate(R.layout.sort_option_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    private SortOptionItemBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static SortOptionItemBinding bind(@NonNull View view) {
        // A null view raises NullPointerException with the message rootView; any non-null view
        // must be a ConstraintLayout or the cast fails.
        if (view != null) {
            return new SortOptionItemBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
