/*
 * Stores a coroutine context as a left-nested list: each node holds its newest element, and
 * everything added before it sits in left, ending in a single Element. Lookup walks from the
 * newest element leftward, fold visits the oldest first, and plusContexts and minusKey never build
 * a node whose left is the empty context.
 */
package app.coroutine2

import java.io.Serializable

public class CombinedContext(
    @JvmField public val element: Element,
    @JvmField public val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun fold(initial: Any?, operation: (Any?, Any?) -> Any?): Any? {
        // Folding left first gives oldest-to-newest order: for [A, B] the operation runs on A,
        // then on B.
        return operation(left.fold(initial, operation), element)
    }

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        plusContexts(this, context)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // A match in the newest element drops just this node; otherwise this node is reused when
        // left is unchanged, or collapsed to its element when left becomes empty.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext.instance -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because a node holds its element plus at least one element in left.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + (fold("") { acc, element -> if ((acc as String).isEmpty()) element.toString() else "$acc, $element" } as String) + "]"
}

/**
 * Adds [context]'s elements to [base] one by one, each replacing the element of its key.
 */
fun plusContexts(base: CoroutineContext, context: CoroutineContext): CoroutineContext =
    if (context === EmptyContext.instance) base
    else context.fold(base) { acc, element ->
        val removed = (acc as CoroutineContext).minusKey((element as Element).key)
        // For base [A, B] plus [B2, C], with B2 sharing B's key: B2 gives [A, B2], then C gives
        // [A, B2, C].
        if (removed === EmptyContext.instance) element else CombinedContext(element, removed)
    } as CoroutineContext
