/*
 * Presents a wheel picker of on-air channel titles and hands the chosen position to
 * SelectSequenceClickListener. onCreateView flattens the channel groups into two parallel lists:
 * titles for display and channelCodes for lookup. It starts the wheel on the entry whose code
 * matches currentChannelCode. The caller must set listener before onCreate, or the dialog
 * dismisses itself. The click listener later reads listener, binding and channelCodes from this
 * instance.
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

import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseDialogFragment;
import app.onair.OnairPlayerHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kr.co.branetor.kplayer.data.newModel.OnairChannelGroupInfo;
import kr.co.branetor.kplayer.databinding.DialogSelectSequenceBinding;

public final class SelectSequenceDialog extends BaseDialogFragment {

    public final String currentChannelCode;
    /**
     * Each element is cast to OnairChannelGroupInfo.Channel in onCreateView, so every element must
     * be of that type.
     */
    public final List channels;
    /**
     * titles and channelCodes grow together, one entry per accepted channel master, so index i in
     * one list matches index i in the other.
     */
    public final ArrayList titles = new ArrayList();
    public final ArrayList channelCodes = new ArrayList();

    public DialogSelectSequenceBinding binding;

    public OnairPlayerHolder listener;
    /**
     * itemIndex counts the entries added so far. selectedIndex is the index of the entry matching
     * currentChannelCode and stays 0 when none matches.
     */
    public int itemIndex;
    public int selectedIndex;

    /**
     * The system re-creates the dialog through this one (rotation, process restore). The caller's
     * listener is not restored, so onCreate dismisses such a dialog and no channels are needed.
     */
    public SelectSequenceDialog() {
        this("", new ArrayList());
    }

    public SelectSequenceDialog(String currentChannelCode, List channels) {
        Intrinsics.checkNotNullParameter(currentChannelCode, "currentChannelCode");
        this.currentChannelCode = currentChannelCode;
        this.channels = channels;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dismissAllowingStateLoss avoids the exception a plain dismiss can raise when the
        // fragment state has already been saved.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new SheetHeightListener(this, 0));
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, binding reads as null, and a confirm tap that reaches the click listener
        // then throws at its null check.
        binding = null;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = DialogSelectSequenceBinding.inflate(inflater, container, false);

        // Non-cancelable, so back and outside touches do not close the sheet; the cancel and
        // confirm buttons dismiss it.
        setCancelable(false);

        for (final Object category : this.channels) {
            List<OnairChannelGroupInfo.Channel.ChannelMaster> channelMasters = ((OnairChannelGroupInfo.Channel) category).getChannelMaster();
            if (channelMasters != null) {
                for (final OnairChannelGroupInfo.Channel.ChannelMaster channelMaster : channelMasters) {
                    String title = channelMaster.getTitle();
                    // Masters with a null or blank title or code are skipped, so both lists stay
                    // the same length and skipped masters take no index. Example: masters A (code
                    // 11), B (blank title) and C (code 22) with current code 22 give titles [A,
                    // C], codes [11, 22] and selectedIndex 1.
                    if (title == null || StringsKt.isBlank(title)) continue;
                    String channelCode = channelMaster.getChannelCode();
                    if (channelCode == null || StringsKt.isBlank(channelCode)) continue;
                    String title2 = channelMaster.getTitle();
                    Intrinsics.checkNotNull(title2);
                    this.titles.add(title2);
                    String channelCode2 = channelMaster.getChannelCode();
                    Intrinsics.checkNotNull(channelCode2);
                    this.channelCodes.add(channelCode2);
                    // If several masters share the current code, the last one wins.
                    if (Intrinsics.areEqual(channelMaster.getChannelCode(), this.currentChannelCode)) {
                        this.selectedIndex = this.itemIndex;
                    }
                    this.itemIndex += 1;
                }
            }
        }
        DialogSelectSequenceBinding dialogSelectSequenceBinding = binding;
        if (dialogSelectSequenceBinding != null) {
            NumberPicker numberPicker = dialogSelectSequenceBinding.npDialogSelectSequence;
            if (numberPicker != null) {
                // With no titles, the displayed values are cleared with null instead of being set
                // to an empty array.
                numberPicker.setDisplayedValues(titles.isEmpty() ? null : (String[]) titles.toArray(new String[0]));
            }
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                com.google.ads.interactivemedia.v3.impl.data.a0_2.o(0, window);
            }
        }

        DialogSelectSequenceBinding dialogSelectSequenceBinding3 = binding;
        if (dialogSelectSequenceBinding3 != null) {
            NumberPicker numberPicker = dialogSelectSequenceBinding3.npDialogSelectSequence;
            if (numberPicker != null) {
                // The range is 0 to size - 1 (0 when the lists are empty), so every picker value
                // indexes both lists when they are non-empty.
                numberPicker.setMaxValue(Math.max(titles.size() - 1, 0));
            }
        }

        DialogSelectSequenceBinding dialogSelectSequenceBinding4 = binding;
        if (dialogSelectSequenceBinding4 != null) {
            NumberPicker numberPicker = dialogSelectSequenceBinding4.npDialogSelectSequence;
            if (numberPicker != null) {
                // Min and max are both set before the value, so setValue(selectedIndex) falls
                // inside the range.
                numberPicker.setMinValue(0);
            }
        }

        DialogSelectSequenceBinding dialogSelectSequenceBinding5 = binding;
        if (dialogSelectSequenceBinding5 != null) {
            NumberPicker numberPicker = dialogSelectSequenceBinding5.npDialogSelectSequence;
            if (numberPicker != null) {
                // Five items are visible at once, and the wheel stops at both ends instead of
                // wrapping.
                numberPicker.setWheelItemCount(5);
            }
        }

        DialogSelectSequenceBinding dialogSelectSequenceBinding6 = binding;
        if (dialogSelectSequenceBinding6 != null) {
            NumberPicker numberPicker = dialogSelectSequenceBinding6.npDialogSelectSequence;
            if (numberPicker != null) {
                numberPicker.setWrapSelectorWheel(false);
            }
        }

        DialogSelectSequenceBinding dialogSelectSequenceBinding7 = binding;
        if (dialogSelectSequenceBinding7 != null) {
            NumberPicker numberPicker = dialogSelectSequenceBinding7.npDialogSelectSequence;
            if (numberPicker != null) {
                numberPicker.setValue(selectedIndex);
            }
        }

        DialogSelectSequenceBinding dialogSelectSequenceBinding8 = binding;
        if (dialogSelectSequenceBinding8 != null) {
            View textView = dialogSelectSequenceBinding8.tvDialogCancel;
            if (textView != null) {
                // Cancel maps to type 0, which only closes the dialog, and confirm to type 1,
                // which selects the picked channel.
                textView.setOnClickListener(new SelectSequenceClickListener(this, 0));
            }
        }

        DialogSelectSequenceBinding dialogSelectSequenceBinding9 = binding;
        if (dialogSelectSequenceBinding9 != null) {
            View textView = dialogSelectSequenceBinding9.tvDialogConfirm;
            if (textView != null) {
                textView.setOnClickListener(new SelectSequenceClickListener(this, 1));
            }
        }

        DialogSelectSequenceBinding dialogSelectSequenceBinding10 = binding;
        if (dialogSelectSequenceBinding10 != null) {
            View root = dialogSelectSequenceBinding10.getRoot();
            return root;
        }

        return null;
    }
}
