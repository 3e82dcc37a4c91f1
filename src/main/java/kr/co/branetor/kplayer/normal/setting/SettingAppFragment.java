/*
 * Shows the app settings screen as a Hilt-injected fragment. On attach it builds a context wrapper
 * and a per-fragment component, and registers a back-press callback that it removes on detach. It
 * resolves a SettingViewModel lazily through a Hilt-aware factory. When the view is set up, it
 * starts the settings load on the view model's scope and copies six stored preference flags into
 * both the view model's live data and the toggle views. Only after that does it observe the live
 * data and wire click listeners for the toggles and for the back, exit reservation and version
 * rows.
 */
package kr.co.branetor.kplayer.normal.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import common.BackPressedCallback;
import common.FragmentViewModelProducer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import observers.ObserverWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import backpress.OnBackPressedDispatcher;

import actions.LoadSettingsAction;

import preferences.AppPreferences;

import injection.ComponentContextWrapper;
import injection.GeneratedComponentManager;

import componentholder.GeneratedComponentManagerHolder;

import base.BaseFragment;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSettingAppBinding;
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel;
import kr.co.branetor.kplayer.utility.KBSPlusUtil;

import providers.FragmentProvider;

import producers.ViewModelStoreProducer;

import coroutines.CoroutineLauncher;

import settingparts.SettingAppClickListener;
import settingparts.SettingAppFragmentComponent;
import settingparts.SettingAppStateObserver;

import checks.Preconditions;

import dialogs.PushPopupDialog;

import delegates.LazyKt;
import lazyvalue.LazyThreadSafetyMode;
import lazyvalue.LazyValue;

