/*
 * Runs a simplified player screen that shows live channels, episodes and clips from a bound
 * PlayerService binder, with large volume and channel buttons, TV and radio tabs, and voice
 * commands. The binder reports data, status and ad events through the listener callbacks. Each
 * callback picks a video or audio view for the controller view, refreshes the tabs and
 * descriptions, and drives a main-thread Handler that schedules progress and channel refreshes.
 * Lifecycle methods stop or reset playback depending on the data type, the "bg_play" setting and
 * whether a video ad is showing. Voice input stops playback, matches the recognized phrases
 * against local action words, then against a channel list fetched in the background, and finally
 * resumes.
 */
package kr.co.branetor.kplayer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dialog.KSpeechDialog;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.DepthControl;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.HotClipItem;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.IClientInitInfo;
import kr.co.branetor.kplayer.dto.LiveStream;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.Playlist;
import kr.co.branetor.kplayer.dto.SimpleVoiceChannelInfo;
import kr.co.branetor.kplayer.dto.SimpleVoiceChannelList;
import kr.co.branetor.kplayer.dto.StreamItem;
import kr.co.branetor.kplayer.service.PlayerService;
import kr.co.branetor.kplayer.service.PlayerUpdateListener;
import kr.co.branetor.kplayer.time.KCalendarGetter;
import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.kplayer.view.WebImageView;
import kr.co.branetor.kplayer.view.controller.IMediaControllerView;
import kr.co.branetor.kplayer.view.controller.IProgressBar;
import kr.co.branetor.kplayer.view.controller.KSimpleMediaControllerView;
import kr.co.branetor.pref.Setting;
import kr.co.branetor.sliding.SlidingMenu;

public class SimpleMainPlayerFragment extends MainFragment implements PlayerUpdateListener, IMediaControllerView.OnControllerActionListener, KSpeechDialog.SpeechRecognitionResultListener{

	/**
	 * Set in onCreateView and cleared in onDestroyView and onDestroy, so it is null whenever no
	 * view of this fragment exists.
	 */
	public static SimpleMainPlayerFragment fragment;
	public static final String TAG = "SimpleMainPlayerFragment";
	
	AppEnvironment ae;
	IMediaControllerView mControllerView;
	private int mOrientation;
	View mVolumeUpBtn;
	View mVolumeDownBtn;
	View mChannelUpBtn;
	View mChannelDownBtn;
	View mRecButton;
	View mGeneralButton;
	View mOnlyRecButton;
	private FrameLayout playerLayout;
	AudioManager am;
	PlayerService.PlayerBinder mPlayer;
	/**
	 * Id of the tab that is shown as selected. changeTab ignores a click on this id, and
	 * updateInfoFragments resets it to match the data type.
	 */
	private int lastId = -1;
	/**
	 * Answer to the resume-from-last-position dialog. It is set to false before the dialog opens
	 * and to true only by its positive button, and onDismiss reports it to the player.
	 */
	private boolean fromLastPos = true;
	DepthControl mDepth;	
	PlayerData mCurrentData;
	Episode mCurrentEpisode;
	Playlist mCurrentPlaylist;
	/**
	 * Last status from onUpdatePlayerStatus, kept so that a change into status 0 can be told apart
	 * from a repeated status 0.
	 */
	private int mCurStatus;
	ImageView mTvTabBtn;
	ImageView mRadioTabBtn;
	private KSpeechDialog mSpeechDialog;
	SimpleVoiceChannelList mVoiceChannelList;
	private SimpleVoiceChannelListTask mVoiceListTask;
	/**
	 * Maps each speech action code to the phrases that trigger it. It is filled by
	 * initSpeechAction and read by getMatchAction.
	 */
	SparseArray<String[]> mSpeechActionMap = new SparseArray<String[]>();
	
	/**
	 * True between startVideoAd and completeVideoAd. onPause reads it to stop a running ad and
	 * restart it on the next resume.
	 */
	boolean isVideoAd = false;
	
	/**
	 * Codes returned by getMatchAction and dispatched by startSpeechAction. FAIL_SPEECH means no
	 * phrase matched.
	 */
	static final int FAIL_SPEECH = -1;
	static final int VOLUME_UP_SPEECH = 101;
	static final int VOLUME_DOWN_SPEECH = 102;
	static final int CHANNEL_UP_SPEECH = 201;
	static final int CHANNEL_DOWN_SPEECH = 202;
	static final int PLAYER_PAUSE_SPEECH = 301;
	static final int PLAYER_PLAY_SPEECH = 302;
	static final int PLAYER_CAPTION_ON_SPEECH = 401;
	static final int PLAYER_CAPTION_OFF_SPEECH = 402;
	
	/**
	 * Message codes for mHandler. The handler and callers use the literal values 0, 10 and 20,
	 * which equal these constants.
	 */
	public static final int MESSAGE_UPDATE_CHANNEL = 0;
	public static final int MESSAGE_UPDATE_LIVE_PROGRESS = 10;
	public static final int MESSAGE_UPDATE_ON_DEMAND_PROGRESS = 20;
	
	/** The fragment registered under TAG, or a new one. */
	public static SimpleMainPlayerFragment newInstance(FragmentManager fm) {
		return getInstance(fm);
	}

	/**
	 * New arguments for the player: "type" live with the channel code in "value" plays that
	 * channel now when the fragment is shown, else they are kept for when it is.
	 */
	public void applyArguments(Bundle args) {
		// Only a live request with a non-null value is acted on while the fragment is added. Any
		// other argument set is ignored while added, and kept only while not added.
		if (isAdded() && args != null && "live".equals(args.getString("type")) && args.getString("value") != null) {
			try {
				getMainActivity().playChannelByCode(args.getString("value"));
			} catch (NotAttachedException e) {
				BaseLog.e(e);
			}
		} else if (!isAdded()) {
			setArguments(args);
		}
	}

