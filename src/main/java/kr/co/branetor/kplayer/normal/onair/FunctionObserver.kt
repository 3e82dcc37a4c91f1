/*
 * Wraps a function that takes a nullable value as a LiveData Observer: each change calls the
 * function, and equality and hashing follow the wrapped function.
 */
package kr.co.branetor.kplayer.normal.onair

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 함수 타입을 Observer로 감싸는 어댑터
 */
class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun onChanged(t: T?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, and
     * hashCode uses the same function to match.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*>
              && other is FunctionAdapter
              && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
