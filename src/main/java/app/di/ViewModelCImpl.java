/*
 * Supplies the view-model factory with its providers. The constructor makes one SwitchingProvider
 * per id, all tied to the same AppComponent, and getHiltViewModelMap() publishes them under fully
 * qualified class names. Since SwitchingProvider.get() builds a new object on every call, none of
 * these providers caches a view model. createHelper() gives out a holder built over the
 * component's shared www repository.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.api.WwwVodRepositoryHolder;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;

/**
 * Holds one SwitchingProvider for each view model id from 0 to 24. Each one is bound to this
 * instance and to the shared component.
 */
public final class ViewModelCImpl extends ViewBindings {
    /**
     * Kept for createHelper(); the same object is passed to every SwitchingProvider created below.
     */
    public final AppComponent component;

    public final SwitchingProvider viewModelProvider0;

    public final SwitchingProvider viewModelProvider1;

    public final SwitchingProvider viewModelProvider2;

    public final SwitchingProvider viewModelProvider3;

    public final SwitchingProvider viewModelProvider4;

    public final SwitchingProvider viewModelProvider5;

    public final SwitchingProvider viewModelProvider6;

    public final SwitchingProvider viewModelProvider7;

    public final SwitchingProvider viewModelProvider8;

    public final SwitchingProvider viewModelProvider9;

    public final SwitchingProvider viewModelProvider10;

    public final SwitchingProvider viewModelProvider11;

    public final SwitchingProvider viewModelProvider12;

    public final SwitchingProvider viewModelProvider13;

    public final SwitchingProvider viewModelProvider14;

    public final SwitchingProvider viewModelProvider15;

    public final SwitchingProvider viewModelProvider16;

    public final SwitchingProvider viewModelProvider17;

    public final SwitchingProvider viewModelProvider18;

    public final SwitchingProvider viewModelProvider19;

    public final SwitchingProvider viewModelProvider20;

    public final SwitchingProvider viewModelProvider21;

    public final SwitchingProvider viewModelProvider22;

    public final SwitchingProvider viewModelProvider23;

    public final SwitchingProvider viewModelProvider24;

    /**
     * Each SwitchingProvider receives this instance before the constructor has finished. This
     * works because SwitchingProvider's constructor only stores the reference and reads nothing
     * from it.
     */
    public ViewModelCImpl(AppComponent component, ComponentImpl componentImpl) {
      this.component = component;
      this.viewModelProvider0 = new SwitchingProvider(component, this, 0);
      this.viewModelProvider1 = new SwitchingProvider(component, this, 1);
      this.viewModelProvider2 = new SwitchingProvider(component, this, 2);
      this.viewModelProvider3 = new SwitchingProvider(component, this, 3);
      this.viewModelProvider4 = new SwitchingProvider(component, this, 4);
      this.viewModelProvider5 = new SwitchingProvider(component, this, 5);
      this.viewModelProvider6 = new SwitchingProvider(component, this, 6);
      this.viewModelProvider7 = new SwitchingProvider(component, this, 7);
      this.viewModelProvider8 = new SwitchingProvider(component, this, 8);
      this.viewModelProvider9 = new SwitchingProvider(component, this, 9);
      this.viewModelProvider10 = new SwitchingProvider(component, this, 10);
      this.viewModelProvider11 = new SwitchingProvider(component, this, 11);
      this.viewModelProvider12 = new SwitchingProvider(component, this, 12);
      this.viewModelProvider13 = new SwitchingProvider(component, this, 13);
      this.viewModelProvider14 = new SwitchingProvider(component, this, 14);
      this.viewModelProvider15 = new SwitchingProvider(component, this, 15);
      this.viewModelProvider16 = new SwitchingProvider(component, this, 16);
      this.viewModelProvider17 = new SwitchingProvider(component, this, 17);
      this.viewModelProvider18 = new SwitchingProvider(component, this, 18);
      this.viewModelProvider19 = new SwitchingProvider(component, this, 19);
      this.viewModelProvider20 = new SwitchingProvider(component, this, 20);
      this.viewModelProvider21 = new SwitchingProvider(component, this, 21);
      this.viewModelProvider22 = new SwitchingProvider(component, this, 22);
      this.viewModelProvider23 = new SwitchingProvider(component, this, 23);
      this.viewModelProvider24 = new SwitchingProvider(component, this, 24);
    }

