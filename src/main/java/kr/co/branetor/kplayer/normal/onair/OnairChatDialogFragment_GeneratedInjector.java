/*
 * Declares one method that takes an existing OnairChatDialogFragment for member injection.
 */
package kr.co.branetor.kplayer.normal.onair;

public interface OnairChatDialogFragment_GeneratedInjector {
  void injectOnairChatDialogFragment(OnairChatDialogFragment onairChatDialogFragment);
}
