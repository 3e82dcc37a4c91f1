package kr.co.branetor.kplayer;

import ag.d;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.r0_2;

import dg.a_2;

import java.util.Map;
import java.util.Set;

import kr.co.branetor.kplayer.presentation.activity.LoginActivity_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.activity.LoginWebViewActivity_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.activity.MainActivity_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.activity.ModeSelectionActivity_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.activity.PermissionActivity_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.activity.SplashActivity_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.home.HomeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsModeHomeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingAppDialogFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingAppExitReservationDialogFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingFaqFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.kidsmode.KidsSettingNoticeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.onair.KidsModeOnairPlayerFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairChatDialogFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairFavoriteChannelDialogFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairNoServiceFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairPlayerFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairScheduleDialogFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.search.SearchFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingAppExitReservationFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingAppFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingAppVersionInformationFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingContactUsFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingCustomerServiceCenterFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingEventWebViewFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingFaqFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingLikeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingModeSelectionFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingNoticeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingOpensourceLicenseFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingPrivatePolicyFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingSubscriptionFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.setting.SettingTermsOfUseAndPolicyFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.simplemode.RennoTroFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.simplemode.onair.SimpleOnairPlayerFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.CultureFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.DramaFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.FunFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.HighLightFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.KidsModeVodPlayerFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.LocalFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.NetworkStatusFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.NoServiceFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.PrimeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.ReplayFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.SimpleModeVodPlayerFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.SportFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.TVClipFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.VodNoServiceFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.fragment.vod.VodPlayerFragment_GeneratedInjector;
import kr.co.branetor.kplayer.presentation.widget.dialog.OnairChatSendDialog_GeneratedInjector;

import wf.b_2;

import xf.c_2;
import xf.e;
import xf.f_2;
import xf.g_2;

/**
 * Holds the abstract component types and their builder bindings. The parent of each component is
 * fixed by which class exposes its builder: SingletonC opens ActivityRetainedC and ServiceC,
 * ActivityRetainedC opens ActivityC, and ActivityC opens FragmentC, ViewModelC and ViewC.
 */
public final class KBSPlusApplication_HiltComponents {
  /**
   * Only a namespace for the nested types, so it is never instantiated.
   */
  private KBSPlusApplication_HiltComponents() {
  }

