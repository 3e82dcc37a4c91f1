/*
 * Handles clicks on the kids on-air player controls for one fragment. A case index picks the
 * action: 0 navigates to the kids home screen, 1 logs an exit event and opens the exit dialog, and
 * any other value starts or toggles playback.
 */
package app.player.callbacks;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import cache.AnalyticsLogger;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.ui.kids.onair.KidsModeOnairPlayerFragment;

import ui.dialog.KidsModeExitDialog;

public final class PlayerClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final KidsModeOnairPlayerFragment fragment;

    public PlayerClickListener(KidsModeOnairPlayerFragment kidsModeOnairPlayerFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = kidsModeOnairPlayerFragment;
    }

    @Override
    public final void onClick(View view) {
        int playbackState = this.caseIndex;
        KidsModeOnairPlayerFragment fragment = this.fragment;
        switch (playbackState) {
            case 0:
                FragmentKt.findNavController(fragment).navigate(R.id.kidsModeHomeFragment);

                return;
            case 1:
                KidsModeOnairPlayerFragment kidsModeOnairPlayerFragment = fragment;
                // A null first argument is passed along with the event name.
                AnalyticsLogger.logEvent(null, "kids_btn_exit");

                KidsModeExitDialog exitDialog = new KidsModeExitDialog();
                // The dialog is shown on the parent fragment manager, using this fragment's tag.
                exitDialog.show(kidsModeOnairPlayerFragment.getParentFragmentManager(), kidsModeOnairPlayerFragment.getTag());
                return;
            default:
                // While the fragment waits for the network, a press starts playback instead of
                // toggling it.
                if (fragment.waitingForNetwork) {
                    fragment.startPlayback();
                    return;
                } else {
                    fragment.getControlsModel().togglePlayback();
                    return;
                }
        }
    }
}
