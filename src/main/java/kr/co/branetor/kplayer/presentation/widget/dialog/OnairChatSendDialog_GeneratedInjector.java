/*
 * Declares one hook that injects dependencies into an OnairChatSendDialog instance.
 */
package kr.co.branetor.kplayer.presentation.widget.dialog;

public interface OnairChatSendDialog_GeneratedInjector {
    void injectOnairChatSendDialog(OnairChatSendDialog onairChatSendDialog);
}
