/*
 * Returns the ViewModelStore of an owner held in a Lazy, resolving that owner on the first invoke.
 */
package kr.co.branetor.kplayer.kids.vod

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(
    0
), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
