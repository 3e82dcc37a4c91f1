/*
 * Fills KidsModeOnairPlayerFragment.mPlayerFragment from a provider of KJWPlayerSupportFragment.
 * Each injectMembers call takes one value from the provider and passes it to the static
 * injectMPlayerFragment, which assigns the field directly.
 */
package kr.co.branetor.kplayer.kids.onair;

import dagger.MembersInjector;

import kr.co.branetor.kplayer.common.di.player.qualifier.KidsModeOnairPlayer;
import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;

import javax.inject.Provider;

public final class KidsModeOnairPlayerFragment_MembersInjector implements MembersInjector<KidsModeOnairPlayerFragment> {
  private final Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider;

  public KidsModeOnairPlayerFragment_MembersInjector(
      Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider) {
    this.mPlayerFragmentProvider = mPlayerFragmentProvider;
  }

  public static MembersInjector<KidsModeOnairPlayerFragment> create(
      Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider) {
    return new KidsModeOnairPlayerFragment_MembersInjector(mPlayerFragmentProvider);
  }

  @Override
  public void injectMembers(KidsModeOnairPlayerFragment instance) {
    injectMPlayerFragment(instance, mPlayerFragmentProvider.get());
  }

  /**
   * The KidsModeOnairPlayer qualifier marks which KJWPlayerSupportFragment binding fills this
   * field. The direct assignment requires the field to be accessible from this package.
   */
  @KidsModeOnairPlayer
  public static void injectMPlayerFragment(KidsModeOnairPlayerFragment instance,
      KJWPlayerSupportFragment mPlayerFragment) {
    instance.mPlayerFragment = mPlayerFragment;
  }
}
