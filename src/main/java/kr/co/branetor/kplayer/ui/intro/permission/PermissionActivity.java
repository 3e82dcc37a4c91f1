/*
 * Runs the permission step of the intro flow. After creation it writes a Crashlytics breadcrumb,
 * applies window insets from dp values, wires the permission button and registers a back-press
 * callback. When the system delivers a permission result, whatever was granted, the screen closes
 * so the caller can continue.
 */
package kr.co.branetor.kplayer.ui.intro.permission;

import app.back.OnBackPressedDispatcher;
import app.ui.base.BaseActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import intro.IntroActivity;
import intro.IntroBackCallback;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.databinding.ActivityPermissionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionActivity extends IntroActivity {
    public PermissionActivity() {
        super(0);
    }

    @Override
    public final void installSplashScreen() {
    }

    @Override
    public final void afterCreate() {
        // The lookup returns null when the Crashlytics component is not registered, and that case
        // fails at once with NullPointerException instead of dropping the log.
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.log("afterCreate Permission Activity");
        BaseActivity.applyWindowInsets(
                this,
                KBSPlusUtil.INSTANCE.fromDpToPixelAsInt(this, 16.0f),
                KBSPlusUtil.INSTANCE.fromDpToPixelAsInt(this, 16.0f),
                KBSPlusUtil.INSTANCE.fromDpToPixelAsInt(this, 40.0f),
                49
        );
        ((ActivityPermissionBinding) this.getBinding()).btnPermission.setOnClickListener(new androidx.mediarouter.app.c_2(this, 4));
        OnBackPressedDispatcher onBackPressedDispatcher = this.getOnBackPressedDispatcher();
        IntroBackCallback introBackCallback = new IntroBackCallback(true);
        // Calling getClass() dereferences the dispatcher, so a null dispatcher fails here before
        // the callback is added.
        onBackPressedDispatcher.getClass();
        onBackPressedDispatcher.addCallback(introBackCallback);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Finishes for every requestCode and grant result, so a denial closes the screen just as a
        // grant does.
        this.finish();
    }
}
