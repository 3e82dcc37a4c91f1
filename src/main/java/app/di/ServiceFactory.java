package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import api.ChatApiService;
import api.MfApiService;
import api.PProgramApiService;
import api.PersonalApiService;
import api.SearchApiService;
import api.SmrApiService;
import api.SsoApiService;
import api.StatApiService;
import api.StaticApiService;
import api.WwwApiService;

import bl.t0_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.playback.CastMediaHelper;
import app.playback.ChannelLogoLoader;

import ik.a0_2;
import ik.b0_2;
import ik.x_2;

import java.util.Objects;

import kr.co.branetor.kplayer.common.utility.Constants$Api$Chat;
import kr.co.branetor.kplayer.common.utility.Constants$Api$MediaFactory;
import kr.co.branetor.kplayer.common.utility.Constants$Api$PprogramApi;
import kr.co.branetor.kplayer.common.utility.Constants$Api$Redo;
import kr.co.branetor.kplayer.common.utility.Constants$Api$Sso;
import kr.co.branetor.kplayer.common.utility.Constants$Api$Static;
import kr.co.branetor.kplayer.common.utility.Constants$Api$Www;

import lifecycle.LifecycleModule;

import modules.ContextModule;

import network.RetrofitFactory;

import app.prefs2.AppPreferences;

import repository.ChatRepository;
import repository.MfRepository;
import repository.PProgramRepository;
import repository.PersonalRepository;
import repository.SearchRepository;
import repository.SmrRepository;
import repository.SsoRepository;
import repository.StatRepository;
import repository.StaticRepository;
import repository.WwwRepository;

/**
 * Provider switch over providerId. 0 is preferences, 1 analytics, 2 and 3 shared singletons, 7 the
 * HTTP client and 8 the JSON instance. Every other id comes in a group of three for one API:
 * repository, API service, then retrofit object. The groups are 4–6 Www, 9–11 Personal, 12–14 Mf,
 * 15–17 Static, 18–20 Sso, 21–23 Chat, 24–26 Search/Redo, 27–29 PProgram, 30–32 Stat and 33–35
 * Smr.
 */
public final class ServiceFactory implements kg.c_2 {
  public final AppComponent appComponent;

  public final int providerId;

