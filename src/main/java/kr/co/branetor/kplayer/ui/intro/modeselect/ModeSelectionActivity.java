/*
 * Lets the user pick one of three modes, general, kids or simple, by highlighting the chosen
 * button and recording the choice in selectedMode. initViews preselects general unless the
 * "modeSelect" extra is true, in which case it preselects the stored user mode. Each mode button
 * calls selectMode with that mode's stored string, and the confirm button has its own listener
 * that gets this activity. The component manager is created lazily, shared by generatedComponent
 * and onCreate, and its holder's extras are cleared in onDestroy.
 */
package kr.co.branetor.kplayer.ui.intro.modeselect;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import c9.ViewModelCache;

import ca.g_2;

import kotlin.jvm.internal.Intrinsics;

import app.player3.ContextListener;

import cache.AnalyticsLogger;

import app.ui.base.BaseActivity;

import ja.CrashlyticsComponent;

import app.inject.ActivityComponentManager;

import app.session.ComponentProvider;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.ModeSelection;
import kr.co.branetor.kplayer.databinding.ActivityModeSelectionBinding;

/**
 * class : ModeSelectionActivity
 */
public final class ModeSelectionActivity extends
        BaseActivity<ActivityModeSelectionBinding> implements ComponentProvider {
    public ViewModelCache viewModelCache;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Starts as UNKNOWN and changes only when selectMode matches one of the three known modes.
     */
    public ModeSelection selectedMode;

    public ModeSelectionActivity() {
        super(R.layout.activity_mode_selection);
        addOnContextAvailableListener(new ContextListener(this, 2));
        selectedMode = ModeSelection.UNKNOWN;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.e_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * initView
     */
    @Override
    public final void initViews() {
        // Throws instead of running on when the crash logging component is missing.
        CrashlyticsComponent crashlytics = (CrashlyticsComponent) g_2.c().b(CrashlyticsComponent.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.core.log("afterCreate ModeSelectionActivity");
        applyWindowInsets(this, 0, 0, 0, 63);

        // Defaults to false when the extra is absent, which preselects general.
        boolean modeSelect = getIntent().getBooleanExtra("modeSelect", false);
        if (!modeSelect) {
            selectMode(ModeSelection.GENERAL.getSp());
        } else {
            KBSPlusApplication application = KBSPlusApplication.instance;
            // If the stored mode is empty or matches none of the three, every button stays
            // unhighlighted and selectedMode keeps its earlier value.
            selectMode(AnalyticsLogger.getInstance().getUserMode());
        }

        getBinding().modeGeneral.setOnClickListener(v -> {
            selectMode(ModeSelection.GENERAL.getSp());
        });
        getBinding().modeKids.setOnClickListener(v -> {
            selectMode(ModeSelection.KIDS.getSp());
        });
        getBinding().modeSimple.setOnClickListener(v -> {
            selectMode(ModeSelection.SIMPLE.getSp());
        });
        getBinding().btnConfirm.setOnClickListener(new ej.ModeClickListener(this, 3));
    }

    @Override
    public final void initData() {}

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Same holder setup as the login screen: extras are filled in only when the holder reports
        // itself invalid.
        viewModelCache = componentManager().getSavedStateHandleHolder();
        if (viewModelCache.isInvalid()) {
            viewModelCache.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ViewModelCache cache = viewModelCache;
        if (cache != null) {
            cache.extras = null;
        }
    }

    // lazily creates the component manager, guarded by double-checked locking
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void selectMode(String value) {
        // All three buttons are reset before one is marked, so at most one is ever highlighted.
        KBSPlusUtil.INSTANCE.initModeButtonBackground(getBinding().modeGeneral);
        KBSPlusUtil.INSTANCE.initModeButtonBackground(getBinding().modeKids);
        KBSPlusUtil.INSTANCE.initModeButtonBackground(getBinding().modeSimple);

        // areEqual is null-safe, so a null value matches no branch and leaves selectedMode
        // unchanged.
        if (Intrinsics.areEqual(value, ModeSelection.GENERAL.getSp())) {
            selectedMode = ModeSelection.GENERAL;
            KBSPlusUtil.INSTANCE.checkModeButtonBackground(getBinding().modeGeneral);
        } else if (Intrinsics.areEqual(value, ModeSelection.KIDS.getSp())) {
            selectedMode = ModeSelection.KIDS;
            KBSPlusUtil.INSTANCE.checkModeButtonBackground(getBinding().modeKids);
        } else if (Intrinsics.areEqual(value, ModeSelection.SIMPLE.getSp())) {
            selectedMode = ModeSelection.SIMPLE;
            KBSPlusUtil.INSTANCE.checkModeButtonBackground(getBinding().modeSimple);
        }
    }
}
