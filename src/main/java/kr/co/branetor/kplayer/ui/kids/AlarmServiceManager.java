package kr.co.branetor.kplayer.ui.kids;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.service.MainActivityTask;
import kr.co.branetor.kplayer.AlarmService;
import kr.co.branetor.kplayer.presentation.widget.dialog.KidsAppExitReservationNoticeDialog;

/**
 * The kids screen's link to AlarmService: the connection registers this screen's handler with the
 * service, and the handler acts on the exit-reservation messages (10000: the reservation is near,
 * 10002: exit).
 */
public final class AlarmServiceManager {
    public final KidsMainActivity activity;
    // Set once the service is connected and the handler registered.
    public boolean bound;
    public AlarmService.AlarmServiceBinder binder;
    public final ServiceConnection connection;
    public final Handler handler;

    public AlarmServiceManager(KidsMainActivity activity, Looper looper) {
        this.activity = activity;
        this.connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A binder of any other type is ignored and leaves the manager unbound.
                if (service instanceof AlarmService.AlarmServiceBinder) {
                    binder = (AlarmService.AlarmServiceBinder) service;
                    binder.regiAlarm(KidsMainActivity.class.getName(), handler);
                    bound = true;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                bound = false;
            }
        };
        this.handler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
                FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                crashlytics.log("AlarmServiceManager handleMessage 함수 실행 : " + message.what);
                if (message.what == 10000) {
                    // Restarts the 30 second timeout for message 10002, then tells the child.
                    if (binder != null) {
                        binder.sendHandlersMessage(10002, 30000L);
                    }
                    activity.runOnUiThread(() -> {
                        KidsAppExitReservationNoticeDialog dialog = new KidsAppExitReservationNoticeDialog(activity);
                        dialog.setOnCancelClick(() -> {
                            if (binder != null) {
                                binder.reset();
                            }
                            return kotlin.Unit.INSTANCE;
                        });
                        dialog.show();
                    });
                } else if (message.what == 10002) {
                    // Message 10002 clears the reservation if bound, and still ends the app when not.
                    if (binder != null) {
                        binder.reset();
                    }
                    activity.runOnUiThread(new MainActivityTask(0));
                }
            }
        };
    }
}
