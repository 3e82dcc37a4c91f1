/*
 * Serves as the per-fragment injection component: the constructor wraps seven FragmentProvider
 * instances, indexed 0 to 6, in DoubleCheck, so each index builds its fragment from the stored
 * PlayerFragmentModule at most once per component. The inject methods pull from those providers
 * and from appComponent's provider fields, then hand the results to the generated members
 * injectors. View-model factories are not built here but fetched from the ViewModelComponent
 * passed in. This class reads only providers 0 and 1.
 */
package app.di;

import app.onair.OnairMarker;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import kr.co.branetor.kplayer.di.player.PlayerFragmentModule;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsModeHomeFragment;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsModeHomeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingAppDialogFragment;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingAppDialogFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingAppExitReservationDialogFragment;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingAppExitReservationDialogFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingFaqFragment;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingFaqFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingNoticeFragment;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingNoticeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.onair.KidsModeOnairPlayerFragment;
import kr.co.branetor.kplayer.presentation.fragment.onair.KidsModeOnairPlayerFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.onair.KidsModeOnairPlayerFragment_MembersInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.KidsModeVodPlayerFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.KidsModeVodPlayerFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.KidsModeVodPlayerFragment_MembersInjector;
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;
import kr.co.branetor.kplayer.s3.ChannelLogoManager;

/**
 * The fragment component, holding seven fragment providers, one per FragmentProvider id, over the
 * fragment's PlayerFragmentModule. componentImpl is accepted but not stored. It injects the kids
 * graph's fragments (MAIN's, which the kids screen hosts: the kids players get their player
 * fragments here) and gives them the screen's view-model factory.
 */
public final class ActivityComponent implements OnairMarker, GeneratedComponent, FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint, KidsModeHomeFragment_GeneratedInjector,
    KidsModeOnairPlayerFragment_GeneratedInjector, KidsModeVodPlayerFragment_GeneratedInjector,
    KidsSettingAppDialogFragment_GeneratedInjector, KidsSettingAppExitReservationDialogFragment_GeneratedInjector,
    KidsSettingNoticeFragment_GeneratedInjector, KidsSettingFaqFragment_GeneratedInjector {
  /**
   * Source of app-wide bindings; injectKidsModeOnairPlayerFragment reads its provider2 for the
   * channel logo manager.
   */
  public final AppComponent appComponent;

  public final ViewModelComponent viewModelComponent;

  /**
   * Read by every FragmentProvider at get() time, so it must be set before any provider is first
   * used.
   */
  public final PlayerFragmentModule playerFragmentModule;

  /**
   * Index 0; its one cached fragment goes to every KidsModeOnairPlayerFragment injected through
   * this component.
   */
  public final javax.inject.Provider kidsOnairPlayerFragmentProvider;

  public final javax.inject.Provider kidsVodPlayerFragmentProvider;

  /**
   * Indices 2 to 6 sit in this field and the four below it; no method of this class reads them.
   */
  public final javax.inject.Provider onairPlayerFragmentProvider;

  public final javax.inject.Provider onairCallbackScreenFragmentProvider;

  public final javax.inject.Provider vodPlayerFragmentProvider;

  public final javax.inject.Provider contentFragmentProvider;

  public final javax.inject.Provider onairFragmentProvider;

  public ActivityComponent(AppComponent appComponent, ComponentImpl componentImpl,
      ViewModelComponent viewModelComponent, PlayerFragmentModule playerFragmentModule) {
    this.appComponent = appComponent;
    this.viewModelComponent = viewModelComponent;
    // Assigned before the providers are created; FragmentProvider reads this field only when get()
    // is called, so that read sees the module.
    this.playerFragmentModule = playerFragmentModule;
    // DoubleCheck.provider caches the first result, so a second get() returns the same fragment
    // rather than a new one. FragmentProvider's constructor only stores the reference it gets
    // here, so handing over this mid-construction touches no unset field.
    kidsOnairPlayerFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 0));
    kidsVodPlayerFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 1));
    onairPlayerFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 2));
    onairCallbackScreenFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 3));
    vodPlayerFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 4));
    contentFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 5));
    onairFragmentProvider = DoubleCheck.provider(new FragmentProvider(this, 6));
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call goes to ViewModelComponent, which builds a fresh key map and ViewModelCBuilder
    // every time; nothing is cached here.
    return viewModelComponent.getHiltInternalFactoryFactory();
  }

  /**
   * The empty body means this component sets no member on the fragment; the method exists to
   * satisfy KidsModeHomeFragment_GeneratedInjector.
   */
  @Override
  public void injectKidsModeHomeFragment(KidsModeHomeFragment kidsModeHomeFragment) {
  }

  @Override
  public void injectKidsModeOnairPlayerFragment(KidsModeOnairPlayerFragment fragment) {
    // Player fragment first, then the logo manager. Injecting two fragments through one component
    // gives both the same KJWPlayerSupportFragment, since the provider is DoubleCheck-wrapped.
    KidsModeOnairPlayerFragment_MembersInjector.injectMPlayerFragment(fragment, (KJWPlayerSupportFragment) kidsOnairPlayerFragmentProvider.get());
    // The cast throws ClassCastException if provider2 yields anything other than a
    // ChannelLogoManager.
    KidsModeOnairPlayerFragment_MembersInjector.injectMChannelLogoManager(fragment, (ChannelLogoManager) appComponent.provider2.get());
  }

  @Override
  public void injectKidsModeVodPlayerFragment(KidsModeVodPlayerFragment kidsModeVodPlayerFragment) {
    // Only the player fragment is set, from index 1; unlike the onair case, no logo manager is
    // injected.
    KidsModeVodPlayerFragment_MembersInjector.injectMPlayerFragment(kidsModeVodPlayerFragment, (KJWPlayerSupportFragment) kidsVodPlayerFragmentProvider.get());
  }

  /**
   * Like the home fragment, this and the three settings fragments below receive nothing; the empty
   * methods only fulfil their injector interfaces.
   */
  @Override
  public void injectKidsSettingAppDialogFragment(KidsSettingAppDialogFragment kidsSettingAppDialogFragment) {
  }

  @Override
  public void injectKidsSettingAppExitReservationDialogFragment(
      KidsSettingAppExitReservationDialogFragment kidsSettingAppExitReservationDialogFragment) {
  }

  @Override
  public void injectKidsSettingNoticeFragment(KidsSettingNoticeFragment kidsSettingNoticeFragment) {
  }

  @Override
  public void injectKidsSettingFaqFragment(KidsSettingFaqFragment kidsSettingFaqFragment) {
  }
}
