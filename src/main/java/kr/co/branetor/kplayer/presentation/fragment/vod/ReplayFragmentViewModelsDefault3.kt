package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * The lazy owner is touched only when invoke runs, never at construction.
 */
class ReplayFragmentViewModelsDefault3(val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore  {
        // Resolves the lazy owner and returns its view model store.
        return ownerDelegate.value.viewModelStore
    }
}
