/*
 * Timer task that navigates the player fragment up one destination, handing the navigation to the
 * main thread because timer tasks run on a background thread.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.navigation.fragment.findNavController
import java.util.TimerTask

class GoBackTask(private val fragment: SimpleModeVodPlayerFragment) : TimerTask() {

    override fun run() {
        // If the fragment is detached, activity is null and the task does nothing.
        fragment.activity?.runOnUiThread { navigateUp(fragment) }
    }

    companion object {
        private fun navigateUp(fragment: SimpleModeVodPlayerFragment) {
            fragment.findNavController().navigateUp()
        }
    }
}
