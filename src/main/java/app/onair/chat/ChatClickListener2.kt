/*
 * A click listener whose behavior is fixed by the integer action given at construction. Action 0
 * opens the portrait chat input when the owning fragment allows joining and otherwise takes the
 * denial path; action 1 exits chat; action 2 jumps to the newest message; any other value sends
 * the typed chat. Actions 0 and 1 reach the fragment through the view's listener, cast to
 * ChatPortraitCallback, and do nothing while that listener is null.
 */
package app.onair.chat

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerFragment
import onairplayer.ChatPortraitCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ChatClickListener2(
    private val chatPortraitView: ChatPortraitView,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                chatPortraitView.listener?.let {
                    // The cast throws ClassCastException if the listener is any other type, so
                    // this listener must only be set on views whose listener is a
                    // ChatPortraitCallback.
                    with((it as ChatPortraitCallback).fragment) {
                        // log
                        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics? ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                        crashlytics.log("onClickChatJoin 함수 실행")
                        if (OnairPlayerFragment.canJoinChat(this)) {
                            prepareChatInput()

                            // The notification is GONE and collapses, while the enjoy container is
                            // INVISIBLE and keeps its layout space; only the input container is
                            // shown.
                            mOnairChatPortrait.binding.containerOnairChattingNotification.visibility = View.GONE
                            mOnairChatPortrait.binding.containerChatEnjoy.visibility = View.INVISIBLE
                            mOnairChatPortrait.binding.containerChatInput.visibility = View.VISIBLE

                            mOnairChatPortrait.binding.tvSend.setTextColor(mOnairChatPortrait.context.getColor(R.color.color_a58dff))
                            // Focus is requested before showSoftInput because the input method
                            // attaches to the focused view.
                            mOnairChatPortrait.binding.etChat.requestFocus()
                            val imm = mOnairChatPortrait.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(mOnairChatPortrait.binding.etChat, 0)
                        } else {
                            OnairPlayerFragment.onChatJoinDenied(this)
                        }
                    }
                }

            }
            1 -> {
                chatPortraitView.listener?.let {
                    with((it as ChatPortraitCallback).fragment) {
                        // log
                        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics? ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                        crashlytics.log("onClickChatExit 함수 실행")
                        exitChat()
                    }
                }
            }

            2 -> {
                // The jump button is hidden first so it is not left showing once the list is at
                // the bottom.
                chatPortraitView.binding.ivMoveRecentChat.visibility = View.INVISIBLE
                chatPortraitView.scrollToBottom()
            }

            else -> chatPortraitView.sendChat()
        }
    }
}
