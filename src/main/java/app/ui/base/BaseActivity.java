/*
 * Base activity that inflates a data-binding layout chosen by the subclass and turns on
 * edge-to-edge drawing. It runs preInit before the window is set up and initViews once the binding
 * exists. An exception during creation is logged to Crashlytics and finishes the activity.
 * Subclasses also get helpers to pad the root view for the system bars, open mode selection, and
 * start, stop or refresh the playback service; each helper logs a Crashlytics breadcrumb first.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.common.service.NewPlaybackService;
import kr.co.branetor.kplayer.presentation.activity.ModeSelectionActivity;

import app.service.MainActivityTask;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Null until onCreate inflates the layout; read it through getBinding.
     */
    public ViewDataBinding binding;
    public final int layoutRes;

    /**
     * Flag bits choose the behaviour: 1 pads the top by the status bar; 2, 4 and 8 set the left,
     * right and top base padding to zero; 32 pads the bottom by the keyboard or the navigation
     * bar. For example, flags 0x21 keep the base values and add both top and bottom padding. Call
     * this only after onCreate has set the binding.
     */
    public static void applyWindowInsets(BaseActivity baseActivity, int left, int right, int top, int flags) {
        boolean isStatusBar = (flags & 1) != 0;
        int paddingLeft = (flags & 2) != 0 ? 0 : left;
        int paddingRight = (flags & 4) != 0 ? 0 : right;
        int paddingTop = (flags & 8) != 0 ? 0 : top;
        boolean isBottomNavi = (flags & 32) != 0;
        String msg = "엣지투엣지 함수 실행 : isStatusBar = " + isStatusBar + ", isBottomNavi = " + isBottomNavi;
        Intrinsics.checkNotNullParameter(msg, "msg");
        // A missing Crashlytics component throws here, before any listener is installed.
        FirebaseCrashlytics componentOrNull = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (componentOrNull == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        componentOrNull.log(msg);
        View root = baseActivity.getBinding().getRoot();
        InsetsPaddingListener listener = new InsetsPaddingListener(paddingLeft, paddingTop, paddingRight, isBottomNavi, isStatusBar);
        ViewCompat.setOnApplyWindowInsetsListener(root, listener);
        // Requesting insets now makes the listener run at once instead of at the next inset
        // change.
        baseActivity.getBinding().getRoot().requestApplyInsets();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = baseActivity.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                return;
            }
            return;
        }
        // Before API 30, the decor view's visibility flags are rewritten with bit 0x2000 cleared
        // and all other bits kept.
        baseActivity.getWindow().getDecorView().setSystemUiVisibility(baseActivity.getWindow().getDecorView().getSystemUiVisibility() & ~0x2000);
    }

    public BaseActivity(int layoutId) {
        this.layoutRes = layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set just before super.onCreate is called, so the catch block calls it only if it was
        // never reached; Android requires every activity to call through to it.
        boolean superCreated = false;
        try {
            // Runs before super.onCreate and before any content view exists, so it cannot use the
            // binding.
            preInit();
            EdgeToEdge.enable(this);
            superCreated = true;
            super.onCreate(savedInstanceState);
            ViewDataBinding setContentView = DataBindingUtil.setContentView(this, this.layoutRes);
            Intrinsics.checkNotNullExpressionValue(setContentView, "setContentView(...)");
            this.binding = setContentView;
            initViews();
        } catch (Exception e) {
            // Failures from preInit, window setup, inflation or initViews all end here, and the
            // activity is finished rather than left half-built.
            e.printStackTrace();
            if (!superCreated) {
                super.onCreate(savedInstanceState);
            }
            String msg = "BaseActivity Exception 감지 " + Unit.INSTANCE;
            Intrinsics.checkNotNullParameter(msg, "msg");
            FirebaseCrashlytics componentOrNull = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if (componentOrNull == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            componentOrNull.log(msg);
            runOnUiThread(new MainActivityTask(1));
            finish();
        }
    }

    public abstract void initViews();

    public abstract void preInit();

    /**
     * Throws Kotlin's UninitializedPropertyAccessException naming mBinding when used before
     * inflation or after inflation failed.
     */
    public final ViewDataBinding getBinding() {
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Calling finish after startActivity keeps this activity out of the back stack behind mode
     * selection.
     */
    public final void goToModeSelect() {
        FirebaseCrashlytics componentOrNull = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (componentOrNull == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        componentOrNull.log("goToModeSelectActivity 함수 실행");
        Intent intent = new Intent(this, ModeSelectionActivity.class);
        intent.putExtra("modeSelect", true);
        startActivity(intent);
        finish();
    }

    /**
     * Each helper here runs the Crashlytics lookup first, so a missing component throws before the
     * service is touched.
     */
    public final void startPlaybackService() {
        FirebaseCrashlytics componentOrNull = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (componentOrNull == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        componentOrNull.log("startNewNotification 함수 실행");
        startService(new Intent(this, NewPlaybackService.class));
    }

    public final void stopPlaybackService() {
        FirebaseCrashlytics componentOrNull = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (componentOrNull == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        componentOrNull.log("deleteNotification 함수 실행");
        stopService(new Intent(this, NewPlaybackService.class));
    }

    public final void updatePlaybackNotification() {
        FirebaseCrashlytics componentOrNull = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (componentOrNull == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        componentOrNull.log("updateNotification 함수 실행");
        Intent intent = new Intent(this, NewPlaybackService.class);
        // startService delivers this action to an already running service as a new start command.
        intent.setAction("custom_action_update_state");
        startService(intent);
    }
}
