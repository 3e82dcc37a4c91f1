package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair

import androidx.fragment.app.Fragment

/**
 * FragmentOwnerProducer 클래스
 * - 특정 Fragment 인스턴스를 반환하는 역할을 함.
 * @param fragment: 반환할 Fragment 객체.
 */
class FragmentOwnerProducer(
    private val fragment: Fragment
): () -> Fragment {
    /**
     * Fragment 반환.
     * - 생성자로 전달된 Fragment를 반환함.
     */
    override fun invoke(): Fragment {
        // Returns the same fragment instance on every call; nothing is created or copied.
        return fragment
    }
}
