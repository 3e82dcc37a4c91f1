/*
 * Builds the program information pane for the item being played: a header with details about the
 * current program or clip, followed by a sectioned, pull-to-refresh list of related episodes or
 * clips that play when tapped. onCreateView reads the PlayerData and an optional Playlist from
 * saved state or arguments, passes the data to the shared ProgramInfoDataManager, and picks the
 * TV-style ProgramInfoAdapter or the audio-only RadioProgramInfoAdapter. onRefresh and onMore
 * choose a request from the data's runtime type, the hot-clip play type and the current tab. The
 * manager answers through onPre, onResult and onResultHotClip, which rebuild the adapter's
 * sections. The selected tab lives in the static TVTabType and RadioTabType fields, and each
 * adapter's setType starts a new refresh whenever that tab changes.
 */
package kr.co.branetor.kplayer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.comm.KTextUtils;
import kr.co.branetor.kplayer.BaseFragment.NotAttachedException;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.EpisodeList;
import kr.co.branetor.kplayer.dto.HotClipItem;
import kr.co.branetor.kplayer.dto.HotClipItemImpl;
import kr.co.branetor.kplayer.dto.HotClipItemImpl.HotClipEpisode;
import kr.co.branetor.kplayer.dto.HotClipList;
import kr.co.branetor.kplayer.dto.HotClipListImpl;
import kr.co.branetor.kplayer.dto.HotClipListImpl.ShortclipThemeCodes;
import kr.co.branetor.kplayer.dto.HotClipResultDTO;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.Person;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.Playlist;
import kr.co.branetor.kplayer.dto.Segment;
import kr.co.branetor.kplayer.hotclip.HotClipUtils;
import kr.co.branetor.kplayer.module.ProgramInfoDataManager;
import kr.co.branetor.kplayer.module.ProgramInfoDataManager.ResultCallback;
import kr.co.branetor.kplayer.view.DefaultMoreView;
import kr.co.branetor.kplayer.view.DefaultRefreshView;
import kr.co.branetor.kplayer.view.PullToRefreshSectionMultiAdapter;
import kr.co.branetor.kplayer.view.PullToRefreshSectionMultiListView;
import kr.co.branetor.kplayer.view.PullToRefreshSectionMultiListView.OnRefreshListener;
import kr.co.branetor.kplayer.view.Section;
import kr.co.branetor.kplayer.view.WebImageView;
import kr.co.branetor.util.Utils;

/**
 * Acts as the list's refresh listener, so pulls and scrolls reach onRefresh and onMore, and as the
 * data manager's ResultCallback; it registers with the manager in onCreateView and unregisters in
 * onDestroy.
 */
