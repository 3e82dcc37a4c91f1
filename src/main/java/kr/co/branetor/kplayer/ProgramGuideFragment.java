/*
 * Shows a live program guide: a list of channels and the program each one is currently airing,
 * which the user can filter by channel group and by favorites. Channel data arrives through the
 * fragment arguments, pull-to-refresh and app broadcasts, and setChannels splits it by type into
 * channelMap. getChennels builds the visible list from channelMap, and CurScheduleAdapter renders
 * it. Taps on rows and their logos either start playback or open a per-channel guide, and results
 * from that guide can close this screen, refresh alarms or start playback.
 */
package kr.co.branetor.kplayer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.comm.KTextUtils;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dialog.KToast;
import kr.co.branetor.kplayer.dto.AlarmList;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.FavoriteChannelList;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.MainMenuV3;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.SubMenu;
import kr.co.branetor.kplayer.net.ApiUrlGetter;
import kr.co.branetor.kplayer.time.KCalendarGetter;
import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.kplayer.view.DefaultRefreshView;
import kr.co.branetor.kplayer.view.DragAndDropListView;
import kr.co.branetor.kplayer.view.WebImageView;
import kr.co.branetor.sliding.SlidingMenu;

public class ProgramGuideFragment extends MainFragment implements View.OnClickListener, CheckableImageButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, DragAndDropListView.OnReloadingListener
{

	/** TAG */
	public static final String TAG = "program_guide";

	/**
	 * 채널 전체 
	 */
	public static final int VISIBLE_All = 0;

	/**
	 * 지상파 TV 
	 */
	public static final int VISIBLE_TV = 1;

	/**
	 * 라디오 
	 */
	public static final int VISIBLE_RADIO = 2;

	/**
	 * 다국어 채널 
	 */
	public static final int VISIBLE_COUNTRY = 3;

	/**
	 * 테마 채널 
	 */
	public static final int VISIBLE_THEME = 4;

	/**
	 * Root view inflated in onCreateView, and the lookup base for every findViewById in init.
	 */
	private View v;
	private TextView dateText;
	private TextView standardTimeText;
	private DragAndDropListView scheduleListView;
	private CurScheduleAdapter adapter;
	private RadioGroup channelGroup;
	private CheckableImageButton favToggle;
	/**
	 * Favorites-only filter state; it changes only when a logged-in user toggles the header
	 * button, and it is reapplied on every list rebuild.
	 */
	private boolean fav = false;
	/**
	 * Alarm list taken from the "alarm_list" argument and forwarded unchanged to
	 * ChannelGuideActivity.
	 */
	private AlarmList mAlarmList;

	// MainActivity 채널리스트 정보
	private Channels mChannel;

	/**
	 * Registered in onCreateView and unregistered in onDestroyView, so it only delivers while the
	 * view exists. The first two actions reuse the same callbacks that the superclass refresh path
	 * overrides.
	 */
	BroadcastReceiver receiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();

