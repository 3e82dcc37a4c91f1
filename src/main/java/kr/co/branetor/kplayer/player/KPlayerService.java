/*
 * Runs an Android bound service that owns one ad-capable media controller and the surface it draws
 * to, handing clients either a video view or an audio view through KPlayerBinder. Start requests
 * go through startInnerWithAds, which may play a pre-roll ad first and otherwise calls
 * startplayRealURL to reset, set the source, prepare and start. A URL that arrives before the
 * controller is initialized is parked in afterInitRealPlayUrl and replayed from the init-complete
 * callback. Player callbacks, ad callbacks, phone call state and broadcast intents all change the
 * shared status through setStatus, which posts it to the single registered KPlayerUpdateListener
 * on the main thread. stopInner and releaseInner drop the controller and view references, so the
 * next view request builds a fresh controller.
 */
package kr.co.branetor.kplayer.player;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.pelbedex.android.ovenmediaplayer.OvenBufferingListener;
import com.pelbedex.android.ovenmediaplayer.OvenCompletionListener;
import com.pelbedex.android.ovenmediaplayer.OvenDisplayChangeListener;
import com.pelbedex.android.ovenmediaplayer.OvenErrorListener;
import com.pelbedex.android.ovenmediaplayer.OvenInitCompleteListener;
import com.pelbedex.android.ovenmediaplayer.OvenLogListener;
import com.pelbedex.android.ovenmediaplayer.OvenMediaPlayer;
import com.pelbedex.android.ovenmediaplayer.OvenPreparedListener;
import com.pelbedex.android.ovenmediaplayer.OvenSeekCompleteListener;
import com.pelbedex.android.ovenmediaplayer.OvenTimedMetadataUpdatedListener;

import kr.co.ralrorio.ad.listener.IAdPlayerListener;
import kr.co.ralrorio.ad.listener.IVideoAdCompletionListener;
import kr.co.ralrorio.ad.model.playerdataformat.HotClipPlayDataFormat;
import kr.co.ralrorio.ad.oven.AdOvenMediaPlayer;
import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.db.DBManager;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.dto.AdLiveStream;
import kr.co.branetor.kplayer.net.BaseHttpParser;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.view.ImagePlayerView;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.kplayer.view.OvenLibPlayerVideoImp;
import kr.co.branetor.pref.Setting;

public class KPlayerService extends Service {

    /**
     * Created in onCreate and returned from every onBind; the ad listener also calls it to flag
     * the overlay ad as loaded.
     */
    KPlayerBinder mBinder;
    static final long INTERVAL = 5000;
    /**
     * Created on the main looper only while a listener is attached and nulled when it is removed;
     * every posted UI update goes through it, so while it is null status changes are stored but
     * never reported.
     */
    Handler mMainHandler;
    /**
     * Surface used in audio mode; the controller renders onto it while ImagePlayerView shows the
     * screen. getMediaView clears it and getAudio clears video, so only one mode holds references
     * at a time.
     */
    SurfaceView mAudio;
    OvenLibPlayerVideoImp video;

    // 오디오 스크린을 보여주는 화면
    ImagePlayerView audio;

    // OVP API
    private AdOvenMediaPlayer mMediaCtrl;
    /**
     * Appended directly, with no separator, to the library's default user agent in
     * createMediaController.
     */
    private final String OVEN_MEDIA_PLAYER_USER_AGENT_ANDROID_PHONE = "K_AndroidP";

    /**
     * The only UI receiver; every callback checks it for null, and setPlayerViewFragment swaps it.
     */
    KPlayerUpdateListener mPlayerUpdateListener; 
    /**
     * -1 means no saved position; pause and stopInner store the controller position here, seekTo
     * stores the target when there is no controller, and clearDataInner resets it.
     */
    int lastPosition=-1;
    boolean initialized = false;
    boolean needLastPosionCheck = false;

    long lastStopTime; 
    /**
     * Pending URL to play once the controller reports init complete; set by startplayRealURL and
     * consumed once by onInitComplete.
     */
    String afterInitRealPlayUrl;

