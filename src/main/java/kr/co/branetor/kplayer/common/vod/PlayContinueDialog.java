/*
 * Shows a non-cancelable two-button dialog that reports "cancel" or "confirm" to a listener and
 * then dismisses itself. onCreateView inflates the layout, makes the window background
 * transparent, blocks back-press and outside-touch dismissal, and wires the buttons; onDestroyView
 * drops the binding.
 */
package kr.co.branetor.kplayer.common.vod;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import android.graphics.drawable.ColorDrawable;

import kr.co.branetor.kplayer.databinding.DialogPlayContinueBinding;

public final class PlayContinueDialog extends DialogFragment {

    public interface SortOptionClickListener {
        void onClickOption(@NonNull String option);
    }

    @NonNull
    private final Context mContext;
    private DialogPlayContinueBinding mBinding;
    /**
     * Must be set through setOnListener before a button is tapped, because the click handlers call
     * it without a null check.
     */
    private SortOptionClickListener mSortOptionListener;

    public PlayContinueDialog(@NonNull Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogPlayContinueBinding.inflate(inflater, container, false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // With cancel disabled, only the two buttons close the dialog.
        setCancelable(false);
        setListener();

        return getBinding() != null ? getBinding().getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed views; getBinding returns null afterwards, which the guarded
        // accesses in setListener expect.
        mBinding = null;
    }

    public final void setOnListener(@NonNull SortOptionClickListener sortClickListener) {
        mSortOptionListener = sortClickListener;
    }

    private void setListener() {
        if(getBinding() != null) {
            if (getBinding().tvDialogCancel != null) {
                // The listener is called before dismiss, so the caller receives the choice while
                // the dialog is still showing.
                getBinding().tvDialogCancel.setOnClickListener(v -> {
                    mSortOptionListener.onClickOption("cancel");
                    dismiss();
                });
            }
        }
        if(getBinding() != null) {
            if (getBinding().tvDialogConfirm != null) {
                getBinding().tvDialogConfirm.setOnClickListener(v -> {
                    mSortOptionListener.onClickOption("confirm");
                    dismiss();
                });
            }
        }
    }

    private DialogPlayContinueBinding getBinding() {
        return mBinding;
    }
}
