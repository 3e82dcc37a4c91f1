/*
 * Handles clicks in the genre filter dialog: one code closes it, and each other code reports a
 * fixed genre string to the dialog's listener and then closes it. The listener is read from
 * FilterDialogFragment.listener and cast to MultiHandler at click time, so it has to be set before
 * any genre is tapped.
 */
package ui.dialog;

import android.view.View;

import app.bridge.MultiHandler;
import kotlin.jvm.internal.Intrinsics;

public final class GenreSortClickListener implements View.OnClickListener {
    /**
     * 0 dismisses; 1 to 7 send "general", "drama", "entertainment", "music", "docu", "child" and
     * "sport"; any other value sends "special".
     */
    public final int action;
    public final FilterDialogFragment dialog;

    /**
     * Takes the dialog whose listener and dismissal each click uses, and the code that picks the
     * branch in onClick.
     */
    public GenreSortClickListener(FilterDialogFragment filterDialogFragment, int i) {
        this.action = i;
        this.dialog = filterDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            // Closing reports nothing to the listener.
            this.dialog.dismiss();
        } else if (i == 1) {
            FilterDialogFragment filterDialogFragment = this.dialog;
            // The cast throws ClassCastException if the listener is set but is not a MultiHandler;
            // a null passes the cast and is handled below.
            MultiHandler multiHandler = (MultiHandler) filterDialogFragment.listener;
            if (multiHandler != null) {
                multiHandler.onOptionSelected("general");
                // Dismissal follows the report, so the dialog closes only after the listener has
                // run.
                filterDialogFragment.dismiss();
                return;
            }
            // With no listener, the click throws UninitializedPropertyAccessException naming
            // mSortOptionListener, and the dialog stays open; Intrinsics always throws here, so
            // the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mSortOptionListener");
            throw null;
        } else if (i == 2) {
            FilterDialogFragment filterDialogFragment2 = this.dialog;
            MultiHandler multiHandler2 = (MultiHandler) filterDialogFragment2.listener;
            if (multiHandler2 != null) {
                multiHandler2.onOptionSelected("drama");
                filterDialogFragment2.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSortOptionListener");
            throw null;
        } else if (i == 3) {
            FilterDialogFragment filterDialogFragment3 = this.dialog;
            MultiHandler multiHandler3 = (MultiHandler) filterDialogFragment3.listener;
            if (multiHandler3 != null) {
                multiHandler3.onOptionSelected("entertainment");
                filterDialogFragment3.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSortOptionListener");
            throw null;
        } else if (i == 4) {
            FilterDialogFragment filterDialogFragment4 = this.dialog;
            MultiHandler multiHandler4 = (MultiHandler) filterDialogFragment4.listener;
            if (multiHandler4 != null) {
                multiHandler4.onOptionSelected("music");
                filterDialogFragment4.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSortOptionListener");
            throw null;
        } else if (i == 5) {
            FilterDialogFragment filterDialogFragment5 = this.dialog;
            MultiHandler multiHandler5 = (MultiHandler) filterDialogFragment5.listener;
            if (multiHandler5 != null) {
                multiHandler5.onOptionSelected("docu");
                filterDialogFragment5.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSortOptionListener");
            throw null;
        } else if (i == 6) {
            FilterDialogFragment filterDialogFragment6 = this.dialog;
            MultiHandler multiHandler6 = (MultiHandler) filterDialogFragment6.listener;
            if (multiHandler6 != null) {
                multiHandler6.onOptionSelected("child");
                filterDialogFragment6.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSortOptionListener");
            throw null;
        } else if (i == 7) {
            FilterDialogFragment filterDialogFragment7 = this.dialog;
            MultiHandler multiHandler7 = (MultiHandler) filterDialogFragment7.listener;
            if (multiHandler7 != null) {
                multiHandler7.onOptionSelected("sport");
                filterDialogFragment7.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSortOptionListener");
            throw null;
        } else {
            FilterDialogFragment filterDialogFragment8 = this.dialog;
            MultiHandler multiHandler8 = (MultiHandler) filterDialogFragment8.listener;
            if (multiHandler8 != null) {
                multiHandler8.onOptionSelected("special");
                filterDialogFragment8.dismiss();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mSortOptionListener");
            throw null;
        }
    }
}
