package kr.co.branetor.domain.repository.pwwwapi;

import retrofit2.Response;

import kr.co.branetor.domain.model.response.mfapi.nonbroadcast.KVodNonBroadCastModel;

import kotlin.coroutines.Continuation;

/**
 * PWWW 서비스를 호출하는 Repository
 */
public interface PwwwApiRepository {

    /**
     * Requests the non-broadcast list for contentId. The result arrives as o0 through the
     * continuation.
     */
    Object requestNonBroadcastList(String contentId, Continuation<? super Response<KVodNonBroadCastModel>> continuation);

}
