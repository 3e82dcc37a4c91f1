/*
 * Shows a non-cancelable dialog with cancel and confirm buttons. Each button reports the choice as
 * the string "cancel" or "confirm" to an optional SortOptionClickListener, then dismisses the
 * dialog. onCreateView inflates the binding, clears the window background and wires the buttons.
 * The listener is read at click time, so setOnListener works any time before a tap.
 */
package kr.co.branetor.kplayer.kids.onair;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import android.graphics.drawable.ColorDrawable;

import kr.co.branetor.kplayer.databinding.DialogVodKidsDataAlertBinding;

public final class KidsModeMobileDataAlertDialog extends DialogFragment {

    private DialogVodKidsDataAlertBinding mBinding;
    private SortOptionClickListener mSortOptionListener;

    public interface SortOptionClickListener {
        void onClickOption(String option);
    }

    /**
     * Dereferences mBinding, so it is only called from onCreateView after inflation.
     */
    private final void setListener() {
        DialogVodKidsDataAlertBinding binding = this.mBinding;
        binding.llBtnCancel.setOnClickListener(v -> onCancelClicked(KidsModeMobileDataAlertDialog.this, v));
        DialogVodKidsDataAlertBinding binding2 = this.mBinding;
        binding2.llBtnConfirm.setOnClickListener(v -> onConfirmClicked(KidsModeMobileDataAlertDialog.this, v));
    }

    /**
     * The dialog closes whether or not a listener is set. The listener runs first, while the
     * dialog is still showing.
     */
    private static void onCancelClicked(KidsModeMobileDataAlertDialog dialog, View v) {
        SortOptionClickListener sortOptionListener = dialog.mSortOptionListener;
        if (sortOptionListener != null) {
            if (sortOptionListener != null) {
                sortOptionListener.onClickOption("cancel");
            }
        }
        dialog.dismiss();
    }

    private static void onConfirmClicked(KidsModeMobileDataAlertDialog dialog, View v) {
        SortOptionClickListener sortOptionListener = dialog.mSortOptionListener;
        if (sortOptionListener != null) {
            if (sortOptionListener != null) {
                sortOptionListener.onClickOption("confirm");
            }
        }
        dialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogVodKidsDataAlertBinding inflate = DialogVodKidsDataAlertBinding.inflate(inflater, container, false);
        this.mBinding = inflate;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the inflated layout is drawn, without the
                // window's default background.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Back presses and outside taps no longer dismiss the dialog, so the two buttons are the
        // only controls in it that close it.
        setCancelable(false);
        setListener();
        DialogVodKidsDataAlertBinding binding = this.mBinding;
        ConstraintLayout root = binding.getRoot();
        return root;
    }

    public final void setOnListener(SortOptionClickListener sortClickListener) {
        this.mSortOptionListener = sortClickListener;
    }
}
