/*
 * Builds the Redo API's network stack: an OkHttp client, a Retrofit over it with a base URL from
 * Constants and a kotlinx JSON converter, and the RedoApiService that Retrofit creates. The client
 * logs through an interceptor only in debug builds. RedoApiNetwork qualifiers keyed by TypeEnum
 * tell the graph which client, URL and Retrofit belong together. The factory classes reach these
 * methods through INSTANCE.
 */
package kr.co.branetor.kplayer.di.api;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.RedoApiNetwork;
import kr.co.branetor.data.source.remote.RedoApiService;
import kr.co.branetor.kplayer.BuildConfig;
import kr.co.branetor.kplayer.Constants;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RedoApiModule {
  public static final RedoApiModule INSTANCE = new RedoApiModule();

  private RedoApiModule() {
  }

  @RedoApiNetwork(TypeEnum.OKHTTP)
  public final OkHttpClient provideOkHttpClient() {
    // BuildConfig.DEBUG is fixed per build variant. The branch is decided each time a client is
    // built, not per request.
    Boolean debug = BuildConfig.DEBUG;
    // The logging interceptor is only attached in debug builds.
    return debug ? (new OkHttpClient.Builder()).addInterceptor((Interceptor)provideHttpLoggingInterceptor()).build() : (new OkHttpClient.Builder()).build();
  }

  @RedoApiNetwork(TypeEnum.RETROFIT)
  public final Retrofit provideRetrofit(@RedoApiNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @RedoApiNetwork(TypeEnum.URL) String baseUrl) {
    // The converter is registered for application/json. baseUrl throws IllegalArgumentException
    // for an invalid HTTP URL, or for a path missing its trailing slash.
    return (new Retrofit.Builder()).client(okHttpClient).baseUrl(baseUrl).addConverterFactory(KotlinSerializationConverterFactory.create(JsonKt.Json(Json.Default, RedoApiModule$provideRetrofit$1.INSTANCE), MediaType.Companion.get("application/json"))).build();
  }

  @RedoApiNetwork(TypeEnum.APISERVICE)
  public final RedoApiService provideApiService(@RedoApiNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
    // create returns a proxy whose calls are sent as HTTP requests through this Retrofit's client
    // and converter.
    Object service = retrofit.create(RedoApiService.class);
    return (RedoApiService)service;
  }

  @RedoApiNetwork(TypeEnum.URL)
  public final String provideBaseUrl() {
    return Constants.Api.Redo.INSTANCE.getBASE_URL_REDO();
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
