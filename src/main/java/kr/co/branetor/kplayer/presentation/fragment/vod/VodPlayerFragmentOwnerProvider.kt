/*
 * Calls the given owner producer on each invocation, without caching its result.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.ViewModelStoreOwner

class VodPlayerFragmentOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
