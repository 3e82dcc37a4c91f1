/*
 * Shows a fixed-size popup window that downloads one image from a URL passed in the launching
 * Intent and shows it, or shows a text message if no image is produced. onCreate binds the views,
 * sizes the window, reads the extras, starts a background download and wires the click handlers,
 * in that order. Tapping the image routes its linked URL by scheme to an in-app web view, an
 * external browser or a player fragment on the main activity, then closes the popup. The download
 * task holds the activity only weakly and passes failure text back through the description field,
 * which onPostExecute then displays.
 */
package kr.co.branetor.kplayer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.app.Fragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.dto.MainMenuV3;
import kr.co.branetor.kplayer.webview.GNBBaseFragment;
import kr.co.branetor.util.Utils;

public class IntroAfterPopupActivity extends AppCompatActivity {

	public static final String TAG = "IntroAfterPopupActivity";

	public static final int IMAGE_2BUTTONS_INTRO_REQUEST_CODE = 216;
	public static final String EXTRA_IMAGE = "intro_image";
	public static final String EXTRA_URL = "intro_popup_url";
	public static final String EXTRA_TITLE = "intro_title";
	public static final String EXTRA_IMAGE_IN_SAMPLE_SIZE = "intro_image_in_sample_size";

	/**
	 * Minimum gap between two accepted taps on the popup image, compared against
	 * SystemClock.elapsedRealtime in setPopupEvent.
	 */
	public static final int TIME_DUPLICATED_CLICK_PREVENT = 1000; /* Millis. */

	public static final String PATTERN_SDF = "yyyy-MM-dd";

	/**
	 * Starts at 0, so the first tap is accepted once device uptime exceeds 1000 ms.
	 */
	private Long mLastClickTime = (long) 0;
	Long getLastClickTime() { return mLastClickTime; }
	void setLastClickTime(Long time) { this.mLastClickTime = time; }

	private String mImageUrl;
	String getPopupImageUrl() { return mImageUrl; }
	void setPopupImageUrl(String url) { this.mImageUrl = url; }
	private String mImageLinkedUrl;
	String getPopupImageLinkedUrl() { return mImageLinkedUrl; }
	void setPopupImageLinkedUrl(String url) { this.mImageLinkedUrl = url; }
	private String mTitle;
	String getPopupTitle() { return mTitle; }
	void setPopupTitle(String title) { this.mTitle = title; }
	private int mInSampleSize;
	int getInSampleSize() { return mInSampleSize; }
	void setInSampleSize(int inSampleSize) { this.mInSampleSize = inSampleSize; }
	/**
	 * Set by the download task to an exception message on failure and shown when no bitmap
	 * arrives; it stays null when the download returns null without an exception, such as a
	 * non-200 response.
	 */
	private String mImageDescription;
	String getPopupImageDescription() { return mImageDescription; }
	void setPopupImageDescription(String description) { this.mImageDescription = description; }

	private ImageView mImageView;
	/**
	 * Looks the view up once and caches it; the other view getters follow the same pattern and all
	 * need setContentView to have run first.
	 */
	ImageView getViewPopupImage() {

		if (mImageView == null) {
			mImageView = findViewById(R.id.intro_popup_image);
		}

		return mImageView;
	}
	private TextView mImageDescriptionView;
	TextView getViewPopupImageDescription() {

		if (mImageDescriptionView == null) {
			mImageDescriptionView = findViewById(R.id.intro_popup_image_description);
		}

		return mImageDescriptionView;
	}
	private View mProgress;
	View getViewPopupProgress() {

		if (mProgress == null) {
			mProgress = findViewById(R.id.progress_bar);
		}

		return mProgress;
	}
	private TextView mTodayHide;
	TextView getViewPopupTodayHide() {

		if (mTodayHide == null) {
			mTodayHide = findViewById(R.id.intro_popup_today_hide);
		}

		return mTodayHide;
	}
	private TextView mClose;
	TextView getViewPopupClose() {

		if (mClose == null) {
			mClose = findViewById(R.id.intro_popup_close);
		}

		return mClose;
	}

