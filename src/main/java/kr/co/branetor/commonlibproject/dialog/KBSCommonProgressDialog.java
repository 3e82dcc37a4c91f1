package kr.co.branetor.commonlibproject.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** The common library's busy dialog, shown while the common settings load. */
public class KBSCommonProgressDialog extends ProgressDialog {

	public KBSCommonProgressDialog(Context context) {
		super(context);
	}

	/** The fragment manager and tag are not used: the dialog is shown on its own window. */
	public static KBSCommonProgressDialog show(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable, Object fragmentManager, String tag) {
		KBSCommonProgressDialog dialog = new KBSCommonProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(true);
		dialog.setCancelable(cancelable);
		dialog.show();
		return dialog;
	}
}
