/*
 * Wraps a downstream FlowCollector in one of two modes fixed by the constructor and read by emit
 * through the state field. Mode 0 drops values while a suspend test returns true, and at its first
 * false sets a BooleanRef shared with the caller, so that value and every later one go straight
 * through. Mode 1 emits each value inside a given CoroutineContext with withContextUndispatched.
 * Each constructor sets only its own mode's fields, so the other mode's lateinit fields stay
 * unset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/**
 * state 0: drops values while [action] holds, then forwards every value to [collector].
 * state 1: emits each value to the wrapped collector within [context] without dispatching.
 */
class ConditionalCollector : FlowCollector<Any?> {
    private val state: Int
    /**
     * Shared with whoever built this collector; after it becomes true here the test is never
     * called again.
     */
    private lateinit var condition: Ref.BooleanRef
    private lateinit var collector: FlowCollector<Any?>
    private var action: (suspend (Any?) -> Boolean)? = null
    private lateinit var context: CoroutineContext
    private lateinit var threadContext: Any
    private lateinit var task: suspend (Any?) -> Unit

    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) {
        this.state = 1
        this.context = context
        // Computed once at construction, so no emit has to derive the thread-context elements
        // again.
        this.threadContext = threadContextElements(context)
        this.task = { collector.emit(it) }
    }

    constructor(condition: Ref.BooleanRef, collector: FlowCollector<Any?>, action: suspend (Any?) -> Boolean) {
        this.state = 0
        this.condition = condition
        this.collector = collector
        this.action = action
    }

    override suspend fun emit(value: Any?) {
        if (this.state == 0) {
            if (this.condition.element) {
                collector.emit(value)
            } else {
                // Non-null here because only the second constructor sets state 0, and it always
                // assigns action.
                val result = action!!.invoke(value)
                if (!result) {
                    this.condition.element = true
                    this.collector.emit(value)
                }
            }
        } else {
            withContextUndispatched(
                this.context,
                value,
                this.threadContext,
                this.task
            )
        }
    }
}
