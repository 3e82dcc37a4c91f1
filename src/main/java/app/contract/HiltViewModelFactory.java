package app.contract;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.c1;

import cache.ViewModelCache;

import com.google.common.collect.ImmutableMap;

import app.di.AppComponent;
import app.di.ComponentImpl;
import app.di.ViewModelCImpl;

import entry.AdBreakParser;

import functions.Function1;

import app.handlers.InjectionFactory;

import inject.ComponentEntryPoint;
import app.inject.ComponentViewModel;

import lookup.CompanionParser;

import provider.InstanceProvider;

import viewmodel.CreationExtras;
import viewmodel.MutableCreationExtras;

/**
 * Kind 0 builds a view model from the component's provider map, with arg an InjectionFactory. Any
 * other kind builds a ComponentViewModel, with arg a Context.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    public final int kind;
    public final Object arg;

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        switch (this.kind) {
            case 0:
                // Registered with the view model at the end and closed when it is cleared.
                // closeAll requires the main thread.
                CloseableRegistry closeables = new CloseableRegistry();

                InjectionFactory injectionFactory = (InjectionFactory) this.arg;
                c1.d(extras);
                ViewModelCImpl viewModelComponent = new ViewModelCImpl((AppComponent) injectionFactory.appComponent, (ComponentImpl) injectionFactory.componentImpl);
                ViewModelCImpl cImpl = (ViewModelCImpl) CompanionParser.get(viewModelComponent, HighlightFragment.class);

                // Providers are looked up by fully qualified class name from cls.getName(). A
                // class missing from the map gives a null provider. Moving or renaming a view
                // model class requires changing its key. The map is rebuilt on every call.
                InstanceProvider provider = (InstanceProvider) ImmutableMap.builderWithExpectedSize(23).put("kr.co.branetor.kplayer.common.service.AlarmServiceViewModel", cImpl.alarmServiceViewModelProvider).put("kr.co.branetor.kplayer.ui.normal.home.HomeFragmentViewModel", cImpl.homeFragmentViewModelProvider).put("kr.co.branetor.kplayer.ui.kids.home.KidsModeHomeFragmentViewModel", cImpl.kidsModeHomeFragmentViewModelProvider).put("kr.co.branetor.kplayer.ui.kids.onair.KidsOnairPlayerControlsViewModel", cImpl.kidsOnairPlayerControlsViewModelProvider).put("kr.co.branetor.kplayer.ui.kids.home.KidsSettingAppFragmentViewModel", cImpl.kidsSettingAppFragmentViewModelProvider).put("kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerCallbackScreenViewModel", cImpl.kidsVodPlayerCallbackScreenViewModelProvider).put("kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerControlsViewModel", cImpl.kidsVodPlayerControlsViewModelProvider).put("kr.co.branetor.kplayer.ui.intro.login.LoginActivityViewModel", cImpl.loginActivityViewModelProvider).put("kr.co.branetor.kplayer.ui.intro.login.LoginWebViewActivityViewModel", cImpl.loginWebViewActivityViewModelProvider).put("kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel", cImpl.onairCallbackScreenViewModelProvider).put("kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel", cImpl.onairChatViewModelProvider).put("kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel", cImpl.onairPlayerControlsViewModelProvider).put("kr.co.branetor.kplayer.ui.normal.onair.OnairScheduleViewModel", cImpl.onairScheduleViewModelProvider).put("kr.co.branetor.kplayer.ui.normal.search.SearchFragmentViewModel", cImpl.searchFragmentViewModelProvider).put("kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel", cImpl.settingViewModelProvider).put("kr.co.branetor.kplayer.ui.simple.home.RennoTroFragmentViewModel", cImpl.rennoTroFragmentViewModelProvider).put("kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairViewModel", cImpl.simpleOnairViewModelProvider).put("kr.co.branetor.kplayer.ui.simple.vod.SimpleVODViewModel", cImpl.simpleVODViewModelProvider).put("kr.co.branetor.kplayer.ui.intro.splash.SplashActivityViewModel", cImpl.splashActivityViewModelProvider).put("kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel", cImpl.vodFragmentViewModelProvider).put("kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel", cImpl.vodPlayerCallbackScreenViewModelProvider).put("kr.co.branetor.kplayer.ui.normal.vod.VodPlayerControlsViewModel", cImpl.vodPlayerControlsViewModelProvider).put("kr.co.branetor.kplayer.common.player.WatchHistoryViewModel", cImpl.watchHistoryViewModelProvider).build().get(cls.getName());

                // The creation callback is read under CompositeViewModelFactory.NO_ARGS_FACTORY
                // and is null when absent. extras must be a MutableCreationExtras, otherwise the
                // cast throws.
                Function1 callback = (Function1) ((MutableCreationExtras) extras).map.get(CompositeViewModelFactory.NO_ARGS_FACTORY);

                CompanionParser.get(viewModelComponent, HighlightFragment.class);

                Object assistedFactory = ImmutableMap.of().get(cls);

                ViewModel viewModel;
                // Without an assisted factory, a creation callback is rejected and the class must
                // have a provider.
                if (assistedFactory == null) {
                    if (callback != null) {
                        throw new IllegalStateException("Found creation callback but class " + cls.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (provider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + cls.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    viewModel = (ViewModel) provider.get();
                } else {
                    // With an assisted factory, the class must not also have a provider and a
                    // callback is required to build the instance.
                    if (provider != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (callback == null) {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    viewModel = (ViewModel) callback.invoke(assistedFactory);
                }

                // Runs closeAll when the view model is cleared, so clearing must happen on the
                // main thread.
                viewModel.addCloseable(closeables::closeAll);
                return viewModel;
            default:
                // arg must be a Context here.
                ViewModelCache vmCache = new ViewModelCache((MutableCreationExtras) extras);
                AppComponent component = ((AppComponent) AdBreakParser.get((Context) this.arg, ComponentEntryPoint.class)).self;
                ComponentImpl componentImpl = new ComponentImpl(component);
                return new ComponentViewModel(componentImpl, vmCache);
        }
    }

    public HiltViewModelFactory(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }
}
