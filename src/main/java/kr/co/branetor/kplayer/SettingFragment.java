/*
 * Builds the main settings menu and routes each entry to its screen. Some entries swap a fragment
 * into MainActivity's content, while others go through detailSetting, which opens SettingActivity
 * with the target fragment class in the details extra. Login-gated entries start SSOLoginActivity
 * with request code 100 instead, and the login button's label is refreshed on resume and after a
 * successful login. The arguments can also name a screen in the class extra, which is opened as
 * soon as the view is created.
 */
package kr.co.branetor.kplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.Fragment.SettingShutdownFragment;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.AlarmList;
import kr.co.branetor.kplayer.net.ApiUrlGetter;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.kplayer.view.SSOLoginActivity;
import kr.co.branetor.sliding.SlidingMenu;

public class SettingFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Fragment tag, and the arguments key holding the fragment class to open on creation.
	 */
	public static final String TAG = "setting",
			EXTRA_CLASS="class";
	
	AlarmList mAlarmList;
	
	TextView		LoginBtn;
	View 			mProgressLayout;
	private LoginManager loginManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.setting_main, container, false);
		
		try {
			LoginBtn = (TextView) v.findViewById(R.id.login_info_setting_btn);
			LoginBtn.setOnClickListener(this);
			v.findViewById(R.id.simple_mode_btn).setOnClickListener(this);
			v.findViewById(R.id.play_option_btn).setOnClickListener(this);
			v.findViewById(R.id.my_fav_channel_btn).setOnClickListener(this);
			v.findViewById(R.id.shutdown_btn).setOnClickListener(this);
			v.findViewById(R.id.alarm_btn).setOnClickListener(this);
			v.findViewById(R.id.notice_btn).setOnClickListener(this);
			v.findViewById(R.id.qna_btn).setOnClickListener(this);
			v.findViewById(R.id.verInfo_btn).setOnClickListener(this);
			
			v.findViewById(R.id.menuButton).setOnClickListener(this);
			v.findViewById(R.id.searchButton).setOnClickListener(this);
			
			mProgressLayout = v.findViewById(R.id.progress_layout);
			
			loginManager = getLoginManager();
			

			// When the environment turns off total search, INVISIBLE hides the search button but
			// keeps its layout space.
			if(!AppEnvironmentFactory.getDefaultEnvironment().getDepthControl().isTotalSearch()){
				v.findViewById(R.id.searchButton).setVisibility(View.INVISIBLE);
			}
			
		} catch(Exception e) {
			BaseLog.e(e);
		}
		
		// Arguments are read outside the try, so the fragment must be created with an arguments
		// bundle.
		mAlarmList = (AlarmList)getArguments().getSerializable("alarm_list");
		
		Bundle params = getArguments();
		@SuppressWarnings("unchecked")
		Class<? extends BaseFragment> c = (Class<? extends BaseFragment>) params.getSerializable(EXTRA_CLASS);
		if(c != null) {
			try {
				// The extra is cleared before swapping in these two screens, so a later
				// onCreateView does not open them again; other classes go to detailSetting with
				// the extra left in place.
				if(c==MyKFavChannelFragment.class){
					params.putSerializable(EXTRA_CLASS, null);
					BaseFragment frag = new MyKFavChannelFragment();
					((MainActivity) getBaseActivity()).setContentFragment(getFragmentManager(),
							frag, "my_k_fav_channel", true);
				}else if(c==SettingPlayOptionFragment.class){
					params.putSerializable(EXTRA_CLASS, null);
					BaseFragment playFrag = new SettingPlayOptionFragment();
					((MainActivity) getBaseActivity()).setContentFragment(getFragmentManager(),
							playFrag, "my_k_fav_channel", true);
				}else{
					detailSetting(c);	
				}
				
			}catch(NotAttachedException e) {
			}
		}
		
		return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the label follows the login state even when no result arrives
		// here.
		changeLoginState();
	}
	
	@Override
	public void onClick(View v) {
		try {
			// Stays null for entries that navigate on their own or start login, and detailSetting
			// ignores null.
			Class<?> cls = null;
			
			switch(v.getId()) {
			case R.id.notice_btn:
				cls = SettingNoticeEventFragment.class;
				break;				
			case R.id.login_info_setting_btn:
				// Logged-in users open LoginFragment through SettingActivity; others are sent to
				// login.
				if( loginManager.isLogin() ){
					cls = LoginFragment.class;
				} else {
					login();
				}				
				break;
			case R.id.simple_mode_btn: {
				BaseFragment simleFrag = new SettingSimpleModeFragment();
				((MainActivity) getBaseActivity()).setContentFragment(getFragmentManager(),
						simleFrag, "my_k_fav_channel", true);
			}
				break;
			case R.id.play_option_btn: {
				BaseFragment playFrag = new SettingPlayOptionFragment();
				((MainActivity) getBaseActivity()).setContentFragment(getFragmentManager(),
						playFrag, "my_k_fav_channel", true);
			}
				break;
			case R.id.my_fav_channel_btn:
				if( loginManager.isLogin() ){
					BaseFragment frag = new MyKFavChannelFragment();
					((MainActivity) getBaseActivity()).setContentFragment(getFragmentManager(),
							frag, "my_k_fav_channel", true);
					
					// 슬라이딩 메뉴 막기
					((MainActivity) getBaseActivity()).getSlidingMenu().setSlidingEnabled(false);
					
				} else {
					login();
				}
				break;
			case R.id.alarm_btn:
				if( loginManager.isLogin() ){
					cls = SettingAlarmFragment.class;
				} else {
					login();
				}
				
				break;

			case R.id.shutdown_btn:
				cls = SettingShutdownFragment.class;
				break;
			case R.id.qna_btn:
				cls = SettingQnAFragment.class;
				break;
			case R.id.verInfo_btn:
				cls = SettingVerInfoFragment.class;
				break;
				
			case R.id.menuButton:
				SlidingMenu sm = ((MainActivity) getBaseActivity()).getSlidingMenu();
				
				if(sm != null) {
					sm.toggle();
				}
				// Returns without reaching detailSetting.
				return;
			case R.id.searchButton:
				// Mode 0 opens the search page.
				startWebView(0);
				break;
			}
			
			detailSetting(cls);
		} catch(Exception e) {
			BaseLog.e(e);
		}
	}
	
	/**
	 * Mode 1 opens the event page with the event title and URL, and every other mode gets the
	 * search title and URL. The request with code 2834 goes through the activity, so its result
	 * reaches the activity rather than this fragment.
	 */
	public void startWebView(int mode) throws NotAttachedException {
		
		AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
		ApiUrlGetter urlGetter = ae.getUrlGetter();
		
		
		Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
		intent.putExtra("mode", mode);
		switch(mode){
		case 1: // event
			intent.putExtra("mode", 1);
			intent.putExtra("title", new String(getResources().getString(R.string.event_title)));
			intent.putExtra("url", urlGetter.getEventUrl());
			
			break;			
		default:
			intent.putExtra("title", "검색");
			intent.putExtra("url", urlGetter.getSearchUrl());
			break;
			
		}
		
		getBaseActivity().startActivityForResult(intent, 2834);

	}
	
	public void detailSetting(Class<?> cls) throws NotAttachedException {
		if(cls != null) {
			Intent intent = new Intent();
			intent.setClass(getBaseActivity(), SettingActivity.class);
			intent.putExtra("details", cls);
			startActivity(intent);
			
			// Removes the transition animation for the newly started activity.
			getActivity().overridePendingTransition(0, 0);
		}
	}
	
	/**
	 * Started from the fragment, so the result for request code 100 comes back to onActivityResult
	 * here.
	 */
	public void login(){
		Intent intent = new Intent(getActivity(), SSOLoginActivity.class);
		startActivityForResult(intent, 100);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes and cancelled logins pass to the superclass without a label refresh.
		if(requestCode == 100 && resultCode == Activity.RESULT_OK){
			changeLoginState();
		
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	

	/**
	 * Uses loginManager and LoginBtn as set in onCreateView, so it must not run before the view is
	 * created.
	 */
	private void changeLoginState(){
		if( loginManager.isLogin() ){
			LoginBtn.setText( getResources().getString(R.string.login_setting_button_title_is_login_on));
		} else {
			LoginBtn.setText( getResources().getString(R.string.login_setting_button_title_is_login_off));
		}
	}
	

}
