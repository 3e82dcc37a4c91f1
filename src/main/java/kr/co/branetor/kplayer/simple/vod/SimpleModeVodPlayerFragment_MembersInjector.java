/*
 * Fills the fragment's mPlayerFragment field from a provider of KJWPlayerSupportFragment.
 * injectMembers takes one instance per call and hands it to the static setter, which can also be
 * called directly with an instance already at hand.
 */
package kr.co.branetor.kplayer.simple.vod;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.branetor.kplayer.common.di.player.qualifier.SimpleVodPlayer;
import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;

public final class SimpleModeVodPlayerFragment_MembersInjector implements MembersInjector<SimpleModeVodPlayerFragment> {
    private final Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider;

    public SimpleModeVodPlayerFragment_MembersInjector(Provider<KJWPlayerSupportFragment> provider) {
        this.mPlayerFragmentProvider = provider;
    }

    public static MembersInjector<SimpleModeVodPlayerFragment> create(Provider<KJWPlayerSupportFragment> provider) {
        return new SimpleModeVodPlayerFragment_MembersInjector(provider);
    }

    public void injectMembers(SimpleModeVodPlayerFragment simpleModeVodPlayerFragment) {
        // get() is called on each injection, so whether fragments share an instance depends on the
        // provider's scope.
        injectMPlayerFragment(simpleModeVodPlayerFragment, this.mPlayerFragmentProvider.get());
    }

    @SimpleVodPlayer
    public static void injectMPlayerFragment(SimpleModeVodPlayerFragment simpleModeVodPlayerFragment, KJWPlayerSupportFragment kJWPlayerSupportFragment) {
        simpleModeVodPlayerFragment.mPlayerFragment = kJWPlayerSupportFragment;
    }
}
