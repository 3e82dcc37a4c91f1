/*
 * On a click, applies the gesture choice held in a shared AtomicInteger to the debug dialog's
 * gesture settings, then returns to the menu. The choice is compared against the unchanged, shake
 * and flick values in that order; a match on unchanged changes nothing, and any unmatched value
 * sets NONE.
 */
package app.handlers;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.md0;
import com.google.android.gms.internal.ads.pd0;

import java.util.concurrent.atomic.AtomicInteger;

public final class FeedbackChoiceListener implements DialogInterface.OnClickListener {

    public final DebugMenuDialog dialog;
    /**
     * Read only at click time, so whatever value the selection code stored last is the one
     * applied.
     */
    public final AtomicInteger selection;
    public final int unchangedChoice;
    public final int shakeChoice;
    public final int flickChoice;

    public FeedbackChoiceListener(DebugMenuDialog parentDialog, AtomicInteger choice, int zero, int one, int two) {
        this.dialog = parentDialog;
        this.selection = choice;
        this.unchangedChoice = zero;
        this.shakeChoice = one;
        this.flickChoice = two;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DebugMenuDialog dialog2 = this.dialog;
        pd0 gestures = dialog2.gestures;
        if (this.selection.get() != this.unchangedChoice) {
            if (this.selection.get() == this.shakeChoice) {
                gestures.h(md0.SHAKE, true);
            } else if (this.selection.get() == this.flickChoice) {
                gestures.h(md0.FLICK, true);
            } else {
                gestures.h(md0.NONE, true);
            }
        }
        dialog2.returnToMenu();
    }
}
