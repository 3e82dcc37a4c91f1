/*
 * Shows the signed-in user's favourite channels in a drag-and-drop list and lets them play,
 * reorder or delete them. When the view is created, it registers a broadcast receiver and asks the
 * list to refresh. Refresh results arrive through onUpdateChannelInfomation, from the receiver or
 * the base class, which replaces mChannels and mAllChannels and redraws. In default mode, tapping
 * a row plays the matching catalogue channel. In edit mode, rows are checkable, can be dragged to
 * reorder mChannels in place, and can be deleted one at a time or in a batch through the main
 * activity. The inner adapter reads the fragment's mChannels, mAllChannels, editMode and
 * orderChanged directly, and drags set orderChanged for setEditMode to act on.
 */
package kr.co.branetor.kplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.comm.KTextUtils;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.ChannelItemV3.Current_schedule_items;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.FavoriteChannelList;
import kr.co.branetor.kplayer.dto.FavoriteChannelList.FavoriteChannelInfo;
import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.kplayer.view.DefaultRefreshView;
import kr.co.branetor.kplayer.view.DragAndDropAdapter;
import kr.co.branetor.kplayer.view.DragAndDropListView;
import kr.co.branetor.kplayer.view.WebImageView;

/**
 * Both onCheckedChanged overloads live here; they differ only by parameter type, one for the
 * custom edit button and one for the select-all checkbox.
 */
