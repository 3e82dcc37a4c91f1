/*
 * The dialog's title, message and cancel setting come from its Builder, and its buttons are added
 * later through setButton, which also takes the layout ids.
 */
package kr.co.branetor.commonlibproject.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import kr.co.branetor.kplayer.R;

/**
 * The common library's notice dialog: its three buttons are named by the ids negButton,
 * neuButton and posButton (the platform's negative, neutral and positive buttons).
 */
public class KBSCommonAlertDialog extends AlertDialog {

	protected KBSCommonAlertDialog(Context context) {
		super(context);
	}

	@Override
	public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
		// The three layout ids become the platform's button constants; any other value passes
		// through unchanged, so the platform constants still work.
		if (which == R.id.negButton) {
			which = BUTTON_NEGATIVE;
		} else if (which == R.id.neuButton) {
			which = BUTTON_NEUTRAL;
		} else if (which == R.id.posButton) {
			which = BUTTON_POSITIVE;
		}
		super.setButton(which, text, listener);
	}

	/**
	 * Holds the values until create; a title or message never set stays null, and the dialog is
	 * cancelable unless told otherwise.
	 */
	public static class Builder {
		private final Context context;
		private CharSequence title;
		private CharSequence message;
		private boolean cancelable = true;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public KBSCommonAlertDialog create() {
			// The builder adds no buttons, so callers call setButton on the returned dialog before
			// showing it.
			KBSCommonAlertDialog dialog = new KBSCommonAlertDialog(context);
			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.setCancelable(cancelable);
			return dialog;
		}
	}
}
