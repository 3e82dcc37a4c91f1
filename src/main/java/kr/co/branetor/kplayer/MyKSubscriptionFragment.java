/*
 * Shows the signed-in user's subscribed programs in a pull-to-refresh list, opens a program's
 * detail screen on tap, and in edit mode lets several programs be checked and removed together.
 * Both background tasks replace the shared mProgramList with the server's response and then redraw
 * SubscriptionAdapter, which reads that field directly on every getCount and getItem call. The
 * edit toggle switches the list into multiple-choice mode, and the list's checked positions are
 * what the delete path turns into program ids. An episode picked in the detail screen comes back
 * as an activity result and is handed to the main activity to play.
 */
package kr.co.branetor.kplayer;

import android.app.Activity;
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

import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dialog.KToast;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.Program;
import kr.co.branetor.kplayer.dto.ProgramList;
import kr.co.branetor.kplayer.dto.UserInfo;
import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.kplayer.view.DefaultRefreshView;
import kr.co.branetor.kplayer.view.DragAndDropAdapter;
import kr.co.branetor.kplayer.view.DragAndDropListView;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.kplayer.view.WebImageView;

/**
 * One instance serves as the listener for the buttons, list clicks, pull-to-refresh and both
 * checkbox kinds; the two onCheckedChanged overloads are told apart by their parameter type.
 */
public class MyKSubscriptionFragment extends MainFragment implements View.OnClickListener, AdapterView.OnItemClickListener, CheckableImageButton.OnCheckedChangeListener, DragAndDropListView.OnReloadingListener,CompoundButton.OnCheckedChangeListener {

    public final static String TAG = "my_k_subscription";

    public static final int MODE_DEFAULT = 0;

    public static final int MODE_EDIT = 1;

    private static final int REQUEST_CODE_PLAYEPISODE = 10;

    /**
     * Holds MODE_DEFAULT or MODE_EDIT; getView reads it to choose the row layout, and
     * onBackPressed reads it to leave edit mode before leaving the screen.
     */
    private int editMode = MODE_DEFAULT;

    private CheckableImageButton editButton;

    private CompoundButton selectAll;

    private View editLayout;

    private DragAndDropListView list;

    private ImageView bgLogo;

    private SubscriptionAdapter mAdapter;

