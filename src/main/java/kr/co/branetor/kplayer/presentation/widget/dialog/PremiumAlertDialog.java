/*
 * Shows an alert with cancel and confirm buttons that cannot be dismissed any other way. Each tap
 * reports "cancel" or "confirm" to the listener registered with setOnListener, if there is one,
 * and then dismisses the dialog. onCreateView inflates the layout, makes the window background
 * transparent, blocks cancelling and installs the handlers through setListener. The binding is
 * held only while the view exists and is cleared in onDestroyView.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import kr.co.branetor.kplayer.databinding.DialogVodPremiumAlertBinding;

public final class PremiumAlertDialog extends DialogFragment {
    private final Context mContext;
    private DialogVodPremiumAlertBinding mBinding;
    private PremiumAlertDialog.SortOptionClickListener mSortOptionListener;

    public PremiumAlertDialog(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mBinding = DialogVodPremiumAlertBinding.inflate(inflater, container, false);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // Back presses and outside touches are ignored, so a choice must be made with the buttons.
        this.setCancelable(false);
        this.setListener();
        DialogVodPremiumAlertBinding binding = this.getBinding();
        return binding != null ? binding.getRoot() : null;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // After this, getBinding returns null until the view is inflated again.
        this.mBinding = null;
    }

    public final void setOnListener(PremiumAlertDialog.SortOptionClickListener sortClickListener) {
        this.mSortOptionListener = sortClickListener;
    }

    private final void setListener() {
        DialogVodPremiumAlertBinding binding = this.getBinding();
        if (binding != null) {
            View cancelView = binding.tvVodPremiumCancel;
            if (cancelView != null) {
                cancelView.setOnClickListener(view -> {
                    // The null check makes the listener optional: with none registered, a tap only
                    // dismisses the dialog.
                    if (mSortOptionListener != null) {
                        mSortOptionListener.onClickOption("cancel");
                    }
                    dismiss();
                });
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            View confirmView = binding.tvVodPremiumConfirm;
            if (confirmView != null) {
                confirmView.setOnClickListener(view -> {
                    if (mSortOptionListener != null) {
                        mSortOptionListener.onClickOption("confirm");
                    }
                    dismiss();
                });
            }
        }

    }

    private final DialogVodPremiumAlertBinding getBinding() {
        return this.mBinding;
    }

    public interface SortOptionClickListener {
        void onClickOption(String sortType);
    }
}
