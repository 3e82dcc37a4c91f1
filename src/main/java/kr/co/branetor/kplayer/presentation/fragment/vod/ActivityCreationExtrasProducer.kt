/*
 * Supplies CreationExtras for a view model lookup: the given producer's result when one exists,
 * otherwise the host activity's default extras.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when this is
     * invoked.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
