/*
 * Reads chat messages for a room through ChatApiRepository and returns them as a ResponseWrapper
 * built by requestWrapper.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.repository.chatapi.ChatApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.chatapi.ChatRead

class GetOnairChatReadUseCase (private val chatApiRepository: ChatApiRepository) {
    suspend fun execute(
        room_code: String,
        last_seq: String,
        count: String
    ): ResponseWrapper<ChatRead> = requestWrapper {
        // All three values, including the numeric-looking last_seq and count, pass through as
        // strings in this order, so swapping arguments would not be caught by the compiler.
        chatApiRepository.requestChatRead(
            room_code,
            last_seq,
            count
        )
    }
}
