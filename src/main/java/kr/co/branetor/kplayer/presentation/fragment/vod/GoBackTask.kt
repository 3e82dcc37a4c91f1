package kr.co.branetor.kplayer.presentation.fragment.vod

import com.google.android.gms.internal.measurement.a1_2
import java.util.TimerTask

class GoBackTask(private val fragment: SimpleModeVodPlayerFragment) : TimerTask() {

    override fun run() {
        // Timer threads must not touch views; once the fragment is detached there is no activity,
        // so nothing runs.
        fragment.activity?.runOnUiThread { navigateUp(fragment) }
    }

    companion object {
        private fun navigateUp(fragment: SimpleModeVodPlayerFragment) {
            a1_2.j(fragment).i()
        }
    }
}
