/*
 * Assembles the app's object graph: a root component holding providers for twelve API stacks and
 * four shared helpers, and child components for retained activity scope, activities, fragments,
 * views, services and ViewModels, each linked to its ancestors. Each provider is a
 * SwitchingProvider whose integer id picks one factory call, and it fetches inputs from other
 * providers only when get() runs. Per API, an OkHttpClient and base URL feed Retrofit, then an API
 * service, then a repository that use cases wrap for ViewModels. The root Builder needs the
 * application context module before build, and each child component is made through a builder that
 * an enclosing component hands out.
 */
package kr.co.branetor.kplayer.common;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import kr.co.branetor.data.source.remote.ChatApiService;
import kr.co.branetor.data.source.remote.MezzoApiService;
import kr.co.branetor.data.source.remote.MfApiService;
import kr.co.branetor.data.source.remote.MfSimpleModeApiService;
import kr.co.branetor.data.source.remote.PProgramApiService;
import kr.co.branetor.data.source.remote.PersonalApiService;
import kr.co.branetor.data.source.remote.PwwwApiService;
import kr.co.branetor.data.source.remote.RedoApiService;
import kr.co.branetor.data.source.remote.SmrApiService;
import kr.co.branetor.data.source.remote.SsoApiService;
import kr.co.branetor.data.source.remote.StatApiService;
import kr.co.branetor.data.source.remote.WwwApiService;
import kr.co.branetor.domain.repository.adapi.MezzoApiRepository;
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
import kr.co.branetor.domain.usecase.ad.PostMezzoSplashAdUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeContentsItemsUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteContentsDetailUseCase;
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase;
import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase;
import kr.co.branetor.domain.usecase.home.GetSimpleHomeWeeklyTop30UseCase;
import kr.co.branetor.domain.usecase.home.GetSplashAdUseCase;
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
import kr.co.branetor.kplayer.common.di.api.ChatApiModule;
import kr.co.branetor.kplayer.common.di.api.ChatApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.common.di.api.ChatApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.common.di.api.ChatApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.common.di.api.ChatApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.common.di.api.MediaFactoryApiModule;
import kr.co.branetor.kplayer.common.di.api.MediaFactoryApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.common.di.api.MediaFactoryApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.common.di.api.MediaFactoryApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.common.di.api.MediaFactoryApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.common.di.api.MediaFactorySimpleModeApiModule;
import kr.co.branetor.kplayer.common.di.api.MediaFactorySimpleModeApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.common.di.api.MediaFactorySimpleModeApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.common.di.api.MediaFactorySimpleModeApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.common.di.api.MediaFactorySimpleModeApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.common.di.api.MezzoApiModule;
import kr.co.branetor.kplayer.common.di.api.MezzoApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.common.di.api.MezzoApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.common.di.api.MezzoApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.common.di.api.MezzoApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.common.di.api.PProgramApiModule;
import kr.co.branetor.kplayer.common.di.api.PProgramApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.common.di.api.PProgramApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.common.di.api.PProgramApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.common.di.api.PProgramApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.common.di.api.PersonalApiModule;
import kr.co.branetor.kplayer.common.di.api.PersonalApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.common.di.api.PersonalApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.common.di.api.PersonalApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.common.di.api.PersonalApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.common.di.api.PwwwApiModule;
import kr.co.branetor.kplayer.common.di.api.PwwwApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.common.di.api.PwwwApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.common.di.api.PwwwApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.common.di.api.PwwwApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.common.di.api.RedoApiModule;
import kr.co.branetor.kplayer.common.di.api.RedoApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.common.di.api.RedoApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.common.di.api.RedoApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.common.di.api.RedoApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.common.di.api.SmrApiModule;
import kr.co.branetor.kplayer.common.di.api.SmrApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.common.di.api.SmrApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.common.di.api.SmrApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.common.di.api.SmrApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.common.di.api.SsoApiModule;
import kr.co.branetor.kplayer.common.di.api.SsoApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.common.di.api.SsoApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.common.di.api.SsoApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.common.di.api.SsoApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.common.di.api.StatApiModule;
import kr.co.branetor.kplayer.common.di.api.StatApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.common.di.api.StatApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.common.di.api.StatApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.common.di.api.StatApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.common.di.api.WwwApiModule;
import kr.co.branetor.kplayer.common.di.api.WwwApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.common.di.api.WwwApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.common.di.api.WwwApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.common.di.api.WwwApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.common.di.audiomanager.AudioManagerModule;
import kr.co.branetor.kplayer.common.di.cast.GoogleCastModule;
import kr.co.branetor.kplayer.common.di.cast.GoogleCastModule_ProvideGoogleCastManagerFactory;
import kr.co.branetor.kplayer.common.di.firebase.FirebaseModule;
import kr.co.branetor.kplayer.common.di.firebase.FirebaseModule_ProvideFirebaseAnalyticsFactory;
import kr.co.branetor.kplayer.common.di.pip.PipConfigModule;
import kr.co.branetor.kplayer.common.di.player.PlayerFragmentModule;
import kr.co.branetor.kplayer.common.di.player.PlayerFragmentModule_ProvideEasyOnairCallbackScreenFragmentFactory;
import kr.co.branetor.kplayer.common.di.player.PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory;
import kr.co.branetor.kplayer.common.di.player.PlayerFragmentModule_ProvideKidsModeOnairSupportFragmentFactory;
import kr.co.branetor.kplayer.common.di.player.PlayerFragmentModule_ProvideKidsModeVodSupportFragmentFactory;
import kr.co.branetor.kplayer.common.di.player.PlayerFragmentModule_ProvideOnairCallbackScreenFragmentFactory;
import kr.co.branetor.kplayer.common.di.player.PlayerFragmentModule_ProvideOnairPlayerSupportFragmentFactory;
import kr.co.branetor.kplayer.common.di.player.PlayerFragmentModule_ProvideSimpleVodPlayerSupportFragmentFactory;
import kr.co.branetor.kplayer.common.di.player.PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory;
import kr.co.branetor.kplayer.common.di.repository.RepositoryModule;
import kr.co.branetor.kplayer.common.di.repository.RepositoryModule_ProvideChatApiRepositoryFactory;
import kr.co.branetor.kplayer.common.di.repository.RepositoryModule_ProvideMezzoApiRepositoryFactory;
import kr.co.branetor.kplayer.common.di.repository.RepositoryModule_ProvideMfApiRepositoryFactory;
import kr.co.branetor.kplayer.common.di.repository.RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory;
import kr.co.branetor.kplayer.common.di.repository.RepositoryModule_ProvidePProgramApiRepositoryFactory;
import kr.co.branetor.kplayer.common.di.repository.RepositoryModule_ProvidePersonalApiRepositoryFactory;
import kr.co.branetor.kplayer.common.di.repository.RepositoryModule_ProvidePwwwApiRepositoryFactory;
import kr.co.branetor.kplayer.common.di.repository.RepositoryModule_ProvideRedoApiRepositoryFactory;
import kr.co.branetor.kplayer.common.di.repository.RepositoryModule_ProvideSmrApiRepositoryFactory;
import kr.co.branetor.kplayer.common.di.repository.RepositoryModule_ProvideSsoApiRepositoryFactory;
import kr.co.branetor.kplayer.common.di.repository.RepositoryModule_ProvideStatApiRepositoryFactory;
import kr.co.branetor.kplayer.common.di.repository.RepositoryModule_ProvideWwwApiRepositoryFactory;
import kr.co.branetor.kplayer.common.di.s3.AwsS3Module;
import kr.co.branetor.kplayer.common.di.s3.AwsS3Module_ProvideChannelLogoManagerFactory;
import kr.co.branetor.kplayer.common.di.sharedpreference.KSharedPreferences;
import kr.co.branetor.kplayer.common.di.sharedpreference.SharedPreferencesModule;
import kr.co.branetor.kplayer.common.di.sharedpreference.SharedPreferencesModule_ProvideSharedPreferenceFactory;
import kr.co.branetor.kplayer.common.di.workmanager.WorkManagerModule;
import kr.co.branetor.kplayer.common.player.KJWPlayerSupportFragment;
import kr.co.branetor.kplayer.common.player.WatchHistoryViewModel;
import kr.co.branetor.kplayer.common.player.WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.common.utility.ChannelLogoManager;
import kr.co.branetor.kplayer.data.usecase.GetPrimeMetaDataUseCase;
import kr.co.branetor.kplayer.intro.login.LoginActivity;
import kr.co.branetor.kplayer.intro.login.LoginActivityViewModel;
import kr.co.branetor.kplayer.intro.login.LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.intro.login.LoginWebViewActivity;
import kr.co.branetor.kplayer.intro.login.LoginWebViewActivityViewModel;
import kr.co.branetor.kplayer.intro.login.LoginWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.intro.modeselect.ModeSelectionActivity;
import kr.co.branetor.kplayer.intro.modeselect.ModeSelectionActivityViewModel;
import kr.co.branetor.kplayer.intro.modeselect.ModeSelectionActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.intro.permission.PermissionActivity;
import kr.co.branetor.kplayer.intro.splash.SplashActivity;
import kr.co.branetor.kplayer.intro.splash.SplashActivityViewModel;
import kr.co.branetor.kplayer.intro.splash.SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.kids.home.HomeFragmentKidsModeViewModel;
import kr.co.branetor.kplayer.kids.home.HomeFragmentKidsModeViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.kids.home.KidsModeHomeFragment;
import kr.co.branetor.kplayer.kids.home.KidsSettingAppDialogFragment;
import kr.co.branetor.kplayer.kids.home.KidsSettingAppExitReservationDialogFragment;
import kr.co.branetor.kplayer.kids.home.KidsSettingAppFragmentViewModel;
import kr.co.branetor.kplayer.kids.home.KidsSettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.kids.home.KidsSettingFaqFragment;
import kr.co.branetor.kplayer.kids.home.KidsSettingNoticeFragment;
import kr.co.branetor.kplayer.kids.onair.KidsModeOnairPlayerFragment;
import kr.co.branetor.kplayer.kids.onair.KidsModeOnairPlayerFragment_MembersInjector;
import kr.co.branetor.kplayer.kids.onair.KidsOnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.kids.onair.KidsOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.kids.vod.KidsModeVodPlayerFragment;
import kr.co.branetor.kplayer.kids.vod.KidsModeVodPlayerFragment_MembersInjector;
import kr.co.branetor.kplayer.kids.vod.KidsVodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.kids.vod.KidsVodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.kids.vod.KidsVodPlayerControlsViewModel;
import kr.co.branetor.kplayer.kids.vod.KidsVodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.cast.GoogleCastManager;
import kr.co.branetor.kplayer.normal.home.HomeFragment;
import kr.co.branetor.kplayer.normal.home.HomeFragmentViewModel;
import kr.co.branetor.kplayer.normal.home.HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.home.HomeFragment_MembersInjector;
import kr.co.branetor.kplayer.normal.onair.OnairCallbackScreenFragment;
import kr.co.branetor.kplayer.normal.onair.OnairCallbackScreenViewModel;
import kr.co.branetor.kplayer.normal.onair.OnairCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.onair.OnairChatDialogFragment;
import kr.co.branetor.kplayer.normal.onair.OnairChatSendDialog;
import kr.co.branetor.kplayer.normal.onair.OnairChatViewModel;
import kr.co.branetor.kplayer.normal.onair.OnairChatViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.onair.OnairFavoriteChannelDialogFragment;
import kr.co.branetor.kplayer.normal.onair.OnairFavoriteChannelDialogFragment_MembersInjector;
import kr.co.branetor.kplayer.normal.onair.OnairFavoriteChannelViewModel;
import kr.co.branetor.kplayer.normal.onair.OnairFavoriteChannelViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.onair.OnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.normal.onair.OnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.onair.OnairPlayerFragment;
import kr.co.branetor.kplayer.normal.onair.OnairPlayerFragment_MembersInjector;
import kr.co.branetor.kplayer.normal.onair.OnairScheduleDialogFragment;
import kr.co.branetor.kplayer.normal.onair.OnairScheduleDialogFragment_MembersInjector;
import kr.co.branetor.kplayer.normal.onair.OnairScheduleViewModel;
import kr.co.branetor.kplayer.normal.onair.OnairScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.search.SearchFragment;
import kr.co.branetor.kplayer.normal.search.SearchFragmentViewModel;
import kr.co.branetor.kplayer.normal.search.SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.setting.SettingAppExitReservationFragment;
import kr.co.branetor.kplayer.normal.setting.SettingAppExitReservationFragmentViewModel;
import kr.co.branetor.kplayer.normal.setting.SettingAppExitReservationFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.setting.SettingAppFragment;
import kr.co.branetor.kplayer.normal.setting.SettingAppFragmentViewModel;
import kr.co.branetor.kplayer.normal.setting.SettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.setting.SettingAppVersionInformationFragment;
import kr.co.branetor.kplayer.normal.setting.SettingAppVersionInformationFragmentViewModel;
import kr.co.branetor.kplayer.normal.setting.SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.setting.SettingContactUsFragment;
import kr.co.branetor.kplayer.normal.setting.SettingCustomerServiceCenterFragment;
import kr.co.branetor.kplayer.normal.setting.SettingEventWebViewFragment;
import kr.co.branetor.kplayer.normal.setting.SettingFaqFragment;
import kr.co.branetor.kplayer.normal.setting.SettingFragment;
import kr.co.branetor.kplayer.normal.setting.SettingFragmentViewModel;
import kr.co.branetor.kplayer.normal.setting.SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.setting.SettingLikeFragment;
import kr.co.branetor.kplayer.normal.setting.SettingLikeFragmentViewModel;
import kr.co.branetor.kplayer.normal.setting.SettingLikeFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.setting.SettingModeSelectionFragment;
import kr.co.branetor.kplayer.normal.setting.SettingModeSelectionFragmentViewModel;
import kr.co.branetor.kplayer.normal.setting.SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.setting.SettingNoticeFragment;
import kr.co.branetor.kplayer.normal.setting.SettingOpensourceLicenseFragment;
import kr.co.branetor.kplayer.normal.setting.SettingPrivatePolicyFragment;
import kr.co.branetor.kplayer.normal.setting.SettingSubscriptionFragment;
import kr.co.branetor.kplayer.normal.setting.SettingSubscriptionFragmentViewModel;
import kr.co.branetor.kplayer.normal.setting.SettingSubscriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.setting.SettingTermsOfUseAndPolicyFragment;
import kr.co.branetor.kplayer.normal.vod.CultureFragment;
import kr.co.branetor.kplayer.normal.vod.DramaFragment;
import kr.co.branetor.kplayer.normal.vod.FunFragment;
import kr.co.branetor.kplayer.normal.vod.HighLightFragment;
import kr.co.branetor.kplayer.normal.vod.LocalFragment;
import kr.co.branetor.kplayer.normal.vod.PrimeFragment;
import kr.co.branetor.kplayer.normal.vod.ReplayFragment;
import kr.co.branetor.kplayer.normal.vod.SportFragment;
import kr.co.branetor.kplayer.normal.vod.TVClipFragment;
import kr.co.branetor.kplayer.normal.vod.VodFragmentViewModel;
import kr.co.branetor.kplayer.normal.vod.VodFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.vod.VodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.normal.vod.VodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.vod.VodPlayerControlsViewModel;
import kr.co.branetor.kplayer.normal.vod.VodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.normal.vod.VodPlayerFragment;
import kr.co.branetor.kplayer.normal.vod.VodPlayerFragment_MembersInjector;
import kr.co.branetor.kplayer.simple.SimpleMainActivity;
import kr.co.branetor.kplayer.simple.home.RennoTroFragment;
import kr.co.branetor.kplayer.simple.home.RennoTroFragmentViewModel;
import kr.co.branetor.kplayer.simple.home.RennoTroFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.simple.onair.SimpleOnairCallbackScreenFragment;
import kr.co.branetor.kplayer.simple.onair.SimpleOnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.simple.onair.SimpleOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.simple.onair.SimpleOnairPlayerFragment;
import kr.co.branetor.kplayer.simple.onair.SimpleOnairPlayerFragment_MembersInjector;
import kr.co.branetor.kplayer.simple.vod.SimpleModeVodPlayerFragment;
import kr.co.branetor.kplayer.simple.vod.SimpleModeVodPlayerFragment_MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Serves only as a namespace for the builder and the nested component classes. All state lives in
 * the nested Impl objects: a SingletonCImpl sits at the root, and every child Impl keeps a
 * reference to it and to any intermediate parents.
 */
