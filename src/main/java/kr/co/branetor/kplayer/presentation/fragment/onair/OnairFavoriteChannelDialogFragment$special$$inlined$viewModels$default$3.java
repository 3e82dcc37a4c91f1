package kr.co.branetor.kplayer.presentation.fragment.onair;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Yields the view model store of the owner held by the lazy delegate. The string is the expression
 * named if that store turns out null.
 */
public final class OnairFavoriteChannelDialogFragment$special$$inlined$viewModels$default$3 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final /* synthetic */ Lazy $owner$delegate;

    public OnairFavoriteChannelDialogFragment$special$$inlined$viewModels$default$3(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @NotNull
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
