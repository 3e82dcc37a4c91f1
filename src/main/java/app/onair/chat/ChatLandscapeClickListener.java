/*
 * Routes clicks from the landscape chat overlay to one of three actions, chosen by the type given
 * to the constructor. Joining and closing reach the player fragment by casting the view's listener
 * to OnairFragmentHolder, and they do nothing when no listener is set. Jumping to the latest
 * message only touches the view itself. Joining logs a Crashlytics breadcrumb, then opens the send
 * dialog for a signed-in user or the login dialog otherwise. Closing resets chat state across the
 * player controls, both view models and the fragment, but only while the landscape view is a child
 * of the player view.
 */
package app.onair.chat;

import android.view.View;
import android.view.ViewGroup;

import app.player.controls.OnairPlayerControls;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import onair.OnairFragmentCallback;
import app.onair.OnairFragmentHolder;
import onair.OrientationRestoreCallback;
import android.content.pm.ActivityInfo;

// type 0: close the landscape chat, 1: join the chat, otherwise: jump to the latest message
public final class ChatLandscapeClickListener implements View.OnClickListener {
    public final int type;
    public final ChatLandscapeView view;

    public ChatLandscapeClickListener(ChatLandscapeView chatLandscapeView, int type) {
        this.type = type;
        this.view = chatLandscapeView;
    }

    @Override
    public final void onClick(View view2) {
        // Any type other than 0 or 1 falls through to the default branch, so an unexpected value
        // scrolls to the newest message instead of failing.
        switch (this.type) {
            case 0:
                onCloseClick(this.view, view2);
                return;
            case 1:
                onChatJoinClick(this.view, view2);
                return;
            default:
                onMoveRecentChatClick(this.view, view2);
                return;
        }
    }

    private static void onChatJoinClick(ChatLandscapeView chatLandscapeView, View view) {
        OnChatLandscapeListener mOnChatLandscapeListener = chatLandscapeView.getMOnChatLandscapeListener();
        if (mOnChatLandscapeListener != null) {
            // The cast assumes the listener is an OnairFragmentHolder; any other
            // OnChatLandscapeListener implementation throws ClassCastException here.
            OnairPlayerFragment fragment = ((OnairFragmentHolder) mOnChatLandscapeListener).fragment;
            // Crashlytics breadcrumb
            com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            // A missing Crashlytics component aborts the whole join action with this exception,
            // before the login check and before any UI change.
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashlytics.log("onClickChatJoin 함수 실행");
            if (OnairPlayerFragment.isLoggedIn(fragment)) {
                fragment.hidePlayerControls();
                // This is captured before the orientation is forced to sensor landscape below, so
                // the dismiss callback receives the orientation that was in effect before this
                // click.
                int requestedOrientation = fragment.requireActivity().getRequestedOrientation();
                OnairChatSendDialog dialog = new OnairChatSendDialog();
                dialog.sendCallback = new OnairFragmentCallback(fragment, 13);
                dialog.dismissCallback = new OrientationRestoreCallback(fragment, requestedOrientation);
                dialog.show(fragment.getChildFragmentManager(), fragment.getTag());
                ChatLandscapeView chatLandscape = fragment.mOnairChatLandscape;
                // INVISIBLE, unlike GONE, keeps the area's layout space, so the surrounding
                // overlay views keep their positions.
                chatLandscape.getMBinding().containerChatEnjoy.setVisibility(View.INVISIBLE);
                // 6 == SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                fragment.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                // A signed-out user gets the login prompt, and the send dialog is not opened.
                OnairPlayerFragment.showLoginDialog(fragment);
            }
        }
    }

    private static void onCloseClick(ChatLandscapeView chatLandscapeView, View view) {
        OnChatLandscapeListener mOnChatLandscapeListener = chatLandscapeView.getMOnChatLandscapeListener();
        if (mOnChatLandscapeListener != null) {
            OnairPlayerFragment fragment = ((OnairFragmentHolder) mOnChatLandscapeListener).fragment;
            ViewGroup playerView = fragment.mPlayerView;
            ChatLandscapeView chatLandscape = fragment.mOnairChatLandscape;
            // Only close when the landscape chat is attached to the player
            if (playerView.indexOfChild(chatLandscape) != -1) {
                OnairPlayerControls playerControls = fragment.mPlayerControls;
                playerControls.getBinding().btnChat.setSelected(false);
                fragment.getPlayerViewModel().chatVisible.i(Boolean.FALSE);
                // This removes every loaded message from the chat view model, not just its
                // display.
                fragment.getChatViewModel().chatList.clear();
                fragment.updateChatLayout();
                fragment.stopChatRefresh();
                fragment.isChatShown = false;
            }
        }
    }

    private static void onMoveRecentChatClick(ChatLandscapeView chatLandscapeView, View view) {
        // The arrow is hidden even when scrollToBottom does nothing because the list has no
        // adapter or no rows.
        chatLandscapeView.getMBinding().ivMoveRecentChat.setVisibility(View.INVISIBLE);
        chatLandscapeView.scrollToBottom();
    }
}
