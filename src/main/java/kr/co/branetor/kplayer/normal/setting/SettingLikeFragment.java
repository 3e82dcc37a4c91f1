/*
 * Hosts the settings screen for liked items, with a Hilt-style component manager and a
 * SettingViewModel created lazily on first use. Attaching builds a context wrapper and a component
 * once, runs a one-time injection cast, and registers a back-press callback that onDetach removes.
 * initView then wires the back button, resets the view model's like list, hands a ModelLaunchBlock
 * over with the view model's scope, and observes two LiveData values under the view lifecycle.
 * Both getContext and onGetLayoutInflater hand out wrappers built by FragmentComponentManager
 * instead of the bare host context.
 */
package kr.co.branetor.kplayer.normal.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.app.c_2;

import base.BaseFragment;

import callback.BackPressedCallback;
import callback.ViewModelInitializer;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import handler.LikeHandler;
import handler.SettingLikeComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.FragmentSettingLikeBinding;
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel;

import listener.EmptyClickListener;

import observer.ObserverWrapper;

import oh.w_2;

import owner.ViewModelOwnerProvider;

import dagger.hilt.internal.Preconditions;

import store.ViewModelStoreProducer;

import task.ModelLaunchBlock;

public final class SettingLikeFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on each onAttach(Context) and removed in onDetach, which throws if it was never
     * assigned.
     */
    public BackPressedCallback backPressedCallback;

    /**
     * Built once by initComponentManager and returned by getContext; onAttach(Activity) compares
     * its activity against the new host.
     */
    public ContextWrapper componentManager;

    /**
     * Read from the base context when the wrapper is built; while it is false, getContext returns
     * null whenever the base context is null.
     */
    public boolean contextFixDisabled = false;

    public final Object componentLock = new Object();

    public volatile FragmentComponentManager generatedComponentHolder;

    /**
     * Shared by both onAttach overloads, so the component cast runs only on this instance's first
     * attach.
     */
    public boolean injected = false;

    /**
     * Resolved on the first getViewModel call, not in the constructor.
     */
    public final Lazy viewModelLazy;

    public SettingLikeFragment() {
        super(R.layout.fragment_setting_like);

        ViewModelOwnerProvider ownerProvider = new ViewModelOwnerProvider(this, 17);

        // LazyThreadSafetyMode.NONE means this lazy is unsynchronized and must be first read on
        // one thread; the same instance goes to both store producers and the initializer, so all
        // three see one owner.
        Lazy ownerProducer = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ViewModelOwnerProvider(
                        ownerProvider, 18));
        // Keys the lazy view model on SettingViewModel's Kotlin class; nothing is created until
        // viewModelLazy.getValue() runs.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
                SettingViewModel.class), new ViewModelStoreProducer(ownerProducer, 20), new ViewModelStoreProducer(
                ownerProducer, 21), new ViewModelInitializer(
                this, 24, ownerProducer));
    }

    /**
     * The body runs only while componentManager is null, so the first caller fixes both the
     * wrapper and the flag, and later calls from getContext or onAttach do nothing.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * This is double-checked locking. The volatile field and the second null check inside the lock
     * ensure that only one FragmentComponentManager is created when threads race.
     */
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentHolder == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public void initView() {
        prepareView();
        ((FragmentSettingLikeBinding) getBinding()).ivSettingBack.setOnClickListener(
                new c_2(SettingLikeFragment.this, 12));
        // Empties the collected items and sets the list LiveData to null before the new launch, so
        // the observer attached below starts from no data rather than earlier contents.
        getViewModel().likeItems.clear();
        ((MutableLiveData)getViewModel()
                .likeListLiveData
                .getValue()).setValue(null);
        // The block goes in with viewModelScope, which the lifecycle library cancels when the view
        // model is cleared, not when this view goes away; the two observers below use
        // getViewLifecycleOwner, so they stop receiving updates once the view is destroyed.
        w_2.l(
                ViewModelKt.getViewModelScope(getViewModel()), null,
                new ModelLaunchBlock(getViewModel(), null), 3);
        ((MutableLiveData)getViewModel()
                .likeListLiveData
                .getValue()).observe(getViewLifecycleOwner(),
                new ObserverWrapper(26, new LikeHandler(this, 1)));
        ((MutableLiveData)getViewModel()
                .likeResultLiveData
                .getValue()).observe(
                getViewLifecycleOwner(),
                new ObserverWrapper(26, new LikeHandler(this, 0)));
        ((FragmentSettingLikeBinding) getBinding()).getRoot().setOnClickListener(
                new EmptyClickListener(7));
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the fix is not disabled; otherwise
        // it builds the wrapper if needed and returns it. Example: before the first attach,
        // super.getContext() is null and contextFixDisabled is still false, so callers get null.
        boolean z = true;
        if (super.getContext() == null && !this.contextFixDisabled) {
            z = false;
        }
        if (!z) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's fragment factory, so any view model
        // made with this fragment's default factory goes through it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final SettingViewModel getViewModel() {
        return (SettingViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // AndroidX's onAttach(Context) calls onAttach(Activity) when the host is an activity, so
        // the overload below normally runs first and has already done the injection by the time
        // this check is reached.
        super.onAttach(context);
        initComponentManager();
        // Inject only once per instance
        if (!this.injected) {
            this.injected = true;
            ((SettingLikeComponent) generatedComponent()).getClass();
        }
        // Registered with this fragment as lifecycle owner, so the dispatcher calls it only while
        // the fragment is at least started and drops it on destroy.
        this.backPressedCallback = new BackPressedCallback(this, 16);
        FragmentActivity requireActivity = requireActivity();
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity.getOnBackPressedDispatcher();
        BackPressedCallback callback = this.backPressedCallback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        onBackPressedDispatcher.addCallback(this, callback);
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        boolean z = false;
        // z is true when no wrapper exists yet, or when FragmentComponentManager.findActivity of the existing wrapper is this same
        // activity. Re-attaching to a different activity gives false.
        if ((this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity)) {
            z = true;
        }
        // checkState throws IllegalStateException with this message when z is false, before any
        // wrapper or injection work.
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((SettingLikeComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        OnBackPressedCallback callback = this.backPressedCallback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        // Unregisters from the dispatcher so a detached fragment no longer gets back presses; this
        // runs before cleanUp.
        callback.remove();
        cleanUp();
    }

    /**
     * Views inflated by this fragment get a ContextWrapper around the parent inflater as their context, not
     * the plain parent context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);

        // cloneInContext returns a new inflater and leaves the parent's inflater unchanged.
        return superInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        superInflater, this));
    }
}
