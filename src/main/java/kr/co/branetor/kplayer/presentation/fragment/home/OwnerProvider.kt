/*
 * Wraps ownerProducer as a function; each invoke calls it afresh without caching the owner.
 */
package kr.co.branetor.kplayer.presentation.fragment.home

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
