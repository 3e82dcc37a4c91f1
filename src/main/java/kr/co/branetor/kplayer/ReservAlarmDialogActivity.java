/*
 * Shows a full-screen alert over the lock screen in one of two modes, chosen from the launching
 * intent. When the intent carries an Alarm with a channel code, it is a reservation reminder: the
 * program's start time is compared with now, a program that has already started is logged and
 * dropped, and otherwise the user is asked whether to watch. Without such an alarm it shows a push
 * message and, for some push kinds, tunes channel 81. Tuning uses the inherited mAlarm when it is
 * ready, waits for it through AlarmServiceBindWait when it is still null, or starts the app's
 * entry screens when there is no main activity.
 */
package kr.co.branetor.kplayer;

import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.Calendar;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dto.Alarm;
import kr.co.branetor.kplayer.time.KCalendarGetter;

public class ReservAlarmDialogActivity extends BaseActivity {
	/**
	 * Extra keys read in onCreate for the serialized Alarm and the lead time in milliseconds.
	 */
	public static final String EXTRA_ALARM = "alarm",
			EXTRA_REST_TIME = "rest_time";
	
	/**
	 * Push-mode extras for the message to show and a kind code that decides whether channel 81 is
	 * tuned.
	 */
	public static final String EXTRA_PUSH_MSG = "disaster_push_msg";
	public static final String EXTRA_PUSH_GUBUN = "gubun";
	
	String disasterPushMsg;
	String gubun;
	
	Alarm mAlarmDTO;
	/**
	 * Set only by the reminder's positive button and read in its dismiss listener, so No or a
	 * plain dismiss just finishes.
	 */
	boolean watch = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		KeyguardManager.KeyguardLock keyLock = ((KeyguardManager) getSystemService(KEYGUARD_SERVICE))
				.newKeyguardLock("keyguard");
		keyLock.disableKeyguard();
		keyLock.reenableKeyguard();
		
		// These flags let the dialog appear and wake the screen while the device is locked, and
		// keep the screen on while it is up.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		mAlarmDTO = (Alarm) getIntent().getSerializableExtra(EXTRA_ALARM);
		// A missing lead time defaults to 60000 ms; it is divided by 60000 for display, so 300000
		// shows as 5 minutes.
		int time = getIntent().getIntExtra(EXTRA_REST_TIME, 1000 * 60);
		
		disasterPushMsg = getIntent().getStringExtra(EXTRA_PUSH_MSG);
		gubun = getIntent().getStringExtra(EXTRA_PUSH_GUBUN);
		
		if(disasterPushMsg == null) disasterPushMsg = "test";
		
		// An alarm without a channel code is treated like no alarm and takes the push-message
		// branch.
		if(mAlarmDTO == null || mAlarmDTO.getChannelCode() == null) {
			if(disasterPushMsg != null){
				new KAlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.app_name))
				.setMessage(disasterPushMsg)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							// Only kinds 001 and 002 tune channel 81; any other kind just opens
							// the app when it is not running.
							if("001".equals(gubun) || "002".equals(gubun)){
								// 재난채널 81 선국
								
								if(MainApp.mainActivity != null){
									
									try {
										// When mAlarm is not ready yet, the background task waits
										// for it and then plays the channel on the UI thread.
										if (mAlarm == null) {
											new AlarmServiceBindWait().execute();
										} else {
											mAlarm.playChannel("81");
										}
									} catch(Exception ignore) {}
								} else {
									// With no main activity, channel 81 is requested through the
									// playerk deep link instead.
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("playerk://L/81"));
									startActivity(intent);
								}
								

							}else{
								// 채널번호가 없는 재난방송시 
								
								if(MainApp.mainActivity == null){
									Intent intent = new Intent(ReservAlarmDialogActivity.this, IntroActivity.class);
							    	startActivity(intent);
								}
								
							}
							
						}
					})
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// Dismissal by any means ends the activity, so it does not stay behind the
						// dialog.
						finish();
					}
				})
				.show(getSupportFragmentManager(), "pushDialog");
				
			}
		} else {
			/**
			 * 예약알람은 방송시작시간을 기준으로 하지 않고,
			 * N분 전임을 알린다.
			 * 
			 * 방송시간이 이미 시작된 것은 알리지 않는다.
			 * */
			
			String date = mAlarmDTO.getProgrammingDate().substring(0, 8)
					+ mAlarmDTO.getProgrammingStartTime().substring(0, 4);
			
			// The first 8 characters of the date and the first 4 of the start time form a
			// yyyyMMddHHmm string, so dt is the milliseconds until the program starts.
			Calendar alarmTime = KCalendarGetter.parseText("yyyyMMddHHmm", date),
					now = KCalendarGetter.getInstance();
			
			// A program starting in 12 minutes gives dt = 720000, logged as 12; the logged
			// requested dt comes from the extra, not from this difference.
			long dt = alarmTime.getTimeInMillis() - now.getTimeInMillis();
			
			if(dt < 0) {
				BaseLog.writeAlarmLog("showDialogFail :: title = " + mAlarmDTO.getProgramTitle() + ", time = " + date + ", dt = " + (dt / 60000) + ", requested dt = " + (time / 60000));
				finish();
				return;
			}
			
			BaseLog.writeAlarmLog("showDialogSuccess :: title = " + mAlarmDTO.getProgramTitle() + ", time = " + date + ", dt = " + (dt / 60000) + ", requested dt = " + (time / 60000));
			
			// The message is built from the reserv_alarm_text resource with the lead minutes and
			// the program title.
			new KAlertDialog.Builder(this)
			.setTitle(R.string.app_name)
			.setMessage(getString(R.string.reserv_alarm_text, time/60000, mAlarmDTO.getProgramTitle()))
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						watch = true;
					}
				})
				.setNegativeButton(android.R.string.no, null)
			.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// Playback starts here, after the dialog is gone; with no main activity the
					// channel code is handed to IntroActivity as play_channel_code.
					if(watch) {
						if(MainApp.mainActivity != null) {
							try {
								if (mAlarm == null) {
									new AlarmServiceBindWait().execute();
								} else {
									mAlarm.playChannel(mAlarmDTO.getChannelCode());
								}
							} catch(Exception ignore) {}
						} else {
							Intent intent = new Intent(ReservAlarmDialogActivity.this, IntroActivity.class);
							intent.putExtra("play_channel_code", mAlarmDTO.getChannelCode());
					    	startActivity(intent);
						}
					}
					finish();
				}
			})
			.show(getSupportFragmentManager(), "reserv_alarm");
		}
	}

	/**
	 * Polls every 100 ms off the UI thread until the inherited mAlarm is set, then plays on the UI
	 * thread; interrupts are ignored, and the loop keeps going for as long as mAlarm stays null.
	 */
	class AlarmServiceBindWait extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			while(mAlarm == null) {
				try {
					Thread.sleep(100);
				}catch(InterruptedException ignore) {
				}
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Same rule as onCreate: no alarm or no channel code means channel 81, otherwise the
			// alarm's channel.
			if (mAlarmDTO == null || mAlarmDTO.getChannelCode() == null) {
				//기본채널 재생
				mAlarm.playChannel("81");
			} else {
				mAlarm.playChannel(mAlarmDTO.getChannelCode());
			}
		}
	}
	
	@Override
	public void finish() {
		super.finish();
	}

	private String getString(String string, long l, String programTitle) {
		return null;
	}
}
