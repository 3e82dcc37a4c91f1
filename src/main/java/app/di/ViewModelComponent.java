package app.di;

import com.google.common.collect.ImmutableMap;

import shared.TaggedPair;

/**
 * Holds the ViewModel key map and its builder for one component scope. Both the app-wide and the
 * component-level objects are kept so the builder can be handed both.
 */
public final class ViewModelComponent extends ComponentBindings {
  public final ViewModelComponent viewModelComponent = this;

  public final AppComponent appComponent;

  public final ComponentImpl componentImpl;

  public ViewModelComponent(AppComponent appComponent, ComponentImpl componentImpl) {
    this.appComponent = appComponent;
    this.componentImpl = componentImpl;
  }

  // Keys of the injectable ViewModels, paired with the builder that creates them.
  public final TaggedPair viewModelFactory() {
    // The expected size of 23 equals the number of keys put below. Keep it in step when adding or
    // removing a ViewModel.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(23);
    // Every key maps to the same TRUE, so only the set of keys carries information.
    Boolean value = Boolean.TRUE;
    // Keys are fully qualified class names written as strings, so the compiler does not catch a
    // stale name. A repeated key makes build() throw IllegalArgumentException.
    ImmutableMap map = builder.put("kr.co.branetor.kplayer.common.service.AlarmServiceViewModel", value)
        .put("kr.co.branetor.kplayer.ui.normal.home.HomeFragmentViewModel", value)
        .put("kr.co.branetor.kplayer.ui.kids.home.KidsModeHomeFragmentViewModel", value)
        .put("kr.co.branetor.kplayer.ui.kids.onair.KidsOnairPlayerControlsViewModel", value)
        .put("kr.co.branetor.kplayer.ui.kids.home.KidsSettingAppFragmentViewModel", value)
        .put("kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerCallbackScreenViewModel", value)
        .put("kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerControlsViewModel", value)
        .put("kr.co.branetor.kplayer.ui.intro.login.LoginActivityViewModel", value)
        .put("kr.co.branetor.kplayer.ui.intro.login.LoginWebViewActivityViewModel", value)
        .put("kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel", value)
        .put("kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel", value)
        .put("kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel", value)
        .put("kr.co.branetor.kplayer.ui.normal.onair.OnairScheduleViewModel", value)
        .put("kr.co.branetor.kplayer.ui.normal.search.SearchFragmentViewModel", value)
        .put("kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel", value)
        .put("kr.co.branetor.kplayer.ui.simple.home.RennoTroFragmentViewModel", value)
        .put("kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairViewModel", value)
        .put("kr.co.branetor.kplayer.ui.simple.vod.SimpleVODViewModel", value)
        .put("kr.co.branetor.kplayer.ui.intro.splash.SplashActivityViewModel", value)
        .put("kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel", value)
        .put("kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel", value)
        .put("kr.co.branetor.kplayer.ui.normal.vod.VodPlayerControlsViewModel", value)
        .put("kr.co.branetor.kplayer.common.player.WatchHistoryViewModel", value).build();
    kg.b_2 keys = new kg.b_2(map);
    // The builder is given appComponent and componentImpl, not this component.
    TaggedPair viewModelBuilder = new TaggedPair(appComponent, 29, this.componentImpl, false);
    // The key map and the builder are returned together as one pair.
    return new TaggedPair(keys, 28, viewModelBuilder, false);
  }
}
