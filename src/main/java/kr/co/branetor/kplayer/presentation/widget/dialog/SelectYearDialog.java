/*
 * Lets the user pick a year filter from a list or choose "ALL", and passes the choice to the
 * listener registered with setSortOptionClickListener before dismissing. The constructor keeps the
 * current option and the list of year strings and creates the list adapter. setAdapterData fills
 * the adapter, but tap positions are looked up in the constructor's yearList, so both lists need
 * the same order. onCreateView inflates the layout, marks the current option in the adapter and on
 * the "ALL" label, and wires the close, "ALL" and item handlers. onStart then makes the window
 * full width and removes the dim.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.List;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogSearchYearBinding;
import kr.co.branetor.kplayer.presentation.adapter.vod.VODSelectYearListAdapter;

public final class SelectYearDialog extends DialogFragment {
    private final Context mContext;
    /**
     * This is the option selected when the dialog opens. It is compared against "ALL" to style the
     * "ALL" label and is handed to the adapter as the selected year.
     */
    private final String currentOption;
    /**
     * This is the source of the value reported for a tapped row: position i reports
     * yearList.get(i).
     */
    private final List<String> yearList;
    private final VODSelectYearListAdapter adapter;
    private DialogSearchYearBinding mBinding;
    private SelectYearDialog.SortOptionClickListener mSortOptionListener;

    /**
     * The system re-creates the dialog through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a dialog and no data is needed.
     */
    public SelectYearDialog() {
        this(null, null, null);
    }

    public SelectYearDialog(Context mContext, String currentOption, List<String> yearList) {
        super();
        this.mContext = mContext;
        this.currentOption = currentOption;
        this.yearList = yearList;
        // The adapter is created here, not in onCreateView, so data set through setAdapterData
        // before the dialog is shown is already present when the list is attached.
        this.adapter = new VODSelectYearListAdapter(mContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mSortOptionListener == null) {
            // The state-loss variant does not fail if the dismissal happens after the host's state
            // has been saved.
            dismissAllowingStateLoss();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mBinding = DialogSearchYearBinding.inflate(inflater, container, false);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        this.adapter.setSelectedYear(this.currentOption);
        RecyclerView yearRecyclerView = null;
        DialogSearchYearBinding currentBinding = this.mBinding;
        if (currentBinding != null) {
            yearRecyclerView = currentBinding.rvDialogSelectYear;
        }

        if (yearRecyclerView != null) {
            yearRecyclerView.setAdapter(this.adapter);
        }

        // Styling and the accessibility label run only after inflation, because both read the
        // "ALL" view from the fresh binding.
        this.changeColorSelectedOption();
        this.settingContentDescription();
        DialogSearchYearBinding binding = this.getBinding();
        if (binding != null) {
            View closeView = binding.ivSearchClose;
            if (closeView != null) {
                // The close icon dismisses without calling the listener, so the caller is told
                // nothing when the user leaves this way.
                closeView.setOnClickListener(view -> dismiss());
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            View allOptionView = binding.tvSearchOptionAllLocal;
            if (allOptionView != null) {
                allOptionView.setOnClickListener(view -> {
                    // Tapping "ALL" reports the literal "ALL", the same value
                    // changeColorSelectedOption checks when it highlights that label.
                    mSortOptionListener.onClickOption("ALL");
                    dismiss();
                });
            }
        }

        adapter.setMItemClick(new VODSelectYearListAdapter.ItemClick() {
            @Override
            public void onItemClick(int position) {
                // Rows report by position into yearList, not into the adapter's data. For example,
                // with a yearList of three entries, a tap on the third row reports
                // yearList.get(2); a position past its end throws IndexOutOfBoundsException.
                SelectYearDialog.this.mSortOptionListener.onClickOption(SelectYearDialog.this.yearList.get(position));
                SelectYearDialog.this.dismiss();
            }
        });

        DialogSearchYearBinding rootBinding = this.getBinding();
        return rootBinding != null ? rootBinding.getRoot() : null;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.mBinding = null;
    }

    public void onStart() {
        // After super.onStart has shown the dialog, these settings apply to the visible window
        // each time the dialog starts.
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog spans the full width and its height wraps the content.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

    }

    /**
     * This replaces the adapter's rows. Keep the order in line with yearList, against which tap
     * positions are resolved.
     */
    public final void setAdapterData(List<String> list) {
        this.adapter.setData(list);
    }

    public final void setSortOptionClickListener(SelectYearDialog.SortOptionClickListener sortClickListener) {
        this.mSortOptionListener = sortClickListener;
    }

    private final void changeColorSelectedOption() {
        // With "ALL" current, the label is white and bold (style 1 is Typeface.BOLD). Any other
        // value, including null, gives the grey color and the normal style (0). Calling
        // "ALL".equals keeps a null currentOption from throwing.
        if ("ALL".equals(this.currentOption)) {
            DialogSearchYearBinding binding = this.mBinding;
            TextView allOptionView;
            if (binding != null) {
                allOptionView = binding.tvSearchOptionAllLocal;
                if (allOptionView != null) {
                    allOptionView.setTextColor(this.getResources().getColor(R.color.white, null));
                }
            }

            binding = this.mBinding;
            if (binding != null) {
                allOptionView = binding.tvSearchOptionAllLocal;
                if (allOptionView != null) {
                    allOptionView.setTypeface(binding != null && allOptionView != null ? allOptionView.getTypeface() : null, 1);
                }
            }
        } else {
            DialogSearchYearBinding binding = this.mBinding;
            TextView allOptionView;
            if (binding != null) {
                allOptionView = binding.tvSearchOptionAllLocal;
                if (allOptionView != null) {
                    allOptionView.setTextColor(this.getResources().getColor(R.color.color_979797, null));
                }
            }

            binding = this.mBinding;
            if (binding != null) {
                allOptionView = binding.tvSearchOptionAllLocal;
                if (allOptionView != null) {
                    allOptionView.setTypeface(binding != null && allOptionView != null ? allOptionView.getTypeface() : null, 0);
                }
            }
        }

    }

    private final DialogSearchYearBinding getBinding() {
        return this.mBinding;
    }

    private final void settingContentDescription() {
        View allOptionView = null;
        DialogSearchYearBinding binding = this.mBinding;
        if (binding != null) {
            allOptionView = binding.tvSearchOptionAllLocal;
        }

        if (allOptionView != null) {
            // This gives screen readers a fixed label for the "ALL" option.
            allOptionView.setContentDescription("전체 연도");
        }

    }

    public interface SortOptionClickListener {
        void onClickOption(String sortType);
    }
}
