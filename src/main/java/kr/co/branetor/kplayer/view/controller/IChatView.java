/*
 * Contract for a chat view: it takes an action listener, loads an initial list, adds new and older
 * chat pages, toggles the loading indicator for older content, and reports its first and last
 * sequence numbers.
 */
package kr.co.branetor.kplayer.view.controller;

import kr.co.branetor.kplayer.dto.Chats;

public interface IChatView {
	void setOnChatActionListener(IMediaControllerView.OnChatActionListener listener);
	void setChatInitList(final Chats chatList);
	void addChatItem(Chats chats);
	void addBeforeChatItem(Chats chatList);
	void writeChatFinished();
	void refreshChatList();
	void showOldContentLodingView();
	void hideOldContentLodingView(final Boolean refresh);
	int getChatFirstSeq();
	int getChatLastSeq();
}
