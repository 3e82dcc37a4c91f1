package app.inject;

import androidx.lifecycle.j1_2;
import app.contract.CloseableRegistry;
import app.di.ComponentImpl;
import cache.ViewModelCache;
import support.CompanionParser;

/**
 * Holds one component and dependency cache per owner, as returned through ComponentHolder.
 */
public final class ComponentViewModel extends j1_2
{
    public final ComponentImpl component;
    public final ViewModelCache dependencies;

    @Override
    public final void onCleared()
    {
        // Superclass cleanup runs first, then everything in the component's closeable registry is
        // closed.
        super.onCleared();

        ((CloseableRegistry) ((ComponentImpl) (LifecycleEntryPoint) CompanionParser.getEntryPoint(this.component, LifecycleEntryPoint.class)).lifecycleProvider.get()).closeAll();
    }

    public ComponentViewModel(final ComponentImpl component, final ViewModelCache dependencies)
    {
        super();

        this.component = component;
        this.dependencies = dependencies;
    }
}
