/*
 * Shows a one-day program guide as a grid of channels by 30-minute slots. EPGTask loads the day's
 * schedule and, if the intent gave none, the channel list, sorts every channel's items into
 * mScheduleMap[channel][slot], and builds a CustomEpgAdapter; EPGParsingTask only rebuilds the
 * adapter from state restored by onSaveInstanceState. The progress layout is shown until an
 * adapter is set. Horizontal positions use 10 px per minute, so a 30-minute slot is 300 px, placed
 * to the right of a 150 px channel column. After scrolling, onScrollChanged posts a delayed
 * message that snaps the view so the slot nearest the center sits in the middle.
 */
package kr.co.branetor.kplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.ScheduleItem;
import kr.co.branetor.kplayer.dto.ScheduleList;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.time.KCalendarGetter;
import kr.co.branetor.kplayer.view.BaseEPGAdapter;
import kr.co.branetor.kplayer.view.ElectronicProgramGuideView;
import kr.co.branetor.kplayer.view.OnScrollListener;

public class EPGActivity extends BaseActivity implements OnScrollListener{

	/**
	 * Height of one program line; slot cells and channel cells grow by this much per item.
	 */
	private static final int PROGRAM_HEIGHT = 60;
	/**
	 * Pixel width of one slot, equal to 30 minutes at the 10 px per minute of
	 * getWidthByTimeInterval.
	 */
	private static final int TIME_INTERVAL_PER_30_MINS = 300;
	/**
	 * Time labels, programs and snap targets are all offset right by this column width.
	 */
	private static final int CHANNEL_VIEW_WIDTH = 150;
	private static final int CHANNEL_VIEW_HEIGHT = 60;
	/**
	 * Same key that onCreate and onSaveInstanceState use as a literal.
	 */
	public static final String EXTRA_CHANNEL_LIST = "channels";

	ElectronicProgramGuideView epgView;
	LinearLayout progressLayout;
	ProgressBar progress;
	TextView progressMessage;

	private String mDate;
	private Channels mChannels;
	/**
	 * For each channel index and slot index, the items that fall in that slot; one item can appear
	 * in several slots.
	 */
	private ArrayList<ScheduleItem>[][] mScheduleMap;
	private ScheduleList mSchedule;

	BaseEPGAdapter adapter;

	static final int SCROLL_TO = 1;
	/**
	 * Runs the snap on the main thread; requestSent is true while smoothScrollTo runs so that
	 * onScrollChanged calls made during it are ignored.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			case SCROLL_TO:
				requestSent = true;
				int x = msg.arg1;
				int y = msg.arg2;
				epgView.smoothScrollTo(x, y);
				requestSent = false;
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_epg);
		epgView = (ElectronicProgramGuideView) findViewById(R.id.epgView);
		epgView.setOnScrollListener(this);
		progressLayout = (LinearLayout) findViewById(R.id.progressLayout);
		progress = (ProgressBar) findViewById(R.id.progress);
		progressMessage = (TextView) findViewById(R.id.progressMessage);
		// On restore, the saved schedule and slot map are reused with no network call when they
		// were saved, and only the adapter is rebuilt.
		if(savedInstanceState != null) {
			mChannels = (Channels)savedInstanceState.getSerializable("channels");
			mSchedule = (ScheduleList)savedInstanceState.getSerializable("mSchedule");
			mScheduleMap = (ArrayList<ScheduleItem>[][])savedInstanceState.getSerializable("mScheduleMap");
			mDate = savedInstanceState.getString("mDate");

			// The progress layout stays visible until a task sets the adapter.
			hideEPG();
			if(mSchedule == null || mScheduleMap == null) {
				new EPGTask().execute();
			} else {
				new EPGParsingTask().execute();
			}
		} else {
			hideEPG();
			// If the intent has no channel list, EPGTask fetches one from the server.
			mChannels = (Channels) getIntent().getSerializableExtra("channels");
			new EPGTask().execute();
		}
	}


	private void showEPG() {
		this.epgView.setVisibility(View.VISIBLE);
		this.progressLayout.setVisibility(View.GONE);
	}

	private void hideEPG() {
		this.epgView.setVisibility(View.GONE);
		this.progressLayout.setVisibility(View.VISIBLE);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("channels", mChannels);
		outState.putSerializable("mSchedule", mSchedule);
		// The slot map is a serializable array of ArrayLists, so it survives recreation without
		// recomputing.
		outState.putSerializable("mScheduleMap", mScheduleMap);
		outState.putString("mDate", mDate);
	}

	/**
	 * Gives eight digits of year, month, day; Calendar.MONTH counts from 0, hence the +1.
	 */
	private String getDateFromCalendar(Calendar c) {
		return String.format("%04d%02d%02d", c.get(Calendar.YEAR), (c.get(Calendar.MONTH) + 1), c.get(Calendar.DATE)); 
	}

