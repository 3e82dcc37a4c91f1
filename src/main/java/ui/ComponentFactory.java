/*
 * Supplies one of three views on demand, chosen by the index fixed at construction: 0 gives the
 * controls view, 1 the cover image view, and any other value the no-service view. Each is built
 * from the fragment's context, so invoke must run only while the fragment is attached, because
 * requireContext throws otherwise.
 */
package ui;

import android.content.Context;

import app.onair2.OnairControlsView;
import app.onair.OnairCoverImageView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Creates the view selected by index for the fragment's lazy fields.
public final class ComponentFactory implements Function0<Object> {
    public final int index;
    public final OnairFragment fragment;

    public ComponentFactory(OnairFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        OnairFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                return new OnairControlsView(context);
            }
            case 1: {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                return new OnairCoverImageView(context, 0);
            }
            // Every index other than 0 and 1 lands here, so the fragment's index 2, or any
            // mistaken index, yields a no-service view rather than an error.
            default: {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                return new NoServiceView(context, 0);
            }
        }
    }
}
