/*
 * Wraps a Function1 so it can be registered as a LiveData Observer. Each onChanged value is passed
 * straight to that function.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class OnairFavoriteChannelDialogFragmentSamObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    public OnairFavoriteChannelDialogFragmentSamObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    /**
     * Two observers are equal when both are FunctionAdapter observers wrapping equal functions.
     * hashCode follows the same function, keeping the two methods consistent.
     */
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    /**
     * The value is passed through unchecked, including null; the dialog's function treats null as
     * an empty result.
     */
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
