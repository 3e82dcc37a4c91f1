/*
 * Wires the PProgram API client in four steps. provideOkHttpClient builds the HTTP client,
 * provideBaseUrl reads the address from Constants.Api.PprogramApi, provideRetrofit combines both
 * with a JSON converter, and provideApiService creates a PProgramApiService from that Retrofit.
 * The PprogramApiNetwork values pair each parameter with the method that supplies it. No state is
 * shared between calls, and each one returns new objects.
 */
package kr.co.branetor.kplayer.common.di.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;

import kr.co.branetor.data.TypeEnum;
import kr.co.branetor.data.qualifier.PprogramApiNetwork;
import kr.co.branetor.data.source.remote.PProgramApiService;
import kr.co.branetor.kplayer.BuildConfig;
import kr.co.branetor.kplayer.common.Constants;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlinx.serialization.json.JsonKt;

public final class PProgramApiModule {
   /**
    * This is the only instance, because the constructor is private. The factory classes call
    * through it.
    */
   public static final PProgramApiModule INSTANCE = new PProgramApiModule();

   private PProgramApiModule() {
   }

   @PprogramApiNetwork(TypeEnum.APISERVICE)
   public final PProgramApiService provideApiService(@PprogramApiNetwork(TypeEnum.RETROFIT) Retrofit retrofit) {
      // Retrofit needs an interface here and returns a new proxy on each create call.
      PProgramApiService service = retrofit.create(PProgramApiService.class);
      return service;
   }

   @PprogramApiNetwork(TypeEnum.OKHTTP)
   public final OkHttpClient provideOkHttpClient() {
      OkHttpClient client;
      // A logging interceptor is added only when BuildConfig.DEBUG is true. Both branches
      // otherwise produce identical default clients.
      if (BuildConfig.DEBUG) {
         OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
         HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
         httpClient.addInterceptor(logging);
         client = httpClient.build();
      } else {
         OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
         client = httpClient.build();
      }

      return client;
   }

   @PprogramApiNetwork(TypeEnum.URL)
   public final String provideBaseUrl() {
      return Constants.Api.PprogramApi.INSTANCE.getBASE_URL_PP();
   }

   @PprogramApiNetwork(TypeEnum.RETROFIT)
   public final Retrofit provideRetrofit(@PprogramApiNetwork(TypeEnum.OKHTTP) OkHttpClient okHttpClient, @PprogramApiNetwork(TypeEnum.URL) String baseUrl) {
      Retrofit.Builder builder = new Retrofit.Builder();
      // Throws IllegalArgumentException for a malformed URL or a path without a trailing '/'.
      builder.baseUrl(baseUrl);
      // JSON format options used by the converter
      Function1<JsonBuilder, Unit> jsonConfig = jsonBuilder -> {
         // With these three options, loosely formatted input is accepted, unknown fields are
         // skipped, and a null or unknown enum value becomes the property's default. For example,
         // {"id":1,"extra":"x"} decodes into a class that declares only id.
         jsonBuilder.setLenient(true);
         jsonBuilder.setIgnoreUnknownKeys(true);
         jsonBuilder.setCoerceInputValues(true);
         return Unit.INSTANCE;
      };
      Json json = JsonKt.Json(Json.Default, jsonConfig);
      // The converter writes request bodies with this media type.
      MediaType mediaType = MediaType.Companion.get("application/json");
      Converter.Factory converterFactory = KotlinSerializationConverterFactory.create(json, mediaType);
      builder.addConverterFactory(converterFactory);
      builder.client(okHttpClient);
      return builder.build();
   }
}
