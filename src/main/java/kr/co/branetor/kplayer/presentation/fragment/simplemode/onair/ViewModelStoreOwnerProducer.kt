package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelStoreOwner 프로듀서.
 * - ViewModel 저장소 소유자를 반환하는 역할.
 * @param ownerProducer: `ViewModelStoreOwner`를 반환하는 생성자.
 */
class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStoreOwner {
    /**
     * `ViewModelStoreOwner` 반환.
     */
    override fun invoke(): ViewModelStoreOwner {
        // Calls ownerProducer on every invoke, so no result is cached here.
        return ownerProducer.invoke()
    }
}
