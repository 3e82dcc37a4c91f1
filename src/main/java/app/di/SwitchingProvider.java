/*
 * Creates view models on demand: get() switches on a fixed id and builds the matching view model
 * together with newly constructed use-case objects. Repositories, preferences, analytics and the
 * cast manager come through private accessors that read AppComponent's DoubleCheck provider fields
 * and cast them. Those objects are therefore shared by every view model built from the same
 * component. The Pwww repository and the AudioManager are instead produced again on every call,
 * starting from the component's application context. ViewModelCImpl owns these providers and hands
 * them to the view-model factory by class name.
 */
package app.di;

import android.content.Context;
import android.media.AudioManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kr.co.branetor.domain.repository.chatapi.ChatApiRepository;
import kr.co.branetor.domain.repository.mfapi.MfApiRepository;
import kr.co.branetor.domain.repository.mfapi.MfSimpleModeApiRepository;
import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository;
import kr.co.branetor.domain.repository.pprogramapi.PProgramApiRepository;
import kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository;
import kr.co.branetor.domain.repository.redoapi.RedoApiRepository;
import kr.co.branetor.domain.repository.smrapi.SmrApiRepository;
import kr.co.branetor.domain.repository.ssoapi.SsoApiRepository;
import kr.co.branetor.domain.repository.statapi.StatApiRepository;
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository;
import kr.co.branetor.domain.usecase.GetBreakingNewsBannerUseCase;
import kr.co.branetor.domain.usecase.GetIpCheckUseCase;
import kr.co.branetor.domain.usecase.GetVersionUseCase;
import kr.co.branetor.domain.usecase.GetWatchHistoryUseCase;
import kr.co.branetor.domain.usecase.PostSmrMediaLogUseCase;
import kr.co.branetor.domain.usecase.ad.GetVodSmrParameterWithProgramCodeUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeContentsItemsUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteContentsDetailUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase;
import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase;
import kr.co.branetor.domain.usecase.home.GetSimpleHomeWeeklyTop30UseCase;
import kr.co.branetor.domain.usecase.onair.DeleteOnairFavoriteChannelUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairChatReadUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairFavoriteChannelUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairKbsPlusChannelGroupInfoUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairLiveStreamUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowAwsS3UseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowNewsBreakCheckUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNvodChannelUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairNvodScheduleWeeklyUseCase;
import kr.co.branetor.domain.usecase.onair.GetOnairScheduleWeeklyUseCase;
import kr.co.branetor.domain.usecase.onair.PostOnairChatReportUseCase;
import kr.co.branetor.domain.usecase.onair.PostOnairChatWriteUseCase;
import kr.co.branetor.domain.usecase.onair.PostOnairFavoriteChannelUseCase;
import kr.co.branetor.domain.usecase.search.GetSearchPopularProgramUseCase;
import kr.co.branetor.domain.usecase.search.GetSearchProgramListUseCase;
import kr.co.branetor.domain.usecase.setting.GetMyPageSubscriptionUseCase;
import kr.co.branetor.domain.usecase.setting.PostMyPageSubscriptionDeleteUseCase;
import kr.co.branetor.domain.usecase.sso.GetKbsMemberOneTimeTokenUseCase;
import kr.co.branetor.domain.usecase.sso.GetSnsUserWithdrawalUseCase;
import kr.co.branetor.domain.usecase.sso.GetSsoUserAutoLoginUseCase;
import kr.co.branetor.domain.usecase.sso.GetSsoUserInfoUseCase;
import kr.co.branetor.domain.usecase.vod.GetBroadcastContentsUseCase;
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetIsSubscriptionUseCase;
import kr.co.branetor.domain.usecase.vod.GetKidsClipContentUseCase;
import kr.co.branetor.domain.usecase.vod.GetKidsContentListUseCase;
import kr.co.branetor.domain.usecase.vod.GetLocalContentListUseCase;
import kr.co.branetor.domain.usecase.vod.GetNonBroadcastListUseCase;
import kr.co.branetor.domain.usecase.vod.GetPlayHistoryContentListUseCase;
import kr.co.branetor.domain.usecase.vod.GetSportListUseCase;
import kr.co.branetor.domain.usecase.vod.GetTVClpHashTag;
import kr.co.branetor.domain.usecase.vod.GetVodContentDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodCultureListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodDramaListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodEndContentsUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodFunListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodNonBroadcastDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodPlayerContentListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodPrimeListUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodSearchFavoriteUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodSmrClipUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodStreamUseCase;
import kr.co.branetor.domain.usecase.vod.GetVodTVClipUseCase;
import kr.co.branetor.domain.usecase.vod.PostRequestSubscriptionUseCase;
import kr.co.branetor.domain.usecase.vod.PostVodRequestFavoriteUseCase;
import kr.co.branetor.kplayer.cast.GoogleCastManager;
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel;
import kr.co.branetor.kplayer.di.api.PwwwApiModule;
import kr.co.branetor.kplayer.di.audiomanager.AudioManagerModule;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;
import kr.co.branetor.kplayer.viewmodel.HomeFragmentKidsModeViewModel;
import kr.co.branetor.kplayer.viewmodel.HomeFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.viewmodel.KidsSettingAppFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.KidsVodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.viewmodel.KidsVodPlayerControlsViewModel;
import kr.co.branetor.kplayer.viewmodel.LoginActivityViewModel;
import kr.co.branetor.kplayer.viewmodel.LoginWebViewActivityViewModel;
import kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel;
import kr.co.branetor.kplayer.viewmodel.OnairChatViewModel;
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.viewmodel.OnairScheduleViewModel;
import kr.co.branetor.kplayer.viewmodel.SearchFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.SettingFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.HomeFragmentSimpleModeViewModel;
import kr.co.branetor.kplayer.viewmodel.MainActivityViewModel;
import kr.co.branetor.kplayer.viewmodel.SettingAppExitReservationFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.viewmodel.SplashActivityViewModel;
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel;
import kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel;

