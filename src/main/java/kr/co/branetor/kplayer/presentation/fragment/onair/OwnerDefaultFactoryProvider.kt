/*
 * Chooses the view model factory for a lazily resolved store owner.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerDefaultFactoryProvider(private val fragment: Fragment,
                                           private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Accessing ownerDelegate.value forces the lazy owner; an owner without
        // HasDefaultViewModelProviderFactory falls back to the fragment's default factory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory
    }
}
