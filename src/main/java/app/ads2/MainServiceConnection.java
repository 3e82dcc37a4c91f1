/*
 * Passes a bound AlarmService into one of two holders, chosen by index: 0 casts the target to
 * NormalMainActivity, any other value casts it to AlarmServiceManager. On connect, if the IBinder
 * is an AlarmService.AlarmServiceBinder, it stores the binder on the holder, registers the
 * holder's handler with it along with an activity class name, and then marks the holder bound.
 * ExitCallback later reads the stored binder to reset it. On disconnect, only the bound flag is
 * cleared. The target's type must match the index, or the cast throws ClassCastException.
 */
package app.ads2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

import kr.co.branetor.kplayer.AlarmService;
import kr.co.branetor.kplayer.ui.kids.AlarmServiceManager;
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity;
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity;

public final class MainServiceConnection implements ServiceConnection {

    // 0 binds for NormalMainActivity, anything else for the kids screen holder
    public final int index;
    /**
     * Typed as Object because it holds either holder type; each callback casts it according to
     * index.
     */
    public final Object target;

    public MainServiceConnection(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        switch (this.index) {
            case 0:
                NormalMainActivity activity = (NormalMainActivity) this.target;
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(service, "service");
                // A binder of any other type is ignored: nothing is stored and the bound flag
                // stays unchanged.
                if (service instanceof AlarmService.AlarmServiceBinder) {
                    AlarmService.AlarmServiceBinder alarmBinder = (AlarmService.AlarmServiceBinder) service;
                    activity.setVodCastState(alarmBinder);
                    String className = NormalMainActivity.class.getName();
                    android.os.Handler handler = activity.getScreenHandler();
                    Intrinsics.checkNotNullParameter(handler, "handler");
                    alarmBinder.regiAlarm(className, handler);
                    // Set only after regiAlarm returns, so a failed registration leaves the
                    // activity marked unbound.
                    activity.setServiceBound(true);
                    return;
                }
                return;
            default:
                AlarmServiceManager alarmServiceManager = (AlarmServiceManager) this.target;
                if (service instanceof AlarmService.AlarmServiceBinder) {
                    AlarmService.AlarmServiceBinder alarmBinder = (AlarmService.AlarmServiceBinder) service;
                    // The binder is stored before the handler check below, so a null handler
                    // throws with the binder set but bound still false.
                    alarmServiceManager.binder = alarmBinder;
                    // The kids branch registers under KidsMainActivity's class name, even though
                    // the target is the manager.
                    String className2 = KidsMainActivity.class.getName();
                    android.os.Handler targetMessageHandler = alarmServiceManager.handler;
                    Intrinsics.checkNotNullParameter(targetMessageHandler, "handler");
                    alarmBinder.regiAlarm(className2, targetMessageHandler);
                    alarmServiceManager.bound = true;
                    return;
                }
                return;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        switch (this.index) {
            case 0:
                // Only the bound flag is cleared; the stored binder stays set, so ExitCallback can
                // still call reset on it.
                Intrinsics.checkNotNullParameter(name, "name");
                ((NormalMainActivity) this.target).setServiceBound(false);
                return;
            // Unlike case 0, this branch does no null check on name.
            default:
                ((AlarmServiceManager) this.target).bound = false;
                return;
        }
    }
}
