/*
 * Builds and keeps one dependency graph for the running application. of() returns the stored
 * component and constructs a new one only when there is none yet or when the caller's application
 * context is a different object. The constructor stores six module instances and wraps thirty-six
 * ServiceFactory objects in Dagger's DoubleCheck. Each ServiceFactory is given this component and
 * a binding id, so each provider field creates its object on the first get() and returns that same
 * object afterwards. SwitchingProvider and ViewModelCImpl read these fields by name and cast what
 * they return, so which id feeds which field is a contract between the three classes.
 */
package app.di;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import kr.co.branetor.kplayer.di.cast.GoogleCastModule;
import kr.co.branetor.kplayer.di.firebase.FirebaseModule;
import kr.co.branetor.kplayer.di.repository.RepositoryModule;
import kr.co.branetor.kplayer.di.s3.AwsS3Module;
import kr.co.branetor.kplayer.di.sharedpreference.SharedPreferencesModule;

/**
 * X's singleton component, over MAIN's modules. The Application's own component stays MAIN's
 * generated one, so X's graph keeps its component here, one per Application.
 */
public final class AppComponent implements GeneratedComponent {
  /**
   * Null until the first call to of(). It is read and replaced only inside that synchronized
   * method, so concurrent first calls cannot build two components.
   */
  private static AppComponent instance;

  /**
   * Any Context may be passed, including an activity or a service, and only its application
   * context decides the outcome. Two calls from the same application therefore get the same
   * component and the same cached singletons.
   */
  public static synchronized AppComponent of(Context context) {
    Context application = context.getApplicationContext();
    // The null test comes first so that the second operand never dereferences a missing component.
    // The context check uses != (object identity, not equals()) against the context held in the
    // existing component's ApplicationContextModule.
    if (instance == null || ApplicationContextModule_ProvideContextFactory.provideContext(instance.applicationContextModule) != application) {
      // A rebuild starts every module and provider afresh, so nothing cached by the previous
      // component carries over. Code still holding the previous component keeps using its old
      // objects.
      instance = new AppComponent(new GoogleCastModule(), new AwsS3Module(), new SharedPreferencesModule(),
          new RepositoryModule(), new FirebaseModule(), new ApplicationContextModule(application));
    }
    return instance;
  }

  public final AppComponent self = this;

  /**
   * The application context held here is what of() compares against and what
   * SwitchingProvider.context() passes to the Pwww and AudioManager builders.
   */
  public final ApplicationContextModule applicationContextModule;

  public final GoogleCastModule castMediaModule;

  public final SharedPreferencesModule preferencesModule;

  /**
   * SwitchingProvider.pwww() calls this module directly on each use instead of reading a provider
   * field, so the Pwww repository it returns is not cached.
   */
  public final RepositoryModule repositoryModule;

  public final AwsS3Module channelLogoModule;

  public final FirebaseModule analyticsModule;

  /**
   * Read as KSharedPreferences by SwitchingProvider.prefs(), the dependency that most view model
   * cases take.
   */
  public final javax.inject.Provider provider0;

  public final javax.inject.Provider provider1;

  public final javax.inject.Provider provider2;

  public final javax.inject.Provider provider3;

  public final javax.inject.Provider provider4;

  public final javax.inject.Provider provider5;

  public final javax.inject.Provider provider6;

  public final javax.inject.Provider provider7;

  /**
   * Read as WwwApiRepository both by SwitchingProvider.www() and by ViewModelCImpl.createHelper(),
   * so view models and holders share one cached repository.
   */
  public final javax.inject.Provider provider8;

  public final javax.inject.Provider provider9;

  public final javax.inject.Provider provider10;

  public final javax.inject.Provider provider11;

  public final javax.inject.Provider provider12;

  public final javax.inject.Provider provider13;

  public final javax.inject.Provider provider14;

  public final javax.inject.Provider provider15;

  public final javax.inject.Provider provider16;

  public final javax.inject.Provider provider17;

  public final javax.inject.Provider provider18;

  public final javax.inject.Provider provider19;

  public final javax.inject.Provider provider20;

  public final javax.inject.Provider provider21;

  public final javax.inject.Provider provider22;

  public final javax.inject.Provider provider23;

  public final javax.inject.Provider provider24;

  public final javax.inject.Provider provider25;

  public final javax.inject.Provider provider26;

  public final javax.inject.Provider provider27;

