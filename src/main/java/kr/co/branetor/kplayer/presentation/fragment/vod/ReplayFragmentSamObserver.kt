package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData observer.
internal class ReplayFragmentSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality and hash follow the wrapped function, so two wrappers around one function are
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override val functionDelegate: Function<*> get() = function
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: Any?) { function.invoke(value) }
}