public final class DaggerKBSPlusApplication_HiltComponents_SingletonC {
    /**
     * The private constructor means this class is never instantiated. Code outside reaches the
     * graph only through the static builder() method.
     */
    private DaggerKBSPlusApplication_HiltComponents_SingletonC() {
    }

    /**
     * Returns a fresh Builder on every call, so two callers never share module choices. Each
     * build() on a separate Builder yields a separate SingletonCImpl with its own providers.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Gathers the modules the root component needs. Only six of them are kept in fields; the
     * deprecated setters further down check their argument and then drop it. build() then turns
     * the six kept modules into a SingletonCImpl.
     */
    public static final class Builder {
        /**
         * This is the one module build() requires. Without it build() throws, because provider
         * cases 0 and 31 read their Context from it when building shared preferences and the Pwww
         * HTTP client.
         */
        private ApplicationContextModule applicationContextModule;

        /**
         * This field and the four module fields below it are optional. If a setter was never
         * called, build() puts a default-constructed instance here, so SingletonCImpl never sees a
         * null module.
         */
        private AwsS3Module awsS3Module;

        private FirebaseModule firebaseModule;

        private GoogleCastModule googleCastModule;

        private RepositoryModule repositoryModule;

        private SharedPreferencesModule sharedPreferencesModule;

        /**
         * The constructor is private so that the static builder() method is the only way to get an
         * instance.
         */
        private Builder() {
        }

        /**
         * Calling getClass() on the argument throws NullPointerException when it is null, so a
         * null module fails at this call rather than later. A second call replaces the first
         * value, so the last one wins.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            applicationContextModule.getClass();
            this.applicationContextModule = applicationContextModule;
            return this;
        }

        /**
         * This setter exists only so the method is there to call. The module is null-checked and
         * then discarded, because no factory of AudioManagerModule is called anywhere in this
         * component. Passing a configured instance changes nothing in the graph that build()
         * produces.
         */
        @Deprecated
        public Builder audioManagerModule(AudioManagerModule audioManagerModule) {
            audioManagerModule.getClass();
            return this;
        }

        /**
         * The module stored here is later passed into provider case 3, which builds the
         * ChannelLogoManager injected into the onair player, schedule and favorite-channel
         * fragments.
         */
        public Builder awsS3Module(AwsS3Module awsS3Module) {
            awsS3Module.getClass();
            this.awsS3Module = awsS3Module;
            return this;
        }

        /**
         * The module is null-checked and then ignored. The Chat API stack in cases 21–23 calls the
         * static ChatApiModule factory classes directly, so those providers never need an instance
         * of the module.
         */
        @Deprecated
        public Builder chatApiModule(ChatApiModule chatApiModule) {
            chatApiModule.getClass();
            return this;
        }

        /**
         * The module stored here feeds provider case 1. That case builds the FirebaseAnalytics
         * object that reaches the application and the login and mode-selection ViewModels.
         */
        public Builder firebaseModule(FirebaseModule firebaseModule) {
            firebaseModule.getClass();
            this.firebaseModule = firebaseModule;
            return this;
        }

        /**
         * The module stored here feeds provider case 2. That case builds the GoogleCastManager
         * given to MainActivity, HomeFragment, VodPlayerFragment, OnairPlayerFragment and three
         * player-controls ViewModels.
         */
        public Builder googleCastModule(GoogleCastModule googleCastModule) {
            googleCastModule.getClass();
            this.googleCastModule = googleCastModule;
            return this;
        }

        @Deprecated
        public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
                HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
            throw null;
        }

        /**
         * The argument is checked for null and then discarded. Cases 13–15 reach the Mf stack
         * through static MediaFactoryApiModule factory methods, so those providers need no
         * instance of the module.
         */
        @Deprecated
        public Builder mediaFactoryApiModule(MediaFactoryApiModule mediaFactoryApiModule) {
            mediaFactoryApiModule.getClass();
            return this;
        }

        /**
         * The argument is checked for null and then discarded. Cases 33–35 call static
         * MediaFactorySimpleModeApiModule factories to build the MfSimpleMode service, Retrofit
         * and client.
         */
        @Deprecated
        public Builder mediaFactorySimpleModeApiModule(
                MediaFactorySimpleModeApiModule mediaFactorySimpleModeApiModule) {
            mediaFactorySimpleModeApiModule.getClass();
            return this;
        }

        /**
         * The argument is null-checked and dropped. The Mezzo stack in cases 37–39 calls the
         * module's factory classes statically, so those providers need no instance of it.
         */
        @Deprecated
        public Builder mezzoApiModule(MezzoApiModule mezzoApiModule) {
            mezzoApiModule.getClass();
            return this;
        }

        /**
         * The argument is null-checked and dropped. Cases 41–43 build the PProgram service,
         * Retrofit and client through static PProgramApiModule factory calls.
         */
        @Deprecated
        public Builder pProgramApiModule(PProgramApiModule pProgramApiModule) {
            pProgramApiModule.getClass();
            return this;
        }

        /**
         * The argument is null-checked and dropped. The Personal stack in cases 9–11 uses
         * PersonalApiModule's static factories only.
         */
        @Deprecated
        public Builder personalApiModule(PersonalApiModule personalApiModule) {
            personalApiModule.getClass();
            return this;
        }

        /**
         * The argument is null-checked and discarded. No factory belonging to PipConfigModule is
         * invoked anywhere in this component.
         */
        @Deprecated
        public Builder pipConfigModule(PipConfigModule pipConfigModule) {
            pipConfigModule.getClass();
            return this;
        }

        /**
         * The argument is null-checked and discarded. Cases 29–31 reach PwwwApiModule only through
         * its static factory classes, including the context-taking client factory in case 31.
         */
        @Deprecated
        public Builder pwwwApiModule(PwwwApiModule pwwwApiModule) {
            pwwwApiModule.getClass();
            return this;
        }

        /**
         * The argument is null-checked and discarded. The Redo stack in cases 25–27 is built
         * through static RedoApiModule factories.
         */
        @Deprecated
        public Builder redoApiModule(RedoApiModule redoApiModule) {
            redoApiModule.getClass();
            return this;
        }

        /**
         * The module stored here is passed to all twelve repository cases: 4, 8, 12 and so on,
         * every fourth id up to 48. Each of those cases combines it with that API's service.
         */
        public Builder repositoryModule(RepositoryModule repositoryModule) {
            repositoryModule.getClass();
            this.repositoryModule = repositoryModule;
            return this;
        }

