/*
 * Survives configuration changes as a ViewModel, keeping the component and its
 * SavedStateHandleHolder for as long as the owning ViewModelStore lives.
 */
package app.inject;

import androidx.lifecycle.ViewModel;
import app.contract.CloseableRegistry;
import app.di.ComponentImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Holds one component and dependency cache per owner, as returned through ViewModelProvider.
 */
public final class ComponentViewModel extends ViewModel
{
    public final ComponentImpl component;
    public final SavedStateHandleHolder dependencies;

    /**
     * Runs when the owner's ViewModelStore is cleared, and then closes everything registered with
     * the component's retained registry.
     */
    @Override
    public final void onCleared()
    {
        super.onCleared();

        ((CloseableRegistry) this.component.retainedLifecycleProvider.get()).closeAll();
    }

    public ComponentViewModel(final ComponentImpl component, final SavedStateHandleHolder dependencies)
    {
        super();

        this.component = component;
        this.dependencies = dependencies;
    }
}
