/*
 * Wraps an untyped producer and casts its result to ViewModelStoreOwner.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ReplayFragmentViewModelsDefault2(val ownerProducer: () -> Any?) : Lambda<ViewModelStoreOwner>(0),
    () -> ViewModelStoreOwner {
    /**
     * Throws if the result is null or is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner  = ownerProducer() as ViewModelStoreOwner
}
