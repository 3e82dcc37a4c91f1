/*
 * Shows the user's reserved programme alarms in a pull-to-refresh list, with an edit mode for
 * multi-selection and per-row deletion. The alarm list comes from saved state or arguments; if
 * neither has one, the fragment registers itself on MainActivity and starts a list refresh.
 * Updated lists arrive through the broadcast receiver, which calls onUpdateAlarmInfo to store the
 * list, show or hide the edit button and redraw. Edit mode switches the list to multiple choice
 * and swaps row layouts, and the select-all checkbox is kept in step with the checked-item count.
 * Every deletion goes through deleteAlarmBatch, which shows a progress dialog and passes the ids
 * to the application.
 */
package kr.co.branetor.kplayer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.comm.KTextUtils;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dto.Alarm;
import kr.co.branetor.kplayer.dto.AlarmList;
import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.kplayer.view.DefaultRefreshView;
import kr.co.branetor.kplayer.view.DragAndDropListView;
import kr.co.branetor.kplayer.view.WebImageView;

/**
 * myK-나의예약 Fragment
 */
public class MyKReservationFragment extends MainFragment implements View.OnClickListener, CheckableImageButton.OnCheckedChangeListener, DragAndDropListView.OnReloadingListener, android.widget.CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
	public static final String TAG = "my_k_reservation";
	private DragAndDropListView list;
	private ReservationListAdapter mAdapter;
	private CompoundButton selectAll;
	private CheckableImageButton editButton;
	/**
	 * Holds MODE_DEFAULT or MODE_EDIT; getView reads it to pick the row layout, and onBackPressed
	 * reads it to decide whether back leaves edit mode.
	 */
	private int editMode = MODE_DEFAULT;
	public static final int MODE_DEFAULT = 0;
	public static final int MODE_EDIT =1;
	private ImageView bgLogo;
	/**
	 * Stays null until a list is restored or delivered, and becomes null again when a broadcast
	 * carries no list; the adapter reads it directly.
	 */
	private AlarmList mAlarmList;
	private int mOrientation;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.my_k_reservation, container, false);
		try {
			mOrientation = getResources().getConfiguration().orientation;
			bgLogo = (ImageView) v.findViewById(R.id.list_bg_logo);

			selectAll = (CompoundButton) v.findViewById(R.id.selectAll);
			selectAll.setOnCheckedChangeListener(this);
			v.findViewById(R.id.delete).setOnClickListener(this);
			
			editButton = (CheckableImageButton) v.findViewById(R.id.editButton);
			editButton.setOnCheckedChangeListener(this);
			
			list = (DragAndDropListView) v.findViewById(R.id.list);
			list.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Stops parent views from taking over the gesture so the list keeps its own
					// scrolling and dragging; returning false still lets the list handle the
					// event.
					v.getParent().requestDisallowInterceptTouchEvent(true);			
					return false;
				}
			});
			list.setRefreshView(new DefaultRefreshView(getBaseActivity()));
			list.setOnReloadingListener(this);
			list.setOnItemClickListener(this);
			
            // Falls back to the fragment arguments, so a list can be handed in at creation. If
            // both are null, the getSerializable call below throws, the inner catch swallows it,
            // and mAlarmList stays null, which leads to the refresh path.
            if (savedInstanceState == null) {
            	savedInstanceState = getArguments();
            }
			
			mAdapter = new ReservationListAdapter();
			
			try {
				mAlarmList = (AlarmList) savedInstanceState.getSerializable("alarm_list");
			} catch (Exception e) {
			}

			if (mAlarmList == null) {
				MainActivity.revFrag = this;
				
				// Clears the empty flag so the placeholder row is not shown while the first load
				// runs.
				mAdapter.setEmpty(false);
				list.performRefresh();
			}
			list.setAdapter(mAdapter);
			
			// Registered here and unregistered in onDestroyView, so the receiver lives exactly as
			// long as this view.
			initRegisterReceiver();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().unregisterReceiver(receiver);
	}
	
	private void initRegisterReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("kr.co.branetor.kplayer.onUpdateAlarmInfo");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From API 33 a flag is required; RECEIVER_NOT_EXPORTED limits delivery to broadcasts
			// sent from within this app.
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
	}
	
	@Override
	public boolean onBackPressed() {
		boolean pressed = true;
		// In edit mode, back clicks the edit button and returns true so the press is consumed;
		// otherwise the base class decides.
		if(editMode == MODE_EDIT) {
			editButton.performClick();
		} else {
			pressed = super.onBackPressed();
		}
		return pressed;
	}

	@Override
	public void onClick(final View v) {
		try {
			switch (v.getId()) {
			case R.id.backButton:
				getBaseActivity().onBackPressed();
				break;
			case R.id.delete_item_btn :
				// The tag is the row's Alarm, set in getView. The button stays selected while the
				// dialog is open; OK deletes this one id as a batch of one, and Cancel clears the
				// selection.
				final Alarm alarm = (Alarm) v.getTag();
				if(alarm != null) {
					v.setSelected(true);
					final String programTitle = alarm.getProgramTitle();
					final String alarmId = alarm.getId();
					new KAlertDialog.Builder(getActivity())
					.setTitle(R.string.alert_title)
					.setMessage(getString(R.string.k_reservation_delete_alert_content, programTitle))
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							String[] alarmIds = { alarmId };
							try {
								deleteAlarmBatch(alarmIds);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					})
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							v.setSelected(false);
						}
					}).show(getFragmentManager(), TAG);
				}
				break;
			case R.id.delete :
				// Does nothing when there is no list or the adapter counts as empty, which
				// includes the placeholder row.
				if(mAlarmList != null && !mAdapter.isEmpty()) {
					deleteSelectedItem();
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	
	private void deleteSelectedItem() {
		try {
			// Collects checked positions up to the current count. For example, with 3 rows and
			// rows 0 and 2 checked, the ids of items 0 and 2 are sent in one batch. Any exception
			// is swallowed, so nothing is deleted.
			SparseBooleanArray sba = list.getCheckedItemPositions();
            List<Integer> poss = new ArrayList<Integer>();
            for(int i = 0, j = mAdapter.getCount(); i < j; ++i) {
                if(sba.get(i)) {
                	poss.add(i);
                }
            }
            if(poss.size() > 0) {
            	String[] alarmIds = new String[poss.size()];
            	for(int i = 0; i < poss.size(); ++i) {
            		int position = poss.get(i);
            		alarmIds[i] = mAdapter.getItem(position).getId();
            	}
            	deleteAlarmBatch(alarmIds);
            }
		} catch (Exception e) {
		}
	}
	
	/**
	 * Keeps only one progress dialog at a time: an open one is dismissed before a new one is
	 * shown. The dialog is also dismissed if starting the deletion throws.
	 */
	KProgressDialog deleteAlarmProgress;
	public void deleteAlarmBatch(String[] alarmIds) {
		try {
			if(deleteAlarmProgress != null) {
				deleteAlarmProgress.dismiss();
			}
			deleteAlarmProgress = KProgressDialog.show(getMainApplication().getBaseContext(), getString(R.string.app_name), getString(R.string.deleting), false, false, getFragmentManager(), "deleteAlarmBatch");
			getMainApplication().deleteAlarmBatch(alarmIds);
		} catch (Exception e) {
			e.printStackTrace();
			if(deleteAlarmProgress != null) {
				deleteAlarmProgress.dismiss();
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that onCreateView can restore the list without starting a refresh.
		outState.putSerializable("alarm_list", mAlarmList);
	}

	@Override
	public void onUpdateAlarmInfo(AlarmList alarms) {
		super.onUpdateAlarmInfo(alarms);
		// Ends the refresh indicator first. A non-empty list shows the edit button and clears all
		// checks; an empty list shows the placeholder row; a null list is treated as a load
		// failure and also shows a fail dialog.
		list.resetRefresh();
		mAlarmList = alarms;
		if(mAlarmList != null) {
			if(mAlarmList.getList() != null && mAlarmList.getList().size() > 0) {
				editButton.setVisibility(View.VISIBLE);
				mAdapter.setEmpty(false);
				selectAll(false);
			} else {
				editButton.setVisibility(View.INVISIBLE);
				mAdapter.setEmpty(true);
			}
		} else {
			editButton.setVisibility(View.INVISIBLE);
			mAdapter.setEmpty(true);
			try {
				getBaseActivity().showFailDialog(R.string.fail_msg, "alarmDownFail");
			} catch (Exception e) {
			}
		}
		mAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onCheckedChanged(CheckableImageButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.editButton:
			if (isChecked) {
				// Edit mode is entered only when at least one alarm exists; otherwise the button
				// is unchecked again at once. Multiple choice mode is what makes
				// getCheckedItemPositions meaningful for deleteSelectedItem.
				if (mAlarmList != null && mAlarmList.getList() != null && mAlarmList.getList().size() != 0) {
					editMode = MODE_EDIT;
					if(!mAdapter.isEmpty()) {
						list.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.list_divider_height));
					} else {
						list.setDividerHeight(0);
					}
					list.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
				} else {
					buttonView.setChecked(false);
				}
			} else {
				// Checks are cleared before the choice mode returns to none.
				selectAll(false);
				editMode = MODE_DEFAULT;
				list.setDividerHeight(0);
				list.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
			}
			mAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Sets each row's checked state, then syncs the checkbox. That setChecked fires
	 * onCheckedChanged only when the state really changes, so the nested call it makes stops after
	 * one extra pass.
	 */
	private void selectAll(boolean checked) {
		if(mAdapter != null) {
			for (int i = 0; i < mAdapter.getCount(); i++) {
				list.setItemChecked(i, checked);
			}
		}
		selectAll.setChecked(checked);
	}

	@Override
	public void onRefresh() {
		try {
			if(mAdapter != null) {
				mAdapter.setEmpty(false);
				mAdapter.notifyDataSetChanged();
			}
			getMainApplication().updateAlarmList();
		} catch (Exception e) {
		}
	}

	@Override
	public void onMore() {
	}

	@SuppressLint("NewApi")
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.selectAll:
			// Unchecking clears all rows only if every row was checked. Example: all 3 rows are
			// checked and the user unchecks one; onItemClick sees 2 of 3 and unchecks select-all;
			// the listener then finds 2 not equal to 3, so the other two checks survive.
			if (isChecked) {
				selectAll(isChecked);
			} else if (!isChecked) {
				if (mAdapter.getCount() == list.getCheckedItemCount()) {
					selectAll(isChecked);
				}
			}
			break;
		default:
			break;
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In edit mode, keeps select-all checked exactly when every row is checked.
		if(editMode == MODE_EDIT) {
			if (mAdapter.getCount() == list.getCheckedItemCount()) {
				selectAll.setChecked(true);
			} else {
				selectAll.setChecked(false);
			}
		}
	}

	/**
	 * The isEmpty flag forces a count of 1 so the placeholder row appears. getItemViewType uses
	 * the itemCount computed by the latest getCount call, so it relies on getCount having run
	 * first.
	 */
	class ReservationListAdapter extends BaseAdapter {
		LayoutInflater inflater;
		boolean isEmpty = false;
		int itemCount = 0;

		public ReservationListAdapter() {
			super();
			try {
				inflater = LayoutInflater.from(getBaseActivity());
			} catch (Exception e) {
			}
		}
		
		public void setEmpty(boolean isEmpty) {
			this.isEmpty = isEmpty;
		}
		
		@Override
		public boolean isEmpty() {
			// Also true while loading with no list: setEmpty(false) and a null list give itemCount
			// 0, so the delete guard in onClick skips.
			return isEmpty || itemCount <= 0;
		}
		
		@Override
		public int getCount() {
			// Recomputed on every call; a null list throws inside the try and leaves 0.
			itemCount = 0;
			try {
				itemCount = mAlarmList.getList().size();
			} catch (Exception e) {
			}
			return isEmpty ? 1 : itemCount;
		}
		
		@Override
		public int getItemViewType(int position) {
			return itemCount == 0 ? 0 : 1;
		}
		
		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public Alarm getItem(int position) {
			Alarm alarm = null;
			try {
				alarm = mAlarmList.getList().get(position);
			} catch (Exception e) {
			}
			return alarm;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(getItemViewType(position) == 0) {
				// The placeholder hides the divider, and real rows set the gray divider back.
				list.setDivider(null);
				if(convertView == null) {
					convertView = inflater.inflate(R.layout.reservation_list_empty_item, parent, false);
					TextView emptyText = (TextView) convertView.findViewById(R.id.empty_text);
					emptyText.setText(R.string.empty_msg_08);
				}
			} else {
				list.setDivider(new ColorDrawable(getResources().getColor(R.color.gray_line)));
				
				// Rows are always inflated fresh because the layout depends on editMode, while the
				// view type does not, so a recycled view could have the wrong layout.
				if(editMode == MODE_EDIT) {
					convertView = inflater.inflate(R.layout.my_k_reservation_list_edit_item, parent, false);
				} else {
					convertView = inflater.inflate(R.layout.my_k_reservation_list_item, parent, false);
				}
				Alarm item = getItem(position);
				if(item != null) {
					if(editMode == MODE_EDIT) {
						ImageView deleteItemBtn = (ImageView) convertView.findViewById(R.id.delete_item_btn);
						deleteItemBtn.setTag(item);
						deleteItemBtn.setOnClickListener(MyKReservationFragment.this);
					}
	
					TextView channelText = (TextView)convertView.findViewById(R.id.channelText) ;
					TextView programTime = (TextView)convertView.findViewById(R.id.programTime) ;
					TextView programNameText = (TextView)convertView.findViewById(R.id.programNameText) ;
					TextView startTimeText = (TextView)convertView.findViewById(R.id.startTimeText) ;
					TextView alarmText = (TextView)convertView.findViewById(R.id.alarmText) ;
					WebImageView mainImage = (WebImageView)convertView.findViewById(R.id.mainImage) ;
					
					channelText.setText(item.getChannelName()+" / ");
					programNameText.setText(item.getProgramTitle());
					programTime.setText(KTextUtils.dateFormat(item.getProgrammingDate(), item.getProgrammingStartTime())+" / ");
					startTimeText.setText(KTextUtils.timeFormat(item.getProgrammingStartTime()));
					// The number of minutes before comes from settings, defaulting to 1, and is
					// shown with the 분 전 suffix; if the fragment is not attached, the default is
					// kept.
					int time = 1;
					try {
						time = getSetting().getInt("reservation_noti_before", 1);
					} catch (BaseFragment.NotAttachedException e) {
						e.printStackTrace();
					}
					alarmText.setText(time+"분 전");
					mainImage.setURL(item.getImageUrl());
				}
			}

			return convertView;
		}
	};
	
	@Override
	public void onDestroy() {
		// Clears the static reference set in onCreateView.
		MainActivity.revFrag = null;
		super.onDestroy();
	}
	
	BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if( action != null ) {
				if(action.equals("kr.co.branetor.kplayer.onUpdateAlarmInfo")) {
					// A missing extra yields null, which onUpdateAlarmInfo treats as a failed
					// load.
					AlarmList alarms = (AlarmList) intent.getSerializableExtra("UPDATE_ALARM_INFO_ALARMS");
					onUpdateAlarmInfo(alarms);
				}
			}
		}
	};
}
