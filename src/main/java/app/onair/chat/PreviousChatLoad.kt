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

        var insertAt = 0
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

                    // Inserting at a moving index keeps the page order. A page [a, b, c] ends up
                    // as [a, b, c, older messages…].
                    messages.add(insertAt++, apply)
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
