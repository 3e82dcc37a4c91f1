/*
 * Adapts a Kotlin function into a LiveData Observer whose onChanged hands each value straight to
 * that function.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SimpleOnairPlayerControlsObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    /**
     * Two adapters around the same function compare equal and share a hash code, so a fresh
     * wrapper can still find an observer already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override val functionDelegate: kotlin.Function<*>
        get() = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: Any?) {
        function(t)
    }
}
