/*
 * Handles the premium alert buttons of VodAlertDialog for types other than 0. It sends "cancel"
 * for type 0 and "confirm" for any other type to the dialog's OptionListener, then dismisses the
 * dialog.
 */
package ui.dialog;

import android.view.View;


public final class VodPremiumAlertClickListener implements View.OnClickListener {
    public final int type;
    public final VodAlertDialog dialog;

    public VodPremiumAlertClickListener(VodAlertDialog vodAlertDialog, int type) {
        this.type = type;
        this.dialog = vodAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                VodAlertDialog alertDialog = this.dialog;
                // listener must be an OptionListener here. Any other non-null type throws
                // ClassCastException.
                OptionListener listener = (OptionListener) alertDialog.listener;
                // A null listener skips only the callback; both buttons call back before
                // dismissing.
                if (listener != null) {
                    listener.onOptionSelected("cancel");
                }
                alertDialog.dismiss();
                return;
            }
            default: {
                VodAlertDialog alertDialog = this.dialog;
                OptionListener listener = (OptionListener) alertDialog.listener;
                if (listener != null) {
                    listener.onOptionSelected("confirm");
                }
                alertDialog.dismiss();
                return;
            }
        }
    }
}
