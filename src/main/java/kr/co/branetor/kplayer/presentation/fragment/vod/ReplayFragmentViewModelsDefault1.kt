/*
 * A no-argument function that returns the fragment passed to its constructor.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ReplayFragmentViewModelsDefault1(val thisViewModels: Fragment) : Lambda<Fragment>(0),
    () -> Fragment {
    override fun invoke() = thisViewModels
}
