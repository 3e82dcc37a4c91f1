/*
 * Declares the contract between a media player screen's control overlay and its owner. It has
 * shared child-view ids, content-type codes, and setters that push player, stream, episode,
 * position and volume state into the view. It has getters that expose individual controls, and
 * calls that show and hide ad overlays. User actions go back out through
 * OnControllerActionListener, and chat requests go out through OnChatActionListener.
 */
package kr.co.branetor.kplayer.view.controller;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.LiveStream;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.kplayer.view.IViewGroup;

public interface IMediaControllerView extends IViewGroup {

	/**
	 * Ids come from the generated R class, so each implementation and its callers find a child
	 * view by one shared constant rather than by repeating the resource name.
	 */
	int ID_PLAYER_STATUS = R.id.playerStatus;
	int ID_CHANNEL_TITLE = R.id.channelTitle;
	int ID_PROGRAM_TITLE = R.id.programTitle;

	int ID_PROGRESS = R.id.progress;
	int ID_PLAYER_ERROR_BUTTON = R.id.player_error_button;

	/**
	 * This is a separate resource from ID_BACK_BUTTON, so the back button shown with an error can
	 * be wired apart from the normal one.
	 */
	int ID_PLAYER_ERROR_BACK_BUTTON = R.id.btn_back_error;

	/* POOQ 화면 컨트롤 id */
	int ID_POOQ_TEXT = R.id.text_pooq;
	int ID_POOQ_BACK = R.id.btn_back_pooq;
	int ID_POOQ_GOTO = R.id.btn_goto_pooq;
	int ID_TOP = R.id.topView;
	int ID_MENU_BUTTON = R.id.menuButton;
	int ID_CAPTION_BUTTON = R.id.caption;
	int ID_MEDIA_VIEW = R.id.mediaView;
	int ID_BOTTOM = R.id.bottomView;
	int ID_BACK_BUTTON = R.id.backButton;
	int ID_SEEK_BAR = R.id.seekBar;
	int ID_LOCK_ORIENTATION = R.id.lockOrientation;
	int ID_PLAY_AND_PAUSE = R.id.playAndPause;
	int ID_FF_BUTTON = R.id.ffButton;
	int ID_RW_BUTTON = R.id.rwButton;
	int ID_PLAY_AND_PAUSE_2 = R.id.playAndPause2;
	int ID_STOP_BUTTON = R.id.stopButton;
	int ID_BORA_BUTTON = R.id.boraButton;
	int ID_EXPAND_OR_SHRINK = R.id.expandOrShrink;
	int ID_BOTTOM_BUTTOM_VIEW = R.id.bottom_buttons;
	int ID_BORA_BUTTON2 = R.id.boraButton2;
	int ID_QUALITY_BUTTON = R.id.qualityBtn;
	
	int ID_AUDIO_CONTROL = R.id.audioControl;
	int ID_BRIGHTNESS_CONTROL = R.id.brightnessControl;
	
	int ID_CAPTION_BUTTON2 = R.id.caption2;
	
	/**
	 * In decimal these are 10, 20, 30 and 40; setType is handed one of them and a check needs only
	 * equality, since all four differ.
	 */
	int TYPE_LIVE_VOD = 0x0A;
	int TYPE_LIVE_AOD = 0x14;
	int TYPE_VOD = 0x1e;
	int TYPE_AOD = 0x28;

	/**
	 * Callbacks the view raises to its owner; the view reports taps, gestures and control changes,
	 * and the owner decides what the player does.
	 */
	public interface OnControllerActionListener {
		void onClick(View v);
		void onTouch(View v, MotionEvent event);
		void onCheckedChanged(CheckableImageButton v, boolean isChecked);

		void onMultiChannelClick(int index);
		void onPlayerSingleTab();
		void onPlayerDoubleTab();
		void onPlayerFlingL();
		void onPlayerFlingR();

