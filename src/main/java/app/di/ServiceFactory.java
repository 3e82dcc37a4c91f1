/*
 * Acts as one provider per id: the id is fixed at construction, and get() rebuilds that id's
 * object on every call, holding no cache of its own. Dependencies are not passed in but pulled
 * through appComponent's module fields and numbered provider fields. So a repository case reaches
 * a service, which reaches a Retrofit object, which reaches an OkHttpClient through nested get()
 * calls. An id outside 0 to 35 is rejected only when get() runs.
 */
package app.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Objects;

import kotlinx.serialization.json.Json;

import kr.co.branetor.data.source.remote.ChatApiService;
import kr.co.branetor.data.source.remote.MfApiService;
import kr.co.branetor.data.source.remote.MfSimpleModeApiService;
import kr.co.branetor.data.source.remote.PProgramApiService;
import kr.co.branetor.data.source.remote.PersonalApiService;
import kr.co.branetor.data.source.remote.RedoApiService;
import kr.co.branetor.data.source.remote.SmrApiService;
import kr.co.branetor.data.source.remote.SsoApiService;
import kr.co.branetor.data.source.remote.StatApiService;
import kr.co.branetor.data.source.remote.WwwApiService;
import kr.co.branetor.kplayer.di.api.ChatApiModule;
import kr.co.branetor.kplayer.di.api.MediaFactoryApiModule;
import kr.co.branetor.kplayer.di.api.MediaFactorySimpleModeApiModule;
import kr.co.branetor.kplayer.di.api.PProgramApiModule;
import kr.co.branetor.kplayer.di.api.PersonalApiModule;
import kr.co.branetor.kplayer.di.api.RedoApiModule;
import kr.co.branetor.kplayer.di.api.SmrApiModule;
import kr.co.branetor.kplayer.di.api.SsoApiModule;
import kr.co.branetor.kplayer.di.api.StatApiModule;
import kr.co.branetor.kplayer.di.api.WwwApiModule;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Provider switch over providerId. 0 is preferences, 1 analytics, 2 and 3 shared singletons, 7 the
 * HTTP client and 8 the JSON instance. Every other id comes in a group of three for one API:
 * repository, API service, then retrofit object. The groups are 4–6 Www, 9–11 Personal, 12–14 Mf,
 * 15–17 Static (the simple-mode MediaFactory), 18–20 Sso, 21–23 Chat, 24–26 Search/Redo, 27–29 PProgram, 30–32 Stat and 33–35
 * Smr.
 */
public final class ServiceFactory implements javax.inject.Provider {
  /**
   * Shared context for all cases: module fields for the module-backed ids and providerN fields for
   * the chained ones.
   */
  public final AppComponent appComponent;

  /**
   * Chooses the case in get(); it is not checked here, so a bad id surfaces as an AssertionError
   * on first use.
   */
  public final int providerId;

  /**
   * Stores both values and does nothing else: no id check and no eager building.
   */
  public ServiceFactory(AppComponent appComponent, int providerId) {
    this.appComponent = appComponent;
    this.providerId = providerId;
  }