	/**
	 * Ten pixels per minute; a negative minute difference is fine, e.g. 1 h and -15 min gives 45
	 * min, so 450 px.
	 */
	private int getWidthByTimeInterval(int dHour , int dMins) {
		int intervalMins = dHour * 60 + dMins;
		return intervalMins * 10;
	}
	/**
	 * Both strings are read as HHmm; e.g. start "0530" and time "0700" give 1 h and -30 min, so 30
	 * min and 300 px.
	 */
	private int getLocationFromTime(String startTime, String time) {
		int minHour = Integer.parseInt(startTime.substring(0, 2));
		int minMins = Integer.parseInt(startTime.substring(2, 4));
		int hour = Integer.parseInt(time.substring(0, 2));
		int mins = Integer.parseInt(time.substring(2, 4));
		int intervalFromStart = getWidthByTimeInterval(hour - minHour, mins - minMins);
		return intervalFromStart;
	}


	class EPGTask extends AsyncTask<Void, Void, HttpResultDTO<Void>> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected HttpResultDTO<Void> doInBackground(Void... params) {
			try {
				DataGetter dg = getDataGetter();
				AppEnvironmentFactory.getDefaultEnvironment();
				new Gson();
				// The date is picked once and kept across recreation, so a restored guide reloads
				// the same day.
				if(mDate == null) {
					Calendar c = KCalendarGetter.getInstance();
					mDate = getDateFromCalendar(c);
				}
				HttpResultDTO<ScheduleList> schedule = dg.getAllDaySchedule(mDate, null);
				mSchedule = schedule.getObject();

				if(mChannels == null) {
					HttpResultDTO<Channels> channels = dg.getChannels(null);
					mChannels = channels.getObject();
				}

				// A null channel list or schedule throws here and is caught below as result 1.
				int chSize = mChannels.getChannelItems().size();

				String startTime = mSchedule.getMinStartTime();
				String endTime = mSchedule.getMaxEndTime();
				int startHour = Integer.parseInt(startTime.substring(0, 2));
				int startMin = Integer.parseInt(startTime.substring(2, 4));
				int endHour = Integer.parseInt(endTime.substring(0, 2));
				int endMin = Integer.parseInt(endTime.substring(2, 4));
				// one slot per 30 minutes between the earliest start and the latest end
				int timeSize = (endHour - startHour) * 2 + 1;
				// E.g. start "0530" and end "2345": 18*2+1=37, minus 1 for a start at or after
				// :30, plus 1 for an end at or after :30, so 37 slots from 05:30 through 23:30.
				if(startMin >= 30) {
					timeSize -= 1;
				}
				if(endMin >= 30) {
					timeSize += 1;
				}
				// Generic arrays cannot be created directly, so a raw ArrayList array is used with
				// an unchecked conversion.
				mScheduleMap = new ArrayList[chSize][timeSize];

				for (int chPos = 0; chPos < chSize; chPos++) {
					for (int timePos = 0; timePos < timeSize; timePos++) {
						String sTime = getRawTime(timePos, startTime);
						String eTime = getRawTime(timePos + 1, startTime);
						List<ScheduleItem> schedules = mSchedule.getScheduleListOfChannle(mChannels.getChannelItems().get(chPos).getId());
						ArrayList<ScheduleItem> rSchedules = new ArrayList<ScheduleItem>();
						if(schedules != null) {
							for(ScheduleItem item : schedules) {
								// An item joins the slot if ScheduleItem.isIn accepts the slot
								// start, or if its own start lies in [sTime, eTime), so long
								// programs fill every slot they span.
								if(item.isIn(sTime)) {
									rSchedules.add(item);
								} else {
									if(isIn(sTime, eTime, item.getServiceStartTime())) {
										rSchedules.add(item);
									}
								}
							}
						}
						mScheduleMap[chPos][timePos] = rSchedules;
					}
				}
				// Built on the worker thread, but handed to epgView only in onPostExecute on the
				// main thread.
				adapter = new CustomEpgAdapter(EPGActivity.this, mSchedule, mScheduleMap, mChannels);
				
				return new HttpResultDTO<Void>(0, null);
			} catch (Exception e) {
				BaseLog.e(e);
				// Parse errors, null data and network failures all end here with code 1.
				return new HttpResultDTO<Void>(1, e.getMessage(), null);
			}
		}
		
