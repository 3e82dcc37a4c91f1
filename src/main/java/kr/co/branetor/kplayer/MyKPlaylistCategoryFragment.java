/*
 * Shows the signed-in user's playlist categories in a pull-to-refresh list and lets the user open,
 * create, rename and delete them. onCreateView asks the list to refresh, and onRefresh and the
 * retry button start DownloadCateotryList, whose result reaches onFinishTask; that method stores
 * mData and sets whether FavoriteAdapter draws an empty row or category rows. The edit toggle sets
 * editMode, which getView reads to show or hide the per-row rename and delete buttons. Create and
 * rename go through MyKCategoryAddActivity and return in onActivityResult, which starts CreateTask
 * or UpdateTask, while delete starts DeleteTask directly. After a write, CreateTask reloads the
 * whole list; DeleteTask and UpdateTask pass the list the server returns to onFinishTask.
 */
package kr.co.branetor.kplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dialog.KToast;
import kr.co.branetor.kplayer.dto.Category;
import kr.co.branetor.kplayer.dto.CategoryList;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.Playlist;
import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.kplayer.view.DefaultRefreshView;
import kr.co.branetor.kplayer.view.DragAndDropAdapter;
import kr.co.branetor.kplayer.view.DragAndDropListView;
import kr.co.branetor.kplayer.view.LoginManager;

/**
 * One instance serves as the click, refresh, item-click and edit-toggle listener, so all of these
 * callbacks share mData, mAdapter and editMode.
 */
public class MyKPlaylistCategoryFragment extends MainFragment implements View.OnClickListener, DragAndDropListView.OnReloadingListener, AdapterView.OnItemClickListener, CheckableImageButton.OnCheckedChangeListener {
	
	/**
	 * getView and onBackPressed compare editMode with MODE_EDIT to choose row layout and back
	 * behaviour.
	 */
	public static final int MODE_DEFAULT = 0;
	public static final int MODE_EDIT = 1;
	public static final int MODE_ = 3;
	private int editMode = MODE_DEFAULT;
	
	/**
	 * Each request code picks one branch in onActivityResult: create, rename or playing from an
	 * opened category.
	 */
	private static final int REQUEST_CREATE_CODE = 0x65;
	private static final int REQUEST_EDIT_CODE = 0x66;
	private static final int REQUEST_CODE_PLAYLIST = 0x64;

