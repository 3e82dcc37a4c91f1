package kr.co.branetor.kplayer.launcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.dto.LauncherItemImpl;

/**
 * The simple mode's quick menu: runs while the launcher setting is on ("ACTION_ALARM_START"
 * starts it) and holds the stored launcher items; stopLauncher ends it.
 */
public class FloatingLauncherService extends Service {
	public static final String ACTION_START = "ACTION_ALARM_START";

	private List<LauncherItemImpl> items = new ArrayList<LauncherItemImpl>();

	public static void stopLauncher(Context context, Class<? extends Service> service) {
		context.stopService(new Intent(context, service));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!MainApp.app.getSetting().getLauncherUse()) {
			stopSelf();
			return START_NOT_STICKY;
		}
		if (intent == null || ACTION_START.equals(intent.getAction())) {
			items = LauncherParam.getItems();
		}
		return START_STICKY;
	}

	/** The items the quick menu offers. */
	public List<LauncherItemImpl> getItems() {
		return items;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
