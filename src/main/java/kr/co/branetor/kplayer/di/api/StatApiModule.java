/*
 * Builds the statistics API chain as a singleton Dagger module: an OkHttpClient, a base URL from
 * Constants, a Retrofit with a kotlinx JSON converter, and the StatApiService proxy made from it.
 * Each binding is tagged @StatNetwork with a TypeEnum value, which separates the four bindings
 * from one another and from the same types bound by the Sso and Www modules. Dagger builds them in
 * dependency order: client and URL, then Retrofit, then the service. The logging interceptor
 * method is called only from provideOkHttpClient in this module.
 */
package kr.co.branetor.kplayer.di.api;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.StatNetwork;
import kr.co.branetor.data.source.remote.StatApiService;
import kr.co.branetor.kplayer.BuildConfig;
import kr.co.branetor.kplayer.Constants;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class StatApiModule {
    /**
     * The instance that StatApiModule_ProvideOkHttpClientFactory and
     * StatApiModule_ProvideRetrofitFactory delegate to.
     */
    public static final StatApiModule INSTANCE = new StatApiModule();

    private StatApiModule() {
    }

    @StatNetwork(TypeEnum.OKHTTP)
    public final OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Boolean debug = BuildConfig.DEBUG;
        // A null flag would throw here, named DEBUG, rather than failing on unboxing in the if.
        Intrinsics.checkNotNullExpressionValue(debug, "DEBUG");
        // Debug builds get an extra interceptor.
        if (debug) {
            builder.addInterceptor(provideHttpLoggingInterceptor());
        }
        // Each call builds and returns a distinct client.
        return builder.build();
    }

    @StatNetwork(TypeEnum.URL)
    public final String provideBaseUrl() {
        // Read from Constants like the Sso and Www URLs; it ends in the slash a Retrofit base URL needs.
        return Constants.Api.Stat.INSTANCE.getBASE_URL_STAT();
    }

    @StatNetwork(TypeEnum.RETROFIT)
    public final Retrofit provideRetrofit(@StatNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @StatNetwork(TypeEnum.URL) String baseUrl) {
        // Rejects null arguments before any building starts.
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        // Throws IllegalArgumentException if the string is not an HTTP URL or its path lacks a
        // trailing slash.
        builder.baseUrl(baseUrl);
        // Copies Json.Default and applies the three flags from the lambda, yielding a new Json on
        // every call.
        Json jsonBuilderAction = JsonKt.Json(Json.Default, StatApiModule$provideRetrofit$1.INSTANCE);
        // Request bodies written by this converter are labeled application/json.
        builder.addConverterFactory(KotlinSerializationConverterFactory.create(jsonBuilderAction, MediaType.get("application/json")));
        return builder.build();
    }

    @StatNetwork(TypeEnum.APISERVICE)
    public final StatApiService provideApiService(@StatNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // The proxy maps each annotated StatApiService method to an HTTP call through this
        // Retrofit's client and base URL.
        Object service = retrofit.create(StatApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(StatApiService::class.java)");
        return (StatApiService) service;
    }

    /**
     * Logs the calls' bodies; the debug builds' client adds it.
     */
    public final HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY records request and response lines, headers and complete bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
