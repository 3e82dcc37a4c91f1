/*
 * Shows one channel's programme schedule for the current broadcast day as a side panel. It also
 * lets the user toggle the channel as a favourite and create or cancel reservations (alarms) for
 * upcoming programmes. setChannel and pull-to-refresh start ChannelScheduleTask, which loads the
 * schedule for mDate on a worker thread. Before that, when the user is logged in and mAlarmList is
 * still null, it fetches the user's reservations too. onPostExecute then trims the list to start
 * at the programme on air and hands it to ScheduleAdapter. A click on a future programme checks
 * mAlarmList, loading it first through GetAlarmTask if needed, and opens a create or delete dialog
 * whose task replaces mAlarmList with the list the server returns.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import kr.co.branetor.kplayer.DefaultBaseAdapter;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dialog.KToast;
import kr.co.branetor.kplayer.dto.Alarm;
import kr.co.branetor.kplayer.dto.AlarmList;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.ScheduleItem;
import kr.co.branetor.kplayer.dto.ScheduleList;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.time.KCalendarGetter;

/**
 * A RelativeLayout that holds the inflated panel and serves as its own click listener, list item
 * listener and pull-to-refresh listener, so every user event comes back to a method of this class.
 */
public class ProgramGuideView extends RelativeLayout implements AdapterView.OnItemClickListener, View.OnClickListener, DragAndDropListView.OnReloadingListener {

	/**
	 * The channel being shown, set by setChannel before a load starts. The background load reads
	 * its id, and rows without an image fall back to its image.
	 */
	private ChannelItem mCurChannelItem;
	/**
	 * Written on the worker thread in doInBackground and read in onPostExecute. It keeps the last
	 * response until the next load replaces it.
	 */
	private ScheduleList mCurChannelSchedule;
	/**
	 * The pending load, or null. A new load cancels it, and onPostExecute clears it so the next
	 * load does not cancel or clear anything.
	 */
	private ChannelScheduleTask mChannelScheduleTask;
	private String mDate;

	private ScheduleAdapter mScheduleAdapter;
	private DragAndDropListView mScheduleListView;

	private WebImageView mProgramGuideTitle;

	private ViewGroup mContainer;

	private LinearLayout mFavorLayout;
	private CheckableImageButton mFavorButton;
	private TextView mFavorText;

	/**
	 * May be null; every call through it is guarded.
	 */
	private OnProgramGuideListener listener;
	
	/**
	 * Every dialog in this class is shown through this manager, including the progress dialogs of
	 * all four tasks.
	 */
	private FragmentManager fragManager;
	

	/**
	 * The view is inflated and wired at once, but it shows no schedule until setChannel supplies a
	 * channel.
	 */
	public ProgramGuideView(Context context, FragmentManager manager) {
		super(context);
		fragManager = manager;
		init();
	}

	private void init() {
		// Inflated without a parent, so the XML root's own layout_ attributes are not applied;
		// addView then attaches it with default parameters.
		mContainer = (ViewGroup) ((LayoutInflater) getContext()
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.main_right_menu, null, false);
		addView(mContainer);
		
		mProgramGuideTitle = (WebImageView) mContainer.findViewById(R.id.right_menu_title_img);
		mScheduleListView = (DragAndDropListView) mContainer.findViewById(R.id.right_menu_list);
		
		mFavorLayout = (LinearLayout) mContainer.findViewById(R.id.favor_channel_layout);
		mFavorButton = (CheckableImageButton) mContainer.findViewById(R.id.favor_channel_onoff_button);
		mFavorText = (TextView) mContainer.findViewById(R.id.favor_channel_text);
		mFavorLayout.setOnClickListener(this);
		mContainer.findViewById(R.id.close_button).setOnClickListener(this);
		mContainer.findViewById(R.id.all_program_guide_button).setOnClickListener(this);

		mScheduleAdapter = new ScheduleAdapter(getContext());
		mScheduleAdapter.setEmptyText(getContext().getResources().getString(R.string.empty_msg_12));
		
		mScheduleListView.setOnReloadingListener(this);
		mScheduleListView.setRefreshView(new DefaultRefreshView(getContext()));
		// Only pull-to-refresh is enabled, which matches the empty onMore.
		mScheduleListView.setMoreEnable(false);
		mScheduleListView.setAdapter(mScheduleAdapter);
		mScheduleListView.setOnItemClickListener(this);

		// 새벽 5시 이전은 전날 편성으로 본다
		Calendar c = KCalendarGetter.getInstance();
		if(c.get(Calendar.HOUR_OF_DAY) < 5) {
			c.add(Calendar.DAY_OF_MONTH, -1);
		}

		// mDate is set here and again before each schedule load, and drives both the schedule
		// request and the on-air badge. At 02:30 on the 15th it holds the 14th.
		mDate = getCurDate("yyyyMMdd", c);
	}

