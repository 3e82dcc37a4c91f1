/*
 * Shows the customer-service settings screen. It has a back button and four buttons, each handled
 * by a SettingCustomerServiceClickListener with its own index. It also observes the settings view
 * model's mode state and gives the root view its own click listener. Dependency setup is lazy: the
 * first attach creates a context wrapper and a component manager, getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the injected flag allows a single injection.
 * Setup and teardown are paired: onAttach adds a back-press callback and onViewReady enters
 * fullscreen, and onDetach reverses both.
 */
package kr.co.branetor.kplayer.ui.normal.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import brilatro.BackPressedCallback;

import app.ui.base.BaseFragment;

import app.bridge.ProviderLambda;
import app.bridge.VodViewModelLazyLambda;

import checks.ViewFinder;

import app.player.controls.CastClickListener;

import com.google.android.gms.internal.measurement.n4_2;

import components.Supplier;

import app.inject.FragmentComponentManager;
import app.inject.FragmentContextWrapper;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSettingCustomerServiceCenterBinding;

import lazy.Lazy;
import kotlin.LazyThreadSafetyMode;

import observers.ObserverAdapter;

import onair.OnairGridLambda;

import app.prefs.LazyFactoryLambda;

import kotlin.jvm.internal.Reflection;

import app.ui.setting.SettingCustomerServiceClickListener;
import settings.SettingCustomerServiceEntryPoint;

import app.support.AppUtils;

public final class SettingCustomerServiceCenterFragment extends BaseFragment implements Supplier {
    /**
     * Lazily resolved SettingViewModel; the first getValue in onViewReady triggers store, extras
     * and factory lookup.
     */
    public final Lazy viewModelLazy;

    @Nullable
    public volatile FragmentComponentManager componentManager;

    @Nullable
    public FragmentContextWrapper fragmentComponentManager;

    /**
     * Guards the injection call shared by both onAttach overloads so it runs once per instance.
     */
    public boolean injected = false;
    public BackPressedCallback backPressedCallback;

    public final void initializeComponentContext() {
        // The null check makes this idempotent: the wrapper and disableGetContextFix are fixed by
        // the first call only.
        if (fragmentComponentManager == null) {
            fragmentComponentManager = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = n4_2.o(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; otherwise it
        // returns the wrapper, which after the first attach is the one built then.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return fragmentComponentManager;
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass call may already route through onAttach(Activity) and inject there, which
        // is why the injected flag is checked again here.
        super.onAttach(context);
        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((SettingCustomerServiceEntryPoint) generatedComponent()).injectSettingCustomerServiceCenterFragment(this);
        }
        // Lifecycle-bound to this fragment and also removed by hand in onDetach.
        backPressedCallback = new BackPressedCallback(this, 15);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        backPressedCallback.remove();
        // Reverses enterFullscreen from onViewReady.
        exitFullscreen();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a fragment-bound wrapper gives inflated views that wrapper as
        // their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper fragmentContextWrapper = fragmentComponentManager;
        // Throws with the given message when an existing wrapper belongs to another activity,
        // because a reattached instance would keep its old wrapper and component.
        ViewFinder.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.unwrapActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((SettingCustomerServiceEntryPoint) generatedComponent()).injectSettingCustomerServiceCenterFragment( (SettingCustomerServiceCenterFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock; after the first creation, calls return without
        // taking the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.e_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Initialized with the instance, so it is ready before any attach callback uses it.
     */
    public final Object componentLock = new Object();

    public boolean disableGetContextFix = false;

    public SettingCustomerServiceCenterFragment() {
        super(R.layout.fragment_setting_customer_service_center);
        // A single owner lazy is shared by the two VodViewModelLazyLambda instances and the
        // factory lambda, so all three see one owner.
        ProviderLambda ownerProducer = new ProviderLambda(this, 10);
        Lazy ownerLazy = AppUtils.createStrategy(LazyThreadSafetyMode.NONE, new ProviderLambda(ownerProducer, 11));
        // Nothing is created here; the view model is resolved on the first viewModelLazy.getValue.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SettingViewModel.class),
                new VodViewModelLazyLambda(ownerLazy, 14),
                new VodViewModelLazyLambda(ownerLazy, 15),
                new LazyFactoryLambda(this, 19, ownerLazy));
    }

    @Override
    public final void onViewReady() {
        // Paired with exitFullscreen in onDetach; the listeners below are passed this fragment and
        // an index, 0 to 4.
        enterFullscreen();
        ((FragmentSettingCustomerServiceCenterBinding) getBinding()).ivSettingBack.setOnClickListener(new SettingCustomerServiceClickListener(this, 0));
        ((FragmentSettingCustomerServiceCenterBinding) getBinding()).frequencyQuestionButton.setOnClickListener(new SettingCustomerServiceClickListener(this, 1));
        ((FragmentSettingCustomerServiceCenterBinding) getBinding()).policyButton.setOnClickListener(new SettingCustomerServiceClickListener(this, 2));
        ((FragmentSettingCustomerServiceCenterBinding) getBinding()).privacyButton.setOnClickListener(new SettingCustomerServiceClickListener(this, 3));
        ((FragmentSettingCustomerServiceCenterBinding) getBinding()).inquiryButton.setOnClickListener(new SettingCustomerServiceClickListener(this, 4));

        // The value of modeState is cast to MutableLiveData; if it holds another type, the cast
        // throws ClassCastException at runtime.
        final LiveData liveValue = (MutableLiveData) ((SettingViewModel) viewModelLazy.getValue()).modeState.getValue();
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final SettingCustomerServiceCenterFragment settingCustomerServiceCenterFragment = this;
        // Bound to the view lifecycle, so the observer goes away with the view. The root click
        // listener is set only after this observer is in place.
        liveValue.observe(viewLifecycleOwner, new ObserverAdapter(5, new OnairGridLambda(settingCustomerServiceCenterFragment, 15)));

        ((FragmentSettingCustomerServiceCenterBinding) getBinding()).getRoot().setOnClickListener(new CastClickListener(9));
    }
}
