/*
 * Static pass-throughs to Toast.makeText for text or a string resource. The caller still has to
 * call show on the returned toast.
 */
package kr.co.branetor.kplayer.widget;

import android.content.Context;
import android.widget.Toast;

/** The toast of the old app's web screens. */
public final class AppToast {
	private AppToast() {
	}

	public static Toast makeText(Context context, CharSequence text, int duration) {
		return Toast.makeText(context, text, duration);
	}

	public static Toast makeText(Context context, int resId, int duration) {
		return Toast.makeText(context, resId, duration);
	}
}
