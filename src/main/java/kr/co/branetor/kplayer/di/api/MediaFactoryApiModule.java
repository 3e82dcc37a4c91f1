package kr.co.branetor.kplayer.di.api;

import de.a_2;

import ii.MediaType;
import ii.OkHttpClient;

import jg.Unit;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.MfApiNetwork;
import kr.co.branetor.data.source.remote.MfApiService;
import kr.co.branetor.kplayer.BuildConfig;
import kr.co.branetor.kplayer.Constants;

import mc.c_2;

import wg.Function1;

import wh.JsonBuilder;
import wh.s_2;

import yi.Retrofit;

/**
 * Provider methods keep no state, so one INSTANCE from the static block serves every caller, and
 * the private constructor blocks other instances.
 */
public final class MediaFactoryApiModule {
    public static final MediaFactoryApiModule INSTANCE;

    @MfApiNetwork(TypeEnum.APISERVICE)
    public final MfApiService provideApiService(@MfApiNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
        // Retrofit builds an implementation of the service interface from its annotations; the
        // cast only narrows the returned Object.
        Object service = retrofit.create(MfApiService.class);
        return (MfApiService)service;
    }

    @MfApiNetwork(TypeEnum.URL)
    public final String provideBaseUrl() {
        return Constants.Api.MediaFactory.INSTANCE.getBASE_URL_MF();
    }

    /**
     * A new client is built on every call, so sharing depends on how callers scope it. Release
     * builds get default settings with no added interceptor.
     */
    @MfApiNetwork(TypeEnum.OKHTTP)
    public final OkHttpClient provideOkHttpClient() {
        OkHttpClient client;
        if (BuildConfig.DEBUG) {
            // Extra interceptor in debug builds only
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            a_2 interceptor = new a_2();
            builder.c.add(interceptor);
            client = new OkHttpClient(builder);
        } else {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            client = new OkHttpClient(builder);
        }

        return client;
    }

    @MfApiNetwork(TypeEnum.RETROFIT)
    public final Retrofit provideRetrofit(@MfApiNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @MfApiNetwork(TypeEnum.URL) String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // HTTP client used for the calls
        builder.b = okHttpClient;
        // Retrofit rejects a base URL whose path does not end in '/'; relative endpoint paths
        // resolve against it.
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(c_2.a(s_2.a(new Function1() {
            // This untyped overload lets the lambda fit Function1; it forwards to the typed
            // overload and returns Unit.
            @Override
            public Object invoke(Object value) {
                this.invoke((JsonBuilder)value);
                return Unit.INSTANCE;
            }

            // Turn on the JSON format options used by the converter
            public final void invoke(JsonBuilder jsonBuilder) {
                jsonBuilder.d = true;
                jsonBuilder.c = true;
                jsonBuilder.h = true;
            }
        }), MediaType.Companion.a("application/json")));
        return builder.build();
    }

    private MediaFactoryApiModule() {
    }

    static {
        MediaFactoryApiModule module = new MediaFactoryApiModule();
        INSTANCE = module;
    }
}
