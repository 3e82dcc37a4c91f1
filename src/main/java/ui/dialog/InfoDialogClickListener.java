/*
 * Handles the two buttons of the kids-mode exit dialog: one leaves kids mode through the hosting
 * activity, the other resumes playback, and both then dismiss the dialog.
 */
package ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.playback.PlaybackSession;
import app.ui.base.BaseActivity;
import app.util.PlayerController;
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity;
import sc.Player2;

public final class InfoDialogClickListener implements View.OnClickListener {
    public final int action;
    public final KidsModeExitDialog dialog;

    public InfoDialogClickListener(KidsModeExitDialog kidsModeExitDialog, int i) {
        this.action = i;
        this.dialog = kidsModeExitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            KidsModeExitDialog kidsModeExitDialog = this.dialog;
            FragmentActivity activity = kidsModeExitDialog.getActivity();
            BaseActivity baseActivity;
            // exitKidsMode is called only when the host is a KidsMainActivity; under any other
            // host, or with no host, the dialog just closes.
            if (activity instanceof KidsMainActivity) {
                baseActivity = (KidsMainActivity) activity;
            } else {
                baseActivity = null;
            }
            if (baseActivity != null) {
                baseActivity.exitKidsMode();
            }
            kidsModeExitDialog.dismiss();
        } else {
            KidsModeExitDialog kidsModeExitDialog2 = this.dialog;
            // Any code other than 0 lands here; playback resumes only while the dialog still has
            // its binding and a global player exists, and the player is cast to PlaybackSession to
            // call resume.
            if (kidsModeExitDialog2.mBinding != null) {
                Player2 player = PlayerController.player;
                if (player != null) {
                    ((PlaybackSession) player).resume();
                }
            }
            kidsModeExitDialog2.dismiss();
        }
    }
}
