/*
 * Supplies creation extras for a view model scoped to the hosting activity, letting a
 * caller-supplied producer take precedence.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                                              private val fragment: Fragment): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's defaults; requireActivity throws if the fragment is not
        // attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
