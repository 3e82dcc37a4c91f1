/*
 * Handles a click on a chat message. When OnairPlayerFragment.isChatAvailable allows it, the
 * fragment opens chat input and then selects the clicked chat; otherwise onChatUnavailable runs
 * and nothing is selected.
 */
package app.onair;

import kr.co.branetor.kplayer.data.newModel.ChatRead;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment;
import app.onair.chat.ChatClickListener;

public final class OnairChatListener implements ChatClickListener{

    public final OnairPlayerFragment fragment;

    public OnairChatListener(OnairPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChatClick(ChatRead.Chat chat) {
        if (OnairPlayerFragment.isChatAvailable(this.fragment)) {
            this.fragment.openChatInput();
            this.fragment.selectChat(chat);
        } else {
            this.fragment.onChatUnavailable();
        }
    }

}
