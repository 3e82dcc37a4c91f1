/*
 * Shows a two-button prompt that cannot be cancelled and reports the user's choice to a
 * caller-supplied listener as the string "cancel" or "confirm", then dismisses itself. The caller
 * builds it, registers the listener with setOnListener and shows it. onCreateView inflates the
 * layout, makes the window background transparent and wires both buttons through setListener. The
 * binding exists only between onCreateView and onDestroyView, where it is cleared.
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

import kr.co.branetor.kplayer.databinding.DialogPlayContinueBinding;

public final class PlayContinueDialog extends DialogFragment {
    private final Context mContext;
    private DialogPlayContinueBinding mBinding;
    private PlayContinueDialog.SortOptionClickListener mSortOptionListener;

    public PlayContinueDialog(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mBinding = DialogPlayContinueBinding.inflate(inflater, container, false);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // Back presses and outside touches no longer close the dialog, so the two buttons are the
        // only way out.
        this.setCancelable(false);
        this.setListener();
        DialogPlayContinueBinding binding = this.getBinding();
        return binding != null ? binding.getRoot() : null;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference stops the fragment from holding the destroyed view tree, and
        // getBinding returns null afterwards.
        this.mBinding = null;
    }

    public final void setOnListener(PlayContinueDialog.SortOptionClickListener sortClickListener) {
        this.mSortOptionListener = sortClickListener;
    }

    /**
     * Each handler calls the listener before dismissing, so the listener has to be registered
     * before either button is tapped.
     */
    private final void setListener() {
        DialogPlayContinueBinding binding = this.getBinding();
        if (binding != null) {
            View cancelView = binding.tvDialogCancel;
            if (cancelView != null) {
                cancelView.setOnClickListener(view -> {
                    mSortOptionListener.onClickOption("cancel");
                    dismiss();
                });
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            View confirmView = binding.tvDialogConfirm;
            if (confirmView != null) {
                confirmView.setOnClickListener(view -> {
                    mSortOptionListener.onClickOption("confirm");
                    dismiss();
                });
            }
        }

    }

    private final DialogPlayContinueBinding getBinding() {
        return this.mBinding;
    }

    public interface SortOptionClickListener {
        void onClickOption(String sortType);
    }
}
