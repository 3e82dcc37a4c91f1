/*
 * Supplies CreationExtras for a ViewModel lookup: the result of the caller-given producer if one
 * is set, otherwise the hosting activity's default extras.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProducer(private val producer: (() -> CreationExtras)?, private val fragment: Fragment): () -> CreationExtras {

    override fun invoke(): CreationExtras = producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
