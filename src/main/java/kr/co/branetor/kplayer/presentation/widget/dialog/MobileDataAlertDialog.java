/*
 * Shows a non-cancelable mobile-data alert DialogFragment whose cancel and confirm buttons are
 * wired in onCreateView. A click reports "cancel" or "confirm" to the listener set through
 * setOnListener. The two handlers differ in order: cancel dismisses first and then notifies, while
 * confirm notifies first and then dismisses. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;


import kr.co.branetor.kplayer.databinding.DialogVodDataAlertBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MobileDataAlertDialog extends DialogFragment {

    /**
     * Gets "cancel" or "confirm", one call per button click.
     */
    public interface SortOptionClickListener {
        void onClickOption(String option);
    }

    private final Context mContext;
    private DialogVodDataAlertBinding mBinding;

    /**
     * Kept only in memory; after system re-creation it is null until set again, and clicks then
     * only dismiss.
     */
    private MobileDataAlertDialog.SortOptionClickListener mSortOptionListener;

    /**
     * The framework uses this constructor on re-creation; it leaves mContext null.
     */
    public MobileDataAlertDialog() {
        mContext = null;
    }

    public MobileDataAlertDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; the DialogFragment installs the root into its own dialog.
        mBinding = DialogVodDataAlertBinding.inflate(inflater, container, false);
        Dialog dialog = MobileDataAlertDialog.this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Clears the default dialog background so only the layout's drawing shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // Back press and outside touches won't close the dialog; only the button handlers call
        // dismiss.
        MobileDataAlertDialog.this.setCancelable(false);
        // Needs mBinding to be set, so it follows the inflate.
        MobileDataAlertDialog.this.setListener();
        DialogVodDataAlertBinding binding = MobileDataAlertDialog.this.getBinding();
        View root = null;
        if (binding != null) {
            root = binding.getRoot();
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the views be released; getBinding yields null until the view is recreated.
        mBinding = null;
    }

    private void setListener() {
        DialogVodDataAlertBinding binding = mBinding;
        View button = null;
        if (binding != null) {
            button = binding.tvVodDataCancel;
        }

        if (button != null) {
            button.setOnClickListener(view -> performCancelClick(this, view));
        }

        binding = mBinding;
        button = null;
        if (binding != null) {
            button = binding.tvVodDataConfirm;
        }

        if (button != null) {
            button.setOnClickListener(view -> performConfirmClick(this, view));
        }

    }

    private static final void performCancelClick(MobileDataAlertDialog dialog, View view) {
        // Here dismiss comes before the callback, so the listener runs after dismissal has been
        // requested.
        dialog.dismiss();
        SortOptionClickListener listener = dialog.mSortOptionListener;
        if (listener != null) {
            listener.onClickOption("cancel");
        }

    }

    private static final void performConfirmClick(MobileDataAlertDialog dialog, View view) {
        SortOptionClickListener listener = dialog.mSortOptionListener;
        if (listener != null) {
            listener.onClickOption("confirm");
        }

        dialog.dismiss();
    }

    /**
     * Replaces any previous listener; a null argument throws.
     */
    public final void setOnListener(MobileDataAlertDialog.SortOptionClickListener sortClickListener) {
        Intrinsics.checkNotNullParameter(sortClickListener, "sortClickListener");
        mSortOptionListener = sortClickListener;
    }

    private final DialogVodDataAlertBinding getBinding() {
        return mBinding;
    }
}
