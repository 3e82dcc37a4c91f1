/*
 * Handles keys pressed while one of three kids-mode dialogs is showing, chosen by kind: 0 for the
 * settings dialog, 1 for the exit-reservation dialog and any other value for the kids-mode exit
 * dialog. A back press closes the settings dialog and the exit dialog. In the exit-reservation
 * dialog it navigates back to the settings dialog instead of closing.
 */
package app.kids.setting;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.FragmentKt;

import ui.dialog.KidsModeExitDialog;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.ui.kids.home.KidsSettingAppDialogFragment;
import kr.co.branetor.kplayer.ui.kids.home.KidsSettingAppExitReservationDialogFragment;

public final class KidsDialogKeyListener implements DialogInterface.OnKeyListener {

    // Selects which dialog this listener handles.
    public final int kind;
    /**
     * Must be the dialog type that matches kind, because each branch casts it without a check.
     */
    public final DialogFragment fragment;

    public KidsDialogKeyListener(DialogFragment dialogFragment, int kind) {
        this.kind = kind;
        this.fragment = dialogFragment;
    }

    // Key code 4 is the back key; every key event is consumed.
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                KidsSettingAppDialogFragment kidsSettingAppDialogFragment = (KidsSettingAppDialogFragment) this.fragment;
                // Only ACTION_DOWN acts, so one back press triggers once and does not trigger
                // again on ACTION_UP.
                if (KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_DOWN == keyEvent.getAction()) {
                    kidsSettingAppDialogFragment.dismiss();
                }
                // Because the event is consumed, the dialog's default back-key cancel never runs,
                // so each dialog closes only through the branch above.
                return true;
            case 1:
                KidsSettingAppExitReservationDialogFragment kidsSettingAppExitReservationDialogFragment = (KidsSettingAppExitReservationDialogFragment) this.fragment;
                if (KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_DOWN == keyEvent.getAction()) {
                    FragmentKt.findNavController(kidsSettingAppExitReservationDialogFragment).navigate(R.id.action_kidsSettingAppExitReservationDialogFragment_to_kidsSettingAppDialogFragment);
                }
                return true;
            default:
                KidsModeExitDialog kidsModeExitDialog = (KidsModeExitDialog) this.fragment;
                if (KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_DOWN == keyEvent.getAction()) {
                    kidsModeExitDialog.dismiss();
                }
                return true;
        }
    }
}
