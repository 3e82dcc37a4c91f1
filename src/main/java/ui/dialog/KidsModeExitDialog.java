/*
 * Shows a fixed-size, non-cancelable kids-mode exit prompt with exit and cancel buttons.
 * onCreateDialog routes key events through a KidsDialogKeyListener. onCreateView inflates the
 * layout, makes the window background transparent and wires the exit and cancel buttons to
 * InfoDialogClickListener with types 0 and 1. onResume then sizes the window. The binding is
 * assigned once in onCreateView, and every later access reads it back from the field.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.common.ContextModule;
import app.kids.setting.KidsDialogKeyListener;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.DialogKidsmodeExitBinding;

public final class KidsModeExitDialog extends DialogFragment {
    public DialogKidsmodeExitBinding mBinding;
    public ContextModule listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Key handling is attached when the dialog is created, so it is in place before the dialog
        // is shown.
        Dialog result = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(result, "onCreateDialog(...)");
        result.setOnKeyListener(new KidsDialogKeyListener(this, 2));
        return result;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogKidsmodeExitBinding inflate = DialogKidsmodeExitBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.mBinding = inflate;


        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background and shape show
                // instead of the default dialog frame.
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }

        // Both the fragment and its dialog are made non-cancelable, so the back key and outside
        // touches do not close the prompt.
        setCancelable(false);
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCancelable(false);
        }

        DialogKidsmodeExitBinding dialogKidsmodeExitBinding = this.mBinding;
        DialogKidsmodeExitBinding dialogKidsmodeExitBinding2 = null;
        // mBinding was assigned just above, so these uninitialized-property checks cannot throw on
        // this path.
        if (dialogKidsmodeExitBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogKidsmodeExitBinding = null;
        }
        View llBtnExit = dialogKidsmodeExitBinding.llBtnExit;
        llBtnExit.setOnClickListener(new InfoDialogClickListener(this, 0));

        DialogKidsmodeExitBinding dialogKidsmodeExitBinding3 = this.mBinding;
        if (dialogKidsmodeExitBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogKidsmodeExitBinding3 = null;
        }
        View llBtnCancel = dialogKidsmodeExitBinding3.llBtnCancel;
        llBtnCancel.setOnClickListener(new InfoDialogClickListener(this, 1));

        DialogKidsmodeExitBinding dialogKidsmodeExitBinding4 = this.mBinding;
        if (dialogKidsmodeExitBinding4 != null) {
            dialogKidsmodeExitBinding2 = dialogKidsmodeExitBinding4;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        View root = dialogKidsmodeExitBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window size is applied on every resume: 340 by 230 dp, converted to pixels for the
        // current context. If the dialog or its window is missing, the dialog keeps its default
        // size.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                int fromDpToPixelAsInt = kBSPlusUtil.fromDpToPixelAsInt(requireContext, 340.0f);
                Context requireContext2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                window.setLayout(fromDpToPixelAsInt, kBSPlusUtil.fromDpToPixelAsInt(requireContext2, 230.0f));
            }
        }
    }
}
