/*
 * Screen where the user picks one of three modes shown as cards, then confirms the choice.
 * afterCreate preselects a card, either GENERAL or the mode the view model already stores, and
 * wires the card and confirm clicks. Each card click runs selectMode, which repaints the cards and
 * records the choice in mModeSelection. Confirm stores that mode's sp string through the view
 * model, logs an event and leaves, either by opening MainActivity or, when launched with the
 * modeSelect extra, by restarting the whole app.
 */
package kr.co.branetor.kplayer.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kr.co.branetor.domain.enumeration.ModeSelection;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.ActivityModeSelectionBinding;
import kr.co.branetor.kplayer.viewmodel.ModeSelectionActivityViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ModeSelectionActivity extends Hilt_ModeSelectionActivity<ActivityModeSelectionBinding> {
    /**
     * Resolves the view model on the first getValue call, using this activity's store, its default
     * factory and its default creation extras, since the extras producer is given no producer of
     * its own.
     */
    private final Lazy mViewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ModeSelectionActivityViewModel.class), new ViewModelStoreProducer(this), new ViewModelFactoryProducer(this), new ViewModelExtrasProducer((Function0) null, this));

    /**
     * True when the intent carried modeSelect=true; goMain uses it to choose between a plain
     * hand-off to MainActivity and a full app restart.
     */
    private boolean mIsRestartApp;
    /**
     * Stays UNKNOWN until selectMode matches a mode; confirming while it is UNKNOWN only shows a
     * toast.
     */
    private ModeSelection mModeSelection = ModeSelection.UNKNOWN;

    @Override
    public void beforeCreate() {
    }

    @Override
    public boolean isLandscape() {
        // Reads the current configuration on each call, so the answer follows rotation.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void afterCreate() {
        // Without the extra, as on a first launch, GENERAL is preselected; with it, the stored
        // mode is shown. A stored value that matches none of the three leaves every card
        // unselected and mModeSelection unchanged.
        if ((this.mIsRestartApp = getIntent().getBooleanExtra("modeSelect", false)) == false) {
            selectMode(ModeSelection.GENERAL.getSp());
        } else {
            selectMode(getMViewModel().getSpMode());
        }
        getMBinding().modeGeneral.setOnClickListener(view -> onGeneralModeClick(this, view));
        getMBinding().modeKids.setOnClickListener(view -> onKidsModeClick(this, view));
        getMBinding().modeSimple.setOnClickListener(view -> onSimpleModeClick(this, view));
        getMBinding().btnConfirm.setOnClickListener(view -> onConfirmModeClick(this, view));
    }

    private final ModeSelectionActivityViewModel getMViewModel() {
        return (ModeSelectionActivityViewModel) this.mViewModelDelegate.getValue();
    }

    /**
     * Each static click entry forwards to a private helper that takes the activity explicitly and
     * throws if it is null.
     */
    public static void onKidsModeClick(ModeSelectionActivity modeSelectionActivity, View view) {
        selectKidsMode(modeSelectionActivity, view);
    }

    public static void onGeneralModeClick(ModeSelectionActivity modeSelectionActivity, View view) {
        selectGeneralMode(modeSelectionActivity, view);
    }

    public static void onSimpleModeClick(ModeSelectionActivity modeSelectionActivity, View view) {
        selectSimpleMode(modeSelectionActivity, view);
    }

    public static void onConfirmModeClick(ModeSelectionActivity modeSelectionActivity, View view) {
        confirmMode(modeSelectionActivity, view);
    }

    public ModeSelectionActivity() {
        super(R.layout.activity_mode_selection);
    }

    private static final void selectGeneralMode(ModeSelectionActivity modeSelectionActivity, View view) {
        Intrinsics.checkNotNullParameter(modeSelectionActivity, "this$0");
        modeSelectionActivity.selectMode(ModeSelection.GENERAL.getSp());
    }

    private static final void selectKidsMode(ModeSelectionActivity modeSelectionActivity, View view) {
        Intrinsics.checkNotNullParameter(modeSelectionActivity, "this$0");
        modeSelectionActivity.selectMode(ModeSelection.KIDS.getSp());
    }

    private static final void selectSimpleMode(ModeSelectionActivity modeSelectionActivity, View view) {
        Intrinsics.checkNotNullParameter(modeSelectionActivity, "this$0");
        modeSelectionActivity.selectMode(ModeSelection.SIMPLE.getSp());
    }

    /**
     * Acts on mModeSelection as last set by selectMode: it persists that mode's sp string, logs
     * one event per mode and then leaves through goMain.
     */
    private static final void confirmMode(ModeSelectionActivity modeSelectionActivity, View view) {
        Intrinsics.checkNotNullParameter(modeSelectionActivity, "this$0");
        switch (modeSelectionActivity.mModeSelection) {
            case GENERAL:
                modeSelectionActivity.getMViewModel().setSpMode(ModeSelection.GENERAL.getSp());
                modeSelectionActivity.getMViewModel().logEvent("btn_select_general");
                modeSelectionActivity.goMain();
                break;
            case KIDS:
                modeSelectionActivity.getMViewModel().setSpMode(ModeSelection.KIDS.getSp());
                modeSelectionActivity.getMViewModel().logEvent("btn_select_kids");
                modeSelectionActivity.goMain();
                break;
            case SIMPLE:
                modeSelectionActivity.getMViewModel().setSpMode(ModeSelection.SIMPLE.getSp());
                modeSelectionActivity.getMViewModel().logEvent("btn_select_easy");
                modeSelectionActivity.goMain();
                break;
            default:
                Toast.makeText(modeSelectionActivity, "사용할 모드를 선택해 주세요.", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Calling finish after startActivity removes this screen from the back stack, so pressing back
     * in MainActivity does not return here.
     */
    private final void goMain() {
        if (this.mIsRestartApp) {
            restartApp(this);
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Relaunches the app's launcher entry in a fresh task, records the restart flag in the view
     * model and then ends the process; the flag is set before System.exit because nothing after
     * that call runs. checkNotNull throws if the package has no launch intent.
     */
    private final void restartApp(Context context) {
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intrinsics.checkNotNull(launchIntentForPackage);
        context.startActivity(Intent.makeRestartActivityTask(launchIntentForPackage.getComponent()));
        getMViewModel().setSpRestartApp(true);
        System.exit(0);
        // Unreachable: System.exit does not return.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * Resets all three cards to the unselected colors and icon first, so at most one card ends up
     * highlighted; the card whose sp string equals mode then gets the gradient border, lighter
     * background and check icon. areEqual tolerates null, so a null mode leaves every card reset.
     */
    private final void selectMode(String mode) {
        getMBinding().modeGeneral.getMItemBorder().setBackgroundResource(R.color.color_121212);
        getMBinding().modeGeneral.getMItemBg().setBackgroundResource(R.color.color_1b1b1b);
        getMBinding().modeGeneral.getMMore().setImageResource(R.drawable.ic_mode_check_unselect);
        getMBinding().modeKids.getMItemBorder().setBackgroundResource(R.color.color_121212);
        getMBinding().modeKids.getMItemBg().setBackgroundResource(R.color.color_1b1b1b);
        getMBinding().modeKids.getMMore().setImageResource(R.drawable.ic_mode_check_unselect);
        getMBinding().modeSimple.getMItemBorder().setBackgroundResource(R.color.color_121212);
        getMBinding().modeSimple.getMItemBg().setBackgroundResource(R.color.color_1b1b1b);
        getMBinding().modeSimple.getMMore().setImageResource(R.drawable.ic_mode_check_unselect);
        if (Intrinsics.areEqual(mode, ModeSelection.GENERAL.getSp())) {
            this.mModeSelection = ModeSelection.GENERAL;
            getMBinding().modeGeneral.getMItemBorder().setBackgroundResource(R.drawable.gradient_button_confirm);
            getMBinding().modeGeneral.getMItemBg().setBackgroundResource(R.color.color_282828);
            getMBinding().modeGeneral.getMMore().setImageResource(R.drawable.ic_mode_check_select);
        } else if (Intrinsics.areEqual(mode, ModeSelection.KIDS.getSp())) {
            this.mModeSelection = ModeSelection.KIDS;
            getMBinding().modeKids.getMItemBorder().setBackgroundResource(R.drawable.gradient_button_confirm);
            getMBinding().modeKids.getMItemBg().setBackgroundResource(R.color.color_282828);
            getMBinding().modeKids.getMMore().setImageResource(R.drawable.ic_mode_check_select);
        } else if (Intrinsics.areEqual(mode, ModeSelection.SIMPLE.getSp())) {
            this.mModeSelection = ModeSelection.SIMPLE;
            getMBinding().modeSimple.getMItemBorder().setBackgroundResource(R.drawable.gradient_button_confirm);
            getMBinding().modeSimple.getMItemBg().setBackgroundResource(R.color.color_282828);
            getMBinding().modeSimple.getMMore().setImageResource(R.drawable.ic_mode_check_select);
        }
    }
}
