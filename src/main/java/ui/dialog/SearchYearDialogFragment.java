/*
 * Shows a year picker as a full-width dialog with a list of years plus a separate "ALL" entry,
 * styled according to the option passed in. The constructor builds the list adapter and
 * appendYears fills it. onCreateView gives the adapter the current selection, attaches it to the
 * list, and wires the close icon and the "ALL" entry to YearDialogClickListener. A choice reaches
 * the caller through listener, which must be set before the fragment is created, or onCreate
 * dismisses it; onStart sizes and styles the window each time the dialog becomes visible.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.home.MultiTypeAdapter;
import app.home.fragment.VariantDelegate;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogSearchYearBinding;

public final class SearchYearDialogFragment extends DialogFragment {
    public DialogSearchYearBinding binding;
    public OptionListener listener;
    /**
     * Compared with "ALL" to style the all-years entry, and handed to the adapter as its payload.
     */
    public final String selectedOption;
    public final ArrayList<String> years;
    public final MultiTypeAdapter adapter;

    /**
     * The system re-creates the dialog through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a dialog and no data is needed.
     */
    public SearchYearDialogFragment() {
        this(null, "", new ArrayList<>());
    }

    public SearchYearDialogFragment(Context context, String currentOption, ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(currentOption, "currentOption");
        this.selectedOption = currentOption;
        this.years = arrayList;
        this.adapter = new MultiTypeAdapter(context, 1);
    }

    /**
     * Adds to whatever the adapter already holds, so passing the same list twice shows each year
     * twice; notifyDataSetChanged then redraws the whole list.
     */
    public final void appendYears(ArrayList<String> arrayList) {
        ((ArrayList) this.adapter.items).addAll(arrayList);
        this.adapter.notifyDataSetChanged();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.listener == null) {
            // dismissAllowingStateLoss commits the removal without the IllegalStateException that
            // dismiss can raise once the host has saved its state.
            dismissAllowingStateLoss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View root;
        RecyclerView recyclerView;
        TextView textView2;
        View view2;
        TextView textView3;
        View view3;
        TextView textView4;
        TextView textView5;
        TextView textView6;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = DialogSearchYearBinding.inflate(inflater, viewGroup, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        String str = this.selectedOption;
        Intrinsics.checkNotNullParameter(str, "selectedYear");
        // Set before the adapter is attached to the list, so the payload is in place when the list
        // first asks for rows.
        multiTypeAdapter.payload = str;
        DialogSearchYearBinding dialogSearchYearBinding = this.binding;
        if (!(dialogSearchYearBinding == null || (recyclerView = dialogSearchYearBinding.rvDialogSelectYear) == null)) {
            recyclerView.setAdapter(multiTypeAdapter);
        }
        // When "ALL" is selected, the all-years entry is white and bold; for any other option,
        // such as "2020", it is grey with normal weight.
        if (str.equals("ALL")) {
            DialogSearchYearBinding dialogSearchYearBinding2 = this.binding;
            if (!(dialogSearchYearBinding2 == null || (textView4 = dialogSearchYearBinding2.tvSearchOptionAllLocal) == null)) {
                textView4.setTextColor(getResources().getColor(R.color.white, null));
            }
            DialogSearchYearBinding dialogSearchYearBinding3 = this.binding;
            if (!(dialogSearchYearBinding3 == null || (textView6 = dialogSearchYearBinding3.tvSearchOptionAllLocal) == null)) {
                // Style 1 is Typeface.BOLD and style 0 below is Typeface.NORMAL; both keep the
                // current font family.
                textView6.setTypeface(textView6.getTypeface(), 1);
            }
        } else {
            DialogSearchYearBinding dialogSearchYearBinding4 = this.binding;
            if (!(dialogSearchYearBinding4 == null || (textView5 = dialogSearchYearBinding4.tvSearchOptionAllLocal) == null)) {
                textView5.setTextColor(getResources().getColor(R.color.color_979797, null));
            }
            DialogSearchYearBinding dialogSearchYearBinding5 = this.binding;
            if (!(dialogSearchYearBinding5 == null || (textView3 = dialogSearchYearBinding5.tvSearchOptionAllLocal) == null)) {
                textView3.setTypeface(textView3.getTypeface(), 0);
            }
        }
        DialogSearchYearBinding dialogSearchYearBinding6 = this.binding;
        if (!(dialogSearchYearBinding6 == null || (view3 = dialogSearchYearBinding6.ivSearchClose) == null)) {
            // Code 0 only closes the dialog; code 1 on the all-years entry reports "ALL" to
            // listener and then closes.
            view3.setOnClickListener(new YearDialogClickListener(this, 0));
        }
        DialogSearchYearBinding dialogSearchYearBinding7 = this.binding;
        if (!(dialogSearchYearBinding7 == null || (textView2 = dialogSearchYearBinding7.tvSearchOptionAllLocal) == null)) {
            // Screen readers announce this fixed text for the all-years entry instead of its
            // visible label.
            textView2.setContentDescription("전체 연도");
        }
        DialogSearchYearBinding dialogSearchYearBinding8 = this.binding;
        if (!(dialogSearchYearBinding8 == null || (view2 = dialogSearchYearBinding8.tvSearchOptionAllLocal) == null)) {
            view2.setOnClickListener(new YearDialogClickListener(this, 1));
        }
        this.adapter.extra = new VariantDelegate(this, 7);
        DialogSearchYearBinding dialogSearchYearBinding10 = this.binding;
        if (dialogSearchYearBinding10 == null || (root = dialogSearchYearBinding10.getRoot()) == null) {
            return null;
        }
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; the adapter and its items stay with
        // the fragment.
        this.binding = null;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the full width and
            // its height fits the content.
            window.setLayout(-1, -2);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
        Dialog dialog3 = getDialog();
        Window window3 = dialog3 != null ? dialog3.getWindow() : null;
        if (window3 != null) {
            // Flag 2 is FLAG_DIM_BEHIND; clearing it leaves the screen behind the dialog undimmed.
            window3.clearFlags(2);
        }
    }
}
