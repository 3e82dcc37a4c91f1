/*
 * Handles clicks on OnairPlayerFragment controls, with the branch fixed by the action code given
 * at construction. Code 0 either hands the click to the fragment's delegated handler, or toggles
 * playback and refreshes the host's playback notification for channel group "R01". Codes 2 and 3
 * swap the mini-player play and pause buttons before toggling playback. Code 1 marks the static
 * PlaybackSession as live and opens a fixed web address through a view intent. Code 4 and any code
 * not listed call onOptionButtonClick.
 */
package app.onair;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.playback.PlaybackSession;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;

public final class OnairPlayerClickListener implements View.OnClickListener {
    public final int action;
    public final OnairPlayerFragment fragment;

    public OnairPlayerClickListener(OnairPlayerFragment onairPlayerFragment, int action) {
        this.action = action;
        this.fragment = onairPlayerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                OnairPlayerFragment onairPlayerFragment = fragment;
                // When isPlayClickDelegated is set, both the playback toggle and the notification
                // refresh are skipped.
                if (onairPlayerFragment.isPlayClickDelegated) {
                    onairPlayerFragment.onDelegatedPlayClick();
                    return;
                }
                onairPlayerFragment.getPlayerViewModel().togglePlayback();
                // The static session item is read after the toggle. A null item, or one whose
                // channel group is not exactly "R01", skips the notification refresh.
                OnairItem onairItem = PlaybackSession.onairItem;
                if (Intrinsics.areEqual(onairItem != null ? onairItem.getChannel_group() : null, "R01")) {
                    FragmentActivity activity = onairPlayerFragment.getActivity();
                    // If the host is any other activity type, or the fragment has no activity, the
                    // notification is left alone.
                    NormalMainActivity normalMainActivity = activity instanceof NormalMainActivity ? (NormalMainActivity) activity : null;
                    if (normalMainActivity != null) {
                        normalMainActivity.updatePlaybackNotification();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // The shared static flag is set before the intent is built and started, so it is
                // already true whether or not an activity handles the view intent.
                PlaybackSession.isLive = true;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://event.example/m/"));
                OnairPlayerFragment onairPlayerFragment2 = fragment;
                onairPlayerFragment2.startActivity(intent);
                return;
            case 2:
                // Shows pause and hides play, then toggles. Code 3 is the mirror image. The
                // buttons follow the branch chosen, not any player state read back after
                // togglePlayback.
                OnairPlayerFragment onairPlayerFragment3 = fragment;
                ((FragmentOnairPlayerBinding) onairPlayerFragment3.getBinding()).miniPlayerBtnPlay.setVisibility(View.GONE);
                ((FragmentOnairPlayerBinding) onairPlayerFragment3.getBinding()).miniPlayerBtnPause.setVisibility(View.VISIBLE);
                onairPlayerFragment3.getPlayerViewModel().togglePlayback();
                return;
            case 3:
                OnairPlayerFragment onairPlayerFragment4 = fragment;
                ((FragmentOnairPlayerBinding) onairPlayerFragment4.getBinding()).miniPlayerBtnPlay.setVisibility(View.VISIBLE);
                ((FragmentOnairPlayerBinding) onairPlayerFragment4.getBinding()).miniPlayerBtnPause.setVisibility(View.GONE);
                onairPlayerFragment4.getPlayerViewModel().togglePlayback();
                return;
            case 4:
                fragment.onOptionButtonClick();
                return;
            default:
                fragment.onOptionButtonClick();
                return;
        }
    }
}
