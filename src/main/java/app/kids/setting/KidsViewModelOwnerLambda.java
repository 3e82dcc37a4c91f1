/*
 * Supplies the pieces a lazily created ViewModel needs from an owner. Each instance wraps a Lazy
 * that yields a ViewModelStoreOwner and, depending on kind, returns either that owner's
 * ViewModelStore or its default CreationExtras. The class implements Function0 with no arguments,
 * which is the shape of the store and extras producers taken by the viewModels delegate. The kinds
 * form fifteen store/extras pairs, from 0 and 1 up to 28 and 29, and the code is the same in every
 * pair.
 */
package app.kids.setting;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Even cases supply the owner's view-model store, odd cases its default creation extras.
public final class KidsViewModelOwnerLambda extends Lambda implements Function0 {

    /**
     * Fixed at construction. Values above 29 or below 0 fall to the default branch and return
     * extras, whether the value is even or odd.
     */
    public final int kind;
    /**
     * Declared as Object, but the constructor accepts only an Lazy, so the casts to Lazy below
     * cannot fail.
     */
    public final Object ownerLazy;

    /**
     * super(0) sets the Lambda's arity to zero, matching Function0.
     */
    public KidsViewModelOwnerLambda(Lazy lazy, int kind) {
        super(0);
        this.kind = kind;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        // The owner is read from the Lazy on every call, and this class keeps no copy of it
        // between calls.
        ViewModelStoreOwner owner;
        switch (this.kind) {
            case 0:
                // Returning the owner's store places the ViewModel in that store, so every lookup
                // against the same owner gets the same instance until that store is cleared.
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            case 1:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                // An owner that doesn't implement HasDefaultViewModelProviderFactory gets CreationExtras.Empty
                // instead of an exception. An owner that does implement it supplies its own
                // default extras.
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Kinds 2 and 3 repeat the store/extras pair of kinds 0 and 1, with no difference in
            // behaviour.
            case 2:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            case 3:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            case 5:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Every even kind up to 28 behaves the same, so swapping two store kinds changes
            // nothing; below 30 only the even/odd split matters.
            case 6:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            // Worked case: kind 7 is odd and below 29, so it reads the owner's extras exactly as
            // kind 1 does.
            case 7:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 8:
                // If the owner is a Fragment, its getViewModelStore throws IllegalStateException
                // while the fragment is detached, so the store producer must be invoked while the
                // owner is attached.
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            case 9:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // CreationExtras.Empty holds no entries, so a factory that reads any key from it gets
            // null back.
            case 10:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            case 11:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 12:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            case 13:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // The return type is Object because Function0 is used raw; callers must cast the
            // result to ViewModelStore or CreationExtras according to kind.
            case 14:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            case 15:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 16:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            case 17:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // The extras describe the owner whose store holds the ViewModel only when the store
            // and extras instances of a pair wrap the same Lazy.
            case 18:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            case 19:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 20:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            case 21:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Instances share no state; each holds only its kind and its Lazy, so several can be
            // created for one owner without affecting each other.
            case 22:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            case 23:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 24:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            case 25:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 26:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            case 27:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 28:
                return FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy).getViewModelStore();
            // Worked case: kind 30 matches no case, so this branch runs and returns extras even
            // though 30 is even.
            default:
                owner = FragmentViewModelLazyKt._access$viewModels$lambda_1((Lazy) this.ownerLazy);
                return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
