package app.di;

import androidx.webkit.internal.MultiTypeAdapter;
import app.api.MfRepositoryHolder;
import app.api.MfRepositoryOwner;
import app.api.MfVodRepositoryOwner;
import app.api.VodOnlyHolder;
import app.api.VodRepositoryOwner;
import app.api.WwwOnlyHolder;
import app.api.WwwRepositoryHolder;
import app.api.WwwRepositoryOwner;
import app.api.WwwVodRepositoryHolder;
import common.AuthFactory;
import common.DispatcherProvider;
import data.ApiRepository;
import data.ApiService;
import data.AuthService;
import data.ChatService;
import data.HistoryRepository;
import data.Preferences;
import data.ScheduleStore;
import data.SearchService;
import data.WatchHistoryEntry;
import data.WatchHistoryStore;
import app.handlers.ActionDispatcher;
import app.playback.CastMediaHelper;
import app.tagged.TaggedHolder;

import kr.co.branetor.kplayer.common.player.WatchHistoryViewModel;
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel;
import kr.co.branetor.kplayer.ui.intro.login.LoginActivityViewModel;
import kr.co.branetor.kplayer.ui.intro.login.LoginWebViewActivityViewModel;
import kr.co.branetor.kplayer.ui.intro.splash.SplashActivityViewModel;
import kr.co.branetor.kplayer.ui.kids.home.KidsModeHomeFragmentViewModel;
import kr.co.branetor.kplayer.ui.kids.home.KidsSettingAppFragmentViewModel;
import kr.co.branetor.kplayer.ui.kids.onair.KidsOnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerControlsViewModel;
import kr.co.branetor.kplayer.ui.normal.home.HomeFragmentViewModel;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;
import kr.co.branetor.kplayer.ui.normal.onair.OnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.ui.normal.onair.OnairScheduleViewModel;
import kr.co.branetor.kplayer.ui.normal.onair.chat.OnairChatViewModel;
import kr.co.branetor.kplayer.ui.normal.search.SearchFragmentViewModel;
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel;
import kr.co.branetor.kplayer.ui.normal.vod.VodFragmentViewModel;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.ui.normal.vod.VodPlayerControlsViewModel;
import kr.co.branetor.kplayer.ui.simple.home.RennoTroFragmentViewModel;
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairViewModel;
import kr.co.branetor.kplayer.ui.simple.vod.SimpleVODViewModel;

/**
 * The id given at construction picks which view model get() builds. ViewModelCImpl creates one
 * instance for each id from 0 to 22.
 */
public final class SwitchingProvider implements kg.c_2 {
    public final AppComponent component;

    public final ViewModelCImpl viewModelCImpl;

    /**
     * The valid range is 0 to 22. Any other value falls through to default and throws.
     */
    public final int id;

    public SwitchingProvider(AppComponent component, ViewModelCImpl viewModelCImpl, int id) {
      this.component = component;
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }

    // Creates the view model bound to this provider's id
    @Override
    public final Object get() {
      // Each call constructs a new view model. Only its dependencies come from the component's
      // provider fields.
      switch (id) {
        case 0:
        return new AlarmServiceViewModel();

        case 1:
        // When built by ViewModelCImpl, component and viewModelCImpl.component are the same
        // object, so both paths reach the same providers. The casts are not checked by the
        // compiler: if a provider field starts supplying another type, only this case fails, with
        // ClassCastException.
        return new HomeFragmentViewModel(new WwwRepositoryOwner((ApiService) viewModelCImpl.component.provider8.get(), 0), new DispatcherProvider((ApiRepository) viewModelCImpl.component.provider11.get()), new MfRepositoryHolder((HistoryRepository) viewModelCImpl.component.provider14.get(), 0), new MfVodRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 0), new VodRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 0), new DispatcherProvider((Preferences) viewModelCImpl.component.provider17.get()));

        case 2:
        return new KidsModeHomeFragmentViewModel((ApiService) component.provider8.get());

        case 3:
        return new KidsOnairPlayerControlsViewModel((ApiService) component.provider8.get(), (HistoryRepository) component.provider14.get());

        case 4:
        return new KidsSettingAppFragmentViewModel();

        case 5:
        return new KidsVodPlayerCallbackScreenViewModel((HistoryRepository) component.provider14.get(), (ApiRepository) component.provider11.get(), (ApiService) component.provider8.get());

        case 6:
        return new KidsVodPlayerControlsViewModel((CastMediaHelper) component.provider2.get());

        case 7:
        return new LoginActivityViewModel((AuthService) component.provider20.get());

        case 8:
        return new LoginWebViewActivityViewModel((AuthService) component.provider20.get());

