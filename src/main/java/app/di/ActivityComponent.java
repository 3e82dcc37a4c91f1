package app.di;

import bridge.BridgeCallback;
import bridge.BridgeComponent;
import bridge.BridgeHandler;
import bridge.BridgeInterceptor;
import bridge.BridgeListener;
import bridge.BridgeSink;

import contract.ContractHandler;

import homefragment.HomeCallbacks;
import homefragment.HomeListener;

import kidssetting.KidsSettingComponent;
import kidssetting.KidsSettingHandler;
import kidssetting.KidsSettingListener;
import kidssetting.KidsSettingModule;
import kidssetting.KidsSettingRecorder;

import kidsvod.KidsVodCallbacks;

import modules.ContextModule;

import onair.OnairHolder;
import app.onair.OnairMarker;

import onair2.Onair2Component;

import onairchat.ChatComponent;

import playercallbacks.CallbackListener;

import rennotro.SimpleModeComponent;

import app.ui.simplevod.GeneratedComponentHolder;

import uilisteners.UiListener;

import uisetting.SettingComponent;
import uisetting.SettingHandler;
import uisetting.SettingItem;
import uisetting.SettingListener;
import uisetting.SettingObserver;
import uisetting.SettingProvider;
import uisetting.SettingRouter;

import vodreplay.ReplayCallback;
import vodreplay.ReplayComponent;
import vodreplay.ReplayHandler;
import vodreplay.ReplayListener;

/**
 * Activity-level component holding seven fragment providers, one per FragmentProvider id.
 * componentImpl and contextModule are accepted but not stored.
 */
public final class ActivityComponent implements ContractHandler, jg.a_2, KidsSettingComponent, KidsSettingHandler,
    KidsSettingListener, KidsSettingModule, KidsSettingRecorder, CallbackListener, KidsVodCallbacks, HomeCallbacks,
    HomeListener, OnairHolder, OnairMarker, ChatComponent, BridgeCallback, BridgeComponent, BridgeHandler,
    BridgeInterceptor, BridgeListener, BridgeSink, UiListener, SettingComponent, SettingHandler, SettingItem,
    SettingListener, SettingObserver, SettingProvider, SettingRouter, ReplayCallback, ReplayComponent, ReplayHandler,
    ReplayListener, SimpleModeComponent, Onair2Component, GeneratedComponentHolder {
  public final AppComponent appComponent;

  public final ViewModelComponent viewModelComponent;

  public final kg.c_2 kidsOnairPlayerFragmentProvider;

  public final kg.c_2 kidsVodPlayerFragmentProvider;

  public final kg.c_2 onairPlayerFragmentProvider;

  public final kg.c_2 onairCallbackScreenFragmentProvider;

  public final kg.c_2 vodPlayerFragmentProvider;

  public final kg.c_2 contentFragmentProvider;

  public final kg.c_2 onairFragmentProvider;

  public ActivityComponent(AppComponent appComponent, ComponentImpl componentImpl,
      ViewModelComponent viewModelComponent, ContextModule contextModule) {
    this.appComponent = appComponent;
    this.viewModelComponent = viewModelComponent;
    // Each id must match its case in FragmentProvider.get(). They are 0 kids onair player, 1 kids
    // VOD player, 2 onair player, 3 onair callback screen, 4 VOD player, 5 content and 6 onair. A
    // swapped id hands the wrong fragment to the matching field, and no error is raised. Any new
    // provider needs a matching case there. An id outside 0 to 6 only fails when get() is first
    // called.
    kidsOnairPlayerFragmentProvider = kg.a_2.a(new FragmentProvider(this, 0));
    kidsVodPlayerFragmentProvider = kg.a_2.a(new FragmentProvider(this, 1));
    onairPlayerFragmentProvider = kg.a_2.a(new FragmentProvider(this, 2));
    onairCallbackScreenFragmentProvider = kg.a_2.a(new FragmentProvider(this, 3));
    vodPlayerFragmentProvider = kg.a_2.a(new FragmentProvider(this, 4));
    contentFragmentProvider = kg.a_2.a(new FragmentProvider(this, 5));
    onairFragmentProvider = kg.a_2.a(new FragmentProvider(this, 6));
  }
}
