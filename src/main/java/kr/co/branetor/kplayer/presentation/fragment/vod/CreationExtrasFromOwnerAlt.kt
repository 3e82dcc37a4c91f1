/*
 * Resolves CreationExtras in three steps: an explicit producer wins, then the owner's defaults if
 * it offers a default factory, else CreationExtras.Empty.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFromOwnerAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<*>
) : () -> CreationExtras {
    /**
     * Reading ownerDelegate.value forces the lazy owner, so invoke only once that owner can be
     * created.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
