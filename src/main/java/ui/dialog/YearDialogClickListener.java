/*
 * Handles the year dialog's close icon and all-years entry: one dismisses, the other reports "ALL"
 * to the dialog's listener and then dismisses.
 */
package ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class YearDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SearchYearDialogFragment dialog;

    public YearDialogClickListener(SearchYearDialogFragment searchYearDialogFragment, int i) {
        this.action = i;
        this.dialog = searchYearDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            this.dialog.dismiss();
        } else {
            SearchYearDialogFragment searchYearDialogFragment = this.dialog;
            OptionListener optionListener = searchYearDialogFragment.listener;
            // Any code other than 0 lands here; with no listener, it throws
            // UninitializedPropertyAccessException naming mSortOptionListener, and the dialog
            // stays open.
            if (optionListener != null) {
                optionListener.onOptionSelected("ALL");
                searchYearDialogFragment.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSortOptionListener");
            throw null;
        }
    }
}