		// "HHmm" start time of the given 30-minute slot
		public String getRawTime(int position, String startTime) {
			// E.g. start "0510", position 3 gives "0630"; start "0545" gives "0530", "0600",
			// "0630" for positions 0, 1, 2, so start minutes are always rounded down to :00 or
			// :30.
			int startHour = Integer.parseInt(startTime.substring(0, 2));
			int startMin = Integer.parseInt(startTime.substring(2, 4));
			int hour = startHour;
			int min = 0;
			if(startMin < 30) {
				min = (position % 2) * 30; 
				hour += position / 2;
			} else {
				min = (position % 2) == 0 ? 30 : 0;
				hour += (position % 2) == 0 ? (position / 2) : (position / 2 + 1);
			}
			return String.format("%02d%02d", hour, min);
		}

		/**
		 * Returns true when the hour and the minute of time are each at least those of start and
		 * time is before end, e.g. "0600", "0630", "0615" gives true; a malformed string gives
		 * false.
		 */
		public boolean isIn(String start, String end, String time) {
			try {
				int curHour = Integer.parseInt(time.substring(0, 2));
				int curMin = Integer.parseInt(time.substring(2, 4));
				int startHour = Integer.parseInt(start.substring(0, 2));
				int startMin = Integer.parseInt(start.substring(2, 4));
				if(startHour <= curHour && startMin <= curMin) {
					int endHour = Integer.parseInt(end.substring(0, 2));
					int endMin = Integer.parseInt(end.substring(2, 4));
					if(endHour > curHour) {
						return true;
					} else if (endHour == curHour && endMin > curMin) {
						return true;
					} 
				}
			} catch (Exception e) {
				// malformed time string
			}
			return false;
		}

