/*
 * Shows one day of a channel's programme schedule and lets the user step between days, switch
 * channel, book or cancel alarms for future programmes, and pick a live or past programme to play.
 * The selected day (mDate, as yyyyMMdd) and the channel (mCurChannelItem) are shared state. Every
 * navigation path updates them and then calls downloadSchedule, whose ChannelScheduleTask fetches
 * the schedule (and the alarm list when it is missing and the user is logged in) and fills
 * ChannelScheduleAdapter. A tap is routed by comparing the item's time with now: a future item
 * goes through GetAlarmTask when no alarm list is cached, then to CreateAlarmTask or
 * DeleteAlarmTask. Choices reach the caller through the lazily built resultData intent, which
 * setResult hands back on back press or finish.
 */
package kr.co.branetor.kplayer;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.comm.KTextUtils;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dialog.KToast;
import kr.co.branetor.kplayer.dto.Alarm;
import kr.co.branetor.kplayer.dto.AlarmList;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.ScheduleItem;
import kr.co.branetor.kplayer.dto.ScheduleList;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.time.KCalendarGetter;
import kr.co.branetor.kplayer.view.DragAndDropListView;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.util.Utils;

public class ChannelGuideActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, DragAndDropListView.OnReloadingListener {
	/**
	 * Result extra set to true when the close button ends the screen, unlike the plain back
	 * button.
	 */
	public static final String EXTRA_CLOSE = "close";
	/**
	 * Result extra holding what to play: the tapped Episode for a past programme, or the current
	 * ChannelItem for a live one.
	 */
	public static final String EXTRA_PLAYER_DATA = "player_data";
	/**
	 * Result extra set to true once the user confirms creating or cancelling an alarm, whether or
	 * not the request then succeeds.
	 */
	public static final String EXTRA_NEED_UPDATE = "need_update";
	public static final String TAG = "channel_guide";
	
	//단순 예약 및 취소
	class CreateAlarmTask extends AsyncTask<ScheduleItem, Void, HttpResultDTO<AlarmList>> {
		/**
		 * Progress dialog created in onPreExecute and dismissed in onPostExecute.
		 */
		KProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = KProgressDialog.show(ChannelGuideActivity.this, 
					getString(R.string.alert_title), 
					getString(R.string.alert_progress_message), 
					false, false, 
					ChannelGuideActivity.this.getSupportFragmentManager(), 
					"CreateAlarmTask_progress");
		}
		
		/**
		 * Registers an alarm for the ScheduleItem given as the first execute argument, using the
		 * logged-in user's sequence and session id.
		 */
		@Override
		protected HttpResultDTO<AlarmList> doInBackground(ScheduleItem... params) {
			HttpResultDTO<AlarmList> dto;
			try {
				ScheduleItem item = params[0];
				UserInfo ui = getLoginManager().getUserInfo();
				String userSeq = ui.getUserSeq();
				String sessionId = ui.getSessionId();
				String programCode = item.getProgramCode();
				String alarmTitle = item.getProgrammingTableTitle();
				String alarmTime = item.getServiceStartTime();
				String channelCode = item.getChannelCode();
				String channelName = item.getChannelName();
				String programPlannedDate = item.getServiceDate();
				String programPlannedStartTime = item.getServiceStartTime();
				String programTitle = item.getProgrammingTableTitle();
				String imageUrl = item.getImageUrl();
				// A schedule item without its own image falls back to the current channel's image.
				if(imageUrl == null || imageUrl.length() == 0) {
					imageUrl = mCurChannelItem.getChannelImageUrl(4);
				}
				
				
				// The service start time is sent both as the alarm time and as the planned start
				// time, and the table title is sent as both the alarm title and the programme
				// title.
				dto = getDataGetter().createAlarm(userSeq, 
						sessionId, 
						programCode, 
						alarmTitle, 
						alarmTime, 
						channelCode, 
						channelName, 
						programPlannedDate, 
						programPlannedStartTime, 
						programTitle, 
						imageUrl);
			} catch (Exception e) {
				BaseLog.e(e);
				// Any failure, including a null user info from the login manager, becomes result
				// code 1, which onPostExecute treats as an error.
				dto = new HttpResultDTO<>(1, "");
			}
			return dto;
		}
		
