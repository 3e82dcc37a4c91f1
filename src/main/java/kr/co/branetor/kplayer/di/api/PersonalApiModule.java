/*
 * Builds the personal API's network stack: an OkHttp client, a Retrofit over that client, and the
 * PersonalApiService that Retrofit creates. The Retrofit uses a base URL from Constants and a
 * kotlinx JSON converter. Each product carries a PersonalApiNetwork qualifier keyed by TypeEnum.
 * The graph uses these keys to feed the OKHTTP client and the URL into RETROFIT, and the RETROFIT
 * instance into APISERVICE. The factory classes reach these methods through the single INSTANCE.
 */
package kr.co.branetor.kplayer.di.api;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.PersonalApiNetwork;
import kr.co.branetor.data.source.remote.PersonalApiService;
import kr.co.branetor.kplayer.BuildConfig;
import kr.co.branetor.kplayer.Constants;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PersonalApiModule {
  public static final PersonalApiModule INSTANCE = new PersonalApiModule();

  private PersonalApiModule() {
  }

  @PersonalApiNetwork(TypeEnum.OKHTTP)
  public final OkHttpClient provideOkHttpClient() {
    // BuildConfig.DEBUG is fixed per build variant. The choice is made each time a client is
    // built, not per request.
    Boolean debug = BuildConfig.DEBUG;
    // The logging interceptor is only attached in debug builds.
    return debug ? (new OkHttpClient.Builder()).addInterceptor((Interceptor)(provideHttpLoggingInterceptor())).build() : (new OkHttpClient.Builder()).build();
  }

  @PersonalApiNetwork(TypeEnum.RETROFIT)
  public final Retrofit provideRetrofit(@PersonalApiNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @PersonalApiNetwork(TypeEnum.URL) String baseUrl) {
    // The converter is registered for application/json. baseUrl throws IllegalArgumentException
    // for a string that is not a valid HTTP URL, or whose path lacks a trailing slash, so a bad
    // constant fails here.
    return (new Retrofit.Builder()).client(okHttpClient).baseUrl(baseUrl).addConverterFactory(KotlinSerializationConverterFactory.create(JsonKt.Json(Json.Default, PersonalApiModule$provideRetrofit$1.INSTANCE), MediaType.Companion.get("application/json"))).build();
  }

  @PersonalApiNetwork(TypeEnum.APISERVICE)
  public final PersonalApiService provideApiService(@PersonalApiNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
    // create returns a proxy whose method calls become HTTP requests sent through this Retrofit's
    // client and converter.
    Object service = retrofit.create(PersonalApiService.class);
    return (PersonalApiService)service;
  }

  @PersonalApiNetwork(TypeEnum.URL)
  public final String provideBaseUrl() {
    return Constants.Api.Personal.INSTANCE.getBASE_URL_PERSONAL();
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
