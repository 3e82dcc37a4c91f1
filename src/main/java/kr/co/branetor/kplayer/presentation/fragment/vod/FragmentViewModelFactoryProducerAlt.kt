/*
 * Chooses a ViewModel factory for an owner held in ownerDelegate, which is resolved lazily, with
 * the fragment as the fallback.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentViewModelFactoryProducerAlt(private val fragment: Fragment, private val ownerDelegate: Lazy<*>): () -> ViewModelProvider.Factory {

    /**
     * The owner's own default factory wins when it implements HasDefaultViewModelProviderFactory.
     * Otherwise the fragment's default is used. A value that is not a ViewModelStoreOwner throws
     * on the cast.
     */
    override fun invoke(): ViewModelProvider.Factory = (((ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory)
}
