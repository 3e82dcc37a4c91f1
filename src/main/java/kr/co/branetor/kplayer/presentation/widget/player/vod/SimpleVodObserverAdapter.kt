/*
 * Wraps a plain function as a LiveData Observer and passes each changed value straight to it.
 */
package kr.co.branetor.kplayer.presentation.widget.player.vod

import androidx.lifecycle.Observer

internal class SimpleVodObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, so a new wrapper matches an earlier
     * one.
     */
    override fun equals(other: Any?): Boolean =
        other is SimpleVodObserverAdapter && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
