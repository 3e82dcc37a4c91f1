/*
 * Shows the liked-items settings screen. In onViewReady it enters fullscreen, wires the back
 * button, and resets the view model's menu items and accessibility state. It then launches the
 * data loader and observes the accessibility and version-info states, and finally gives the root
 * view its own click listener. The dependency component is created lazily on first use under a
 * lock. getContext and inflated views receive a fragment-bound wrapper. Injection runs once even
 * though both onAttach overloads can run. onAttach adds a back-press callback, which onDetach
 * removes before leaving fullscreen.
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
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.mediarouter.app.c_2;

import brilatro.BackPressedCallback;

import app.ui.base.BaseFragment;

import app.bridge.ProviderLambda;
import app.bridge.VodViewModelLazyLambda;

import checks.ViewFinder;

import app.player.controls.CastClickListener;

import com.google.android.gms.internal.measurement.n4_2;

import components.Supplier;

import coroutines.CoroutineLauncher;

import app.inject.FragmentComponentManager;
import app.inject.FragmentContextWrapper;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSettingLikeBinding;

import lazy.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.player3.FunctionObserver;

import app.prefs.LazyFactoryLambda;

import kotlin.jvm.internal.Reflection;

import app.ui.setting.SettingDataLoader;
import settings.SettingLikeEntryPoint;
import app.ui.setting.SettingLikeFragmentCallback;

import app.support.AppUtils;

public final class SettingLikeFragment extends BaseFragment implements Supplier {
    /**
     * Holds the SettingViewModel lazily; getViewModel resolves it on first call.
     */
    public final Lazy viewModelLazy;

    @Nullable
    public volatile FragmentComponentManager componentManager;

    @Nullable
    public FragmentContextWrapper fragmentComponentManager;

    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;
    public BackPressedCallback backPressedCallback;

    public final void initializeComponentContext() {
        // Guarded by the null check, so the wrapper and disableGetContextFix reflect only the
        // first context seen.
        if (fragmentComponentManager == null) {
            fragmentComponentManager = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = n4_2.o(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Yields null while detached only when the flag is false; with it true, the wrapper from
        // the earlier attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return fragmentComponentManager;
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(context) may already have gone through onAttach(Activity) and injected,
        // which the flag below accounts for.
        super.onAttach(context);
        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((SettingLikeEntryPoint) generatedComponent()).injectSettingLikeFragment(this);
        }
        // Lifecycle-bound to this fragment; onDetach also removes it explicitly.
        backPressedCallback = new BackPressedCallback(this, 17);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        backPressedCallback.remove();
        // Undoes the enterFullscreen from onViewReady.
        exitFullscreen();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment rather than the raw host
        // context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper fragmentContextWrapper = fragmentComponentManager;
        // Throws with the given message if an earlier wrapper unwraps to a different activity,
        // since the wrapper and component are created only once.
        ViewFinder.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.unwrapActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((SettingLikeEntryPoint) generatedComponent()).injectSettingLikeFragment( (SettingLikeFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; only the first caller that finds the manager null under the lock
        // creates it.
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
     * Instance-initialized, so it exists before any attach callback reaches generatedComponent.
     */
    public final Object componentLock = new Object();

    public boolean disableGetContextFix = false;

    public SettingLikeFragment() {
        super(R.layout.fragment_setting_like);
        // One owner lazy is passed to both VodViewModelLazyLambda instances and to the factory
        // lambda.
        ProviderLambda ownerProducer = new ProviderLambda(this, 14);
        Lazy ownerLazy = AppUtils.createStrategy(LazyThreadSafetyMode.NONE, new ProviderLambda(ownerProducer, 15));
        // Records producers only; the view model is looked up on the first getViewModel call.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SettingViewModel.class),
                new VodViewModelLazyLambda(ownerLazy, 18),
                new VodViewModelLazyLambda(ownerLazy, 19),
                new LazyFactoryLambda(this, 21, ownerLazy));
    }

    @Override
    public final void onViewReady() {
        // Balanced by exitFullscreen in onDetach.
        enterFullscreen();

        ((FragmentSettingLikeBinding) getBinding()).ivSettingBack.setOnClickListener(new c_2(this, 17));

        // Both resets run before the loader is launched and before the observers below attach, so
        // the load begins with an empty menu list.
        getViewModel().menuItems.clear();
        ((MutableLiveData) getViewModel().accessibilityState.getValue()).i(null);

        SettingViewModel viewModel = getViewModel();
        // Launched in the view model's scope, so it outlives this view and is cancelled only when
        // the view model is cleared.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new SettingDataLoader(viewModel, null, 0), 3);

        final LiveData liveValue = ((MutableLiveData) getViewModel().accessibilityState.getValue());
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final SettingLikeFragment settingLikeFragment = this;
        // Observers are bound to the view lifecycle and removed with the view; the callback index
        // is 0 for accessibility and 1 for version info.
        liveValue.observe(viewLifecycleOwner, new FunctionObserver(24, new SettingLikeFragmentCallback(settingLikeFragment, 0)));

        final LiveData liveValue2 = ((MutableLiveData) getViewModel().versionInfoState.getValue());
        final LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final SettingLikeFragment settingLikeFragment2 = this;
        liveValue2.observe(viewLifecycleOwner2, new FunctionObserver(24, new SettingLikeFragmentCallback(settingLikeFragment2, 1)));

        ((FragmentSettingLikeBinding) getBinding()).getRoot().setOnClickListener(new CastClickListener(9));
    }

    public final SettingViewModel getViewModel() {
        // Every call goes through viewModelLazy, so the first call resolves the view model and
        // later calls return the same instance.
        return (SettingViewModel) viewModelLazy.getValue();
    }
}
