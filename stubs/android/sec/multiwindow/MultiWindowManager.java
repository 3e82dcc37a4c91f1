package android.sec.multiwindow;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.DragEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Samsung's multi-window manager (only on Samsung firmware): the window style flags,
 * the intent that opens an app in a window of a style, and the apps registered for or running in
 * multi-window. Without Samsung's framework no app is registered or running in its windows.
 */
public class MultiWindowManager {
	public static final int FREE_STYLE = 0x800;
	public static final int PINUP_STYLE = 0x1000;
	public static final int ZONE_A = 0x1;
	public static final int ZONE_B = 0x2;
	public static final String EXTRA_WINDOW_STYLE = "android.sec.multiwindow.extra.STYLE";
	public static final String EXTRA_WINDOW_BOUNDS = "android.sec.multiwindow.extra.BOUNDS";

	/** Told when something is dropped on the window. */
	public interface OnDropListener {
		void onDrop(DragEvent event);
	}

	public MultiWindowManager(Context context) {
	}

	public List<ActivityInfo> getRegisteredMultiWindowAppList() {
		return new ArrayList<>();
	}

	public Intent makeMultiWindowIntent(int styleFlags, Rect bounds) {
		Intent intent = new Intent();
		intent.putExtra(EXTRA_WINDOW_STYLE, styleFlags);
		if (bounds != null) {
			intent.putExtra(EXTRA_WINDOW_BOUNDS, bounds);
		}
		return intent;
	}

	public List<ActivityManager.RunningTaskInfo> getRunningMultiWindowAppList(int styleFlags) {
		return new ArrayList<>();
	}
}