  /**
   * Returns Object, so callers cast the result to the type of the id's case, as these cases
   * themselves do with (Retrofit) and (OkHttpClient).
   */
  @Override
  public final Object get() {
    switch (providerId) {
      case 0:
        {
          AppComponent component = this.appComponent;
          // The application Context comes from Hilt's ApplicationContextModule factory and is the
          // only input the preferences module gets.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
          return component.preferencesModule.provideSharedPreference(context);
        }
      case 1:
        {
          // No arguments; the analytics module builds the instance on its own.
          FirebaseAnalytics analytics = this.appComponent.analyticsModule.provideFirebaseAnalytics();
          // Turns a null from the module into a NullPointerException here at the provider, rather
          // than passing null on to the injection site.
          Objects.requireNonNull(analytics);
          return analytics;
        }
      case 2:
        {
          // Returns the same shared instance on every call. Cases 2 and 3 create nothing.
          return this.appComponent.channelLogoModule.provideChannelLogoManager();
        }
      case 3:
        {
          // Cast-manager counterpart of case 2: a single module call with no dependency arguments.
          return this.appComponent.castMediaModule.provideGoogleCastManager();
        }
      case 4:
        {
          AppComponent component = this.appComponent;
          // Each repository case reads its matching ApiService provider. Each service case reads
          // its retrofit provider, and each retrofit case reads the client of id 7 and builds on
          // MAIN's module for that API. A provider wired to the wrong id breaks the chain with a
          // ClassCastException at the cast.
          WwwApiService apiService = (WwwApiService) component.provider7.get();
          // The repository module receives only the service; it never sees the Retrofit object or
          // the client.
          return component.repositoryModule.provideWwwApiRepository(apiService);
        }
      case 5:
        {
          Retrofit retrofit = (Retrofit) this.appComponent.provider6.get();
          // Retrofit.create returns a dynamic proxy implementing WwwApiService; each HTTP method
          // called on it goes through this Retrofit object's client and converter.
          Object service = retrofit.create(WwwApiService.class);
          return (WwwApiService) service;
        }
      case 6:
        {
          // provider4 is the client source for all ten retrofit cases in this switch (6, 11, 14,
          // 17, 20, 23, 26, 29, 32, 35), so client settings supplied there reach every API.
          OkHttpClient client = (OkHttpClient) this.appComponent.provider4.get();
          // Every retrofit case takes its base URL and converter from MAIN's module for its API.
          return WwwApiModule.INSTANCE.provideRetrofit(client, WwwApiModule.INSTANCE.provideBaseUrl());
        }
      case 7:
        {
          // Builder defaults only: no interceptors or timeouts are set here. Each call of this
          // case returns a new client, so two calls give two distinct OkHttpClient objects.
          return new OkHttpClient.Builder().build();
        }
      case 8:
        {
          // Returns the shared default kotlinx.serialization Json instance, the same object on
          // every call.
          return Json.Default;
        }
      // Personal group, with the same repository, service and Retrofit shape as cases 4 to 6,
      // reading provider10 for the service.
      case 9:
        {
          AppComponent component = this.appComponent;
          PersonalApiService apiService = (PersonalApiService) component.provider10.get();
          return component.repositoryModule.providePersonalApiRepository(apiService);
        }
      case 10:
        {
          Retrofit retrofit = (Retrofit) this.appComponent.provider9.get();
          Object service = retrofit.create(PersonalApiService.class);
          return (PersonalApiService) service;
        }
      case 11:
        {
          OkHttpClient client = (OkHttpClient) this.appComponent.provider4.get();
          // The base URL comes from PersonalApiModule, so the module, not this case, decides which
          // host these calls reach.
          return PersonalApiModule.INSTANCE.provideRetrofit(client, PersonalApiModule.INSTANCE.provideBaseUrl());
        }
      // MediaFactory group: MfApiService over MediaFactoryApiModule's base URL.
      case 12:
        {
          AppComponent component = this.appComponent;
          MfApiService apiService = (MfApiService) component.provider13.get();
          return component.repositoryModule.provideMfApiRepository(apiService);
        }
      case 13:
        {
          Retrofit retrofit = (Retrofit) this.appComponent.provider12.get();
          Object service = retrofit.create(MfApiService.class);
          return (MfApiService) service;
        }
      case 14:
        {
          OkHttpClient client = (OkHttpClient) this.appComponent.provider4.get();
          return MediaFactoryApiModule.INSTANCE.provideRetrofit(client, MediaFactoryApiModule.INSTANCE.provideBaseUrl());
        }
      // Simple-mode MediaFactory group: a separate interface, MfSimpleModeApiService, with its own
      // module and base URL. Its Retrofit object comes from a separate provideRetrofit call in
      // case 17, not the one in case 14.
      case 15:
        {
          AppComponent component = this.appComponent;
          MfSimpleModeApiService apiService = (MfSimpleModeApiService) component.provider16.get();
          return component.repositoryModule.provideMfSimpleModeApiRepository(apiService);
        }
      case 16:
        {
          Retrofit retrofit = (Retrofit) this.appComponent.provider15.get();
          Object service = retrofit.create(MfSimpleModeApiService.class);
          return (MfSimpleModeApiService) service;
        }
      case 17:
        {
          OkHttpClient client = (OkHttpClient) this.appComponent.provider4.get();
          return MediaFactorySimpleModeApiModule.INSTANCE.provideRetrofit(client, MediaFactorySimpleModeApiModule.INSTANCE.provideBaseUrl());
        }
      // Sso group; the repository, service and Retrofit steps read provider19, provider18 and
      // provider4 in turn.
      case 18:
        {
          AppComponent component = this.appComponent;
          SsoApiService apiService = (SsoApiService) component.provider19.get();
          return component.repositoryModule.provideSsoApiRepository(apiService);
        }
      case 19:
        {
          Retrofit retrofit = (Retrofit) this.appComponent.provider18.get();
          Object service = retrofit.create(SsoApiService.class);
          return (SsoApiService) service;
        }
      case 20:
        {
          OkHttpClient client = (OkHttpClient) this.appComponent.provider4.get();
          return SsoApiModule.INSTANCE.provideRetrofit(client, SsoApiModule.INSTANCE.provideBaseUrl());
        }
      // Chat group, reading provider22 for the service and provider21 for the Retrofit object.
      case 21:
        {
          AppComponent component = this.appComponent;
          ChatApiService apiService = (ChatApiService) component.provider22.get();
          return component.repositoryModule.provideChatApiRepository(apiService);
        }
      case 22:
        {
          Retrofit retrofit = (Retrofit) this.appComponent.provider21.get();
          Object service = retrofit.create(ChatApiService.class);
          return (ChatApiService) service;
        }
      case 23:
        {
          OkHttpClient client = (OkHttpClient) this.appComponent.provider4.get();
          return ChatApiModule.INSTANCE.provideRetrofit(client, ChatApiModule.INSTANCE.provideBaseUrl());
        }
      // Redo group: RedoApiService serves the repository built here.
      case 24:
        {
          AppComponent component = this.appComponent;
          RedoApiService apiService = (RedoApiService) component.provider25.get();
          return component.repositoryModule.provideRedoApiRepository(apiService);
        }
      case 25:
        {
          // The search service is the Redo API: case 26 builds its retrofit object from the Redo
          // base URL.
          Retrofit retrofit = (Retrofit) this.appComponent.provider24.get();
          Object service = retrofit.create(RedoApiService.class);
          return (RedoApiService) service;
        }
      case 26:
        {
          OkHttpClient client = (OkHttpClient) this.appComponent.provider4.get();
          return RedoApiModule.INSTANCE.provideRetrofit(client, RedoApiModule.INSTANCE.provideBaseUrl());
        }
      // PProgram group, same shape; provider28 and provider27 feed the service and Retrofit steps.
      case 27:
        {
          AppComponent component = this.appComponent;
          PProgramApiService apiService = (PProgramApiService) component.provider28.get();
          return component.repositoryModule.providePProgramApiRepository(apiService);
        }
      case 28:
        {
          Retrofit retrofit = (Retrofit) this.appComponent.provider27.get();
          Object service = retrofit.create(PProgramApiService.class);
          return (PProgramApiService) service;
        }
      case 29:
        {
          OkHttpClient client = (OkHttpClient) this.appComponent.provider4.get();
          return PProgramApiModule.INSTANCE.provideRetrofit(client, PProgramApiModule.INSTANCE.provideBaseUrl());
        }
      // Stat group over StatApiModule's base URL, with the service from provider31 and the
      // Retrofit object from provider30.
      case 30:
        {
          AppComponent component = this.appComponent;
          StatApiService apiService = (StatApiService) component.provider31.get();
          return component.repositoryModule.provideStatApiRepository(apiService);
        }
      case 31:
        {
          Retrofit retrofit = (Retrofit) this.appComponent.provider30.get();
          Object service = retrofit.create(StatApiService.class);
          return (StatApiService) service;
        }
      case 32:
        {
          OkHttpClient client = (OkHttpClient) this.appComponent.provider4.get();
          return StatApiModule.INSTANCE.provideRetrofit(client, StatApiModule.INSTANCE.provideBaseUrl());
        }
      // Smr group, the last: service from provider34, Retrofit from provider33.
      case 33:
        {
          AppComponent component = this.appComponent;
          SmrApiService apiService = (SmrApiService) component.provider34.get();
          return component.repositoryModule.provideSmrApiRepository(apiService);
        }
      case 34:
        {
          Retrofit retrofit = (Retrofit) this.appComponent.provider33.get();
          Object service = retrofit.create(SmrApiService.class);
          return (SmrApiService) service;
        }
      case 35:
        {
          OkHttpClient client = (OkHttpClient) this.appComponent.provider4.get();
          // As in every retrofit case, the client is passed in rather than built, so all groups go
          // through whatever provider4 supplies.
          return SmrApiModule.INSTANCE.provideRetrofit(client, SmrApiModule.INSTANCE.provideBaseUrl());
        }
      default:
        // Reached for any id outside 0 to 35. For example, a factory constructed with id 36 builds
        // without error but throws AssertionError(36) on its first get().
        throw new AssertionError(providerId);
    }
  }
}
