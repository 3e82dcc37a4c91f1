/*
 * List fragment base that reaches the app's parser, database and settings through its host
 * BaseActivity. When detached it returns null or false instead of throwing.
 */
package kr.co.branetor.kplayer;

import android.support.v4.app.ListFragment;
import android.widget.AdapterView;

import kr.co.branetor.db.DBManager;
import kr.co.branetor.kplayer.net.BaseHttpParser;
import kr.co.branetor.pref.Setting;

public class BaseListFragment extends ListFragment{
	
	/**
	 * Returns false without running the action when there is no host activity.
	 */
	public boolean runOnUiThread(Runnable action) {
		if (getBaseActivity() == null)
			return false;
		getActivity().runOnUiThread(action);
		return true;
	}
	
    public MainApp getMainApplication() {
    	return getBaseActivity() == null ? null : getBaseActivity().getMainApplication();
    }
    
    /**
     * Null while detached. A host that is not a BaseActivity fails the cast.
     */
    public BaseActivity getBaseActivity(){
    	return (BaseActivity) getActivity();
    }
    
    public BaseHttpParser getParser(){
    	return getBaseActivity() == null ? null : getBaseActivity().getParser();
    }
    
    public DBManager getDB(){
    	return getBaseActivity() == null ? null : getBaseActivity().getDB();
    }
    
    public Setting getSetting(){
    	return getBaseActivity() == null ? null : getBaseActivity().getSetting();
    }
    
    /**
     * getListView throws IllegalStateException until the fragment's content view exists, so this
     * must be called after onCreateView.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
    	getListView().setOnItemClickListener(listener);
    }
}
