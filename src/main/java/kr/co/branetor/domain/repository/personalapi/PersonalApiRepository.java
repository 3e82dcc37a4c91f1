/*
 * Declares the personal-data calls in Kotlin suspend form: each takes a Continuation and returns
 * either the Retrofit Response or the COROUTINE_SUSPENDED marker, with the response arriving later
 * through the continuation. Play history and play list are keyed by user id, while the three
 * favourite-channel calls take a token.
 */
package kr.co.branetor.domain.repository.personalapi;

import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelCreate;
import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelDelete;
import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelRead;

import kr.co.branetor.kplayer.data.newModel.PlayHistoryEntity;
import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayList;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

/**
 * Personal API Repository.
 */
public interface PersonalApiRepository {
	Object requestPlayHistory(String userId, String programId, String episodeId, Continuation<? super Response<PlayHistoryEntity>> continuation);

	/**
	 * page and count go together with userId to pick one part of the play list.
	 */
	Object requestPlayList(String userId, int page, int count, Continuation<? super Response<KHomePlayList>> continuation);

	/** The user's favourite live channels. */
	Object requestOnairFavoriteChannelRead(String token, Continuation<? super Response<FavoriteChannelRead>> continuation);

	Object requestOnairFavoriteChannelCreate(String token, String channelCode, Continuation<? super Response<FavoriteChannelCreate>> continuation);

	Object requestOnairFavoriteChannelDelete(String token, String channelCode, Continuation<? super Response<FavoriteChannelDelete>> continuation);
}
