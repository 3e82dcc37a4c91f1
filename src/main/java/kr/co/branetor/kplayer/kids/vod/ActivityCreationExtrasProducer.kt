/*
 * Supplies CreationExtras for a ViewModel scoped to the fragment's host activity, preferring
 * extras from the optional producer.
 */
package kr.co.branetor.kplayer.kids.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return if (extras != null) {
            extras
        } else {
            // Reached when there is no producer or it returned null; requireActivity throws if the
            // fragment is detached.
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
