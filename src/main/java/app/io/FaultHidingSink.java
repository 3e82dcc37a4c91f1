/*
 * Wraps another Okio sink and passes writes, flushes and closes through to it, but catches any
 * IOException from these calls instead of letting it propagate. On a failure it sets hasErrors and
 * hands the exception to onError. After that, writes discard their bytes and, in mode 0, flushes
 * do nothing, while close is still passed through. The two constructors differ only in the mode
 * value, which selects a branch in each override.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class FaultHidingSink extends ForwardingSink {
    /**
     * Set on the first caught IOException and never cleared in this class, so one failure turns
     * every later write into a discard.
     */
    public boolean hasErrors;
    /**
     * 0 when built with a kotlin.jvm.functions.Function1 callback, 1 with a Kotlin lambda object; each override branches on
     * it.
     */
    public final int mode;
    /**
     * Receives each caught IOException, and neither constructor null-checks it.
     */
    public final kotlin.jvm.functions.Function1 onError;

    public FaultHidingSink(Sink delegate, kotlin.jvm.functions.Function1 onError) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.mode = 0;
        this.onError = onError;
    }

    /**
     * Unlike the other constructor, this one does not null-check delegate. The cast also fails
     * with ClassCastException unless the lambda object implements Function1.
     */
    public FaultHidingSink(Sink delegate, Lambda onError) {
        super(delegate);
        this.mode = 1;
        this.onError = (kotlin.jvm.functions.Function1) onError;
    }

    @Override // okio.ForwardingSink, okio.Sink
    public final void write(Buffer source, long byteCount) throws IOException {
        switch (this.mode) {
            case 0:
                if (this.hasErrors) {
                    // Skipping consumes byteCount bytes from the caller's buffer, so the caller
                    // sees them as written although nothing reaches the delegate.
                    source.skip(byteCount);
                    return;
                }
                try {
                    // keeps the IOException catch legal; the overridden methods declare no checked exceptions
                    if (false) {
                        throw (IOException) null;
                    }
                    super.write(source, byteCount);
                    return;
                } catch (IOException e) {
                    // The flag is set before the callback runs, so any write made from inside the
                    // callback is already discarded.
                    this.hasErrors = true;
                    this.onError.invoke(e);
                    return;
                }
            default:
                if (this.hasErrors) {
                    source.skip(byteCount);
                    return;
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // ForwardingSink.write forwards to this same delegate, so this has the same
                    // effect as the super call in mode 0.
                    delegate().write(source, byteCount);
                    return;
                } catch (IOException e) {
                    this.hasErrors = true;
                    this.onError.invoke(e);
                    return;
                }
        }
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        switch (this.mode) {
            case 0:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Close runs even after an earlier failure, so the delegate is still released,
                    // and a close failure also reaches the callback.
                    super.close();
                } catch (IOException e) {
                    this.hasErrors = true;
                    this.onError.invoke(e);
                }
                return;
            default:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    super.close();
                } catch (IOException e) {
                    this.hasErrors = true;
                    this.onError.invoke(e);
                }
                return;
        }
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Flushable
    public final void flush() {
        switch (this.mode) {
            case 0:
                if (this.hasErrors) {
                    return;
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    super.flush();
                } catch (IOException e) {
                    this.hasErrors = true;
                    this.onError.invoke(e);
                }
                return;
            default:
                // Mode 1 has no hasErrors check, so it keeps flushing the delegate after a
                // failure.
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    super.flush();
                } catch (IOException e) {
                    this.hasErrors = true;
                    this.onError.invoke(e);
                }
                return;
        }
    }
}
