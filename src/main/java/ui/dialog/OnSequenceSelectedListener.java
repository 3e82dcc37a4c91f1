/*
 * Receives the picked index into the full list, or null.
 */
package ui.dialog;

public interface OnSequenceSelectedListener {
    void onOptionSelected(Integer num);
}
