/*
 * Presents a non-cancelable dialog with cancel and confirm buttons, each of which passes its
 * literal to the registered listener and then dismisses. onCreateView inflates the binding, sets a
 * transparent window background so only the layout's own drawing shows, disables cancel and wires
 * the buttons. The binding is cleared in onDestroyView.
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

import kr.co.branetor.kplayer.databinding.DialogVodPremiumAlertBinding;

public final class PremiumAlertDialog extends DialogFragment {

    public interface SortOptionClickListener {
        void onClickOption(@NonNull String option);
    }

    @NonNull
    private final Context mContext;
    private DialogVodPremiumAlertBinding mBinding;
    /**
     * Optional; if it was never set, a tap skips the callback and only closes the dialog.
     */
    private SortOptionClickListener mSortOptionListener;

    public PremiumAlertDialog(@NonNull Context context) {
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DialogVodPremiumAlertBinding.inflate(inflater, container, false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent ARGB, which removes the default dialog frame behind
                // the layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Back presses and taps outside are ignored, so a button press is the only way to close
        // the dialog.
        setCancelable(false);
        setListener();

        return getBinding() != null ? getBinding().getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeping the binding past this point would hold the destroyed views; the null checks in
        // setListener rely on this reset.
        mBinding = null;
    }

    public final void setOnListener(@NonNull SortOptionClickListener sortClickListener) {
        mSortOptionListener = sortClickListener;
    }

    private void setListener() {
        if(getBinding() != null) {
            if (getBinding().tvVodPremiumCancel != null) {
                getBinding().tvVodPremiumCancel.setOnClickListener(v -> {
                    if (mSortOptionListener != null) {
                        mSortOptionListener.onClickOption("cancel");
                    }
                    dismiss();
                });
            }
        }
        if(getBinding() != null) {
            if (getBinding().tvVodPremiumConfirm != null) {
                getBinding().tvVodPremiumConfirm.setOnClickListener(v -> {
                    if (mSortOptionListener != null) {
                        mSortOptionListener.onClickOption("confirm");
                    }
                    dismiss();
                });
            }
        }
    }

    private DialogVodPremiumAlertBinding getBinding() {
        return mBinding;
    }
}
