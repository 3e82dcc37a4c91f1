/*
 * Picks the ViewModelProvider.Factory for creating a view model. The owner from ownerDelegate is
 * read on each call. If it implements HasDefaultViewModelProviderFactory, its default factory is
 * returned; otherwise the fragment's own default factory is used, so a factory is always produced.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class VodPlayerFragmentDefaultFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner =  this@VodPlayerFragmentDefaultFactory.ownerDelegate.value
        val factoryOwner: HasDefaultViewModelProviderFactory?
        if (owner is HasDefaultViewModelProviderFactory) {
            factoryOwner = owner as HasDefaultViewModelProviderFactory
        } else {
            factoryOwner = null
        }

        val factory: ViewModelProvider.Factory?
        if (factoryOwner != null) {
            factory = factoryOwner.defaultViewModelProviderFactory
        } else {
            factory = null
        }

        // For example, an owner that lacks a default factory leaves factory null, so the fragment
        // passed to the constructor supplies it.
        return if (factory != null) factory else  this@VodPlayerFragmentDefaultFactory.fragment.defaultViewModelProviderFactory
    }
}
