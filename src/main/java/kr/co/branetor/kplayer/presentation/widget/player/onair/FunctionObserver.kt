/*
 * Lets a plain one-argument lambda stand in wherever an Observer<Any?> is expected, with onChanged
 * passing each value straight to that lambda.
 */
package kr.co.branetor.kplayer.presentation.widget.player.onair

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer; equality follows the wrapped function.
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter{
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    /**
     * Two wrappers built from the same function compare equal; anything that is not both an
     * Observer and a FunctionAdapter is unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*>) && (other is FunctionAdapter))
            this.functionDelegate == other.functionDelegate
        else false
    }

    /**
     * Hashes the same function that equals compares, so the two stay consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override val functionDelegate: Function<*> = function
}
