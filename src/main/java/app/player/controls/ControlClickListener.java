/*
 * Handles taps on on-air player controls, choosing its action from an id fixed at construction. Id
 * 0 reads the current on-air item from the fragment's view model and shows a channel quality
 * dialog for it. Every other id logs the tap and flips the tapped view's selected state. It then
 * pauses the shared cast player if it is playing and moves the fragment into its mini-screen
 * layout. Both paths reach the fragment through the controls view's registered listener, which
 * must be a ChatTextWatcher.
 */
package app.player.controls;

import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.onair.ChatTextWatcher;
import app.onair.OnairFragmentHolder;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.JWPlayer;
import cache.AnalyticsLogger;
import app.playback.PlaybackSession;
import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import ui.dialog.ChannelQualityDialog;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * A value of 0 picks the quality-dialog path; any other value, negative ones included, falls
     * through to the mini-screen path.
     */
    public final int actionId;
    public final OnairControlsView controlsView;

    public ControlClickListener(OnairControlsView onairControlsView, int actionId) {
        this.actionId = actionId;
        this.controlsView = onairControlsView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        OnairControlsView onairControlsView = this.controlsView;
        switch (actionId) {
            case 0: {
                OnControlsClickListener listener = onairControlsView.mOnControlsClickListener;
                if (listener != null) {
                    // The cast throws ClassCastException if the registered listener is any
                    // OnControlsClickListener other than a ChatTextWatcher.
                    OnairPlayerFragment onairPlayerFragment = ((ChatTextWatcher) listener).fragment;
                    OnairItem onairItem = (OnairItem) onairPlayerFragment.getViewModel().getOnairItem().getValue();
                    // If the view model holds no item yet, the tap does nothing and no dialog
                    // appears.
                    if (onairItem != null) {
                        ChannelQualityDialog channelQualityDialog = new ChannelQualityDialog(onairItem.getMedia_type(), onairItem.getChannel_item());
                        channelQualityDialog.listener = new OnairFragmentHolder(onairPlayerFragment);
                        channelQualityDialog.show(onairPlayerFragment.getChildFragmentManager(), onairPlayerFragment.getTag());
                    }
                }
                return;
            }
            default: {
                // Throws NullPointerException when the Firebase app has no Crashlytics component,
                // before any UI state changes.
                FirebaseCrashlytics firebaseCrashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (firebaseCrashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                firebaseCrashlytics.log("btnDropdown 버튼 클릭");
                KBSPlusApplication application = KBSPlusApplication.instance;
                AnalyticsLogger.logEvent(null, "btn_miniscreen");
                // The state flips before the listener check, so it changes even when no listener
                // is set.
                view.setSelected(!view.isSelected());
                OnControlsClickListener listener = onairControlsView.mOnControlsClickListener;
                if (listener != null) {
                    view.isSelected();
                    ChatTextWatcher chatTextWatcher = (ChatTextWatcher) listener;
                    JWPlayer castPlayer = PlaybackSession.castPlayer;
                    if (castPlayer != null) {
                        JWPlayer playerController = (JWPlayer) castPlayer;
                        // The shared cast player is paused only when its state reports playing; a
                        // null player is skipped.
                        if (playerController.playerState.isPlaying) {
                            playerController.setPlaying(false, true);
                        }
                    }
                    OnairPlayerFragment onairPlayerFragment = chatTextWatcher.fragment;
                    // The static mini-screen flag is set before the layout transition and collapse
                    // run.
                    PlaybackSession.isMiniScreen = true;
                    ((FragmentOnairPlayerBinding) onairPlayerFragment.getBinding()).videoMotionLayout.A0();
                    onairPlayerFragment.collapsePlayer();
                    onairPlayerFragment.getPlayerControls().getDescription().setVisibility(View.GONE);
                    onairPlayerFragment.updateMiniPlayer();
                }
                return;
            }
        }
    }
}
