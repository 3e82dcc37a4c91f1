/*
 * Implements ChatApiRepository by forwarding each chat call to ChatApiService unchanged and
 * returning the raw Retrofit Response. Status and error handling are left to callers, for example
 * by passing the call to requestWrapper.
 */
package kr.co.branetor.kplayer.data.repositoryimpl

import kr.co.branetor.domain.repository.chatapi.ChatApiRepository
import kr.co.branetor.kplayer.data.newModel.ChatRead
import kr.co.branetor.kplayer.data.newModel.ChatReport
import kr.co.branetor.kplayer.data.newModel.ChatReportBody
import kr.co.branetor.kplayer.data.newModel.ChatWrite
import kr.co.branetor.kplayer.data.newModel.ChatWriteBody
import kr.co.branetor.kplayer.data.service.ChatApiService
import retrofit2.Response

class ChatApiRepositoryImpl(
    private val service: ChatApiService,
): ChatApiRepository {
    override suspend fun requestChatRead(
        cnId: String,
        subMsgId: String,
        appDvsnCd: String
    ): Response<ChatRead> {
        return service.requestChatRead(
            cnId = cnId,
            subMsgId = subMsgId,
            appDvsnCd = appDvsnCd
        )
    }

    override suspend fun requestChatReport(
        cnId: String,
        param: ChatReportBody
    ): Response<ChatReport> {
        // param is sent as the service's chatReportBody argument, and the named arguments bind
        // each value to its matching service parameter.
        return service.requestChatReport(
            cnId = cnId,
            chatReportBody = param
        )
    }

    override suspend fun requestChatWrite(
        cnId: String,
        param: ChatWriteBody
    ): Response<ChatWrite> {
        // Same pass-through as requestChatReport, with the body sent as chatWriteBody.
        return service.requestChatWrite(
            cnId = cnId,
            chatWriteBody = param
        )
    }
}
