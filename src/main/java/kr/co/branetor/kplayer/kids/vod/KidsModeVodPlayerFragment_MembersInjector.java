/*
 * Fills the mPlayerFragment field of a KidsModeVodPlayerFragment with the player fragment bound
 * under the KidsModeVodPlayer qualifier. injectMembers asks the provider for a value on every call
 * and hands it to the static injectMPlayerFragment, which only assigns the field.
 */
package kr.co.branetor.kplayer.kids.vod;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.branetor.kplayer.common.di.player.qualifier.KidsModeVodPlayer;
import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;

public final class KidsModeVodPlayerFragment_MembersInjector implements MembersInjector<KidsModeVodPlayerFragment> {
    private final Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider;

    @KidsModeVodPlayer
    public static void injectMPlayerFragment(KidsModeVodPlayerFragment instance, KJWPlayerSupportFragment mPlayerFragment) {
        instance.mPlayerFragment = mPlayerFragment;
    }

    public KidsModeVodPlayerFragment_MembersInjector(Provider<KJWPlayerSupportFragment> mPlayerFragment) {
        this.mPlayerFragmentProvider = mPlayerFragment;
    }

    public static MembersInjector<KidsModeVodPlayerFragment> create(Provider<KJWPlayerSupportFragment> mPlayerFragment) {
        return new KidsModeVodPlayerFragment_MembersInjector(mPlayerFragment);
    }

    @Override
    public void injectMembers(KidsModeVodPlayerFragment instance) {
        // Each call takes a value from the provider, and whether that is a shared instance depends
        // on how the binding is scoped.
        injectMPlayerFragment(instance, this.mPlayerFragmentProvider.get());
    }
}