	public void setProgramGuideListener(OnProgramGuideListener programGuideListener){
		this.listener = programGuideListener;
	}

	/**
	 * Returns a new list holding the items from onAirPos to the end. For example, 10 items with
	 * onAirPos 3 give the 7 items at indexes 3 through 9. A negative position returns the input
	 * list unchanged, but getOnAirLoc never returns one.
	 */
	private List<ScheduleItem> getRemoveScheduleOnAirBefore(List<ScheduleItem> allList, int onAirPos){
		List<ScheduleItem> newList ;
		if(onAirPos >= 0) {
			newList = new ArrayList<ScheduleItem>();
			for(int i = onAirPos; i<allList.size(); i++){
				newList.add(allList.get(i));
			}
			allList = newList;
		}
		return allList;
	}

	/**
	 * Formats the calendar's time with the given pattern using Korean locale symbols. With
	 * "yyyyMMdd" it gives an 8-digit day string, the form dateAndTimeTextToCalendar expects.
	 */
	private String getCurDate(String format, Calendar c) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.KOREA);
		Date curDate = c.getTime();
		String curDateText = dateFormat.format(curDate);
		return curDateText;
	}

    /**
     * Returns the index of the first item on air right now, or 0 when none is. So 0 means either
     * that the first item is on air or that nothing is, and in both cases the whole list is kept.
     */
    int getOnAirLoc(List<ScheduleItem> schedules) {
		int i = 0;
		for (Object obj : schedules.toArray()) {
			ScheduleItem si = (ScheduleItem) obj;
			if (isOnAir(si)) {
				return i;
			}
			i++;
		}
		return 0;
	}

	/**
	 * Uses the item's programming date and times, not its service date and times.
	 */
	private boolean isOnAir(ScheduleItem schedule) {
		Calendar now = getToday();
		return checkCurrentEvent(now, schedule.getProgrammingDate(),
			schedule.getProgrammingStartTime(),
			schedule.getProgrammingEndTime());
	}

	private Calendar getToday() {
		Calendar c = KCalendarGetter.getInstance();
		return c;
	}

	/**
	 * True only when start < now < end strictly. A programme starting exactly at now is not on air
	 * yet, and one ending at now no longer is. Any exception makes the result false.
	 */
	private boolean checkCurrentEvent(Calendar now, String date, String sTime,
		String eTime) {
		boolean z = false;
		try {
			Calendar sc = dateAndTimeTextToCalendar(date, sTime);
			Calendar ec = dateAndTimeTextToCalendar(date, eTime);
			if (sc.before(now) && ec.after(now)) {
				z = true;
			}
		} catch (Exception e) {
			BaseLog.e(e);
		}
		return z;
	}

	/**
	 * Expects date as yyyyMMdd and time with HHmm in its first four characters. Only year, month,
	 * day, hour and minute are set; seconds and finer fields keep what
	 * KCalendarGetter.getInstance() returned. A parse failure is swallowed and the fields set so
	 * far stay.
	 */
	private Calendar dateAndTimeTextToCalendar(String date, String time) {
		Calendar c = KCalendarGetter.getInstance();
		try {
			c.set(Calendar.YEAR, Integer.parseInt(date.substring(0, 4)));
			c.set(Calendar.MONTH, Integer.parseInt(date.substring(4, 6)) - 1);
			c.set(Calendar.DATE, Integer.parseInt(date.substring(6, 8)));
			// 24시를 넘는 시각은 다음 날로 넘긴다
			int hour = Integer.parseInt(time.substring(0, 2));
			// For example, time "2530" becomes 01:30 on the day after date. An hour of exactly 24
			// is not wrapped here and goes to HOUR_OF_DAY as is.
			if (hour > 24) {
				hour = hour % 24;
				c.add(Calendar.DAY_OF_MONTH, 1);
			}
			c.set(Calendar.HOUR_OF_DAY, hour);
			c.set(Calendar.MINUTE, Integer.parseInt(time.substring(2, 4)));
		} catch (Exception e) {
		}
		return c;
	}

	/**
	 * True only when the programme's start is strictly after now. onItemClick uses it so that past
	 * and on-air programmes cannot be reserved.
	 */
	private boolean isAfterNow(ScheduleItem schedule) {

		final String pDate = schedule.getProgrammingDate();
		final String pTime = schedule.getProgrammingStartTime();
		final Calendar pCal = dateAndTimeTextToCalendar(pDate, pTime);
		final Calendar today = getToday();
		return pCal.after(today);
	}

	/**
	 * Null and non-channel data are ignored. For a channel, the favourite toggle and title image
	 * are updated at once, before the schedule load starts.
	 */
	public void setChannel(PlayerData data) {
		if (data != null && data instanceof ChannelItem) {
			String mStatus = ((ChannelItem) data).getChannelName();
			boolean isChannelFav = ((ChannelItem) data).isFavorite();

			setFavSelected(isChannelFav);
			mProgramGuideTitle.setURL(((ChannelItem) data).getChannelImageUrl());

			mCurChannelItem = (ChannelItem) data;
			executeChannelScheduleTask();
		}
	}
	/**
	 * Only when a load is pending is it cancelled (interrupting its thread) and the list emptied.
	 * mDate is recomputed on every load, so a refresh after 05:00 moves to the next broadcast day.
	 * mDate must be set before execute because doInBackground reads it.
	 */
	private void executeChannelScheduleTask() {
		if (mChannelScheduleTask != null) {
			mChannelScheduleTask.cancel(true);
			mChannelScheduleTask = null;

			if (mScheduleAdapter != null)
				mScheduleAdapter.clearData();
		}

		Calendar c = KCalendarGetter.getInstance();
		if(c.get(Calendar.HOUR_OF_DAY) < 5) {
			c.add(Calendar.DAY_OF_MONTH, -1);
		}
		mDate = getCurDate("yyyyMMdd", c);

		mChannelScheduleTask = new ChannelScheduleTask();
		mChannelScheduleTask.execute();
	}

	/**
	 * The task fetches the reservations and then calls checkAlarm for this schedule in
	 * onPostExecute, so schedule must be set before execute.
	 */
	private void getAlarmListAndProcessed(final ScheduleItem schedule){
		GetAlarmTask task = new GetAlarmTask();
		task.schedule = schedule;
		task.execute();
	}

	/**
	 * 기존 예약 정보 확인
	 * @param schedule
	 */
	private void checkAlarm(final ScheduleItem schedule){
		// A reservation matches on channel code, service date and service start time. The
		// programming date and times used for display are not part of the match. Callers only
		// reach this once mAlarmList has been loaded.
		final Alarm curProgramAlarm =
				mAlarmList.getRegisteredItem(schedule.getChannelCode(),
						schedule.getServiceDate(),
						schedule.getServiceStartTime());

		if(curProgramAlarm != null){
			askDeleteAlarm(curProgramAlarm);
		} else {
			/** 예약 yes/ no **/
			askCreateAlarm(schedule);
		}
	}

	/**
	 * Yes starts CreateAlarmTask for the item; No only closes the dialog.
	 */
	private void askCreateAlarm(final ScheduleItem schedule){
		new KAlertDialog.Builder(getContext())
				.setTitle(R.string.reservation_title)
				.setMessage(getContext().getString(R.string.ask_create_alarm,
						schedule.getProgrammingTableTitle()))
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
							                    int which) {
								new CreateAlarmTask().execute(schedule);
							}
						})
				.setNegativeButton(android.R.string.no, null)
				.show(fragManager, "ask_create_alarm");
	}

	/**
	 * The positive button cancels the reservation by its id through DeleteAlarmTask; the negative
	 * button only closes the dialog.
	 */
	private void askDeleteAlarm(final Alarm alarm){
		new KAlertDialog.Builder(getContext())
				.setTitle(R.string.reservation_title)
				.setMessage(R.string.reservation_cancel_error)
				.setPositiveButton(R.string.reservation_cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
							                    int which) {
								String alarmId = alarm.getId();
								new DeleteAlarmTask().execute(alarmId);
							}
						})
				.setNegativeButton(getContext().getString(R.string.comfirm), null)
				.show(fragManager, "ask_create_alarm");
	}


	/**
	 * Starts the SSO login activity from this view's context rather than showing a dialog.
	 */
	public void showLoginDialog() {
		Intent intent = new Intent(getContext(), SSOLoginActivity.class);
		getContext().startActivity(intent);
	}

	/**
	 * Keeps the layout, button and text in the same selected state; failFavorChannel reads the
	 * layout's state to flip all three back.
	 */
	private void setFavSelected(boolean isSelected) {
		mFavorLayout.setSelected(isSelected);
		mFavorButton.setChecked(isSelected);
		mFavorText.setSelected(isSelected);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.close_button:
				if(listener != null) listener.closeRightMenu();
				break;
			// A user who is not logged in is sent to login and the toggle is left unchanged. Here
			// v is the favourite layout, so v.isSelected() reads its current state.
			case R.id.favor_channel_layout:
				LoginManager lm = MainApp.app.getLoginManager();
				if (lm != null && lm.isLogin()) {
					if(listener != null) {
						// The toggle is shown before the listener reports back; failFavorChannel
						// flips it back when the change fails.
						boolean isSelected = v.isSelected();
						setFavSelected(!isSelected);
						listener.favChannelOnOff(!isSelected ? true : false);
					}
				} else
					showLoginDialog();
				break;
			case R.id.all_program_guide_button:
				if(listener != null) listener.allProgramGuide();
				break;
		}
	}

	/**
	 * Called when the favourite change fails; flips the toggle's selected state back.
	 */
	public void failFavorChannel() {
		if (mFavorLayout != null)
			setFavSelected(!mFavorLayout.isSelected());
	}


	@Override
	public void onRefresh() {
		executeChannelScheduleTask();
	}

	@Override
	public void onMore() {
		// empty
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	                        long id) {
		// The position indexes the adapter list directly, so it must be within its range.
		final ScheduleItem schedule = mScheduleAdapter.getItem(position);
		if(schedule == null) {
			return;
		}

		if(!isAfterNow(schedule))
			return;


		// Reservations are fetched only on the first click with no cached list. Later clicks go
		// straight to the create or delete dialog.
		if (MainApp.app.getLoginManager().isLogin()) {
			if (mAlarmList == null)
				getAlarmListAndProcessed(schedule);
			else
				checkAlarm(schedule);
		} else {
			showLoginDialog();
		}
	}


	/**
	 * The worker thread fills mAlarmList and mCurChannelSchedule and returns only a result code: 0
	 * for success, 1 for failure. onPostExecute applies the fields on the UI thread.
	 */
	class ChannelScheduleTask extends AsyncTask<Void, Void, HttpResultDTO<Void>> {

		KProgressDialog progressDialog;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Hides the empty message while loading, so an empty screen is not shown before data
			// arrives.
			if (mScheduleAdapter != null) {
				mScheduleAdapter.showEmptyView(false);
				mScheduleAdapter.notifyDataSetChanged();
			}
			
			progressDialog = KProgressDialog.show(getContext(), "", getContext().getString(
					R.string.epg_get_data_from_server), false, false, fragManager, null);
		}

		@Override
		protected HttpResultDTO<Void> doInBackground(Void... params) {
			HttpResultDTO<Void> dto;

			try {
				DataGetter dg = MainApp.app.getDataGetter();
				// Reservations load here only once per view, and only for a logged-in user. A
				// failed fetch returns 1 before the schedule is requested, so the panel shows the
				// empty view.
				if (mAlarmList == null) {
					LoginManager lm = MainApp.app.getLoginManager();
					if (lm != null && lm.isLogin()) {
						UserInfo ui = lm.getUserInfo();
						if(ui != null) {
							HttpResultDTO<AlarmList> alarms = dg.getAlarmList(ui.getUserSeq(), ui.getSessionId());
							if (alarms.getResult() != 0) { // error

								return new HttpResultDTO<Void>(1, "", null);
							}
							mAlarmList = alarms.getObject();
						}
					}
				}

				// Only the response's object is kept, not its result code. A null or empty list
				// later falls through to the empty view.
				HttpResultDTO<ScheduleList> schedule = dg.getAllDaySchedule(mDate, mCurChannelItem.getId());
				mCurChannelSchedule = schedule.getObject();

				dto = new HttpResultDTO<Void>(0, null);

			} catch (Exception e) {
				BaseLog.e(e);
				dto = new HttpResultDTO<Void>(1, e.getMessage(), null);
			}

			return dto;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();

			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}

		@Override
		protected void onCancelled(HttpResultDTO<Void> result) {
			super.onCancelled(result);

			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}

		@Override
		protected void onPostExecute(HttpResultDTO<Void> result) {
			super.onPostExecute(result);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}

			mScheduleListView.resetRefresh();
			mChannelScheduleTask = null;

			// Code 0 with items shows the list. Code 0 with no items falls through to code 1,
			// which clears the list and shows the empty view. Any other code changes neither.
			switch(result.getResult()) {
				case 0:

					if(mCurChannelSchedule != null && mCurChannelSchedule.getList() != null && mCurChannelSchedule.getList().size() > 0) {
						mScheduleAdapter.showEmptyView(false);
						Calendar c = KCalendarGetter.getInstance();
						// For example, with 10 items and the 4th on air, the adapter gets the last
						// 7 items. setSelection(0) then scrolls so the on-air programme is at the
						// top.
						final int onAirPos =  getOnAirLoc((List<ScheduleItem>) mCurChannelSchedule.getList());
						List<ScheduleItem> onAirLaterList = getRemoveScheduleOnAirBefore((List<ScheduleItem>) mCurChannelSchedule.getList(), onAirPos);
						mScheduleAdapter.setScheduleList(onAirLaterList);
						mScheduleListView.setSelection(0);
						break;
					}
					// 편성 정보가 비어 있으면 빈 화면으로 처리
				case 1:
					mScheduleAdapter.clearData();
					mScheduleAdapter.showEmptyView(true);
					break;
			}
			mScheduleAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The reservation uses the item's service date and start time, which checkAlarm later matches
	 * on. The alarm time is the service start time, and the title is sent both as the alarm title
	 * and the programme title. Any exception, such as missing user info, becomes result 1.
	 */
	class CreateAlarmTask extends AsyncTask<ScheduleItem, Void, HttpResultDTO<AlarmList>>{

		KProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog = KProgressDialog.show(getContext(),
					getContext().getString(R.string.alert_title),
					getContext().getString(R.string.alert_progress_message),
					false,
					false,
					fragManager,
					"CreateAlarmTask_progress");
		}

		@Override
		protected HttpResultDTO<AlarmList> doInBackground(ScheduleItem... params) {
			HttpResultDTO<AlarmList> dto;

			try{
				ScheduleItem item = params[0];
				/** 파라미터 변환 **/

				UserInfo ui = MainApp.app.getLoginManager().getUserInfo();

				final String userSeq = ui.getUserSeq();
				final String sessionId = ui.getSessionId();
				final String programCode = item.getProgramCode();
				final String alarmTitle = item.getProgrammingTableTitle();
				final String alarmTime = item.getServiceStartTime();
				final String channelCode = item.getChannelCode();
				final String channelName = item.getChannelName();
				final String programPlannedDate = item.getServiceDate();
				final String programPlannedStartTime = item.getServiceStartTime();
				final String programTitle = item.getProgrammingTableTitle();
				final String imageUrl = item.getImageUrl();

				dto = MainApp.app.getDataGetter().createAlarm(userSeq, sessionId, programCode,
						alarmTitle, alarmTime, channelCode, channelName,
						programPlannedDate, programPlannedStartTime, programTitle
						,imageUrl);
			}catch (Exception e){
				BaseLog.e(e);
				dto = new HttpResultDTO<AlarmList>(1,"");
			}

			return dto;
		}

		@Override
		protected void onPostExecute(HttpResultDTO<AlarmList> result) {
			super.onPostExecute(result);
			if(this.dialog != null){
				this.dialog.dismiss();
			}

			if(result.getResult() == 0){
				// MainApp.app.updateAlarmList() is called only after the cache here has been
				// replaced.
				mAlarmList = result.getObject(); // 갱신된 예약정보 변수에 반영
				KToast.makeText(getContext(), R.string.create_alarm_toast, Toast.LENGTH_SHORT).show();
				MainApp.app.updateAlarmList();
			}else{
				// If the error dialog cannot be shown, a toast with the same message is used
				// instead.
				try{
					new KAlertDialog.Builder(getContext())
							.setTitle(R.string.alert_title)
							.setMessage(R.string.fail_to_create_alarm)
							.setNeutralButton(android.R.string.ok, null)
							.show(fragManager, "error_to_create_alarm");
				}catch (Exception e){
					KToast.makeText(getContext(),R.string.fail_to_create_alarm, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Mirrors CreateAlarmTask, keyed by the reservation id. On success the server's returned list
	 * replaces the cache. Any exception becomes result 1 and ends in a failure toast.
	 */
	class DeleteAlarmTask extends AsyncTask<String, Void, HttpResultDTO<AlarmList>>{

		KProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog = KProgressDialog.show(getContext(),
					getContext().getString(R.string.alert_title),
					getContext().getString(R.string.canceling),
					false,
					false,
					fragManager,
					"DeleteAlarmTask_progress");
		}

		@Override
		protected HttpResultDTO<AlarmList> doInBackground(String... params) {
			HttpResultDTO<AlarmList> dto;

			try{
				UserInfo ui = MainApp.app.getLoginManager().getUserInfo();

				String alarmId = params[0];
				dto = MainApp.app.getDataGetter().deleteAlarm(ui.getUserSeq(),
						ui.getSessionId(), alarmId);
			}catch (Exception e){
				dto = new HttpResultDTO<AlarmList>(1,"");
			}
			return dto;
		}

		@Override
		protected void onPostExecute(HttpResultDTO<AlarmList> result) {
			super.onPostExecute(result);
			if(dialog != null){
				dialog.dismiss();
			}

			if(result.getResult() == 0){
				mAlarmList = result.getObject();
				KToast.makeText(getContext(), R.string.del_toast_Reservation, Toast.LENGTH_SHORT).show();
				MainApp.app.updateAlarmList();
			} else {
				KToast.makeText(getContext(), R.string.del_toast_Reservation_fail, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Cached reservations of the logged-in user; null means not yet loaded. Only the four task
	 * callbacks assign it, each with an object from a server response.
	 */
	private AlarmList mAlarmList;
	class GetAlarmTask extends AsyncTask<Void, Void, HttpResultDTO<AlarmList>> {

		ScheduleItem schedule;
		KProgressDialog progress;

		/**
		 * If the progress dialog cannot be shown, progress stays null and the fetch still runs.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {
				progress = KProgressDialog.show(
						getContext(),
						getContext().getString(R.string.alert_title),
						getContext().getString(R.string.get_alarm_task_progress_in_channel_guide),
						false, false, fragManager,
						"get_alarm_task_progress_in_channel_guide");
			} catch (Exception e) {
				progress = null;
			}
		}

		@Override
		protected HttpResultDTO<AlarmList> doInBackground(Void... params) {
			HttpResultDTO<AlarmList> alarmList;
			try {
				UserInfo ui = MainApp.app.getLoginManager().getUserInfo();
				final String userSeq = ui.getUserSeq();
				final String sessionId = ui.getSessionId();
				alarmList = MainApp.app.getDataGetter().getAlarmList(userSeq, sessionId);
			} catch (Exception e) {
				BaseLog.e(e);
				alarmList = new HttpResultDTO<AlarmList>(1, "");
			}
			return alarmList;
		}

		@Override
		protected void onPostExecute(HttpResultDTO<AlarmList> result) {
			if(progress != null){
				progress.dismiss();
			}

			super.onPostExecute(result);
			// On success the click that started this fetch continues into the create or delete
			// dialog. On failure only an error dialog is shown.
			if(result.getResult() == 0){
				mAlarmList = result.getObject();
				checkAlarm(schedule);
			} else {
				new KAlertDialog.Builder(getContext())
						.setTitle(R.string.alert_title)
						.setMessage(R.string.fail_to_get_alarm_info_in_channel_guid)
						.setNeutralButton(android.R.string.ok, null)
						.show(fragManager, "fail_to_get_alarm_info_in_channel_guid");
			}
		}
	}

	/**
	 * Holds its own copy of the rows. setScheduleList ignores null and otherwise replaces the
	 * rows. clearData empties them; both notify the list.
	 */
	class ScheduleAdapter extends DefaultBaseAdapter<ScheduleItem> {

		List<ScheduleItem> scheduleItems;
		
		public ScheduleAdapter(Context context) {
			super(context);

			scheduleItems = new ArrayList<ScheduleItem>();
		}

		public void clearData() {
			scheduleItems.clear();
			notifyDataSetChanged();
		}

		public void setScheduleList(List<? extends ScheduleItem> list) {
			if(list != null) {
				scheduleItems.clear();
				if(list != null) {
					scheduleItems.addAll(list);
				}

				notifyDataSetChanged();
			}
		}

		@Override
		public int getItemCount() {
			return scheduleItems.size();
		}

		@Override
		public ScheduleItem getItem(int position) {
			return scheduleItems.get(position);
		}

		
		@Override
		public View getView(int position, View convertView, ViewGroup parent, int itemViewType) {
			// A recycled row is reused, so every field below is set again for the new item.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.program_guide_view_list_item,
					parent, false);
			}

			ScheduleItem item = getItem(position);

			View itemLayout = convertView.findViewById(R.id.program_guide_item_layout);
			WebImageView webImg = (WebImageView) convertView.findViewById(R.id.thumbnail_img);
			TextView playTime = (TextView) convertView.findViewById(R.id.startTimeText);
			TextView title = (TextView) convertView.findViewById(R.id.programTitle);

			// Even rows (0, 2, 4, …) get the guide tint and odd rows white, so the stripes keep
			// alternating even after the list is trimmed.
			if(position == 0 || position % 2 == 0) {
				itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.program_guide_list_item_color));
			} else {
				itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
			}
			
			if (item.getImageUrl() != null) {
				webImg.setURL(item.getImageUrl());
			} else {
				webImg.setURL(mCurChannelItem.getChannelImageUrl());
			}

			String sTime = item.getProgrammingStartTime();
			String eTime = item.getProgrammingEndTime();

			// Only when both times exist is the range shown, as "start ~ end" with each time
			// formatted by KTextUtils.timeFormat.
			if (sTime != null && eTime != null) {
				String startTime = KTextUtils.timeFormat(sTime);
				String endTime = KTextUtils.timeFormat(eTime);

				playTime.setText(String.format("%s ~ %s", startTime, endTime));
			}

			String ti = item.getProgrammingTableTitle(); 
			if(ti != null) {
				title.setText(ti);
			}

			View onAirImage = convertView.findViewById(R.id.onair);

			Calendar now = getToday();
			// The badge pairs the row's times with mDate, the broadcast day of the last load, not
			// the row's own date. For example, at 02:30 with mDate set to the previous day, a row
			// from "2600" to "2700" wraps to 02:00–03:00 today, so it is marked on air.
			if (checkCurrentEvent(now, mDate, sTime, eTime)) {
				onAirImage.setVisibility(View.VISIBLE);
			} else {
				onAirImage.setVisibility(View.GONE);
			}
			return convertView;
		}
		
	}

	/**
	 * Implemented by the host of the panel. All three calls come from onClick on the UI thread.
	 * favChannelOnOff receives the state the toggle has just been set to.
	 */
	public interface OnProgramGuideListener
	{

		/**
		 *  메뉴 닫기
		 */
		public void closeRightMenu();

		/**
		 * 선호 채널 설정 on/off
		 */
		public void favChannelOnOff(boolean isFavor);

		/**
		 * 전체 편성표 버튼
		 */
		public void allProgramGuide();
	}
}
