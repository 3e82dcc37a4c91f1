/*
 * Handles the data alert buttons of VodAlertDialog type 0. It sends "cancel" for type 0 and
 * "confirm" for other types to the dialog's listener, which is cast to VodDataAlertListener.
 */
package ui.dialog;

import android.view.View;

public final class VodDataAlertClickListener implements View.OnClickListener {
    public final int type;
    public final VodAlertDialog dialog;

    public VodDataAlertClickListener(VodAlertDialog vodAlertDialog, int type) {
        this.type = type;
        this.dialog = vodAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                VodAlertDialog alertDialog = this.dialog;
                // Unlike confirm, cancel dismisses the dialog before calling back; confirm calls
                // back first and then dismisses.
                alertDialog.dismiss();
                VodDataAlertListener listener = (VodDataAlertListener) alertDialog.listener;
                // A null listener skips only the callback.
                if (listener != null) {
                    listener.onOptionSelected("cancel");
                }
                return;
            }
            default: {
                VodAlertDialog alertDialog = this.dialog;
                VodDataAlertListener listener = (VodDataAlertListener) alertDialog.listener;
                if (listener != null) {
                    listener.onOptionSelected("confirm");
                }
                alertDialog.dismiss();
                return;
            }
        }
    }
}
