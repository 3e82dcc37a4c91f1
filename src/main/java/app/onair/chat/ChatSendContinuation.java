/*
 * Kotlin continuation for OnairChatViewModel.writeChat that keeps the resumed value in result and
 * re-enters writeChat with itself after suspension.
 */
package app.onair.chat;

import kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel;

// Continuation state for OnairChatViewModel.writeChat
public final class ChatSendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final OnairChatViewModel viewModel;

    public ChatSendContinuation(OnairChatViewModel onairChatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = onairChatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells writeChat this continuation is being resumed; the lower bits of label
        // hold the suspension point.
        this.label |= Integer.MIN_VALUE;
        return OnairChatViewModel.writeChat(this.viewModel, (String) null, (String) null, this);
    }
}
