/*
 * Shows a horizontal paging strip of related program thumbnails for the item being played in
 * landscape, and starts playback when a thumbnail is tapped. onCreateView reads the played item,
 * an optional playlist and a tab type from saved state or arguments, then picks one of two
 * adapters. onRefresh and onMore send type 0 (refresh) or type 1 (load more) requests to the
 * shared ProgramInfoDataManager, which answers through onPre, onResult and onResultHotClip. Hot
 * clip items are the exception: they are fetched by a local AsyncTask. Results are either copied
 * into mListData, which ProgramInfoAdapter reads, or read straight from the manager by
 * RadioProgramInfoAdapter.
 */
package kr.co.branetor.kplayer;

import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.comm.KTextUtils;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.EpisodeList;
import kr.co.branetor.kplayer.dto.HotClipItem;
import kr.co.branetor.kplayer.dto.HotClipItemImpl;
import kr.co.branetor.kplayer.dto.HotClipList;
import kr.co.branetor.kplayer.dto.HotClipListImpl;
import kr.co.branetor.kplayer.dto.HotClipResultDTO;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.Playlist;
import kr.co.branetor.kplayer.dto.Segment;
import kr.co.branetor.kplayer.hotclip.HotClipUtils;
import kr.co.branetor.kplayer.module.ProgramInfoDataManager;
import kr.co.branetor.kplayer.view.DefaultMoreView;
import kr.co.branetor.kplayer.view.HorizontalPagingScrollView;
import kr.co.branetor.kplayer.view.LandProgramInfoRefreshView;
import kr.co.branetor.kplayer.view.ReloadingHorizontalPagingview;
import kr.co.branetor.kplayer.view.WebImageView;

