/*
 * Supplies a no-argument callback tied to a NormalMainActivity, with its behaviour fixed by the
 * index given at construction. Index 0 logs to Crashlytics, resets the activity's stored alarm
 * binder if there is one, and sets the alarm view model's enabled flag back to true.
 * InterstitialAdListener passes index 1 as a dialog's confirm action, which ends the activity.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;

import com.google.firebase.FirebaseApp;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;

import kotlin.Unit;

import kr.co.branetor.kplayer.AlarmService;

/**
 * Callback with no arguments; index 0 cancels the pending exit, any other index finishes the
 * activity. Both branches return Unit.INSTANCE.
 */
public final class ExitCallback implements Function0<Unit> {
    public final int index;
    public final NormalMainActivity activity;

    public ExitCallback(NormalMainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // 0 cancels a scheduled app exit, anything else closes the app now
        switch (this.index) {
            case 0:
                NormalMainActivity instance = NormalMainActivity.instance;
                // Throws NullPointerException when the Crashlytics component is not registered, so
                // this branch needs Firebase with Crashlytics set up.
                FirebaseCrashlytics crashlyticsComponent = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlyticsComponent == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent.log("cancelAppExitReservation 함수 실행");
                // The binder is stored by MainServiceConnection on connect, so the null check
                // skips the reset if no binder has been stored yet.
                AlarmService.AlarmServiceBinder alarmBinder = this.activity.getVodCastState();
                if (alarmBinder != null) {
                    alarmBinder.reset();
                }
                this.activity.getAlarmViewModel().alarmEnabled.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // This pair of steps matches InterstitialAdListener.onClose: clear the debug flag,
                // then finish.
                KBSPlusApplication.debugMode = false;
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
