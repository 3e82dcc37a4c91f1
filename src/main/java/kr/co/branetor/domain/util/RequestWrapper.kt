/*
 * Runs a Retrofit call on the IO dispatcher and turns its outcome into a ResponseWrapper. A
 * successful response with a non-null body becomes Success. Any other response, or an
 * HttpException, becomes Error, and any other Throwable becomes Exception. Each of the two failure
 * paths also logs an "api_status_code" Firebase Analytics event that carries the status code or
 * the exception's class name.
 */
package kr.co.branetor.domain.util

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T> requestWrapper(
    execute: suspend () -> Response<T>
): ResponseWrapper<T> {
    return withContext(Dispatchers.IO) {
        try {
            val response = execute()
            val responseBody = response.body()
            val responseCode = response.code()
            when {
                // A 2xx reply with no body, such as a 204, fails the null check and falls to the
                // else branch, where it is reported as Error with that code.
                response.isSuccessful && responseBody != null -> ResponseWrapper.Success(code = responseCode, body = responseBody)
                else -> {
                    FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent("api_status_code", Bundle().apply { putString("status_code", "$responseCode") })
                    ResponseWrapper.Error<T>(code = responseCode, message = response.message())
                }
            }
        } catch (e: HttpException) {
            FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent("api_status_code", Bundle().apply { putString("status_code", "${e.code()}") })
            ResponseWrapper.Error<T>(code = e.code(), message = e.message())
        } catch (e: Throwable) {
            FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent("api_status_code", Bundle().apply { putString("status_code", e.javaClass.simpleName) })
            ResponseWrapper.Exception<T>(exception = e)
        }
    }
}
