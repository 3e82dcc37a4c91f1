/*
 * Injects the two fields of SimpleOnairPlayerFragment, a player fragment and a callback screen
 * fragment, by assigning them directly from providers. injectMembers() resolves each provider on
 * every call and delegates to the static setters. Callers can also use those setters with
 * instances they already hold.
 */
package kr.co.branetor.kplayer.simple.onair;

import injectors.MembersInjector;

import kr.co.branetor.kplayer.common.di.player.qualifier.EasyOnairPlayer;
import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;

import providers.Provider;

public final class SimpleOnairPlayerFragment_MembersInjector implements MembersInjector<SimpleOnairPlayerFragment> {
  private final Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider;

  private final Provider<SimpleOnairCallbackScreenFragment> mCallbackScreenFragmentProvider;

  public SimpleOnairPlayerFragment_MembersInjector(
      Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider,
      Provider<SimpleOnairCallbackScreenFragment> mCallbackScreenFragmentProvider) {
    this.mPlayerFragmentProvider = mPlayerFragmentProvider;
    this.mCallbackScreenFragmentProvider = mCallbackScreenFragmentProvider;
  }

  public static MembersInjector<SimpleOnairPlayerFragment> create(
      Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider,
      Provider<SimpleOnairCallbackScreenFragment> mCallbackScreenFragmentProvider) {
    return new SimpleOnairPlayerFragment_MembersInjector(mPlayerFragmentProvider, mCallbackScreenFragmentProvider);
  }

  @Override
  public void injectMembers(SimpleOnairPlayerFragment instance) {
    // The player fragment is set before the callback screen; each call asks the providers again,
    // so injecting twice replaces both fields.
    injectMPlayerFragment(instance, mPlayerFragmentProvider.get());
    injectMCallbackScreenFragment(instance, mCallbackScreenFragmentProvider.get());
  }

  public static void injectMCallbackScreenFragment(SimpleOnairPlayerFragment instance,
      SimpleOnairCallbackScreenFragment mCallbackScreenFragment) {
    // Plain field write, so the field must stay visible to this package.
    instance.mCallbackScreenFragment = mCallbackScreenFragment;
  }

  /**
   * The EasyOnairPlayer qualifier marks which KJWPlayerSupportFragment binding is meant for this
   * field.
   */
  @EasyOnairPlayer
  public static void injectMPlayerFragment(SimpleOnairPlayerFragment instance,
      KJWPlayerSupportFragment mPlayerFragment) {
    instance.mPlayerFragment = mPlayerFragment;
  }
}
