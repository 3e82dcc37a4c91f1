/*
 * Handles the cancel and confirm buttons of SelectSequenceDialog. Type 0 closes the dialog. Any
 * other type reads the picker's current value, looks up the matching channel code in the dialog's
 * channelCodes list, asks the player fragment's view model to select it and then closes the
 * dialog.
 */
package ui.dialog;

import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;

import app.onair.OnairPlayerHolder;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.databinding.DialogSelectSequenceBinding;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;

public final class SelectSequenceClickListener implements View.OnClickListener {
    public final int type;
    public final SelectSequenceDialog dialog;

    public SelectSequenceClickListener(SelectSequenceDialog selectSequenceDialog, int type) {
        this.type = type;
        this.dialog = selectSequenceDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SelectSequenceDialog sequenceDialog = this.dialog;
                // Even cancel requires the dialog's listener to be set. With none, it throws an
                // uninitialized-property exception instead of dismissing.
                if (sequenceDialog.listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectOptionListener");
                    return;
                }
                sequenceDialog.dismiss();
                return;
            }
            default: {
                SelectSequenceDialog sequenceDialog = this.dialog;
                OnairPlayerHolder listener = sequenceDialog.listener;
                Integer value = null;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectOptionListener");
                    return;
                }
                ArrayList channelCodes = sequenceDialog.channelCodes;
                DialogSelectSequenceBinding binding = sequenceDialog.binding;
                if (binding != null) {
                    NumberPicker numberPicker = binding.npDialogSelectSequence;
                    if (numberPicker != null) {
                        // The picker value is an index into channelCodes, which the dialog keeps
                        // parallel to the displayed titles.
                        value = numberPicker.getValue();
                    }
                }
                // A missing binding or picker leaves value null, and this check then throws.
                Intrinsics.checkNotNull(value);
                // The bounds check covers the empty case: with no channels the picker value is 0
                // and the size is 0, so no code is found and the dialog just closes.
                String channelCode = value < channelCodes.size() ? (String) channelCodes.get(value) : null;
                if (channelCode != null) {
                    OnairPlayerFragment fragment = listener.fragment;
                    // A picked code of "27" is sent to the view model as "26"; every other code is
                    // sent unchanged.
                    if (channelCode.equals("27")) {
                        fragment.getViewModel().selectChannel("26");
                    } else {
                        fragment.getViewModel().selectChannel(channelCode);
                    }
                }
                sequenceDialog.dismiss();
                return;
            }
        }
    }
}
