/*
 * Supplies creation extras for a view model whose store owner is resolved lazily.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                                              private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> CreationExtras { override fun invoke(): CreationExtras {
        // Tries three sources in order: the caller's producer, then the owner's default extras if
        // it has a default factory, then CreationExtras.Empty.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
