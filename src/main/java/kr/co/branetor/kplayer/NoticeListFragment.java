/*
 * Lists notice titles in a ListView, one row per message. The result and the click listener can
 * each arrive before or after the view exists. Each setter keeps its value and also applies it
 * when the view is already there, and onCreateView applies both.
 */
package kr.co.branetor.kplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.Message;
import kr.co.branetor.kplayer.dto.NoticeItem;

/** The notice list of {@link NoticeActivity}: one row per message title; a tapped row goes to the activity's listener. */
public class NoticeListFragment extends BaseFragment {
	private ListView listView;
	/**
	 * Kept so that a listener set before onCreateView still reaches the new ListView.
	 */
	private AdapterView.OnItemClickListener itemClickListener;
	private HttpResultDTO<NoticeItem> result;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = new ListView(inflater.getContext());
		listView.setOnItemClickListener(itemClickListener);
		show();
		return listView;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
		if (listView != null) {
			listView.setOnItemClickListener(listener);
		}
	}

	public void setResult(HttpResultDTO<NoticeItem> result) {
		this.result = result;
		show();
	}

	private void show() {
		// Any missing link, from the view down to the message list, leaves the current rows
		// unchanged instead of clearing them.
		if (listView == null || result == null || result.getObject() == null || result.getObject().getMessages() == null) {
			return;
		}
		List<String> titles = new ArrayList<>();
		for (Message m : result.getObject().getMessages()) {
			titles.add(m.getTitle());
		}
		// A new adapter replaces the rows on every call. Titles keep the order of getMessages(),
		// so row position i is message i for the click listener.
		listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, titles));
	}
}
