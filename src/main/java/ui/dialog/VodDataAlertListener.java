/*
 * Receives the "cancel" or "confirm" choice from the VOD data alert.
 */
package ui.dialog;

public interface VodDataAlertListener {
    void onOptionSelected(String action);
}
