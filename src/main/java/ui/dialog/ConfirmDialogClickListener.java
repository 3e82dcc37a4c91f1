/*
 * Forwards a button tap in the kids data alert to the dialog's ConfirmDialogListener and then
 * dismisses the dialog. It sends "cancel" for type 0 and "confirm" for any other type.
 */
package ui.dialog;

import android.view.View;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int type;
    public final VodKidsDataAlertDialog dialog;

    public ConfirmDialogClickListener(VodKidsDataAlertDialog vodKidsDataAlertDialog, int type) {
        this.type = type;
        this.dialog = vodKidsDataAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                VodKidsDataAlertDialog alertDialog = this.dialog;
                ConfirmDialogListener listener = alertDialog.listener;
                // A missing listener skips only the callback and the dialog still closes. When a
                // listener is set, the callback always runs before the dismissal.
                if (listener != null) {
                    listener.onSelected("cancel");
                }
                alertDialog.dismiss();
                return;
            }
            default: {
                VodKidsDataAlertDialog alertDialog = this.dialog;
                ConfirmDialogListener listener = alertDialog.listener;
                if (listener != null) {
                    listener.onSelected("confirm");
                }
                alertDialog.dismiss();
                return;
            }
        }
    }
}