public class LandProgramInfoFragment extends MainFragment implements HorizontalPagingScrollView.OnItemClickListener,
        ProgramInfoDataManager.ResultCallback, ReloadingHorizontalPagingview.OnReloadingListener {

    public static final String TAG = "programInfo";
    /**
     * Shared singleton fetched in onCreateView; this fragment registers as its callback there and
     * unregisters in onDestroy.
     */
    ProgramInfoDataManager mInfoManager;
    private int currentOrientation;

    /**
     * Backing list for ProgramInfoAdapter. onResult replaces it with the manager's episode list,
     * and the hot clip paths rebuild it from each clip's current episode.
     */
    private ArrayList<Episode> mListData;

    private PlayerData data;
    private Playlist mPlaylist;

    /**
     * Page number sent as the first parameter of the genre list task.
     */
    private int mPageIndex = 1;
    /**
     * Reset to 1 by onRefresh and incremented before each hot clip load-more request.
     */
    private int mHotClipPageIndex = 1;

    /**
     * Both the number of cells the strip shows and the divisor of the screen width used to size
     * the strip.
     */
    private int HORIZONTAL_LIST_VISIBLE_ITEM_COUNT = 4;

    private ReloadingHorizontalPagingview listView;
    private BaseAdapter mAdapter;
    private int mProgramInfoTabType;
    /**
     * Static, so every instance shares it. RadioProgramInfoAdapter.setType reloads only when the
     * requested type differs from this value.
     */
    static int RadioTabType = 1;

    static int TVTabType = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mInfoManager = ProgramInfoDataManager.getInstance(MainApp.app);
        // Registered before any request is made so that refresh results reach onPre and onResult.
        mInfoManager.addCallback(this);
        View v = inflater.inflate(R.layout.fragment_program_info_land, container, false);

        try {
            listView = (ReloadingHorizontalPagingview) v.findViewById(R.id.list);
            // On a touch down, stops the parent from intercepting so the parent cannot steal
            // horizontal swipes. The hold is released on up or cancel. Returning false lets the
            // strip still handle the event itself.
            listView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getParent() != null) {
                        switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The request is skipped while the parent has a layout pending.
                            if (!v.getParent().isLayoutRequested()) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                        }
                    }
                    return false;
                }
            });

            // On first creation the arguments bundle stands in for saved state. If both are null,
            // the next reads throw, the catch below logs it, and the view is returned only partly
            // set up.
            if (savedInstanceState == null) {
                savedInstanceState = getArguments();
            }
            currentOrientation = getResources().getConfiguration().orientation;
            data = (PlayerData) savedInstanceState.getSerializable("data");
            mInfoManager.setData(data);

            mPlaylist = (Playlist) savedInstanceState.getSerializable("playlist");
            // Unboxing cast: a missing "taptype" entry throws NullPointerException, which the
            // surrounding catch logs.
            mProgramInfoTabType = (Integer) savedInstanceState.getSerializable("taptype");
            mListData = new ArrayList<Episode>();

            // List Adapter Setting
            if (mPlaylist != null && mPlaylist.getList() != null
                    && mPlaylist.getList().size() != 0) {
                mAdapter = new ProgramInfoAdapter();
            } else if (data instanceof ChannelItem) {
                ChannelItem ci = (ChannelItem) data;
                if (ci.isVideo()) {
                    mAdapter = new ProgramInfoAdapter();
                } else {
                    // This constructor may call setType and therefore onRefresh before the strip
                    // below is configured, but only when RadioTabType currently holds a value
                    // other than 1.
                    mAdapter = new RadioProgramInfoAdapter();
                }
            } else if (data instanceof Episode) {
                if (data.isVideo()) {
                    mAdapter = new ProgramInfoAdapter();
                } else {
                    mAdapter = new RadioProgramInfoAdapter();
                }
            } else {
                mAdapter = new ProgramInfoAdapter();
            }

            // ListView Setting
            listView.setRequestVisibleNumber(HORIZONTAL_LIST_VISIBLE_ITEM_COUNT);
            listView.setRefreshView(new LandProgramInfoRefreshView(getBaseActivity()));
            listView.setMoreView(new DefaultMoreView(getBaseActivity()));
            // Load-more stays off until a result reports that more pages exist.
            listView.setMoreEnable(false);
            listView.setOnReloadingListener(this);
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener(this);

            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

            // Cells get a 16:9 size with integer truncation. Width 1920 gives 480 by (480/16)*9 =
            // 270. Width 1000 gives 250, and 250/16 = 15, so the height is 135.
            int listItemWidth = outMetrics.widthPixels / HORIZONTAL_LIST_VISIBLE_ITEM_COUNT;
            int listItemHeight = (listItemWidth / 16) * 9;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, listItemHeight);
            listView.setLayoutParams(params);

            // Starts the first load through the strip's refresh; the strip was registered above as
            // its reloading listener.
            listView.performRefresh();
        } catch (Exception e) {
            // Any setup failure is only logged, and the inflated view is still returned.
            BaseLog.e(e);
        }

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the manager from calling back into a destroyed fragment.
        mInfoManager.removeCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * For HotClipItem data, type and data are ignored. The method clears mListData, cancels any
     * running genre task, and starts a new one with the page index, a page size of 45 and the
     * item's genre code. For all other data it forwards type and the extra arguments to the
     * manager.
     */
    private void executeTask(int type, Integer... data) {

        if (this.data instanceof HotClipItem) {
            mListData.clear();

            if (mHotClipGenreTask != null) {
                mHotClipGenreTask.cancel(true);
                mHotClipGenreTask = null;
            }

            mHotClipGenreTask = new GetClipGenreList();

            // From API 11 on, the task runs on the thread pool executor instead of the serial
            // default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mHotClipGenreTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] {
                        String.valueOf(mPageIndex), String.valueOf(45),
                        ((HotClipItem) this.data).getProgram_genre_code() });

            } else {
                mHotClipGenreTask.execute(new String[] { String.valueOf(mPageIndex),
                        String.valueOf(45), ((HotClipItem) this.data).getProgram_genre_code() });
            }
        } else {
            mInfoManager.request(type, data);
        }

    }

    /**
     * Hot clip requests go through the manager with a theme code and page number, and the results
     * come back in onResultHotClip.
     */
    private void HotClipexecuteTask(int type, String tCode, int pageIndex) {
        mInfoManager.requestHotClipList(type, tCode, pageIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same three keys that onCreateView reads back.
        outState.putSerializable("data", data);
        outState.putSerializable("playlist", mPlaylist);
        outState.putSerializable("taptype", mProgramInfoTabType);
    }

    public void setEpisode(Episode episode) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        this.currentOrientation = newConfig.orientation;
    }

    /**
     * The logo is hidden in landscape or multi-window mode. Otherwise it is shown only when the
     * manager's episode list is non-empty. Any exception, such as a null inner list, is swallowed
     * and leaves the visibility unchanged.
     */
    public void checkLogo() {
        try {
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE
                    || getBaseActivity().isMultiWindow()) {
                setLogoVisibility(View.GONE);
            } else {
                if (mInfoManager.getList() != null
                        && mInfoManager.getList().getList().size() > 0) {
                    setLogoVisibility(View.VISIBLE);
                } else {
                    setLogoVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh() {
        // Refresh always issues type 0. A video channel on tab 1 loads theme "1001" hot clips from
        // page 1. Other video items send no extra argument. Audio items pass the tab type only
        // when the radio adapter is in use, and 1 otherwise.
        mHotClipPageIndex = 1; // 페이지 인덱스 초기화
        if (data instanceof ChannelItem) {
            ChannelItem ci = ((ChannelItem) data);
            if (ci.isVideo()) {
                if (mProgramInfoTabType == 1) {
                    HotClipexecuteTask(0, "1001",
                            mHotClipPageIndex);
                } else {
                    executeTask(0);
                }
            } else {
                if (mAdapter instanceof RadioProgramInfoAdapter) {
                    executeTask(0, mProgramInfoTabType);
                } else {
                    executeTask(0, 1);
                }
            }
        } else if (data instanceof Episode) {
            if (data.isVideo()) {
                executeTask(0);
            } else {
                if (mAdapter instanceof RadioProgramInfoAdapter) {
                    executeTask(0, mProgramInfoTabType);
                } else {
                    executeTask(0, 1);
                }
            }
        } else {

            executeTask(0);
        }
    }

    /**
     * TOP20 탭일 때는 더보기 기능 동작 시키지 않음
     */
    @Override
    public void onMore() {

        if (mInfoManager.isTop20()) {
            listView.resetMore();
        } else {
            if (data instanceof ChannelItem && ((ChannelItem) data).isVideo()
                    && mProgramInfoTabType == 1) {
                if (mInfoManager.getHotClipList() != null
                        && mInfoManager.getHotClipList().hasMore()) {
                    mHotClipPageIndex++;
                    HotClipexecuteTask(1, "1001",
                            mHotClipPageIndex);
                } else {
                    listView.resetMore();
                }
            } else {
                if (mInfoManager.getList() != null && mInfoManager.getList().hasMore()) {
                    if (mAdapter instanceof RadioProgramInfoAdapter) {
                        executeTask(1, mProgramInfoTabType);
                    } else {
                        executeTask(1, 1);
                    }
                } else {
                    listView.resetMore();
                }
            }
        }
    }

    /**
     * A playlist takes precedence and is played from the tapped position. On a channel's tab 1,
     * the clip is taken from the manager's hot clip list at the same position, which matches the
     * order in which onResultHotClip built mListData. It is then tagged THEMA with theme "1001".
     * For HotClipItem data, the clip comes from hotClipList, which the genre task filled, and the
     * static HotClipUtils.tCode is set from its first theme code when one exists. The click is
     * always reported as handled, and errors are only printed.
     */
    @Override
    public boolean onItemClick(HorizontalPagingScrollView parent, View view, int position) {

        Object obj = mAdapter.getItem(position);
        try {
            if (mPlaylist != null && mPlaylist.getList() != null && mPlaylist.getList().size() > 0) {
                getMainActivity().playPlaylist(mPlaylist, position);
            } else if (data instanceof ChannelItem) {
                if (mProgramInfoTabType == 1) {
                    HotClipItem hotclipItem = (HotClipItem) mInfoManager.getHotClipList().getList()
                            .get(position);
                    ((HotClipItemImpl) hotclipItem).playType = HotClipUtils.PLAY_TYPE.THEMA;
                    ((HotClipItemImpl) hotclipItem).tCode = "1001";
                    getMainActivity().playHotClip(hotclipItem);
                } else if (obj instanceof Episode) {
                    MainActivity mainAct = (MainActivity) getBaseActivity();
                    mainAct.playEpisode((Episode) obj);
                }
            } else if (data instanceof HotClipItem) {
                HotClipItem hotclipItem = hotClipList.getList().get(position);
                ((HotClipItemImpl) hotclipItem).playType = HotClipUtils.PLAY_TYPE.THEMA;
                if (((HotClipItemImpl) hotclipItem).getShortclip_theme_codes() != null
                        && ((HotClipItemImpl) hotclipItem).getShortclip_theme_codes().size() > 0) {
                    HotClipUtils.tCode = ((HotClipItemImpl) hotclipItem)
                            .getShortclip_theme_codes().get(0).theme_code;
                }
                getMainActivity().playHotClip(hotclipItem);
            } else if (obj instanceof Episode) {
                MainActivity mainAct = (MainActivity) getBaseActivity();
                mainAct.playEpisode((Episode) obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void onPre(int type) {
        // Only a refresh clears the manager's data before the request. Notifying the adapter at
        // this point empties the strip, which its notifyDataSetChanged then hides.
        if (type == 0) {
            try {
                mInfoManager.reset();
                setLogoVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onResult(int type, HttpResultDTO<EpisodeList> result) {

        // Stops whichever indicator matches the request type, refresh for 0 and more for 1.
        if (type == 0) {
            listView.resetRefresh();
        } else {
            listView.resetMore();
        }

        try {
            // Top 20 lists never page. Otherwise load-more follows the manager's hasMore flag, and
            // it is off when there is no list.
            if (mInfoManager.isTop20()) {
                listView.setMoreEnable(false);
            } else if (mInfoManager.getList() != null) {
                listView.setMoreEnable(mInfoManager.getList().hasMore());
            } else {
                listView.setMoreEnable(false);
            }

            EpisodeList el = mInfoManager.getList();

            if (el != null && el.getList() != null) {
                // The cast requires the manager's list to be an ArrayList; any other list type
                // throws, and the catch below logs it.
                mListData = (ArrayList<Episode>) el.getList();
            }

            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            BaseLog.e(e);
        }

    }

    /**
     * HotClip 클립, 검색 테마 별 리스트 결과 값 추출
     */
    @Override
    public void onResultHotClip(int type, HotClipResultDTO<HotClipListImpl> result) {

        if (type == 0) {
            listView.resetRefresh();
            mListData.clear();
        } else {
            listView.resetMore();
        }

        try {
            if (mInfoManager.getHotClipList() != null && mInfoManager.getHotClipList().hasMore()) {
                listView.setMoreEnable(true);
            } else {
                listView.setMoreEnable(false);
            }

            HotClipList hc = mInfoManager.getHotClipList();
            List<Episode> list = new ArrayList<Episode>();
            int length = 0;
            if (hc != null) {
                length = hc.getList().size();
                for (int i = 0; i < length; i++) {
                    list.add(hc.getList().get(i).getCurrentEpisode());
                }
            }

            mListData.clear();
            mListData.addAll(list);
        } catch (Exception e) {
            BaseLog.e(e);
        } finally {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads a genre's clip list in the background. The params are the page number, page size and
     * genre code that executeTask passes.
     */
    class GetClipGenreList extends AsyncTask<Object, Void, HotClipResultDTO<HotClipListImpl>> {
        @Override
        protected HotClipResultDTO<HotClipListImpl> doInBackground(Object... params) {
            HotClipResultDTO<HotClipListImpl> hotClipGenre;
            try {
                // Passing a String[] as the only vararg makes it the params array itself, so this
                // cast holds for the calls in executeTask.
                hotClipGenre = getDataGetter().getHotClipGenre("list_of_genre", (String[]) params);
            } catch (Exception e) {
                e.printStackTrace();
                hotClipGenre = new HotClipResultDTO<HotClipListImpl>("E0001", "");
            }
            return hotClipGenre;
        }

        @Override
        protected void onPostExecute(HotClipResultDTO<HotClipListImpl> result) {
            super.onPostExecute(result);

            // Rows are used only when the result code is "E0001" and the row list is non-empty.
            // Each clip's current episode is appended to mListData, which executeTask cleared
            // before starting the task.
            if (result != null && "E0001".equals(result.getResult_code())
                    && result.getObject() != null && result.getObject().rows != null
                    && result.getObject().rows.size() != 0) {
                hotClipList = result.getObject();

                List<Episode> list = new ArrayList<Episode>();
                int length = 0;
                if (hotClipList != null) {
                    length = hotClipList.getList().size();
                    for (int i = 0; i < length; i++) {
                        list.add(hotClipList.getList().get(i).getCurrentEpisode());
                    }
                    mListData.addAll(list);
                }
            }

            // Clearing the reference stops the next executeTask from cancelling a task that has
            // already finished. The adapter is always notified and both indicators reset, even
            // when no rows were added.
            mHotClipGenreTask = null;
            mAdapter.notifyDataSetChanged();
            listView.resetRefresh();
            listView.resetMore();
        }

    }

    /**
     * Last genre list the task loaded; onItemClick reads the tapped clip from it.
     */
    private HotClipListImpl hotClipList;
    private GetClipGenreList mHotClipGenreTask;

    /**
     * Cells come from mListData. A new cell is inflated on every call, and convertView is never
     * reused.
     */
    class ProgramInfoAdapter extends BaseAdapter {
        View headerBack;
        View listBtn;
        View gridBtn;
        public static final int TYPE_GRID = 1;
        public static final int TYPE_LIST = 2;

        LayoutInflater inflater;

        /**
         * getBaseActivity can throw NotAttachedException, which the try block in onCreateView
         * catches.
         */
        public ProgramInfoAdapter() throws NotAttachedException {
            inflater = LayoutInflater.from(getBaseActivity());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.land_program_info_cell_item, parent, false);
            Episode item = getItem(position);

            WebImageView mainImg = (WebImageView) convertView.findViewById(R.id.program_main_img);
            TextView title = (TextView) convertView.findViewById(R.id.program_title);
            TextView date = (TextView) convertView.findViewById(R.id.program_date);
            mainImg.setURL(item.getImageUrl());

            // Hot clip episodes get a title of up to two lines and no date. Segments use a
            // composed segment title, and other episodes use the program title. Both show a date
            // built from the programming date and the service start time.
            if (item instanceof HotClipItemImpl.HotClipEpisode) {
                title.setText(item.getProgramTitle());
                title.setMaxLines(2);
                date.setVisibility(View.GONE);
            } else {
                if (item instanceof Segment) {
                    title.setText(KTextUtils.makeSegmentTitle(getActivity(), (Segment) item));
                } else {
                    title.setText(item.getProgramTitle());
                }
                title.setMaxLines(1);
                date.setText(KTextUtils.dateFormat(item.getProgrammingDate(),
                        item.getServiceStartTime()));
                date.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        /**
         * The whole strip is hidden when there are no items and shown again once there are.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            if (getCount() == 0 && listView != null) {
                listView.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public int getCount() {
            return mListData != null ? mListData.size() : 0;
        }

        @Override
        public Episode getItem(int position) {
            // Throws IndexOutOfBoundsException for a position outside mListData.
            return mListData != null ? mListData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

    }

    /**
     * Reads episodes directly from the manager's list rather than from mListData.
     */
    class RadioProgramInfoAdapter extends BaseAdapter {
        public static final int TYPE_LATEST = 1;
        public static final int TYPE_POP = 2;

        LayoutInflater inflater;
        View headerBack;
        View latestBtn;
        View popBtn;

        /**
         * Any failure here, including a detached activity, is swallowed, which leaves inflater
         * unset.
         */
        public RadioProgramInfoAdapter() {
            try {
                inflater = LayoutInflater.from(getBaseActivity());
                setType(TYPE_LATEST);
            } catch (Exception e) {
            }
        }

        /**
         * Acts only on a change. It updates the shared static tab, clears the manager and reloads.
         * Another instance asking for the type already stored in RadioTabType therefore triggers
         * no reload.
         */
        public void setType(int type) {
            if (RadioTabType != type) {
                RadioTabType = type;
                mInfoManager.reset();
                onRefresh();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            convertView = inflater.inflate(R.layout.land_program_info_cell_item, parent, false);
            convertView.setVisibility(View.VISIBLE);
            WebImageView img = (WebImageView) convertView.findViewById(R.id.program_main_img);
            TextView title = (TextView) convertView.findViewById(R.id.program_title);

            // A missing or failing item leaves an invisible placeholder cell with no click
            // listener.
            try {
                Episode item = getItem(position);
                img.setURL(item.getImageUrl());

                title.setText(item.getProgramTitle());

            } catch (Exception e) {
                convertView.setVisibility(View.INVISIBLE);
                convertView.setOnClickListener(null);
            }
            return convertView;
        }

        @Override
        public int getCount() {
            // Zero while the manager has no list or its inner list is null.
            return mInfoManager.getList() != null && mInfoManager.getList().getList() != null ? mInfoManager
                    .getList().getList().size() : 0;
        }

        @Override
        public Episode getItem(int position) {
            return mInfoManager.getList() != null && mInfoManager.getList().getList() != null ? mInfoManager
                    .getList().getList().get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Uses the same rule as ProgramInfoAdapter, hiding the strip when the manager's list is
         * empty.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            if (getCount() == 0 && listView != null) {
                listView.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.VISIBLE);

            }
        }

    }

}
