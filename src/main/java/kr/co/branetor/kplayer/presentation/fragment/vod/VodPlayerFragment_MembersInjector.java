/*
 * Dagger members injector for VodPlayerFragment. injectMembers takes the @VodPlayer player
 * fragment and then the GoogleCastManager from their providers. It writes both straight into the
 * fragment's fields. The static inject methods do the same single assignments for callers that
 * already hold the instances, and create builds the injector.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import javax.inject.Provider;

import dagger.MembersInjector;

import kr.co.branetor.kplayer.cast.GoogleCastManager;
import kr.co.branetor.kplayer.di.player.qualifier.VodPlayer;
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;

public final class VodPlayerFragment_MembersInjector implements MembersInjector<VodPlayerFragment> {
    private final Provider<GoogleCastManager> mGoogleCastManagerProvider;
    private final Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider;

    public VodPlayerFragment_MembersInjector(Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider, Provider<GoogleCastManager> mGoogleCastManagerProvider) {
        this.mPlayerFragmentProvider = mPlayerFragmentProvider;
        this.mGoogleCastManagerProvider = mGoogleCastManagerProvider;
    }

    public static MembersInjector<VodPlayerFragment> create(Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider, Provider<GoogleCastManager> mGoogleCastManagerProvider) {
        return new VodPlayerFragment_MembersInjector(mPlayerFragmentProvider, mGoogleCastManagerProvider);
    }

    /**
     * Each call asks both providers again, so instance sharing depends on the bindings' scope.
     */
    public void injectMembers(VodPlayerFragment vodPlayerFragment) {
        injectMPlayerFragment(vodPlayerFragment, this.mPlayerFragmentProvider.get());
        injectMGoogleCastManager(vodPlayerFragment, this.mGoogleCastManagerProvider.get());
    }

    @VodPlayer
    public static void injectMPlayerFragment(VodPlayerFragment vodPlayerFragment, KJWPlayerSupportFragment mPlayerFragment) {
        vodPlayerFragment.mPlayerFragment = mPlayerFragment;
    }

    public static void injectMGoogleCastManager(VodPlayerFragment vodPlayerFragment, GoogleCastManager googleCastManager) {
        vodPlayerFragment.mGoogleCastManager = googleCastManager;
    }
}
