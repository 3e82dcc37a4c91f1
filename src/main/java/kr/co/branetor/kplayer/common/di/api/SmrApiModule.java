/*
 * Assembles the Smr service stack: an OkHttpClient chosen by build type, a fixed base URL, a
 * Retrofit joining them with a lenient kotlinx JSON converter, and the SmrApiService proxy created
 * from that Retrofit. Every provider and parameter carries an SmrApiNetwork qualifier, so the
 * generated factories wire these objects to each other. The client adds no request headers.
 */
package kr.co.branetor.kplayer.common.di.api;

import okhttp3.logging.HttpLoggingInterceptor;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.SmrApiNetwork;
import kr.co.branetor.data.source.remote.SmrApiService;
import kr.co.branetor.kplayer.BuildConfig;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SmrApiModule {
    public static final SmrApiModule INSTANCE = new SmrApiModule();

    private SmrApiModule() {
    }

    @SmrApiNetwork(TypeEnum.APISERVICE)
    public final SmrApiService provideApiService(@SmrApiNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
        // The proxy turns interface calls into HTTP requests resolved against the Retrofit base
        // URL.
        Object service = retrofit.create(SmrApiService.class);
        return (SmrApiService) service;
    }

    @SmrApiNetwork(TypeEnum.OKHTTP)
    public final OkHttpClient provideOkHttpClient() {
        OkHttpClient okHttpClient;
        Boolean debug = BuildConfig.DEBUG;
        // Debug builds add the HttpLoggingInterceptor, while release builds get a client with no
        // interceptors. A new client is built on every call.
        if (debug.booleanValue()) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            builder.addInterceptor(interceptor);
            okHttpClient = new OkHttpClient(builder);
        } else {
            OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
            okHttpClient = new OkHttpClient(builder2);
        }
        return okHttpClient;
    }

    @SmrApiNetwork(TypeEnum.URL)
    public final String provideBaseUrl() {
        // A literal, not a constant lookup, so changing the host means editing this method; it
        // ends in a slash as Retrofit.Builder.baseUrl requires.
        return "https://medialog.smartmediarep.com/";
    }

    @SmrApiNetwork(TypeEnum.RETROFIT)
    public final Retrofit provideRetrofit(@SmrApiNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @SmrApiNetwork(TypeEnum.URL) String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        builder.baseUrl(baseUrl);
        // Decoding settings come from SmrJsonConfigurator, which sets the same three flags as the
        // Pwww and Redo configurators.
        Json json = JsonKt.Json(Json.Default, SmrJsonConfigurator.INSTANCE);
        builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, MediaType.Companion.get("application/json")));
        return builder.build();
    }
}
