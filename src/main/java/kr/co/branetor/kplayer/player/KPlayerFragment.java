/*
 * Hosts the player screen: it inflates a layout, adds a media controller view into its frame, and
 * forwards the controller's user actions to a bound player service binder. Those actions are
 * play/pause, seek, speed, volume, orientation lock and blind mode. The service calls back through
 * the update listener methods. It hands over the binder in reserveService, gets a video or audio
 * view attached in onUpdateData, and reports status changes that start or stop a once-per-second
 * progress refresh on mHandler. Ad callbacks post controller changes to the UI thread, and the
 * shared static ad flags are reset when the view is destroyed.
 */
package kr.co.branetor.kplayer.player;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.BaseFragment;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dto.LiveStream;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.Playlist;
import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.kplayer.view.controller.IMediaControllerView;
import kr.co.branetor.kplayer.view.controller.IProgressBar;

/**
 * Acts both as the service's update listener and as the controller view's action listener, so it
 * sits between the two and owns neither.
 */
public class KPlayerFragment extends BaseFragment implements KPlayerUpdateListener,
		IMediaControllerView.OnControllerActionListener {

	public static final int MESSAGE_UPDATE_CHANNEL = 0;
	public static final int MESSAGE_UPDATE_LIVE_PROGRESS = 10; // LIVE PROGRESS UI UPDATE

	/**
	 * This is the only message mHandler acts on; each handling schedules the next one 1000 ms
	 * later until it is removed.
	 */
	public static final int MESSAGE_UPDATE_ON_DEMAND_PROGRESS = 20; // ON DEMAND PROGRESS UI UPDATE

	public static final String TAG = "KPlayerFragment";

	/**
	 * Last status passed to onUpdatePlayerStatus; a newly created controller starts from it, and
	 * it is used to detect a change into status 0.
	 */
	private int mCurStatus;
	/**
	 * A Configuration orientation value; isLand compares it with landscape to decide which lock
	 * gets stored.
	 */
	private int mOrientation;
	private IMediaControllerView mControllerView;

	/**
	 * Assigned only through reserveService with a non-null binder; most controls check it for null
	 * and do nothing until it arrives.
	 */
	KPlayerService.KPlayerBinder mPlayer;

	private String mRealPlayUrl;
	private String mRealPlayVideoType;
	private String mRealPlayImageUrl;
	private FrameLayout playerLayout;
	/**
	 * Mirrors the controller's blind view; while true, onPause keeps playback running.
	 */
	private boolean isBlindMode = false;
	/**
	 * Becomes true after the first onResume, so only the first resume auto-starts playback; ending
	 * a video ad in onPause also sets it.
	 */
	private boolean afterResumeStart = false;

	/**
	 * Returns the fragment already registered under TAG, or a fresh one; the caller must add a
	 * fresh one with TAG for later lookups to find it.
	 */
	public static KPlayerFragment getInstance(FragmentManager fm) {
		KPlayerFragment frag = (KPlayerFragment) fm.findFragmentByTag(KPlayerFragment.TAG);
		if (frag == null) {
			frag = new KPlayerFragment();
		}
		return frag;
	}

	public KPlayerFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_kplayer, container, false);
		initCommonView(v);
		return v;
	}

	private void initCommonView(View v) {
		// Any failure here, including the fragment not being attached, is logged, and the
		// remaining setup steps are skipped.
		try {
			mOrientation = getResources().getConfiguration().orientation;

			mControllerView = createControllerview();
			mControllerView.setStatus(mCurStatus);
			((KPlayerMediaControllerView) mControllerView).setPlayImageUrl(mRealPlayImageUrl);
			mControllerView.setOnControllerActionListener(this);
			playerLayout = (FrameLayout) v.findViewById(R.id.playerLayout);

			playerLayout.addView((View) mControllerView);

			// The stored value 4 means unlocked, and it is also the default when nothing is
			// stored; onLockOrientationCheckedChanged writes 4 on unlock and a landscape or
			// portrait constant on lock, so any other value checks the lock box.
			int ori = getSetting().getInt("orientation", 4);
			if (ori != 4) {
				mControllerView.getLockOrientation().setChecked(true);
			} else {
				mControllerView.getLockOrientation().setChecked(false);
			}

			mControllerView.setOrientation(mOrientation);
		} catch (Exception e) {
			BaseLog.e(e);
		}
	}

	@Override
	public void setOrientation(int orientation) {
		mOrientation = orientation;
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			updateView();
			if (mPlayer != null && !afterResumeStart) {
				mPlayer.start(mRealPlayUrl);
			}
		} catch (Exception e) {
			BaseLog.e(e);
		}
		afterResumeStart = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			if (!isVideoAd) {
				if (!mRealPlayVideoType.equalsIgnoreCase("radio") && !isBlindMode && mPlayer != null) {
					mPlayer.pause();
				}
			} else {
				afterResumeStart = true;
				mControllerView.completeVideoAd();
				mPlayer.stop();
			}

		} catch (Exception e) {
			BaseLog.e(e);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mHandler.removeMessages(MESSAGE_UPDATE_ON_DEMAND_PROGRESS);
		mHandler.removeMessages(MESSAGE_UPDATE_LIVE_PROGRESS);
		try {
			if (mPlayer != null) {
				mPlayer.stop();
			}
		} catch (Exception e) {
			BaseLog.e(e);
		}
		try {
			// Releases any orientation lock the screen requested. Sensor orientation needs
			// GINGERBREAD, so older versions fall back to unspecified.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
				getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			}else {
				getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		} catch (BaseFragment.NotAttachedException e) {
			e.printStackTrace();
		}
		// These statics outlive the fragment, so clearing them here makes the next player session
		// start with no ad marked as clicked, completed or hidden.
		Vast2StaticVariables.PreRollAdIndex.initPreRollAdIndexPos();
		Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(false);

		Vast2StaticVariables.IS_VIDEO_ADS_COMPLETION = false;
		Vast2StaticVariables.VIDEO_ADS_COMPLETION_TIME = 0;

		Vast2StaticVariables.IS_OVERLAY_ADS_COMPLETION = false;
		Vast2StaticVariables.OVERLAY_ADS_COMPLETION_TIME = 0;
		Vast2StaticVariables.IS_OVERLAY_ADS_VISIBLE = true;
	}

	private KPlayerMediaControllerView createControllerview() throws BaseFragment.NotAttachedException {
		return new KPlayerMediaControllerView(getBaseActivity());
	}

	private void updateView() {
	}

	public void setRealPlayUrl(String url) {
		mRealPlayUrl = url;
	}

	public void setRealPlayVideoType(String videoType) {
		this.mRealPlayVideoType = videoType;
	}

	public void setRealPlayImageUrl(String imageUrl) {
		this.mRealPlayImageUrl = imageUrl;
	}

	@Override
	public void onUpdateData(PlayerData currentChannel) {
		try {
			if (TextUtils.equals(mRealPlayVideoType, "video")) {
				setMedia();
			} else {
				setAudio();
			}
			start();
		} catch (Exception e) {
			BaseLog.e(e);
		}
	}

	private void setMedia() throws BaseFragment.NotAttachedException {
		View mediaView = mPlayer.getMediaView(getBaseActivity());
		mControllerView.setMediaView(mediaView);
	}

	private void setAudio() throws BaseFragment.NotAttachedException {
		View mediaView = mPlayer.getAudioView(getBaseActivity());
		mControllerView.setMediaView(mediaView);
	}

	@Override
	public void onUpdatePlaylist(Playlist list, PlayerData currentChannel) {
	}

	@Override
	public void onUpdatePlayerStatus(int status) {
		if (mControllerView != null) {
			mControllerView.setStatus(status);
		}

		mHandler.removeMessages(MESSAGE_UPDATE_ON_DEMAND_PROGRESS);
		mHandler.removeMessages(MESSAGE_UPDATE_LIVE_PROGRESS);

		if (status == 3) {
			mHandler.sendEmptyMessage(MESSAGE_UPDATE_ON_DEMAND_PROGRESS);
		}

		if (status == 0) {
			if (mCurStatus != status) {
				mHandler.sendEmptyMessage(MESSAGE_UPDATE_ON_DEMAND_PROGRESS);
			}
		}
		mCurStatus = status;
	}

	@Override
	public void onStartPlay(LiveStream stream) {
	}

	@Override
	public void onComplete(LiveStream stream) {
	}

	@Override
	public void onLastPosition(PlayerData data, int lastPos) {
	}

	@Override
	public void reserveService(KPlayerService.KPlayerBinder binder) {
		if (binder != null) {
			this.mPlayer = binder;
		}
	}

	@Override
	public Looper getLooper() throws BaseFragment.NotAttachedException {
		// Always returns null.
		return null;
	}

	@Override
	public void onCompletePlaylist(Playlist mCurrentPlaylist) {
	}

	@Override
	public void onDomesticError() {
		// need to nothing.
	}

	@Override
	public void on3GErrorWhilePlaying() {
		// need to nothing.
	}

	@Override
	public void onResultAlert(String resultAlert) {
		if ("error".equals(resultAlert)) {
			(new KAlertDialog.Builder(getActivity())).setTitle(R.string.app_name).setMessage(getString(R.string.message_unknown_error))
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							getActivity().finish();
						}
					}).show();

		}
	}

	@Override
	public void onPlayAndPauseCheckedChanged(Checkable button, boolean checked) {
		if (checked) {
			pause();
		} else {
			start();
		}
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
		// The level is passed as is to the music stream with flags 0, so no system volume UI is
		// shown.
		AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
	}

	@Override
	public void onStopClick(View view) {
	}

	@Override
	public void onVolumeControl(IProgressBar progressBar, int progress) {
	}

	@Override
	public void onBrightnessControl(IProgressBar progressBar, int progress) {
	}

	@Override
	public void onSeekTo(IProgressBar progressBar, int progress) {
		mPlayer.seekTo(progress);
		updateOnDemandProgress();
	}

	@Override
	public void onPlayerSingleTab() {
	}

	@Override
	public void onPlayerDoubleTab() {
	}

	@Override
	public void onPlayerFlingR() {
	}

	@Override
	public void onPlayerFlingL() {
	}

	private boolean isLand() {
		return mOrientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	@Override
	public void onLockOrientationCheckedChanged(Checkable checkable, boolean checked) {
		try {
			if (checked) {
				if (isLand()) {
					getSetting().input("orientation",
							ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} else {
					getSetting().input("orientation",
							ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			} else {
				getSetting().input("orientation",
						4);
			}
			getBaseActivity().returnDefaultOrientation();
		} catch (BaseFragment.NotAttachedException e) {
			BaseLog.e(e);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.expandOrShrink:
			if (mControllerView instanceof KPlayerMediaControllerView) {
				isBlindMode = ((KPlayerMediaControllerView) mControllerView).isBlindViewVisible();
			}
			mPlayer.setPlayerBlindMode(isBlindMode);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBoraButtonCheckedChanged(CheckableImageButton checkable, boolean checked) {
	}

	@Override
	public void onCheckedChanged(CheckableImageButton buttonView, boolean isChecked) {

	}

	@Override
	public void onTouch(View view, MotionEvent event) {

	}

	@Override
	public void onMultiChannelClick(int channelIndex) {

	}

	/**
	 * plz. run in only Main Thread
	 */
	private void updateOnDemandProgress() {
		try {
			int curPos = mPlayer.getCurrentPosition();
			int duration = mPlayer.getDuration();

			mControllerView.setCurrentPosition(curPos, duration);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void pause() {
		if (mPlayer != null) {
			mPlayer.pause();
		}
	};

	void ff() {
		if (mPlayer != null) {
			// Moves 10 * 1000 = 10000 units from the current position, for example 25000 to 35000.
			// The target is passed unclamped, and the player handles the range.
			mPlayer.seekTo(mPlayer.getCurrentPosition() + 10 * 1000);
			updateOnDemandProgress();
		}
	};

	void rw() {
		if (mPlayer != null) {
			// The same fixed step backwards; near the start the target can be negative, for
			// example 4000 to -6000, and it is handed to the player as is.
			mPlayer.seekTo(mPlayer.getCurrentPosition() - 10 * 1000);
			updateOnDemandProgress();
		}
	}

	void seekTo(int position) {
		if (mPlayer != null) {
			mPlayer.seekTo(position);
		}
	}

	void stop() {
		if (mPlayer != null) {
			mPlayer.stop();
		}
	}

	boolean start() {
		// Returns true only when the binder reports that playback started. A Player3GException is
		// printed and yields false, as does a missing binder.
		if (mPlayer != null) {
			try {
				if (mPlayer.start(mRealPlayUrl)) {
					return true;
				}
			} catch (KPlayerService.Player3GException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Built with the no-argument constructor, so it runs on the thread that creates the fragment,
	 * normally the main thread, which updateOnDemandProgress requires. Each progress message
	 * reposts itself every 1000 ms until removeMessages is called.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MESSAGE_UPDATE_ON_DEMAND_PROGRESS:
				updateOnDemandProgress();
				sendEmptyMessageDelayed(MESSAGE_UPDATE_ON_DEMAND_PROGRESS, 1000);
				break;
			default:
				break;
			}
		};
	};

	// =================Ad PART=============================================//
	boolean isVideoAd = false;

	@Override
	public void startVideo() {
		try {
			// Controller views must be touched on the UI thread, so each ad callback posts its
			// work through runOnUiThread; any exception is printed.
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
	public void startVideoAd(final String title, final String clickUrl, final String clickCall) {
		// Marks a video ad as running for onPause. Both click listeners ask for confirmation
		// first. After the user confirms, they report the click to the player, end the ad, and set
		// the static clicked and skip flags.
		isVideoAd = true;
		View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					(new KAlertDialog.Builder(getBaseActivity())).setTitle(R.string.non_free_title)
							.setMessage("광고주 페이지로 이동하시겠습니까?")
							.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
									startActivity(intent);
									mPlayer.clickPreRollAd();
									completeVideoAd();

									Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(true);
									Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(true);
								}
							}).setNegativeButton(android.R.string.cancel, null)
							.show(getChildFragmentManager(), "askMoveExternalLink");
				} catch (BaseFragment.NotAttachedException e) {
					e.printStackTrace();
				}
			}
		};
		View.OnClickListener clickCallListener = null;

		// A call button listener exists only for a non-empty clickCall; otherwise the controller
		// receives null.
		if (!TextUtils.isEmpty(clickCall)) {
			clickCallListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						(new KAlertDialog.Builder(getBaseActivity())).setTitle(R.string.non_free_title)
								.setMessage("지금 바로 연결하기")
								.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The number is wrapped as a tel: URI, for example "1234"
										// becomes "tel:1234". ACTION_CALL dials directly, so it
										// needs the call permission.
										Intent intent = new Intent(Intent.ACTION_CALL,
												Uri.parse(String.format("tel:%s",clickCall)));
										startActivity(intent);
										mPlayer.clickPreRollAd();
										completeVideoAd();
										Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(true);
										Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(true);
									}
								}).setNegativeButton(android.R.string.cancel, null)
								.show(getChildFragmentManager(), "askMoveExternalLink");
					} catch (BaseFragment.NotAttachedException e) {
						e.printStackTrace();
					}
				}
			};
		}
		mControllerView.startVideoAd(clickUrl, clickListener, clickCallListener);
		// When the static flag allows skipping, a 2-second countdown is shown and the skip button
		// is enabled in the same call.
		if (Vast2StaticVariables.PreRollAdIndex.isEnableProllSkip()) {
			showPreRollAdSkipWithSeconds(2);
			enablePreRollAdSkip();
		}
	}

	@Override
	public void completeVideoAd() {
		// Cleared right away on the calling thread, so onPause sees the ad as over even before the
		// UI update runs.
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
		// The skip button is disabled before the player is told, so a second tap cannot send
		// another skip.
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
	public void startOverlayAd(final Bitmap resource, final String clickUrl) {
		final View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					(new KAlertDialog.Builder(getBaseActivity())).setTitle(R.string.non_free_title)
							.setMessage("광고주 페이지로 이동하시겠습니까?")
							.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
									startActivity(intent);

									mPlayer.clickOverlayAd();
									mPlayer.isLoadedOverlayAd();

									Vast2StaticVariables.OVERLAY_ADS_COMPLETION_TIME = System.currentTimeMillis() / 1000;
									Vast2StaticVariables.IS_OVERLAY_ADS_COMPLETION = true;
								}
							}).setNegativeButton(android.R.string.cancel, null)
							.show(getChildFragmentManager(), "askMoveExternalLink");

				} catch (BaseFragment.NotAttachedException e) {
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

	/**
	 * Not part of the listener interface; it only hides the overlay close button, on the UI
	 * thread.
	 */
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
	public void startTimeMetaAd(String clickUrl, String clickToCall) {
	}

	@Override
	public void disableTimeMetaAd() {
	}

	// =================Ad PART=============================================//
}
