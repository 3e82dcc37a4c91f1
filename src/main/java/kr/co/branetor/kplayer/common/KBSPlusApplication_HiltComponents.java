/*
 * Declares the app's tree of dependency components and the builders that create each level from
 * its parent. SingletonC lives as long as the application and hands out builders for
 * ActivityRetainedC and ServiceC. ActivityRetainedC builds ActivityC, and ActivityC builds
 * FragmentC, ViewC and ViewModelC; FragmentC builds ViewWithFragmentC. Each component also
 * implements the injector interfaces of the classes it serves. Code holding the component as a
 * plain Object can therefore cast it to, for example, MainActivity_GeneratedInjector and inject.
 * The builder module interfaces at the end tie each concrete Builder to the generic builder type
 * that the parent component returns.
 */
package kr.co.branetor.kplayer.common;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import builders.ActivityComponentBuilder;
import builders.ActivityRetainedComponentBuilder;
import builders.FragmentComponentBuilder;
import builders.ServiceComponentBuilder;
import builders.ViewComponentBuilder;
import builders.ViewModelComponentBuilder;
import builders.ViewWithFragmentComponentBuilder;

import components.ActivityComponent;
import components.ActivityRetainedComponent;
import components.FragmentComponent;
import components.ServiceComponent;
import components.ViewComponent;
import components.ViewModelComponent;
import components.ViewWithFragmentComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import flags.FragmentGetContextFix;

import generated.GeneratedComponent;

import hiltlifecycle.ActivityRetainedLifecycle;
import hiltlifecycle.ViewModelLifecycle;

import java.util.Map;
import java.util.Set;

import kr.co.branetor.kplayer.intro.login.LoginActivity_GeneratedInjector;
import kr.co.branetor.kplayer.intro.login.LoginWebViewActivity_GeneratedInjector;
import kr.co.branetor.kplayer.intro.modeselect.ModeSelectionActivity_GeneratedInjector;
import kr.co.branetor.kplayer.intro.permission.PermissionActivity_GeneratedInjector;
import kr.co.branetor.kplayer.intro.splash.SplashActivity_GeneratedInjector;
import kr.co.branetor.kplayer.kids.home.KidsModeHomeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.kids.home.KidsSettingAppDialogFragment_GeneratedInjector;
import kr.co.branetor.kplayer.kids.home.KidsSettingAppExitReservationDialogFragment_GeneratedInjector;
import kr.co.branetor.kplayer.kids.home.KidsSettingFaqFragment_GeneratedInjector;
import kr.co.branetor.kplayer.kids.home.KidsSettingNoticeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.kids.onair.KidsModeOnairPlayerFragment_GeneratedInjector;
import kr.co.branetor.kplayer.kids.vod.KidsModeVodPlayerFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.home.HomeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.onair.OnairChatDialogFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.onair.OnairChatSendDialog_GeneratedInjector;
import kr.co.branetor.kplayer.normal.onair.OnairFavoriteChannelDialogFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.onair.OnairPlayerFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.onair.OnairScheduleDialogFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.search.SearchFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingAppExitReservationFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingAppFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingAppVersionInformationFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingContactUsFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingCustomerServiceCenterFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingEventWebViewFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingFaqFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingLikeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingModeSelectionFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingNoticeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingOpensourceLicenseFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingPrivatePolicyFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingSubscriptionFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.setting.SettingTermsOfUseAndPolicyFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.vod.CultureFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.vod.DramaFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.vod.FunFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.vod.HighLightFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.vod.LocalFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.vod.PrimeFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.vod.ReplayFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.vod.SportFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.vod.TVClipFragment_GeneratedInjector;
import kr.co.branetor.kplayer.normal.vod.VodPlayerFragment_GeneratedInjector;
import kr.co.branetor.kplayer.simple.SimpleMainActivity_GeneratedInjector;
import kr.co.branetor.kplayer.simple.home.RennoTroFragment_GeneratedInjector;
import kr.co.branetor.kplayer.simple.onair.SimpleOnairPlayerFragment_GeneratedInjector;
import kr.co.branetor.kplayer.simple.vod.SimpleModeVodPlayerFragment_GeneratedInjector;

import provider.Provider;

import viewmodels.DefaultViewModelFactories;
import viewmodels.HiltViewModelFactory;

