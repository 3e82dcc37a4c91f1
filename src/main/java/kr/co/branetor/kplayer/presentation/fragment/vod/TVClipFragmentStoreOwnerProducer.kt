/*
 * Calls the wrapped owner producer again on every invoke, without caching its result.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.ViewModelStoreOwner

class TVClipFragmentStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
