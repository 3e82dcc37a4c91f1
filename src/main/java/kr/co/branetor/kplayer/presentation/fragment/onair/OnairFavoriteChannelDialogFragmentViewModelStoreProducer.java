/*
 * Supplies the ViewModelStore of the lazily resolved owner, so the dialog's view model is kept in
 * that owner's store.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnairFavoriteChannelDialogFragmentViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy owner;

    public OnairFavoriteChannelDialogFragmentViewModelStoreProducer(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @NotNull
    public final ViewModelStore invoke() {
        // The first call resolves the lazy owner; later calls reuse it.
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
