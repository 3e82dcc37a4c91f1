/*
 * Shows an informational dialog whose only button closes it: onCreateView inflates the view,
 * onViewCreated clears the window background, and onDestroyView releases the binding.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.databinding.DialogThreeMinuteInfoBinding;

public final class ThreeMinuteInfoDialogFragment extends DialogFragment {
    public DialogThreeMinuteInfoBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        View root;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogThreeMinuteInfoBinding dialogThreeMinuteInfoBinding = DialogThreeMinuteInfoBinding.inflate(inflater, container, false);
        this.binding = dialogThreeMinuteInfoBinding;
        // The confirm button only dismisses; nothing is reported to other code.
        if (!(dialogThreeMinuteInfoBinding == null || (view = dialogThreeMinuteInfoBinding.threeMinuteConfirmButton) == null)) {
            view.setOnClickListener(v -> dismiss());
        }
        DialogThreeMinuteInfoBinding dialogThreeMinuteInfoBinding2 = this.binding;
        if (dialogThreeMinuteInfoBinding2 == null || (root = dialogThreeMinuteInfoBinding2.getRoot()) == null) {
            return null;
        }
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views; onCreateView creates a new one if it
        // runs again.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // By this point the dialog and its window exist, so the transparent background takes
        // effect and only the layout's own shapes show.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
    }
}
