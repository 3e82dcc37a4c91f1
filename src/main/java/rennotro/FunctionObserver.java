/*
 * Adapts a one-argument function to a lifecycle Observer, so each onChanged call passes the
 * changed value to that function. Equality and hash code are based on the wrapped function, so two
 * adapters around the same function compare equal and an observer added through one adapter can be
 * matched through another. The kind field picks a branch in each method, but in every method all
 * branches do the same thing.
 */
package rennotro;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/* Observer that forwards every change to a function and compares equal by that function. */
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;
    public final int kind;

    public FunctionObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            default:
                return this.function;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean functionDelegate;
        switch (this.kind) {
            case 0:
                // Any object that is both an Observer and a FunctionAdapter qualifies, not only
                // this class; its delegate is compared using this function's equals.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    functionDelegate = false;
                }
                break;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    functionDelegate = false;
                }
                break;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                } else {
                    functionDelegate = false;
                }
                break;
        }
        return functionDelegate;
    }

    @Override
    public final int hashCode() {
        // Matches equals: adapters whose functions are equal get equal hash codes whatever their
        // kind.
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // The function's return value is discarded.
                this.function.invoke(value);
                break;
            case 1:
                this.function.invoke(value);
                break;
            default:
                this.function.invoke(value);
                break;
        }
    }
}
