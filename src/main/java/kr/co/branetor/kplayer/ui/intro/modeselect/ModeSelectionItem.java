/*
 * Builds a mode card by inflating its item layout into this LinearLayout and then filling the
 * logo, the description and the "more" icon from the view's XML attributes.
 */
package kr.co.branetor.kplayer.ui.intro.modeselect;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import app.di.AttributeIds;

import kr.co.branetor.kplayer.databinding.ViewModeSelectionItemBinding;

public final class ModeSelectionItem extends LinearLayout {
    public final ViewModeSelectionItemBinding binding;

    public ModeSelectionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
        ViewModeSelectionItemBinding binding = ViewModeSelectionItemBinding
                .inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = binding;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                AttributeIds.MODE_SELECTION_ITEM);
        setTypeArray(typedArray);
    }

    /**
     * Reads index 2 as the title logo, index 0 as the description and index 1 as the more icon,
     * then recycles the array, so it must not be read after this call.
     */
    private final void setTypeArray(TypedArray typedArray) {
        ViewModeSelectionItemBinding binding = this.binding;
        binding.ivTitleLogo.setImageDrawable(typedArray
                .getDrawable(2));
        binding.tvDescription.setText(typedArray.getString(0));
        binding.ivMore.setImageDrawable(typedArray.getDrawable(1));
        typedArray.recycle();
    }

    /**
     * Exposes the inflated binding so callers can reach the card's child views.
     */
    public final ViewModeSelectionItemBinding getMBinding() {
        return binding;
    }
}
