package com.pelbedex.android.ovenmediaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.util.UUID;

/**
 * Stand-in for the OvenMediaPlayer SDK's player (native, not served by any registry): it keeps
 * the player state (source, position, speed, playing) and sends its listeners the events of a
 * real player, on the main thread: init-complete when made, prepared after prepare, seek-complete
 * after seekTo, completion after stop of a source that was playing. It decodes nothing; the
 * position advances with the clock while playing.
 */
public class OvenMediaPlayer {
	/** What prepare reports for a live source (HLS playlists without an end). */
	private static final String LIVE_HINT = ".m3u8";

	protected final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String classUuid = UUID.randomUUID().toString();
	private String dataSource;
	private String userAgent;
	private SurfaceHolder displayHolder;
	private boolean initialized;
	private boolean prepared;
	private boolean playing;
	private int startPosition;
	private int position;
	private long playingSince;
	private float speed = 1f;
	private int duration;

	private OvenLogListener logListener;
	private OvenInitCompleteListener initCompleteListener;
	private OvenPreparedListener preparedListener;
	private OvenBufferingListener bufferingListener;
	private OvenErrorListener errorListener;
	private OvenDisplayChangeListener displayChangeListener;
	private OvenCompletionListener completionListener;
	private OvenSeekCompleteListener seekCompleteListener;

	public OvenMediaPlayer(Context context) {
		this.context = context;
		handler.post(new Runnable() {
			@Override
			public void run() {
				initialized = true;
				if (initCompleteListener != null) {
					initCompleteListener.onInitComplete(OvenMediaPlayer.this);
				}
			}
		});
	}

	public static String getDefaultUserAgent() {
		return "OvenMediaPlayer/Android";
	}

	public String getClassUuid() {
		return classUuid;
	}

	public boolean isInitalized() {
		return initialized;
	}

	public void setDataSource(String url) {
		dataSource = url;
		prepared = false;
	}

	public String getDataSource() {
		return dataSource;
	}

	/** Readies the source; false (and an error to the listener) when there is none. */
	public boolean prepare() {
		if (dataSource == null || dataSource.length() == 0) {
			post(new Runnable() {
				@Override
				public void run() {
					if (errorListener != null) {
						errorListener.onError(OvenMediaPlayer.this, -1, 0, "no data source");
					}
				}
			});
			return false;
		}
		prepared = true;
		position = Math.max(0, startPosition);
		final boolean live = dataSource.contains(LIVE_HINT);
		post(new Runnable() {
			@Override
			public void run() {
				if (bufferingListener != null) {
					bufferingListener.onBuffering(OvenMediaPlayer.this, 100);
				}
				if (preparedListener != null) {
					preparedListener.onPrepared(OvenMediaPlayer.this, live);
				}
			}
		});
		return true;
	}

	public boolean start() {
		if (!prepared) {
			return false;
		}
		if (!playing) {
			playing = true;
			playingSince = System.currentTimeMillis();
		}
		return true;
	}

	public void pause() {
		position = getCurrentPosition();
		playing = false;
	}

	public void stop() {
		boolean wasPlaying = playing;
		pause();
		prepared = false;
		if (wasPlaying) {
			post(new Runnable() {
				@Override
				public void run() {
					if (completionListener != null) {
						completionListener.onCompletion(OvenMediaPlayer.this);
					}
				}
			});
		}
	}

	public void reset() {
		playing = false;
		prepared = false;
		position = 0;
		startPosition = 0;
		dataSource = null;
	}

	public void release() {
		reset();
		displayHolder = null;
	}

	public void destroy() {
		release();
		handler.removeCallbacksAndMessages(null);
	}

	public boolean isPlaying() {
		return playing;
	}

	public int getCurrentPosition() {
		if (!playing) {
			return position;
		}
		int now = position + (int) ((System.currentTimeMillis() - playingSince) * speed);
		return duration > 0 ? Math.min(now, duration) : now;
	}

	public int getDuration() {
		return duration;
	}

	public void seekTo(int msec) {
		position = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
		playingSince = System.currentTimeMillis();
		post(new Runnable() {
			@Override
			public void run() {
				if (seekCompleteListener != null) {
					seekCompleteListener.onSeekComplete(OvenMediaPlayer.this);
				}
			}
		});
	}

	public void setStartPosition(int msec) {
		startPosition = msec;
	}

	public void setSpeed(float speed) {
		position = getCurrentPosition();
		playingSince = System.currentTimeMillis();
		this.speed = speed;
	}

	public void setDisplay(SurfaceHolder holder) {
		displayHolder = holder;
		if (holder != null && holder.getSurfaceFrame() != null) {
			final int w = holder.getSurfaceFrame().width();
			final int h = holder.getSurfaceFrame().height();
			post(new Runnable() {
				@Override
				public void run() {
					if (displayChangeListener != null) {
						displayChangeListener.onDisplayChange(OvenMediaPlayer.this, w, h);
					}
				}
			});
		}
	}

	public SurfaceHolder getDisplayHolder() {
		return displayHolder;
	}

	public void clearDisplay() {
		displayHolder = null;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public void setScreenMode(int mode) {
	}

	public void setScreenOnWhilePlaying(boolean on) {
	}

	public void setUseHardwareCodecVideo(boolean use) {
	}

	public void setAllowBackgroundTask(boolean allow) {
	}

	/** Whether the player reports its log lines to the log listener. */
	public void setSystemLogDisable(boolean disable) {
		if (!disable && logListener != null) {
			logListener.onLog(this, 0, "log on, user agent " + userAgent);
		}
	}

	/** Audio frames of the native decoder; the stand-in decodes none. */
	public void cbAudioCallback(byte[] buffer, int size, int channels, int sampleRate, int encoding) {
	}

	public void onResume() {
	}

	public void onPause() {
		pause();
	}

	public void onDestroy() {
		destroy();
	}

	public void setOnLogListener(OvenLogListener l) { logListener = l; }
	public void setInitCompleteListener(OvenInitCompleteListener l) { initCompleteListener = l; }
	public void setOnPreparedListener(OvenPreparedListener l) { preparedListener = l; }
	public void setOnBufferingUpdateListener(OvenBufferingListener l) { bufferingListener = l; }
	public void setOnErrorListener(OvenErrorListener l) { errorListener = l; }
	public void setDisplayChangeListener(OvenDisplayChangeListener l) { displayChangeListener = l; }
	public void setOnCompletionListener(OvenCompletionListener l) { completionListener = l; }
	public void setOnSeekCompleteListener(OvenSeekCompleteListener l) { seekCompleteListener = l; }

	private void post(Runnable r) {
		handler.post(r);
	}
}
