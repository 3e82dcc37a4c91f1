/*
 * Plays a stream named in the launching intent's URI. onCreate reads the url, videotype, img and
 * AdOn query parameters, adds the si, secure and csu parameters to the url when all three are
 * present, then starts and binds KPlayerService and resets shared ad state. When the binder
 * arrives, a KPlayerFragment is given the url, type and image, handed to the binder, and placed in
 * the content layout, either at once or on the next onResume. The "orientation" setting is set to
 * 4 while the screen is resumed and set back to the value read at creation when it pauses.
 */
package kr.co.branetor.kplayer.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.BaseActivity;
import kr.co.branetor.kplayer.BaseFragment;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.pref.Setting;

public class KPlayerActivity extends BaseActivity
{
	public final String TAG = "KPlayerActivity";

	public static final String QUERY_PARAMS_URL = "url";
	public static final String QUERY_PARAMS_VIDEO_TYPE = "videotype";
	public static final String QUERY_PARAMS_RADIO_IMAGE = "img";
	public static final String QUERY_PARAMS_AD_ON = "AdOn";
	
	public static final String REAL_PLAY_VIDEO_TYPE = "video";
	public static final String REAL_PLAY_RADIO_TYPE = "radio";

    private String mPlayUrl;
    private String mPlayVideoType;
    private String mPlayImgUrl;
    private String mPlayAdOn;
	
	KPlayerService.KPlayerBinder mPlayer;
	
