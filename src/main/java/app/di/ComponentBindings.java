package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component's entry points: the view-model factory the activity's default factory
 * asks for. Declares no members, so the abstract method falls to the concrete subclass.
 */
public abstract class ComponentBindings implements DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
}
