/*
 * Adapts GoogleCastModule to javax.inject.Provider: each get() calls the module through the static
 * helper, which rejects a null result before returning it.
 */
package kr.co.branetor.kplayer.common.di.cast;

import dagger.internal.Preconditions;

import kr.co.branetor.kplayer.normal.cast.GoogleCastManager;

import javax.inject.Provider;

public final class GoogleCastModule_ProvideGoogleCastManagerFactory implements Provider {

    private final GoogleCastModule module;

    public GoogleCastModule_ProvideGoogleCastManagerFactory(GoogleCastModule module) {
        this.module = module;
    }

    @Override
    public GoogleCastManager get() {
        return provideGoogleCastManager(module);
    }

    public static GoogleCastModule_ProvideGoogleCastManagerFactory create(GoogleCastModule module) {
        return new GoogleCastModule_ProvideGoogleCastManagerFactory(module);
    }

    /**
     * checkNotNullFromProvides throws if the module returns null, so callers never see a null
     * manager; any sharing of the instance comes from the module, not from this factory.
     */
    public static GoogleCastManager provideGoogleCastManager(GoogleCastModule instance) {
        GoogleCastManager googleCastManager = instance.provideGoogleCastManager();
        Preconditions.checkNotNullFromProvides(googleCastManager);
        return googleCastManager;
    }
}
