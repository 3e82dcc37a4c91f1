/*
 * Assembles the Redo service stack: an OkHttpClient chosen by build type, a base URL from the app
 * constants, a Retrofit joining them with a lenient kotlinx JSON converter, and the RedoApiService
 * proxy created from that Retrofit. Every provider and parameter carries a RedoApiNetwork
 * qualifier, so the generated factories wire these objects to each other. Unlike the Pwww client,
 * this client adds no request headers.
 */
package kr.co.branetor.kplayer.common.di.api;

import okhttp3.logging.HttpLoggingInterceptor;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.RedoApiNetwork;
import kr.co.branetor.data.source.remote.RedoApiService;
import kr.co.branetor.kplayer.BuildConfig;
import kr.co.branetor.kplayer.common.Constants;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RedoApiModule {
    public static final RedoApiModule INSTANCE = new RedoApiModule();

    private RedoApiModule() {
    }

    @RedoApiNetwork(TypeEnum.APISERVICE)
    public final RedoApiService provideApiService(@RedoApiNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
        // The proxy turns interface calls into HTTP requests resolved against the Retrofit base
        // URL.
        Object service = retrofit.create(RedoApiService.class);
        return (RedoApiService) service;
    }

    @RedoApiNetwork(TypeEnum.OKHTTP)
    public final OkHttpClient provideOkHttpClient() {
        OkHttpClient okHttpClient;
        Boolean debug = BuildConfig.DEBUG;
        // Debug builds add the HttpLoggingInterceptor, while release builds get a client with no
        // interceptors.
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

    @RedoApiNetwork(TypeEnum.URL)
    public final String provideBaseUrl() {
        // Read from constants at call time; Retrofit.Builder.baseUrl rejects a URL whose path does
        // not end in a slash, so the constant must end with one.
        return Constants.Api.Redo.INSTANCE.getBASE_URL_REDO();
    }

    @RedoApiNetwork(TypeEnum.RETROFIT)
    public final Retrofit provideRetrofit(@RedoApiNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @RedoApiNetwork(TypeEnum.URL) String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        builder.baseUrl(baseUrl);
        // Decoding settings come from RedoJsonConfigurator, which sets the same three flags as the
        // Pwww and Smr configurators.
        Json json = JsonKt.Json(Json.Default, RedoJsonConfigurator.INSTANCE);
        builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, MediaType.Companion.get("application/json")));
        return builder.build();
    }
}
