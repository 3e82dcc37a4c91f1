/*
 * Shows the app-version settings screen. It wires a back button and an open-source license entry,
 * shows the current version name, and observes the settings view model's searchQuery. On attach,
 * the fragment builds its own dependency component once, using double-checked locking. It returns
 * a wrapped Context, and inflates views through a wrapped LayoutInflater bound to that component.
 * The injected flag keeps injection to one run even when both onAttach overloads fire. onAttach
 * registers a back-press callback, and onDetach removes it and leaves the fullscreen mode that
 * onViewReady entered.
 */
package kr.co.branetor.kplayer.ui.normal.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import brilatro.BackPressedCallback;

import app.ui.base.BaseFragment;

import app.bridge.ProviderLambda;
import app.bridge.VodViewModelLazyLambda;

import checks.ViewFinder;

import com.google.android.gms.internal.measurement.n4_2;

import components.Supplier;

import coroutines.CoroutineLauncher;

import app.inject.FragmentComponentManager;
import app.inject.FragmentContextWrapper;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.FragmentSettingAppVersionInformationBinding;

import lazy.Lazy;
import kotlin.LazyThreadSafetyMode;

import observers.ObserverAdapter;

import onair.OnairGridLambda;

import app.prefs.LazyFactoryLambda;

import kotlin.jvm.internal.Reflection;

import app.ui.setting.SettingAppVersionClickListener;
import settings.SettingAppVersionEntryPoint;
import app.ui.setting.SettingDataLoader;

import app.support.AppUtils;

public final class SettingAppVersionInformationFragment extends BaseFragment implements Supplier {
    /**
     * Holds the SettingViewModel lazily; nothing is resolved until getValue first runs in
     * onViewReady.
     */
    public final Lazy viewModelLazy;

    @Nullable
    public volatile FragmentComponentManager componentManager;

    @Nullable
    public FragmentContextWrapper fragmentComponentManager;

    /**
     * Set before injection in both onAttach overloads, so the fragment is injected at most once
     * per instance.
     */
    public boolean injected = false;

    public BackPressedCallback backPressedCallback;

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and sets disableGetContextFix, so the wrapper
        // stays bound to the context seen at first attach.
        if (fragmentComponentManager == null) {
            fragmentComponentManager = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = n4_2.o(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null like a plain detached
        // Fragment. With the flag true, the wrapper already exists, so initialization is a no-op
        // and the earlier wrapper is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return fragmentComponentManager;
    }

    @Override
    public final void onAttach(Context context) {
        // In AndroidX, super.onAttach(context) can call the onAttach(Activity) overload, which may
        // inject first; the injected check below then skips a second injection.
        super.onAttach(context);
        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((SettingAppVersionEntryPoint) generatedComponent()).injectSettingAppVersionInformationFragment(this);
        }
        // Registered with this fragment as lifecycle owner; onDetach also removes it explicitly.
        backPressedCallback = new BackPressedCallback(this, 14);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        backPressedCallback.remove();
        // Undoes the enterFullscreen call made in onViewReady.
        exitFullscreen();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a wrapper bound to it instead of the bare host
        // context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper fragmentContextWrapper = fragmentComponentManager;
        // Fails when a wrapper from an earlier attach unwraps to a different activity, because the
        // wrapper is created only once per instance and would keep pointing at the old one.
        ViewFinder.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.unwrapActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((SettingAppVersionEntryPoint) generatedComponent()).injectSettingAppVersionInformationFragment((SettingAppVersionInformationFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner check stops two threads
        // that both saw null from creating two managers.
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
     * Instance initializers run before the constructor body, so the lock exists before any
     * lifecycle call can reach generatedComponent.
     */
    public final Object componentLock = new Object();

    public boolean disableGetContextFix = false;

    public SettingAppVersionInformationFragment() {
        super(R.layout.fragment_setting_app_version_information);
        // The owner lazy built from this producer feeds the store lambda, the extras lambda and
        // the factory lambda, so all three resolve the same owner.
        ProviderLambda ownerProducer = new ProviderLambda(this, 8);
        // LazyThreadSafetyMode.NONE does no synchronization, so the owner has to be resolved on a single
        // thread.
        Lazy ownerLazy = AppUtils.createStrategy(LazyThreadSafetyMode.NONE, new ProviderLambda(ownerProducer, 9));
        // Only records the producers; the store, extras and factory are requested when
        // viewModelLazy.getValue first runs.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SettingViewModel.class),
                new VodViewModelLazyLambda(ownerLazy, 12),
                new VodViewModelLazyLambda(ownerLazy, 13),
                new LazyFactoryLambda(this, 18, ownerLazy));
    }

    @Override
    public final void onViewReady() {
        enterFullscreen();

        ((FragmentSettingAppVersionInformationBinding) getBinding()).ivSettingBack.setOnClickListener(new SettingAppVersionClickListener(this, 0));
        ((FragmentSettingAppVersionInformationBinding) getBinding()).llOpensourceLicense.setOnClickListener(new SettingAppVersionClickListener(this, 1));

        // VersionInfo
        TextView tvCurrentVersion = ((FragmentSettingAppVersionInformationBinding) getBinding()).tvVersionCurrent;
        // requireContext throws if the fragment is not attached, so the version lookup never
        // receives a null context.
        Context context = requireContext();
        tvCurrentVersion.setText(KBSPlusUtil.INSTANCE.getVersionName(context));

        SettingViewModel viewModel = (SettingViewModel) viewModelLazy.getValue();
        // The loader runs in the view model's scope, so it is cancelled when the view model is
        // cleared, not when this view is destroyed.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new SettingDataLoader(viewModel, null, 1), 3);
        final LiveData liveValue2 = ((SettingViewModel) viewModelLazy.getValue()).searchQuery;
        final LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final SettingAppVersionInformationFragment settingAppVersionInformationFragment2 = this;
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view does not stack a second observer.
        liveValue2.observe(viewLifecycleOwner2, new ObserverAdapter(4, new OnairGridLambda(settingAppVersionInformationFragment2, 14)));
    }
}
