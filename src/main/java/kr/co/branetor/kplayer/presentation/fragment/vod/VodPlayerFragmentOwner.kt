/*
 * Wraps an owner producer as a no-argument function; each invoke calls ownerProducer again and
 * keeps no cached result.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class VodPlayerFragmentOwner(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Lambda <ViewModelStoreOwner> (0),  Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
