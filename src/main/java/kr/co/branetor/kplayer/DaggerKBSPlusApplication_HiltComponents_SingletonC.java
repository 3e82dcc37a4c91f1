/*
 * Builds the application's Hilt dependency graph. A Builder collects module instances, and
 * SingletonCImpl holds the app-wide objects. Nested components for the retained-activity,
 * activity, view-model, fragment, view and service scopes each keep references to their parents.
 * Each component that provides objects does so through its own SwitchingProvider, whose get()
 * switches on an integer id; wrapping one in DoubleCheck.provider makes it build once per
 * component and then return the cached value. Each remote API has a singleton chain of
 * OkHttpClient, Retrofit, API service and repository, and view-model use cases are built fresh
 * around those shared repositories.
 */
package kr.co.branetor.kplayer;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;


import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kr.co.branetor.data.source.remote.ChatApiService;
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
import kr.co.branetor.kplayer.di.api.ChatApiModule;
import kr.co.branetor.kplayer.di.api.ChatApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.di.api.ChatApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.di.api.ChatApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.di.api.ChatApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.di.api.MediaFactoryApiModule;
import kr.co.branetor.kplayer.di.api.MediaFactoryApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.di.api.MediaFactoryApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.di.api.MediaFactoryApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.di.api.MediaFactoryApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.di.api.MediaFactorySimpleModeApiModule;
import kr.co.branetor.kplayer.di.api.MediaFactorySimpleModeApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.di.api.MediaFactorySimpleModeApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.di.api.MediaFactorySimpleModeApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.di.api.MediaFactorySimpleModeApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.di.api.PProgramApiModule;
import kr.co.branetor.kplayer.di.api.PProgramApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.di.api.PProgramApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.di.api.PProgramApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.di.api.PProgramApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.di.api.PersonalApiModule;
import kr.co.branetor.kplayer.di.api.PersonalApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.di.api.PersonalApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.di.api.PersonalApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.di.api.PersonalApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.di.api.PwwwApiModule;
import kr.co.branetor.kplayer.di.api.PwwwApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.di.api.PwwwApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.di.api.PwwwApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.di.api.PwwwApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.di.api.RedoApiModule;
import kr.co.branetor.kplayer.di.api.RedoApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.di.api.RedoApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.di.api.RedoApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.di.api.RedoApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.di.api.SmrApiModule;
import kr.co.branetor.kplayer.di.api.SmrApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.di.api.SmrApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.di.api.SmrApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.di.api.SmrApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.di.api.SsoApiModule;
import kr.co.branetor.kplayer.di.api.SsoApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.di.api.SsoApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.di.api.SsoApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.di.api.SsoApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.di.api.StatApiModule;
import kr.co.branetor.kplayer.di.api.StatApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.di.api.StatApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.di.api.StatApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.di.api.StatApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.di.api.WwwApiModule;
import kr.co.branetor.kplayer.di.api.WwwApiModule_ProvideApiServiceFactory;
import kr.co.branetor.kplayer.di.api.WwwApiModule_ProvideBaseUrlFactory;
import kr.co.branetor.kplayer.di.api.WwwApiModule_ProvideOkHttpClientFactory;
import kr.co.branetor.kplayer.di.api.WwwApiModule_ProvideRetrofitFactory;
import kr.co.branetor.kplayer.di.audiomanager.AudioManagerModule;
import kr.co.branetor.kplayer.di.audiomanager.AudioManagerModule_ProvideAudioManagerFactory;
import kr.co.branetor.kplayer.di.cast.GoogleCastModule;
import kr.co.branetor.kplayer.di.cast.GoogleCastModule_ProvideGoogleCastManagerFactory;
import kr.co.branetor.kplayer.di.firebase.FirebaseModule;
import kr.co.branetor.kplayer.di.firebase.FirebaseModule_ProvideFirebaseAnalyticsFactory;
import kr.co.branetor.kplayer.di.pip.PipConfigModule;
import kr.co.branetor.kplayer.di.player.PlayerFragmentModule;
import kr.co.branetor.kplayer.di.player.PlayerFragmentModule_ProvideEasyOnairCallbackScreenFragmentFactory;
import kr.co.branetor.kplayer.di.player.PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory;
import kr.co.branetor.kplayer.di.player.PlayerFragmentModule_ProvideKidsModeOnairSupportFragmentFactory;
import kr.co.branetor.kplayer.di.player.PlayerFragmentModule_ProvideKidsModeVodSupportFragmentFactory;
import kr.co.branetor.kplayer.di.player.PlayerFragmentModule_ProvideOnairCallbackScreenFragmentFactory;
import kr.co.branetor.kplayer.di.player.PlayerFragmentModule_ProvideOnairPlayerSupportFragmentFactory;
import kr.co.branetor.kplayer.di.player.PlayerFragmentModule_ProvideSimpleVodPlayerSupportFragmentFactory;
import kr.co.branetor.kplayer.di.player.PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory;
import kr.co.branetor.kplayer.di.repository.RepositoryModule;
import kr.co.branetor.kplayer.di.repository.RepositoryModule_ProvideChatApiRepositoryFactory;
import kr.co.branetor.kplayer.di.repository.RepositoryModule_ProvideMfApiRepositoryFactory;
import kr.co.branetor.kplayer.di.repository.RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory;
import kr.co.branetor.kplayer.di.repository.RepositoryModule_ProvidePProgramApiRepositoryFactory;
import kr.co.branetor.kplayer.di.repository.RepositoryModule_ProvidePersonalApiRepositoryFactory;
import kr.co.branetor.kplayer.di.repository.RepositoryModule_ProvidePwwwApiRepositoryFactory;
import kr.co.branetor.kplayer.di.repository.RepositoryModule_ProvideRedoApiRepositoryFactory;
import kr.co.branetor.kplayer.di.repository.RepositoryModule_ProvideSmrApiRepositoryFactory;
import kr.co.branetor.kplayer.di.repository.RepositoryModule_ProvideSsoApiRepositoryFactory;
import kr.co.branetor.kplayer.di.repository.RepositoryModule_ProvideStatApiRepositoryFactory;
import kr.co.branetor.kplayer.di.repository.RepositoryModule_ProvideWwwApiRepositoryFactory;
import kr.co.branetor.kplayer.di.s3.AwsS3Module;
import kr.co.branetor.kplayer.di.s3.AwsS3Module_ProvideChannelLogoManagerFactory;
import kr.co.branetor.kplayer.s3.ChannelLogoManager;
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences;
import kr.co.branetor.kplayer.di.sharedpreference.SharedPreferencesModule;
import kr.co.branetor.kplayer.di.sharedpreference.SharedPreferencesModule_ProvideSharedPreferenceFactory;
import kr.co.branetor.kplayer.di.workmanager.WorkManagerModule;
import kr.co.branetor.kplayer.presentation.activity.LoginActivity;
import kr.co.branetor.kplayer.presentation.activity.LoginWebViewActivity;
import kr.co.branetor.kplayer.presentation.activity.MainActivity;
import kr.co.branetor.kplayer.presentation.activity.MainActivity_MembersInjector;
import kr.co.branetor.kplayer.presentation.activity.ModeSelectionActivity;
import kr.co.branetor.kplayer.presentation.activity.PermissionActivity;
import kr.co.branetor.kplayer.presentation.activity.SplashActivity;
import kr.co.branetor.kplayer.presentation.fragment.home.HomeFragment;
import kr.co.branetor.kplayer.presentation.fragment.home.HomeFragment_MembersInjector;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsModeHomeFragment;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingAppDialogFragment;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingAppExitReservationDialogFragment;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingFaqFragment;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingNoticeFragment;
import kr.co.branetor.kplayer.presentation.fragment.onair.KidsModeOnairPlayerFragment;
import kr.co.branetor.kplayer.presentation.fragment.onair.KidsModeOnairPlayerFragment_MembersInjector;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairCallbackScreenFragment;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairChatDialogFragment;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairFavoriteChannelDialogFragment;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairFavoriteChannelDialogFragment_MembersInjector;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairNoServiceFragment;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairPlayerFragment;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairPlayerFragment_MembersInjector;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairScheduleDialogFragment;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairScheduleDialogFragment_MembersInjector;
import kr.co.branetor.kplayer.presentation.fragment.search.SearchFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingAppExitReservationFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingAppFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingAppVersionInformationFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingContactUsFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingCustomerServiceCenterFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingEventWebViewFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingFaqFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingLikeFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingModeSelectionFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingNoticeFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingOpensourceLicenseFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingPrivatePolicyFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingSubscriptionFragment;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingTermsOfUseAndPolicyFragment;
import kr.co.branetor.kplayer.presentation.fragment.simplemode.RennoTroFragment;
import kr.co.branetor.kplayer.presentation.fragment.simplemode.onair.SimpleOnairCallbackScreenFragment;
import kr.co.branetor.kplayer.presentation.fragment.simplemode.onair.SimpleOnairPlayerFragment;
import kr.co.branetor.kplayer.presentation.fragment.simplemode.onair.SimpleOnairPlayerFragment_MembersInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.CultureFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.DramaFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.FunFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.HighLightFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.KidsModeVodPlayerFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.KidsModeVodPlayerFragment_MembersInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.LocalFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.NetworkStatusFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.NoServiceFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.PrimeFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.ReplayFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.SimpleModeVodPlayerFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.SimpleModeVodPlayerFragment_MembersInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.SportFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.TVClipFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.VodNoServiceFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.VodPlayerFragment;
import kr.co.branetor.kplayer.presentation.fragment.vod.VodPlayerFragment_MembersInjector;
import kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment;
import kr.co.branetor.kplayer.presentation.widget.dialog.OnairChatSendDialog;
import kr.co.branetor.kplayer.viewmodel.HomeFragmentKidsModeViewModel;
import kr.co.branetor.kplayer.viewmodel.HomeFragmentKidsModeViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.HomeFragmentSimpleModeViewModel;
import kr.co.branetor.kplayer.viewmodel.HomeFragmentSimpleModeViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.HomeFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.KidsSettingAppFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.KidsSettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.KidsVodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.viewmodel.KidsVodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.KidsVodPlayerControlsViewModel;
import kr.co.branetor.kplayer.viewmodel.KidsVodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.LoginActivityViewModel;
import kr.co.branetor.kplayer.viewmodel.LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.LoginWebViewActivityViewModel;
import kr.co.branetor.kplayer.viewmodel.LoginWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.MainActivityViewModel;
import kr.co.branetor.kplayer.viewmodel.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.ModeSelectionActivityViewModel;
import kr.co.branetor.kplayer.viewmodel.ModeSelectionActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel;
import kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.OnairChatViewModel;
import kr.co.branetor.kplayer.viewmodel.OnairChatViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.OnairFavoriteChannelViewModel;
import kr.co.branetor.kplayer.viewmodel.OnairFavoriteChannelViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.OnairScheduleViewModel;
import kr.co.branetor.kplayer.viewmodel.OnairScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.SearchFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.SettingAppExitReservationFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.SettingAppExitReservationFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.SettingAppFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.SettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.SettingAppVersionInformationFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.SettingFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.SettingLikeFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.SettingLikeFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.SettingModeSelectionFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.SettingSubscriptionFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.SettingSubscriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel;
import kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.SplashActivityViewModel;
import kr.co.branetor.kplayer.viewmodel.SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel;
import kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel;
import kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel;
import kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory;
import kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel;
import kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;

