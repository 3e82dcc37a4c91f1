package app.event;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import com.google.firebase.FirebaseApp;

import kr.co.branetor.kplayer.ui.intro.splash.SplashActivity;

import app.playback.CrashlyticsLogger;

import kotlin.Unit;

public final class SplashClickAction implements Function0 {

    /**
     * Selects the branch in invoke; 0 and 1 differ only in the logged text, and every other value
     * means "open the store page".
     */
    public final int type;
    public final SplashActivity activity;

    public SplashClickAction(SplashActivity splashActivity, int type) {
        this.type = type;
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                int defaultCode = SplashActivity.defaultCode;
                // Crashlytics is fetched from the default FirebaseApp; if the component is absent
                // a NullPointerException is thrown, so the activity is not finished on that path.
                com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("루팅 확인 버튼 클릭");
                // Only closes the splash activity; nothing else is started on the type 0 and type
                // 1 paths.
                this.activity.finish();
                return Unit.INSTANCE;
            }
            case 1: {
                int defaultCode = SplashActivity.defaultCode;
                com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("오프라인 확인 버튼 클릭");
                this.activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                int defaultCode = SplashActivity.defaultCode;
                CrashlyticsLogger.logMessage("확인 버튼 클릭");
                String packageName = this.activity.getPackageName();
                CrashlyticsLogger.logMessage("startMarketIntent 함수 실행");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName)));
                if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                    CrashlyticsLogger.logMessage("market://details 형식 이동");
                    this.activity.startActivity(intent);
                } else {
                    CrashlyticsLogger.logMessage("https://play.google.com 형식 이동");
                    SplashActivity splashActivity = this.activity;
                    splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName))));
                }
                // Finishes after launching either store page, so the splash flow goes no further
                // on this path.
                this.activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
