/*
 * Builds the Pwww API's network stack. Unlike the Personal, Redo and Smr modules, its client needs
 * a Context: every request passes through a cookie interceptor that reads stored values from
 * preferences. A logging interceptor is added whatever the build type. Retrofit is built over that
 * client with a base URL from Constants and a lenient kotlinx JSON converter, and Retrofit then
 * creates the PwwwApiService. PwwwApiNetwork qualifiers keyed by TypeEnum link the steps.
 */
package kr.co.branetor.kplayer.di.api;

import android.content.Context;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.PwwwApiNetwork;
import kr.co.branetor.data.source.remote.PwwwApiService;
import kr.co.branetor.kplayer.Constants;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PwwwApiModule {
  public static final PwwwApiModule INSTANCE = new PwwwApiModule();

  private PwwwApiModule() {
  }

  @PwwwApiNetwork(TypeEnum.OKHTTP)
  public final OkHttpClient provideOkHttpClient(final Context context) {
    // Application interceptors run in the order they are added, so the cookie interceptor is the
    // last one to change the request before it is sent.
    return (new OkHttpClient.Builder()).addInterceptor((Interceptor)(new HttpLoggingInterceptor())).addInterceptor((Interceptor)(new PwwwApiModule$1(context))).build();
  }

  @PwwwApiNetwork(TypeEnum.RETROFIT)
  public final Retrofit provideRetrofit(@PwwwApiNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @PwwwApiNetwork(TypeEnum.URL) String baseUrl) {
    // The converter handles application/json bodies. baseUrl throws IllegalArgumentException for
    // an invalid URL, or for a path without a trailing slash.
    return (new Retrofit.Builder()).client(okHttpClient).baseUrl(baseUrl).addConverterFactory(KotlinSerializationConverterFactory.create(JsonKt.Json(Json.Default, PwwwApiModule$provideRetrofit$1.INSTANCE), MediaType.Companion.get("application/json"))).build();
  }

  @PwwwApiNetwork(TypeEnum.APISERVICE)
  public final PwwwApiService provideApiService(@PwwwApiNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
    // The proxy from create turns each PwwwApiService call into a request on this Retrofit's
    // client.
    Object service = retrofit.create(PwwwApiService.class);
    return (PwwwApiService)service;
  }

  @PwwwApiNetwork(TypeEnum.URL)
  public final String provideBaseUrl() {
    return Constants.Api.Pwww.INSTANCE.getBASE_URL_PWWW();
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