import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * The class-wide suppressions cover the unchecked (T) casts in every SwitchingProvider.get and the
 * raw javax.inject.Provider casts in getHiltViewModelMap. Removing "unchecked" or "rawtypes" turns those lines
 * into warnings; it does not change behaviour.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class DaggerKBSPlusApplication_HiltComponents_SingletonC {
  // Private and empty, so the outer class is never instantiated; it only namespaces the nested
  // builders and components, and builder() is the way in.
  private DaggerKBSPlusApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a fresh Builder with every module field null. Separate builders share
  // nothing, so two builders built once each give two singleton graphs with separate caches.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The only module build() insists on. It supplies the Context that the shared-preferences,
     * Pwww OkHttpClient and AudioManager bindings receive.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * The six optional module fields from here down stay null until a setter or build() fills
     * them; build() replaces each null with a new instance made by the no-argument constructor.
     */
    private AudioManagerModule audioManagerModule;

    private AwsS3Module awsS3Module;

    private FirebaseModule firebaseModule;

    private GoogleCastModule googleCastModule;

    private RepositoryModule repositoryModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private Builder() {
    }

    /**
     * Setters reject null with NullPointerException from Objects.requireNonNull instead of storing
     * it, so a null never reaches build(). Calling a setter twice keeps the later module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    /**
     * A module passed here replaces the default AudioManagerModule that build() would otherwise
     * create; the five setters that follow work the same way for their own module types.
     */
    public Builder audioManagerModule(AudioManagerModule audioManagerModule) {
      this.audioManagerModule = Objects.requireNonNull(audioManagerModule);
      return this;
    }

    public Builder awsS3Module(AwsS3Module awsS3Module) {
      this.awsS3Module = Objects.requireNonNull(awsS3Module);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Objects.requireNonNull(firebaseModule);
      return this;
    }

    public Builder googleCastModule(GoogleCastModule googleCastModule) {
      this.googleCastModule = Objects.requireNonNull(googleCastModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Objects.requireNonNull(repositoryModule);
      return this;
    }

    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Objects.requireNonNull(sharedPreferencesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder chatApiModule(ChatApiModule chatApiModule) {
      // Although the argument is then dropped, a null still throws NullPointerException here, and
      // every deprecated setter below does the same.
      Objects.requireNonNull(chatApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapperFragmentGetContextFixFragmentGetContextFixModule) {
      Objects.requireNonNull(hiltWrapperFragmentGetContextFixFragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder mediaFactoryApiModule(MediaFactoryApiModule mediaFactoryApiModule) {
      Objects.requireNonNull(mediaFactoryApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder mediaFactorySimpleModeApiModule(
        MediaFactorySimpleModeApiModule mediaFactorySimpleModeApiModule) {
      Objects.requireNonNull(mediaFactorySimpleModeApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder pProgramApiModule(PProgramApiModule pProgramApiModule) {
      Objects.requireNonNull(pProgramApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder personalApiModule(PersonalApiModule personalApiModule) {
      Objects.requireNonNull(personalApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder pipConfigModule(PipConfigModule pipConfigModule) {
      Objects.requireNonNull(pipConfigModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder pwwwApiModule(PwwwApiModule pwwwApiModule) {
      Objects.requireNonNull(pwwwApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder redoApiModule(RedoApiModule redoApiModule) {
      Objects.requireNonNull(redoApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder smrApiModule(SmrApiModule smrApiModule) {
      Objects.requireNonNull(smrApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder ssoApiModule(SsoApiModule ssoApiModule) {
      Objects.requireNonNull(ssoApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder statApiModule(StatApiModule statApiModule) {
      Objects.requireNonNull(statApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder workManagerModule(WorkManagerModule workManagerModule) {
      Objects.requireNonNull(workManagerModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder wwwApiModule(WwwApiModule wwwApiModule) {
      Objects.requireNonNull(wwwApiModule);
      return this;
    }

    /**
     * With every optional module filled in, the seven modules go to SingletonCImpl. Its
     * constructor sets up all provider wrappers but creates none of the provided objects; those
     * appear only on the first get().
     */
    public KBSPlusApplication_HiltComponents.SingletonC build() {
      // Runs before any defaulting: with applicationContextModule unset, this throws
      // IllegalStateException naming ApplicationContextModule, and no module or component is
      // created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaulting writes the builder's own field, so a second build() on the same Builder reuses
      // these module instances but still creates a separate SingletonCImpl whose caches start
      // empty.
      if (audioManagerModule == null) {
        this.audioManagerModule = new AudioManagerModule();
      }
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
      // Every module type appears once in the parameter list, so swapping two arguments would fail
      // to compile rather than wire the wrong module.
      return new SingletonCImpl(applicationContextModule, audioManagerModule, awsS3Module, firebaseModule, googleCastModule, repositoryModule, sharedPreferencesModule);
    }
  }

  // Root component. It owns the seven module instances and 49 scoped providers (ids 0 to 48), and
  // every child builder and SwitchingProvider reaches back to it for app-wide objects.
  public static final class SingletonCImpl extends KBSPlusApplication_HiltComponents.SingletonC {
    /**
     * Module fields are final and set once in the constructor; SwitchingProvider cases read them
     * through singletonCImpl only when get() runs.
     */
    private final SharedPreferencesModule sharedPreferencesModule;

    private final ApplicationContextModule applicationContextModule;

    private final FirebaseModule firebaseModule;

    private final GoogleCastModule googleCastModule;

    private final AwsS3Module awsS3Module;

    private final AudioManagerModule audioManagerModule;

    private final RepositoryModule repositoryModule;

    /**
     * Assigned by the field initializer, which runs before the constructor body, so it is already
     * non-null when initialize hands it to each SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field from here down is assigned once in initialize and holds a DoubleCheck
     * wrapper. The first get() runs the matching SwitchingProvider case; later calls, from any
     * thread, return that object for the life of this component. KSharedPreferences is the most
     * widely read: the application class and 26 of the 30 view models take it.
     */
    private javax.inject.Provider<KSharedPreferences> provideSharedPreferenceProvider;

    /**
     * Read by the application's member injection and by LoginActivityViewModel,
     * ModeSelectionActivityViewModel and SettingModeSelectionFragmentViewModel, so all of them
     * receive the same FirebaseAnalytics object.
     */
    private javax.inject.Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    /**
     * One GoogleCastManager per SingletonCImpl, shared by MainActivity, HomeFragment,
     * OnairPlayerFragment and VodPlayerFragment. It also goes to the KidsVodPlayerControls,
     * OnairPlayerControls and VodPlayerControls view models.
     */
    private javax.inject.Provider<GoogleCastManager> provideGoogleCastManagerProvider;

    /**
     * Read only by fragment member injection: the on-air player, simple on-air player, kids on-air
     * player, simple VOD player, favorite-channel dialog and schedule dialog fragments all get
     * this one instance.
     */
    private javax.inject.Provider<ChannelLogoManager> provideChannelLogoManagerProvider;

    /**
     * The unsuffixed OkHttpClient, Retrofit and ApiService fields form the Www chain, built by
     * cases 7, 6 and 5. Suffixes 2 to 11 each name one other chain. Each chain has its own client
     * and Retrofit; no client or Retrofit is shared between APIs.
     */
    private javax.inject.Provider<OkHttpClient> provideOkHttpClientProvider;

    private javax.inject.Provider<Retrofit> provideRetrofitProvider;

    private javax.inject.Provider<WwwApiService> provideApiServiceProvider;

    private javax.inject.Provider<WwwApiRepository> provideWwwApiRepositoryProvider;

    /**
     * Suffix 2 is the MfSimpleMode chain, cases 11 (client), 10 (Retrofit), 9 (service) and 8
     * (repository).
     */
    private javax.inject.Provider<OkHttpClient> provideOkHttpClientProvider2;

    private javax.inject.Provider<Retrofit> provideRetrofitProvider2;

    private javax.inject.Provider<MfSimpleModeApiService> provideApiServiceProvider2;

    private javax.inject.Provider<MfSimpleModeApiRepository> provideMfSimpleModeApiRepositoryProvider;

    /**
     * Suffix 3 is the Personal chain, cases 15 down to 12.
     */
    private javax.inject.Provider<OkHttpClient> provideOkHttpClientProvider3;

    private javax.inject.Provider<Retrofit> provideRetrofitProvider3;

    private javax.inject.Provider<PersonalApiService> provideApiServiceProvider3;

    private javax.inject.Provider<PersonalApiRepository> providePersonalApiRepositoryProvider;

    /**
     * Suffix 4 is the Mf chain, cases 19 down to 16; its repository backs 22 of the 59 use cases,
     * more than any other.
     */
    private javax.inject.Provider<OkHttpClient> provideOkHttpClientProvider4;

    private javax.inject.Provider<Retrofit> provideRetrofitProvider4;

    private javax.inject.Provider<MfApiService> provideApiServiceProvider4;

    private javax.inject.Provider<MfApiRepository> provideMfApiRepositoryProvider;

    /**
     * Suffix 5 is the Pwww chain, cases 23 down to 20; its client is the only one of the eleven
     * built with the application Context.
     */
    private javax.inject.Provider<OkHttpClient> provideOkHttpClientProvider5;

    private javax.inject.Provider<Retrofit> provideRetrofitProvider5;

    private javax.inject.Provider<PwwwApiService> provideApiServiceProvider5;

    private javax.inject.Provider<PwwwApiRepository> providePwwwApiRepositoryProvider;

    /**
     * Suffix 6 is the Sso chain, cases 27 down to 24.
     */
    private javax.inject.Provider<OkHttpClient> provideOkHttpClientProvider6;

    private javax.inject.Provider<Retrofit> provideRetrofitProvider6;

    private javax.inject.Provider<SsoApiService> provideApiServiceProvider6;

    private javax.inject.Provider<SsoApiRepository> provideSsoApiRepositoryProvider;

    /**
     * Suffix 7 is the Chat chain, cases 31 down to 28.
     */
    private javax.inject.Provider<OkHttpClient> provideOkHttpClientProvider7;

    private javax.inject.Provider<Retrofit> provideRetrofitProvider7;

    private javax.inject.Provider<ChatApiService> provideApiServiceProvider7;

    private javax.inject.Provider<ChatApiRepository> provideChatApiRepositoryProvider;

    /**
     * Suffix 8 is the Redo chain, cases 35 down to 32.
     */
    private javax.inject.Provider<OkHttpClient> provideOkHttpClientProvider8;

    private javax.inject.Provider<Retrofit> provideRetrofitProvider8;

    private javax.inject.Provider<RedoApiService> provideApiServiceProvider8;

    private javax.inject.Provider<RedoApiRepository> provideRedoApiRepositoryProvider;

    /**
     * Built from the application Context by case 36. SimpleOnairPlayerControlsViewModel is the
     * only consumer, so no AudioManager exists until that view model is first built.
     */
    private javax.inject.Provider<AudioManager> provideAudioManagerProvider;

    /**
     * Suffix 9 is the PProgram chain, cases 40 down to 37.
     */
    private javax.inject.Provider<OkHttpClient> provideOkHttpClientProvider9;

    private javax.inject.Provider<Retrofit> provideRetrofitProvider9;

    private javax.inject.Provider<PProgramApiService> provideApiServiceProvider9;

    private javax.inject.Provider<PProgramApiRepository> providePProgramApiRepositoryProvider;

    /**
     * Suffix 10 is the Stat chain, cases 44 down to 41.
     */
    private javax.inject.Provider<OkHttpClient> provideOkHttpClientProvider10;

    private javax.inject.Provider<Retrofit> provideRetrofitProvider10;

    private javax.inject.Provider<StatApiService> provideApiServiceProvider10;

    private javax.inject.Provider<StatApiRepository> provideStatApiRepositoryProvider;

    /**
     * Suffix 11 is the Smr chain, cases 48 down to 45.
     */
    private javax.inject.Provider<OkHttpClient> provideOkHttpClientProvider11;

    private javax.inject.Provider<Retrofit> provideRetrofitProvider11;

    private javax.inject.Provider<SmrApiService> provideApiServiceProvider11;

    private javax.inject.Provider<SmrApiRepository> provideSmrApiRepositoryProvider;

    /**
     * Modules are stored before initialize runs. No provided object is built during construction,
     * and the cases that later read fields such as singletonCImpl.repositoryModule rely on these
     * assignments having happened.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        AudioManagerModule audioManagerModuleParam, AwsS3Module awsS3ModuleParam,
        FirebaseModule firebaseModuleParam, GoogleCastModule googleCastModuleParam,
        RepositoryModule repositoryModuleParam,
        SharedPreferencesModule sharedPreferencesModuleParam) {
      this.sharedPreferencesModule = sharedPreferencesModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.firebaseModule = firebaseModuleParam;
      this.googleCastModule = googleCastModuleParam;
      this.awsS3Module = awsS3ModuleParam;
      this.repositoryModule = repositoryModuleParam;
      this.audioManagerModule = audioManagerModuleParam;
      initialize(applicationContextModuleParam, audioManagerModuleParam, awsS3ModuleParam, firebaseModuleParam, googleCastModuleParam, repositoryModuleParam, sharedPreferencesModuleParam);

    }

    /**
     * Ids are grouped per API chain in reverse build order: the repository takes the lowest id and
     * the OkHttpClient the highest. For example, Www is repository 4, service 5, Retrofit 6 and
     * client 7. The order of assignments here does not matter, because a case calls another
     * provider's get() only when it runs, after every field here is set.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final AudioManagerModule audioManagerModuleParam, final AwsS3Module awsS3ModuleParam,
        final FirebaseModule firebaseModuleParam, final GoogleCastModule googleCastModuleParam,
        final RepositoryModule repositoryModuleParam,
        final SharedPreferencesModule sharedPreferencesModuleParam) {
      // Ids 0 to 3 are the standalone singletons; each of their cases calls a single module
      // factory, and only case 0 also fetches the Context.
      this.provideSharedPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<KSharedPreferences>(singletonCImpl, 0));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 1));
      this.provideGoogleCastManagerProvider = DoubleCheck.provider(new SwitchingProvider<GoogleCastManager>(singletonCImpl, 2));
      this.provideChannelLogoManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChannelLogoManager>(singletonCImpl, 3));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<WwwApiService>(singletonCImpl, 5));
      this.provideWwwApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WwwApiRepository>(singletonCImpl, 4));
      this.provideOkHttpClientProvider2 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 11));
      this.provideRetrofitProvider2 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 10));
      this.provideApiServiceProvider2 = DoubleCheck.provider(new SwitchingProvider<MfSimpleModeApiService>(singletonCImpl, 9));
      this.provideMfSimpleModeApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MfSimpleModeApiRepository>(singletonCImpl, 8));
      this.provideOkHttpClientProvider3 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 15));
      this.provideRetrofitProvider3 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 14));
      this.provideApiServiceProvider3 = DoubleCheck.provider(new SwitchingProvider<PersonalApiService>(singletonCImpl, 13));
      this.providePersonalApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PersonalApiRepository>(singletonCImpl, 12));
      this.provideOkHttpClientProvider4 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 19));
      this.provideRetrofitProvider4 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 18));
      this.provideApiServiceProvider4 = DoubleCheck.provider(new SwitchingProvider<MfApiService>(singletonCImpl, 17));
      this.provideMfApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MfApiRepository>(singletonCImpl, 16));
      this.provideOkHttpClientProvider5 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 23));
      this.provideRetrofitProvider5 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 22));
      this.provideApiServiceProvider5 = DoubleCheck.provider(new SwitchingProvider<PwwwApiService>(singletonCImpl, 21));
      this.providePwwwApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PwwwApiRepository>(singletonCImpl, 20));
      this.provideOkHttpClientProvider6 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 27));
      this.provideRetrofitProvider6 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 26));
      this.provideApiServiceProvider6 = DoubleCheck.provider(new SwitchingProvider<SsoApiService>(singletonCImpl, 25));
      this.provideSsoApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SsoApiRepository>(singletonCImpl, 24));
      this.provideOkHttpClientProvider7 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 31));
      this.provideRetrofitProvider7 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 30));
      this.provideApiServiceProvider7 = DoubleCheck.provider(new SwitchingProvider<ChatApiService>(singletonCImpl, 29));
      this.provideChatApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatApiRepository>(singletonCImpl, 28));
      this.provideOkHttpClientProvider8 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 35));
      this.provideRetrofitProvider8 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 34));
      this.provideApiServiceProvider8 = DoubleCheck.provider(new SwitchingProvider<RedoApiService>(singletonCImpl, 33));
      this.provideRedoApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RedoApiRepository>(singletonCImpl, 32));
      // Id 36 sits between the Redo ids (32 to 35) and the PProgram ids (37 to 40); together the
      // ids cover 0 to 48 with no gap, which is exactly the range SwitchingProvider.get handles.
      this.provideAudioManagerProvider = DoubleCheck.provider(new SwitchingProvider<AudioManager>(singletonCImpl, 36));
      this.provideOkHttpClientProvider9 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 40));
      this.provideRetrofitProvider9 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 39));
      this.provideApiServiceProvider9 = DoubleCheck.provider(new SwitchingProvider<PProgramApiService>(singletonCImpl, 38));
      this.providePProgramApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PProgramApiRepository>(singletonCImpl, 37));
      this.provideOkHttpClientProvider10 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 44));
      this.provideRetrofitProvider10 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 43));
      this.provideApiServiceProvider10 = DoubleCheck.provider(new SwitchingProvider<StatApiService>(singletonCImpl, 42));
      this.provideStatApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StatApiRepository>(singletonCImpl, 41));
      this.provideOkHttpClientProvider11 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 48));
      this.provideRetrofitProvider11 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 47));
      this.provideApiServiceProvider11 = DoubleCheck.provider(new SwitchingProvider<SmrApiService>(singletonCImpl, 46));
      this.provideSmrApiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SmrApiRepository>(singletonCImpl, 45));
    }

    /**
     * Entry the application class uses to receive its fields. It delegates to
     * injectKBSPlusApplication2 and drops the returned reference.
     */
    @Override
    public void injectKBSPlusApplication(KBSPlusApplication kBSPlusApplication) {
      injectKBSPlusApplication2(kBSPlusApplication);
    }

    /**
     * No Boolean is contributed to this set, so the method returns an empty ImmutableSet.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Returns a new ActivityRetainedCBuilder on every call, tied to this singleton. Each retained
     * component built from one gets its own lifecycle object but shares every singleton provider.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * A new ServiceCBuilder on every call; the service component it builds holds only this
     * singleton as its parent.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the preferences field first, then the analytics field. Both come from DoubleCheck
     * providers, so the application and every view model that takes these types hold the same two
     * objects, whichever caller asked first.
     */
    private KBSPlusApplication injectKBSPlusApplication2(KBSPlusApplication instance) {
      KBSPlusApplication_MembersInjector.injectMPrefs(instance, provideSharedPreferenceProvider.get());
      KBSPlusApplication_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * One class serves all 49 singleton bindings: the id chosen in initialize selects the switch
     * case. The type parameter exists only for the unchecked cast on return, so a wrong id paired
     * with a type would surface as a ClassCastException at the caller. Every instance is wrapped
     * by DoubleCheck.provider, and that wrapper gives the singleton caching, not this class.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Valid range 0 to 48; any other value reaches the default branch and throws AssertionError
       * carrying the id.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Trace of a first request for WwwApiRepository: case 4 asks provideApiServiceProvider
        // (case 5), which asks provideRetrofitProvider (case 6). Case 6 asks
        // provideOkHttpClientProvider (case 7) and combines that client with WwwApiModule's base
        // URL. Results are cached from the bottom up, so a later request for any of the four
        // returns a stored object without running a case.
        switch (id) {
          case 0: { // kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
            // The Context is the one held by the module given to Builder.applicationContextModule.
            // Cases 23 and 36 read the same field, so all three bindings see the same object.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            // Throws NullPointerException if the module's Context is null, before the preferences
            // factory ever sees it.
            Preconditions.checkNotNullFromProvides(context);
            return (T) SharedPreferencesModule_ProvideSharedPreferenceFactory.provideSharedPreference(singletonCImpl.sharedPreferencesModule, context);
          }

          // Cases 1 to 3 depend on no other binding, so running them never triggers another
          // provider.
          case 1: // com.google.firebase.analytics.FirebaseAnalytics
          return (T) FirebaseModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.firebaseModule);

          case 2: // kr.co.branetor.kplayer.cast.GoogleCastManager
          return (T) GoogleCastModule_ProvideGoogleCastManagerFactory.provideGoogleCastManager(singletonCImpl.googleCastModule);

          case 3: // kr.co.branetor.kplayer.s3.ChannelLogoManager
          return (T) AwsS3Module_ProvideChannelLogoManagerFactory.provideChannelLogoManager(singletonCImpl.awsS3Module);

          // Www chain. Repository cases pass the shared RepositoryModule plus the finished
          // service, so building a repository first builds its whole chain. This repository backs
          // 16 use cases, from version and IP checks to on-air channel lookups and the drama,
          // culture, fun and prime lists.
          case 4: // kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
          return (T) RepositoryModule_ProvideWwwApiRepositoryFactory.provideWwwApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider.get());

          case 5: // kr.co.branetor.data.source.remote.WwwApiService
          return (T) WwwApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

          // The base URL comes from a static factory each time this case runs; DoubleCheck makes
          // that once per SingletonCImpl.
          case 6: // retrofit2.Retrofit
          return (T) WwwApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), WwwApiModule_ProvideBaseUrlFactory.provideBaseUrl());

          // Every OkHttpClient case except 23 takes no arguments at all.
          case 7: // okhttp3.OkHttpClient
          return (T) WwwApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          // MfSimpleMode chain. GetSimpleHomeWeeklyTop30UseCase is its only consumer, so the chain
          // is first built when HomeFragmentSimpleModeViewModel is first created.
          case 8: // kr.co.branetor.domain.repository.mfapi.MfSimpleModeApiRepository
          return (T) RepositoryModule_ProvideMfSimpleModeApiRepositoryFactory.provideMfSimpleModeApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider2.get());

          case 9: // kr.co.branetor.data.source.remote.MfSimpleModeApiService
          return (T) MediaFactorySimpleModeApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider2.get());

          case 10: // retrofit2.Retrofit
          return (T) MediaFactorySimpleModeApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider2.get(), MediaFactorySimpleModeApiModule_ProvideBaseUrlFactory.provideBaseUrl());

          case 11: // okhttp3.OkHttpClient
          return (T) MediaFactorySimpleModeApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          // Personal chain, behind five use cases: the favorite-channel get, post and delete, the
          // home play list and the play history list.
          case 12: // kr.co.branetor.domain.repository.personalapi.PersonalApiRepository
          return (T) RepositoryModule_ProvidePersonalApiRepositoryFactory.providePersonalApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider3.get());

          case 13: // kr.co.branetor.data.source.remote.PersonalApiService
          return (T) PersonalApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider3.get());

          case 14: // retrofit2.Retrofit
          return (T) PersonalApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider3.get(), PersonalApiModule_ProvideBaseUrlFactory.provideBaseUrl());

          case 15: // okhttp3.OkHttpClient
          return (T) PersonalApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          // Mf chain, the most widely used. The VOD, clip, kids, on-air status and schedule use
          // cases all wrap this single repository.
          case 16: // kr.co.branetor.domain.repository.mfapi.MfApiRepository
          return (T) RepositoryModule_ProvideMfApiRepositoryFactory.provideMfApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider4.get());

          case 17: // kr.co.branetor.data.source.remote.MfApiService
          return (T) MediaFactoryApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider4.get());

          case 18: // retrofit2.Retrofit
          return (T) MediaFactoryApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider4.get(), MediaFactoryApiModule_ProvideBaseUrlFactory.provideBaseUrl());

          case 19: // okhttp3.OkHttpClient
          return (T) MediaFactoryApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          // Pwww chain, behind the four subscription use cases read by SettingFragmentViewModel,
          // SettingSubscriptionFragmentViewModel and VodPlayerCallbackScreenViewModel.
          case 20: // kr.co.branetor.domain.repository.pwwwapi.PwwwApiRepository
          return (T) RepositoryModule_ProvidePwwwApiRepositoryFactory.providePwwwApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider5.get());

          case 21: // kr.co.branetor.data.source.remote.PwwwApiService
          return (T) PwwwApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider5.get());

          case 22: // retrofit2.Retrofit
          return (T) PwwwApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider5.get(), PwwwApiModule_ProvideBaseUrlFactory.provideBaseUrl());

          // A null Context throws NullPointerException here and fails the Pwww Retrofit, service
          // or repository request that triggered it. DoubleCheck stores nothing when the case
          // throws, so the next request runs the case again.
          case 23: { // okhttp3.OkHttpClient
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) PwwwApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(context);
          }

          // Sso chain, behind four use cases read by the Login, LoginWebView, Setting and Splash
          // view models.
          case 24: // kr.co.branetor.domain.repository.ssoapi.SsoApiRepository
          return (T) RepositoryModule_ProvideSsoApiRepositoryFactory.provideSsoApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider6.get());

          case 25: // kr.co.branetor.data.source.remote.SsoApiService
          return (T) SsoApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider6.get());

          case 26: // retrofit2.Retrofit
          return (T) SsoApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider6.get(), SsoApiModule_ProvideBaseUrlFactory.provideBaseUrl());

          case 27: // okhttp3.OkHttpClient
          return (T) SsoApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          // Chat chain; its three use cases (read, write, report) all go to OnairChatViewModel,
          // the only view model that triggers this chain.
          case 28: // kr.co.branetor.domain.repository.chatapi.ChatApiRepository
          return (T) RepositoryModule_ProvideChatApiRepositoryFactory.provideChatApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider7.get());

          case 29: // kr.co.branetor.data.source.remote.ChatApiService
          return (T) ChatApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider7.get());

          case 30: // retrofit2.Retrofit
          return (T) ChatApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider7.get(), ChatApiModule_ProvideBaseUrlFactory.provideBaseUrl());

          case 31: // okhttp3.OkHttpClient
          return (T) ChatApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          // Redo chain; GetSearchProgramListUseCase in SearchFragmentViewModel is its only
          // consumer.
          case 32: // kr.co.branetor.domain.repository.redoapi.RedoApiRepository
          return (T) RepositoryModule_ProvideRedoApiRepositoryFactory.provideRedoApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider8.get());

          case 33: // kr.co.branetor.data.source.remote.RedoApiService
          return (T) RedoApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider8.get());

          case 34: // retrofit2.Retrofit
          return (T) RedoApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider8.get(), RedoApiModule_ProvideBaseUrlFactory.provideBaseUrl());

          case 35: // okhttp3.OkHttpClient
          return (T) RedoApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          // SimpleOnairPlayerControlsViewModel is the only view model that asks for this binding,
          // so its first build is what runs this case.
          case 36: { // android.media.AudioManager
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) AudioManagerModule_ProvideAudioManagerFactory.provideAudioManager(singletonCImpl.audioManagerModule, context);
          }

          // PProgram chain; GetVodEndContentsUseCase in VodFragmentViewModel is its only consumer.
          case 37: // kr.co.branetor.domain.repository.pprogramapi.PProgramApiRepository
          return (T) RepositoryModule_ProvidePProgramApiRepositoryFactory.providePProgramApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider9.get());

          case 38: // kr.co.branetor.data.source.remote.PProgramApiService
          return (T) PProgramApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider9.get());

          case 39: // retrofit2.Retrofit
          return (T) PProgramApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider9.get(), PProgramApiModule_ProvideBaseUrlFactory.provideBaseUrl());

          case 40: // okhttp3.OkHttpClient
          return (T) PProgramApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          // Stat chain; GetWatchHistoryUseCase in WatchHistoryViewModel is its only consumer.
          case 41: // kr.co.branetor.domain.repository.statapi.StatApiRepository
          return (T) RepositoryModule_ProvideStatApiRepositoryFactory.provideStatApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider10.get());

          case 42: // kr.co.branetor.data.source.remote.StatApiService
          return (T) StatApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider10.get());

          case 43: // retrofit2.Retrofit
          return (T) StatApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider10.get(), StatApiModule_ProvideBaseUrlFactory.provideBaseUrl());

          case 44: // okhttp3.OkHttpClient
          return (T) StatApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          // Smr chain; PostSmrMediaLogUseCase in WatchHistoryViewModel is its only consumer, so
          // that view model's first build creates both the Stat and Smr chains.
          case 45: // kr.co.branetor.domain.repository.smrapi.SmrApiRepository
          return (T) RepositoryModule_ProvideSmrApiRepositoryFactory.provideSmrApiRepository(singletonCImpl.repositoryModule, singletonCImpl.provideApiServiceProvider11.get());

          case 46: // kr.co.branetor.data.source.remote.SmrApiService
          return (T) SmrApiModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider11.get());

          case 47: // retrofit2.Retrofit
          return (T) SmrApiModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider11.get(), SmrApiModule_ProvideBaseUrlFactory.provideBaseUrl());

          case 48: // okhttp3.OkHttpClient
          return (T) SmrApiModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          // Reached only by an id outside 0 to 48, and initialize assigns no such id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Carries only the singleton, so every retained component it builds shares the app-wide objects.
  public static final class ActivityRetainedCBuilder implements KBSPlusApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * The runtime hands over the activity's saved-state holder; no binding of this graph reads it.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
      // A null still throws NullPointerException even though the holder is then dropped.
      Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Each build() returns a new retained component; nothing is cached across builds.
     */
    @Override
    public KBSPlusApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Sits between the singleton and activity components. It owns one lifecycle provider and passes
  // itself and the singleton to every ActivityCBuilder, so all activities built from it see the
  // same ActivityRetainedLifecycle.
  public static final class ActivityRetainedCImpl extends KBSPlusApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck limits case 0 to one run per ActivityRetainedCImpl, so each retained component
      // has exactly one RetainedLifecycleImpl.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * A new ActivityCBuilder per call; every ActivityCImpl built from one shares this retained
     * component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 is valid; any other id throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Each run of this case makes a new RetainedLifecycleImpl. getActivityRetainedLifecycle goes through the
          // DoubleCheck.provider wrapper created in initialize rather than calling this case directly.
          return (T) new RetainedLifecycleImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Created by ActivityCImpl, but it carries the retained component and the singleton, so every
  // view-model component it builds reaches the shared singletons.
  public static final class ViewModelCBuilder implements KBSPlusApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both start null and must be set before build(). build() checks savedStateHandle first, then
     * viewModelLifecycle, and throws IllegalStateException naming whichever is missing.
     */
    private SavedStateHandle savedStateHandle;

    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    /**
     * The builder keeps its fields after build(), so calling build() again yields a second
     * component with the same handle and lifecycle.
     */
    @Override
    public KBSPlusApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Holds 30 view-model providers and the use-case factory methods they call. Nothing here is
  // cached, so view models share objects only through the singleton providers.
  public static final class ViewModelCImpl extends KBSPlusApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Thirty provider fields, one per view-model class, numbered 0 to 29 in alphabetical order of
     * class name; getHiltViewModelMap exposes them under those names.
     */
    private javax.inject.Provider<HomeFragmentKidsModeViewModel> homeFragmentKidsModeViewModelProvider;

    private javax.inject.Provider<HomeFragmentSimpleModeViewModel> homeFragmentSimpleModeViewModelProvider;

    private javax.inject.Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

    private javax.inject.Provider<KidsOnairPlayerControlsViewModel> kidsOnairPlayerControlsViewModelProvider;

    private javax.inject.Provider<KidsSettingAppFragmentViewModel> kidsSettingAppFragmentViewModelProvider;

    private javax.inject.Provider<KidsVodPlayerCallbackScreenViewModel> kidsVodPlayerCallbackScreenViewModelProvider;

    private javax.inject.Provider<KidsVodPlayerControlsViewModel> kidsVodPlayerControlsViewModelProvider;

    private javax.inject.Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private javax.inject.Provider<LoginWebViewActivityViewModel> loginWebViewActivityViewModelProvider;

    private javax.inject.Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private javax.inject.Provider<ModeSelectionActivityViewModel> modeSelectionActivityViewModelProvider;

    private javax.inject.Provider<OnairCallbackScreenViewModel> onairCallbackScreenViewModelProvider;

    private javax.inject.Provider<OnairChatViewModel> onairChatViewModelProvider;

    private javax.inject.Provider<OnairFavoriteChannelViewModel> onairFavoriteChannelViewModelProvider;

    private javax.inject.Provider<OnairPlayerControlsViewModel> onairPlayerControlsViewModelProvider;

    private javax.inject.Provider<OnairScheduleViewModel> onairScheduleViewModelProvider;

    private javax.inject.Provider<SearchFragmentViewModel> searchFragmentViewModelProvider;

    private javax.inject.Provider<SettingAppExitReservationFragmentViewModel> settingAppExitReservationFragmentViewModelProvider;

    private javax.inject.Provider<SettingAppFragmentViewModel> settingAppFragmentViewModelProvider;

    private javax.inject.Provider<SettingAppVersionInformationFragmentViewModel> settingAppVersionInformationFragmentViewModelProvider;

    private javax.inject.Provider<SettingFragmentViewModel> settingFragmentViewModelProvider;

    private javax.inject.Provider<SettingLikeFragmentViewModel> settingLikeFragmentViewModelProvider;

    private javax.inject.Provider<SettingModeSelectionFragmentViewModel> settingModeSelectionFragmentViewModelProvider;

    private javax.inject.Provider<SettingSubscriptionFragmentViewModel> settingSubscriptionFragmentViewModelProvider;

    private javax.inject.Provider<SimpleOnairPlayerControlsViewModel> simpleOnairPlayerControlsViewModelProvider;

    private javax.inject.Provider<SplashActivityViewModel> splashActivityViewModelProvider;

    private javax.inject.Provider<VodFragmentViewModel> vodFragmentViewModelProvider;

    private javax.inject.Provider<VodPlayerCallbackScreenViewModel> vodPlayerCallbackScreenViewModelProvider;

    private javax.inject.Provider<VodPlayerControlsViewModel> vodPlayerControlsViewModelProvider;

    private javax.inject.Provider<WatchHistoryViewModel> watchHistoryViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      // Unlike the providers in the other components, these are not passed through DoubleCheck.provider. Each
      // get() runs its case again and returns a new ViewModel with freshly built use cases.
      this.homeFragmentKidsModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.homeFragmentSimpleModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.homeFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.kidsOnairPlayerControlsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.kidsSettingAppFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.kidsVodPlayerCallbackScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.kidsVodPlayerControlsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.loginActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.loginWebViewActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.modeSelectionActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.onairCallbackScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.onairChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.onairFavoriteChannelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.onairPlayerControlsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.onairScheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.searchFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.settingAppExitReservationFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.settingAppFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.settingAppVersionInformationFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.settingFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.settingLikeFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.settingModeSelectionFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.settingSubscriptionFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.simpleOnairPlayerControlsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.splashActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.vodFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.vodPlayerCallbackScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.vodPlayerControlsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.watchHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
    }

    /**
     * Each use-case method here returns a new object on every call, wrapping one singleton
     * repository; only the repository is shared. For example, HomeFragmentViewModel and
     * SettingFragmentViewModel each get their own GetHomePlayListUseCase over the same
     * PersonalApiRepository. This one wraps the Personal repository and is read only by
     * OnairCallbackScreenViewModel.
     */
    private DeleteOnairFavoriteChannelUseCase deleteOnairFavoriteChannelUseCase() {
      return new DeleteOnairFavoriteChannelUseCase(singletonCImpl.providePersonalApiRepositoryProvider.get());
    }

    /**
     * Www repository; read by HomeFragmentViewModel and OnairCallbackScreenViewModel.
     */
    private GetBreakingNewsBannerUseCase getBreakingNewsBannerUseCase() {
      return new GetBreakingNewsBannerUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read only by VodFragmentViewModel.
     */
    private GetBroadcastContentsUseCase getBroadcastContentsUseCase() {
      return new GetBroadcastContentsUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read by four view models: HomeFragment, KidsVodPlayerCallbackScreen,
     * SettingLikeFragment and VodPlayerCallbackScreen.
     */
    private GetClipDetailUseCase getClipDetailUseCase() {
      return new GetClipDetailUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Www repository; read only by HomeFragmentViewModel.
     */
    private GetHomeContentsItemsUseCase getHomeContentsItemsUseCase() {
      return new GetHomeContentsItemsUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read by HomeFragmentViewModel and SettingLikeFragmentViewModel.
     */
    private GetHomeFavoriteContentsDetailUseCase getHomeFavoriteContentsDetailUseCase() {
      return new GetHomeFavoriteContentsDetailUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read by the HomeFragment, SettingFragment and SettingLikeFragment view
     * models.
     */
    private GetHomeFavoriteListUseCase getHomeFavoriteListUseCase() {
      return new GetHomeFavoriteListUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Personal repository; read by the HomeFragmentSimpleMode, HomeFragment and SettingFragment
     * view models.
     */
    private GetHomePlayListUseCase getHomePlayListUseCase() {
      return new GetHomePlayListUseCase(singletonCImpl.providePersonalApiRepositoryProvider.get());
    }

    /**
     * Www repository; the most shared use case. Six view models take it: KidsOnairPlayerControls,
     * KidsVodPlayerCallbackScreen, MainActivity, OnairCallbackScreen, SimpleOnairPlayerControls
     * and VodPlayerCallbackScreen.
     */
    private GetIpCheckUseCase getIpCheckUseCase() {
      return new GetIpCheckUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Pwww repository; read only by VodPlayerCallbackScreenViewModel.
     */
    private GetIsSubscriptionUseCase getIsSubscriptionUseCase() {
      return new GetIsSubscriptionUseCase(singletonCImpl.providePwwwApiRepositoryProvider.get());
    }

    /**
     * Sso repository; read only by SettingFragmentViewModel.
     */
    private GetKbsMemberOneTimeTokenUseCase getKbsMemberOneTimeTokenUseCase() {
      return new GetKbsMemberOneTimeTokenUseCase(singletonCImpl.provideSsoApiRepositoryProvider.get());
    }

    /**
     * Www repository; read by HomeFragmentKidsModeViewModel and
     * KidsVodPlayerCallbackScreenViewModel.
     */
    private GetKidsClipContentUseCase getKidsClipContentUseCase() {
      return new GetKidsClipContentUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read only by KidsVodPlayerCallbackScreenViewModel.
     */
    private GetKidsContentListUseCase getKidsContentListUseCase() {
      return new GetKidsContentListUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read only by VodFragmentViewModel.
     */
    private GetLocalContentListUseCase getLocalContentListUseCase() {
      return new GetLocalContentListUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Pwww repository; read by SettingFragmentViewModel and SettingSubscriptionFragmentViewModel.
     */
    private GetMyPageSubscriptionUseCase getMyPageSubscriptionUseCase() {
      return new GetMyPageSubscriptionUseCase(singletonCImpl.providePwwwApiRepositoryProvider.get());
    }

    /**
     * Www repository; read by HomeFragmentViewModel and VodPlayerCallbackScreenViewModel.
     */
    private GetNonBroadcastListUseCase getNonBroadcastListUseCase() {
      return new GetNonBroadcastListUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Www repository; read by the KidsOnairPlayerControls, OnairCallbackScreen and
     * SimpleOnairPlayerControls view models.
     */
    private GetOnairChannelByChannelCodeUseCase getOnairChannelByChannelCodeUseCase() {
      return new GetOnairChannelByChannelCodeUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Chat repository; read only by OnairChatViewModel.
     */
    private GetOnairChatReadUseCase getOnairChatReadUseCase() {
      return new GetOnairChatReadUseCase(singletonCImpl.provideChatApiRepositoryProvider.get());
    }

    /**
     * Personal repository; read by OnairCallbackScreenViewModel and OnairFavoriteChannelViewModel.
     */
    private GetOnairFavoriteChannelUseCase getOnairFavoriteChannelUseCase() {
      return new GetOnairFavoriteChannelUseCase(singletonCImpl.providePersonalApiRepositoryProvider.get());
    }

    /**
     * Www repository; read by the OnairCallbackScreen, OnairSchedule and SimpleOnairPlayerControls
     * view models.
     */
    private GetOnairKbsPlusChannelGroupInfoUseCase getOnairKbsPlusChannelGroupInfoUseCase() {
      return new GetOnairKbsPlusChannelGroupInfoUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read only by OnairPlayerControlsViewModel.
     */
    private GetOnairLiveStreamUseCase getOnairLiveStreamUseCase() {
      return new GetOnairLiveStreamUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read by OnairCallbackScreenViewModel and SimpleOnairPlayerControlsViewModel.
     */
    private GetOnairNowAwsS3UseCase getOnairNowAwsS3UseCase() {
      return new GetOnairNowAwsS3UseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read by HomeFragmentViewModel and OnairCallbackScreenViewModel.
     */
    private GetOnairNowNewsBreakCheckUseCase getOnairNowNewsBreakCheckUseCase() {
      return new GetOnairNowNewsBreakCheckUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read by four view models: HomeFragment, KidsOnairPlayerControls,
     * OnairCallbackScreen and SimpleOnairPlayerControls.
     */
    private GetOnairNowUseCase getOnairNowUseCase() {
      return new GetOnairNowUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Www repository; read by the KidsOnairPlayerControls, OnairCallbackScreen and
     * SimpleOnairPlayerControls view models.
     */
    private GetOnairNvodChannelUseCase getOnairNvodChannelUseCase() {
      return new GetOnairNvodChannelUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Www repository; read only by OnairScheduleViewModel.
     */
    private GetOnairNvodScheduleWeeklyUseCase getOnairNvodScheduleWeeklyUseCase() {
      return new GetOnairNvodScheduleWeeklyUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Mf repository, unlike the Nvod weekly schedule above, which uses Www; read only by
     * OnairScheduleViewModel.
     */
    private GetOnairScheduleWeeklyUseCase getOnairScheduleWeeklyUseCase() {
      return new GetOnairScheduleWeeklyUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Personal repository; read by KidsVodPlayerCallbackScreenViewModel and
     * VodPlayerCallbackScreenViewModel.
     */
    private GetPlayHistoryContentListUseCase getPlayHistoryContentListUseCase() {
      return new GetPlayHistoryContentListUseCase(singletonCImpl.providePersonalApiRepositoryProvider.get());
    }

    /**
     * Www repository; read only by SearchFragmentViewModel, which pairs it with the Redo-backed
     * list below.
     */
    private GetSearchPopularProgramUseCase getSearchPopularProgramUseCase() {
      return new GetSearchPopularProgramUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Redo repository, and the only use case on it; read only by SearchFragmentViewModel.
     */
    private GetSearchProgramListUseCase getSearchProgramListUseCase() {
      return new GetSearchProgramListUseCase(singletonCImpl.provideRedoApiRepositoryProvider.get());
    }

    /**
     * MfSimpleMode repository, and the only use case on it; read only by
     * HomeFragmentSimpleModeViewModel.
     */
    private GetSimpleHomeWeeklyTop30UseCase getSimpleHomeWeeklyTop30UseCase() {
      return new GetSimpleHomeWeeklyTop30UseCase(singletonCImpl.provideMfSimpleModeApiRepositoryProvider.get());
    }

    /**
     * Sso repository; read only by SettingFragmentViewModel.
     */
    private GetSnsUserWithdrawalUseCase getSnsUserWithdrawalUseCase() {
      return new GetSnsUserWithdrawalUseCase(singletonCImpl.provideSsoApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read only by VodFragmentViewModel.
     */
    private GetSportListUseCase getSportListUseCase() {
      return new GetSportListUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Sso repository; read by LoginActivityViewModel and SplashActivityViewModel.
     */
    private GetSsoUserAutoLoginUseCase getSsoUserAutoLoginUseCase() {
      return new GetSsoUserAutoLoginUseCase(singletonCImpl.provideSsoApiRepositoryProvider.get());
    }

    /**
     * Sso repository; read only by LoginWebViewActivityViewModel.
     */
    private GetSsoUserInfoUseCase getSsoUserInfoUseCase() {
      return new GetSsoUserInfoUseCase(singletonCImpl.provideSsoApiRepositoryProvider.get());
    }

    /**
     * Www repository; read only by VodFragmentViewModel.
     */
    private GetTVClpHashTag getTVClpHashTag() {
      return new GetTVClpHashTag(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Www repository; read by the SettingAppFragment, SettingAppVersionInformationFragment and
     * SplashActivity view models, each receiving its own instance.
     */
    private GetVersionUseCase getVersionUseCase() {
      return new GetVersionUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read by KidsVodPlayerCallbackScreenViewModel and
     * VodPlayerCallbackScreenViewModel.
     */
    private GetVodContentDetailUseCase getVodContentDetailUseCase() {
      return new GetVodContentDetailUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Www repository; read only by VodFragmentViewModel.
     */
    private GetVodCultureListUseCase getVodCultureListUseCase() {
      return new GetVodCultureListUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Www repository; read only by VodFragmentViewModel.
     */
    private GetVodDramaListUseCase getVodDramaListUseCase() {
      return new GetVodDramaListUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * PProgram repository, and the only use case on it; read only by VodFragmentViewModel.
     */
    private GetVodEndContentsUseCase getVodEndContentsUseCase() {
      return new GetVodEndContentsUseCase(singletonCImpl.providePProgramApiRepositoryProvider.get());
    }

    /**
     * Www repository; read only by VodFragmentViewModel.
     */
    private GetVodFunListUseCase getVodFunListUseCase() {
      return new GetVodFunListUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read only by VodPlayerCallbackScreenViewModel.
     */
    private GetVodNonBroadcastDetailUseCase getVodNonBroadcastDetailUseCase() {
      return new GetVodNonBroadcastDetailUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read only by VodPlayerCallbackScreenViewModel.
     */
    private GetVodPlayerContentListUseCase getVodPlayerContentListUseCase() {
      return new GetVodPlayerContentListUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Www repository; read only by VodFragmentViewModel.
     */
    private GetVodPrimeListUseCase getVodPrimeListUseCase() {
      return new GetVodPrimeListUseCase(singletonCImpl.provideWwwApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read by five view models: HomeFragmentSimpleMode, HomeFragment,
     * SettingSubscriptionFragment, VodFragment and VodPlayerCallbackScreen.
     */
    private GetVodProgramDetailUseCase getVodProgramDetailUseCase() {
      return new GetVodProgramDetailUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read only by VodPlayerCallbackScreenViewModel.
     */
    private GetVodSearchFavoriteUseCase getVodSearchFavoriteUseCase() {
      return new GetVodSearchFavoriteUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read only by VodPlayerCallbackScreenViewModel.
     */
    private GetVodSmrClipUseCase getVodSmrClipUseCase() {
      return new GetVodSmrClipUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read by KidsVodPlayerCallbackScreenViewModel and
     * VodPlayerCallbackScreenViewModel.
     */
    private GetVodSmrParameterWithProgramCodeUseCase getVodSmrParameterWithProgramCodeUseCase() {
      return new GetVodSmrParameterWithProgramCodeUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read by KidsVodPlayerCallbackScreenViewModel and
     * VodPlayerCallbackScreenViewModel.
     */
    private GetVodStreamUseCase getVodStreamUseCase() {
      return new GetVodStreamUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read only by VodFragmentViewModel.
     */
    private GetVodTVClipUseCase getVodTVClipUseCase() {
      return new GetVodTVClipUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * Stat repository, and the only use case on it; read only by WatchHistoryViewModel.
     */
    private GetWatchHistoryUseCase getWatchHistoryUseCase() {
      return new GetWatchHistoryUseCase(singletonCImpl.provideStatApiRepositoryProvider.get());
    }

    /**
     * Pwww repository; read only by SettingSubscriptionFragmentViewModel.
     */
    private PostMyPageSubscriptionDeleteUseCase postMyPageSubscriptionDeleteUseCase() {
      return new PostMyPageSubscriptionDeleteUseCase(singletonCImpl.providePwwwApiRepositoryProvider.get());
    }

    /**
     * Chat repository; read only by OnairChatViewModel.
     */
    private PostOnairChatReportUseCase postOnairChatReportUseCase() {
      return new PostOnairChatReportUseCase(singletonCImpl.provideChatApiRepositoryProvider.get());
    }

    /**
     * Chat repository; read only by OnairChatViewModel.
     */
    private PostOnairChatWriteUseCase postOnairChatWriteUseCase() {
      return new PostOnairChatWriteUseCase(singletonCImpl.provideChatApiRepositoryProvider.get());
    }

    /**
     * Personal repository; read only by OnairCallbackScreenViewModel.
     */
    private PostOnairFavoriteChannelUseCase postOnairFavoriteChannelUseCase() {
      return new PostOnairFavoriteChannelUseCase(singletonCImpl.providePersonalApiRepositoryProvider.get());
    }

    /**
     * Pwww repository; read only by VodPlayerCallbackScreenViewModel.
     */
    private PostRequestSubscriptionUseCase postRequestSubscriptionUseCase() {
      return new PostRequestSubscriptionUseCase(singletonCImpl.providePwwwApiRepositoryProvider.get());
    }

    /**
     * Smr repository, and the only use case on it; read only by WatchHistoryViewModel.
     */
    private PostSmrMediaLogUseCase postSmrMediaLogUseCase() {
      return new PostSmrMediaLogUseCase(singletonCImpl.provideSmrApiRepositoryProvider.get());
    }

    /**
     * Mf repository; read by SettingLikeFragmentViewModel and VodPlayerCallbackScreenViewModel.
     */
    private PostVodRequestFavoriteUseCase postVodRequestFavoriteUseCase() {
      return new PostVodRequestFavoriteUseCase(singletonCImpl.provideMfApiRepositoryProvider.get());
    }

    /**
     * No view model of this graph is built with assisted injection.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * A new ImmutableMap is built on every call, but its values are this component's provider
     * fields, so maps from different calls create view models through the same component.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names and must be unique, because
      // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key. The
      // expected size of 30 matches the thirty entries; it only sizes the builder and is not a
      // limit. The raw (javax.inject.Provider) casts let each typed provider go into a map whose values are
      // javax.inject.Provider<ViewModel>.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(30).put("kr.co.branetor.kplayer.viewmodel.HomeFragmentKidsModeViewModel", ((javax.inject.Provider) homeFragmentKidsModeViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.HomeFragmentSimpleModeViewModel", ((javax.inject.Provider) homeFragmentSimpleModeViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.HomeFragmentViewModel", ((javax.inject.Provider) homeFragmentViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel", ((javax.inject.Provider) kidsOnairPlayerControlsViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.KidsSettingAppFragmentViewModel", ((javax.inject.Provider) kidsSettingAppFragmentViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.KidsVodPlayerCallbackScreenViewModel", ((javax.inject.Provider) kidsVodPlayerCallbackScreenViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.KidsVodPlayerControlsViewModel", ((javax.inject.Provider) kidsVodPlayerControlsViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.LoginActivityViewModel", ((javax.inject.Provider) loginActivityViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.LoginWebViewActivityViewModel", ((javax.inject.Provider) loginWebViewActivityViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.MainActivityViewModel", ((javax.inject.Provider) mainActivityViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.ModeSelectionActivityViewModel", ((javax.inject.Provider) modeSelectionActivityViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel", ((javax.inject.Provider) onairCallbackScreenViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.OnairChatViewModel", ((javax.inject.Provider) onairChatViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.OnairFavoriteChannelViewModel", ((javax.inject.Provider) onairFavoriteChannelViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel", ((javax.inject.Provider) onairPlayerControlsViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.OnairScheduleViewModel", ((javax.inject.Provider) onairScheduleViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.SearchFragmentViewModel", ((javax.inject.Provider) searchFragmentViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.SettingAppExitReservationFragmentViewModel", ((javax.inject.Provider) settingAppExitReservationFragmentViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.SettingAppFragmentViewModel", ((javax.inject.Provider) settingAppFragmentViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.SettingAppVersionInformationFragmentViewModel", ((javax.inject.Provider) settingAppVersionInformationFragmentViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.SettingFragmentViewModel", ((javax.inject.Provider) settingFragmentViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.SettingLikeFragmentViewModel", ((javax.inject.Provider) settingLikeFragmentViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.SettingModeSelectionFragmentViewModel", ((javax.inject.Provider) settingModeSelectionFragmentViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.SettingSubscriptionFragmentViewModel", ((javax.inject.Provider) settingSubscriptionFragmentViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel", ((javax.inject.Provider) simpleOnairPlayerControlsViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.SplashActivityViewModel", ((javax.inject.Provider) splashActivityViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel", ((javax.inject.Provider) vodFragmentViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel", ((javax.inject.Provider) vodPlayerCallbackScreenViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel", ((javax.inject.Provider) vodPlayerControlsViewModelProvider)).put("kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel", ((javax.inject.Provider) watchHistoryViewModelProvider)).build();
    }

    /**
     * Cases read singletons through singletonCImpl and build use cases through viewModelCImpl;
     * every case creates a new view model.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Constructor arguments are evaluated left to right, so on a first request the singletons
        // and repository chains are created in argument order. For example, case 2 builds the
        // shared preferences, then the Www chain for its first use case, then the Personal chain,
        // then the Mf chain.
        switch (id) {
          // Needs no preferences: one use case over the Www repository.
          case 0: // kr.co.branetor.kplayer.viewmodel.HomeFragmentKidsModeViewModel 
          return (T) new HomeFragmentKidsModeViewModel(viewModelCImpl.getKidsClipContentUseCase());

          // The only view model that pulls in the MfSimpleMode chain; it also reads the Personal
          // and Mf repositories.
          case 1: // kr.co.branetor.kplayer.viewmodel.HomeFragmentSimpleModeViewModel 
          return (T) new HomeFragmentSimpleModeViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getSimpleHomeWeeklyTop30UseCase(), viewModelCImpl.getHomePlayListUseCase(), viewModelCImpl.getVodProgramDetailUseCase());

          // Eleven arguments: preferences plus ten use cases drawn from the Www, Personal and Mf
          // repositories.
          case 2: // kr.co.branetor.kplayer.viewmodel.HomeFragmentViewModel 
          return (T) new HomeFragmentViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getHomeContentsItemsUseCase(), viewModelCImpl.getHomePlayListUseCase(), viewModelCImpl.getHomeFavoriteListUseCase(), viewModelCImpl.getHomeFavoriteContentsDetailUseCase(), viewModelCImpl.getBreakingNewsBannerUseCase(), viewModelCImpl.getVodProgramDetailUseCase(), viewModelCImpl.getClipDetailUseCase(), viewModelCImpl.getOnairNowUseCase(), viewModelCImpl.getOnairNowNewsBreakCheckUseCase(), viewModelCImpl.getNonBroadcastListUseCase());

          // Preferences plus four use cases, three over Www and one over Mf.
          case 3: // kr.co.branetor.kplayer.viewmodel.KidsOnairPlayerControlsViewModel 
          return (T) new KidsOnairPlayerControlsViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getOnairChannelByChannelCodeUseCase(), viewModelCImpl.getOnairNowUseCase(), viewModelCImpl.getOnairNvodChannelUseCase(), viewModelCImpl.getIpCheckUseCase());

          // Preferences only, so building it creates no repository.
          case 4: // kr.co.branetor.kplayer.viewmodel.KidsSettingAppFragmentViewModel 
          return (T) new KidsSettingAppFragmentViewModel(singletonCImpl.provideSharedPreferenceProvider.get());

          // Nine arguments: preferences plus eight use cases over the Mf, Www and Personal
          // repositories.
          case 5: // kr.co.branetor.kplayer.viewmodel.KidsVodPlayerCallbackScreenViewModel 
          return (T) new KidsVodPlayerCallbackScreenViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getVodStreamUseCase(), viewModelCImpl.getKidsContentListUseCase(), viewModelCImpl.getKidsClipContentUseCase(), viewModelCImpl.getClipDetailUseCase(), viewModelCImpl.getVodContentDetailUseCase(), viewModelCImpl.getVodSmrParameterWithProgramCodeUseCase(), viewModelCImpl.getPlayHistoryContentListUseCase(), viewModelCImpl.getIpCheckUseCase());

          // The cast manager comes before the preferences; case 28 takes the same two singletons
          // in the same order.
          case 6: // kr.co.branetor.kplayer.viewmodel.KidsVodPlayerControlsViewModel 
          return (T) new KidsVodPlayerControlsViewModel(singletonCImpl.provideGoogleCastManagerProvider.get(), singletonCImpl.provideSharedPreferenceProvider.get());

          // Analytics first, then preferences, then one Sso use case.
          case 7: // kr.co.branetor.kplayer.viewmodel.LoginActivityViewModel 
          return (T) new LoginActivityViewModel(singletonCImpl.provideFirebaseAnalyticsProvider.get(), singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getSsoUserAutoLoginUseCase());

          case 8: // kr.co.branetor.kplayer.viewmodel.LoginWebViewActivityViewModel 
          return (T) new LoginWebViewActivityViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getSsoUserInfoUseCase());

          // Preferences plus the IP-check use case, which reaches the Www chain.
          case 9: // kr.co.branetor.kplayer.viewmodel.MainActivityViewModel 
          return (T) new MainActivityViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getIpCheckUseCase());

          // Two singletons and no use case, so no repository is built for it; case 22 takes the
          // same pair in the same order.
          case 10: // kr.co.branetor.kplayer.viewmodel.ModeSelectionActivityViewModel 
          return (T) new ModeSelectionActivityViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), singletonCImpl.provideFirebaseAnalyticsProvider.get());

          // Twelve arguments: preferences plus eleven use cases. It is the only view model that
          // takes both the post and delete favorite-channel use cases.
          case 11: // kr.co.branetor.kplayer.viewmodel.OnairCallbackScreenViewModel 
          return (T) new OnairCallbackScreenViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getOnairChannelByChannelCodeUseCase(), viewModelCImpl.getOnairKbsPlusChannelGroupInfoUseCase(), viewModelCImpl.getOnairNowUseCase(), viewModelCImpl.getOnairNowAwsS3UseCase(), viewModelCImpl.getOnairNvodChannelUseCase(), viewModelCImpl.postOnairFavoriteChannelUseCase(), viewModelCImpl.deleteOnairFavoriteChannelUseCase(), viewModelCImpl.getBreakingNewsBannerUseCase(), viewModelCImpl.getOnairFavoriteChannelUseCase(), viewModelCImpl.getOnairNowNewsBreakCheckUseCase(), viewModelCImpl.getIpCheckUseCase());

          // The only view model on the Chat chain; all three of its use cases wrap the same
          // ChatApiRepository.
          case 12: // kr.co.branetor.kplayer.viewmodel.OnairChatViewModel 
          return (T) new OnairChatViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getOnairChatReadUseCase(), viewModelCImpl.postOnairChatWriteUseCase(), viewModelCImpl.postOnairChatReportUseCase());

          case 13: // kr.co.branetor.kplayer.viewmodel.OnairFavoriteChannelViewModel 
          return (T) new OnairFavoriteChannelViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getOnairFavoriteChannelUseCase());

          // Here the cast manager comes last, after the live-stream use case; cases 6 and 28 pass
          // it first.
          case 14: // kr.co.branetor.kplayer.viewmodel.OnairPlayerControlsViewModel 
          return (T) new OnairPlayerControlsViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getOnairLiveStreamUseCase(), singletonCImpl.provideGoogleCastManagerProvider.get());

          // Mixes one Mf-backed and two Www-backed schedule use cases.
          case 15: // kr.co.branetor.kplayer.viewmodel.OnairScheduleViewModel 
          return (T) new OnairScheduleViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getOnairKbsPlusChannelGroupInfoUseCase(), viewModelCImpl.getOnairScheduleWeeklyUseCase(), viewModelCImpl.getOnairNvodScheduleWeeklyUseCase());

          // The only view model that needs the Redo chain.
          case 16: // kr.co.branetor.kplayer.viewmodel.SearchFragmentViewModel 
          return (T) new SearchFragmentViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getSearchPopularProgramUseCase(), viewModelCImpl.getSearchProgramListUseCase());

          // Preferences only, so building it creates no repository.
          case 17: // kr.co.branetor.kplayer.viewmodel.SettingAppExitReservationFragmentViewModel 
          return (T) new SettingAppExitReservationFragmentViewModel(singletonCImpl.provideSharedPreferenceProvider.get());

          // Preferences plus its own GetVersionUseCase instance.
          case 18: // kr.co.branetor.kplayer.viewmodel.SettingAppFragmentViewModel 
          return (T) new SettingAppFragmentViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getVersionUseCase());

          // A single use case and no preferences; it gets its own GetVersionUseCase, separate from
          // those in cases 18 and 25.
          case 19: // kr.co.branetor.kplayer.viewmodel.SettingAppVersionInformationFragmentViewModel 
          return (T) new SettingAppVersionInformationFragmentViewModel(viewModelCImpl.getVersionUseCase());

          // Preferences plus five use cases over the Pwww, Personal, Mf and Sso repositories.
          case 20: // kr.co.branetor.kplayer.viewmodel.SettingFragmentViewModel 
          return (T) new SettingFragmentViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getMyPageSubscriptionUseCase(), viewModelCImpl.getHomePlayListUseCase(), viewModelCImpl.getHomeFavoriteListUseCase(), viewModelCImpl.getSnsUserWithdrawalUseCase(), viewModelCImpl.getKbsMemberOneTimeTokenUseCase());

          // Preferences plus four Mf-backed use cases.
          case 21: // kr.co.branetor.kplayer.viewmodel.SettingLikeFragmentViewModel 
          return (T) new SettingLikeFragmentViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getHomeFavoriteListUseCase(), viewModelCImpl.getHomeFavoriteContentsDetailUseCase(), viewModelCImpl.getClipDetailUseCase(), viewModelCImpl.postVodRequestFavoriteUseCase());

          case 22: // kr.co.branetor.kplayer.viewmodel.SettingModeSelectionFragmentViewModel 
          return (T) new SettingModeSelectionFragmentViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), singletonCImpl.provideFirebaseAnalyticsProvider.get());

          // No preferences; two Pwww-backed use cases and one Mf-backed.
          case 23: // kr.co.branetor.kplayer.viewmodel.SettingSubscriptionFragmentViewModel 
          return (T) new SettingSubscriptionFragmentViewModel(viewModelCImpl.getMyPageSubscriptionUseCase(), viewModelCImpl.postMyPageSubscriptionDeleteUseCase(), viewModelCImpl.getVodProgramDetailUseCase());

          // Eight arguments, with the AudioManager seventh; this case's first run is what creates
          // the singleton AudioManager.
          case 24: // kr.co.branetor.kplayer.viewmodel.SimpleOnairPlayerControlsViewModel 
          return (T) new SimpleOnairPlayerControlsViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getOnairChannelByChannelCodeUseCase(), viewModelCImpl.getOnairNowUseCase(), viewModelCImpl.getOnairKbsPlusChannelGroupInfoUseCase(), viewModelCImpl.getOnairNowAwsS3UseCase(), viewModelCImpl.getOnairNvodChannelUseCase(), singletonCImpl.provideAudioManagerProvider.get(), viewModelCImpl.getIpCheckUseCase());

          // Preferences plus one Www-backed and one Sso-backed use case.
          case 25: // kr.co.branetor.kplayer.viewmodel.SplashActivityViewModel 
          return (T) new SplashActivityViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getVersionUseCase(), viewModelCImpl.getSsoUserAutoLoginUseCase());

          // Eleven use cases and no preferences; the only view model that needs the PProgram
          // chain.
          case 26: // kr.co.branetor.kplayer.viewmodel.VodFragmentViewModel 
          return (T) new VodFragmentViewModel(viewModelCImpl.getVodDramaListUseCase(), viewModelCImpl.getLocalContentListUseCase(), viewModelCImpl.getBroadcastContentsUseCase(), viewModelCImpl.getTVClpHashTag(), viewModelCImpl.getVodTVClipUseCase(), viewModelCImpl.getVodCultureListUseCase(), viewModelCImpl.getVodFunListUseCase(), viewModelCImpl.getVodPrimeListUseCase(), viewModelCImpl.getSportListUseCase(), viewModelCImpl.getVodEndContentsUseCase(), viewModelCImpl.getVodProgramDetailUseCase());

          // The largest constructor: sixteen arguments, preferences plus fifteen use cases over
          // the Mf, Pwww, Personal and Www repositories.
          case 27: // kr.co.branetor.kplayer.viewmodel.VodPlayerCallbackScreenViewModel 
          return (T) new VodPlayerCallbackScreenViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getVodPlayerContentListUseCase(), viewModelCImpl.getVodProgramDetailUseCase(), viewModelCImpl.getVodStreamUseCase(), viewModelCImpl.getVodSmrClipUseCase(), viewModelCImpl.getClipDetailUseCase(), viewModelCImpl.getVodContentDetailUseCase(), viewModelCImpl.postVodRequestFavoriteUseCase(), viewModelCImpl.getVodSearchFavoriteUseCase(), viewModelCImpl.getIsSubscriptionUseCase(), viewModelCImpl.postRequestSubscriptionUseCase(), viewModelCImpl.getPlayHistoryContentListUseCase(), viewModelCImpl.getVodSmrParameterWithProgramCodeUseCase(), viewModelCImpl.getIpCheckUseCase(), viewModelCImpl.getVodNonBroadcastDetailUseCase(), viewModelCImpl.getNonBroadcastListUseCase());

          case 28: // kr.co.branetor.kplayer.viewmodel.VodPlayerControlsViewModel 
          return (T) new VodPlayerControlsViewModel(singletonCImpl.provideGoogleCastManagerProvider.get(), singletonCImpl.provideSharedPreferenceProvider.get());

          // The only view model on the Stat and Smr chains, so its first build creates both.
          case 29: // kr.co.branetor.kplayer.viewmodel.WatchHistoryViewModel 
          return (T) new WatchHistoryViewModel(singletonCImpl.provideSharedPreferenceProvider.get(), viewModelCImpl.getWatchHistoryUseCase(), viewModelCImpl.postSmrMediaLogUseCase());

          // Ids outside 0 to 29 end here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // The activity must be set before build(): the setter rejects null with NullPointerException,
  // and build() throws IllegalStateException if it was never called.
  public static final class ActivityCBuilder implements KBSPlusApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public KBSPlusApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Activity component. It holds the singleton and retained components, creates fragment, view and
  // view-model builders, and sets fields only on MainActivity.
  public static final class ActivityCImpl extends KBSPlusApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty body: this component sets no field on a LoginActivity. Each of the other empty inject
     * methods below behaves the same way; MainActivity is the only activity that receives a value.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectLoginWebViewActivity(LoginWebViewActivity loginWebViewActivity) {
    }

    /**
     * Delegates to injectMainActivity2, which sets the shared cast manager.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectModeSelectionActivity(ModeSelectionActivity modeSelectionActivity) {
    }

    @Override
    public void injectPermissionActivity(PermissionActivity permissionActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectSimpleMainActivity(kr.co.branetor.kplayer.simple.SimpleMainActivity simpleMainActivity) {
    }

    /**
     * Builds a new key set and a new ViewModelCBuilder on each call and passes both to the Hilt
     * factory. The builder carries this activity's retained component, so view models created
     * through it reach the same singletons as the activity.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Set<String> viewModelKeys = getViewModelKeys();
      ViewModelCBuilder builder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Thirty keys, one from each view model's key factory, in the same order as the thirty
      // entries of ViewModelCImpl.getHiltViewModelMap. ImmutableSet.of drops a repeated key
      // silently instead of failing.
      return ImmutableSet.<String>of(HomeFragmentKidsModeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeFragmentSimpleModeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KidsOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KidsSettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KidsVodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KidsVodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginWebViewActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ModeSelectionActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnairCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnairChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnairFavoriteChannelViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnairScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingAppExitReservationFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingAppFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingAppVersionInformationFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingLikeFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingModeSelectionFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingSubscriptionFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SimpleOnairPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VodFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VodPlayerCallbackScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VodPlayerControlsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Another fresh builder on each call, wired the same way as the one
     * getHiltInternalFactoryFactory creates.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Fragment and view builders both receive this activity component, so everything under one
     * activity shares its retained component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The cast manager here is the singleton instance, so MainActivity holds the same object as
     * the fragments and player-control view models that take one.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectMGoogleCastManager(instance, singletonCImpl.provideGoogleCastManagerProvider.get());
      return instance;
    }
  }

  // Carries the three ancestor components; the fragment itself is supplied through fragment()
  // before build().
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

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    /**
     * build() throws IllegalStateException when no fragment was set.
     */
    @Override
    public KBSPlusApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new PlayerFragmentModule per fragment component. The cached player and callback-screen
      // fragments belong to one FragmentCImpl, so two FragmentCImpl instances never share them.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, new PlayerFragmentModule(), fragment);
    }
  }

  // Carries all four ancestor components plus the view; build() throws IllegalStateException if
  // view() was never called.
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

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public KBSPlusApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Like ViewWithFragmentCBuilder but without a fragment component, for views created directly
  // under an activity.
  public static final class ViewCBuilder implements KBSPlusApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public KBSPlusApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Needs only the singleton and the service; build() throws IllegalStateException if service()
  // was never called.
  public static final class ServiceCBuilder implements KBSPlusApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public KBSPlusApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Keeps references to its four ancestor components and declares no bindings of its own.
  public static final class ViewWithFragmentCImpl extends KBSPlusApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment component. Eight DoubleCheck providers hand out player support fragments and
  // callback-screen fragments from its PlayerFragmentModule, and the inject methods combine these
  // with the singleton cast and logo managers.
  public static final class FragmentCImpl extends KBSPlusApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Reached by SwitchingProvider cases as fragmentCImpl.playerFragmentModule; it is the module
     * instance FragmentCBuilder created.
     */
    private final PlayerFragmentModule playerFragmentModule;

    /**
     * Six of the eight fields share the type KJWPlayerSupportFragment, so the id, not the type,
     * picks the factory. Ids 0, 1, 3, 5, 6 and 7 call provideKidsModeOnairSupportFragment,
     * provideOnairPlayerSupportFragment, provideEasyOnairPlayerSupportFragment,
     * provideKidsModeVodSupportFragment, provideSimpleVodPlayerSupportFragment and
     * provideVodPlayerSupportFragment.
     */
    private javax.inject.Provider<KJWPlayerSupportFragment> provideKidsModeOnairSupportFragmentProvider;

    private javax.inject.Provider<KJWPlayerSupportFragment> provideOnairPlayerSupportFragmentProvider;

    private javax.inject.Provider<OnairCallbackScreenFragment> provideOnairCallbackScreenFragmentProvider;

    private javax.inject.Provider<KJWPlayerSupportFragment> provideEasyOnairPlayerSupportFragmentProvider;

    private javax.inject.Provider<SimpleOnairCallbackScreenFragment> provideEasyOnairCallbackScreenFragmentProvider;

    private javax.inject.Provider<KJWPlayerSupportFragment> provideKidsModeVodSupportFragmentProvider;

    private javax.inject.Provider<KJWPlayerSupportFragment> provideSimpleVodPlayerSupportFragmentProvider;

    private javax.inject.Provider<KJWPlayerSupportFragment> provideVodPlayerSupportFragmentProvider;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, PlayerFragmentModule playerFragmentModuleParam,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.playerFragmentModule = playerFragmentModuleParam;

      initialize(playerFragmentModuleParam, fragmentParam);

    }

    /**
     * Here the ids follow field order, unlike in the singleton graph. Each wrapped object is
     * created on the first inject that asks for it and then reused for this FragmentCImpl.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PlayerFragmentModule playerFragmentModuleParam,
        final Fragment fragmentParam) {
      this.provideKidsModeOnairSupportFragmentProvider = DoubleCheck.provider(new SwitchingProvider<KJWPlayerSupportFragment>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.provideOnairPlayerSupportFragmentProvider = DoubleCheck.provider(new SwitchingProvider<KJWPlayerSupportFragment>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.provideOnairCallbackScreenFragmentProvider = DoubleCheck.provider(new SwitchingProvider<OnairCallbackScreenFragment>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.provideEasyOnairPlayerSupportFragmentProvider = DoubleCheck.provider(new SwitchingProvider<KJWPlayerSupportFragment>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.provideEasyOnairCallbackScreenFragmentProvider = DoubleCheck.provider(new SwitchingProvider<SimpleOnairCallbackScreenFragment>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      this.provideKidsModeVodSupportFragmentProvider = DoubleCheck.provider(new SwitchingProvider<KJWPlayerSupportFragment>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.provideSimpleVodPlayerSupportFragmentProvider = DoubleCheck.provider(new SwitchingProvider<KJWPlayerSupportFragment>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      this.provideVodPlayerSupportFragmentProvider = DoubleCheck.provider(new SwitchingProvider<KJWPlayerSupportFragment>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
    }

    /**
     * Empty inject methods in this class leave the fragment untouched. Nine do work: Home,
     * OnairPlayer, OnairFavoriteChannelDialog, OnairScheduleDialog, SimpleOnairPlayer,
     * KidsModeOnairPlayer, KidsModeVodPlayer, VodPlayer and SimpleModeVodPlayer.
     */
    @Override
    public void injectLocalFragment(LocalFragment localFragment) {
    }

    @Override
    public void injectNoServiceFragment(NoServiceFragment noServiceFragment) {
    }

    @Override
    public void injectOnairNoServiceFragment(OnairNoServiceFragment onairNoServiceFragment) {
    }

    @Override
    public void injectVodNoServiceFragment(VodNoServiceFragment vodNoServiceFragment) {
    }

    @Override
    public void injectNetworkStatusFragment(NetworkStatusFragment networkStatusFragment) {
    }

    /**
     * Delegates to injectHomeFragment2; the inject methods below that call a method ending in 2
     * follow the same pattern.
     */
    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectKidsModeHomeFragment(KidsModeHomeFragment kidsModeHomeFragment) {
    }

    @Override
    public void injectRennoTroFragment(RennoTroFragment rennoTroFragment) {
    }

    @Override
    public void injectSettingFragment(SettingFragment settingFragment) {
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
    public void injectSettingAppExitReservationFragment(
        SettingAppExitReservationFragment settingAppExitReservationFragment) {
    }

    @Override
    public void injectSettingAppFragment(SettingAppFragment settingAppFragment) {
    }

    @Override
    public void injectSettingAppVersionInformationFragment(
        SettingAppVersionInformationFragment settingAppVersionInformationFragment) {
    }

    @Override
    public void injectSettingNoticeFragment(SettingNoticeFragment settingNoticeFragment) {
    }

    @Override
    public void injectSettingFaqFragment(SettingFaqFragment settingFaqFragment) {
    }

    @Override
    public void injectSettingTermsOfUseAndPolicyFragment(
        SettingTermsOfUseAndPolicyFragment settingTermsOfUseAndPolicyFragment) {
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
    public void injectSettingCustomerServiceCenterFragment(
        SettingCustomerServiceCenterFragment settingCustomerServiceCenterFragment) {
    }

    @Override
    public void injectSettingContactUsFragment(
        SettingContactUsFragment settingContactUsFragment) {
    }

    @Override
    public void injectSettingLikeFragment(SettingLikeFragment settingLikeFragment) {
    }

    @Override
    public void injectSettingEventWebViewFragment(
        SettingEventWebViewFragment settingEventWebViewFragment) {
    }

    @Override
    public void injectOnairPlayerFragment(OnairPlayerFragment onairPlayerFragment) {
      injectOnairPlayerFragment2(onairPlayerFragment);
    }

    @Override
    public void injectOnairFavoriteChannelDialogFragment(
        OnairFavoriteChannelDialogFragment onairFavoriteChannelDialogFragment) {
      injectOnairFavoriteChannelDialogFragment2(onairFavoriteChannelDialogFragment);
    }

    @Override
    public void injectOnairScheduleDialogFragment(
        OnairScheduleDialogFragment onairScheduleDialogFragment) {
      injectOnairScheduleDialogFragment2(onairScheduleDialogFragment);
    }

    @Override
    public void injectOnairChatDialogFragment(
        OnairChatDialogFragment onairChatDialogFragment) {
    }

    @Override
    public void injectSimpleOnairPlayerFragment(
        SimpleOnairPlayerFragment simpleOnairPlayerFragment) {
      injectSimpleOnairPlayerFragment2(simpleOnairPlayerFragment);
    }

    @Override
    public void injectKidsModeOnairPlayerFragment(
        KidsModeOnairPlayerFragment kidsModeOnairPlayerFragment) {
      injectKidsModeOnairPlayerFragment2(kidsModeOnairPlayerFragment);
    }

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
    public void injectPrimeFragment(PrimeFragment primeFragment) {
    }

    @Override
    public void injectSportFragment(SportFragment sportFragment) {
    }

    @Override
    public void injectReplayFragment(ReplayFragment replayFragment) {
    }

    @Override
    public void injectTVClipFragment(TVClipFragment tvClipFragment) {
    }

    @Override
    public void injectKidsModeVodPlayerFragment(
        KidsModeVodPlayerFragment kidsModeVodPlayerFragment) {
      injectKidsModeVodPlayerFragment2(kidsModeVodPlayerFragment);
    }

    @Override
    public void injectVodPlayerFragment(VodPlayerFragment vodPlayerFragment) {
      injectVodPlayerFragment2(vodPlayerFragment);
    }

    @Override
    public void injectKidsSettingAppExitReservationDialogFragment(
        KidsSettingAppExitReservationDialogFragment kidsSettingAppExitReservationDialogFragment) {
    }

    @Override
    public void injectKidsSettingAppDialogFragment(
        KidsSettingAppDialogFragment kidsSettingAppDialogFragment) {
    }

    @Override
    public void injectKidsSettingNoticeFragment(
        KidsSettingNoticeFragment kidsSettingNoticeFragment) {
    }

    @Override
    public void injectKidsSettingFaqFragment(KidsSettingFaqFragment kidsSettingFaqFragment) {
    }

    @Override
    public void injectOnairChatSendDialog(OnairChatSendDialog onairChatSendDialog) {
    }

    @Override
    public void injectSimpleModeVodPlayerFragment(
        SimpleModeVodPlayerFragment simpleModeVodPlayerFragment) {
      injectSimpleModeVodPlayerFragment2(simpleModeVodPlayerFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
    }

    /**
     * Fragments reuse the activity's factory, so a fragment and its host activity resolve view
     * models through the same retained component and the same key set contents.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component so views inside the fragment sit below it in the chain.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Sets the player support fragment from id 1 and the callback screen from id 2, then the cast
     * and logo managers. Injecting twice through the same FragmentCImpl sets the same player and
     * callback objects again, because their providers are cached.
     */
    private OnairPlayerFragment injectOnairPlayerFragment2(OnairPlayerFragment instance) {
      OnairPlayerFragment_MembersInjector.injectMPlayerFragment(instance, provideOnairPlayerSupportFragmentProvider.get());
      OnairPlayerFragment_MembersInjector.injectMCallbackScreenFragment(instance, provideOnairCallbackScreenFragmentProvider.get());
      OnairPlayerFragment_MembersInjector.injectMGoogleCastManager(instance, singletonCImpl.provideGoogleCastManagerProvider.get());
      OnairPlayerFragment_MembersInjector.injectMChannelLogoManager(instance, singletonCImpl.provideChannelLogoManagerProvider.get());
      return instance;
    }

    /**
     * Only the singleton logo manager; no fragment-scoped object is involved.
     */
    private OnairFavoriteChannelDialogFragment injectOnairFavoriteChannelDialogFragment2(
        OnairFavoriteChannelDialogFragment instance) {
      OnairFavoriteChannelDialogFragment_MembersInjector.injectMChannelLogoManager(instance, singletonCImpl.provideChannelLogoManagerProvider.get());
      return instance;
    }

    /**
     * Only the singleton logo manager, the same instance the favorite-channel dialog receives.
     */
    private OnairScheduleDialogFragment injectOnairScheduleDialogFragment2(
        OnairScheduleDialogFragment instance) {
      OnairScheduleDialogFragment_MembersInjector.injectMChannelLogoManager(instance, singletonCImpl.provideChannelLogoManagerProvider.get());
      return instance;
    }

    /**
     * Uses ids 3 and 4, the provideEasy pair; unlike OnairPlayerFragment it gets no cast manager.
     */
    private SimpleOnairPlayerFragment injectSimpleOnairPlayerFragment2(
        SimpleOnairPlayerFragment instance) {
      SimpleOnairPlayerFragment_MembersInjector.injectMPlayerFragment(instance, provideEasyOnairPlayerSupportFragmentProvider.get());
      SimpleOnairPlayerFragment_MembersInjector.injectMCallbackScreenFragment(instance, provideEasyOnairCallbackScreenFragmentProvider.get());
      SimpleOnairPlayerFragment_MembersInjector.injectMChannelLogoManager(instance, singletonCImpl.provideChannelLogoManagerProvider.get());
      return instance;
    }

    /**
     * Player from id 0 plus the logo manager; no callback-screen fragment is injected here.
     */
    private KidsModeOnairPlayerFragment injectKidsModeOnairPlayerFragment2(
        KidsModeOnairPlayerFragment instance) {
      KidsModeOnairPlayerFragment_MembersInjector.injectMPlayerFragment(instance, provideKidsModeOnairSupportFragmentProvider.get());
      KidsModeOnairPlayerFragment_MembersInjector.injectMChannelLogoManager(instance, singletonCImpl.provideChannelLogoManagerProvider.get());
      return instance;
    }

    /**
     * Only the player support fragment from id 5.
     */
    private KidsModeVodPlayerFragment injectKidsModeVodPlayerFragment2(
        KidsModeVodPlayerFragment instance) {
      KidsModeVodPlayerFragment_MembersInjector.injectMPlayerFragment(instance, provideKidsModeVodSupportFragmentProvider.get());
      return instance;
    }

    /**
     * Player from id 7 plus the cast manager; no logo manager.
     */
    private VodPlayerFragment injectVodPlayerFragment2(VodPlayerFragment instance) {
      VodPlayerFragment_MembersInjector.injectMPlayerFragment(instance, provideVodPlayerSupportFragmentProvider.get());
      VodPlayerFragment_MembersInjector.injectMGoogleCastManager(instance, singletonCImpl.provideGoogleCastManagerProvider.get());
      return instance;
    }

    /**
     * Player from id 6 plus the logo manager; no cast manager.
     */
    private SimpleModeVodPlayerFragment injectSimpleModeVodPlayerFragment2(
        SimpleModeVodPlayerFragment instance) {
      SimpleModeVodPlayerFragment_MembersInjector.injectMPlayerFragment(instance, provideSimpleVodPlayerSupportFragmentProvider.get());
      SimpleModeVodPlayerFragment_MembersInjector.injectMChannelLogoManager(instance, singletonCImpl.provideChannelLogoManagerProvider.get());
      return instance;
    }

    /**
     * Only the cast manager; HomeFragment receives no fragment-scoped object.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectMGoogleCastManager(instance, singletonCImpl.provideGoogleCastManagerProvider.get());
      return instance;
    }

    /**
     * Each case calls one PlayerFragmentModule factory with fragmentCImpl.playerFragmentModule as
     * its only argument.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment 
          return (T) PlayerFragmentModule_ProvideKidsModeOnairSupportFragmentFactory.provideKidsModeOnairSupportFragment(fragmentCImpl.playerFragmentModule);

          case 1: // kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment 
          return (T) PlayerFragmentModule_ProvideOnairPlayerSupportFragmentFactory.provideOnairPlayerSupportFragment(fragmentCImpl.playerFragmentModule);

          case 2: // kr.co.branetor.kplayer.presentation.fragment.onair.OnairCallbackScreenFragment 
          return (T) PlayerFragmentModule_ProvideOnairCallbackScreenFragmentFactory.provideOnairCallbackScreenFragment(fragmentCImpl.playerFragmentModule);

          case 3: // kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment 
          return (T) PlayerFragmentModule_ProvideEasyOnairPlayerSupportFragmentFactory.provideEasyOnairPlayerSupportFragment(fragmentCImpl.playerFragmentModule);

          case 4: // kr.co.branetor.kplayer.presentation.fragment.simplemode.onair.SimpleOnairCallbackScreenFragment 
          return (T) PlayerFragmentModule_ProvideEasyOnairCallbackScreenFragmentFactory.provideEasyOnairCallbackScreenFragment(fragmentCImpl.playerFragmentModule);

          case 5: // kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment 
          return (T) PlayerFragmentModule_ProvideKidsModeVodSupportFragmentFactory.provideKidsModeVodSupportFragment(fragmentCImpl.playerFragmentModule);

          case 6: // kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment 
          return (T) PlayerFragmentModule_ProvideSimpleVodPlayerSupportFragmentFactory.provideSimpleVodPlayerSupportFragment(fragmentCImpl.playerFragmentModule);

          case 7: // kr.co.branetor.kplayer.presentation.player.base.KJWPlayerSupportFragment 
          return (T) PlayerFragmentModule_ProvideVodPlayerSupportFragmentFactory.provideVodPlayerSupportFragment(fragmentCImpl.playerFragmentModule);

          // Ids outside 0 to 7 throw AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Holds the singleton, retained and activity components for a view built through ViewCBuilder;
  // it declares no bindings of its own.
  public static final class ViewCImpl extends KBSPlusApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Reachable from the singleton alone, with no activity in its chain; it declares no bindings of
  // its own.
  public static final class ServiceCImpl extends KBSPlusApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }
}