  public ServiceFactory(AppComponent appComponent, int providerId) {
    this.appComponent = appComponent;
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    switch (providerId) {
      case 0:
        {
          AppComponent component = this.appComponent;
          ContextModule preferencesModule = component.preferencesModule;
          Context context = component.applicationContextModule.context;
          AppPreferences preferences = new AppPreferences();
          // Mode 0 is Context.MODE_PRIVATE. Changing the file name means values saved under the
          // old name are no longer read.
          SharedPreferences sharedPreferences = context.getSharedPreferences("sp_kbs_plus", 0);
          preferences.preferences = sharedPreferences;
          return preferences;
        }
      case 1:
        {
          ContextModule analyticsModule = this.appComponent.analyticsModule;
          // Lazily creates the shared analytics instance once.
          if (da.a_2.a == null) {
            synchronized (da.a_2.b) {
              // Checked again under the lock so a thread that waited does not create a second
              // instance.
              if (da.a_2.a == null) {
                ca.g_2 firebaseApp = ca.g_2.c();
                firebaseApp.a();
                da.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
              }
            }
          }
          FirebaseAnalytics analytics = da.a_2.a;
          // A null instance fails here with NullPointerException rather than later at a caller.
          Objects.requireNonNull(analytics);
          return analytics;
        }
      case 2:
        {
          LifecycleModule channelLogoModule = this.appComponent.channelLogoModule;
          // Returns the same INSTANCE on every call. Cases 2 and 3 create nothing.
          return ChannelLogoLoader.INSTANCE;
        }
      case 3:
        {
          LifecycleModule castMediaModule = this.appComponent.castMediaModule;
          return CastMediaHelper.INSTANCE;
        }
      case 4:
        {
          AppComponent component = this.appComponent;
          LifecycleModule repositoryModule = component.repositoryModule;
          // Each repository case reads its matching ApiService provider. Each service case reads
          // its retrofit provider, and each retrofit case reads httpClientProvider and
          // jsonProvider. A provider wired to the wrong id breaks the chain with a
          // ClassCastException at the cast.
          WwwApiService apiService = (WwwApiService) component.wwwApiServiceProvider.get();
          return new WwwRepository(apiService);
        }
      case 5:
        {
          t0_2 retrofit = (t0_2) this.appComponent.wwwRetrofitProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          Object service = retrofit.b(WwwApiService.class);
          return (WwwApiService) service;
        }
      case 6:
        {
          b0_2 client = (b0_2) this.appComponent.httpClientProvider.get();
          di.c_2 json = (di.c_2) this.appComponent.jsonProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          // Www, Mf, Static, Sso, Chat, Redo and PProgram read their base URL from constants.
          // Cases 11, 32 and 35 pass literal URLs instead.
          return RetrofitFactory.create(Constants$Api$Www.INSTANCE.getBASE_URL_WWW(), client, json);
        }
      case 7:
        {
          x_2 mediaType = RetrofitFactory.mediaType;
          a0_2 clientBuilder = new a0_2();
          // A new client is built from a default builder on each call of this case.
          return new b0_2(clientBuilder);
        }
      case 8:
        {
          x_2 mediaType = RetrofitFactory.mediaType;
          // Every retrofit case reads this result through jsonProvider.
          return ca.b_2.a(new di.n_2(8));
        }
      case 9:
        {
          AppComponent component = this.appComponent;
          LifecycleModule repositoryModule = component.repositoryModule;
          PersonalApiService apiService = (PersonalApiService) component.personalApiServiceProvider.get();
          return new PersonalRepository(apiService);
        }
      case 10:
        {
          t0_2 retrofit = (t0_2) this.appComponent.personalRetrofitProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          Object service = retrofit.b(PersonalApiService.class);
          return (PersonalApiService) service;
        }
      case 11:
        {
          b0_2 client = (b0_2) this.appComponent.httpClientProvider.get();
          di.c_2 json = (di.c_2) this.appComponent.jsonProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          return RetrofitFactory.create("https://personal-api.broadcaster.example/", client, json);
        }
      case 12:
        {
          AppComponent component = this.appComponent;
          LifecycleModule repositoryModule = component.repositoryModule;
          MfApiService apiService = (MfApiService) component.mfApiServiceProvider.get();
          return new MfRepository(apiService);
        }
      case 13:
        {
          t0_2 retrofit = (t0_2) this.appComponent.mfRetrofitProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          Object service = retrofit.b(MfApiService.class);
          return (MfApiService) service;
        }
      case 14:
        {
          b0_2 client = (b0_2) this.appComponent.httpClientProvider.get();
          di.c_2 json = (di.c_2) this.appComponent.jsonProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          return RetrofitFactory.create(Constants$Api$MediaFactory.INSTANCE.getBASE_URL_MF(), client, json);
        }
      case 15:
        {
          AppComponent component = this.appComponent;
          LifecycleModule repositoryModule = component.repositoryModule;
          StaticApiService apiService = (StaticApiService) component.staticApiServiceProvider.get();
          return new StaticRepository(apiService);
        }
      case 16:
        {
          t0_2 retrofit = (t0_2) this.appComponent.staticRetrofitProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          Object service = retrofit.b(StaticApiService.class);
          return (StaticApiService) service;
        }
      case 17:
        {
          b0_2 client = (b0_2) this.appComponent.httpClientProvider.get();
          di.c_2 json = (di.c_2) this.appComponent.jsonProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          return RetrofitFactory.create(Constants$Api$Static.INSTANCE.getBASE_URL_STATIC(), client, json);
        }
      case 18:
        {
          AppComponent component = this.appComponent;
          LifecycleModule repositoryModule = component.repositoryModule;
          SsoApiService apiService = (SsoApiService) component.ssoApiServiceProvider.get();
          return new SsoRepository(apiService);
        }
      case 19:
        {
          t0_2 retrofit = (t0_2) this.appComponent.ssoRetrofitProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          Object service = retrofit.b(SsoApiService.class);
          return (SsoApiService) service;
        }
      case 20:
        {
          b0_2 client = (b0_2) this.appComponent.httpClientProvider.get();
          di.c_2 json = (di.c_2) this.appComponent.jsonProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          return RetrofitFactory.create(Constants$Api$Sso.INSTANCE.getBASE_URL_SSO(), client, json);
        }
      case 21:
        {
          AppComponent component = this.appComponent;
          LifecycleModule repositoryModule = component.repositoryModule;
          ChatApiService apiService = (ChatApiService) component.chatApiServiceProvider.get();
          return new ChatRepository(apiService);
        }
      case 22:
        {
          t0_2 retrofit = (t0_2) this.appComponent.chatRetrofitProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          Object service = retrofit.b(ChatApiService.class);
          return (ChatApiService) service;
        }
      case 23:
        {
          b0_2 client = (b0_2) this.appComponent.httpClientProvider.get();
          di.c_2 json = (di.c_2) this.appComponent.jsonProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          return RetrofitFactory.create(Constants$Api$Chat.INSTANCE.getBASE_URL_CHAT(), client, json);
        }
      case 24:
        {
          AppComponent component = this.appComponent;
          LifecycleModule repositoryModule = component.repositoryModule;
          SearchApiService apiService = (SearchApiService) component.searchApiServiceProvider.get();
          return new SearchRepository(apiService);
        }
      case 25:
        {
          // SearchApiService is created from redoRetrofitProvider, not from a search-named
          // provider. Case 26 builds its retrofit object from the Redo base URL.
          t0_2 retrofit = (t0_2) this.appComponent.redoRetrofitProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          Object service = retrofit.b(SearchApiService.class);
          return (SearchApiService) service;
        }
      case 26:
        {
          b0_2 client = (b0_2) this.appComponent.httpClientProvider.get();
          di.c_2 json = (di.c_2) this.appComponent.jsonProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          return RetrofitFactory.create(Constants$Api$Redo.INSTANCE.getBASE_URL_REDO(), client, json);
        }
      case 27:
        {
          AppComponent component = this.appComponent;
          LifecycleModule repositoryModule = component.repositoryModule;
          PProgramApiService apiService = (PProgramApiService) component.pProgramApiServiceProvider.get();
          return new PProgramRepository(apiService);
        }
      case 28:
        {
          t0_2 retrofit = (t0_2) this.appComponent.pProgramRetrofitProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          Object service = retrofit.b(PProgramApiService.class);
          return (PProgramApiService) service;
        }
      case 29:
        {
          b0_2 client = (b0_2) this.appComponent.httpClientProvider.get();
          di.c_2 json = (di.c_2) this.appComponent.jsonProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          return RetrofitFactory.create(Constants$Api$PprogramApi.INSTANCE.getBASE_URL_PP(), client, json);
        }
      case 30:
        {
          AppComponent component = this.appComponent;
          LifecycleModule repositoryModule = component.repositoryModule;
          StatApiService apiService = (StatApiService) component.statApiServiceProvider.get();
          return new StatRepository(apiService);
        }
      case 31:
        {
          t0_2 retrofit = (t0_2) this.appComponent.statRetrofitProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          Object service = retrofit.b(StatApiService.class);
          return (StatApiService) service;
        }
      case 32:
        {
          b0_2 client = (b0_2) this.appComponent.httpClientProvider.get();
          di.c_2 json = (di.c_2) this.appComponent.jsonProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          return RetrofitFactory.create("https://stat.broadcaster.example/", client, json);
        }
      case 33:
        {
          AppComponent component = this.appComponent;
          LifecycleModule repositoryModule = component.repositoryModule;
          SmrApiService apiService = (SmrApiService) component.smrApiServiceProvider.get();
          return new SmrRepository(apiService);
        }
      case 34:
        {
          t0_2 retrofit = (t0_2) this.appComponent.smrRetrofitProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          Object service = retrofit.b(SmrApiService.class);
          return (SmrApiService) service;
        }
      case 35:
        {
          b0_2 client = (b0_2) this.appComponent.httpClientProvider.get();
          di.c_2 json = (di.c_2) this.appComponent.jsonProvider.get();
          x_2 mediaType = RetrofitFactory.mediaType;
          return RetrofitFactory.create("https://medialog.smartmediarep.com/", client, json);
        }
      default:
        // Any id outside 0 to 35 fails here, carrying the id.
        throw new AssertionError(providerId);
    }
  }
}
