/*
 * Function that hands back the same Fragment it was built with, wherever a Fragment producer is
 * expected.
 */
package kr.co.branetor.kplayer.kids.vod

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentProducer(private val fragment: Fragment) : Lambda<Fragment>(0),
    Function0<Fragment> {
    override fun invoke(  ): Fragment {
        return fragment
    }
}