	/** 팝업 크기. */
	public static final float WIDTH_POPUP_DP = 312F;
	public static final float HEIGHT_POPUP_DP = 494F;
	public static final float WIDTH_POPUP_IMAGE_VIEW_DP = 312F;
	public static final float HEIGHT_POPUP_IMAGE_VIEW_DP = 440F;

	public static final int TIMEOUT_READ = 10 * 1000; /* Millis. */
	public static final int TIMEOUT_CONNECT = 10 * 1000; /* Millis. */

	/**
	 * 50 * 1024 * 1024 = 52,428,800 bytes, compared with the Content-Length header before
	 * decoding; an unknown length is reported as -1 and passes the check.
	 */
	public static final long LENGTH_CONTENT_MAX = 50 * 1024 * 1024; /* Bytes. 50MB. */

	/**
	 * Used as the JPEG quality when the decoded bitmap is re-encoded in the download task.
	 */
	public static final int QUALITY_COMPRESSED_IMAGE_RATIO = 100;

	private IntroPopUpImageDownloadTask mIntroPopUpImageDownloadTask;

	//---------------------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_intro_after_popup);

		initialize();
	}

	private void initialize() {

		// setDataFromIntent must run before setPopupImage, which reads the image URL; finish()
		// does not return early, so the later steps still run after it.
		bindView();
		setLayout();
		setDataFromIntent(getIntent());
		setPopupImage();
		setPopupEvent();
	}

	//---------------------------------------------------------------------------------------------

	/** Bind UI. */
	private void bindView() {

		getViewPopupImage();
		getViewPopupImageDescription();
		getViewPopupProgress();
		getViewPopupTodayHide();
		getViewPopupClose();
	}

	private void setLayout() {

		// The dp constants are converted to pixels and truncated by the int cast before sizing the
		// window.
		int intWidth = (int) Utils.convertDpToPixel(WIDTH_POPUP_DP);
		int intHeight = (int) Utils.convertDpToPixel(HEIGHT_POPUP_DP);

		getWindow().setLayout(intWidth, intHeight);
	}

	/** 이전 액티비티에서 전달받은 값 설정. */
	private void setDataFromIntent(Intent intent) {

		if (intent != null) {

			mImageUrl = intent.getStringExtra(EXTRA_IMAGE);
			mImageLinkedUrl = intent.getStringExtra(EXTRA_URL);
			mTitle = intent.getStringExtra(EXTRA_TITLE);
			// Falls back to 1 (no downscaling) when the extra is absent.
			mInSampleSize = intent.getIntExtra(EXTRA_IMAGE_IN_SAMPLE_SIZE, 1);

			// Null extras become empty strings and both URLs are trimmed, so the URL getters do
			// not return null once an Intent is present.
			mImageUrl = mImageUrl != null ? mImageUrl.trim() : "";
			mImageLinkedUrl = mImageLinkedUrl != null ? mImageLinkedUrl.trim() : "";

			setPopupImageUrl(mImageUrl);
			setPopupImageLinkedUrl(mImageLinkedUrl);
			setPopupTitle(mTitle);
			setInSampleSize(mInSampleSize);

		} else {

			finish();
		}
	}

	/** 팝업에 노출할 이미지 설정. */
	private void setPopupImage() {

		// Only http and https URLs start a download; the sample size travels to the task as a
		// string and is parsed back there.
		if (URLUtil.isNetworkUrl(getPopupImageUrl())) {

			mIntroPopUpImageDownloadTask = new IntroPopUpImageDownloadTask(this);
			mIntroPopUpImageDownloadTask.execute(getPopupImageUrl(), String.valueOf(getInSampleSize()));

		} else {

			finish();
		}
	}

	private void setPopupEvent() {

		final IntroAfterPopupActivity activity = this;

		getViewPopupImage().setOnClickListener(view -> {

			// Example: last accepted tap at 5000 ms, new tap at 5600 ms gives 600, which is not
			// above 1000, so it is ignored; the stored time still moves to 5600, so repeated fast
			// taps keep extending the block.
			if ((SystemClock.elapsedRealtime() - activity.getLastClickTime()) > TIME_DUPLICATED_CLICK_PREVENT) {
				activity.handleImageLink(activity.getPopupImageLinkedUrl());
			}

			activity.setLastClickTime(SystemClock.elapsedRealtime());
		});

		getViewPopupTodayHide().setOnClickListener(view -> activity.handleButtonTodayHide());

		getViewPopupClose().setOnClickListener(view -> activity.handleButtonClose());
	}

	//---------------------------------------------------------------------------------------------

	/** 콘텐츠 URI 유형. */
	enum ContentType {

		/**
		 * The abbreviation is matched against the host of a playerk URI; the expansion is the type
		 * name sent to the player and used to look up its submenu.
		 */
		LIVE("L", "live"),
		BORA("B", "bora"),
		VOD("R", "vod"),
		SEGMENT("S", "segment"),
		CLIP("H", "clip"),
		SCF("F", "scf"),
		NONBROAD("N", "nonbroad"),
		NONE("", "none");

		private final String abbreviation;
		private final String expansion;

		ContentType(String abbreviation, String expansion) {

			this.abbreviation = abbreviation;
			this.expansion = expansion;
		}

		public String getKey() {
			return this.name();
		}

		public String getAbbreviation() {
			return abbreviation;
		}

		public String getExpansion() {
			return expansion;
		}

		/**
		 * Linear search over all values; a null argument would throw NullPointerException, so
		 * callers pass "" instead, and any unmatched text, including "", returns NONE.
		 */
		public static ContentType getClassByAbbreviation(String abbreviation) {

			for (ContentType type : ContentType.values()) {
				if (abbreviation.equals(type.getAbbreviation())) {
					return type;
				}
			}

			return NONE;
		}
	}
	/** 스킴 유형. */
	enum Scheme {

		HTTP("http"),
		HTTPS("https"),
		MOVEPAGE("movepage"),
		PLAYERK("playerk"),
		WRONG("wrong");

		private final String value;

		Scheme(String value){
			this.value = value;
		}

		public String getKey() {
			return this.name();
		}

		public String getValue() {
			return value;
		}

		/**
		 * Matching is exact and case-sensitive, so any scheme not spelled exactly as a listed
		 * value falls to WRONG.
		 */
		public static Scheme getClassByValue(String value) {

			for (Scheme scheme : Scheme.values()) {
				if (value.equals(scheme.getValue())) {
					return scheme;
				}
			}

			return WRONG;
		}
	}

	/** URL 처리. */
	private void handleImageLink(@Nullable String link) {

		// Nothing opens unless the main activity exists and its current fragment is a
		// GNBBaseFragment; in every case the popup finishes at the end.
		if (link != null
				&& (MainApp.app != null)
				&& (MainApp.app.getMainActivity() != null)) {

			final MainActivity activity = MainApp.app.getMainActivity();

			if (activity.currentFragment instanceof GNBBaseFragment) {

				final GNBBaseFragment fragment = (GNBBaseFragment) activity.currentFragment;
				final Uri uri = Uri.parse(link);

				final String scheme = uri.getScheme();

				if (scheme != null) {

					Scheme schemeType;

					try {
						schemeType = Scheme.getClassByValue(scheme);
					} catch (IllegalArgumentException e) {
						schemeType = Scheme.WRONG;
					}

					// WRONG matches no case, so an unknown scheme only closes the popup.
					switch (schemeType) {
						case HTTP:
						case HTTPS:
							moveInAppWebView(fragment, uri);
							break;
						case MOVEPAGE:
							moveExternalBrowser(uri);
							break;
						case PLAYERK:
							moveInAppPlayer(activity, fragment, uri);
							break;
					}
				}
			}
		}

		finish();
	}

	// URL을 처리할 웹 뷰 열기.
	private void moveInAppWebView(@NonNull GNBBaseFragment fragment, @NonNull Uri uri) {

		// The popup title from the Intent and the trimmed link are handed to the host fragment,
		// which loads them under the "WEBVIEW" key.
		Bundle bundle = new Bundle();
		bundle.putInt("mode", 1);
		bundle.putString("title", getPopupTitle());
		bundle.putString("url", uri.toString().trim());
		fragment.onLoadFragment("WEBVIEW", bundle);
	}
	// 외부 연동 브라우저 열기.
	private void moveExternalBrowser(@NonNull Uri uri) {

		Intent browserIntent = null;

		try {

			// Drops everything before the first "http", so a movepage URI carrying a web address
			// in its path or query opens that address; with no "http" present, indexOf returns -1,
			// substring throws and the error is only logged.
			String _url = uri.toString().substring(uri.toString().indexOf("http"));

			browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(_url));
			startActivity(browserIntent);

		} catch (Exception e) {

			BaseLog.e(e);
		}
	}
	private void moveInAppPlayer(@NonNull MainActivity activity, @NonNull GNBBaseFragment fragment, @NonNull Uri uri) {

		String type = uri.getHost();
		List<String> pp = uri.getPathSegments();
		String value = "";
		boolean isPlayViewExist = false;

		try {
			// An empty path makes get(0) throw; the error is printed, value stays "" and nothing
			// is loaded.
			value = pp.get(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Fragment playerView = activity.getSupportFragmentManager().findFragmentByTag("PLAYER");

		// When a player fragment is already attached, the URL goes under "option" instead of
		// "url".
		if ((playerView != null) && playerView.isAdded()) {
			isPlayViewExist = true;
		}

		if (!Utils.isObjectEmpty(value)) {

			ContentType contentType;

			try {
				contentType = ContentType.getClassByAbbreviation(type != null ? type : "");
			} catch (IllegalArgumentException e) {
				contentType = ContentType.NONE;
			}

			if (ContentType.NONE != contentType) {

				type = contentType.getExpansion();

				Bundle bundle = new Bundle();
				MainMenuV3 mainMenu = activity.getSubMenu(type);

				// A type with no submenu entry loads nothing.
				if (mainMenu != null) {

					bundle.putString("type", type);
					bundle.putString("value", value);

					String _url = mainMenu.getUrl() + "?play_id=" + value + "&type=" + type
							+ "&device_type=" + Utils.getDeviceType();

					// User info JSON is attached only when the menu entry asks for it.
					if (mainMenu.getUserInfo()) {
						bundle.putString("userinfo", activity.getUserInfoJson().toString());
					}

					if (isPlayViewExist) {
						bundle.putString("option", _url);
					} else {
						bundle.putString("url", _url);
					}

					fragment.onLoadFragment("PLAYER", bundle);
				}
			}
		}
	}

	/** 하루동안 이 팝업을 다시 열지 않음. */
	private void handleButtonTodayHide() {

		// Stores the current local date as yyyy-MM-dd; when the app or its setting is null the
		// date is not saved, but the popup still closes.
		SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_SDF, Locale.KOREA);
		long now = System.currentTimeMillis();
		Date date = new Date(now);
		String hideToday = sdf.format(date);

		if ((MainApp.app != null) && (MainApp.app.getSetting() != null)) {
			MainApp.app.getSetting().setIntroToday(hideToday);
		}

		finish();
	}
	/** 닫기. */
	private void handleButtonClose() {

		finish();
	}

	//---------------------------------------------------------------------------------------------

	// 팝업 바깥 영역의 터치 이벤트는 소비하지 않음.
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returning false for ACTION_OUTSIDE leaves touches outside the popup unconsumed; every
		// other event is reported as consumed.
		return event.getAction() != MotionEvent.ACTION_OUTSIDE;
	}

	// 액티비티 종료시 뷰 해제.
	@Override
	protected void onDestroy() {

		super.onDestroy();

		// Clears the image view and then cancels the download; after cancel, AsyncTask calls
		// onCancelled instead of onPostExecute.
		recycleBitmap(getViewPopupImage());

		if (mIntroPopUpImageDownloadTask != null) {

			mIntroPopUpImageDownloadTask.cancel(true);
			mIntroPopUpImageDownloadTask = null;
		}
	}
	@SuppressLint("ObsoleteSdkInt")
	private void recycleBitmap(ImageView iv) {
		if (iv != null) {
			// Bitmaps are recycled by hand only on API level 10 and below; on every level the
			// listener is removed and all image and background content is reset.
			if (Build.VERSION.SDK_INT <= 10) {
				Drawable d = iv.getDrawable();

				if (d instanceof BitmapDrawable) {
					Bitmap b = ((BitmapDrawable)d).getBitmap();
					if (b != null) {
						b.recycle();
					}
				}
			}

			iv.setOnClickListener(null);
			iv.setImageResource(android.R.color.transparent);
			iv.setImageBitmap(null);
			iv.setImageDrawable(null);
			iv.setBackgroundResource(android.R.color.transparent);
			iv.setBackground(null);
			iv.setBackgroundColor(Color.TRANSPARENT);
			iv.destroyDrawingCache();
		}
	}

	//---------------------------------------------------------------------------------------------

	/** 이미지 다운로드. */
	private static class IntroPopUpImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

		/**
		 * Filled in doInBackground from the execute arguments.
		 */
		String downloadImageUrl = "";
		String inSampleSize = "";

		/**
		 * Lets the activity be garbage-collected while the download runs, so each callback
		 * re-fetches it and bails out if it is gone or finishing.
		 */
		private final WeakReference<IntroAfterPopupActivity> weakReference;

		private IntroPopUpImageDownloadTask(IntroAfterPopupActivity activity) {
			this.weakReference = new WeakReference<>(activity);
		}

		private void closeStream(Closeable stream) {

			if (stream != null) {
				try {

					stream.close();

				} catch (IOException e) {
					BaseLog.e(TAG, "Could not close stream: " + e);
				}
			}
		}
		private void disconnectConnection(HttpURLConnection connection) {

			if (connection != null) {
				connection.disconnect();
			}
		}

		/**
		 * Returns null when the URL is malformed or opening fails; the caller then skips the
		 * request and returns null.
		 */
		private HttpURLConnection getConnection(String urlString) {

			HttpURLConnection connection = null;

			try {

				URL url = new URL(urlString);

				connection = (HttpURLConnection) url.openConnection();

			} catch (IOException e) {
				e.printStackTrace();
			}

			return connection;
		}
		/**
		 * Timeouts are 10 s each; a ProtocolException from setRequestMethod is only printed.
		 */
		private void setConnection(HttpURLConnection connection) {

			connection.setConnectTimeout(TIMEOUT_CONNECT);
			connection.setReadTimeout(TIMEOUT_READ);

			try {
				connection.setRequestMethod("GET");
			} catch (ProtocolException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Example: "4" gives 4 (a quarter of the width and height), "0" or "-2" gives 1, and "abc"
		 * is logged and gives 1.
		 */
		private BitmapFactory.Options getBitmapFactoryOptions(String inSampleSize) {

			BitmapFactory.Options options = new BitmapFactory.Options();

			try {

				int size = Integer.parseInt(inSampleSize);

				options.inSampleSize = size < 1 ? 1 : size; /* 최소 1배율 보장. */

			} catch (NumberFormatException e) {
				BaseLog.e(e);
				options.inSampleSize = 1;
			}

			return options;
		}
		private Bitmap getBitmapFromUrl(final String imageUrl, final String inSampleSize) {

			final IntroAfterPopupActivity activity = weakReference.get();

			// Re-checked because the activity may have finished between doInBackground starting
			// and this call.
			if (activity == null || activity.isFinishing()) {
				cancel(false);
				return null;
			}

			HttpURLConnection urlConnection = null;
			InputStream is = null;
			ByteArrayOutputStream bos = null;

			try {

				urlConnection = getConnection(imageUrl);

				if (urlConnection != null) {

					setConnection(urlConnection);

					urlConnection.connect();

					// Non-200 responses fall through to return null without setting a description.
					if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

						long contentLength = urlConnection.getContentLength();
						if (contentLength > LENGTH_CONTENT_MAX) {
							// The size error is thrown as IllegalArgumentException so the catch
							// below logs it and stores its message, with grouping separators, as
							// the description.
							throw new IllegalArgumentException(
									String.format(
											Locale.KOREA,
											"Image too large! [%,d]",
											contentLength
									)
							);
						}

						is = urlConnection.getInputStream();
						bos = new ByteArrayOutputStream();

						Bitmap bm = BitmapFactory.decodeStream(is, null, getBitmapFactoryOptions(inSampleSize));

						if (bm != null) {

							// Re-encodes the decoded bitmap as JPEG and decodes those bytes again,
							// so the returned bitmap has no alpha channel.
							bm.compress(Bitmap.CompressFormat.JPEG, QUALITY_COMPRESSED_IMAGE_RATIO, bos);
							return BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()));

						} else {

							return null;
						}
					}
				}

			} catch (IllegalArgumentException e) {
				// The activity is held strongly for the rest of this call; the description is
				// written on the background thread and read later in onPostExecute.
				e.printStackTrace();
				BaseLog.e(e.getMessage());
				activity.setPopupImageDescription(e.getMessage());
			} catch (IOException e) {
				e.printStackTrace();
				BaseLog.e(e.getMessage());
				activity.setPopupImageDescription(e.getMessage());
			} finally {

				// The streams and connection are released on every exit path, including the early
				// returns inside the try.
				closeStream(bos);
				closeStream(is);
				disconnectConnection(urlConnection);
			}

			return null;
		}

		@Override
		protected Bitmap doInBackground(String... strings) {

			final IntroAfterPopupActivity activity = weakReference.get();

			if (activity == null || activity.isFinishing()) {
				cancel(false);
				return null;
			}

			downloadImageUrl = strings[0];
			inSampleSize = strings[1];

			return getBitmapFromUrl(downloadImageUrl, inSampleSize);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);

			final IntroAfterPopupActivity activity = weakReference.get();

			if (activity == null || activity.isFinishing()) {
				// Calling onCancelled directly only hides the progress view; the image and
				// description are left untouched.
				onCancelled();
				return;
			}
			
			if (result != null) {
				
				activity.getViewPopupImage().setImageBitmap(result);
				activity.getViewPopupImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
				activity.getViewPopupImageDescription().setVisibility(View.GONE);
				
			} else {

				// With no bitmap, the stored failure message, possibly null, is shown instead.
				activity.getViewPopupImageDescription().setText(activity.getPopupImageDescription());
				activity.getViewPopupImageDescription().setVisibility(View.VISIBLE);
			}

			// The progress view is hidden whether or not an image arrived.
			activity.getViewPopupProgress().setVisibility(View.GONE);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();

			// Hides the progress view if the activity is still reachable, whether cancellation
			// came from onDestroy or doInBackground.
			IntroAfterPopupActivity activity = weakReference.get();

			if (activity != null) {
				activity.getViewPopupProgress().setVisibility(View.GONE);
			}
		}
	}
}
