package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Factory 프로듀서.
 * - 액티비티의 기본 `ViewModelProvider.Factory`를 반환하는 역할.
 * @param fragment: ViewModelProvider.Factory를 가져올 프래그먼트.
 */
class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * `ViewModelProvider.Factory` 반환.
     * - 액티비티의 `defaultViewModelProviderFactory`를 반환.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Takes the activity's default factory rather than the fragment's; requireActivity throws
        // if the fragment has no activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
