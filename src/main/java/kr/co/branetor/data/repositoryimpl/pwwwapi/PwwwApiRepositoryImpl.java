/*
 * Implements the subscription and non-broadcast-list repository by forwarding each call to the
 * injected PwwwApiService. Only requestSubscription does work of its own: it packs its loose
 * arguments into a RequestSubscription body. Every method follows the Kotlin coroutine convention
 * and passes the caller's Continuation straight through. The value returned here is therefore the
 * service's own result or its suspension marker.
 */
package kr.co.branetor.data.repositoryimpl.pwwwapi;

import kr.co.branetor.domain.model.request.pwwwapi.RequestSubscription;
import kr.co.branetor.domain.model.response.pwwwapi.MyPageSubscription;
import kr.co.branetor.domain.model.response.pwwwapi.MyPageSubscriptionDelete;
import kr.co.branetor.domain.model.response.personalapi.vod.IsSubscription;
import kr.co.branetor.domain.model.response.personalapi.vod.ResponseRequestSubscription;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import kr.co.branetor.data.source.remote.PwwwApiService;
import kr.co.branetor.domain.model.response.mfapi.nonbroadcast.KVodNonBroadCastModel;
import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository;

import kotlin.coroutines.Continuation;

public final class PwwwApiRepositoryImpl implements PwwwApiRepository {
    /**
     * Set once in the constructor; the class keeps no other state.
     */
    private final PwwwApiService service;

    public PwwwApiRepositoryImpl(PwwwApiService service) {
        // Throws as soon as the repository is built with a null service, instead of at the first
        // request.
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    @Override // kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository
    public Object requestNonBroadcastList(String str, Continuation<? super Response<KVodNonBroadCastModel>> continuation) {
        // str goes through unchanged and becomes the request address, because the service takes it
        // with @Url.
        return this.service.requestNonBroadcastList(str, continuation);
    }

    @Override
    public Object requestGetMyPageSubscription(Continuation<? super Response<MyPageSubscription>> continuation) {
        return this.service.requestGetMyPageSubscription(continuation);
    }

    @Override
    public Object requestPostMyPageSubscriptionDelete(String ids, Continuation<? super Response<MyPageSubscriptionDelete>> continuation) {
        return this.service.requestPostMyPageSubscriptionDelete(ids, continuation);
    }

    @Override
    public Object requestIsSubscription(Continuation<? super Response<IsSubscription>> continuation) {
        return this.service.requestIsSubscription(continuation);
    }

    @Override
    public Object requestSubscription(String sName, String sType, String programCode, String sectionCode, String title, String targetUrl, Continuation<? super Response<ResponseRequestSubscription>> continuation) {
        // Subscriptions are made from this app ("plus").
        return this.service.requestSubscription(new RequestSubscription("plus", sName, sType, programCode, sectionCode, title, targetUrl), continuation);
    }
}
