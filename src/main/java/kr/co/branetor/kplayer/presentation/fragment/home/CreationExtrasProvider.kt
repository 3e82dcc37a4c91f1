/*
 * Supplies CreationExtras for a ViewModel lookup. An explicit producer wins; otherwise the owner's
 * default extras are used if the owner implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty if not.
 */
package kr.co.branetor.kplayer.presentation.fragment.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no producer is given.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
