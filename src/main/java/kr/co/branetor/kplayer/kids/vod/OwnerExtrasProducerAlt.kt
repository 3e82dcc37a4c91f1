/*
 * Produces CreationExtras by first asking the optional producer and, when it is absent or returns
 * null, falling back to the lazily resolved owner's defaults.
 */
package kr.co.branetor.kplayer.kids.vod

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerExtrasProducerAlt(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return if (extras != null) {
            extras
        } else {
            val owner = owner.value
            // A plain ViewModelStoreOwner without a default factory yields CreationExtras.Empty,
            // and the owner is only resolved when no extras came from the producer.
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
