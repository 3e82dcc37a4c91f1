/*
 * A landscape chat panel that inflates its own layout and turns taps and scrolls on it into calls
 * on one optional OnChatLandscapeListener. The constructors only inflate, and no click or scroll
 * handler is attached until bind is called. Each handler reads the listener field when its event
 * fires, so the listener can be set, replaced or cleared at any time, and events are dropped while
 * it is null. The remaining public methods show or hide parts of the panel, scroll the chat list
 * to its end and set the list's fading edge length.
 */
package kr.co.branetor.kplayer.normal.onair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.databinding.ViewOnairChatLandscapeBinding;
import kr.co.branetor.utility.ConvertUtils;

public final class OnairChatLandscape extends ConstraintLayout {

    private final ViewOnairChatLandscapeBinding mBinding;

    /**
     * May be null. setMOnChatLandscapeListener accepts null to clear it, while
     * setOnChatLandscapeListener rejects null.
     */
    private OnChatLandscapeListener mOnChatLandscapeListener;

    public OnairChatLandscape(Context context) {
        // Delegates with a null AttributeSet, so inflation happens in one constructor only.
        this(context, (AttributeSet) null);
    }

    public OnairChatLandscape(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewOnairChatLandscapeBinding mBinding = ViewOnairChatLandscapeBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(mBinding, "inflate(LayoutInflater.from(context), this, true)");
        this.mBinding = mBinding;
    }

    /**
     * Attaches every handler on the panel. It is called only from bind, so nothing reacts to input
     * before bind runs.
     */
    private void bindListeners() {
        /**
         * LEARN: 채팅 영역 스크롤 처리
         */
        this.listenRvChatScroll();
        this.listenTvChatClick();
        this.listenMoveRecentChatClick();

        // Taps on the left area reach the listener's onClickLeftHalf through onLeftHalfClick.
        this.mBinding.charLeftView.setOnClickListener((it) -> {
            onLeftHalfClick(this, it);
        });
    }

