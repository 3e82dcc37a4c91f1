package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * CreationExtras 프로듀서.
 * - 생성 추가 데이터(`CreationExtras`)를 반환하는 역할.
 * @param extrasProducer: 기존 추가 데이터 제공자 (없으면 액티비티 기본값 사용).
 * @param fragment: 추가 데이터를 가져올 프래그먼트.
 */
class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * `CreationExtras` 반환.
     * - 기존 추가 데이터가 있으면 반환.
     * - 없으면 액티비티의 기본 추가 데이터를 반환.
     */
    override fun invoke(): CreationExtras {
        // Activity defaults are read only when no producer is given or it returns null;
        // requireActivity throws if the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
