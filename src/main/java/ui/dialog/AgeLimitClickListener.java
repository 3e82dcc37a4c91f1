/*
 * Routes a click on one of the age-limit dialog's buttons to that dialog's OptionListener as a
 * fixed option string, then dismisses the dialog. AgeLimitDialogFragment creates one instance per
 * button, each with its own action code.
 */
package ui.dialog;

import android.view.View;


public final class AgeLimitClickListener implements View.OnClickListener {
    /**
     * 0 sends "cancel", 1 sends "confirm", and any other value sends "login";
     * AgeLimitDialogFragment passes 2 for the login button.
     */
    public final int action;
    public final AgeLimitDialogFragment dialog;

    public AgeLimitClickListener(AgeLimitDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            AgeLimitDialogFragment ageLimitDialogFragment = this.dialog;
            OptionListener uiActionHandler = ageLimitDialogFragment.listener;
            // With no listener set, the click is not reported, but the dialog is still dismissed.
            if (uiActionHandler != null) {
                uiActionHandler.onOptionSelected("cancel");
            }
            ageLimitDialogFragment.dismiss();
        } else if (i == 1) {
            AgeLimitDialogFragment ageLimitDialogFragment2 = this.dialog;
            OptionListener uiActionHandler2 = ageLimitDialogFragment2.listener;
            if (uiActionHandler2 != null) {
                uiActionHandler2.onOptionSelected("confirm");
            }
            ageLimitDialogFragment2.dismiss();
        } else {
            AgeLimitDialogFragment ageLimitDialogFragment3 = this.dialog;
            OptionListener uiActionHandler3 = ageLimitDialogFragment3.listener;
            if (uiActionHandler3 != null) {
                uiActionHandler3.onOptionSelected("login");
            }
            ageLimitDialogFragment3.dismiss();
        }
    }
}
