/*
 * Forwards the three chat calls of the repository contract to the injected Retrofit service,
 * passing each argument by name and returning the service's Response as is. Nothing is cached or
 * converted here, so error statuses reach the caller inside the Response.
 */
package kr.co.branetor.data.repositoryimpl.chatapi

import kr.co.branetor.data.TypeEnum
import kr.co.branetor.data.qualifier.ChatApiNetwork
import kr.co.branetor.data.source.remote.ChatApiService
import kr.co.branetor.domain.model.request.chatapi.ChatReportBody
import kr.co.branetor.domain.model.request.chatapi.ChatWriteBody
import kr.co.branetor.domain.model.response.chatapi.ChatRead
import kr.co.branetor.domain.model.response.chatapi.ChatReport
import kr.co.branetor.domain.model.response.chatapi.ChatWrite
import kr.co.branetor.domain.repository.chatapi.ChatApiRepository

import retrofit2.Response

class ChatApiRepositoryImpl(@ChatApiNetwork(TypeEnum.APISERVICE) private val service: ChatApiService) :
    ChatApiRepository {

    // The service's leading parameters keep their default values
    override suspend fun requestChatRead(roomId: String?, userId: String?, token: String?): Response<ChatRead> {
        return service.requestChatRead(roomId = roomId, userId = userId, token = token)
    }

    /**
     * Null room ids and bodies are passed through unchecked; how they are sent is decided by the
     * service's annotations.
     */
    override suspend fun requestChatReport(roomId: String?, body: ChatReportBody?): Response<ChatReport> {
        return service.requestChatReport(roomId = roomId, body = body)
    }

    /**
     * Has the same shape as requestChatReport: a room id plus a request body, forwarded by name.
     */
    override suspend fun requestChatWrite(roomId: String?, body: ChatWriteBody?): Response<ChatWrite> {
        return service.requestChatWrite(roomId = roomId, body = body)
    }
}
