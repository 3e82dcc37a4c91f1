/*
 * Adapts a one-argument Kotlin function to the LiveData Observer interface, forwarding each
 * emitted value to that function.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData observer.
internal class ReplayFragmentSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality and hashCode both follow the wrapped function, so two wrappers of one function
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) { function.invoke(value) }
}