/**
 * The id given at construction picks which view model get() builds: MAIN's view models (X's copies
 * of them stay out), over the repositories of X's singleton component. ViewModelCImpl creates one
 * instance for each id from 0 to 24.
 */
public final class SwitchingProvider implements javax.inject.Provider {
    /**
     * Every accessor below reads from this component, so all providers made for one component hand
     * out the same repositories and preferences.
     */
    public final AppComponent component;

    public final ViewModelCImpl viewModelCImpl;

    /**
     * The valid range is 0 to 24. Any other value falls through to default and throws.
     */
    public final int id;

    /**
     * The constructor accepts any int, so a wrong id shows up only at the first get().
     */
    public SwitchingProvider(AppComponent component, ViewModelCImpl viewModelCImpl, int id) {
      this.component = component;
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }

    // Creates the view model bound to this provider's id
    @Override
    public final Object get() {
      // Each call constructs a new view model and new use cases. Only the repositories and shared
      // values come from the component's provider fields.
      switch (id) {
        // The only case with no constructor arguments, so it needs nothing from the component.
        case 0:
        return new AlarmServiceViewModel();

        // Ten use cases over three repositories: www for the contents items, banner and
        // non-broadcast list, personal for the play list, and mf for the other six. Every mf()
        // call here returns the same cached MfApiRepository, so those six share one instance.
        case 1:
        // The casts in the accessors below are not checked by the compiler: if a provider field
        // starts supplying another type, only the cases reading it fail, with ClassCastException.
        return new HomeFragmentViewModel(prefs(), new GetHomeContentsItemsUseCase(www()), new GetHomePlayListUseCase(personal()), new GetHomeFavoriteListUseCase(mf()), new GetHomeFavoriteContentsDetailUseCase(mf()), new GetBreakingNewsBannerUseCase(www()), new GetVodProgramDetailUseCase(mf()), new GetClipDetailUseCase(mf()), new GetOnairNowUseCase(mf()), new GetOnairNowNewsBreakCheckUseCase(mf()), new GetNonBroadcastListUseCase(www()));

        case 2:
        // MAIN's kids home view model (X's copy, KidsModeHomeFragmentViewModel, serves X's kids home, not built)
        return new HomeFragmentKidsModeViewModel(new GetKidsClipContentUseCase(www()));

        // GetIpCheckUseCase is built in cases 3, 5, 9, 16, 17, 20 and 23. Each case gets its own
        // new instance, but all of them sit over the same www repository.
        case 3:
        return new KidsOnairPlayerControlsViewModel(prefs(), new GetOnairChannelByChannelCodeUseCase(www()), new GetOnairNowUseCase(mf()), new GetOnairNvodChannelUseCase(www()), new GetIpCheckUseCase(www()));

        // Needs only preferences, as does case 24.
        case 4:
        return new KidsSettingAppFragmentViewModel(prefs());

        case 5:
        return new KidsVodPlayerCallbackScreenViewModel(prefs(), new GetVodStreamUseCase(mf()), new GetKidsContentListUseCase(mf()), new GetKidsClipContentUseCase(www()), new GetClipDetailUseCase(mf()), new GetVodContentDetailUseCase(mf()), new GetVodSmrParameterWithProgramCodeUseCase(mf()), new GetPlayHistoryContentListUseCase(personal()), new GetIpCheckUseCase(www()));

        // Takes the cast manager and preferences in the same argument order as case 21.
        case 6:
        return new KidsVodPlayerControlsViewModel(cast(), prefs());

        // The only caller of analytics(), so whatever provider1 supplies affects this view model
        // alone.
        case 7:
        return new LoginActivityViewModel(analytics(), prefs(), new GetSsoUserAutoLoginUseCase(sso()));

        // Cases 7, 8, 14 and 18 are the callers of sso(), and all of them receive the one cached
        // SsoApiRepository.
        case 8:
        return new LoginWebViewActivityViewModel(prefs(), new GetSsoUserInfoUseCase(sso()));

        // Eleven use cases over www, mf and personal. personal() backs the three favorite-channel
        // use cases (post, delete and get).
        case 9:
        return new OnairCallbackScreenViewModel(prefs(), new GetOnairChannelByChannelCodeUseCase(www()), new GetOnairKbsPlusChannelGroupInfoUseCase(www()), new GetOnairNowUseCase(mf()), new GetOnairNowAwsS3UseCase(mf()), new GetOnairNvodChannelUseCase(www()), new PostOnairFavoriteChannelUseCase(personal()), new DeleteOnairFavoriteChannelUseCase(personal()), new GetBreakingNewsBannerUseCase(www()), new GetOnairFavoriteChannelUseCase(personal()), new GetOnairNowNewsBreakCheckUseCase(mf()), new GetIpCheckUseCase(www()));

        // The only user of chat(); its three use cases share one cached ChatApiRepository.
        case 10:
        return new OnairChatViewModel(prefs(), new GetOnairChatReadUseCase(chat()), new PostOnairChatWriteUseCase(chat()), new PostOnairChatReportUseCase(chat()));

        // Preferences come first and the cast manager last here, the reverse of cases 6 and 21,
        // which pass cast() first.
        case 11:
        return new OnairPlayerControlsViewModel(prefs(), new GetOnairLiveStreamUseCase(mf()), cast());

        case 12:
        return new OnairScheduleViewModel(prefs(), new GetOnairKbsPlusChannelGroupInfoUseCase(www()), new GetOnairScheduleWeeklyUseCase(mf()), new GetOnairNvodScheduleWeeklyUseCase(www()));

        case 13:
        return new SearchFragmentViewModel(prefs(), new GetSearchPopularProgramUseCase(www()), new GetSearchProgramListUseCase(redo()));

        // Calls pwww() once, so each new instance runs the Pwww build chain once. Its two sso use
        // cases share the cached SsoApiRepository.
        case 14:
        return new SettingFragmentViewModel(prefs(), new GetMyPageSubscriptionUseCase(pwww()), new GetHomePlayListUseCase(personal()), new GetHomeFavoriteListUseCase(mf()), new GetSnsUserWithdrawalUseCase(sso()), new GetKbsMemberOneTimeTokenUseCase(sso()));

        // The only user of simple(). Its other use cases use personal and mf.
        case 15:
        return new HomeFragmentSimpleModeViewModel(prefs(), new GetSimpleHomeWeeklyTop30UseCase(simple()), new GetHomePlayListUseCase(personal()), new GetVodProgramDetailUseCase(mf()));

        // The only case that calls audioManager(), so it is also the only one that reaches
        // AudioManagerModule.
        case 16:
        return new SimpleOnairPlayerControlsViewModel(prefs(), new GetOnairChannelByChannelCodeUseCase(www()), new GetOnairNowUseCase(mf()), new GetOnairKbsPlusChannelGroupInfoUseCase(www()), new GetOnairNowAwsS3UseCase(mf()), new GetOnairNvodChannelUseCase(www()), audioManager(), new GetIpCheckUseCase(www()));

        case 17:
        // The simple-mode VOD player's view model: MAIN's simple VOD player uses the VOD
        // callback screen's view model (case 20), and the view-model map keys it there.
        return new VodPlayerCallbackScreenViewModel(prefs(), new GetVodPlayerContentListUseCase(mf()), new GetVodProgramDetailUseCase(mf()), new GetVodStreamUseCase(mf()), new GetVodSmrClipUseCase(mf()), new GetClipDetailUseCase(mf()), new GetVodContentDetailUseCase(mf()), new PostVodRequestFavoriteUseCase(mf()), new GetVodSearchFavoriteUseCase(mf()), new GetIsSubscriptionUseCase(pwww()), new PostRequestSubscriptionUseCase(pwww()), new GetPlayHistoryContentListUseCase(personal()), new GetVodSmrParameterWithProgramCodeUseCase(mf()), new GetIpCheckUseCase(www()), new GetVodNonBroadcastDetailUseCase(mf()), new GetNonBroadcastListUseCase(www()));

        // The version check runs on www and the auto login on sso; GetSsoUserAutoLoginUseCase is
        // also built for case 7.
        case 18:
        return new SplashActivityViewModel(prefs(), new GetVersionUseCase(www()), new GetSsoUserAutoLoginUseCase(sso()));

        // Eleven use cases and no preferences. This is the only user of pprogram(), which backs
        // the end-contents use case.
        case 19:
        return new VodFragmentViewModel(new GetVodDramaListUseCase(www()), new GetLocalContentListUseCase(mf()), new GetBroadcastContentsUseCase(mf()), new GetTVClpHashTag(www()), new GetVodTVClipUseCase(mf()), new GetVodCultureListUseCase(www()), new GetVodFunListUseCase(www()), new GetVodPrimeListUseCase(www()), new GetSportListUseCase(mf()), new GetVodEndContentsUseCase(pprogram()), new GetVodProgramDetailUseCase(mf()));

        // Fifteen use cases. pwww() runs twice, once for each subscription use case, so the Pwww
        // chain is built twice per instance. Case 17 passes exactly the same arguments.
        case 20:
        return new VodPlayerCallbackScreenViewModel(prefs(), new GetVodPlayerContentListUseCase(mf()), new GetVodProgramDetailUseCase(mf()), new GetVodStreamUseCase(mf()), new GetVodSmrClipUseCase(mf()), new GetClipDetailUseCase(mf()), new GetVodContentDetailUseCase(mf()), new PostVodRequestFavoriteUseCase(mf()), new GetVodSearchFavoriteUseCase(mf()), new GetIsSubscriptionUseCase(pwww()), new PostRequestSubscriptionUseCase(pwww()), new GetPlayHistoryContentListUseCase(personal()), new GetVodSmrParameterWithProgramCodeUseCase(mf()), new GetIpCheckUseCase(www()), new GetVodNonBroadcastDetailUseCase(mf()), new GetNonBroadcastListUseCase(www()));

        case 21:
        return new VodPlayerControlsViewModel(cast(), prefs());

        // The only users of stat() and smr(), with one use case each.
        case 22:
        return new WatchHistoryViewModel(prefs(), new GetWatchHistoryUseCase(stat()), new PostSmrMediaLogUseCase(smr()));

        case 23:
        // MAIN's host view model and exit-reservation page view model, which the kids settings'
        // exit-reservation page takes on the kids screen.
        return new MainActivityViewModel(prefs(), new GetIpCheckUseCase(www()));

        // Shares its single dependency, preferences, with case 4.
        case 24:
        return new SettingAppExitReservationFragmentViewModel(prefs());

        default:
        // This is reached only for an id outside 0 to 24, and the id becomes the error message.
        throw new AssertionError(id);
      }
    }

