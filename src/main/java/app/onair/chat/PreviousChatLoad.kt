package app.onair.chat

import kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel

suspend fun previousChatLoad(
    viewModel: OnairChatViewModel,
    roomId: String,
    fromSeq: String,
    reportedSeqs: Set<String>,
    userSeq: Int
) {
    val messages = viewModel.messages
    // Fetches up to 30 chats before fromSeq.
    viewModel.readChat(roomId, fromSeq, "-30")?.apply {
        reqCount = -30

        val chats = list
        if (chats.isNullOrEmpty()) {
            // On an empty page, list and both ids stay as returned.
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

                    // Inserting each chat at index 0 reverses the page. A page [a, b, c] ends up
                    // as [c, b, a, older messages…].
                    messages.add(0, apply)
                }
            } catch (e: Exception) {

            }
        }

        val firstChat = chats.first()

        // Only latestChatId moves, and readChatId keeps its value.
        viewModel.latestChatId.i(firstChat.seq.toString())
        list = messages
    }?.also {
        viewModel.chatLazy.value.i(it)
    }
}
