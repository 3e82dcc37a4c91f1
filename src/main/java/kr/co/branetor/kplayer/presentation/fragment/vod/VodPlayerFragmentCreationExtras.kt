/*
 * Resolves the CreationExtras for creating a view model by trying three sources in order. A
 * non-null result from the optional extrasProducer wins. Otherwise the owner from ownerDelegate
 * supplies its default extras if it implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty covers every other case, so invoke never returns null.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class VodPlayerFragmentCreationExtras(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras?
        if (extrasProducer != null) {
            extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }

        // This line is reached only when the producer is absent or gave null, so the lazy owner is
        // not resolved when a producer answers.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        val factoryOwner: HasDefaultViewModelProviderFactory?
        if (owner is HasDefaultViewModelProviderFactory) {
            factoryOwner = owner as HasDefaultViewModelProviderFactory
        } else {
            factoryOwner = null
        }

        if (factoryOwner != null) {
            extras = factoryOwner.defaultViewModelCreationExtras
        } else {
            extras = null
        }

        if (extras == null) {
            extras = CreationExtras.Empty
        }

        return extras
    }
}