		@Override
		protected void onPostExecute(final HttpResultDTO<AlarmList> result) {
			super.onPostExecute(result);
			if(dialog != null) {
				dialog.dismiss();
			}
			// Result 0 means success: the returned list replaces both this screen's cache and the
			// app-wide copy, and the app is told that the alarms changed.
			if(result.getResult() == 0) {
				mAlarmList = result.getObject();
				KToast.makeText(ChannelGuideActivity.this, R.string.create_alarm_toast, Toast.LENGTH_SHORT).show();
				if(MainApp.app != null) {
					MainApp.app.alarmList = result.getObject();
					MainApp.app.onUpdateAlarmInfo(MainApp.app.alarmList);
				}
			} else {
				// If the alert dialog cannot be shown, the failure is reported with a toast
				// instead.
				try {
				new KAlertDialog.Builder(ChannelGuideActivity.this).setTitle(R.string.alert_title)
				.setMessage(R.string.fail_to_create_alarm)
				.setNeutralButton(android.R.string.ok, null)
				.show(getSupportFragmentManager(), "error_to_create_alarm");
				} catch(Exception e) {
					KToast.makeText(ChannelGuideActivity.this, R.string.fail_to_create_alarm, Toast.LENGTH_SHORT).show();
				}
			}
			// Runs on success and on failure alike, passing the whole result to the main activity
			// under the create action.
			if(MainApp.app != null && MainApp.mainActivity != null) {
				Intent intent = new Intent("kr.co.branetor.kplayer.user_alarm_create");
				intent.putExtra("result", result);
				MainApp.mainActivity.sendResponseForJS(intent);
			}
		}
	}
	
	/**
	 * Cancels the alarm whose id is the first execute argument. On success the server answers with
	 * the updated alarm list, which replaces the cached copies exactly as a create does.
	 */
	class DeleteAlarmTask extends AsyncTask<String, Void, HttpResultDTO<AlarmList>> {
		KProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = KProgressDialog.show(ChannelGuideActivity.this, 
					getString(R.string.alert_title), 
					getString(R.string.canceling), 
					false, false, 
					ChannelGuideActivity.this.getSupportFragmentManager(), 
					"DeleteAlarmTask_progress");
		}
		
		@Override
		protected HttpResultDTO<AlarmList> doInBackground(String... params) {
			HttpResultDTO<AlarmList> dto;
			try {
				UserInfo ui = getLoginManager().getUserInfo();
				String alarmId = params[0];
				dto = getDataGetter().deleteAlarm(ui.getUserSeq(), ui.getSessionId(), alarmId);
			} catch (Exception e) {
				// Errors here are not logged; they are only mapped to result code 1.
				dto = new HttpResultDTO<>(1, "");
			}
			return dto;
		}
		
		@Override
		protected void onPostExecute(final HttpResultDTO<AlarmList> result) {
			super.onPostExecute(result);
			if(dialog != null) dialog.dismiss();
			if(result.getResult() == 0) {
				mAlarmList = result.getObject();
				KToast.makeText(ChannelGuideActivity.this, R.string.del_toast_Reservation, Toast.LENGTH_SHORT).show();
				if(MainApp.app != null) {
					MainApp.app.alarmList = result.getObject();
					MainApp.app.onUpdateAlarmInfo(MainApp.app.alarmList);
				}
			} else {
				KToast.makeText(ChannelGuideActivity.this, R.string.del_toast_Reservation_fail, Toast.LENGTH_SHORT).show();
			}
			// Like the create task, forwards every result, good or bad, to the main activity, here
			// under the delete action.
			if(MainApp.app != null && MainApp.mainActivity != null) {
				Intent intent = new Intent("kr.co.branetor.kplayer.user_alarm_delete");
				intent.putExtra("result", result);
				MainApp.mainActivity.sendResponseForJS(intent);
			}
		}
	}
	
	/**
	 * Loads the user's alarm list and then resumes the tap that needed it. The schedule field must
	 * be set before execute, as getAlarmListAndProcessed does.
	 */
	class GetAlarmTask extends AsyncTask<Void, Void, HttpResultDTO<AlarmList>> {
		KProgressDialog progress;
		ScheduleItem schedule;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing the progress dialog may throw; progress then stays null, and the null check
			// in onPostExecute skips dismissing it.
			try {
				progress = KProgressDialog.show(ChannelGuideActivity.this, 
						getString(R.string.alert_title), 
						getString(R.string.get_alarm_task_progress_in_channel_guide), 
						false, false, ChannelGuideActivity.this.getSupportFragmentManager(), "get_alarm_task_progress_in_channel_guide");
			}catch(Exception e) {
				progress = null;
			}
		}
		
		@Override
		protected HttpResultDTO<AlarmList> doInBackground(Void... params) {
			HttpResultDTO<AlarmList> alarmList;
			try {
				UserInfo ui = getLoginManager().getUserInfo();
				String userSeq = ui.getUserSeq();
				String sessionId = ui.getSessionId();
				alarmList = getDataGetter().getAlarmList(userSeq, sessionId);
			} catch (Exception e) {
				BaseLog.e(e);
				alarmList = new HttpResultDTO<AlarmList>(1, "");
			}
			return alarmList;
		}
		
		@Override
		protected void onPostExecute(HttpResultDTO<AlarmList> result) {
			if(progress != null) {
				progress.dismiss();
			}
			super.onPostExecute(result);
			if(result.getResult() == 0) {
				mAlarmList = result.getObject();
				// Only now that mAlarmList is non-null can checkAlarm look the tapped schedule up.
				checkAlarm(schedule);
			} else {
				new KAlertDialog.Builder(ChannelGuideActivity.this).setTitle(R.string.alert_title)
				.setMessage(R.string.fail_to_get_alarm_info_in_channel_guid)
				.setNeutralButton(android.R.string.ok, null)
				.show(getSupportFragmentManager(), "fail_to_get_alarm_info_in_channel_guid");
			}
			
		}
	}
	
	private DragAndDropListView scheduleListView;
	private ChannelScheduleAdapter adapter; 
	/**
	 * The running schedule download, or null. downloadSchedule starts a new one only when this is
	 * null, and onPostExecute clears it.
	 */
	private ChannelScheduleTask task;
	private Channels mChannel;
	
	/**
	 * The schedule last fetched by ChannelScheduleTask; written on its worker thread and read in
	 * onPostExecute.
	 */
	private ScheduleList mCurChannelSchedule;
	private ChannelItem mCurChannelItem;
	/**
	 * The selected day as yyyyMMdd, changed only by setDate or by state restore. It is used for
	 * schedule requests, for day stepping and for the on-air marker.
	 */
	private String mDate;
	private TextView dateText;
	private TextView standardTimeText;
	private TextView titleText;
	private String mDateText;
	/**
	 * Cached alarms. Null means not loaded yet, which makes a tap on a future item fetch them
	 * first.
	 */
	private AlarmList mAlarmList;
	/**
	 * Result intent for the caller, created on first need and passed to setResult.
	 */
	private Intent resultData;
	private ImageView bgLogo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_guide);

		findViewById(R.id.channelSelectButton).setOnClickListener(this);
		findViewById(R.id.backButton).setOnClickListener(this);
		findViewById(R.id.closeButton).setOnClickListener(this);
		findViewById(R.id.pre).setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);
		findViewById(R.id.datePick).setOnClickListener(this);
		
		dateText = (TextView) findViewById(R.id.dateText);
		titleText = (TextView) findViewById(R.id.titleText);
		standardTimeText = (TextView) findViewById(R.id.standardTimeText);
		scheduleListView = (DragAndDropListView) findViewById(R.id.list);
		bgLogo = (ImageView) findViewById(R.id.list_bg_logo);
		
		// On recreation, the saved channel, date and alarm state are reused instead of the launch
		// intent's extras.
		if(savedInstanceState != null) {
			mChannel = (Channels) savedInstanceState.getSerializable("mChannel");
			mCurChannelItem = (ChannelItem) savedInstanceState.getSerializable("curChannelItem");
			mDate = savedInstanceState.getString("mDate");
			mDateText = savedInstanceState.getString("mDateText");
			mAlarmList = (AlarmList) savedInstanceState.getSerializable("alarmList");
			dateText.setText(mDateText);
		}else {
			mChannel = (Channels) getIntent().getSerializableExtra("mChannel");
			mCurChannelItem = (ChannelItem) getIntent().getSerializableExtra("curChannelItem");
			mAlarmList = (AlarmList) getIntent().getSerializableExtra("alarmList");
			
			Calendar c = getToday();
			KCalendarGetter.getInstance();
			// Before 05:00 the guide opens on the previous calendar day.
			if(c.get(Calendar.HOUR_OF_DAY) < 5) {
				c.add(Calendar.DATE, -1);
			}
			setDate(c);
		}
		// The download starts before the adapter exists. So downloadSchedule and the task's
		// onPreExecute, which runs synchronously inside execute, both guard against a null
		// adapter.
		downloadSchedule();
		adapter = new ChannelScheduleAdapter(this);
		adapter.setEmptyText(getString(R.string.empty_msg_12));
		scheduleListView.setAdapter(adapter);
		scheduleListView.setOnItemClickListener(this);
		titleText.setText(mCurChannelItem.getChannelName());
	}

	/**
	 * Turns a yyyyMMddHHmmss-style string into HH:mm plus a localized suffix, using characters 8
	 * to 11. A value whose characters 8 to 11 are 0930 gives 09:30 followed by the suffix. Null or
	 * shorter input yields the alternative message string alone.
	 */
	private String timeFormat(String serverDateTime) {
		String tmp="";
		if(serverDateTime !=null && serverDateTime.length() >=12) {
			tmp=tmp.concat(serverDateTime.substring(8,10)).concat(":");
			tmp=tmp.concat(serverDateTime.substring(10,12));
			tmp=tmp.concat(getString(R.string.channel_guide_server_time_format1));
		}else {
			tmp=tmp.concat(getString(R.string.channel_guide_server_time_format2));
		}
		
		return tmp;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys match the ones read back in onCreate.
		outState.putSerializable("mChannel", mChannel);
		outState.putSerializable("curChannelItem", mCurChannelItem);
		outState.putString("mDate", mDate);
		outState.putString("mDateText", mDateText);
	}
	
	/**
	 * Starts at most one schedule download at a time; a call made while one is running does
	 * nothing.
	 */
	private void downloadSchedule() {
		if(task == null) {
			if(adapter != null) {
				// Clearing first keeps the previous day's rows from showing while the new day
				// loads.
				adapter.clearData();
			}
			task = new ChannelScheduleTask();
			task.execute();
		}
	}
	
	private String getCurDate(String format, Calendar c) {
		  // Locale.KOREA fixes the month and weekday names produced by patterns such as the
		  // display date format.
		  SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.KOREA);
		  Date curDate = c.getTime();
		  String curDateText = dateFormat.format(curDate);
		  return curDateText;
	}
	
	public String getCurTime() {
		Calendar c = KCalendarGetter.getInstance();
		// Formats the current hour on the hour; at 21:37 this gives 21:00.
		String time = String.format("%02d:00", c.get(Calendar.HOUR_OF_DAY));
		return time;
	}
	
	/**
	 * True only when now lies strictly between start and end, so a programme is not on air at its
	 * exact start instant. Both times are placed on the same given date, and
	 * dateAndTimeTextToCalendar moves hours above 24 to the next day.
	 */
	private boolean checkCurrentEvent(Calendar now, String date, String sTime, String eTime) {
			boolean z=false;
			try {
				Calendar sc=dateAndTimeTextToCalendar(date,sTime);
				Calendar ec=dateAndTimeTextToCalendar(date,eTime);
				if(sc.before(now) && ec.after(now))
				z=true;
			} catch (Exception e) {
				BaseLog.e(e);
			}
			return z;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.backButton:
			onBackPressed();
			break;
		// Close marks the result with EXTRA_CLOSE and then leaves through onBackPressed, which
		// sets the result.
		case R.id.closeButton:
			if(resultData == null) {
				resultData = new Intent();
			}
			resultData.putExtra(EXTRA_CLOSE, true);
			onBackPressed();
			break;
		case R.id.channelSelectButton:
			showSelectChannel();
			break;
		case R.id.pre:
			pre();
			break;
		case R.id.next:
			next();
			break;
		case R.id.datePick:
			showDatePickerDialog();
			break;
		}
	}
	
	@SuppressLint("NewApi")
	private Calendar getToday() {
		Calendar c = KCalendarGetter.getInstance();
		return c;
	}
	
	private void showDatePickerDialog() {
		String date = mDate;
		// The picker opens on the selected day, not on today.
		Calendar c = dateTextToCalendar(date);
		int theme = getDialogTheme();
		DatePickerDialog dpd = new DatePickerDialog(this, theme, new DatePickerDialog.OnDateSetListener(){
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// The picked day keeps the current time of day, so its difference from now is a
				// whole number of days.
				Calendar c = KCalendarGetter.getInstance();
				c.set(Calendar.YEAR, year);
				c.set(Calendar.MONTH, monthOfYear);
				c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				// The whole-day difference ignores direction and truncates toward zero. The count
				// is tested against the after limit for a later date and the before limit for an
				// earlier one, and an out-of-range pick is dropped silently.
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
					Calendar now = KCalendarGetter.getInstance();
					// With an after limit of 7, a date 8 days ahead gives 8 and is dropped, while
					// 7 days ahead passes.
					int result = (int) Math.abs(((c.getTimeInMillis() - now.getTimeInMillis() ) / 1000 / 86400));
					AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
					if(mCurChannelItem.isVideo()) {
						if(c.after(now) ? result > ae.getVodTimeTableCatchUpAfter() : result > ae.getVodTimeTableCatchUpBefore()) {
							return;
						}
					}else {
						if(c.after(now) ? result > ae.getAodTimeTableCatchUpAfter() : result > ae.getAodTimeTableCatchUpBefore()) {
							return;
						}
					}
				}
				// An accepted date replaces the selected day and reloads its schedule.
				setDate(c);
				downloadSchedule();
			}
			
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)){
			@Override
			public void show() {
				super.show();
				// From Honeycomb on, the picker itself enforces the range, so onDateSet skips its
				// own check there.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					DatePicker dp = getDatePicker();
					
					AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
					Calendar c = getToday();
					long maxDate, minDate;
					if(mCurChannelItem.isVideo()) {
						// Max is the last second of today plus the after limit. The calendar is
						// then moved back by that limit and by the before limit and set to hour
						// 00:00 for the min. With after 7 and before 14, the picker allows 14 days
						// ago from 00:00 through 7 days ahead at 23:59:59.
						c.add(Calendar.DATE, ae.getVodTimeTableCatchUpAfter());
						c.set(Calendar.HOUR_OF_DAY, 23); 
						c.set(Calendar.MINUTE, 59); 
						c.set(Calendar.SECOND, 59);
						maxDate = c.getTimeInMillis();
						
						c.add(Calendar.DATE, -ae.getVodTimeTableCatchUpAfter());
						c.add(Calendar.DATE, -ae.getVodTimeTableCatchUpBefore());
						c.set(Calendar.HOUR_OF_DAY, 0); 
						c.set(Calendar.MINUTE, 0); 
						minDate = c.getTimeInMillis();
					}else {
						c.add(Calendar.DATE, ae.getAodTimeTableCatchUpAfter());
						c.set(Calendar.HOUR_OF_DAY, 23); 
						c.set(Calendar.MINUTE, 59); 
						c.set(Calendar.SECOND, 59); 
						maxDate = c.getTimeInMillis();
						
						c.add(Calendar.DATE, -ae.getAodTimeTableCatchUpAfter());
						c.add(Calendar.DATE, -ae.getAodTimeTableCatchUpBefore());
						c.set(Calendar.HOUR_OF_DAY, 0); 
						c.set(Calendar.MINUTE, 0); 
						minDate = c.getTimeInMillis();
					}
					
					dp.setMaxDate(maxDate);
					dp.setMinDate(minDate);
				}
			}
		};
		dpd.show();
	}
	
	@SuppressLint("InlinedApi")
	private int getDialogTheme() {
		// Theme 0 leaves the platform default on pre-Honeycomb devices, where the holo light theme
		// does not exist.
		return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB ? 0: android.app.AlertDialog.THEME_HOLO_LIGHT;
	}
	
	/**
	 * Moves one day forward unless that passes today plus the after limit. Fixed-width yyyyMMdd
	 * strings compare like dates, so with a limit of 3, stepping from today+3 to today+4 shows the
	 * limit dialog and keeps the current day.
	 */
	private void next() {
		AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
		Calendar standardDate = getToday();
		if(mCurChannelItem.isVideo()) {
			standardDate.add(Calendar.DATE, ae.getVodTimeTableCatchUpAfter());
		}else {
			standardDate.add(Calendar.DATE, ae.getAodTimeTableCatchUpAfter());
		}
		String date = mDate;
		Calendar c = dateTextToCalendar(date);
		c.add(Calendar.DATE, 1);
		if(getCurDate("yyyyMMdd", c).compareTo(getCurDate("yyyyMMdd", standardDate)) > 0) {
			showNoMoreMove();
		}else {
			setDate(c);
			downloadSchedule();
		}
	}
	
	/**
	 * Mirror of next: goes one day back, and is refused when it would land before today minus the
	 * before limit.
	 */
	private void pre() {
		AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
		String date = mDate;
		Calendar c = dateTextToCalendar(date);
		c.add(Calendar.DATE, -1);
		Calendar standardDate = getToday();
		if(mCurChannelItem.isVideo()) {
			standardDate.add(Calendar.DATE, -ae.getVodTimeTableCatchUpBefore());
		}else {
			standardDate.add(Calendar.DATE, -ae.getAodTimeTableCatchUpBefore());
		}
		
		if(getCurDate("yyyyMMdd", c).compareTo(getCurDate("yyyyMMdd", standardDate)) < 0) {
			showNoMoreMove();
		}else {
			setDate(c);
			downloadSchedule();
		}
	}
	
	private void showNoMoreMove() {
		new KAlertDialog.Builder(this).setTitle(R.string.alert_title)
		.setMessage(R.string.guide_limite_date)
		.setPositiveButton(android.R.string.yes, null)
		.show(getSupportFragmentManager(), "showNoMoreMove");
	}
	
	/**
	 * Updates the header text and mDate together, so both stay in step for every day change.
	 */
	private void setDate(Calendar c) {
		dateText.setText(getCurDate(getString(R.string.dateformat5), c));
		mDate = getCurDate("yyyyMMdd", c);
	}
	
	/**
	 * Parses a yyyyMMdd string onto the current time. Malformed or short input leaves the fields
	 * already set in place, so a null date yields today.
	 */
	private Calendar dateTextToCalendar(String date) {
		Calendar c = KCalendarGetter.getInstance();
		try {
			c.set(Calendar.YEAR, Integer.parseInt(date.substring(0, 4)));
			c.set(Calendar.MONTH, Integer.parseInt(date.substring(4, 6)) - 1);
			c.set(Calendar.DATE, Integer.parseInt(date.substring(6, 8)));
		}catch(Exception e) { // parseException, OutOfRangeException
		}
		return c;
	}
	
	private void showSelectChannel() {
		// The dialog lists the channels in mChannel's order, so the clicked index picks the same
		// item back out of it.
		List<ChannelItem> channels = (List<ChannelItem>) mChannel.getChannelItems();
		ListAdapter adapter = new ArrayAdapter<ChannelItem>(ChannelGuideActivity.this,
				R.layout.default_spinner_item, channels);
		
		KAlertDialog.Builder dialog = new KAlertDialog.Builder(this)
				.setTitle(getString(R.string.channel_select_popup_title))
				.setAdapter(adapter, new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						ChannelItem item = (ChannelItem) mChannel.getChannelItems().get(which);
						mCurChannelItem = item;
						titleText.setText(mCurChannelItem.getChannelName());
						// A new channel reloads the schedule for the day already selected.
						downloadSchedule();
					}
				});
		dialog.show(getSupportFragmentManager(), "select_channel");
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ScheduleItem schedule = adapter.getItem(position);
		// getItem returns null while the adapter is empty.
		if(schedule == null) return ;
		// A future programme toggles an alarm (login required), the one on air offers the live
		// channel, and a past one offers replay.
		if(isAfterNow(schedule)) {
			if(isLogin()) {
				if(mAlarmList == null) {
					getAlarmListAndProcessed(schedule);
				}else {
					checkAlarm(schedule);
				}
			} else {
				showLoginDialog(null);
			}
		} else if(isOnAir(schedule)) {
			askPlayChannel();
		} else {
			playEpisode(schedule);
		}
	}
	
	/**
	 * Needs mAlarmList to be non-null. An existing alarm with the same channel code, service date
	 * and start time is offered for cancelling; otherwise a new alarm is offered.
	 */
	private void checkAlarm(final ScheduleItem schedule) {
		if(!MainApp.app.isCheckNetwork()) {
			MainApp.app.showDialogNetworkException(this);
		} else {
			final Alarm alram = mAlarmList.getRegisteredItem(schedule.getChannelCode(), schedule.getServiceDate(), schedule.getServiceStartTime());
			if(alram != null) {
				askDeleteAlarm(alram);
			} else {
				askCreateAlarm(schedule);
			}
		}
	}
	
	private void getAlarmListAndProcessed(ScheduleItem schedule) {
		GetAlarmTask task = new GetAlarmTask();
		task.schedule = schedule;
		task.execute();
	}
	
	private void askPlayChannel() {
		new KAlertDialog.Builder(ChannelGuideActivity.this)
		.setTitle(getString(R.string.guide_live_title))
		.setMessage(getString(R.string.guide_ask_live_play))
		.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				playChannel();
			}
		}).setNegativeButton(android.R.string.no, null)
		.show(getSupportFragmentManager(), "ask_create_alarm");
	}
	
	/**
	 * Confirming marks the caller's result as needing an update before the cancel request starts,
	 * so the mark stays even if the request fails.
	 */
	private void askDeleteAlarm(final Alarm alram) {
		KAlertDialog.Builder builder = new KAlertDialog.Builder(ChannelGuideActivity.this)
		.setTitle(R.string.reservation_title)
		.setMessage(R.string.reservation_cancel_error)
		.setPositiveButton(R.string.reservation_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String alarmId = alram.getId();
				if(resultData == null) {
					resultData = new Intent();
				}
				resultData.putExtra(EXTRA_NEED_UPDATE, true);
				new DeleteAlarmTask().execute(alarmId);
			}
		}).setNegativeButton(getString(R.string.comfirm), null);
		builder.show(getSupportFragmentManager(), "ask_create_alarm");
	}
	
	@Override
	public void onBackPressed() {
		// resultData is null when nothing was chosen; setResult then returns RESULT_OK with no
		// data.
		setResult(RESULT_OK, resultData);
		super.onBackPressed();
	}
	
	/**
	 * Same flow as cancelling: confirming sets EXTRA_NEED_UPDATE first and then starts
	 * CreateAlarmTask with the tapped schedule.
	 */
	private void askCreateAlarm(final ScheduleItem schedule) {
		new KAlertDialog.Builder(ChannelGuideActivity.this)
		.setTitle(R.string.reservation_title)
		.setMessage(getString(R.string.ask_create_alarm, schedule.getProgrammingTableTitle()))
		.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(resultData == null) {
					resultData = new Intent();
				}
				resultData.putExtra(EXTRA_NEED_UPDATE, true);
				CreateAlarmTask task = new CreateAlarmTask();
				task.execute(schedule);
			}
		}).setNegativeButton(android.R.string.no, null)
		.show(getSupportFragmentManager(), "ask_create_alarm");
	}
	
	private void playEpisode(ScheduleItem schedule) {
		// Replay is offered only for items that have essence data, and not for the channel whose
		// code equals the history_channel_code string. Every other item gets an error dialog.
		if(schedule.hasEssense() && !schedule.getChannelCode().equals(getString(R.string.history_channel_code))) {
			downLoadEpisodeInfoAndPlay(this, schedule);
		} else {
			showPlayErrorDialog();
		}
	}
	
	private void downLoadEpisodeInfoAndPlay(BaseActivity context, ScheduleItem item) {
		// The schedule item itself is passed on as the Episode; nothing is downloaded here.
		askPlayEpisode(item);
	}
	
	private void askPlayEpisode(final Episode e) {
		new KAlertDialog.Builder(this)
			.setTitle(getString(R.string.my_k_favorite_retry))
			.setMessage(R.string.my_k_ask_play_od)
			.setNegativeButton(android.R.string.no, null)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(resultData == null) {
						resultData = new Intent();
					}
					// The chosen item goes back as EXTRA_PLAYER_DATA, and the screen finishes so
					// the caller can play it.
					resultData.putExtra(EXTRA_PLAYER_DATA, e);
					setResult(RESULT_OK, resultData);
					finish();
				}
			}).show(getSupportFragmentManager(), "ask_play_episode");
	}
	
	private void showPlayErrorDialog() {
		new KAlertDialog.Builder(this).setTitle(getString(R.string.my_k_favorite_retry))
			.setMessage(R.string.play_od_in_updating)
			.setPositiveButton(R.string.comfirm, null).show();
	}
	
	private void playChannel() {
		if(resultData == null) {
			resultData = new Intent();
		}
		// The current channel goes back as EXTRA_PLAYER_DATA for live playback.
		resultData.putExtra(EXTRA_PLAYER_DATA, mCurChannelItem);
		setResult(RESULT_OK, resultData);
		finish();
	}
	
	/**
	 * Loads the selected day's schedule for the current channel. When the alarm list is missing
	 * and the user is logged in, it fetches that list first.
	 */
	class ChannelScheduleTask extends AsyncTask<Void, Void, HttpResultDTO<Void>> {
		KProgressDialog progressDialog;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(adapter != null) {
				adapter.showEmptyView(false);
				adapter.notifyDataSetChanged();
			}
			progressDialog = KProgressDialog.show(ChannelGuideActivity.this, 
					"", 
					getString(R.string.epg_get_data_from_server), 
					false, false, null, null);
		}
		
		@Override
		protected HttpResultDTO<Void> doInBackground(Void... params) {
			HttpResultDTO<Void> dto;
			try {
				DataGetter dg = getDataGetter();
				if(mAlarmList == null) {
					LoginManager lm = getLoginManager();
					if(lm != null && lm.isLogin()) {
						UserInfo ui = lm.getUserInfo();
						if(ui != null) {
							HttpResultDTO<AlarmList> alarms = dg.getAlarmList(ui.getUserSeq(), ui.getSessionId()); 
							// A failed alarm fetch aborts the whole load with result 1, so the
							// schedule is not requested.
							if(alarms.getResult() != 0) {
								return new HttpResultDTO<Void>(1, "", null);
							}
							mAlarmList = alarms.getObject();
						}
					}
				}
				// The schedule's own result code is not checked; a missing object appears as an
				// empty schedule in onPostExecute.
				HttpResultDTO<ScheduleList> schedule = dg.getAllDaySchedule(mDate, mCurChannelItem.getId());
				mCurChannelSchedule = schedule.getObject();
				dto = new HttpResultDTO<Void>(0, null);
				
			}catch(Exception e) {
				BaseLog.e(e);
				dto = new HttpResultDTO<Void>(1, e.getMessage(), null);
			}
			return dto;
		}
		
		@Override
		protected void onCancelled() {
			super.onCancelled();
			if(progressDialog != null) {
				progressDialog.dismiss();
			}
		}
		
		@Override
		protected void onCancelled(HttpResultDTO<Void> result) {
			super.onCancelled(result);
			if(progressDialog != null) {
				progressDialog.dismiss();
			}
		}
		
		@SuppressLint("SimpleDateFormat")
		@Override
		protected void onPostExecute(final HttpResultDTO<Void> result) {
			super.onPostExecute(result);
			if(progressDialog != null) {
				progressDialog.dismiss();
			}
			
			// Clearing task here lets downloadSchedule start again for the next date or channel
			// change.
			scheduleListView.resetRefresh();
			task = null;
			switch(result.getResult()) {
			case 0:
				// An empty or missing schedule has no break here, so it runs on into case 1 and
				// shows the empty view.
				if(mCurChannelSchedule == null || mCurChannelSchedule.getList() == null || mCurChannelSchedule.getList().size() <= 0) {
				}else {
					adapter.showEmptyView(false);
					Calendar c = KCalendarGetter.getInstance();
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
					Date curDate = c.getTime();
					String curDateText = dateFormat.format(curDate);
					// The reference-time label gets a full yyyyMMddHHmmss string, so timeFormat
					// always takes its HH:mm branch.
					standardTimeText.setText(timeFormat(curDateText)); 
					adapter.setScheduleList(mCurChannelSchedule.getList());
					
					// Selects the row just above the on-air programme: on air at index 3 selects
					// index 2. When nothing is on air, getOnAirLoc returns 0 and the list stays at
					// the top.
					int selPos = getOnAirLoc((List) mCurChannelSchedule.getList());
					if(selPos > 0) {
						--selPos;
					}else if(selPos < 0) {
						selPos = 0;
					}
					scheduleListView.setSelection(selPos);
					break;
				}
			case 1:
				adapter.scheduleItems.clear();
				adapter.showEmptyView(true);
				break;
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Returns the index of the first on-air item, or 0 when none is on air, so callers cannot tell
	 * the first row from no match.
	 */
	int getOnAirLoc(List<ScheduleItem> schedules) {
		Object[] objs = schedules.toArray();
		ScheduleItem si;
		for(int i = 0; i < objs.length; ++i) {
			si = (ScheduleItem) objs[i];
			if(isOnAir(si)) {
				return i;
			}
		}
		return 0;
	}
	
	class ChannelScheduleAdapter extends DefaultBaseAdapter<ScheduleItem> {
		LayoutInflater inflater;
		List<ScheduleItem> scheduleItems;
		public ChannelScheduleAdapter(Context context) {
			super(context);
			inflater = LayoutInflater.from(context);
			scheduleItems = new ArrayList<>();
		}
		
		public void clearData() {
			scheduleItems.clear();
			notifyDataSetChanged();
		}
		
		/**
		 * Turns the divider off for an empty list and uses a 0.5dp gray line otherwise; the
		 * background logo is hidden in both cases.
		 */
		@Override
		public void notifyDataSetChanged() {
			if(isEmpty()){
				scheduleListView.setDivider(null);
				scheduleListView.setDividerHeight(0);
				bgLogo.setVisibility(View.GONE);
			} else {
				scheduleListView.setDivider(new ColorDrawable(ChannelGuideActivity.this.getResources().getColor(R.color.gray_line)));
				scheduleListView.setDividerHeight((int) Utils.convertDpToPixel(0.5f, ChannelGuideActivity.this.getApplicationContext()));
				bgLogo.setVisibility(View.GONE);
			}
			super.notifyDataSetChanged();
		}
		
		public void setScheduleList(List<? extends ScheduleItem> list) {
			if(list != null) {
				scheduleItems.clear();
				if(list != null) scheduleItems.addAll(list);
				notifyDataSetChanged();
			}
		}
		
		@Override
		public int getItemCount() {
			return scheduleItems.size();
		}
		
		@Override
		public ScheduleItem getItem(int position) {
			// Returns null while empty, which onItemClick checks for.
			return isEmpty() ? null : scheduleItems.get(position);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent, int itemViewType) {
			if(convertView == null) {
				convertView = inflater.inflate(R.layout.channel_guide_list_item, parent, false);
			}
			
			ScheduleItem item = getItem(position);
			TextView startTime = (TextView) convertView.findViewById(R.id.startTimeText);
			String sTime = item.getProgrammingStartTime();
			String eTime = item.getProgrammingEndTime();
			if(sTime != null) {
				startTime.setText(KTextUtils.timeFormat(sTime));
			}
			
			TextView title = (TextView) convertView.findViewById(R.id.programTitle);
			String ti = item.getProgrammingTableTitle();
			if(ti != null) {
				title.setText(ti);
			}
			
			View onAirImage = convertView.findViewById(R.id.onAirImage);
			
			// The on-air marker is tested against mDate, the displayed day, not against the item's
			// programming date.
			Calendar now = getToday();
			if(checkCurrentEvent(now, mDate, sTime, eTime)) {
				onAirImage.setVisibility(View.VISIBLE);
			} else {
				onAirImage.setVisibility(View.GONE);
			}
			
			return convertView;
		}
	}
	
	private boolean isOnAir(ScheduleItem schedule) {
		Calendar now = getToday();
		return checkCurrentEvent(now, schedule.getProgrammingDate(), schedule.getProgrammingStartTime(), schedule.getProgrammingEndTime());
	}
	
	/**
	 * True when the programme starts strictly after now; a start equal to now does not count as
	 * future.
	 */
	private boolean isAfterNow(ScheduleItem schedule) {
		String pDate = schedule.getProgrammingDate();
		String pTime = schedule.getProgrammingStartTime();
		
		Calendar pCal = dateAndTimeTextToCalendar(pDate, pTime); 
		Calendar todayCal = getToday();
		return pCal.after(todayCal);
	}
	
	/**
	 * Builds a Calendar from yyyyMMdd and HHmm, starting from the current time. Hours above 24
	 * wrap into the next day, so 2530 becomes 01:30 on the following date. Malformed input leaves
	 * whatever fields were already set.
	 */
	@SuppressLint("SimpleDateFormat")
	private Calendar dateAndTimeTextToCalendar(String date, String time) {
			Calendar c = KCalendarGetter.getInstance();
			try {
				c.set(Calendar.YEAR, Integer.parseInt(date.substring(0, 4)));
				c.set(Calendar.MONTH, Integer.parseInt(date.substring(4, 6)) - 1);
				c.set(Calendar.DATE, Integer.parseInt(date.substring(6, 8)));
				int hour = Integer.parseInt(time.substring(0,2));
				if(hour > 24) { //24시간제 이상의 데이터 들어오면 장상으로 처리
					hour %= 24;
					c.add(Calendar.DATE, 1);
				}
				c.set(Calendar.HOUR_OF_DAY, hour);
				c.set(Calendar.MINUTE, Integer.parseInt(time.substring(2, 4)));
			} catch (Exception e) {
			}
		return c;
	}

	/**
	 * Pull-to-refresh reloads the current day, and is ignored while a download is running.
	 */
	@Override
	public void onRefresh() {
		downloadSchedule();
	}

	@Override
	public void onMore() {
		
	}

}