		/**
		 * The seek amount arrives as a String together with the current PlayerData, so the handler
		 * parses it and works out the new position itself.
		 */
		void onFFClick(PlayerData playdata, String seek);
		void onRWClick(PlayerData playdata, String seek);
		void onGestureSeekTo(int to);
		void onSetSpeed(float speed);
		void onBoraButtonCheckedChanged(CheckableImageButton v, boolean isChecked);

		void onStopClick(View v);

		void onPlayAndPauseCheckedChanged(Checkable v, boolean isChecked);

		/**
		 * The changed control is passed along with the value, so one handler can tell the seek bar
		 * from the volume or brightness control.
		 */
		void onSeekTo(IProgressBar control, int to);
		void onLockOrientationCheckedChanged(Checkable v, boolean isChecked);

		/**
		 * Two overloads: one names an audio stream type, the other carries the control that moved
		 * and its new level.
		 */
		void onVolumeControl(int audioStreamType);
		void onVolumeControl(IProgressBar control, int volume);
		void onBrightnessControl(IProgressBar control, int to);
	}

	void setStatus(int drawble);
	void showErrorMessage(String text);

	void setPlayerData(PlayerData playerData);

	void setLiveStreamInfo(LiveStream stream);
	void setCurrentEpisode(Episode episode);
	void setCurrentPosition(int position, int duration);
	void setOnControllerActionListener(OnControllerActionListener listener);

	void setMediaView(View view);
	void setOrientation(int orientation);
	/**
	 * Overloads add the multi-window flag and then a multi-channel live flag to the plain
	 * orientation setter.
	 */
	void setOrientationAndMultiWindow(int orientation, boolean isMultiWindow);
	void setOrientationAndMultiWindow(int orientation, boolean isMultiWindow, boolean isMultiChannelLive);

	void setVolume(int volume);
	/**
	 * The second form also supplies the maximum, so the view can scale its volume control to the
	 * device's range.
	 */
	void setVolume(int volume, int maxVolume);

	void setType(int type);
	View getRwButton();
	View getFfButton();
	IProgressBar getBrightnessControl();
	IProgressBar getAudioControl();
	IProgressBar getSeekBar();
	TextView getChannelTitle();
	TextView getProgramTitle();
	ImageView getPlayerIcon();
	ImageView getPlayerStatus();
	ImageButton getExpandOrShrink();
	Checkable getPlayAndPause();
	Checkable getPlayAndPause2();
	Checkable getBoraButton();
	View getStopButton();
	Checkable getLockOrientation();
	void setReviewHorizontal(boolean enable);
	ProgressBar getProgress();

	/**
	 * The skip and close listeners come from the caller, so the view only shows the ad and reports
	 * taps on those buttons.
	 */
	void startVideoAd(String videoAdCode, View.OnClickListener skipButtonListener, View.OnClickListener closeListener);
	void SetAdProgress();
	void completeVideoAd();
	void startOverlayAd(Bitmap overlayBmp, String code, View.OnClickListener clickListener);
	void disableOverlayAd();
	void setLiveTimeProgress(String timeStr, String duration);
	void showPreRollAdNonSkip();
	/**
	 * The argument is the skip delay passed to the ad view; disablePreRollAdSkip and
	 * enablePreRollAdSkip switch the skip button itself.
	 */
	void showPreRollAdSkipWithSeconds(int skipselect);
	void disablePreRollAdSkip();
	void enablePreRollAdSkip(View.OnClickListener onClickListener);
	void startTimeMetaAd(String videoAdCode, View.OnClickListener skipButtonListener, View.OnClickListener closeListener);
	void enableOverlayAdClose(View.OnClickListener onClickListener);
	void disableOverlayAdClose();
	void disableTimeMetaAd();
	void startVideo();
	void visablePooqView(String pooqText);

	/** What the chat view asks of its owner: older lines, polling of new lines, and sending one. */
	public interface OnChatActionListener {
		void requestLoadBeforeChats();
		/**
		 * Start and stop form a pair around the repeated fetching of the chat list.
		 */
		void startGetChatListHandler();
		void stopGetChatListHandler();
		void writeMessage(String msg);
	}
}