    private TelephonyManager mTelephonyManager;
    /**
     * Set when a call interrupts playing or preparing; cleared when the call state returns to idle
     * and on unbind.
     */
    boolean startAtIdle = false;
    /**
     * Becomes true after the first pre-roll completes; from then on startInnerWithAds goes
     * straight to the stream, and blind mode may skip ads.
     */
    boolean isLoadedPreRollAd = false;
    /**
     * Once true, startplayRealURL uses a plain start instead of startWithOverlayAd.
     */
    boolean isLoadedOverlayAd = false;

    private boolean mIsAdOnFromURL = false; // 광고 ON/OFF설정
    private boolean mIsBlindMode = false;   // 블라인드모드 설정   

	/**
	 * Registers the broadcast receiver and the call-state listener; onDestroy undoes both, so the
	 * order of these steps must match that teardown.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		mBinder = new KPlayerBinder();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_PLAYER_PLAY);
		filter.addAction(ACTION_PLAYER_STOP);
		filter.addAction(ACTION_PLAYER_CLOSE);
		registerReceiver(receiver, filter);
		setTelephonyService();

	}

    /**
     * Builds a new controller and wires every player and ad callback to this service's listeners.
     * An existing controller is first dropped through releaseInner, which also sets STATUS_RELEASE
     * and clears view references.
     */
    public OvenMediaPlayer createMediaController(){

        if (mMediaCtrl != null) {
            releaseInner();
        }

        mMediaCtrl = new AdOvenMediaPlayer(this);
        mMediaCtrl.setInitCompleteListener(mInitCompleteListener);
        mMediaCtrl.setOnPreparedListener(mPreparedListener);
        mMediaCtrl.setOnErrorListener(mErrorListener);
        mMediaCtrl.setOnCompletionListener(mCompletionListener);
        mMediaCtrl.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mMediaCtrl.setOnSeekCompleteListener(mSeekCompleteListener);
        mMediaCtrl.setDisplayChangeListener(mDisplayChangeListener);
        mMediaCtrl.setAllowBackgroundTask(false);
        mMediaCtrl.setOnLogListener(mLogListener);
        mMediaCtrl.setSystemLogDisable(false);
        mMediaCtrl.setScreenOnWhilePlaying(true);
        mMediaCtrl.setOnTimedMetadataUpdateListener(mTimedMetaDataListener);
        mMediaCtrl.setUserAgent(AdOvenMediaPlayer.getDefaultUserAgent()+OVEN_MEDIA_PLAYER_USER_AGENT_ANDROID_PHONE);

        // Routes pre-roll, overlay and time-meta ad events to the UI listener through
        // adPlayerListener.
        mMediaCtrl.setAdPlayerListener(adPlayerListener);
        return  mMediaCtrl;
    }

// 전화 상태 이벤트는 Service단에서 전달 받는다.
// 재생 중에 전화가 오면 재생을 정지한다.
    private final PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        // Any state other than idle (ringing or off-hook) stops playback, but only while playing
        // or preparing; idle just clears the flag and does not restart anything.
        @Override public void onCallStateChanged(int state, String incomingNumber) {
            BaseLog.e("PhoneStateListener :: state = "+state);
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                if (startAtIdle) {
                    BaseLog.e("PhoneStateListener :: start");
                    startAtIdle=false;
                }

            } else {

                if (mMediaCtrl!=null &&  (status == STATUS_PLAYING || status == STATUS_PREPARING) ) {
                    // 전화가 오면 플레이를 정지한다.
                    startAtIdle=true;
                    BaseLog.e("PhoneStateListener :: stop");
                    // stopInner ends in releaseInner, which drops the controller when a view is
                    // attached, so playing again needs a new view request.
                    stopInner();

                }

            }
        }
    };

    /**
     * Subscribes to call-state changes only; onDestroy unsubscribes with LISTEN_NONE.
     */
    private void setTelephonyService() {

        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    /**
     * Stops the service once clients unbind, which leads to onDestroy cleanup; the default super
     * result is false, so a later bind goes through onBind rather than onRebind.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        startAtIdle=false;
        stopSelf();
        return super.onUnbind(intent);
    }

    /**
     * Client-facing API. Most calls check for a null controller, so calls made before a view has
     * been requested either do nothing, return 0 or false, or report STATUS_RELEASE.
     */
    public class KPlayerBinder extends Binder{
        public SurfaceView getMediaView(Activity activity){
            return KPlayerService.this.getMediaView(activity);
        }
        
        public ImagePlayerView getAudioView(Activity activity){
            return KPlayerService.this.getAudio(activity);
        }
        
        /**
         * Sets STATUS_PREPARING before asking the controller, so the UI sees preparing even if
         * prepare then fails.
         */
        public boolean prepare(){
            if(mMediaCtrl == null){
                setStatus(STATUS_RELEASE);
                return false;
            }else{
                setStatus(STATUS_PREPARING);
                return mMediaCtrl.prepare();
            }
        }
        
        public boolean start(String realPlayUrl) throws Player3GException{
            return startInnerWithAds(realPlayUrl);
        }
        
        /**
         * The STATUS_PAUSE set here is what lets startplayRealURL resume with start instead of
         * resetting the source.
         */
        public void pause(){
            if(mMediaCtrl == null){
                setStatus(STATUS_RELEASE);
            }else{
                lastPosition = mMediaCtrl.getCurrentPosition();
                setStatus(STATUS_PAUSE);
                mMediaCtrl.pause();
            }
        }

        public void stop(){
            stopInner();
        }

        public int getDuration(){
            if(mMediaCtrl != null){
                return mMediaCtrl.getDuration();
            }else{
                return 0;
            }
        }

        public int getCurrentPosition(){
            if(mMediaCtrl != null){
                return mMediaCtrl.getCurrentPosition();
            }else{
                return 0;
            }
        }

        public void setSpeed(float speed){
            if(mMediaCtrl != null){
                mMediaCtrl.setSpeed(speed);
            }
        }

        /**
         * Clamps the target below the duration; with duration 60000, msec 60000 or 70000 both seek
         * to 59999, while 30000 is kept. With no controller, the target is only remembered in
         * lastPosition.
         */
        public void seekTo(int msec){
            if(mMediaCtrl != null){
                int duration = mMediaCtrl.getDuration();
                int seekPosition = (msec>=duration)?duration-1:msec;
                mMediaCtrl.seekTo(seekPosition);
            }else{
                lastPosition = msec;
            }
        }

        /**
         * Drops the player and views, then forgets the saved position.
         */
        public void release(){
            releaseInner();
            clearDataInner();
        }

        public void setStartPosition(int position){
            if(mMediaCtrl != null){
                mMediaCtrl.setStartPosition(position);
            }
        }
        
        public boolean isPlaying(){
            return mMediaCtrl == null ? false : mMediaCtrl.isPlaying();
        }
        
        public int getStatus(){
            return KPlayerService.this.getStatus();
        }
        
        /**
         * Detaches the previous listener with reserveService(null) before attaching the new one.
         * It also creates the main-thread handler and pushes the current status at once. Passing
         * null clears the handler, so setStatus stops posting.
         */
        public void setPlayerViewFragment(KPlayerUpdateListener listener){
            if(mPlayerUpdateListener != null){
                mPlayerUpdateListener.reserveService(null);
                mPlayerUpdateListener = null;
            }
            mPlayerUpdateListener = listener;
            if(mPlayerUpdateListener != null){
                mPlayerUpdateListener.reserveService(this);
                mMainHandler = new Handler(KPlayerService.this.getMainLooper());
                if(mPlayerUpdateListener != null){
                    mPlayerUpdateListener.onUpdatePlayerStatus(status);
                }
            }else{
                mMainHandler = null;
            }
        }
        
        public void clearData(){
            clearDataInner();
        }

        /**
         * Goes straight to startplayRealURL, skipping the pre-roll decision in startInnerWithAds.
         */
        public boolean playRealURL(String realPlayUrl){
            return startplayRealURL(realPlayUrl);
        }

        public void clickPreRollAd(){
        	if (mMediaCtrl != null) {
        		// PreRollAd 클릭 트래킹 이벤트 전송
        		mMediaCtrl.trackingEventClick();	
			}
        }
        
        /**
         * Sends the click tracking event, then tells the UI to hide the overlay.
         */
        public void clickOverlayAd(){
        	
        	if (mMediaCtrl != null) {
        		mMediaCtrl.trackingEventClick();	
			}

            if(mPlayerUpdateListener != null) mPlayerUpdateListener.disableOverlayAd();
        }

        public void clickSkipButton(){
            if(mMediaCtrl != null) mMediaCtrl.skipVideoAds();

        }

        /**
         * Called from onOverlayAdCompletion; the flag switches later starts to a plain start.
         */
        public void isLoadedOverlayAd() {
            isLoadedOverlayAd = true;
        }

        /**
         * Only tells the UI the video ad is complete; the controller is not asked to stop or skip
         * anything.
         */
        public void disableVideoAd() {
            if(mPlayerUpdateListener != null) mPlayerUpdateListener.completeVideoAd();
        }

        /**
         * 프로그램별 광고ON/OFF 정보를 설정한다. ON:광고플레이어 OFF: 일반플레이어
         */
        public void setPlayerAdOn(String isAdOn) {
            // Only the exact string "1" turns ads on; null, "0" or " 1" all turn them off.
            if(isAdOn != null && isAdOn.equals("1"))
                mIsAdOnFromURL = true;
            else
                mIsAdOnFromURL = false;
        }
        
        /**
         * Blind모드를 설정한다.
         */
        public void setPlayerBlindMode(boolean isBlindMode) {
            mIsBlindMode = isBlindMode;
           
            // A skip is requested only when entering blind mode after a pre-roll has loaded and a
            // controller exists. Turning blind mode off only changes the flag, which
            // startInnerWithAds reads on the next start.
            if (mIsBlindMode) {
                if (isLoadedPreRollAd && mMediaCtrl != null) {
                    mMediaCtrl.skipVideoAds();
                }
            }
        }

    }

    /**
     * Translates ad-player events into listener calls; these are made directly, not posted through
     * mMainHandler, and each one is skipped when no listener is attached.
     */
    IAdPlayerListener adPlayerListener = new IAdPlayerListener() {
        @Override
        public void onAdPlayerBeforeStart(AdOvenMediaPlayer mediaPlayer, String clickURL, String posterURL, String emText) {

        	// The UI sees STATUS_PLAYING for the whole ad, not only for the stream.
        	setStatus(STATUS_PLAYING);

            if (mPlayerUpdateListener != null) {
                mPlayerUpdateListener.startVideoAd(clickURL, posterURL, emText);
                mPlayerUpdateListener.onStartPlay(new AdLiveStream(mediaPlayer.getDataSource()));
            }

        }

        @Override
        public void onAdPlayerCompletion(AdOvenMediaPlayer mediaPlayer) {
            // The stream itself is started by the IVideoAdCompletionListener installed in
            // startInnerWithAds, not here.
            setStatus(STATUS_STOP);

            if (mPlayerUpdateListener != null) {
                mPlayerUpdateListener.onComplete(new AdLiveStream(mediaPlayer.getDataSource()));
                mPlayerUpdateListener.completeVideoAd();
            }
        }

        /** A pre-roll that can't be skipped: no skip button. */
        @Override
        public void onPrerollAdNonSkip() {
            if(mPlayerUpdateListener != null) mPlayerUpdateListener.disablePreRollAdSkip();
        }

        @Override
        public void onPreRollAdSkipShown(int second) {
            if(mPlayerUpdateListener != null) mPlayerUpdateListener.showPreRollAdSkipWithSeconds(second);
        }

        @Override
        public void onPreRollAdSkipAvaliable() {
            if(mPlayerUpdateListener != null) mPlayerUpdateListener.enablePreRollAdSkip();
        }

        @Override
        public void onPreRollAdSkipDestroy() {
            if(mPlayerUpdateListener != null) mPlayerUpdateListener.disablePreRollAdSkip();
        }

        @Override
        public void onOverlayAdStart(Bitmap bitmap, final String landingUrl) {
   
            if(mPlayerUpdateListener != null) mPlayerUpdateListener.startOverlayAd(bitmap, landingUrl);
        }

       @Override
        public void onOverlayAdCloseAvailable() {
            if(mPlayerUpdateListener != null) mPlayerUpdateListener.enableOverlayAdClose();
        }

        @Override
        public void onOverlayAdDestroy() {
            if(mPlayerUpdateListener != null) mPlayerUpdateListener.disableOverlayAd();
        }

        @Override
        public void onOverlayAdCompletion(){
            // Marks the overlay ad as loaded, so later startplayRealURL calls use a plain start.
            mBinder.isLoadedOverlayAd();
            
        }

        @Override
        public void onMetaAdStart(String landingUrl, String imageUrl) {

            if(mPlayerUpdateListener != null) mPlayerUpdateListener.startTimeMetaAd(landingUrl, imageUrl);

        }

       @Override
        public void onMetaAdFinish() {

            if (mPlayerUpdateListener != null) mPlayerUpdateListener.disableTimeMetaAd();

        }
    };

    OvenLogListener mLogListener = new OvenLogListener() {
        public void onLog(OvenMediaPlayer mediaPlayer, int logLevel, String logMessage) {
            // Every log level falls into the empty default branch, so library log messages are
            // dropped here.
            switch (logLevel) {
                default:
            }
        }
    };

    OvenInitCompleteListener mInitCompleteListener = new OvenInitCompleteListener() {
        @Override
        public void onInitComplete(OvenMediaPlayer mediaPlayer) {
            // The URL is cleared before replaying, so a replay that parks it again is not
            // overwritten; a Player3GException is only printed.
            if(afterInitRealPlayUrl!=null){
                String url = afterInitRealPlayUrl;
                afterInitRealPlayUrl = null;
				try {
					startInnerWithAds(url);
				} catch (Player3GException e) {
					e.printStackTrace();
				}
            }
        }
    };

    OvenPreparedListener mPreparedListener = new OvenPreparedListener() {
        @Override
        public void onPrepared(OvenMediaPlayer mediaPlayer, boolean isLive) {
            // Live streams start as soon as they are prepared unless already playing; other
            // streams rely on the explicit start in startplayRealURL.
            if (isLive && mMediaCtrl != null && !mMediaCtrl.isPlaying()) {
                mMediaCtrl.start();
            }
        }
    };

    OvenBufferingListener mBufferingUpdateListener = new OvenBufferingListener() {
        @Override
        public void onBuffering(OvenMediaPlayer mediaPlayer, int percent) {
            // Strictly above 95 counts as playing: 96 gives STATUS_PLAYING and 95 gives
            // STATUS_PREPARING.
            if (percent > 95) {
                setStatus(STATUS_PLAYING);
            } else {
                setStatus(STATUS_PREPARING);
            }
        }
    };

    OvenErrorListener mErrorListener = new OvenErrorListener() {
        public void onError(OvenMediaPlayer mediaPlayer, int errorCode, int errno, String msg) {
            // Every error code takes the default branch: the UI gets an "error" alert and the
            // player is stopped, but status is left unchanged.
            switch (errorCode) {
                default :
                    if (mPlayerUpdateListener != null){
                        mPlayerUpdateListener.onResultAlert("error");
                    }
                    mediaPlayer.stop();
            }
        }
    };

    OvenDisplayChangeListener mDisplayChangeListener = new OvenDisplayChangeListener() {
        @Override
        public void onDisplayChange(OvenMediaPlayer ovenMediaPlayer, int width, int height) {
            // Resizes the surface buffer to the size the player reports.
            ovenMediaPlayer.getDisplayHolder().setFixedSize(width, height);
        }
    };

    OvenCompletionListener mCompletionListener = new OvenCompletionListener() {
        public void onCompletion(OvenMediaPlayer mediaPlayer) {
            // Reports a null stream, unlike ad completion, which passes an AdLiveStream.
            setStatus(STATUS_STOP);
            if (mPlayerUpdateListener != null){
                mPlayerUpdateListener.onComplete(null);
            }
        }
    };

    OvenSeekCompleteListener mSeekCompleteListener = new OvenSeekCompleteListener() {
        @Override
        public void onSeekComplete(OvenMediaPlayer oven_media_player) {

        }
    };

    OvenTimedMetadataUpdatedListener mTimedMetaDataListener = new OvenTimedMetadataUpdatedListener() {
        public void onTimedMetadataUpdate(OvenMediaPlayer mediaPlayer, String meta) {
        }
    };

    /**
     * Shared by the video and audio surfaces; it keeps the controller's display attached to a
     * surface that exists and clears it when the surface goes away.
     */
    SurfaceHolder.Callback mVideoSurfaceHolderCallback = new SurfaceHolder.Callback() {
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mMediaCtrl != null) {
                mMediaCtrl.clearDisplay();
            }
        }
        public void surfaceCreated(SurfaceHolder holder) {
            if (mMediaCtrl != null) {
                mMediaCtrl.setDisplay(holder);
            }
        }
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (mMediaCtrl != null) {
                mMediaCtrl.setDisplay(holder);
            }
        }
    };

    // 앱의 태스크가 제거되면 플레이어와 방송 데이터를 정리한다.
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        releaseInner();
        clearDataInner();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Undoes the receiver and phone listener registered in onCreate before releasing the
        // player.
        unregisterReceiver(receiver);
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        releaseInner();
        clearDataInner();
    }

    /**
     * Switches to video mode. The audio view is destroyed and dropped first, and the video view
     * and controller are reused when they exist. synchronized keeps this in step with release,
     * stop and start.
     */
    public synchronized OvenLibPlayerVideoImp getMediaView(Activity fragment) {
        if (audio != null) {
            audio.onDestroy();
            audio = null;
        }
        if (mAudio != null) {
            mAudio = null;
        }

        // video 뷰가 없는 경우
        if (video == null) {
            video = new OvenLibPlayerVideoImp(fragment);
            video.getHolder().addCallback(mVideoSurfaceHolderCallback);

            OvenMediaPlayer pc = createMediaController();

            pc.setDisplay(video.getHolder()); // setDisplay를 하기 전에 반드시 holder callback이 설정 -> 이곳에 동영상을 표시할 surface가 있으므로
            
        } else {
            // The view can outlive its controller after stopInner, so a new controller is built
            // and attached to the same holder.
            if(mMediaCtrl == null) {
                createMediaController();    // 미디어 컨트롤러가 해제된 경우 다시 생성
            }
            video.getHolder().addCallback(mVideoSurfaceHolderCallback);
            mMediaCtrl.setDisplay(video.getHolder());
        }
        return video;
    }

    /**
     * Switches to audio mode by dropping the video reference. A new ImagePlayerView wrapping the
     * current controller is returned on every call, while the surface is created only once.
     */
    public synchronized ImagePlayerView getAudio(Activity fragment) {
        if(video != null){
            video = null;
            
        }
        if(mAudio == null){
            mAudio = new SurfaceView(fragment);
            mAudio.getHolder().addCallback(mVideoSurfaceHolderCallback);

            OvenMediaPlayer pc = createMediaController();
            pc.setDisplay(mAudio.getHolder());
            
            audio = new ImagePlayerView(fragment, pc);
        }else{
            if(mMediaCtrl == null) {
                createMediaController();    // 미디어 컨트롤러가 해제된 경우 다시 생성
            }
            mAudio.getHolder().addCallback(mVideoSurfaceHolderCallback);

            mMediaCtrl.setDisplay(mAudio.getHolder());
            audio = new ImagePlayerView(fragment,mMediaCtrl);
        }

        return audio;
    }

    // 현재 wifi 연결 여부 검사
    public boolean isWifi(){
        // Only the Wi-Fi entry is queried; a connecting Wi-Fi network also counts as true.
        ConnectivityManager manager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifi.isConnectedOrConnecting();
    }
    
