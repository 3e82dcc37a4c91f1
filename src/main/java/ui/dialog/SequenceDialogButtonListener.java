/*
 * Handles the two buttons of SequenceSelectDialog: action 0 cancels and any other action confirms.
 * Both require the dialog's listener to be set, even on cancel, and otherwise throw
 * UninitializedPropertyAccessException naming mSelectOptionListener. Both end by dismissing the
 * dialog.
 */
package ui.dialog;

import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.databinding.DialogSelectSequenceBinding;

public final class SequenceDialogButtonListener implements View.OnClickListener {
    public final int action;
    public final SequenceSelectDialog dialog;

    public SequenceDialogButtonListener(SequenceSelectDialog sequenceSelectDialog, int i) {
        this.action = i;
        this.dialog = sequenceSelectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NumberPicker numberPicker;
        int i = this.action;
        SequenceSelectDialog sequenceSelectDialog = this.dialog;
        // 0 closes the dialog, any other action passes the picked value on first
        switch (i) {
            case 0:
                // Cancel only checks the listener and never calls it, so no value is reported.
                OnSequenceSelectedListener onSequenceSelectedListener = sequenceSelectDialog.listener;
                if (onSequenceSelectedListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectOptionListener");
                    throw null;
                }
                sequenceSelectDialog.dismiss();
                return;
            default:
                OnSequenceSelectedListener onSequenceSelectedListener2 = sequenceSelectDialog.listener;
                if (onSequenceSelectedListener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectOptionListener");
                    throw null;
                }
                DialogSelectSequenceBinding dialogSelectSequenceBinding = sequenceSelectDialog.binding;
                // The picker's value is an index into the dialog's full items list, because its
                // min and max were set from that list's indices. After the view is destroyed the
                // binding is null, and null is reported.
                onSequenceSelectedListener2.onOptionSelected((dialogSelectSequenceBinding == null || (numberPicker = dialogSelectSequenceBinding.npDialogSelectSequence) == null) ? null : Integer.valueOf(numberPicker.getValue()));
                sequenceSelectDialog.dismiss();
                return;
        }
    }
}
