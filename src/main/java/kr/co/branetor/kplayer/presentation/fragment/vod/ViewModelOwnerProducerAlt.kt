/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner, and throws if the result is not
 * one.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducerAlt(private val ownerProducer: () -> Any): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
