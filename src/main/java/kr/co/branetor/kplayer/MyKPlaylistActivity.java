/*
 * Shows the signed-in user's saved playlist for one category, fetched from the server, and hands
 * either one chosen episode or a free-only playlist back to the calling activity through
 * setResult. The Category arrives in the intent; a pull-to-refresh or the retry button runs
 * DownloadPlaylist, whose result replaces the shared mPlaylist field that FavoriteAdapter reads on
 * every getCount, getItem and getView. The edit button switches the list into multi-choice mode,
 * where checked rows are turned into playlist ids and removed on the server by
 * DeletePlaylistItems, which also replaces mPlaylist with the list it gets back. Both tasks treat
 * result code 0 as success and build a code 1 result when the user is not logged in or the call
 * throws.
 */
package kr.co.branetor.kplayer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.comm.KTextUtils;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dialog.KToast;
import kr.co.branetor.kplayer.dto.Category;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.Playlist;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.kplayer.view.DefaultRefreshView;
import kr.co.branetor.kplayer.view.DragAndDropAdapter;
import kr.co.branetor.kplayer.view.DragAndDropListView;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.kplayer.view.WebImageView;

public class MyKPlaylistActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, DragAndDropListView.OnReloadingListener, CompoundButton.OnCheckedChangeListener, CheckableImageButton.OnCheckedChangeListener {

    public static final String TAG = "my_k_subscription";

    /**
     * Despite the key's text, this extra carries the whole Category object, read with
     * getSerializableExtra in onCreate.
     */
    public static final String EXTRA_CATEGORY_ID = "categoryId";
    /**
     * Result extra holding one Episode to play; the playlist and position extras are used instead
     * when the user picks playing the free group.
     */
    public static final String EXTRA_EPISODE = "episode";

    private DragAndDropListView list;
    private FavoriteAdapter mAdapter;
    private LayoutInflater inflater;
    private Category mCategory;
    private Playlist mPlaylist;
    public static final String EXTRA_PLAYLIST = "playlist";
    public static final String EXTRA_POSITION = "position";
    private ImageView bgLogo;

    private CompoundButton selectAll;
    private CheckableImageButton editButton;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_EDIT = 1;

    /**
     * Starts in MODE_DEFAULT; only the edit button's checked-change handler moves it to MODE_EDIT
     * and back, and getView and onItemClick branch on it.
     */
    private int editMode = MODE_DEFAULT;

