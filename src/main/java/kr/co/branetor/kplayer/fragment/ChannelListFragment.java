/*
 * The list view is built in code on each onCreateView. It copies the hosting MainActivity's
 * channel items into items and their names into names in the same order. The list shows the names,
 * and a tap plays the item at the same position through playChannel(item, true).
 */
package kr.co.branetor.kplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.kplayer.MainActivity;
import kr.co.branetor.kplayer.dto.ChannelItem;

/** The live channels by name; picking one plays it. */
public class ChannelListFragment extends BaseFragment {
	private final List<ChannelItem> items = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getActivity());
		final MainActivity activity = (MainActivity) getActivity();
		List<String> names = new ArrayList<>();
		// Clearing first stops a recreated view from appending a second copy of the channels,
		// which would pull items out of step with the new names.
		items.clear();
		// If the activity, its channels or their item list is null, both lists stay empty and an
		// empty list is shown.
		if (activity != null && activity.channels != null && activity.channels.getChannelItems() != null) {
			for (ChannelItem item : activity.channels.getChannelItems()) {
				items.add(item);
				names.add(item.getChannelName());
			}
		}
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (activity != null) {
					// position indexes items directly because names was filled in the same order;
					// for example, tapping row 2 plays the third channel copied.
					activity.playChannel(items.get(position), true);
				}
			}
		});
		return list;
	}
}