public final class SettingAppFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContextWrapper from the base context and then reused by getContext.
     * onAttach(Activity) also compares it against a newly attached activity.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a fully built manager
     * without taking componentLock on every call.
     */
    public volatile GeneratedComponentManager componentManager;
    /**
     * Assigned in onAttach(Context) and removed in onDetach. Each attach replaces it with a fresh
     * callback.
     */
    public BackPressedCallback callback;
    /**
     * Filled in setupViews from KBSPlusUtil.getVersionName and stays null until the view is first
     * set up.
     */
    public String versionName;
    /**
     * Captured together with the wrapper. When true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Guards the component lookup in both onAttach overloads, so it runs only on the first attach
     * of this instance.
     */
    public boolean injected = false;
    /**
     * Resolved on the first getViewModel call and cached after that, so every later call returns
     * the same SettingViewModel.
     */
    public final LazyValue viewModelLazy;
    /**
     * Drawable resource ids for the off and on toggle images, fixed at construction.
     */
    public final int toggleOffDrawable;
    public final int toggleOnDrawable;

    public SettingAppFragment() {
        super(R.layout.fragment_setting_app);
        // The owner lazy uses no synchronization, so it must be first read on a single thread. The
        // nested providers start from this fragment and are only evaluated when the view model is
        // first requested.
        LazyValue viewModelOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentProvider(new FragmentProvider(this, 9), 10));

        // The store producer, the extras producer and the factory producer all read the same lazy
        // owner, so they agree on one owner. The factory producer also receives this fragment.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ViewModelStoreProducer(viewModelOwner, 12),
                new ViewModelStoreProducer(viewModelOwner, 13), new FragmentViewModelProducer(this, 20, viewModelOwner));

        this.toggleOffDrawable = R.drawable.item_toggle_off_31_24;
        this.toggleOnDrawable = R.drawable.item_toggle_on_31_24;
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked check skips the lock once the manager exists, and
        // the second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new GeneratedComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, or when the cached wrapper
        // unwraps to this same activity. Attaching this instance to a different activity fails the
        // check, because the wrapper is built only once per instance.
        Preconditions.checkState(wrapper == null || GeneratedComponentManager.unwrap(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Getting and casting the component is the whole injection step here. The flag keeps it to
        // one run even though both onAttach overloads perform it.
        if (!this.injected) {
            this.injected = true;
            ((SettingAppFragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SettingAppFragmentComponent) generatedComponent()).getClass();
        }
        // A new callback is made on every attach and registered with this fragment as its
        // lifecycle owner.
        this.callback = new BackPressedCallback(this, 12);
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        BackPressedCallback callback = this.callback;
        if (callback != null) {
            onBackPressedDispatcher.addCallback(this, callback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a ComponentContextWrapper makes views inflated for this
        // fragment get the wrapper, not the plain host context, as their context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        BackPressedCallback backPressedCallback = this.callback;
        // Throws if onDetach runs without a prior onAttach(Context), since only that overload
        // assigns the callback.
        if (backPressedCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        // Removing the callback stops a detached fragment from handling back presses. The binding
        // is then released so it holds no views after detach.
        backPressedCallback.remove();
        releaseBinding();
    }

    public final SettingViewModel getViewModel() {
        // The first call creates or fetches the view model through viewModelLazy. Later calls
        // return the cached instance.
        return (SettingViewModel) this.viewModelLazy.getValue();
    }

    public final void initContextWrapper() {
        // Built only once. Later calls keep the first wrapper even if the base context changes,
        // which is why onAttach(Activity) checks reattachment against it.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag false, a fragment that has lost its base context reports no context. With
        // the flag true, the cached wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so SettingViewModel can be built
        // with its injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void setupViews() {
        // The binding must be initialized before any getBinding call below.
        initBinding();
        KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // requireContext throws if the fragment is not attached, so this step only works once the
        // fragment is attached.
        this.versionName = kBSPlusUtil.getVersionName(requireContext);
        SettingViewModel viewModel = getViewModel();
        viewModel.getClass();
        // Runs the settings load on the view model's scope, so it is tied to the view model's
        // lifetime rather than the view's.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new LoadSettingsAction(viewModel, null), 3);
        ((FragmentSettingAppBinding) getBinding()).ivSettingBack.setOnClickListener(new SettingAppClickListener(this, 4));
        ((FragmentSettingAppBinding) getBinding()).llAppExitReservation.setOnClickListener(new SettingAppClickListener(this, 5));
        KBSPlusApplication kBSPlusApplication = KBSPlusApplication.instance;
        // When a key is missing, the defaults are: contents and event notifications off, radio
        // background play and pip play on. The news and mobile data flags come from AppPreferences
        // helper methods.
        boolean isPermissionCheck = AppPreferences.getInstance().isNewsNotificationOn();
        boolean contentsNotification = AppPreferences.getInstance().sharedPreferences.getBoolean("sp_setting_app_contents_notification", false);
        boolean eventNotification = AppPreferences.getInstance().sharedPreferences.getBoolean("sp_setting_app_event_notification", false);
        boolean isMobileDataUse = AppPreferences.getInstance().isMobileDataUse();
        boolean radioBackgroundPlay = AppPreferences.getInstance().sharedPreferences.getBoolean("sp_setting_app_radio_background_play", true);
        boolean pipPlay = AppPreferences.getInstance().sharedPreferences.getBoolean("sp_setting_app_pip", true);
        ((MutableLiveData) getViewModel().newsNotification.getValue()).setValue(isPermissionCheck);
        ((FragmentSettingAppBinding) getBinding()).llSettingAppNewsNotification.getToggle().setSelected(isPermissionCheck);
        ((MutableLiveData) getViewModel().contentsNotification.getValue()).setValue(contentsNotification);
        ((FragmentSettingAppBinding) getBinding()).llSettingAppContentsNotification.getToggle().setSelected(contentsNotification);
        ((MutableLiveData) getViewModel().eventNotification.getValue()).setValue(eventNotification);
        ((FragmentSettingAppBinding) getBinding()).llSettingAppEventNotification.getToggle().setSelected(eventNotification);
        ((MutableLiveData) getViewModel().mobileDataUse.getValue()).setValue(isMobileDataUse);
        ((FragmentSettingAppBinding) getBinding()).llSettingAppMobileDataUse.getToggle().setSelected(isMobileDataUse);
        ((MutableLiveData) getViewModel().radioBackgroundPlay.getValue()).setValue(radioBackgroundPlay);
        ((FragmentSettingAppBinding) getBinding()).llSettingAppRadioBackgroundPlay.getToggle().setSelected(radioBackgroundPlay);
        ((MutableLiveData) getViewModel().pipPlay.getValue()).setValue(pipPlay);
        ((FragmentSettingAppBinding) getBinding()).llSettingAppPipPlay.getToggle().setSelected(pipPlay);
        ((FragmentSettingAppBinding) getBinding()).llAppVersionInformation.setOnClickListener(new SettingAppClickListener(this, 0));
        // Every value is set before any observer is attached. So when the view lifecycle becomes
        // active, each observer receives the stored value as its first delivery. The toggles were
        // already set directly above, so they show the right state before that happens.
        getViewModel().versionInfo.observe(getViewLifecycleOwner(), new ObserverWrapper(24, new SettingAppStateObserver(this, 0)));
        ((MutableLiveData) getViewModel().newsNotification.getValue()).observe(getViewLifecycleOwner(), new ObserverWrapper(24, new SettingAppStateObserver(this, 1)));
        ((MutableLiveData) getViewModel().contentsNotification.getValue()).observe(getViewLifecycleOwner(), new ObserverWrapper(24, new SettingAppStateObserver(this, 4)));
        ((MutableLiveData) getViewModel().eventNotification.getValue()).observe(getViewLifecycleOwner(), new ObserverWrapper(24, new SettingAppStateObserver(this, 2)));
        ((MutableLiveData) getViewModel().mobileDataUse.getValue()).observe(getViewLifecycleOwner(), new ObserverWrapper(24, new SettingAppStateObserver(this, 5)));
        ((MutableLiveData) getViewModel().radioBackgroundPlay.getValue()).observe(getViewLifecycleOwner(), new ObserverWrapper(24, new SettingAppStateObserver(this, 6)));
        ((MutableLiveData) getViewModel().pipPlay.getValue()).observe(getViewLifecycleOwner(), new ObserverWrapper(24, new SettingAppStateObserver(this, 3)));
        ((FragmentSettingAppBinding) getBinding()).llSettingAppNewsNotification.getToggle().setOnClickListener(new SettingAppClickListener(this, 7));
        ((FragmentSettingAppBinding) getBinding()).llSettingAppContentsNotification.getToggle().setOnClickListener(new SettingAppClickListener(this, 8));
        ((FragmentSettingAppBinding) getBinding()).llSettingAppEventNotification.getToggle().setOnClickListener(new SettingAppClickListener(this, 6));
        ((FragmentSettingAppBinding) getBinding()).llSettingAppMobileDataUse.getToggle().setOnClickListener(new SettingAppClickListener(this, 3));
        ((FragmentSettingAppBinding) getBinding()).llSettingAppRadioBackgroundPlay.getToggle().setOnClickListener(new SettingAppClickListener(this, 1));
        ((FragmentSettingAppBinding) getBinding()).llSettingAppPipPlay.getToggle().setOnClickListener(new SettingAppClickListener(this, 2));
    }

    public final void showEventNotificationPopup(boolean isPermission) {
        // The timestamp is formatted as year.month.day hour:minute and taken at the moment the
        // popup is built.
        String currentDate = KBSPlusUtil.INSTANCE.getCurrentDate("yyyy.MM.dd HH:mm");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // A new dialog is made on each call. The title is fixed, and only the message depends on
        // isPermission.
        PushPopupDialog pushPopupDialog = new PushPopupDialog(requireContext);
        String string = getString(R.string.push_popup_event_title);
        pushPopupDialog.title.set(string);
        if (isPermission) {
            // The message is the agree or disagree text, then a line break, then the timestamp in
            // parentheses. For example, with isPermission true the result is the agree text on one
            // line and "(timestamp)" on the next.
            pushPopupDialog.message.set(getString(R.string.push_popup_event_agree) + "\n(" + currentDate + ")");
        } else {
            pushPopupDialog.message.set(getString(R.string.push_popup_event_disagree) + "\n(" + currentDate + ")");
        }
        pushPopupDialog.show();
    }

    /**
     * Follows the same steps as showEventNotificationPopup but uses the content title and the
     * content agree and disagree strings.
     */
    public final void showContentsNotificationPopup(boolean isPermission) {
        String currentDate = KBSPlusUtil.INSTANCE.getCurrentDate("yyyy.MM.dd HH:mm");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        PushPopupDialog pushPopupDialog = new PushPopupDialog(requireContext);
        String string = getString(R.string.push_popup_content_title);
        pushPopupDialog.title.set(string);
        if (isPermission) {
            pushPopupDialog.message.set(getString(R.string.push_popup_content_agree) + "\n(" + currentDate + ")");
        } else {
            pushPopupDialog.message.set(getString(R.string.push_popup_content_disagree) + "\n(" + currentDate + ")");
        }
        pushPopupDialog.show();
    }

    public final void announceToggleState(View view) {
        // Reads the selection at call time, so the view's selected state must already be updated
        // for the spoken text to match it.
        if (view.isSelected()) {
            KBSPlusUtil kBSPlusUtil = KBSPlusUtil.INSTANCE;
            String string = getString(R.string.content_description_setting_app_toggle_on);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            kBSPlusUtil.viewAnnounceForAccessibility(view, string);
            // Returning here ensures only the "on" description is announced for a selected toggle.
            return;
        }
        KBSPlusUtil kBSPlusUtil2 = KBSPlusUtil.INSTANCE;
        String string2 = getString(R.string.content_description_setting_app_toggle_off);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        kBSPlusUtil2.viewAnnounceForAccessibility(view, string2);
    }
}
