/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it share the
 * activity's scope.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class VodPlayerFragmentActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
