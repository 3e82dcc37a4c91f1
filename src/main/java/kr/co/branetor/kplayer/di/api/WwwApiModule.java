/*
 * Builds the Www API networking chain as a singleton Dagger module: a client, a base URL from
 * Constants, a Retrofit with a kotlinx JSON converter, and the WwwApiService proxy. Every binding
 * is marked @WwwApiNetwork with a TypeEnum value, keeping the four apart and distinct from the Sso
 * and Stat modules' bindings of the same types. Dagger builds the client and URL first, then the
 * Retrofit, then the service.
 */
package kr.co.branetor.kplayer.di.api;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.WwwApiNetwork;
import kr.co.branetor.data.source.remote.WwwApiService;
import kr.co.branetor.kplayer.BuildConfig;
import kr.co.branetor.kplayer.Constants;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class WwwApiModule {
    /**
     * The instance that WwwApiModule_ProvideOkHttpClientFactory and
     * WwwApiModule_ProvideRetrofitFactory call.
     */
    public static final WwwApiModule INSTANCE = new WwwApiModule();

    private WwwApiModule() {
    }

    @WwwApiNetwork(TypeEnum.OKHTTP)
    public final OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Boolean debug = BuildConfig.DEBUG;
        // Throws, naming DEBUG, if the boxed flag is null, before the if unboxes it.
        Intrinsics.checkNotNullExpressionValue(debug, "DEBUG");
        // Debug builds get an extra interceptor.
        if (debug) {
            builder.addInterceptor(provideHttpLoggingInterceptor());
        }
        // Each call produces a new client from its own builder.
        return builder.build();
    }

    @WwwApiNetwork(TypeEnum.URL)
    public final String provideBaseUrl() {
        return Constants.Api.Www.INSTANCE.getBASE_URL_WWW();
    }

    @WwwApiNetwork(TypeEnum.RETROFIT)
    public final Retrofit provideRetrofit(@WwwApiNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @WwwApiNetwork(TypeEnum.URL) String baseUrl) {
        // Null arguments fail here, before Retrofit is touched.
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        // Retrofit throws IllegalArgumentException for a value that is not an HTTP URL, or whose
        // path does not end in a slash.
        builder.baseUrl(baseUrl);
        // Derives a fresh Json from Json.Default plus the lambda's three flags on every call.
        Json jsonBuilderAction = JsonKt.Json(Json.Default, WwwApiModule$provideRetrofit$1.INSTANCE);
        // Sets application/json as the Content-Type of request bodies the converter serializes.
        builder.addConverterFactory(KotlinSerializationConverterFactory.create(jsonBuilderAction, MediaType.get("application/json")));
        return builder.build();
    }

    @WwwApiNetwork(TypeEnum.APISERVICE)
    public final WwwApiService provideApiService(@WwwApiNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Produces a proxy that runs each annotated WwwApiService method as an HTTP call on this
        // Retrofit's client and base URL.
        Object service = retrofit.create(WwwApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(WwwApiService::class.java)");
        return (WwwApiService) service;
    }

    /**
     * Logs the calls' bodies; the debug builds' client adds it.
     */
    public final HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY prints request and response lines, headers and entire bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
