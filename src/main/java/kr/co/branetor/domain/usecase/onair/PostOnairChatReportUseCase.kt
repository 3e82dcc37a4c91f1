/*
 * Submits a chat report by handing the token and request body to the chat API repository inside
 * requestWrapper, then returns the wrapped ChatReport response.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.repository.chatapi.ChatApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.chatapi.ChatReport
import kr.co.branetor.domain.model.request.chatapi.ChatReportBody

class PostOnairChatReportUseCase(
    private val chatApiRepository: ChatApiRepository
) {
    /**
     * Both the token and the body may be null, and they are forwarded without any check.
     */
    suspend fun execute(tokenid: String?, body: ChatReportBody?): ResponseWrapper<ChatReport> {
        return requestWrapper {
            chatApiRepository.requestChatReport(tokenid, body)
        }
    }
}
