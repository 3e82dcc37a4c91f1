package app.di;

import com.google.android.gms.internal.ads.tj1;

import context.ContextModule;
import lifecycle.LifecycleModule;
import network.NetworkModule;

public final class AppComponent implements eg.a_2, hg.c_2, jg.a_2, DramaFragment {
  public final AppComponent self = this;

  public final ContextModule appModule;

  public final NetworkModule networkModule;

  public final ContextModule storageModule;

  public final LifecycleModule dataModule;

  public final LifecycleModule uiModule;

  public final LifecycleModule domainModule;

  public final kg.c_2 provider0;

  public final kg.c_2 provider1;

  public final kg.c_2 provider2;

  public final kg.c_2 provider3;

  public final kg.c_2 provider4;

  public final kg.c_2 provider5;

  public final kg.c_2 provider6;

  public final kg.c_2 provider7;

  public final kg.c_2 provider8;

  public final kg.c_2 provider9;

  public final kg.c_2 provider10;

  public final kg.c_2 provider11;

  public final kg.c_2 provider12;

  public final kg.c_2 provider13;

  public final kg.c_2 provider14;

  public final kg.c_2 provider15;

  public final kg.c_2 provider16;

  public final kg.c_2 provider17;

  public final kg.c_2 provider18;

  public final kg.c_2 provider19;

  public final kg.c_2 provider20;

  public final kg.c_2 provider21;

  public final kg.c_2 provider22;

  public final kg.c_2 provider23;

  public final kg.c_2 provider24;

  public final kg.c_2 provider25;

  public final kg.c_2 provider26;

  public final kg.c_2 provider27;

  public final kg.c_2 provider28;

  public final kg.c_2 provider29;

  public final kg.c_2 provider30;

  public final kg.c_2 provider31;

  public final kg.c_2 provider32;

  public final kg.c_2 provider33;

  public final kg.c_2 provider34;

  public final kg.c_2 provider35;

  /**
   * Two ContextModule and three LifecycleModule parameters sit among the others, and their order
   * differs from the field order. Arguments are positional, so swapped modules of the same type
   * still compile and are wired wrong.
   */
  public AppComponent(NetworkModule networkModule, LifecycleModule uiModule,
      ContextModule storageModule, LifecycleModule dataModule, LifecycleModule domainModule,
      ContextModule appModule) {

    // Every module field is set before any provider receives this. The provider fields are still
    // unassigned at that point.
    this.appModule = appModule;
    this.networkModule = networkModule;
    this.storageModule = storageModule;
    this.dataModule = dataModule;
    this.uiModule = uiModule;
    this.domainModule = domainModule;
    // One provider per binding id
    provider0 = tj1.q(this, 0);
    provider1 = tj1.q(this, 1);
    provider2 = tj1.q(this, 2);
    provider3 = tj1.q(this, 3);
    // From here on, the field index and the binding id differ: provider4 gets id 7 and provider8
    // gets id 4. SwitchingProvider reaches bindings by field name, so changing an id here changes
    // what that field supplies.
    provider4 = tj1.q(this, 7);
    provider5 = tj1.q(this, 8);
    provider6 = tj1.q(this, 6);
    provider7 = tj1.q(this, 5);
    provider8 = tj1.q(this, 4);
    provider9 = tj1.q(this, 11);
    provider10 = tj1.q(this, 10);
    provider11 = tj1.q(this, 9);
    provider12 = tj1.q(this, 14);
    provider13 = tj1.q(this, 13);
    provider14 = tj1.q(this, 12);
    provider15 = tj1.q(this, 17);
    provider16 = tj1.q(this, 16);
    provider17 = tj1.q(this, 15);
    provider18 = tj1.q(this, 20);
    provider19 = tj1.q(this, 19);
    provider20 = tj1.q(this, 18);
    provider21 = tj1.q(this, 23);
    provider22 = tj1.q(this, 22);
    provider23 = tj1.q(this, 21);
    provider24 = tj1.q(this, 26);
    provider25 = tj1.q(this, 25);
    provider26 = tj1.q(this, 24);
    provider27 = tj1.q(this, 29);
    provider28 = tj1.q(this, 28);
    provider29 = tj1.q(this, 27);
    provider30 = tj1.q(this, 32);
    provider31 = tj1.q(this, 31);
    provider32 = tj1.q(this, 30);
    provider33 = tj1.q(this, 35);
    provider34 = tj1.q(this, 34);
    provider35 = tj1.q(this, 33);
  }

}
