package kr.co.branetor.data.repositoryimpl.pwwwapi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import kr.co.branetor.data.source.remote.PwwwApiService;
import kr.co.branetor.domain.model.response.mfapi.nonbroadcast.KVodNonBroadCastModel;
import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository;

import kotlin.coroutines.Continuation;

/**
 * Forwards every call to the remote service unchanged. It adds no caching, mapping or error
 * handling.
 */
public final class PwwwApiRepositoryImpl implements PwwwApiRepository {
    private final PwwwApiService service;

    public PwwwApiRepositoryImpl(PwwwApiService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    @Override // kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository
    public Object requestNonBroadcastList(String str, Continuation<? super Response<KVodNonBroadCastModel>> continuation) {
        return this.service.requestNonBroadcastList(str, continuation);
    }

}
