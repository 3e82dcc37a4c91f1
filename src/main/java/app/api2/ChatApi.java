/*
 * Declares the Retrofit calls for a chat room: report a message, post a message, and read
 * messages. Both POST calls send the same three headers (auth key, service code and token id)
 * along with a request body. The read call sends only the auth key header and selects messages
 * through query parameters.
 */
package app.api2;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import kr.co.branetor.kplayer.data.newModel.ChatRead;
import kr.co.branetor.kplayer.data.newModel.ChatReport;
import kr.co.branetor.kplayer.data.newModel.ChatReportBody;
import kr.co.branetor.kplayer.data.newModel.ChatWrite;
import kr.co.branetor.kplayer.data.newModel.ChatWriteBody;

/**
 * Each call takes a trailing Continuation, so Retrofit runs it as a Kotlin suspend call and
 * delivers the response type wrapped in Response.
 */
public interface ChatApi {
    /**
     * Shares its path prefix and header set with postChat. Only the body type and the response
     * model differ.
     */
    @POST("v2/report")
    Object reportChat(@Header("Mykauthkey") String authKey, @Header("svccode") String svcCode, @Header("tokenid") String tokenId, @Body ChatReportBody chatReportBody, Continuation<? super Response<ChatReport>> continuation);

    @POST("v2/chat")
    Object postChat(@Header("Mykauthkey") String authKey, @Header("svccode") String svcCode, @Header("tokenid") String tokenId, @Body ChatWriteBody chatWriteBody, Continuation<? super Response<ChatWrite>> continuation);

    /**
     * Paging is driven by last_seq and count, both passed as strings. Retrofit leaves a query
     * parameter out of the URL when its value is null.
     */
    @GET("v2/chat")
    Object fetchChats(@Header("Mykauthkey") String authKey, @Query("room_code") String roomCode, @Query("last_seq") String lastSeq, @Query("count") String count, Continuation<? super Response<ChatRead>> continuation);
}
