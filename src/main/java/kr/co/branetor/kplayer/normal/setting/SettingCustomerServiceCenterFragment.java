/*
 * Shows the customer service center screen as a Hilt-injected fragment. On attach it creates a
 * context wrapper and a per-fragment component once, registers a back-press callback that it
 * removes on detach, and resolves a SettingViewModel lazily through a Hilt-aware factory. Setting
 * up the view wires the back button and four service buttons to listeners that each get their own
 * index. It also observes the view model's customerServiceState live data through a fragment
 * callback and gives the root view its own click listener.
 */
package kr.co.branetor.kplayer.normal.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import common.BackPressedCallback;
import common.FragmentViewModelProducer;
import common.LiveDataObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import callbacks.FragmentCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import listeners.ViewClickListener;

import backpress.OnBackPressedDispatcher;

import injection.ComponentContextWrapper;
import injection.GeneratedComponentManager;

import componentholder.GeneratedComponentManagerHolder;

import base.BaseFragment;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSettingCustomerServiceCenterBinding;
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel;

import providers.FragmentProvider;

import producers.ViewModelStoreProducer;

import settingparts.SettingCustomerServiceClickListener;
import settingparts.SettingCustomerServiceCenterComponent;

import checks.Preconditions;

import delegates.LazyKt;
import lazyvalue.LazyThreadSafetyMode;
import lazyvalue.LazyValue;

public final class SettingCustomerServiceCenterFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ComponentContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes the manager
     * safely without locking on every call.
     */
    public volatile GeneratedComponentManager componentManager;
    /**
     * Set in onAttach(Context) and removed in onDetach. It is replaced with a new callback on each
     * attach.
     */
    public BackPressedCallback callback;
    /**
     * When true, getContext keeps returning the cached wrapper after the base context is gone.
     */
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Limits the component lookup in the two onAttach overloads to the first attach.
     */
    public boolean injected = false;
    public final LazyValue viewModelLazy;

    public SettingCustomerServiceCenterFragment() {
        super(R.layout.fragment_setting_customer_service_center);
        // The owner lazy is unsynchronized, so its first read must happen on one thread. It is
        // only evaluated when viewModelLazy is first read.
        LazyValue viewModelOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentProvider(new FragmentProvider(this, 13), 14));

        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ViewModelStoreProducer(viewModelOwner, 16),
                new ViewModelStoreProducer(viewModelOwner, 17), new FragmentViewModelProducer(this, 22, viewModelOwner));
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Only the first caller that finds no manager builds one under
        // componentLock, and later calls skip the lock.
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
        // Attaching this instance to a different activity fails the check.
        Preconditions.checkState(wrapper == null || GeneratedComponentManager.unwrap(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SettingCustomerServiceCenterComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SettingCustomerServiceCenterComponent) generatedComponent()).getClass();
        }
        // Registered with this fragment as lifecycle owner. Each attach makes a new callback.
        this.callback = new BackPressedCallback(this, 14);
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
        // The cloned inflater hands views the component wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        BackPressedCallback backPressedCallback = this.callback;
        if (backPressedCallback == null) {
            // Throws if onDetach runs without a prior onAttach(Context), the only place the
            // callback is assigned.
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        backPressedCallback.remove();
        // Released after the callback is removed, so the fragment holds no views once detached.
        releaseBinding();
    }

    @Override
    public final void setupViews() {
        // Must come before the getBinding calls that follow.
        initBinding();
        ((FragmentSettingCustomerServiceCenterBinding) getBinding()).ivSettingBack.setOnClickListener(new SettingCustomerServiceClickListener(this, 0));
        ((FragmentSettingCustomerServiceCenterBinding) getBinding()).frequencyQuestionButton.setOnClickListener(new SettingCustomerServiceClickListener(this, 1));
        ((FragmentSettingCustomerServiceCenterBinding) getBinding()).policyButton.setOnClickListener(new SettingCustomerServiceClickListener(this, 2));
        ((FragmentSettingCustomerServiceCenterBinding) getBinding()).privacyButton.setOnClickListener(new SettingCustomerServiceClickListener(this, 3));
        ((FragmentSettingCustomerServiceCenterBinding) getBinding()).inquiryButton.setOnClickListener(new SettingCustomerServiceClickListener(this, 4));
        ((MutableLiveData) ((SettingViewModel) this.viewModelLazy.getValue()).customerServiceState.getValue()).observe(getViewLifecycleOwner(), new LiveDataObserver(5, new FragmentCallback(this, 11)));
        ((FragmentSettingCustomerServiceCenterBinding) getBinding()).getRoot().setOnClickListener(new ViewClickListener(7));
    }

    public final void initContextWrapper() {
        // Built once. Later calls keep the first wrapper even if the base context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag false, a fragment without a base context returns null rather than the
        // cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets the lazy view model be created through Hilt's fragment factory with injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
