/*
 * Calls the wrapped producer anew on every invoke, keeping no owner of its own.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducerAlt(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
