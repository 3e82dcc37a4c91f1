/*
 * A callback that receives the string key of the option a dialog's button picked.
 */
package ui.dialog;

public interface OptionListener {
    void onOptionSelected(String option);
}
