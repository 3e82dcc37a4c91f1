/*
 * Shows a bottom sheet that lets the user sort search results by score or by date, with the
 * current choice highlighted. The caller passes in the current choice and registers a
 * SortOptionClickListener. Tapping an option sends "score" or "date" to that listener and then
 * closes the sheet, and the close icon only closes it. The view binding exists only between
 * onCreateView and onDestroyView, so the click wiring and highlighting all run inside
 * onCreateView.
 */
package kr.co.branetor.kplayer.normal.vod;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import android.graphics.drawable.ColorDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogSearchSortBinding;

public final class SortOptionDialog extends BottomSheetDialogFragment {

    private final Context mContext;
    private SortOptionClickListener mSortOptionListener;
    private DialogSearchSortBinding mBinding;
    /**
     * The sort key chosen before the sheet opened, expected to be "score" or "date"; it only
     * decides which option is drawn highlighted.
     */
    private String selectedOption;

    public SortOptionDialog(Context context, String selectedOption) {
        this.mContext = context;
        this.selectedOption = selectedOption;
    }

    /**
     * The option handlers call the listener without checking it, so setSortOptionClickListener
     * must be called before the sheet can be tapped.
     */
    public static void onScoreOptionClick(SortOptionDialog dialog, View v) {
        dialog.mSortOptionListener.onClickOption("score");
        dialog.dismiss();
    }

    public static void onDateOptionClick(SortOptionDialog dialog, View v) {
        dialog.mSortOptionListener.onClickOption("date");
        dialog.dismiss();
    }

    public static void onCloseClick(SortOptionDialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DialogSearchSortBinding.inflate(inflater, container, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape and corners show
                // instead of the default sheet background.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        // Runs after inflation, because the highlight needs the new binding.
        changeColorSelectedOption();

        if (getBinding() != null && getBinding().ivClose != null) {
            getBinding().ivClose.setOnClickListener(v -> onCloseClick(this, v));
        }

        if (getBinding() != null && getBinding().tvOptionAccuracy != null) {
            getBinding().tvOptionAccuracy.setOnClickListener(v -> onScoreOptionClick(this, v));
        }

        if (getBinding() != null && getBinding().tvOptionNewest != null) {
            getBinding().tvOptionNewest.setOnClickListener(v -> onDateOptionClick(this, v));
        }
        // onDestroyView resets the binding, so it is read here, before the view is handed back.
        return getBinding() != null ? getBinding().getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        mBinding = null;
    }

    private void changeColorSelectedOption() {
        // Any value other than "date" or "score" leaves both options in their default color.
        if ("date".equals(selectedOption)) {
            if (mBinding != null && mBinding.tvOptionNewest != null) {
                mBinding.tvOptionNewest.setTextColor(getResources().getColor(R.color.color_a58dff, null));
            }
        } else if ("score".equals(selectedOption)) {
            if (mBinding != null && mBinding.tvOptionAccuracy != null) {
                mBinding.tvOptionAccuracy.setTextColor(getResources().getColor(R.color.color_a58dff, null));
            }
        }
    }

    public final void setSortOptionClickListener(SortOptionClickListener sortClickListener) {
        mSortOptionListener = sortClickListener;
    }

    private DialogSearchSortBinding getBinding() {
        return mBinding;
    }

    public interface SortOptionClickListener {
        /**
         * nameOption is the same key the dialog takes as its selected option, "score" or "date".
         */
        void onClickOption(String nameOption);
    }
}
