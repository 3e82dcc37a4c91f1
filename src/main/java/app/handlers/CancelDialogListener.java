/*
 * Returns the debug menu dialog to its menu whenever the dialog this listener watches is
 * cancelled.
 */
package app.handlers;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {

    public final DebugMenuDialog dialog;

    public CancelDialogListener(DebugMenuDialog parentDialog) {
        this.dialog = parentDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.dialog.returnToMenu();
    }
}
