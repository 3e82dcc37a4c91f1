/*
 * Returns the ViewModelStore of the owner in ownerDelegate, resolving the lazy value on the first
 * call.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProducer(private val ownerDelegate: Lazy<*>): () -> ViewModelStore {

    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
