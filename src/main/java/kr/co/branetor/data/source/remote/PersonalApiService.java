/*
 * Declares the personal API endpoints as Retrofit suspend calls: watch history for one content
 * item, a paged watch list, and reading, adding and removing live favorite channels. Each call
 * sends the user token in the tokenid header, and paths are relative so they resolve against the
 * client's base URL. Returning Response lets callers see non-success HTTP statuses instead of an
 * exception, while transport failures still throw.
 */
package kr.co.branetor.data.source.remote;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import kr.co.branetor.domain.model.request.personalapi.FavoriteChannelBody;
import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelCreate;
import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelDelete;
import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelRead;

import kotlin.coroutines.Continuation;

import kr.co.branetor.kplayer.data.newModel.PlayHistoryEntity;
import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayList;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PersonalApiService {
    @GET("contents/watch/{contents_type}/{contents_code}")
    Object requestPlayHistory(@Header("tokenid") String tokenId, @Path("contents_type") String contentsType, @Path("contents_code") String contentsCode, Continuation<? super Response<PlayHistoryEntity>> continuation);

    @GET("contents/watch")
    Object requestPlayList(@Header("tokenid") String tokenId, @Query("page_no") int pageNo, @Query("page_size") int pageSize, Continuation<? super Response<KHomePlayList>> continuation);

    @GET("favorite/channel")
    Object requestOnairFavoriteChannelRead(@Header("tokenid") String tokenId, Continuation<? super Response<FavoriteChannelRead>> continuation);

    @POST("favorite/channel")
    Object requestOnairFavoriteChannelCreate(@Header("tokenid") String tokenId, @Body FavoriteChannelBody body, Continuation<? super Response<FavoriteChannelCreate>> continuation);

    /**
     * Favorite removal addresses the channel by path segment, which Retrofit URL-encodes by
     * default, while creation sends the same code inside a request body.
     */
    @DELETE("favorite/channel/{channel_code}")
    Object requestOnairFavoriteChannelDelete(@Header("tokenid") String tokenId, @Path("channel_code") String channelCode, Continuation<? super Response<FavoriteChannelDelete>> continuation);
}
