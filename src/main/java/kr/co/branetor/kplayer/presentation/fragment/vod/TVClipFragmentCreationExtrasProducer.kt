/*
 * Produces CreationExtras for ViewModel creation: the caller's producer first, then the owner's
 * default extras, then CreationExtras.Empty.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TVClipFragmentCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * The lazy owner is resolved only when no extrasProducer was passed, since a given producer
     * always yields non-null extras.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
