package kr.co.branetor.kplayer.widget;

import android.app.ProgressDialog;
import android.content.Context;

/** The busy dialog of the old app's web screens. */
public class ProgressDialogs extends ProgressDialog {

	public ProgressDialogs(Context context) {
		super(context);
	}

	/** The fragment manager and tag are not used: the dialog is shown on its own window. */
	public static ProgressDialogs show(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable, Object fragmentManager, String tag) {
		ProgressDialogs dialog = new ProgressDialogs(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(true);
		dialog.setCancelable(cancelable);
		dialog.show();
		return dialog;
	}
}
