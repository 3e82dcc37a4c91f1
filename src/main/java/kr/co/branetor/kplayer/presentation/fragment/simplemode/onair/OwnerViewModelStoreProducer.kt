package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStore 프로듀서.
 * - `ViewModelStoreOwner`의 ViewModel 저장소를 반환하는 역할.
 * @param ownerLazy: ViewModel 저장소를 소유한 `ViewModelStoreOwner`를 지연 초기화하는 `Lazy` 객체.
 */
class OwnerViewModelStoreProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * `ViewModelStore` 반환.
     * - `Lazy`를 통해 소유자를 가져와 해당 소유자의 ViewModel 저장소 반환.
     */
    override fun invoke(): ViewModelStore {
        // The first access runs the Lazy initializer; later calls reuse that owner, so every call
        // returns the same owner's store.
        val owner = ownerLazy.value // Lazy로 소유자 가져오기
        val viewModelStore = owner.viewModelStore
        return viewModelStore // ViewModel 저장소 반환
    }
}
