/*
 * Holds a settings screen's seven constructor-injected dependencies and its observable state.
 * Fourteen state holders are LazyValue wrappers, each around a LiveDataFactory built with a
 * different number from 13 to 26. Two more, searchQuery and menuItems, are created eagerly. The
 * class itself has no methods beyond the constructor.
 */
package kr.co.branetor.kplayer.ui.normal.setting;

import app.handlers.ActionDispatcher;

import app.api.MfRepositoryHolder;
import app.api.MfVodRepositoryOwner;
import app.api.VodRepositoryOwner;
import app.api.WwwRepositoryHolder;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import app.onair.LiveDataFactory;

import lazy.LazyValue;

import providers.AuthFactory;
import providers.DispatcherProvider;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SettingViewModel extends BaseViewModel {
   public final WwwRepositoryHolder settingRepository;
   public final DispatcherProvider preferenceStore;
   public final MfRepositoryHolder settingsNavigator;
   public final AuthFactory settingsTracker;
   public final ActionDispatcher resourceProvider;
   public final MfVodRepositoryOwner settingsMapper;
   public final VodRepositoryOwner eventDispatcher;
   @NotNull
   public final LazyValue titleState$delegate = new LazyValue(new LiveDataFactory(13));
   @NotNull
   public final LazyValue subtitleState$delegate = new LazyValue(new LiveDataFactory(22));
   @NotNull
   public final LazyValue noticeState$delegate = new LazyValue(new LiveDataFactory(23));
   @NotNull
   public final LazyValue versionState$delegate = new LazyValue(new LiveDataFactory(24));
   @NotNull
   public final LazyValue autoPlayState$delegate = new LazyValue(new LiveDataFactory(25));
   @NotNull
   public final LazyValue pushState$delegate = new LazyValue(new LiveDataFactory(26));
   @NotNull
   public final LazyValue qualityState$delegate = new LazyValue(new LiveDataFactory(14));
   @NotNull
   public final LazyValue captionState$delegate = new LazyValue(new LiveDataFactory(15));
   @NotNull
   public final LazyValue speedState$delegate = new LazyValue(new LiveDataFactory(16));
   @NotNull
   public final LazyValue volumeState$delegate = new LazyValue(new LiveDataFactory(17));
   /**
    * Created eagerly with an initial value, unlike the lazily wrapped states, so it is non-null
    * from construction.
    */
   @NotNull
   public final MutableLiveData searchQuery = new MutableLiveData("");
   @NotNull
   public final LazyValue accessibilityState$delegate = new LazyValue(new LiveDataFactory(18));
   @NotNull
   public final LazyValue talkbackState$delegate = new LazyValue(new LiveDataFactory(19));
   @NotNull
   public final LazyValue modeState$delegate = new LazyValue(new LiveDataFactory(20));
   /**
    * Raw, untyped list that starts empty; the reference is final but its contents can change.
    */
   @NotNull
   public final ArrayList menuItems = new ArrayList();
   @NotNull
   public final LazyValue versionInfoState$delegate = new LazyValue(new LiveDataFactory(21));

   /**
    * Only stores the seven dependencies in final fields; no state is created or read here.
    */
   public SettingViewModel(@NotNull WwwRepositoryHolder settingRepository, @NotNull DispatcherProvider preferenceStore, @NotNull MfRepositoryHolder settingsNavigator, @NotNull AuthFactory settingsTracker, @NotNull ActionDispatcher resourceProvider, @NotNull MfVodRepositoryOwner settingsMapper, @NotNull VodRepositoryOwner eventDispatcher) {
      super();
      this.settingRepository = settingRepository;
      this.preferenceStore = preferenceStore;
      this.settingsNavigator = settingsNavigator;
      this.settingsTracker = settingsTracker;
      this.resourceProvider = resourceProvider;
      this.settingsMapper = settingsMapper;
      this.eventDispatcher = eventDispatcher;
   }
}
