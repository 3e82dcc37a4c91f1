/*
 * Turns the wrapped producer's result into a ViewModelStoreOwner.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnairFavoriteChannelDialogFragmentStoreOwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 ownerProducer;

    public OnairFavoriteChannelDialogFragmentStoreOwnerProducer(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @NotNull
    public final ViewModelStoreOwner invoke() {
        // The cast throws ClassCastException if the producer returns something else. In the
        // dialog, the producer returns the fragment itself.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
