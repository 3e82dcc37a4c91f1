package kr.co.branetor.domain.repository.mfapi;

import kr.co.branetor.kplayer.data.newModel.WeeklyTop30;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

/**
 * Mf API Repository.
 */
public interface MfSimpleModeApiRepository {
	/**
	 * Weekly Top 10 API
	 */
	Object requestWeeklyTop10(Continuation<? super Response<WeeklyTop30>> continuation);
}
