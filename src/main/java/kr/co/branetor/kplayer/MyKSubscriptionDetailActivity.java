/*
 * Shows the episodes of one program, taken as a serialized Program from saved state or the
 * launching Intent, in a pull-to-refresh list with optional paging. Refresh, the retry button and
 * the sort radio buttons all run DownloadEpisodeList, which requests a page using the current sort
 * order and a last-episode cursor, then replaces mEpisodes for a first page or appends to it for a
 * later one. ProgramAdapter reads mEpisodes on the UI thread and shows either episode rows or a
 * single empty-message row. Tapping an episode while logged in runs
 * DownloadEpisodeInfoAndPlayTask, whose onPlayEpisode callback returns that episode to the caller
 * with RESULT_OK and finishes.
 */
package kr.co.branetor.kplayer;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import kr.co.branetor.comm.KTextUtils;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.EpisodeList;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.Program;
import kr.co.branetor.kplayer.view.DefaultMoreView;
import kr.co.branetor.kplayer.view.DefaultRefreshView;
import kr.co.branetor.kplayer.view.DragAndDropAdapter;
import kr.co.branetor.kplayer.view.DragAndDropListView;
import kr.co.branetor.kplayer.view.WebImageView;

public class MyKSubscriptionDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        DragAndDropListView.OnReloadingListener,
        RadioGroup.OnCheckedChangeListener {
    public final static String TAG = "my_k_subscription_detail";

    /**
     * Key for the serialized Program, used both in the launching Intent and in the saved-instance
     * bundle.
     */
    public static final String EXTRA_PROGRAM = "program";
    /**
     * Key under which the chosen Episode is put into the result Intent.
     */
    public static final String EXTRA_EPISODE = "episode";

    private Program mProgram;

    private DragAndDropListView list;
    private ProgramAdapter mAdapter;

    private TextView programSize;


    private ImageView bgLogo;

    /**
     * Episodes from every loaded page, null until the first successful download; onPostExecute
     * writes it and the adapter reads it.
     */
    private EpisodeList mEpisodes;

    /**
     * Sent with every list request; onCheckedChanged sets it to "desc" or "asc".
     */
    private String sorting = "desc"; // 방송 정렬

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_k_subscription_detail);
        // Saved state is checked before the Intent, so a recreated activity keeps the same
        // program.
        if (savedInstanceState != null) {
            mProgram = (Program) savedInstanceState.getSerializable(EXTRA_PROGRAM);
        } else {
            mProgram = (Program) getIntent().getSerializableExtra(EXTRA_PROGRAM);
        }

        // Without a program the method stops here, so list, adapter and programSize are never set
        // up.
        if(mProgram == null){
            this.showDialog(getString(R.string.empty_msg_01));
            return;
        }

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(mProgram.getProgramTitle());

        title = (TextView) findViewById(R.id.title);

        list = (DragAndDropListView) findViewById(R.id.list);
        bgLogo = (ImageView) findViewById(R.id.list_bg_logo);
        RadioGroup sort_group = (RadioGroup) findViewById(R.id.sortGroup);
        sort_group.setOnCheckedChangeListener(this);

        // The "on" icon is the default and is switched to "off" only when the broadcast is
        // complete.
        int tmpIconRes = R.drawable.icon_ing_on;
        if (mProgram.getBroadcastComplete()) {
            tmpIconRes = R.drawable.icon_ing_off;
        }
        ImageView ing_img = (ImageView) findViewById(R.id.ing_img);
        ing_img.setImageResource(tmpIconRes);

        programSize = (TextView) findViewById(R.id.size_text);

        list.setOnItemClickListener(this);
        list.setRefreshView(new DefaultRefreshView(getBaseContext()));
        list.setOnItemClickListener(this);
        // Paging stays off until a download reports that more episodes exist.
        list.setMoreEnable(false);
        list.setMoreView(new DefaultMoreView(getBaseContext()));

        this.findViewById(R.id.menuButton).setOnClickListener(this);
        this.findViewById(R.id.retryButton).setOnClickListener(this);

        mAdapter = new ProgramAdapter();
        list.setAdapter(mAdapter);
        list.setOnReloadingListener(this);
        list.setOnItemClickListener(this);


        // mEpisodes is not kept in the bundle, so it is null on each new instance and this first
        // branch runs.
        if (mEpisodes == null) {
            list.performRefresh();
        } else {
            list.resetRefresh();

            if (mEpisodes != null)
                list.setMoreEnable(mEpisodes.hasMore());

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the program is saved; the episodes are downloaded again after recreation.
        outState.putSerializable(EXTRA_PROGRAM, mProgram);
    }

    @Override
    public void onClick(View v) {
        // Any exception thrown by either button action is swallowed.
        try {
            switch (v.getId()) {
                case R.id.menuButton:
                    this.onBackPressed();
                    break;
                case R.id.retryButton:
                    // Executing without arguments reloads the first page with the current sort
                    // order.
                    new DownloadEpisodeList().execute();
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Logged-out users get the login dialog; for logged-in users, a position with no episode
        // (getItem returns null) does nothing.
        if (this.isLogin()) {
            Episode ep = mAdapter.getItem(position);
            if (ep != null) {
                this.playEpisode(ep);
                return;
            }
        } else {
            this.showLoginDialog(null);
        }
    }

    private void playEpisode(Episode ep) {
        // Episodes without essence are not played and show an error dialog instead.
        if (ep.hasEssense()) {
            this.downLoadEpisodeInfoAndPlay(this, ep);
        } else {
            this.showPlayErrorDialog();
        }
    }

    private void downLoadEpisodeInfoAndPlay(BaseActivity context, Episode item) {
        // The task is given the program code and episode id; this override ends the activity with
        // the episode as its result.
        new DownloadEpisodeInfoAndPlayTask(context) {
            @Override
            public void onPlayEpisode(Episode ep) {
                Intent i = new Intent();
                i.putExtra(EXTRA_EPISODE, ep);
                setResult(RESULT_OK, i);
                finish();
            }
        }.execute(item.getProgramCode(), item.getId());
    }

    private void showPlayErrorDialog() {
        this.showFailDialog(getString(R.string.play_od_in_updating), "showPlayErrorDialog");
    }

    @Override
    public void onRefresh() {
        // No argument means lastId becomes "", so the result replaces the whole list.
        new DownloadEpisodeList().execute();
    }

    @Override
    public void onMore() {
        // Uses the id of the last loaded episode as the page cursor; for loaded ids [a, b, c] this
        // runs execute("c").
        if (mEpisodes != null && mEpisodes.getList() != null && mEpisodes.getList().size() > 0 && mEpisodes.hasMore()) {
            String lastID = ((Episode) mEpisodes.getList().get(mEpisodes.getList().size() - 1)).getId();
            new DownloadEpisodeList().execute(lastID);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each sort change reloads from the first page; other ids are ignored.
        switch (checkedId) {
            case R.id.desc_btn:
                sorting = "desc";
                list.performRefresh();
                break;
            case R.id.asc_btn:
                sorting = "asc";
                list.performRefresh();
                break;
        }
    }

    /**
     * 방송 리스트 어댑터
     */
    class ProgramAdapter extends BaseAdapter implements DragAndDropAdapter {

        /**
         * isEmpty is set by DownloadEpisodeList; itemCount is recomputed on each getCount call.
         */
        boolean isEmpty = false;
        int itemCount = 0;

        LayoutInflater inflater;

        public ProgramAdapter() {
            inflater = LayoutInflater.from(MyKSubscriptionDetailActivity.this);
        }

        public void setEmpty(boolean isEmpty) {
            this.isEmpty = isEmpty;
        }


        @Override
        public boolean isEmpty() {
            // Counts as empty when flagged or when the last getCount found no episodes.
            return this.isEmpty || this.itemCount <= 0;
        }


        @Override
        public void notifyDataSetChanged() {
            // The background logo is hidden while empty and shown when episodes exist, before the
            // list redraws.
            if (this.isEmpty()) {
                bgLogo.setVisibility(View.GONE);
            } else {
                bgLogo.setVisibility(View.VISIBLE);
            }
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // If mEpisodes or its list is null, the exception is swallowed and itemCount stays 0;
            // when flagged empty, one row is reported so the empty message can show.
            this.itemCount = 0;
            try {
                itemCount = mEpisodes.getList().size();
            } catch (Exception e) {
            }

            return this.isEmpty ? 1 : itemCount;
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends on the itemCount from the last getCount call, not on position:
            // every row is the empty message (0) when there are no episodes, otherwise an episode
            // row (1).
            return this.itemCount == 0 ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Returns null instead of throwing when the list is missing or the position is out of
         * range.
         */
        @Override
        public Episode getItem(int position) {
            Episode item = null;
            try {
                item = (Episode) mEpisodes.getList().get(position);
            } catch (Exception e) {
            }
            return item;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (this.getItemViewType(position) == 0) {
                // The empty text is set only when inflating; a recycled empty view keeps it.
                if (v == null) {
                    v = inflater.inflate(R.layout.list_empty_item, parent, false);
                    TextView emptyText = (TextView) v.findViewById(R.id.empty_text);
                    emptyText.setText(R.string.empty_msg_07);
                }
            } else {
                Episode ep;
                if (v == null) {
                    v = inflater.inflate(R.layout.my_k_subscription_detail_list_item, parent, false);
                }

                ep = this.getItem(position);
                if (ep != null) {
                    WebImageView mainImage = (WebImageView) v.findViewById(R.id.mainImage);
                    TextView episodeNameText = (TextView) v.findViewById(R.id.episodeNameText);

                    TextView episodeTimeText = (TextView) v.findViewById(R.id.episodeTimeText);

                    // The sequence number is appended with "회" only when non-empty; channel "A",
                    // title "B", sequence "3" gives "A / B 3회".
                    if (ep.getEpisodeSequenceNumber() != null && ep.getEpisodeSequenceNumber().length() > 0)
                        episodeNameText.setText(ep.getChannelName() + " / " + ep.getEpisodeTitle() + " " + ep.getEpisodeSequenceNumber() + "회");
                    else
                        episodeNameText.setText(ep.getChannelName() + " / " + ep.getEpisodeTitle());

                    mainImage.setURL(ep.getImageUrl());

                    // Combines the date, computed from the programming date and start time, with
                    // the formatted start time.
                    episodeTimeText.setText(KTextUtils.dateFormat(ep.getProgrammingDate(), ep.getServiceStartTime()) + " " + KTextUtils.timeFormat(ep.getServiceStartTime()));
                }
            }
            return v;
        }

        /**
         * Drag, drop and delete callbacks required by DragAndDropAdapter do nothing here.
         */
        @Override
        public void startDrag(int position) {
        }

        @Override
        public void drag(int oriPosition, int newPosition) {
        }

        @Override
        public void drop(int position) {
        }

        @Override
        public void delete(int position) {
        }
    }

    class DownloadEpisodeList extends AsyncTask<String, Void, HttpResultDTO<EpisodeList>> {

        KProgressDialog progressDialog;

        /**
         * Cursor for this request; null or "" marks a first-page load, which onPostExecute uses to
         * choose between replacing and appending.
         */
        String lastId = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the empty flag before loading so the empty-message row is not shown during
            // the request.
            if (mAdapter != null) {
                mAdapter.setEmpty(false);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        protected HttpResultDTO<EpisodeList> doInBackground(String... params) {
            HttpResultDTO<EpisodeList> mDTO = null;
            try {
                // A call with no argument loads the first page.
                if (params == null || params.length == 0) {
                    lastId = "";
                } else {
                    lastId = params[0];
                }
                mDTO = getDataGetter().getSubscribeEpisodeListOfProgram(mProgram.getId(), lastId, sorting);
            } catch (Exception e) {
                e.printStackTrace();
                mDTO = new HttpResultDTO<EpisodeList>(1, "");
            }
            return mDTO;
        }

        @Override
        protected void onPostExecute(HttpResultDTO<EpisodeList> result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Both the refresh and more indicators are stopped whether the request succeeded or
            // not.
            list.resetRefresh();
            list.resetMore();

            // Code 0 means success; the total count is shown with the "건" suffix.
            if (result.getResult() == 0) {
                programSize.setText(result.getObject().getTotalCount() + "건");

                // A first-page response discards the earlier episodes so the new page replaces
                // them.
                if (lastId == null || lastId.length() == 0) {
                    mEpisodes = null;
                }

                if (mEpisodes == null) {
                    mEpisodes = result.getObject();
                } else {
                    // A later page is appended to the existing list in place, and hasMore is taken
                    // from the new page.
                    EpisodeList objects = result.getObject();
                    if (objects != null && objects.getList() != null) {
                        List<Episode> o = (List<Episode>) mEpisodes.getList();
                        List<? extends Episode> k = objects.getList();

                        o.addAll(k);
                    }
                    mEpisodes.setMore(objects.hasMore());
                }
            } else {
                try {
                    showFailDialog(R.string.fail_msg, "showSubscriptionErrorDialog");
                } catch (Exception e) {
                }
            }

            // With episodes loaded, paging follows hasMore; otherwise the empty flag makes
            // getCount report the single empty row.
            if (mEpisodes != null && mEpisodes.getList() != null && mEpisodes.getList().size() > 0) {
                // Called so that itemCount is current before getItemViewType and isEmpty read it.
                mAdapter.getCount();
                list.setMoreEnable(mEpisodes.hasMore());
            } else {
                mAdapter.setEmpty(true);
                list.setMoreEnable(false);
            }

            // Updates the logo visibility and redraws the rows from the new state.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }
}