        /**
         * The module stored here is used by provider case 0. That case pairs it with the
         * application Context to build the KSharedPreferences injected into the application
         * object.
         */
        public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
            sharedPreferencesModule.getClass();
            this.sharedPreferencesModule = sharedPreferencesModule;
            return this;
        }

        /**
         * The argument is null-checked and dropped. The Smr stack in cases 49–51 is reached
         * through static SmrApiModule factories.
         */
        @Deprecated
        public Builder smrApiModule(SmrApiModule smrApiModule) {
            smrApiModule.getClass();
            return this;
        }

        /**
         * The argument is null-checked and dropped. Cases 17–19 build the Sso service, Retrofit
         * and client with static SsoApiModule factory calls.
         */
        @Deprecated
        public Builder ssoApiModule(SsoApiModule ssoApiModule) {
            ssoApiModule.getClass();
            return this;
        }

        /**
         * The argument is null-checked and dropped. The Stat stack in cases 45–47 calls
         * StatApiModule's factories statically.
         */
        @Deprecated
        public Builder statApiModule(StatApiModule statApiModule) {
            statApiModule.getClass();
            return this;
        }

        /**
         * The argument is null-checked and discarded. No WorkManagerModule factory is referenced
         * in this component.
         */
        @Deprecated
        public Builder workManagerModule(WorkManagerModule workManagerModule) {
            workManagerModule.getClass();
            return this;
        }

        /**
         * The argument is null-checked and discarded. The Www stack in cases 5–7 calls
         * WwwApiModule's factory classes statically.
         */
        @Deprecated
        public Builder wwwApiModule(WwwApiModule wwwApiModule) {
            wwwApiModule.getClass();
            return this;
        }

        /**
         * Validates the required module first, then fills in defaults. Because of that order, a
         * missing context fails before any default module is allocated. For example, calling
         * build() after setting only firebaseModule throws. Setting only applicationContextModule
         * succeeds and builds the other five modules with their no-argument constructors.
         */
        public KBSPlusApplication_HiltComponents.SingletonC build() {
            // Throws IllegalStateException naming ApplicationContextModule if
            // applicationContextModule(...) was never called. No default can stand in for the real
            // application Context.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            // Each optional module that is still null here gets a default instance. The five
            // checks are independent, so a caller may supply any subset of these modules.
            if (awsS3Module == null) {
                this.awsS3Module = new AwsS3Module();
            }
            if (firebaseModule == null) {
                this.firebaseModule = new FirebaseModule();
            }
            if (googleCastModule == null) {
                this.googleCastModule = new GoogleCastModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (sharedPreferencesModule == null) {
                this.sharedPreferencesModule = new SharedPreferencesModule();
            }
            // The arguments are passed in the order of SingletonCImpl's constructor parameters.
            // That order differs from the order of the Builder's fields, so any reordering must
            // follow the constructor signature.
            return new SingletonCImpl(applicationContextModule, awsS3Module, firebaseModule, googleCastModule, repositoryModule, sharedPreferencesModule);
        }
    }

    /**
     * Collects the Activity for one activity component. It holds the singleton and retained
     * parents passed in by ActivityRetainedCImpl.activityComponentBuilder(), so the activity
     * component it builds hangs under that retained scope.
     */
    public static final class ActivityCBuilder implements KBSPlusApplication_HiltComponents.ActivityC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Activity activity;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * The getClass() call rejects a null activity with NullPointerException. Calling this
         * again replaces the stored activity before build().
         */
        @Override
        public ActivityCBuilder activity(Activity activity) {
            activity.getClass();
            this.activity = activity;
            return this;
        }

        /**
         * Throws IllegalStateException if activity(...) was never called. Each successful build
         * returns a new ActivityCImpl that shares this builder's singleton and retained parents.
         */
        @Override
        public KBSPlusApplication_HiltComponents.ActivityC build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * The activity-level component. It supplies the ViewModel key set and builders for fragment,
     * view and ViewModel components. It also field-injects MainActivity, and no other activity
     * listed here.
     */
    public static final class ActivityCImpl extends KBSPlusApplication_HiltComponents.ActivityC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * This self reference lets child builders receive the same object that called them.
         * Fragment and view components read activity-level state through it.
         */
        private final ActivityCImpl activityCImpl = this;

        private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Builds a new object on every call from a freshly built key set and a new
         * ViewModelCBuilder. The ViewModels that builder makes share this activity's retained
         * component, not the activity itself.
         */
        @Override
        public ge.a_2.c_2 getHiltInternalFactoryFactory() {
            return new ge.a_2.c_2(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        /**
         * Each fragment component created from this builder gets the same singleton, retained and
         * activity parents as this component.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * No ActivityCImpl is passed here, so ViewModel components can reach only singleton and
         * retained-scope objects, never activity-level ones.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Lists thirty ViewModel keys, and ViewModelCImpl.getHiltViewModelMap has an entry for
         * each. A ViewModel added to one must be added to the other. builderWithExpectedSize(30)
         * only presizes the set, and ImmutableSet drops a repeated key, so a duplicate would
         * silently leave twenty-nine entries.
         */
        @Override
        public Set<String> getViewModelKeys() {
            return ImmutableSet.<String>builderWithExpectedSize(30).add(HomeFragmentKidsModeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(KidsOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(KidsSettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(KidsVodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(KidsVodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ModeSelectionActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnairCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnairChatViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnairFavoriteChannelViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnairScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingAppExitReservationFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingLikeFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingSubscriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RennoTroFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SimpleOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VodFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
        }

        /**
         * Views created under this activity get the singleton, retained and activity parents. No
         * fragment parent is passed; that case goes through ViewWithFragmentCBuilder.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * This empty body, like the other empty inject methods, means the class has no members for
         * this component to set. Adding an injected field to it would need a matching call here.
         */
        @Override
        public void injectSplashActivity(SplashActivity splashActivity) {
        }

        @Override
        public void injectLoginActivity(LoginActivity loginActivity) {
        }

        @Override
        public void injectLoginWebViewActivity(LoginWebViewActivity loginWebViewActivity) {
        }

        @Override
        public void injectModeSelectionActivity(ModeSelectionActivity modeSelectionActivity) {
        }

        /**
         * Delegates to the private helper below, which performs the actual field assignments.
         */
        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectMainActivity2(mainActivity);
        }

        @Override
        public void injectPermissionActivity(PermissionActivity permissionActivity) {
        }

        @Override
        public void injectSimpleMainActivity(SimpleMainActivity simpleMainActivity) {
        }

        /**
         * Sets MainActivity's cast manager from the singleton provider. This makes it the only
         * activity in this component that receives a field at injection time.
         */
        private MainActivity injectMainActivity2(MainActivity instance) {
            MainActivity_MembersInjector.injectMGoogleCastManager(instance, singletonCImpl.provideGoogleCastManagerProvider.get());
            return instance;
        }
    }

    /**
     * Has no inputs to collect, so building never fails for lack of a value. It is handed out by
     * SingletonCImpl.retainedComponentBuilder().
     */
    public static final class ActivityRetainedCBuilder implements KBSPlusApplication_HiltComponents.ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * Each call creates a separate ActivityRetainedCImpl, each with its own lifecycle
         * provider.
         */
        @Override
        public KBSPlusApplication_HiltComponents.ActivityRetainedC build() {
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }

    /**
     * The retained component sitting between the singleton and activity components. It owns one
     * provider, for the ActivityRetainedLifecycle, and hands out activity builders linked to
     * itself.
     */
    public static final class ActivityRetainedCImpl extends KBSPlusApplication_HiltComponents.ActivityRetainedC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        /**
         * Assigned in initialize() and read by getActivityRetainedLifecycle(). It must be set
         * before any caller asks for the lifecycle.
         */
        private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        /**
         * initialize() runs inside the constructor, so the provider field is set before any method
         * of this component can be called.
         */
        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;

            initialize();

        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Wraps a SwitchingProvider with id 0, which is the only id its switch accepts. Any
            // other id would make get() throw AssertionError.
            this.provideActivityRetainedLifecycleProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
        }

        /**
         * Activity components built here share this retained component. That means every activity
         * under it sees the same lifecycle provider.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Returns whatever the stored provider yields. The SwitchingProvider alone would make a
         * new RetainedLifecycleImpl each time, so any reuse across calls comes from the wrapping
         * done in initialize().
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Maps an integer id to a factory call for the retained scope. This scope has a single
         * binding, so only id 0 is valid.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // The id is fixed at construction, so every get() on a given instance always takes
                // the same branch.
                switch (id) {
                case 0: // javax.inject.Provider<ActivityRetainedLifecycle>
                // Constructs a new RetainedLifecycleImpl on each call. The unchecked cast to T
                // holds only because id 0 is paired with the ActivityRetainedLifecycle field.
                return (T) new RetainedLifecycleImpl();

                // Reached only if a SwitchingProvider is built with an id other than 0. The
                // AssertionError carries that id.
                default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Collects the Fragment for one fragment component, under the activity component that created
     * this builder.
     */
    public static final class FragmentCBuilder implements KBSPlusApplication_HiltComponents.FragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * A null fragment fails here with NullPointerException from getClass(). Calling this again
         * overwrites the stored fragment.
         */
        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            fragment.getClass();
            this.fragment = fragment;
            return this;
        }

        /**
         * Throws IllegalStateException if fragment(...) was never called. Otherwise it builds the
         * fragment component.
         */
        @Override
        public KBSPlusApplication_HiltComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // Creates a new PlayerFragmentModule for every fragment component. The eight player
            // providers therefore draw on a module instance that no other fragment shares.
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, new PlayerFragmentModule(), fragment);
        }
    }

    /**
     * The fragment-level component. It supplies player and callback-screen fragments from
     * PlayerFragmentModule and field-injects eleven fragment types from these and the singleton
     * helpers.
     */
    public static final class FragmentCImpl extends KBSPlusApplication_HiltComponents.FragmentC {
        /**
         * Read by every case of the nested SwitchingProvider through fragmentCImpl. That is why it
         * must be assigned before initialize() builds those providers.
         */
        private final PlayerFragmentModule playerFragmentModule;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        /**
         * Six of the eight provider fields share the type KJWPlayerSupportFragment, so only the id
         * passed in initialize() tells them apart. For example, the Easy onair field uses id 5 and
         * the plain onair field uses id 2.
         */
        private Provider<KJWPlayerSupportFragment> provideEasyOnairPlayerSupportFragmentProvider;

        private Provider<SimpleOnairCallbackScreenFragment> provideEasyOnairCallbackScreenFragmentProvider;

        private Provider<KJWPlayerSupportFragment> provideSimpleVodPlayerSupportFragmentProvider;

        private Provider<KJWPlayerSupportFragment> provideKidsModeOnairSupportFragmentProvider;

        private Provider<KJWPlayerSupportFragment> provideKidsModeVodSupportFragmentProvider;

        private Provider<KJWPlayerSupportFragment> provideOnairPlayerSupportFragmentProvider;

        private Provider<OnairCallbackScreenFragment> provideOnairCallbackScreenFragmentProvider;

        private Provider<KJWPlayerSupportFragment> provideVodPlayerSupportFragmentProvider;

        /**
         * The module field is set first because the providers created in initialize() read it
         * through fragmentCImpl whenever get() runs.
         */
        private FragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                PlayerFragmentModule playerFragmentModuleParam, Fragment fragmentParam) {
            this.playerFragmentModule = playerFragmentModuleParam;
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


            initialize(fragmentParam);

        }

        /**
         * Provider ids are assigned out of numeric order: 5, 6 and 7 first, then 0 to 4. The
         * switch only needs each field to get the id whose case returns its type, so this order
         * has no effect on behaviour.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final Fragment fragmentParam) {
            // Id 5 selects the Easy onair player fragment. It is injected into
            // SimpleOnairPlayerFragment together with the Easy callback screen from id 6.
            this.provideEasyOnairPlayerSupportFragmentProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
            this.provideEasyOnairCallbackScreenFragmentProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
            // Id 7 selects the simple VOD player fragment. Only SimpleModeVodPlayerFragment
            // receives it.
            this.provideSimpleVodPlayerSupportFragmentProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
            // Ids 0 and 1 give the kids-mode onair and VOD player fragments to
            // KidsModeOnairPlayerFragment and KidsModeVodPlayerFragment respectively.
            this.provideKidsModeOnairSupportFragmentProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
            this.provideKidsModeVodSupportFragmentProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
            // Ids 2, 3 and 4 give OnairPlayerFragment its player and callback screen, and give
            // VodPlayerFragment its player.
            this.provideOnairPlayerSupportFragmentProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
            this.provideOnairCallbackScreenFragmentProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
            this.provideVodPlayerSupportFragmentProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
        }

        /**
         * Delegates to the activity component, so fragment-scoped ViewModels use the same key set
         * and retained scope as the hosting activity's ViewModels.
         */
        @Override
        public ge.a_2.c_2 getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Views attached to a fragment get all four ancestor components, including this fragment
         * component.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        /**
         * Delegates to the private helper below, which sets VodPlayerFragment's two fields.
         */
        @Override
        public void injectVodPlayerFragment(VodPlayerFragment vodPlayerFragment) {
            injectVodPlayerFragment2(vodPlayerFragment);
        }

        /**
         * The nine VOD category fragments from here down to TVClipFragment all have empty inject
         * bodies. None of them receives fields from this component.
         */
        @Override
        public void injectCultureFragment(CultureFragment cultureFragment) {
        }

        @Override
        public void injectDramaFragment(DramaFragment dramaFragment) {
        }

        @Override
        public void injectFunFragment(FunFragment funFragment) {
        }

        @Override
        public void injectHighLightFragment(HighLightFragment highLightFragment) {
        }

        @Override
        public void injectLocalFragment(LocalFragment localFragment) {
        }

        @Override
        public void injectPrimeFragment(PrimeFragment primeFragment) {
        }

        @Override
        public void injectReplayFragment(ReplayFragment replayFragment) {
        }

        @Override
        public void injectSportFragment(SportFragment sportFragment) {
        }

        @Override
        public void injectTVClipFragment(TVClipFragment tVClipFragment) {
        }

        /**
         * Delegates to the helper that sets OnairPlayerFragment's four fields.
         */
        @Override
        public void injectOnairPlayerFragment(OnairPlayerFragment onairPlayerFragment) {
            injectOnairPlayerFragment2(onairPlayerFragment);
        }

        /**
         * Delegates to the helper that gives the schedule dialog its channel logo manager.
         */
        @Override
        public void injectOnairScheduleDialogFragment(
                OnairScheduleDialogFragment onairScheduleDialogFragment) {
            injectOnairScheduleDialogFragment2(onairScheduleDialogFragment);
        }

        /**
         * Delegates to the helper that gives the favorite-channel dialog its channel logo manager.
         */
        @Override
        public void injectOnairFavoriteChannelDialogFragment(
                OnairFavoriteChannelDialogFragment onairFavoriteChannelDialogFragment) {
            injectOnairFavoriteChannelDialogFragment2(onairFavoriteChannelDialogFragment);
        }

        /**
         * The chat send dialog and the chat dialog fragment below get nothing from this component.
         */
        @Override
        public void injectOnairChatSendDialog(OnairChatSendDialog onairChatSendDialog) {
        }

        @Override
        public void injectOnairChatDialogFragment(OnairChatDialogFragment onairChatDialogFragment) {
        }

        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
        }

        @Override
        public void injectKidsModeHomeFragment(KidsModeHomeFragment kidsModeHomeFragment) {
        }

        /**
         * Delegates to the helper that sets the kids VOD player fragment from provider id 1.
         */
        @Override
        public void injectKidsModeVodPlayerFragment(
                KidsModeVodPlayerFragment kidsModeVodPlayerFragment) {
            injectKidsModeVodPlayerFragment2(kidsModeVodPlayerFragment);
        }

        /**
         * Delegates to the helper that sets the kids onair player fragment from provider id 0.
         */
        @Override
        public void injectKidsModeOnairPlayerFragment(
                KidsModeOnairPlayerFragment kidsModeOnairPlayerFragment) {
            injectKidsModeOnairPlayerFragment2(kidsModeOnairPlayerFragment);
        }

        @Override
        public void injectKidsSettingFaqFragment(KidsSettingFaqFragment kidsSettingFaqFragment) {
        }

        @Override
        public void injectKidsSettingNoticeFragment(
                KidsSettingNoticeFragment kidsSettingNoticeFragment) {
        }

        @Override
        public void injectKidsSettingAppDialogFragment(
                KidsSettingAppDialogFragment kidsSettingAppDialogFragment) {
        }

        @Override
        public void injectKidsSettingAppExitReservationDialogFragment(
                KidsSettingAppExitReservationDialogFragment kidsSettingAppExitReservationDialogFragment) {
        }

        /**
         * Delegates to the helper that sets the simple onair screen's player and callback
         * fragments.
         */
        @Override
        public void injectSimpleOnairPlayerFragment(SimpleOnairPlayerFragment simpleOnairPlayerFragment) {
            injectSimpleOnairPlayerFragment2(simpleOnairPlayerFragment);
        }

        @Override
        public void injectRennoTroFragment(RennoTroFragment rennoTroFragment) {
        }

        /**
         * Delegates to the helper that sets the simple-mode VOD player from provider id 7.
         */
        @Override
        public void injectSimpleModeVodPlayerFragment(
                SimpleModeVodPlayerFragment simpleModeVodPlayerFragment) {
            injectSimpleModeVodPlayerFragment2(simpleModeVodPlayerFragment);
        }

        /**
         * Delegates to the helper that gives HomeFragment the singleton cast manager.
         */
        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
            injectHomeFragment2(homeFragment);
        }

        /**
         * Every setting fragment from here to SettingLikeFragment has an empty body. Adding an
         * injected field to any of them requires a real call here.
         */
        @Override
        public void injectSettingFragment(SettingFragment settingFragment) {
        }

        @Override
        public void injectSettingCustomerServiceCenterFragment(
                SettingCustomerServiceCenterFragment settingCustomerServiceCenterFragment) {
        }

        @Override
        public void injectSettingEventWebViewFragment(
                SettingEventWebViewFragment settingEventWebViewFragment) {
        }

        @Override
        public void injectSettingModeSelectionFragment(
                SettingModeSelectionFragment settingModeSelectionFragment) {
        }

        @Override
        public void injectSettingSubscriptionFragment(
                SettingSubscriptionFragment settingSubscriptionFragment) {
        }

        @Override
        public void injectSettingAppFragment(SettingAppFragment settingAppFragment) {
        }

        @Override
        public void injectSettingAppExitReservationFragment(
                SettingAppExitReservationFragment settingAppExitReservationFragment) {
        }

        @Override
        public void injectSettingContactUsFragment(SettingContactUsFragment settingContactUsFragment) {
        }

        @Override
        public void injectSettingPrivatePolicyFragment(
                SettingPrivatePolicyFragment settingPrivatePolicyFragment) {
        }

        @Override
        public void injectSettingOpensourceLicenseFragment(
                SettingOpensourceLicenseFragment settingOpensourceLicenseFragment) {
        }

        @Override
        public void injectSettingTermsOfUseAndPolicyFragment(
                SettingTermsOfUseAndPolicyFragment settingTermsOfUseAndPolicyFragment) {
        }

        @Override
        public void injectSettingAppVersionInformationFragment(
                SettingAppVersionInformationFragment settingAppVersionInformationFragment) {
        }

        @Override
        public void injectSettingFaqFragment(SettingFaqFragment settingFaqFragment) {
        }

        @Override
        public void injectSettingNoticeFragment(SettingNoticeFragment settingNoticeFragment) {
        }

        @Override
        public void injectSettingLikeFragment(SettingLikeFragment settingLikeFragment) {
        }

        /**
         * Sets the cast manager first and then the player fragment. Each get() runs when this
         * helper runs, so the player fragment from id 4 is requested at injection time, not when
         * it is first used.
         */
        private VodPlayerFragment injectVodPlayerFragment2(VodPlayerFragment instance) {
            VodPlayerFragment_MembersInjector.injectMGoogleCastManager(instance, singletonCImpl.provideGoogleCastManagerProvider.get());
            VodPlayerFragment_MembersInjector.injectMPlayerFragment(instance, provideVodPlayerSupportFragmentProvider.get());
            return instance;
        }

        /**
         * Sets four members: the player (id 2), the callback screen (id 3), and two singleton
         * helpers, the cast manager and the channel logo manager. This makes it the widest
         * injection in this component.
         */
        private OnairPlayerFragment injectOnairPlayerFragment2(OnairPlayerFragment instance) {
            OnairPlayerFragment_MembersInjector.injectMPlayerFragment(instance, provideOnairPlayerSupportFragmentProvider.get());
            OnairPlayerFragment_MembersInjector.injectMCallbackScreenFragment(instance, provideOnairCallbackScreenFragmentProvider.get());
            OnairPlayerFragment_MembersInjector.injectMGoogleCastManager(instance, singletonCImpl.provideGoogleCastManagerProvider.get());
            OnairPlayerFragment_MembersInjector.injectMChannelLogoManager(instance, singletonCImpl.provideChannelLogoManagerProvider.get());
            return instance;
        }

        /**
         * Only the channel logo manager is set. It comes from the singleton component, so it is
         * not tied to this fragment's scope.
         */
        private OnairScheduleDialogFragment injectOnairScheduleDialogFragment2(
                OnairScheduleDialogFragment instance) {
            OnairScheduleDialogFragment_MembersInjector.injectMChannelLogoManager(instance, singletonCImpl.provideChannelLogoManagerProvider.get());
            return instance;
        }

        /**
         * Like the schedule dialog, this receives only the singleton channel logo manager.
         */
        private OnairFavoriteChannelDialogFragment injectOnairFavoriteChannelDialogFragment2(
                OnairFavoriteChannelDialogFragment instance) {
            OnairFavoriteChannelDialogFragment_MembersInjector.injectMChannelLogoManager(instance, singletonCImpl.provideChannelLogoManagerProvider.get());
            return instance;
        }

        /**
         * Takes the kids VOD player from provider id 1, which calls
         * provideKidsModeVodSupportFragment on this component's PlayerFragmentModule.
         */
        private KidsModeVodPlayerFragment injectKidsModeVodPlayerFragment2(
                KidsModeVodPlayerFragment instance) {
            KidsModeVodPlayerFragment_MembersInjector.injectMPlayerFragment(instance, provideKidsModeVodSupportFragmentProvider.get());
            return instance;
        }

        /**
         * Takes the kids onair player from provider id 0.
         */
        private KidsModeOnairPlayerFragment injectKidsModeOnairPlayerFragment2(
                KidsModeOnairPlayerFragment instance) {
            KidsModeOnairPlayerFragment_MembersInjector.injectMPlayerFragment(instance, provideKidsModeOnairSupportFragmentProvider.get());
            return instance;
        }

        /**
         * Uses the Easy-named providers (ids 5 and 6). They supply the player and callback screen
         * for the simple onair fragment, which has no cast or logo manager fields.
         */
        private SimpleOnairPlayerFragment injectSimpleOnairPlayerFragment2(SimpleOnairPlayerFragment instance) {
            SimpleOnairPlayerFragment_MembersInjector.injectMPlayerFragment(instance, provideEasyOnairPlayerSupportFragmentProvider.get());
            SimpleOnairPlayerFragment_MembersInjector.injectMCallbackScreenFragment(instance, provideEasyOnairCallbackScreenFragmentProvider.get());
            return instance;
        }

        /**
         * Takes its player from provider id 7, the simple VOD player binding.
         */
        private SimpleModeVodPlayerFragment injectSimpleModeVodPlayerFragment2(
                SimpleModeVodPlayerFragment instance) {
            SimpleModeVodPlayerFragment_MembersInjector.injectMPlayerFragment(instance, provideSimpleVodPlayerSupportFragmentProvider.get());
            return instance;
        }

        /**
         * HomeFragment receives only the singleton cast manager.
         */
        private HomeFragment injectHomeFragment2(HomeFragment instance) {
            HomeFragment_MembersInjector.injectMGoogleCastManager(instance, singletonCImpl.provideGoogleCastManagerProvider.get());
            return instance;
        }

        /**
         * Maps ids 0–7 to PlayerFragmentModule factory calls. It reads the module through
         * fragmentCImpl, so it depends on the enclosing component's module field being set.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ActivityCImpl activityCImpl;

            private final FragmentCImpl fragmentCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                    FragmentCImpl fragmentCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
                this.fragmentCImpl = fragmentCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // Each case passes the current fragment component's module. As a result, two
                // fragment components can return fragments from different module instances.
                switch (id) {
                case 0: // javax.inject.Provider<KJWPlayerSupportFragment>
                // Ids 0, 1, 2, 4, 5 and 7 all produce KJWPlayerSupportFragment. A provider field
                // given the wrong one of these ids would compile and run, but would hand out the
                // wrong kind of player.
                return (T) PlayerFragmentModule_ProvideKidsModeOnairSupportFragmentFactory.provideKidsModeOnairSupportFragment(fragmentCImpl.playerFragmentModule);

                case 1: // javax.inject.Provider<KJWPlayerSupportFragment>
                return (T) PlayerFragmentModule_ProvideKidsModeVodSupportFragmentFactory.provideKidsModeVodSupportFragment(fragmentCImpl.playerFragmentModule);

                case 2: // javax.inject.Provider<KJWPlayerSupportFragment>
                return (T) PlayerFragmentModule_ProvideOnairPlayerSupportFragmentFactory.provideOnairPlayerSupportFragment(fragmentCImpl.playerFragmentModule);

                case 3: // javax.inject.Provider<OnairCallbackScreenFragment>
                // Ids 3 and 6 are the only cases returning callback screens. They return
                // OnairCallbackScreenFragment and SimpleOnairCallbackScreenFragment respectively.
                return (T) PlayerFragmentModule_ProvideOnairCallbackScreenFragmentFactory.provideOnairCallbackScreenFragment(fragmentCImpl.playerFragmentModule);

                case 4: // javax.inject.Provider<KJWPlayerSupportFragment>
                return (T) PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory.provideVodPlayerSupportFragment(fragmentCImpl.playerFragmentModule);

                case 5: // javax.inject.Provider<KJWPlayerSupportFragment>
                return (T) PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory.provideEasyOnairPlayerSupportFragment(fragmentCImpl.playerFragmentModule);

                case 6: // javax.inject.Provider<SimpleOnairCallbackScreenFragment>
                return (T) PlayerFragmentModule_ProvideEasyOnairCallbackScreenFragmentFactory.provideEasyOnairCallbackScreenFragment(fragmentCImpl.playerFragmentModule);

                case 7: // javax.inject.Provider<KJWPlayerSupportFragment>
                return (T) PlayerFragmentModule_ProvideSimpleVodPlayerSupportFragmentFactory.provideSimpleVodPlayerSupportFragment(fragmentCImpl.playerFragmentModule);

                // Any id outside 0–7 throws AssertionError with that id. This catches a provider
                // built with an id that has no case.
                default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Collects the Service for a service component. It is handed out by
     * SingletonCImpl.serviceComponentBuilder().
     */
    public static final class ServiceCBuilder implements KBSPlusApplication_HiltComponents.ServiceC.Builder {
        private final SingletonCImpl singletonCImpl;

        private Service service;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * A null service is rejected with NullPointerException from getClass(). A later call
         * replaces the stored value.
         */
        @Override
        public ServiceCBuilder service(Service service) {
            service.getClass();
            this.service = service;
            return this;
        }

        /**
         * Throws IllegalStateException if service(...) was never set. Otherwise it returns a new
         * ServiceCImpl linked to the singleton.
         */
        @Override
        public KBSPlusApplication_HiltComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * The service component adds no bindings and injects nothing. Services built under it reach
     * only what their singleton parent exposes.
     */
    public static final class ServiceCImpl extends KBSPlusApplication_HiltComponents.ServiceC {
        private final SingletonCImpl singletonCImpl;

        private final ServiceCImpl serviceCImpl = this;

        /**
         * Keeps only the singleton reference. It declares no providers, so there is nothing to
         * initialize.
         */
        private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;


        }
    }

    /**
     * The root component. It holds the six modules and fifty-two providers (ids 0–51): four shared
     * helpers, then twelve API stacks of four providers each. It also injects the application
     * object and hands out retained and service builders.
     */
    public static final class SingletonCImpl extends KBSPlusApplication_HiltComponents.SingletonC {
        /**
         * These module fields are read by SwitchingProvider cases through singletonCImpl. Each
         * must therefore be assigned before any provider's get() runs, which the constructor
         * ensures by setting them before initialize().
         */
        private final ApplicationContextModule applicationContextModule;

        private final RepositoryModule repositoryModule;

        private final AwsS3Module awsS3Module;

        private final GoogleCastModule googleCastModule;

        private final FirebaseModule firebaseModule;

        private final SharedPreferencesModule sharedPreferencesModule;

        /**
         * Passed into every SwitchingProvider so that cases can reach sibling providers. For
         * example, case 4 calls singletonCImpl.provideApiServiceProvider.get() to get the Www
         * service.
         */
        private final SingletonCImpl singletonCImpl = this;

        /**
         * Fields with no numeric suffix belong to the Www API. Suffixes 2 to 12 map to Personal,
         * Mf, Sso, Chat, Redo, Pwww, MfSimpleMode, Mezzo, PProgram, Stat and Smr, in that order,
         * consistently across the service, Retrofit and OkHttpClient fields.
         */
        private Provider<Retrofit> provideRetrofitProvider;

        private Provider<WwwApiService> provideApiServiceProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        /**
         * The repository field for each API is the only one that use cases read. The service,
         * Retrofit and client fields are reached only from inside the switch.
         */
        private Provider<WwwApiRepository> provideWwwApiRepositoryProvider;

        /**
         * From here on each API adds four fields in the order service, Retrofit, client,
         * repository. For example, suffix 7 is Pwww: service id 29, Retrofit id 30, client id 31,
         * repository id 28.
         */
        private Provider<PersonalApiService> provideApiServiceProvider2;

        private Provider<Retrofit> provideRetrofitProvider2;

        private Provider<OkHttpClient> provideOkHttpClientProvider2;

        private Provider<PersonalApiRepository> providePersonalApiRepositoryProvider;

        private Provider<MfApiService> provideApiServiceProvider3;

        private Provider<Retrofit> provideRetrofitProvider3;

        private Provider<OkHttpClient> provideOkHttpClientProvider3;

        private Provider<MfApiRepository> provideMfApiRepositoryProvider;

        private Provider<SsoApiService> provideApiServiceProvider4;

        private Provider<Retrofit> provideRetrofitProvider4;

        private Provider<OkHttpClient> provideOkHttpClientProvider4;

        private Provider<SsoApiRepository> provideSsoApiRepositoryProvider;

        private Provider<ChatApiService> provideApiServiceProvider5;

        private Provider<Retrofit> provideRetrofitProvider5;

        private Provider<OkHttpClient> provideOkHttpClientProvider5;

        private Provider<ChatApiRepository> provideChatApiRepositoryProvider;

        private Provider<RedoApiService> provideApiServiceProvider6;

        private Provider<Retrofit> provideRetrofitProvider6;

        private Provider<OkHttpClient> provideOkHttpClientProvider6;

        private Provider<RedoApiRepository> provideRedoApiRepositoryProvider;

        private Provider<PwwwApiService> provideApiServiceProvider7;

        private Provider<Retrofit> provideRetrofitProvider7;

        private Provider<OkHttpClient> provideOkHttpClientProvider7;

        private Provider<PwwwApiRepository> providePwwwApiRepositoryProvider;

        private Provider<MfSimpleModeApiService> provideApiServiceProvider8;

        private Provider<Retrofit> provideRetrofitProvider8;

        private Provider<OkHttpClient> provideOkHttpClientProvider8;

        private Provider<MfSimpleModeApiRepository> provideMfSimpleModeApiRepositoryProvider;

        private Provider<MezzoApiService> provideApiServiceProvider9;

        private Provider<Retrofit> provideRetrofitProvider9;

        private Provider<OkHttpClient> provideOkHttpClientProvider9;

        private Provider<MezzoApiRepository> provideMezzoApiRepositoryProvider;

        private Provider<PProgramApiService> provideApiServiceProvider10;

        private Provider<Retrofit> provideRetrofitProvider10;

        private Provider<OkHttpClient> provideOkHttpClientProvider10;

        private Provider<PProgramApiRepository> providePProgramApiRepositoryProvider;

        private Provider<StatApiService> provideApiServiceProvider11;

        private Provider<Retrofit> provideRetrofitProvider11;

        private Provider<OkHttpClient> provideOkHttpClientProvider11;

        private Provider<StatApiRepository> provideStatApiRepositoryProvider;

        private Provider<SmrApiService> provideApiServiceProvider12;

        private Provider<Retrofit> provideRetrofitProvider12;

        private Provider<OkHttpClient> provideOkHttpClientProvider12;

        private Provider<SmrApiRepository> provideSmrApiRepositoryProvider;

        /**
         * These four singleton helpers use ids 0–3. They are reached from the application
         * injector, fragment injectors and several ViewModels rather than through any repository.
         */
        private Provider<KSharedPreferences> provideSharedPreferenceProvider;

        private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

        private Provider<GoogleCastManager> provideGoogleCastManagerProvider;

        private Provider<ChannelLogoManager> provideChannelLogoManagerProvider;

        /**
         * Stores the modules before calling initialize(). Provider cases read those module fields
         * when get() runs, and the fields must not be null at that point.
         */
        private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
                AwsS3Module awsS3ModuleParam, FirebaseModule firebaseModuleParam,
                GoogleCastModule googleCastModuleParam, RepositoryModule repositoryModuleParam,
                SharedPreferencesModule sharedPreferencesModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            this.repositoryModule = repositoryModuleParam;
            this.awsS3Module = awsS3ModuleParam;
            this.googleCastModule = googleCastModuleParam;
            this.firebaseModule = firebaseModuleParam;
            this.sharedPreferencesModule = sharedPreferencesModuleParam;


            // All provider fields are set before the constructor returns. So once a component has
            // been built, none of its provider fields is null.
            initialize(applicationContextModuleParam, awsS3ModuleParam, firebaseModuleParam, googleCastModuleParam, repositoryModuleParam, sharedPreferencesModuleParam);

        }

        /**
         * Order does not matter among these assignments. Each SwitchingProvider reads sibling
         * provider fields only inside get(), which no one can call until initialize() has
         * finished. For example, the Www Retrofit provider is stored before the client it needs is
         * stored.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ApplicationContextModule applicationContextModuleParam,
                final AwsS3Module awsS3ModuleParam, final FirebaseModule firebaseModuleParam,
                final GoogleCastModule googleCastModuleParam,
                final RepositoryModule repositoryModuleParam,
                final SharedPreferencesModule sharedPreferencesModuleParam) {
            // The Www stack: Retrofit id 6, service id 5, client id 7, repository id 4. The API
            // stacks follow the rule repository = 4n, service = 4n+1, Retrofit = 4n+2, client =
            // 4n+3, where n counts from 1 for Www to 12 for Smr.
            this.provideRetrofitProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 6));
            this.provideApiServiceProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 5));
            this.provideOkHttpClientProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 7));
            this.provideWwwApiRepositoryProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 4));
            // The Personal stack (n = 2): repository 8, service 9, Retrofit 10, client 11.
            this.provideRetrofitProvider2 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 10));
            this.provideApiServiceProvider2 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 9));
            this.provideOkHttpClientProvider2 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 11));
            this.providePersonalApiRepositoryProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 8));
            // The Mf stack (n = 3): repository 12, service 13, Retrofit 14, client 15. More use
            // cases below read this repository than any other.
            this.provideRetrofitProvider3 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 14));
            this.provideApiServiceProvider3 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 13));
            this.provideOkHttpClientProvider3 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 15));
            this.provideMfApiRepositoryProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 12));
            // The Sso stack (n = 4) uses ids 16 to 19.
            this.provideRetrofitProvider4 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 18));
            this.provideApiServiceProvider4 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 17));
            this.provideOkHttpClientProvider4 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 19));
            this.provideSsoApiRepositoryProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 16));
            // The Chat stack (n = 5) uses ids 20 to 23.
            this.provideRetrofitProvider5 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 22));
            this.provideApiServiceProvider5 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 21));
            this.provideOkHttpClientProvider5 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 23));
            this.provideChatApiRepositoryProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 20));
            // The Redo stack (n = 6) uses ids 24 to 27.
            this.provideRetrofitProvider6 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 26));
            this.provideApiServiceProvider6 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 25));
            this.provideOkHttpClientProvider6 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 27));
            this.provideRedoApiRepositoryProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 24));
            // The Pwww stack (n = 7) uses ids 28 to 31. Its client, case 31, is the only client
            // factory that takes the application Context.
            this.provideRetrofitProvider7 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 30));
            this.provideApiServiceProvider7 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 29));
            this.provideOkHttpClientProvider7 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 31));
            this.providePwwwApiRepositoryProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 28));
            // The MfSimpleMode stack (n = 8) uses ids 32 to 35.
            this.provideRetrofitProvider8 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 34));
            this.provideApiServiceProvider8 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 33));
            this.provideOkHttpClientProvider8 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 35));
            this.provideMfSimpleModeApiRepositoryProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 32));
            // The Mezzo stack (n = 9) uses ids 36 to 39.
            this.provideRetrofitProvider9 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 38));
            this.provideApiServiceProvider9 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 37));
            this.provideOkHttpClientProvider9 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 39));
            this.provideMezzoApiRepositoryProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 36));
            // The PProgram stack (n = 10) uses ids 40 to 43.
            this.provideRetrofitProvider10 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 42));
            this.provideApiServiceProvider10 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 41));
            this.provideOkHttpClientProvider10 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 43));
            this.providePProgramApiRepositoryProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 40));
            // The Stat stack (n = 11) uses ids 44 to 47.
            this.provideRetrofitProvider11 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 46));
            this.provideApiServiceProvider11 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 45));
            this.provideOkHttpClientProvider11 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 47));
            this.provideStatApiRepositoryProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 44));
            // The Smr stack (n = 12) uses ids 48 to 51, the highest ids the switch accepts.
            this.provideRetrofitProvider12 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 50));
            this.provideApiServiceProvider12 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 49));
            this.provideOkHttpClientProvider12 = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 51));
            this.provideSmrApiRepositoryProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 48));
            // The four shared helpers take the lowest ids, 0 to 3, and are stored last. Case 0
            // needs both the shared-preferences module and the application Context.
            this.provideSharedPreferenceProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 0));
            this.provideFirebaseAnalyticsProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 1));
            this.provideGoogleCastManagerProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 2));
            this.provideChannelLogoManagerProvider = ke.a_2.a(new SwitchingProvider<>(singletonCImpl, 3));
        }

        /**
         * Delegates to the helper that sets the application's shared preferences and analytics
         * fields.
         */
        @Override
        public void injectKBSPlusApplication(KBSPlusApplication kBSPlusApplication) {
            injectKBSPlusApplication2(kBSPlusApplication);
        }

        /**
         * Returns an empty set, so no binding in this graph contributes a value to this flag set.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.<Boolean>of();
        }

        /**
         * Returns a new retained builder on every call. Each retained component made from it gets
         * its own lifecycle provider.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * Returns a new service builder on every call, linked to this singleton component.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl);
        }

        /**
         * Sets the preferences before analytics. Both come from singleton providers 0 and 1, so
         * the application receives whatever those providers yield at injection time.
         */
        private KBSPlusApplication injectKBSPlusApplication2(KBSPlusApplication instance) {
            KBSPlusApplication_MembersInjector.injectMPrefs(instance, provideSharedPreferenceProvider.get());
            KBSPlusApplication_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
            return instance;
        }

        /**
         * Maps ids 0–51 to module factory calls for the root scope. It builds a new object on each
         * get(); any reuse across calls has to come from the wrapping applied to it in
         * initialize().
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // Cases that need another object call that object's provider inside the case. A
                // single get() on a repository provider can therefore resolve a chain of four
                // objects.
                switch (id) {
                // Braces give this case its own scope for the local Context variable. Case 31
                // declares a variable with the same name.
                case 0: { // javax.inject.Provider<KSharedPreferences>
                // The value read here, typed as Context, must not be null.
                // checkNotNullFromProvides throws NullPointerException before the factory call if
                // it is.
                Context context = singletonCImpl.applicationContextModule.a;
                Preconditions.checkNotNullFromProvides(context);
                return (T) SharedPreferencesModule_ProvideSharedPreferenceFactory.provideSharedPreference(singletonCImpl.sharedPreferencesModule, context);
                }

                // Passes only the FirebaseModule. The resulting analytics object goes to the
                // application and to the ViewModels at cases 6, 9 and 21.
                case 1: // javax.inject.Provider<FirebaseAnalytics>
                return (T) FirebaseModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.firebaseModule);

                // Passes only the GoogleCastModule. Its result is shared by three field injectors
                // and three ViewModel constructors.
                case 2: // javax.inject.Provider<GoogleCastManager>
                return (T) GoogleCastModule_ProvideGoogleCastManagerFactory.provideGoogleCastManager(singletonCImpl.googleCastModule);

                // Passes only the AwsS3Module. Its result is injected into three onair fragments.
                case 3: // javax.inject.Provider<ChannelLogoManager>
                return (T) AwsS3Module_ProvideChannelLogoManagerFactory.provideChannelLogoManager(singletonCImpl.awsS3Module);

                // Worked trace of the Www chain: get() on id 4 calls the service provider (id 5),
                // whose get() calls the Retrofit provider (id 6), which calls the client provider
                // (id 7) and the base URL factory. The repository is then built from the
                // RepositoryModule and that service.
                case 4: // javax.inject.Provider<WwwApiRepository>
                return (T) RepositoryModule_ProvideWwwApiRepositoryFactory.provideWwwApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider.get());

                // The service comes from whatever Retrofit provider 6 yields. Changing the Www
                // base URL or client therefore changes every Www service call.
                case 5: // javax.inject.Provider<WwwApiService>
                return (T) WwwApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

                // The base URL is fetched from a static factory at the moment Retrofit is built.
                // No provider field holds it, so it is read again whenever this case runs.
                case 6: // javax.inject.Provider<Retrofit>
                return (T) WwwApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), WwwApiModule_ProvideBaseUrlFactory.provideBaseUrl());

                // Takes no arguments. The Www client depends on nothing else in the graph.
                case 7: // javax.inject.Provider<OkHttpClient>
                return (T) WwwApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

                case 8: // javax.inject.Provider<PersonalApiRepository>
                return (T) RepositoryModule_ProvidePersonalApiRepositoryFactory.providePersonalApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider2.get());

                case 9: // javax.inject.Provider<PersonalApiService>
                return (T) PersonalApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider2.get());

                case 10: // javax.inject.Provider<Retrofit>
                return (T) PersonalApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider2.get(), PersonalApiModule_ProvideBaseUrlFactory.provideBaseUrl());

                case 11: // javax.inject.Provider<OkHttpClient>
                return (T) PersonalApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

                // The Mf chain is reached from more use cases than any other: about twenty use
                // case methods in ViewModelCImpl call its repository provider.
                case 12: // javax.inject.Provider<MfApiRepository>
                return (T) RepositoryModule_ProvideMfApiRepositoryFactory.provideMfApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider3.get());

                case 13: // javax.inject.Provider<MfApiService>
                return (T) MediaFactoryApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider3.get());

                case 14: // javax.inject.Provider<Retrofit>
                return (T) MediaFactoryApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider3.get(), MediaFactoryApiModule_ProvideBaseUrlFactory.provideBaseUrl());

                case 15: // javax.inject.Provider<OkHttpClient>
                return (T) MediaFactoryApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

                // The Sso repository supports auto-login, user info, one-time token and SNS
                // withdrawal use cases.
                case 16: // javax.inject.Provider<SsoApiRepository>
                return (T) RepositoryModule_ProvideSsoApiRepositoryFactory.provideSsoApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider4.get());

                case 17: // javax.inject.Provider<SsoApiService>
                return (T) SsoApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider4.get());

                case 18: // javax.inject.Provider<Retrofit>
                return (T) SsoApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider4.get(), SsoApiModule_ProvideBaseUrlFactory.provideBaseUrl());

                case 19: // javax.inject.Provider<OkHttpClient>
                return (T) SsoApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

                // The Chat repository supports the chat read, write and report use cases used by
                // OnairChatViewModel.
                case 20: // javax.inject.Provider<ChatApiRepository>
                return (T) RepositoryModule_ProvideChatApiRepositoryFactory.provideChatApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider5.get());

                case 21: // javax.inject.Provider<ChatApiService>
                return (T) ChatApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider5.get());

                case 22: // javax.inject.Provider<Retrofit>
                return (T) ChatApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider5.get(), ChatApiModule_ProvideBaseUrlFactory.provideBaseUrl());

                case 23: // javax.inject.Provider<OkHttpClient>
                return (T) ChatApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

                // The Redo repository is reached by a single use case: the search program list.
                case 24: // javax.inject.Provider<RedoApiRepository>
                return (T) RepositoryModule_ProvideRedoApiRepositoryFactory.provideRedoApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider6.get());

                case 25: // javax.inject.Provider<RedoApiService>
                return (T) RedoApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider6.get());

                case 26: // javax.inject.Provider<Retrofit>
                return (T) RedoApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider6.get(), RedoApiModule_ProvideBaseUrlFactory.provideBaseUrl());

                case 27: // javax.inject.Provider<OkHttpClient>
                return (T) RedoApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

                // The Pwww repository supports the subscription check, my-page subscription
                // listing and deletion, and request-subscription use cases.
                case 28: // javax.inject.Provider<PwwwApiRepository>
                return (T) RepositoryModule_ProvidePwwwApiRepositoryFactory.providePwwwApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider7.get());

                case 29: // javax.inject.Provider<PwwwApiService>
                return (T) PwwwApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider7.get());

                case 30: // javax.inject.Provider<Retrofit>
                return (T) PwwwApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider7.get(), PwwwApiModule_ProvideBaseUrlFactory.provideBaseUrl());

                // Unlike the other eleven client cases, this one passes the application Context to
                // its factory. Like case 0, it fails with NullPointerException when that value is
                // null.
                case 31: { // javax.inject.Provider<OkHttpClient>
                Context context = singletonCImpl.applicationContextModule.a;
                Preconditions.checkNotNullFromProvides(context);
                return (T) PwwwApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(context);
                }

                // The MfSimpleMode repository is reached only by the simple home weekly top-30 use
                // case.
                case 32: // javax.inject.Provider<MfSimpleModeApiRepository>
                return (T) RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory.provideMfSimpleModeApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider8.get());

                case 33: // javax.inject.Provider<MfSimpleModeApiService>
                return (T) MediaFactorySimpleModeApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider8.get());

                case 34: // javax.inject.Provider<Retrofit>
                return (T) MediaFactorySimpleModeApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider8.get(), MediaFactorySimpleModeApiModule_ProvideBaseUrlFactory.provideBaseUrl());

                case 35: // javax.inject.Provider<OkHttpClient>
                return (T) MediaFactorySimpleModeApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

                // The Mezzo repository is reached only by the splash ad posting use case that
                // SplashActivityViewModel takes.
                case 36: // javax.inject.Provider<MezzoApiRepository>
                return (T) RepositoryModule_ProvideMezzoApiRepositoryFactory.provideMezzoApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider9.get());

                case 37: // javax.inject.Provider<MezzoApiService>
                return (T) MezzoApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider9.get());

                case 38: // javax.inject.Provider<Retrofit>
                return (T) MezzoApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider9.get(), MezzoApiModule_ProvideBaseUrlFactory.provideBaseUrl());

                case 39: // javax.inject.Provider<OkHttpClient>
                return (T) MezzoApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

                // The PProgram repository is reached only by the VOD end-contents use case.
                case 40: // javax.inject.Provider<PProgramApiRepository>
                return (T) RepositoryModule_ProvidePProgramApiRepositoryFactory.providePProgramApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider10.get());

                case 41: // javax.inject.Provider<PProgramApiService>
                return (T) PProgramApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider10.get());

                case 42: // javax.inject.Provider<Retrofit>
                return (T) PProgramApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider10.get(), PProgramApiModule_ProvideBaseUrlFactory.provideBaseUrl());

                case 43: // javax.inject.Provider<OkHttpClient>
                return (T) PProgramApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

                // The Stat repository is reached only by the watch history use case.
                case 44: // javax.inject.Provider<StatApiRepository>
                return (T) RepositoryModule_ProvideStatApiRepositoryFactory.provideStatApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider11.get());

                case 45: // javax.inject.Provider<StatApiService>
                return (T) StatApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider11.get());

                case 46: // javax.inject.Provider<Retrofit>
                return (T) StatApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider11.get(), StatApiModule_ProvideBaseUrlFactory.provideBaseUrl());

                case 47: // javax.inject.Provider<OkHttpClient>
                return (T) StatApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

                // The Smr repository is reached only by the media log posting use case in
                // WatchHistoryViewModel.
                case 48: // javax.inject.Provider<SmrApiRepository>
                return (T) RepositoryModule_ProvideSmrApiRepositoryFactory.provideSmrApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider12.get());

                case 49: // javax.inject.Provider<SmrApiService>
                return (T) SmrApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider12.get());

                case 50: // javax.inject.Provider<Retrofit>
                return (T) SmrApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider12.get(), SmrApiModule_ProvideBaseUrlFactory.provideBaseUrl());

                case 51: // javax.inject.Provider<OkHttpClient>
                return (T) SmrApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

                // Any id above 51, or a negative id, throws AssertionError carrying that id.
                default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Collects the View for a view component attached directly to an activity, with no fragment
     * ancestor.
     */
    public static final class ViewCBuilder implements KBSPlusApplication_HiltComponents.ViewC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * A null view fails here with NullPointerException from getClass(). A second call replaces
         * the stored view.
         */
        @Override
        public ViewCBuilder view(View view) {
            view.getClass();
            this.view = view;
            return this;
        }

        /**
         * Throws IllegalStateException if no view was given. Otherwise it returns a view component
         * under this builder's activity.
         */
        @Override
        public KBSPlusApplication_HiltComponents.ViewC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Adds no bindings and injects nothing. It only records its three ancestor components.
     */
    public static final class ViewCImpl extends KBSPlusApplication_HiltComponents.ViewC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final ViewCImpl viewCImpl = this;

        /**
         * Stores the three parents. The component declares no providers, so there is no
         * initialize() step.
         */
        private ViewCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }
    }

    /**
     * Collects the two inputs a ViewModel component needs. ActivityCImpl hands this builder out
     * directly and also passes it into the factory object it builds for the activity.
     */
    public static final class ViewModelCBuilder implements KBSPlusApplication_HiltComponents.ViewModelC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * A null handle fails here with NullPointerException from getClass().
         */
        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            handle.getClass();
            this.savedStateHandle = handle;
            return this;
        }

        /**
         * A null lifecycle fails here with NullPointerException from getClass().
         */
        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            lifecycle.getClass();
            this.viewModelLifecycle = lifecycle;
            return this;
        }

        /**
         * Checks the handle and then the lifecycle. If both are missing, the IllegalStateException
         * names SavedStateHandle, because that check runs first.
         */
        @Override
        public KBSPlusApplication_HiltComponents.ViewModelC build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * The ViewModel-level component. It builds use cases on demand from singleton repositories and
     * maps thirty ViewModel class names to providers that construct each ViewModel.
     */
    public static final class ViewModelCImpl extends KBSPlusApplication_HiltComponents.ViewModelC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl = this;

        /**
         * One provider per ViewModel. Each holds the id its SwitchingProvider switches on, from 0
         * for HomeFragmentKidsModeViewModel to 29 for WatchHistoryViewModel.
         */
        private Provider<HomeFragmentKidsModeViewModel> homeFragmentKidsModeViewModelProvider;

        private Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

        private Provider<KidsOnairPlayerControlsViewModel> kidsOnairPlayerControlsViewModelProvider;

        private Provider<KidsSettingAppFragmentViewModel> kidsSettingAppFragmentViewModelProvider;

        private Provider<KidsVodPlayerCallbackScreenViewModel> kidsVodPlayerCallbackScreenViewModelProvider;

        private Provider<KidsVodPlayerControlsViewModel> kidsVodPlayerControlsViewModelProvider;

        private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

        private Provider<LoginWebViewActivityViewModel> loginWebViewActivityViewModelProvider;

        private Provider<MainActivityViewModel> mainActivityViewModelProvider;

        private Provider<ModeSelectionActivityViewModel> modeSelectionActivityViewModelProvider;

        private Provider<OnairCallbackScreenViewModel> onairCallbackScreenViewModelProvider;

        private Provider<OnairChatViewModel> onairChatViewModelProvider;

        private Provider<OnairFavoriteChannelViewModel> onairFavoriteChannelViewModelProvider;

        private Provider<OnairPlayerControlsViewModel> onairPlayerControlsViewModelProvider;

        private Provider<OnairScheduleViewModel> onairScheduleViewModelProvider;

        private Provider<SearchFragmentViewModel> searchFragmentViewModelProvider;

        private Provider<SettingAppExitReservationFragmentViewModel> settingAppExitReservationFragmentViewModelProvider;

        private Provider<SettingAppFragmentViewModel> settingAppFragmentViewModelProvider;

        private Provider<SettingAppVersionInformationFragmentViewModel> settingAppVersionInformationFragmentViewModelProvider;

        private Provider<SettingFragmentViewModel> settingFragmentViewModelProvider;

        private Provider<SettingLikeFragmentViewModel> settingLikeFragmentViewModelProvider;

        private Provider<SettingModeSelectionFragmentViewModel> settingModeSelectionFragmentViewModelProvider;

        private Provider<SettingSubscriptionFragmentViewModel> settingSubscriptionFragmentViewModelProvider;

        private Provider<RennoTroFragmentViewModel> rennoTroFragmentViewModelProvider;

        private Provider<SimpleOnairPlayerControlsViewModel> simpleOnairPlayerControlsViewModelProvider;

        private Provider<SplashActivityViewModel> splashActivityViewModelProvider;

        private Provider<VodFragmentViewModel> vodFragmentViewModelProvider;

        private Provider<VodPlayerCallbackScreenViewModel> vodPlayerCallbackScreenViewModelProvider;

        private Provider<VodPlayerControlsViewModel> vodPlayerControlsViewModelProvider;

        private Provider<WatchHistoryViewModel> watchHistoryViewModelProvider;

        /**
         * Keeps the singleton and retained parents, then creates the thirty providers.
         */
        private ViewModelCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        /**
         * Unlike the other scopes, these providers are stored without a wrapping call. Each get()
         * therefore runs a constructor and makes a new ViewModel along with new use case objects.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                final ViewModelLifecycle viewModelLifecycleParam) {
            // Ids 0 to 29 follow the field order exactly. The same order is used in
            // getViewModelKeys and getHiltViewModelMap.
            this.homeFragmentKidsModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.homeFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.kidsOnairPlayerControlsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.kidsSettingAppFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.kidsVodPlayerCallbackScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.kidsVodPlayerControlsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.loginActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.loginWebViewActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.modeSelectionActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.onairCallbackScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.onairChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.onairFavoriteChannelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            this.onairPlayerControlsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            this.onairScheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            this.searchFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            this.settingAppExitReservationFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            this.settingAppFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            this.settingAppVersionInformationFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            this.settingFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            this.settingLikeFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            this.settingModeSelectionFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            this.settingSubscriptionFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            this.rennoTroFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            this.simpleOnairPlayerControlsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
            this.splashActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            this.vodFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            this.vodPlayerCallbackScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            this.vodPlayerControlsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
            this.watchHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
        }

        /**
         * Each use case method below constructs a new object on every call, wrapping the
         * repository its singleton provider yields. This one uses the Personal repository.
         */
        private DeleteOnairFavoriteChannelUseCase deleteOnairFavoriteChannelUseCase() {
            return new DeleteOnairFavoriteChannelUseCase(singletonCImpl.providePersonalApiRepositoryProvider.get());
        }

        /**
         * This use case reads from the Www repository. HomeFragmentViewModel and
         * OnairCallbackScreenViewModel each get their own instance.
         */
        private GetBreakingNewsBannerUseCase getBreakingNewsBannerUseCase() {
            return new GetBreakingNewsBannerUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        /**
         * This use case and the six that follow it, up to GetOnairChatReadUseCase, alternate
         * between the Mf, Www, Personal, Pwww and Sso repositories. The argument of each call
         * shows which one.
         */
        private GetBroadcastContentsUseCase getBroadcastContentsUseCase() {
            return new GetBroadcastContentsUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetClipDetailUseCase getClipDetailUseCase() {
            return new GetClipDetailUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetHomeContentsItemsUseCase getHomeContentsItemsUseCase() {
            return new GetHomeContentsItemsUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        private GetHomeFavoriteContentsDetailUseCase getHomeFavoriteContentsDetailUseCase() {
            return new GetHomeFavoriteContentsDetailUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetHomeFavoriteListUseCase getHomeFavoriteListUseCase() {
            return new GetHomeFavoriteListUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetHomePlayListUseCase getHomePlayListUseCase() {
            return new GetHomePlayListUseCase(singletonCImpl.providePersonalApiRepositoryProvider.get());
        }

        private GetIpCheckUseCase getIpCheckUseCase() {
            return new GetIpCheckUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        /**
         * This is one of four Pwww use cases, alongside my-page subscription, subscription delete
         * and request subscription.
         */
        private GetIsSubscriptionUseCase getIsSubscriptionUseCase() {
            return new GetIsSubscriptionUseCase(singletonCImpl.providePwwwApiRepositoryProvider.get());
        }

        /**
         * This is one of four Sso use cases, alongside SNS withdrawal, auto-login and user info.
         */
        private GetKbsMemberOneTimeTokenUseCase getKbsMemberOneTimeTokenUseCase() {
            return new GetKbsMemberOneTimeTokenUseCase(singletonCImpl.provideSsoApiRepositoryProvider.get());
        }

        private GetKidsClipContentUseCase getKidsClipContentUseCase() {
            return new GetKidsClipContentUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        private GetKidsContentListUseCase getKidsContentListUseCase() {
            return new GetKidsContentListUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetLocalContentListUseCase getLocalContentListUseCase() {
            return new GetLocalContentListUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetMyPageSubscriptionUseCase getMyPageSubscriptionUseCase() {
            return new GetMyPageSubscriptionUseCase(singletonCImpl.providePwwwApiRepositoryProvider.get());
        }

        private GetNonBroadcastListUseCase getNonBroadcastListUseCase() {
            return new GetNonBroadcastListUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        private GetOnairChannelByChannelCodeUseCase getOnairChannelByChannelCodeUseCase() {
            return new GetOnairChannelByChannelCodeUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        /**
         * This is one of three Chat use cases. All of them go to OnairChatViewModel.
         */
        private GetOnairChatReadUseCase getOnairChatReadUseCase() {
            return new GetOnairChatReadUseCase(singletonCImpl.provideChatApiRepositoryProvider.get());
        }

        private GetOnairFavoriteChannelUseCase getOnairFavoriteChannelUseCase() {
            return new GetOnairFavoriteChannelUseCase(singletonCImpl.providePersonalApiRepositoryProvider.get());
        }

        private GetOnairKbsPlusChannelGroupInfoUseCase getOnairKbsPlusChannelGroupInfoUseCase() {
            return new GetOnairKbsPlusChannelGroupInfoUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        private GetOnairLiveStreamUseCase getOnairLiveStreamUseCase() {
            return new GetOnairLiveStreamUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetOnairNowAwsS3UseCase getOnairNowAwsS3UseCase() {
            return new GetOnairNowAwsS3UseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetOnairNowNewsBreakCheckUseCase getOnairNowNewsBreakCheckUseCase() {
            return new GetOnairNowNewsBreakCheckUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetOnairNowUseCase getOnairNowUseCase() {
            return new GetOnairNowUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetOnairNvodChannelUseCase getOnairNvodChannelUseCase() {
            return new GetOnairNvodChannelUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        private GetOnairNvodScheduleWeeklyUseCase getOnairNvodScheduleWeeklyUseCase() {
            return new GetOnairNvodScheduleWeeklyUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        private GetOnairScheduleWeeklyUseCase getOnairScheduleWeeklyUseCase() {
            return new GetOnairScheduleWeeklyUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetPlayHistoryContentListUseCase getPlayHistoryContentListUseCase() {
            return new GetPlayHistoryContentListUseCase(singletonCImpl.providePersonalApiRepositoryProvider.get());
        }

        /**
         * This use case lives in a different package from the rest, but it is built the same way,
         * here from the Www repository.
         */
        private GetPrimeMetaDataUseCase getPrimeMetaDataUseCase() {
            return new GetPrimeMetaDataUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        private GetSearchPopularProgramUseCase getSearchPopularProgramUseCase() {
            return new GetSearchPopularProgramUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        /**
         * This is the only use case built on the Redo repository.
         */
        private GetSearchProgramListUseCase getSearchProgramListUseCase() {
            return new GetSearchProgramListUseCase(singletonCImpl.provideRedoApiRepositoryProvider.get());
        }

        /**
         * This is the only use case built on the MfSimpleMode repository.
         */
        private GetSimpleHomeWeeklyTop30UseCase getSimpleHomeWeeklyTop30UseCase() {
            return new GetSimpleHomeWeeklyTop30UseCase(singletonCImpl.provideMfSimpleModeApiRepositoryProvider.get());
        }

        private GetSnsUserWithdrawalUseCase getSnsUserWithdrawalUseCase() {
            return new GetSnsUserWithdrawalUseCase(singletonCImpl.provideSsoApiRepositoryProvider.get());
        }

        private GetSplashAdUseCase getSplashAdUseCase() {
            return new GetSplashAdUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        private GetSportListUseCase getSportListUseCase() {
            return new GetSportListUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetSsoUserAutoLoginUseCase getSsoUserAutoLoginUseCase() {
            return new GetSsoUserAutoLoginUseCase(singletonCImpl.provideSsoApiRepositoryProvider.get());
        }

        private GetSsoUserInfoUseCase getSsoUserInfoUseCase() {
            return new GetSsoUserInfoUseCase(singletonCImpl.provideSsoApiRepositoryProvider.get());
        }

        /**
         * This class lacks the UseCase suffix but is built like the others, from the Www
         * repository, and goes only to VodFragmentViewModel.
         */
        private GetTVClpHashTag getTVClpHashTag() {
            return new GetTVClpHashTag(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        private GetVersionUseCase getVersionUseCase() {
            return new GetVersionUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        private GetVodContentDetailUseCase getVodContentDetailUseCase() {
            return new GetVodContentDetailUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetVodCultureListUseCase getVodCultureListUseCase() {
            return new GetVodCultureListUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        private GetVodDramaListUseCase getVodDramaListUseCase() {
            return new GetVodDramaListUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        /**
         * This is the only use case built on the PProgram repository.
         */
        private GetVodEndContentsUseCase getVodEndContentsUseCase() {
            return new GetVodEndContentsUseCase(singletonCImpl.providePProgramApiRepositoryProvider.get());
        }

        private GetVodFunListUseCase getVodFunListUseCase() {
            return new GetVodFunListUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        private GetVodNonBroadcastDetailUseCase getVodNonBroadcastDetailUseCase() {
            return new GetVodNonBroadcastDetailUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetVodPlayerContentListUseCase getVodPlayerContentListUseCase() {
            return new GetVodPlayerContentListUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetVodPrimeListUseCase getVodPrimeListUseCase() {
            return new GetVodPrimeListUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
        }

        private GetVodProgramDetailUseCase getVodProgramDetailUseCase() {
            return new GetVodProgramDetailUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetVodSearchFavoriteUseCase getVodSearchFavoriteUseCase() {
            return new GetVodSearchFavoriteUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetVodSmrClipUseCase getVodSmrClipUseCase() {
            return new GetVodSmrClipUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetVodSmrParameterWithProgramCodeUseCase getVodSmrParameterWithProgramCodeUseCase() {
            return new GetVodSmrParameterWithProgramCodeUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetVodStreamUseCase getVodStreamUseCase() {
            return new GetVodStreamUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        private GetVodTVClipUseCase getVodTVClipUseCase() {
            return new GetVodTVClipUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        /**
         * This is the only use case built on the Stat repository.
         */
        private GetWatchHistoryUseCase getWatchHistoryUseCase() {
            return new GetWatchHistoryUseCase(singletonCImpl.provideStatApiRepositoryProvider.get());
        }

        /**
         * This is the only use case built on the Mezzo repository.
         */
        private PostMezzoSplashAdUseCase postMezzoSplashAdUseCase() {
            return new PostMezzoSplashAdUseCase(singletonCImpl.provideMezzoApiRepositoryProvider.get());
        }

        private PostMyPageSubscriptionDeleteUseCase postMyPageSubscriptionDeleteUseCase() {
            return new PostMyPageSubscriptionDeleteUseCase(singletonCImpl.providePwwwApiRepositoryProvider.get());
        }

        private PostOnairChatReportUseCase postOnairChatReportUseCase() {
            return new PostOnairChatReportUseCase(singletonCImpl.provideChatApiRepositoryProvider.get());
        }

        private PostOnairChatWriteUseCase postOnairChatWriteUseCase() {
            return new PostOnairChatWriteUseCase(singletonCImpl.provideChatApiRepositoryProvider.get());
        }

        private PostOnairFavoriteChannelUseCase postOnairFavoriteChannelUseCase() {
            return new PostOnairFavoriteChannelUseCase(singletonCImpl.providePersonalApiRepositoryProvider.get());
        }

        private PostRequestSubscriptionUseCase postRequestSubscriptionUseCase() {
            return new PostRequestSubscriptionUseCase(singletonCImpl.providePwwwApiRepositoryProvider.get());
        }

        /**
         * This is the only use case built on the Smr repository. Together with the ones above,
         * every one of the twelve repositories is reached by at least one use case.
         */
        private PostSmrMediaLogUseCase postSmrMediaLogUseCase() {
            return new PostSmrMediaLogUseCase(singletonCImpl.provideSmrApiRepositoryProvider.get());
        }

        private PostVodRequestFavoriteUseCase postVodRequestFavoriteUseCase() {
            return new PostVodRequestFavoriteUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
        }

        /**
         * The raw Provider casts are needed because Java generics are invariant:
         * Provider<HomeFragmentViewModel> is not a Provider<ViewModel>. Each string key spells the
         * fully qualified class name. A key paired with the wrong provider would surface only as a
         * ClassCastException where the value is used.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(30).put("kr.co.branetor.kplayer.kids.home.HomeFragmentKidsModeViewModel", ((Provider) homeFragmentKidsModeViewModelProvider)).put("kr.co.branetor.kplayer.normal.home.HomeFragmentViewModel", ((Provider) homeFragmentViewModelProvider)).put("kr.co.branetor.kplayer.kids.onair.KidsOnairPlayerControlsViewModel", ((Provider) kidsOnairPlayerControlsViewModelProvider)).put("kr.co.branetor.kplayer.kids.home.KidsSettingAppFragmentViewModel", ((Provider) kidsSettingAppFragmentViewModelProvider)).put("kr.co.branetor.kplayer.kids.vod.KidsVodPlayerCallbackScreenViewModel", ((Provider) kidsVodPlayerCallbackScreenViewModelProvider)).put("kr.co.branetor.kplayer.kids.vod.KidsVodPlayerControlsViewModel", ((Provider) kidsVodPlayerControlsViewModelProvider)).put("kr.co.branetor.kplayer.intro.login.LoginActivityViewModel", ((Provider) loginActivityViewModelProvider)).put("kr.co.branetor.kplayer.intro.login.LoginWebViewActivityViewModel", ((Provider) loginWebViewActivityViewModelProvider)).put("kr.co.branetor.kplayer.common.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("kr.co.branetor.kplayer.intro.modeselect.ModeSelectionActivityViewModel", ((Provider) modeSelectionActivityViewModelProvider)).put("kr.co.branetor.kplayer.normal.onair.OnairCallbackScreenViewModel", ((Provider) onairCallbackScreenViewModelProvider)).put("kr.co.branetor.kplayer.normal.onair.OnairChatViewModel", ((Provider) onairChatViewModelProvider)).put("kr.co.branetor.kplayer.normal.onair.OnairFavoriteChannelViewModel", ((Provider) onairFavoriteChannelViewModelProvider)).put("kr.co.branetor.kplayer.normal.onair.OnairPlayerControlsViewModel", ((Provider) onairPlayerControlsViewModelProvider)).put("kr.co.branetor.kplayer.normal.onair.OnairScheduleViewModel", ((Provider) onairScheduleViewModelProvider)).put("kr.co.branetor.kplayer.normal.search.SearchFragmentViewModel", ((Provider) searchFragmentViewModelProvider)).put("kr.co.branetor.kplayer.normal.setting.SettingAppExitReservationFragmentViewModel", ((Provider) settingAppExitReservationFragmentViewModelProvider)).put("kr.co.branetor.kplayer.normal.setting.SettingAppFragmentViewModel", ((Provider) settingAppFragmentViewModelProvider)).put("kr.co.branetor.kplayer.normal.setting.SettingAppVersionInformationFragmentViewModel", ((Provider) settingAppVersionInformationFragmentViewModelProvider)).put("kr.co.branetor.kplayer.normal.setting.SettingFragmentViewModel", ((Provider) settingFragmentViewModelProvider)).put("kr.co.branetor.kplayer.normal.setting.SettingLikeFragmentViewModel", ((Provider) settingLikeFragmentViewModelProvider)).put("kr.co.branetor.kplayer.normal.setting.SettingModeSelectionFragmentViewModel", ((Provider) settingModeSelectionFragmentViewModelProvider)).put("kr.co.branetor.kplayer.normal.setting.SettingSubscriptionFragmentViewModel", ((Provider) settingSubscriptionFragmentViewModelProvider)).put("kr.co.branetor.kplayer.simple.home.RennoTroFragmentViewModel", ((Provider) rennoTroFragmentViewModelProvider)).put("kr.co.branetor.kplayer.simple.onair.SimpleOnairPlayerControlsViewModel", ((Provider) simpleOnairPlayerControlsViewModelProvider)).put("kr.co.branetor.kplayer.intro.splash.SplashActivityViewModel", ((Provider) splashActivityViewModelProvider)).put("kr.co.branetor.kplayer.normal.vod.VodFragmentViewModel", ((Provider) vodFragmentViewModelProvider)).put("kr.co.branetor.kplayer.normal.vod.VodPlayerCallbackScreenViewModel", ((Provider) vodPlayerCallbackScreenViewModelProvider)).put("kr.co.branetor.kplayer.normal.vod.VodPlayerControlsViewModel", ((Provider) vodPlayerControlsViewModelProvider)).put("kr.co.branetor.kplayer.common.player.WatchHistoryViewModel", ((Provider) watchHistoryViewModelProvider)).build();
        }

        /**
         * Maps ids 0–29 to ViewModel constructors. It reads use case factory methods through
         * viewModelCImpl and shared helpers through singletonCImpl.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // Each call builds a new ViewModel and a new set of use cases. The cast to T is
                // unchecked, so correctness rests on each field in initialize() being paired with
                // the right id.
                switch (id) {
                // Takes a single Www-backed use case, the kids clip content.
                case 0: // kr.co.branetor.kplayer.kids.home.HomeFragmentKidsModeViewModel 
                return (T) new HomeFragmentKidsModeViewModel(viewModelCImpl.getKidsClipContentUseCase());

                // Worked example: seven use cases, one newly built for each argument. In argument
                // order they use Www, Personal, Mf, Mf, Www, Mf and Mf, so this one get() reads
                // the repository provider seven times.
                case 1: // kr.co.branetor.kplayer.normal.home.HomeFragmentViewModel 
                return (T) new HomeFragmentViewModel(viewModelCImpl.getHomeContentsItemsUseCase(), viewModelCImpl.getHomePlayListUseCase(), viewModelCImpl.getHomeFavoriteListUseCase(), viewModelCImpl.getHomeFavoriteContentsDetailUseCase(), viewModelCImpl.getBreakingNewsBannerUseCase(), viewModelCImpl.getClipDetailUseCase(), viewModelCImpl.getOnairNowNewsBreakCheckUseCase());

                // Four use cases: Www, Mf, Www and Www, the last being the IP check.
                case 2: // kr.co.branetor.kplayer.kids.onair.KidsOnairPlayerControlsViewModel 
                return (T) new KidsOnairPlayerControlsViewModel(viewModelCImpl.getOnairChannelByChannelCodeUseCase(), viewModelCImpl.getOnairNowUseCase(), viewModelCImpl.getOnairNvodChannelUseCase(), viewModelCImpl.getIpCheckUseCase());

                // Takes no dependencies, like cases 8 and 16.
                case 3: // kr.co.branetor.kplayer.kids.home.KidsSettingAppFragmentViewModel 
                return (T) new KidsSettingAppFragmentViewModel();

                case 4: // kr.co.branetor.kplayer.kids.vod.KidsVodPlayerCallbackScreenViewModel 
                return (T) new KidsVodPlayerCallbackScreenViewModel(viewModelCImpl.getVodStreamUseCase(), viewModelCImpl.getKidsContentListUseCase(), viewModelCImpl.getKidsClipContentUseCase(), viewModelCImpl.getClipDetailUseCase(), viewModelCImpl.getVodContentDetailUseCase(), viewModelCImpl.getVodSmrParameterWithProgramCodeUseCase(), viewModelCImpl.getPlayHistoryContentListUseCase(), viewModelCImpl.getIpCheckUseCase());

                // Takes only the singleton cast manager, as the VOD controls in case 28 do.
                case 5: // kr.co.branetor.kplayer.kids.vod.KidsVodPlayerControlsViewModel 
                return (T) new KidsVodPlayerControlsViewModel(singletonCImpl.provideGoogleCastManagerProvider.get());

                // Pairs the singleton analytics object with the Sso auto-login use case.
                case 6: // kr.co.branetor.kplayer.intro.login.LoginActivityViewModel 
                return (T) new LoginActivityViewModel(singletonCImpl.provideFirebaseAnalyticsProvider.get(), viewModelCImpl.getSsoUserAutoLoginUseCase());

                // Takes a single Sso use case, for user info.
                case 7: // kr.co.branetor.kplayer.intro.login.LoginWebViewActivityViewModel 
                return (T) new LoginWebViewActivityViewModel(viewModelCImpl.getSsoUserInfoUseCase());

                // Takes nothing from the graph.
                case 8: // kr.co.branetor.kplayer.common.MainActivityViewModel 
                return (T) new MainActivityViewModel();

                // Takes only the singleton analytics object, as case 21 does.
                case 9: // kr.co.branetor.kplayer.intro.modeselect.ModeSelectionActivityViewModel 
                return (T) new ModeSelectionActivityViewModel(singletonCImpl.provideFirebaseAnalyticsProvider.get());

                case 10: // kr.co.branetor.kplayer.normal.onair.OnairCallbackScreenViewModel 
                return (T) new OnairCallbackScreenViewModel(viewModelCImpl.getOnairChannelByChannelCodeUseCase(), viewModelCImpl.getOnairKbsPlusChannelGroupInfoUseCase(), viewModelCImpl.getOnairNowUseCase(), viewModelCImpl.getOnairNowAwsS3UseCase(), viewModelCImpl.getOnairNvodChannelUseCase(), viewModelCImpl.postOnairFavoriteChannelUseCase(), viewModelCImpl.deleteOnairFavoriteChannelUseCase(), viewModelCImpl.getBreakingNewsBannerUseCase(), viewModelCImpl.getOnairNowNewsBreakCheckUseCase(), viewModelCImpl.getIpCheckUseCase());

                // Three Chat use cases, for read, write and report, in that order.
                case 11: // kr.co.branetor.kplayer.normal.onair.OnairChatViewModel 
                return (T) new OnairChatViewModel(viewModelCImpl.getOnairChatReadUseCase(), viewModelCImpl.postOnairChatWriteUseCase(), viewModelCImpl.postOnairChatReportUseCase());

                // Takes a single Personal use case, for favorite channels.
                case 12: // kr.co.branetor.kplayer.normal.onair.OnairFavoriteChannelViewModel 
                return (T) new OnairFavoriteChannelViewModel(viewModelCImpl.getOnairFavoriteChannelUseCase());

                // Mixes a Mf live stream use case with the singleton cast manager.
                case 13: // kr.co.branetor.kplayer.normal.onair.OnairPlayerControlsViewModel 
                return (T) new OnairPlayerControlsViewModel(viewModelCImpl.getOnairLiveStreamUseCase(), singletonCImpl.provideGoogleCastManagerProvider.get());

                case 14: // kr.co.branetor.kplayer.normal.onair.OnairScheduleViewModel 
                return (T) new OnairScheduleViewModel(viewModelCImpl.getOnairKbsPlusChannelGroupInfoUseCase(), viewModelCImpl.getOnairScheduleWeeklyUseCase(), viewModelCImpl.getOnairNvodScheduleWeeklyUseCase());

                // Popular programs come from Www, and the program list comes from Redo.
                case 15: // kr.co.branetor.kplayer.normal.search.SearchFragmentViewModel 
                return (T) new SearchFragmentViewModel(viewModelCImpl.getSearchPopularProgramUseCase(), viewModelCImpl.getSearchProgramListUseCase());

                // Takes no dependencies.
                case 16: // kr.co.branetor.kplayer.normal.setting.SettingAppExitReservationFragmentViewModel 
                return (T) new SettingAppExitReservationFragmentViewModel();

                // This case and the next each build their own GetVersionUseCase over the Www
                // repository.
                case 17: // kr.co.branetor.kplayer.normal.setting.SettingAppFragmentViewModel 
                return (T) new SettingAppFragmentViewModel(viewModelCImpl.getVersionUseCase());

                case 18: // kr.co.branetor.kplayer.normal.setting.SettingAppVersionInformationFragmentViewModel 
                return (T) new SettingAppVersionInformationFragmentViewModel(viewModelCImpl.getVersionUseCase());

                // Five use cases: Pwww, Personal, Mf, Sso and Sso.
                case 19: // kr.co.branetor.kplayer.normal.setting.SettingFragmentViewModel 
                return (T) new SettingFragmentViewModel(viewModelCImpl.getMyPageSubscriptionUseCase(), viewModelCImpl.getHomePlayListUseCase(), viewModelCImpl.getHomeFavoriteListUseCase(), viewModelCImpl.getSnsUserWithdrawalUseCase(), viewModelCImpl.getKbsMemberOneTimeTokenUseCase());

                // All four use cases read the Mf repository.
                case 20: // kr.co.branetor.kplayer.normal.setting.SettingLikeFragmentViewModel 
                return (T) new SettingLikeFragmentViewModel(viewModelCImpl.getHomeFavoriteListUseCase(), viewModelCImpl.getHomeFavoriteContentsDetailUseCase(), viewModelCImpl.getClipDetailUseCase(), viewModelCImpl.postVodRequestFavoriteUseCase());

                // Takes only the singleton analytics object.
                case 21: // kr.co.branetor.kplayer.normal.setting.SettingModeSelectionFragmentViewModel 
                return (T) new SettingModeSelectionFragmentViewModel(singletonCImpl.provideFirebaseAnalyticsProvider.get());

                // Two Pwww use cases, for subscription listing and deletion, plus the Mf program
                // detail.
                case 22: // kr.co.branetor.kplayer.normal.setting.SettingSubscriptionFragmentViewModel 
                return (T) new SettingSubscriptionFragmentViewModel(viewModelCImpl.getMyPageSubscriptionUseCase(), viewModelCImpl.postMyPageSubscriptionDeleteUseCase(), viewModelCImpl.getVodProgramDetailUseCase());

                // The MfSimpleMode weekly top-30 plus the Personal play list.
                case 23: // kr.co.branetor.kplayer.simple.home.RennoTroFragmentViewModel 
                return (T) new RennoTroFragmentViewModel(viewModelCImpl.getSimpleHomeWeeklyTop30UseCase(), viewModelCImpl.getHomePlayListUseCase());

                case 24: // kr.co.branetor.kplayer.simple.onair.SimpleOnairPlayerControlsViewModel 
                return (T) new SimpleOnairPlayerControlsViewModel(viewModelCImpl.getOnairChannelByChannelCodeUseCase(), viewModelCImpl.getOnairNowUseCase(), viewModelCImpl.getOnairKbsPlusChannelGroupInfoUseCase(), viewModelCImpl.getOnairNowAwsS3UseCase(), viewModelCImpl.getOnairNvodChannelUseCase(), viewModelCImpl.getIpCheckUseCase());

                // Version and splash ad come from Www, auto-login from Sso, and splash ad posting
                // from Mezzo. This makes four repositories for one ViewModel.
                case 25: // kr.co.branetor.kplayer.intro.splash.SplashActivityViewModel 
                return (T) new SplashActivityViewModel(viewModelCImpl.getVersionUseCase(), viewModelCImpl.getSsoUserAutoLoginUseCase(), viewModelCImpl.getSplashAdUseCase(), viewModelCImpl.postMezzoSplashAdUseCase());

                // Eleven use cases: Www, Mf, Mf, Www, Mf, Www, Www, Www, Mf, PProgram and Mf.
                case 26: // kr.co.branetor.kplayer.normal.vod.VodFragmentViewModel 
                return (T) new VodFragmentViewModel(viewModelCImpl.getVodDramaListUseCase(), viewModelCImpl.getLocalContentListUseCase(), viewModelCImpl.getBroadcastContentsUseCase(), viewModelCImpl.getTVClpHashTag(), viewModelCImpl.getVodTVClipUseCase(), viewModelCImpl.getVodCultureListUseCase(), viewModelCImpl.getVodFunListUseCase(), viewModelCImpl.getVodPrimeListUseCase(), viewModelCImpl.getSportListUseCase(), viewModelCImpl.getVodEndContentsUseCase(), viewModelCImpl.getVodProgramDetailUseCase());

                // The largest constructor here: fourteen use cases, each newly built for this
                // ViewModel, and the Www and Mf repositories. The use cases run against the Mf,
                // Personal and Www repositories.
                case 27: // kr.co.branetor.kplayer.normal.vod.VodPlayerCallbackScreenViewModel 
                return (T) new VodPlayerCallbackScreenViewModel(viewModelCImpl.getVodPlayerContentListUseCase(), viewModelCImpl.getVodProgramDetailUseCase(), viewModelCImpl.getVodStreamUseCase(), viewModelCImpl.getVodSmrClipUseCase(), viewModelCImpl.getClipDetailUseCase(), viewModelCImpl.getVodContentDetailUseCase(), viewModelCImpl.postVodRequestFavoriteUseCase(), viewModelCImpl.getVodSearchFavoriteUseCase(), viewModelCImpl.getPlayHistoryContentListUseCase(), viewModelCImpl.getVodSmrParameterWithProgramCodeUseCase(), viewModelCImpl.getIpCheckUseCase(), viewModelCImpl.getVodNonBroadcastDetailUseCase(), viewModelCImpl.getPrimeMetaDataUseCase(), viewModelCImpl.getNonBroadcastListUseCase(), singletonCImpl.provideWwwApiRepositoryProvider.get(), singletonCImpl.provideMfApiRepositoryProvider.get());

                // Takes only the singleton cast manager.
                case 28: // kr.co.branetor.kplayer.normal.vod.VodPlayerControlsViewModel 
                return (T) new VodPlayerControlsViewModel(singletonCImpl.provideGoogleCastManagerProvider.get());

                // Watch history comes from Stat, and media log posting comes from Smr.
                case 29: // kr.co.branetor.kplayer.common.player.WatchHistoryViewModel 
                return (T) new WatchHistoryViewModel(viewModelCImpl.getWatchHistoryUseCase(), viewModelCImpl.postSmrMediaLogUseCase());

                // Any id outside 0–29 throws AssertionError with that id.
                default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Collects the View for a view component that sits under a fragment. It keeps all four
     * ancestors, including the fragment component.
     */
    public static final class ViewWithFragmentCBuilder implements KBSPlusApplication_HiltComponents.ViewWithFragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        /**
         * A null view fails here with NullPointerException from getClass(). A later call replaces
         * the stored view.
         */
        @Override
        public ViewWithFragmentCBuilder view(View view) {
            view.getClass();
            this.view = view;
            return this;
        }

        /**
         * Throws IllegalStateException if no view was given. Otherwise it returns a component
         * under this builder's fragment.
         */
        @Override
        public KBSPlusApplication_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Adds no bindings and injects nothing. It records the four ancestor components only.
     */
    public static final class ViewWithFragmentCImpl extends KBSPlusApplication_HiltComponents.ViewWithFragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        /**
         * Stores all four parents. There are no providers here, so no initialize() step follows.
         */
        private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;


        }
    }
}
