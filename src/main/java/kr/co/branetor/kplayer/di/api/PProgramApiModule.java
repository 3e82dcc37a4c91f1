/*
 * Provides the PProgramApiService chain: a base URL from the constants, an OkHttp client with body
 * logging in debug builds, a Retrofit combining the two with a JSON converter, and the service
 * interface created from that Retrofit. Every binding is marked with PprogramApiNetwork and a
 * TypeEnum kind, so it does not collide with the identical types other modules supply. The factory
 * classes reach these methods through the single INSTANCE created in the static block.
 */
package kr.co.branetor.kplayer.di.api;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import kotlin.Unit;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.PprogramApiNetwork;
import kr.co.branetor.data.source.remote.PProgramApiService;
import kr.co.branetor.kplayer.BuildConfig;
import kr.co.branetor.kplayer.Constants;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import retrofit2.Retrofit;

public final class PProgramApiModule {
    public static final PProgramApiModule INSTANCE;

    @PprogramApiNetwork(TypeEnum.APISERVICE)
    public final PProgramApiService provideApiService(@PprogramApiNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
        // Retrofit builds the interface implementation, whose calls resolve against this
        // Retrofit's base URL.
        Object service = retrofit.create(PProgramApiService.class);
        return (PProgramApiService)service;
    }

    @PprogramApiNetwork(TypeEnum.URL)
    public final String provideBaseUrl() {
        return Constants.Api.PprogramApi.INSTANCE.getBASE_URL_PP();
    }

    @PprogramApiNetwork(TypeEnum.OKHTTP)
    public final OkHttpClient provideOkHttpClient() {
        OkHttpClient client;
        // DEBUG is decided at build time, so a release build always returns a client without
        // interceptors.
        if (BuildConfig.DEBUG) {
            // Extra interceptor in debug builds only
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor interceptor = provideHttpLoggingInterceptor();
            builder.addInterceptor(interceptor);
            client = builder.build();
        } else {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            client = builder.build();
        }

        return client;
    }

    @PprogramApiNetwork(TypeEnum.RETROFIT)
    public final Retrofit provideRetrofit(@PprogramApiNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @PprogramApiNetwork(TypeEnum.URL) String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // HTTP client used for the calls
        builder.client(okHttpClient);
        // Retrofit's builder throws if the URL is malformed or its path lacks a trailing '/'.
        builder.baseUrl(baseUrl);
        // Request bodies written by the converter carry the application/json media type.
        builder.addConverterFactory(KotlinSerializationConverterFactory.create(JsonKt.Json(Json.Default, new Function1() {
            @Override
            public Object invoke(Object value) {
                // The Json builder calls this generic overload, which forwards to the typed
                // version and returns Unit.
                this.invoke((JsonBuilder)value);
                return Unit.INSTANCE;
            }

            // Turn on the JSON format options used by the converter
            public final void invoke(JsonBuilder jsonBuilder) {
                // Lenient mode tolerates loose syntax such as unquoted keys. Unknown keys are
                // skipped instead of raising an error. Coercion turns a null or unknown enum value
                // for a non-nullable property with a default into that default.
                jsonBuilder.setLenient(true);
                jsonBuilder.setIgnoreUnknownKeys(true);
                jsonBuilder.setCoerceInputValues(true);
            }
        }), MediaType.get("application/json")));
        return builder.build();
    }

    private PProgramApiModule() {
    }

    static {
        PProgramApiModule module = new PProgramApiModule();
        INSTANCE = module;
    }

    /**
     * Logs the calls' bodies; the debug builds' client adds it.
     */
    public final HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs headers and the entire request and response bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
