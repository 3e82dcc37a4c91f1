/*
 * Shows live chat messages in a RecyclerView, one row per Chat in items. Each bind either
 * collapses a reported message to zero height, or restores the row's inflated height and fills in
 * the nickname, message and time. The own-message or others'-message style is chosen from is_me.
 * Only others' messages get a tappable report label on the time, and tapping it passes that Chat
 * to the registered listener.
 */
package kr.co.branetor.kplayer.presentation.adapter.onair

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.branetor.domain.model.mapper.OnairChatEmoticonAltText
import kr.co.branetor.domain.model.response.chatapi.ChatRead.Chat
import kr.co.branetor.kplayer.databinding.ViewOnairChatItemBinding

class OnairChatAdapter(val emoticons: List<OnairChatEmoticonAltText>, var items: MutableList<Chat>?) : RecyclerView.Adapter<OnairChatAdapter.ViewHolder>() {


    interface OnClickListener {
        fun onClickItem(item: Chat)
    }

    var mOnClickListener: OnClickListener? = null

    fun setOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null or empty items list binds nothing, and getItemCount then reports zero.
        items?.let {
            if (it.isNotEmpty()) {
                holder.bind(it[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewOnairChatItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    inner class ViewHolder(private val binding: ViewOnairChatItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the freshly inflated layout, so a row collapsed by hideUiReportChat can
         * later get its original height back.
         */
        private val defaultHeight = binding.containerChatIntegration.layoutParams.height

        fun bind(item: Chat) {
            // Only an explicit false shows the message. Both true and null take the collapse
            // branch.
            if (item.is_reported == false) {
                binding.containerChatIntegration.layoutParams = binding.containerChatIntegration.layoutParams.apply { height = defaultHeight }
                val time = item.date_created?.let {
                    // Hours come from characters 9–10 and minutes from characters 11–12, joined by
                    // a colon. Strings of 13 characters or fewer, and a null date, give an empty
                    // time.
                    if (it.length > 13) {
                        "${it.substring(9, 11)}:${it.substring(11, 13)}"
                    } else "";
                } ?: ""

                // A null is_me is treated as someone else's message.
                when (item.is_me == true) {
                    true -> showUiMyChat(binding, item, time)
                    false -> showUiOthersChat(binding, item, time)
                }
            } else {
                hideUiReportChat(binding)
            }
        }
    }

    private fun hideUiReportChat(binding: ViewOnairChatItemBinding) {
        binding.containerChatIntegration.apply {
            // The cast assumes the container is the row's root view, laid out directly by the
            // RecyclerView.
            val params = this.layoutParams as RecyclerView.LayoutParams
            params.height = 0
            layoutParams = params
        }
    }

    private fun showUiMyChat(binding: ViewOnairChatItemBinding, chat: Chat, time: String) {
        binding.tvChatUserNickname.text =
            if (chat.s_flag == "0") chat.user_id else chat.user_name
        binding.tvChatUserNickname.setTextColor(Color.parseColor("#7A64FF"))
        binding.tvChatContent.text = getChatMessage(chat)
        binding.tvChatTime.text = time
        // Clears any report listener left on a reused holder that last showed someone else's
        // message.
        binding.tvChatTime.setOnClickListener(null)
    }

    private fun showUiOthersChat(binding: ViewOnairChatItemBinding, chat: Chat, time: String) {
        binding.tvChatUserNickname.text =
            if (chat.s_flag == "0") chat.user_id else chat.user_name
        binding.tvChatUserNickname.setTextColor(Color.parseColor("#8F8F8F"))
        binding.tvChatContent.text = getChatMessage(chat)
        binding.tvChatTime.text = "$time · 신고"
        // 신고 클릭 시 리스너에 전달
        binding.tvChatTime.setOnClickListener {
            mOnClickListener?.let {
                it.onClickItem(chat)
            }
        }
    }

    private fun getChatMessage(chat: Chat): String? {
        return if (chat.emoticon.isNullOrBlank()) {
            chat.msg?.trim()
        } else {
            // The emoticon code is matched against the alt-text list, and the first entry with an
            // equal code wins.
            val altText = emoticons.firstOrNull { chat.emoticon == it.code }
            if (altText != null) {
                // The alt text is put before the trimmed message. For example, alt text smile with
                // message " hi " gives "smile hi", and a null message gives just the alt text. An
                // unmatched code falls back to the trimmed message alone.
                chat.msg?.trim()?.let { "${altText.text} $it" } ?: altText.text
            } else {
                chat.msg?.trim()
            }
        }

    }

}
