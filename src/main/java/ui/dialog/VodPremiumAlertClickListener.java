package ui.dialog;

import android.view.View;

import app.bridge.MultiHandler;

/**
 * Button handler for the premium alert form of VodAlertDialog. Type 0 reports "cancel" and any
 * other type reports "confirm", always before dismissing.
 */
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
                // listener must be a MultiHandler here. Any other non-null type throws
                // ClassCastException.
                MultiHandler listener = (MultiHandler) alertDialog.listener;
                if (listener != null) {
                    listener.onSelected("cancel");
                }
                alertDialog.dismiss();
                return;
            }
            default: {
                VodAlertDialog alertDialog = this.dialog;
                MultiHandler listener = (MultiHandler) alertDialog.listener;
                if (listener != null) {
                    listener.onSelected("confirm");
                }
                alertDialog.dismiss();
                return;
            }
        }
    }
}
