package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds X's view-model component over one singleton and one retained component. The saved-state
 * handle and lifecycle the factory hands in are not read by any of X's view models.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
  public final AppComponent appComponent;

  public final ComponentImpl componentImpl;

  public ViewModelCBuilder(AppComponent appComponent, ComponentImpl componentImpl) {
    this.appComponent = appComponent;
    this.componentImpl = componentImpl;
  }

  @Override
  public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
    return this;
  }

  @Override
  public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    return this;
  }

  @Override
  public ViewModelCImpl build() {
    return new ViewModelCImpl(appComponent, componentImpl);
  }
}