//  For life cycle
    public synchronized void clearDataInner(){
        // -1 is the "no saved position" marker used throughout.
        this.lastPosition = -1;
    }

    /**
     * Sets STATUS_RELEASE first, then destroys the audio view and drops the view and controller
     * references. The controller reference is dropped only when an audio or video view was
     * attached.
     */
    private synchronized void releaseInner() {
        setStatus(STATUS_RELEASE);
        if(audio != null){
            audio.onDestroy();
            audio = null;

            if (mMediaCtrl != null) {
                mMediaCtrl = null;
            }
            if (mAudio != null) {
                mAudio = null;
            }
        }
        if (video!=null) {
            video = null;
            if (mMediaCtrl != null) {
                mMediaCtrl = null;
            }
        }
    }

    /**
     * The listener receives STATUS_BEFORE_STOP (20), then STATUS_STOP (0), then STATUS_RELEASE
     * (10) from releaseInner. The position is saved before stop so it reflects where playback
     * ended.
     */
    private synchronized void stopInner() {
        lastStopTime = System.currentTimeMillis();
        setStatus(STATUS_BEFORE_STOP);
        if (mMediaCtrl != null) {
            lastPosition = mMediaCtrl.getCurrentPosition ();
            mMediaCtrl.stop();
        } 
        setStatus(STATUS_STOP);
        releaseInner();
    }

    /**
     * Decides whether a pre-roll plays first. Example: video view present, ad flag "1", blind mode
     * off and no pre-roll yet, so the pre-roll plays, true is returned at once, and the stream
     * starts from the completion callback. An audio view, ads off, blind mode or an already loaded
     * pre-roll all go straight to startplayRealURL.
     */
    private synchronized boolean startInnerWithAds(final String realPlayUrl) throws Player3GException {

        boolean ret = true;

        // With no controller, only a UI data refresh is requested; unlike startplayRealURL, the
        // URL is not parked here.
        if (mMediaCtrl == null) {
            if(mMainHandler != null){
                mMainHandler.post(new Runnable() {
                    public void run() {
                        if (mPlayerUpdateListener != null){
                            mPlayerUpdateListener.onUpdateData(null);
                        }
                    }
                });
            }
        } else {
            if (video != null) { // video가 null이 아닌 경우 pre roll 광고를 재생하고, 완료 callback에서 start play
                if (mIsAdOnFromURL && !mIsBlindMode) { // <AD_PLAYER_ON> 신호를 받은 경우   
                    if (isLoadedPreRollAd == false) {
                        // PreRollAd 완료후 리스너
                        IVideoAdCompletionListener listener = new IVideoAdCompletionListener() {
                            @Override
                            public void onVideoAdCompletion(AdOvenMediaPlayer mediaPlayer) {
                                isLoadedPreRollAd = true;
                                startplayRealURL(realPlayUrl);
                            }

                        };

                        // 채널정보 설정
                        HotClipPlayDataFormat dataFormat =  new HotClipPlayDataFormat();
                        // Fixed channel data sent with the pre-roll request for this player.
                        dataFormat.setVod_cat("live");
                        dataFormat.setChannel_code("10000");
                        dataFormat.setProgram_code("10000");
                        dataFormat.setProgram_title("외부플레이어");
                        mMediaCtrl.setChannelData(dataFormat);
                        mMediaCtrl.setOnVideoAdCompletionListener(listener);

                        mMediaCtrl.playPreRollAds();
                    } else {
                        ret = startplayRealURL(realPlayUrl);
                    }
                } else { // <AD_PLAYER_OFF> 신호를 받은 경우
                    ret = startplayRealURL(realPlayUrl);
                }
            } else { // video is null
                ret = startplayRealURL(realPlayUrl);
            }
        }
        return ret;
    }

    /**
     * Stops any current playback, then takes one of four paths: no controller (park the URL and
     * ask the UI to refresh), not initialized (park the URL for onInitComplete), paused (resume),
     * or a full reset, setDataSource, prepare and start. Returns false when prepare fails.
     */
    public boolean startplayRealURL(final String realPlayUrl){
        boolean ret = true;
        if(mMediaCtrl != null){
            if(mMediaCtrl.isPlaying()){
                mMediaCtrl.stop();
            }
        }

        if (mMediaCtrl == null) {
            afterInitRealPlayUrl = realPlayUrl;

            if(mMainHandler != null){
                mMainHandler.post(new Runnable() {
                    public void run() {
                        if (mPlayerUpdateListener != null){
                            mPlayerUpdateListener.onUpdateData(null);
                        }
                    }
                });
            }
        }else{
            if (mMediaCtrl.isInitalized() ) {
                if (status == STATUS_PAUSE) {
                    setStatus(STATUS_PLAYING);
                    ret = mMediaCtrl.start();

                } else {
                    mMediaCtrl.reset();
                    mMediaCtrl.setDataSource(realPlayUrl);
                    // Preset to false so a failed prepare reports failure.
                    ret = false;
                    if (mMediaCtrl.prepare()) {

                    	if (mMainHandler != null){
                            // startVideo is posted to the main thread before the start call below;
                            // it runs later.
                            mMainHandler.post(new Runnable() {
                                public void run() {
                                    if(mPlayerUpdateListener != null){

                                        mPlayerUpdateListener.startVideo();
                                    }
                                }
                            });
                        }
                        // The first start also loads the overlay ad; after onOverlayAdCompletion
                        // sets the flag, a plain start is used.
                        if(isLoadedOverlayAd==false){
                            ret = mMediaCtrl.startWithOverlayAd();
                            // 오버레이 광고 데이터 로딩
                        } else {
                            ret = mMediaCtrl.start();
                        }
                    } else {
                        ret = false;
                    }
                }
            }
            else {
                afterInitRealPlayUrl = realPlayUrl;
            }
        }
        return ret;
    }

	/*플레이어 상태값*/
    public static final int STATUS_STOP=0;
    /**
     * The values do not follow the lifecycle order: preparing is 2 and playing is 3, so compare
     * statuses for equality rather than by size.
     */
    public static final int STATUS_PAUSE=1;
    public static final int STATUS_PLAYING = 3;
    public static final int STATUS_PREPARING = 2;
    public static final int STATUS_RELEASE=10;
    public static final int STATUS_BEFORE_STOP=20;
    int status = STATUS_STOP;
    
    /**
     * The posted runnable captures the parameter, so the listener gets each value in call order
     * even though it runs later; getStatus sees the new value immediately. With no handler the
     * value is only stored.
     */
    protected void setStatus(final int status){
        if(mMainHandler != null){
            mMainHandler.post(new Runnable() {
                public void run() {
                    if(mPlayerUpdateListener != null) mPlayerUpdateListener.onUpdatePlayerStatus(status);
                }
            });
        }
        this.status = status;
    }

    public int getStatus(){
        return status;
    }

    BroadcastReceiver receiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action == null && mMediaCtrl == null) return;

            // PLAY is registered but does nothing; STOP stops and releases; CLOSE also removes the
            // foreground notification.
            if(action.equals(ACTION_PLAYER_PLAY)){

            }else if(action.equals(ACTION_PLAYER_STOP)){
                stopInner();
            }else if(action.equals(ACTION_PLAYER_CLOSE)){
                stopInner();
                stopForeground(true);
            }
        }
    };

    /**
     * Exact action strings registered in onCreate; senders must use these constants for the
     * receiver to match.
     */
    public static final String ACTION_PLAYER_CLOSE = "kr.co.branetor.kplayer.PLAYER_CLOSE";
    public static final String ACTION_PLAYER_PLAY = "kr.co.branetor.kplayer.PLAYER_PLAY";
    public static final String ACTION_PLAYER_STOP = "kr.co.branetor.kplayer.PLAYER_STOP";

    
    /**
     * Service단에서 공통적으로 사용하는 라이브러리 메소드를 정의합니다.
     */
    public BaseHttpParser getParser(){
    	// Each accessor here only returns the matching object from the MainApp.app instance.
    	return MainApp.app.getParser();
    }
    
    public MainApp getMainApplication() {
		return MainApp.app;
	}
    
    public DBManager getDB(){
    	return MainApp.app.getDB();
    }
    
    public Setting getSetting() {
		return MainApp.app.getSetting();
	}
    
    public LoginManager getLoginManager() {
		return MainApp.app.getLoginManager();
	}
    
    public DataGetter getDataGetter() {
		return MainApp.app.getDataGetter();
	}
    
    /**
     * Player에서 3G로 방송을 스트리밍할때 유니크한 Exception을 정의합니다.
     */
	public class PlayerException extends Exception {

		private static final long serialVersionUID = 3242824905719197684L;

		public PlayerException() {
			super();
		}

		public PlayerException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

		public PlayerException(String detailMessage) {
			super(detailMessage);
		}

		public PlayerException(Throwable throwable) {
			super(throwable);
		}

	}

	/**
	 * Declared by start and startInnerWithAds; as a non-static inner class, an instance can only
	 * be created through a KPlayerService instance, and onInitComplete just prints it.
	 */
	public class Player3GException extends PlayerException {

		private static final long serialVersionUID = 8055412595285498442L;

		public Player3GException() {
			super();
		}

		public Player3GException(String detailMessage, Throwable throwable) {
			super(detailMessage, throwable);
		}

		public Player3GException(String detailMessage) {
			super(detailMessage);
		}

		public Player3GException(Throwable throwable) {
			super(throwable);
		}

	}
	
}
