/*
 * Wires the stats network stack as a chain: a base URL, an OkHttpClient, a Retrofit built from
 * both, and a StatApiService proxy created from that Retrofit. Each parameter's StatNetwork value
 * (OKHTTP, URL, RETROFIT) matches the value on the method that produces it, and this links the
 * steps. The class holds no state beyond its single INSTANCE.
 */
package kr.co.branetor.kplayer.common.di.api;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.StatNetwork;
import kr.co.branetor.data.source.remote.StatApiService;
import kr.co.branetor.kplayer.BuildConfig;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import retrofit2.Retrofit;

public final class StatApiModule {
   public static final StatApiModule INSTANCE = new StatApiModule();

   private StatApiModule() {
   }

   @StatNetwork(
      TypeEnum.URL
   )
   public final String provideBaseUrl() {
      // Unlike the SSO and Www modules, the base URL here is a string literal and not a Constants
      // value. Retrofit's baseUrl rejects a URL whose path lacks a trailing slash, so the literal
      // must keep one.
      return "https://stat.media.example/";
   }

   @StatNetwork(
      TypeEnum.OKHTTP
   )
   public final OkHttpClient provideOkHttpClient() {
      OkHttpClient client;
      // Because BuildConfig.DEBUG is a constant, only debug builds add the HttpLoggingInterceptor.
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

   @StatNetwork(
      TypeEnum.RETROFIT
   )
   public final Retrofit provideRetrofit(@StatNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @StatNetwork(TypeEnum.URL) String baseUrl) {
      Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
      Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
      Retrofit.Builder builder = new Retrofit.Builder();
      builder.client(okHttpClient);
      builder.baseUrl(baseUrl);
      // JSON converter configured by StatApiModule$provideRetrofit$1
      Json json = JsonKt.Json(Json.Default, StatApiModule$provideRetrofit$1.INSTANCE);
      builder.addConverterFactory(KotlinSerializationConverterFactory.create(json, MediaType.Companion.get("application/json")));
      return builder.build();
   }

   @StatNetwork(
      TypeEnum.APISERVICE
   )
   public final StatApiService provideApiService(@StatNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      // The returned proxy sends StatApiService calls through this Retrofit's client and
      // converter.
      Object service = retrofit.create(StatApiService.class);
      Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(StatApiService::class.java)");
      return (StatApiService)service;
   }
}
