/*
 * Posts a chat message by passing the token and ChatWriteBody straight to the chat API repository
 * inside requestWrapper, then returns the wrapped ChatWrite result.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.repository.chatapi.ChatApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.chatapi.ChatWrite
import kr.co.branetor.domain.model.request.chatapi.ChatWriteBody

class PostOnairChatWriteUseCase(
    private val chatApiRepository: ChatApiRepository
) {
    /**
     * No validation of the token or body happens here, so null values reach the repository as they
     * are.
     */
    suspend fun execute(tokenid: String?, body: ChatWriteBody?): ResponseWrapper<ChatWrite> {
        return requestWrapper {
            chatApiRepository.requestChatWrite(tokenid, body)
        }
    }
}
