package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore 프로듀서.
 * - 액티비티의 `viewModelStore`를 반환하는 역할.
 * @param fragment: ViewModelStore를 가져올 프래그먼트.
 */
class ActivityViewModelStoreProducer(
    private val fragment: Fragment
): () -> ViewModelStore {
    /**
     * `ViewModelStore` 반환.
     * - 액티비티의 `viewModelStore`를 반환.
     */
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if the fragment is not attached to an activity when
        // invoked.
        return fragment.requireActivity().viewModelStore
    }
}
