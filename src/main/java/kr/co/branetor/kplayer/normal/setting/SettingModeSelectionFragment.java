/*
 * Shows the mode-selection settings screen, where the mode saved in AppPreferences is highlighted
 * among the general, kids and simple buttons. initView stores false under sp_talkback_start, reads
 * the stored mode string, passes it to updateModeSelection, and gives the back button, the three
 * mode buttons and the confirm button ModeClickListener instances numbered 0 to 4. Attaching
 * builds a FragmentComponentManager context wrapper and component once, runs a one-time injection
 * cast, and registers a back-press callback that onDetach removes. selectedMode holds the matched
 * ModeSelection and starts at UNKNOWN.
 */
package kr.co.branetor.kplayer.normal.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragmentWithBinding;

import callback.BackPressedCallback;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import common.AppPreferences;

import handler.ModeClickListener;
import handler.ModeSelectionComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.data.newModel.ModeSelection;
import kr.co.branetor.kplayer.databinding.FragmentSettingModeSelectionBinding;
import kr.co.branetor.kplayer.utility.KBSPlusUtil;

import dagger.hilt.internal.Preconditions;

public final class SettingModeSelectionFragment extends BaseFragmentWithBinding implements GeneratedComponentManager<Object> {
    /**
     * Built once by initComponentManager; getContext returns it, and onAttach(Activity) checks
     * which activity it belongs to.
     */
    public ContextWrapper componentManager;

    /**
     * Set from the base context together with the wrapper; while false, getContext yields null
     * whenever the base context is null.
     */
    public boolean contextFixDisabled = false;
    public final Object componentLock;
    public volatile FragmentComponentManager generatedComponentHolder;
    /**
     * Shared by both onAttach overloads, so the component cast happens once per instance.
     */
    public boolean injected;
    /**
     * Assigned on each onAttach(Context) and removed in onDetach, which throws if it was never
     * assigned.
     */
    public BackPressedCallback backPressedCallback;
    /**
     * updateModeSelection changes this only when the stored string matches one of the three modes;
     * otherwise the earlier value stays.
     */
    public ModeSelection selectedMode;

    public SettingModeSelectionFragment() {
        super(R.layout.fragment_setting_mode_selection);

        // These are set in the constructor so they exist before onAttach calls
        // initComponentManager or generatedComponent().
        this.componentLock = new Object();
        this.injected = false;
        this.selectedMode = ModeSelection.UNKNOWN;
    }

