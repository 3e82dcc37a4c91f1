/*
 * Passes each value given to onChanged straight to the wrapped function. Equality and hash code
 * come from that function, so two wrappers around one function are equal and a freshly built
 * wrapper matches an observer already registered with it.
 */
package kr.co.branetor.kplayer.normal.vod

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/** Adapts a function [function] to an [Observer]. */
internal class ReplayFragmentSamObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
