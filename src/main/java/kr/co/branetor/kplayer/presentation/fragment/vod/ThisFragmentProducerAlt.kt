/*
 * Each invocation yields the same fragment passed to the constructor.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment

internal class ThisFragmentProducerAlt(private val fragment: Fragment): () -> Fragment {

    override fun invoke(): Fragment = fragment
}
