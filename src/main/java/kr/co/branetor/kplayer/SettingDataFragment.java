/*
 * Shows a switch for the 3g_view setting and guards turning it on. The stored value is applied
 * first, then changes go to onCheckedChanged, which saves the new state only when it is allowed.
 * Turning the switch on with no available mobile network shows an alert and flips the switch back
 * off, which re-enters the listener with false.
 */
package kr.co.branetor.kplayer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.view.Switch;

public class SettingDataFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.setting_data, container, false);
		
		Switch swt = (Switch) v.findViewById(R.id.view3g);
		
		try {
			// The stored state is shown before the listener is set, so restoring it is no change.
			swt.setChecked(getSetting().getBoolean("3g_view", false));
			swt.setOnCheckedChangeListener(this);
		} catch(NotAttachedException e) {
			BaseLog.e(e);
		}
		
		return v;
	}
	
	@Override
	public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
		try {
			// Turning the switch off while not on Wi-Fi broadcasts the PLAYER_CLOSE action.
			if (!isChecked && !getBaseActivity().isWifi()) {
				sendStopPlayerBroadcast();
			}

			if(isChecked == true) {
				ConnectivityManager cm = (ConnectivityManager) getBaseActivity()
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				
				NetworkInfo[] networkInfos = cm.getAllNetworkInfo();

				boolean dataNetworkUseable = false;
				
				// The label lets the first available mobile or high-priority mobile network end
				// the whole loop; the plain break only leaves the switch.
				networkLoop:
				for (NetworkInfo networkInfo : networkInfos) {
					switch (networkInfo.getType()) {
					case ConnectivityManager.TYPE_MOBILE: // mobile data
					case ConnectivityManager.TYPE_MOBILE_HIPRI: // high-priority mobile data

						if (networkInfo.isAvailable()) {
							dataNetworkUseable = true;
							break networkLoop;
						}
						
						break;
					}
				}
				
				// Nothing is saved here; dismissing the alert unchecks the switch, which calls
				// this method with false, saves false and broadcasts PLAYER_CLOSE if not on Wi-Fi.
				if(dataNetworkUseable == false) {
					new KAlertDialog.Builder(getBaseActivity())
							.setTitle(R.string.data_3g_title)
							.setMessage(R.string.data_alert)
							.setNeutralButton(R.string.comfirm, null)
							.setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									buttonView.setChecked(false);
								}
							}).show();
					
					return;
				}
			}

			getSetting().input("3g_view", isChecked);
		}catch (NotAttachedException e) {
			BaseLog.e(e);
		}
	}
	
	private void sendStopPlayerBroadcast() throws NotAttachedException {
		Intent intent = new Intent("kr.co.branetor.kplayer.PLAYER_CLOSE");
		getBaseActivity().sendBroadcast(intent);
	}
	
	/**
	 * Any view routed to this listener goes back.
	 */
	@Override
	public void onClick(View v) {
		try {
			getBaseActivity().onBackPressed();
		}catch(NotAttachedException e) {
			BaseLog.e(e);
		}
	}

}
