/*
 * Sends a media log to the tracking endpoint through SmrApiService and reports only completion,
 * never a response value.
 */
package kr.co.branetor.data.repositoryimpl.smrapi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.data.source.remote.SmrApiService;
import kr.co.branetor.domain.repository.smrapi.SmrApiRepository;

public final class SmrApiRepositoryImpl implements SmrApiRepository {

    private final SmrApiService service;

    public SmrApiRepositoryImpl(SmrApiService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    @Override // kr.co.branetor.domain.repository.smrapi.SmrApiRepository
    public Object requestTrackingSmrLog(String medialog, Continuation<? super Unit> $completion) {
        Object result = this.service.requestTrackingSmrLog(medialog, $completion);
        // When the service call suspends, the marker must be passed back so the caller's coroutine
        // waits; otherwise the service's own result is dropped and Unit is returned to match the
        // declared type.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
