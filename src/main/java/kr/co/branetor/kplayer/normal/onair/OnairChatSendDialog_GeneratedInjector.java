/*
 * Declares one method that takes an existing OnairChatSendDialog for member injection.
 */
package kr.co.branetor.kplayer.normal.onair;

public interface OnairChatSendDialog_GeneratedInjector {
  void injectOnairChatSendDialog(OnairChatSendDialog onairChatSendDialog);
}
