/*
 * Shows a non-cancelable mobile-data alert as a DialogFragment with cancel and confirm buttons.
 * onCreateView inflates the binding, clears the window background and wires both buttons. Each
 * click reports "cancel" or "confirm" to the listener given to setOnListener and then dismisses.
 * The binding exists only between onCreateView and onDestroyView.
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


import kr.co.branetor.kplayer.databinding.DialogVodKidsDataAlertBinding;

import kotlin.jvm.internal.Intrinsics;

public final class KidsModeMobileDataAlertDialog extends DialogFragment {

    /**
     * Left null by the no-argument constructor that the system uses for re-creation.
     */
    private final Context mContext;
    private DialogVodKidsDataAlertBinding mBinding;

    /**
     * Kept only in memory: a re-created dialog has no listener until setOnListener runs again, and
     * clicks then just dismiss.
     */
    private KidsModeMobileDataAlertDialog.SortOptionClickListener mSortOptionListener;

    public KidsModeMobileDataAlertDialog() {
        mContext = null;
    }

    public KidsModeMobileDataAlertDialog(Context context) {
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
        // Not attached to container; the DialogFragment puts the root into its own dialog.
        mBinding = DialogVodKidsDataAlertBinding.inflate(inflater, container, false);
        Dialog dialog = KidsModeMobileDataAlertDialog.this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the layout's own drawing visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // Disables back-press and outside-touch dismissal, leaving the two buttons as the only way
        // to close the dialog.
        KidsModeMobileDataAlertDialog.this.setCancelable(false);
        // Must follow the inflate, since setListener reads mBinding.
        KidsModeMobileDataAlertDialog.this.setListener();
        DialogVodKidsDataAlertBinding binding = KidsModeMobileDataAlertDialog.this.getBinding();
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree; getBinding returns null until the next onCreateView.
        mBinding = null;
    }

    private void setListener() {
        DialogVodKidsDataAlertBinding binding = mBinding;
        View button = null;
        if (binding != null) {
            button = binding.llBtnCancel;
        }

        if (button != null) {
            button.setOnClickListener(view -> performCancelClick(this, view));
        }

        binding = mBinding;
        button = null;
        if (binding != null) {
            button = binding.llBtnConfirm;
        }

        if (button != null) {
            button.setOnClickListener(view -> performConfirmClick(this, view));
        }

    }

    /**
     * The listener runs before dismiss, while the dialog is still shown.
     */
    private static final void performCancelClick(KidsModeMobileDataAlertDialog dialog, View view) {
        SortOptionClickListener listener = dialog.mSortOptionListener;
        if (listener != null) {
            listener.onClickOption("cancel");
        }

        dialog.dismiss();
    }

    /**
     * Same order as performCancelClick, reporting "confirm".
     */
    private static final void performConfirmClick(KidsModeMobileDataAlertDialog dialog, View view) {
        SortOptionClickListener listener = dialog.mSortOptionListener;
        if (listener != null) {
            listener.onClickOption("confirm");
        }

        dialog.dismiss();
    }

    /**
     * Replaces any earlier listener; a null argument throws.
     */
    public final void setOnListener(SortOptionClickListener sortClickListener) {
        Intrinsics.checkNotNullParameter(sortClickListener, "sortClickListener");
        mSortOptionListener = sortClickListener;
    }

    private final DialogVodKidsDataAlertBinding getBinding() {
        return mBinding;
    }

    /**
     * Receives "cancel" or "confirm", once per click.
     */
    public interface SortOptionClickListener {
        void onClickOption(String option);
    }
}
