/*
 * Main app settings screen. When the view is ready, it enters fullscreen, stores the version name,
 * starts a load in the view model's coroutine scope and reads six stored preferences. Each
 * preference goes both to a view model live data and to the matching toggle's selected state. It
 * then observes searchQuery and the six state live data through numbered
 * SettingAppToggleStateListener variants and wires numbered SettingAppClickListener variants to
 * rows and toggles. The popup methods build timestamped consent dialogs, and announceToggleState
 * speaks a toggle's state. Attaching wraps the context and registers a back callback; detaching
 * removes that callback and leaves fullscreen.
 */
package kr.co.branetor.kplayer.ui.normal.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.back.OnBackPressedCallback;
import app.back.OnBackPressedDispatcher;

import app.ui.base.BaseFragment;

import app.bridge.ProviderLambda;
import app.bridge.VodViewModelLazyLambda;

import cache.AnalyticsLogger;

import brilatro.BackPressedCallback;

import checks.ViewModelInitKt;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.measurement.n4_2;

import coroutines.CoroutineLauncher;

import ui.dialog.CommonAlertDialog;

import app.inject.FragmentComponentManager;
import app.inject.FragmentContextWrapper;

import kotlin.jvm.internal.Intrinsics;
import intrinsics.Reflection;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.FragmentSettingAppBinding;

import lazy.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.player3.FunctionObserver;

import app.prefs.LazyFactoryLambda;

import session.Supplier;

import app.ui.setting.SettingAppClickListener;
import setting.SettingAppComponent;
import app.ui.setting.SettingAppToggleStateListener;
import app.ui.setting.SettingDataLoader;

import app.support.AppUtils;

