package kr.co.branetor.kplayer.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.pref.Setting;

/** Asks whether the simple mode's floating launcher is used; the answer is kept in the settings. */
public class LauncherSettingDialog extends DialogFragment {
	/** Where the dialog was opened from (the caller's own code). */
	public int type;

	public static LauncherSettingDialog newInstance() {
		return new LauncherSettingDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Setting setting = MainApp.instance.getSettings();
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.app_name)
				.setSingleChoiceItems(new CharSequence[] {getString(R.string.launcher_use_on), getString(R.string.launcher_use_off)},
						setting.getLauncherUse() ? 0 : 1, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								setting.setLauncherUse(which == 0);
								dialog.dismiss();
							}
						})
				.create();
	}
}
