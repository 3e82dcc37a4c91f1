/*
 * Turns a Generator into a lazy Iterator. initialValue gives the first item, nextValue maps each
 * item to the next one, and null ends the sequence. Both hasNext and next compute on demand, so
 * repeated hasNext calls do not advance.
 */
package app.util.sequence

internal class GeneratorIterator<T : Any>(private val generator: Generator<T>) : Iterator<T> {
    // -2: 첫 값 계산 전, -1: 다음 값 계산 필요, 0: 끝, 1: 값 준비됨
    private var nextState: Int = -2
    private var nextItem: T? = null

    private fun computeNext() {
        nextItem = if (nextState == -2) {
            generator.initialValue()
        } else {
            val nextFunction = generator.nextValue
            // State -1 is set only after next returned a non-null item, so this item is still
            // present.
            val localNextItem = nextItem!!
            nextFunction(localNextItem)
        }
        nextState = if (nextItem == null) 0 else 1
    }
    override fun hasNext(): Boolean {
        if (nextState < 0) {
            computeNext()
        }
        return nextState == 1
    }
    override fun next(): T {
        if (nextState < 0) {
            computeNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }
        val result = nextItem
        nextState = -1
        return result as T
    }
}
