package kr.co.branetor.kplayer.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import kr.co.branetor.kplayer.R;

/** The terms of the personal-info collection, shown from the form's terms button and closed with its button. */
public class InfoTermsDialog extends DialogFragment {

	public static InfoTermsDialog newInstance() {
		return new InfoTermsDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.info_collect_check_policy)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
