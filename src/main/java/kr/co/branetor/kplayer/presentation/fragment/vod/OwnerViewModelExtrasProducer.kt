/*
 * Supplies CreationExtras for a ViewModel lookup against an owner that is resolved lazily.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerViewModelExtrasProducer(private val producer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<*>): () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Sources are tried in order: the explicit producer, then the owner's default extras if it
        // implements HasDefaultViewModelProviderFactory, then CreationExtras.Empty. The cast
        // throws if the owner is not a ViewModelStoreOwner.
        return producer?.invoke()
            ?: ((ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
