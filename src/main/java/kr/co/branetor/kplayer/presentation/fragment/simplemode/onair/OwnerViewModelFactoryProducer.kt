package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelProvider.Factory 프로듀서.
 * - ViewModel을 생성하기 위한 팩토리를 반환하는 역할.
 * @param fragment: ViewModel을 생성할 때 사용할 기본 팩토리를 제공하는 프래그먼트.
 * @param ownerLazy: `ViewModelStoreOwner`를 지연 초기화하는 `Lazy` 객체.
 */
class OwnerViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * `ViewModelProvider.Factory` 반환.
     * - `Lazy`를 통해 소유자를 가져오고, 소유자가 `HasDefaultViewModelProviderFactory`를 구현하는 경우 기본 팩토리 반환.
     * - 그렇지 않으면 프래그먼트의 기본 팩토리 반환.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is always resolved first, which runs its Lazy initializer even when the
        // fragment's factory ends up used.
        val owner = ownerLazy.value // Lazy로 소유자 가져오기
        // 소유자가 HasDefaultViewModelProviderFactory를 구현하는 경우 기본 팩토리 반환
        var factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

        // An owner without HasDefaultViewModelProviderFactory falls back to the fragment's default
        // factory, not the activity's.
        if (factory == null) {
            // 기본 팩토리가 없을 경우 프래그먼트의 기본 팩토리 사용
            factory = fragment.defaultViewModelProviderFactory
        }
        return factory                                  // 최종적으로 팩토리 반환
    }
}
