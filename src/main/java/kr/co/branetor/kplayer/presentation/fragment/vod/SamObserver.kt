/*
 * Wraps a Kotlin function as a lifecycle Observer. Equality and hash follow the wrapped function,
 * so two wrappers of the same function compare equal, which lets either one match the other in
 * removal or lookup.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SamObserver<T>(private val function: (T) -> Unit) : Any() , Observer<T> , FunctionAdapter {

    override fun onChanged(`t`: T) = function(`t`)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()
}
