package app.di;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kr.co.branetor.kplayer.di.player.PlayerFragmentModule;

/**
 * Holds the ViewModel key map and its builder for one component scope. Both the app-wide and the
 * component-level objects are kept so the builder can be handed both. Hilt fragments attached to
 * the screen (MAIN's kids graph) take their fragment component from it, as X's own fragments do
 * through app.inject.FragmentComponentManager.
 */
public final class ViewModelComponent extends ComponentBindings implements FragmentComponentManager.FragmentComponentBuilderEntryPoint {
  public final ViewModelComponent viewModelComponent = this;

  public final AppComponent appComponent;

  public final ComponentImpl componentImpl;

  public ViewModelComponent(AppComponent appComponent, ComponentImpl componentImpl) {
    this.appComponent = appComponent;
    this.componentImpl = componentImpl;
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
      }

      @Override
      public FragmentComponent build() {
        return new ActivityComponent(appComponent, componentImpl, viewModelComponent, new PlayerFragmentModule());
      }
    };
  }

  // Keys of the injectable ViewModels, paired with the builder that creates them.
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The expected size of 24 equals the number of keys put below (MAIN's simple VOD player uses
    // VodPlayerCallbackScreenViewModel, already a key). Keep it in step when adding or removing a
    // ViewModel.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(24);
    // Every key maps to the same TRUE, so only the set of keys carries information.
    Boolean value = Boolean.TRUE;
    // Keys are fully qualified class names written as strings, so the compiler does not catch a
    // stale name. A repeated key makes build() throw IllegalArgumentException. Where X's view model
    // copies MAIN's, the key is MAIN's class, which SwitchingProvider builds.
    ImmutableMap map = builder.put("kr.co.branetor.kplayer.common.service.AlarmServiceViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.HomeFragmentViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.HomeFragmentKidsModeViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.KidsSettingAppFragmentViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.KidsVodPlayerCallbackScreenViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.KidsVodPlayerControlsViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.LoginActivityViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.LoginWebViewActivityViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.MainActivityViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.OnairChatViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.OnairScheduleViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.SearchFragmentViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.SettingFragmentViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.SettingAppExitReservationFragmentViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.HomeFragmentSimpleModeViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.SplashActivityViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel", value)
        .put("kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel", value).build();
    // The builder is given appComponent and componentImpl, not this component.
    ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder(appComponent, this.componentImpl);
    // The key set and the builder are returned together as one factory.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(map.keySet(), viewModelBuilder);
  }
}
