/*
 * Runs the app's start sequence and then picks the next screen. afterCreate first subscribes to
 * the view model's config and update-check LiveData, then checks for rooting and then for
 * connectivity. A failed check shows a blocking dialog and returns. Otherwise it launches two
 * view-model coroutines, decides whether an auto-login call is needed, and schedules a delayed
 * task. navigateToNextScreen reads the push-permission flag and loginState. It sends the user to
 * login or to a main screen chosen by TalkBack and the saved mode. The activity and view model
 * share state through that LiveData and through the preferences held by AnalyticsLogger.
 */
package kr.co.branetor.kplayer.ui.intro.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.s0_2;

import app.event.SplashClickAction;
import app.event.SplashCoroutine;
import app.event.SplashObserver;
import app.event.SplashViewModelSource;
import app.player3.FunctionObserver;
import app.ui.base.BaseActivity;
import app.vod.adapter.HostBridge;

import cache.AnalyticsLogger;

import app.playback.CrashlyticsLogger;

import com.google.firebase.FirebaseApp;

import contract.ResultContract;

import coroutine.CoroutineLauncher;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import intro.IntroActivity;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.ModeSelection;
import kr.co.branetor.kplayer.ui.intro.login.LoginActivity;
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;
import kr.co.branetor.kplayer.ui.simple.SimpleMainActivity;

import result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import splash.SplashWindowHandler;

import strings.StringUtils;

import tasks.ControlsHideTask;

