/*
 * Shows the app version information screen as a Hilt-injected fragment. On attach it builds a
 * context wrapper and a per-fragment component once, registers a back-press callback that it
 * removes on detach, and resolves a SettingViewModel lazily through a Hilt-aware factory. Setting
 * up the view writes the current version name straight into the layout and wires the back and open
 * source license rows. It then starts the settings load on the view model and observes its
 * versionInfo live data through a fragment callback.
 */
package kr.co.branetor.kplayer.normal.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import common.BackPressedCallback;
import common.FragmentViewModelProducer;
import common.LiveDataObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import callbacks.FragmentCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import backpress.OnBackPressedDispatcher;

import actions.LoadSettingsAction;

import injection.ComponentContextWrapper;
import injection.GeneratedComponentManager;

import componentholder.GeneratedComponentManagerHolder;

import base.BaseFragment;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSettingAppVersionInformationBinding;
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel;
import kr.co.branetor.kplayer.utility.KBSPlusUtil;

import providers.FragmentProvider;

import producers.ViewModelStoreProducer;

import coroutines.CoroutineLauncher;

import settingparts.SettingAppVersionInformationClickListener;
import settingparts.SettingAppVersionInformationComponent;

import checks.Preconditions;

import delegates.LazyKt;
import lazyvalue.LazyThreadSafetyMode;
import lazyvalue.LazyValue;

public final class SettingAppVersionInformationFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ComponentContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a fully built manager
     * without locking on every call.
     */
    public volatile GeneratedComponentManager componentManager;
    public BackPressedCallback callback;
    /**
     * When true, getContext returns the cached wrapper even after the base context is gone.
     */
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Keeps the component lookup in both onAttach overloads to the first attach of this instance.
     */
    public boolean injected = false;
    public final LazyValue viewModelLazy;

    public SettingAppVersionInformationFragment() {
        super(R.layout.fragment_setting_app_version_information);
        // The owner lazy has no synchronization, so it must be first read on one thread. It is
        // only evaluated when viewModelLazy is first read.
        LazyValue viewModelOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentProvider(new FragmentProvider(this, 11), 12));

        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ViewModelStoreProducer(viewModelOwner, 14),
                new ViewModelStoreProducer(viewModelOwner, 15), new FragmentViewModelProducer(this, 21, viewModelOwner));
    }

    @Override
    public final Context getContext() {
        // With the flag false, a fragment without a base context reports no context instead of the
        // cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer check avoids the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating one.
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
        // Passes on the first attach or when the cached wrapper unwraps to the same activity.
        // Reattaching this instance to another activity fails, because the wrapper is built only
        // once.
        Preconditions.checkState(wrapper == null || GeneratedComponentManager.unwrap(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SettingAppVersionInformationComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SettingAppVersionInformationComponent) generatedComponent()).getClass();
        }
        // A fresh callback is registered on every attach with this fragment as its lifecycle
        // owner. onDetach removes it.
        this.callback = new BackPressedCallback(this, 13);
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
        // Views inflated for this fragment get the component wrapper as their context instead of
        // the plain host context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        BackPressedCallback backPressedCallback = this.callback;
        // Throws if onDetach runs without onAttach(Context) having assigned the callback.
        if (backPressedCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        backPressedCallback.remove();
        // Released after the callback is removed, so no views are held past detach.
        releaseBinding();
    }

    public final void initContextWrapper() {
        // Created only once. Later calls keep the first wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void setupViews() {
        // Must run before any getBinding call in this method.
        initBinding();
        ((FragmentSettingAppVersionInformationBinding) getBinding()).ivSettingBack.setOnClickListener(new SettingAppVersionInformationClickListener(this, 0));
        ((FragmentSettingAppVersionInformationBinding) getBinding()).llOpensourceLicense.setOnClickListener(new SettingAppVersionInformationClickListener(this, 1));
        ((FragmentSettingAppVersionInformationBinding) getBinding()).tvVersionCurrent.setText(KBSPlusUtil.INSTANCE.getVersionName(requireContext()));
        // The first read creates or fetches the view model. The second read below returns the same
        // cached instance.
        SettingViewModel viewModel = (SettingViewModel) this.viewModelLazy.getValue();
        viewModel.getClass();
        // Runs the settings load on the view model's scope, so the load follows the view model's
        // lifetime rather than the view's.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new LoadSettingsAction(viewModel, null), 3);
        ((SettingViewModel) this.viewModelLazy.getValue()).versionInfo.observe(getViewLifecycleOwner(), new LiveDataObserver(4, new FragmentCallback(this, 10)));
    }
}
