/*
 * Repository contract for a splash ad request: takes a request body and, as a Kotlin suspend call,
 * resumes with a retrofit Response of MezzoModel.
 */
package kr.co.branetor.domain.repository.adapi;

import okhttp3.RequestBody;

import kr.co.branetor.domain.model.response.adapi.MezzoModel;

import kotlin.coroutines.Continuation;

public interface MezzoApiRepository {
    Object requestSplashAd(RequestBody requestBody, Continuation<? super retrofit2.Response<MezzoModel>> continuation);
}
