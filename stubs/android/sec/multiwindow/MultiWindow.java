package android.sec.multiwindow;

import android.app.Activity;
import android.os.Build;

/**
 * Stand-in for Samsung's multi-window framework class (only on Samsung firmware): whether the
 * activity is shown in a split or floating window, answered by the platform's multi-window mode.
 */
public class MultiWindow {
	private final Activity activity;

	private MultiWindow(Activity activity) {
		this.activity = activity;
	}

	public static MultiWindow createInstance(Activity activity) {
		return new MultiWindow(activity);
	}

	public boolean isMultiWindow() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
	}
}