  public final javax.inject.Provider provider28;

  public final javax.inject.Provider provider29;

  public final javax.inject.Provider provider30;

  public final javax.inject.Provider provider31;

  public final javax.inject.Provider provider32;

  public final javax.inject.Provider provider33;

  public final javax.inject.Provider provider34;

  public final javax.inject.Provider provider35;

  public AppComponent(GoogleCastModule castMediaModule, AwsS3Module channelLogoModule,
      SharedPreferencesModule preferencesModule, RepositoryModule repositoryModule,
      FirebaseModule analyticsModule, ApplicationContextModule applicationContextModule) {

    // Modules are stored before any provider is created. DoubleCheck.provider only wraps its
    // factory and runs nothing until the first get(), so no binding is built while this
    // constructor is still running.
    this.applicationContextModule = applicationContextModule;
    this.castMediaModule = castMediaModule;
    this.preferencesModule = preferencesModule;
    this.repositoryModule = repositoryModule;
    this.channelLogoModule = channelLogoModule;
    this.analyticsModule = analyticsModule;
    // One provider per binding id
    provider0 = DoubleCheck.provider(new ServiceFactory(this, 0));
    provider1 = DoubleCheck.provider(new ServiceFactory(this, 1));
    provider2 = DoubleCheck.provider(new ServiceFactory(this, 2));
    provider3 = DoubleCheck.provider(new ServiceFactory(this, 3));
    // From here on the field number and the id often differ. provider4 and provider5 take ids 7
    // and 8, provider6 to provider8 take 6 down to 4, and from provider9 each run of three fields
    // takes its three ids in reverse. For example, provider14, read as the Mf repository, is built
    // by id 12, and provider35 by id 33. Look up a binding by the id passed here, not by the field
    // name.
    provider4 = DoubleCheck.provider(new ServiceFactory(this, 7));
    provider5 = DoubleCheck.provider(new ServiceFactory(this, 8));
    provider6 = DoubleCheck.provider(new ServiceFactory(this, 6));
    provider7 = DoubleCheck.provider(new ServiceFactory(this, 5));
    provider8 = DoubleCheck.provider(new ServiceFactory(this, 4));
    provider9 = DoubleCheck.provider(new ServiceFactory(this, 11));
    provider10 = DoubleCheck.provider(new ServiceFactory(this, 10));
    provider11 = DoubleCheck.provider(new ServiceFactory(this, 9));
    provider12 = DoubleCheck.provider(new ServiceFactory(this, 14));
    provider13 = DoubleCheck.provider(new ServiceFactory(this, 13));
    provider14 = DoubleCheck.provider(new ServiceFactory(this, 12));
    provider15 = DoubleCheck.provider(new ServiceFactory(this, 17));
    provider16 = DoubleCheck.provider(new ServiceFactory(this, 16));
    provider17 = DoubleCheck.provider(new ServiceFactory(this, 15));
    provider18 = DoubleCheck.provider(new ServiceFactory(this, 20));
    provider19 = DoubleCheck.provider(new ServiceFactory(this, 19));
    provider20 = DoubleCheck.provider(new ServiceFactory(this, 18));
    provider21 = DoubleCheck.provider(new ServiceFactory(this, 23));
    provider22 = DoubleCheck.provider(new ServiceFactory(this, 22));
    provider23 = DoubleCheck.provider(new ServiceFactory(this, 21));
    provider24 = DoubleCheck.provider(new ServiceFactory(this, 26));
    provider25 = DoubleCheck.provider(new ServiceFactory(this, 25));
    provider26 = DoubleCheck.provider(new ServiceFactory(this, 24));
    provider27 = DoubleCheck.provider(new ServiceFactory(this, 29));
    provider28 = DoubleCheck.provider(new ServiceFactory(this, 28));
    provider29 = DoubleCheck.provider(new ServiceFactory(this, 27));
    provider30 = DoubleCheck.provider(new ServiceFactory(this, 32));
    provider31 = DoubleCheck.provider(new ServiceFactory(this, 31));
    provider32 = DoubleCheck.provider(new ServiceFactory(this, 30));
    provider33 = DoubleCheck.provider(new ServiceFactory(this, 35));
    provider34 = DoubleCheck.provider(new ServiceFactory(this, 34));
    provider35 = DoubleCheck.provider(new ServiceFactory(this, 33));
  }

}
