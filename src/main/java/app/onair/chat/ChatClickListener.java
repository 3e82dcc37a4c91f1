/*
 * Callback contract through which a tapped chat entry is handed to its receiver.
 */
package app.onair.chat;

import kr.co.branetor.kplayer.data.newModel.ChatRead;

public interface ChatClickListener {
    void onChatClick(ChatRead.Chat chat);
}
