package kr.co.branetor.kplayer.base;

import kr.co.branetor.kplayer.MainActivity;
import kr.co.branetor.pref.Setting;

/**
 * The web pages' fragment base: the app's settings and the login request, which need the fragment
 * attached to its activity (LoginRequiredException otherwise).
 */
public class BaseFragment extends kr.co.branetor.kplayer.BaseFragment {

	public static class LoginRequiredException extends Exception {
		private static final long serialVersionUID = 1L;

		public LoginRequiredException() {
			super("the fragment is not attached");
		}
	}

	public Setting getPreferences() throws LoginRequiredException {
		try {
			return getSetting();
		} catch (NotAttachedException e) {
			throw new LoginRequiredException();
		}
	}

	public void requestLogin() throws LoginRequiredException {
		if (!(getActivity() instanceof MainActivity)) {
			throw new LoginRequiredException();
		}
		((MainActivity) getActivity()).requestLogin();
	}
}