    /**
     * Called by 22 of the 25 cases. Because the field is a DoubleCheck provider, every view model
     * from one component gets the same KSharedPreferences object.
     */
    private KSharedPreferences prefs() {
      return (KSharedPreferences) component.provider0.get();
    }

    private FirebaseAnalytics analytics() {
      return (FirebaseAnalytics) component.provider1.get();
    }

    private GoogleCastManager cast() {
      return (GoogleCastManager) component.provider3.get();
    }

    /**
     * The repository accessors read every third field from provider8 to provider35, which
     * AppComponent fills from ids 4, 9, 12, 15, 18, 21, 24, 27, 30 and 33 in turn. Here provider8
     * comes from id 4, not 8.
     */
    private WwwApiRepository www() {
      return (WwwApiRepository) component.provider8.get();
    }

    private PersonalApiRepository personal() {
      return (PersonalApiRepository) component.provider11.get();
    }

    private MfApiRepository mf() {
      return (MfApiRepository) component.provider14.get();
    }

    private MfSimpleModeApiRepository simple() {
      return (MfSimpleModeApiRepository) component.provider17.get();
    }

    private SsoApiRepository sso() {
      return (SsoApiRepository) component.provider20.get();
    }

    private ChatApiRepository chat() {
      return (ChatApiRepository) component.provider23.get();
    }

