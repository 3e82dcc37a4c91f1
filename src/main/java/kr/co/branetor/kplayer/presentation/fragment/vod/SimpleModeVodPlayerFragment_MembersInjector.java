/*
 * Dagger members injector that fills two fields of a SimpleModeVodPlayerFragment from providers.
 * injectMembers takes one instance from each provider, the player fragment first and the logo
 * manager second. It writes each one straight into the matching fragment field. The static inject
 * methods make the same single assignments for callers that already hold the instances, and create
 * only wraps the constructor.
 */
package kr.co.branetor.kplayer.presentation.fragment.vod;

import javax.inject.Provider;

import dagger.MembersInjector;

import kr.co.branetor.kplayer.s3.ChannelLogoManager;
import kr.co.branetor.kplayer.di.player.qualifier.SimpleVodPlayer;
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;

public final class SimpleModeVodPlayerFragment_MembersInjector implements MembersInjector<SimpleModeVodPlayerFragment> {
    private final Provider<ChannelLogoManager> mChannelLogoManagerProvider;
    private final Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider;

    public SimpleModeVodPlayerFragment_MembersInjector(Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider, Provider<ChannelLogoManager> mChannelLogoManagerProvider) {
        this.mPlayerFragmentProvider = mPlayerFragmentProvider;
        this.mChannelLogoManagerProvider = mChannelLogoManagerProvider;
    }

    public static MembersInjector<SimpleModeVodPlayerFragment> create(Provider<KJWPlayerSupportFragment> mPlayerFragmentProvider, Provider<ChannelLogoManager> mChannelLogoManagerProvider) {
        return new SimpleModeVodPlayerFragment_MembersInjector(mPlayerFragmentProvider, mChannelLogoManagerProvider);
    }

    /**
     * Each call asks both providers again. Whether that yields a new or a shared instance depends
     * on how the bindings are scoped.
     */
    public void injectMembers(SimpleModeVodPlayerFragment simpleModeVodPlayerFragment) {
        injectMPlayerFragment(simpleModeVodPlayerFragment, this.mPlayerFragmentProvider.get());
        injectMChannelLogoManager(simpleModeVodPlayerFragment, this.mChannelLogoManagerProvider.get());
    }

    @SimpleVodPlayer
    public static void injectMPlayerFragment(SimpleModeVodPlayerFragment simpleModeVodPlayerFragment, KJWPlayerSupportFragment mPlayerFragment) {
        simpleModeVodPlayerFragment.mPlayerFragment = mPlayerFragment;
    }

    public static void injectMChannelLogoManager(SimpleModeVodPlayerFragment simpleModeVodPlayerFragment, ChannelLogoManager channelLogoManager) {
        simpleModeVodPlayerFragment.mChannelLogoManager = channelLogoManager;
    }
}
