package app.di;

import inject.ActivityInjector;
import inject.Injector;

public final class ComponentImpl implements Injector,
    ActivityInjector, jg.a_2 {
  public final ComponentImpl componentImpl = this;

  public final AppComponent appComponent;

  public final kg.c_2 retainedLifecycleProvider;

  public ComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
    // The EngineProvider is passed through kg.a_2.a once, at construction. All readers of the
    // field get that same result.
    retainedLifecycleProvider = kg.a_2.a(new EngineProvider());
  }
}