public class ProgramInfoFragment extends MainFragment
										implements OnRefreshListener, ResultCallback {
	public static final String TAG = "programInfo";
	private Playlist mPlaylist;
	private Episode mEpisode;
	/**
	 * The item being played; its runtime type (ChannelItem, Episode, HotClipItemImpl or another
	 * PlayerData) decides the adapter, the request sent on refresh and the content of the header.
	 */
	private PlayerData data;
	/**
	 * Public and static, so the value from the most recent onCreateView applies everywhere: "20"
	 * on large screens, "10" otherwise.
	 */
	public static String pageUnit = "10";
	
	/**
	 * Items per row in list mode; rows in grid mode hold LIST_VIEW_TYPE_GRID_ITEM_COUNT (2) items
	 * on screens that are not large.
	 */
	private final int LIST_VIEW_TYPE_LIST_ITEM_COUNT = 1;
	private final int LIST_VIEW_TYPE_GRID_ITEM_COUNT = 2;
	
	/**
	 * Static, so the tab choice is shared by every instance and outlives a recreated fragment;
	 * setEpisode puts both values back to 1, which is TYPE_LATEST for the audio adapter.
	 */
	static int RadioTabType = 1;		// 탭 타입(최신회,인기회)
	/**
	 * Holds one of ProgramInfoAdapter's TYPE_GRID (1), TYPE_LIST (2) or TYPE_ELECTION (3); it is
	 * read both when rows are built and when the next request is chosen.
	 */
	static int TVTabType = 1;			// 탭 타입(다시보기,TOP20 라이브)
	private PullToRefreshSectionMultiListView slv;
	private PullToRefreshSectionMultiAdapter<Episode> mAdapter;
	private int currentOrientation;
	/**
	 * Set back to 1 by onRefresh and pre-incremented before each paged hot-clip request, so the
	 * first "more" after a refresh asks for page 2.
	 */
	private int mHotClipPageIndex = 1;			// 핫클립 API internal paging index.
	private boolean isHotClipEpisode = false; 	// 핫클립에서 실행할 경우 true.
	/**
	 * Cleared on each refresh and set from the manager only by a type-0 plain TV result; when
	 * true, the section header shows the clip button for Episode data.
	 */
	private boolean isEpisodeClip = false;
	/**
	 * Whether the expandable detail block in the header is open; getProgramInfoView rebuilds the
	 * header from this value, so the state survives list redraws, and setEpisode closes it.
	 */
	private boolean isMoreProgramInfo = false;
	
	/**
	 * Player fragment handed in by setEpisode; the join button reads its controller height, so it
	 * must be set before that button is tapped.
	 */
	private MainPlayerFragment fragment;
	private boolean isLargeScreen = false;
	/**
	 * The titled section that holds the episode rows; it is replaced on each rebuild, and
	 * onResultHotClip keeps the previous one for audio data.
	 */
	Section listSection;
	/**
	 * Trailing section titled "empty", which getSectionView turns into the "no items" message.
	 */
	Section emptySection;
	ProgramInfoDataManager mInfoManager;
	
	/**
	 * The manager is obtained from the application object and shared; registering here before any
	 * request starts ensures that onPre and onResult reach this fragment.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mInfoManager = ProgramInfoDataManager.getInstance(MainApp.app);
		mInfoManager.addCallback(this);
		View v = inflater.inflate(R.layout.fragment_program_info, container, false);
		try {
		slv = (PullToRefreshSectionMultiListView) v.findViewById(R.id.list);
		// Gives the list the pixel width of one grid cell from the dimension resource.
		slv.setCellWidth(getResources().getDimensionPixelSize(R.dimen.program_info_img_width));
			// onSaveInstanceState writes only "data", so after a restore "playlist" is absent and
			// the non-playlist branch below runs, loading the list from the network.
			if( savedInstanceState == null){
				savedInstanceState = getArguments();
			}
			currentOrientation = getResources().getConfiguration().orientation;
			isLargeScreen = isLargeScreen();
			
			// Large screens request pages of 20 items, others pages of 10.
			if( isLargeScreen ){
				pageUnit = "20";
			}
			else{
				pageUnit = "10";
			}
			
			// A missing "data" entry leaves data null and throws here; the catch at the end of the
			// method then logs it and returns the view without an adapter.
			data = (PlayerData) savedInstanceState .getSerializable("data");
			//핫클립 내/외부 처리.(핫클립 api 사용 유무확인.)
			if( data instanceof HotClipItemImpl ){
				
				// Hot-clip items carry their own episode, so the manager receives that episode
				// rather than the clip item.
				isHotClipEpisode = true;
				//핫클립에는 playdata에 에피소드가 있으므로 개별 에피소드를 넣어준다.[프로그램 정보내에서 사용]
				mInfoManager.setData(data.getCurrentEpisode());
				//HotClip > Program 방식을 선택한 경우 회차 가능 탭으로 바꾸어준다.
				if( ((HotClipItemImpl) data).playType == HotClipUtils.PLAY_TYPE.PROGRAM){
					TVTabType = 1;
				}
				
			} else {
				
				isHotClipEpisode = false;
				mInfoManager.setData(data);
			}
			
			// A playlist that is present and non-empty is shown as it is, with no network refresh
			// and no pull header or "more" footer (see getHeaderView and getFooterView).
			mPlaylist = (Playlist) savedInstanceState .getSerializable("playlist");
			if (mPlaylist!=null && mPlaylist.getList()!=null && mPlaylist.getList().size() != 0) {
				
				//플레이스리스트
				mAdapter = new ProgramInfoAdapter();
				// The section with a null title is rendered by getSectionView as the program
				// information header.
				mAdapter.addSection(new Section(null), new ArrayList<Episode>());		//프로그램 정보를 위한 빈 영역
				listSection = new Section(getString(R.string.program_info_header_playlist_section));
				mAdapter.addSection(listSection, (List<Episode>) mPlaylist.getList());
			}
			else {
				
				// Without a playlist, audio channels and audio episodes get the two-tab radio
				// adapter; every other case, including hot clips, gets the TV adapter.
				if( data instanceof ChannelItem ){
					ChannelItem ci = (ChannelItem) data;
					if( ci.isVideo() )mAdapter = new ProgramInfoAdapter();
					else mAdapter = new RadioProgramInfoAdapter();
				} else if( data instanceof Episode ) {
					if( data.isVideo() )mAdapter = new ProgramInfoAdapter();
					else mAdapter = new RadioProgramInfoAdapter();
				} else {
					mAdapter = new ProgramInfoAdapter();
				}
				// Posted to the main thread's queue so startRefresh runs after the adapter and
				// refresh listener below are set; calling it here directly would refresh a list
				// that has no listener yet.
				new Handler().post(new Runnable() {
					
					@Override
					public void run() {
						slv.startRefresh();
					}
				});
			}
			  
			slv.setAdapter(mAdapter);
			// The cast holds because both adapter classes implement OnItemClickListener.
			slv.setOnItemClickListener((OnItemClickListener) mAdapter);
			slv.setOnRefreshListener(this);
		} 
		catch (Exception e) {
			// Any failure during setup is only logged; the inflated view is still returned so the
			// fragment can show something.
			BaseLog.e(e);
		}
		
		return v;
	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		// Removing the callback and cancelling pending tasks keeps late results from reaching a
		// destroyed fragment's views.
		if( mInfoManager != null ){
			mInfoManager.removeCallback(this);
			mInfoManager.cancelTasks();
		}
		
		// Reset here so a later instance does not keep hot-clip mode from this one.
		isHotClipEpisode = false;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	/**
	 * Type 0 means refresh and 1 means load more, matching onPre and onResult; params carries the
	 * tab value, or nothing for program episode lists.
	 */
	private void executeTask(int type, Integer... params) {
		//request
		mInfoManager.request(type, params);
	}
	
	/**
	 * Requests one page of the hot-clip theme list for the theme code tCode; the answer arrives in
	 * onResultHotClip.
	 */
	private void HotClipexecuteTask(int type, String tCode, int pageIndex) {

		mInfoManager.requestHotClipList(type, tCode, pageIndex);
	}
	
	/**
	 * Requests one page of a program's hot clips; callers pass "list_of_program" with "regist" for
	 * the grid tab or "best" for the list tab, plus the program code and page.
	 */
	private void HotClipProgramExecuteTask(int type, String hotClipApi, String programType, String pCode, int index) {
		
		mInfoManager.requestHotClipProgramList(type, hotClipApi, programType, pCode, index);
	}
	
	/**
	 * Only data is saved, so a restored fragment loses its playlist and reloads by request.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("data", data);
	}

	/**
	 * Switches the displayed episode without reloading: both tabs return to 1 and the header's
	 * detail block closes, so the next redraw shows the new episode's details.
	 */
	public void setEpisode(Episode episode, MainPlayerFragment fragment) {
		this.fragment = fragment;
		mEpisode = episode;
		TVTabType = 1;
		RadioTabType = 1;
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		isMoreProgramInfo = false;
	}
	/**
	 * Only hot-clip data with a non-empty count is handled; currentCount must not be null because
	 * isEmpty is called on it. The episode's like count is updated when it has one, otherwise the
	 * clip item's like_count.
	 */
	public void setCurrentHotClipLike(String currentCount){
		if( mAdapter != null && data instanceof HotClipItemImpl && !currentCount.isEmpty() ){
						
			if(mEpisode!=null && mEpisode.getLikeCount()!=null ){
				mEpisode.setCurrnetLikeCount(currentCount);				
			}
			else{
				((HotClipItemImpl) data).like_count = currentCount;
			}
			
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Keeps the orientation that the logo rule in checkLogo and onResult depends on.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		currentOrientation = newConfig.orientation;
	}
	
	/**
	 * Shows the logo only in portrait, outside multi-window mode, and when the manager holds a
	 * non-empty list; otherwise it hides the logo, and any exception (for example when detached)
	 * is swallowed.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void checkLogo(){
		
		try{
			if(currentOrientation != Configuration.ORIENTATION_LANDSCAPE && !getBaseActivity().isMultiWindow()){
				
				if( mInfoManager.getList() != null && mInfoManager.getList().getList().size() > 0 ){
					setLogoVisibility(View.VISIBLE);
				}
				else{
					setLogoVisibility(View.GONE);
				}
			}
			else{
				setLogoVisibility(View.GONE);
			}
			
			
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Uses the same type tests as onCreateView's adapter choice, so the returned value is the tab
	 * of whichever adapter is showing: RadioTabType for audio channels and episodes, TVTabType for
	 * everything else.
	 */
	public int getTabType(){
		int tabType;
		
		if( data instanceof ChannelItem ){
			ChannelItem ci = (ChannelItem) data;
			if( ci.isVideo() ) tabType = TVTabType;
			else tabType = RadioTabType;
		} 
		else if( data instanceof Episode ) {
			if( data.isVideo() ) tabType = TVTabType;
			else tabType = RadioTabType;
		}else{
			tabType = TVTabType;
		}
		
		return tabType;
	}
	/******************************
	 * 어댑터
	 ******************************/
	@SuppressLint("InflateParams")
	class ProgramInfoAdapter extends PullToRefreshSectionMultiAdapter<Episode> 
								implements OnItemClickListener, OnTouchListener, OnCheckedChangeListener {
		//필터 조건 타입.
		public static final int	TYPE_GRID = 1;
		/**
		 * Tab values of the TV adapter; setType stores them in the fragment-wide TVTabType.
		 */
		public static final int TYPE_LIST = 2;
		public static final int TYPE_ELECTION = 3;
		
		/**
		 * Tab buttons and header background from the most recently built header; getSectionView
		 * reassigns them on each header rebuild.
		 */
		View gridBtn;
		View listBtn;
		View headerBack;
		
		/**
		 * Pull-to-refresh header created by getHeaderView; initHeader, headerRefresh and
		 * headerRelease call into it and need it to exist.
		 */
		DefaultRefreshView refresh;
		
		int res = R.layout.program_info_grid_item;
		/**
		 * This initializer calls getBaseActivity, which can throw NotAttachedException; that is
		 * why the constructor declares that exception.
		 */
		LayoutInflater inflater = LayoutInflater.from(getBaseActivity());
		
		public ProgramInfoAdapter() throws NotAttachedException {
			// Passes the current TVTabType, so setType's change check finds nothing to do and no
			// refresh starts from the constructor.
			setType(TVTabType);
		}
		
		/**
		 * When the tab really changes, it stores the tab globally, adjusts the number of items per
		 * row and then reloads through onRefresh, because hot-clip program lists are requested
		 * differently per tab.
		 */
		public void setType(int type) {
			if (TVTabType != type) {
				TVTabType = type;
				switch (type) {
				case TYPE_LIST:
					res = R.layout.program_info_list_item;
					// In hot-clip program mode the list tab still renders grid-style rows, so the
					// list is told to recount instead of being forced to one item per row.
					if( data instanceof HotClipItemImpl && ((HotClipItemImpl) data).playType == HotClipUtils.PLAY_TYPE.PROGRAM )
						slv.itemCountChanged();
					else
						setItemCount(LIST_VIEW_TYPE_LIST_ITEM_COUNT);
					break;
				case TYPE_GRID:
					res = R.layout.program_info_grid_item;
					slv.itemCountChanged();
					break;
				case TYPE_ELECTION :
					res = R.layout.program_info_list_item;
					setItemCount(LIST_VIEW_TYPE_LIST_ITEM_COUNT);
					break;
				}
				// Reloads because onRefresh selects the "regist" request for the grid tab and the
				// "best" request for the list tab.
				onRefresh();
			}
		}
		
		/**
		 * Chooses the section view by title: null gives the program info header, "empty" gives the
		 * no-items message, the web-drama title gives a header without tabs, and any other title
		 * gives a header with tab buttons that vary with the data type.
		 */
		@Override
		public View getSectionView(Section section, View convertView, ViewGroup parent) {

			if (section != null) {
			
				if (section.getTitle() == null) {
					convertView = getProgramInfoView(convertView,parent,inflater);
				} 
				else if (section.getTitle().equals("empty")) {
					convertView = inflater.inflate(R.layout.list_empty_item, parent, false);
					TextView emptyText = (TextView)convertView.findViewById(R.id.empty_text);
					
					// Segment lists use their own empty message; all other lists use the general
					// one.
					if( mInfoManager.isSegment() )
						emptyText.setText(R.string.empty_msg_segment);
					else
						emptyText.setText(R.string.empty_msg_02);
				}
				else if (section.getTitle().equals(getString(R.string.program_info_header_live_web_section)) ) {
					convertView = inflater.inflate(R.layout.program_info_header, parent, false);
					TextView headerTitle = (TextView) convertView.findViewById(R.id.header_title);
					headerTitle.setText(section.getTitle());
					
					RadioGroup typeRadio = (RadioGroup) convertView	.findViewById(R.id.typeRadio);
					typeRadio.setVisibility(View.GONE);
					// Web-drama lists always use the list tab with one item per row; if the tab
					// was different, setType also starts a refresh while this view is being built.
					setType(2);
					setItemCount(1);
				}
				else {
					convertView = inflater.inflate(R.layout.program_info_header, parent, false);
					TextView headerTitle = (TextView) convertView.findViewById(R.id.header_title);
					headerTitle.setText(section.getTitle());
					
					RadioGroup typeRadio = (RadioGroup) convertView	.findViewById(R.id.typeRadio);
					
					//회차클립 처리.
					TextView isClipBtn = (TextView) convertView.findViewById(R.id.episode_clip_btn);
					// The clip button stays hidden unless the data is an Episode and the last
					// refresh reported episode clips.
					isClipBtn.setVisibility(View.GONE);
					
					if( data instanceof Episode ){
						if(isEpisodeClip){
							isClipBtn.setVisibility(View.VISIBLE);
							isClipBtn.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
								}
							});
						}
						
						// Episode data always uses the list tab with the tab buttons hidden.
						typeRadio.setVisibility(View.GONE);
						setType(2);
						setItemCount(1);
					}
					else if( data instanceof HotClipItemImpl ){
						
						// Theme play shows grid rows with no tab buttons; on screens that are not
						// large each row holds two clips.
						if(((HotClipItemImpl) data).playType == HotClipUtils.PLAY_TYPE.THEMA){
							typeRadio.setVisibility(View.GONE);
							setType(1);
							if( !isLargeScreen )
								setItemCount(2);
						}
						else{
							
							// Program play shows the tab buttons with hot-clip labels; the
							// listener is attached before check(), so checking a button runs
							// onCheckedChanged, and setType ignores the call because the value
							// already matches.
							typeRadio.setVisibility(View.VISIBLE);
							typeRadio.setOnCheckedChangeListener(this);
							
							gridBtn = convertView.findViewById(R.id.grid_btn);
							((RadioButton) gridBtn).setText(getString(R.string.hot_clip_review_all_tab));
							gridBtn.setOnTouchListener(this);
							
							listBtn = convertView.findViewById(R.id.list_btn);
							((RadioButton) listBtn).setText(getString(R.string.hot_clip_review_num_tab));
							listBtn.setOnTouchListener(this);
							
							// For a hot-clip episode the header follows the tab; in the list tab
							// the title is "%s %s회", for example "Title 12회" for sequence number
							// 12.
							if(mEpisode!=null && mEpisode instanceof HotClipEpisode ){
								
								if (TVTabType == TYPE_LIST) {
	
									typeRadio.check(R.id.list_btn);
									headerTitle.setText(String.format("%s %s회", ((HotClipEpisode) mEpisode).getEpisodeTitle(), ((HotClipEpisode) mEpisode).getEpisodeSequenceNumber()));
								} else {
	
									typeRadio.check(R.id.grid_btn);
									headerTitle.setText(((HotClipEpisode) mEpisode).getEpisodeTitle());
								}
							}
							
							// The header background consumes touches (onTouch returns true for
							// it), so taps on it do not fall through to the list.
							headerBack = convertView.findViewById(R.id.headerback);
							headerBack .setOnTouchListener(this);
							if( !isLargeScreen )
								setItemCount(2);
						}
					}
					else {
						
						// The listener is attached first, so each check() below runs
						// onCheckedChanged; setType then does nothing because the tab already
						// equals TVTabType.
						typeRadio.setOnCheckedChangeListener(this);
						
						//list button
						listBtn = convertView.findViewById(R.id.list_btn);
						listBtn.setOnTouchListener(this);
						if (TVTabType == TYPE_LIST) {

							typeRadio.check(R.id.list_btn);
							setItemCount(LIST_VIEW_TYPE_LIST_ITEM_COUNT);
						}
						// grid button
						gridBtn = convertView.findViewById(R.id.grid_btn);
						gridBtn.setOnTouchListener(this);
						if (TVTabType == TYPE_GRID) {
		
							typeRadio.check(R.id.grid_btn);
							if( !isLargeScreen )
								setItemCount(LIST_VIEW_TYPE_GRID_ITEM_COUNT);
						}
						// The election tab checks the grid button but still shows one item per
						// row.
						if (TVTabType == TYPE_ELECTION) {
		
							typeRadio.check(R.id.grid_btn);
							setItemCount(LIST_VIEW_TYPE_LIST_ITEM_COUNT);
						}
						
						headerBack = convertView.findViewById(R.id.headerback);
						headerBack .setOnTouchListener(this);
					}
				}
			}
			return convertView;
		}
		
		/**
		 * Builds one list row from the items given for that row; when the last row is short,
		 * items.get throws for the missing columns, and the catch turns those cells into invisible
		 * placeholders that keep the row's spacing.
		 */
		@Override
		public View getItemView(int row,Section section, List<Episode> items, View convertView, ViewGroup parent) {
			// Hot-clip program play always uses grid-style rows of hot-clip cells, whichever tab
			// is selected.
			if ( data instanceof HotClipItemImpl && ((HotClipItemImpl) data).playType == HotClipUtils.PLAY_TYPE.PROGRAM) {
				convertView = inflater .inflate(R.layout.program_info_grid_item, parent, false);
				LinearLayout parentLayout = (LinearLayout) convertView;

				final int itemCount = getItemCount();
				for (int i=0;i<itemCount;i++) {
					final View cell = inflater.inflate(R.layout.hotclip_main_cell, parentLayout, false);
					cell.setVisibility(View.VISIBLE);
					WebImageView img = (WebImageView) cell.findViewById(R.id.program_main_img);
					TextView title = (TextView) cell .findViewById(R.id.program_title);
					TextView programming_date = (TextView) cell .findViewById(R.id.programming_date);
					TextView episode_story = (TextView) cell .findViewById(R.id.episode_story);
					TextView duration = (TextView) cell .findViewById(R.id.duration_time);
					ImageView nowPlaying = (ImageView) cell.findViewById(R.id.now_playing);

					// Zero width with weight 1 makes every cell, visible or not, take an equal
					// share of the row.
					LayoutParams cellParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT,1.0f);
					cell.setLayoutParams(cellParam);
					
					// The tag "row::column", for example "3::1", is parsed on click to find the
					// clip in the manager's hot-clip list.
					cell.setTag(row+"::"+i);
					
					try {
						final Episode item = items.get(i);
						
						//on item click.
						cell.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								
								try {
		
									MainActivity mainAct = getMainActivity();
									
									String[] split = ((String)v.getTag()).split("::");
									// For example, the tag "2::1" with two items per row maps to
									// hot-clip index 3.
									int hotClipIndex = getHotClipIndex(Integer.valueOf(split[0]), Integer.valueOf(split[1]), itemCount);
									HotClipItem hotclipItem = (HotClipItem) mInfoManager.getHotClipList().getList().get(hotClipIndex);
									//HotClip Program 방식이라 인식.
									((HotClipItemImpl) hotclipItem).playType = HotClipUtils.PLAY_TYPE.PROGRAM;
									
									// Sliding is enabled again before playback starts.
									mainAct.getSlidingMenu().setSlidingEnabled(true);
									mainAct.playHotClip(hotclipItem);
								} catch (NotAttachedException e) {
								}
							}
						});
						
						
						img.setURL(item.getImageUrl());
						title.setText(item.getTitle());
						String playCount = getString(R.string.main_info_hotclip_programming4, item.getPlayCount());
						
						programming_date.setText( playCount );
						episode_story.setVisibility(View.GONE);
						duration.setText(KTextUtils.timeFormatDuration(item.getServiceDurationMins()));
						duration.setVisibility(View.VISIBLE);
						
						// The "now playing" mark compares ids with mEpisode; when mEpisode is null
						// this throws, and the catch below hides the cell.
						if( TextUtils.equals(((Episode) item).getId() ,mEpisode.getId() ) )
							nowPlaying.setVisibility(View.VISIBLE);
						else{
							nowPlaying.setVisibility(View.GONE);					
						}
						
					} catch (Exception e) {
						cell.setVisibility(View.INVISIBLE);
						cell.setOnClickListener(null);
					}
					
					parentLayout.addView(cell);
				}
				
			} else
				switch (TVTabType) {
				case TYPE_LIST:
				case TYPE_ELECTION: {
					convertView = inflater.inflate(R.layout.program_info_list_item, parent, false);
					// List and election rows hold exactly one item.
					final Episode item = items.get(0);
					WebImageView mainImg = (WebImageView) convertView.findViewById(R.id.program_main_img);
					TextView title = (TextView) convertView.findViewById(R.id.program_title);
					TextView programming_date = (TextView) convertView .findViewById(R.id.programming_date);
					TextView story = (TextView) convertView .findViewById(R.id.episode_story);
					ImageView nowPlaying = (ImageView) convertView.findViewById(R.id.now_playing);

					mainImg.setURL(item.getImageUrl());
					// Title choice: segments use their formatted segment title, web dramas with a
					// sequence number show "program N회", and all other items show the program
					// title.
					if( item instanceof Segment )
						title.setText(KTextUtils.makeSegmentTitle(getActivity(), (Segment)item));
					else if( mInfoManager.isWebDrama() && item.getEpisodeSequenceNumber() != null 
											&& item.getEpisodeSequenceNumber().length() > 0 ) {
						title.setText( item.getProgramTitle() +" "+ item.getEpisodeSequenceNumber() + "회" );
						
						if( mEpisode != null){
							
							Log.e("", "webID:" + item.getId() + ", mepisode:" + mEpisode.getId());
							if( TextUtils.equals(((Episode) item).getId() ,mEpisode.getId() ) )
								nowPlaying.setVisibility(View.VISIBLE);
							else{
								nowPlaying.setVisibility(View.GONE);							
							}
						}
					}
					else {
						title.setText( item.getProgramTitle() );
						
						if( mEpisode != null){
							
							if( TextUtils.equals(((Episode) item).getId() ,mEpisode.getId() ) )
								nowPlaying.setVisibility(View.VISIBLE);
							else{
								nowPlaying.setVisibility(View.GONE);							
							}
						}
					}
					
					// Hot-clip rows show only the channel name; other rows show "channel /
					// formatted date and start time".
					if( isHotClipEpisode ){
						String playCount = item.getChannelName();
						
						programming_date.setText( playCount );
					}
					else {
						
						String channelNameProgrammingDate = String.format("%s / %s", item.getChannelName(),KTextUtils.dateFormat(item.getProgrammingDate(), item.getServiceStartTime()));					
						
						programming_date.setText( channelNameProgrammingDate );
					}
					
					story.setText(item.getStory());			
					
					// The row number is read back on click; with one item per row, row n maps to
					// hot-clip index n - 1.
					convertView .setTag(row);
					convertView .setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								
								// In playlist mode the item plays from its own position in the
								// playlist; otherwise hot clips and plain episodes take separate
								// paths.
								if( mPlaylist != null && mPlaylist.getList()!=null && mPlaylist.getList().size() > 0 ){
									
									MainActivity mainAct = getMainActivity();
									int pos = mPlaylist.getList().indexOf(item);
									mainAct.playPlaylist(mPlaylist, pos);
								}
								else {
									MainActivity mainAct = getMainActivity();
									
									//핫클립 처리.
									if( isHotClipEpisode ){
										// The pre-roll ad state is advanced for the new video and
										// its skip button is disabled before the hot clip starts.
										Vast2StaticVariables.PreRollAdIndex.changeVideo();
										Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(false);
										
										int hotClipIndex = ((int)(Integer)v.getTag()) - 1 ; // 인덱스는 1부터 시작한다.
										HotClipItem hotclipItem = (HotClipItem) mInfoManager.getHotClipList().getList().get(hotClipIndex);
										mainAct.getSlidingMenu().setSlidingEnabled(true);
										mainAct.playHotClip(hotclipItem);
									}
									else{
										mainAct.getSlidingMenu().setSlidingEnabled(true);
										// A plain episode plays directly with sliding enabled.
										mainAct.playEpisode(item);
									}
								}
								
							} catch (NotAttachedException e) {
							}
						}
					});
					break;
				}
				case TYPE_GRID:
					{
						
						// Grid rows use hot-clip cells for hot-clip episodes and program cells
						// otherwise.
						convertView = inflater .inflate(R.layout.program_info_grid_item, parent, false);
						LinearLayout parentLayout = (LinearLayout) convertView;

						final int itemCount = getItemCount();
						for (int i=0;i<itemCount;i++) {
							
							final View cell;
							//hotclip 내부/외부 처리.
							if( isHotClipEpisode )cell = inflater.inflate(R.layout.hotclip_main_cell, parentLayout, false);
							else cell = inflater.inflate(R.layout.program_info_grid_cell_item, parentLayout, false);
							
							cell.setVisibility(View.VISIBLE);
							WebImageView img = (WebImageView) cell.findViewById(R.id.program_main_img);
							TextView title = (TextView) cell .findViewById(R.id.program_title);
							TextView programming_date = (TextView) cell .findViewById(R.id.programming_date);
							TextView duration = (TextView) cell.findViewById(R.id.duration_time);
							TextView episode_story = (TextView) cell .findViewById(R.id.episode_story);
							ImageView nowPlaying = (ImageView) cell.findViewById(R.id.now_playing);

							LayoutParams cellParam = new LayoutParams( 0, LayoutParams.WRAP_CONTENT, 1.0f );
							cell.setLayoutParams(cellParam);
							
							cell.setTag(row+"::"+i);
							
							try {
								final Episode item = items.get(i);
								
								//on item click.
								cell.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										try {

										// The inner catch handles a detached fragment; the outer
										// one catches other failures, such as a bad tag or an
										// index outside the hot-clip list, and only prints them.
										try {
											//플레이 리스트 재생.
											if( mPlaylist != null && mPlaylist.getList()!=null && mPlaylist.getList().size() > 0 ){
												
												MainActivity mainAct = getMainActivity();
												int pos = mPlaylist.getList().indexOf(item);
												mainAct.playPlaylist(mPlaylist, pos);
											}
											else{
												
												//핫클립 재생.
												MainActivity mainAct = (MainActivity) getActivity();
												String[] split = ((String)v.getTag()).split("::");
												// The grid's per-row count is captured as itemCount
												// when the row is built, so the index matches the
												// layout the user tapped.
												int hotClipIndex = getHotClipIndex(Integer.valueOf(split[0]), Integer.valueOf(split[1]), itemCount);
												
												HotClipItem hotclipItem = (HotClipItem) mInfoManager.getHotClipList().getList().get(hotClipIndex);
												//API > THEMA 방식이라 인식.
												((HotClipItemImpl) hotclipItem).playType = HotClipUtils.PLAY_TYPE.THEMA;
												
												// For hot-clip episodes the clip takes the first
												// theme code of the playing episode, which requires
												// mEpisode to be a HotClipEpisode with at least one
												// theme code.
												if( !isHotClipEpisode )((HotClipItemImpl) hotclipItem).tCode = "1001";		//핫클립인경우 전체를 플레이 가능하도록 처리.
												else{
													((HotClipItemImpl) hotclipItem).tCode = ((ShortclipThemeCodes) ((HotClipEpisode)mEpisode).getShortclip_theme_codes().get(0)).theme_code;
												}
												
												Vast2StaticVariables.PreRollAdIndex.changeVideo();
												Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(false);
												mainAct.getSlidingMenu().setSlidingEnabled(true);
												mainAct.playHotClip(hotclipItem);
											}
										} catch (NotAttachedException e) {
										}

										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});
								
								img.setURL(item.getImageUrl());
								
								// Segments and hot clips also set the "now playing" mark by id;
								// plain program cells do not change it.
								if( item instanceof Segment ){
									title.setText(KTextUtils.makeSegmentTitle(getActivity(), (Segment)item));
									
									if( TextUtils.equals(item.getId() ,mEpisode.getId() ) )
										nowPlaying.setVisibility(View.VISIBLE);
									else{
										nowPlaying.setVisibility(View.GONE);							
									}
								}
								else if( isHotClipEpisode ){
									title.setText(item.getTitle());
									// The "best" badge is visible only when the recommend icon
									// equals "y", ignoring case; otherwise it is invisible but
									// still takes up space.
									if(item.getRecommendIcon() == null ){
										
										if( item.getRecommendIcon() != null && item.getRecommendIcon().equalsIgnoreCase("y") ){
											cell.findViewById(R.id.best).setVisibility(View.VISIBLE);
										}
										else{
											cell.findViewById(R.id.best).setVisibility(View.INVISIBLE);
										}
										
									}
									else{
										if( item.getRecommendIcon().equalsIgnoreCase("y") ){
											cell.findViewById(R.id.best).setVisibility(View.VISIBLE);
										}
										else{
											cell.findViewById(R.id.best).setVisibility(View.INVISIBLE);
										}
									}
									
									if( TextUtils.equals(((Episode) item).getId() ,mEpisode.getId() ) )
										nowPlaying.setVisibility(View.VISIBLE);
									else{
										nowPlaying.setVisibility(View.GONE);							
									}
								}
								else if( mInfoManager.isWebDrama() && item.getEpisodeSequenceNumber() != null 
										&& item.getEpisodeSequenceNumber().length() > 0 )	
									title.setText( item.getProgramTitle() +" "+ item.getEpisodeSequenceNumber() + "회" );
								else
									title.setText( item.getProgramTitle() );
								
								
								// Every grid cell shows the formatted play count and the duration,
								// and hides the story.
								String playCount = getString(R.string.main_info_hotclip_programming4, item.getPlayCount());
								programming_date.setText( playCount );
								
								duration.setText(KTextUtils.timeFormatDuration(item.getServiceDurationMins()));
								
								episode_story.setVisibility(View.GONE);
								
							} catch (Exception e) {
								cell.setVisibility(View.INVISIBLE);
								cell.setOnClickListener(null);
							}
							parentLayout.addView(cell);
						}
					}
					break;
				}

			return convertView;
		}
		
		/**
		 * Rows are built by the row-based getItemView above; this single-item form returns null.
		 */
		@Override
		public View getItemView(Section section, Episode item, View convertView, ViewGroup parent) { return null; }

		/**
		 * Handles list clicks only in playlist mode; a pos of -1 (item not in the playlist) is
		 * ignored. Other modes rely on the click listeners set on each row or cell.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			try {
				
				if( mPlaylist != null && mPlaylist.getList()!=null && mPlaylist.getList().size() > 0 ){
					int pos = mPlaylist.getList().indexOf(getItem(position));
					if( pos >= 0 )getMainActivity().playPlaylist(mPlaylist, pos);
				}
			}
			catch (NotAttachedException e) {
			}
		}
		
		/**
		 * Re-creates button press handling for the tab buttons: down presses, move keeps the press
		 * while the finger is within the touch slop, up performs the click unless focus was taken,
		 * and cancel releases. Up and cancel also redraw the list. Returns true to consume the
		 * touch for clickable tabs and for the header background, and false otherwise.
		 */
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			try{
				
				switch (view.getId()) {
					case R.id.headerback:
						return true;
					case R.id.list_btn:
					case R.id.grid_btn:
					{
						if (view.isClickable()) {
							switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								view.setPressed(true);
								view.refreshDrawableState();
								break;
							case MotionEvent.ACTION_CANCEL:
								view.setPressed(false);
								view.refreshDrawableState();
								notifyDataSetChanged();
								break;
							case MotionEvent.ACTION_UP: {
								if (view.isPressed()) {
									boolean focusTaken = false;
									if (view.isFocusable() 
											&& view.isFocusableInTouchMode()
											&& !view.isFocused()) {
										focusTaken = view.requestFocus();
									}
									if (!focusTaken) {
										view.performClick();
									}
									view.setPressed(false);
									view.refreshDrawableState();

								}

								notifyDataSetChanged();
								break;
							}
							case MotionEvent.ACTION_MOVE: {

								int x = (int) event.getX();
								int y = (int) event.getY();

								// With a slop of 8 pixels and a 100-pixel-wide button, x values
								// from -8 to 107 keep the button pressed.
								int slop = ViewConfiguration.get(getBaseActivity())		.getScaledTouchSlop();
								if (x >= 0 - slop
										&& x < view.getWidth() + slop
										&& y >= 0 - slop
										&& y < view.getHeight() + slop) {
									view.setPressed(true);
									view.refreshDrawableState();
								} else {
									view.setPressed(false);
									view.refreshDrawableState();
								}
								break;
							}
							}
							return true;
						}
					}
				}
			}catch (Exception e){
				
				
			}
			
			return false;
		}
		
		/**
		 * In playlist mode there is no pull-to-refresh header; otherwise a new refresh view is
		 * created and remembered in refresh. If the fragment is detached, the previous refresh
		 * view is returned.
		 */
		@Override
		public View getHeaderView(ViewGroup parent) {
			try {
				DefaultRefreshView view = null;
				if( mPlaylist != null && mPlaylist.getList()!=null && mPlaylist.getList().size() > 0 ){
					view = null;
				}
				else
				{
					view = new DefaultRefreshView(getBaseActivity());
					refresh = view;
				}
				
				return view;
			} catch (NotAttachedException e) {

			}
			return refresh;
		}
		
		/**
		 * Playlist mode has no "more" footer because the list does not page.
		 */
		@Override
		public View getFooterView(ViewGroup parent) {
			try {
				DefaultMoreView view = null;
				
				if( mPlaylist != null && mPlaylist.getList()!=null && mPlaylist.getList().size() > 0 ) view = null;
				else view = new DefaultMoreView(getBaseActivity());
				
				return view;
			} catch (Exception e) {
			}
			return null;
		}
		
		/**
		 * initHeader, headerRefresh and headerRelease forward the pull states to the stored
		 * refresh view.
		 */
		@Override
		public void initHeader(ViewGroup parent, View header) {
			refresh.onReloadingCancel();
		}
		
		@Override
		public void headerRefresh(ViewGroup parent, View header) {
			refresh.onReloading();
		}
		
		@Override
		public void headerRelease(ViewGroup parent, View header) {
			refresh.onReloadingIndicate();
		}

		/**
		 * Maps tab button ids to tab values; setType refreshes only if the value changed.
		 */
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.list_btn:
				setType(ProgramInfoAdapter.TYPE_LIST);
				break;
			case R.id.grid_btn:
				setType(ProgramInfoAdapter.TYPE_GRID);
				break;
			}
		}
	}
	/**
	 * Audio program adapter with "latest" and "popular" tabs (RadioTabType); every row holds a
	 * single episode, and the list is reloaded whenever the tab changes.
	 */
	class RadioProgramInfoAdapter extends PullToRefreshSectionMultiAdapter<Episode> 
										implements OnTouchListener, OnItemClickListener, OnCheckedChangeListener {
		//필터 조건 타입.
		public static final int	TYPE_LATEST = 1;
		/**
		 * TYPE_LATEST (1) and TYPE_POP (2) are the values stored in RadioTabType.
		 */
		public static final int TYPE_POP = 2;
		
		View latestBtn;
		View popBtn;
		View headerBack;
		
		DefaultRefreshView refresh;
		
		LayoutInflater inflater;
		
		/**
		 * If the fragment is not attached, the exception is swallowed and inflater stays null.
		 */
		public RadioProgramInfoAdapter() {
			
			try {
				
				inflater = LayoutInflater.from(getBaseActivity());
				// Tells the list the row item count changed, since this adapter shows one item per
				// row.
				slv.itemCountChanged();
				
			} catch (Exception e) {
				
			}
		}
		
		/**
		 * A tab change clears the manager's current data before refreshing, so results from the
		 * old tab are dropped.
		 */
		public void setType(int type) {
			
			if (RadioTabType != type) {
				RadioTabType = type;
				mInfoManager.reset();
				onRefresh();
			}
		}
		
		/**
		 * Same title dispatch as the TV adapter, but with the audio empty message and a header
		 * that always shows the latest and popular tabs.
		 */
		@Override
		public View getSectionView(Section section, View convertView, ViewGroup parent) {

			if (section != null) {
			
				if (section.getTitle() == null) {
					convertView = getProgramInfoView(convertView,parent,inflater);
				} 
				else if (section.getTitle().equals("empty")) {
					convertView = inflater.inflate(R.layout.list_empty_item, parent, false);
					TextView emptyText = (TextView)convertView.findViewById(R.id.empty_text);
					
					emptyText.setText(R.string.empty_msg_03_radio);
				}
				else {
					convertView = inflater.inflate(R.layout.radio_program_info_header, parent, false);
					TextView headerTitle = (TextView) convertView.findViewById(R.id.header_title);
					headerTitle.setText(section.getTitle());
					
					RadioGroup typeRadio = (RadioGroup) convertView	.findViewById(R.id.typeRadio);
					// The listener is attached before check(), so the checks below call setType,
					// which does nothing while the value is unchanged.
					typeRadio.setOnCheckedChangeListener(this);
					
					//LATEST button
					latestBtn = convertView.findViewById(R.id.latest_btn);
					latestBtn.setOnTouchListener(this);
					if (RadioTabType == TYPE_LATEST) {

						typeRadio.check(R.id.latest_btn);
					}
					// POP button
					popBtn = convertView.findViewById(R.id.pop_btn);
					popBtn.setOnTouchListener(this);
					if (RadioTabType == TYPE_POP) {	

						typeRadio.check(R.id.pop_btn);
					}
					
					headerBack = convertView.findViewById(R.id.headerback);
					headerBack .setOnTouchListener(this);
					
					// Audio rows always hold one item.
					setItemCount(1);
				}
			}
			return convertView;
		}

		/**
		 * Same press and slop handling as the TV adapter's onTouch, applied to the latest and
		 * popular buttons.
		 */
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			try{
				
				switch (view.getId()) {
					case R.id.headerback: return true;
					case R.id.latest_btn:
					case R.id.pop_btn:
					{
						
						if (view.isClickable()) {
							switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								view.setPressed(true);
								view.refreshDrawableState();
								break;
							case MotionEvent.ACTION_CANCEL:
								view.setPressed(false);
								view.refreshDrawableState();
								notifyDataSetChanged();
								break;
							case MotionEvent.ACTION_UP: {
								if (view.isPressed()) {
									boolean focusTaken = false;
									if (view.isFocusable() 
											&& view.isFocusableInTouchMode()
											&& !view.isFocused()) {
										focusTaken = view.requestFocus();
									}
									if (!focusTaken) {
										view.performClick();
									}
									view.setPressed(false);
									view.refreshDrawableState();
			
								}
			
								notifyDataSetChanged();
								break;
							}
							case MotionEvent.ACTION_MOVE: {
			
								int x = (int) event.getX();
								int y = (int) event.getY();
			
								int slop = ViewConfiguration.get(getBaseActivity())		.getScaledTouchSlop();
								if (x >= 0 - slop
										&& x < view.getWidth() + slop
										&& y >= 0 - slop
										&& y < view.getHeight() + slop) {
									view.setPressed(true);
									view.refreshDrawableState();
								} else {
									view.setPressed(false);
									view.refreshDrawableState();
								}
								break;
							}
							}
							return true;
						}
					}
				}
			}catch (Exception e){
				
				
			}
			
			return false;
		}

		/**
		 * Plays any Episode item that is tapped; every exception, including a detached fragment,
		 * is swallowed.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Object item = getItem(position);
			try {
			if( item instanceof Episode ){
				MainActivity mainAct = (MainActivity) getBaseActivity();
				mainAct.getSlidingMenu().setSlidingEnabled(true);
				mainAct.playEpisode((Episode) item);
			}
			} catch (Exception e){}
		}

		/**
		 * Builds a single-item audio row showing image, program title, "channel / date" and story;
		 * the row's own click listener plays from the playlist or plays the episode directly.
		 */
		@SuppressLint("InflateParams")
		@Override
		public View getItemView(int row, Section section, List<Episode> items,
				View convertView, ViewGroup parent) {
			
			convertView = inflater.inflate(R.layout.program_info_list_item, parent, false);
			final Episode item = items.get(0);
			WebImageView mainImg = (WebImageView) convertView.findViewById(R.id.program_main_img);
			TextView title = (TextView) convertView.findViewById(R.id.program_title);
			TextView programming_date = (TextView) convertView .findViewById(R.id.programming_date);
			TextView story = (TextView) convertView .findViewById(R.id.episode_story);
			ImageView nowPlaying = (ImageView) convertView.findViewById(R.id.now_playing);
			
			mainImg.setURL(item.getImageUrl());
			title.setText(item.getProgramTitle());
			String channelNameProgrammingDate = String.format("%s / %s", item.getChannelName(),KTextUtils.dateFormat(item.getProgrammingDate(), item.getServiceStartTime()));
			programming_date.setText(channelNameProgrammingDate);
			story.setText(item.getStory());
			
			// The "now playing" mark here compares ids with the data item, not with mEpisode.
			if (TextUtils.equals(item.getId(), data.getId())) {// 현재 재생 되고 있는
																// 영상...
				nowPlaying.setVisibility(View.VISIBLE);
			} else {
				nowPlaying.setVisibility(View.GONE);
			}
			
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {

						if (mPlaylist != null && mPlaylist.getList() != null && mPlaylist.getList().size() > 0) {

							MainActivity mainAct = getMainActivity();
							int pos = mPlaylist.getList().indexOf(item);
							mainAct.playPlaylist(mPlaylist, pos);
						} 
						else 
						{
							MainActivity mainAct = getMainActivity();
							mainAct.getSlidingMenu().setSlidingEnabled(true);
							mainAct.playEpisode(item);
						}

					} catch (NotAttachedException e) {
					}
				}
			});
			return convertView;
		}

		/**
		 * Audio lists always get a refresh header; if detached, the previously stored view is
		 * returned.
		 */
		@SuppressLint("InflateParams")
		@Override
		public View getHeaderView(ViewGroup parent) {
			try {
				
				refresh = new DefaultRefreshView(getBaseActivity());
				
			} catch (NotAttachedException e) {

			}
			return refresh;
		}

		/**
		 * Returns null when detached, leaving the list without a "more" footer.
		 */
		@SuppressLint("InflateParams")
		@Override
		public View getFooterView(ViewGroup parent) {
			
			DefaultMoreView view = null;
			try {
				view = new DefaultMoreView(getBaseActivity());
				
			} catch (NotAttachedException e) {
			}
			
			return view;
		}

		@Override
		public void initHeader(ViewGroup parent, View header) {
			refresh.onReloadingCancel();
		}

		@Override
		public void headerRefresh(ViewGroup parent, View header) {
			refresh.onReloading();
		}

		@Override
		public void headerRelease(ViewGroup parent, View header) {
			refresh.onReloadingIndicate();
		}

		/**
		 * Rows are built by the row-based getItemView; this form just returns the recycled view.
		 */
		@Override
		public View getItemView(Section section, Episode item, View convertView,
				ViewGroup parent) {
			return convertView;
		}

		/**
		 * Maps latest and popular button ids to tab values.
		 */
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.latest_btn:
				setType(RadioProgramInfoAdapter.TYPE_LATEST);
				break;
			case R.id.pop_btn:
				setType(RadioProgramInfoAdapter.TYPE_POP);
				break;
			}
		}
	}
	

	/**
	 * Each refresh restarts hot-clip paging at page 1 and clears the episode-clip flag before the
	 * new result sets it again.
	 */
	public void onRefresh() {
		mHotClipPageIndex = 1;			//한번 새로 고침 때마다 hotClip Api 페이지 인덱스 초기화
		isEpisodeClip = false;
		
		//hotClip api 내/외부 처리. (API 를 사용한다면 HotClipList, 사용하지 않을경우 EpisodeList 를 받아온다.)
		if( data instanceof ChannelItem ){
			
			ChannelItem ci = (ChannelItem) data;
			
			// Audio channels request with the selected radio tab only when the radio adapter is
			// showing; otherwise they request tab 1.
			if( !ci.isVideo() ){
				/****************************
				 * Radio 프로그램 정보
				 ****************************/
				
				if( mAdapter instanceof RadioProgramInfoAdapter) 	executeTask(0, RadioTabType);
				else executeTask(0, 1);
			}
			// TV: the channel's latest episodes (tab 1, as its page loads ask)
			else executeTask(0, 1);
		}
		else if( data instanceof Episode ){
			
			// Video episodes request their program's episodes without a tab argument.
			if( data.isVideo() ){
				/****************************
				 * 엔젤 에피소드 회차가 있는 TV 프로그램 정보
				 ****************************/
				executeTask(0);
			}
			else{
				/****************************
				 * Radio 프로그램 정보
				 ****************************/
				
				if( mAdapter instanceof RadioProgramInfoAdapter) 	executeTask(0, RadioTabType);
				else executeTask(0, 1);
			}
		}
		else if( data instanceof HotClipItem ){
			
			// Any HotClipItem is assumed to be a HotClipItemImpl here.
			HotClipItemImpl hotClipItem = (HotClipItemImpl) data;
			
			/**************************************
			 * 핫클립 전용 [방식설명:Theme]
			 **************************************/
			if( hotClipItem.playType == HotClipUtils.PLAY_TYPE.THEMA ){
				// Theme play loads page 1 of the theme list for the theme code held in
				// HotClipUtils.tCode.
				HotClipexecuteTask(0, HotClipUtils.tCode, 1);
			}
			/**************************************
			 * Common [방식설명:Program]
			 **************************************/
			else { 
				/**************************************
				 * Common(회차 핫클립 탭의 처리) [방식설명:Episode]
				 **************************************/
				if( TVTabType == ProgramInfoAdapter.TYPE_GRID ){
					// Program play in the grid tab loads the program's clips with "regist"
					// ordering.
					String pCode = hotClipItem.getProgram_code();
					HotClipProgramExecuteTask(0, "list_of_program", "regist", pCode, 1);
				}
				/**************************************
				 * Common(회차 클립 댓글수순 탭의 처리)
				 **************************************/
				else{
					
					// The "best" list needs a HotClipEpisode as the current episode; otherwise no
					// request is sent and the refresh spinner is stopped right away.
					if( mEpisode != null && mEpisode instanceof HotClipEpisode ){
						
						String pCode = hotClipItem.getProgram_code();
						HotClipProgramExecuteTask(0, "list_of_program", "best", pCode, 1);
					}
					else{
						// Without a request, onPre and onResult do not run, so the sections stay
						// as they were.
						slv.onRefreshComplete();
					}						
				}
			}
		}
		else {
			/****************************
			 * 엔젤 프로그램 정보
			 ****************************/
			executeTask(0);
		}
	}
	
	/**
	 * Top-20 lists do not page, so the "more" spinner stops at once.
	 */
	public void onMore() {
		
		if( mInfoManager.isTop20() ) slv.onMoreComplete();
		else{
		
			//hotClip api 내/외부 처리. (API 를 사용한다면 HotClipList, 사용하지 않을경우 EpisodeList 를 받아온다.)
			if( data instanceof ChannelItem ){
				
				ChannelItem ci = (ChannelItem) data;
				
				// TV channels in the grid tab page through the hot-clip theme list with theme
				// "1001" while the last result says more pages exist; the return keeps episode
				// paging below from also running.
				if( ci.isVideo() && TVTabType == ProgramInfoAdapter.TYPE_GRID ){
					/****************************
					 * TV 탭 페이징 처리.
					 ****************************/
					if( mInfoManager.getHotClipList() != null && mInfoManager.getHotClipList().hasMore() ){
						
						// Pre-increment: after a refresh the index is 1, so this asks for page 2,
						// then 3, and so on.
						HotClipexecuteTask(1, "1001", ++mHotClipPageIndex);
					}
					else slv.onMoreComplete();
					return;
				}
			}
			else if( data instanceof HotClipItem ){
				HotClipItemImpl hotClipItem = (HotClipItemImpl) data;
				
				/**************************************
				 * 핫클립 전용[방식설명:THEMA]
				 **************************************/
				
				if( hotClipItem.playType == HotClipUtils.PLAY_TYPE.THEMA ){
					// Theme play pages with the same global theme code that was used for the
					// refresh.
					HotClipexecuteTask(1, HotClipUtils.tCode, ++mHotClipPageIndex);
				}
				else { 
					/**************************************
					 * Common(회차 핫클립 탭의 처리)[방식설명:Program]
					 **************************************/
					if( TVTabType == ProgramInfoAdapter.TYPE_GRID ){

						String pCode = hotClipItem.getProgram_code();
						// Each "more" advances the shared page index by one, whichever program tab
						// is showing.
						HotClipProgramExecuteTask(1, "list_of_program", "regist", pCode, ++mHotClipPageIndex);
					}
					/**************************************
					 * Common(회차 핫클립 댓글수순 탭의 처리)[방식설명:Episode]
					 **************************************/
					else{
						
						if( mEpisode != null && mEpisode instanceof HotClipEpisode ){
							
							String pCode = hotClipItem.getProgram_code();
							HotClipProgramExecuteTask(1, "list_of_program", "best", pCode, ++mHotClipPageIndex);
						}
						else{
							slv.onMoreComplete();
						}
					}
				}
				// Hot-clip data never falls through to episode-list paging.
				return;
			}
			
			// Episode paging continues only while the last list reports more; audio requests use
			// the radio tab and TV requests use tab 1.
			if( mInfoManager.getList() != null && mInfoManager.getList().hasMore() ){
				
				/****************************
				 * Radio 프로그램 정보
				 ****************************/
				if( mAdapter instanceof RadioProgramInfoAdapter ) 	executeTask(1, RadioTabType);
				/****************************
				 * TV 최신회 정보
				 ****************************/
				else 	executeTask(1, 1);
			}
			else slv.onMoreComplete();
		}
	}

	/**
	 * For a refresh (type 0) this resets the manager, hides the logo and rebuilds the sections as
	 * the header plus a titled list before results arrive; segment and top-20 sections are filled
	 * from the manager's list, the rest start empty. For "more" it only redraws.
	 */
	@Override
	public void onPre(int type) {
		
		if (type == 0) {
			try {
				mInfoManager.reset();
				setLogoVisibility(View.GONE);

				if( mInfoManager.isSegment() ){
					mAdapter.clearSection();
					mAdapter.addSection(new Section(null), new ArrayList<Episode>());
					listSection = new Section(getString(R.string.program_info_header_vivid_vod));
					
					mAdapter.addSection(listSection, (List<Episode>) mInfoManager.getList().getList());
				}
				else if( data.isVideo() ){

					if (mInfoManager.isTop20()) {
						mAdapter.clearSection();
						mAdapter.addSection(new Section(null), 	new ArrayList<Episode>());
						listSection = new Section(getString(R.string.program_info_header_live_top_20));
						mAdapter.addSection(listSection,	(List<Episode>) mInfoManager.getList().getList());
					} else {
						
						mAdapter.clearSection();
						mAdapter.addSection(new Section(null), 	new ArrayList<Episode>());
						// Title priority: web drama, then the other manager-flagged section, then
						// a country name plus " 다시시청", then the hot-clip theme title, and finally
						// the default TV title.
						if( mInfoManager.isWebDrama() )
							listSection = new Section(getString(R.string.program_info_header_live_web_section));
						else if( mInfoManager.isYettie() ) 
							listSection = new Section(getString(R.string.program_info_header_live_yettie_section));
						
						else if( mInfoManager.getCountryName().length()	> 0 )
							listSection = new Section(mInfoManager.getCountryName() + " 다시시청");
						else if( data instanceof HotClipItemImpl ){
							// A hot-clip title comes from tTitle when it is non-empty, otherwise
							// from the theme entry whose code equals HotClipUtils.tCode, and stays
							// empty when neither matches.
							String title = "";
							if(!TextUtils.isEmpty(((HotClipItemImpl) data).tTitle)) {
								title = ((HotClipItemImpl) data).tTitle;

							} else if (((HotClipItemImpl) data).shortclip_theme_codes != null) {
								for (Iterator<ShortclipThemeCodes> iterator = ((HotClipItemImpl) data).shortclip_theme_codes.iterator(); iterator.hasNext();) {
									ShortclipThemeCodes themeCodes = iterator.next();
									if ( TextUtils.equals(themeCodes.theme_code, HotClipUtils.tCode) ) {
										title =  themeCodes.theme_name;
										break;
									}
								}
							}
							listSection = new Section(title);
						}
						else
						listSection = new Section(getString(R.string.program_info_header_live_tv_section));
						
						mAdapter.addSection(listSection, new ArrayList<Episode>());
					}
				}
				else {
					mAdapter.clearSection();
					mAdapter.addSection(new Section(null), new ArrayList<Episode>());
					listSection = new Section(getString(R.string.program_info_header_live_radio_section));
					
					mAdapter.addSection(listSection, new ArrayList<Episode>());
				}
			} catch(Exception e) {
				// On any failure the adapter is redrawn with whatever sections exist, and the
				// method returns.
				if (mAdapter != null) mAdapter.notifyDataSetChanged();
				return;
			}
		}
		
		if (mAdapter != null) mAdapter.notifyDataSetChanged();
	}

	/**
	 * Ends whichever spinner matches the request type, rebuilds the sections from the manager's
	 * current list and appends an "empty" section when that list is null or has no items; the
	 * adapter is redrawn in every case through finally.
	 */
	@Override
	public void onResult(int type, HttpResultDTO<EpisodeList> result) {
		
		if (type == 0) {
			slv.onRefreshComplete();
		} else
			slv.onMoreComplete();
		
		try {
			EpisodeList el = mInfoManager.getList();
			
			if( mInfoManager.isSegment() ){
				mAdapter.clearSection();
				mAdapter.addSection(new Section(null), new ArrayList<Episode>());
				listSection = new Section(getString(R.string.program_info_header_vivid_vod));
			}
			else if( data.isVideo() ){
				
				if( mInfoManager.isTop20() ){
					mAdapter.clearSection();
					mAdapter.addSection(new Section(null), new ArrayList<Episode>());
					listSection = new Section(getString(R.string.program_info_header_live_top_20));
				}
				else{
					mAdapter.clearSection();
					mAdapter.addSection(new Section(null), new ArrayList<Episode>());
					if( mInfoManager.isWebDrama() )
						listSection = new Section(getString(R.string.program_info_header_live_web_section));
					else if( mInfoManager.isYettie() ) 
						listSection = new Section(getString(R.string.program_info_header_live_yettie_section));
					
					else if( mInfoManager.getCountryName().length()	> 0 )
						listSection = new Section(mInfoManager.getCountryName() + " 다시시청");
					else if( data instanceof HotClipItemImpl ){
						// Unlike onPre, the hot-clip title here is looked up from
						// HotClipUtils.titleMap by the item's own tCode.
						String tCode = ((HotClipItemImpl) data).tCode;
						String title = HotClipUtils.titleMap.get(tCode);
						listSection = new Section(title);
					}
					else{
						
						if( type == 0 ) {
							// Updated only on a refresh, so paging keeps the flag set by the first
							// page.
							isEpisodeClip = mInfoManager.isEpisodeClip();
						}
						
						listSection = new Section(getString(R.string.program_info_header_live_tv_section));
					}
				}
			}
			else{
				mAdapter.clearSection();
				mAdapter.addSection(new Section(null), new ArrayList<Episode>());
				listSection = new Section(getString(R.string.program_info_header_live_radio_section));
			}
			
			// A loaded list fills the section; with no list, non-hot-clip data gets an empty
			// section.
			if( el != null ){
				mAdapter.addSection(listSection, (List<Episode>) el.getList());
			}
			else if( data instanceof HotClipItem ){
				mAdapter.addSection(listSection, (List) mInfoManager.getList());
			}
			else{
				mAdapter.addSection(listSection, new ArrayList<Episode>());	
			}
			
			//로고 동작.
			if( !isLand(currentOrientation) && !getBaseActivity().isMultiWindow() && el != null && el.getList().size() > 0 )
				setLogoVisibility(View.VISIBLE);
			else
				setLogoVisibility(View.GONE);
			
			// Adds the "empty" section, which getSectionView renders as the no-items message.
			if( el == null || (el != null && ( el.getList() == null || el.getList().size() <= 0) )){
				
				setLogoVisibility(View.GONE);
				
				emptySection = new Section("empty");
				mAdapter.addSection(emptySection, new ArrayList<Episode>());
			}
			
		} catch (Exception e) {
			BaseLog.e(e);
		} finally {
			if (mAdapter != null) mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Handles hot-clip list results the same way onResult handles episode lists, except that each
	 * clip is first turned into its current episode so the Episode-based adapter can render it.
	 */
	@Override
	public void onResultHotClip(int type, HotClipResultDTO<HotClipListImpl> result) {
		
		if (type == 0) {
			slv.onRefreshComplete();
		} else
			slv.onMoreComplete();
		
		try {
			
			HotClipList hc = mInfoManager.getHotClipList();
			
			// For video data the section title comes from tTitle, then the matching theme name,
			// then a generic hot-clip title; for audio data listSection is not replaced.
			if( data.isVideo() ){
				
				mAdapter.clearSection();
				mAdapter.addSection(new Section(null), new ArrayList<Episode>());
				
				String title = "";
				if(data instanceof HotClipItemImpl) {
					if(!TextUtils.isEmpty(((HotClipItemImpl) data).tTitle)) {
						title = ((HotClipItemImpl) data).tTitle;

					} else if (((HotClipItemImpl) data).shortclip_theme_codes != null && ((HotClipItemImpl) data).shortclip_theme_codes.size()>0) {
						for (Iterator<ShortclipThemeCodes> iterator = ((HotClipItemImpl) data).shortclip_theme_codes.iterator(); iterator.hasNext();) {
							ShortclipThemeCodes themeCodes = iterator.next();
							if ( TextUtils.equals(themeCodes.theme_code, HotClipUtils.tCode) ) {
								title =  themeCodes.theme_name;
								break;
							}
						}
					}
				} 
				
				if (TextUtils.isEmpty(title)) {
					title = getActivity().getString(R.string.hot_clip_tab_title);
				}

				listSection = new Section(title);
			}
			else{		
				mAdapter.clearSection();
				mAdapter.addSection(new Section(null), new ArrayList<Episode>());
			}
			
			// HotClip 도 에피소드 형태랑 같게 간다.
			List<Episode> list = new ArrayList<Episode>();
			// Position i in this list matches index i of the manager's hot-clip list, which the
			// click handlers use through getHotClipIndex.
			if( hc != null ){
				int length = hc.getList().size(); 
				for (int i = 0; i < length; i++) {
					list.add(((HotClipItem) hc.getList().get(i)).getCurrentEpisode());
				}
			}
			
			mAdapter.addSection(listSection, list );
			
			//로고 동작.
			if( !isLand(currentOrientation) && !getBaseActivity().isMultiWindow() && hc != null && hc.getList().size() > 0 )
				setLogoVisibility(View.VISIBLE);
			else
				setLogoVisibility(View.GONE);
			
			if( hc == null || (hc != null && ( hc.getList() == null || hc.getList().size() <= 0) )){
				
				setLogoVisibility(View.GONE);
				
				emptySection = new Section("empty");
				mAdapter.addSection(emptySection, new ArrayList<Episode>());
			}
			
		} catch (Exception e) {
			if (e!=null) BaseLog.e(e);
		} finally {
			if (mAdapter != null) mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Builds a fresh header on each call and does not reuse convertView; its content depends on
	 * data, mEpisode, the manager's flags and isMoreProgramInfo.
	 */
	@SuppressLint("InflateParams")
	private View getProgramInfoView(View convertView, ViewGroup parent, LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.program_base_info, parent, false);
		
		final View programInfoLayout = view.findViewById(R.id.programinfoLayout);
		View programmingLayout = view.findViewById(R.id.programmingLayout);
		View peopleLayout = view.findViewById(R.id.peopleLayout);
		
		View programStatusLayout = view.findViewById(R.id.program_status_layout);
		View shortClipStoryLayout = view.findViewById(R.id.program_shortclip_story_layout);
		
		TextView episode_name = (TextView) view.findViewById(R.id.episode_name);
		ImageView homepage_url = (ImageView) view.findViewById(R.id.homepage_url);
		ImageView join_url = (ImageView) view.findViewById(R.id.join_url);
		TextView programming = (TextView) view.findViewById(R.id.programming);
		TextView people = (TextView) view.findViewById(R.id.people);
		
		TextView programStatus = (TextView) view.findViewById(R.id.program_status);
		
		View storyLayout = view.findViewById(R.id.storyLayout);
		TextView story = (TextView) view.findViewById(R.id.story);
		
		TextView shortClipStory = (TextView) view.findViewById(R.id.program_shortclip_story);
		
		final ImageView moreButton = (ImageView) view.findViewById(R.id.more_btn);
		View line = (View) view.findViewById(R.id.line);
		
		// The detail block and the more button's icon are restored from isMoreProgramInfo.
		if( isMoreProgramInfo )
			programInfoLayout.setVisibility(View.VISIBLE);
		else
			programInfoLayout.setVisibility(View.GONE);
		
		if( isMoreProgramInfo )
			moreButton.setImageResource(R.drawable.icon_more_fold);
		else
			moreButton.setImageResource(R.drawable.icon_more);
		
		// Toggles the detail block and records the state in isMoreProgramInfo so rebuilt headers
		// keep it.
		moreButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final int isVisibility = programInfoLayout.getVisibility();
				
				if( isVisibility == View.VISIBLE ){
					
					moreButton.setImageResource(R.drawable.icon_more);
					programInfoLayout.setVisibility(View.GONE);
					isMoreProgramInfo = false;
				}
				else {
					
					moreButton.setImageResource(R.drawable.icon_more_fold);
					programInfoLayout.setVisibility(View.VISIBLE);
					isMoreProgramInfo = true;
				}
			}
		});
		
		if (data != null) {
			//핫클립 내/외부 구분. // 핫클립 API 를 사용/미사용 구분.
			Episode ep = data.getCurrentEpisode();
			// Without a current episode, or for hot clips, a "no program info" label is shown; the
			// hot-clip block further down then replaces that label with the program title.
			if( ep == null || data instanceof HotClipItem ){
				episode_name.setText(getResources().getString(R.string.no_program_info));
				episode_name.setVisibility(View.VISIBLE);
				
				programmingLayout.setVisibility(View.GONE);
				
				peopleLayout.setVisibility(View.GONE);
				
				line.setVisibility(View.VISIBLE);
			}
			else {
				
				// Same naming rule as the list rows: segment title, or "title N회" when a sequence
				// number exists and the manager's flag is off, otherwise the plain episode title.
				if( data instanceof Segment )
					episode_name.setText(KTextUtils.makeSegmentTitle(getActivity(), (Segment)data));
				else if( ep.getEpisodeSequenceNumber() != null && ep.getEpisodeSequenceNumber().length() > 0  && !mInfoManager.isYettie() )
					episode_name.setText(ep.getEpisodeTitle() + " " + ep.getEpisodeSequenceNumber() + "회" );
				else
					episode_name.setText(ep.getEpisodeTitle());
				
				homepage_url.setVisibility(View.VISIBLE);
				
				final String homepageurl;
				
				// Homepage priority: mEpisode's URL, then the channel's own URL, then one of two
				// resource URLs chosen by whether the channel id contains "N9", and finally the
				// episode's URL or the default resource.
				if(mEpisode!=null && mEpisode.getHomePageUrl()!= null && mEpisode.getHomePageUrl().length() > 0)		homepageurl = mEpisode.getHomePageUrl();
				else if(data instanceof ChannelItem ){
					
					ChannelItem ci = (ChannelItem) data;
					if ( ci.getHomepageUrl() != null && !(ci.getHomepageUrl().isEmpty())  ){
						homepageurl = ci.getHomepageUrl();
					}
					else if (ci.getId().contains("N9"))
						homepageurl = getString(R.string.homepage_url_kbsn);
					else
						homepageurl = getString(R.string.homepage_url_kbs);
				}
				else if(data instanceof Episode ){
					Episode ei = (Episode) data;
					if ( ei!= null && ei.getHomePageUrl() != null && !(ei.getHomePageUrl().isEmpty())  ){
						homepageurl = ei.getHomePageUrl();
					}
					else{
					homepageurl = getString(R.string.homepage_url_kbs);
					}
				}
				else
					homepageurl = getString(R.string.homepage_url_kbs);
				
		         
				homepage_url.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							
							// An empty URL falls back to a fixed default address; any failure to
							// start the browser is swallowed.
							if( homepageurl != null && !"".equals(homepageurl) ){
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(homepageurl));
								startActivity(intent);
							}
							else{
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tvhome.example/"));
								startActivity(intent);
							}
							
						} catch (Exception e) {
							
						}
					}
				});
				
				String channelName;
				
				channelName = ep.getChannelName();
				
				// The programming line is hidden only when both the channel name and the date are
				// null.
				if( channelName == null && ep.getProgrammingDate() == null )
					programmingLayout.setVisibility(View.GONE);
				else{
					
					programming.setText( getString(R.string.main_info_program_programming, channelName, KTextUtils.dateFormat(ep.getProgrammingDate(), ep.getServiceStartTime())) );
					programmingLayout.setVisibility(View.VISIBLE);
				}
				
				String storyData = ep.getStory();
				
				//check story.
				if(storyData != null && storyData.length() > 0 ){
					story.setText(storyData);
					storyLayout.setVisibility(View.VISIBLE);
				}
				else{
					storyLayout.setVisibility(View.GONE);
				}
				
				peopleLayout.setVisibility(View.VISIBLE);
				episode_name.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
			}
			
			// Channels with a pro URL show a survey button that opens the join web view; the
			// channel "kn017" instead hides the homepage button and shows a shopping button that
			// opens its homepage URL.
			if( data instanceof ChannelItem ) {
				
				final ChannelItem pro = (ChannelItem) data;

				if (!TextUtils.isEmpty(pro.getProUrl())) {
				
					join_url.setImageResource(R.drawable.survey);
					join_url.setVisibility(View.VISIBLE);
					
					final String url = pro.getProUrl();
					
					join_url.setOnClickListener(new OnClickListener() {
				
						@Override
						public void onClick(View v) {
														
							MainPlayerFragment.flagProUrl = true;
							Intent intent = new Intent(getActivity(), JoinWebViewActivity.class	);

							// The web view receives the player controller's height as top padding;
							// this reads the fragment passed to setEpisode.
							intent.putExtra("padding_top", fragment.mControllerView.getHeight());
							intent.putExtra("url", url);

							startActivity(intent);
						}
					});
				}else if (pro.getId().equals("kn017")) {
					homepage_url.setVisibility(View.GONE);
					
					join_url.setImageResource(R.drawable.shopping);
					join_url.setVisibility(View.VISIBLE);
					
					final String url = pro.getHomepageUrl();
					
					join_url.setOnClickListener(new OnClickListener() {
			
						@Override
						public void onClick(View v) {
							
							try {
								
								if( url != null && !"".equals(url) ){
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
									startActivity(intent);
								}
								else{
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tvhome.example/"));
									startActivity(intent);
								}
								
							} catch (Exception e) {
								
							}
							
						}
					});
				}else {
					join_url.setVisibility(View.GONE);
				}

			}
			
			/**************************************
			 * 핫클립에 관한 프로그램 정보
			 **************************************/
			if( data instanceof HotClipItem ){
				
				// Hot-clip headers swap the programming and story blocks for the status and clip
				// story blocks.
				programmingLayout.setVisibility(View.GONE);
				storyLayout.setVisibility(View.GONE);
				
				programStatusLayout.setVisibility(View.VISIBLE);
				shortClipStoryLayout.setVisibility(View.VISIBLE);
				
				HotClipItem hi = (HotClipItem) data;
				
				episode_name.setText(hi.getProgram_title());
				episode_name.setVisibility(View.VISIBLE);
				// Status uses the episode's play count with its programming date, or with the
				// clip's registration date; with neither date it shows only the clip's play count.
				// mEpisode is cast to HotClipEpisode here.
				if( mEpisode != null && ((HotClipEpisode) mEpisode).getProgrammingDate() != null ){
					
					programStatus.setText(getString(R.string.main_info_hotclip_programming3, Utils.getMakeNumberComma(((HotClipEpisode) mEpisode).getPlayCount()), Utils.getDayCalc(getActivity(), ((HotClipEpisode) mEpisode).getProgrammingDate()) ));
				}
				else if( mEpisode != null && hi.getRegistration_date_time() != null ){
					
					programStatus.setText(getString(R.string.main_info_hotclip_programming3, Utils.getMakeNumberComma(((HotClipEpisode) mEpisode).getPlayCount()), Utils.getDayCalc(getActivity(), hi.getRegistration_date_time()) ));
				}
				else{
					programStatus.setText(getString(R.string.main_info_hotclip_programming4, Utils.getMakeNumberComma(hi.getPlay_count()) ));
				}
				
				if( mEpisode != null ){
					
					shortClipStory.setText(((HotClipEpisode) mEpisode).getStory());
				}
				
				homepage_url.setVisibility(View.VISIBLE);
				
				final String homepageurl;
				
				// The homepage button opens the episode's homepage when one is set, otherwise the
				// default resource URL.
				if( mEpisode  != null && !TextUtils.isEmpty( mEpisode.getHomePageUrl() ) ){
					
					homepageurl = mEpisode.getHomePageUrl();
				}
				else{
					homepageurl = getString(R.string.homepage_url_kbs);
				}
				
				homepage_url.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(homepageurl));
							startActivity(intent);
						} catch (Exception e) {
						}
					}
				});
			}
			/**************************************
			 * 해당 채널에 관한 프로그램 정보
			 **************************************/
			else{
				
				// Without an episode, the people and story blocks are hidden and the name keeps
				// whatever was set above.
				if( mEpisode == null ){
					
					storyLayout.setVisibility(View.GONE);
					peopleLayout.setVisibility(View.GONE);
					storyLayout.setVisibility(View.GONE);
				}
				else{
					
					if( mEpisode instanceof Segment )
						episode_name.setText(KTextUtils.makeSegmentTitle(getActivity(), (Segment)mEpisode));
					else if( mEpisode.getEpisodeSequenceNumber() != null && mEpisode.getEpisodeSequenceNumber().length() > 0 && !mInfoManager.isYettie() )
						episode_name.setText(mEpisode.getEpisodeTitle() + " " + mEpisode.getEpisodeSequenceNumber() + "회" );
					else
						episode_name.setText( mEpisode.getEpisodeTitle() );
					
					List<? extends Person> broadcastPeopleData = mEpisode.getBroadcastPeople();
					if ( broadcastPeopleData != null && broadcastPeopleData.size() > 0) {
						// role codes starting with "C" are compared as hex numbers, higher first
						Comparator<Person> comparator = new Comparator<Person>() {
							@Override
							public int compare(Person lhs, Person rhs) {
								boolean lC = false, rC = false;
								int l_role, r_role;
								l_role = r_role = Integer.MAX_VALUE;

								if (lhs != null && lhs.getRoleCode() != null && lhs.getRoleCode().length() > 1 && lhs.getRoleCode().substring(0, 1).equals("C")) {
									lC = true;
								}

								if (rhs != null && rhs.getRoleCode() != null && rhs.getRoleCode().length() > 1 && rhs.getRoleCode().substring(0, 1).equals("C")) {
									rC = true;
								}

								if (lC) {
									try {
										l_role = Integer.parseInt(lhs.getRoleCode(), 16);
									} catch (Exception e) {
										BaseLog.e(e);
									}		
								}

								if (rC) {
									try {
										r_role = Integer.parseInt(rhs.getRoleCode(), 16);
									} catch (Exception e) {
										BaseLog.e(e);
									}		
								}

								return (l_role > r_role) ? -1 : ((l_role < r_role) ? 1 : 0);
							}
						};

						// Sorts the episode's own list in place.
						Collections.sort(broadcastPeopleData, comparator);

						StringBuilder sb = new StringBuilder();
						boolean first = true;
						for (int i = 0; i < broadcastPeopleData.size(); i++) {
							final Person person = broadcastPeopleData.get(i);
							// Only people with classification code "08" are listed, joined with ",
							// "; if none match, first stays true and the people block is hidden.
							if (person.getClassificationCode() != null && person.getClassificationCode().equals("08")) {
								if (first) {
									sb.append(person.getKoreanName()); 
									first = false;
								} else {
									sb.append(", ").append(person.getKoreanName());
								}
							}
						}

						people.setText(sb.toString());

						//check anchor.
						if( first )
							peopleLayout.setVisibility(View.GONE);
						else
							peopleLayout.setVisibility(View.VISIBLE);
					} else {
						peopleLayout.setVisibility(View.GONE);
					}
					
					String storyData = mEpisode.getStory();

					//check story.
					if( storyData != null && storyData.length() > 0 ){
						
						story.setText(storyData);
						storyLayout.setVisibility(View.VISIBLE);
					}
					else{
						storyLayout.setVisibility(View.GONE);
					}
				}
			}
			
			// The white background is set only when there is data to show.
			view.setBackgroundColor(Color.WHITE);
		}
		
		return view;
	}
	
	/**
	 * Turns a grid tag into an index in the hot-clip list, counting rows from 1 and columns from
	 * 0: for example, row 2, column 1 with 2 per row gives 2*2 = 4, minus 1 = 3. Counts other than
	 * 2, 3 or 4 leave the index at 0, which the final step turns into -1 and then clamps to 0.
	 */
	private int getHotClipIndex(int rindex, int cindex, int itemCount) {
		
		int hotClipIndex = 0;
		
		if( itemCount == 4 ){
			
			if( cindex == 0 ) hotClipIndex = (rindex * 4) - 3;		//number 1
			else if( cindex == 1 ) hotClipIndex = (rindex * 4) - 2;	//number 2
			else if( cindex == 2 ) hotClipIndex = (rindex * 4) - 1;	//number 3
			else hotClipIndex = (rindex * 4);						//number 4
		}
		else if( itemCount == 3 ){
			
			if( cindex == 0 ) hotClipIndex = (rindex * 3) - 2;		//number 1
			else if( cindex == 1 ) hotClipIndex = (rindex * 3) - 1;	//number 2
			else hotClipIndex = (rindex * 3);						//number 3
		}
		else if( itemCount == 2 ){
			if( cindex == 0 ) hotClipIndex = (rindex * 2) - 1;		//number 1
			else hotClipIndex = (rindex * 2);						//number 2
		}
		
		//List type's start on number 1.
		hotClipIndex = hotClipIndex - 1;
		
		if(hotClipIndex < 0){
			hotClipIndex = 0;
		}
		
		return hotClipIndex;
	}
}
