/*
 * Shows a non-cancelable kids data alert. Its cancel and confirm buttons report to a
 * ConfirmDialogListener through ConfirmDialogClickListener and then close the dialog. onCreateView
 * inflates the layout, clears the window background and wires both buttons. The caller sets
 * listener, and a null listener only skips the callback.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.databinding.DialogVodKidsDataAlertBinding;

public final class VodKidsDataAlertDialog extends DialogFragment {
    public DialogVodKidsDataAlertBinding binding;

    /**
     * Read at click time, so it can be set any time before the user taps a button.
     */
    public ConfirmDialogListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogVodKidsDataAlertBinding inflate = DialogVodKidsDataAlertBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Transparent, so the layout's own background forms the visible dialog instead of
                // the default frame.
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
        // Back and outside touches do not close the alert; the buttons do.
        setCancelable(false);
        DialogVodKidsDataAlertBinding dialogVodKidsDataAlertBinding = binding;
        DialogVodKidsDataAlertBinding dialogVodKidsDataAlertBinding2 = null;
        // binding was assigned above, so these uninitialized-property checks do not throw on this
        // path.
        if (dialogVodKidsDataAlertBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogVodKidsDataAlertBinding = null;
        }
        View llBtnCancel = dialogVodKidsDataAlertBinding.llBtnCancel;
        // Cancel sends "cancel" with type 0, and confirm sends "confirm" with type 1.
        llBtnCancel.setOnClickListener(new ConfirmDialogClickListener(this, 0));

        DialogVodKidsDataAlertBinding dialogVodKidsDataAlertBinding3 = binding;
        if (dialogVodKidsDataAlertBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogVodKidsDataAlertBinding3 = null;
        }
        View llBtnConfirm = dialogVodKidsDataAlertBinding3.llBtnConfirm;
        llBtnConfirm.setOnClickListener(new ConfirmDialogClickListener(this, 1));

        DialogVodKidsDataAlertBinding dialogVodKidsDataAlertBinding4 = binding;
        if (dialogVodKidsDataAlertBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            dialogVodKidsDataAlertBinding2 = dialogVodKidsDataAlertBinding4;
        }
        ConstraintLayout root = (ConstraintLayout) dialogVodKidsDataAlertBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
