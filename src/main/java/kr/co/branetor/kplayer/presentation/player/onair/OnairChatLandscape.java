/*
 * Hosts the landscape chat panel: a chat RecyclerView, a tap target for joining chat, a
 * jump-to-latest button and a left-side area, all inflated into this ConstraintLayout. Clicks and
 * scroll events are forwarded to one optional OnChatLandscapeListener. They are forwarded only
 * after bind() has installed the handlers; before that, taps and scrolls do nothing here. The jump
 * button is handled locally: it hides itself and scrolls to the last item. The show and hide
 * methods let the owner toggle the button, the previous-chat loading label and the fake send
 * container.
 */
package kr.co.branetor.kplayer.presentation.player.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.branetor.kplayer.databinding.ViewOnairChatLandscapeBinding;
import kr.co.branetor.utility.ConvertUtils;

public final class OnairChatLandscape extends ConstraintLayout {
    private final ViewOnairChatLandscapeBinding mBinding;

    /**
     * These are the callbacks the owner implements. Every dispatch site skips the call when no
     * listener is set.
     */
    public interface OnChatLandscapeListener {
        public void onClickChatJoin();
        public void onClickLeftHalf();
        public void onRecyclerViewScrollStateChanged(RecyclerView recyclerView, int newState);
        public void onRecyclerViewScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    /**
     * May be null. Either setter assigns it, and every click and scroll event reads it at the
     * moment it happens.
     */
    private OnChatLandscapeListener mOnChatLandscapeListener;

    public OnairChatLandscape(Context context) {
        this(context, null);
    }

