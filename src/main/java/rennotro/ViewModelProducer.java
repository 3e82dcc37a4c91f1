/*
 * Supplies a view-model-related value from an owner that is resolved only when invoke runs, so
 * constructing the producer never touches the owner. Kinds 0, 2 and 4 return the owner's
 * ViewModelStore. Kinds 1 and 3, and any other value, return its default CreationExtras.
 */
package rennotro;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Supplies the view model store (even kinds) or the creation extras (odd kinds) of a lazily resolved owner. */
public final class ViewModelProducer extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    /**
     * The owner is stored as a Lazy and resolved (Lazy.getValue) on each invoke, not once
     * here.
     */
    public ViewModelProducer(Lazy owner, int kind) {
        // Arity 0 matches the no-argument Function0 contract.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The field is typed Object, but it only ever holds the Lazy given to the constructor.
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ((Lazy) owner).getValue());
                // An owner that is not a HasDefaultViewModelProviderFactory yields
                // CreationExtras.Empty instead of its own extras.
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner storeOwner2 = ((ViewModelStoreOwner) ((Lazy) owner).getValue());
                HasDefaultViewModelProviderFactory factoryOwner2 = storeOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner2 : null;
                return factoryOwner2 != null ? factoryOwner2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
            // Every kind other than 0 to 4, negative or larger values included, returns creation
            // extras.
            default:
                ViewModelStoreOwner storeOwner3 = ((ViewModelStoreOwner) ((Lazy) owner).getValue());
                HasDefaultViewModelProviderFactory factoryOwner3 = storeOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner3 : null;
                return factoryOwner3 != null ? factoryOwner3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
