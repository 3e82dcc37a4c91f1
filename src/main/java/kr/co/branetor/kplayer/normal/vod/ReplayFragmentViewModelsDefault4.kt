/*
 * Supplies CreationExtras in priority order: the caller's producer, when both it and its result
 * are non-null; else the owner's default extras, if the owner implements
 * HasDefaultViewModelProviderFactory; else CreationExtras.Empty.
 */
package kr.co.branetor.kplayer.normal.vod

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class ReplayFragmentViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Reached only when the producer is absent or returns null, so the lazy owner is not
        // resolved otherwise.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
