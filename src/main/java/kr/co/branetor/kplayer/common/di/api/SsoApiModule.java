/*
 * Wires the SSO network stack in four steps that feed one another: a base URL from Constants, an
 * OkHttpClient, a Retrofit built from those two, and an SsoApiService proxy made from that
 * Retrofit. Parameter annotations repeat the TypeEnum values of the producing methods (OKHTTP,
 * URL, RETROFIT), and this is how each input is matched to its source. The class holds no state,
 * and the factory classes call its single INSTANCE.
 */
package kr.co.branetor.kplayer.common.di.api;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.SsoApiNetwork;
import kr.co.branetor.data.source.remote.SsoApiService;
import kr.co.branetor.kplayer.BuildConfig;
import kr.co.branetor.kplayer.common.Constants;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import retrofit2.Retrofit;

public final class SsoApiModule {
   public static final SsoApiModule INSTANCE = new SsoApiModule();

   private SsoApiModule() {
   }

   @SsoApiNetwork(
      TypeEnum.URL
   )
   public final String provideBaseUrl() {
      return Constants.Api.Sso.INSTANCE.getBASE_URL_SSO();
   }

   @SsoApiNetwork(
      TypeEnum.OKHTTP
   )
   public final OkHttpClient provideOkHttpClient() {
      OkHttpClient client;
      // BuildConfig.DEBUG is a compile-time constant, so release builds get a plain client with no
      // HttpLoggingInterceptor.
      if (BuildConfig.DEBUG) {
         // Debug builds get an extra interceptor
         OkHttpClient.Builder builder = new OkHttpClient.Builder();
         HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
         builder.addInterceptor(interceptor);
         client = new OkHttpClient(builder);
      } else {
         client = new OkHttpClient(new OkHttpClient.Builder());
      }

      return client;
   }

   @SsoApiNetwork(
      TypeEnum.RETROFIT
   )
   public final Retrofit provideRetrofit(@SsoApiNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @SsoApiNetwork(TypeEnum.URL) String baseUrl) {
      Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
      Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
      Retrofit.Builder builder = new Retrofit.Builder();
      builder.client(okHttpClient);
      builder.baseUrl(baseUrl);
      // JSON converter configured by SsoApiModule$provideRetrofit$1
      Json json = JsonKt.Json(Json.Default, SsoApiModule$provideRetrofit$1.INSTANCE);
      builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, MediaType.Companion.get("application/json")));
      return builder.build();
   }

   @SsoApiNetwork(
      TypeEnum.APISERVICE
   )
   public final SsoApiService provideApiService(@SsoApiNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      // retrofit.create returns a proxy that implements SsoApiService, and its calls go through
      // this Retrofit's client, base URL and JSON converter.
      Object service = retrofit.create(SsoApiService.class);
      Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(SsoApiService::class.java)");
      return (SsoApiService)service;
   }
}
