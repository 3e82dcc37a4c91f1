/*
 * Gives each fragment that extends it typed access to services held by its host activity, which
 * must be a BaseActivity. Every accessor goes through getBaseActivity, which throws the checked
 * NotAttachedException while the fragment has no activity, so callers must handle it.
 * startActivity is wrapped so that a NullPointerException is logged instead of propagating, and
 * two orientation helpers are left for subclasses.
 */
package kr.co.branetor.kplayer.Fragment;

import android.content.Intent;
import android.content.res.Configuration;

import android.support.v4.app.Fragment;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.comm.Constants;
import kr.co.branetor.db.DBManager;
import kr.co.branetor.kplayer.BaseActivity;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.net.BaseHttpParser;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.pref.Setting;

public class BaseFragment extends Fragment implements Constants {

    /**
     * Posts the runnable to the host's UI thread. It returns true only once the post is made; a
     * detached fragment throws before anything is posted.
     */
    public boolean runOnUiThread(Runnable r) throws NotAttachedException {
        getBaseActivity().runOnUiThread(r);
        return true;
    }

    public MainApp getMainApplication() throws NotAttachedException {
        return getBaseActivity().getMainApplication();
    }

    /**
     * The cast fails with ClassCastException if the host activity is not a BaseActivity.
     */
    public BaseActivity getBaseActivity() throws NotAttachedException {
        if (getActivity() == null) {
            throw new NotAttachedException();
        }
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

    public LoginManager getLoginManager() throws NotAttachedException { return getBaseActivity().getLoginManager(); }

    public DataGetter getDataGetter() throws NotAttachedException { return getBaseActivity().getDataGetter(); }

    public void showLoginDialog() throws NotAttachedException { getBaseActivity().showLoginDialog(); }

    public boolean isMultiWindow() throws NotAttachedException { return getBaseActivity().isMultiWindow(); }

    public static class NotAttachedException extends Exception {
        private static final long serialVersionUID = 3486142457372862185L;

        public NotAttachedException() {
            super("you can call this method when fragment is attached");
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // A NullPointerException from the framework call is logged and dropped, so the intent is
        // silently not started.
        try {
            super.startActivity(intent);
        } catch (NullPointerException e) {
            BaseLog.e(e);
        }
    }

    // 2 = landscape orientation
    public boolean isLand(int orientation) { return orientation == Configuration.ORIENTATION_LANDSCAPE; }
    /**
     * Does nothing in this class; it only has an effect when a subclass overrides it.
     */
    public void setOrientation(int orientation) {}
}
