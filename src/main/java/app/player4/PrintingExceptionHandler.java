/*
 * Coroutine exception handler installed as a context element under the given key; both kinds print
 * the exception's stack trace and nothing else, and neither rethrows.
 */
package app.player4;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PrintingExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final int kind;

    /**
     * key should be CoroutineExceptionHandler.Key for coroutines to find this handler in their
     * context.
     */
    public PrintingExceptionHandler(CoroutineContext.Key<?> key, int kind) {
        super(key);
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (this.kind) {
            case 0:
                exception.printStackTrace();
                break;
            default:
                exception.printStackTrace();
                break;
        }
    }
}
