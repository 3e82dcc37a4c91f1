/*
 * Returns the hosting activity's ViewModelStore, so ViewModels found through it live in the
 * activity's scope, not the fragment's.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment): () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
