/*
 * Compound view that inflates the news ticker layout into itself and keeps its inner LinearLayout
 * and scrolling TickerText. The constructor takes both children from the view binding and stores
 * them through the setters. Each getter returns its field and throws an uninitialized-property
 * exception if that field is null.
 */
package kr.co.branetor.kplayer.ui.normal.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.databinding.ViewNewsTickerBinding;

public final class NewsBreak extends LinearLayout {
    /**
     * Set by the constructor; being public, it can also be reassigned directly, skipping the
     * setter's null check.
     */
    public LinearLayout layout;
    public TickerText description;

    public NewsBreak(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
        // Passing this and true attaches the inflated views as children of this layout, so no
        // addView call is needed.
        ViewNewsTickerBinding binding = ViewNewsTickerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        LinearLayout layoutTicker = binding.layout;
        Intrinsics.checkNotNullExpressionValue(layoutTicker, "layout");
        setLayout(layoutTicker);
        TickerText tvDescription = binding.description;
        Intrinsics.checkNotNullExpressionValue(tvDescription, "description");
        setDescription(tvDescription);
    }

    public final TickerText getDescription() {
        TickerText tickerText = this.description;
        if (tickerText != null) {
            return tickerText;
        }
        // This call always throws, so the following throw null is never reached; it only ends the
        // method for Java's return rules.
        Intrinsics.throwUninitializedPropertyAccessException("description");
        throw null;
    }

    public final LinearLayout getLayout() {
        LinearLayout layout = this.layout;
        if (layout != null) {
            return layout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layout");
        throw null;
    }

    /**
     * Rejects null, so once set through the setters, the getters do not throw.
     */
    public final void setDescription(TickerText tickerText) {
        Intrinsics.checkNotNullParameter(tickerText, "<set-?>");
        this.description = tickerText;
    }

    public final void setLayout(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.layout = linearLayout;
    }
}