			if (action != null)
			{
				if (action.equals("kr.co.branetor.kplayer.onUpdateChannelInfomation"))
				{
					// Channels can be null here; onUpdateChannelInfomation then keeps the current
					// channel split and only re-filters.
					Channels newChannels = (Channels) intent.getSerializableExtra("UPDATE_CHANNEL_INFOMATION_CHANNELS");
					@SuppressWarnings("unchecked")
					List<ChannelItem> favChannels = (List<ChannelItem>) intent.getSerializableExtra("UPDATE_CHANNEL_INFOMATION_FAVO_CHANNELS");
					FavoriteChannelList favInfo = (FavoriteChannelList) intent.getSerializableExtra("UPDATE_CHANNEL_INFOMATION_FAVO_INFO");
					onUpdateChannelInfomation(newChannels, favChannels, favInfo);
				}
				else if (action.equals("kr.co.branetor.kplayer.onFailUpdateChannel"))
				{
					onFailUpdateChannel();
				}
				else if (action.equals("kr.co.branetor.kplayer.onUpdateChannelGuideEpisode"))
				{
					HttpResultDTO<Episode> result = (HttpResultDTO<Episode>) intent.getSerializableExtra("UPDATE_CHANNEL_GUIDE_EPISODE");
					// The guide closes only when the server result code is 0 and the episode
					// reports hasEssense(); a nonzero code, a missing episode or a false flag all
					// show the updating toast instead.
					boolean hasEssense = false;
					if (result.getResult() == 0)
					{
						Episode episode = result.getObject();
						if (episode != null)
						{
							hasEssense = episode.hasEssense();
						}
					}
					if (hasEssense)
					{
						closeProgramGuide();
					}
					else
					{
						KToast.makeText(getActivity(), R.string.play_od_in_updating, Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// init must run after inflation because every view lookup goes through v. The receiver is
		// registered last, once the adapter and list exist for its callbacks to touch.
		v = inflater.inflate(R.layout.program_guide, container, false);
		init();
		initRegisterReceiver();
		return v;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Pairs with the registration in initRegisterReceiver. Without it, the receiver would stay
		// bound to the activity after the view is gone.
		getActivity().unregisterReceiver(receiver);
	}

	private ImageView bgLogo;

	private void init()
	{
		// Any exception stops init at that step, so every later step is skipped, including the
		// initial performRefresh.
		try
		{
			v.findViewById(R.id.menuButton).setOnClickListener(this);
			v.findViewById(R.id.searchButton).setOnClickListener(this);
			v.findViewById(R.id.closeButton).setOnClickListener(this);

			scheduleListView = (DragAndDropListView) v.findViewById(R.id.list);
			scheduleListView.setOnReloadingListener(this);
			scheduleListView.setRefreshView(new DefaultRefreshView(getBaseActivity()));
			// Only pull-to-refresh is used; onMore is left empty.
			scheduleListView.setMoreEnable(false);

			channelGroup = (RadioGroup) v.findViewById(R.id.channelGroup);
			channelGroup.setOnCheckedChangeListener(this);

			dateText = (TextView) v.findViewById(R.id.dateText);
			bgLogo = (ImageView) v.findViewById(R.id.list_bg_logo);

			standardTimeText = (TextView) v.findViewById(R.id.standardTimeText);

			favToggle = (CheckableImageButton) v.findViewById(R.id.favToggle);
			favToggle.setOnCheckedChangeListener(this);

			adapter = new CurScheduleAdapter(getBaseActivity());
			scheduleListView.setAdapter(adapter);

			// The channel list must be in place before setVisibleChannel so that channelMap
			// already holds the TV, RADIO and COUNTRY entries.
			setChannels((Channels) getArguments().get("channels"));

			mAlarmList = (AlarmList) getArguments().getSerializable("alarm_list");

			setVisibleChannel(visibleChannelType);
			dateText.setText(getCurDate(getString(R.string.dateformat5)));

			// The search button stays in the layout but becomes INVISIBLE, so the header layout
			// keeps its size when total search is disabled.
			if (!AppEnvironmentFactory.getDefaultEnvironment().getDepthControl().isTotalSearch())
			{
				v.findViewById(R.id.searchButton).setVisibility(View.INVISIBLE);
			}

			try
			{
				// Removes the country and theme radio buttons when the live menu's sub-menus mark
				// them unused. A null anywhere in the menu config only skips this pruning, through
				// the inner catch.
				AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
				List<MainMenuV3> menuControl = ae.getMenuControl();

				for (MainMenuV3 menu : menuControl)
				{
					if (TextUtils.equals(getString(R.string.main_menu_live), menu.getCode()))
					{
						if (menu.getSubMenu() != null && menu.getSubMenu().size() > 0)
						{
							for (SubMenu subMenu : menu.getSubMenu())
							{
								if (TextUtils.equals(getString(R.string.main_menu_live_country), subMenu.getCode()) && !subMenu.getUse())
								{
									channelGroup.removeView(v.findViewById(R.id.country_ch));
								}
								else if (TextUtils.equals(getString(R.string.sub_menu_live_theme), subMenu.getCode()) && !subMenu.getUse())
								{
									channelGroup.removeView(v.findViewById(R.id.theme_ch));
								}
							}
						}
					}
				}
			}
			catch (NullPointerException e)
			{

			}

			// Starts the list's refresh; each refresh cycle ends in resetRefresh from either
			// onUpdateChannelInfomation or onFailUpdateChannel.
			scheduleListView.performRefresh();
		}
		catch (Exception e)
		{
			// just ignore
		}
	}

	private void initRegisterReceiver()
	{
		IntentFilter filter = new IntentFilter();
		filter.addAction("kr.co.branetor.kplayer.onUpdateChannelInfomation");
		filter.addAction("kr.co.branetor.kplayer.onFailUpdateChannel");
		filter.addAction("kr.co.branetor.kplayer.onUpdateChannelGuideEpisode");
		// On Android 13 and later the receiver is registered as not exported, so only broadcasts
		// from this app reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		}
		else
		{
			getActivity().registerReceiver(receiver, filter);
		}
	}

	/**
	 * 채널 정보가 갱신되었을 때 호출된다.
	 * 
	 * @param newChannels 채널 정보가 갱신된 경우, 해당 채널 정보 값, 그렇지 않다면 null
	 * @param favChannels 즐겨찾기 채널 정보 값
	 * @param favInfo 즐겨찾기 편집할 수 있는 정보가 담겨 있음.
	 */
	@Override
	public void onUpdateChannelInfomation(Channels newChannels, List<ChannelItem> favChannels, FavoriteChannelList favInfo)
	{
		super.onUpdateChannelInfomation(newChannels, favChannels, favInfo);

		if (newChannels != null)
		{
			setChannels(newChannels);
		}
		// The current filter is reapplied even when newChannels is null, which rebuilds the list
		// from the existing channelMap and the current fav flag.
		setVisibleChannel(visibleChannelType);
		scheduleListView.resetRefresh();
	}

	/**
	 * 채널 정보 업데이트에 실패했을 때 호출된다.
	 */
	@Override
	public void onFailUpdateChannel()
	{
		super.onFailUpdateChannel();
		scheduleListView.resetRefresh();
	}

	private String getCurDate(String format)
	{
		// Formats the app-supplied clock time from KCalendarGetter rather than the device clock,
		// using Korean locale rules.
		SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.KOREA);
		Date curDate = KCalendarGetter.getInstance().getTime();
		String curDateText = dateFormat.format(curDate);

		return curDateText;
	}

	/**
	 * Holds one of the VISIBLE_* values. It defaults to VISIBLE_All and is kept so that refreshes
	 * and favorite toggles rebuild the same filter.
	 */
	private int visibleChannelType = 0;

	private void setVisibleChannel(int type)
	{
		visibleChannelType = type;
		// Each call hands the adapter a freshly built list, so channelMap's own lists are never
		// passed to the adapter.
		adapter.setChannels(getChennels(visibleChannelType, fav));
	}

	/**
	 * 타입에 따른 채널 리스트를 반환한다.
	 *
	 * @param type VISIBLE_All : 전체채널 VISIBLE_TV : TV채널 VISIBLE_RADIO : 라디오채널
	 *            VISIBLE_COUNTRY : 다국어채널
	 * @param isFavoriteOnly 즐겨찾기 채널만 담을지 여부
	 * @return type에 따른 채널 리스트를 담은 리스트
	 */
	private List<? extends ChannelItem> getChennels(int type, boolean isFavoriteOnly)
	{
		List<ChannelItem> visibleList = new ArrayList<ChannelItem>();

		// Both branches rely on case fall-through: VISIBLE_All enters at TV and keeps going
		// through RADIO and COUNTRY, while TV and RADIO break after their own group. For example,
		// VISIBLE_All with favorites gives all favorite TV channels, then favorite radio, then
		// favorite country. Any other value, VISIBLE_THEME included, reaches default and returns
		// an empty list.
		if (isFavoriteOnly)
		{
			switch (type)
			{
				case VISIBLE_All:
				case VISIBLE_TV:
				{
					List<? extends ChannelItem> tvlist = channelMap.get("TV");

					// Iterates over an array copy of the group list rather than the list itself.
					for (ChannelItem item : tvlist.toArray(new ChannelItem[0]))
					{
						if (item.isFavorite())
						{
							visibleList.add(item);
						}
					}
					if (type == VISIBLE_TV)
					{
						break;
					}
				}
				case VISIBLE_RADIO:
				{
					List<? extends ChannelItem> radiolist = channelMap.get("RADIO");

					for (ChannelItem item : radiolist.toArray(new ChannelItem[0]))
					{
						if (item.isFavorite())
						{
							visibleList.add(item);
						}
					}
					if (type == VISIBLE_RADIO)
					{
						break;
					}
				}
				case VISIBLE_COUNTRY:
				{
					List<? extends ChannelItem> countrylist = channelMap.get("COUNTRY");

					for (ChannelItem item : countrylist.toArray(new ChannelItem[0]))
					{
						if (item.isFavorite())
						{
							visibleList.add(item);
						}
					}
					break;
				}
				default:
					break;
			}
		}
		else
		{
			switch (type)
			{
				case VISIBLE_All:
				case VISIBLE_TV:
				{
					visibleList.addAll(channelMap.get("TV"));
					if (type == VISIBLE_TV)
					{
						break;
					}
				}
				case VISIBLE_RADIO:
				{
					visibleList.addAll(channelMap.get("RADIO"));
					if (type == VISIBLE_RADIO)
					{
						break;
					}
				}
				case VISIBLE_COUNTRY:
				{
					visibleList.addAll(channelMap.get("COUNTRY"));
					break;
				}
				default:
					break;
			}
		}

		return visibleList;
	}

	/**
	 * Maps the keys "TV", "RADIO" and "COUNTRY" to channel lists; getChennels reads these keys
	 * directly, so they must match the ones written in setChannels.
	 */
	private HashMap<String, List<? extends ChannelItem>> channelMap = new HashMap<String, List<? extends ChannelItem>>();

	public void setChannels(Channels channels)
	{
		mChannel = channels;
		List<ChannelItem> tvChannels = null;
		List<ChannelItem> radioChannels = null;
		List<ChannelItem> countryChannels = null;
		List<ChannelItem> themeChannels = null;

		// Hides the list background logo once channel data has been supplied.
		if (bgLogo != null)
		{
			bgLogo.setVisibility(View.GONE);
		}

		tvChannels = new ArrayList<ChannelItem>();
		radioChannels = new ArrayList<ChannelItem>();
		countryChannels = new ArrayList<ChannelItem>();
		themeChannels = new ArrayList<ChannelItem>();

		// Channels whose type is none of RADIO, TV or COUNTRY are dropped. When the item list is
		// null, channelMap, the server-time label and the adapter are all left untouched.
		List<? extends ChannelItem> list = mChannel.getChannelItems();

		if (list != null)
		{

			for (ChannelItem item : list)
			{
				if ("RADIO".equals(item.getChannelType()))
				{ // 라디오
					radioChannels.add(item);
				}
				else if ("TV".equals(item.getChannelType()))
				{
					tvChannels.add(item);
				}
				else if ("COUNTRY".equals(item.getChannelType()))
				{
					countryChannels.add(item);
				}
			}

			standardTimeText.setText(dateFormat(mChannel.getServerDateTime()));

			channelMap.put("RADIO", radioChannels);
			channelMap.put("TV", tvChannels);
			channelMap.put("COUNTRY", countryChannels);
			adapter.notifyDataSetChanged();
		}

	}

	private String dateFormat(String serverDateTime)
	{
		String tmp = "";
		// Reads characters 8–9 as hours and 10–11 as minutes; for example, a value whose
		// characters 8–11 are "1530" becomes "15:30" followed by format1's text. A null value or
		// one shorter than 12 characters gets only format2's text.
		if (serverDateTime != null && serverDateTime.length() >= 12)
		{
			tmp = tmp.concat(serverDateTime.substring(8, 10)).concat(":");
			tmp = tmp.concat(serverDateTime.substring(10, 12));
			tmp = tmp.concat(getString(R.string.channel_guide_server_time_format1));
		}
		else
		{
			tmp = tmp.concat(getString(R.string.channel_guide_server_time_format2));
		}

		return tmp;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Each radio button rebuilds the list for its group and scrolls back to the top, so the
		// user does not land mid-list in a shorter list.
		switch (checkedId)
		{
			case R.id.all_ch:
				setVisibleChannel(VISIBLE_All);
				scheduleListView.smoothScrollToPosition(0);
				break;

			case R.id.tv_ch:
				setVisibleChannel(VISIBLE_TV);
				scheduleListView.smoothScrollToPosition(0);
				break;

			case R.id.radio_ch:
				setVisibleChannel(VISIBLE_RADIO);
				scheduleListView.smoothScrollToPosition(0);
				break;

			case R.id.country_ch:
				setVisibleChannel(VISIBLE_COUNTRY);
				scheduleListView.smoothScrollToPosition(0);
				break;

			case R.id.theme_ch:
				setVisibleChannel(VISIBLE_THEME);
				scheduleListView.smoothScrollToPosition(0);
				break;
		}
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			switch (v.getId())
			{
				case R.id.menuButton:
				{
					// The cast assumes the host activity is MainActivity; if it is not, the outer
					// catch swallows the failure and the menu does not toggle.
					SlidingMenu sm = ((MainActivity) getBaseActivity()).getSlidingMenu();
					if (sm != null)
					{
						sm.toggle();
					}
				}

					break;

				case R.id.closeButton:
					closeProgramGuide();
					break;

				case R.id.searchButton:
				{
					AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
					ApiUrlGetter urlGetter = ae.getUrlGetter();
					String url = urlGetter.getSearchUrl();

					Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
					intent.putExtra("title", new String(getResources().getString(R.string.mainSearchButton)));
					intent.putExtra("url", url);

					// Started from the activity, so the result for request code 2834 goes to the
					// activity's own onActivityResult, not to this fragment.
					getBaseActivity().startActivityForResult(intent, 2834);
				}
					break;

				case R.id.channelImage:
					// The tag holds the adapter position set in getView, so this resolves to the
					// row's channel in the list being shown at the time.
					playChannel(adapter.getItem((Integer) v.getTag()));

					closeProgramGuide();
					break;
					
				case R.id.channel_layout:
					// Passes the full channel set, the tapped channel and the alarm list; the
					// result comes back to onActivityResult under REQUEST_CHANNEL_GUIDE.
					Intent intent = new Intent(getBaseActivity(), ChannelGuideActivity.class);
					ChannelItem item = adapter.getItem((Integer) v.getTag());

					intent.putExtra("mChannel", mChannel);
					intent.putExtra("curChannelItem", item);
					intent.putExtra("alarmList", mAlarmList);

					startActivityForResult(intent, REQUEST_CHANNEL_GUIDE);
					break;
			}
		}
		catch (Exception e)
		{
			// just ignore
		}
	}

	/** REQUEST : CHANNEL_GUIDE */
	private final static int REQUEST_CHANNEL_GUIDE = 10;

	/**
	 * 전체편성표를 닫는다.
	 */
	private void closeProgramGuide() {
		try {
			// Closes the guide by sending a back press to the host activity. If getBaseActivity
			// throws NotAttachedException, the trace is printed and nothing closes.
			getBaseActivity().onBackPressed();
		} catch (NotAttachedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCheckedChanged(CheckableImageButton buttonView, boolean isChecked)
	{
		try
		{
			switch (buttonView.getId())
			{
				case R.id.favToggle:
					// A logged-out user cannot turn on favorites-only: the toggle is reset to
					// unchecked and a login dialog is shown, and fav keeps its previous value.
					if (getLoginManager().isLogin())
					{
						fav = isChecked;
						adapter.setChannels(getChennels(visibleChannelType, fav));
					}
					else
					{
						buttonView.setChecked(false);
						showLoginDialog(null);
					}
					break;
			}
		}
		catch (NotAttachedException e)
		{
			BaseLog.e(e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		try
		{
			if (requestCode == REQUEST_CHANNEL_GUIDE && resultCode == Activity.RESULT_OK)
			{
				// The "close" extra takes precedence; when it is set, alarm updates and playback
				// data in the same result are ignored.
				boolean isClose = data.getBooleanExtra("close", false);
				if (isClose)
				{
					closeProgramGuide();
				}
				else
				{
					boolean b = data.getBooleanExtra("need_update", false);

					if (b)
					{
						getMainApplication().updateAlarmList();
					}

					PlayerData pData = (PlayerData) data.getSerializableExtra("player_data");

					// A ChannelItem starts live playback and closes the guide, while an Episode
					// starts on-demand playback by id and leaves the guide open. Any other
					// PlayerData is ignored.
					if (pData != null)
					{
						if (pData instanceof ChannelItem) {
							// 채널 재생
							playChannel((ChannelItem) pData);
							closeProgramGuide();
						} else if (pData instanceof Episode) {
							playOnDemandWithId(pData.getId());
						}
					}
				}
			}
		} catch (Exception e)
		{

		}
	}

	@Override
	public void onRefresh()
	{
		try {
			// Called when the list is pulled. The forced channel update reports back through
			// onUpdateChannelInfomation or onFailUpdateChannel, and both end the refresh with
			// resetRefresh.
			updateChannelInfomation(true);
		} catch (NotAttachedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onMore()
	{

	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	/**
	 * 편성표 리스트에 표시될 항목을 정의한다.
	 */
	class CurScheduleAdapter extends DefaultBaseAdapter<ChannelItem> implements kr.co.branetor.kplayer.view.CheckableImageButton.OnCheckedChangeListener
	{

		/**
		 * Starts as the adapter's own empty list. After each setChannels it refers to the caller's
		 * list, which the next setChannels clears, so callers must not pass a list they still use
		 * elsewhere.
		 */
		private List<? extends ChannelItem> chList = new ArrayList<ChannelItem>();

		public CurScheduleAdapter(Context context)
		{
			super(context);
		}

		public void setChannels(List<? extends ChannelItem> list)
		{
			chList.clear();
			chList = list;
			notifyDataSetChanged();
		}

		@Override
		public ChannelItem getItem(int position)
		{
			return chList.get(position);
		}

		@Override
		public int getItemCount()
		{
			return chList.size();
		}

        @Override
		public View getView(int position, View convertView, ViewGroup parent, int itemViewType) {
			// Rows are recycled, so every per-item value below (tags, listeners, text, visibility
			// and toggle state) is reset on each call so that nothing stale carries over from a
			// previous row.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.program_guide_list_item, parent, false);
			}

			ChannelItem item = getItem(position);
			View v = convertView.findViewById(R.id.channel_layout);
			// The position tag is how the fragment's onClick maps a tapped layout or logo back to
			// its ChannelItem.
			v.setTag(position);
			v.setOnClickListener(ProgramGuideFragment.this);

			WebImageView image = (WebImageView) convertView.findViewById(R.id.channelImage);

			image.setLoadingImage(R.drawable.loading_img_type_04);
			image.setURL(item.getChannelImageUrl());
			image.setTag(position);
			image.setOnClickListener(ProgramGuideFragment.this);
			image.setContentDescription(item.getChannelName().toString());

			TextView startTime = (TextView) convertView.findViewById(R.id.timeText);
			TextView title = (TextView) convertView.findViewById(R.id.programTitle);

            // With no current episode, the time is hidden and a placeholder title is shown.
            if (item.getCurrentEpisode() != null)
            {
                startTime.setVisibility(View.VISIBLE);
                startTime.setText(KTextUtils.timeFormat(item.getCurrentEpisode().getServiceStartTime()));
                title.setText(item.getCurrentEpisode().getProgrammingTableTitle());
			} else {
                startTime.setVisibility(View.GONE);
                title.setText(R.string.no_program_info);
			}
			CheckableImageButton favToggle = (CheckableImageButton) convertView.findViewById(R.id.favToggle);
			// This toggle carries the ChannelItem itself rather than a position, and its change
			// events go to the adapter, not to the fragment's header toggle handler.
			favToggle.setTag(item);
			favToggle.setOnCheckedChangeListener(this);

			try
			{
				// Favorite marks are shown only to logged-in users; for everyone else the toggle
				// is always drawn unchecked.
				if (getLoginManager().isLogin())
				{
					favToggle.setChecked(item.isFavorite());
				}
				else
				{
					favToggle.setChecked(false);
				}
			}
			catch (NotAttachedException e)
			{
				BaseLog.e(e);
			}

			return convertView;
		}

		@Override
		public void onCheckedChanged(CheckableImageButton buttonView, boolean isChecked)
		{
			try
			{
				ChannelItem item = (ChannelItem) buttonView.getTag();

				item.getId();
				item.getChannelName();
				item.getChannelImageUrl();

				// For a logged-out user the login dialog opens and the toggle is unchecked again;
				// for a logged-in user this handler changes nothing.
				if (!getLoginManager().isLogin())
				{
					showLoginDialog(null);
					buttonView.setChecked(false);
				}
			}
			catch (Exception e) {
				// ignore
			}

		}
	}
}
