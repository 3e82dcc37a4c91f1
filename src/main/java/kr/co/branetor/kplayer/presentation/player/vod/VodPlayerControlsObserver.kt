/*
 * Wraps a lambda as a lifecycle Observer, forwarding each value to it and basing equality and
 * hashing on the wrapped function.
 */
package kr.co.branetor.kplayer.presentation.player.vod

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class VodPlayerControlsObserver<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around the same lambda compare equal, so a fresh wrapper matches an earlier
     * one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
