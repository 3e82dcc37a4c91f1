/*
 * Forwards every LiveData change, null included, to the constructor's function.
 */
package kr.co.branetor.kplayer.normal.vod

import androidx.lifecycle.Observer

class VodPlayerControlsObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(event: Any?) {
        function(event)
    }

}
