package app.ads2;

import bh.a_2;

import ca.g_2;

import ja.c_2;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;

import og.x_2;

import playback.AlarmBinder;

/**
 * Callback with no arguments; index 0 cancels the pending exit, any other index finishes the
 * activity. Both branches return x_2.a.
 */
public final class ExitCallback implements a_2 {
    public final int index;
    public final NormalMainActivity activity;

    public ExitCallback(NormalMainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // 0 cancels a scheduled app exit, anything else closes the app now
        switch (this.index) {
            case 0:
                NormalMainActivity instance = NormalMainActivity.instance;
                // A missing component throws here, so neither the cancel nor the alarm flag update
                // below runs.
                c_2 crashlyticsComponent = (c_2) g_2.c().b(c_2.class);
                if (crashlyticsComponent == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlyticsComponent.a.c("cancelAppExitReservation 함수 실행");
                // vodCastState is set only after MainServiceConnection connects. Before that the
                // cancel is skipped, but the alarm flag is still set to true.
                AlarmBinder alarmBinder = this.activity.vodCastState;
                if (alarmBinder != null) {
                    alarmBinder.cancelExitReservation();
                }
                ((AlarmServiceViewModel) this.activity.alarmViewModel.getValue()).alarmEnabled.i(Boolean.TRUE);
                return x_2.a;
            default:
                // onClose in InterstitialAdListener runs this same reset-then-finish pair.
                KBSPlusApplication.debugMode = false;
                this.activity.finish();
                return x_2.a;
        }
    }
}