    /**
     * Last list received from the server, null until a download succeeds; it is stored in the
     * saved state so a recreated fragment can redraw without downloading again.
     */
    private ProgramList mProgramList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.my_k_subscription, container, false);

        // Any exception during setup is swallowed, so a failure leaves the view partly wired but
        // still returned to the caller.
        try {

            v.findViewById(R.id.menuButton).setOnClickListener(this);

            v.findViewById(R.id.retryButton).setOnClickListener(this);
            selectAll = (CompoundButton) v.findViewById(R.id.selectAll);
            selectAll.setOnCheckedChangeListener(this);
            v.findViewById(R.id.delete).setOnClickListener(this);
            editButton = (CheckableImageButton) v.findViewById(R.id.editButton);
            editButton.setOnCheckedChangeListener(this);
            editLayout = v.findViewById(R.id.editLayout);
            list = (DragAndDropListView) v.findViewById(R.id.list);
            bgLogo = (ImageView) v.findViewById(R.id.list_bg_logo);
            list.setOnItemClickListener(this);
            list.setRefreshView(new DefaultRefreshView(getBaseActivity()));

            if (savedInstanceState != null) {
                mProgramList = (ProgramList) savedInstanceState.getSerializable("mProgramList");
            }

            // The adapter is created after the restore step, so its first getCount already sees
            // any restored list.
            mAdapter = new SubscriptionAdapter();
            list.setAdapter(mAdapter);
            list.setOnReloadingListener(this);
            list.setOnItemClickListener(this);

            // With no data the list's refresh is started; with restored data the refresh state is
            // reset and the rows are redrawn from mProgramList.
            if (mProgramList == null) {
                list.performRefresh();
            } else {
                list.resetRefresh();
                mAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) { }

        return v;
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = true;

        // In edit mode Back clicks the edit toggle instead of leaving, and the event is reported
        // as handled.
        if (editMode == MODE_EDIT) {
            editButton.performClick();
        } else {
            handled = super.onBackPressed();
        }

        return handled;
    }

    @Override
    public void onClick(View v) {

        try {

            switch (v.getId()) {
                case R.id.menuButton :
                    // Assumes the host is MainActivity; a cast failure is swallowed by the catch
                    // below.
                    MainActivity act = (MainActivity) getBaseActivity();
                    act.getSlidingMenu().showMenu();
                    break;
                case R.id.retryButton :
                    new DownloadSubscriptionList().execute();
                    break;
                case R.id.delete:
                    // Deletion needs loaded data and at least one real program row.
                    if (mProgramList != null) {
                        if (!mAdapter.isEmpty()) {
                            deleteSelectedItem();
                        }
                    }
                    break;
            }

        } catch (Exception e) { }
    }

    /**
     * Turns the list's checked positions into program ids and sends them in one DeleteSubscriTask;
     * with rows 0 and 2 of 3 checked, programCodes holds the ids of items 0 and 2, and nothing is
     * sent when no row is checked.
     */
    private void deleteSelectedItem() {

        SparseBooleanArray sba = list.getCheckedItemPositions();
        ArrayList<Integer> poss = new ArrayList<>();

        // Only positions below the adapter count are examined; unset positions in the
        // SparseBooleanArray read as false.
        int size = mAdapter.getCount();
        for (int i = 0;  i < size; i ++) {
            if (sba.get(i)) {
                poss.add(i);
            }
        }

        if (poss.size() > 0) {
            String[] programCodes = new String[poss.size()];
            for (int i = 0; i < poss.size(); i ++) {
                int position = poss.get(i);
                Program program = mAdapter.getItem(position);
                programCodes[i] = program.getId();
            }

            new DeleteSubscriTask().execute(programCodes);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mProgramList", mProgramList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {

            // In edit mode the list toggles the row's check itself, so this only keeps the
            // select-all box in step; for example 3 of 3 checked sets it, 2 of 3 clears it.
            if (editMode == MODE_EDIT) {

                if (mAdapter.getCount() == list.getCheckedItemCount()) {
                    selectAll.setChecked(true);
                } else {
                    selectAll.setChecked(false);
                }
            } else {

                // getItem returns null for a position outside the program list, so a tap on the
                // placeholder row does nothing.
                Program program = mAdapter.getItem(position);
                if (program != null) {
                    detailPage(program);
                }
            }
        } catch (Exception e) { }
    }

    /**
     * The chosen program travels as an extra; the episode to play comes back through
     * onActivityResult under REQUEST_CODE_PLAYEPISODE.
     */
    private void detailPage(Program program) throws NotAttachedException {
        Intent intent = new Intent(getBaseActivity(), MyKSubscriptionDetailActivity.class);
        intent.putExtra("program", program);
        startActivityForResult(intent, REQUEST_CODE_PLAYEPISODE);
    }

    @Override
    public void onCheckedChanged(CheckableImageButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.editButton:

                if (isChecked) {

                    // Edit mode cannot be entered without programs; the toggle is set back to
                    // unchecked and no other state changes.
                    if (mProgramList == null || mProgramList.getList() == null || mProgramList.getList().size() == 0) {
                        buttonView.setChecked(false);
                        break;
                    }

                    editMode = MODE_EDIT;

                    if (!mAdapter.isEmpty()) {
                        list.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.list_divider_height));
                    } else {
                        list.setDividerHeight(0);
                    }

                    // Multiple-choice mode makes the list track the checked positions that
                    // deleteSelectedItem and onItemClick read.
                    list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    editLayout.setVisibility(View.VISIBLE);
                } else {

                    // Checks are cleared while the list is still in multiple-choice mode, before
                    // choice mode is turned off.
                    selectAll(false);

                    editMode = MODE_DEFAULT;

                    list.setDividerHeight(0);
                    list.setChoiceMode(ListView.CHOICE_MODE_NONE);
                    editLayout.setVisibility(View.GONE);

                }

                // Redraw so getView inflates the edit or normal row layout to match the new mode.
                mAdapter.notifyDataSetChanged();

                break;
        }
    }

    /**
     * Sets every adapter row to the same check state and then the select-all box; CompoundButton
     * only notifies on an actual change, so the round trip through onCheckedChanged stops after
     * one pass.
     */
    private void selectAll(boolean isCheck) {

        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                list.setItemChecked(i, isCheck);
            }
        }

        selectAll.setChecked(isCheck);
    }

    @Override
    public void onRefresh() {
        new DownloadSubscriptionList().execute();
    }

    @Override
    public void onMore() {}

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.selectAll:

                if (isChecked) {
                    selectAll(isChecked);
                } else {
                    // Unchecking clears every row only when all rows were checked, meaning the
                    // user unticked the box itself; when onItemClick unticks it after one row of 3
                    // was unchecked, the count is 2 against 3 and the other checks stay.
                    if (mAdapter.getCount() == list.getCheckedItemCount()) {
                        selectAll(isChecked);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PLAYEPISODE) {
            if(resultCode == Activity.RESULT_OK) {

                // On RESULT_OK the returned intent is expected to carry the episode extra; a null
                // episode is ignored.
                Episode ep = (Episode) data.getSerializableExtra("episode");

                if (ep != null) {

                    try {
                        getMainActivity().playEpisode(ep);
                    } catch (NotAttachedException e) { }
                }
            }
        }
    }

    /**
     * Sends the selected ids to the server on a background thread while a progress dialog is
     * shown, then on the UI thread replaces mProgramList with the list the server returns and
     * clears every check.
     */
    class DeleteSubscriTask extends AsyncTask<String, Void, HttpResultDTO<ProgramList>> {

        KProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = KProgressDialog.show(getBaseActivity(), null, getString(R.string.deleting), false, false, getChildFragmentManager(), "DeleteSubscriTask_progress");
            } catch (NotAttachedException e) { }
        }

        @Override
        protected HttpResultDTO<ProgramList> doInBackground(String... params) {

            HttpResultDTO<ProgramList> dto;

            try {

                // Any exception here, such as missing login info or a network error, becomes a
                // result with code 1, which onPostExecute treats as failure.
                UserInfo info = getLoginManager().getUserInfo();
                dto = getDataGetter().deleteSubscription(info.getUserSeq(), info.getSessionId(), params);

            } catch (Exception e) {
                dto = new HttpResultDTO<>(1, "");
            }

            return dto;
        }

        @Override
        protected void onPostExecute(HttpResultDTO<ProgramList> result) {
            super.onPostExecute(result);


            if (dialog != null) {
                dialog.dismiss();
            }

            try {

                // Ends the list's refresh indicator whichever way the request went.
                list.resetRefresh();

                if (result.getResult() == 0) {

                    KToast.makeText(getBaseActivity(), R.string.delete_toast, Toast.LENGTH_SHORT).show();

                    // The server's list replaces the whole local list rather than removing only
                    // the deleted rows.
                    mProgramList = result.getObject();

                    if (mProgramList != null && mProgramList.getList() != null && mProgramList.getList().size() > 0) {
                        selectAll(false);
                        int programCount = mAdapter.getCount();

                    } else {
                        // 정상처리 된 응답으로 보여줄 메세지 추가
                        mAdapter.setEmpty(true);
                    }

                } else {
                    getBaseActivity().showFailDialog(R.string.fail_msg, "DeleteSubscriTask_fail");
                }

                // Checks are cleared on failure as well, so a failed delete also drops the
                // selection.
                selectAll(false);

                // Whatever the outcome, no programs means the adapter shows its placeholder row.
                if (mProgramList == null || mProgramList.getList() == null || mProgramList.getList().size() <=0) {
                    mAdapter.setEmpty(true);
                }

                mAdapter.notifyDataSetChanged();

            } catch (NotAttachedException e) { }

        }


    }

    /**
     * Loads the subscription list; onPreExecute clears the adapter's empty flag so the placeholder
     * row is hidden while the request runs.
     */
    class DownloadSubscriptionList extends AsyncTask<Void, Void, HttpResultDTO<ProgramList>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mAdapter != null) {
                mAdapter.setEmpty(false);
                mAdapter.notifyDataSetChanged();
            }

        }

        @Override
        protected HttpResultDTO<ProgramList> doInBackground(Void... params) {
            HttpResultDTO<ProgramList> dto;

            try {
                LoginManager lm = getLoginManager();
                UserInfo ui = lm.getUserInfo();
                dto = getDataGetter().getSubscriptionList(ui.getUserSeq(), ui.getSessionId());
            } catch (Exception e) {
                e.printStackTrace();
                // Errors are mapped to code 1 so onPostExecute always receives a result object.
                dto = new HttpResultDTO<>(1, "");
            }

            return dto;
        }

        @Override
        protected void onPostExecute(HttpResultDTO<ProgramList> result) {
            super.onPostExecute(result);

            list.resetRefresh();

            // On failure mProgramList keeps its previous value, so the list drawn before the
            // request stays visible.
            if (result.getResult() == 0) {

                mProgramList = result.getObject();

                if (mProgramList != null && mProgramList.getList() != null && mProgramList.getList().size() > 0) {
                    int programCount = mAdapter.getCount();
                } else {
                    mAdapter.setEmpty(true);
                }

            } else {
                try {
                    getBaseActivity().showFailDialog(R.string.fail_msg, "showSubscriptionErrorDialog");
                } catch (Exception e) { }
            }

            // Covers both the failed first load and a successful empty response by switching to
            // the placeholder row.
            if (mProgramList == null || mProgramList.getList() == null || mProgramList.getList().size() <=0) {
                mAdapter.setEmpty(true);
            }

            mAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onCancelled(HttpResultDTO<ProgramList> result) {
            super.onCancelled(result);
        }
    }

    /**
     * Reads mProgramList directly instead of holding its own copy; the isEmpty flag switches it to
     * show placeholder rows instead of programs.
     */
    class SubscriptionAdapter extends BaseAdapter implements DragAndDropAdapter {

        boolean isEmpty = false;

        /**
         * Updated only inside getCount, so getItemViewType depends on getCount having run first,
         * as the list does before asking for views.
         */
        int itemCount = 0;

        LayoutInflater inflater;


        public SubscriptionAdapter() {
            try {
                inflater = LayoutInflater.from(getBaseActivity());
            } catch (NotAttachedException e) { }
        }


        public void setEmpty(boolean isEmpty) {
            this.isEmpty = isEmpty;
        }

        @Override
        public boolean isEmpty() {
            // Empty when the flag is set or when the last getCount found no programs.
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

            // Reset first so a null list, whose access throws and is swallowed, counts as zero
            // programs.
            itemCount = 0;

            try {
                itemCount = mProgramList.getList().size();
            } catch (Exception e) { }

            // In the empty case the count is headers plus footers plus one; with no headers or
            // footers that is a single placeholder row.
            return isEmpty ? (list.getHeaderViewsCount() + list.getFooterViewsCount()) + 1 : itemCount;

        }

        @Override
        public int getItemViewType(int position) {
            // The type depends on itemCount rather than on position, so with no programs every row
            // uses the placeholder layout.
            return itemCount == 0 ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public Program getItem(int position) {
            Program program = null;
            try {
                // A null list or an out-of-range position yields null, which callers check for.
                program = mProgramList.getList().get(position);
            } catch (Exception e) { }
            return program;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled placeholder view is reused as is, keeping the text it was given when
            // first inflated.
            if (getItemViewType(position) == 0) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_empty_item, parent, false);
                    ((TextView)convertView.findViewById(R.id.empty_text)).setText(R.string.empty_msg_07);
                }
            } else {

                // convertView is not reused for program rows, so a row inflated in one mode is
                // never recycled into the other mode's layout.
                if (editMode == MODE_EDIT) {
                    convertView = inflater.inflate(R.layout.my_k_subscription_list_edit_item, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.my_k_subscri_list_item, parent, false);
                }

                Program program = getItem(position);

                if (program != null) {
                    WebImageView mainImage = (WebImageView) convertView.findViewById(R.id.mainImage);
                    TextView programNameText = (TextView)convertView.findViewById(R.id.programNameText);
                    mainImage.setURL(program.getImageUrl());
                    programNameText.setText(program.getProgramTitle());
                    // When getBroadcastComplete is true the title gets icon_ing_off on its left,
                    // otherwise icon_ing_on.
                    programNameText.setCompoundDrawablesWithIntrinsicBounds(program.getBroadcastComplete() ? R.drawable.icon_ing_off : R.drawable.icon_ing_on, 0, 0, 0);
                }
            }

            return convertView;
        }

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
