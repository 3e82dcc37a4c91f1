/*
 * Fetches the 30 messages after fromSeq, tags and filters them the same way as the initial load,
 * and appends them to the shared messages list. It then moves readChatId to the page's last seq
 * and publishes the response to chatLazy; latestChatId is left unchanged.
 */
package app.onair.chat

import kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel

suspend fun nextChatLoad(
    viewModel: OnairChatViewModel,
    roomId: String,
    fromSeq: String,
    reportedSeqs: Set<String>,
    userSeq: Int
) {
    val messages = viewModel.messages
    viewModel.readChat(roomId, fromSeq, "30")?.apply {
        reqCount = 30

        val chats = list
        if (chats.isNullOrEmpty()) {
            // An empty page still publishes, with list pointing at the existing messages, so
            // observers receive the unchanged list rather than null.
            list = messages
            return@apply
        }

        chats.forEach { apply ->
            // 처리 중 오류가 난 채팅은 건너뜀
            try {
                if (reportedSeqs.contains(apply.seq.toString())) {
                    apply.is_reported = true
                }

                if (apply.is_reported == false) {
                    if (apply.user_seq?.toInt() == userSeq) {
                        apply.is_me = true
                    }

                    messages.add(apply)
                }
            } catch (e: Exception) {

            }
        }

        val lastChat = chats.last()
        // The last raw seq is used even if that chat was reported and skipped, so the next fetch
        // starts after it.
        viewModel.readChatId.i(lastChat.seq.toString())
        list = messages
    }?.also {
        viewModel.chatLazy.value.i(it)
    }
}
