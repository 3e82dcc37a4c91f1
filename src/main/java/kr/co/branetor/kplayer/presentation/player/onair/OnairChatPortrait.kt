/*
 * A portrait chat panel that inflates its own layout and turns user actions into calls on an
 * OnChatPortraitListener. bind wires the click, editor-action, back-key and scroll listeners, and
 * each forward uses a safe call, so events are dropped until a listener is set. The host drives
 * what is visible through the public show/hide methods. Write mode swaps the idle containers for
 * the input row and opens the keyboard. Sending or pressing back leaves write mode again, clearing
 * the field and hiding the keyboard.
 */
package kr.co.branetor.kplayer.presentation.player.onair

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewOnairChatPortraitBinding
import kr.co.branetor.kplayer.viewmodel.OnairChatViewModel
import kr.co.branetor.utility.ConvertUtils

class OnairChatPortrait : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Inflated and attached to this layout during construction, so every child view exists before
     * bind or any show/hide call runs.
     */
    val mBinding: ViewOnairChatPortraitBinding = ViewOnairChatPortraitBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the send, join, exit and scroll events; while it is null, those events are silently
     * dropped.
     */
    var mOnChatPortraitListener: OnChatPortraitListener? = null

    fun setOnChatPortraitListener(listener: OnChatPortraitListener) {
        mOnChatPortraitListener = listener
    }

    /**
     * Call this once: scroll listeners are added rather than replaced, so a second call would
     * forward each scroll event twice.
     */
    fun bind(viewModel: OnairChatViewModel, lifecycleOwner: LifecycleOwner) {
        bindListeners(viewModel, lifecycleOwner)
    }

    private fun bindListeners(viewModel: OnairChatViewModel, lifecycleOwner: LifecycleOwner) {
        listenRvChatScroll()
        listenTvChatClick()
        listenEtChatBackPressed()
        listenEtChatEditorAction()
        listenTvSendClick()
        listenChatCloseClick()
        listenMoveRecentChatClick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    fun scrollToLastPosition() {
        // Needs an adapter with items and a layout manager. With 10 items it jumps to position 9,
        // with no items it does nothing, and a null layout manager throws.
        if (null != mBinding.rvChat.adapter && 0 < mBinding.rvChat.adapter!!.itemCount) {
            mBinding.rvChat.layoutManager!!.scrollToPosition(mBinding.rvChat.adapter!!.itemCount - 1)
        }
    }

    fun showUiLoadingPreviousChat() {
        mBinding.tvLoadingPreviousChat.visibility = View.VISIBLE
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
     * Swaps the idle containers for the input row. Focus is requested before showSoftInput because
     * the keyboard attaches to the focused edit text.
     */
    fun showUiChatWrite() {
        mBinding.containerOnairChattingNotification.visibility = View.GONE
        mBinding.containerChatEnjoy.visibility = View.INVISIBLE
        mBinding.containerChatInput.visibility = View.VISIBLE
        mBinding.tvSend.setTextColor(ContextCompat.getColor(context, R.color.color_a58dff))

        mBinding.etChat.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(mBinding.etChat, 0)
    }

    /**
     * Reverses showUiChatWrite: the text is cleared, and the keyboard is hidden through the edit
     * text's window token before focus is dropped.
     */
    private fun hideUiChatWrite() {
        mBinding.containerOnairChattingNotification.visibility = View.VISIBLE
        mBinding.containerChatEnjoy.visibility = View.VISIBLE
        mBinding.containerChatInput.visibility = View.INVISIBLE
        mBinding.etChat.setText("")
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(mBinding.etChat.windowToken, 0)
        mBinding.etChat.clearFocus()
        mBinding.tvSend.setTextColor(ContextCompat.getColor(context, R.color.color_606060))
    }

    fun showUiToastReport() {
        val toast = Toast.makeText(context, context.getString(R.string.onair_chat_toast_report), Toast.LENGTH_SHORT)
        // Centred, with offsets of 1 on x and 16 on y.
        toast.setGravity(Gravity.CENTER, 1, 16)
        toast.show()
    }

    /**
     * State 1 gives a 24 dp fading edge, converted to pixels. Every other state sets the length to
     * 0, which turns the fade off.
     */
    fun updateUiRvFadingEdgeEffect(recyclerView: RecyclerView, state: Int) {
        when (state) {
            1 -> recyclerView.setFadingEdgeLength(ConvertUtils.fromDpToPixelAsInt(context, 24f))
            else -> recyclerView.setFadingEdgeLength(ConvertUtils.fromDpToPixelAsInt(context, 0f))
        }
    }

    private fun listenTvChatClick() {
        mBinding.tvChat.setOnClickListener(this::handleTvChatClick)
    }

    private fun handleTvChatClick(v: View) {
        mOnChatPortraitListener?.onClickChatJoin()
    }

    private fun listenEtChatBackPressed() {
        // Back on the input field leaves write mode without sending anything or notifying the
        // listener.
        mBinding.etChat.setOnBackPressedListener(object : KChatEditText.OnBackPressedListener {
            override fun onBackPressed() {
                hideUiChatWrite()
            }
        })
    }

    private fun listenEtChatEditorAction() {
        // Only IME_ACTION_SEND is consumed by returning true; other actions return false so the
        // default handling still runs.
        mBinding.etChat.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    sendChat()
                    true
                }
                else -> false
            }
        }
    }

    private fun listenTvSendClick() {
        mBinding.tvSend.setOnClickListener(this::handleTvSendClick)
    }

    private fun handleTvSendClick(v: View) {
        sendChat()
    }

    /**
     * The trimmed text is read before hideUiChatWrite clears the field, so the listener still gets
     * it. An empty or whitespace-only message is not sent, and write mode stays open.
     */
    private fun sendChat() {
        val message = getEditTextChatMessage()
        if (0 < message.length) {
            hideUiChatWrite()
            mOnChatPortraitListener?.onClickChatSend(message)
        }
    }

    private fun getEditTextChatMessage(): String {
        return mBinding.etChat.text.toString().trim()
    }

    private fun listenChatCloseClick() {
        mBinding.ivChatExit.setOnClickListener(this::handleChatCloseClick)
    }

    private fun closeChat() {
        mOnChatPortraitListener?.onClickChatExit()
    }

    private fun handleChatCloseClick(v: View) {
        closeChat()
    }

    private fun listenMoveRecentChatClick() {
        mBinding.ivMoveRecentChat.setOnClickListener(this::handleMoveRecentChatClick)
    }

    /**
     * Hides the button first, then jumps to the newest item through scrollToLastPosition.
     */
    private fun handleMoveRecentChatClick(v: View) {
        hideUiMoveRecentChat()
        scrollToLastPosition()
    }

    private fun listenRvChatScroll() {
        // Scroll state and offsets are forwarded unchanged with no handling here; any reaction
        // belongs to the listener.
        mBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mOnChatPortraitListener?.onScrollStateChangedRecyclerView(recyclerView, newState)
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mOnChatPortraitListener?.onScrolledRecyclerView(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Implemented by the host to receive chat actions. onClickChatSend only ever receives a
     * non-empty trimmed message, because sendChat is its one caller.
     */
    interface OnChatPortraitListener {
        fun onClickChatSend(message: String)
        fun onClickChatJoin()
        fun onClickChatExit()
        fun onScrolledRecyclerView(recyclerView: RecyclerView, dx: Int, dy: Int)
        fun onScrollStateChangedRecyclerView(recyclerView: RecyclerView, newState: Int)
    }
}
