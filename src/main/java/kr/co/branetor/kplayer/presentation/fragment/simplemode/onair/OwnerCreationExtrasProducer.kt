package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * CreationExtras 프로듀서.
 * - 생성 추가 데이터(`CreationExtras`)를 반환하는 역할.
 * @param extrasProducer: 기존 추가 데이터 제공자 (없으면 기본값 사용).
 * @param ownerLazy: `ViewModelStoreOwner`를 지연 초기화하는 `Lazy` 객체.
 */
class OwnerCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * `CreationExtras` 반환.
     * - 기존 추가 데이터가 있으면 반환.
     * - 없으면 기본값 반환 (기본적으로 `Empty`).
     */
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke() // 추가 데이터 가져오기
        // Explicit extras win, and the owner is never read on this path, so its Lazy stays
        // uninitialized.
        if (extras != null) return extras   // extras가 null이 아닌 경우 반환

        val owner = ownerLazy.value           // ViewModelStoreOwner 가져오기
        // HasDefaultViewModelProviderFactory 인터페이스의 기본 추가 데이터 가져오기
        // HasDefaultViewModelProviderFactory를 구현한다면
        var creationExtra = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras

        // Owners without HasDefaultViewModelProviderFactory fall back to empty extras.
        if (creationExtra == null) {
            creationExtra = CreationExtras.Empty // 기본값으로 Empty 설정
        }
        return creationExtra                  // 기본 추가 데이터 반환
    }
}
