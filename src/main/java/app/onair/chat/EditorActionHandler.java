/*
 * One editor-action listener is shared by the portrait chat field and the send dialog, and the
 * constructor's type chooses how target is cast. For either target, only the send action triggers
 * sendChat and consumes the event. Every other action id returns false, so default keyboard
 * handling continues.
 */
package app.onair.chat;

import android.view.KeyEvent;
import android.widget.TextView;

// type 0: target is a ChatPortraitView, otherwise an OnairChatSendDialog
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int type;
    public final Object target;

    public EditorActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                // A target that does not match its type fails with ClassCastException on the first
                // editor action, not at construction.
                return onPortraitEditorAction((ChatPortraitView) this.target, textView, actionId, keyEvent);
            default:
                return onDialogEditorAction((OnairChatSendDialog) this.target, textView, actionId, keyEvent);
        }
    }

    private static boolean onPortraitEditorAction(ChatPortraitView chatPortraitView, TextView textView, int i, KeyEvent keyEvent) {
        // 4 == EditorInfo.IME_ACTION_SEND
        if (i != 4) {
            return false;
        }
        chatPortraitView.sendChat();
        return true;
    }

    private static boolean onDialogEditorAction(OnairChatSendDialog onairChatSendDialog, TextView textView, int i, KeyEvent keyEvent) {
        // 4 == EditorInfo.IME_ACTION_SEND
        if (i != 4) {
            return false;
        }
        onairChatSendDialog.sendChat();
        return true;
    }
}
