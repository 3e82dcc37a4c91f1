/*
 * A portrait chat panel that, besides the landscape panel's scroll forwarding and jump-to-recent
 * button, lets the user type and send a message. showUiChatWrite swaps the notification and
 * placeholder containers for the input row, focuses the edit text and raises the keyboard.
 * hideUiChatWrite reverses all of that and clears the text. A send runs on the IME send action or
 * a tap on the send label, and the back key inside the edit text also closes the input. Sent text,
 * exit clicks and join clicks go to OnChatPortraitListener.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.ViewOnairChatPortraitBinding
import kr.co.branetor.kplayer.viewmodel.OnairChatViewModel
import kr.co.branetor.utility.ConvertUtils
import timber.log.Timber

class OnairChatPortrait @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var mOnChatPortraitListener: OnChatPortraitListener? = null

    val mBinding: ViewOnairChatPortraitBinding =
        ViewOnairChatPortraitBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * The viewModel and lifecycleOwner are passed down but no listener set up here reads them;
     * like the landscape view, calling this twice stacks a second scroll listener.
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

    private fun listenRvChatScroll() {
        mBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                mOnChatPortraitListener?.onScrolledRecyclerView(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mOnChatPortraitListener?.onScrollStateChangedRecyclerView(recyclerView, newState)

                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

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
            mOnChatPortraitListener?.onClickChatJoin()
        }
    }

    fun showUiChatWrite() {
        // GONE removes the notification bar from layout, while INVISIBLE keeps the placeholder's
        // space so the input row can sit in the same spot.
        mBinding.containerOnairChattingNotification.visibility = View.GONE
        mBinding.containerChatEnjoy.visibility = View.INVISIBLE

        mBinding.containerChatInput.visibility = View.VISIBLE

        // The send label's highlight color marks input mode; hideUiChatWrite restores the other
        // color.
        mBinding.tvSend.setTextColor(ContextCompat.getColor(context, R.color.color_a58dff))

        // Focus must be on the edit text before showSoftInput, or the keyboard has no target to
        // attach to.
        mBinding.etChat.requestFocus()
        val imm: InputMethodManager =
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        imm.showSoftInput(mBinding.etChat, 0)
    }

    private fun listenEtChatBackPressed() {
        mBinding.etChat.setOnBackPressedListener(object : KChatEditText.OnBackPressedListener {
            override fun onBackPressed() {
                hideUiChatWrite()
            }
        })
    }

    private fun hideUiChatWrite() {
        mBinding.containerOnairChattingNotification.visibility = View.VISIBLE
        mBinding.containerChatEnjoy.visibility = View.VISIBLE

        mBinding.containerChatInput.visibility = View.INVISIBLE

        // Clearing the text means the next open starts empty, even after a back press with an
        // unsent draft.
        mBinding.etChat.setText("")
        val imm: InputMethodManager =
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        // The keyboard is dismissed using the edit text's window token before focus is cleared.
        imm.hideSoftInputFromWindow(mBinding.etChat.windowToken, 0)
        mBinding.etChat.clearFocus()

        mBinding.tvSend.setTextColor(ContextCompat.getColor(context, R.color.color_606060))
    }

    private fun listenEtChatEditorAction() {
        mBinding.etChat.setOnEditorActionListener { v: View?, actionId: Int, event: KeyEvent? ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendChat()
                handled = true
            }
            // Only IME_ACTION_SEND is consumed; any other action returns false so the default
            // editor handling still runs.
            handled
        }
    }

    private fun sendChat() {
        // The message is read before hideUiChatWrite clears the field, so the trimmed text still
        // reaches the listener.
        val msg = editTextChatMessage

        Timber.i("msg: $msg")

        // Whitespace-only input such as "   " trims to empty, so nothing is sent and the input row
        // stays open.
        if (msg.isNotEmpty()) {
            hideUiChatWrite()

            mOnChatPortraitListener?.onClickChatSend(msg)
        }
    }

    private val editTextChatMessage: String
        get() = mBinding.etChat.text.toString().trim()

    private fun listenTvSendClick() {
        mBinding.tvSend.setOnClickListener {
            sendChat()
        }
    }

    private fun listenChatCloseClick() {
        mBinding.ivChatExit.setOnClickListener {
            closeChat()
        }
    }

    private fun closeChat() {
        // Only notifies the listener; the input row and keyboard are left as they are.
        mOnChatPortraitListener?.onClickChatExit()
    }

    private fun listenMoveRecentChatClick() {
        mBinding.ivMoveRecentChat.setOnClickListener {
            hideUiMoveRecentChat()
            scrollToLastPosition()
        }
    }

    fun showUiToastReport() {
        val toast = Toast.makeText(context, context.getString(R.string.onair_chat_toast_report), Toast.LENGTH_SHORT)
        // Centered, then shifted by 1 px on x and 16 px on y.
        toast.setGravity(Gravity.CENTER, 1, 16)
        toast.show()
    }

    fun setOnChatPortraitListener(listener: OnChatPortraitListener) {
        mOnChatPortraitListener = listener
    }

    interface OnChatPortraitListener {
        fun onScrollStateChangedRecyclerView(recyclerView: RecyclerView, newState: Int)
        fun onScrolledRecyclerView(recyclerView: RecyclerView, dx: Int, dy: Int)
        fun onClickChatJoin()
        fun onClickChatExit()
        fun onClickChatSend(msg: String)
    }
}
