/*
 * Supplies the CreationExtras used to build the dialog's view model. It tries an explicit extras
 * producer first. Failing that, it uses the store owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory, and otherwise CreationExtras.Empty.
 */
package kr.co.branetor.kplayer.presentation.fragment.onair;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnairFavoriteChannelDialogFragmentCreationExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * May be null; the dialog fragment always passes null here.
     */
    final Function0 extrasProducer;
    final Lazy owner;

    public OnairFavoriteChannelDialogFragmentCreationExtrasProducer(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.owner = lazy;
    }

    @NotNull
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        // A producer that returns null also falls through to the owner's defaults.
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        // Reading the lazy here resolves the store owner if it has not been resolved yet.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        if (owner != null) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        // For example, an owner lacking HasDefaultViewModelProviderFactory leaves factoryOwner
        // null, and the result is CreationExtras.Empty.
        if (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
