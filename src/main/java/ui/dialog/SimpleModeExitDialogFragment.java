/*
 * Shows an exit confirmation with two buttons in a title-less dialog styled by a custom theme, and
 * wires each button to a DialogClickListener with its own code.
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
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogSimplemodeExitBinding;

public final class SimpleModeExitDialogFragment extends DialogFragment {
    public DialogSimplemodeExitBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is STYLE_NO_TITLE; setting it in onCreate takes effect because the dialog itself
        // is created later, when the fragment first needs its layout inflater.
        setStyle(1, R.style.SimpleHomeDialogExit);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View root;
        View view;
        View view2;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = DialogSimplemodeExitBinding.inflate(inflater, viewGroup, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the layout's own shapes show.
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        }
        DialogSimplemodeExitBinding dialogSimplemodeExitBinding = this.binding;
        if (!(dialogSimplemodeExitBinding == null || (view2 = dialogSimplemodeExitBinding.tvDialogExit) == null)) {
            // Code 0 goes to the exit button and 1 to the cancel button; DialogClickListener
            // decides what each code does.
            view2.setOnClickListener(new DialogClickListener(this, 0));
        }
        DialogSimplemodeExitBinding dialogSimplemodeExitBinding2 = this.binding;
        if (!(dialogSimplemodeExitBinding2 == null || (view = dialogSimplemodeExitBinding2.tvDialogCancel) == null)) {
            view.setOnClickListener(new DialogClickListener(this, 1));
        }
        DialogSimplemodeExitBinding dialogSimplemodeExitBinding3 = this.binding;
        // A null binding yields a null view, which leaves the dialog with no content.
        if (dialogSimplemodeExitBinding3 == null || (root = dialogSimplemodeExitBinding3.getRoot()) == null) {
            return null;
        }
        return root;
    }
}
