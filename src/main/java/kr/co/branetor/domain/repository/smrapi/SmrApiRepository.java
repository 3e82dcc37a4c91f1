/*
 * Declares one suspend-form call sending a media log, with Unit back, not a Response.
 */
package kr.co.branetor.domain.repository.smrapi;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Smr API Repository.
 */
public interface SmrApiRepository {
	Object requestTrackingSmrLog(String mediaLog, Continuation<? super Unit> continuation);
}
