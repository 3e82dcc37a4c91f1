/*
 * A chat panel for portrait layout that inflates its binding into itself and switches between a
 * reading mode and a writing mode. bind wires the click, editor-action, back-press and scroll
 * listeners. Join, exit, send and scroll events are only forwarded to mOnChatPortraitListener, so
 * they have no effect until the host sets it. showUiChatWrite shows the input row, focuses the
 * field and opens the keyboard. hideUiChatWrite reverses this and clears the text, and it runs on
 * back press and before each send. The remaining show and hide methods are called by the host, for
 * example from the forwarded scroll callbacks.
 */
package kr.co.branetor.kplayer.normal.onair

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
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
import kr.co.branetor.utility.ConvertUtils

class OnairChatPortrait @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    var mOnChatPortraitListener: OnChatPortraitListener? = null
    val mBinding: ViewOnairChatPortraitBinding =
        ViewOnairChatPortraitBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Calling bind more than once adds another scroll listener, because addOnScrollListener
     * appends. The click and editor listeners are replaced instead.
     */
    fun bind(viewModel: OnairChatViewModel, lifecycleOwner: LifecycleOwner) {
        bindListeners(viewModel, lifecycleOwner)
    }

    private fun bindListeners(model: OnairChatViewModel, lifecycleOwner: LifecycleOwner) {
        listenRvChatScroll()
        listenTvChatClick()
        listenEtChatBackPressed()
        listenEtChatEditorAction()
        listenTvSendClick()
        listenChatCloseClick()
        listenMoveRecentChatClick()
    }

    private fun closeChat() {
        mOnChatPortraitListener?.onClickChatExit()
    }

    /**
     * Trimmed, so text made only of whitespace counts as empty and is never sent.
     */
    private val editTextChatMessage: String
        get() = mBinding.etChat.getText().toString().trim()

    private fun hideUiChatWrite() {
        mBinding.containerOnairChattingNotification.setVisibility(View.VISIBLE)
        mBinding.containerChatEnjoy.setVisibility(View.VISIBLE)
        mBinding.containerChatInput.setVisibility(View.INVISIBLE)
        // The field is cleared here, so sendChat must read the text before calling this.
        mBinding.etChat.setText("")
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(mBinding.etChat.windowToken, 0)
        mBinding.etChat.clearFocus()
        // Returns the send label to its inactive color; showUiChatWrite sets the active color.
        mBinding.tvSend.setTextColor(ContextCompat.getColor(context, R.color.color_606060))
    }

    fun hideUiLoadingPreviousChat() {
        mBinding.tvLoadingPreviousChat.setVisibility(View.INVISIBLE)
    }

    fun hideUiMoveRecentChat() {
        mBinding.ivMoveRecentChat.setVisibility(View.INVISIBLE)
    }

    private fun listenChatCloseClick() {
        mBinding.ivChatExit.setOnClickListener { view -> closeChat() }
    }

    private fun listenEtChatBackPressed() {
        // Back while editing leaves writing mode through hideUiChatWrite.
        mBinding.etChat.setOnBackPressedListener(object : KChatEditText.OnBackPressedListener {
            override fun onBackPressed() {
                hideUiChatWrite()
            }
        })
    }

    private fun listenEtChatEditorAction() {
        // Only IME_ACTION_SEND is consumed by returning true. Other actions return false, so the
        // field's default handling still runs.
        mBinding.etChat.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendChat()
                return@OnEditorActionListener true
            }
            false
        })
    }

    private fun listenMoveRecentChatClick() {
        mBinding.ivMoveRecentChat.setOnClickListener { v ->
            hideUiMoveRecentChat()
            scrollToLastPosition()
        }
    }

    private fun listenRvChatScroll() {
        mBinding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                // The scroll state is forwarded to the listener before the superclass call.
                // onScrolled forwards dx and dy unchanged.
                mOnChatPortraitListener?.onScrollStateChangedRecyclerView(
                    recyclerView, newState
                )
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                mOnChatPortraitListener?.onScrolledRecyclerView(
                    recyclerView, dx, dy
                )
            }
        })
    }

    private fun listenTvChatClick() {
        mBinding.tvChat.setOnClickListener { view ->
            mOnChatPortraitListener?.onClickChatJoin()
        }
    }

    private fun listenTvSendClick() {
        mBinding.tvSend.setOnClickListener { v -> sendChat() }
    }

    fun scrollToLastPosition() {
        // Does nothing with no adapter or an empty list. Otherwise it scrolls to the last index,
        // for example position 9 for 10 items. A layout manager is assumed whenever an adapter is
        // set.
        if (mBinding.rvChat.getAdapter() != null) {
            if (mBinding.rvChat.getAdapter()!!.getItemCount() > 0) {
                mBinding.rvChat.getLayoutManager()!!.scrollToPosition(
                    mBinding.rvChat.getAdapter()!!.getItemCount() - 1
                )
            }
        }
    }

    private fun sendChat() {
        // The message is read before hideUiChatWrite clears the field; reversing the order would
        // always send an empty string.
        val message: String = editTextChatMessage
        if (message.length > 0) {
            hideUiChatWrite()
            mOnChatPortraitListener?.onClickChatSend(message)
        }
    }

    fun setOnChatPortraitListener(listener: OnChatPortraitListener) {
        mOnChatPortraitListener = listener
    }

    fun showUiChatWrite() {
        mBinding.containerOnairChattingNotification.setVisibility(View.GONE)
        mBinding.containerChatEnjoy.setVisibility(View.INVISIBLE)
        mBinding.containerChatInput.setVisibility(View.VISIBLE)
        mBinding.tvSend.setTextColor(ContextCompat.getColor(context, R.color.color_a58dff))
        // Focus is requested first, because showSoftInput targets the focused field.
        mBinding.etChat.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            mBinding.etChat, 0
        )
    }

    fun showUiLoadingPreviousChat() {
        mBinding.tvLoadingPreviousChat.setVisibility(View.VISIBLE)
    }

    fun showUiMoveRecentChat() {
        mBinding.ivMoveRecentChat.setVisibility(View.VISIBLE)
    }

    fun showUiToastReport() {
        val toast: Toast = Toast.makeText(
            context,
            context.getString(R.string.onair_chat_toast_report),
            Toast.LENGTH_SHORT
        )
        // The toast is centered, then offset by 1 pixel horizontally and 16 pixels vertically.
        toast.setGravity(Gravity.CENTER, 1, 16)
        toast.show()
    }

    fun updateUiRvFadingEdgeEffect(recyclerView: RecyclerView, dy: Int) {
        // Only a dy of exactly 1 gives a 24dp fading edge. Every other value, including larger
        // scrolls, sets the length to 0.
        if (dy == 1) {
            recyclerView.setFadingEdgeLength(
                ConvertUtils.fromDpToPixelAsInt(
                    context,
                    24f
                )
            )
        } else {
            recyclerView.setFadingEdgeLength(
                ConvertUtils.fromDpToPixelAsInt(
                    context,
                    0f
                )
            )
        }
    }

    /**
     * onClickChatSend receives the trimmed, non-empty text that sendChat read before clearing the
     * field.
     */
    interface OnChatPortraitListener {
        fun onClickChatExit()

        fun onClickChatJoin()

        fun onClickChatSend(message: String?)

        fun onScrollStateChangedRecyclerView(recyclerView: RecyclerView, newState: Int)
        fun onScrolledRecyclerView(recyclerView: RecyclerView, dx: Int, dy: Int)
    }
}
