/*
 * Wraps a downstream collector in one of two modes picked by the constructor. Mode 0 writes any
 * exception thrown downstream into a shared ObjectRef before rethrowing it, so the caller can
 * inspect the failure after collection. Mode 1 forwards values while a suspend predicate returns
 * true, and at the first false it stops the flow by throwing AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * state 0: forwards values to [delegate], stores any exception it throws in [errorHolder] and rethrows it.
 * state 1: forwards values while [predicate] holds, otherwise aborts the flow.
 */
class GuardedEmitter : FlowCollector<Any?> {
    private val state: Int
    private lateinit var delegate: FlowCollector<Any?>
    private var errorHolder: Ref.ObjectRef<Throwable>? = null
    private var predicate: (suspend (Any?) -> Boolean)? = null

    constructor(predicate: suspend (Any?) -> Boolean, delegate: FlowCollector<Any?>) {
        this.state = 1
        this.predicate = predicate
        this.delegate = delegate
    }

    constructor(delegate: FlowCollector<Any?>, errorHolder: Ref.ObjectRef<Throwable>) {
        this.state = 0
        this.delegate = delegate
        this.errorHolder = errorHolder
    }

    override suspend fun emit(value: Any?) {
        if (this.state == 0) {
            try {
                this.delegate.emit(value)
            } catch (exception: Throwable) {
                // Stored before the rethrow, so the holder records the failure even though the
                // exception keeps propagating.
                this.errorHolder!!.element = exception
                throw exception
            }
        } else {
            val result = predicate!!.invoke(value)
            if (result) {
                delegate.emit(value)
                return
            }
            // Passing this as the owner ties the abort to this emitter instance.
            throw AbortFlowException(this)
        }
    }
}
