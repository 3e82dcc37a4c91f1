/*
 * Fills three fields of SimpleOnairPlayerFragment from Dagger providers. The constructor or create
 * stores one provider each for the player fragment, the callback screen fragment and the channel
 * logo manager. injectMembers calls each provider once, in that order, and hands the results to
 * the static inject methods, which write straight to the fragment's fields. Because those methods
 * are static and public, a single field can also be set without the providers.
 */
package kr.co.branetor.kplayer.presentation.fragment.simplemode.onair;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.branetor.kplayer.s3.ChannelLogoManager;
import kr.co.branetor.kplayer.di.player.qualifier.EasyOnairPlayer;
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;


public final class SimpleOnairPlayerFragment_MembersInjector implements MembersInjector<SimpleOnairPlayerFragment> {
  private final Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider;

  private final Provider<SimpleOnairCallbackScreenFragment> mCallbackScreenFragmentProvider;

  private final Provider<ChannelLogoManager> mChannelLogoManagerProvider;

  public SimpleOnairPlayerFragment_MembersInjector(
      Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider,
      Provider<SimpleOnairCallbackScreenFragment> mCallbackScreenFragmentProvider,
      Provider<ChannelLogoManager> mChannelLogoManagerProvider) {
    this.mPlayerFragmentProvider = mPlayerFragmentProvider;
    this.mCallbackScreenFragmentProvider = mCallbackScreenFragmentProvider;
    this.mChannelLogoManagerProvider = mChannelLogoManagerProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<SimpleOnairPlayerFragment> create(
      Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider,
      Provider<SimpleOnairCallbackScreenFragment> mCallbackScreenFragmentProvider,
      Provider<ChannelLogoManager> mChannelLogoManagerProvider) {
    return new SimpleOnairPlayerFragment_MembersInjector(mPlayerFragmentProvider, mCallbackScreenFragmentProvider, mChannelLogoManagerProvider);
  }

  @Override
  public void injectMembers(SimpleOnairPlayerFragment instance) {
    // Each provider's get is called once per injectMembers call, so whether a fragment gets a new
    // or a shared object depends on the provider's binding.
    injectMPlayerFragment(instance, mPlayerFragmentProvider.get());
    injectMCallbackScreenFragment(instance, mCallbackScreenFragmentProvider.get());
    injectMChannelLogoManager(instance, mChannelLogoManagerProvider.get());
  }

  /**
   * The EasyOnairPlayer qualifier selects which KJWPlayerSupportFragment binding supplies this
   * field.
   */
  @EasyOnairPlayer
  public static void injectMPlayerFragment(SimpleOnairPlayerFragment instance,
      KJWPlayerSupportFragment mPlayerFragment) {
    instance.mPlayerFragment = mPlayerFragment;
  }

  public static void injectMCallbackScreenFragment(SimpleOnairPlayerFragment instance,
      SimpleOnairCallbackScreenFragment mCallbackScreenFragment) {
    instance.mCallbackScreenFragment = mCallbackScreenFragment;
  }

  public static void injectMChannelLogoManager(SimpleOnairPlayerFragment instance,
      ChannelLogoManager mChannelLogoManager) {
    instance.mChannelLogoManager = mChannelLogoManager;
  }
}
