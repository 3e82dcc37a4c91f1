/*
 * Shows an informational dialog with a single button that dismisses it, and reports no result to
 * any caller. The layout is inflated in onCreateView and the transparent window background is
 * applied in onViewCreated. Unlike the other dialogs here, it stays cancelable, so back presses
 * and outside taps also close it.
 */
package kr.co.branetor.kplayer.common.vod;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import android.graphics.drawable.ColorDrawable;

import kr.co.branetor.kplayer.databinding.DialogThreeMinuteInfoBinding;

public final class ThreeMinutePolicyDialog extends DialogFragment {

    private DialogThreeMinuteInfoBinding mBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DialogThreeMinuteInfoBinding.inflate(inflater, container, false);
        if(getBinding() != null) {
            if(getBinding().threeMinuteConfirmButton != null) {
                getBinding().threeMinuteConfirmButton.setOnClickListener(v -> {
                    dismiss();
                });
            }
        }

        return getBinding() != null ? getBinding().getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the destroyed views be released; getBinding returns null until
        // the next onCreateView.
        mBinding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs after onCreateView, and the dialog already exists by then, so its
        // window can be styled here.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    private DialogThreeMinuteInfoBinding getBinding() {
        return mBinding;
    }
}