	public static final String TAG = "my_k_playlist_category";
	private DragAndDropListView list;
	private ImageView bgLogo;
	private CheckableImageButton editButton;
	private CategoryList mData;
	private FavoriteAdapter mAdapter;
	private LayoutInflater mInflater;
	/**
	 * Row index saved when a rename button is tapped; -1 means no rename is pending, and
	 * onActivityResult skips the update unless it is 0 or more.
	 */
	private int editRequestedPosition = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.my_k_playlist_category, container, false);
		try {
			v.findViewById(R.id.menuButton).setOnClickListener(this);
			v.findViewById(R.id.retryButton).setOnClickListener(this);
			v.findViewById(R.id.addButton).setOnClickListener(this);
			bgLogo = (ImageView) v.findViewById(R.id.list_bg_logo);
			editButton = (CheckableImageButton) v.findViewById(R.id.editButton);
			editButton.setOnCheckedChangeListener(this);
			list = (DragAndDropListView) v.findViewById(R.id.list);
			list.setOnItemClickListener(this);
			list.setRefreshView(new DefaultRefreshView(getBaseActivity()));
			list.setOnReloadingListener(this);
			mInflater = LayoutInflater.from(getBaseActivity());
			mAdapter = new FavoriteAdapter(getBaseActivity());
			list.setAdapter(mAdapter);
			// Starts the first load as soon as the views and adapter are wired.
			list.performRefresh();
		} catch (Exception e) {
			BaseLog.e(e);
		}
		return v;
	}
	
	
	@Override
	public boolean onBackPressed() {
		boolean isSuper = true;
		if (editMode == MODE_EDIT) {
			// In edit mode, Back clicks the edit button to leave edit mode through its check
			// listener and returns true, so the screen stays open.
			editButton.performClick(); 
		} else {
			isSuper = super.onBackPressed();
		}
		return isSuper;
	}
	
	
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.menuButton:
				// Assumes the host is MainActivity; any cast failure is swallowed by the catch
				// below.
				MainActivity act = (MainActivity) getBaseActivity();
				act.getSlidingMenu().showMenu();
				break;
			case R.id.addButton:
				Intent intent = new Intent(getBaseActivity(), MyKCategoryAddActivity.class);
				startActivityForResult(intent, REQUEST_CREATE_CODE);
				break;
			case R.id.retryButton:
				// Retry runs the download with no arguments, so lastId stays the empty string.
				new DownloadCateotryList().execute();
				break;
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	/**
	 * A null category (no data or an out-of-range position) shows the generic failure dialog, a
	 * category that still holds playlists (count 3, say) shows the count dialog, and only a
	 * category with count 0 is sent to DeleteTask by id.
	 */
	private void deleteItem(int position) {
		try {
			Category c = mAdapter.getItem(position);
			if (c == null) {
				showCannotDeleteDoalog();
			} else {
				int count = c.getPlaylistCount();
				if (count > 0) {
					showCannotDeleteDoalogByCount();
				} else {
					new DeleteTask().execute(c.getId());
				}
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Shown through the child fragment manager; NotAttachedException propagates to the caller,
	 * where deleteItem's catch ends the call.
	 */
	private void showCannotDeleteDoalog() throws NotAttachedException {
		new KAlertDialog.Builder(getBaseActivity())
		.setTitle(getString(R.string.my_k_playlist_delete_fail_popup_title))
		.setMessage(getString(R.string.my_k_playlist_delete_fail_popup_message))
		.setNeutralButton(android.R.string.ok, null)
		.show(getChildFragmentManager(), "showCannotDeleteDoalog");
	}
	private void showCannotDeleteDoalogByCount() throws NotAttachedException {
		new KAlertDialog.Builder(getBaseActivity())
		.setTitle(getString(R.string.my_k_playlist_delete_fail_popup_title))
		.setMessage(R.string.empty_msg_10)
		.setNeutralButton(android.R.string.ok, null)
		.show(getChildFragmentManager(), "showCannotDeleteDoalogByCount");
	}
	@Override
	public void onCheckedChanged(CheckableImageButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.editButton:
			
			if (isChecked) {
				// Edit mode is refused while there are no categories: the button is unchecked and
				// break skips the redraw.
				if (mData == null || mData.getList() == null || mData.getList().size() == 0) {
					buttonView.setChecked(false);
					break;
				} else {
					editMode = MODE_EDIT;	
				}
			} else {
				editMode = MODE_DEFAULT;
			}
			// Redraws the rows so getView shows or hides the per-row buttons for the new mode.
			mAdapter.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Loads the category list in the background; an optional first argument is sent as lastId, and
	 * an empty string is used when it is absent or null.
	 */
	class DownloadCateotryList extends AsyncTask<String, Void, HttpResultDTO<CategoryList>> {
		KProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Clears the empty flag before loading so getCount reports the real item count again
			// instead of a single placeholder.
			if (mAdapter != null) {
				mAdapter.setEmpty(false);
				mAdapter.notifyDataSetChanged();
			}
		}

		@Override
		protected HttpResultDTO<CategoryList> doInBackground(String... params) {
			HttpResultDTO<CategoryList> categoryList = null;
			try {
				LoginManager lm = getLoginManager();
				String userSeq = lm.getUserInfo().getUserSeq();
				String sessionId = lm.getUserInfo().getSessionId();
				String lastId = "";
				if (params != null && params.length != 0 && params[0] != null) {
					lastId = params[0];
				}
				categoryList = getDataGetter().getCategoryList(userSeq, sessionId, lastId);
			} catch (Exception e) {
				BaseLog.e(e);
				// Any exception becomes result code 1, which onFinishTask treats as failure and
				// answers with the fail dialog.
				categoryList = new HttpResultDTO<CategoryList>(1, "");
			}
			return categoryList;
		}

		@Override
		protected void onPostExecute(HttpResultDTO<CategoryList> result) {
			super.onPostExecute(result);
			onFinishTask(result);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();

		}

		@Override
		protected void onCancelled(HttpResultDTO<CategoryList> result) {
			super.onCancelled(result);
		}
	}
	
	/**
	 * Shared by the download, delete and update tasks. Result code 0 replaces mData with the
	 * returned list; any other code shows the fail dialog and keeps the previous mData. The empty
	 * check after the try runs even when the try block exits early, so the adapter still falls
	 * back to its placeholder row.
	 */
	public void onFinishTask(HttpResultDTO<CategoryList> result) {
		try {
			// Ends the pull-to-refresh state before the result is examined, so the indicator stops
			// on success and failure alike.
			list.resetRefresh();
			if (result.getResult() == 0) {
				mData = result.getObject();
				if (mData == null || mData.getList() == null || mData.getList().size() <= 0) {
					mAdapter.setEmpty(true);
				} else {
					// updates the adapter's cached item count
					mAdapter.getCount();
				}
			} else {
				getMainActivity().showFailDialog(R.string.fail_msg, "DownloadCateotryList_progress");
			}
		} catch (Exception e) {
		}
		if (mData == null || mData.getList() == null || mData.getList().size() <= 0) {
			mAdapter.setEmpty(true);
		}
		mAdapter.notifyDataSetChanged();
		
	}
	
	/**
	 * Adapter over mData with two row kinds: one placeholder row when flagged empty, or one row
	 * per category. getCount refreshes itemCount on each call, and getItemViewType reads the value
	 * left by the last getCount.
	 */
	class FavoriteAdapter extends BaseAdapter implements DragAndDropAdapter {
		boolean isEmpty = false;
		int itemCount = 0;
		LayoutInflater inflater;
		public FavoriteAdapter(Context context) {
			try {
				inflater = LayoutInflater.from(getBaseActivity());
			} catch (NotAttachedException e) {
			}
		}

		public void setEmpty(boolean isEmpty) {
			this.isEmpty = isEmpty;
		}

		@Override
		public boolean isEmpty() {
			// Counts as empty when flagged so or when the last getCount found no categories.
			return isEmpty || itemCount <= 0;
		}

		@Override
		public void notifyDataSetChanged() {
			if (isEmpty()) {
				bgLogo.setVisibility(View.GONE);
			} else {
				bgLogo.setVisibility(View.GONE);
			}
			super.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Reset first so that a null mData or list, which throws in the try, leaves the count
			// at 0.
			itemCount = 0;
			try {
				itemCount = mData.getList().size();
			} catch (Exception e) {
			}
			// With the flag set the list gets one placeholder row; for example, flag set and 0
			// categories gives 1 row of type 0, while flag clear and 5 categories gives 5 rows of
			// type 1.
			return isEmpty ? 1 : itemCount;
		}

		@Override
		public int getItemViewType(int position) {
			// Ignores position: every row has the same type, 0 for the placeholder when no
			// categories were counted, otherwise 1.
			return itemCount == 0 ? 0 : 1;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public Category getItem(int position) {
			// Returns null when there is no data or the position is out of range; deleteItem and
			// getView check for that.
			Category category = null;
			try {
				category = mData.getList().get(position);
			} catch (Exception e) {
			}
			return category;
		}

		@Override
		public long getItemId(int position) {
			// Every id is 0, so callers such as onItemClick identify a category by position.
			return 0;
		}


		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// The placeholder text is set only when the view is first inflated; recycled
			// placeholder views keep it.
			if (getItemViewType(position) == 0) {
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.list_empty_item, parent, false);
					((TextView)convertView.findViewById(R.id.empty_text))
						.setText(R.string.empty_msg_09);
				}
			} else {
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.my_k_playlist_category_list_item, parent, false);
				}
				Category item = getItem(position);
				if (item != null) {
					TextView categoryTitle = (TextView)convertView.findViewById(R.id.categoryTitle);
					ImageButton editCategoryTitleButton = (ImageButton)convertView.findViewById(R.id.editCategoryTitleButton);
					ImageButton deleteCategoryButton = (ImageButton)convertView.findViewById(R.id.deleteCategoryButton);
					ImageView detailImage = (ImageView)convertView.findViewById(R.id.detailImage);
					
					// The row title is formatted from both the category name and its playlist
					// count.
					categoryTitle.setText(getString(R.string.myKPlaylistItemTitleFormat, item.getCategoryName(), item.getPlaylistCount()));
					if (editMode == MODE_EDIT) {
						editCategoryTitleButton.setVisibility(View.VISIBLE);
						deleteCategoryButton.setVisibility(View.VISIBLE);
						detailImage.setVisibility(View.GONE);
						// Listeners are set on every bind so that a recycled row acts on its
						// current position, not the one it was first created for.
						deleteCategoryButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								deleteItem(position);
							}
						});
						editCategoryTitleButton.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								try {
									// The position is saved for onActivityResult, and the category
									// plus its current name go to the editor activity.
									editRequestedPosition = position;
									Intent intent = new Intent(getBaseActivity(), MyKCategoryAddActivity.class);
									intent.putExtra("item", getItem(position));
									intent.putExtra("lastTitle", getItem(position).getCategoryName());
									startActivityForResult(intent, REQUEST_EDIT_CODE);
								} catch (Exception e) {
								}
							}
						});
					} else {
						editCategoryTitleButton.setVisibility(View.GONE);
						deleteCategoryButton.setVisibility(View.GONE);
						detailImage.setVisibility(View.VISIBLE);
						// Only the rename listener is cleared; the delete button is hidden with
						// GONE, so its old listener gets no clicks.
						editCategoryTitleButton.setOnClickListener(null);
					}
				}
			}
			return convertView;
		}
		
		

		/**
		 * The drag-and-drop hooks have empty bodies, so no reorder or drag delete changes the data
		 * here.
		 */
		@Override
		public void startDrag(int position) {
		}

		@Override
		public void drag(int currentPosition, int target) {
		}

		@Override
		public void drop(int position) {
		}

		@Override
		public void delete(int position) {
		}
	}
	
	/**
	 * The list's reload gesture starts a new download with no lastId.
	 */
	@Override
	public void onRefresh() {
		new DownloadCateotryList().execute();
	}
	

	/**
	 * Left empty, so asking for more rows loads nothing further.
	 */
	@Override
	public void onMore() {
	}
	
	/**
	 * Create: a non-empty returned title starts CreateTask. Rename: needs a non-empty title and a
	 * saved position, then finds the category id in the current mData. Playlist: an episode extra
	 * is played directly; otherwise a non-empty playlist is played from the returned position.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			if (requestCode == REQUEST_CREATE_CODE) {
				if (resultCode == Activity.RESULT_OK) {
					String title = data.getStringExtra("title");
					if (title != null && title.length() > 0) {
						// title으로 생성요청
						new CreateTask().execute(title);
					}
				}
			} else if (requestCode == REQUEST_EDIT_CODE){
				if (resultCode == Activity.RESULT_OK && editRequestedPosition >= 0) {
					String title = data.getStringExtra("title");
					if (title != null && title.length() > 0) {
						// A saved position that no longer fits mData throws and leaves item null,
						// so no update is sent.
						Category item = null; 
						try {
							item = mData.getList().get(editRequestedPosition);
						} catch (Exception e) {
						}
						if (item != null) {
							new UpdateTask().execute(title, item.getId());
						}
					}
				}
			} else if (requestCode == REQUEST_CODE_PLAYLIST) {
				if (resultCode == Activity.RESULT_OK) {
					Episode ep = (Episode) data.getSerializableExtra("episode");
					if (ep != null) {
						getMainActivity().playEpisode(ep);
					} else {
						Playlist pl = (Playlist) data.getSerializableExtra("playlist");
						int pos = data.getIntExtra("position", 0);
						if (pl != null && pl.getList() != null && pl.getList().size() > 0) {
							// An out-of-range start falls back to the first entry; for example,
							// position 7 in a 3-item playlist becomes 0.
							if (pos < 0 || pos >= pl.getList().size()) {
								pos = 0;
							}
							getMainActivity().playPlaylist(pl, pos);
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Sends params[0] as the new category name. The returned list is not used: after the toast or
	 * fail dialog the list is refreshed in every case.
	 */
	class CreateTask extends AsyncTask<String, Void, HttpResultDTO<CategoryList>> {
		KProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = KProgressDialog.show(getBaseActivity(), getString(R.string.myk_play_list), getString(R.string.uploading), false,
						false, getChildFragmentManager(), "CreateTask_progress");
			} catch (NotAttachedException e) {
			}
		}

		@Override
		protected HttpResultDTO<CategoryList> doInBackground(String... params) {
			HttpResultDTO<CategoryList> categoryList = null;
			try {
				LoginManager lm = getLoginManager();
				String name = params[0];
				String sessionId = lm.getUserInfo().getSessionId();
				String userSeq = lm.getUserInfo().getUserSeq();
				categoryList = getDataGetter().createCategory(userSeq, sessionId, name);
			} catch (Exception e) {
				categoryList = new HttpResultDTO<CategoryList>(1, "");
			}
			return categoryList;
		}

		@Override
		protected void onPostExecute(HttpResultDTO<CategoryList> result) {
			super.onPostExecute(result);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			try {
				if (result.getResult() == 0) {
					KToast.makeText(getBaseActivity(), R.string.create_toast, Toast.LENGTH_SHORT).show();
				} else {
					getMainActivity().showFailDialog(R.string.fail_msg, "CreateTask_fail");
				}
			} catch (Exception e) {
			}
			// Runs outside the try, so the reload happens whether or not the toast or dialog could
			// be shown.
			list.performRefresh();
		}
	}
	
	/**
	 * The clicked position indexes mData directly; tapping the placeholder row when the list is
	 * empty throws and is swallowed, so nothing opens.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			if (mData != null && mData.getList() != null) {
				Category c = mData.getList().get(position);
				Intent intent = new Intent(getBaseActivity(), MyKPlaylistActivity.class);
				// The whole Category object is passed under the "categoryId" key.
				intent.putExtra("categoryId", c);
				
				startActivityForResult(intent, REQUEST_CODE_PLAYLIST);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Deletes the category whose id is params[0]; on return the server's list goes to
	 * onFinishTask, which replaces mData on success.
	 */
	class DeleteTask extends AsyncTask<String, Void, HttpResultDTO<CategoryList>> {
		KProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				dialog = KProgressDialog.show(getBaseActivity(), null, getString(R.string.deleting),
						false, false, MyKPlaylistCategoryFragment.this.getChildFragmentManager(),
						"DeletePlaylistTask_progress");
			} catch (NotAttachedException e) {
			}
		}

		@Override
		protected HttpResultDTO<CategoryList> doInBackground(String... params) {
			HttpResultDTO<CategoryList> categoryList = null;
			try {
				LoginManager lm = getLoginManager();
				String id = params[0];
				String sessionId = lm.getUserInfo().getSessionId();
				String userSeq = lm.getUserInfo().getUserSeq();
				categoryList = getDataGetter().deleteCategory(userSeq, sessionId, id);
			} catch (Exception e) {
				categoryList = new HttpResultDTO<CategoryList>(1, "");
			}
			return categoryList;
		}

		@Override
		protected void onPostExecute(HttpResultDTO<CategoryList> result) {
			super.onPostExecute(result);
			if (dialog != null) {
				dialog.dismiss();
			}
			try {
				if (result.getResult() == 0) {
					KToast.makeText(getBaseActivity(), R.string.delete_toast, Toast.LENGTH_SHORT).show();
				} else {
					getMainActivity().showFailDialog(R.string.fail_msg, "CreateTask_fail");
				}
			} catch (Exception e) {
			}
			MyKPlaylistCategoryFragment.this.onFinishTask(result);
		}
	}
	/**
	 * Argument order matters: params[0] is the new name and params[1] the category id, matching
	 * execute(title, item.getId()) in onActivityResult.
	 */
	class UpdateTask extends AsyncTask<String, Void, HttpResultDTO<CategoryList>> {
		KProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = KProgressDialog.show(getBaseActivity(), getString(R.string.myk_play_list), getString(R.string.editing), false,
						false, getChildFragmentManager(), "CreateTask_progress");
			} catch (NotAttachedException e) {
			}
		}

		@Override
		protected HttpResultDTO<CategoryList> doInBackground(String... params) {
			HttpResultDTO<CategoryList> categoryList = null;
			try {
				LoginManager lm = getLoginManager();
				String name = params[0];
				String categoryId = params[1];
				String sessionId = lm.getUserInfo().getSessionId();
				String userSeq = lm.getUserInfo().getUserSeq();
				categoryList = getDataGetter().updateCategory(userSeq, sessionId, name, categoryId);
			} catch (Exception e) {
				categoryList = new HttpResultDTO<CategoryList>(1, "");
			}
			return categoryList;
		}

		@Override
		protected void onPostExecute(HttpResultDTO<CategoryList> result) {
			super.onPostExecute(result);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			try {
				if (result.getResult() == 0) {
					KToast.makeText(getBaseActivity(), R.string.edit_category_name_successed, Toast.LENGTH_SHORT).show();
				} else {
					getMainActivity().showFailDialog(R.string.fail_msg, "UpdateTask_fail");
				}
			} catch (NotAttachedException e) {
			}
			// Called outside the try, so the list is redrawn even when the toast or dialog could
			// not be shown.
			onFinishTask(result);
		}
	}

}
