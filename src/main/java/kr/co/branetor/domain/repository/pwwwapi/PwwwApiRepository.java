/*
 * Declares the calls a repository makes to the PWWW service, both for non-broadcast VOD lists and
 * for programme subscriptions. Java sees each method as a Kotlin suspend function. The caller
 * passes a Continuation, and the returned Object is either the retrofit Response or the coroutine
 * suspension marker. In the suspended case, the Response arrives later through the continuation.
 */
package kr.co.branetor.domain.repository.pwwwapi;

import kr.co.branetor.domain.model.response.pwwwapi.MyPageSubscription;
import kr.co.branetor.domain.model.response.pwwwapi.MyPageSubscriptionDelete;
import kr.co.branetor.domain.model.response.personalapi.vod.IsSubscription;
import kr.co.branetor.domain.model.response.personalapi.vod.ResponseRequestSubscription;

import retrofit2.Response;

import kr.co.branetor.domain.model.response.mfapi.nonbroadcast.KVodNonBroadCastModel;

import kotlin.coroutines.Continuation;

/**
 * PWWW 서비스를 호출하는 Repository
 */
public interface PwwwApiRepository {

    /**
     * Fetches the non-broadcast VOD list for the given content id.
     */
    Object requestNonBroadcastList(String contentId, Continuation<? super Response<KVodNonBroadCastModel>> continuation);

    /** The user's subscribed programmes. */
    Object requestGetMyPageSubscription(Continuation<? super Response<MyPageSubscription>> continuation);

    /** Deletes the subscriptions whose ids are listed (comma-separated). */
    Object requestPostMyPageSubscriptionDelete(String ids, Continuation<? super Response<MyPageSubscriptionDelete>> continuation);

    /**
     * Asks about subscription state without naming a programme; only the continuation is passed.
     */
    Object requestIsSubscription(Continuation<? super Response<IsSubscription>> continuation);

    /** Subscribes to one programme. */
    Object requestSubscription(String sName, String sType, String programCode, String sectionCode, String title, String targetUrl, Continuation<? super Response<ResponseRequestSubscription>> continuation);
}
