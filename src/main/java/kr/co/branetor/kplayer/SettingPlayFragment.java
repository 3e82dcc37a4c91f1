/*
 * Edits playback settings stored through getSetting. onCreateView wires only the background-play
 * switch, which starts from "bg_play" (default true) and, when turned off, broadcasts a
 * player-close action before saving the new value. The radio-group handler maps a group's checked
 * button to the "orientation", "auto_play" or "bg_play" setting, and an orientation change is
 * reapplied through the activity at once.
 */
package kr.co.branetor.kplayer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.view.Switch;

@SuppressLint("NewApi")
public class SettingPlayFragment extends BaseFragment implements
		RadioGroup.OnCheckedChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private RadioGroup mTurnLock, mAutoPlay, mBgPlay;
	private Switch play_radio_background;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.setting_play, container, false);

		try {
			boolean bgPlayB = getSetting().getBoolean("bg_play", true);

			play_radio_background = (Switch) v.findViewById(R.id.play_radio_background);
			play_radio_background.setChecked(bgPlayB);
			play_radio_background.setOnCheckedChangeListener(this);

		} catch (Exception e) {
			BaseLog.e(e);
		}

		return v;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		try {
			switch (group.getId()) {
			case R.id.turn_lock_group:
				setTurnLock(checkedId);
				break;
			case R.id.auto_play_group:
				setAutoPlay(checkedId);
				break;
			case R.id.bg_play_group:
				setBgPlay(checkedId);
				break;
			}
		} catch (NotAttachedException e) {
			BaseLog.e(e);
		}
	}

	private void setTurnLock(int checkedId) throws NotAttachedException {
		// Horizontal stores 0, vertical 1 and any other button 4, the same as the default read
		// below.
		int lock = 4;
		if (checkedId == R.id.turn_lock_horizontal)
			lock = 0;
		else if (checkedId == R.id.turn_lock_vertical)
			lock = 1;
		int last = getSetting().getInt("orientation", 4);

		// Writes and reapplies only on change: with 4 stored, checking vertical writes 1 and calls
		// returnDefaultOrientation; checking vertical again does nothing.
		if (last != lock) {
			getSetting().input("orientation", lock);
			getBaseActivity().returnDefaultOrientation();
		}

	}

	private void setBgPlay(int checkedId) throws NotAttachedException {
		// Stores true only when the bg_play_radio button is the checked one.
		getSetting().input("bg_play", checkedId == R.id.bg_play_radio);
	}

	private void setAutoPlay(int checkedId) throws NotAttachedException {
		getSetting().input("auto_play", checkedId == R.id.auto_play_auto);
	}

	@Override
	public void onClick(View view) {
		try {
			switch (view.getId()) {
			case R.id.backButton:
				getBaseActivity().onBackPressed();
				break;
			}
		} catch (NotAttachedException e) {
			BaseLog.e(e);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.play_radio_background:
			try {
				// Only turning the switch off sends the close broadcast; turning it on just saves
				// true.
				if(!isChecked)
					sendStopPlayerBroadcast();
				getSetting().input("bg_play", isChecked
						);
			} catch (NotAttachedException e) {

			}			
			break;
		default:
			break;
		}
	}

	private void sendStopPlayerBroadcast() throws NotAttachedException {
		Intent intent = new Intent("kr.co.branetor.kplayer.PLAYER_CLOSE");
		getBaseActivity().sendBroadcast(intent);
	}


}