    public final void initComponentManager() {
        // The early return keeps the first wrapper and flag, so only the first call made while
        // componentManager is null does any work.
        if (this.componentManager != null) {
            return;
        }
        this.componentManager = FragmentComponentManager.createContextWrapper(
                super.getContext(), this);
        this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    /**
     * The volatile field and the re-check under the final lock mean at most one FragmentComponentManager is built per
     * fragment.
     */
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentHolder == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public void initView() {
        KBSPlusApplication app = KBSPlusApplication.instance;
        // Written on every view setup, before the saved mode is read.
        AppPreferences.getInstance().putBoolean("sp_talkback_start", false);
        String mode = AppPreferences.getInstance().getModeSelection();
        // The stored mode is highlighted before the click listeners are attached, so selectedMode
        // already reflects the saved state when the buttons become clickable.
        updateModeSelection(mode);

        ((FragmentSettingModeSelectionBinding) getBinding()).ivSettingBack.setOnClickListener(
                new ModeClickListener(
                        this, 0));
        ((FragmentSettingModeSelectionBinding) getBinding()).modeGeneral.setOnClickListener(
                new ModeClickListener(
                        this, 1));
        ((FragmentSettingModeSelectionBinding) getBinding()).modeKids.setOnClickListener(
                new ModeClickListener(
                        this, 2));
        ((FragmentSettingModeSelectionBinding) getBinding()).modeSimple.setOnClickListener(
                new ModeClickListener(
                        this, 3));
        ((FragmentSettingModeSelectionBinding) getBinding()).btnConfirm.setOnClickListener(
                new ModeClickListener(
                        this, 4));
    }

    @Override
    public final android.content.Context getContext() {
        // Stays true unless the base context is null and the fix is enabled. Example: before
        // attach, with contextFixDisabled still false, the method returns null without building a
        // wrapper.
        boolean check = true;
        if (super.getContext() == null && !this.contextFixDisabled) {
            check = false;
        }
        if (!check) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory, so view models made with this
        // fragment's default factory go through it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(android.content.Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // AndroidX's onAttach(Context) calls onAttach(Activity) for an activity host, so that
        // overload normally runs first and sets injected before the check below.
        super.onAttach(context);
        initComponentManager();
        // Inject only once per instance
        if (!this.injected) {
            this.injected = true;
            ((ModeSelectionComponent) generatedComponent()).getClass();
        }

        // A new callback is made on each attach; with this fragment as owner, the dispatcher calls
        // it only while the fragment is at least started and removes it on destroy.
        this.backPressedCallback = new BackPressedCallback(this, 17);
        FragmentActivity requireActivity = requireActivity();
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity.getOnBackPressedDispatcher();
        OnBackPressedCallback backPressedCallback = this.backPressedCallback;
        if (backPressedCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback);
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);

        // This holds when no wrapper exists yet or FragmentComponentManager.findActivity of it is this activity. It is false on a
        // second attach to another activity.
        Preconditions.checkState(
                this.componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs only after the activity check has passed, so a retained instance moved to another
        // activity throws before its wrapper is touched.
        initComponentManager();

        if (!this.injected) {
            this.injected = true;
            ((ModeSelectionComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        OnBackPressedCallback backPressedCallback = this.backPressedCallback;
        if (backPressedCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        // Unregisters from the dispatcher so back presses stop reaching this fragment after
        // detach.
        backPressedCallback.remove();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        // Views inflated here get this wrapper around the parent inflater as their context;
        // cloneInContext leaves the parent inflater itself unchanged.
        ContextWrapper componentContextWrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(componentContextWrapper);
    }

    /**
     * Resets all three button backgrounds, then tests sp against the getSp value of GENERAL, KIDS
     * and SIMPLE in that order; the first match becomes selectedMode, gets the checked background
     * and ends the method. Example: when sp equals KIDS.getSp(), the GENERAL test fails, modeKids
     * is checked and SIMPLE is never tested. If nothing matches, every button stays reset and
     * selectedMode is unchanged.
     */
    public final void updateModeSelection(String sp) {
        KBSPlusUtil.INSTANCE.initModeButtonBackground(
                ((FragmentSettingModeSelectionBinding) getBinding()).modeGeneral);
        KBSPlusUtil.INSTANCE.initModeButtonBackground(
                ((FragmentSettingModeSelectionBinding) getBinding()).modeKids);
        KBSPlusUtil.INSTANCE.initModeButtonBackground(
                ((FragmentSettingModeSelectionBinding) getBinding()).modeSimple);
        ModeSelection modeSelection = ModeSelection.GENERAL;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null sp
        // does not throw here.
        if (Intrinsics.areEqual(sp, modeSelection.getSp())) {
            this.selectedMode = modeSelection;
            KBSPlusUtil.INSTANCE.checkModeButtonBackground(
                    ((FragmentSettingModeSelectionBinding) getBinding()).modeGeneral);
            return;
        }
        ModeSelection modeSelection2 = ModeSelection.KIDS;
        if (Intrinsics.areEqual(sp, modeSelection2.getSp())) {
            this.selectedMode = modeSelection2;
            KBSPlusUtil.INSTANCE.checkModeButtonBackground(
                    ((FragmentSettingModeSelectionBinding) getBinding()).modeKids);
            return;
        }
        ModeSelection modeSelection3 = ModeSelection.SIMPLE;
        if (Intrinsics.areEqual(sp, modeSelection3.getSp())) {
            this.selectedMode = modeSelection3;
            KBSPlusUtil.INSTANCE.checkModeButtonBackground(
                    ((FragmentSettingModeSelectionBinding) getBinding()).modeSimple);
        }
    }
}
