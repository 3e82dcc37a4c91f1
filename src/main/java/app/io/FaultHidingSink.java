package app.io;

import kotlin.jvm.internal.Intrinsics;

import ci.OnairGridLambda;

import java.io.IOException;

import yk.d0_2;
import yk.e_2;
import yk.l_2;

/**
 * Sink wrapper that turns IOExceptions from the delegate into a call to onError and sets
 * hasErrors, so callers of D, flush and close never see the exception.
 */
public final class FaultHidingSink extends l_2 {
    public boolean hasErrors;
    /**
     * 0 when built with a kotlin.jvm.functions.Function1 callback, 1 with an OnairGridLambda; each override branches on
     * it.
     */
    public final int mode;
    public final kotlin.jvm.functions.Function1 onError;

    public FaultHidingSink(d0_2 delegate, kotlin.jvm.functions.Function1 onError) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.mode = 0;
        this.onError = onError;
    }

    public FaultHidingSink(d0_2 delegate, OnairGridLambda onError) {
        super(delegate);
        this.mode = 1;
        this.onError = onError;
    }

    @Override // yk.l_2, yk.d0_2
    public final void D(e_2 source, long byteCount) {
        switch (this.mode) {
            case 0:
                // After a failure, writes still consume byteCount from source, so the caller's
                // buffer drains as if the write had succeeded; nothing reaches the delegate.
                if (this.hasErrors) {
                    source.skip(byteCount);
                    return;
                }
                try {
                    // keeps the IOException catch legal; the overridden methods declare no checked exceptions
                    if (false) {
                        throw (IOException) null;
                    }
                    super.D(source, byteCount);
                    return;
                } catch (IOException e) {
                    // The flag is set before the callback runs, so a write made from inside the
                    // callback already takes the skip path.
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
                    b.D(source, byteCount);
                    return;
                } catch (IOException e) {
                    this.hasErrors = true;
                    ((OnairGridLambda) this.onError).invoke(e);
                    return;
                }
        }
    }

    @Override // yk.l_2, yk.d0_2, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        switch (this.mode) {
            case 0:
                // Close is forwarded even after an earlier failure; a failure here is reported
                // like a write failure.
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
            default:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    super.close();
                } catch (IOException e) {
                    this.hasErrors = true;
                    ((OnairGridLambda) this.onError).invoke(e);
                }
                return;
        }
    }

    @Override // yk.l_2, yk.d0_2, java.io.Flushable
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
                // Unlike mode 0, this branch still flushes after an earlier failure.
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    super.flush();
                } catch (IOException e) {
                    this.hasErrors = true;
                    ((OnairGridLambda) this.onError).invoke(e);
                }
                return;
        }
    }
}
