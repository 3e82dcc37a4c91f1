package kr.co.branetor.kplayer.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The alert of the old app's start and web screens: title, message (and a sub-message under it), up to three buttons, or a
 * list to pick from. Built with AlertDialogBuilder; with single-choice items the positive button reports the
 * checked row as "which".
 */
public class AlertDialogs extends AlertDialog {

	protected AlertDialogs(Context context) {
		super(context);
	}

	public static class AlertDialogBuilder {
		private final Context context;
		private CharSequence title;
		private CharSequence message;
		private CharSequence subMessage;
		private CharSequence[] buttonTexts = new CharSequence[3];
		private DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];
		private boolean cancelable = true;
		private DialogInterface.OnDismissListener dismissListener;
		private ListAdapter adapter;
		private DialogInterface.OnClickListener itemListener;
		private int checkedItem = -1;

		public AlertDialogBuilder(Context context) {
			this.context = context;
		}

		public Context getContext() {
			return context;
		}

		private CharSequence text(int id) {
			return context.getText(id);
		}

		public AlertDialogBuilder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public AlertDialogBuilder setTitle(int titleId) {
			return setTitle(text(titleId));
		}

		public AlertDialogBuilder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		public AlertDialogBuilder setMessage(int messageId) {
			return setMessage(text(messageId));
		}

		public AlertDialogBuilder setSubMessage(CharSequence message) {
			this.subMessage = message;
			return this;
		}

		public AlertDialogBuilder setSubMessage(int messageId) {
			return setSubMessage(text(messageId));
		}

		private AlertDialogBuilder button(int index, CharSequence text, DialogInterface.OnClickListener listener) {
			buttonTexts[index] = text;
			buttonListeners[index] = listener;
			return this;
		}

		public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
			return button(0, text, listener);
		}

		public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
			return button(0, text(textId), listener);
		}

		public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
			return button(1, text, listener);
		}

		public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
			return button(1, text(textId), listener);
		}

		public AlertDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
			return button(2, text, listener);
		}

		public AlertDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
			return button(2, text(textId), listener);
		}

		public AlertDialogBuilder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public AlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
			this.dismissListener = listener;
			return this;
		}

		public AlertDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
			this.adapter = adapter;
			this.itemListener = listener;
			return this;
		}

		public AlertDialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
			this.adapter = adapter;
			this.itemListener = listener;
			this.checkedItem = checkedItem;
			return this;
		}

		public AlertDialogs create() {
			final AlertDialogs dialog = new AlertDialogs(context);
			dialog.setTitle(title);
			if (message != null || subMessage != null) {
				dialog.setMessage(subMessage == null ? message : message == null ? subMessage : message + "\n\n" + subMessage);
			}
			final ListView list = adapter != null ? new ListView(context) : null;
			if (list != null) {
				list.setAdapter(adapter);
				if (checkedItem >= 0 || buttonTexts[0] != null && itemListener == null) {
					list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
					list.setItemChecked(checkedItem, true);
				}
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						if (itemListener != null) {
							itemListener.onClick(dialog, position);
						}
						if (list.getChoiceMode() != ListView.CHOICE_MODE_SINGLE) {
							dialog.dismiss();
						}
					}
				});
				dialog.setView(list);
			}
			int[] which = {BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL};
			for (int i = 0; i < 3; i++) {
				if (buttonTexts[i] == null) {
					continue;
				}
				final DialogInterface.OnClickListener listener = buttonListeners[i];
				final boolean positive = i == 0;
				dialog.setButton(which[i], buttonTexts[i], new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int w) {
						if (listener != null) {
							listener.onClick(d, positive && list != null && list.getChoiceMode() == ListView.CHOICE_MODE_SINGLE ? list.getCheckedItemPosition() : w);
						}
					}
				});
			}
			dialog.setCancelable(cancelable);
			dialog.setOnDismissListener(dismissListener);
			return dialog;
		}

		public AlertDialogs show() {
			AlertDialogs dialog = create();
			dialog.show();
			return dialog;
		}

		/** The fragment manager and tag are not used: the dialog is shown on its own window. */
		public AlertDialogs show(Object fragmentManager, String tag) {
			return show();
		}
	}
}
