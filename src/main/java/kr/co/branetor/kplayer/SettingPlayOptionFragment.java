/*
 * Settings detail screen that sets its title and stacks the data and play setting fragments into
 * one content area of its child fragment manager. Both header buttons leave the screen; when
 * MainApp.app.checkAccessibility() is true they first switch the main activity into accessibility
 * mode and start default channel playback.
 */
package kr.co.branetor.kplayer;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SettingPlayOptionFragment extends SettingBaseFragment implements
		View.OnClickListener {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_setting_detail_layout,
				container, false);

		((View) view.findViewById(R.id.backButton)).setOnClickListener(this);
		((View) view.findViewById(R.id.closeButton)).setOnClickListener(this);

		((TextView) view.findViewById(R.id.title)).setText(getString(R.string.play_option_title));

		try {
			FragmentManager fragmentManager = getChildFragmentManager();
			// Adds the children only when the container holds no fragment, so a view recreated
			// with restored child fragments does not get them a second time.
			if (fragmentManager.findFragmentById(R.id.content_layout) == null) {
				FragmentTransaction fragmentTransaction = fragmentManager
						.beginTransaction();
				fragmentTransaction.add(R.id.content_layout,
						SettingDataFragment.class.newInstance());
				fragmentTransaction.add(R.id.content_layout,
						SettingPlayFragment.class.newInstance());
				fragmentTransaction.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
		// Back and close share one path, including the accessibility steps.
		case R.id.closeButton:
			try {
				if (MainApp.app.checkAccessibility()) {
					MainApp.mainActivity.setAccessibiltyMode(true);
					MainApp.mainActivity.defaultChannelPlay(null);
					getBaseActivity().onBackPressed();
				} else
					getBaseActivity().onBackPressed();
			} catch (NotAttachedException e) {

			}
			break;
		}
	}

}
