/*
 * Adapts a plain Kotlin function into a LiveData Observer.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit): Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    /**
     * Hashes by the wrapped function, keeping hashCode consistent with equals for observers that
     * wrap the same function.
     */
    override fun hashCode(): Int = function.hashCode()
}
