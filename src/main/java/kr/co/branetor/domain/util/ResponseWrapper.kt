/*
 * Result of requestWrapper: Success with a body, Error with an HTTP code and message, or a caught
 * Throwable.
 */
package kr.co.branetor.domain.util

sealed class ResponseWrapper<T> {
    data class Success<T>(val code: Int, val body: T) : ResponseWrapper<T>()
    data class Error<T>(val code: Int, val message: String?) : ResponseWrapper<T>()
    data class Exception<T>(val exception: Throwable) : ResponseWrapper<T>()
}
