/*
 * Portrait chat panel that inflates its layout into itself, reads the typed message, resets the
 * input area and scrolls the message list. sendChat trims the text and ignores blank input. It
 * then logs a Crashlytics breadcrumb, resets the input, and passes the trimmed text to the chat
 * view model of the fragment reached by casting the listener to OnairDialogResultListener. The
 * input is cleared even when no listener is set, and in that case the message is dropped.
 */
package app.onair.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ViewOnairChatPortraitBinding;

import app.onair.OnairDialogResultListener;
import android.view.View;
import kotlin.text.StringsKt;

public final class ChatPortraitView extends ConstraintLayout {
    public final ViewOnairChatPortraitBinding binding;
    public OnChatPortraitListener mOnChatPortraitListener;

    public ChatPortraitView(Context context) {
        super(context, (AttributeSet) null);
        ViewOnairChatPortraitBinding inflate = ViewOnairChatPortraitBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
    }

    private final String getEditTextChatMessage() {
        // String.valueOf turns a null Editable into the text "null" instead of throwing, and trim
        // strips leading and trailing whitespace, so "  hi " becomes "hi".
        return StringsKt.trim(String.valueOf(this.binding.etChat.getText())).toString();
    }

    public final ViewOnairChatPortraitBinding getMBinding() {
        return this.binding;
    }

    public final OnChatPortraitListener getMOnChatPortraitListener() {
        return this.mOnChatPortraitListener;
    }

    public final void resetInput() {
        ViewOnairChatPortraitBinding viewOnairChatPortraitBinding = this.binding;
        // Restores the idle look: the notification and enjoy areas are shown, and the input row is
        // hidden with INVISIBLE so its space stays reserved; the text is then cleared and the send
        // label greyed.
        viewOnairChatPortraitBinding.containerOnairChattingNotification.setVisibility(View.VISIBLE);
        viewOnairChatPortraitBinding.containerChatEnjoy.setVisibility(View.VISIBLE);
        viewOnairChatPortraitBinding.containerChatInput.setVisibility(View.INVISIBLE);
        viewOnairChatPortraitBinding.etChat.setText("");
        viewOnairChatPortraitBinding.tvSend.setTextColor(getContext().getColor(R.color.color_606060));
    }

    /**
     * Same rule as the landscape view: no adapter or zero items means no scroll; otherwise it
     * scrolls to position itemCount - 1.
     */
    public final void scrollToBottom() {
        ViewOnairChatPortraitBinding viewOnairChatPortraitBinding = this.binding;
        RecyclerView recyclerView = viewOnairChatPortraitBinding.rvChat;
        if (recyclerView.getAdapter() == null) {
            return;
        }
        RecyclerView recyclerView2 = viewOnairChatPortraitBinding.rvChat;
        RecyclerView.Adapter adapter = recyclerView2.getAdapter();
        if (adapter.getItemCount() != 0) {
            RecyclerView recyclerView3 = viewOnairChatPortraitBinding.rvChat;
            RecyclerView.LayoutManager layoutManager = recyclerView3.getLayoutManager();
            RecyclerView recyclerView4 = viewOnairChatPortraitBinding.rvChat;
            RecyclerView.Adapter adapter2 = recyclerView4.getAdapter();
            layoutManager.scrollToPosition(adapter2.getItemCount() - 1);
        }
    }

    public final void sendChat() {
        String editTextChatMessage = getEditTextChatMessage();
        // Whitespace-only input trims to an empty string and is dropped here with no log, reset or
        // send.
        if (editTextChatMessage.length() > 0) {
            // Crashlytics breadcrumb
            com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) com.google.firebase.FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            // A missing Crashlytics component throws after the blank check but before the reset,
            // so the typed text stays in the field.
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashlytics.log("OnairChatPortrait sendChat 함수 실행");
            // The trimmed message is already held in a local variable, so clearing the field here
            // does not lose it.
            resetInput();
            OnChatPortraitListener mOnChatPortraitListener2 = getMOnChatPortraitListener();
            // The cast below assumes the listener is an OnairDialogResultListener; any other
            // implementation throws ClassCastException.
            if (mOnChatPortraitListener2 != null) {
                ((OnairDialogResultListener) mOnChatPortraitListener2).fragment.getChatViewModel().sendChatMessage(editTextChatMessage);
            }
        }
    }

    public final void setMOnChatPortraitListener(OnChatPortraitListener onChatPortraitListener) {
        this.mOnChatPortraitListener = onChatPortraitListener;
    }

    /**
     * Both setters assign the same field.
     */
    public final void setOnChatPortraitListener(OnChatPortraitListener onChatPortraitListener) {
        this.mOnChatPortraitListener = onChatPortraitListener;
    }
}
