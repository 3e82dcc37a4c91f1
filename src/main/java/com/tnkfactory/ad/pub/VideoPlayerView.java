/*
 * Plays an ad video on a SurfaceView through MediaPlayer and drives the surrounding
 * VideoContainerView through its listener. A player is created only once the surface exists and a
 * media path is set. It is then prepared asynchronously and started either on prepare, when the
 * container wants autoplay or has a pending play, or by a later startPlayback call. The state
 * field tracks this lifecycle and gates startPlayback. Starting playback takes audio focus and
 * runs progress updates, start tracking, a countdown timer and an overlay image. Completion,
 * errors and surface teardown update the container, send tracking and release audio focus.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tnkfactory.ad.Logger;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class VideoPlayerView extends SurfaceView implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener, SurfaceHolder.Callback {

	public MediaPlayer mediaPlayer = null;
	public AudioManager audioManager = null;
	public int state = 0; // 0: 비디오 없음, 1: prepare 중, 2: 플레이어 준비완료, 3: 재생중, 5: 재생완료
	public String mediaPath = null;
	public boolean looping = false;
	public boolean mute = false;
	/**
	 * Whether sound is currently audible; setVolumeOn compares against it to skip changes that
	 * would do nothing.
	 */
	public boolean volumeOn = true;
	public int videoWidth = 0;
	public int videoHeight = 0;
	/**
	 * Callbacks cast this to VideoContainerListener to reach the container, so it must be of that
	 * type.
	 */
	public ServiceProvider listener = null;
	public CountDownTimer timer = null;
	public boolean started = false;
	public long startTime = 0;
	public AudioFocusRequest focusRequest = null;
	/**
	 * Player volume to restore when sound comes back, taken as a fraction of the music stream's
	 * maximum.
	 */
	public float volume = 0.5f;
	/**
	 * Makes the overlay load and its view tracking happen only on the first start that finds a
	 * matching overlay.
	 */
	private boolean overlayShown = false;


	public VideoPlayerView(Context context) {
		super(context);
		getHolder().addCallback(this);

		audioManager = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void setMute(boolean mute) {
		this.mute = mute;
	}

	public void setMediaPath(String path) {
		this.mediaPath = path;
	}

	public void setVideoPlayListener(ServiceProvider listener) {
		this.listener = listener;
	}

	/**
	 * Milliseconds played, or -1 when there is no player.
	 */
	public int getPlayCurrentTime() {
		return (mediaPlayer != null) ? mediaPlayer.getCurrentPosition() : -1;
	}

	/**
	 * Duration minus position in milliseconds, or -1 without a player.
	 */
	public int getPlayTimeLeft() {
		return (mediaPlayer != null) ? mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition() : -1;
	}

	private float getCurrentVolume() {
		// The float cast keeps the division from truncating; for example, level 7 of a maximum of
		// 15 gives about 0.47.
		float volumeLevel = ((float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		return volumeLevel;
	}


	// 비디오 사이즈 구성
	@Override
	public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

		// Size is read from the player. A zero dimension means the size is not yet known, and then
		// no layout is changed.
		videoWidth = mp.getVideoWidth();
		videoHeight = mp.getVideoHeight();

		if (videoWidth != 0 && videoHeight != 0) {
			getHolder().setFixedSize(videoWidth, videoHeight);
			requestLayout();
			if (listener != null) {
				int sourceWidth = videoWidth;
				int sourceHeight = videoHeight;
				VideoContainerView container = ((VideoContainerListener) listener).container;
				boolean fitVideo = container.fitVideo;
				RelativeLayout videoFrame = container.videoFrame;
				if (fitVideo) {
					// 비율을 유지하면서 컨테이너 안에 들어가도록 크기 조정
					float containerWidth = container.getWidth();
					float containerHeight = container.getHeight();
					RelativeLayout.LayoutParams layoutParams = container.videoLayoutParams;
					// Usable space is the container size minus its padding and the video frame's
					// margins.
					float availableWidth = containerWidth - (container.getPaddingLeft() + container.getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin);
					float availableHeight = containerHeight - (container.getPaddingTop() + container.getPaddingBottom() + layoutParams.topMargin + layoutParams.bottomMargin);
					float videoW = sourceWidth;
					float videoH = sourceHeight;
					float scale;
					// Compares aspect ratios. A 1000x500 area against a 1280x720 video (2.0 >
					// 1.78) is height-bound, so scale = 500/720 ≈ 0.694 and the frame becomes
					// 888x500.
					if (availableWidth / availableHeight > videoW / videoH) {
						scale = availableHeight / videoH;
					} else {
						scale = availableWidth / videoW;
					}
					layoutParams.width = (int) (videoW * scale);
					layoutParams.height = (int) (scale * videoH);
					videoFrame.setLayoutParams(layoutParams);
					videoFrame.requestLayout();
				}
			}
		}
	}

	// 비디오 Prepared
	@Override
	public final void onPrepared(MediaPlayer mp) {
		state = 2;
		mediaPlayer.seekTo(0);
		if (listener != null) {
			VideoContainerView container = ((VideoContainerListener) listener).container;
			// Starts at once only on a pending play request or autoplay; otherwise playback waits
			// for an explicit startPlayback.
			if (container.playPending || container.autoPlay) {
				container.videoView.startPlayback();
			}
		}
	}

	public final void startPlayback() {
		// Runs only with a player in state 2, 3 or 5; with no video or while still preparing it
		// does nothing.
		if (mediaPlayer != null && state != 0 && state != 1) {
			state = 3;
			// Focus is requested only when not muted. The request is kept in focusRequest, so
			// completion and surface teardown can abandon that same request.
			if (!mute) {
				android.media.AudioAttributes audioAttrib = new android.media.AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build();
				focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(audioAttrib).build();
				audioManager.requestAudioFocus(focusRequest);
			}
			// Swaps in an empty prepared listener, so a later prepare callback no longer reaches
			// this view's onPrepared and its auto-start.
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
				}
			});
			mediaPlayer.start();
			if (listener != null) {
				int mediaDuration = mediaPlayer.getDuration();
				VideoContainerListener playListener = (VideoContainerListener) listener;
				VideoContainerView container = playListener.container;
				container.playing = true;
				VideoPlayerView videoView = container.videoView;
				ProgressUpdater progressUpdater = container.progressUpdater;
				container.playPending = false;
				container.duration = mediaDuration;
				// Removing before posting leaves one scheduled progress update, the first one 200
				// ms after start.
				container.removeCallbacks(progressUpdater);
				container.postDelayed(progressUpdater, 200L);
				ToggleButton playButton = container.playButton;
				if (playButton != null) {
					playButton.setChecked(true);
					container.showControls(700L);
				}
				ProgressListener progressListener = container.progressListener;
				// startReported makes the 0% report and the start tracking URLs fire once per
				// container, even across restarts.
				if (progressListener != null && !container.startReported) {
					container.startReported = true;
					((ProgressReporter) progressListener).onProgress(0);
					TrackingInfo tracking = container.adData.tracking;
					if (tracking != null && !tracking.startUrls.isEmpty()) {
						TrackingSender.getInstance().send(container.adData.tracking.startUrls);
					}
				}
				// Applies the container's own mute toggle to this start.
				videoView.setVolumeOn(!container.muted);
				// The poster is hidden and the countdown timer built only when the ad carries
				// tracking info.
				if (container.adData.tracking != null) {
					VideoContainerView.showPoster(container, false);
					AdData adData = container.adData;
					ImageView skipImage = container.skipImage;
					Context context = playListener.context;
					if (adData != null) {
						TrackingInfo tracking = adData.tracking;
						ArrayList offsets = tracking.progressOffsets;
						long offset;
						// The first progress offset becomes the timer offset in seconds when it is
						// non-empty and progressTracking is set; for example, "00:00:05" gives 5.
						// Otherwise the offset is 0.
						if (offsets != null && !offsets.isEmpty() && !((String) offsets.get(0)).isEmpty()) {
							parseDuration(adData.durationText);
							if (tracking.progressTracking != null && !offsets.isEmpty()) {
								offset = parseDuration((String) offsets.get(0));
							} else {
								offset = 0L;
							}
						} else {
							offset = 0L;
						}
						// Cancels a timer left from an earlier start, so only one PlaybackTimer
						// runs; it counts down the full duration.
						CountDownTimer previousTimer = videoView.timer;
						if (previousTimer != null) {
							previousTimer.cancel();
						}
						videoView.timer = new PlaybackTimer(videoView, videoView.mediaPlayer.getDuration(), adData, offset, context, skipImage).start();
					}
				}
				ArrayList overlays = container.adData.overlays;
				if (overlays != null && overlays.size() != 0) {
					Context context = playListener.context;
					AdData adData = container.adData;
					ImageView overlayImage = container.overlayImage;
					ArrayList overlayList = adData.overlays;
					if (overlayList != null && overlayList.size() != 0) {
						OverlayImage overlay = null;
						// Every overlay is scanned. The last one whose id is "ad", "ad_1" or
						// "ad_2" wins, and its link URL and link tracking are stored on the
						// container.
						for (int index = 0; index < overlayList.size(); index++) {
							OverlayImage item = (OverlayImage) overlayList.get(index);
							if (item.id.equals("ad") || item.id.equals("ad_1") || item.id.equals("ad_2")) {
								overlay = item;
								container.overlayLinkUrl = overlay.linkUrl;
								container.overlayLinkTracking = overlay.linkTracking;
							}
						}
						boolean firstOverlay = overlay != null && !overlayShown;
						if (firstOverlay) {
							overlayShown = true;
							new Thread(new ImageLoadTask(overlay, overlayImage)).start();
						}
						int overlayHeight = -1;
						int overlayWidth;
						if (overlay != null && !overlay.width.isEmpty()) {
							// COMPLEX_UNIT_PX leaves the value unchanged, so sizes are raw pixels.
							// Non-numeric text falls back to MATCH_PARENT.
							try {
								overlayWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(overlay.width), context.getResources().getDisplayMetrics());
							} catch (NumberFormatException e) {
								overlayWidth = -1;
							}
						} else {
							overlayWidth = -1;
						}
						if (overlay != null && !overlay.height.isEmpty()) {
							try {
								overlayHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, Integer.parseInt(overlay.height), context.getResources().getDisplayMetrics());
							} catch (NumberFormatException e) {
								overlayHeight = -1;
							}
						}
						if (firstOverlay && !overlay.viewTrackingUrls.isEmpty()) {
							TrackingSender.getInstance().send(overlay.viewTrackingUrls);
						}
						// Params are replaced only when a matching overlay has at least one
						// positive pixel size; for example, width "300" with an empty height gives
						// 300 x MATCH_PARENT. That check also guarantees overlay is non-null
						// below.
						if (overlayWidth > 0 || overlayHeight > 0) {
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(overlayWidth, overlayHeight);
							// Only "left"/"right" and "bottom"/"top" add rules; any other value
							// leaves that axis unaligned.
							if (!overlay.horizontalAlign.isEmpty()) {
								String horizontalAlign = overlay.horizontalAlign;
								if (horizontalAlign.equals("left")) {
									params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
								} else if (horizontalAlign.equals("right")) {
									params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
								}
							}
							if (!overlay.verticalAlign.isEmpty()) {
								String verticalAlign = overlay.verticalAlign;
								if (verticalAlign.equals("bottom")) {
									params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
								} else if (verticalAlign.equals("top")) {
									params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
								}
							}
							overlayImage.setLayoutParams(params);
						}
					}
				}
			}
		}
	}

	public void setVolumeOn(boolean on) {
		// Returns early with no player, when muted (mute keeps it silent), or when already in the
		// asked-for state. Turning sound off first saves the stream level, which turning it on
		// reapplies.
		if (mediaPlayer == null || mute || volumeOn == on) {
			return;
		} else if (on) {
			mediaPlayer.setVolume(volume, volume);
			volumeOn = true;
		} else {
			volume = getCurrentVolume();
			mediaPlayer.setVolume(0, 0);
			volumeOn = false;
		}
	}

	// 비디오 재생완료 listener
	@Override
	public final void onCompletion(MediaPlayer mp) {

		if (timer != null) { timer.cancel();}

		// Audio focus is released the way it was taken: the saved request if there is one, else
		// the older single-call API.
		if (!mute) {
			if (focusRequest != null) {
				audioManager.abandonAudioFocusRequest(focusRequest);
			} else {
				audioManager.abandonAudioFocus(null);
			}
		}
		state = 5;
		if (listener != null) {
			VideoContainerView container = ((VideoContainerListener) listener).container;
			container.playing = false;
			boolean autoPlay = container.autoPlay;
			// Without autoplay the container is told not to resume when it is shown again.
			if (!autoPlay) {
				container.resumeOnShow = false;
			}
			container.showControls(-1L);
			TextView timeText = container.timeText;
			// Complete tracking URLs are sent only when the container has a time text view.
			if (timeText != null) {
				timeText.setText("");
				TrackingInfo tracking = container.adData.tracking;
				if (tracking != null && !tracking.completeUrls.isEmpty()) {
					TrackingSender.getInstance().send(container.adData.tracking.completeUrls);
				}
			}
			ToggleButton playButton = container.playButton;
			if (playButton != null) {
				playButton.setChecked(false);
				VideoContainerView.showPoster(container, true);
			}
			VideoCompletionListener completionListener = container.completionListener;
			// Only non-autoplay videos with a String tag notify the layout. completionListener
			// must be a ClickTrackerListener.
			if (completionListener != null && !autoPlay) {
				AdLayout adLayout = ((ClickTrackerListener) completionListener).owner;
				String tag = (String) container.getTag();
				if (tag != null) {
					adLayout.onVideoCompleted(tag);
				}
			}
			ProgressListener progressListener = container.progressListener;
			// completeReported keeps the 100% report to once per container.
			if (progressListener != null && !container.completeReported) {
				container.completeReported = true;
				((ProgressReporter) progressListener).onProgress(100);
			}
		}

		// Looping restarts the player directly. State stays 5 and the countdown timer is not
		// rebuilt.
		if (looping && mediaPlayer != null) {
			mediaPlayer.start();
			mediaPlayer.seekTo(0);
		}
	}

	// 비디오 오류 listener
	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		if (listener != null) {
			VideoContainerView container = ((VideoContainerListener) listener).container;
			AdData adData = container.adData;
			if (adData != null && !TextUtils.isEmpty(adData.errorUrl)) {
				// 재생 오류를 보고용 코드로 변환
				if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN || what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
					String errorUrl = container.adData.errorUrl;
					switch (extra) {
						case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
							VideoContainerView.reportError(403, errorUrl);
							break;
						case MediaPlayer.MEDIA_ERROR_MALFORMED:
							VideoContainerView.reportError(405, errorUrl);
							break;
						case MediaPlayer.MEDIA_ERROR_IO:
							VideoContainerView.reportError(401, errorUrl);
							break;
						case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
							VideoContainerView.reportError(402, errorUrl);
							break;
					}
				}
			}
		}
		// Returning false lets MediaPlayer go on to call onCompletion after the error.
		return false;
	}

	// Surface 생성
	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		synchronized (this) {
			// Builds at most one player: with no path, or with a player that already exists, it
			// returns at once.
			if (mediaPath == null || mediaPlayer != null) {
				return;
			}

			FileInputStream fis = null;

			try {
				// 플레이어 생성.
				mediaPlayer = new MediaPlayer();

				// The player draws onto this view's own holder.
				mediaPlayer.setDisplay(getHolder());
				mediaPlayer.setScreenOnWhilePlaying(true);

				// Start silent when muted or when sound was turned off before. Either way remember
				// the current stream level.
				if (mute || !volumeOn) {
					volumeOn = false;
					volume = getCurrentVolume();
					mediaPlayer.setVolume(0, 0);
				} else {
					volumeOn = true;
					volume=getCurrentVolume();
				}

				mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
				mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
				mediaPlayer.setOnPreparedListener(this);
				mediaPlayer.setOnCompletionListener(this);
				mediaPlayer.setOnVideoSizeChangedListener(this);
				mediaPlayer.setOnErrorListener(this);
				mediaPlayer.setOnBufferingUpdateListener(new BufferingProgressListener(this));

				// http: 로 시작하면 인터넷 리소스를 사용한다.
				if (mediaPath.startsWith("http://") || mediaPath.startsWith("https://")) {
					mediaPlayer.setDataSource(mediaPath);
				} else {
					fis = new FileInputStream(mediaPath);
					FileDescriptor fd = fis.getFD();
					mediaPlayer.setDataSource(fd);
				}

				// 플레이어 준비: 비동기식 사용(prepareAsync)
				mediaPlayer.prepareAsync();
				// State 1 is set only after prepareAsync returns. On any exception the error is
				// logged, the player is released and the state does not advance.
				state = 1;
			} catch (Exception e) {
				Logger.log("error #2901 : " + e);
				if (mediaPlayer != null) {
					mediaPlayer.release();
					mediaPlayer = null;
				}
			} finally {
				if (fis != null)
					try {
						fis.close();
					} catch (IOException e) {
					}
			}
		}
	}

	// 비디오 전환발생
	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	// 비디오 종료
	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		// Resets the container's UI before releasing the player: playing off, the progress clip
		// back to level 0, the time cleared, and the play button off with the poster shown.
		// Nulling mediaPlayer lets the next surfaceCreated build a fresh player; state keeps its
		// old value, but startPlayback stays blocked by the null player.
		if (mediaPlayer != null) {
			if (listener != null) {
				VideoContainerView container = ((VideoContainerListener) listener).container;
				container.playing = false;
				ImageView progressBar = container.progressBar;
				if (progressBar != null) {
					Drawable drawable = (ClipDrawable) progressBar.getDrawable();
					if (drawable != null) {
						drawable.setLevel(0);
					}
				}
				TextView timeText = container.timeText;
				if (timeText != null) {
					timeText.setText("");
				}
				ToggleButton playButton = container.playButton;
				if (playButton != null) {
					playButton.setChecked(false);
					VideoContainerView.showPoster(container, true);
				}
			}
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;

			if (timer != null) { timer.cancel(); }
		}
		// Focus is abandoned even when no player existed, except when muted.
		if (mute) {
			return;
		}
		if (focusRequest != null) {
			audioManager.abandonAudioFocusRequest(focusRequest);
		} else {
			audioManager.abandonAudioFocus(null);
		}
	}

	/**
	 * "HH:mm:ss" 또는 "mm:ss" 형태의 시간정보를 초 단위로 전환
	 *
	 * @param durStr
	 *            "HH:mm:ss" 또는 "mm:ss" 형태의 시간 문자열
	 * @return 입력된 시간정보에 대한 초 단위 정보
	 */
	public static long parseDuration(String durStr) {
		if (durStr == null) return 0;
		String[] stk = durStr.split(":");
		if (stk.length == 0) return 0;
		long ret = 0;
		int index = 0;
		try {

			// "01:02:03.500" drops the fraction and gives 3600 + 120 + 3 = 3723; "02:30" gives
			// 150. A single part, more than three parts, or any non-numeric part gives 0.
			if (stk.length == 3) {
				int f = stk[2].indexOf(".");
				if (f != -1) {
					stk[2] = stk[2].substring(0, f);
				}

				ret += Integer.parseInt((stk[index++])) * 3600;
				ret += Integer.parseInt((stk[index++])) * 60;
				ret += Integer.parseInt(stk[index]);
			} else if (stk.length == 2) {
				ret += Integer.parseInt((stk[index++])) * 60;
				ret += Integer.parseInt(stk[index]);
			} else return 0;
		} catch (NumberFormatException e) {
			ret = 0;
		}
		return ret;
	}
}
