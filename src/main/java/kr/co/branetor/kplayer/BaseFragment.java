/*
 * Fragment base that forwards access to the app's shared objects, sign-in and multi-window state
 * to its host BaseActivity. Each forwarding method throws the checked NotAttachedException when
 * the fragment has no activity, so callers must handle detachment explicitly. It also provides
 * overridable hooks for back presses and orientation, plus a check for a large screen based on dp
 * size.
 */
package kr.co.branetor.kplayer;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.db.DBManager;
import kr.co.branetor.kplayer.net.BaseHttpParser;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.view.LoginDialog;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.pref.Setting;

public class BaseFragment extends kr.co.branetor.kplayer.fragment.BaseFragment {

	/**
	 * Either returns true or throws; it never returns false.
	 */
	public boolean runOnUiThread(Runnable action) throws NotAttachedException {
		getBaseActivity().runOnUiThread(action);
		return true;
	}

	public MainApp getMainApplication() throws NotAttachedException {
		return getBaseActivity().getMainApplication();
	}

	/**
	 * A host that is not a BaseActivity fails the cast with a ClassCastException rather than
	 * NotAttachedException.
	 */
	public BaseActivity getBaseActivity() throws NotAttachedException {
		if (getActivity() == null)
			throw new NotAttachedException();
		return (BaseActivity) getActivity();
	}

	public BaseHttpParser getParser() throws NotAttachedException {
		return getBaseActivity().getParser();
	}

	public DBManager getDB() throws NotAttachedException {
		return getBaseActivity().getDB();
	}

	public Setting getSetting() throws NotAttachedException {
		return getBaseActivity().getSetting();
	}

	public LoginManager getLoginManager() throws NotAttachedException {
		return getBaseActivity().getLoginManager();
	}

	public DataGetter getDataGetter() throws NotAttachedException {
		return getBaseActivity().getDataGetter();
	}

	public void showLoginDialog(LoginDialog.OnLoginFinishListener listener)
			throws NotAttachedException {
		getBaseActivity().showLoginDialog(listener);
	}
	
	public void showLauncherSettingDialog() throws NotAttachedException {
		// Always asks for launcher setting dialog type 2.
		getBaseActivity().showLauncherSettingDialog(2);
	}

	public static class NotAttachedException extends Exception {
		private static final long serialVersionUID = 3486142457372862185L;

		public NotAttachedException() {
			super("you can call this method when fragment is attached");
		}
	}
	
	
	public boolean isMultiWindow() throws NotAttachedException {
		return getBaseActivity().isMultiWindow();
	}

	/**
	 * A NullPointerException thrown while starting the activity is logged and swallowed, so the
	 * call silently does nothing.
	 */
	@Override
	public void startActivity(Intent intent) {
		try {
			super.startActivity(intent);
		} catch (NullPointerException e) {
			BaseLog.e(e);
		}
	}
	
	/**
	 * Default answer for back-press handling: returns false, meaning the fragment does not consume
	 * the back press.
	 */
	public boolean onBackPressed(){
		return false;
	}
	
	public boolean isLand(int orientation){
		return orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
	
	public void setOrientation(int orientation){
		
	}
	
	/**
	 * Compares the screen width in dp when in portrait, or the height in dp when in landscape,
	 * against 400. For example, 1080 px at density 3.0 gives 360 dp, so the result is false, while
	 * 1200 px at density 2.0 gives 600 dp, so it is true. Any exception, including a missing host,
	 * gives false.
	 */
	public boolean isLargeScreen(){
		boolean size7 = true;
		try {
		    DisplayMetrics outMetrics = new DisplayMetrics();
		    getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		    
		    if(!isLand(getResources().getConfiguration().orientation)){
		    	size7 = outMetrics.widthPixels / outMetrics.density > 400;
		    }else{
		    	size7 = outMetrics.heightPixels / outMetrics.density > 400;
		    }
		} catch (Exception e) {
		    BaseLog.e(e);
		    size7 = false;
		}
		
		return size7;
	}

}