  /**
   * Each of these modules binds a component's nested Builder to the builder type that callers
   * request. The parent hands out that builder through its *ComponentBuilder accessor.
   */
  public interface ServiceCBuilderModule {
    zf.d bind(ServiceC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    zf.b_2 bind(ActivityRetainedC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    zf.a_2 bind(ActivityC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    zf.f_2 bind(ViewModelC.Builder builder);
  }

  public interface ViewCBuilderModule {
    zf.e bind(ViewC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    zf.c_2 bind(FragmentC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    zf.g_2 bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Reached only through SingletonC.serviceComponentBuilder(), so bindings here can see singletons
   * but nothing scoped to an activity.
   */
  public abstract static class ServiceC implements xf.d,
      a_2 {
    public interface Builder extends zf.d {
      xf.d build();

      /**
       * The Service passed here is the instance this component is built for. Set it before
       * build().
       */
      zf.d service(Service service);
    }
  }

  /**
   * Built from SingletonC.retainedComponentBuilder(). Its Builder takes no instance, only build(),
   * unlike the per-activity, per-fragment and per-view builders.
   */
  public abstract static class ActivityRetainedC implements xf.b_2,
      dagger.hilt.android.internal.managers.a_2.a_3,
      dagger.hilt.android.internal.managers.c_2.c_3,
      a_2 {
    @Override
    public abstract zf.a_2 activityComponentBuilder();

    @Override
    public abstract wf.a_2 getActivityRetainedLifecycle();

    public interface Builder extends zf.b_2 {
      @Override
      xf.b_2 build();
    }
  }

  /**
   * Listing an activity's injector interface here is what lets this component inject that
   * activity. An activity type missing from this list cannot be injected through it.
   */
  public abstract static class ActivityC implements xf.a_2,
      ag.a_2.a_3,
      dagger.hilt.android.internal.managers.f_2.a_2,
      a_2,
      LoginActivity_GeneratedInjector,
      LoginWebViewActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ModeSelectionActivity_GeneratedInjector,
      PermissionActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector {
    @Override
    public abstract zf.c_2 fragmentComponentBuilder();

    @Override
    public abstract ag.a_2.c_2 getHiltInternalFactoryFactory();

    /**
     * ViewModel components come from here, but ViewModelC still sits under the retained component
     * through its builder binding.
     */
    public abstract zf.f_2 getViewModelComponentBuilder();

    /**
     * Names the view models this component can create. These are the same String keys used by
     * ViewModelC.getHiltViewModelMap().
     */
    public abstract Set<String> getViewModelKeys();

    public abstract zf.e viewComponentBuilder();

    public interface Builder extends zf.a_2 {
      @Override
      zf.a_2 activity(Activity activity);

      @Override
      xf.a_2 build();
    }
  }

  /**
   * One instance per view model. Both savedStateHandle() and viewModelLifecycle() feed it, so set
   * both before build().
   */
  public abstract static class ViewModelC implements f_2,
      d.a_2,
      a_2 {
    /**
     * Keyed by String. A key absent from this map cannot be built by this component.
     */
    @Override
    public abstract Map<String, gg.a_2<r0_2>> getHiltViewModelMap();

    public interface Builder extends zf.f_2 {
      @Override
      f_2 build();

      @Override
      zf.f_2 savedStateHandle(k0_2 handle);

      @Override
      zf.f_2 viewModelLifecycle(b_2 viewModelLifecycle);
    }
  }

  /**
   * For views attached straight to an activity. Views inside a fragment use ViewWithFragmentC
   * instead, so they can also see fragment bindings.
   */
  public abstract static class ViewC implements e,
      a_2 {
    public interface Builder extends zf.e {
      e build();

      zf.e view(View view);
    }
  }

  /**
   * Every fragment and dialog injector interface must appear here. A fragment left out of the list
   * has no injector in this component even if its activity does.
   */
  public abstract static class FragmentC implements c_2,
      ag.a_2.b_2,
      a_2,
      HomeFragment_GeneratedInjector,
      KidsModeHomeFragment_GeneratedInjector,
      KidsSettingAppDialogFragment_GeneratedInjector,
      KidsSettingAppExitReservationDialogFragment_GeneratedInjector,
      KidsSettingFaqFragment_GeneratedInjector,
      KidsSettingNoticeFragment_GeneratedInjector,
      KidsModeOnairPlayerFragment_GeneratedInjector,
      OnairChatDialogFragment_GeneratedInjector,
      OnairFavoriteChannelDialogFragment_GeneratedInjector,
      OnairNoServiceFragment_GeneratedInjector,
      OnairPlayerFragment_GeneratedInjector,
      OnairScheduleDialogFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SettingAppExitReservationFragment_GeneratedInjector,
      SettingAppFragment_GeneratedInjector,
      SettingAppVersionInformationFragment_GeneratedInjector,
      SettingContactUsFragment_GeneratedInjector,
      SettingCustomerServiceCenterFragment_GeneratedInjector,
      SettingEventWebViewFragment_GeneratedInjector,
      SettingFaqFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      SettingLikeFragment_GeneratedInjector,
      SettingModeSelectionFragment_GeneratedInjector,
      SettingNoticeFragment_GeneratedInjector,
      SettingOpensourceLicenseFragment_GeneratedInjector,
      SettingPrivatePolicyFragment_GeneratedInjector,
      SettingSubscriptionFragment_GeneratedInjector,
      SettingTermsOfUseAndPolicyFragment_GeneratedInjector,
      RennoTroFragment_GeneratedInjector,
      SimpleOnairPlayerFragment_GeneratedInjector,
      CultureFragment_GeneratedInjector,
      DramaFragment_GeneratedInjector,
      FunFragment_GeneratedInjector,
      HighLightFragment_GeneratedInjector,
      KidsModeVodPlayerFragment_GeneratedInjector,
      LocalFragment_GeneratedInjector,
      NetworkStatusFragment_GeneratedInjector,
      NoServiceFragment_GeneratedInjector,
      PrimeFragment_GeneratedInjector,
      ReplayFragment_GeneratedInjector,
      SimpleModeVodPlayerFragment_GeneratedInjector,
      SportFragment_GeneratedInjector,
      TVClipFragment_GeneratedInjector,
      VodNoServiceFragment_GeneratedInjector,
      VodPlayerFragment_GeneratedInjector,
      OnairChatSendDialog_GeneratedInjector {
    // The only way to reach ViewWithFragmentC, which keeps that component below a fragment.
    public abstract zf.g_2 viewWithFragmentComponentBuilder();

    @Override
    public abstract ag.a_2.c_2 getHiltInternalFactoryFactory();

    public interface Builder extends zf.c_2 {
      @Override
      c_2 build();

      @Override
      zf.c_2 fragment(Fragment fragment);
    }
  }

  /**
   * Built only from FragmentC.viewWithFragmentComponentBuilder(), with the View set through view()
   * before build().
   */
  public abstract static class ViewWithFragmentC implements g_2,
      a_2 {
    public interface Builder extends zf.g_2 {
      g_2 build();

      zf.g_2 view(View view);
    }
  }

  /**
   * Root of the hierarchy, living for the whole application. It also injects the application class
   * itself.
   */
  public abstract static class SingletonC implements yf.a_2.a_3,
      dagger.hilt.android.internal.managers.c_2.a_2,
      a_2,
      KBSPlusApplication_GeneratedInjector {
    /**
     * A Set rather than a single Boolean, so it may be empty when nothing contributes a value.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    @Override
    public abstract zf.b_2 retainedComponentBuilder();

    public abstract zf.d serviceComponentBuilder();
  }
}