		@Override
		protected void onPostExecute(HttpResultDTO<Void> result) {
			super.onPostExecute(result);
			// A nonzero result sets no adapter, so the progress layout stays shown with an error message.
			if(!isCancelled()){
				switch(result.getResult()) {
				case 0: 
					epgView.setAdapter(adapter);
					showEPG();
					break;
				default:
					progress.setVisibility(View.GONE);
					progressMessage.setText(R.string.SocketExceptionError);
					break;
				}
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}

	class EPGParsingTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Reuses the restored schedule, slot map and channels without any network call.
			adapter = new CustomEpgAdapter(EPGActivity.this, mSchedule, mScheduleMap, mChannels);
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			epgView.setAdapter(adapter);
			showEPG();
		}
	}
	boolean requestSent = false;
	@Override
	public void onScrollChanged(View view, int l, int t, int oldl, int oldt) {
		if(!requestSent && view.isShown()) {
			// snap to the time slot closest to the center of the visible area
			int firstPosition = ((l - CHANNEL_VIEW_WIDTH) / TIME_INTERVAL_PER_30_MINS);
			int timeCount = adapter.getTimeCount();
			int epgWidth = epgView.getWidth();
			int contentWidth = epgWidth - CHANNEL_VIEW_WIDTH;
			int centerLeft = (contentWidth - TIME_INTERVAL_PER_30_MINS) / 2;

			int tmpLeft = 0;
			int centerPosition = 0;
			int minDl = Integer.MAX_VALUE;
			// Stops at the last slot or once a slot starts past the right edge of the view.
			for(int i = firstPosition; i < timeCount && tmpLeft <= l + epgWidth ; i++) {
				tmpLeft = (i * TIME_INTERVAL_PER_30_MINS + CHANNEL_VIEW_WIDTH);
				int dl = Math.abs(tmpLeft - (l + CHANNEL_VIEW_WIDTH) - centerLeft);
				if(dl < minDl) {
					minDl = dl;
					centerPosition = i;
				}
			}
			// Dropping any pending snap means that only the last scroll within 100 ms moves the
			// view; arg2 keeps the vertical position t.
			mHandler.removeMessages(SCROLL_TO);
			Message msg = mHandler.obtainMessage(SCROLL_TO, (centerPosition * TIME_INTERVAL_PER_30_MINS + CHANNEL_VIEW_WIDTH) - (centerLeft + CHANNEL_VIEW_WIDTH), t);
			mHandler.sendMessageDelayed(msg, 100);
		}
	}

	/**
	 * Builds the guide's views and gives each one its pixel size and margins, using the same 300
	 * px slot and 150 px column as the scroll snap.
	 */
	class CustomEpgAdapter extends BaseEPGAdapter {

		public CustomEpgAdapter(Context mContext, ScheduleList mList, ArrayList<ScheduleItem>[][] scheduleMap, Channels mChannels) {
			super(mContext, mList, scheduleMap, mChannels);
			inflater = LayoutInflater.from(mContext);
		}

		LayoutInflater inflater;
		@Override
		public View getTimeView(int position, String time) {
			TextView tv = new TextView(getContext());
			tv.setText(time);
			tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			tv.setBackgroundColor(Color.BLACK);
			tv.setTextColor(Color.WHITE);
			return tv;
		}

		@Override
		public View getChannelView(int position, ChannelItem item) {
			TextView tv = new TextView(getContext());
			tv.setText(item.getChannelName());
			tv.setBackgroundColor(Color.BLACK);
			tv.setTextColor(Color.WHITE);
			return tv;
		}

		@Override
		public RelativeLayout.LayoutParams getTimeViewParams(int position) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(TIME_INTERVAL_PER_30_MINS, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// E.g. slot 2 sits at 2*300+150=750 px.
			params.leftMargin = (position * TIME_INTERVAL_PER_30_MINS) + CHANNEL_VIEW_WIDTH;
			params.topMargin = 10;
			params.bottomMargin = 10;
			return params;
		}

		@Override
		public RelativeLayout.LayoutParams getChannelViewParams(int position) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CHANNEL_VIEW_WIDTH, CHANNEL_VIEW_HEIGHT);
			// Channels are stacked from the top in 60 px rows.
			params.topMargin = position * CHANNEL_VIEW_HEIGHT;
			return params;
		}

		@Override
		public View getProgramView(int chPos, int prgPos, ScheduleItem item) {
			Button b = new Button(getContext());
			b.setText(item.getEpisodeTitle());
			return b;
		}

		@Override
		public RelativeLayout.LayoutParams getProgramViewParams(int chPos, int prgPos, ScheduleItem item) {

			int height = PROGRAM_HEIGHT;
			String minTime = getStartTime();
			String startTime = item.getServiceStartTime();
			String endTime = item.getServiceEndTime();
			int startHour = Integer.parseInt(startTime.substring(0, 2));
			int startMin = Integer.parseInt(startTime.substring(2, 4));
			int endHour = Integer.parseInt(endTime.substring(0, 2));
			int endMin = Integer.parseInt(endTime.substring(2, 4));
			// E.g. "0610" to "0700" is 1 h and -10 min, so 50 min and 500 px wide, placed from the
			// adapter's start time at the same 10 px per minute.
			int width = getWidthByTimeInterval(endHour - startHour , endMin - startMin);
			int leftMargin  = getLocationFromTime(minTime, startTime);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
			params.leftMargin = leftMargin;
			return params;

		}
		
		@Override
		public View getTimePositionProgramView(int chPos, int timePos, List<ScheduleItem> items) {
			LinearLayout layout = new LinearLayout(EPGActivity.this);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.LEFT);
			for(ScheduleItem item : items) {
				// getTime must return an HHmm string, since checkVisibleItem parses its first four
				// characters.
				String t =  getTime(timePos);
				if(checkVisibleItem(item, items.size(), t)) {
					TextView btn = new TextView(EPGActivity.this);
					btn.setText(item.getServiceStartTime() + "~" + item.getServiceEndTime() + " " + item.getProgramTitle());
					
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(TIME_INTERVAL_PER_30_MINS, PROGRAM_HEIGHT);
					btn.setBackgroundColor(Color.TRANSPARENT);
					btn.setTextColor(Color.WHITE);
					btn.setLines(2);
					btn.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					layout.addView(btn, params);
					
				}
			}
			return layout;
		}

		// with several items in a slot, hide those that started before the slot time
		private boolean checkVisibleItem(ScheduleItem item, int size, String time) {
			boolean visible = true;
			if(size <= 1)
				return true;
			String itemStart = item.getServiceStartTime();
			int sHour = Integer.parseInt(itemStart.substring(0, 2));
			int sMin = Integer.parseInt(itemStart.substring(2, 4));
			int tHour = Integer.parseInt(time.substring(0, 2));
			int tMin = Integer.parseInt(time.substring(2, 4));
			// E.g. slot "0630" with items starting "0600" and "0640": the first is hidden since 00
			// < 30, the second shown since 40 >= 30.
			if(sHour < tHour) {
				visible = false; 
			} else {
				visible = sMin < tMin ? false : true;
			}
			return visible;
		}

		@Override
		public RelativeLayout.LayoutParams getTimePositionProgramViewParams(int chPos, int timePos, List<ScheduleItem> items) {
			// Height counts every item in the slot, hidden ones included, so it matches the
			// channel row height below.
			int height = items.size() * PROGRAM_HEIGHT;
			int leftMargin  = timePos * TIME_INTERVAL_PER_30_MINS;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(TIME_INTERVAL_PER_30_MINS, height);
			params.leftMargin = leftMargin;
			return params;
		}

		@Override
		public RelativeLayout.LayoutParams getTimePositionChannelViewParams(int position, List<ScheduleItem>[] items) {
			// The row is as tall as its fullest slot, e.g. three items give 180 px.
			int max = Integer.MIN_VALUE;
			for(List<ScheduleItem> list : items) {
				if(max < list.size()) {
					max = list.size();
				}
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CHANNEL_VIEW_WIDTH, max * PROGRAM_HEIGHT);
			return params;
		}

	}

}