/**
 * Only a namespace for nested abstract components, builders and binding interfaces;
 * Hilt_KBSPlusApplication builds the root through
 * DaggerKBSPlusApplication_HiltComponents_SingletonC.
 */
public final class KBSPlusApplication_HiltComponents {
  /**
   * Private so the holder class itself is never instantiated.
   */
  private KBSPlusApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  public abstract static class SingletonC implements KBSPlusApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Implements FragmentGetContextFixEntryPoint, so FragmentGetContextFix can read this set from
     * the application-level component.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    /**
     * Entry into the next level: ActivityRetainedComponentManager reaches this through
     * ActivityRetainedComponentBuilderEntryPoint to create an ActivityRetainedC.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Source of ServiceC builders; ServiceC.Builder extends ServiceComponentBuilder, and
     * ServiceCBuilderModule pairs the two types.
     */
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Concrete builder type; ServiceCBuilderModule lets it be used wherever a
     * ServiceComponentBuilder is asked for.
     */
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponent build();

      /**
       * Takes the Service the new component belongs to and returns the builder, so the call chains
       * into build().
       */
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Component kept for an activity across configuration changes, sitting between SingletonC and
   * ActivityC. It implements entry points of ActivityComponentManager and
   * ActivityRetainedComponentManager, so those managers can reach it through a cast.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * ActivityComponentManager reads this through ActivityComponentBuilderEntryPoint to create the
     * ActivityC that Hilt_MainActivity.generatedComponent() returns.
     */
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Exposed through ActivityRetainedLifecycleEntryPoint so ActivityRetainedComponentManager can
     * reach the retained lifecycle.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * Takes no seed object: build() is its only method, unlike the activity and fragment builders,
     * which are first handed their Android object.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }
  }

  /**
   * A component whose lifetime is a activity.
   */
  public abstract static class ActivityC implements ActivityComponent,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector, LoginActivity_GeneratedInjector, LoginWebViewActivity_GeneratedInjector, ModeSelectionActivity_GeneratedInjector, PermissionActivity_GeneratedInjector, SplashActivity_GeneratedInjector, SimpleMainActivity_GeneratedInjector {
    /**
     * Source of FragmentC builders; FragmentComponentManager reaches it through
     * FragmentComponentBuilderEntryPoint.
     */
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * Part of DefaultViewModelFactories.ActivityEntryPoint;
     * DefaultViewModelFactories.getActivityFactory, used by
     * Hilt_MainActivity.getDefaultViewModelProviderFactory(), reads it from the activity
     * component.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Builder for ViewModelC; as ViewModelC.Builder shows, each view model component is given a
     * SavedStateHandle and a ViewModelLifecycle.
     */
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * Set of string view model keys, of the same kind as the fully qualified class name that
     * MainActivityViewModel_HiltModules.KeyModule.provide() returns.
     */
    public abstract Set<String> getViewModelKeys();

    /**
     * Source of ViewC builders for views tied to this activity's component.
     */
    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * activity() hands over the Activity the component belongs to and returns the builder, so the
     * usual order is activity(...) then build().
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * A component whose lifetime is a fragment.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, KidsModeHomeFragment_GeneratedInjector, KidsSettingAppDialogFragment_GeneratedInjector, KidsSettingAppExitReservationDialogFragment_GeneratedInjector, KidsSettingFaqFragment_GeneratedInjector, KidsSettingNoticeFragment_GeneratedInjector, KidsModeOnairPlayerFragment_GeneratedInjector, KidsModeVodPlayerFragment_GeneratedInjector, HomeFragment_GeneratedInjector, OnairChatDialogFragment_GeneratedInjector, OnairChatSendDialog_GeneratedInjector, OnairFavoriteChannelDialogFragment_GeneratedInjector, OnairPlayerFragment_GeneratedInjector, OnairScheduleDialogFragment_GeneratedInjector, SearchFragment_GeneratedInjector, SettingAppExitReservationFragment_GeneratedInjector, SettingAppFragment_GeneratedInjector, SettingAppVersionInformationFragment_GeneratedInjector, SettingContactUsFragment_GeneratedInjector, SettingCustomerServiceCenterFragment_GeneratedInjector, SettingEventWebViewFragment_GeneratedInjector, SettingFaqFragment_GeneratedInjector, SettingFragment_GeneratedInjector, SettingLikeFragment_GeneratedInjector, SettingModeSelectionFragment_GeneratedInjector, SettingNoticeFragment_GeneratedInjector, SettingOpensourceLicenseFragment_GeneratedInjector, SettingPrivatePolicyFragment_GeneratedInjector, SettingSubscriptionFragment_GeneratedInjector, SettingTermsOfUseAndPolicyFragment_GeneratedInjector, CultureFragment_GeneratedInjector, DramaFragment_GeneratedInjector, FunFragment_GeneratedInjector, HighLightFragment_GeneratedInjector, LocalFragment_GeneratedInjector, PrimeFragment_GeneratedInjector, ReplayFragment_GeneratedInjector, SportFragment_GeneratedInjector, TVClipFragment_GeneratedInjector, VodPlayerFragment_GeneratedInjector, RennoTroFragment_GeneratedInjector, SimpleOnairPlayerFragment_GeneratedInjector, SimpleModeVodPlayerFragment_GeneratedInjector {
    // Fragment-level counterpart of the activity method, read through
    // DefaultViewModelFactories.FragmentEntryPoint.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Source of ViewWithFragmentC builders, so views built here hang under this fragment's
    // component and not only under the activity's.
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // fragment() supplies the Fragment and returns the builder; build() then yields the
    // FragmentComponent.
    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * A component whose lifetime is a view.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * view() takes the View and returns the builder; build() then returns the ViewComponent.
     */
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * A component whose lifetime is a view within a fragment.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Same shape as ViewC.Builder, but the component it builds sits under FragmentC and is reached
     * through viewWithFragmentComponentBuilder().
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Module that binds the builder of {@link ActivityRetainedC}.
   */
  public interface ActivityRetainedCBuilderModule {
    /**
     * Pairs ActivityRetainedC.Builder with ActivityRetainedComponentBuilder, the return type of
     * SingletonC.retainedComponentBuilder(); the pairing is stated by the signature alone.
     */
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Module that binds the builder of {@link ActivityC}.
   */
  public interface ActivityCBuilderModule {
    /**
     * Pairs ActivityC.Builder with ActivityComponentBuilder, the type that
     * ActivityRetainedC.activityComponentBuilder() returns.
     */
    ActivityComponentBuilder bind(
        ActivityC.Builder builder);
  }

  /**
   * Module that binds the builder of {@link FragmentC}.
   */
  public interface FragmentCBuilderModule {
    /**
     * Pairs FragmentC.Builder with FragmentComponentBuilder, returned by
     * ActivityC.fragmentComponentBuilder().
     */
    FragmentComponentBuilder bind(
        FragmentC.Builder builder);
  }

  /**
   * Module that binds the builder of {@link ViewC}.
   */
  public interface ViewCBuilderModule {
    /**
     * Pairs ViewC.Builder with ViewComponentBuilder, returned by ActivityC.viewComponentBuilder().
     */
    ViewComponentBuilder bind(
        ViewC.Builder builder);
  }

  /**
   * Module that binds the builder of {@link ViewWithFragmentC}.
   */
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Pairs ViewWithFragmentC.Builder with ViewWithFragmentComponentBuilder, returned by
     * FragmentC.viewWithFragmentComponentBuilder().
     */
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Module that binds the builder of {@link ViewModelC}.
   */
  public interface ViewModelCBuilderModule {
    /**
     * Pairs ViewModelC.Builder with ViewModelComponentBuilder, returned by
     * ActivityC.getViewModelComponentBuilder().
     */
    ViewModelComponentBuilder bind(
        ViewModelC.Builder builder);
  }

  /**
   * Module that binds the builder of {@link ServiceC}.
   */
  public interface ServiceCBuilderModule {
    /**
     * Pairs ServiceC.Builder with ServiceComponentBuilder, returned by
     * SingletonC.serviceComponentBuilder().
     */
    ServiceComponentBuilder bind(
        ServiceC.Builder builder);
  }

  /**
   * A component whose lifetime is the life of the view model.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Read through HiltViewModelFactory.ViewModelFactoriesEntryPoint; it maps view model key
     * strings, such as the class name from MainActivityViewModel_HiltModules.KeyModule, to one
     * Provider per view model.
     */
    @Override
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();

    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      /**
       * The SavedStateHandle passed here becomes available to view models created in this
       * component; the setter returns the builder so calls chain.
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

      /**
       * Ties the component to one ViewModelLifecycle; it is set alongside savedStateHandle()
       * before build().
       */
      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
    }
  }
}
