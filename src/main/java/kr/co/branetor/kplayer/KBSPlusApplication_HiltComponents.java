/*
 * Declares the dependency-injection component tree Hilt uses for this application. SingletonC is
 * the root and hands out builders for ActivityRetainedC and ServiceC. Control then passes
 * downward: ActivityRetainedC builds ActivityC, ActivityC builds FragmentC, ViewModelC and ViewC,
 * and FragmentC builds ViewWithFragmentC. Each activity or fragment class can be injected because
 * its component extends that class's _GeneratedInjector interface, which adds an inject method for
 * it. The builder-module interfaces pair each component's own Builder with the library builder
 * type it extends, so library managers asking for the generic type get this tree's builder.
 */
package kr.co.branetor.kplayer;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.internal.GeneratedComponent;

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

import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

public final class KBSPlusApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; it only namespaces the nested component and
   * builder-module types.
   */
  private KBSPlusApplication_HiltComponents() {
  }

  /**
   * Pairs ServiceC.Builder with the library's ServiceComponentBuilder type it extends, so a
   * request for the generic builder resolves to the one that builds ServiceC.
   */
  public interface ServiceCBuilderModule {
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Same pairing for the retained scope: the library's ActivityRetainedComponentBuilder is
   * satisfied by ActivityRetainedC.Builder.
   */
  public interface ActivityRetainedCBuilderModule {
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Lets ActivityRetainedC.activityComponentBuilder hand out ActivityC.Builder under the library's
   * ActivityComponentBuilder type.
   */
  public interface ActivityCBuilderModule {
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Lets ActivityC.getViewModelComponentBuilder return ViewModelC.Builder under the library type.
   */
  public interface ViewModelCBuilderModule {
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Ties the library's ViewComponentBuilder to ViewC.Builder.
   */
  public interface ViewCBuilderModule {
    dagger.hilt.android.internal.builders.ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Ties the library's FragmentComponentBuilder to FragmentC.Builder, the type
   * ActivityC.fragmentComponentBuilder returns.
   */
  public interface FragmentCBuilderModule {
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Ties the library's ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder.
   */
  public interface ViewWithFragmentCBuilderModule {
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Component for an Android Service, built from SingletonC.serviceComponentBuilder rather than
   * from any activity scope.
   */
  public abstract static class ServiceC implements dagger.hilt.android.components.ServiceComponent,
      GeneratedComponent {
    public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
      dagger.hilt.android.components.ServiceComponent build();

      /**
       * The Service must be supplied here before build() so the component can bind that instance.
       */
      dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Scope that survives recreation of one activity; its two entry points let library managers pull
   * the activity builder and the retained lifecycle from it.
   */
  public abstract static class ActivityRetainedC implements dagger.hilt.android.components.ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * The only way down from the retained scope to ActivityC, so activity components built here
     * can see retained-scope bindings.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder();

    /**
     * Lifecycle of this retained scope, exposed so library code can react when the retained
     * component is cleared.
     */
    @Override
    public abstract dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * Takes no activity, unlike ActivityC.Builder, because the retained scope is not tied to one
     * activity instance.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
      @Override
      dagger.hilt.android.components.ActivityRetainedComponent build();
    }
  }

  /**
   * Activity scope; its seven injector supertypes each add an inject method, so one component type
   * injects all seven of those activities, SimpleMainActivity from another package included.
   */
  public abstract static class ActivityC implements dagger.hilt.android.components.ActivityComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      LoginActivity_GeneratedInjector,
      LoginWebViewActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ModeSelectionActivity_GeneratedInjector,
      PermissionActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      kr.co.branetor.kplayer.simple.SimpleMainActivity_GeneratedInjector {
    /**
     * Parent for FragmentC, so fragments hosted in the activity can receive activity-scoped
     * bindings.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder();

    /**
     * Supplies the factory wrapper the activity uses for its default ViewModel factory, routing
     * view-model creation through this component.
     */
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Builder for ViewModelC; a separate view-model component is built per view model with its own
     * SavedStateHandle and lifecycle.
     */
    public abstract dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * Class names of the view models this tree can build; the factory checks a requested class
     * against this set before using the Hilt map.
     */
    public abstract Set<String> getViewModelKeys();

    /**
     * Builder for ViewC, used for views whose context is the activity itself rather than a
     * fragment.
     */
    public abstract dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder();

    /**
     * activity(...) must be called with the Activity before build(); the component binds that
     * instance.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      @Override
      dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);

      @Override
      dagger.hilt.android.components.ActivityComponent build();
    }
  }

  /**
   * View-model scope; the only value it exposes is the map the HiltViewModelFactory reads to
   * create a requested view model.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Keyed by view-model class name; a name missing from this map has no provider to call.
     */
    @Override
    public abstract Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap();

    /**
     * savedStateHandle and viewModelLifecycle are both set before build(), so each view model gets
     * the handle and lifecycle of its own component.
     */
    public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
    }
  }

  /**
   * View scope for a view attached to the activity; created through
   * ActivityC.viewComponentBuilder.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    public interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
      ViewComponent build();

      /**
       * The View is passed in before build() so the component can bind it.
       */
      dagger.hilt.android.internal.builders.ViewComponentBuilder view(View view);
    }
  }

  /**
   * Fragment scope; one injector interface per listed fragment or dialog class means every one of
   * them is injected through this same component type, which is also the parent of
   * ViewWithFragmentC.
   */
  public abstract static class FragmentC implements FragmentComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent,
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
    // Builder for views placed inside a fragment, whose components then see fragment-scoped
    // bindings as well.
    public abstract dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // Fragment counterpart of the activity's factory source, so view models requested from a
    // fragment go through Hilt's factory too.
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // fragment(...) must be called with the host Fragment before build().
    public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Child of FragmentC for a view inside a fragment; the View is supplied through view(...) before
   * build().
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Root of the tree, created for the application as a whole; it injects KBSPlusApplication itself
   * and hands out the retained and service builders.
   */
  public abstract static class SingletonC implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent,
      KBSPlusApplication_GeneratedInjector {
    /**
     * Bound as a set so the flag can be left out; the FragmentGetContextFix entry point reads it
     * to tell whether that fix is disabled.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    /**
     * Source of every ActivityRetainedC; the retained-component manager requests it through this
     * entry point.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Service components come straight off the singleton, so they never see activity-scoped
     * bindings.
     */
    public abstract dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder();
  }
}
