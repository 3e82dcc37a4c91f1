/*
 * Gives the view model store of a lazily resolved owner; the first call forces the lazy, and later
 * calls reuse that owner.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
