/*
 * Lets clients of AlarmService set or cancel a timed app exit: the exit time is stored in
 * preferences and a message with code 10000 is posted on the service's handler.
 */
package playback;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import kr.co.branetor.kplayer.KBSPlusApplication;
import kr.co.branetor.kplayer.common.service.AlarmService;

import prefs.PrefRepo;

public final class AlarmBinder extends Binder {
    public final AlarmService service;

    public AlarmBinder(AlarmService alarmService) {
        this.service = alarmService;
    }

    public final void cancelExitReservation() {
        int initialState = AlarmService.initialState;
        KBSPlusApplication instance = KBSPlusApplication.instance;
        // Cancelling records the current time rather than clearing the key, then removes every
        // pending callback and message on the handler, not only code 10000.
        PrefRepo.getInstance().putLong(System.currentTimeMillis(), "sp_setting_app_exit_reservation");
        this.service.handler.removeCallbacksAndMessages(null);
    }

    public final void scheduleExit(long exitTime, String mTag) {
        Handler handler = this.service.handler;
        // An exit time at or before now is ignored entirely, leaving preferences and pending
        // messages untouched.
        if (exitTime > System.currentTimeMillis()) {
            long delay = exitTime - System.currentTimeMillis();
            // deliver the message 30 seconds ahead of the exit time when possible
            if (delay > 30000L) {
                // For an exit 5 minutes out, a delay of 300000 becomes 270000; a 20000 ms delay is
                // left as is.
                delay -= 30000;
            }
            KBSPlusApplication instance = KBSPlusApplication.instance;
            PrefRepo.getInstance().putLong(exitTime, "sp_setting_app_exit_reservation");
            Message msg = Message.obtain(handler, 10000);
            Bundle mBundle = new Bundle();
            mBundle.putString("tag", mTag);
            msg.setData(mBundle);
            // Dropping any earlier code 10000 message keeps only one exit pending.
            handler.removeMessages(10000);
            handler.sendMessageDelayed(msg, delay);
        }
    }
}
