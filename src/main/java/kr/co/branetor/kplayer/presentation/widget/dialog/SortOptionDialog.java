/*
 * Shows a bottom sheet with two sort choices, reports "score" or "date" to the listener set
 * through setSortOptionClickListener, and then dismisses; the close icon dismisses without
 * reporting. The option passed to the constructor decides which choice is drawn in the highlight
 * color when the view is built. onCreateView inflates the layout, clears the window background,
 * then highlights and wires the views. The binding is dropped in onDestroyView.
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
import android.widget.TextView;


import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogSearchSortBinding;

public final class SortOptionDialog extends BottomSheetDialogFragment {
    private final Context mContext;
    /**
     * This is the current sort key, expected to be "date" or "score"; any other value leaves both
     * options in their layout color.
     */
    private String selectedOption;
    private DialogSearchSortBinding mBinding;
    private SortOptionDialog.SortOptionClickListener mSortOptionListener;

    public SortOptionDialog(Context mContext, String currentOption) {
        super();
        this.mContext = mContext;
        this.selectedOption = currentOption;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mBinding = DialogSearchSortBinding.inflate(inflater, container, false);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // Highlighting runs right after inflation because it reads the option views from the fresh
        // binding.
        this.changeColorSelectedOption();
        DialogSearchSortBinding binding = this.getBinding();
        View optionView;
        if (binding != null) {
            optionView = binding.ivClose;
            if (optionView != null) {
                // Closing reports nothing to the listener.
                optionView.setOnClickListener(view -> dismiss());
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            optionView = binding.tvOptionAccuracy;
            if (optionView != null) {
                optionView.setOnClickListener(view -> {
                    // The accuracy row maps to the key "score". The listener must be registered
                    // before this tap, because it is called directly.
                    mSortOptionListener.onClickOption("score");
                    dismiss();
                });
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            optionView = binding.tvOptionNewest;
            if (optionView != null) {
                optionView.setOnClickListener(view -> {
                    // The newest row maps to "date", the same key changeColorSelectedOption
                    // checks.
                    mSortOptionListener.onClickOption("date");
                    dismiss();
                });
            }
        }

        DialogSearchSortBinding rootBinding = this.getBinding();
        return rootBinding != null ? rootBinding.getRoot() : null;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.mBinding = null;
    }

    public final void setSortOptionClickListener(SortOptionDialog.SortOptionClickListener sortClickListener) {
        this.mSortOptionListener = sortClickListener;
    }

    private final void changeColorSelectedOption() {
        TextView optionView;
        // For example, constructed with "date", the newest option turns color_a58dff and the
        // accuracy option keeps its layout color; with "score" it is the reverse. At most one view
        // is recolored.
        if ("date".equals(this.selectedOption)) {
            DialogSearchSortBinding binding = this.mBinding;
            if (binding != null) {
                optionView = binding.tvOptionNewest;
                if (optionView != null) {
                    optionView.setTextColor(this.getResources().getColor(R.color.color_a58dff, null));
                }
            }
        } else if ("score".equals(this.selectedOption)) {
            DialogSearchSortBinding binding = this.mBinding;
            if (binding != null) {
                optionView = binding.tvOptionAccuracy;
                if (optionView != null) {
                    optionView.setTextColor(this.getResources().getColor(R.color.color_a58dff, null));
                }
            }
        }

    }

    private final DialogSearchSortBinding getBinding() {
        return this.mBinding;
    }

    public interface SortOptionClickListener {
        void onClickOption(String sortType);
    }
}
