/*
 * Wraps the media log call so callers always get Unit back when it completes without suspending.
 */
package kr.co.branetor.domain.usecase;

import kr.co.branetor.domain.repository.smrapi.SmrApiRepository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Post smr media log use case.
 */
public final class PostSmrMediaLogUseCase {
	private final SmrApiRepository smrApiRepository;

	public PostSmrMediaLogUseCase(SmrApiRepository smrApiRepository) {
		this.smrApiRepository = smrApiRepository;
	}

	public final Object execute(String mediaLog, Continuation<? super Unit> $completion) {
		Object result = smrApiRepository.requestTrackingSmrLog(mediaLog, $completion);
		// A COROUTINE_SUSPENDED marker is passed up so the caller suspends as well; any other
		// return value is dropped and replaced by Unit.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}
}