    private RedoApiRepository redo() {
      return (RedoApiRepository) component.provider26.get();
    }

    private PProgramApiRepository pprogram() {
      return (PProgramApiRepository) component.provider29.get();
    }

    private StatApiRepository stat() {
      return (StatApiRepository) component.provider32.get();
    }

    private SmrApiRepository smr() {
      return (SmrApiRepository) component.provider35.get();
    }

    /**
     * Returns the application context the component was built with, the same object that of()
     * compares against. pwww() and audioManager() both start from it.
     */
    private Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
    }

    /**
     * X's singleton component has no Pwww API (subscriptions, non-broadcast items), which MAIN's
     * VOD and setting view models call: each call builds it on MAIN's module, whose client carries
     * the member's cookie.
     */
    private PwwwApiRepository pwww() {
      // The module comes from its INSTANCE field rather than from the component, since
      // AppComponent keeps no PwwwApiModule.
      PwwwApiModule module = PwwwApiModule.INSTANCE;
      // Read inside out: the HTTP client is made from the application context, Retrofit from that
      // client and the base URL, the API service from Retrofit, and finally the repository through
      // the component's RepositoryModule.
      return component.repositoryModule.providePwwwApiRepository(module.provideApiService(module.provideRetrofit(module.provideOkHttpClient(context()), module.provideBaseUrl())));
    }

    /**
     * A new AudioManagerModule is made on each call, and the AudioManager is obtained from the
     * application context rather than from any provider field.
     */
    private AudioManager audioManager() {
      return new AudioManagerModule().provideAudioManager(context());
    }
  }
