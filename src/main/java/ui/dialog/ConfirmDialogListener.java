package ui.dialog;

/**
 * Receives the button choice from VodKidsDataAlertDialog before that dialog is dismissed.
 */
public interface ConfirmDialogListener {
    /**
     * @param action "cancel" or "confirm"
     */
    void onSelected(String action);
}
