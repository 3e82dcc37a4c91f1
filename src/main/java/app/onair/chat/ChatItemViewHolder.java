/*
 * Row holder for the live chat list that keeps the item binding, the owning adapter and the chat
 * container's height from its layout params.
 */
package app.onair.chat;

import kr.co.branetor.kplayer.presentation.adapter.onair.OnairChatAdapter;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.ViewOnairChatItemBinding;

public final class ChatItemViewHolder extends RecyclerView.ViewHolder {
    public final ViewOnairChatItemBinding binding;
    public final OnairChatAdapter adapter;
    public final int defaultHeight;

    public ChatItemViewHolder(OnairChatAdapter onairChatAdapter, ViewOnairChatItemBinding viewOnairChatItemBinding) {
        super(viewOnairChatItemBinding.getRoot());
        this.adapter = onairChatAdapter;
        this.binding = viewOnairChatItemBinding;
        // This is read at construction, so it holds the height given by the inflated layout; it
        // can be a LayoutParams constant such as WRAP_CONTENT (-2) rather than a pixel size.
        this.defaultHeight = viewOnairChatItemBinding.containerChatIntegration.getLayoutParams().height;
    }
}
