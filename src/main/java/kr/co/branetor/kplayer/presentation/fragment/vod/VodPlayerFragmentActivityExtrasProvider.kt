/*
 * Supplies ViewModel creation extras. It uses the given producer's result when that is non-null,
 * and otherwise falls back to the host activity's defaults, which needs an attached fragment.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class VodPlayerFragmentActivityExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
