package kr.co.branetor.kplayer.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A list dialog of the personal-info form (birth year, job, area): the picked value goes to the
 * listener with the id of the button that opened it, and the dialog closes.
 */
public class InfoSelectDialog extends DialogFragment {
	private String title;
	private List<String> data = new ArrayList<>();
	private InfoSelectListener listener;
	private int buttonId;

	public static InfoSelectDialog newInstance() {
		return new InfoSelectDialog();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setData(List<String> data) {
		this.data = data;
	}

	public void setInfoSelectListener(InfoSelectListener listener, int buttonId) {
		this.listener = listener;
		this.buttonId = buttonId;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final String[] items = data.toArray(new String[0]);
		return new AlertDialog.Builder(getActivity())
				.setTitle(title)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							listener.setInfoSelected(buttonId, items[which]);
						}
						dismiss();
					}
				})
				.create();
	}
}
