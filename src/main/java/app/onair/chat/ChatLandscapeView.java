/*
 * Custom ConstraintLayout that inflates the landscape chat overlay into itself. It exposes its
 * binding and a listener slot, which click handlers use to reach the player fragment, and it can
 * scroll its message list to the newest entry.
 */
package app.onair.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.ViewOnairChatLandscapeBinding;

public final class ChatLandscapeView extends ConstraintLayout {
    public final ViewOnairChatLandscapeBinding binding;
    /**
     * This stays null until a setter runs; the click handlers check for null and skip their
     * action.
     */
    public OnChatLandscapeListener mOnChatLandscapeListener;

    public ChatLandscapeView(Context context) {
        super(context, (AttributeSet) null);
        // attachToParent is true, so the inflated layout becomes this view's children without a
        // separate addView.
        ViewOnairChatLandscapeBinding inflate = ViewOnairChatLandscapeBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
    }

    public final ViewOnairChatLandscapeBinding getMBinding() {
        return this.binding;
    }

    public final OnChatLandscapeListener getMOnChatLandscapeListener() {
        return this.mOnChatLandscapeListener;
    }

    /**
     * Scrolls to the last adapter position, so 25 items give position 24. It returns early with no
     * adapter and skips zero items, which avoids scrollToPosition(-1).
     */
    public final void scrollToBottom() {
        ViewOnairChatLandscapeBinding viewOnairChatLandscapeBinding = this.binding;
        RecyclerView recyclerView = viewOnairChatLandscapeBinding.rvChat;
        if (recyclerView.getAdapter() == null) {
            return;
        }
        RecyclerView recyclerView2 = viewOnairChatLandscapeBinding.rvChat;
        RecyclerView.Adapter adapter = recyclerView2.getAdapter();
        if (adapter.getItemCount() != 0) {
            RecyclerView recyclerView3 = viewOnairChatLandscapeBinding.rvChat;
            // A layout manager is assumed whenever an adapter is set; without one, the next line
            // throws NullPointerException.
            RecyclerView.LayoutManager layoutManager = recyclerView3.getLayoutManager();
            RecyclerView recyclerView4 = viewOnairChatLandscapeBinding.rvChat;
            RecyclerView.Adapter adapter2 = recyclerView4.getAdapter();
            layoutManager.scrollToPosition(adapter2.getItemCount() - 1);
        }
    }

    public final void setMOnChatLandscapeListener(OnChatLandscapeListener onChatLandscapeListener) {
        this.mOnChatLandscapeListener = onChatLandscapeListener;
    }

    /**
     * Both setters assign the same field.
     */
    public final void setOnChatLandscapeListener(OnChatLandscapeListener onChatLandscapeListener) {
        this.mOnChatLandscapeListener = onChatLandscapeListener;
    }
}
