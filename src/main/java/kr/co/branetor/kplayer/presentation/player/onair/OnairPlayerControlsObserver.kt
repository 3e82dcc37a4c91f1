package kr.co.branetor.kplayer.presentation.player.onair

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function of type [Function1] to an [Observer].
 *
 * @param function The function to wrap
 */
internal class OnairPlayerControlsObserver(private val function: Function1<Boolean?, Unit>) : Observer<Boolean?>, FunctionAdapter {
    /**
     * Null values are passed through unchanged to the wrapped function.
     */
    override fun onChanged(value: Boolean?) {
        function.invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so a new wrapper of the same function matches
     * an existing one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }
}
