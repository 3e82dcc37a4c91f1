/*
 * Supplies the ViewModelStore of the owner held in ownerDelegate; reading value resolves the Lazy
 * once, and later calls reuse that owner.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class VodPlayerFragmentViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
