/*
 * An Observer that wraps a Kotlin lambda and implements FunctionAdapter. Two wrappers are equal,
 * and hash alike, when they wrap the same function object, so removing an observer by an equal
 * wrapper matches the original.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class OnairPlayerControlsObserver(
    private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter is compared by its delegate; any other
        // object is unequal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override val functionDelegate: Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
