/*
 * Reads the app's running processes from ActivityManager and answers two questions: whether any
 * process is listed, and whether one with a given name is. A missing ActivityManager or a null
 * list counts as nothing running in both checks.
 */
package kr.co.branetor.kplayer.service;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** What the alarm service asks about the running processes of the app. */
final class ProcessUtil {
	private ProcessUtil() {
	}

	private static List<ActivityManager.RunningAppProcessInfo> processes(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		return am != null ? am.getRunningAppProcesses() : null;
	}

	static boolean hasRunningProcesses(Context context) {
		List<ActivityManager.RunningAppProcessInfo> list = processes(context);
		return list != null && !list.isEmpty();
	}

	static boolean isProcessRunning(Context context, String processName) {
		List<ActivityManager.RunningAppProcessInfo> list = processes(context);
		if (list != null) {
			for (ActivityManager.RunningAppProcessInfo info : list) {
				// Calling equals on the argument means an entry whose processName is null simply
				// fails to match.
				if (processName.equals(info.processName)) {
					return true;
				}
			}
		}
		return false;
	}
}
