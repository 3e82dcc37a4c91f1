package com.pelbedex.android.ovenmediaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Stand-in for the OvenMediaPlayer SDK's player (native, not served by any registry): it keeps
 * the player state (source, position, speed, playing) and sends its listeners the events of a
 * real player, on the main thread: init-complete when made, prepared after prepare, seek-complete
 * after seekTo, completion when the position reaches the source's duration or after stop of a
 * source that was playing. It decodes nothing: prepare reads the header of an HTTP source that is
 * no HLS playlist (an MP4's moov/mvhd) for the duration, and the position advances with the main
 * looper's clock while playing.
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

	/** Ends playback when the position reaches the duration; until then it waits for the rest. */
	private final Runnable completion = new Runnable() {
		@Override
		public void run() {
			if (!playing || duration <= 0 || speed <= 0) {
				return;
			}
			int now = getCurrentPosition();
			if (now < duration) {
				handler.postDelayed(this, (long) Math.ceil((duration - now) / speed));
				return;
			}
			position = duration;
			playing = false;
			if (completionListener != null) {
				completionListener.onCompletion(OvenMediaPlayer.this);
			}
		}
	};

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
		duration = 0;
	}

	public String getDataSource() {
		return dataSource;
	}

	/** Readies the source; false (and an error to the listener) when there is none or its header can't be read. */
	public boolean prepare() {
		String error = dataSource == null || dataSource.length() == 0 ? "no data source" : null;
		if (error == null && !dataSource.contains(LIVE_HINT) && dataSource.startsWith("http")) {
			try {
				duration = readDuration(dataSource);
			} catch (IOException e) {
				error = "can't open " + dataSource + ": " + e;
			}
		}
		if (error != null) {
			final String message = error;
			post(new Runnable() {
				@Override
				public void run() {
					if (errorListener != null) {
						errorListener.onError(OvenMediaPlayer.this, -1, 0, message);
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
			playingSince = SystemClock.uptimeMillis();
			scheduleCompletion();
		}
		return true;
	}

	public void pause() {
		position = getCurrentPosition();
		playing = false;
		handler.removeCallbacks(completion);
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
		duration = 0;
		handler.removeCallbacks(completion);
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
		int now = position + (int) ((SystemClock.uptimeMillis() - playingSince) * speed);
		return duration > 0 ? Math.min(now, duration) : now;
	}

	public int getDuration() {
		return duration;
	}

	public void seekTo(int msec) {
		position = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
		playingSince = SystemClock.uptimeMillis();
		scheduleCompletion();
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
		playingSince = SystemClock.uptimeMillis();
		this.speed = speed;
		scheduleCompletion();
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

	private void scheduleCompletion() {
		handler.removeCallbacks(completion);
		if (playing && duration > 0) {
			handler.post(completion);
		}
	}

	/**
	 * The duration in ms that an MP4's movie header (moov/mvhd) gives; 0 for a source that has none
	 * (a stream without an end).
	 */
	private static int readDuration(String url) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setConnectTimeout(3000);
		c.setReadTimeout(3000);
		try {
			if (c.getResponseCode() >= 400) {
				throw new IOException("HTTP " + c.getResponseCode());
			}
			return readDuration(new DataInputStream(c.getInputStream()), Long.MAX_VALUE);
		} finally {
			c.disconnect();
		}
	}

	/** Walks the boxes of [in, in + length) down into moov for its mvhd. */
	private static int readDuration(DataInputStream in, long length) throws IOException {
		long read = 0;
		while (read + 8 <= length) {
			long size;
			byte[] type = new byte[4];
			try {
				size = in.readInt() & 0xFFFFFFFFL;
			} catch (java.io.EOFException end) {
				return 0;
			}
			in.readFully(type);
			long header = 8;
			if (size == 1) {
				size = in.readLong();
				header = 16;
			}
			String name = new String(type, "US-ASCII");
			if (name.equals("moov")) {
				return readDuration(in, size - header);
			}
			if (name.equals("mvhd")) {
				int version = in.readInt() >>> 24;
				skip(in, version == 1 ? 16 : 8);
				long timescale = in.readInt() & 0xFFFFFFFFL;
				long units = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
				return timescale > 0 ? (int) (units * 1000 / timescale) : 0;
			}
			if (size == 0) {
				return 0;
			}
			skip(in, size - header);
			read += size;
		}
		return 0;
	}

	private static void skip(InputStream in, long n) throws IOException {
		while (n > 0) {
			long skipped = in.skip(n);
			if (skipped <= 0) {
				if (in.read() < 0) {
					throw new java.io.EOFException();
				}
				skipped = 1;
			}
			n -= skipped;
		}
	}
}
