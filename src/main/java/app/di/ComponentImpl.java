package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

public final class ComponentImpl implements GeneratedComponent {
  public final ComponentImpl componentImpl = this;

  public final AppComponent appComponent;

  public final javax.inject.Provider retainedLifecycleProvider;

  public ComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
    // The EngineProvider is passed through DoubleCheck.provider once, at construction. All readers
    // of the field get that same result.
    retainedLifecycleProvider = DoubleCheck.provider(new EngineProvider());
  }
}
