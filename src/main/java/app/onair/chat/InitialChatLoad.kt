/*
 * Loads the first page of a room's chat by asking readChat for 30 messages relative to "-30". It
 * marks reported and own messages and appends the unreported ones to the view model's shared
 * messages list. It then records the page's first and last seq as latestChatId and readChatId and
 * pushes the response to chatLazy. A null response publishes nothing.
 */
package app.onair.chat

import kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel

suspend fun initialChatLoad(
    viewModel: OnairChatViewModel,
    roomId: String,
    reportedSeqs: Set<String>,
    userSeq: Int
) {
    val messages = viewModel.messages
    viewModel.readChat(roomId, "-30", "30")?.apply {
        reqCount = 30

        val chats = list
        if (chats.isNullOrEmpty()) {
            // The empty case still reaches the also block, because apply returns its receiver, so
            // observers get a response whose list is null.
            list = null
            return@apply
        }

        // Any exception for one chat skips only that chat; for example, a user_seq that is not
        // numeric makes toInt throw.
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

        // The ids come from the raw page, so a reported first or last chat still sets them.
        val firstChat = chats.first()
        val lastChat = chats.last()

        viewModel.latestChatId.i(firstChat.seq.toString())
        viewModel.readChatId.i(lastChat.seq.toString())
        list = messages
    }?.also {
        viewModel.chatLazy.value.i(it)
    }
}
