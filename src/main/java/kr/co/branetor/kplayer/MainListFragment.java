/*
 * Inflates the main_list layout and keeps the channel set passed to setChannels. It listens for
 * changes on a function-tab radio group that ensureLayout finds and registers.
 */
package kr.co.branetor.kplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import kr.co.branetor.kplayer.dto.Channels;

public class MainListFragment extends BaseListFragment implements RadioGroup.OnCheckedChangeListener {

	public interface OnMainListActionListener {
		void onSendComment(String message);
	}

	Channels mChannels;

	RadioGroup functionTab;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_list, container, false);
	}

	public void setChannels(Channels channels) {
		this.mChannels = channels;

	}

	public void setComment(Object comments) {

	}

	/**
	 * Reads getView(), so it can only run after onCreateView has returned the inflated layout.
	 */
	private void ensureLayout() {
		functionTab = (RadioGroup) getView().findViewById(R.id.functionTab);
		functionTab.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		default:
			break;
		}
	}

}
