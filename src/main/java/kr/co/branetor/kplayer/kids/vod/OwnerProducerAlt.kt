/*
 * Delegates every invoke to the wrapped producer, returning its ViewModelStoreOwner fresh each
 * time with no caching.
 */
package kr.co.branetor.kplayer.kids.vod

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerProducerAlt(private val ownerProducer: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStoreOwner>(0),
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
