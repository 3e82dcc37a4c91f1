/*
 * Injects a GoogleCastManager into HomeFragment. injectMembers takes one instance from the stored
 * provider on each call and assigns it through the static helper. Callers can also use that helper
 * to assign a manager they already hold.
 */
package kr.co.branetor.kplayer.normal.home;

import dagger.MembersInjector;

import kr.co.branetor.kplayer.normal.cast.GoogleCastManager;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<GoogleCastManager> mGoogleCastManagerProvider;

    public HomeFragment_MembersInjector(Provider<GoogleCastManager> mGoogleCastManagerProvider) {
        this.mGoogleCastManagerProvider = mGoogleCastManagerProvider;
    }

    @Override
    public void injectMembers(HomeFragment homeFragment) {
        injectMGoogleCastManager(homeFragment, this.mGoogleCastManagerProvider.get());
    }

    public static MembersInjector<HomeFragment> create(Provider<GoogleCastManager> provider) {
        return new HomeFragment_MembersInjector(provider);
    }

    public static void injectMGoogleCastManager(HomeFragment homeFragment, GoogleCastManager googleCastManager) {
        // This writes the field directly, so the field must stay non-private and reachable from
        // this package.
        homeFragment.mGoogleCastManager = googleCastManager;
    }
}
