/*
 * Cancellation that stops a flow early and records the collector it came from.
 */
package flow;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Object owner;

    @Override
    public final Throwable fillInStackTrace() {
        // No stack trace is captured: the trace is set to empty and the exception itself is
        // returned, which keeps creating it cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public FlowAbortException(FlowCollector flowCollector) {
        super("Flow was aborted, no more elements needed");
        this.owner = flowCollector;
    }
}