public final class SettingAppFragment
        extends BaseFragment
        implements Supplier {

    /**
     * Set from KBSPlusUtil in onViewReady; null before the first view is ready.
     */
    public String versionName;
    public final int toggleOffIcon = R.drawable.item_toggle_off_31_24;
    public final int toggleOnIcon = R.drawable.item_toggle_on_31_24;
    public final Lazy settingViewModel;
    public BackPressedCallback callback;

    /**
     * Same lazy view model setup as the exit reservation screen: the owner comes from provider
     * variant 6 wrapped in variant 7 under NONE mode, which does no locking, so it must be
     * resolved from one thread.
     */
    public SettingAppFragment() {
        super(R.layout.fragment_setting_app);
        ProviderLambda ownerProducer = new ProviderLambda(this, 6);
        Lazy owner = AppUtils.createStrategy(LazyThreadSafetyMode.NONE,
                new ProviderLambda(ownerProducer, 7));
        this.settingViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SettingViewModel.class),
                new VodViewModelLazyLambda(owner, 10),
                new VodViewModelLazyLambda(owner, 11),
                new LazyFactoryLambda(this, 17, owner));
    }

    @Override
    public final void onViewReady() {
        // Paired with exitFullscreen in onDetach, not in onDestroyView, so fullscreen lasts for
        // the whole attachment.
        enterFullscreen();

        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        this.versionName = util.getVersionName(context);

        SettingViewModel viewModel = getViewModel();
        viewModel.getClass();
        // Launched in the view model's scope, so the load is cancelled when the view model is
        // cleared, not when this view is destroyed.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new SettingDataLoader(viewModel, null, 1), 3);

        // 최상단 뒤로가기
        ((FragmentSettingAppBinding) getBinding()).ivSettingBack
                .setOnClickListener(new SettingAppClickListener(this, 6));

        // ExitReservation
        ((FragmentSettingAppBinding) getBinding()).llAppExitReservation.setOnClickListener(new SettingAppClickListener(this, 4));

        // 기본 수신 정보 설정 ----------------------------------------------------------
        KBSPlusApplication application = KBSPlusApplication.instance;
        // Each value below goes to one view model live data and also directly to its toggle's
        // selected state, so the toggle shows the stored value before any observer runs. The pairs
        // are news with autoPlayState, contents with pushState, event with qualityState, mobile
        // data with captionState, radio background play with speedState and picture-in-picture
        // with volumeState.
        AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
        boolean newsNotificationEnabled = analyticsLogger.isNewsEnabled();
        // For keys read directly, a missing key falls back to the default here: contents and event
        // notifications default to off, while radio background play and picture-in-picture default
        // to on.
        boolean pushEnabled = analyticsLogger.preferences.getBoolean("sp_setting_app_contents_notification", false);
        boolean eventEnabled = analyticsLogger.preferences.getBoolean("sp_setting_app_event_notification", false);
        // News and mobile data use the logger's own helpers rather than raw keys, so their
        // defaults live in those helpers.
        boolean mobileDataEnabled = analyticsLogger.isMobileDataAllowed();
        boolean radioBgEnabled = analyticsLogger.preferences.getBoolean("sp_setting_app_radio_background_play", true);
        boolean pipEnabled = analyticsLogger.preferences.getBoolean("sp_setting_app_pip", true);

        ((MutableLiveData) getViewModel().autoPlayState.getValue()).i(newsNotificationEnabled);
        ((FragmentSettingAppBinding) getBinding()).llSettingAppNewsNotification.getToggle().setSelected(newsNotificationEnabled);

        ((MutableLiveData) getViewModel().pushState.getValue()).i(pushEnabled);
        ((FragmentSettingAppBinding) getBinding()).llSettingAppContentsNotification.getToggle().setSelected(pushEnabled);

        ((MutableLiveData) getViewModel().qualityState.getValue()).i(eventEnabled);
        ((FragmentSettingAppBinding) getBinding()).llSettingAppEventNotification.getToggle().setSelected(eventEnabled);

        ((MutableLiveData) getViewModel().captionState.getValue()).i(mobileDataEnabled);
        ((FragmentSettingAppBinding) getBinding()).llSettingAppMobileDataUse.getToggle().setSelected(mobileDataEnabled);

        ((MutableLiveData) getViewModel().speedState.getValue()).i(radioBgEnabled);
        ((FragmentSettingAppBinding) getBinding()).llSettingAppRadioBackgroundPlay.getToggle().setSelected(radioBgEnabled);

        ((MutableLiveData) getViewModel().volumeState.getValue()).i(pipEnabled);
        ((FragmentSettingAppBinding) getBinding()).llSettingAppPipPlay.getToggle().setSelected(pipEnabled);
        // ---------------------------------------------------------------------------

        // 버전 정보
        ((FragmentSettingAppBinding) getBinding()).llAppVersionInformation.setOnClickListener(new SettingAppClickListener(this, 0));

        // LiveData 구독
        LiveData searchQuery = getViewModel().searchQuery;
        // All seven observers use the view lifecycle owner, so they stop with this view, and a
        // later view adds fresh ones rather than duplicates.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        SettingAppToggleStateListener queryCallback = new SettingAppToggleStateListener(this, 1);
        // searchQuery is observed as it is; each of the six states below is first read through
        // getValue.
        searchQuery.observe(viewLifecycleOwner, new FunctionObserver(22, queryCallback));

        LiveData autoPlayState = (MutableLiveData) getViewModel().autoPlayState.getValue();
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        // Callback variants by state: autoPlayState 6, pushState 0, qualityState 2, captionState
        // 3, speedState 5 and volumeState 4, with searchQuery on 1. Changing a variant number
        // reroutes that state to another branch of the listener.
        SettingAppToggleStateListener autoPlayCallback = new SettingAppToggleStateListener(this, 6);
        autoPlayState.observe(viewLifecycleOwner1, new FunctionObserver(22, autoPlayCallback));

        LiveData pushState = (MutableLiveData) getViewModel().pushState.getValue();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        SettingAppToggleStateListener pushCallback = new SettingAppToggleStateListener(this, 0);
        pushState.observe(viewLifecycleOwner2, new FunctionObserver(22, pushCallback));

        LiveData qualityState = (MutableLiveData) getViewModel().qualityState.getValue();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        SettingAppToggleStateListener qualityCallback = new SettingAppToggleStateListener(this, 2);
        qualityState.observe(viewLifecycleOwner3, new FunctionObserver(22, qualityCallback));

        LiveData captionState = (MutableLiveData) getViewModel().captionState.getValue();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        SettingAppToggleStateListener captionCallback = new SettingAppToggleStateListener(this, 3);
        captionState.observe(viewLifecycleOwner4, new FunctionObserver(22, captionCallback));

        LiveData speedState = (MutableLiveData) getViewModel().speedState.getValue();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        SettingAppToggleStateListener speedCallback = new SettingAppToggleStateListener(this, 5);
        speedState.observe(viewLifecycleOwner5, new FunctionObserver(22, speedCallback));

        LiveData volumeState = (MutableLiveData) getViewModel().volumeState.getValue();
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        SettingAppToggleStateListener volumeCallback = new SettingAppToggleStateListener(this, 4);
        volumeState.observe(viewLifecycleOwner6, new FunctionObserver(22, volumeCallback));

        // 기본 수신 설정 이벤트 리스너 ----------------------------------------------------------
        ((FragmentSettingAppBinding) getBinding()).llSettingAppNewsNotification.getToggle()
                .setOnClickListener(new SettingAppClickListener(this, 1));

        ((FragmentSettingAppBinding) getBinding()).llSettingAppContentsNotification.getToggle()
                .setOnClickListener(new SettingAppClickListener(this, 3));

        ((FragmentSettingAppBinding) getBinding()).llSettingAppEventNotification.getToggle()
                .setOnClickListener(new SettingAppClickListener(this, 2));

        ((FragmentSettingAppBinding) getBinding()).llSettingAppMobileDataUse.getToggle()
                .setOnClickListener(new SettingAppClickListener(this, 5));

        ((FragmentSettingAppBinding) getBinding()).llSettingAppRadioBackgroundPlay.getToggle()
                .setOnClickListener(new SettingAppClickListener(this, 8));

        ((FragmentSettingAppBinding) getBinding()).llSettingAppPipPlay.getToggle()
                .setOnClickListener(new SettingAppClickListener(this, 7));
        // -----------------------------------------------------------------------
    }

    /**
     * Each call goes through the lazy; the first creates or fetches the view model, and later
     * calls return that same instance.
     */
    public final SettingViewModel getViewModel() {
        return (SettingViewModel) this.settingViewModel.getValue();
    }

    /**
     * Builds a new dialog on each call, with the contents notification title and either the agree
     * or disagree text. The message is followed on a new line by the current time in parentheses,
     * in the yyyy.MM.dd HH:mm pattern.
     */
    public final void showPushAgreePopup(boolean isEnabled) {
        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        String formattedDate = util.getCurrentDate("yyyy.MM.dd HH:mm");

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

        final CommonAlertDialog dialog = new CommonAlertDialog(context);
        String title = getString(R.string.push_popup_content_title);
        dialog.title.set(title);

        // isEnabled picks only the message text; the title and timestamp are the same in both
        // branches.
        if (isEnabled) {
            String message = getString(R.string.push_popup_content_agree);
            dialog.message.set(message + "\n" + "(" + formattedDate + ")");
        } else {
            String message = getString(R.string.push_popup_content_disagree);
            dialog.message.set(message + "\n" + "(" + formattedDate + ")");
        }

        dialog.show();
    }

    /**
     * Same shape as showPushAgreePopup, but with the event title and the event agree or disagree
     * text.
     */
    public final void showEventPopup(boolean isEnabled) {
        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        String formattedDate = util.getCurrentDate("yyyy.MM.dd HH:mm");

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

        final CommonAlertDialog dialog = new CommonAlertDialog(context);
        String title = getString(R.string.push_popup_event_title);
        dialog.title.set(title);

        if (isEnabled) {
            String message = getString(R.string.push_popup_event_agree);
            dialog.message.set(message + "\n" + "(" + formattedDate + ")");
        } else {
            String message = getString(R.string.push_popup_event_disagree);
            dialog.message.set(message + "\n" + "(" + formattedDate + ")");
        }

        dialog.show();
    }

    public final void announceToggleState(View view) {
        // Reads isSelected at call time, so call it after the toggle's selection is updated;
        // otherwise it announces the previous state.
        if (view.isSelected()) {
            KBSPlusUtil util = KBSPlusUtil.INSTANCE;
            String string = getString(R.string.content_description_setting_app_toggle_on);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            util.viewAnnounceForAccessibility(view, string);
        } else {
            KBSPlusUtil util = KBSPlusUtil.INSTANCE;
            String string = getString(R.string.content_description_setting_app_toggle_off);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            util.viewAnnounceForAccessibility(view, string);
        }
    }

    /**
     * Set in ensureComponentContext; it lets getContext return the wrapper even when the parent
     * context is null.
     */
    public boolean contextInjected = false;
    /**
     * Ensures the component is requested only once across both onAttach overloads.
     */
    public boolean injected = false;
    public FragmentContextWrapper hiltContext;
    /**
     * volatile works with componentLock so that a manager created on one thread is seen fully
     * built on others.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    // ==== Fragment lifecycle ====

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Fragment's onAttach(Context) calls onAttach(Activity) when the host is an activity, so
        // that overload usually runs first and the injected flag below prevents a repeat request.
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SettingAppComponent) generatedComponent()).getClass();
        }
        // Back callback variant 13 is made on each attach, registered against this fragment and
        // removed in onDetach.
        this.callback = new BackPressedCallback(this, 13);

        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        BackPressedCallback callback = this.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        onBackPressedDispatcher.addCallback(this, callback);
    }

    @Override
    public final Context getContext() {
        // Returns the wrapper instead of the raw host context, and null only when there is no host
        // context and the flag is unset.
        if (super.getContext() != null || this.contextInjected) {
            ensureComponentContext();
            return this.hiltContext;
        }
        return null;
    }

    @Override
    public final void onDetach() {
        // Removes the back callback, throwing if it was never set, and only then leaves
        // fullscreen.
        super.onDetach();
        OnBackPressedCallback callback = this.callback;

        if (callback != null) {
            callback.remove();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }

        exitFullscreen();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive a wrapper built from the inflater and this
        // fragment as their context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper hiltContext = this.hiltContext;
        // True when no wrapper exists yet or the wrapper unwraps to this same activity; any other
        // activity fails checkState with the message below.
        boolean contextMismatch = hiltContext == null || FragmentComponentManager.unwrapActivity(hiltContext) == activity;
        ViewModelInitKt.checkState(contextMismatch, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SettingAppComponent) generatedComponent()).getClass();
        }
    }

    public final void ensureComponentContext() {
        // Builds the wrapper and records the flag once per instance; later calls keep them, even
        // across a new attach.
        if (this.hiltContext == null) {
            Context parentContext = super.getContext();
            this.hiltContext = new FragmentContextWrapper(parentContext, this);
            this.contextInjected = n4_2.o(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test skips locking once the manager exists, and
        // the inner test stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return e_2.j(this, super.getDefaultViewModelProviderFactory());
    }

}
