package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 함수 타입을 구현하여 LiveData의 값이 변경될 때 콜백 함수를 호출하는 래퍼 클래스.
 * 이 클래스는 LiveData에서 값이 변경될 때마다 전달된 함수를 실행함.
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit // 값이 변경될 때 호출할 함수
) : Observer<T>, FunctionAdapter {

    /**
     * 다른 객체와의 동등성을 비교함.
     * @param other 비교할 객체
     * @return 두 객체가 동일한 함수 딜리게이트를 가지고 있으면 true, 그렇지 않으면 false
     */
    override fun equals(other: Any?): Boolean {
        // 'other' 객체가 Observer이면서 FunctionAdapter인지 확인
        return if (other is Observer<*> && other is FunctionAdapter) {
            // 두 객체의 함수 딜리게이트가 동일한지 비교
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            // Any other observer type never equals this one, even if it wraps the same function.
            false // 동일하지 않으면 false 반환
        }
    }

    /**
     * 현재 FunctionObserver 객체의 함수 딜리게이트를 반환함.
     * @return 현재 Observer의 함수 딜리게이트
     */
    override fun getFunctionDelegate(): Function<*> = function // 함수 반환

    /**
     * 현재 FunctionObserver 객체의 해시 코드를 반환함.
     * @return 함수 딜리게이트에 대한 해시 코드
     */
    override fun hashCode(): Int {
        // Hashes the same delegate that equals compares, so two wrappers of one function are equal
        // and hash alike.
        return getFunctionDelegate().hashCode() // 함수 딜리게이트의 해시 코드를 반환
    }

    /**
     * LiveData의 값이 변경될 때 호출되는 메소드.
     * @param value 변경된 값
     */
    override fun onChanged(value: T) {
        function(value) // 변경된 값으로 함수 호출
    }
}
