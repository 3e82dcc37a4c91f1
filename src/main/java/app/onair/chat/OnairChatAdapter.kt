/*
 * RecyclerView adapter that shows chat rows from a fixed list using one item layout. Binding picks
 * the nickname, builds the text with an optional emoticon alt-text prefix, and cuts an HH:mm time
 * out of date_created. Reported chats stay in the list but collapse to zero height. Rows from
 * other users get a report click handler through ItemClickListener2; the user's own rows clear
 * that handler because holders are recycled.
 */
package app.onair.chat

import cache.AnalyticsLogger
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.ItemClickListener2
import kr.co.branetor.kplayer.data.newModel.ChatRead.Chat
import kr.co.branetor.kplayer.data.newModel.OnairChatEmoticonAltText
import kr.co.branetor.kplayer.databinding.ViewOnairChatItemBinding

class OnairChatAdapter(
    private val emoticons: List<OnairChatEmoticonAltText>,
    private val chats: List<Chat>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ChatClickListener? = null

    /**
     * The emoticon code is matched against the alt-text list. For example, code "e1" mapped to
     * text "smile" with msg " hi " gives "smile hi"; with no match, or no emoticon, only the
     * trimmed msg is used.
     */
    private fun buildChatText(chat: Chat): String? {
        return if (!chat.emoticon.isNullOrBlank()) {
            val emoticon = emoticons.firstOrNull { chat.emoticon == it.code }
            if (emoticon != null) {
                "${emoticon.text} ${chat.msg?.trim()}"
            } else {
                chat.msg?.trim()
            }
        } else {
            chat.msg?.trim()
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = chats?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewOnairChatItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return ChatItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatItemViewHolder = holder as ChatItemViewHolder

        // With a null or empty list the holder is left unbound.
        val chatData = chats?.takeIf { it.isNotEmpty() }?.let { it[position] } ?: return

        val binding = chatItemViewHolder.binding
        val adapter = chatItemViewHolder.adapter

        if (chatData.is_reported == false) {
            // The default height is restored because a recycled holder may have been set to zero
            // by a reported row.
            binding.containerChatIntegration.layoutParams = binding.containerChatIntegration.layoutParams.apply { height = chatItemViewHolder.defaultHeight }
            // Characters 9–12 become the time: a value longer than 13 characters whose characters
            // 9–12 are "1530" shows "15:30". Shorter or empty values show no time.
            val date = if (!chatData.date_created.isNullOrEmpty() && chatData.date_created.length > 13) {
                "${chatData.date_created.substring(9, 11)}:${chatData.date_created.substring(11, 13)}"
            } else {
                ""
            }

            // 본인 채팅 여부 확인
            if (chatData.is_me == true) {
                // 본인
                binding.tvChatUserNickname.text = if (chatData.s_flag == "0") {
                    // For the user's own rows, s_flag "0" shows the logged user id and any other
                    // value shows the user name, the same choice made for other users' fields
                    // below.
                    AnalyticsLogger.getInstance().userId()
                } else {
                    AnalyticsLogger.getInstance().userName()
                }

                binding.tvChatUserNickname.setTextColor(Color.parseColor("#7A64FF"))
                binding.tvChatContent.text = adapter.buildChatText(chatData)
                binding.tvChatTime.text = date
                // The listener is cleared because this holder may have been bound to another
                // user's row with a report handler.
                binding.tvChatTime.setOnClickListener(null)
            } else {
                binding.tvChatUserNickname.text = if (chatData.s_flag == "0") chatData.user_id else chatData.user_name
                binding.tvChatUserNickname.setTextColor(Color.parseColor("#8F8F8F"))
                binding.tvChatContent.text = adapter.buildChatText(chatData)
                binding.tvChatTime.text = "$date · 신고"
                binding.tvChatTime.setOnClickListener(ItemClickListener2(adapter, 13, chatData))
            }
        } else {
            // 신고된 채팅은 높이를 0으로 숨김
            val layoutParams = binding.containerChatIntegration.layoutParams as RecyclerView.LayoutParams
            // Hiding by zero height instead of removing the item keeps adapter positions aligned
            // with chats.
            layoutParams.height = 0
            binding.containerChatIntegration.layoutParams = layoutParams
        }
    }
}