import ui.dialog.CommonAlertDialog;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends IntroActivity {
    /**
     * The view model is created lazily on the first getViewModel call. The three
     * SplashViewModelSource selectors fill ViewModelLazy's store, factory and extras producer
     * slots, in that order.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SplashActivityViewModel.class),
            new SplashViewModelSource(this, 1),
            new SplashViewModelSource(this, 0),
            new SplashViewModelSource(this, 2)
    );

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(
            new ResultContract(1),
            new com.google.android.exoplayer2.extractor.flac.a_2(this, 6)
    );

    public SplashActivity() {
        super(1);
    }

    @Override
    public final void installSplashScreen() {
        // SDK 31 이상과 미만에서 서로 다른 스플래시 처리
        (Build.VERSION.SDK_INT >= 31 ? new SplashWindowHandler(this) : new HostBridge((Object) this)).applySplashTheme();
    }

    @Override
    public final void afterCreate() {
        CrashlyticsLogger.logMessage("afterCreate");
        BaseActivity.applyWindowInsets(this, 0, 0, 0, 62);
        // Both observers are attached before any coroutine is launched below, so values those
        // coroutines post reach the activity. The activity is the lifecycle owner, so delivery
        // stops once it is destroyed.
        LiveData configState = this.getViewModel().configState;
        SplashObserver configObserver = new SplashObserver(this, 1);
        configState.observe(this, new FunctionObserver(1, configObserver));
        LiveData updateCheckState = this.getViewModel().updateCheckState;
        SplashObserver updateCheckObserver = new SplashObserver(this, 2);
        updateCheckState.observe(this, new FunctionObserver(1, updateCheckObserver));
        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        // These two results and the masked userEncstr are only logged. The decisions below call
        // the checks again.
        boolean checkForSuBinary = util.checkForSuBinary();
        boolean online = util.isOnline(this);
        KBSPlusApplication application = KBSPlusApplication.instance;
        // The empty default, plus the null guard, keeps the isEmpty call in the log line from
        // throwing.
        String userEncstr = AnalyticsLogger.getInstance().preferences.getString("sp_user_encstr", "");
        if (userEncstr == null) {
            userEncstr = "";
        }
        CrashlyticsLogger.logMessage(
                "validateAppStartConditions \uD568\uC218 \uC2E4\uD589\n\uB8E8\uD305\uD588\uB0D0? : " + checkForSuBinary +
                "\n\uC628\uB77C\uC778\uC774\uB0D0? : " + online +
                "\nuserEncstr : " + (userEncstr.isEmpty() ? "" : "***")
        );
        // Rooting is checked before connectivity. If it is detected, the offline check never runs,
        // and the return skips the delayed task at the end.
        if (util.checkForSuBinary()) {
            FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashlytics.log("\uB8E8\uD305 \uAC10\uC9C0\uB428");
            CommonAlertDialog dialog = new CommonAlertDialog(this);
            dialog.title.set("\uBCF4\uC548");
            String message = this.getString(R.string.common_app_rooting_detection);
            dialog.message.set(message);
            dialog.messageVisible.set(false);
            String closeText = this.getString(R.string.close);
            dialog.confirmText.set(closeText);
            // The click action selector differs between the two dialogs (0 here, 1 in the offline
            // branch), so each dialog gets its own confirm behaviour.
            dialog.positiveCallback = new SplashClickAction(this, 0);
            dialog.show();
            return;
        } else {
            // Reached only on a device with no rooting detected. It shows its own dialog and also
            // returns before the delayed task is posted.
            if (!util.isOnline(this)) {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("\uC624\uD504\uB77C\uC778 \uAC10\uC9C0\uB428");
                CommonAlertDialog dialog = new CommonAlertDialog(this);
                dialog.title.set("\uC624\uB958 \uBC1C\uC0DD");
                String message = this.getString(R.string.common_app_network_error);
                dialog.message.set(message);
                dialog.messageVisible.set(false);
                String confirmText = this.getString(R.string.confirm);
                dialog.confirmText.set(confirmText);
                dialog.positiveCallback = new SplashClickAction(this, 1);
                dialog.show();
                return;
            } else {
                CrashlyticsLogger.logMessage("\uC2A4\uD50C\uB798\uC2DC \uAD11\uACE0 \uC774\uBBF8\uC9C0 API \uD638\uCD9C \uC2DC\uC791...");
                SplashActivityViewModel model = this.getViewModel();
                // Both coroutines run in viewModelScope, so they are cancelled when the view model
                // is cleared. The third SplashCoroutine argument (0 or 1) picks which job runs.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, new SplashCoroutine(model, null, 0), 3);
                CrashlyticsLogger.logMessage("\uBC30\uACBD \uC774\uBBF8\uC9C0 \uBC0F \uC5C5\uB370\uC774\uD2B8 \uccb4\uD06C API \uD638\uCD9C \uC2DC\uC791...");
                SplashActivityViewModel model1 = this.getViewModel();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model1), null, new SplashCoroutine(model1, null, 1), 3);
                CrashlyticsLogger.logMessage("\uC790\uB3D9 \uB85C\uADF8\uC778 \uD310\uB2E8...");
                SplashActivityViewModel model2 = this.getViewModel();
                String userId = AnalyticsLogger.getInstance().getUserId();
                String accessToken = AnalyticsLogger.getInstance().getAccessToken();
                AnalyticsLogger preferences = AnalyticsLogger.getInstance();
                String string = preferences.preferences.getString("sp_user_encstr", "");
                // Re-read with the same null-to-empty rule as above, so the emptiness check below
                // never sees null.
                String userEncstrAlt = string == null ? "" : string;
                // With an access token and a failed token check, the user is logged out locally.
                // loginState is then set to "success", so navigateToNextScreen still routes to a
                // main screen instead of login.
                if (StringUtils.isNotEmpty(accessToken) && !util.isUserTokenValidCondition()) {
                    FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log("\uD1A0\uD070 \uB9CC\uB8CC\uB428 -> \uB85C\uADF8\uC544\uC6C3");
                    new HostBridge().logout();
                    model2.loginState.i("success");
                } else if (userId.equals("") || accessToken.equals("") || userEncstrAlt.equals("")) {
                    FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log("\uB85C\uADF8\uC778 \uC548 \uD55C \uC0AC\uC6A9\uC790");
                } else {
                    FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                    if (crashlytics == null) {
                        throw new NullPointerException("FirebaseCrashlytics component is not present.");
                    }
                    crashlytics.log("\uC790\uB3D9 \uB85C\uADF8\uC778 \uCCB4\uD06C\uD568 -> API \uD638\uCD9C");
                    // Runs only when userId, accessToken and userEncstr are all non-empty and the
                    // token passed the validity check. The three values are handed to the
                    // coroutine as read.
                    s0_2 lambda = new s0_2(
                            model2,
                            userId,
                            accessToken,
                            userEncstrAlt,
                            null,
                            3
                    );
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model2), null, lambda, 3);
                }
            }
        }
        // Posted only when no rooting or offline dialog is showing, and runs 2500 ms after
        // creation.
        new Handler(Looper.getMainLooper()).postDelayed(new ControlsHideTask(this, 13), 2500L);
    }

    /**
     * Routes the user to a main screen when either the push-permission first-check flag is true or
     * loginState equals "success", and otherwise to LoginActivity. Example: flag false and
     * loginState still "ready" (the not-logged-in path in afterCreate) leads to LoginActivity. The
     * first reads of the flag, login state and TalkBack values only feed the log lines. The branch
     * decisions use the second reads.
     */
    public final void navigateToNextScreen() {
        Class<?> destination;
        KBSPlusApplication application = KBSPlusApplication.instance;
        boolean pushPermissionFirstCheck = AnalyticsLogger.getInstance().preferences.getBoolean("sp_permission_push_first_check", false);
        Object loginState = this.getViewModel().loginState.getValue();
        CrashlyticsLogger.logMessage(
                "checkLogin \uD568\uC218 \uC2E4\uD589\npushPermissionFirstCheck : " + pushPermissionFirstCheck +
                "\n\uC790\uB3D9 \uB85C\uADF8\uC778 API \uD638\uCD9C \uACB0\uACFC : " + loginState
        );
        boolean isReady = AnalyticsLogger.getInstance().preferences.getBoolean("sp_permission_push_first_check", false);
        Object loginStateValue = this.getViewModel().loginState.getValue();
        // Intrinsics.areEqual tolerates a null LiveData value, which then counts as not "success".
        if (isReady || Intrinsics.areEqual(loginStateValue, "success")) {
            boolean talkbackStart = AnalyticsLogger.getInstance().preferences.getBoolean("sp_talkback_start", true);
            KBSPlusUtil util = KBSPlusUtil.INSTANCE;
            boolean isTalkBackOn = util.isTalkBackOn(this);
            String mode = AnalyticsLogger.getInstance().getMode();
            CrashlyticsLogger.logMessage(
                    "startLoginActivity \uD568\uC218 \uC2E4\uD589\nmTalkbackStart : " + talkbackStart +
                    "\nisTalkBackOn : " + isTalkBackOn +
                    "\nmodeSelection : " + mode
            );
            boolean shouldForceSimple = AnalyticsLogger.getInstance().preferences.getBoolean("sp_talkback_start", true);
            KBSPlusUtil util2 = KBSPlusUtil.INSTANCE;
            boolean talkbackOn = util2.isTalkBackOn(this);
            // sp_talkback_start defaults to true, so the first launch with TalkBack on forces the
            // simple main screen. The flag is then stored as false, so later launches follow the
            // saved mode even with TalkBack on.
            if (shouldForceSimple && talkbackOn) {
                CrashlyticsLogger.logMessage("\uD1A1\uBC31 \uAC10\uC9C0\uB428, \uAC04\uD3B8\uBAA8\uB4DC \uAC15\uC81C \uC2E4\uD589");
                AnalyticsLogger.getInstance().putBoolean("sp_talkback_start", false);
                destination = SimpleMainActivity.class;
            } else {
                String modeSelection = AnalyticsLogger.getInstance().getMode();
                // The saved mode is compared with the KIDS and SIMPLE preference values in turn.
                // Any other value, including an unknown one, goes to NormalMainActivity.
                if (modeSelection.equals(ModeSelection.KIDS.getSp())) {
                    destination = KidsMainActivity.class;
                } else if (modeSelection.equals(ModeSelection.SIMPLE.getSp())) {
                    destination = SimpleMainActivity.class;
                } else {
                    destination = NormalMainActivity.class;
                }
            }
            this.startActivity(new Intent(this, destination));
            // Finishing after the start removes the splash screen from the back stack, so back
            // from the next screen does not return here.
            this.finish();
        } else {
            FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashlytics.log("startLoginActivity \uD568\uC218 \uC2E4\uD589");
            this.startActivity(new Intent(this, LoginActivity.class));
            this.finish();
        }
    }

    public final SplashActivityViewModel getViewModel() {
        // Every call goes through the lazy delegate. The first call creates the view model, and
        // later calls return the same instance.
        return (SplashActivityViewModel) this.viewModelDelegate.getValue();
    }
}
