/*
 * Adapts a Kotlin one-argument function into an androidx lifecycle Observer, so a lambda can be
 * registered where an Observer is expected. Each change value passed to onChanged goes straight to
 * the wrapped function. Equality and hashing are based only on that function, through the
 * FunctionAdapter contract. Two wrappers around the same function therefore compare equal even
 * when built separately. The integer tag picks a switch branch in every method, but every branch
 * does the same thing. No state changes after construction, so an instance can be shared freely
 * between registrations.
 */
package app.player3;

import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Implements both interfaces so that other FunctionAdapter-aware code can reach the underlying
 * function through getFunctionDelegate rather than through this wrapper's identity.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * Only selects a switch branch in each method; any int, including negatives and values above
     * 28, is accepted and reaches the default branch. It takes no part in equals or hashCode, so
     * two wrappers with different tags but the same delegate are equal.
     */
    public final int classId;
    /**
     * Must be non-null: getFunctionDelegate returns it, and equals, hashCode and onChanged
     * dereference it without a check, so a null here surfaces later as a NullPointerException
     * rather than at construction.
     */
    public final Function1 delegate;

    /**
     * Stores both arguments as given, with no validation or copying; the wrapper keeps a reference
     * to the same function object the caller passed in.
     */
    public FunctionObserver(int classId, Function1 function1) {
        this.classId = classId;
        this.delegate = function1;
    }

    /**
     * Exposes the wrapped function so that equals, both here and in other FunctionAdapter
     * implementations, can compare underlying functions instead of wrapper objects.
     */
    @Override
    public final Function getFunctionDelegate() {
        // Every case from 0 to 28 and the default return the same field, so the result never
        // depends on the tag; a tag of 5 and a tag of 999 both yield the delegate.
        switch (this.classId) {
            case 0:
                return this.delegate;
            case 1:
                return this.delegate;
            case 2:
                return this.delegate;
            case 3:
                return this.delegate;
            case 4:
                return this.delegate;
            case 5:
                return this.delegate;
            case 6:
                return this.delegate;
            case 7:
                return this.delegate;
            case 8:
                return this.delegate;
            case 9:
                return this.delegate;
            case 10:
                return this.delegate;
            case 11:
                return this.delegate;
            case 12:
                return this.delegate;
            case 13:
                return this.delegate;
            case 14:
                return this.delegate;
            case 15:
                return this.delegate;
            case 16:
                return this.delegate;
            case 17:
                return this.delegate;
            case 18:
                return this.delegate;
            case 19:
                return this.delegate;
            case 20:
                return this.delegate;
            case 21:
                return this.delegate;
            case 22:
                return this.delegate;
            case 23:
                return this.delegate;
            case 24:
                return this.delegate;
            case 25:
                return this.delegate;
            case 26:
                return this.delegate;
            case 27:
                return this.delegate;
            case 28:
                return this.delegate;
            // Reached for any tag outside 0 to 28, for example -1 or 29, and still returns the
            // delegate unchanged.
            default:
                return this.delegate;
        }
    }

    /**
     * Two wrappers around the same function count as equal, which lets LiveData-style observer
     * bookkeeping match an observer even when a fresh wrapper is built around the same lambda. The
     * comparison is one-way: it asks this delegate whether it equals the other side's function, so
     * the result follows the delegate's own equals.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean isEqual;
        // The tag decides the branch, but every branch runs the identical test, so the outcome
        // depends only on obj and the delegate.
        switch (this.classId) {
            case 0:
                // Null fails both instanceof checks, so equals(null) returns false without
                // touching the delegate. An object that is an Observer but not a FunctionAdapter,
                // or the reverse, is also unequal even if it wraps the same function.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    // The cast is safe only because of the instanceof test above it. For example,
                    // new FunctionObserver(3, f).equals(new FunctionObserver(17, f)) goes through
                    // here and returns f.equals(f), which is true for any ordinary function
                    // object.
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                // Each case assigns isEqual on both paths before returning, so the local is always
                // initialised at this point.
                return isEqual;
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 4:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 5:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 6:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 7:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 8:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 9:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 10:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 11:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 12:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 13:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 14:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 15:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 16:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 17:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 18:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 19:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 20:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 21:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 22:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 23:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 24:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 25:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 26:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 27:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            case 28:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
            // Tags outside 0 to 28 run the same type check and delegate comparison as the numbered
            // cases.
            default:
                // The same null and type screening as in the numbered cases applies here, so an
                // unexpected tag does not weaken the equality test.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    isEqual = false;
                }
                else {
                    isEqual = this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return isEqual;
        }
    }

    /**
     * Returns the delegate's hash, so any two wrappers that equals treats as equal, because they
     * share a delegate, also hash alike. This keeps the wrapper usable as a key in hash-based sets
     * and maps.
     */
    @Override
    public final int hashCode() {
        // As in equals, the tag plays no part in the hash: each branch returns the same value.
        switch (this.classId) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            case 4:
                return this.delegate.hashCode();
            case 5:
                return this.delegate.hashCode();
            case 6:
                return this.delegate.hashCode();
            case 7:
                return this.delegate.hashCode();
            case 8:
                return this.delegate.hashCode();
            case 9:
                return this.delegate.hashCode();
            case 10:
                return this.delegate.hashCode();
            case 11:
                return this.delegate.hashCode();
            case 12:
                return this.delegate.hashCode();
            case 13:
                return this.delegate.hashCode();
            case 14:
                return this.delegate.hashCode();
            case 15:
                return this.delegate.hashCode();
            case 16:
                return this.delegate.hashCode();
            case 17:
                return this.delegate.hashCode();
            case 18:
                return this.delegate.hashCode();
            case 19:
                return this.delegate.hashCode();
            case 20:
                return this.delegate.hashCode();
            case 21:
                return this.delegate.hashCode();
            case 22:
                return this.delegate.hashCode();
            case 23:
                return this.delegate.hashCode();
            case 24:
                return this.delegate.hashCode();
            case 25:
                return this.delegate.hashCode();
            case 26:
                return this.delegate.hashCode();
            case 27:
                return this.delegate.hashCode();
            case 28:
                return this.delegate.hashCode();
            // Out-of-range tags hash the same way as the numbered ones, so hashing stays
            // consistent with equals whatever tag was supplied.
            default:
                return this.delegate.hashCode();
        }
    }

    /**
     * Called with each new value the observed source emits. The value, null included, is forwarded
     * unchanged to the function, and the function's return value is discarded.
     */
    @Override
    public final void onChanged(Object obj) {
        // The tag does not change what is called; every branch invokes the same delegate once with
        // the same argument.
        switch (this.classId) {
            case 0:
                // Any exception thrown by the function propagates out of onChanged to whatever
                // dispatched the change, because nothing here catches it.
                this.delegate.invoke(obj);
                break;
            case 1:
                this.delegate.invoke(obj);
                break;
            case 2:
                this.delegate.invoke(obj);
                break;
            case 3:
                this.delegate.invoke(obj);
                break;
            case 4:
                this.delegate.invoke(obj);
                break;
            case 5:
                this.delegate.invoke(obj);
                break;
            case 6:
                this.delegate.invoke(obj);
                break;
            case 7:
                this.delegate.invoke(obj);
                break;
            case 8:
                this.delegate.invoke(obj);
                break;
            case 9:
                this.delegate.invoke(obj);
                break;
            case 10:
                this.delegate.invoke(obj);
                break;
            case 11:
                this.delegate.invoke(obj);
                break;
            case 12:
                this.delegate.invoke(obj);
                break;
            case 13:
                this.delegate.invoke(obj);
                break;
            case 14:
                this.delegate.invoke(obj);
                break;
            case 15:
                this.delegate.invoke(obj);
                break;
            case 16:
                this.delegate.invoke(obj);
                break;
            case 17:
                this.delegate.invoke(obj);
                break;
            case 18:
                this.delegate.invoke(obj);
                break;
            case 19:
                this.delegate.invoke(obj);
                break;
            case 20:
                this.delegate.invoke(obj);
                break;
            case 21:
                this.delegate.invoke(obj);
                break;
            case 22:
                this.delegate.invoke(obj);
                break;
            case 23:
                this.delegate.invoke(obj);
                break;
            case 24:
                this.delegate.invoke(obj);
                break;
            case 25:
                this.delegate.invoke(obj);
                break;
            case 26:
                this.delegate.invoke(obj);
                break;
            case 27:
                this.delegate.invoke(obj);
                break;
            case 28:
                this.delegate.invoke(obj);
                break;
            // A tag outside 0 to 28 still forwards the value, so a mistyped tag cannot silently
            // drop updates.
            default:
                this.delegate.invoke(obj);
                break;
        }
    }
}
