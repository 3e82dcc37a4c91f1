/*
 * Supplies the Pwww base URL string; having no dependencies, it is shared as one lazily created
 * instance, and each get() asks PwwwApiModule for the URL and fails on null.
 */
package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PwwwApiModule_ProvideBaseUrlFactory implements Provider<String> {

    /**
     * Holder idiom: INSTANCE is created only when create() first loads this class.
     */
    public static final class InstanceHolder {
        private static final PwwwApiModule_ProvideBaseUrlFactory INSTANCE = new PwwwApiModule_ProvideBaseUrlFactory();

        private InstanceHolder() {
        }
    }

    public static PwwwApiModule_ProvideBaseUrlFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideBaseUrl() {
        String baseUrl = PwwwApiModule.INSTANCE.provideBaseUrl();
        Preconditions.checkNotNullFromProvides(baseUrl);
        return baseUrl;
    }

    @Override
    public String get() {
        return provideBaseUrl();
    }
}
