/*
 * Shows a non-cancelable picker over a window of at most 61 entries around a starting index, and
 * reports the confirmed index through a listener. The constructor fixes the window bounds as
 * strings. onCreateView slices the list to that window, configures the picker and wires the two
 * buttons, and SequenceDialogButtonListener reads the picker back on confirm. The listener must be
 * assigned before the fragment is created, otherwise onCreate dismisses the dialog at once.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;

import common.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.databinding.DialogSelectSequenceBinding;

public final class SequenceSelectDialog extends BaseDialogFragment {
    /**
     * Holds views only between onCreateView and onDestroyView, and every use checks it for null.
     */
    public DialogSelectSequenceBinding binding;
    public final ArrayList<String> items;
    public OnSequenceSelectedListener listener;
    public String maxValue;
    public String minValue;
    /**
     * Index into items of the entry shown first. For the window to contain it, it must lie in
     * 0..items.size()-1.
     */
    public final int selected;

    /**
     * The system re-creates the dialog through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a dialog and no items are needed.
     */
    public SequenceSelectDialog() {
        this(0, new ArrayList<>());
    }

    public SequenceSelectDialog(int i, ArrayList<String> arrayList) {
        this.selected = i;
        this.items = arrayList;
        this.minValue = "0";
        this.maxValue = "0";
        // the picker shows at most 30 entries on each side of the selected one
        this.maxValue = String.valueOf(arrayList.size() - 1 - i >= 30 ? i + 30 : arrayList.size() - 1);
        this.minValue = i >= 30 ? String.valueOf(i - 30) : "0";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            // Uses dismissAllowingStateLoss rather than dismiss, which throws if the fragment's
            // state was already saved.
            dismissAllowingStateLoss();
        }
    }

    @Override // common.BaseDialogFragment, androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not keep the destroyed views, and later reads see null.
        this.binding = null;
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.setOnShowListener(new ControlsObserver(this, 1));
        return onCreateDialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        NumberPicker numberPicker;
        NumberPicker numberPicker2;
        NumberPicker numberPicker3;
        NumberPicker numberPicker4;
        NumberPicker numberPicker5;
        View view;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = DialogSelectSequenceBinding.inflate(inflater, viewGroup, false);
        // Back presses and outside touches do not close it; only the two buttons or onCreate
        // dismiss it.
        setCancelable(false);
        ArrayList arrayList = new ArrayList();
        // Copies items[min..max] inclusive as the picker's labels, so label k sits at picker value
        // min + k. With max below min, as for an empty list, nothing is copied.
        int parseInt = Integer.parseInt(this.minValue);
        int parseInt2 = Integer.parseInt(this.maxValue);
        if (parseInt <= parseInt2) {
            while (true) {
                arrayList.add(this.items.get(parseInt));
                if (parseInt == parseInt2) {
                    break;
                }
                parseInt++;
            }
        }
        DialogSelectSequenceBinding dialogSelectSequenceBinding = this.binding;
        if (dialogSelectSequenceBinding != null && (numberPicker = dialogSelectSequenceBinding.npDialogSelectSequence) != null) {
            numberPicker.setDisplayedValues((String[]) arrayList.toArray(new String[0]));
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                com.google.ads.interactivemedia.v3.impl.data.a0_2.o(0, window);
            }
        }
        DialogSelectSequenceBinding dialogSelectSequenceBinding2 = this.binding;
        if (dialogSelectSequenceBinding2 != null && (numberPicker5 = dialogSelectSequenceBinding2.npDialogSelectSequence) != null) {
            // Bounds come from the same parsed strings as the slice above, which keeps the range
            // equal to the number of labels.
            numberPicker5.setMaxValue(Integer.parseInt(this.maxValue));
        }
        DialogSelectSequenceBinding dialogSelectSequenceBinding3 = this.binding;
        if (dialogSelectSequenceBinding3 != null && (numberPicker4 = dialogSelectSequenceBinding3.npDialogSelectSequence) != null) {
            numberPicker4.setMinValue(Integer.parseInt(this.minValue));
        }
        DialogSelectSequenceBinding dialogSelectSequenceBinding4 = this.binding;
        if (dialogSelectSequenceBinding4 != null && (numberPicker3 = dialogSelectSequenceBinding4.npDialogSelectSequence) != null) {
            numberPicker3.setOnValueChangedListener(new com.google.android.exoplayer2.extractor.flac.a_2(this, 23));
        }
        DialogSelectSequenceBinding dialogSelectSequenceBinding5 = this.binding;
        if (dialogSelectSequenceBinding5 != null && (numberPicker2 = dialogSelectSequenceBinding5.npDialogSelectSequence) != null) {
            numberPicker2.setWrapSelectorWheel(false);
        }
        DialogSelectSequenceBinding dialogSelectSequenceBinding6 = this.binding;
        if (dialogSelectSequenceBinding6 != null && (numberPicker = dialogSelectSequenceBinding6.npDialogSelectSequence) != null) {
            // Set after the bounds and with wrapping off, so the starting index falls inside the
            // range.
            numberPicker.setValue(this.selected);
        }
        DialogSelectSequenceBinding dialogSelectSequenceBinding7 = this.binding;
        if (dialogSelectSequenceBinding7 != null && (view = dialogSelectSequenceBinding7.tvDialogCancel) != null) {
            // Cancel is action 0 and confirm is action 1; see SequenceDialogButtonListener.
            view.setOnClickListener(new SequenceDialogButtonListener(this, 0));
        }
        DialogSelectSequenceBinding dialogSelectSequenceBinding8 = this.binding;
        if (dialogSelectSequenceBinding8 != null && (view = dialogSelectSequenceBinding8.tvDialogConfirm) != null) {
            view.setOnClickListener(new SequenceDialogButtonListener(this, 1));
        }
        DialogSelectSequenceBinding dialogSelectSequenceBinding9 = this.binding;
        if (dialogSelectSequenceBinding9 != null) {
            return dialogSelectSequenceBinding9.getRoot();
        }
        return null;
    }
}
