/*
 * Shows the one-line comment list for the current channel or clip, lets a logged-in user post a
 * comment, and can show an event banner above the list. onCreateView builds the views and adapter,
 * fetches the event text synchronously, and starts the list's refresh; each first-page load
 * resolves boardCode through getBoardCode and runs a CommentTask, whose onPostExecute replaces or
 * appends adapter rows and turns "more" paging on or off. Posting goes through writeComment, which
 * checks length and a 5-second duplicate guard kept in static fields, then runs CommentWriteTask;
 * a successful post reloads the first page. The listTask and writeTask fields mark work in flight
 * and are set back to null when that work finishes.
 */
package kr.co.branetor.kplayer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dialog.KToast;
import kr.co.branetor.kplayer.dto.BbsData;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.CommentEvent;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.HotClipItem;
import kr.co.branetor.kplayer.dto.HotClipItemImpl;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.view.DefaultMoreView;
import kr.co.branetor.kplayer.view.DefaultRefreshView;
import kr.co.branetor.kplayer.view.DragAndDropAdapter;
import kr.co.branetor.kplayer.view.DragAndDropListView;

public class OneLineCommentFragment extends MainFragment implements DragAndDropListView.OnReloadingListener,
        View.OnClickListener, TextView.OnEditorActionListener, View.OnTouchListener {
    public static final String TAG = "oneLine";
    /**
     * Chooses between two layout variants and two icon sets; it is read from the saved state or
     * arguments in onCreateView and then used by the adapter when it draws rows.
     */
    private boolean withAlpha = false;
    /**
     * Looked up only when withAlpha is true, so it stays null otherwise and every use checks for
     * null.
     */
    private ImageView bgLogo;

    /**
     * Clears the duplicate-send guard that all instances share, so the next send is never rejected
     * as a repeat.
     */
    public static void resetStaticData() {
        _lastSentBBSCode = null;
        _lastSentMessage = null;
        _lastSentTime = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no saved state, the fragment arguments supply withAlpha, data and episode, so the
        // fragment expects to be created with arguments.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        withAlpha = savedInstanceState.getBoolean("withAlpha", false);

        if (withAlpha)
            v = inflater.inflate(R.layout.fragment_one_line_comment, container, false);
        else
            v = inflater.inflate(R.layout.fragment_one_line_comment_vertical, container, false);

        // All view setup is in one try; an exception skips the remaining steps but the inflated
        // view is still returned.
        try {
            dg = getDataGetter();

            commentEdit = (EditText) v.findViewById(R.id.comment_edit);
            commentEdit.setOnTouchListener(this);
            commentEdit.setOnEditorActionListener(this);

            commentButton = (Button) v.findViewById(R.id.comment_send);
            commentButton.setOnClickListener(this);

            prv = (DragAndDropListView) v.findViewById(R.id.comment_list);

            prv.setOnReloadingListener(this);

            // Kept for checkLogo and updated later in onConfigurationChanged.
            currentOrientation = getResources().getConfiguration().orientation;

            DefaultRefreshView rv = new DefaultRefreshView(getBaseActivity());
            DefaultMoreView mv = new DefaultMoreView(getBaseActivity());
            // Opaque light gray by default; the withAlpha branch below replaces it with a fully
            // transparent colour (alpha 0).
            rv.setBackgroundColor(0xfff9f9f9);

            if (withAlpha) {
                setLogoVisibility(View.GONE);
                rv.setProgressImage(R.drawable.icon_buffering_3);
                rv.setBackgroundColor(0x00000000);
                mv.setProgressImage(R.drawable.icon_buffering_3);
                bgLogo = (ImageView) v.findViewById(R.id.list_bg_logo);
                bgLogo.setPadding(bgLogo.getPaddingLeft(), bgLogo.getPaddingTop(), bgLogo.getPaddingRight(), (int) getResources().getDimension(R.dimen.horizontal_logo_padding_bottom));
            }
            prv.setRefreshView(rv);
            prv.setMoreView(mv);

            adapter = new CommentAdapter(getBaseActivity());
            // Paging stays off until a load returns a full page of 20 rows.
            prv.setMoreEnable(false);
            prv.setAdapter(adapter);
            prv.setSelection(0);

            // Calls getCommentEvent on the calling thread, so the banner state is set before the
            // first list load starts.
            setOneLineEvent();
            // Restores data and episode only when setData or setEpisode has not already supplied
            // them.
            if (data == null)
                data = (PlayerData) savedInstanceState.getSerializable("data");
            if (mEpisode == null)
                mEpisode = (Episode) savedInstanceState.getSerializable("episode");

            // Starts the first load through the list's own refresh mechanism rather than calling
            // downloadCommentList directly.
            prv.performRefresh();

        } catch (Exception e) {
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only for channel data and only when no list load is in flight, so a load started
        // in onCreateView is not duplicated.
        if (listTask == null && data != null && data instanceof ChannelItem)
            downloadCommentList(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves both values so that onCreateView can restore them after the fragment is recreated.
        super.onSaveInstanceState(outState);
        outState.putSerializable("episode", mEpisode);
        outState.putSerializable("data", data);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads from the first page, which also resolves the board code again.
        downloadCommentList(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay open after the fragment leaves the screen.
        hideSoftKey();
    }

    @Override
    public void onMore() {
        // Uses the last row's seq as the paging cursor. With the event banner and 20 comments, the
        // count is 21, so position 20 maps to items.get(19).
        if (adapter.getCount() > 1) {
            String seq = adapter.getItem(adapter.getCount() - 1).getSeq();
            downloadCommentList(seq);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_send:
                try {
                    // A user who is not logged in sees the login dialog instead, and nothing is
                    // sent.
                    if (getLoginManager().isLogin()) writeComment();
                    else {
                        showLoginDialog(null);
                    }
                } catch (Exception e) {
                }

                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the orientation current for checkLogo.
        currentOrientation = newConfig.orientation;
    }

    /**
     * Hides the logo in landscape or in multi-window mode; otherwise it redraws the adapter, whose
     * notifyDataSetChanged applies the logo rules.
     */
    public void checkLogo() {
        try {
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE || getBaseActivity().isMultiWindow()) {
                setLogoVisibility(View.GONE);
            } else {
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            BaseLog.e(e);
        }
    }

    /**
     * Rows are an optional event banner at position 0, then the comments, or a single empty
     * placeholder when there are no comments and the placeholder is enabled. The drag-and-drop
     * hooks are empty.
     */
    class CommentAdapter extends BaseAdapter implements DragAndDropAdapter {
        private Context mContext;
        private LayoutInflater inflater;
        private ArrayList<BbsData.BbsItem> items;
        /**
         * Set to false while a load runs and to true after an empty or failed load, so the
         * placeholder appears only once a load has finished.
         */
        private boolean visibleEmptyView;
        /**
         * Refreshed on every getCount call.
         */
        private int commentCount = 0;

        private boolean hasEvent = false;
        private String commentEvent;

        public CommentAdapter(Context context) {
            mContext = context;
            inflater = LayoutInflater.from(mContext);
            items = new ArrayList<BbsData.BbsItem>();
        }

        public void showEmptyView(boolean isShow) {
            visibleEmptyView = isShow;
        }

        public boolean isShowEmptyView() {
            return visibleEmptyView;
        }

        @Override
        public boolean isEmpty() {
            return items.size() <= 0;
        }

        /**
         * Every flag change redraws the list, because the flag changes the row count and the row
         * types.
         */
        private void setEventFlag(boolean on) {
            hasEvent = on;
            notifyDataSetChanged();
        }

        /**
         * Non-empty text turns the banner row on; null or "" removes the banner and its text.
         */
        public void setEvent(String item) {
            if (item != null && item.length() > 0) {

                this.commentEvent = item;
                setEventFlag(true);
            } else {
                this.commentEvent = null;
                setEventFlag(false);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Refreshes the cached comment count before the row total is computed.
            commentCount = items.size();

            // With 0 comments and the placeholder on, this gives 2 rows with the banner or 1
            // without. With 5 comments and the banner it gives 6. With 0 comments and the
            // placeholder off it gives 0, or 1 if the banner is shown.
            return isEmpty() && isShowEmptyView() ? (hasEvent ? 2 : 1) : (hasEvent ? commentCount + 1 : commentCount);
        }

        @Override
        public BbsData.BbsItem getItem(int position) {
            // Returns null for the banner row and the placeholder. Comment positions are shifted
            // back by one when the banner is shown, and an out-of-range index is caught and also
            // gives null.
            BbsData.BbsItem ret = null;
            if (hasEvent && position == 0) {
                // do nothing(null)
            } else {
                if (isEmpty()) {
                    // do nothing(null)
                } else {
                    try {
                        ret = hasEvent ? items.get(position - 1) : items.get(position);
                    } catch (Exception e) {
                    }
                }
            }
            return ret;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            // One view type each for the banner, a comment and the placeholder, which lets the
            // list recycle each kind separately.
            return 3;
        }

        // 0: 이벤트, 1: 댓글, 2: 빈 목록
        @Override
        public int getItemViewType(int position) {
            // Any position other than the banner reports the placeholder type while the list has
            // no comments.
            return hasEvent && position == 0 ? 0 : isEmpty() ? 2 : 1;
        }

        /**
         * Keeps the first four characters and masks the rest, so "abcdefg" becomes "abcd****".
         * "abc" is returned unchanged, and null or "" gives "".
         */
        public String getReplaceUserID(String userID) {
            String replaceID = "";

            if (!TextUtils.isEmpty(userID)) {
                if (userID.length() > 4) {
                    replaceID = String.format("%s****", userID.substring(0, 4));
                } else {
                    replaceID = userID;
                }
            }


            return replaceID;
        }

        /**
         * Every branch hides bgLogo when it exists. The header logo is left as it is only when
         * withAlpha is false, the list has comments and the activity is not in multi-window mode;
         * in all other cases it is hidden.
         */
        @Override
        public void notifyDataSetChanged() {
            try {

            if (withAlpha) {
                setLogoVisibility(View.GONE);
                if (bgLogo != null) {
                    if (isEmpty()) bgLogo.setVisibility(View.GONE);
                    else bgLogo.setVisibility(View.GONE);
                }
            } else {
                if (!isEmpty() && !getBaseActivity().isMultiWindow()) {
                    if (bgLogo != null) bgLogo.setVisibility(View.GONE);
                } else {
                    if (bgLogo != null) bgLogo.setVisibility(View.GONE);
                    setLogoVisibility(View.GONE);
                }
            }

            } catch (Exception e) {
                BaseLog.e(e);
            }

            // Runs after the logo handling, even when that handling throws, so the list still
            // redraws.
            super.notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 이벤트 아이템
            if (getItemViewType(position) == 0) {
                // The banner row is inflated again on every call instead of reusing convertView.
                convertView = inflater.inflate(R.layout.comment_event_item, parent, false);
                TextView eventText = (TextView) convertView.findViewById(R.id.eventText);
                eventText.setText(commentEvent);
            } else if (getItemViewType(position) == 2) {
                // Views are recycled per view type, so a non-null convertView here is an earlier
                // placeholder row.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_empty_item, parent, false);
                }
                TextView emptyText = (TextView) convertView.findViewById(R.id.empty_text);
                emptyText.setText(R.string.empty_msg_11);

                // In the withAlpha variant the placeholder uses another logo and white text.
                if (withAlpha) {
                    ((ImageView) convertView.findViewById(R.id.empty_logo)).setImageResource(R.drawable.log_bg_3);
                    emptyText.setTextColor(0xffffffff);
                }

            } else {

                // The comment layout depends on withAlpha, which matches the layout chosen in
                // onCreateView.
                if (convertView == null) {
                    if (withAlpha)
                        convertView = inflater.inflate(R.layout.comment_item, parent, false);
                    else
                        convertView = inflater.inflate(R.layout.comment_item_vertical, parent, false);

                }
                BbsData.BbsItem item = getItem(position);
                // The item is null when the position could not be mapped to a comment, and the
                // recycled row then keeps its old contents.
                if (item != null) {
                    TextView user_id = (TextView) convertView.findViewById(R.id.userId_text);
                    ImageView dev = (ImageView) convertView.findViewById(R.id.dev_img);
                    TextView date = (TextView) convertView.findViewById(R.id.date_text);
                    TextView comment = (TextView) convertView.findViewById(R.id.comment_text);
                    // When SFrag is "0" the writer ID is shown; any other value, including null,
                    // shows the writer name. Both are masked.
                    if ("0".equals(item.getSFrag())) {
                        user_id.setText(getReplaceUserID(item.getWrterId()));
                    } else {
                        user_id.setText(getReplaceUserID(item.getWrterName()));
                    }

                    date.setText(item.getWriteDate());
                    comment.setText(item.getContent());

                    // The device code picks the default icon ("mbweb_kong", "pcweb" or anything
                    // else). A numeric SFrag of 1 to 4 overrides it with a social-login icon
                    // whatever the device.
                    if (withAlpha) {
                        if (item.getDeviceCode() != null && item.getDeviceCode().equals("mbweb_kong")) {
                            dev.setImageResource(R.drawable.ripple_icon03_kong);
                        } else if (item.getDeviceCode() != null && item.getDeviceCode().equals("pcweb")) {
                            if (item.getSFrag() != null) {
                                // SFrag must be a numeric string here, because Integer.valueOf
                                // throws on any other text.
                                int sfg = Integer.valueOf(item.getSFrag());
                                switch (sfg) {
                                    case 1:
                                        dev.setImageResource(R.drawable.facebook_24x24);
                                        break;
                                    case 2:
                                        dev.setImageResource(R.drawable.twitter_24x24);
                                        break;
                                    case 3:
                                        dev.setImageResource(R.drawable.naver_24x24);
                                        break;
                                    case 4:
                                        dev.setImageResource(R.drawable.kakao_24x24);
                                        break;
                                    default:
                                        // Default icon for web rows in the withAlpha set when
                                        // SFrag is not 1 to 4.
                                        dev.setImageResource(R.drawable.ripple_icon02);
                                }
                            } else
                                dev.setImageResource(R.drawable.ripple_icon02);
                        } else {
                            if (item.getSFrag() != null) {
                                int sfg = Integer.valueOf(item.getSFrag());
                                switch (sfg) {
                                    case 1:
                                        dev.setImageResource(R.drawable.facebook_24x24);
                                        break;
                                    case 2:
                                        dev.setImageResource(R.drawable.twitter_24x24);
                                        break;
                                    case 3:
                                        dev.setImageResource(R.drawable.naver_24x24);
                                        break;
                                    case 4:
                                        dev.setImageResource(R.drawable.kakao_24x24);
                                        break;
                                    default:
                                        // Default icon in the withAlpha set for rows that are
                                        // neither "mbweb_kong" nor "pcweb".
                                        dev.setImageResource(R.drawable.ripple_icon03);
                                }
                            } else dev.setImageResource(R.drawable.ripple_icon03);
                        }
                    } else {
                        // Same choice as above but with the icon set for the other layout.
                        if (item.getDeviceCode() != null && item.getDeviceCode().equals("mbweb_kong")) {
                            dev.setImageResource(R.drawable.icon_mobile_kong);
                        } else if (item.getDeviceCode() != null && item.getDeviceCode().equals("pcweb")) {
                            if (item.getSFrag() != null) {
                                int sfg = Integer.valueOf(item.getSFrag());
                                switch (sfg) {
                                    case 1:
                                        dev.setImageResource(R.drawable.facebook_24x24);
                                        break;
                                    case 2:
                                        dev.setImageResource(R.drawable.twitter_24x24);
                                        break;
                                    case 3:
                                        dev.setImageResource(R.drawable.naver_24x24);
                                        break;
                                    case 4:
                                        dev.setImageResource(R.drawable.kakao_24x24);
                                        break;
                                    default:
                                        dev.setImageResource(R.drawable.icon_monitor);
                                }
                            } else
                                dev.setImageResource(R.drawable.icon_monitor);
                        } else {
                            if (item.getSFrag() != null) {
                                int sfg = Integer.valueOf(item.getSFrag());
                                switch (sfg) {
                                    case 1:
                                        dev.setImageResource(R.drawable.facebook_24x24);
                                        break;
                                    case 2:
                                        dev.setImageResource(R.drawable.twitter_24x24);
                                        break;
                                    case 3:
                                        dev.setImageResource(R.drawable.naver_24x24);
                                        break;
                                    case 4:
                                        dev.setImageResource(R.drawable.kakao_24x24);
                                        break;
                                    default:
                                        dev.setImageResource(R.drawable.icon_mobile);
                                }
                            } else dev.setImageResource(R.drawable.icon_mobile);
                        }
                    }

                }

            }
            return convertView;
        }

        /**
         * The drag, drop and delete callbacks do nothing, so the rows cannot be reordered or
         * removed.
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

        /**
         * Replaces all rows. The list passed in must not be null, because addAll throws on null.
         */
        public void setItems(List<BbsData.BbsItem> adds) {
            items.clear();
            addLastItems(adds);
        }

        /**
         * Appends a page after the rows already shown and redraws the list.
         */
        public void addLastItems(List<BbsData.BbsItem> adds) {
            items.addAll(adds);
            notifyDataSetChanged();
        }
    }

    /**
     * A result code of 0 shows the event text as the banner, and any other code removes the
     * banner. An exception leaves the banner as it was.
     */
    public void setOneLineEvent() {

        // The local copy is only used for the null check; the calls below go through the field.
        CommentAdapter adapter = this.adapter;

        try {
            if (adapter != null) {
                HttpResultDTO<CommentEvent> r = dg.getCommentEvent();
                if (r.getResult() == 0) {
                    // Set Objects(data)
                    CommentEvent event = r.getObject();
                    this.adapter.setEvent(event.getContent());
                } else {
                    this.adapter.setEvent(null);
                }

            }
        } catch (Exception e) {
        }

    }

    /**
     * Does nothing while an earlier post is still pending. Text over 100 characters and empty text
     * each show an error. If boardCode is still null because no first-page load has run, the
     * method does nothing.
     */
    public void writeComment() {
        try {

            hideSoftKey();

            if (writeTask == null) {
                if(commentEdit.getText().length() > 100) {
                    showError(R.string.one_line_comment_length_under_100);
                } else if (commentEdit.getText().length() > 0) {
                    if (boardCode != null) {
                        String msg = commentEdit.getText().toString();

                        // 같은 게시판에 같은 내용을 5초 안에 다시 보내는 것을 막는다.
                        if (boardCode != null && msg != null && msg.equals(_lastSentMessage) && boardCode.equals(_lastSentBBSCode) && System.currentTimeMillis() - _lastSentTime < 5000) {
                            showError(R.string.one_line_comment_send_same_message);
                        } else {
                            // Captured on the main thread for the background task to use.
                            user = getLoginManager().getUserInfo();
                            writeTask = new CommentWriteTask();
                            // For clip data a third parameter is sent: the episode id with the
                            // prefix "meta_shortclip_k1_myk1_" removed, so
                            // "meta_shortclip_k1_myk1_123" becomes "123". It stays null when the
                            // episode is not a clip episode or has no id.
                            if (data instanceof HotClipItem) {
                                String act_code = null;
                                if (mEpisode instanceof HotClipItemImpl.HotClipEpisode) {
                                    if ((HotClipItemImpl.HotClipEpisode) mEpisode != null && ((HotClipItemImpl.HotClipEpisode) mEpisode).getId() != null)
                                        act_code = ((HotClipItemImpl.HotClipEpisode) mEpisode).getId().replace(
                                                "meta_shortclip_k1_myk1_", "");
                                }
                                // Posts use plain execute, while list loads use the thread-pool
                                // executor.
                                writeTask.execute(boardCode, msg, act_code);
                            } else {
                                writeTask.execute(boardCode, msg);
                            }
                            // Scrolls to the top so the reload after a successful post starts
                            // there.
                            prv.setSelection(0);
                        }
                    }



                } else {
                    showError(R.string.one_line_comment_need_input);
                }

            }
        } catch (Exception e) {
            BaseLog.e(e);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent e) {

        // The keyboard's send action posts the same way the button does. Returning false lets the
        // editor also apply its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            writeComment();
            return false;
        }

        return false;
    }

    /**
     * When a user who is not logged in first touches the field, the login dialog opens and focus
     * is dropped. Returning false lets the touch still reach the EditText.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (v.getId()) {
            case R.id.comment_edit:

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    try {
                        if (!getLoginManager().isLogin()) {
                            showLoginDialog(null);
                            commentEdit.clearFocus();
                        }

                    } catch (BaseFragment.NotAttachedException e) {
                        BaseLog.e(e);
                    }
                }
                break;
        }

        return false;
    }

    /**
     * Takes board code, seq and an optional article code as parameters. A newer load marks this
     * one through setCancel, and a cancelled task still finishes its request but throws the result
     * away.
     */
    class CommentTask extends AsyncTask<String, Void, HttpResultDTO<BbsData>> {
        private boolean cancel;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared when the task starts, so only a later setCancel can stop it from applying
            // its result.
            cancel = false;
            try {
                setLogoVisibility(View.GONE);
                // Hides the placeholder while the load runs.
                if (adapter != null) {
                    adapter.showEmptyView(false);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }

        public void setCancel() {
            cancel = true;
        }

        /**
         * Written in doInBackground and read in onPostExecute to decide between appending and
         * replacing.
         */
        private String seq;
        private String atc_code;

        @Override
        protected HttpResultDTO<BbsData> doInBackground(String... params) {
            HttpResultDTO<BbsData> dto;

            try {
                try {
                    // downloadCommentList always passes at least two values; the catch below
                    // covers shorter arrays.
                    seq = params[1];
                    if (params.length == 3)
                        atc_code = params[2]; // 세 번째 값은 atc_code
                } catch (ArrayIndexOutOfBoundsException e) {
                    BaseLog.e(e);
                }
                // atc_code stays null when only two parameters were passed.
                dto = dg.getCommentList(params[0], seq, atc_code);
            } catch (Exception e) {
                BaseLog.e(e);
                // A thrown error becomes result 1, so onPostExecute takes the failure path.
                dto = new HttpResultDTO<BbsData>(1, "");
            }

            return dto;
        }

        @Override
        protected void onPostExecute(HttpResultDTO<BbsData> r) {
            super.onPostExecute(r);
            // A cancelled task leaves the adapter and listTask alone, because a newer task now
            // owns them.
            if (!cancel) {

                if (r.getResult() == 0) {
                    BbsData comment = (BbsData) r.getObject();
                    List<BbsData.BbsItem> list = comment.getData();

                    if (list != null && list.size() > 0) {
                        // A non-empty seq means this was a "more" page, so rows are appended.
                        // Otherwise the list is replaced and scrolled to the top.
                        if (seq != null && seq.length() > 0)
                            adapter.addLastItems(list);
                        else {
                            adapter.setItems(list);
                            prv.setSelection(0);
                        }

                        // A page shorter than 20 rows is treated as the last page: 20 rows enable
                        // "more" and 13 disable it.
                        if (list.size() < 20) {
                            prv.setMoreEnable(false);
                        } else {
                            prv.setMoreEnable(true);
                        }

                        adapter.showEmptyView(false);
                    } else {
                        // After an empty "more" page the flag is set, but the rows already shown
                        // keep the placeholder hidden, because getCount checks isEmpty first.
                        adapter.showEmptyView(true);
                        prv.setMoreEnable(false);
                    }

                } else {
                    // A failed load shows the placeholder.
                    adapter.showEmptyView(true);
                    adapter.notifyDataSetChanged();
                }
                // Stops both the refresh and the "more" indicators, whether the load succeeded or
                // not.
                if (prv != null) {
                    prv.resetRefresh();
                    prv.resetMore();
                }
                // Clearing the marker lets onResume start a new load later.
                listTask = null;

                adapter.notifyDataSetChanged();
            }
        }

    }

    private DataGetter dg;
    private int currentOrientation;
    /**
     * Resolved only on first-page loads, then reused for paging and for posting.
     */
    private String boardCode = null;
    /**
     * The most recent list load. It is null when no load is in flight.
     */
    private CommentTask listTask;

    /**
     * Not null while a post is pending, which blocks repeated sends.
     */
    private CommentWriteTask writeTask;

    private DragAndDropListView prv;
    private CommentAdapter adapter;

    private EditText commentEdit;
    private Button commentButton;

    private UserInfo user = null;
    private PlayerData data;
    private Episode mEpisode;

    private View v;

    /**
     * For channel data the board code comes from the data, otherwise from the episode. If that
     * gives nothing for non-clip data, the channel's board name is used. Clip data gets the
     * episode's meta board prefix or the "article" code. Anything still empty falls back to
     * "default_bbs". Each stage catches its own exceptions so that the later stages still run.
     */
    public String getBoardCode() {
        String res = null;
        try {
            if (data instanceof HotClipItem) {
                res = null;
            } else {
                // res is always null at this point, so the choice depends only on whether data is
                // a ChannelItem.
                res = (res != null && res.length() != 0 || data == null || !(data instanceof ChannelItem)) ? mEpisode == null ? null : mEpisode.getBoardCode() : data.getBoardCode();
            }
            if (!(data instanceof HotClipItem) && (res == null || res.length() <= 0)) {
                // A null channel or a missing current episode throws, and the catch below logs it.
                Channels channels = MainApp.mainActivity.channels;
                if (data != null && channels != null) {
                    String channelCode;

                    channelCode = data.getCurrentEpisode().getChannelCode();

                    ChannelItem channel = channels.getChannelByCode(channelCode);
                    res = channel.getBoardName();
                }
            }
        } catch (Exception e) {
            BaseLog.e(e);
        }

        try {
            if (data instanceof HotClipItem) {
                // Uses the "article" code when the episode is not a clip episode or has an empty
                // media code.
                if (mEpisode == null || !(mEpisode instanceof HotClipItemImpl.HotClipEpisode) || TextUtils.isEmpty(((HotClipItemImpl.HotClipEpisode) mEpisode).getMediaCode())) {
                    res = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getBbsInfo().getBbsCode("article");
                } else {
                    res = ((HotClipItemImpl.HotClipEpisode) mEpisode).getMetaBoardPrefix();
                }
            }
        } catch (Exception e) {

        }
        try {
            // Final fallback for every kind of data when nothing else produced a code.
            if (res == null || res.length() <= 0)
                res = AppEnvironmentFactory.getDefaultEnvironment().getClientInitInfo().getBbsInfo().getBbsCode("default_bbs");
        } catch (Exception e) {
        }
        BaseLog.d("boardCode : " + res);
        return res;
    }

    /**
     * Reloads at once while the fragment is resumed; otherwise the episode is stored for the next
     * load.
     */
    public void setEpisode(Episode episode) {
        mEpisode = episode;
        if (isResumed()) {
            downloadCommentList(null);
        }
    }

    public void setData(PlayerData data) {
        // Ignored while the fragment is resumed, so data can be replaced only while the fragment
        // is not showing.
        if (!isResumed()) this.data = data;
    }

    /**
     * A null seq loads the first page and resolves boardCode again. A non-null seq loads the page
     * after that seq with the same boardCode. Any earlier task is marked cancelled before it is
     * replaced.
     */
    public void downloadCommentList(String seq) {
        if (listTask != null) listTask.setCancel();
        if (seq == null) boardCode = getBoardCode();
        listTask = new CommentTask();
        if (data instanceof HotClipItem) {
            String act_code = null;
            if (mEpisode instanceof HotClipItemImpl.HotClipEpisode) {
                if ((HotClipItemImpl.HotClipEpisode) mEpisode != null && ((HotClipItemImpl.HotClipEpisode) mEpisode).getId() != null)
                    act_code = ((HotClipItemImpl.HotClipEpisode) mEpisode).getId().replace("meta_shortclip_k1_myk1_", "");
            }

            // On API 11 and later, execute runs tasks one at a time on a shared serial executor,
            // so list loads use the thread pool and do not wait behind other tasks.
            if (Build.VERSION.SDK_INT >= 11) {
                listTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, boardCode, seq, act_code);
            } else {
                listTask.execute(boardCode, seq, act_code);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 11) {
                listTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, boardCode, seq);
            } else {
                listTask.execute(boardCode, seq);
            }
        }
    }

    /**
     * Takes board code, message and an optional article code as parameters. It shows a progress
     * dialog while posting and records the duplicate guard after a successful post.
     */
    class CommentWriteTask extends AsyncTask<String, Void, HttpResultDTO<BbsData>> {
        private KProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // No dialog is shown if the fragment is detached; the dismissal later checks for
                // null.
                progressDialog = KProgressDialog.show(getBaseActivity(), "", getResources().getString(R.string.writing), false, false, null, null);
            } catch (BaseFragment.NotAttachedException e) {
            }
        }

        @Override
        protected HttpResultDTO<BbsData> doInBackground(String... params) {
            HttpResultDTO<BbsData> dto;
            try {
                DataGetter dg = getDataGetter();

                // The time is taken before the request, so the 5-second window starts when sending
                // begins.
                long currentSentTime = System.currentTimeMillis();

                // When user is null no request is made, and the failure result below is returned.
                if (user != null) {
                    if (params.length == 2) {
                        dto = dg.writeComment(params[0], params[1], user, null);
                    } else {
                        dto = dg.writeComment(params[0], params[1], user, params[2]);
                    }
                    // 중복 전송 확인용으로 마지막 전송 내용을 기억한다.
                    if (dto != null && dto.getResult() == 0) {
                        _lastSentBBSCode = params[0];
                        _lastSentMessage = params[1];
                        _lastSentTime = currentSentTime;
                    }
                    return dto;

                }

            } catch (Exception e) {
                BaseLog.e(e);
            }
            // Reached on an exception or when there is no user, so the caller sees result 1.
            dto = new HttpResultDTO<BbsData>(1, "");

            return dto;

        }

        @Override
        protected void onPostExecute(HttpResultDTO<BbsData> r) {
            super.onPostExecute(r);
            if (progressDialog != null) progressDialog.dismiss();
            // The input is cleared whether the post succeeded or failed.
            commentEdit.setText("");
            // Released before the reload so that a new post can start.
            writeTask = null;
            if (r.getResult() == 0) {
                // Success reloads from the first page so that the new comment is shown.
                downloadCommentList(null);
            } else {
                BbsData data = (BbsData) r.getObject();
                if (data != null) {
                    // 불량 사용자, 금지어 처리
                    try {
                        // The "baduser" and "rejectword" state codes each get their own dialog and
                        // return early; any other code falls through to the generic failure
                        // dialog.
                        if ("baduser".equals(data.state.code)) {
                            KAlertDialog.Builder dialog = new KAlertDialog.Builder(getBaseActivity());
                            dialog.setTitle(R.string.one_line_comment_title_for_dialog);
                            dialog.setMessage(getString(R.string.comment_write_error_bad_user));
                            dialog.setNeutralButton(android.R.string.ok, null);
                            dialog.show();
                            return;
                        } else if ("rejectword".equals(data.state.code)) {
                            KAlertDialog.Builder dialog = new KAlertDialog.Builder(getBaseActivity());
                            dialog.setTitle(R.string.one_line_comment_title_for_dialog);
                            // The rejected word text from the server is put into the message.
                            dialog.setMessage(getString(R.string.comment_write_error_reject_word, data.state.rejectwordtext));
                            dialog.setNeutralButton(android.R.string.ok, null);
                            dialog.show();
                            return;
                        }
                    } catch (Exception e) {
                    }
                }

                try {
                    // Shown for failures with no result object, with an unknown state code, or
                    // when reading the state throws.
                    KAlertDialog.Builder dialog = new KAlertDialog.Builder(getBaseActivity());
                    dialog.setTitle(R.string.one_line_comment_title_for_dialog);
                    dialog.setMessage(R.string.comment_fail);
                    dialog.setNeutralButton(android.R.string.ok, null);
                    dialog.show();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Shows a short toast, and does nothing when the fragment is detached.
     */
    public void showError(String msg) {
        try {
            android.widget.Toast toast = KToast.makeText(getBaseActivity(), msg, android.widget.Toast.LENGTH_SHORT);
            toast.show();
        } catch (BaseFragment.NotAttachedException e) {

        }
    }

    /**
     * Resolves the string resource and passes it to the String overload.
     */
    public void showError(int msgId) {
        try {
            String msg = getBaseActivity().getString(msgId);
            showError(msg);
        } catch (BaseFragment.NotAttachedException e) {

        }
    }

    /**
     * Focus is cleared even when no activity is available, so the field does not stay active.
     */
    public void hideSoftKey() {
        try {
            if (getBaseActivity() != null) {
                InputMethodManager mgr = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
            }
            commentEdit.clearFocus();
        } catch (Exception e) {
            BaseLog.e(e);
        }
    }

    /**
     * Shared by all instances. Only a successful CommentWriteTask sets these fields, writeComment
     * reads them, and resetStaticData clears them.
     */
    public static String _lastSentBBSCode = null;
    public static String _lastSentMessage = null;
    public static long _lastSentTime = 0;

}
