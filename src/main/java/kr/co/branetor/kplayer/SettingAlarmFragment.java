/*
 * Shows and edits the reminder lead time, stored in minutes as the reservation_noti_before setting
 * with a default of 1. The button opens a single-choice dialog over the fixed TimeIndicator list,
 * with the stored value preselected. OK writes the chosen minutes, redraws the label through
 * readSetting and then asks the application to update its alarm list.
 */
package kr.co.branetor.kplayer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.dialog.KAlertDialog;

public class SettingAlarmFragment extends BaseFragment implements View.OnClickListener {
	TextView alarmText;
	
	/**
	 * Choices offered in the dialog, in minutes; a stored value outside this list still shows in
	 * the label but preselects the first entry.
	 */
	TimeIndicator[] indicators = {
			new TimeIndicator(1),
			new TimeIndicator(5),
			new TimeIndicator(10),
			new TimeIndicator(30),
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.setting_alarm, container, false);
		
		v.findViewById(R.id.timeSetbutton).setOnClickListener(this);
		alarmText = (TextView) v.findViewById(R.id.alarmText);
		
		try {
			readSetting();
		} catch(NotAttachedException e) {
			BaseLog.e(e);
		}
		
		return v;
	}
	
	private void readSetting() throws NotAttachedException {
		int time = getSetting().getInt("reservation_noti_before", 1);
		
		TimeIndicator ti = new TimeIndicator(time);
		
		alarmText.setText(ti.toString());
	}
	
	private void showTimeSetDialog() throws NotAttachedException {
		// Stays 0 when the stored value matches no entry.
		int pos = 0;
		
		int time = getSetting().getInt("reservation_noti_before", 1);
		TimeIndicator ti = new TimeIndicator(time);
		
		for(int i = 0;i < indicators.length;i++) {
			// Matching relies on TimeIndicator equality by minutes, not on identity.
			if(ti.equals(indicators[i])) {
				pos = i;
				break;
			}
		}
		
		new KAlertDialog.Builder(getBaseActivity())
		.setTitle(R.string.app_name)
		.setSingleChoiceItems(new ArrayAdapter<TimeIndicator>(getBaseActivity(),
				R.layout.default_single_choice_item, indicators), pos, null)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						// A negative index is clamped to 0 so the array lookup stays in range.
						which = which < 0 ? 0 : which;
						TimeIndicator ti = indicators[which];
						
						// Saving before readSetting makes the label show the new value, and
						// updateAlarmList is called only after the save.
						getSetting().input("reservation_noti_before", ti.mMins);
						
						readSetting();
						
						getMainApplication().updateAlarmList();
					} catch(NotAttachedException e) {
						BaseLog.e(e);
					}
				}
			})
			.setNegativeButton(android.R.string.cancel, null)
		.show(getChildFragmentManager(), "time_set");
	}
	
	@Override
	public void onClick(View v) {
		try {
			// NotAttachedException and any other failure from either action is only logged.
			switch(v.getId()) {
			case R.id.backButton:
				getBaseActivity().onBackPressed();
				break;
			case R.id.timeSetbutton:
				showTimeSetDialog();
				break;
			}
		} catch(Exception e) {
			BaseLog.e(e);
		}
	}
	
	/**
	 * Wraps a minute count so it can be compared, held in an ArrayAdapter and shown as text.
	 */
	class TimeIndicator {
		int mMins;
		
		TimeIndicator(int mins) {
			mMins = mins;
		}
		
		@Override
		public int hashCode() {
			// Derived from mMins alone, consistent with equals.
			return mMins+31;
		}
		
		@Override
		public boolean equals(Object obj) {
			if(this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			TimeIndicator other = (TimeIndicator) obj;
			if (mMins != other.mMins)
				return false;
			return true;
		}
		
		@Override
		public String toString() {
			// Under 60 shows minutes, otherwise whole hours by integer division: 30 shows as 30
			// minutes, 90 as 1 hour.
			return mMins < 60 ? getString(R.string.setting_alarm_mins_before, mMins)
					: getString(R.string.setting_alarm_hours_before, mMins / 60);
		}
	}
}
