package kr.co.branetor.kplayer.common.di.api;

import dagger.internal.Preconditions;

import jg.w_2;

import javax.inject.Provider;

/**
 * Stateless factory. get() and the static provider both read WwwApiModule.INSTANCE rather than a
 * module passed in, so no constructor arguments exist.
 */
public final class WwwApiModule_ProvideOkHttpClientFactory implements Provider {

    @Override
    public w_2 get() {
        return provideOkHttpClient();
    }

    public static WwwApiModule_ProvideOkHttpClientFactory create() {
        return WwwApiModule_ProvideOkHttpClientFactory.InstanceHolder.getInstance();
    }

    public static w_2 provideOkHttpClient() {
        w_2 okHttpClient = WwwApiModule.INSTANCE.provideOkHttpClient();
        Preconditions.checkNotNullFromProvides(okHttpClient);
        return okHttpClient;
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so create() always
     * returns the same factory.
     */
    public static final class InstanceHolder {

        private static final WwwApiModule_ProvideOkHttpClientFactory INSTANCE = new WwwApiModule_ProvideOkHttpClientFactory();

        private InstanceHolder() {
        }

        public static WwwApiModule_ProvideOkHttpClientFactory getInstance() {
            return INSTANCE;
        }
    }
}