        case 9:
        // Several arguments share a class and differ only in the trailing number. Constructor
        // parameters are positional, so each number must stay in its slot.
        return new OnairCallbackScreenViewModel(new WwwOnlyHolder((ApiService) viewModelCImpl.component.provider8.get(), 0), new WwwRepositoryOwner((ApiService) viewModelCImpl.component.provider8.get(), 1), new MfRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 1), new MfRepositoryHolder((HistoryRepository) viewModelCImpl.component.provider14.get(), 1), new WwwVodRepositoryHolder((ApiService) viewModelCImpl.component.provider8.get(), 1), viewModelCImpl.createHelper(), new DispatcherProvider((Preferences) viewModelCImpl.component.provider17.get()));

        case 10:
        return new OnairChatViewModel(new MultiTypeAdapter((ChatService) viewModelCImpl.component.provider23.get()), new DispatcherProvider((ChatService) viewModelCImpl.component.provider23.get()), new AuthFactory((ChatService) viewModelCImpl.component.provider23.get()));

        case 11:
        return new OnairPlayerControlsViewModel(new MfVodRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 2), (CastMediaHelper) component.provider2.get());

        case 12:
        return new OnairScheduleViewModel(new WwwRepositoryOwner((ApiService) viewModelCImpl.component.provider8.get(), 1), new MfVodRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 3), new WwwRepositoryOwner((ApiService) viewModelCImpl.component.provider8.get(), 2));

        case 13:
        // SearchService is fetched twice from provider26. Whether both wrappers get one instance
        // depends on that provider.
        return new SearchFragmentViewModel(new WwwOnlyHolder((ApiService) viewModelCImpl.component.provider8.get(), 1), new TaggedHolder((SearchService) viewModelCImpl.component.provider26.get()), new ActionDispatcher((SearchService) viewModelCImpl.component.provider26.get()));

        case 14:
        return new SettingViewModel(new WwwRepositoryHolder((ApiService) viewModelCImpl.component.provider8.get(), 1), new DispatcherProvider((ApiRepository) viewModelCImpl.component.provider11.get()), new MfRepositoryHolder((HistoryRepository) viewModelCImpl.component.provider14.get(), 0), new AuthFactory((AuthService) viewModelCImpl.component.provider20.get()), new ActionDispatcher((AuthService) viewModelCImpl.component.provider20.get()), new MfVodRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 0), new VodRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 0));

        case 15:
        return new RennoTroFragmentViewModel((Preferences) component.provider17.get(), (ApiRepository) component.provider11.get());

        case 16:
        return new SimpleOnairViewModel(new WwwRepositoryOwner((ApiService) viewModelCImpl.component.provider8.get(), 1), new MfRepositoryHolder((HistoryRepository) viewModelCImpl.component.provider14.get(), 1), new WwwVodRepositoryHolder((ApiService) viewModelCImpl.component.provider8.get(), 1), new WwwOnlyHolder((ApiService) viewModelCImpl.component.provider8.get(), 0), new MfRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 1), viewModelCImpl.createHelper());

        case 17:
        return new SimpleVODViewModel(new VodRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 1), new MfRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 2), new VodRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 2), viewModelCImpl.createHelper(), new AuthFactory((ApiRepository) viewModelCImpl.component.provider11.get()));

        case 18:
        return new SplashActivityViewModel(new WwwVodRepositoryHolder((ApiService) viewModelCImpl.component.provider8.get(), 3), new WwwRepositoryHolder((ApiService) viewModelCImpl.component.provider8.get(), 1), (AuthService) component.provider20.get());

        case 19:
        // This takes twelve arguments, among them three VodOnlyHolder (2, 0, 1), two
        // WwwVodRepositoryHolder (4, 2) and two TaggedHolder. A reordering can compile and still
        // mismatch.
        return new VodFragmentViewModel(new WwwRepositoryOwner((ApiService) viewModelCImpl.component.provider8.get(), 3), new MfVodRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 1), new MfRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 0), new TaggedHolder((ApiService) viewModelCImpl.component.provider8.get()), new VodOnlyHolder((HistoryRepository) viewModelCImpl.component.provider14.get(), 2), new WwwVodRepositoryHolder((ApiService) viewModelCImpl.component.provider8.get(), 4), new WwwRepositoryHolder((ApiService) viewModelCImpl.component.provider8.get(), 2), new VodOnlyHolder((HistoryRepository) viewModelCImpl.component.provider14.get(), 0), new TaggedHolder((ScheduleStore) viewModelCImpl.component.provider29.get()), new VodOnlyHolder((HistoryRepository) viewModelCImpl.component.provider14.get(), 1), new WwwVodRepositoryHolder((ApiService) viewModelCImpl.component.provider8.get(), 2), new WwwOnlyHolder((ApiService) viewModelCImpl.component.provider8.get(), 1));

        case 20:
        // This takes fifteen arguments. MfRepositoryOwner appears with 2, 4 and 3, and
        // VodRepositoryOwner with 1, 2 and 0, so the sequence must match the constructor exactly.
        return new VodPlayerCallbackScreenViewModel(new VodRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 1), new VodOnlyHolder((HistoryRepository) viewModelCImpl.component.provider14.get(), 1), new VodRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 2), new MfRepositoryHolder((HistoryRepository) viewModelCImpl.component.provider14.get(), 2), new VodRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 0), new MfRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 2), new VodOnlyHolder((HistoryRepository) viewModelCImpl.component.provider14.get(), 3), new MfVodRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 4), new AuthFactory((ApiRepository) viewModelCImpl.component.provider11.get()), new MfRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 4), viewModelCImpl.createHelper(), new MfRepositoryOwner((HistoryRepository) viewModelCImpl.component.provider14.get(), 3), new WwwOnlyHolder((ApiService) viewModelCImpl.component.provider8.get(), 1), new WwwRepositoryHolder((ApiService) viewModelCImpl.component.provider8.get(), 0), new DispatcherProvider((Preferences) viewModelCImpl.component.provider17.get()));

        case 21:
        return new VodPlayerControlsViewModel((CastMediaHelper) component.provider2.get());

        case 22:
        return new WatchHistoryViewModel(new TaggedHolder((WatchHistoryStore) viewModelCImpl.component.provider32.get()), new MultiTypeAdapter((WatchHistoryEntry) viewModelCImpl.component.provider35.get()));

        default:
        // This is reached only for an id outside 0 to 22, and the id becomes the error message.
        throw new AssertionError(id);
      }
    }
  }
