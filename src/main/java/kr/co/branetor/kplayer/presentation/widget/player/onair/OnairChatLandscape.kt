/*
 * A chat overlay for landscape mode that inflates its layout into itself and offers show and hide
 * methods for the loading-previous-chat label, the jump-to-recent button and the chat-send
 * placeholder container. Calling bind() wires the chat list's scroll events and the clicks on the
 * chat label and jump button. Scroll and join clicks go to the listener set through
 * setOnChatLandscapeListener and are dropped while it is null. The jump button's click is handled
 * inside the view.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.kplayer.databinding.ViewOnairChatLandscapeBinding
import kr.co.branetor.utility.ConvertUtils

class OnairChatLandscape @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Nullable receiver for scroll and join events; every forwarding call uses ?. so events before
     * a listener is set are dropped.
     */
    var mOnChatLandscapeListener: OnChatLandscapeListener? = null

    fun setOnChatLandscapeListener(listener: OnChatLandscapeListener) {
        mOnChatLandscapeListener = listener
    }

    /**
     * Inflated with attachToParent true during construction, so the layout's views become children
     * of this ConstraintLayout before any other method can run.
     */
    val mBinding: ViewOnairChatLandscapeBinding =
        ViewOnairChatLandscapeBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Call once: a second call adds another scroll listener, so each scroll event would be
     * forwarded twice, while the click listeners would just be replaced.
     */
    fun bind() {
        bindListeners()
    }

    private fun bindListeners() {
        listenRvChatScroll()
        listenTvChatClick()
        listenMoveRecentChatClick()
    }

    private fun listenRvChatScroll() {
        mBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mOnChatLandscapeListener?.onRecyclerViewScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The listener is notified before the base handler runs.
                mOnChatLandscapeListener?.onRecyclerViewScrollStateChanged(recyclerView, newState)

                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * Takes the same recyclerView and newState that the scroll-state callback forwards; a 24 dp
     * edge only while the user drags, and 0 for idle or settling.
     */
    fun updateUiRvFadingEdgeEffect(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { // when scrolling, use fading edge effect.
            recyclerView.setFadingEdgeLength(ConvertUtils.fromDpToPixelAsInt(context, 24f))
        } else {
            recyclerView.setFadingEdgeLength(ConvertUtils.fromDpToPixelAsInt(context, 0f))
        }
    }

    fun hideUiLoadingPreviousChat() {
        mBinding.tvLoadingPreviousChat.visibility = View.INVISIBLE
    }

    fun showUiMoveRecentChat() {
        mBinding.ivMoveRecentChat.visibility = View.VISIBLE
    }

    fun hideUiMoveRecentChat() {
        mBinding.ivMoveRecentChat.visibility = View.INVISIBLE
    }

    /**
     * Guards against a missing adapter and an empty list; with 5 items it scrolls to index 4. A
     * RecyclerView without a layout manager would throw at the !! here.
     */
    fun scrollToLastPosition() {
        if (mBinding.rvChat.adapter != null && mBinding.rvChat.adapter!!.itemCount > 0) {
            mBinding.rvChat.layoutManager!!.scrollToPosition(mBinding.rvChat.adapter!!.itemCount - 1)
        }
    }

    fun showUiLoadingPreviousChat() {
        mBinding.tvLoadingPreviousChat.visibility = View.VISIBLE
    }

    private fun listenTvChatClick() {
        mBinding.tvChat.setOnClickListener {
            mOnChatLandscapeListener?.onClickChatJoin()
        }
    }

    fun hideUiFakeChatSendContainer() {
        mBinding.containerChatEnjoy.visibility = View.INVISIBLE
    }

    fun showUiFakeChatSendContainer() {
        mBinding.containerChatEnjoy.visibility = View.VISIBLE
    }

    private fun listenMoveRecentChatClick() {
        mBinding.ivMoveRecentChat.setOnClickListener {
            // The button is hidden before the jump so it does not stay on screen while the list
            // moves to the newest message.
            hideUiMoveRecentChat()
            scrollToLastPosition()
        }
    }

    interface OnChatLandscapeListener {
        fun onRecyclerViewScrollStateChanged(recyclerView: RecyclerView, newState: Int)
        fun onRecyclerViewScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
        fun onClickChatJoin()
    }
}
