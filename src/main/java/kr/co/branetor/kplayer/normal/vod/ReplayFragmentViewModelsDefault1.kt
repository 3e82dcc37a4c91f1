/*
 * A no-argument function that always returns the fragment it was constructed with.
 */
package kr.co.branetor.kplayer.normal.vod

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class ReplayFragmentViewModelsDefault1(
    private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = fragment
}
