/*
 * Calls the stored producer on every invocation and casts its result to ViewModelStoreOwner,
 * throwing ClassCastException for any other result.
 */
package kr.co.branetor.kplayer.normal.vod

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class ReplayFragmentViewModelsDefault2(
    private val ownerProducer: Function0<*>
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