public class MyKFavChannelFragment extends MainFragment implements View.OnClickListener, CheckableImageButton.OnCheckedChangeListener,
		DragAndDropListView.OnReloadingListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * Also used as the fragment tag for the delete confirmation dialog.
	 */
	public static final String TAG = "my_k_fav_channel";
	private View v;
	private DragAndDropListView list;
	private FavChannelAdapter mAdapter;
	/**
	 * Favourites in display order; null until the first update arrives. Drags and deletes change
	 * this list in place, and its order is what gets sent when edit mode ends.
	 */
	private List<FavoriteChannelInfo> mChannels;
    /**
     * Catalogue used to look up the live channel for a favourite's id; while it is null, rows fall
     * back to the stored favourite image.
     */
    private Channels mAllChannels;
	private int mOrientation;
	private ImageView bgLogo;
	
	public static final int MODE_DEFAULT = 0;
	public static final int MODE_EDIT = 1;
	private int editMode = MODE_DEFAULT;
	private CheckableImageButton editButton;
	private CompoundButton selectAll;
	 
	/**
	 * Unpacks the three serializable extras of an update broadcast and hands them to
	 * onUpdateChannelInfomation, so updates are applied only while the view is registered.
	 */
	BroadcastReceiver receiver = new BroadcastReceiver() {

		@SuppressWarnings("unchecked")
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action != null) {
				if(action.equals("kr.co.branetor.kplayer.onUpdateChannelInfomation")) {
					Channels newChannels = (Channels)intent.getSerializableExtra("UPDATE_CHANNEL_INFOMATION_CHANNELS");
					List<ChannelItem> favChannels= (List<ChannelItem>)intent.getSerializableExtra("UPDATE_CHANNEL_INFOMATION_FAVO_CHANNELS");
					FavoriteChannelList favInfo = (FavoriteChannelList)intent.getSerializableExtra("UPDATE_CHANNEL_INFOMATION_FAVO_INFO");
					onUpdateChannelInfomation(newChannels, favChannels, favInfo);
				}				
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.my_k_fav_channel, container, false);
        // init must run before the receiver is registered, because the update callback uses list,
        // editButton and mAdapter, which init creates.
        init();	
        initRegisterReceiver();
        return v;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Matches the registration made in onCreateView.
		getActivity().unregisterReceiver(receiver);
	}
	
	/**
	 * Any exception here stops the remaining setup without a message, including the initial
	 * refresh.
	 */
	private void init() {
		try{
			mOrientation = getResources().getConfiguration().orientation;
			
			v.findViewById(R.id.backButton).setOnClickListener(this);
			v.findViewById(R.id.closeButton).setOnClickListener(this);
			
			bgLogo = (ImageView)v.findViewById(R.id.list_bg_logo);
			
			((CheckableImageButton)v.findViewById(R.id.editButton)).setOnCheckedChangeListener(this);
			selectAll = (CompoundButton)v.findViewById(R.id.selectAll);
			selectAll.setOnCheckedChangeListener(this);
			v.findViewById(R.id.delete).setOnClickListener(this);
			
			editButton = (CheckableImageButton)v.findViewById(R.id.editButton);
			editButton.setOnCheckedChangeListener(this);
			
			list = (DragAndDropListView)v.findViewById(R.id.list);
			mAdapter = new FavChannelAdapter(getBaseActivity());
			list.setAdapter(mAdapter);
			list.setOnItemClickListener(this);
			list.setOnReloadingListener(this);
			list.setRefreshView(new DefaultRefreshView(getBaseActivity()));
	
			// The label uses the SSO nickname only when the SNS flag is present, is not "0", and a
			// nickname exists; in every other case it uses the login user id.
			String userId = MainApp.app.getLoginManager().getUserId();
			String snsFlag = MainApp.app.getLoginManager().getSSOSNSFlag();
			if (snsFlag != null) {
				if (snsFlag.equals("0")) {
					userId = MainApp.app.getLoginManager().getUserId();
				} else {
					if (MainApp.app.getLoginManager()
							.getSSOUserNickName() == null) {
					} else {
						userId = MainApp.app.getLoginManager()
								.getSSOUserNickName();
					}
				}
			}
		
			((TextView)v.findViewById(R.id.textView1)).setText(userId + "님 선호채널 List 입니다.");
			
			// Clears the placeholder state before the refresh starts.
			mAdapter.setEmpty(false);
			list.performRefresh();
		}catch (Exception e) {
		}
	}
	
	private void initRegisterReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("kr.co.branetor.kplayer.onUpdateChannelInfomation");
		// On API 33 and above, the receiver is registered as not exported, so only broadcasts from
		// this app reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().registerReceiver(receiver, filter);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mOrientation = newConfig.orientation;
		if (isLand(mOrientation)) {
			bgLogo.setVisibility(View.GONE);
		} else {
			bgLogo.setVisibility(View.GONE);
		}

		try {
			// Posting the redraw runs it on a later pass of the current thread's message loop,
			// after the configuration change has been handled.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					mAdapter.notifyDataSetChanged();
				}
			});
		} catch (Exception e) {
			BaseLog.e(e);
		}

	}

	@Override
	public boolean onBackPressed() {
		// In edit mode, back leaves edit mode by toggling the edit button, and returning true
		// marks the press as consumed.
		if(editMode == MODE_EDIT) {
			editButton.performClick();
			return true;
		} else {
			return false;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onUpdateChannelInfomation(Channels channels, List<ChannelItem> favoChannels, FavoriteChannelList favoInfo) {
		super.onUpdateChannelInfomation(channels, favoChannels, favoInfo);
		mAllChannels=channels;
		// A null favoInfo leaves mChannels null, which is treated the same as an empty list below.
		mChannels = null;
		if (favoInfo != null) {
			mChannels = (List<FavoriteChannelInfo>)favoInfo.getList();
		}
		// Stops the list's refresh indicator now that data has arrived.
		list.resetRefresh();
		if (mChannels==null || mChannels.size() <= 0) {
			editButton.setVisibility(View.INVISIBLE);
			mAdapter.setEmpty(true);
			try {
				// Leaving edit mode may send a pending reorder; any failure is swallowed so that
				// the redraw still happens.
				setEditMode(false);
			} catch (Exception e) {
			}
		} else {
			// 편집 버튼 활성화
			editButton.setVisibility(View.VISIBLE);
			mAdapter.setEmpty(false);
			// Old checks point at positions that may now hold different channels, so all checks
			// are cleared.
			selectAll(false);
		}
		mAdapter.notifyDataSetChanged();
			
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.closeButton:
		case R.id.backButton:
			try {
				getBaseActivity().onBackPressed();
			} catch (NotAttachedException e) {
			}
			break;
		// Per-row delete button, present only on edit-mode rows. Its tag holds the favourite's id,
		// set in getView. The row stays selected while the dialog is open, and OK sends a
		// one-element batch delete.
		case R.id.delete_item_btn:
			if(!MainApp.app.isCheckNetwork()) {
				try {
					MainApp.app.showDialogNetworkException(getBaseActivity());
				} catch (NotAttachedException e) {
					e.printStackTrace();
				}
				return;
			}
			final String channelCode = (String)v.getTag();
			v.setSelected(true);
			KAlertDialog.Builder builder = new KAlertDialog.Builder(getActivity());
			builder.setTitle(R.string.alert_title);
			builder.setMessage(R.string.k_fav_delete_alert_content);
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String[] channelCodes = new String[] { channelCode }; 
					try {
						getMainActivity().deleteFavChannelBatch(channelCodes);
					} catch (NotAttachedException e) {
					}
				}
			});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					v.setSelected(false);
				}
			});
			builder.show(getFragmentManager(), TAG);
			break;
		case R.id.delete:
			if(!MainApp.app.isCheckNetwork()) {
				try {
					MainApp.app.showDialogNetworkException(getBaseActivity());
				} catch (NotAttachedException e) {
					e.printStackTrace();
				}
				return;
			}
			// mAdapter.isEmpty is also true when there are no items, so the button does nothing on
			// an empty list.
			if(mChannels != null && !mAdapter.isEmpty()) {
				deleteSelectedItem();
			}
			break;
		}
	}

	/**
	 * Maps checked list positions to favourite ids. For example, with rows 0 and 2 checked out of
	 * 4, poss becomes [0, 2] and channelCodes becomes [id of row 0, id of row 2]. Nothing is sent
	 * when no row is checked.
	 */
	private void deleteSelectedItem() {
		SparseBooleanArray sba = list.getCheckedItemPositions();
		ArrayList<Integer> poss = new ArrayList<Integer>();
		for(int i=0, size=mAdapter.getCount(); i<size; i++) {
			 // Positions that were never checked read as false.
			 if(sba.get(i)) {
				 poss.add(i);
			 }
		}
		
		if(poss.size() > 0) {
			String[] channelCodes = new String[poss.size()];
			for(int i=0; i<poss.size(); i++) {
				int p = poss.get(i);
				FavoriteChannelInfo item = (FavoriteChannelInfo)mAdapter.getItem(p);
				channelCodes[i] = item.getId();
			}
			
			try {
				getMainActivity().deleteFavChannelBatch(channelCodes);
			} catch (NotAttachedException e) {
			}
		}
	}

	@Override
	public void onCheckedChanged(CheckableImageButton buttonView, boolean isChecked) {
		try {
			switch (buttonView.getId()) {
	        case R.id.editButton:
	        	// Edit mode cannot be entered on an empty list, so the button is forced back to
	        	// unchecked.
	        	if(mAdapter == null || mAdapter.isEmpty()) {
	        		buttonView.setChecked(false);
	        		setEditMode(false);
	        		return;
	        	}
	        	setEditMode(isChecked);
	        	break;
			}
		} catch(Exception e) {
			BaseLog.e(e);
		}
	}
	
	/**
	 * Reset when edit mode is entered, set by the adapter's drag, and read when edit mode is left.
	 */
	boolean orderChanged = false;
	private void setEditMode(boolean edit) throws NotAttachedException {
		if(edit) {
			editMode = MODE_EDIT;
			orderChanged = false;
			// Row dividers are shown only in edit mode and only when there are rows.
			if(!mAdapter.isEmpty()) {
				list.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.list_divider_height));
			} else {
				list.setDividerHeight(0);
			}
			list.setEditModeFlag(MODE_EDIT);
		} else {
			// Clears the checks before leaving edit mode so that no selection carries over into
			// default mode.
			selectAll(false);
			editMode = MODE_DEFAULT;
			list.setDividerHeight(0);
			list.setEditModeFlag(MODE_DEFAULT);

			StringBuilder sb = new StringBuilder("Fav. Ch. input : ");
			Object[]  channels = null;
			// Sends the full current order only when a drag happened during this edit session. For
			// example, dragging C from position 2 to 0 in [A, B, C] sends the ids [C, A, B]. The
			// StringBuilder is only used for the debug log.
			if(orderChanged && mChannels != null && (channels = mChannels.toArray()) != null) {
				int size = channels.length;
				String[] channelCodes = new String[size];
				for(int i=0; i<size; i++) {
					sb.append(((FavoriteChannelInfo)channels[i]).getChannelName())
					.append(",");
					
					channelCodes[i] = ((FavoriteChannelInfo)channels[i]).getId();
				}
				getMainActivity().orderSetFavChannels(channelCodes);
			}
			
			BaseLog.d(sb.toString());
		}
		// Redraws so that every row is re-inflated with the edit or default layout.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		// When offline, the refresh indicator is stopped and a network dialog is shown instead of
		// a reload.
		if(!MainApp.app.isCheckNetwork()) {
			list.resetRefresh();
			try {
				MainApp.app.showDialogNetworkException(getBaseActivity());
			} catch (NotAttachedException e) {
				e.printStackTrace();
			}
			return;
		}
		try {
			if(mAdapter!=null) {
				mAdapter.setEmpty(false);
				mAdapter.notifyDataSetChanged();
			}
			// The reloaded data comes back later through onUpdateChannelInfomation.
			getMainActivity().updateFavoriteChannel();
		} catch (NotAttachedException e) {
		}
	}
	
	@Override
	public void onMore() {
	}
	
	/**
	 * Sets every row's check state, then syncs the select-all checkbox to the same value.
	 */
	private void selectAll(boolean b) {
		if(mAdapter != null) {
			for(int i=0; i<mAdapter.getCount(); i++) {
				list.setItemChecked(i, b);
			}
		}
		
		selectAll.setChecked(b);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	
		if(editMode == MODE_EDIT) {
			// The list itself toggles the tapped row's check; this only keeps select-all in step
			// with whether every row is checked.
			if(mAdapter.getCount() == list.getCheckedItemCount()) {
				selectAll.setChecked(true);
			} else {
				selectAll.setChecked(false);
			}
		} else {
			
			try {
				// A favourite with no match in the catalogue shows a no-longer-serviced dialog. A
				// match re-enables the sliding menu, plays the channel, then closes this screen
				// through the close button's handler.
				if(mChannels != null && mChannels.get(position) != null && mAllChannels!=null) {
		    		FavoriteChannelInfo favCh = mChannels.get(position);
		    		ChannelItem realItem = mAllChannels.getChannelByCode(favCh.getId());
		    		if(realItem ==null) {
		    			KAlertDialog.Builder builder = new KAlertDialog.Builder(getBaseActivity())
							.setTitle(R.string.app_name)
							.setMessage(R.string.no_more_service)
							.setNeutralButton(R.string.ok, null);
			    		builder.show();
		    		} else {
		    			getMainActivity().getSlidingMenu().setSlidingEnabled(true);
				    	playChannel(realItem);
				    	v.findViewById(R.id.closeButton).performClick();
		    		}
		    	} 
			} catch (Exception e) {
			}
		}
		
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
        case R.id.selectAll:
        	if(isChecked) {
        		selectAll(isChecked);
        	} else {
        		// Unchecking select-all clears the rows only when all of them were checked. This
        		// way, when onItemClick unchecks select-all because one row was unticked, the
        		// other rows stay checked.
        		if(mAdapter.getCount() == list.getCheckedItemCount()) {
        			selectAll(isChecked);
        		}
        	}
        	break;
		}
	}

	
	
	

	/**
	 * When the isEmpty flag is set, the adapter shows a single placeholder row; otherwise it shows
	 * one row per favourite.
	 */
	class FavChannelAdapter extends BaseAdapter implements DragAndDropAdapter {
		
		private Context mContext;
		boolean isEmpty = false;
		/**
		 * Refreshed on each getCount call; isEmpty and getItemViewType rely on its last value.
		 */
		int itemCount = 0;
		private LayoutInflater inflater;
		
		public FavChannelAdapter(Context context) {
			this.mContext = context;
			this.inflater = LayoutInflater.from(this.mContext);
		}

		public void setEmpty(boolean isEmpty) {
			this.isEmpty = isEmpty;
			notifyDataSetChanged();
		}

		@Override
		public boolean isEmpty() {
			return isEmpty || itemCount <= 0;
		}

		@Override
		public int getCount() {
			itemCount = 0;
			try {
				// A null mChannels throws here and is caught, which leaves itemCount at 0.
				itemCount=mChannels.size();
			} catch (Exception e) {
			}
			// The flag reports one row, so the placeholder can be drawn even though there are no
			// items.
			return isEmpty ? 1 : itemCount;
		}

		@Override
		public FavoriteChannelInfo getItem(int position) {
			FavoriteChannelInfo info = null;
			try {
				info = (FavoriteChannelInfo)mChannels.get(position);
			} catch (Exception e) {
				BaseLog.e(e);
			}
			return info;
		}

		@Override
		public int getItemViewType(int position) {
			// The view type depends on the cached item count, not on the position: type 0 is the
			// placeholder and type 1 is a channel row.
			return itemCount == 0 ? 0 : 1;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			if(getItemViewType(position) == 0) {
				// The placeholder is inflated once and reused when the list recycles it.
				if(convertView == null) {
					convertView = inflater.inflate(R.layout.fav_channel_list_empty_item, parent, false);
					TextView emptyText = (TextView)convertView.findViewById(R.id.empty_text);
					emptyText.setText(R.string.empty_msg_06);
				}
			} else {
				// Channel rows are always inflated fresh, because the layout depends on the
				// current edit mode and a recycled row may have the other layout.
				if(editMode == MODE_EDIT) {
					convertView = inflater.inflate(R.layout.my_k_fav_channel_list_edit_item, parent, false);
				} else {
					convertView = inflater.inflate(R.layout.my_k_fav_channel_item, parent, false);
				}
				
				FavoriteChannelInfo item = getItem(position);
				if(item != null) {
					if(editMode == MODE_EDIT) {
						ImageView deleteItemBtn = (ImageView)convertView.findViewById(R.id.delete_item_btn);
						deleteItemBtn.setTag(item.getId());
						deleteItemBtn.setOnClickListener(MyKFavChannelFragment.this);
					}
					ChannelItem realCh = null;
					if(mAllChannels!=null) {
						realCh = mAllChannels.getChannelByCode(item.getId());
					}
					
					View itemLayout = convertView.findViewById(R.id.fav_channel_layout);
					WebImageView channelLogo = (WebImageView)convertView.findViewById(R.id.logoImage);
					TextView title = (TextView)convertView.findViewById(R.id.programTitle);
					TextView playTime = (TextView)convertView.findViewById(R.id.startTimeText);
				
					
					// Rows are striped: even positions (0, 2, 4 and so on) are white, and odd
					// positions use the alternate list colour.
					if(position == 0 || position % 2 == 0) {
						itemLayout.setBackgroundColor(getResources().getColor(R.color.white));
					} else {
						itemLayout.setBackgroundColor(getResources().getColor(R.color.program_guide_list_item_color));
					}
					
					// Without a catalogue match, only the stored image is shown and the title and
					// time are hidden.
					if(realCh == null) {
						channelLogo.setURL(item.getChannelImage());
						title.setVisibility(View.INVISIBLE);
						playTime.setVisibility(View.INVISIBLE);
					} else {
						channelLogo.setURL(realCh.getChannelImageUrl());
						Episode episode = realCh.getCurrentEpisode();
						// Only schedule items carry a title and service times; any other or
						// missing episode hides both.
						if(episode != null && episode instanceof Current_schedule_items) {
							String programTitle = ((Current_schedule_items)episode).getTitle();
							String sTime = ((Current_schedule_items)episode).getServiceStartTime();
							String eTime = ((Current_schedule_items)episode).getServiceEndTime();
							title.setText(programTitle);
							if(sTime==null||eTime==null) {
								;
							} else {
								// Each time is formatted, then joined as "start ~ end".
								String startTime = KTextUtils.timeFormat(sTime);
								String endTime = KTextUtils.timeFormat(eTime);
								playTime.setText(String.format("%s ~ %s", startTime, endTime));
							}
						} else {
							title.setVisibility(View.INVISIBLE);
							playTime.setVisibility(View.INVISIBLE);
						}
					}
					// The row being dragged is hidden so that only the floating copy shows.
					if(dragingItem >= 0 && position == dragingItem) {
						convertView.setVisibility(View.GONE);
					} else {
						convertView.setVisibility(View.VISIBLE);
					}
				}
			}
			
			return convertView;
		}
		
		/**
		 * -1 means no drag is in progress.
		 */
		private int dragingItem = -1;

		/**
		 * The list calls startDrag once, then drag for each move, then drop; all three are ignored
		 * while the placeholder is shown.
		 */
		@Override
		public void startDrag(int position) {
			if(!isEmpty) {
				dragingItem = position;
				notifyDataSetChanged();	
			}
		}

		@Override
		public void drag(int lastPosition, int nextPosition) {
			if(!isEmpty) {
				orderChanged = true;
				dragingItem = nextPosition;
				FavoriteChannelInfo item = mChannels.remove(lastPosition);
				mChannels.add(nextPosition, item);
				notifyDataSetChanged();	
			}
		}

		@Override
		public void drop(int position) {
			if(!isEmpty) {
				dragingItem = -1;
				notifyDataSetChanged();	
			}
		}

		@Override
		public void delete(int position) {
			mChannels.remove(position);
			notifyDataSetChanged();
		}
	}
}
