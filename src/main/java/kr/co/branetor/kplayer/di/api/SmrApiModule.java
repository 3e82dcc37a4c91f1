/*
 * Builds the Smr API's network stack: an OkHttp client, a Retrofit over it with a base URL from
 * Constants and a kotlinx JSON converter, and the SmrApiService that Retrofit creates. A logging
 * interceptor is attached only in debug builds. SmrApiNetwork qualifiers keyed by TypeEnum route
 * the OKHTTP client and the URL into RETROFIT, and the RETROFIT instance into APISERVICE. Callers
 * reach these methods through INSTANCE.
 */
package kr.co.branetor.kplayer.di.api;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.SmrApiNetwork;
import kr.co.branetor.data.source.remote.SmrApiService;
import kr.co.branetor.kplayer.BuildConfig;
import kr.co.branetor.kplayer.Constants;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SmrApiModule {
  public static final SmrApiModule INSTANCE = new SmrApiModule();

  private SmrApiModule() {
  }

  @SmrApiNetwork(TypeEnum.OKHTTP)
  public final OkHttpClient provideOkHttpClient() {
    // BuildConfig.DEBUG is fixed per build variant. The branch is chosen each time a client is
    // built, not per request.
    Boolean debug = BuildConfig.DEBUG;
    // The logging interceptor is only attached in debug builds.
    return debug ? (new OkHttpClient.Builder()).addInterceptor((Interceptor)(provideHttpLoggingInterceptor())).build() : (new OkHttpClient.Builder()).build();
  }

  @SmrApiNetwork(TypeEnum.RETROFIT)
  public final Retrofit provideRetrofit(@SmrApiNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @SmrApiNetwork(TypeEnum.URL) String baseUrl) {
    // The converter is registered for application/json. baseUrl throws IllegalArgumentException
    // for an invalid HTTP URL, or for a path without a trailing slash.
    return (new Retrofit.Builder()).client(okHttpClient).baseUrl(baseUrl).addConverterFactory(KotlinSerializationConverterFactory.create(JsonKt.Json(Json.Default, SmrApiModule$provideRetrofit$1.INSTANCE), MediaType.Companion.get("application/json"))).build();
  }

  @SmrApiNetwork(TypeEnum.APISERVICE)
  public final SmrApiService provideApiService(@SmrApiNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
    // The proxy from create turns each SmrApiService call into a request on this Retrofit's
    // client.
    Object service = retrofit.create(SmrApiService.class);
    return (SmrApiService)service;
  }

  @SmrApiNetwork(TypeEnum.URL)
  public final String provideBaseUrl() {
    return Constants.Api.Smr.INSTANCE.getBASE_URL_SMR();
  }

  /**
   * Logs the calls' bodies; the debug builds' client adds it.
   */
  public final HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    // BODY logs the request and response lines, the headers and the full bodies.
    interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    return interceptor;
  }
}
