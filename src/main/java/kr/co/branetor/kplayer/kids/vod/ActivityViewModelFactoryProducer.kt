/*
 * Supplies the host activity's default ViewModelProvider.Factory, read on each invoke;
 * requireActivity throws IllegalStateException when the fragment is not attached to an activity.
 */
package kr.co.branetor.kplayer.kids.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(
    0
), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
