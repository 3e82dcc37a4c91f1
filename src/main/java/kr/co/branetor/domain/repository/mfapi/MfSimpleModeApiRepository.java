package kr.co.branetor.domain.repository.mfapi;

import kr.co.branetor.domain.model.response.mfapi.simplemode.KHomeBigItemSimpleMode;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

/**
 * Mf API Repository.
 */
public interface MfSimpleModeApiRepository {
	/**
	 * Weekly Top 10 API
	 */
	Object requestWeeklyTop10(Continuation<? super Response<KHomeBigItemSimpleMode>> continuation);
}