    public OnairChatLandscape(Context context, AttributeSet attrs) {
        super(context, attrs);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot true, so the layout's views become children of this view; the
        // binding is kept to reach them later.
        ViewOnairChatLandscapeBinding inflate = ViewOnairChatLandscapeBinding.inflate(LayoutInflater.from(context), this, true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.mBinding = inflate;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Wires all four inputs. Each click lambda passes this view to a static handler that reads the
     * listener at click time, so a listener set after binding still receives events.
     */
    private final void bindListeners() {
        listenRvChatScroll();
        listenTvChatClick();
        listenMoveRecentChatClick();
        mBinding.charLeftView.setOnClickListener(v -> onLeftHalfClick(this, v));
    }

    private final void listenTvChatClick() {
        mBinding.tvChat.setOnClickListener(v -> onTvChatClick(this, v));
    }

    private final void listenMoveRecentChatClick() {
        mBinding.ivMoveRecentChat.setOnClickListener(v -> onMoveRecentChatClick(this, v));
    }

    private final void listenRvChatScroll() {
        // addOnScrollListener adds a listener rather than replacing one. Each call to bind()
        // therefore registers another forwarding listener, and the owner then receives every
        // scroll event once per call.
        this.mBinding.rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                OnairChatLandscape.OnChatLandscapeListener onChatLandscapeListener = OnairChatLandscape.this.getMOnChatLandscapeListener();
                if (onChatLandscapeListener != null) {
                    onChatLandscapeListener.onRecyclerViewScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                OnairChatLandscape.OnChatLandscapeListener onChatLandscapeListener = OnairChatLandscape.this.getMOnChatLandscapeListener();
                if (onChatLandscapeListener != null) {
                    onChatLandscapeListener.onRecyclerViewScrollStateChanged(recyclerView, newState);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Public entry point that installs all handlers; it should be called once after construction.
     */
    public final void bind() {
        bindListeners();
    }

    private static final void onTvChatClick(OnairChatLandscape chatLandscape, View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatLandscape, "this$0");
        OnChatLandscapeListener onChatLandscapeListener = chatLandscape.mOnChatLandscapeListener;
        if (onChatLandscapeListener != null) {
            onChatLandscapeListener.onClickChatJoin();
        }
    }

    /**
     * The button is hidden before the scroll, so it disappears even when the list is empty and no
     * scroll takes place.
     */
    private static final void onMoveRecentChatClick(OnairChatLandscape chatLandscape, View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatLandscape, "this$0");
        chatLandscape.hideUiMoveRecentChat();
        chatLandscape.scrollToLastPosition();
    }

    private static final void onLeftHalfClick(OnairChatLandscape chatLandscape, View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatLandscape, "this$0");
        OnChatLandscapeListener onChatLandscapeListener = chatLandscape.mOnChatLandscapeListener;
        if (onChatLandscapeListener != null) {
            onChatLandscapeListener.onClickLeftHalf();
        }
    }

    public final ViewOnairChatLandscapeBinding getMBinding() {
        return this.mBinding;
    }

    public final OnChatLandscapeListener getMOnChatLandscapeListener() {
        return this.mOnChatLandscapeListener;
    }

    /**
     * INVISIBLE keeps the view's space in the layout, so hiding it does not shift neighbouring
     * views. The other hide methods behave the same way.
     */
    public final void hideUiFakeChatSendContainer() {
        mBinding.containerChatEnjoy.setVisibility(View.INVISIBLE);
    }

    public final void hideUiLoadingPreviousChat() {
        mBinding.tvLoadingPreviousChat.setVisibility(View.INVISIBLE);
    }

    public final void hideUiMoveRecentChat() {
        mBinding.ivMoveRecentChat.setVisibility(View.INVISIBLE);
    }

    public final void scrollToLastPosition() {
        // With no adapter attached there is nothing to scroll to.
        if (mBinding.rvChat.getAdapter() == null) {
            return;
        }

        RecyclerView.Adapter adapter = mBinding.rvChat.getAdapter();
        kotlin.jvm.internal.Intrinsics.checkNotNull(adapter);
        // An empty list is skipped, since it would give position -1; with 10 items the layout
        // manager scrolls to position 9. checkNotNull throws if no layout manager is attached.
        if (adapter.getItemCount() > 0) {
            RecyclerView.LayoutManager layoutManager = mBinding.rvChat.getLayoutManager();
            kotlin.jvm.internal.Intrinsics.checkNotNull(layoutManager);
            RecyclerView.Adapter adapter1 = mBinding.rvChat.getAdapter();
            kotlin.jvm.internal.Intrinsics.checkNotNull(adapter1);
            layoutManager.scrollToPosition(adapter1.getItemCount() - 1);
        }
    }

    /**
     * Accepts null, which clears the listener and silences every forwarded event.
     */
    public final void setMOnChatLandscapeListener(OnChatLandscapeListener onChatLandscapeListener) {
        this.mOnChatLandscapeListener = onChatLandscapeListener;
    }

    /**
     * Unlike setMOnChatLandscapeListener, this setter rejects null with an exception.
     */
    public final void setOnChatLandscapeListener(OnChatLandscapeListener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        this.mOnChatLandscapeListener = listener;
    }

    public final void showUiFakeChatSendContainer() {
        mBinding.containerChatEnjoy.setVisibility(View.VISIBLE);
    }

    public final void showUiLoadingPreviousChat() {
        mBinding.tvLoadingPreviousChat.setVisibility(View.VISIBLE);
    }

    public final void showUiMoveRecentChat() {
        mBinding.ivMoveRecentChat.setVisibility(View.VISIBLE);
    }

    public final void updateUiRvFadingEdgeEffect(RecyclerView recyclerView, int state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // While the user drags the list, the fading edge is 24 dp converted to pixels. In any
        // other scroll state, such as idle or settling, the length is set to 0, so no fade is
        // drawn.
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            recyclerView.setFadingEdgeLength(ConvertUtils.INSTANCE.fromDpToPixelAsInt(getContext(), 24.0f));
        }
        else {
            recyclerView.setFadingEdgeLength(ConvertUtils.INSTANCE.fromDpToPixelAsInt(getContext(), 0.0f));
        }
    }
}
