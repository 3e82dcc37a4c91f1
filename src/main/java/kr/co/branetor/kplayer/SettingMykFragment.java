/*
 * Shows the MyK menu entries as a drag-and-drop list in which each row can be checked on or off
 * and moved to a new place. Two stored settings drive it: an order array of menu ids and a use
 * flag array indexed by menu id, both read and written through getSetting(). The list menus maps a
 * row position to a menu id, so row i shows menuText[menus.get(i)] and is checked when
 * uses[menus.get(i)] is true. A click flips one id's flag and a drag rewrites the stored order,
 * and each then sets the checked rows again so they match the new mapping.
 */
package kr.co.branetor.kplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.view.DragAndDropAdapter;
import kr.co.branetor.kplayer.view.DragAndDropListView;

public class SettingMykFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    View v;
    DragAndDropListView mListView;
    String[] menuText;
    /**
     * Row position to menu id, loaded from the stored order; for example [2,0,1] puts menu 2 in
     * the top row and menu 0 in the second.
     */
    ArrayList<Integer> menus;
    /**
     * Indexed by menu id, not by row position, so it stays the same when rows are moved.
     */
    boolean[] uses;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.setting_myk, container, false);
        try {
            mListView = (DragAndDropListView) v.findViewById(R.id.myk_menu_list);

            initView();
            init();

            mListView.setEditModeFlag(1);
            menus = new ArrayList<>();
            // The stored order is copied into a list so that drag can remove and insert entries by
            // position.
            for (int i : getSetting().getMyKMenusOrders()) {
                menus.add(i);
            }

            menuText = getResources().getStringArray(R.array.myKMenus);
            mListView.setAdapter(new MyKAdapter());
            mListView.setOnItemClickListener(this);
            uses = getSetting().getMyKMenuUse();
            // Checks belong to rows, so each row looks up its own id's flag; this needs menus to
            // hold at least uses.length ids.
            for (int i = 0; i < uses.length; i++) {
                mListView.setItemChecked(i, uses[menus.get(i)]);
            }
        } catch (BaseFragment.NotAttachedException e) {
            BaseLog.e(e);
        }

        return v;
    }

    private void initView() {
        v.findViewById(R.id.backButton).setOnClickListener(this);
    }

    private void init() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // position is a row, so it is first turned into a menu id; the flipped flag is stored,
            // then the whole array is read back and every row's check is set again from it.
            boolean oldValue = uses[menus.get(position)];
            getSetting().setMyKMenuUse(menus.get(position), !oldValue);
            uses[menus.get(position)] = !oldValue;
            uses = getSetting().getMyKMenuUse();
            for (int i = 0; i < uses.length; i++) {
                mListView.setItemChecked(i, uses[menus.get(i)]);
            }
        } catch (Exception e) {
            BaseLog.e(e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.backButton:
                    getBaseActivity().onBackPressed();
                    break;
            }

        } catch (Exception e) {
            BaseLog.e(e);
        }
    }

    class MyKAdapter extends BaseAdapter implements DragAndDropAdapter {

        /**
         * Row position being dragged, or -1 when no drag is under way; getView hides that row with
         * GONE.
         */
        int dragingItem = -1;

        @Override
        public int getCount() {
            return menus.size();
        }

        @Override
        public String getItem(int position) {
            return menuText[menus.get(position)];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.setting_myk_item, parent, false);
                }

                TextView tv = (TextView) convertView.findViewById(R.id.myk_menu_title);
                tv.setText(getItem(position));
                // A negative value means no drag, so every row is made visible again, including
                // recycled views that were hidden before.
                if (dragingItem >= 0 && position == dragingItem) {
                    convertView.setVisibility(View.GONE);
                } else {
                    convertView.setVisibility(View.VISIBLE);
                }
            } catch (NotAttachedException e) {
                BaseLog.e(e);
            }

            return convertView;
        }

        @Override
        public void startDrag(int position) {
            dragingItem = position;
            notifyDataSetChanged();
        }

        @Override
        public void drag(int lastPosition, int nextPosition) {
            try {
                // The two rows' checks are swapped before the move, since afterwards row
                // lastPosition holds the id that was at nextPosition and the other way round. For
                // example menus [0,1,2,3,4] with drag(1,2) becomes [0,2,1,3,4]: row 1 then shows
                // menu 2 and takes uses[2], and row 2 takes uses[1].
                mListView.setItemChecked(lastPosition, uses[menus.get(nextPosition)]);
                mListView.setItemChecked(nextPosition, uses[menus.get((lastPosition))]);
                dragingItem = nextPosition;
                Integer item = menus.remove(lastPosition);
                menus.add(nextPosition, item);
                // The new order is saved, then read back into menus so the list mirrors what the
                // setting holds.
                Integer[] array = new Integer[5];
                menus.toArray(array);
                getSetting().setMyKMenusOrders(array);
                int[] tmp = getSetting().getMyKMenusOrders();
                menus.clear();
                for (int i : tmp) {
                    menus.add(i);
                }
                notifyDataSetChanged();
            } catch (Exception e) {
                BaseLog.e(e);
            }
        }

        @Override
        public void drop(int position) {
            // Ends the drag, so no row is hidden any more.
            dragingItem = -1;
            notifyDataSetChanged();
        }

        @Override
        public void delete(int position) {

        }
    }
}
