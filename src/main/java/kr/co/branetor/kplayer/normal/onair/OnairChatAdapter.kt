/*
 * Shows live chat entries in a RecyclerView, one row per element of items. Reported entries are
 * collapsed to zero height, and the holder restores the inflated height when it is reused for a
 * visible entry. Visible rows get a time derived from date_created and one of two stylings, chosen
 * by is_me. Message text can be prefixed with an emoticon's alt text, looked up by code. Other
 * users' rows end with a report label whose click goes to mOnClickListener.
 */
package kr.co.branetor.kplayer.normal.onair

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.branetor.domain.model.mapper.OnairChatEmoticonAltText
import kr.co.branetor.domain.model.response.chatapi.ChatRead
import kr.co.branetor.kplayer.databinding.ViewOnairChatItemBinding

class OnairChatAdapter(
    val emoticons: List<OnairChatEmoticonAltText>,
    var items: List<ChatRead.Chat>?,
) : RecyclerView.Adapter<OnairChatAdapter.ViewHolder>() {

    var mOnClickListener: OnClickListener? = null

    fun setOnClickListener(listener: OnClickListener) {
        mOnClickListener = listener

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): ViewHolder {
        val binding: ViewOnairChatItemBinding =
            ViewOnairChatItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so binding normally happens only when items has
        // an entry at position.
        if (!items.isNullOrEmpty()) {
            holder.bind(items!![position])
        }
    }
    override fun getItemCount(): Int {
        return items?.size?:0
    }

    inner class ViewHolder(
        private val binding: ViewOnairChatItemBinding,
    ) : RecyclerView.ViewHolder(binding.getRoot()) {

        /**
         * Captured once per holder from the inflated layout, so a row collapsed by
         * hideUiReportChat can be restored when the holder is recycled.
         */
        private val defaultHeight = binding.containerChatIntegration.getLayoutParams().height

        fun bind(item: ChatRead.Chat) {
            // Only an explicit false shows the row; both null and true take the hidden branch.
            if (item.is_reported == false) {
                val containerLp = binding.containerChatIntegration.getLayoutParams() as RecyclerView.LayoutParams
                containerLp.height = defaultHeight
                binding.containerChatIntegration.setLayoutParams(containerLp)
                // Characters 9–10 become the hour and 11–12 the minutes. For example, a
                // 15-character value with "1530" at those positions gives "15:30". A null value,
                // or one of 13 characters or fewer, shows an empty time.
                val date = if (item.date_created != null && item.date_created!!.length > 13)
                    item.date_created!!.substring(9, 11) + ":" + item.date_created!!.substring(11, 13)
                else ""
                if (item.is_me == true) showUiMyChat(
                    binding,
                    item,
                    date
                ) else showUiOthersChat(
                    binding, item,
                    date
                )
            } else {
                hideUiReportChat(binding)
            }
        }
    }

    private fun getChatMessage(chat: ChatRead.Chat): String? {
        // The first emoticon whose code equals chat.emoticon is used. An unmatched code falls back
        // to the trimmed message alone.
        return if (!chat.emoticon.isNullOrBlank()) {
            val emoticonAltText: OnairChatEmoticonAltText? =
                emoticons.firstOrNull { chat.emoticon == it.code }
            if (emoticonAltText != null) {
                "${emoticonAltText.text} ${chat.msg?.trim()}"
            } else {
                chat.msg?.trim()
            }
        } else {
            chat.msg?.trim()
        }
    }
    private fun hideUiReportChat(binding: ViewOnairChatItemBinding) {
        val containerLp = binding.containerChatIntegration.getLayoutParams() as RecyclerView.LayoutParams
        containerLp.height = 0
        binding.containerChatIntegration.setLayoutParams(containerLp)
    }
    private fun showUiMyChat(
        binding: ViewOnairChatItemBinding,
        chat: ChatRead.Chat,
        chatDate: String,
    ) {
        // An s_flag of "0" shows user_id; any other value, including null, shows user_name.
        binding.tvChatUserNickname.setText(if (chat.s_flag == "0") chat.user_id else chat.user_name)
        binding.tvChatUserNickname.setTextColor(Color.parseColor("#7A64FF"))
        binding.tvChatContent.setText(getChatMessage(chat))
        binding.tvChatTime.setText(chatDate)
        // Clears a report listener that may remain from an earlier bind of this recycled holder,
        // so own messages cannot be reported.
        binding.tvChatTime.setOnClickListener(null)
    }

    private fun showUiOthersChat(
        binding: ViewOnairChatItemBinding,
        chat: ChatRead.Chat,
        chatDate: String,
    ) {
        binding.tvChatUserNickname.setText(if (chat.s_flag == "0") chat.user_id else chat.user_name)
        binding.tvChatUserNickname.setTextColor(Color.parseColor("#8F8F8F"))
        binding.tvChatContent.setText(getChatMessage(chat))
        binding.tvChatTime.setText("$chatDate · 신고")
        // The click passes the bound chat and does nothing if no listener has been set.
        binding.tvChatTime.setOnClickListener { view ->
            mOnClickListener?.onClickItem(chat)
        }
    }

    interface OnClickListener {
        fun onClickItem(chat: ChatRead.Chat)
    }

}
