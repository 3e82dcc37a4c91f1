/*
 * Shows an informational dialog with one confirm button that closes it. The binding is created in
 * onCreateView, and the window is styled in onViewCreated. The binding is cleared in both
 * onDestroyView and onDestroy. The code never calls setCancelable, so the dialog keeps the
 * DialogFragment default and the back press or an outside touch can also close it.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import kr.co.branetor.kplayer.databinding.DialogThreeMinuteInfoBinding;

public final class ThreeMinutePolicyDialog extends DialogFragment {

    private DialogThreeMinuteInfoBinding mBinding;

    private DialogThreeMinuteInfoBinding getBinding() {
        return mBinding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogThreeMinuteInfoBinding.inflate(inflater, container, false);

        DialogThreeMinuteInfoBinding binding = getBinding();
        if (binding != null && binding.threeMinuteConfirmButton != null) {
            // The handler passes this fragment explicitly to the static onConfirmClick.
            binding.threeMinuteConfirmButton.setOnClickListener(view -> onConfirmClick(this, view));
        }

        return getBinding() == null ? null : getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is cleared when the view is destroyed and again when the fragment is.
        mBinding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is used as a plain embedded fragment rather
        // than shown as a dialog; then there is no window to style.
        if (dialog == null)
            return;
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background lets the layout's own shape show in place of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Takes the dialog explicitly and ignores the clicked view, because confirming only dismisses.
     */
    public static void onConfirmClick(ThreeMinutePolicyDialog dialog, View it) {
        dialog.dismiss();
    }
}