    private void listenRvChatScroll() {
        // Both callbacks look up the listener when the event fires, so a listener set after bind
        // still receives scroll events. The RecyclerView arguments are passed through unchanged.
        this.mBinding.rvChat.h(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                OnChatLandscapeListener listener = OnairChatLandscape.this.getMOnChatLandscapeListener();
                if (listener != null) {
                    listener.onRecyclerViewScrollStateChanged(recyclerView, newState);
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                OnChatLandscapeListener listener = OnairChatLandscape.this.getMOnChatLandscapeListener();
                if (listener != null) {
                    listener.onRecyclerViewScrolled(recyclerView, dx, dy);
                }

            }
        });
    }

    private void listenTvChatClick() {
        mBinding.tvChat.setOnClickListener((it) -> {
            onTvChatClick(this, it);
        });
    }

    /**
     * Turns a tap on the chat text into onClickChatJoin. The view argument is unused, and nothing
     * happens when no listener is set.
     */
    public static void onTvChatClick(OnairChatLandscape landscape, View view) {
        Intrinsics.checkNotNullParameter(landscape, "this$0");
        OnChatLandscapeListener listener = landscape.mOnChatLandscapeListener;
        if (listener != null) {
            listener.onClickChatJoin();
        }
    }

    /**
     * Turns a tap on the left area into onClickLeftHalf, or does nothing when no listener is set.
     */
    public static void onLeftHalfClick(OnairChatLandscape landscape, View view) {
        Intrinsics.checkNotNullParameter(landscape, "this$0");
        OnChatLandscapeListener listener = landscape.mOnChatLandscapeListener;
        if (listener != null) {
            listener.onClickLeftHalf();
        }
    }

    /**
     * Handles the jump-to-latest button inside the panel without telling the listener. It hides
     * the button first and then scrolls to the last item.
     */
    private void listenMoveRecentChatClick() {
        this.mBinding.ivMoveRecentChat.setOnClickListener((it) -> {
            this.hideUiMoveRecentChat();
            this.scrollToLastPosition();
        });
    }


    /**
     * Rejects null through checkNotNullParameter; to detach the listener, pass null to
     * setMOnChatLandscapeListener instead.
     */
    public final void setOnChatLandscapeListener(OnChatLandscapeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mOnChatLandscapeListener = listener;
    }

    public final OnChatLandscapeListener getMOnChatLandscapeListener() {
        return this.mOnChatLandscapeListener;
    }

    public final void setMOnChatLandscapeListener(OnChatLandscapeListener mOnChatLandscapeListener) {
        this.mOnChatLandscapeListener = mOnChatLandscapeListener;
    }

    /**
     * Must be called after construction before any tap or scroll reaches the listener.
     */
    public final void bind() {
        this.bindListeners();
    }

    /**
     * Does nothing when the list has no adapter or the adapter is empty. Otherwise it passes the
     * last index, itemCount - 1, to the layout manager; for example, 6 items give index 5. A
     * missing layout manager makes checkNotNull throw.
     */
    public final void scrollToLastPosition() {
        if (this.mBinding.rvChat.getAdapter() != null) {
            RecyclerView.Adapter adapter = this.mBinding.rvChat.getAdapter();
            Intrinsics.checkNotNull(adapter);

            if (adapter.getItemCount() > 0) {
                RecyclerView.LayoutManager layoutManager = this.mBinding.rvChat.getLayoutManager();
                Intrinsics.checkNotNull(layoutManager);

                adapter = this.mBinding.rvChat.getAdapter();
                Intrinsics.checkNotNull(adapter);

                layoutManager.q0(adapter.getItemCount() - 1);
            }
        }

    }

    /**
     * LEARN: 가로형 채팅창 로딩
     */
    public final void showUiLoadingPreviousChat() {
        this.mBinding.tvLoadingPreviousChat.setVisibility(View.VISIBLE);
    }

    public final void hideUiLoadingPreviousChat() {
        // INVISIBLE rather than GONE keeps the view's space in the layout, so hiding it does not
        // shift neighbouring views. The other hide methods below follow the same rule.
        this.mBinding.tvLoadingPreviousChat.setVisibility(View.INVISIBLE);
    }

    public final void showUiMoveRecentChat() {
        this.mBinding.ivMoveRecentChat.setVisibility(View.VISIBLE);
    }

    public final void hideUiMoveRecentChat() {
        this.mBinding.ivMoveRecentChat.setVisibility(View.INVISIBLE);
    }

    public final void showUiFakeChatSendContainer() {
        this.mBinding.containerChatEnjoy.setVisibility(View.VISIBLE);
    }

    public final void hideUiFakeChatSendContainer() {
        this.mBinding.containerChatEnjoy.setVisibility(View.INVISIBLE);
    }

    /**
     * LEARN: state 가 1 일 때만 24dp fading edge 를 보이고, 그 외에는 0 으로 둔다.
     */
    public final void updateUiRvFadingEdgeEffect(RecyclerView recyclerView, int state) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Both branches convert dp with ConvertUtils.fromDpToPixelAsInt for this view's context.
        // When the value comes from a RecyclerView scroll state, 1 is SCROLL_STATE_DRAGGING, so
        // only dragging gets the 24dp edge.
        if (state == 1) {
            ConvertUtils convertUtils = ConvertUtils.INSTANCE;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            recyclerView.setFadingEdgeLength(convertUtils.fromDpToPixelAsInt(context, 24.0F));
        } else {
            ConvertUtils convertUtils = ConvertUtils.INSTANCE;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            recyclerView.setFadingEdgeLength(convertUtils.fromDpToPixelAsInt(context, 0.0F));
        }
    }

    /**
     * Gives callers direct access to views, such as rvChat, that this class does not wrap itself.
     */
    public final ViewOnairChatLandscapeBinding getMBinding() {
        return this.mBinding;
    }

    /**
     * Receives the panel's events. The two scroll methods get the RecyclerView callback arguments
     * as they arrive, and the two click methods carry no data.
     */
    public interface OnChatLandscapeListener {
        void onClickLeftHalf();

        void onRecyclerViewScrolled(RecyclerView recyclerView, int dx, int dy);

        void onRecyclerViewScrollStateChanged(RecyclerView recyclerView, int newState);

        void onClickChatJoin();
    }
}
