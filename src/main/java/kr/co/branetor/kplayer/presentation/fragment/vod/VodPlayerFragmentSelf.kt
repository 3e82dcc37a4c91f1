/*
 * Returns the same Fragment passed at construction on every invoke, with no other work.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class VodPlayerFragmentSelf(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
