/*
 * Dagger members injector for KidsModeVodPlayerFragment. It holds a provider of
 * KJWPlayerSupportFragment, and on injectMembers it takes one instance from that provider and
 * writes it directly into the fragment's mPlayerFragment field.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import javax.inject.Provider;
import kr.co.branetor.kplayer.di.player.qualifier.KidsModeVodPlayer;
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;
import dagger.MembersInjector;

public final class KidsModeVodPlayerFragment_MembersInjector implements MembersInjector<KidsModeVodPlayerFragment> {
  private final Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider;

  public KidsModeVodPlayerFragment_MembersInjector(
      Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider) {
    this.mPlayerFragmentProvider = mPlayerFragmentProvider;
  }

  public static MembersInjector<KidsModeVodPlayerFragment> create(
      Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider) {
    return new KidsModeVodPlayerFragment_MembersInjector(mPlayerFragmentProvider);
  }

  @Override
  public void injectMembers(KidsModeVodPlayerFragment instance) {
    // get() is called once for each injection, so each fragment receives whatever the provider
    // returns at that moment. The binding's scope decides whether that instance is shared between
    // fragments.
    injectMPlayerFragment(instance, mPlayerFragmentProvider.get());
  }

  @KidsModeVodPlayer
  public static void injectMPlayerFragment(KidsModeVodPlayerFragment instance,
      KJWPlayerSupportFragment mPlayerFragment) {
    instance.mPlayerFragment = mPlayerFragment;
  }
}
