/*
 * Assembles the Pwww network stack as a chain. provideOkHttpClient makes a client with a logging
 * interceptor and an interceptor that attaches cookie headers read from stored user preferences.
 * provideBaseUrl supplies the host from the app constants, provideRetrofit joins the client and
 * URL with a lenient kotlinx JSON converter, and provideApiService turns that Retrofit into the
 * PwwwApiService proxy. Each provider and parameter carries a PwwwApiNetwork qualifier, so these
 * objects are kept apart from other modules' objects of the same type. The generated factories
 * call the single INSTANCE.
 */
package kr.co.branetor.kplayer.common.di.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.logging.HttpLoggingInterceptor;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.PwwwApiNetwork;
import kr.co.branetor.data.source.remote.PwwwApiService;
import kr.co.branetor.kplayer.common.Constants;
import kr.co.branetor.kplayer.common.KBSPlusApplication;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;

public final class PwwwApiModule {
    public static final PwwwApiModule INSTANCE = new PwwwApiModule();

    private PwwwApiModule() {
    }

    @PwwwApiNetwork(TypeEnum.APISERVICE)
    public final PwwwApiService provideApiService(@PwwwApiNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
        // Retrofit.create returns a proxy implementing the interface; the cast is needed because
        // the result is held as Object.
        Object service = retrofit.create(PwwwApiService.class);
        return (PwwwApiService) service;
    }

    @PwwwApiNetwork(TypeEnum.OKHTTP)
    public final OkHttpClient provideOkHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Added before the cookie interceptor, so as an application interceptor it sees each
        // request before the Cookie headers are attached.
        builder.addInterceptor(interceptor);
        // Adds the user's session cookies to every request.
        builder.addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) {
                Request request = chain.request();
                KBSPlusApplication.Companion companion = KBSPlusApplication.Companion;
                // The three cookie values are read from preferences on every request, so a changed
                // login applies to the next call without rebuilding the client.
                String userKBSValue = companion.getMyPrefs().getUserKBSValue();
                String userKBSDomain = companion.getMyPrefs().getUserKBSDomain();
                String userKBSPolicy = companion.getMyPrefs().getUserKBSPolicy();
                new LinkedHashMap();
                String method = request.method;
                RequestBody body = request.body;
                Map tags = request.tags;
                // Tags are copied into a mutable map so they can be carried into the rebuilt
                // request.
                Map mutableTags = tags.isEmpty() ? new LinkedHashMap() : qe.a0_2.r0(tags);
                // Starts from the request's existing headers so nothing already set is lost; each
                // of the next three calls passes the name "Cookie" with one name=value pair.
                Headers.Builder headersBuilder = request.headers.newBuilder();
                headersBuilder.a("Cookie", "kbsvalue=" + userKBSValue);
                headersBuilder.a("Cookie", "kbsdomain=" + userKBSDomain);
                headersBuilder.a("Cookie", "kbspolicyinfo=" + userKBSPolicy);
                HttpUrl url = request.url;
                // A rebuilt request needs a URL; without one an IllegalStateException is thrown
                // instead of proceeding down the chain.
                if (url != null) {
                    Headers headers = headersBuilder.build();
                    byte[] emptyBytes = kg.c_2.a;
                    // Method and body are carried over unchanged, and non-empty tags go in as an
                    // unmodifiable copy, so only the headers differ from the incoming request.
                    return chain.proceed(new Request(url, method, headers, body, mutableTags.isEmpty() ? qe.s_2.b : Collections.unmodifiableMap(new LinkedHashMap(mutableTags))));
                }
                throw new IllegalStateException("url == null".toString());
            }
        });
        return new OkHttpClient(builder);
    }

    @PwwwApiNetwork(TypeEnum.URL)
    public final String provideBaseUrl() {
        return Constants.Api.Pwww.INSTANCE.getBASE_URL_PWWW();
    }

    @PwwwApiNetwork(TypeEnum.RETROFIT)
    public final Retrofit provideRetrofit(@PwwwApiNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @PwwwApiNetwork(TypeEnum.URL) String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        builder.baseUrl(baseUrl);
        // Starts from the default Json configuration and applies PwwwJsonConfigurator, which turns
        // on lenient, unknown-key-tolerant decoding.
        Json json = JsonKt.Json(Json.Default, PwwwJsonConfigurator.INSTANCE);
        builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, MediaType.Companion.get("application/json")));
        return builder.build();
    }
}
