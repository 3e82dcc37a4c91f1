/*
 * Handles taps in FilterDialogFragment. Type 0 only closes the dialog. Every other type passes one
 * region name to the dialog's CallbackAdapter and then closes it.
 */
package ui.dialog;

import android.view.View;

import cast.CallbackAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SortOptionClickListener implements View.OnClickListener {
    public final int type;
    public final FilterDialogFragment dialog;

    public SortOptionClickListener(FilterDialogFragment filterDialogFragment, int type) {
        this.type = type;
        this.dialog = filterDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                addRegionFilter("CHEONGJU");
                return;
            case 2:
                addRegionFilter("CHUNCHEON");
                return;
            case 3:
                addRegionFilter("JEJU");
                return;
            case 4:
                addRegionFilter("ULSAN");
                return;
            case 5:
                addRegionFilter("ALL");
                return;
            case 6:
                addRegionFilter("BUSAN");
                return;
            case 7:
                addRegionFilter("CHANGWON");
                return;
            case 8:
                addRegionFilter("DAEGU");
                return;
            case 9:
                addRegionFilter("GWANGJU");
                return;
            case 10:
                addRegionFilter("JEONJU");
                return;
            // Any type outside 0 to 10, negative values included, falls through to DAEJEON.
            default:
                addRegionFilter("DAEJEON");
                return;
        }
    }

    /**
     * The adapter comes from the dialog's extraData field and must be set before a tap. When it is
     * null, an uninitialized-property exception is thrown and the dialog stays open. The filter is
     * applied before the dismissal.
     */
    private void addRegionFilter(final String region) {
        FilterDialogFragment filterDialogFragment = this.dialog;
        // extraData must actually hold a CallbackAdapter; any other type makes this cast throw
        // ClassCastException.
        CallbackAdapter callbackAdapter = (CallbackAdapter) filterDialogFragment.extraData;
        if (callbackAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSortOptionListener");
            callbackAdapter = null;
        }
        callbackAdapter.applyRegionFilter(region);
        filterDialogFragment.dismiss();
    }
}
