/*
 * Returns the fragment it was built with, as a no-argument producer.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
