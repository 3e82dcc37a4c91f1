/*
 * Shows a settings dialog where one of three modes (general, kids, simple) is highlighted from the
 * stored preference, with back and confirm buttons alongside. setupViews clears the
 * "sp_talkback_start" flag, passes the stored mode string to applyModeSelection, and gives the
 * five views listeners that differ only by index. The fragment swaps its context for
 * componentContext, which initializeComponentContext builds once. Both onAttach overloads build
 * that context and run the injector lookup, which the injected flag limits to a single run. A
 * back-press callback is registered on each attach and removed on detach.
 */
package kr.co.branetor.kplayer.ui.normal.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import brilatro.BackPressedCallback;

import com.google.android.gms.internal.measurement.n4_2;

import cache.AnalyticsLogger;

import app.inject.f_2;
import app.inject.h_2;

import app.ui.base.BaseBindingDialogFragment;

import app.session.b_2;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.ModeSelection;
import kr.co.branetor.kplayer.databinding.FragmentSettingModeSelectionBinding;
import kr.co.branetor.kplayer.ui.intro.modeselect.ModeSelectionItem;

import app.ui.setting.ModeSelectionClickListener;
import settings.ModeSelectionInjector;

public final class SettingModeSelectionFragment extends BaseBindingDialogFragment<FragmentSettingModeSelectionBinding> implements b_2 {
    /**
     * Stays UNKNOWN until applyModeSelection finds a stored string equal to one of the three
     * modes' getSp() values.
     */
    public ModeSelection selectedMode = ModeSelection.UNKNOWN;
    public BackPressedCallback backPressCallback;
    public h_2 componentContext;
    /**
     * Volatile so that a thread which skips the synchronized block in e() still reads a fully
     * built instance.
     */
    public volatile f_2 componentManager;
    /**
     * Set from the base context in initializeComponentContext; when true, getContext returns the
     * wrapper even after the base context becomes null.
     */
    public boolean getContextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so the injector lookup runs at most once per fragment
     * instance.
     */
    public boolean injected = false;

    public SettingModeSelectionFragment() {
        super(R.layout.fragment_setting_mode_selection);
    }

    @Override
    public final Object e() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final void setupViews() {
        KBSPlusApplication application = KBSPlusApplication.instance;
        // Cleared every time the views are set up, before the stored mode is read.
        AnalyticsLogger.instance().putBoolean("sp_talkback_start", false);
        applyModeSelection(AnalyticsLogger.instance().getModeSelection());
        // Each listener gets a distinct index from 0 to 4 to tell apart back, the three mode views
        // and confirm, so that numbering and the view bound to it must stay paired.
        getBinding().ivSettingBack.setOnClickListener(new ModeSelectionClickListener(this, 0));
        getBinding().modeGeneral.setOnClickListener(new ModeSelectionClickListener(this, 1));
        getBinding().modeKids.setOnClickListener(new ModeSelectionClickListener(this, 2));
        getBinding().modeSimple.setOnClickListener(new ModeSelectionClickListener(this, 3));
        getBinding().btnConfirm.setOnClickListener(new ModeSelectionClickListener(this, 4));
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.e_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once, so later calls keep the first one even if the base
        // context changes.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new h_2(context, this);
            // Read from super.getContext() directly rather than through the overridden getContext.
            getContextFixDisabled = n4_2.o(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Resolves the generated injector for this fragment.
            ((ModeSelectionInjector) e()).getClass();
        }
        // A new callback is made on every attach and tied to this fragment as lifecycle owner;
        // onDetach removes it.
        backPressCallback = new BackPressedCallback(this, 18);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        backPressCallback.remove();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views this fragment inflates get a context built from the
        // base inflater and this fragment.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper resolves to this same activity;
        // otherwise it fails with the given message.
        e8.b_2.j(componentContext == null || f_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ModeSelectionInjector) e()).getClass();
        }
    }

    /**
     * All three buttons are reset first, so at most one ends up highlighted. The checks are
     * null-safe and the first match returns: if modeSp equals KIDS.getSp(), the general check
     * fails, selectedMode becomes KIDS and modeKids is highlighted. A null or unmatched string
     * highlights none and leaves selectedMode as it was.
     */
    public final void applyModeSelection(String modeSp) {
        KBSPlusUtil.INSTANCE.initModeButtonBackground(getBinding().modeGeneral);
        KBSPlusUtil.INSTANCE.initModeButtonBackground(getBinding().modeKids);
        KBSPlusUtil.INSTANCE.initModeButtonBackground(getBinding().modeSimple);

        if (Intrinsics.areEqual(modeSp, ModeSelection.GENERAL.getSp())) {
            this.selectedMode = ModeSelection.GENERAL;
            KBSPlusUtil.INSTANCE.checkModeButtonBackground(getBinding().modeGeneral);
            return;
        }

        if (Intrinsics.areEqual(modeSp, ModeSelection.KIDS.getSp())) {
            this.selectedMode = ModeSelection.KIDS;
            KBSPlusUtil.INSTANCE.checkModeButtonBackground(getBinding().modeKids);
            return;
        }

        if (Intrinsics.areEqual(modeSp, ModeSelection.SIMPLE.getSp())) {
            this.selectedMode = ModeSelection.SIMPLE;
            KBSPlusUtil.INSTANCE.checkModeButtonBackground(getBinding().modeSimple);
        }
    }
}