	private BaseFragment mKPlayerFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
   	super.onCreate(savedInstanceState);
   	requestWindowFeature(Window.FEATURE_NO_TITLE);
   	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
           WindowManager.LayoutParams.FLAG_FULLSCREEN);
   	
		setContentView(R.layout.activity_kplayer);

		// Without intent data nothing is parsed, bound or shown; mSetting stays null, so the
		// lifecycle methods skip their setting writes and onDestroy has no binding to release.
		if(getIntent() == null || getIntent().getData() == null) return ;

    	Uri uri = getIntent().getData();
    	if(uri != null) {
	    	
			mPlayUrl = uri.getQueryParameter(QUERY_PARAMS_URL);
			mPlayVideoType = uri.getQueryParameter(QUERY_PARAMS_VIDEO_TYPE);
			mPlayImgUrl = uri.getQueryParameter(QUERY_PARAMS_RADIO_IMAGE);
			mPlayAdOn = uri.getQueryParameter(QUERY_PARAMS_AD_ON);

	    	BaseLog.d("KPlayer", uri.toString());
	    	BaseLog.d("KPlayer", "url : " + mPlayUrl);
	    	BaseLog.d("KPlayer", "videoType : " + mPlayVideoType);
	    	BaseLog.d("KPlayer", "img url : " + mPlayImgUrl);
	    	BaseLog.d("KPlayer", "Ad On : " + mPlayAdOn);

			// 인증 파라미터가 모두 있으면 재생 URL에 덧붙인다
			String si = uri.getQueryParameter("si");
			String secure = uri.getQueryParameter("secure");
			String csu = uri.getQueryParameter("csu");
			
			// The url and all three parameters must be non-empty: with url "p?a=1", si "x", secure
			// "y" and csu "z" the result is "p?a=1&si=x&secure=y&csu=z", while a missing csu
			// leaves the url unchanged.
			if(!TextUtils.isEmpty(mPlayUrl) && !TextUtils.isEmpty(si) && !TextUtils.isEmpty(secure) && !TextUtils.isEmpty(csu)) {
				mPlayUrl = mPlayUrl + "&si=" + si + "&secure=" + secure + "&csu=" + csu;
			}
    	}

    	if (TextUtils.isEmpty(mPlayUrl)) return;
		
		mSetting = MainApp.app.getSetting();
		// Saves the stored orientation before onResume overwrites it with 4, so onPause can put it
		// back; 4 is used when the key is absent.
		if(mSetting != null) saveOrientation = mSetting.getInt("orientation", 4);
		
		bindService();
		
		// Ad state lives in static fields shared across screens, so it is reset here before each
		// new playback.
		Vast2StaticVariables.PreRollAdIndex.initPreRollAdIndexPos(); // 시작 광고 위치 초기화
		Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(false);
		Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(false);
		Vast2StaticVariables.IS_VIDEO_ADS_COMPLETION = false;
		Vast2StaticVariables.VIDEO_ADS_COMPLETION_TIME = 0L;
		Vast2StaticVariables.IS_OVERLAY_ADS_COMPLETION = false;
		Vast2StaticVariables.OVERLAY_ADS_COMPLETION_TIME = 0L;
		Vast2StaticVariables.IS_OVERLAY_ADS_VISIBLE = true;
		
		Vast2StaticVariables.FROM_EXT_PLAYER = true;
	}
	/**
	 * Set when the binder arrives while the screen is not in status 3, so the fragment is added on
	 * the next onResume instead.
	 */
	private boolean initPlayerOnResume = false;
	@Override
	protected void onResume() {
		Vast2StaticVariables.FROM_EXT_PLAYER = true;
		if(initPlayerOnResume) {
			initPlayerOnResume = false;
			initPlayerView();
		}
		
		if(mSetting != null) mSetting.input("orientation", 4);
		super.onResume();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Passes orientation changes to the fragment; changes that come before the fragment is
		// added are dropped.
		if(mKPlayerFragment != null) mKPlayerFragment.setOrientation(newConfig.orientation);
	}
	
	@Override
	protected void onPause() {
		
		if(mSetting != null) mSetting.input("orientation", saveOrientation);
		
		super.onPause();
	}
	
	boolean finishing = false;
	@Override
	protected void onDestroy() {
		// Read by the connection callback, which may fire after this screen is destroyed.
		finishing = true;

		// Unbinds whenever the service is bound. The fragment reference is cleared from the
		// binder before it is dropped.
		if(mPlayer != null) {
			// Clears the binder's hold on the fragment, because the service was also started and
			// is not stopped here.
			mPlayer.setPlayerViewFragment(null);
			mPlayer = null;
		}
		unbindService();

		if(mSetting != null) mSetting.input("orientation", 4);

		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		
		finish();
	}
	
	private boolean mBound = false;

	private void bindService(){
		Intent intent = new Intent(KPlayerActivity.this, KPlayerService.class);
		// Starting as well as binding keeps the service running after this screen unbinds.
		startService(intent);
		// Records whether binding succeeded, so unbindService only undoes a real bind and does so
		// at most once.
		mBound = bindService(intent, mConn, Context.BIND_AUTO_CREATE);
	}
	
	private void unbindService(){
		if(mBound) {
			mBound = false;
			unbindService(mConn);
		}
	}
	
	private void initPlayerView(){
		// Both the connection callback and onResume can reach here; the null check stops a second
		// fragment from being added.
		if(mKPlayerFragment == null){
			addPlayerFragment();
		}
	}
	
	private int saveOrientation = 0;
	
	private Setting mSetting;

	private ServiceConnection mConn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			
			// A connection that arrives after onDestroy is released and its binder is not kept, so
			// no fragment is added to a destroyed screen.
			if(finishing){
				unbindService();
				return ;
			}
			
			mPlayer = (KPlayerService.KPlayerBinder) binder;
			// Builds the view at once only when getActivityStatus() returns 3; any other status
			// defers it through initPlayerOnResume.
			if(getActivityStatus() == 3){
				initPlayerView();
			} else{
				initPlayerOnResume = true;
			}
		}
	};
	
	private void addPlayerFragment(){
		
		try {
			FragmentManager fm = getSupportFragmentManager();

			KPlayerFragment frag = KPlayerFragment.getInstance(fm);
			frag.setRealPlayUrl(mPlayUrl);
			frag.setRealPlayVideoType(mPlayVideoType);
			frag.setRealPlayImageUrl(mPlayImgUrl);
			// The binder gets the fragment before the transaction commits; onDestroy later clears
			// this reference.
			mPlayer.setPlayerViewFragment(frag);
			mPlayer.setPlayerAdOn(mPlayAdOn);
			
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.contentLayout, frag, "KPlayerFragment");
			ft.commit();

			mKPlayerFragment = frag;
			
		} catch(Exception e) {
			BaseLog.e(e);
		}
	}
}
