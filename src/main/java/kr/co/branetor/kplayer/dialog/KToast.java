/*
 * Static pass-throughs to Toast.makeText, one for text and one for a string resource; the toast
 * comes back unshown, so callers must still call show().
 */
package kr.co.branetor.kplayer.dialog;

import android.content.Context;
import android.widget.Toast;

/** The old app's toast. */
public final class KToast {
	private KToast() {
	}

	public static Toast makeText(Context context, CharSequence text, int duration) {
		return Toast.makeText(context, text, duration);
	}

	public static Toast makeText(Context context, int resId, int duration) {
		return Toast.makeText(context, resId, duration);
	}
}
