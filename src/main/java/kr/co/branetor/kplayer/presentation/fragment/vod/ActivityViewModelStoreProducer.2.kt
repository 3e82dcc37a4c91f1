package kr.co.branetor.kplayer.presentation.fragment.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Uses the activity's store, and throws if the fragment is detached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
