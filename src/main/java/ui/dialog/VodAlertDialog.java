/*
 * Shows one of two non-cancelable VOD alerts, chosen by the type given at construction: type 0
 * inflates the data alert and any other type the premium alert. Each variant wires its cancel and
 * confirm buttons to its own click listener class with types 0 and 1. Those listeners read the
 * listener field and dismiss this dialog. The binding is held as an Object, cast back to the
 * layout type that matches type, and cleared in onDestroyView.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.databinding.DialogVodDataAlertBinding;
import kr.co.branetor.kplayer.databinding.DialogVodPremiumAlertBinding;

public final class VodAlertDialog extends DialogFragment {
    /**
     * Holds a DialogVodDataAlertBinding when type is 0 and a DialogVodPremiumAlertBinding
     * otherwise. It is null outside the view's lifetime.
     */
    public Object binding;
    /**
     * Must be a VodDataAlertListener for type 0 and an OptionListener for any other type, to match
     * the casts in the click handlers. Null is allowed and only skips the callback.
     */
    public Object listener;
    // 0: data alert, otherwise premium alert
    public final int type;

    /**
     * type is final, so a dialog never switches variants after construction.
     */
    public VodAlertDialog(int type) {
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                // The dialog already exists when onCreateView runs, so its window can get a
                // transparent background here and the layout draws its own frame.
                this.binding = DialogVodDataAlertBinding.inflate(inflater, container, false);
                Dialog dialog = getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                    }
                }
                // Non-cancelable: back and outside touches are ignored, so the dialog closes
                // through its buttons.
                setCancelable(false);
                DialogVodDataAlertBinding viewBinding = (DialogVodDataAlertBinding) this.binding;
                if (viewBinding != null) {
                    View tvVodDataCancel = viewBinding.tvVodDataCancel;
                    if (tvVodDataCancel != null) {
                        // Cancel gets type 0 and confirm type 1; VodDataAlertClickListener then
                        // sends "cancel" or "confirm" to a VodDataAlertListener.
                        tvVodDataCancel.setOnClickListener(new VodDataAlertClickListener(this, 0));
                    }
                }
                DialogVodDataAlertBinding viewBinding2 = (DialogVodDataAlertBinding) this.binding;
                if (viewBinding2 != null) {
                    View tvVodDataConfirm = viewBinding2.tvVodDataConfirm;
                    if (tvVodDataConfirm != null) {
                        tvVodDataConfirm.setOnClickListener(new VodDataAlertClickListener(this, 1));
                    }
                }
                DialogVodDataAlertBinding viewBinding3 = (DialogVodDataAlertBinding) this.binding;
                if (viewBinding3 != null) {
                    View root = viewBinding3.getRoot();
                    if (root != null) {
                        return root;
                    }
                }
                return null;
            default:
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                // The premium variant repeats the same steps with its own layout and
                // VodPremiumAlertClickListener, whose callbacks go to an OptionListener.
                this.binding = DialogVodPremiumAlertBinding.inflate(inflater, container, false);
                Dialog dialog2 = getDialog();
                if (dialog2 != null) {
                    Window window2 = dialog2.getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                    }
                }
                setCancelable(false);
                DialogVodPremiumAlertBinding viewBinding4 = (DialogVodPremiumAlertBinding) this.binding;
                if (viewBinding4 != null) {
                    View tvVodPremiumCancel = viewBinding4.tvVodPremiumCancel;
                    if (tvVodPremiumCancel != null) {
                        tvVodPremiumCancel.setOnClickListener(new VodPremiumAlertClickListener(this, 0));
                    }
                }
                DialogVodPremiumAlertBinding viewBinding5 = (DialogVodPremiumAlertBinding) this.binding;
                if (viewBinding5 != null) {
                    View tvVodPremiumConfirm = viewBinding5.tvVodPremiumConfirm;
                    if (tvVodPremiumConfirm != null) {
                        tvVodPremiumConfirm.setOnClickListener(new VodPremiumAlertClickListener(this, 1));
                    }
                }
                DialogVodPremiumAlertBinding viewBinding6 = (DialogVodPremiumAlertBinding) this.binding;
                if (viewBinding6 != null) {
                    View root2 = viewBinding6.getRoot();
                    if (root2 != null) {
                        return root2;
                    }
                }
                return null;
        }
    }


    @Override
    public void onDestroyView() {
        // Both types release the binding the same way after the base view is destroyed, so no
        // binding is kept once the view is gone.
        switch (this.type) {
            case 0:
                super.onDestroyView();
                this.binding = null;
                return;
            default:
                super.onDestroyView();
                this.binding = null;
                return;
        }
    }
}
