/*
 * Declares Retrofit calls for watch history, both of which authenticate with a tokenid header.
 * fetchWatchHistory returns a page of the viewing list. fetchPlayHistory returns the play history
 * of one item, addressed by contents type and code in the path.
 */
package app.api2;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import kr.co.branetor.kplayer.data.newModel.PlayHistoryEntity;
import kr.co.branetor.kplayer.data.newModel.ViewingHistoryList;

public interface WatchHistoryApi {
    @GET("contents/watch")
    Object fetchWatchHistory(@Header("tokenid") String tokenId, @Query("page_no") int pageNo, @Query("page_size") int pageSize, Continuation<? super Response<ViewingHistoryList>> continuation);

    /**
     * Both path segments are required and URL-encoded by Retrofit. No paging applies.
     */
    @GET("contents/watch/{contents_type}/{contents_code}")
    Object fetchPlayHistory(@Header("tokenid") String tokenId, @Path("contents_type") String contentsType, @Path("contents_code") String contentsCode, Continuation<? super Response<PlayHistoryEntity>> continuation);
}