    private View editLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_k_playlist);
        inflater = LayoutInflater.from(this);
        // Without a Category there is no id to load, so the activity closes at once.
        mCategory = (Category) getIntent().getSerializableExtra(EXTRA_CATEGORY_ID);
        if (mCategory == null) {
            finish();
            return;
        }
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(mCategory.getCategoryName());
        findViewById(R.id.menuButton).setOnClickListener(this);
        findViewById(R.id.retryButton).setOnClickListener(this);
        bgLogo = (ImageView) findViewById(R.id.list_bg_logo);
        selectAll = (CompoundButton) findViewById(R.id.selectAll);
        selectAll.setOnCheckedChangeListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        editButton = (CheckableImageButton) findViewById(R.id.editButton);
        editButton.setOnCheckedChangeListener(this);
        editLayout = findViewById(R.id.editLayout);
        list = (DragAndDropListView) findViewById(R.id.list);
        list.setOnItemClickListener(this);
        list.setRefreshView(new DefaultRefreshView(getBaseContext()));
        list.setOnReloadingListener(this);
        // mPlaylist is restored from the same "mPlaylist" key that onSaveInstanceState writes, so
        // a rotation shows the old list without a new download.
        if (savedInstanceState != null) {
            mPlaylist = (Playlist) savedInstanceState.getSerializable("mPlaylist");
        }
        mAdapter = new FavoriteAdapter();
        list.setAdapter(mAdapter);
        // A network refresh is triggered only when nothing was restored.
        if (mPlaylist == null) {
            list.performRefresh();
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode Back first leaves edit mode: clicking the edit button toggles it off, which
        // runs the unchecked branch of its handler and clears every selection.
        if (editMode == MODE_EDIT) {
            editButton.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menuButton:
                onBackPressed();
                break;
            case R.id.delete:
                // Nothing is deleted while no playlist is loaded or the adapter reports itself
                // empty.
                if (mPlaylist != null && !mAdapter.isEmpty()) {
                    deleteSelectedItem();
                }
                break;
            case R.id.retryButton:
                new DownloadPlaylist().execute(mCategory.getId());
                break;

            default:
                break;
        }
    }

    /**
     * Collects the checked rows into ids for the server. With three rows and rows 0 and 2 checked,
     * poss becomes [0, 2] and programCodes holds those two episodes' playlist ids; with none
     * checked no task is started.
     */
    private void deleteSelectedItem() {
        SparseBooleanArray sba = list.getCheckedItemPositions();
        int size = mAdapter.getCount();
        ArrayList<Integer> poss = new ArrayList<Integer>();
        // Only positions below the adapter count are read, so checks left over from a longer
        // previous list are ignored.
        for (int i = 0; i < size; i++) {
            if (sba.get(i)) {
                poss.add(i);
            }
        }
        if (poss.size() > 0) {
            String[] programCodes = new String[poss.size()];
            for (int i = 0; i < poss.size(); i++) {
                int position = poss.get(i);
                programCodes[i] = mAdapter.getItem(position).getPlaylistId();
            }
            new DeletePlaylistItems().execute(programCodes);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mPlaylist", mPlaylist);
    }

    /**
     * Loads the playlist for the category id given as the first parameter.
     */
    class DownloadPlaylist extends AsyncTask<String, Void, HttpResultDTO<Playlist>> {

        KProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the empty flag before loading so the list stops showing the empty row while
            // the refresh runs.
            if (mAdapter != null) {
                mAdapter.setEmpty(false);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        protected HttpResultDTO<Playlist> doInBackground(String... params) {
            try {
                LoginManager lm = getLoginManager();
                if (lm.isLogin()) {
                    UserInfo ui = lm.getUserInfo();
                    String sessionId = ui.getSessionId();
                    String userSeq = ui.getUserSeq();
                    return getDataGetter().getPlaylist(userSeq, sessionId, params[0]);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when the user is not logged in or the request threw; code 1 sends
            // onPostExecute to the failure dialog.
            return new HttpResultDTO<Playlist>(1, "");
        }

        @Override
        protected void onPostExecute(HttpResultDTO<Playlist> result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Ends the pull-to-refresh animation whether the load worked or not.
            list.resetRefresh();
            if (result.getResult() == 0) {
                mPlaylist = result.getObject();
                if (mPlaylist == null || mPlaylist.getList() == null || mPlaylist.getList().size() <= 0) {
                    mAdapter.setEmpty(true);
                } else {
                    // refreshes the adapter's cached item count
                    mAdapter.getCount();
                }
            } else {
                // On failure mPlaylist keeps whatever it held before, so an earlier list stays on
                // screen.
                showFailDialog(R.string.fail_msg, "DownloadPlaylistItems_fail");
            }

            // Runs for success and failure alike, so the empty row shows whenever no playlist rows
            // are available.
            if (mPlaylist == null || mPlaylist.getList() == null || mPlaylist.getList().size() <= 0) {
                mAdapter.setEmpty(true);
            }
            mAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onCancelled(HttpResultDTO<Playlist> result) {
            super.onCancelled(result);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In multi-choice mode the ListView has already toggled the tapped row, so this only keeps
        // the select-all box in step: it is checked exactly when every row is checked.
        if (editMode == MODE_EDIT) {
            if (mAdapter.getCount() == list.getCheckedItemCount()) {
                selectAll.setChecked(true);
            } else {
                selectAll.setChecked(false);
            }
        } else {
            try {
                Episode item = mAdapter.getItem(position);
                if (item != null) {
                    // Tapping a free episode asks whether to play it alone or together with the
                    // other free episodes; a non-free one is returned directly.
                    if (item.isFree()) {
                        showFreeDialog(position);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_EPISODE, item);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }
            }
            catch (Exception e) {
                // Errors are reported only when real rows are shown, not for a tap on the empty
                // row.
                if (!mAdapter.isEmpty()) {
                    showPlayErrorDialog();
                }
            }
        }
    }

    /**
     * The position is used to index the playlist list again inside each button handler, so it must
     * still point at the same episode when a button is pressed.
     */
    private void showFreeDialog(final int position) {
        new KAlertDialog.Builder(this).setTitle(R.string.alert_title).setMessage(R.string.my_k_playlist_free_msg).setPositiveButton(R.string.my_k_playlist_group_play, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Episode item = mPlaylist.getList().get(position);
                List<Episode> list = (List<Episode>) mPlaylist.getList();

                // Collects every non-free episode and removes them from the list obtained from
                // getList. For free A, paid B, free C with C tapped, the list becomes A, C and pos
                // is 1.
                List<Episode> removeItem = new ArrayList<Episode>();
                for (Episode ep : list) {
                    if (!ep.isFree()) {
                        removeItem.add(ep);
                    }
                }
                list.removeAll(removeItem);

                // indexOf finds the tapped episode in the filtered list, since removing paid items
                // ahead of it shifts its position.
                int pos = list.indexOf(item);
                Intent intent = new Intent();
                intent.putExtra(EXTRA_PLAYLIST, mPlaylist);
                intent.putExtra(EXTRA_POSITION, pos);
                setResult(RESULT_OK, intent);
                finish();
            }
        }).setNeutralButton(R.string.my_k_playlist_one_play, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Episode item = mPlaylist.getList().get(position);

                Intent intent = new Intent();
                intent.putExtra(EXTRA_EPISODE, item);
                setResult(RESULT_OK, intent);
                finish();
            }
        }).setNegativeButton(android.R.string.cancel, null).show(getSupportFragmentManager(), "showFreeDialog");
    }

    private void showPlayErrorDialog() {
        new KAlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.my_k_play_error).setNeutralButton(android.R.string.ok, null).show(this.getSupportFragmentManager(), "my_k_play_error");
    }

    /**
     * Sends the selected playlist ids for the current category to the server; the result carries
     * the remaining playlist.
     */
    class DeletePlaylistItems extends AsyncTask<String, Void, HttpResultDTO<Playlist>> {

        KProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A dialog that the user cannot cancel stays up until onPostExecute dismisses it.
            dialog = KProgressDialog.show(MyKPlaylistActivity.this, null, getString(R.string.deleting), false, false, getSupportFragmentManager(), "DeletePlaylistTask_progress");
        }

        @Override
        protected HttpResultDTO<Playlist> doInBackground(String... params) {
            try {
                LoginManager lm = getLoginManager();
                if (lm.isLogin()) {
                    UserInfo ui = lm.getUserInfo();
                    String sessionId = ui.getSessionId();
                    String userSeq = ui.getUserSeq();
                    return getDataGetter().deletePlaylistBatch(userSeq, sessionId, mCategory.getId(), params);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // Code 1 means not logged in or a thrown request, and leads to the failure dialog with
            // the current list kept.
            return new HttpResultDTO<Playlist>(1, "");

        }

        @Override
        protected void onPostExecute(HttpResultDTO<Playlist> result) {
            super.onPostExecute(result);
            if (dialog != null) {
                dialog.dismiss();
            }
            if (result.getResult() == 0) {
                KToast.makeText(MyKPlaylistActivity.this, R.string.delete_toast, Toast.LENGTH_SHORT).show();
                mPlaylist = result.getObject();
                if (mPlaylist == null || mPlaylist.getList() == null || mPlaylist.getList().size() <= 0) {
                    mAdapter.setEmpty(true);
                } else {
                    // After a delete with rows left, every check is cleared, since old positions
                    // no longer match the new list.
                    selectAll(false);
                }

            } else {
                showFailDialog(R.string.fail_msg, "DownloadPlaylistItems_fail");
            }

            // Also covers the failure branch, where mPlaylist is unchanged.
            if (mPlaylist == null || mPlaylist.getList() == null || mPlaylist.getList().size() <= 0) {
                mAdapter.setEmpty(true);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by the list on a pull-to-refresh, and from onCreate through performRefresh.
     */
    @Override
    public void onRefresh() {
        new DownloadPlaylist().execute(mCategory.getId());
    }

    /**
     * Nothing happens when the list asks for more rows.
     */
    @Override
    public void onMore() {

    }

    /**
     * Checks or unchecks every row, then sets the box itself. CompoundButton notifies listeners
     * only when its state actually changes, so the nested onCheckedChanged call ends without
     * looping.
     */
    private void selectAll(boolean b) {
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                list.setItemChecked(i, b);
            }
        }
        selectAll.setChecked(b);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.selectAll:
                if (isChecked) {
                    selectAll(isChecked);
                } else {
                    // An unchecked box clears all rows only when every row was checked, meaning
                    // the user unchecked it. When onItemClick unchecks it after one row was
                    // deselected, fewer rows are checked and the other selections stay.
                    if (mAdapter.getCount() == list.getCheckedItemCount()) {
                        selectAll(isChecked);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CheckableImageButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.editButton:
                if (isChecked) {
                    // Edit mode is refused when there is nothing to edit: the button is switched
                    // back off, which fires this handler again with false and resets the mode.
                    if (mPlaylist == null || mPlaylist.getList() == null || mPlaylist.getList().size() == 0) {
                        buttonView.setChecked(false);
                        mAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        editMode = MODE_EDIT;
                    }
                    if (!mAdapter.isEmpty()) {
                        list.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.list_divider_height));
                    } else {
                        list.setDividerHeight(0);
                    }
                    // Multi-choice mode makes the ListView keep the checked positions that
                    // deleteSelectedItem and the select-all logic read.
                    list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    editLayout.setVisibility(View.VISIBLE);
                } else {
                    selectAll(false);
                    editMode = MODE_DEFAULT;
                    list.setDividerHeight(0);
                    list.setChoiceMode(ListView.CHOICE_MODE_NONE);
                    editLayout.setVisibility(View.GONE);
                }
                // Redraws every row so getView picks the edit or normal row layout for the new
                // mode.
                mAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    /**
     * Adapter over mPlaylist's episode list. The drag-and-drop callbacks required by the list view
     * do nothing here.
     */
    class FavoriteAdapter extends BaseAdapter implements DragAndDropAdapter {
        /**
         * Set by the tasks and the edit handler; when true the adapter reports a single
         * placeholder row plus the list's header and footer count.
         */
        boolean isEmpty = false;
        /**
         * Item count cached as a side effect of getCount; getItemViewType and isEmpty read it, so
         * getCount has to run first for them to reflect the current playlist.
         */
        int itemCount = 0;

        public void setEmpty(boolean isEmpty) {
            this.isEmpty = isEmpty;
        }

        @Override
        public boolean isEmpty() {
            return isEmpty || itemCount <= 0;
        }

        @Override
        public void notifyDataSetChanged() {
            // Both branches hide the background logo.
            if (isEmpty()) {
                bgLogo.setVisibility(View.GONE);
            } else {
                bgLogo.setVisibility(View.GONE);
            }
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            itemCount = 0;
            try {
                // A null playlist or list throws here and leaves the count at 0.
                itemCount = mPlaylist.getList().size();
            }
            catch (Exception e) {}
            // With one header and no footer, an empty adapter reports 2 rows.
            return isEmpty ? list.getHeaderViewsCount() + list.getFooterViewsCount() + 1 : itemCount;
        }

        @Override
        public Episode getItem(int position) {
            Episode episode = null;
            try {
                // Returns null instead of throwing when the playlist is missing or the position is
                // out of range.
                episode = mPlaylist.getList().get(position);
            }
            catch (Exception e) {}
            return episode;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row gets type 0, the empty placeholder, when the cached count is 0, and type
            // 1, an episode row, otherwise.
            return itemCount == 0 ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                // The placeholder text is set only on first inflation; recycled type-0 views
                // already carry it.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_empty_item, parent, false);
                    ((TextView) convertView.findViewById(R.id.empty_text)).setText(R.string.empty_msg_09);
                }
            } else {
                // Episode rows are always inflated fresh because their layout depends on the edit
                // mode, so a recycled view may have the other layout.
                if (editMode == MODE_EDIT) {
                    convertView = inflater.inflate(R.layout.my_k_playlist_edit_item, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.my_k_playlist_item, parent, false);
                }

                Episode item = getItem(position);
                TextView programNameText = (TextView) convertView.findViewById(R.id.programNameText);
                TextView channelText = (TextView) convertView.findViewById(R.id.channelText);
                TextView programTime = (TextView) convertView.findViewById(R.id.programTime);
                TextView startTimeText = (TextView) convertView.findViewById(R.id.startTimeText);
                TextView durationText = (TextView) convertView.findViewById(R.id.durationText);

                WebImageView mainImage = (WebImageView) convertView.findViewById(R.id.mainImage);

                // Adds the episode sequence number and the "회" suffix to the title when a number
                // is present.
                if (item.getEpisodeSequenceNumber() != null && item.getEpisodeSequenceNumber().length() > 0) {
                    programNameText.setText(item.getEpisodeTitle() + " " + item.getEpisodeSequenceNumber() + "회");
                } else {
                    programNameText.setText(item.getEpisodeTitle());
                }
                channelText.setText(item.getChannelName() + " / ");
                // Free episodes get the pay-off icon and paid ones the pay-on icon.
                channelText.setCompoundDrawablesWithIntrinsicBounds(item.isFree() ? R.drawable.icon_pay_off : R.drawable.icon_pay_on, 0, 0, 0);
                programTime.setText(KTextUtils.dateFormat(item.getProgrammingDate(), item.getServiceStartTime()) + " / ");
                String startTime = KTextUtils.timeFormat(item.getServiceStartTime());
                String endTime = KTextUtils.addTime(item.getServiceStartTime(), item.getServiceDurationMins());
                // Adding the duration to "0000" formats it as a length of time, the same way the
                // end time is built from the start time.
                durationText.setText(KTextUtils.addTime("0000", item.getServiceDurationMins()));
                startTimeText.setText(startTime + "~" + endTime);

                mainImage.setURL(item.getImageUrl());
            }
            return convertView;
        }

        /**
         * The four drag-and-drop callbacks below do nothing, so dragging never changes the list.
         */
        @Override
        public void startDrag(int position) {

        }

        @Override
        public void drag(int lastPosition, int nextPosition) {

        }

        @Override
        public void drop(int position) {

        }

        @Override
        public void delete(int position) {

        }
    }
}