    /**
     * The providers by view-model class name, as the view-model factory looks them up. The simple
     * VOD provider (17) builds the class keyed under 20, so it has no key of its own.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Lookup is by class name, so the order of the entries does not affect results; ImmutableMap
      // keeps insertion order only for iteration. The 24 entries cover every id except 17. Guava's
      // builder rejects a repeated key at build() with IllegalArgumentException, so mapping a
      // second provider to a name already present fails here. Example: looking up the
      // VodPlayerCallbackScreenViewModel name yields viewModelProvider20, whose get() runs case
      // 20.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(24)
          .put("kr.co.branetor.kplayer.common.service.AlarmServiceViewModel", (Provider) viewModelProvider0)
          .put("kr.co.branetor.kplayer.viewmodel.HomeFragmentViewModel", (Provider) viewModelProvider1)
          .put("kr.co.branetor.kplayer.viewmodel.HomeFragmentKidsModeViewModel", (Provider) viewModelProvider2)
          .put("kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel", (Provider) viewModelProvider3)
          .put("kr.co.branetor.kplayer.viewmodel.KidsSettingAppFragmentViewModel", (Provider) viewModelProvider4)
          .put("kr.co.branetor.kplayer.viewmodel.KidsVodPlayerCallbackScreenViewModel", (Provider) viewModelProvider5)
          .put("kr.co.branetor.kplayer.viewmodel.KidsVodPlayerControlsViewModel", (Provider) viewModelProvider6)
          .put("kr.co.branetor.kplayer.viewmodel.LoginActivityViewModel", (Provider) viewModelProvider7)
          .put("kr.co.branetor.kplayer.viewmodel.LoginWebViewActivityViewModel", (Provider) viewModelProvider8)
          .put("kr.co.branetor.kplayer.viewmodel.MainActivityViewModel", (Provider) viewModelProvider23)
          .put("kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel", (Provider) viewModelProvider9)
          .put("kr.co.branetor.kplayer.viewmodel.OnairChatViewModel", (Provider) viewModelProvider10)
          .put("kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel", (Provider) viewModelProvider11)
          .put("kr.co.branetor.kplayer.viewmodel.OnairScheduleViewModel", (Provider) viewModelProvider12)
          .put("kr.co.branetor.kplayer.viewmodel.SearchFragmentViewModel", (Provider) viewModelProvider13)
          .put("kr.co.branetor.kplayer.viewmodel.SettingFragmentViewModel", (Provider) viewModelProvider14)
          .put("kr.co.branetor.kplayer.viewmodel.SettingAppExitReservationFragmentViewModel", (Provider) viewModelProvider24)
          .put("kr.co.branetor.kplayer.viewmodel.HomeFragmentSimpleModeViewModel", (Provider) viewModelProvider15)
          .put("kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel", (Provider) viewModelProvider16)
          .put("kr.co.branetor.kplayer.viewmodel.SplashActivityViewModel", (Provider) viewModelProvider18)
          .put("kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel", (Provider) viewModelProvider19)
          .put("kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel", (Provider) viewModelProvider20)
          .put("kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel", (Provider) viewModelProvider21)
          .put("kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel", (Provider) viewModelProvider22).build();
    }

    /** None of these view models takes assisted arguments. */
    @Override
    public final Map<String, Object> getHiltViewModelAssistedMap() {
      // ImmutableMap.of() is empty, so no assisted lookup ever finds an entry.
      return ImmutableMap.of();
    }

    /**
     * Each call builds a new holder, always with number 0 (X's copies of the callback-screen view
     * models took one; MAIN's, which SwitchingProvider builds, take use cases).
     */
    public final WwwVodRepositoryHolder createHelper() {
      // The cast relies on provider8 holding the www repository, the same field that
      // SwitchingProvider.www() reads, so the holder and the view models share that cached
      // repository.
      return new WwwVodRepositoryHolder((WwwApiRepository) component.provider8.get(), 0);
    }
  }
