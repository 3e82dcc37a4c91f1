/*
 * Wraps a lambda as a LiveData Observer and, through FunctionAdapter, makes equality and hashing
 * follow the wrapped lambda, so two wrappers of one function compare equal.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TVClipFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean = when {
        // Equal only to an object that is both an Observer and a FunctionAdapter and whose
        // delegate equals this one's.
        other is Observer<*> && other is FunctionAdapter -> getFunctionDelegate() == other.getFunctionDelegate()
        else -> false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
