package kr.co.branetor.kplayer.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** The old app's busy dialog: a title, a message and a spinning wheel. */
public class KProgressDialog extends ProgressDialog {

	public KProgressDialog(Context context) {
		super(context);
	}

	/** The fragment manager and tag are not used: the dialog is shown on its own window. */
	public static KProgressDialog show(Context context, CharSequence title, CharSequence message,
			Object fragmentManager, String tag) {
		return show(context, title, message, true, false, fragmentManager, tag);
	}

	public static KProgressDialog show(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable, Object fragmentManager, String tag) {
		KProgressDialog dialog = new KProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(true);
		dialog.setCancelable(cancelable);
		dialog.show();
		return dialog;
	}
}
