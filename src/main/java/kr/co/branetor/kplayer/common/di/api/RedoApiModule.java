package kr.co.branetor.kplayer.common.di.api;

import jc.a_2;

import kotlinx.serialization.json.Json;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.RedoApiNetwork;
import kr.co.branetor.data.source.remote.RedoApiService;
import kr.co.branetor.kplayer.BuildConfig;
import kr.co.branetor.kplayer.common.Constants;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wiring for the Redo API, qualified with RedoApiNetwork. Unlike the Pwww client, this client adds
 * no cookie headers.
 */
public final class RedoApiModule {
    public static final RedoApiModule INSTANCE = new RedoApiModule();

    private RedoApiModule() {
    }

    @RedoApiNetwork(TypeEnum.APISERVICE)
    public final RedoApiService provideApiService(@RedoApiNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
        Object service = retrofit.create(RedoApiService.class);
        return (RedoApiService) service;
    }

    @RedoApiNetwork(TypeEnum.OKHTTP)
    public final OkHttpClient provideOkHttpClient() {
        OkHttpClient okHttpClient;
        Boolean debug = BuildConfig.DEBUG;
        // Debug builds add the a_2 interceptor, while release builds get a client with no
        // interceptors.
        if (debug.booleanValue()) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            a_2 interceptor = new a_2();
            builder.interceptors.add(interceptor);
            okHttpClient = new OkHttpClient(builder);
        } else {
            OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
            okHttpClient = new OkHttpClient(builder2);
        }
        // A new client is built on every call, and nothing here shares or caches it.
        return okHttpClient;
    }

    @RedoApiNetwork(TypeEnum.URL)
    public final String provideBaseUrl() {
        return Constants.Api.Redo.INSTANCE.getBASE_URL_REDO();
    }

    @RedoApiNetwork(TypeEnum.RETROFIT)
    public final Retrofit provideRetrofit(@RedoApiNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @RedoApiNetwork(TypeEnum.URL) String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.callFactory = okHttpClient;
        // Retrofit rejects a base URL whose path doesn't end in "/", so the Constants value must
        // keep its trailing slash.
        builder.baseUrl(baseUrl);
        Json json = xf.s_2.a(RedoJsonConfigurator.INSTANCE);
        builder.addConverterFactory(sa.c_2.a(json, MediaType.Companion.a("application/json")));
        return builder.build();
    }
}
