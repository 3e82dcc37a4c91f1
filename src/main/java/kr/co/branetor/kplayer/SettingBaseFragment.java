package kr.co.branetor.kplayer;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import kr.co.branetor.comm.BaseLog;

/** The settings pages' base: opens another settings page over a container. */
public class SettingBaseFragment extends BaseFragment {

	/**
	 * Adds a new page of the given class, with these arguments, over the container; with
	 * addToBackStack the back key closes it again. A null class opens nothing.
	 */
	public void createFragment(Class<? extends BaseFragment> cls, int containerId, Bundle args, boolean addToBackStack) {
		if (cls == null || getFragmentManager() == null) {
			return;
		}
		try {
			BaseFragment fragment = cls.newInstance();
			fragment.setArguments(args);
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.add(containerId, fragment, cls.getSimpleName());
			if (addToBackStack) {
				ft.addToBackStack(cls.getSimpleName());
			}
			ft.commit();
		} catch (Exception e) {
			BaseLog.e(e);
		}
	}
}