	/**
	 * Reuses the fragment already registered under TAG so that state survives, and creates a new
	 * one only when none is found.
	 */
	public static SimpleMainPlayerFragment getInstance(FragmentManager fm){
        SimpleMainPlayerFragment frag = (SimpleMainPlayerFragment)fm.findFragmentByTag(TAG);
        if(frag == null)
            frag = new SimpleMainPlayerFragment();
        return frag;
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The environment and depth control must be set before initCommonView and the voice list
		// task use this fragment.
		ae = AppEnvironmentFactory.getDefaultEnvironment();
		mDepth = ae.getDepthControl();
        fragment = this;
        View v = inflater.inflate(R.layout.frag_simple_main_player, container, false);
        try {
			// Any failure here is only logged and leaves am null. Later calls such as
			// initCommonView and getVolume then depend on that.
			am = (AudioManager) this.getBaseActivity().getSystemService(Context.AUDIO_SERVICE);
		} catch (Exception e) {
			BaseLog.e(e);
		}
        
        // The voice channel list starts loading here, so getMatchChannelCode finds nothing until
        // the task's onPostExecute has stored a list.
        startVoiceChannelListTask();
        initCommonView(v);
        
        try {
			// Each new view stores portrait as the requested orientation before the activity
			// applies it.
			getSetting().input("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			getBaseActivity().returnDefaultOrientation();
		} catch (Exception e) {
			BaseLog.e(e);
		}
        return v;
	}


	View bgLogo;
	
	@Override
	public void onResume() {
		super.onResume();
		Vast2StaticVariables.FROM_EXT_PLAYER = false;
		// With data already known, the view, tabs and episode refresh are reapplied to the new
		// view. Without data, the default channel is requested with a null type.
		if(this.mCurrentData != null){
			updateView(this.mCurrentData);
			updateInfoFragments(this.mCurrentPlaylist, this.mCurrentData);
			updateIfNeed(this.mCurrentData);
		}else{
			try {
				getMainActivity().playDefaultChannel(null);
			} catch (NotAttachedException e) {
				e.printStackTrace();
			}
		}
		
		changeLayoutByOrientation();

		// Set by onPause during a video ad, or by onStartPlay while not resumed. Playback is
		// stopped and started again once and the flag cleared. A 3G refusal here is ignored.
		if(afterResumeStart){
			afterResumeStart = false;
			try{
				mPlayer.stop();
				mPlayer.start();
			} catch (PlayerService.Player3GException e){
				;
			}
		}
		try {
			// Sliding is disabled while this screen is showing, and a menu left open is closed.
			getSlidingMenu().setSlidingEnabled(false);
			if(this.getSlidingMenu().isMenuShowing()){
				this.getSlidingMenu().toggle();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public SlidingMenu getSlidingMenu() throws  NotAttachedException{
        return ((MainActivity) getBaseActivity()).getSlidingMenu();
    }
	
	// playback restarts on the next resume when set
	private boolean afterResumeStart;

	@Override
	public void onPause() {
		super.onPause();
		// The flag is cleared first so that only the video-ad branch below can request a restart
		// on resume.
		afterResumeStart = false;
		try {
			// Video is always stopped. Audio is stopped when background play is off. Radio shown
			// with Bora enabled has Bora switched off and is stopped, and other audio keeps
			// playing in the background.
			if(!this.isVideoAd){
				if(this.mCurrentData != null){
					if(this.mCurrentData.isVideo()){
						this.mPlayer.stop();
					}else{
						if(!getSetting().getBoolean("bg_play", true)){
							this.mPlayer.stop();
						}else{			
							if(this.mCurrentData instanceof ChannelItem){
								if(!mCurrentData.isVideo()){
									if(((ChannelItem) mCurrentData).hasBora() && ((ChannelItem) mCurrentData).isBoraEnabled()){
										((ChannelItem) mCurrentData).setBoraEnable(false);
										this.mPlayer.stop();
									}
								}
							}
						}
					}
				}
			}else{
				// A running video ad is stopped, and onResume will restart playback because of
				// this flag.
				afterResumeStart = true;
				this.mPlayer.stop();
			}
		} catch (Exception e) {
			BaseLog.e(e);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Stops both progress loops so the handler does not touch views that no longer exist.
		mHandler.removeMessages(20);
		mHandler.removeMessages(10);
		
		try {
			// Uses the same rules as onPause to decide whether the player's channel data is reset.
			// After that the player is always stopped and its media controller destroyed.
			if(this.mCurrentData != null){
				if(this.mCurrentData.isVideo()){
					this.mPlayer.resetChannelData();
				}else{
					if(!getSetting().getBoolean("bg_play", true)){
						this.mPlayer.resetChannelData();
					}else{			
						if(this.mCurrentData instanceof ChannelItem){
							if(!mCurrentData.isVideo()){
								if(((ChannelItem) mCurrentData).hasBora() && ((ChannelItem) mCurrentData).isBoraEnabled()){
									((ChannelItem) mCurrentData).setBoraEnable(false);
									this.mPlayer.resetChannelData();
								}
							}
						}
					}
				}
			}
			this.mPlayer.stop();
			this.mPlayer.destoryMediaCtrl();
			// Resets the shared ad state, such as pre-roll index, click flag and completion times,
			// so the next player view starts ads afresh.
			Vast2StaticVariables.PreRollAdIndex.initPreRollAdIndexPos();
			Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(false);
			Vast2StaticVariables.IS_VIDEO_ADS_COMPLETION = false;
			Vast2StaticVariables.VIDEO_ADS_COMPLETION_TIME =0L;
			
			Vast2StaticVariables.IS_OVERLAY_ADS_COMPLETION = false;
			Vast2StaticVariables.OVERLAY_ADS_COMPLETION_TIME =0L;
			Vast2StaticVariables.IS_OVERLAY_ADS_VISIBLE = true;
			
			
		} catch (Exception e) {
			
		}
		
		fragment = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels a voice list download still running so its onPostExecute does not fire for a
		// destroyed fragment.
		if(this.mVoiceListTask != null)
			this.mVoiceListTask.cancel(true);
		mHandler.removeMessages(20);
		mHandler.removeMessages(10);
		fragment = null;
	}
	
	@Override
	public boolean onBackPressed() {
		try {				
			// Back is always passed to the activity and reported as handled, so the fragment never
			// falls through to default back handling.
			if(getMainActivity() != null){
				getMainActivity().onBackPressed();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	private  KSimpleMediaControllerView createControllerview() throws NotAttachedException{
		return new KSimpleMediaControllerView(getBaseActivity());
	}
	
	@Override
	public void setOrientation(int orientation) {
		mOrientation  = orientation;
		// With no view yet, only the field is stored. onResume applies the layout later.
		if(this.getView() != null)
			changeLayoutByOrientation();
	}

	@Override
	public void onInitPlyaer(PlayerData currentData) {
		// With a view, the controller gets the video view for video or Bora-enabled channels, and
		// the audio view otherwise. Without a view, the data is only stored and the episode
		// cleared for onResume.
		if(this.getView() != null){
			try {
				if(currentData.isVideo()){
					setMedia();
				}else{
					if(currentData instanceof ChannelItem){
						ChannelItem ci = (ChannelItem)currentData; 
						if(ci.isBoraEnabled()){
							setMedia();
						}else{
							setAudio();
						}
					}else{
						setAudio();
					}
				}
				mCurrentData = currentData;				
			} catch (Exception e) {
				BaseLog.e(e);
			}
		}else{
			this.mCurrentData = currentData;
			this.mCurrentEpisode = null;
		}
		
	}

	@Override
	public void onUpdateData(PlayerData currentData) {
		if(this.getView() != null){
			try {
				// updateInfoFragments runs while mCurrentData still holds the previous item,
				// because checkUpdate compares against it. Assigning first would hide a change.
				updateView(currentData);
				updateInfoFragments(null, currentData);
				if(currentData instanceof ChannelItem)
					setNextUpdate((ChannelItem) currentData);
				// When the same channel id arrives and a media view already exists, the current
				// view is kept and only the data is replaced. This avoids swapping views on every
				// refresh of the same channel.
				if(mPlayer.isMediaViewCreated() && mCurrentData instanceof ChannelItem && currentData instanceof ChannelItem){
					String lastChCode = ((ChannelItem) mCurrentData).getId();
					String newChCode = ((ChannelItem) currentData).getId();
					if(lastChCode != null && lastChCode.equals(newChCode)){
						if(!mCurrentData.isVideo() && ((ChannelItem) mCurrentData).hasBora() && ((ChannelItem) mCurrentData).isBoraEnabled()){  // radio 이지만 bora 상태 일때 
							if(!((ChannelItem) currentData).hasBora()){ // 새로운 채널에 bora가 없다면
								// Clearing the data before restarting makes the next onUpdateData
								// treat the channel as new, so it picks the audio view.
								mCurrentData = null;
								mPlayer.stop();
								mPlayer.start();
								return;
							}
						}
						
						mCurrentData = currentData;
						return;
					}
				}
				
				// A new channel or other item: video or Bora-enabled radio gets the video view,
				// and everything else the audio view.
				if(currentData.isVideo()){
					setMedia();
				}else{
					if(currentData instanceof ChannelItem){
						ChannelItem ci = (ChannelItem)currentData; 
						if(ci.isBoraEnabled()){
							setMedia();
						}else{
							setAudio();
						}
					}else{
						setAudio();
					}
				}
				
				mCurrentData = currentData;

				
			} catch (Exception e) {
				BaseLog.e(e);
			}
		}else{
			this.mCurrentData = currentData;
			this.mCurrentEpisode = null;
		}
		
		try {
			// Refreshes the channel up and down descriptions for screen readers after every data
			// update, including updates made while there is no view.
			setChannelContentDescription();
		} catch (Exception e) {
			BaseLog.e(e);
		}
	}

	@Override
	public void onUpdatePlaylist(Playlist list, PlayerData currentData) {
		// Unlike onUpdateData, this checks isResumed. A paused fragment only stores the data, and
		// onResume redraws from it.
		if(this.isResumed()){
			try {
				updateView(currentData);
				updateInfoFragments(list, currentData);
				if(currentData instanceof ChannelItem)
					setNextUpdate((ChannelItem) currentData);
				
				if(currentData.isVideo()){
					setMedia();
				}else{
					if(currentData instanceof ChannelItem){
						ChannelItem ci = (ChannelItem)currentData; 
						if(ci.isBoraEnabled()){
							setMedia();
						}else{
							setAudio();
						}
					}else{
						setAudio();
					}
				}
				
				mCurrentData = currentData;
				
			} catch (Exception e) {
				BaseLog.e(e);
			}
		}else{
			this.mCurrentData = currentData;
			this.mCurrentEpisode = null;
		}
	}
	@Override
	public void onUpdatePlayerStatus(int status) {
		if(this.mControllerView != null){
			mControllerView.setStatus(status);
		}
		// Both progress loops are cancelled on every status change and restarted below only where
		// they apply, so at most one loop of each code runs.
		mHandler.removeMessages(20);
		mHandler.removeMessages(10);
		
		// On status 3, episodes and hot clips get the one-second position loop, and live channels
		// get the one-minute time bar loop.
		if(status == 3){

			if(this.mCurrentData instanceof Episode){
				mHandler.sendEmptyMessage(20);
			}else if(mCurrentData instanceof ChannelItem){
				this.mHandler.sendEmptyMessage(10);
			} else if(mCurrentData instanceof HotClipItem){
				this.mHandler.sendEmptyMessage(20);
			}
		}
		
		// On a change into status 0, the position loop is started once more for on-demand items. A
		// repeated status 0 does nothing.
		if(status == 0 && mCurStatus != status){
			if(this.mCurrentData instanceof Episode){
				mHandler.sendEmptyMessage(20);
			} else if(mCurrentData instanceof HotClipItem){
				this.mHandler.sendEmptyMessage(20);
			}
		}
		
		this.mCurStatus = status;
		
	}

	@Override
	public void onStartPlay(LiveStream url) {
		if(mControllerView != null){
			mControllerView.setLiveStreamInfo(url);
		}
		// When playback starts while the fragment is paused, playback is restarted on resume.
		if(!this.isResumed()){
			afterResumeStart  = true;
		}
	}

	@Override
	public void onComplete(LiveStream url) {
		// Episodes ask only when the finished stream is marked Conpia, while hot clips always ask.
		if(mCurrentData instanceof Episode){
			if(url.isConpia()){
				askConpia();
			}
		}else if(mCurrentData instanceof HotClipItem){
			askConpia();
		}
		
	}

	@Override
	public void onLastPosition(PlayerData data, int lastPos) {
		try {
			// Defaults to false so that closing the dialog in any way other than the positive
			// button reports false to the player.
			fromLastPos = false;
			new KAlertDialog.Builder(getBaseActivity())
			.setTitle(data.isVideo() ? (getString(R.string.review_continu_video_popup_title)):(getString(R.string.review_continu_radio_popup_title)))
			.setMessage(data.isVideo() ? (getString(R.string.review_continu_video_popup_message)):(getString(R.string.review_continu_radio_popup_message)))
			.setNegativeButton(data.isVideo() ? (getString(R.string.review_continu_video_popup_negative_button)):(getString(R.string.review_continu_radio_popup_negative_button)), null)
			.setPositiveButton(data.isVideo() ? (getString(R.string.review_continu_video_popup_positive_button)):(getString(R.string.review_continu_radio_popup_positive_button)), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					fromLastPos = true;
				}
			})
			.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					// Runs on every dismissal, including back and the negative button, so the
					// player always gets an answer.
					mPlayer.onPostLastPositionAsk(fromLastPos);
				}
			}).show(this.getChildFragmentManager(), "askConpia");

		} catch (NotAttachedException e) {
			BaseLog.e(e);
		}
	}

	@Override
	public void reserveService(PlayerService.PlayerBinder binder) {
		// A null binder keeps the previous one, so mPlayer stays non-null once any binder has been
		// reserved.
		if(binder != null)
			mPlayer = binder;

	}

	@Override
	public Looper getLooper() throws NotAttachedException {
		// Returns null instead of throwing when the fragment is not attached. The exception in the
		// signature is never thrown from here.
		Looper mainLooper = null;
		try {
			mainLooper = this.getBaseActivity().getMainLooper();
		} catch (NotAttachedException e) {
			BaseLog.e(e);
		}
		return mainLooper;
	}

	@Override
	public void onCompletePlaylist(Playlist mCurrentPlaylist) {
		try {
			// Resets the answer to its default so the next resume dialog starts from true.
			fromLastPos = true;
			new KAlertDialog.Builder(getBaseActivity()).setTitle(getString(R.string.playlist_complete_play_popup_title))
					.setMessage(getString(R.string.playlist_complete_play_popup_message))
					.setPositiveButton(android.R.string.ok, null)
					.show(this.getChildFragmentManager(), "onCompletePlaylist_dialog");
		} catch (NotAttachedException e) {
			BaseLog.e(e);
		}		
	}

	@Override
	public void onDomesticError() {
		try {
			mControllerView.showErrorMessage(getBaseActivity().getString(R.string.domestic_error));
		} catch (NotAttachedException e) {
			BaseLog.e(e);
		}
	}

	@Override
	public void on3GErrorWhilePlaying() {
		showNeed3GEnablePopUp();
		
	}

	@Override
	public void onResultAlert(String resultAlert) {
		try {
			new KAlertDialog.Builder(getBaseActivity())
			.setTitle(R.string.app_name)
			.setMessage(resultAlert)
			.setNeutralButton(android.R.string.ok, null)
			.show(this.getChildFragmentManager(), "onResultAlert");
		} catch (Exception e) {
			BaseLog.e(e);
		}
	}

	@Override
	public void onPlayAndPauseCheckedChanged(Checkable button,
			boolean checked) {
		// A checked button means paused: checked calls pause, which stops the player, and
		// unchecked calls start.
		if(checked)
			pause();
		else
			start();
	}

	@Override
	public void onFFClick(PlayerData playdata, String seek) {
		ff();
	}

	@Override
	public void onRWClick(PlayerData playdata, String seek) {
		rw();
		
	}

	@Override
	public void onGestureSeekTo(int to) {
		if (mPlayer != null) {
			mPlayer.seekTo(to);
		}
	}

	@Override
	public void onSetSpeed(float speed) {
		if (mPlayer != null) {
			mPlayer.setSpeed(speed);
		}
	}

	/** The volume dragged on the player, as a level of the music stream. */
	@Override
	public void onVolumeControl(int level) {
		if (am != null) {
			// Flag 0 sets the music stream with no system volume UI or sound.
			am.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
		}
	}

	@Override
	public void onStopClick(View view) {
		stop();
	}

	@Override
	public void onVolumeControl(IProgressBar progressBar, int progress) {
		// fromView true stops setVolume from pushing the value back into the bar that produced it.
		setVolume(progress, true);
	}

	@Override
	public void onBrightnessControl(IProgressBar progressBar, int progress) {

	}

	@Override
	public void onSeekTo(IProgressBar progressBar, int progress) {
		mPlayer.seekTo(progress);
	}

	@Override
	public void onPlayerSingleTab() {
		
	}

	@Override
	public void onPlayerDoubleTab() {
		
	}

	@Override
	public void onPlayerFlingR() {
		// Flings change channels only in landscape and only for live channel data. A right fling
		// goes to the next channel and a left fling to the previous one.
		if(this.mOrientation == Configuration.ORIENTATION_LANDSCAPE && this.mCurrentData instanceof ChannelItem){
									
			try {
				channelUp();
			} catch (NotAttachedException e) {
				
				e.printStackTrace();
			}
						
		}
		
	}
	
	@Override
	public void onPlayerFlingL() {
		if(this.mOrientation == Configuration.ORIENTATION_LANDSCAPE && this.mCurrentData instanceof ChannelItem){
			try {
				channelDown();
			} catch (NotAttachedException e) {
				
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLockOrientationCheckedChanged(Checkable checkable, boolean checked) {
		try {
			// Checked locks to the current orientation, and unchecked hands orientation back to
			// the sensor. The activity then applies the stored value.
			if(checked){
				if(isLand()){
					getSetting().input("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}else{
					getSetting().input("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}else{
				getSetting().input("orientation", ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
			getBaseActivity().returnDefaultOrientation();
		} catch (NotAttachedException e) {
			BaseLog.e(e);
		}		
	}
	
	/**
	 * Shared listener for the simple-mode buttons and the controller's record button. Both record
	 * buttons stop playback before the voice dialog, and the speech callbacks call start again.
	 */
	private View.OnClickListener SimpleControlClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			try {
				switch (v.getId()) {
				case R.id.tvTap:
				case R.id.radioTap:
					changeTab(v.getId());
					break;
				case R.id.volume_up_btn:
					volumeUp();
					break;
				case R.id.volume_down_btn:
					volumeDown();
					break;
				case R.id.channel_up_btn:					
					channelUp();
					break;
				case R.id.channel_down_btn:					
					channelDown();
					break;
				case R.id.rec_button:
					stop();					
					showSpeechRecognitionDialog();
					break;
				case R.id.general_button:						
					setGeneralMode();
					break;
				case R.id.only_rec_button:
					stop();					
					showSpeechRecognitionDialog();
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		try{
		// Clicks from the controller view. Both expand and orientation buttons toggle orientation.
		// Only NotAttachedException is caught here, unlike the shared listener above.
		switch (v.getId()) {
		case R.id.expandOrShrink:
			expandAndShrink();
			break;
		case R.id.tvTap:
		case R.id.radioTap:
			changeTab(v.getId());
			break;
		case R.id.volume_up_btn:
			volumeUp();
			break;
		case R.id.volume_down_btn:
			volumeDown();
			break;
		case R.id.channel_up_btn:
			channelUp();
			break;
		case R.id.channel_down_btn:
			channelDown();
			break;
		case R.id.orientation_btn:
			expandAndShrink();
			break;
		case R.id.general_mode_btn:
			setGeneralMode();
			break;
		default:
			break;
		}
		} catch(NotAttachedException e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onBoraButtonCheckedChanged(CheckableImageButton checkable, boolean checked) {
	}

	@Override
	public void onUpdateLogoState(int visibility) {
		if(bgLogo != null){
			bgLogo.setVisibility(visibility);
		}
	}

	@Override
	public void onCheckedChanged(CheckableImageButton checkable, boolean checked) {
		try {
			switch (checkable.getId()) {
			case R.id.caption_btn:
				setCaptionOnOff(checkable, checked);
				break;

			default:
				break;
			}			
		} catch (NotAttachedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onTouch(View v, MotionEvent event) {

		
	}

	@Override
	public void onMultiChannelClick(int index) {
		// Assumes the current data is a ChannelItem. The stream index is set on it, then the
		// player is given the data and restarted so the new stream is used.
		ChannelItem ci = (ChannelItem) mPlayer.getCurrentData();
		ci.setMultiStreamIndex(index);
		mPlayer.setData(ci);
		mPlayer.stop();
		try {
			mPlayer.start();
		} catch (PlayerService.Player3GException e1) {
			showNeed3GEnablePopUp();
		}	
	}
	
	private void initCommonView(View v){
		// Every setup step runs in one try, so a failure at any step is logged and the views after
		// it stay unset or unbound.
		try{
			
			// Volume is read before the controller exists so it can show the current level as soon
			// as it is created.
			int currVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			int maxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			
			mOrientation = getResources().getConfiguration().orientation;
			
			bgLogo = v.findViewById(R.id.list_bg_logo);
			
			mTvTabBtn = (ImageView) v.findViewById(R.id.tvTap);
			mRadioTabBtn = (ImageView) v.findViewById(R.id.radioTap);
			mVolumeUpBtn = v.findViewById(R.id.volume_up_btn);
			mVolumeDownBtn = v.findViewById(R.id.volume_down_btn);
			mChannelUpBtn = v.findViewById(R.id.channel_up_btn);
			mChannelDownBtn = v.findViewById(R.id.channel_down_btn);
			mRecButton = v.findViewById(R.id.rec_button);
			mGeneralButton = v.findViewById(R.id.general_button);
			mOnlyRecButton = v.findViewById(R.id.only_rec_button);
			
			mControllerView = createControllerview();
			mControllerView.setStatus(mCurStatus);
			mControllerView.setVolume(maxVol, currVol);
			mControllerView.setOnControllerActionListener(this);
			mControllerView.setOrientation(mOrientation);
			((KSimpleMediaControllerView)mControllerView).setRecClickListener(SimpleControlClickListener);
			((KSimpleMediaControllerView)mControllerView).setMainActivity(getMainActivity());
			playerLayout = (FrameLayout) v.findViewById(R.id.playerLayout);
			// The controller view is placed inside playerLayout, and resetPlayerLayoutParams later
			// sizes that container.
			playerLayout.addView((View)mControllerView);
			
			mVolumeUpBtn.setContentDescription(getString(R.string.simple_volume_up_button_description));
			mVolumeDownBtn.setContentDescription(getString(R.string.simple_volume_down_button_description));
			setChannelContentDescription();
			
			mTvTabBtn.setOnClickListener(SimpleControlClickListener);
			mRadioTabBtn.setOnClickListener(SimpleControlClickListener);
			mVolumeUpBtn.setOnClickListener(SimpleControlClickListener);
			mVolumeDownBtn.setOnClickListener(SimpleControlClickListener);
			mChannelUpBtn.setOnClickListener(SimpleControlClickListener);
			mChannelDownBtn.setOnClickListener(SimpleControlClickListener);
			mRecButton.setOnClickListener(SimpleControlClickListener);
			mGeneralButton.setOnClickListener(SimpleControlClickListener);
			mOnlyRecButton.setOnClickListener(SimpleControlClickListener);
			initSpeechAction();
		} catch (Exception e) {
			BaseLog.e(e);
		}				
	}

	private void setMedia() throws NotAttachedException {
		// The view comes from the player service. The controller only hosts it, so switching
		// between video and audio views goes through these two methods.
		View mediaView = mPlayer.getMediaView(getBaseActivity());
		mControllerView.setMediaView(mediaView);
	}
	
	private void setAudio() throws NotAttachedException{
		View mediaView = mPlayer.getAudioView(getBaseActivity());
		mControllerView.setMediaView(mediaView);
	}
	
	private void removeMedia() throws NotAttachedException {
		View mediaView = null;
		// Chooses the video or audio view to remove from the current data type, and does nothing
		// when the player returns no view.
		if(this.mCurrentData.isVideo())
			mediaView = mPlayer.getMediaView(getBaseActivity());
		else
			mediaView = mPlayer.getAudioView(getBaseActivity());
		if(mediaView != null)
			mControllerView.removeView(mediaView);
	}

	private void updateView(final PlayerData item) {
		if(item != null){
			mControllerView.setPlayerData(item);
			
			// When the item has no current episode, the controller's episode is cleared so stale
			// episode details do not stay on screen.
			if(item.getCurrentEpisode() == null){
				mControllerView.setCurrentEpisode(null);
			}
		}
	}

	private void updateInfoFragments(Playlist list, PlayerData data) {
		try {
			// When the data or its episode changed, the cached playlist and episode are dropped
			// and the controller's episode cleared.
			if(checkUpdate(list, data)){
				mCurrentPlaylist = null;
				mCurrentEpisode = null;
				if(mControllerView != null){
					mControllerView.setCurrentEpisode(null);
				}
			}
			
			// The tab selection follows the data type and lastId is updated to match, so a later
			// click on the same tab is ignored by changeTab.
			if(data.isVideo()){
				mTvTabBtn.setSelected(true);
				mRadioTabBtn.setSelected(false);
				lastId = R.id.tvTap;
			}else{
				mTvTabBtn.setSelected(false);
				mRadioTabBtn.setSelected(true);
				lastId = R.id.radioTap;
			}
		}  catch (Exception e) {
			BaseLog.e(e);
		}
	}

	private void updateIfNeed(PlayerData data) {
		if(data != null){
			long nextUpdateTime = Long.MAX_VALUE;
			Episode e = data.getCurrentEpisode();
			String regExp = "yyyyMMddHHmm";
			
		
			if(e != null){
				long episodeEndMill;
				String eDate = e.getProgrammingDate();
				String eTime = e.getServiceEndTime();
				
				// The end time is built from the first 8 characters of the programming date and
				// the service end time, in the pattern yyyyMMddHHmm. A date or time that is too
				// short is skipped, and a failed parse leaves the time at Long.MAX_VALUE.
				if(eTime != null && eDate != null && eDate.length() >= 8 && eTime.length() >= 4){
					eDate = eDate.substring(0, 8);
					Calendar c = KCalendarGetter.parseText(regExp, eDate + eTime);
					if(c != null) episodeEndMill = c.getTimeInMillis();
					else episodeEndMill = 9223372036854775807L; 
					
					if(episodeEndMill < nextUpdateTime){
						nextUpdateTime = episodeEndMill;
					}
				}
											
			}
			
			// Only a known end time that has already passed triggers a channel refresh. A future
			// end time only cancels pending refresh messages here.
			if(nextUpdateTime < Long.MAX_VALUE){
				this.mHandler.removeMessages(0);
				long dt = nextUpdateTime - System.currentTimeMillis();
				if(dt <= 0){
					try {
						this.getMainApplication().refreshChannels(false);
					} catch (NotAttachedException e1) {
					}
				}											
			}
		}
	}
	
	private void resetPlayerLayoutParams(View player, int orientation) throws NotAttachedException {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)player.getLayoutParams();
		// Portrait outside multi-window keeps the player at its content height, and landscape or
		// multi-window fills the parent. The cast assumes the container sits in a RelativeLayout.
		if( !isLand(orientation)  && !this.isMultiWindow() ){
			
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			player.setLayoutParams(params);
		}else{
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = ViewGroup.LayoutParams.MATCH_PARENT;
			player.setLayoutParams(params);
		}
	}

	private void changeLayoutByOrientation() {
		try {			
			// The logo and the record-only button are hidden in both orientations. The record and
			// general buttons show only in portrait.
			if(isLand()){
				if(bgLogo != null)
					bgLogo.setVisibility(View.GONE);
				if(this.mRecButton != null)
					mRecButton.setVisibility(View.GONE);
				if(mGeneralButton != null)
					mGeneralButton.setVisibility(View.GONE);
				if(mOnlyRecButton != null)
					mOnlyRecButton.setVisibility(View.GONE);
			}else{
				if(bgLogo != null)
					bgLogo.setVisibility(View.GONE);
				if(this.mRecButton != null)
					mRecButton.setVisibility(View.VISIBLE);
				if(mGeneralButton != null)
					mGeneralButton.setVisibility(View.VISIBLE);
				if(mOnlyRecButton != null)
					mOnlyRecButton.setVisibility(View.GONE);
			}						
			
			// The controller is told the orientation only while attached, because isMultiWindow
			// needs the activity.
			if(this.isAdded()){
				if(mControllerView != null)
					mControllerView.setOrientationAndMultiWindow(mOrientation, this.isMultiWindow());
			}
			
			if(this.playerLayout != null){
				resetPlayerLayoutParams(this.playerLayout, this.mOrientation);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}				
	}

	private void setNextUpdate(ChannelItem item) {
		AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
		int startTime = ae.getAndroid_player_refresh_start_time();
		int durationTime = ae.getAndroid_player_refresh_duration_time();
		// Runs only when the environment sets a refresh start time or duration. With both at 0, no
		// refresh message is scheduled here.
		if(startTime != 0 || durationTime != 0){
			long nextUpdateTime = Long.MAX_VALUE;
			Episode e = item.getCurrentEpisode();
			String regExp = "yyyyMMddHHmm";
			
		
			if(e != null){
				long episodeEndMill;
				String eDate = e.getProgrammingDate();
				String eTime = e.getServiceEndTime();
				
				if(eTime != null && eDate != null && eDate.length() >= 8 && eTime.length() >= 4){
					eDate = eDate.substring(0, 8);
					Calendar c = KCalendarGetter.parseText(regExp, eDate + eTime);
					if(c != null) episodeEndMill = c.getTimeInMillis();
					else episodeEndMill = 9223372036854775807L; 
					
					if(episodeEndMill < nextUpdateTime){
						nextUpdateTime = episodeEndMill;
					}
				}
											
			}
			
			if(nextUpdateTime < Long.MAX_VALUE){
				this.mHandler.removeMessages(0);
				// Delay = episode end + startTime seconds + a random share of durationTime seconds
				// − now. For example, an end 10 minutes away with startTime 30 and duration 60
				// gives 630 to 690 seconds. A result of 0 or less falls back to 5 minutes.
				long dt = nextUpdateTime + startTime * 1000 
						+ (int)(durationTime * 1000 * Math.random())
						- System.currentTimeMillis();
				if(dt <= 0)
					dt = 5 * 60 * 1000;
				mHandler.sendEmptyMessageDelayed(0, dt);							
			}else{
				// Without a usable episode end time, channel info is refreshed every 5 minutes.
				this.mHandler.removeMessages(0);
				long dt = 5 * 60 * 1000;
				mHandler.sendEmptyMessageDelayed(0, dt);
			}
		}
	}
	
	private boolean checkUpdate(Playlist list, PlayerData data) {
		// True when there is no current data, the data differs, either side has no episode, or the
		// episodes differ. Only the same data with an equal episode returns false.
		return mCurrentData == null ||
				!mCurrentData.equals(data) || 
				(mCurrentData.getCurrentEpisode() == null || 
				data.getCurrentEpisode() == null ||
				!mCurrentData.getCurrentEpisode().equals(data.getCurrentEpisode()));
	}
	
	private void updateLiveProgress() {		
		// Passes the episode's service start and end strings to the controller, which draws the
		// live time bar. Nothing is drawn without an episode.
		Episode ep = mCurrentData.getCurrentEpisode();
		if (ep != null) {			
			String startTime = ep.getServiceStartTime();
			String endTime = ep.getServiceEndTime();
			mControllerView.setLiveTimeProgress(startTime, endTime);	
		}
			
	}
	
	private void updateOnDemandProgress() {
		try{
			// Any error, such as an unbound player, is printed and the position bar left
			// unchanged.
			int curPos = this.mPlayer.getCurrentPosition();		
			int  duration = this.mPlayer.getDuration();
			mControllerView.setCurrentPosition(curPos, duration);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Created with the no-argument constructor while the fragment is built, so it uses that
	 * thread's looper, and its messages run there.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				try {
					// Message 0 refreshes channel information. It is scheduled by setNextUpdate.
					updateChannelInfomation(true);
				} catch (NotAttachedException e) {
					BaseLog.e(e);
				}
				break;
			
			case 10:
										
				updateLiveProgress();
									
				
				// The live loop reschedules itself every minute and stops on its own once the data
				// is no longer a channel.
				if(mCurrentData instanceof ChannelItem){
					sendEmptyMessageDelayed(10, 1 * 60 * 1000);
				}
				break;
			case 20:
				updateOnDemandProgress();
				// The on-demand loop reschedules every second while the data is an episode or hot
				// clip.
				if(mCurrentData instanceof Episode || mCurrentData instanceof HotClipItem){
					sendEmptyMessageDelayed(20, 1000);
				}
				break;
			default:
				break;				
			}
		}
	};
	
	void pause(){
		if(mPlayer != null){
			// Pausing is done by stopping the player. The binder has no separate pause call here.
			mPlayer.stop();
		}
	}
	
	void ff(){
		if(mPlayer != null){
			// Seeks 5000 forward from the current position, for example 60000 to 65000. rw below
			// subtracts the same amount, with no lower bound applied here.
			mPlayer.seekTo(mPlayer.getCurrentPosition()+5000);
		}
	}
	
	void rw(){
		if(mPlayer != null){
			mPlayer.seekTo(mPlayer.getCurrentPosition()-5000);
		}
	}
	
	void seekTo(int position) {
		if(mPlayer != null){
			mPlayer.seekTo(position);
		}
	}
	
	void stop() {
		if(mPlayer!= null) {
			mPlayer.stop();	
		}
	}
	
	boolean start() {
		if(mPlayer != null){
			try {
				// Returns true only when the player reports a start. A 3G refusal shows the
				// warning and returns false.
				if(mPlayer.start()){
					return true;
				}				
			} catch (PlayerService.Player3GException e) {
				showNeed3GEnablePopUp();
			}
		}
		return false;
	}
	
	private void showNeed3GEnablePopUp() {
		try {
			getMainActivity().show3gWarning();
		} catch (NotAttachedException e) {
			BaseLog.e(e);
		}
		
	}
	
	public int getVolume(){
		// Reports 0 when the audio manager could not be obtained.
		return am != null ? am.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
	}
	
	public void volumeUp(){
		if(this.getView() != null){
			// The announced value is clamped by getVolmueValue, but setVolume ignores out-of-range
			// levels. At maximum 15, a press announces 15 and leaves the volume unchanged.
			int vol = getVolume() + 1;
			viewAnnounceForAccessibility(mVolumeUpBtn, "" + getVolmueValue(vol));
			setVolume(vol);
			
		}
	}
	
	public void volumeDown(){
		if(this.getView() != null){
			int vol = getVolume() - 1;
			viewAnnounceForAccessibility(mVolumeDownBtn, "" + getVolmueValue(vol));
			setVolume(vol);
			
		}
	}
	
	/**
	 * Clamps a level into 1..max for the announcement. With max 15: 0 or less gives 1, 7 gives 7,
	 * and 16 gives 15.
	 */
	private int getVolmueValue(int vol) {
		int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		if(vol <= 0)
			max = 1;
		else if(vol < max)
			max = vol;
		
		
		return max;
	}

	public void setVolume(int volume){
		try {
			setVolume(volume, false);
		} catch (Exception e) {
			BaseLog.e(e);
		}
	}
	
	private void setVolume(int volume, boolean fromView){
		int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Levels outside 0..max are dropped silently. With the controller's audio bar visible, no
		// sound or vibration flag is set, otherwise the system plays feedback.
		if(volume <= max && volume >= 0){
			if(mControllerView.getAudioControl().getVisibility() == View.VISIBLE){
				am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);	
			}else{				
				am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_VIBRATE);
			}
			// Calls from code update the controller's bar, while calls from the bar itself skip
			// this to avoid echoing.
			if(!fromView)
				mControllerView.setVolume(volume);
		}
	}

	private void channelUp() throws NotAttachedException{
		// The description is read and announced before the switch, so screen readers hear it
		// before the channel changes.
		viewAnnounceForAccessibility(mChannelUpBtn, getMainActivity().getUpChannelDescription());
		getMainActivity().playNextChannel();
	}
	
	private void channelDown() throws NotAttachedException{
		viewAnnounceForAccessibility(mChannelDownBtn, getMainActivity().getDownChannelDescription());
		getMainActivity().playPrevChannel();
	}
	
	private void setChannelContentDescription() throws NotAttachedException {
		this.mChannelUpBtn.setContentDescription(getMainActivity().getUpChannelDescription());
		this.mChannelDownBtn.setContentDescription(getMainActivity().getDownChannelDescription());
	}
	
	private void askConpia(){
		try {
			new KAlertDialog.Builder(getBaseActivity())
			.setTitle(R.string.non_free_title)
			.setMessage(R.string.after_non_free_od_text)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Opens the episode's help page in an outside app through ACTION_VIEW.
					String url = getHelpUrl();
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					SimpleMainPlayerFragment.this.startActivity(intent);

				}
			})
			.setNegativeButton(android.R.string.cancel, null)
			.show(this.getChildFragmentManager(), "askConpia");

		} catch (NotAttachedException e) {
			BaseLog.e(e);
		}
	}
	
	public String getHelpUrl() {
		// Base URL from the CMS API map under this key. The code assumes the entry exists.
		IClientInitInfo.ApiUrl  api = (IClientInitInfo.ApiUrl) AppEnvironmentFactory.getDefaultEnvironment().getUrlGetter().getCmsApi().get("broadcast_conpia_episode_read");
		
		String url = api.getUrl();
		
		// Hot clips append their cp program code and cp episode id. Other data appends the current
		// episode's program code and id, separated by "/".
		if(mCurrentData instanceof HotClipItem){
			url += ((HotClipItem) mCurrentData).getCp_program_code()
					+ "/" + ((HotClipItem) mCurrentData).getCp_episode_id();
		}else{
			url += mCurrentData.getCurrentEpisode().getProgramCode()
					+ "/" + mCurrentData.getCurrentEpisode().getId();
		}
		
		return url;
	}
	
	public void changeTab(int checkedId){
		// A click on the already selected tab does nothing. Otherwise the default channel of the
		// new type starts: "TV", "RADIO", or an empty type for any other id.
		if(lastId != checkedId){
			if(checkedId == R.id.tvTap){
				mTvTabBtn.setSelected(true);
				mRadioTabBtn.setSelected(false);
			}else{
				mTvTabBtn.setSelected(false);
				mRadioTabBtn.setSelected(true);
			}
			try {
				
				String channelType = "";
				
				if(checkedId == R.id.tvTap){ 
					channelType = "TV";
				}else if(checkedId == R.id.radioTap){ 
					channelType = "RADIO";
				}
				
				getMainActivity().playDefaultChannel(channelType);
			} catch (NotAttachedException e) {
				e.printStackTrace();
			}
			lastId = checkedId;
		}
	}
	private void setGeneralMode(){
		// On confirm, accessibility mode is switched off in both the fragment and application
		// settings, and the choice is marked as made by the user. Portrait is then forced and the
		// current channel replayed.
		new KAlertDialog.Builder(getActivity())
		.setTitle(R.string.alert_title)
		.setMessage(R.string.simple_general_mode_alert_text)
		.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					SimpleMainPlayerFragment.this.getSetting().input("accessibility", false);
					SimpleMainPlayerFragment.this.getSetting().input("accessibilityuser", true);
					SimpleMainPlayerFragment.this.getMainApplication().getSettings().input(Setting.PARAM_ACCESSIBILITY, false);
					PlayerData currentData = mPlayer.getCurrentData();
					getSetting().input("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					getBaseActivity().returnOrientation();
					if(currentData instanceof ChannelItem){
						if(getMainActivity() != null){
							getMainActivity().playChannel((ChannelItem) currentData, true);
						}
					}
				} catch (NotAttachedException e) {
					e.printStackTrace();
				}
			}
		})
		.setNegativeButton(R.string.cancel, null)
		.show((FragmentManager)getFragmentManager(), TAG);
		
	}

	private boolean isLand() {
		return this.mOrientation == Configuration.ORIENTATION_LANDSCAPE;
	}
	
	private void expandAndShrink() throws NotAttachedException {
		// A stored landscape or portrait value is swapped for the other. Any other value, such as
		// sensor, is locked to the opposite of the current orientation and the lock button
		// checked.
		int ori = getSetting().getInt("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if(ori == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
			getSetting().input("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			getBaseActivity().returnOrientation();
		}else if(ori == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
			getSetting().input("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			getBaseActivity().returnOrientation();
		}else{
			if(isLand()){
				getSetting().input("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				mControllerView.getLockOrientation().setChecked(true);
			}else{
				getSetting().input("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				mControllerView.getLockOrientation().setChecked(true);
			}
			getBaseActivity().returnOrientation();
		}			
	}
	
	private void startVoiceChannelListTask() {
		// Only one download runs at a time. onPostExecute clears the field so the task can run
		// again.
		if(mVoiceListTask == null){
			mVoiceListTask = new SimpleVoiceChannelListTask();
			mVoiceListTask.execute();
		}		
	}
	
	private void initSpeechAction() {		
		// Each action code maps to a resource array of phrases. A phrase listed under two codes
		// resolves to the lower code, because SparseArray iterates keys in ascending order.
		mSpeechActionMap.put(VOLUME_UP_SPEECH, getResources().getStringArray(R.array.volume_up_speech));
		mSpeechActionMap.put(VOLUME_DOWN_SPEECH, getResources().getStringArray(R.array.volume_down_speech));
		mSpeechActionMap.put(CHANNEL_UP_SPEECH, getResources().getStringArray(R.array.channel_up_speech));
		mSpeechActionMap.put(CHANNEL_DOWN_SPEECH, getResources().getStringArray(R.array.channel_down_speech));
		mSpeechActionMap.put(PLAYER_PAUSE_SPEECH, getResources().getStringArray(R.array.player_control_pause));
		mSpeechActionMap.put(PLAYER_PLAY_SPEECH, getResources().getStringArray(R.array.player_control_play));
		mSpeechActionMap.put(PLAYER_CAPTION_ON_SPEECH, getResources().getStringArray(R.array.player_caption_control_on));
		mSpeechActionMap.put(PLAYER_CAPTION_OFF_SPEECH, getResources().getStringArray(R.array.player_caption_control_off));
	}
	
	private void showSpeechRecognitionDialog() {
		// Without a network, only the network error dialog is shown, and playback stopped by the
		// record button stays stopped.
		if(!MainApp.app.isCheckNetwork()){
			try {
				MainApp.app.showDialogNetworkException(getBaseActivity());
			} catch (NotAttachedException e) {
				e.printStackTrace();
			}
		}else{
			// Any earlier dialog is dismissed so only one speech dialog is held at a time.
			if(mSpeechDialog != null){
				mSpeechDialog.dismiss();
				mSpeechDialog = null;
			}

			mSpeechDialog = new KSpeechDialog(getActivity());
			mSpeechDialog.setSpeechRecognitionResultListener(this);
			mSpeechDialog.showSpeechRecognition();
		}
	}
	
	private void showSpeechRecognitionInfoDialog() {
		if(mSpeechDialog != null){
			mSpeechDialog.dismiss();
			mSpeechDialog = null;
		}

		mSpeechDialog = new KSpeechDialog(getActivity());
		mSpeechDialog.setSpeechRecognitionResultListener(this);
		// The voice channel list may still be null here if the background task has not finished.
		mSpeechDialog.setVoiceChannelList(this.mVoiceChannelList);
		mSpeechDialog.showSpeechInfoRecognition();
	}
	
	@Override
	public void onSpeechRecognitionResult(ArrayList<String> result) {
		// Restarts the playback that the record button stopped before listening, then handles the
		// result: an action code first, then a channel name, else the help dialog.
		start();
		int actionCode = getMatchAction(result);
		if(actionCode == FAIL_SPEECH){
			/**
			 * 액션 수행명령어를 찾을수 없는경우 
			 * 채널명령 수행
			 */
			String channelCode = getMatchChannelCode(result);
			if(channelCode != null){
				startChanneCode(channelCode);
			}else{
				showSpeechRecognitionInfoDialog();
			}
		}else{
			/**
			 * 액션 수행명령어 수행
			 */
			startSpeechAction(actionCode);
		}
	}
	
	@Override
	public void onError(int error) {
		// On no match, the help dialog opens without calling start. Every other error only resumes
		// playback.
		if(error == 7/*SpeechRecognizer.ERROR_NO_MATCH*/){
			showSpeechRecognitionInfoDialog();
		}else{
			start();
		}
	}
	
	private int getMatchAction(ArrayList<String> searchList) {
		for(String search : searchList){
			// Both sides are compared after trimming, removing all whitespace and lowercasing, so
			// "Volume Up" matches "volumeup". Results are tried in recognizer order and the first
			// match wins.
			search = search.trim().replaceAll("\\s", "").toLowerCase();
			for(int i = 0; i < mSpeechActionMap.size(); i++){
				final String[] list = mSpeechActionMap.valueAt(i); 
				for(String action : list){
					action = action.trim().replaceAll("\\s", "").toLowerCase();
					if(TextUtils.equals(search, action)){
						return mSpeechActionMap.keyAt(i);
					}
				}
			}
		}
		return FAIL_SPEECH;
	}
	
	private String getMatchChannelCode(ArrayList<String> searchList) {
		// Each recognized phrase is checked against TV, then RADIO, then THEMA, then COUNTRY
		// commands, using the same normalization as getMatchAction. The first hit returns that
		// channel's code, and a null list returns null.
		if(mVoiceChannelList != null){
			for(String search : searchList){
				search = search.trim().replaceAll("\\s", "").toLowerCase();
				if(mVoiceChannelList.getTVList() != null){
					for(SimpleVoiceChannelInfo infoList : mVoiceChannelList.getTVList()) {
						for(String cmd : infoList.getCmd()){
							cmd = cmd.trim().replaceAll("\\s", "").toLowerCase();
							if(TextUtils.equals(cmd, search)){
								return infoList.getCode();
							}
						}
					}
				}
				if(mVoiceChannelList.getRADIOList() != null){
					for(SimpleVoiceChannelInfo infoList : mVoiceChannelList.getRADIOList()) {
						for(String cmd : infoList.getCmd()){
							cmd = cmd.trim().replaceAll("\\s", "").toLowerCase();
							if(TextUtils.equals(cmd, search)){
								return infoList.getCode();
							}
						}
					}
				}
				if(mVoiceChannelList.getTHEMAList() != null){
					for(SimpleVoiceChannelInfo infoList : mVoiceChannelList.getTHEMAList()) {
						for(String cmd : infoList.getCmd()){
							cmd = cmd.trim().replaceAll("\\s", "").toLowerCase();
							if(TextUtils.equals(cmd, search)){
								return infoList.getCode();
							}
						}
					}
				}
				if(mVoiceChannelList.getCOUNTRYList() != null){
					for(SimpleVoiceChannelInfo infoList : mVoiceChannelList.getCOUNTRYList()) {
						for(String cmd : infoList.getCmd()){
							cmd = cmd.trim().replaceAll("\\s", "").toLowerCase();
							if(TextUtils.equals(cmd, search)){
								return infoList.getCode();
							}
						}
					}
				}
			}
		}
		
		return null;
	}
	
	private void startSpeechAction(int action) {
		try {
			switch (action) {
			case VOLUME_UP_SPEECH:
				volumeUp();
				break;
			case VOLUME_DOWN_SPEECH:
				volumeDown();
				break;
			case CHANNEL_UP_SPEECH:
				channelUp();
				break;
			case CHANNEL_DOWN_SPEECH:
				channelDown();
				break;
			case PLAYER_PAUSE_SPEECH:
				startPlayerPause();				
				break;
			case PLAYER_PLAY_SPEECH:
				startPlayerPlay();
				break;
			case PLAYER_CAPTION_ON_SPEECH:
				if(mControllerView instanceof KSimpleMediaControllerView)
					setCaptionOnOff(((KSimpleMediaControllerView) mControllerView).getCaptionButton(), true);
				break;
			case PLAYER_CAPTION_OFF_SPEECH:
				if(mControllerView instanceof KSimpleMediaControllerView)
					setCaptionOnOff(((KSimpleMediaControllerView) mControllerView).getCaptionButton(), false);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void viewAnnounceForAccessibility(View view, String text) {		
		try {			
			// announceForAccessibility needs API 14, and one device model is excluded by its model
			// string. Errors are printed and ignored.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
				if(!"IM-T100K".equals(android.os.Build.MODEL))
					view.announceForAccessibility(text);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * When the channel list has an item for this code, changeTab starts that type's default
	 * channel when the tab changes, then the requested channel is played.
	 */
	private void startChanneCode(String channelCode) {
		try {
			// The tab is switched only when the code is found in the activity's channel list. The
			// channel is requested by code either way.
			ChannelItem item = getMainActivity().channels != null ? getMainActivity().channels.getChannelByCode(channelCode) : null;
			if(item != null){
				if(TextUtils.equals(item.getChannelType(), "RADIO")){
					changeTab(R.id.radioTap);
				} else {
					changeTab(R.id.tvTap);
				}
			}
			getMainActivity().playChannelByCode(channelCode);
		} catch (NotAttachedException e) {
			e.printStackTrace();
		}
	}

	private void startPlayerPlay() {
		// Play and pause commands act only when the player state differs, so repeating one has no
		// effect.
		if(!mPlayer.isPlaying()){		
			start();
		}
	}

	private void startPlayerPause() {
		if(mPlayer.isPlaying()){			 
			pause();
		}
	}
	
	private void setCaptionOnOff(CheckableImageButton checkable, boolean checked) throws NotAttachedException {
		// Captions apply only to video channels that have subtitle streams, and turning on always
		// picks the first stream. The player is restarted with the changed data. Non-channel data
		// just unchecks the button.
		if(mCurrentData instanceof ChannelItem){
			if(mCurrentData.isVideo()){
				ChannelItem ci = (ChannelItem) mCurrentData;	
				List<StreamItem.CaptionStreamItem> captionList = new ArrayList<StreamItem.CaptionStreamItem>(ci.getSubtitleStreams());
				if(captionList.size() == 0 || captionList.size() < 1)
					return;			
				((ChannelItem)mCurrentData).setSubtitleEnable(checked, 0);
				mPlayer.setData(mCurrentData);
				mPlayer.stop();
	
				try {
					mPlayer.start();
				} catch (PlayerService.Player3GException e1) {
					showNeed3GEnablePopUp();				
				}
			}			
		}else{
			checkable.setChecked(false);			
		}
	}
	
	/**
	 * Fetches the voice command channel list in the background. Failures and empty results keep
	 * the previous list, and the field is cleared when done.
	 */
	class SimpleVoiceChannelListTask extends AsyncTask<Void, Object, HttpResultDTO<SimpleVoiceChannelList>> {
		
		@Override
		protected HttpResultDTO<SimpleVoiceChannelList>  doInBackground(Void... params) {
			HttpResultDTO<SimpleVoiceChannelList> simpleVoiceChannelList = null;
			try {
				simpleVoiceChannelList = getDataGetter().getSimpleVoiceChannelList();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return simpleVoiceChannelList;
		}
		

		@Override
		protected void onPostExecute(
				HttpResultDTO<SimpleVoiceChannelList> result) {
			super.onPostExecute(result);
			
			if(result != null && result.getObject() != null){
				mVoiceChannelList = result.getObject();
			}
			mVoiceListTask = null;
		}
	}

	/**
	 * Row adapter for subtitle choices. Each row shows the caption's icon from its image URL, and
	 * the row at the item's subtitle index gets distinct styling.
	 */
	private class SubtitleAdapter extends ArrayAdapter<StreamItem.CaptionStreamItem> {
		ChannelItem xItem;

		public SubtitleAdapter(Context c, List<StreamItem.CaptionStreamItem> items, ChannelItem item) {
			super(c, R.layout.subtitle_spinner_item, android.R.id.text1, items);
			xItem = item;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			StreamItem.CaptionStreamItem item = getItem(position);
			WebImageView icon = (WebImageView) v.findViewById(R.id.icon);
			icon.setURL(item.getImageUrl());
			TextView tv = (TextView) v.findViewById(android.R.id.text1);
			// the selected subtitle is shown in bold
			if(xItem.getSubTitleIndex() == position){
				tv.setTypeface(Typeface.DEFAULT_BOLD);
				tv.setTextColor(-14437638);
			}else{
				tv.setTypeface(Typeface.DEFAULT);
				tv.setTextColor(-12763843);
			}
			return v;
		}
	}

	@Override
	public void startVideo() {
		try {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mControllerView.startVideo();
					
				}
			});
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	@Override
	public void onSetAdProgress() {
		
	}




	@Override
	public void startVideoAd(final String title, final String clickUrl, final String clickCall) {
		// Marks a video ad as running so onPause stops it and onResume restarts playback.
		isVideoAd = true;
		View.OnClickListener clickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					new KAlertDialog.Builder(getBaseActivity())
					.setTitle(R.string.non_free_title)
					.setMessage("광고주 페이지로 이동하시겠습니까?")
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Opens the advertiser page, reports the click to the player, ends the
							// ad on screen and marks the pre-roll ad as clicked.
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
							SimpleMainPlayerFragment.this.startActivity(intent);
							mPlayer.clickPreRollAd();
							completeVideoAd();
							Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(true);
						}
					})
					.setNegativeButton(android.R.string.cancel, null)
					.show(SimpleMainPlayerFragment.this.getChildFragmentManager(), "askMoveExternalLink");
		
				} catch (NotAttachedException e) {
					e.printStackTrace();
				}
			}
		};

		// No click-to-call handler is given, so the controller gets null for it.
		View.OnClickListener clickCallListener =  null;
		mControllerView.startVideoAd(clickUrl, clickListener, clickCallListener);
		
	}




	@Override
	public void completeVideoAd() {
		isVideoAd = false;
		try {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mControllerView.completeVideoAd();
					
				}
			});
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void startOverlayAd(final Bitmap resource, final String clickUrl) {
		final View.OnClickListener clickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					new KAlertDialog.Builder(getBaseActivity())
					.setTitle(R.string.non_free_title)
					.setMessage("광고주 페이지로 이동하시겠습니까?")
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
							SimpleMainPlayerFragment.this.startActivity(intent);
							
							mPlayer.clickOverlayAd();

							mPlayer.isLoadedOverlayAd();
							
							// The completion time is stored in whole seconds since the epoch, with
							// the flag marking the overlay ad as done.
							Vast2StaticVariables.OVERLAY_ADS_COMPLETION_TIME = System.currentTimeMillis()/1000L;
							Vast2StaticVariables.IS_OVERLAY_ADS_COMPLETION = true;
						}
					})
					.setNegativeButton(android.R.string.cancel, null)
					.show(SimpleMainPlayerFragment.this.getChildFragmentManager(), "askMoveExternalLink");
		
				} catch (NotAttachedException e) {
					e.printStackTrace();
				}
			}
		};
		try {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mControllerView.startOverlayAd(resource, clickUrl, clickListener);
					
				}
			});
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void enableOverlayAdClose() {
		try {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// The close button hides the overlay and then calls isLoadedOverlayAd on the
					// player.
					mControllerView.enableOverlayAdClose(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							disableOverlayAd();
							mPlayer.isLoadedOverlayAd();
						}
					});
					
				}
			});
		
		} catch (Exception e) {
			e.printStackTrace();
		}

		
	}

	public void disableOverlayAdClose() {
		try {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mControllerView.disableOverlayAdClose();
					
				}
			});
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	
	@Override
	public void disableOverlayAd() {
		try {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mControllerView.disableOverlayAd();
					
				}
			});
		
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

	@Override
	public void showPreRollAdSkipWithSeconds(final int remainingSeconds) {
		try {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mControllerView.showPreRollAdSkipWithSeconds(remainingSeconds);
					
				}
			});
		
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
	}




	@Override
	public void enablePreRollAdSkip() {
		// The skip button is hidden before the player is told to skip, so it cannot be pressed
		// twice during the skip.
		final View.OnClickListener clickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mControllerView.disablePreRollAdSkip();
				mPlayer.clickSkipButton();				
			}
		};
		try {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mControllerView.enablePreRollAdSkip(clickListener);
					
				}
			});
		
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
	}




	@Override
	public void disablePreRollAdSkip() {
		try {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					mControllerView.disablePreRollAdSkip();
					
				}
			});
		
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
	}
	
	@Override
	public void startTimeMetaAd(String clickUrl, String clickToCall){
	}

	@Override
	public void disableTimeMetaAd() {
		
	}

}
