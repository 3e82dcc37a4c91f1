package kr.co.branetor.data.source.remote

import kr.co.branetor.domain.model.request.chatapi.ChatReportBody
import kr.co.branetor.domain.model.request.chatapi.ChatWriteBody
import kr.co.branetor.domain.model.response.chatapi.ChatRead
import kr.co.branetor.domain.model.response.chatapi.ChatReport
import kr.co.branetor.domain.model.response.chatapi.ChatWrite
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Live chat API (base Constants.Api.Chat). The repository passes its values by these parameter
 * names: for a read they are the room code, the last sequence read and the count; for a write or
 * a report the user's token and the body. A null header is left out of the request.
 */
interface ChatApiService {
    @GET("v2/chat")
    suspend fun requestChatRead(
        @Header("Mykauthkey") authKey: String? = null,
        @Query("room_code") roomId: String?,
        @Query("last_seq") userId: String?,
        @Query("count") token: String?
    ): Response<ChatRead>

    @POST("v2/report")
    suspend fun requestChatReport(
        @Header("Mykauthkey") authKey: String? = null,
        @Header("svccode") svcCode: String? = "myk",
        @Header("tokenid") roomId: String?,
        @Body body: ChatReportBody?
    ): Response<ChatReport>

    @POST("v2/chat")
    suspend fun requestChatWrite(
        @Header("Mykauthkey") authKey: String? = null,
        @Header("svccode") svcCode: String? = "myk",
        @Header("tokenid") roomId: String?,
        @Body body: ChatWriteBody?
    ): Response<ChatWrite>
}
