/*
 * Kotlin coroutine continuation that lets OnairChatViewModel.readChat resume after suspending: it
 * stores the resumed value and calls readChat again with itself.
 */
package app.onair.chat;

import kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel;

// Continuation state for OnairChatViewModel.readChat
public final class ChatLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final OnairChatViewModel viewModel;

    public ChatLoadContinuation(OnairChatViewModel onairChatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = onairChatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this object as a resumed continuation for readChat, while the
        // lower bits of label keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        return OnairChatViewModel.readChat(this.viewModel, (String) null, (String) null, (String) null, this);
    }
}
