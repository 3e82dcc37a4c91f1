/*
 * Runs one of two fragment tasks chosen by kind: 0 forwards every window layout change to the
 * fragment, and any other value waits three seconds and then calls onDelayFinished.
 */
package app.onair2

import androidx.window.layout.WindowInfoTracker
import kotlinx.coroutines.delay
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairPlayerFragment

class OnairPermissionTask(private val fragment: SimpleOnairPlayerFragment, private val kind: Int) {

    suspend fun run() {
        when (kind) {
            0 -> collectWindowLayout()
            else -> runDelayed()
        }
    }

    private suspend fun collectWindowLayout() {
        // collect suspends until the flow ends or the coroutine is cancelled, so run() stays
        // suspended for that whole time.
        WindowInfoTracker.getOrCreate(fragment.requireContext())
            .windowLayoutInfo(fragment.requireActivity())
            .collect { layoutInfo -> fragment.onWindowLayoutInfoChanged(layoutInfo) }
    }

    private suspend fun runDelayed() {
        delay(3000)
        fragment.onDelayFinished()
    }
}
