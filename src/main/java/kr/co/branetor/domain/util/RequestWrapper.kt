package kr.co.branetor.domain.util

import android.os.Bundle
import gi.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs the call on the IO dispatcher and turns every outcome into a ResponseWrapper. Each failure
 * path also logs an "api_status_code" event.
 */
suspend fun <T> requestWrapper(
    execute: suspend () -> Response<T>
): ResponseWrapper<T> {
    return withContext(Dispatchers.IO) {
        try {
            val response = execute()
            val responseBody = response.body()
            val responseCode = response.code()
            when {
                // A 2xx status with a null body is reported as Error, not Success.
                response.isSuccessful && responseBody != null -> ResponseWrapper.Success(code = responseCode, body = responseBody)
                else -> {
                    AppPreferences.logEvent(Bundle().apply { putString("status_code", "$responseCode") }, "api_status_code")
                    ResponseWrapper.Error<T>(code = responseCode, message = response.message())
                }
            }
        } catch (e: HttpException) {
            AppPreferences.logEvent(Bundle().apply { putString("status_code", "${e.code()}") }, "api_status_code")
            ResponseWrapper.Error<T>(code = e.code(), message = e.message())
        } catch (e: Throwable) {
            // Non-HTTP failures have no status code, so the exception class name is logged in its
            // place.
            AppPreferences.logEvent(Bundle().apply { putString("status_code", e.javaClass.simpleName) }, "api_status_code")
            ResponseWrapper.Exception<T>(exception = e)
        }
    }
}
