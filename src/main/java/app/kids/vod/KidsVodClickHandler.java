/*
 * Click listener over the kids VOD player fragment whose classId picks the action. Ids 0 and 1
 * both navigate to the kids home destination through the fragment's NavController. Any other id
 * pauses the shared cast player when one exists, records an exit analytics event and opens the
 * exit dialog on the parent fragment manager.
 */
package app.kids.vod;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import app.di.ContextModule;
import com.jwplayer.pub.api.JWPlayer;
import app.playback.PlaybackSession;
import com.jwplayer.pub.api.JWPlayer;
import cache.AnalyticsLogger;
import ui.dialog.KidsModeExitDialog;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.ui.kids.vod.KidsModeVodPlayerFragment;

public final class KidsVodClickHandler implements View.OnClickListener {
    public final int classId;
    public final KidsModeVodPlayerFragment fragment;

    public KidsVodClickHandler(KidsModeVodPlayerFragment kidsModeVodPlayerFragment, int classId) {
        this.classId = classId;
        this.fragment = kidsModeVodPlayerFragment;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.classId;
        Fragment fragment = this.fragment;
        switch (classId) {
            case 0:
                // findNavController throws IllegalStateException when the fragment has no
                // NavController.
                FragmentKt.findNavController(fragment).navigate(R.id.kidsModeHomeFragment);
                return;
            case 1:
                FragmentKt.findNavController(fragment).navigate(R.id.kidsModeHomeFragment);
                return;
            default:
                // Playback pauses before the exit event is logged and the exit dialog is shown.
                JWPlayer player2 = PlaybackSession.castPlayer;
                // castPlayer is a static session field that may be null when no player exists;
                // then only the event and dialog steps run.
                if (player2 != null) {
                    ((JWPlayer) player2).pause();
                }
                KBSPlusApplication companion3 = KBSPlusApplication.instance;
                AnalyticsLogger.sendEvent(null, "kids_btn_exit");
                KidsModeExitDialog kidsModeExitDialog = new KidsModeExitDialog();
                // The listener is set before show so the dialog has it from its first display.
                kidsModeExitDialog.listener = new ContextModule(5);
                kidsModeExitDialog.show(fragment.getParentFragmentManager(), fragment.getTag());
                return;
        }
    }
}
