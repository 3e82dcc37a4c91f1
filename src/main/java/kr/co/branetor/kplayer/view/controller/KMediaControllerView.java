/*
 * A RelativeLayout that stacks player controls over a media view kept at child index 0, with most
 * overlays aligned to it through the id R.id.mediaView. Callers feed it data through
 * setPlayerData, setLiveStreamInfo, setStatus and setCurrentPosition. These decide which buttons
 * show, fill the seek bar and time labels, and set whether the seek bar can be dragged. User input
 * flows back out through the OnControllerActionListener given to setOnControllerActionListener.
 * Taps toggle the controls with animations and a six-second CountDownTimer hides them again;
 * horizontal drags become a seek offset and vertical drags become volume steps. The video,
 * pre-roll, overlay and time-meta ad methods share one inflated ad panel, and an isVideoAd flag
 * holds the normal controls down while a video ad runs.
 */
package kr.co.branetor.kplayer.view.controller;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.util.AppUtils;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.util.CalendarProvider;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.HotClipItem;
import kr.co.branetor.kplayer.dto.HotClipItemImpl;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.LiveStream;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.VoidData;
import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.kplayer.view.CustomSeekBar;
import kr.co.branetor.kplayer.view.FixedRatioView;
import kr.co.branetor.kplayer.view.ImagePlayerView;

public class KMediaControllerView extends RelativeLayout
        implements IMediaControllerView {
	/**
	 * Values 1 and 2 of GESTURE_FLAG, fixed on the first scroll of a drag; 0 means no axis has
	 * been chosen yet. Value 1 is also the message code the handler below reacts to, the same
	 * value as TimerThread.TIMER_EXECUTE.
	 */
	private static final int GESTURE_MODIFY_PROGRESS = 1;
	private static final int GESTURE_MODIFY_VOLUME = 2;
	private static final int SLIDE_THRESHOLD = 100;
	private static final float STEP_VOLUME = 2f;
	private static final float STEP_PROGRESS = 2f;
	/**
	 * Set by onDown and cleared after the first onScroll, so the axis test runs once per touch
	 * sequence.
	 */
	private boolean firstScroll = false;
	/**
	 * Seek offset in seconds built by the current horizontal drag, from -59 to 59; onTouchEvent
	 * reports it when the finger lifts.
	 */
	private int mGestureTime = 0;
	/**
	 * Volume steps tracked locally. setVolume(int, int) loads the real stream maximum and level;
	 * the default maximum of 15 applies until then.
	 */
	private int mSoundCurrent = 0;
	private int mSoundMax = 15;
	private TextView gestureText;
	private View gestureView;
	private int GESTURE_FLAG = 0;

	/**
	 * Handles drags on the media view. The single-tap, show-press, long-press and fling callbacks
	 * do nothing beyond consuming or declining the event.
	 */
	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
		public boolean onSingleTapUp(MotionEvent e) {
			return true;
		}

		public void onShowPress(MotionEvent e) {
		}

		// Turns a drag into either a seek preview or a volume step, but only while the centre
		// controls and the error and pooqView panels are hidden; otherwise the drag is ignored. It
		// returns false in every case.
		public boolean onScroll(MotionEvent e1,
				MotionEvent e2,
				float distanceX, float distanceY) {
			if (isViewVisibility(centerView)
					|| ((errorView != null) && (isViewVisibility(errorView)))
					|| ((pooqView != null) && (isViewVisibility(pooqView))))
				return false;
			// On the first scroll after a down, the dominant axis of this move fixes the mode for
			// the whole drag; equal magnitudes count as horizontal. The readout is shown here and
			// hidden again by onTouchEvent when the finger lifts.
			if (firstScroll) {
				if (Math.abs(distanceX) >= Math
						.abs(distanceY))
					GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
				else
					GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
				gestureView.setVisibility(View.VISIBLE);
			}
			String str = "";
			// Cleared on every scroll and rebuilt from the total displacement since the down
			// event. The offset therefore follows the finger's overall position rather than
			// summing deltas.
			mGestureTime = 0;
			if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
				// Live channel data (ChannelItem) gets no seek offset, so mGestureTime stays 0. A
				// scroll event whose own move is mostly vertical also leaves it 0 and blanks the
				// readout.
				if (!(mCurrentData instanceof ChannelItem)
						&& Math.abs(distanceX) > Math.abs(distanceY)) {
					// One second per 10 px of horizontal travel, clamped at 590 px. The cast
					// applies to f before the division. For example, f = 237.6 gives 237 / 10 = 23
					// and the text "+ 00:23"; f = -125.3 gives -125 / 10 = -12 and the text "-
					// 00:12"; any drag past ±590 px gives ±59.
					float f = e2.getX()
							- e1.getX();
					if (f > 0) {
						if (f < 590) {
							mGestureTime = (int) f / 10;
							str = "+ 00:" + String.valueOf(mGestureTime);
						} else if (f >= 590) {
							mGestureTime = (int) 590f / 10;
							str = "+ 00:" + String.valueOf(mGestureTime);
						}
					} else {
						if (f > -590) {
							mGestureTime = (int) f / 10;
							str = "- 00:"
									+ String.valueOf(mGestureTime * -1);
						} else if (f <= -590) {
							mGestureTime = (int) -590f / 10;
							str = "- 00:"
									+ String.valueOf(mGestureTime * -1);
						}
					}
				}
			} else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME
					&& Math.abs(distanceY) > Math.abs(distanceX)) {
				// GestureDetector reports distanceY as the previous y minus the current y. A move
				// upward is therefore positive and raises the volume one step, and a move downward
				// lowers it. Each scroll event changes the level by at most one step, only for a
				// move of at least 2 dp, and the level stays within 0..mSoundMax.
				if (distanceY >= AppUtils.dpToPx(STEP_VOLUME)) {
					if (mSoundCurrent < mSoundMax)
						mSoundCurrent++;
				} else if ((distanceY <= -AppUtils.dpToPx(STEP_VOLUME)) && (mSoundCurrent > 0))
					mSoundCurrent--;
				// Percentage shown in the readout, in integer arithmetic: level 7 of 15 gives 700
				// / 15 = 46. The step goes to the listener on every volume scroll event, even when
				// the level did not change.
				str = String.valueOf(100 * mSoundCurrent / mSoundMax);
				mListener.onVolumeControl(mSoundCurrent);
			}
			gestureText.setText(str);
			firstScroll = false;
			return false;
		}

		public void onLongPress(MotionEvent e) {
		}

		public boolean onFling(MotionEvent e1,
				MotionEvent e2,
				float velocityX, float velocityY) {
			return false;
		}

		// Returning true from onDown is what lets GestureDetector keep delivering scroll and tap
		// callbacks for this touch sequence.
		public boolean onDown(MotionEvent e) {
			firstScroll = true;
			return true;
		}
	};
	/**
	 * Main-looper handler: message code 1 hides the controls if the centre panel is up.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if ((msg.what == GESTURE_MODIFY_PROGRESS) && (isViewVisibility(centerView)))
				KMediaControllerView.this.hideController();
		}
	};
	private GestureDetector.OnDoubleTapListener onDoubleTapListener = new GestureDetector.OnDoubleTapListener() {
		// A confirmed single tap, one that is not part of a double tap, toggles the controls
		// unless an error or pooqView panel covers them. The centre panel's visibility serves as
		// the "controls shown" flag.
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (((errorView != null) && (isViewVisibility(errorView)))
					|| ((pooqView != null) && (isViewVisibility(pooqView))))
				return true;
			if (isViewVisibility(KMediaControllerView.this.centerView))
				KMediaControllerView.this.hideController();
			else
				KMediaControllerView.this.showController();
			return true;
		}

		public boolean onDoubleTapEvent( MotionEvent e) {
			return true;
		}

		// A double tap only notifies the listener. The controls are not toggled, because
		// onSingleTapConfirmed is not called for a double tap.
		public boolean onDoubleTap(MotionEvent e) {
			if (mListener != null)
				mListener.onPlayerDoubleTab();
			return true;
		}
	};
	/**
	 * True from startVideoAd until startVideo, completeVideoAd or showErrorMessage. While it is
	 * set, showController keeps the normal controls hidden, setLiveStreamInfo stops after clearing
	 * the panels, and setVolume(int) does nothing.
	 */
	private boolean isVideoAd = false;

	/**
	 * Stream of the current playback; null until setLiveStreamInfo runs and again after
	 * setStatus(1). The ff and rw clicks and the seek bar's enabled state depend on it.
	 */
	LiveStream mCurrentUrl;

	/**
	 * Item being played. Its runtime type (Episode, ChannelItem or HotClipItem) decides which
	 * buttons appear, how the time range is computed and whether gesture seeking is allowed. While
	 * it is null, hideController and showController skip their animations.
	 */
	PlayerData mCurrentData;
	Episode mCurrentEpisode;

	private IMediaControllerView.OnControllerActionListener mListener;
	private TimerThread mTimerThread;
	/**
	 * Pixel size of the last overlay banner bitmap, kept so resizeOverlayView can refit the banner
	 * when the layout mode changes.
	 */
	private int overlayWidth;
	private int overlayHeight;

	/**
	 * Full-screen error panel created lazily by showErrorMessage and removed and nulled by
	 * setLiveStreamInfo and setStatus(3). While it is visible it blocks gestures and
	 * showController.
	 */
	RelativeLayout errorView;

	private View topView;
	private View centerView;
	private View bottomView;
	private View topButtons;
	private View bgView;

	private LinearLayout backButton;

	private ImageButton ffButton;
	private ImageButton rwButton;
	private CheckableImageButton playAndPause;
	private ImageButton stopButton;

	private CheckableImageButton boraButton;
	private CheckableImageButton captionButton;
	private CheckableImageButton expandOrShrink;
	private LinearLayout buyButton;

	private IProgressBar seekBar;
	private ProgressBar progress;

	private ImageView adOverlayClose;
	private ImageView adOverlayBanner;
	private TextView programTitle;

	private TextView startTime;
	private TextView endTime;

	private View adControlView;
	private View adControllerLayout;
	private View adHomePageLayout;
	private View adVideoCallLayout;
	private View adVideoSkipLayout;
	private TextView adVideoSkipAvailSeconds;
	private ImageView adMetaClickToCallButton;
	private ImageView adTimeMetaButton;

	/**
	 * Last multi-window flag, reused by setOrientation.
	 */
	private boolean mMultiWindow;
	/**
	 * The view at child index 0 that carries the id R.id.mediaView the overlay layout rules align
	 * to; replaced through setMediaView.
	 */
	public View mediaView;

	private LinearLayout paymentLayout;
	private View pooqView;

	private RelativeLayout mShortClipADLayout;
	private SendShortClipADLog mSendShortClipLogTask;
	
	/**
	 * Playback window, in the units of setCurrentPosition, in which the short clip ad box shows.
	 * setPlayerData sets both ends to -1, and the box appears only when both are above 0.
	 */
	private int mShortClipEndtime;
	private int mShortClipStartTime;
	
	/**
	 * Set when the user closes the short clip box. setCurrentPosition then keeps the box hidden
	 * until playback moves back before the window start.
	 */
	private boolean isShortClipADUserCancel = false;

	/**
	 * One-shot auto-hide timer built by onCountDownTimer; cancel() followed by start() restarts
	 * its full span. The field is set to null when the timer finishes or is cancelled for good.
	 */
	private CountDownTimer countDownTimer;

	/**
	 * Builds the child stack in drawing order: the media view first, then the ad panel, short clip
	 * box, dimming layer, top bar, centre controls, bottom bar, button row and gesture readout.
	 * The spinner goes last so it draws over everything. Buttons are found by id through
	 * findViewById on this layout, so ids must be unique across all inflated layouts, and a view
	 * can only be found once its layout has been added.
	 */
	private void init() {
		// Gives the layout a fixed id only when neither the inflater nor the caller set one.
		if (getId() == View.NO_ID)
			setId(R.id.controllerView);
		// Added first so it gets index 0 and the id R.id.mediaView that the ALIGN_TOP and
		// ALIGN_BOTTOM rules below refer to.
		setMediaView(new FixedRatioView(getContext()));

		this.adControlView = View.inflate(getContext(),
				R.layout.media_controller_ad, null);
		addView(this.adControlView, createAdControlLayout());
		// The ad panel is always a child but stays hidden until an ad method shows it.
		this.adControlView.setVisibility(View.GONE);

		// The short clip ad layout is found again below by its inner id short_clip_ad_layout; that
		// inner view is the one whose visibility and layout the short clip logic changes.
		View shortClipADLayout = View.inflate(getContext(), R.layout.short_clip_ad_view, null);
		addView(shortClipADLayout, createCenterLayoutLand());
		shortClipADLayout.setVisibility(View.GONE);

		// A black layer at 20% opacity over the media view. showController shows it and
		// hideController hides it, dimming the picture behind the controls.
		bgView = new View(getContext());
		addView(bgView, createFullScreenView());
		bgView.setBackgroundColor(Color.BLACK);
		bgView.setAlpha(0.2f);
		bgView.setVisibility(View.GONE);

		this.topView = View.inflate(getContext(),
				R.layout.media_controller_top2, null);
		// topView needs an id of its own and gets R.id.topView only if its layout did not set one.
		if (this.topView.getId() == View.NO_ID)
			this.topView.setId(R.id.topView);
		addView(this.topView, createTopLayout());
		this.topView.setVisibility(View.GONE);

		// Searches the children added so far. setLiveStreamInfo toggles this payment area by play
		// action, and visablePooqView keeps its space when hiding.
		paymentLayout =(LinearLayout)findViewById(R.id.playerInfoLayout);
		this.centerView = View.inflate(getContext(),
				R.layout.media_controller_center2, null);
		addView(this.centerView, createCenterLayoutPort());
		this.centerView.setVisibility(View.GONE);

		this.bottomView = View.inflate(getContext(),
				R.layout.media_controller_bottom_chart, null);
		// The id must exist before createButtonLayout places the button row ABOVE R.id.bottomView.
		if (this.bottomView.getId() == View.NO_ID)
			this.bottomView.setId(R.id.bottomView);
		addView(this.bottomView, createBottomLayout());
		// INVISIBLE rather than GONE keeps the bar's space. The start and end time labels inside
		// it start hidden and are toggled by the seek bar layout builders.
		this.bottomView.setVisibility(View.INVISIBLE);
		getStartTime().setVisibility(View.GONE);
		getEndTime().setVisibility(View.GONE);

		this.topButtons = View.inflate(getContext(),
				R.layout.media_controller_buttons2, null);
		addView(this.topButtons, createButtonLayout());
		this.topButtons.setVisibility(View.GONE);

		gestureView = View.inflate(getContext(), R.layout.media_controller_gesture, null);
		if (gestureView.getId() == View.NO_ID)
			gestureView.setId(R.id.gestureview);
		addView(gestureView, createFullScreenView());
		gestureView.setVisibility(View.GONE);

		// The readout text that onScroll writes the seek offset or volume percentage into.
		gestureText = (TextView) gestureView.findViewById(R.id.text_gusture);

		mShortClipADLayout = (RelativeLayout) findViewById(R.id.short_clip_ad_layout);
		mShortClipADLayout.setVisibility(View.GONE);
		// The spinner is built in code and stored in the field, so getProgress returns it
		// directly; setStatus and SetAdProgress toggle it.
		this.progress = new ProgressBar(getContext());
		this.progress.setId(R.id.progress);
		addView(this.progress, createProgressLayout());


		// Listener wiring needs every getter to find its view, so it must come after all layouts
		// are added.
		getPlayAndPause().setOnCheckedChangeListener(this.checkedChanged);
		getFfButton().setOnClickListener(this.clickListener);
		getRwButton().setOnClickListener(this.clickListener);
		getBackButton().setOnClickListener(this.clickListener);
		getBoraButton().setOnCheckedChangeListener(this.checkedChanged);
		getCaptionButton().setOnCheckedChangeListener(this.checkedChanged);
		getExpandOrShrink().setOnCheckedChangeListener(this.checkedChanged);
		getExpandOrShrink().setVisibility(View.VISIBLE);
		getSeekBar().setOnProgressChangeListener(this.progressListener);

		// close_button belongs to the short clip box. Its click goes to clickListener, which hides
		// the box and records the user's cancel.
		findViewById(R.id.close_button).setOnClickListener(this.clickListener);

		setBackgroundColor(getResources()
				.getColor(R.color.black));
		// Built after both listeners exist; onTouchEvent feeds it the media view's touches.
		gestureDetector = new GestureDetector(getContext(), this.gestureListener);
		this.gestureDetector.setOnDoubleTapListener(this.onDoubleTapListener);
	}

	/**
	 * Full-width top bar of content height with no alignment rule, so it sits at the top of this
	 * layout.
	 */
	private RelativeLayout.LayoutParams createTopLayout() {
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	}

	private RelativeLayout.LayoutParams createButtonLayout() {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.ABOVE, R.id.bottomView);
		return param;
	}

	/**
	 * Bottom bar aligned to the media view's bottom edge at the show height;
	 * createBottomSeekBarLayout later switches it between the show and hide heights.
	 */
	private RelativeLayout.LayoutParams createBottomLayout() {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.player_bottom_height_show));
		param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mediaView);
		return param;
	}

	/**
	 * Besides building layout params, this toggles the start and end time labels. isPause true
	 * gives the hide height with the labels GONE; false gives the show height with the labels
	 * VISIBLE. The caller must apply the params to bottomView for the height to change.
	 */
	private RelativeLayout.LayoutParams createBottomSeekBarLayout(boolean isPause) {
		int height = 0;
		if(isPause){
			height = (int)getResources().getDimension(R.dimen.player_bottom_height_hide);
			getStartTime().setVisibility(View.GONE);
			getEndTime().setVisibility(View.GONE);
		}
		else {
			height = (int)getResources().getDimension(R.dimen.player_bottom_height_show);
			getStartTime().setVisibility(View.VISIBLE);
			getEndTime().setVisibility(View.VISIBLE);
		}

		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
		param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mediaView);
		return param;
	}

	/**
	 * Covers the media view exactly: full width, with top and bottom edges aligned to
	 * R.id.mediaView. It is used for the dimming layer, gesture readout, error panel and pooqView
	 * panel.
	 */
	private RelativeLayout.LayoutParams createFullScreenView() {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		param.addRule(RelativeLayout.ALIGN_TOP, R.id.mediaView);
		param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mediaView);
		return param;
	}

	/**
	 * Same rules as createCenterLayoutPort and createLandProgramInfo: full width and stretched
	 * between the media view's top and bottom edges.
	 */
	private RelativeLayout.LayoutParams createCenterLayoutLand() {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.ALIGN_TOP, R.id.mediaView);
		param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mediaView);
		return param;
	}

	private RelativeLayout.LayoutParams createCenterLayoutPort() {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.ALIGN_TOP, R.id.mediaView);
		param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mediaView);
		return param;
	}

	private RelativeLayout.LayoutParams createLandProgramInfo() {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.ALIGN_TOP, R.id.mediaView);
		param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mediaView);
		return param;
	}

	/**
	 * Aligned to the parent's bottom edge instead of the media view, using the
	 * player_bottom_height dimension.
	 */
	private RelativeLayout.LayoutParams createLandBottomLayout() {
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.player_bottom_height));
		param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		return param;
	}

	/**
	 * Full-layout counterpart of createBottomSeekBarLayout with the same label side effect. It
	 * anchors to the parent's bottom edge, which in that mode is also the media view's bottom
	 * because the media view then matches the parent.
	 */
	private RelativeLayout.LayoutParams createLandBottomSeekBarLayout(boolean isPause) {
		int height = 0;
		if(isPause){
			height = (int)getResources().getDimension(R.dimen.player_bottom_height_hide);
			getStartTime().setVisibility(View.GONE);
			getEndTime().setVisibility(View.GONE);
		}
		else {
			height = (int)getResources().getDimension(R.dimen.player_bottom_height_show);
			getStartTime().setVisibility(View.VISIBLE);
			getEndTime().setVisibility(View.VISIBLE);
		}

		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
		param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		return param;
	}

	/**
	 * Portrait media view: full width, with the height set by the view itself.
	 */
	private RelativeLayout.LayoutParams createMediaViewLayout() {
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	}
	/**
	 * Media view for special mode or multi-window, filling the whole layout.
	 */
	private RelativeLayout.LayoutParams createLandMediaViewLayout() {
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	}


	/**
	 * Square spinner, playerProgressWidth pixels on a side, centred in the layout.
	 */
	private RelativeLayout.LayoutParams createProgressLayout() {
		int size = getResources().getDimensionPixelSize(R.dimen.playerProgressWidth);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(size, size);
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		return param;
	}

	/**
	 * Fixed-size short clip box centred horizontally at the parent's bottom and raised by the
	 * bottom-margin dimension; setOrientationAndMultiWindow reapplies it.
	 */
	private RelativeLayout.LayoutParams createShortClipAdView() {
		int width = (int)getResources().getDimension(R.dimen.player_short_clip_ad_width);
		int height = (int)getResources().getDimension(R.dimen.player_short_clip_ad_height);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);
		param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		param.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		param.bottomMargin = (int)getResources().getDimension(R.dimen.player_short_clip_ad_bottom_margin);
		return param;
	}

	/**
	 * All three constructors run init, so a layout built from XML gets the same children as one
	 * made in code.
	 */
	public KMediaControllerView(Context context) {
		super(context);
		init();
	}

	public KMediaControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public KMediaControllerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Replaces the images of the four transport buttons. The ff, rw and play fields are filled by
	 * the getter calls in init; the stop field is filled only once getStopButton has run.
	 */
	public void setPlayerDrawable(Drawable ffDrawable, Drawable rwDrawable, Drawable playDrawable, Drawable stopDrawable) {
		ffButton.setImageDrawable(ffDrawable);
		rwButton.setImageDrawable(rwDrawable);
		playAndPause.setImageDrawable(playDrawable);
		stopButton.setImageDrawable(stopDrawable);
	}

	public void setPlayerResource(int ffResId, int rwResId, int playResId, int stopResId) {
		ffButton.setImageResource(ffResId);
		rwButton.setImageResource(rwResId);
		playAndPause.setImageResource(playResId);
		stopButton.setImageResource(stopResId);
	}


	/**
	 * True once setLiveStreamInfo has stored a stream that setStatus(1) has not since cleared.
	 */
	private boolean checkUrl(){
		return mCurrentUrl != null;
	}



	/**
	 * Runs before the children see the event. Any touch while the controls are up, including
	 * presses on their buttons, therefore restarts the six-second auto-hide timer.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		if ((countDownTimer != null) && (isViewVisibility(centerView))) {
			countDownTimer.cancel();
			countDownTimer.start();
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * A finger lift (action 1) ends a drag that showed the readout. A horizontal drag reports its
	 * seek offset, then the flag, text and readout are reset and the event stops here without
	 * reaching the detector. Every other event goes to the gesture detector, whose result becomes
	 * the return value.
	 */
	public boolean onTouchEvent(MotionEvent motionEvent) {
		if (isViewVisibility(gestureView) && motionEvent.getAction() == 1) {
			// Reports mGestureTime even when it is 0, as happens for live channel data or a drag
			// that ended on a vertical move.
			if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
				mListener.onGestureSeekTo(mGestureTime);
			}
			GESTURE_FLAG = 0;
			gestureText.setText("");
			gestureView.setVisibility(View.GONE);
			return false;
		}
		return gestureDetector.onTouchEvent(motionEvent);
	}

	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Polling thread that counts 100 ms sleeps and posts TIMER_EXECUTE once the count reaches 60,
	 * about six seconds after the last reset. It keeps looping after that until kill() clears
	 * alive.
	 */
	class TimerThread extends Thread {
		static final int TIMER_EXECUTE = 1;
		int counter = 0;
		boolean alive = true;
		Handler handler;

		TimerThread(Handler handler){
			this.handler = handler;
		}

		public void run(){
			super.run();

			while(alive){
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// The counter moves past 60 to 61 after sending, so the message goes out only once
				// per reset; reset() sets it back to 0 and re-arms it.
				if(counter >= 60){
					if(counter == 60){
						handler.sendEmptyMessage(TIMER_EXECUTE);
						counter++;
					}
				}else{
					counter++;
				}
			}

		}

		public void reset(){
			counter = 0;
		}

		public void kill(){
			alive = false;
		}
	}

	/**
	 * Hides the dimming layer at once and, when there is player data, animates the other parts
	 * out. Each view's visibility changes only in onAnimationEnd, so the view stays drawn while
	 * its animation runs.
	 */
	public void hideController() {
		bgView.setVisibility(View.GONE);
		if(mCurrentData != null){
			Animation animation = null;
			animation = AnimationUtils.loadAnimation(getContext(),
					R.anim.float_out_to_top);

			// The play action decides what slides out at the top. "1" or "2" hides only the back
			// button, as INVISIBLE so its space is kept. "0", any other value, or an empty or null
			// action hides the whole top bar.
			if(!AppUtils.isEmpty(mPlayAction)){
				if (mPlayAction.equals("0")) {
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							topView.setVisibility(View.GONE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}
					});
					this.topView.startAnimation(animation);
				} else if (mPlayAction.equals("1")) {
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							getBackButton().setVisibility(View.INVISIBLE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}
					});
					getBackButton().startAnimation(animation);
				} else if (mPlayAction.equals("2")) {
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							getBackButton().setVisibility(View.INVISIBLE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}
					});
					getBackButton().startAnimation(animation);
				} else {
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							topView.setVisibility(View.GONE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}
					});
					this.topView.startAnimation(animation);
				}
			}else {
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						topView.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
				this.topView.startAnimation(animation);
			}

			animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}
				@Override
				public void onAnimationEnd(Animation animation) {
					centerView.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {}
			});
			this.centerView.startAnimation(animation);

			animation = AnimationUtils.loadAnimation(getContext(), R.anim.float_out);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}
				@Override
				public void onAnimationEnd(Animation animation) {
					topButtons.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {}
			});
			this.topButtons.startAnimation(animation);

			// In special mode the bottom bar is removed entirely. Otherwise it shrinks to the hide
			// height with the time labels gone, while staying visible.
			animation = AnimationUtils.loadAnimation(getContext(), R.anim.float_out);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if(MainApp.instance.isSpecialMode())
						bottomView.setVisibility(View.GONE);
					else
						bottomView.setLayoutParams(createBottomSeekBarLayout(true));
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			this.bottomView.startAnimation(animation);
		}

	}

	/**
	 * Inverse of hideController, with the same play-action choice at the top, followed by a fresh
	 * six-second auto-hide timer.
	 */
	public void showController() {
		// While a video ad runs, the normal controls are forced hidden instead of shown. The top
		// bar is hidden here only in special mode, and the bottom bar goes INVISIBLE so its space
		// is kept.
		if (this.isVideoAd) {
			this.centerView.setVisibility(View.GONE);
			if(MainApp.instance.isSpecialMode())
				this.topView.setVisibility(View.GONE);
			this.topButtons.setVisibility(View.GONE);
			this.bottomView.setVisibility(View.INVISIBLE);
			return;
		}
		// An error or pooqView panel on screen blocks the controls entirely, before the dimming
		// layer is shown.
		if (((this.errorView != null) && (isViewVisibility(this.errorView)))
				|| ((pooqView != null) && (isViewVisibility(pooqView))))
			return;
		bgView.setVisibility(View.VISIBLE);
		if (this.mCurrentData != null) {
			// Cancelling a running top-bar animation fires its end callback now, so a pending hide
			// settles before the show animation starts rather than after it.
			Animation animation = this.topView.getAnimation();
			if ((animation != null) && (animation.hasStarted()))
				animation.cancel();

			animation = AnimationUtils.loadAnimation(getContext(),
					R.anim.float_in_from_top);
			if(!AppUtils.isEmpty(mPlayAction)){
				if (mPlayAction.equals("0")) {
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							topView.setVisibility(View.VISIBLE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}
					});
					this.topView.startAnimation(animation);
				} else if (mPlayAction.equals("1")) {
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							getBackButton().setVisibility(View.VISIBLE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}
					});
					getBackButton().startAnimation(animation);
				} else if (mPlayAction.equals("2")) {
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							getBackButton().setVisibility(View.VISIBLE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}
					});
					getBackButton().startAnimation(animation);
				} else {
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							topView.setVisibility(View.VISIBLE);
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}
					});
					this.topView.startAnimation(animation);
				}
			}else {
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						topView.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
				this.topView.startAnimation(animation);
			}

			animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}
				@Override
				public void onAnimationEnd(Animation animation) {
					centerView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {}
			});
			this.centerView.startAnimation(animation);

			animation = AnimationUtils.loadAnimation(getContext(), R.anim.float_in);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}
				@Override
				public void onAnimationEnd(Animation animation) {
					topButtons.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {}
			});
			this.topButtons.startAnimation(animation);

			animation = AnimationUtils.loadAnimation(getContext(), R.anim.float_in);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				// The bottom bar regains the show height and visible time labels, anchored to the
				// parent in special mode and to the media view otherwise, and is made visible if
				// it was hidden.
				@Override
				public void onAnimationEnd(Animation animation) {
					if(MainApp.instance.isSpecialMode())
						bottomView.setLayoutParams(createLandBottomSeekBarLayout(false));
					else
						bottomView.setLayoutParams(createBottomSeekBarLayout(false));
					if(!isViewVisibility(bottomView))
						bottomView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			this.bottomView.startAnimation(animation);

			// 6000 ms span. The 1000 ms tick has no visible effect because onTick is empty.
			onCountDownTimer(6000, 1000, 1);
		}
	}

	/**
	 * Interface members this layout has no controls for. setType ignores its argument and the
	 * getters below return null, so a caller reaching them through IMediaControllerView must
	 * handle null.
	 */
	public void setType(int type) {

	}

	public IProgressBar getAudioControl() {
		return null;
	}

	public IProgressBar getBrightnessControl() {
		return null;
	}

	public TextView getChannelTitle() {
		return null;
	}

	public CheckableImageButton getLockOrientation() {
		return null;
	}

	public CheckableImageButton getPlayAndPause2() {
		return null;
	}

	public ImageView getPlayerIcon() {
		return null;
	}

	public ImageView getPlayerStatus() {
		return null;
	}

	/**
	 * Routes value changes by the reporting bar's id. Only the seek bar case touches the timer:
	 * each seek reported to a listener restarts the auto-hide countdown, or starts a new one if
	 * none exists.
	 */
	IProgressBar.OnProgressChangeListener progressListener = new IProgressBar.OnProgressChangeListener() {
		public void onProgressChanged(IProgressBar progressBar, int progress) {
			switch (progressBar.getId()) {
			case R.id.audioControl:
				if (mListener != null)
					mListener.onVolumeControl(progressBar, progress);

				break;
			case R.id.brightnessControl:
				if (mListener != null)
					mListener.onBrightnessControl(progressBar, progress);
				break;
			case R.id.seekBar:
				if (KMediaControllerView.this.mListener != null) {
					KMediaControllerView.this.mListener.onSeekTo(progressBar,
							progress);
					if (countDownTimer != null) {
						countDownTimer.cancel();
						countDownTimer.start();
					}
					else
						onCountDownTimer(6000, 1000, 1);
				}
				break;
			}
		}
	};

	/**
	 * Looks the seek bar up once and caches it. Its thumb is replaced with a transparent drawable,
	 * so no handle is drawn.
	 */
	public IProgressBar getSeekBar() {
		if (this.seekBar == null) {
			CustomSeekBar customSeekbar = (CustomSeekBar) findViewById(R.id.seekBar);
			customSeekbar.setThumb(new ColorDrawable(Color.TRANSPARENT));
			this.seekBar = customSeekbar;
		}
		return this.seekBar;
	}

	public ProgressBar getProgress() {
		if (this.progress == null)
			this.progress = ((CustomSeekBar) findViewById(R.id.progress));
		return this.progress;
	}

	/**
	 * This getter and the ones after it look their view up by id on first use and cache it; they
	 * return null if no inflated layout holds that id.
	 */
	public ImageButton getFfButton() {
		if (this.ffButton == null)
			this.ffButton = ((ImageButton) findViewById(R.id.ffButton));
		return this.ffButton;
	}

	public ImageButton getRwButton() {
		if (this.rwButton == null)
			this.rwButton = ((ImageButton) findViewById(R.id.rwButton));
		return this.rwButton;
	}

	public CheckableImageButton getPlayAndPause() {
		if (this.playAndPause == null)
			this.playAndPause = ((CheckableImageButton) findViewById(R.id.playAndPause));
		return this.playAndPause;
	}

	public View getStopButton() {
		if (this.stopButton == null)
			this.stopButton = ((ImageButton) findViewById(R.id.stopButton));
		return this.stopButton;
	}

	public CheckableImageButton getBoraButton() {
		if (this.boraButton == null)
			this.boraButton = ((CheckableImageButton) findViewById(R.id.boraButton));
		return this.boraButton;
	}

	private View getBackButton() {
		if (this.backButton == null)
			this.backButton = ((LinearLayout) findViewById(R.id.backButton));
		return this.backButton;
	}

	private CheckableImageButton getCaptionButton() {
		if (this.captionButton == null)
			this.captionButton = ((CheckableImageButton) findViewById(R.id.caption));
		return this.captionButton;
	}

	public TextView getProgramTitle() {
		if (this.programTitle == null)
			this.programTitle = ((TextView) findViewById(R.id.programTitle));
		return this.programTitle;
	}

	private TextView getStartTime() {
		if (this.startTime == null)
			this.startTime = ((TextView) findViewById(R.id.startTime));
		return this.startTime;
	}

	private TextView getEndTime() {
		if (this.endTime == null)
			this.endTime = ((TextView) findViewById(R.id.endTime));
		return this.endTime;
	}

	public CheckableImageButton getExpandOrShrink() {
		if (this.expandOrShrink == null)
			this.expandOrShrink = ((CheckableImageButton) findViewById(R.id.expandOrShrink));
		return this.expandOrShrink;
	}

	/**
	 * Single click handler for the ad close, ff, rw, back, replay and panel buttons. Anything
	 * without its own case goes to the listener's generic onClick, including the error, pooqView
	 * and back buttons. The audio and brightness ids are swallowed.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View view) {
			switch ( view.getId()) {
			default:
				if (mListener != null)
					mListener.onClick(view);
				break;
			case R.id.audioControl:
			case R.id.brightnessControl:
				break;

			case R.id.stopButton:
				if (mListener != null)
					mListener.onStopClick(view);
				break;

			// Rewind and fast-forward need player data and a non-empty target id on the current
			// stream; without either, the click does nothing. setLiveStreamInfo shows these
			// buttons on the same id condition.
			case R.id.rwButton:
				if (mListener != null && mCurrentData != null && mCurrentUrl != null && !AppUtils.isEmpty(mCurrentUrl.getRewardId()))
					mListener.onRWClick(mCurrentData, mCurrentUrl.getRewardId());
				break;

			case R.id.ffButton:
				if (mListener != null && mCurrentData != null && mCurrentUrl != null && !AppUtils.isEmpty(mCurrentUrl.getForwardId()))
					mListener.onFFClick(mCurrentData, mCurrentUrl.getForwardId());
				break;

			// Hides the short clip box and records the cancel, so setCurrentPosition keeps the box
			// hidden for the rest of the window.
			case R.id.close_button:
				if (mShortClipADLayout != null)
					mShortClipADLayout.setVisibility(View.GONE);
				isShortClipADUserCancel = true;
				break;
			}
		}
	};
	private GestureDetector gestureDetector;

	/**
	 * Forwards toggle changes by button id. The bora toggle and both play/pause ids get their own
	 * callbacks, and lockOrientation gets its own. The caption and expand toggles fall to the
	 * generic onCheckedChanged.
	 */
	CheckableImageButton.OnCheckedChangeListener checkedChanged = new CheckableImageButton.OnCheckedChangeListener() {
		public void onCheckedChanged(CheckableImageButton button, boolean isChecked) {

			switch (button.getId()) {
			default:
				if (mListener != null)
					mListener.onCheckedChanged(
							button,
							isChecked);
				break;
			case R.id.boraButton:
				if (mListener != null)
					mListener.onBoraButtonCheckedChanged(button, isChecked);
				break;

			case R.id.playAndPause:
			case R.id.playAndPause2:
				if (mListener != null)
					mListener.onPlayAndPauseCheckedChanged(
							button,
							isChecked);
				break;

			case R.id.lockOrientation:
				if (mListener != null)
					mListener.onLockOrientationCheckedChanged(
							button,
							isChecked);
				break;
			}

		}
	};

	/**
	 * Re-lays out the controls and then shows them.
	 */
	public void setOrientationAndMultiWindow(int orientation, boolean multiWindow) {
		setOrientationAndMultiWindow(orientation, multiWindow, true);
	}

	/**
	 * Lays the controls out for either full-layout mode (special mode or multi-window) or portrait
	 * mode, then shows or hides them according to show.
	 */
	public void setOrientationAndMultiWindow(int orientation, boolean multiWindow, boolean show) {

		this.mMultiWindow = multiWindow;
		if (MainApp.instance.isSpecialMode() || multiWindow) {

			// In full-layout mode the media view fills the layout. An ImagePlayerView is also
			// reloaded with the current episode's image URLs and given a black background.
			if (this.mediaView != null) {
				this.mediaView.setLayoutParams(createLandMediaViewLayout());
				if(this.mediaView instanceof ImagePlayerView){
					ImagePlayerView imageView = (ImagePlayerView)this.mediaView;
					if(mCurrentData != null && mCurrentData.getCurrentEpisode() != null){
						imageView.setURLs(mCurrentData.getCurrentEpisode().getImageUrls());
					}
					imageView.setBackgroundColor(Color.BLACK);
				}
			}

			// Full-layout button set: play/pause sized by dp_43_5 in the centre, with ff and rw on
			// either side of playAndPauseContainer at 107 dp gaps and using the land image
			// selectors.
			RelativeLayout.LayoutParams rparam = new RelativeLayout.LayoutParams((int)getResources().getDimension(R.dimen.dp_43_5), (int)getResources().getDimension(R.dimen.dp_43_5));
			rparam.addRule(RelativeLayout.CENTER_IN_PARENT);
			getPlayAndPause().setLayoutParams(rparam);
			getPlayAndPause().setImageResource(R.drawable.play_and_pause_simple);

			rparam = new RelativeLayout.LayoutParams((int)getResources().getDimension(R.dimen.dp_43_5), (int)getResources().getDimension(R.dimen.dp_43_5));
			rparam.addRule(RelativeLayout.CENTER_VERTICAL);
			rparam.addRule(RelativeLayout.RIGHT_OF, R.id.playAndPauseContainer);
			rparam.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 107, getResources().getDisplayMetrics());
			getFfButton().setLayoutParams(rparam);
			getFfButton().setImageResource(R.drawable.btn_ff_land_selector);

			rparam = new RelativeLayout.LayoutParams((int)getResources().getDimension(R.dimen.dp_43_5), (int)getResources().getDimension(R.dimen.dp_43_5));
			rparam.addRule(RelativeLayout.CENTER_VERTICAL);
			rparam.addRule(RelativeLayout.LEFT_OF, R.id.playAndPauseContainer);
			rparam.rightMargin =  (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 107, getResources().getDisplayMetrics());;
			getRwButton().setLayoutParams(rparam);
			getRwButton().setImageResource(R.drawable.btn_rw_land_selector);

			// Bottom bar anchored to the parent's bottom at the show height, which also makes the
			// time labels visible.
			this.bottomView.setLayoutParams(createLandBottomSeekBarLayout(false));

			// A visible overlay banner is refitted to two thirds of the current display width.
			if(adOverlayBanner != null && adOverlayBanner.getVisibility() == View.VISIBLE){
				resizeOverlayView();
			}
		} else {
			if (this.mediaView != null) {
				this.mediaView.setLayoutParams(createMediaViewLayout());

				if(this.mediaView instanceof ImagePlayerView){
					ImagePlayerView imageView = (ImagePlayerView)this.mediaView;
					if(mCurrentData != null && mCurrentData.getCurrentEpisode() != null){
						imageView.setURLs(mCurrentData.getCurrentEpisode().getImageUrls());
					}
					imageView.setBackgroundColor(Color.BLACK);
				}
			}

			// Portrait mode stops any top-bar animation and forces the bar visible immediately.
			this.topView.clearAnimation();
			this.topView.setVisibility(View.VISIBLE);

			// Portrait button set: a smaller play/pause sized by dp_36_5 with the regular image,
			// and ff and rw at 48 dp gaps.
			RelativeLayout.LayoutParams rparam = new RelativeLayout.LayoutParams((int)getResources().getDimension(R.dimen.dp_36_5), (int)getResources().getDimension(R.dimen.dp_36_5));
			rparam.addRule(RelativeLayout.CENTER_IN_PARENT);
			getPlayAndPause().setLayoutParams(rparam);
			getPlayAndPause().setImageResource(R.drawable.play_and_pause);

			rparam = new RelativeLayout.LayoutParams((int)getResources().getDimension(R.dimen.dp_43_5), (int)getResources().getDimension(R.dimen.dp_43_5));
			rparam.addRule(RelativeLayout.CENTER_VERTICAL);
			rparam.addRule(RelativeLayout.RIGHT_OF, R.id.playAndPauseContainer);
			rparam.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
			getFfButton().setLayoutParams(rparam);
			getFfButton().setImageResource(R.drawable.btn_ff_selector);

			rparam = new RelativeLayout.LayoutParams((int)getResources().getDimension(R.dimen.dp_43_5), (int)getResources().getDimension(R.dimen.dp_43_5));
			rparam.addRule(RelativeLayout.CENTER_VERTICAL);
			rparam.addRule(RelativeLayout.LEFT_OF, R.id.playAndPauseContainer);
			rparam.rightMargin =  (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());;
			getRwButton().setLayoutParams(rparam);
			getRwButton().setImageResource(R.drawable.btn_rw_selector);

			this.bottomView.setLayoutParams(createBottomSeekBarLayout(false));

			if(adOverlayBanner != null && adOverlayBanner.getVisibility() == View.VISIBLE){
				resizeOverlayView();
			}
		}



		// The short clip box keeps the same size and bottom anchoring in both modes.
		if (mShortClipADLayout != null)
			mShortClipADLayout.setLayoutParams(createShortClipAdView());


		// show decides the final state; the two-argument overload always passes true.
		if (show){
			showController();
		}
		else{
			hideController();
		}
	}

	private RelativeLayout.LayoutParams createLockOrientationViewPort() {
		RelativeLayout.LayoutParams rparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rparam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rparam.bottomMargin = (int)getResources().getDimension(R.dimen.player_button_orientation_bottom_margin);
		return rparam;
	}

	/**
	 * Keeps the multi-window flag from the last call and relays to the full method, which shows
	 * the controls.
	 */
	public void setOrientation(int orientation) {
		setOrientationAndMultiWindow(orientation, mMultiWindow);
	}

	/**
	 * Last value given to setStatus; only status 3 enables the seek bar.
	 */
	int mStatus;

	/**
	 * Maps a status code to the play/pause check state and the spinner, then recomputes whether
	 * the seek bar can be dragged. Codes 0, 1 and 20 check the toggle and hide the spinner, and 1
	 * also drops the current stream. Code 2 unchecks it and shows the spinner. Code 3 removes any
	 * error panel, unchecks it and hides the spinner. Any other code leaves these alone.
	 */
	public void setStatus(int state) {
		mStatus = state;
		switch(state) {
			case 0:
				setPlayAndPause(true);
				getProgress().setVisibility(View.GONE);
				break;
			case 2:
				setPlayEnd(false);
				setPlayAndPause(false);
				getProgress().setVisibility(View.VISIBLE);
				break;
			case 1:
				mCurrentUrl = null;
				setPlayAndPause(true);
				getProgress().setVisibility(View.GONE);
				break;
			case 3:
				if(errorView != null){
					removeView(errorView);
					errorView = null;
				}
				setPlayEnd(false);
				setPlayAndPause(false);
				getProgress().setVisibility(View.GONE);
				break;
			case 20:
				setPlayAndPause(true);
				getProgress().setVisibility(View.GONE);
				break;
		}

		// The seek bar is enabled only for Episode or HotClipItem data with a stored stream and
		// status 3. For other data types its enabled state is left as it was, and with no data it
		// is disabled.
		if(mCurrentData != null){
			if(mCurrentData instanceof Episode){
				getSeekBar().setEnabled(checkUrl() && mStatus == 3);
			}else if(mCurrentData instanceof HotClipItem){
				getSeekBar().setEnabled(checkUrl() && mStatus == 3);
			}
		}else{
			getSeekBar().setEnabled(false);
		}
	}

	/**
	 * Checked means the button offers play, so its accessibility description says play; unchecked
	 * gives the pause description.
	 */
	private void setPlayAndPause(boolean flag) {
		this.getPlayAndPause().setChecked(flag);
		if (flag) {
			getPlayAndPause().setContentDescription(getContext().getString(R.string.simple_play_button_description));
		} else {
			getPlayAndPause().setContentDescription(getContext().getString(R.string.simple_pause_button_description));
		}
	}

	public void setOnControllerActionListener(IMediaControllerView.OnControllerActionListener listener) {
		this.mListener = listener;
	}

	/**
	 * Gives the volume gesture its range and starting level; onScroll then steps mSoundCurrent
	 * within 0..streamMaxVolume.
	 */
	public void setVolume(int streamMaxVolume, int streamVolume) {
		this.mSoundMax = streamMaxVolume;
		this.mSoundCurrent = streamVolume;
	}

	/**
	 * Reacts to a volume change without reading the level. It brings the controls up, or restarts
	 * the auto-hide timer if they are already up, and does nothing during a video ad.
	 */
	public void setVolume(int volume) {
		if (!this.isVideoAd) {
			if (!isViewVisibility(centerView))
				showController();
			else if ((countDownTimer != null)) {
				countDownTimer.cancel();
				countDownTimer.start();
			}
		}
	}


	/**
	 * null is ignored. Passing the current view again only reapplies the layout for MainApp's
	 * mode; a different view replaces the old one.
	 */
	public void setMediaView(View mediaView) {
		if (mediaView == null)
			return;
		if (this.mediaView != null) {
			if (this.mediaView.equals(mediaView)){
				setOrientation(MainApp.instance.getMode());
				return;
			}
			else
				removeView(this.mediaView);
		}
		this.mediaView = mediaView;
		// The id is required because the overlay layout rules align to R.id.mediaView.
		this.mediaView.setId(R.id.mediaView);
		// Touches on the media view go to the listener first and then through this layout's
		// gesture handling, whose result is returned.
		this.mediaView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (mListener != null)
					mListener.onTouch(v, event);
				return KMediaControllerView.this.onTouchEvent(event);
			}
		});



		// Index 0 keeps the media view below every overlay; in special mode it fills the layout.
		if (MainApp.instance.isSpecialMode()) {
			addView(this.mediaView, 0, createLandMediaViewLayout());
		} else {
			addView(this.mediaView, 0, createMediaViewLayout());
		}
	}

	/**
	 * Applies a new stream. It first removes any pooqView and error panels. Outside a video ad it
	 * then stores the stream, cancels the auto-hide timer and hides the gesture readout. The
	 * current data's type decides the back, bora, caption, ff, rw and payment visibility before
	 * the bars are shown and showController runs; with no data, the error message appears instead.
	 */
	@Override
	public void setLiveStreamInfo(final LiveStream change){
		if (pooqView != null) {
			removeView(pooqView);
			pooqView = null;
		}
		if (this.errorView != null) {
			removeView(this.errorView);
			this.errorView = null;
		}
		// During a video ad the stream is not stored, so checkUrl and the ff and rw clicks keep
		// the previous value.
		if (this.isVideoAd) return;

		mCurrentUrl = change;

		if (this.countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		if (isViewVisibility(gestureView)) gestureView.setVisibility(View.GONE);

		if (mCurrentData != null) {
			if(mCurrentData instanceof Episode){
				// For episodes, the stream's play action drives the payment area here and the
				// top-bar animation in hideController and showController.
				mPlayAction = mCurrentUrl.getPlayAction();
				getBackButton().setVisibility(View.VISIBLE);
				getBoraButton().setVisibility(View.INVISIBLE);
				if(mPlayAction!=null&&mPlayAction.length()>0){
					// "1" shows the payment area, "0" and "2" hide it, and any other non-empty
					// value leaves it as it was; an empty or null action hides it.
					if(mPlayAction.equals("0")){
						paymentLayout.setVisibility(View.INVISIBLE);
					}else if(mPlayAction.equals("1")){
						paymentLayout.setVisibility(View.VISIBLE);
					}else if(mPlayAction.equals("2")){
						paymentLayout.setVisibility(View.INVISIBLE);
					}
					// ff and rw appear only for a non-null, non-empty target id, the same
					// condition clickListener checks before forwarding.
					if(mCurrentUrl.getForwardId()!=null&&!mCurrentUrl.getForwardId().equals(""))
						getFfButton().setVisibility(View.VISIBLE);
					else
						getFfButton().setVisibility(View.INVISIBLE);
					if(mCurrentUrl.getRewardId()!=null&&!mCurrentUrl.getRewardId().equals(""))
						getRwButton().setVisibility(View.VISIBLE);
					else
						getRwButton().setVisibility(View.INVISIBLE);
					getCaptionButton().setVisibility(View.INVISIBLE);
				}else{
					paymentLayout.setVisibility(View.INVISIBLE);
					if(mCurrentUrl.getForwardId()!=null&&!mCurrentUrl.getForwardId().equals(""))
						getFfButton().setVisibility(View.VISIBLE);
					else
						getFfButton().setVisibility(View.INVISIBLE);
					if(mCurrentUrl.getRewardId()!=null&&!mCurrentUrl.getRewardId().equals(""))
						getRwButton().setVisibility(View.VISIBLE);
					else
						getRwButton().setVisibility(View.INVISIBLE);
					getCaptionButton().setVisibility(View.INVISIBLE);
				}

			}else{
				// Non-episode data clears the play action, so the hide and show animations fall
				// back to moving the whole top bar.
				mPlayAction = null;
				paymentLayout.setVisibility(View.INVISIBLE);
				getBackButton().setVisibility(View.VISIBLE);
				if ((mCurrentData instanceof ChannelItem)) {
					ChannelItem channelItem = (ChannelItem) mCurrentData;
					// The bora toggle appears, checked to match the channel's state, only when the
					// channel has one; otherwise it is removed from the layout.
					if (channelItem.hasBora()) {
						getBoraButton().setVisibility(View.VISIBLE);
						getBoraButton().setChecked(channelItem.isBoraEnabled());
					} else {
						getBoraButton().setVisibility(View.GONE);
					}

					// The caption toggle shows only for a channel with at least one subtitle
					// stream; every other case hides it.
					if (channelItem.getSubtitleStreams() != null && channelItem.getSubtitleStreams().size() > 0) {
						if(channelItem.getSubtitleStreams().size() > 0){
							getCaptionButton().setVisibility(View.VISIBLE);
							getCaptionButton().setChecked(channelItem.isSubtitleEnabled());
						}else{
							getCaptionButton().setVisibility(View.INVISIBLE);
						}
					} else {
						getCaptionButton().setVisibility(View.INVISIBLE);
					}
				} else
				if ((mCurrentData instanceof HotClipItemImpl)) {
					getCaptionButton().setVisibility(View.INVISIBLE);
				} else {
					getCaptionButton().setVisibility(View.INVISIBLE);
				}
				if(mCurrentUrl.getForwardId()!=null&&!mCurrentUrl.getForwardId().equals(""))
					getFfButton().setVisibility(View.VISIBLE);
				else
					getFfButton().setVisibility(View.INVISIBLE);
				if(mCurrentUrl.getRewardId()!=null&&!mCurrentUrl.getRewardId().equals(""))
					getRwButton().setVisibility(View.VISIBLE);
				else
					getRwButton().setVisibility(View.INVISIBLE);
			}
			// Both bars are made visible outright; showController then animates the panels in and
			// starts the auto-hide timer.
			topView.setVisibility(View.VISIBLE);
			bottomView.setVisibility(View.VISIBLE);
			showController();

		} else {
			// Having no player data at this point is treated as an error.
			showErrorMessage(getResources().getString(R.string.player_error));
		}
	}

	String mPlayAction;

	/**
	 * A non-null episode is only stored. A null episode also re-runs setPlayerData with the
	 * current data, which resets the short clip window and the time display.
	 */
	@Override
	public void setCurrentEpisode(Episode episode){
		this.mCurrentEpisode = episode;
		if(this.mCurrentEpisode == null){
			setPlayerData(this.mCurrentData);
		}
	}

	/**
	 * Stores the item, hides the short clip box and sets its window to -1, which keeps the box
	 * hidden in setCurrentPosition. It then reloads ImagePlayerView image URLs and fills the seek
	 * bar and time labels from the item's current episode. A live channel uses the episode's
	 * service start and end times. An Episode starts at "0000" and runs for its service duration
	 * in minutes. A missing episode gives a zero range.
	 */
	@Override
	public void setPlayerData(PlayerData change){
		this.mCurrentData = change;
		mShortClipADLayout.setVisibility(View.GONE);
		mShortClipStartTime = -1;
		mShortClipEndtime = -1;

		boolean isLive = mCurrentData instanceof ChannelItem;
		if(isLive){
			ChannelItem channel = (ChannelItem)mCurrentData;
		}else if(!(mCurrentData instanceof Episode) && mCurrentData instanceof HotClipItem){
			HotClipItem clipItem = (HotClipItem)mCurrentData;
			mShortClipStartTime = -1;
			mShortClipEndtime = -1;
		}

		// Image loading errors are printed and do not stop the time setup that follows.
		try{
			if(this.mediaView != null && this.mediaView instanceof ImagePlayerView){
				ImagePlayerView imageView = (ImagePlayerView)this.mediaView;
				if(this.mCurrentData != null && this.mCurrentData.getCurrentEpisode() != null){
					imageView.setURLs(this.mCurrentData.getCurrentEpisode().getImageUrls());
				}
				imageView.setBackgroundColor(Color.BLACK);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}

		Episode episode = change.getCurrentEpisode();
		if(episode != null){
			// Live items take their progress from the wall clock in setLiveTimeProgress, not from
			// the player position.
			if(isLive){
				Episode item = (Episode)change.getCurrentEpisode();
				if (item != null) {
					setLiveTimeProgress(item.getServiceStartTime(), item.getServiceEndTime());
				} else {
					setLiveTimeProgress("0000", "0000");
				}
			}else if(change instanceof Episode){
				String duration = episode.getServiceDurationMins();
				// A null duration leaves the seek bar and labels as they were.
				if (duration != null)
					setEpisodeTimeProgress("0000", duration);
			} else if (change instanceof HotClipItem) {
				((HotClipItem) change).getDuration_time();
			}
		}else{
			// "0000" for both ends gives a maximum of 0 and labels of 00:00:00; the progress
			// becomes the seconds elapsed in the current day.
			setLiveTimeProgress("0000", "0000");
		}
	}

	/**
	 * Parses the start as "HHMM" and the duration as whole minutes. For example, start "0000" and
	 * duration "90" give max 90 * 60 - 0 = 5400 and progress 0. The start label is 00:00:00, and
	 * the end label is built from 90 / 60 = 1 and 90 % 60 = 30, giving "01:30:00". A start shorter
	 * than four characters or a non-numeric value throws; that is caught and handled by
	 * setErrorTime.
	 */
	private void setEpisodeTimeProgress(String startTimeStr, String durationStr) {
		int startTimeHour = 0, startTimeMin = 0, startTimeSec = 0;
		int durationTimeMin = 0, durationTimeSec = 0;
		try {
			startTimeHour = Integer.parseInt(startTimeStr.substring(0, 2));
			startTimeMin = Integer.parseInt(startTimeStr.substring(2, 4));
			//sec 필요없음

			int duration = Integer.parseInt(durationStr);
			durationTimeMin = duration/60;
			durationTimeSec = duration%60;

			// Maximum in seconds: the duration in minutes times 60, minus the start time in
			// seconds.
			getSeekBar().setMax(duration * 60 - (startTimeHour * 3600 + startTimeMin * 60));
			getSeekBar().setProgress(0);
			getStartTime().setText(String.format("%02d:%02d:%02d", startTimeHour, startTimeMin, 0));
			getEndTime().setText(String.format("%02d:%02d:%02d", durationTimeMin, durationTimeSec, 0));
		} catch (Exception e) {
			BaseLog.e(e);
			setErrorTime();
			return;
		}
	}

	/**
	 * Places "now" on a broadcast range given as "HHMM" strings whose hours may run past 23 for
	 * programmes ending after midnight. For example, take start "2330", end "2510" and a clock of
	 * 00:40. The end hour is 25 and 0 < 23, so the clock becomes 24:40. That gives start 84600 s,
	 * end 90600 s, max 6000, now 88800 s and progress 4200.
	 */
	public void setLiveTimeProgress(String startTimeStr, String endTimeStr) {
		int startTimeHour = 0;
		int startTimeMin = 0;
		int startTimeSec = 0;
		int endTimeHour = 0;
		int endTimeMin = 0;
		int endTimeSec = 0;



		try {
			// CalendarProvider supplies the clock used for the current hour and minute.
			Calendar cur = CalendarProvider.now();

			startTimeHour = Integer
					.parseInt(startTimeStr.substring(0, 2));
			startTimeMin = Integer
					.parseInt(startTimeStr.substring(2, 4));

			endTimeHour = Integer.parseInt(endTimeStr.substring(0, 2));
			endTimeMin = Integer.parseInt(endTimeStr.substring(2, 4));

			int curTimeHour = cur.get(Calendar.HOUR_OF_DAY);
			int curTimeMin = cur.get(Calendar.MINUTE);

			// Moves the clock forward a day only when the range crosses midnight and the clock's
			// hour is earlier than the start hour.
			if ((startTimeHour >= 24 || endTimeHour >= 24)
					&& curTimeHour < startTimeHour) {
				curTimeHour += 24;
			}
			int startTimeSecSum = startTimeHour * 60 * 60 + startTimeMin * 60
					+ startTimeSec;
			int endTimeSecSum = endTimeHour * 60 * 60 + endTimeMin * 60
					+ endTimeSec;
			int durationTimeSecSum = endTimeSecSum - startTimeSecSum;
			int curTimeSecSum = curTimeHour * 60 * 60 + curTimeMin * 60;
			int curPlayTimeSecSum = curTimeSecSum - startTimeSecSum;
			// A negative range or elapsed time is logged but still written to the seek bar below.
			if (durationTimeSecSum < 0) {
				BaseLog.e(
						"End Time is less than Start Time. [startTime = "
								+ startTimeStr + ", endTime = "
								+ endTimeStr + "]");
			}
			if (curPlayTimeSecSum < 0) {
				BaseLog.e(
						"Current Time is less than Start Time. [startTime = "
								+ startTimeStr + ", currentTime = "
								+ String.format("%02d%02d", curTimeHour, curTimeMin)
								+ "]");
			}

			getSeekBar().setMax(durationTimeSecSum);
			getSeekBar().setProgress(curPlayTimeSecSum);
			getStartTime().setText(String.format("%02d:%02d:%02d", startTimeHour, startTimeMin, startTimeSec));
			getEndTime().setText(String.format("%02d:%02d:%02d", endTimeHour, endTimeMin, endTimeSec));
		} catch (Exception e) {
			BaseLog.e(e);
			setErrorTime();
			return;
		}
	}

	/**
	 * Neutral state after a parse failure: range 100, progress 0, and both labels 00:00:00.
	 */
	private void setErrorTime() {
		getSeekBar().setMax(100);
		getSeekBar().setProgress(0);
		getStartTime().setText(String.format("%02d:%02d:%02d", 0, 0, 0));
		getEndTime().setText(String.format("%02d:%02d:%02d", 0, 0, 0));
	}

	/**
	 * Converts milliseconds to H:MM:SS with no upper bound on the hours: 3725000 ms becomes 3725
	 * s, then 01:02:05.
	 */
	private String timeFormat(int playTime){
		playTime = playTime / 1000;
		return String.format("%02d:%02d:%02d", playTime / 3600, (playTime % 3600) / 60, (playTime % 60));
	}

	/**
	 * Player-driven update in milliseconds. Position and duration become the seek bar's progress
	 * and max as given, and are formatted for the labels. The same position then drives the short
	 * clip box.
	 */
	public void setCurrentPosition(int position, int duration) {

		getSeekBar().setMax(duration);
		getSeekBar().setProgress(position);
		String currentTime = timeFormat(position);
		String totalTime = timeFormat(duration);
		getStartTime().setText(currentTime);
		getEndTime().setText(totalTime);



		if(mShortClipADLayout != null){
			// The box logic runs only with a valid window, both ends above 0, and while the user
			// is not pressing the seek bar, so dragging does not flash the box.
			if(mShortClipStartTime > 0 && mShortClipEndtime > 0 && !getSeekBar().isPressed()){
				if(mShortClipStartTime > position){
					isShortClipADUserCancel = false;   //다시 재생될때 표출해야 되므로 false 처리
				}

				if(!isShortClipADUserCancel){   //사용자가 close 누르지 않았을 경우
					if(mShortClipStartTime <= position && mShortClipEndtime >= position){
						// The box is shown and the log is sent only on the change from GONE, so
						// one log goes out per entry into the window. Any earlier log task is
						// cancelled before the new one starts.
						if(mShortClipADLayout.getVisibility() == View.GONE){
							mShortClipADLayout.setVisibility(View.VISIBLE);

							//광고 로그 전송
							if(mSendShortClipLogTask != null){
								mSendShortClipLogTask.cancel(true);
								mSendShortClipLogTask = null;
							}

							if(mCurrentData instanceof HotClipItem){
                                String shortclip_id =((HotClipItem) mCurrentData).getShortclip_id();
								mSendShortClipLogTask = new SendShortClipADLog();
								mSendShortClipLogTask.execute(shortclip_id);
							}
						}
					}else{
						// Outside the window the box is hidden; a later return into the window
						// shows it again and sends another log.
						mShortClipADLayout.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * Ends video-ad mode, hides every visible child except the media view, then shows the error
	 * panel with the message. Its retry and back buttons go to clickListener, which passes them to
	 * the listener's generic onClick.
	 */
	public void showErrorMessage(String message) {
		if (this.isVideoAd) {
			this.isVideoAd = false;
			this.adControlView.setOnClickListener(null);
			this.adControlView.setClickable(false);
		}
		// The loop also hides an existing error panel, which the next branch makes visible again.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if ((child.getId() != R.id.mediaView)
					&& (isViewVisibility(child)))
				child.setVisibility(View.GONE);
		}
		// Created once and reused; setLiveStreamInfo and setStatus(3) remove it.
		if (this.errorView == null) {
			this.errorView = ((RelativeLayout) View.inflate(getContext(),
					R.layout.media_controller_error, null));
			addView(this.errorView, createFullScreenView());
		} else if (!isViewVisibility(this.errorView)) {
			this.errorView.setVisibility(View.VISIBLE);
		}

		((TextView) errorView.findViewById(R.id.player_error_text))
				.setText(message);
		errorView.findViewById(R.id.player_error_button).setOnClickListener(this.clickListener);
		errorView.findViewById(R.id.btn_back_error).setOnClickListener(this.clickListener);
	}

	/**
	 * true swaps play/pause for the replay image, hides the caption toggle and brings the controls
	 * up. false restores the play/pause image for the current mode.
	 */
	public void setPlayEnd(boolean flag) {
		if (flag) {
			getPlayAndPause().setImageResource(R.drawable.btn_replay_selector);
			if (isViewVisibility(getCaptionButton()))
				getCaptionButton().setVisibility(View.INVISIBLE);
			showController();
		} else {
			if(MainApp.instance.isSpecialMode())
				getPlayAndPause().setImageResource(R.drawable.play_and_pause_simple);
			else
				getPlayAndPause().setImageResource(R.drawable.play_and_pause);
		}
	}

	private RelativeLayout.LayoutParams createAdControlLayout() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_TOP, R.id.mediaView);
		params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mediaView);
		return params;
	}

	/**
	 * Leaves ad mode and applies status 3, which removes any error panel and can enable the seek
	 * bar.
	 */
	public void startVideo() {
		this.isVideoAd = false;
		setStatus(3);
	}

	public void SetAdProgress() {
		this.getProgress().setVisibility(View.VISIBLE);
	}

	/**
	 * Enters video-ad mode before calling setStatus and hiding the controls, so showController
	 * keeps them down during the ad. The overlay ad is removed and the ad panel is shown with its
	 * homepage area. A click anywhere on the panel or the homepage area goes to listener, and the
	 * call area appears only when listener1 is given.
	 */
	public void startVideoAd(String playerUrl, View.OnClickListener listener,
			View.OnClickListener listener1) {
		this.isVideoAd = true;
		setStatus(3);
		if ((this.centerView != null) && (isViewVisibility(this.centerView)))
			hideController();
		if ((this.bottomView != null) && (isViewVisibility(this.bottomView)))
			this.bottomView.setVisibility(View.INVISIBLE);
		disableOverlayAd();
		if ((this.adControlView == null) && (getContext() != null))
			this.adControlView = View.inflate(getContext(),
					R.layout.media_controller_ad, null);
		if (this.adControlView != null) {
			this.adControlView.setVisibility(View.VISIBLE);

			if (this.adHomePageLayout != null) {
				if (!isViewVisibility(this.adHomePageLayout))
					this.adHomePageLayout.setVisibility(View.VISIBLE);
			} else {
				this.adHomePageLayout = findViewById(R.id.ad_homepage_layout);
				this.adHomePageLayout.setVisibility(View.VISIBLE);
			}
			if (this.adVideoCallLayout == null) {
				this.adVideoCallLayout = findViewById(R.id.ad_call_layout);
			}
			if ((this.adControlView != null) && (listener1 != null)) {
				this.adVideoCallLayout.setVisibility(View.VISIBLE);
				this.adVideoCallLayout.setOnClickListener(listener1);
			} else {
				this.adVideoCallLayout.setVisibility(View.GONE);
			}
			if (this.adHomePageLayout != null) {
				this.adHomePageLayout.setOnClickListener(listener);
			}
			if (this.adControlView != null) {
				this.adControlView.setOnClickListener(listener);
			}
		}
	}

	/**
	 * Leaves video-ad mode, then detaches and hides the ad panel; the normal controls come back on
	 * the next showController.
	 */
	public void completeVideoAd() {
		this.isVideoAd = false;
		if (this.adControlView != null) {
			this.adControlView.setOnClickListener(null);
			this.adControlView.setClickable(false);
			this.adControlView.setVisibility(View.GONE);
		}
	}

	/**
	 * Pre-roll without a skip option: the controller and homepage areas are visible, and the skip
	 * area and countdown are INVISIBLE so their space is kept.
	 */
	public void showPreRollAdNonSkip() {
		if ((this.adControlView == null) && (getContext() != null))
			this.adControlView = View.inflate(getContext(),
					R.layout.media_controller_ad, null);
		if (this.adControlView != null) {
			this.adControlView.setVisibility(View.VISIBLE);
			if (this.adControllerLayout != null) {
				if (!isViewVisibility(this.adControllerLayout))
					this.adControllerLayout.setVisibility(View.VISIBLE);
			} else {
				this.adControllerLayout = findViewById(R.id.ad_controll_layout);
				this.adControllerLayout.setVisibility(View.VISIBLE);
			}

			if (this.adHomePageLayout != null) {
				if (!isViewVisibility(this.adHomePageLayout))
					this.adHomePageLayout.setVisibility(View.VISIBLE);
			} else {
				this.adHomePageLayout = findViewById(R.id.ad_homepage_layout);
				this.adHomePageLayout.setVisibility(View.VISIBLE);
			}

			if (this.adVideoSkipLayout != null) {
				this.adVideoSkipLayout.setVisibility(View.INVISIBLE);
			} else {
				this.adVideoSkipLayout = findViewById(R.id.ad_skip_layout);
				this.adVideoSkipLayout.setVisibility(View.INVISIBLE);
			}
			if (this.adVideoSkipAvailSeconds != null) {
				this.adVideoSkipAvailSeconds.setVisibility(View.INVISIBLE);
			} else {
				this.adVideoSkipAvailSeconds = ((TextView) findViewById(R.id.adVideoSkipAvailSeconds));
				this.adVideoSkipAvailSeconds.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Shows the skip area with the seconds left as plain text. No click listener is attached here;
	 * enablePreRollAdSkip attaches one.
	 */
	public void showPreRollAdSkipWithSeconds(int availSeconds) {
		if ((this.adControlView == null) && (getContext() != null))
			this.adControlView = View.inflate(getContext(),
					R.layout.media_controller_ad, null);
		if (this.adControlView != null) {
			this.adControlView.setVisibility(View.VISIBLE);
			if (this.adControllerLayout != null) {
				if (!isViewVisibility(this.adControllerLayout))
					this.adControllerLayout.setVisibility(View.VISIBLE);
			} else {
				this.adControllerLayout = findViewById(R.id.ad_controll_layout);
				this.adControllerLayout.setVisibility(View.VISIBLE);
			}
			if (this.adHomePageLayout != null) {
				if (!isViewVisibility(this.adHomePageLayout))
					this.adHomePageLayout.setVisibility(View.VISIBLE);
			} else {
				this.adHomePageLayout = findViewById(R.id.ad_homepage_layout);
				this.adHomePageLayout.setVisibility(View.VISIBLE);
			}
			if (this.adVideoSkipLayout != null) {
				if (!isViewVisibility(this.adVideoSkipLayout))
					this.adVideoSkipLayout.setVisibility(View.VISIBLE);
			} else {
				this.adVideoSkipLayout = findViewById(R.id.ad_skip_layout);
				this.adVideoSkipLayout.setVisibility(View.VISIBLE);
			}
			if (this.adVideoSkipAvailSeconds != null) {
				if (!isViewVisibility(this.adVideoSkipAvailSeconds))
					this.adVideoSkipAvailSeconds.setVisibility(View.VISIBLE);
			} else {
				this.adVideoSkipAvailSeconds = ((TextView) findViewById(R.id.adVideoSkipAvailSeconds));
				this.adVideoSkipAvailSeconds.setVisibility(View.VISIBLE);
			}
			this.adVideoSkipAvailSeconds.setText(String.valueOf(availSeconds));
		}
	}

	/**
	 * Turns the countdown into the label "SKIP" and makes the skip area clickable through
	 * listener.
	 */
	public void enablePreRollAdSkip( View.OnClickListener listener) {
		if (this.adControlView == null)
			this.adControlView = View.inflate(getContext(),
					R.layout.media_controller_ad, null);
		if (this.adControlView != null) {
			this.adControlView.setVisibility(View.VISIBLE);
			if (this.adControllerLayout != null) {
				if (!isViewVisibility(this.adControllerLayout))
					this.adControllerLayout.setVisibility(View.VISIBLE);
			} else {
				this.adControllerLayout = findViewById(R.id.ad_controll_layout);
				this.adControllerLayout.setVisibility(View.VISIBLE);
			}
			if (this.adHomePageLayout != null) {
				if (!isViewVisibility(this.adHomePageLayout))
					this.adHomePageLayout.setVisibility(View.VISIBLE);
			} else {
				this.adHomePageLayout = findViewById(R.id.ad_homepage_layout);
				this.adHomePageLayout.setVisibility(View.VISIBLE);
			}
			if (this.adVideoSkipLayout != null) {
				if (!isViewVisibility(this.adVideoSkipLayout))
					this.adVideoSkipLayout.setVisibility(View.VISIBLE);
			} else {
				this.adVideoSkipLayout = findViewById(R.id.ad_skip_layout);
				this.adVideoSkipLayout.setVisibility(View.VISIBLE);
			}
			if (this.adVideoSkipAvailSeconds != null) {
				if (!isViewVisibility(this.adVideoSkipAvailSeconds))
					this.adVideoSkipAvailSeconds.setVisibility(View.VISIBLE);
			} else {
				this.adVideoSkipAvailSeconds = ((TextView) findViewById(R.id.adVideoSkipAvailSeconds));
				this.adVideoSkipAvailSeconds.setVisibility(View.VISIBLE);
			}
			this.adVideoSkipAvailSeconds.setText("SKIP");
			this.adVideoSkipLayout.setOnClickListener(listener);
		}
	}

	/**
	 * Hides the ad controller area and detaches the skip listener; the skip area's own visibility
	 * is left as it was.
	 */
	public void disablePreRollAdSkip() {
		if (this.adControllerLayout != null) {
			if (isViewVisibility(this.adControllerLayout))
				this.adControllerLayout.setVisibility(View.GONE);
		} else {
			this.adControllerLayout = findViewById(R.id.ad_controll_layout);
			this.adControllerLayout.setVisibility(View.GONE);
		}
		if (this.adVideoSkipLayout == null)
			this.adVideoSkipLayout = findViewById(R.id.ad_skip_layout);
		this.adVideoSkipLayout.setOnClickListener(null);
	}

	/**
	 * Shows a banner bitmap over the media view. A null bitmap is logged and ignored. Otherwise
	 * the bitmap's size is recorded, the banner is sized to two thirds of the display width, and
	 * it fades in if not yet visible. The click listener is attached only when the fade ends, so
	 * taps during the fade do nothing.
	 */
	public void startOverlayAd(Bitmap bitmap, String s, View.OnClickListener onclicklistener) {
		if (bitmap == null) {
			BaseLog.i("Overlay resource is null.");
			return;
		}
		if ((this.adControlView == null) && (getContext() != null))
			this.adControlView = View.inflate(getContext(),
					R.layout.media_controller_ad, null);
		if (this.adControlView != null) {
			if (this.adOverlayBanner == null)
				this.adOverlayBanner = ((ImageView) findViewById(R.id.adOverlayBanner));

			overlayWidth = bitmap.getWidth();
			overlayHeight = bitmap.getHeight();

			this.adOverlayBanner.setImageBitmap(bitmap);
			resizeOverlayView();
			Animation animation = AnimationUtils.loadAnimation(getContext(),
					R.anim.fade_in);
			if (!isViewVisibility(this.adOverlayBanner)) {
				animation.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationStart(Animation anim) {
					}

					public void onAnimationEnd(Animation anim) {
						if (adOverlayBanner != null) {
							adOverlayBanner.setVisibility(View.VISIBLE);
							adOverlayBanner.setOnClickListener(onclicklistener);
						}
					}

					public void onAnimationRepeat(Animation anim) {
					}
				});
				this.adOverlayBanner.startAnimation(animation);
			}
			this.adControlView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fits the banner to two thirds of the display width and scales its height by the same ratio.
	 * For example, a display 1080 px wide gives 2160 / 3 = 720, and a 640 x 100 bitmap gives ratio
	 * 1.125 and height 112. COMPLEX_UNIT_PX returns the value unchanged, so the sizes stay in
	 * pixels. Any failure is printed and the banner keeps its previous size.
	 */
	private void resizeOverlayView(){
		int width = overlayWidth;
		int height = overlayHeight;
		try{
			Resources resources = getContext().getResources();
			WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			Point point = new Point();
			// Display.getSize exists from API 13; older versions read the width and height
			// directly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
				display.getSize(point);
			} else{
				point.x = display.getWidth();
				point.y = display.getHeight();
			}


			float scaledWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (point.x*2)/3, resources.getDisplayMetrics());
			if(this.adOverlayBanner != null){
				float ratio = scaledWidth/overlayWidth;

				int scaledHeight = (int)(overlayHeight*ratio);
				height = scaledHeight;
				width =(int)scaledWidth;
				scaledHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, scaledHeight, resources.getDisplayMetrics());
				RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)adOverlayBanner.getLayoutParams();
				param.width = width;
				param.height = height;
				adOverlayBanner.setLayoutParams(param);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Fades the close button in only when the banner is showing and has an image; its listener is
	 * attached when the fade ends.
	 */
	public void enableOverlayAdClose( View.OnClickListener clickListener) {
		if (this.adOverlayClose == null)
			this.adOverlayClose = ((ImageView) findViewById(R.id.adOverlayClose));
		if (this.adOverlayBanner == null)
			this.adOverlayBanner = ((ImageView) findViewById(R.id.adOverlayBanner));
		if ((this.adOverlayBanner.getVisibility() == View.VISIBLE)
				&& (this.adOverlayBanner.getDrawable() != null)) {
			Animation animation = AnimationUtils.loadAnimation(getContext(),
					R.anim.fade_in);
			if (this.adOverlayClose.getVisibility() != View.VISIBLE) {
				animation.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationStart(Animation anim) {
					}

					public void onAnimationEnd(Animation anim) {
						if (adOverlayClose != null) {
							adOverlayClose.setVisibility(View.VISIBLE);
							adOverlayClose.setOnClickListener(clickListener);
						}
					}

					public void onAnimationRepeat(Animation anim) {
					}
				});
				this.adOverlayClose.startAnimation(animation);
			}
		}
	}

	/**
	 * Fades the close button out if it is visible, then makes it INVISIBLE and drops its listener.
	 */
	public void disableOverlayAdClose() {
		if (this.adOverlayClose == null)
			this.adOverlayClose = ((ImageView) findViewById(R.id.adOverlayClose));
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
		if (isViewVisibility(this.adOverlayClose)) {
			animation.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation anim) {
				}

				public void onAnimationEnd(Animation anim) {
					if (adOverlayClose != null) {
						adOverlayClose.setVisibility(View.INVISIBLE);
						adOverlayClose.setOnClickListener(null);
					}
				}

				public void onAnimationRepeat(Animation anim) {
				}
			});
			this.adOverlayClose.startAnimation(animation);
		}
	}

	/**
	 * Removes the close button, then fades a visible banner out. At the end of the fade it hides
	 * the banner and the whole ad panel. The static flag IS_OVERLAY_ADS_VISIBLE records whether a
	 * banner was on screen when this was called.
	 */
	public void disableOverlayAd() {
		disableOverlayAdClose();
		if ((this.adControlView == null) && (getContext() != null))
			this.adControlView = View.inflate(getContext(),	R.layout.media_controller_ad, null);
		if (this.adControlView != null) {
			if (this.adOverlayBanner == null)
				this.adOverlayBanner = ((ImageView) findViewById(R.id.adOverlayBanner));
			Animation animation = AnimationUtils.loadAnimation(getContext(),
					R.anim.fade_out);
			if (isViewVisibility(this.adOverlayBanner)) {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation anim) {
                    }

                    public void onAnimationEnd(Animation anim) {
                        if (adOverlayBanner != null) {
                            adOverlayBanner.setVisibility(View.INVISIBLE);
                            adOverlayBanner.setOnClickListener(null);
                        }
                        if (adControlView != null)
                            adControlView.setVisibility(View.GONE);
                    }

                    public void onAnimationRepeat(Animation anim) {
                    }
                });
                this.adOverlayBanner.startAnimation(animation);
				Vast2StaticVariables.IS_OVERLAY_ADS_VISIBLE= true;
			}else{
				Vast2StaticVariables.IS_OVERLAY_ADS_VISIBLE= false;
			}
		}
	}


	/**
	 * Clears any previous time-meta state first; with both listeners null, the panel stays hidden.
	 * Otherwise the controller area is shown without the skip area, and the homepage and call
	 * areas each appear only when their listener is given.
	 */
	public void startTimeMetaAd(String playerUrl, View.OnClickListener listener,
			View.OnClickListener listener1) {
		disableTimeMetaAd();
		if ((listener == null) && (listener1 == null))
			return;
		if ((this.adControlView == null) && (getContext() != null))
			this.adControlView = View.inflate(getContext(),
					R.layout.media_controller_ad, null);
		if (this.adControlView != null) {
			if (this.adControllerLayout == null)
				this.adControllerLayout = findViewById(R.id.ad_controll_layout);
			if (this.adHomePageLayout == null)
				this.adHomePageLayout = findViewById(R.id.ad_homepage_layout);
			if (this.adVideoCallLayout == null)
				this.adVideoCallLayout = findViewById(R.id.ad_call_layout);
			if (this.adVideoSkipLayout == null)
				this.adVideoSkipLayout = findViewById(R.id.ad_skip_layout);
			this.adControllerLayout.setVisibility(View.VISIBLE);
			this.adVideoSkipLayout.setVisibility(View.GONE);
			if (listener != null) {
				this.adHomePageLayout.setVisibility(View.VISIBLE);
				this.adHomePageLayout.setOnClickListener(listener);
			} else {
				this.adHomePageLayout.setVisibility(View.GONE);
			}
			if (listener1 != null) {
				this.adVideoCallLayout.setVisibility(View.VISIBLE);
				this.adVideoCallLayout.setOnClickListener(listener1);
			} else {
				this.adVideoCallLayout.setVisibility(View.GONE);
			}
			this.adControlView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides the ad panel and its controller, homepage and call areas and detaches their listeners,
	 * looking each view up on first use.
	 */
	public void disableTimeMetaAd() {
		if ((this.adControlView == null) && (getContext() != null))
			this.adControlView = View.inflate(getContext(),
					R.layout.media_controller_ad, null);
		if (this.adControlView != null) {
			if (this.adControllerLayout == null) {
				this.adControllerLayout = findViewById(R.id.ad_controll_layout);
			}
			if (this.adHomePageLayout == null) {
				this.adHomePageLayout = findViewById(R.id.ad_homepage_layout);
			}
			if (this.adVideoCallLayout == null) {
				this.adVideoCallLayout = findViewById(R.id.ad_call_layout);
			}
			this.adControlView.setVisibility(View.GONE);
			this.adControllerLayout.setVisibility(View.GONE);
			this.adHomePageLayout.setVisibility(View.GONE);
			this.adHomePageLayout.setOnClickListener(null);
			this.adVideoCallLayout.setVisibility(View.GONE);
			this.adVideoCallLayout.setOnClickListener(null);
		}
	}

	/**
	 * Cancels the auto-hide timer and covers the player with the pooqView panel. Visible children
	 * other than the media view are hidden: those with the bottom bar's or payment area's id
	 * become INVISIBLE and keep their space, and the rest become GONE.
	 */
	public void visablePooqView(String message) {
		if (this.countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if ((isViewVisibility(child)) && (child.getId() != R.id.mediaView)) {
				if ((child.getId() != bottomView.getId()) && (child.getId() != paymentLayout.getId())){
					child.setVisibility(View.GONE);
				}
				else
					child.setVisibility(View.INVISIBLE);
			}


		}
		// The message is set only when the panel is first built, so a later call keeps the old
		// text while the panel exists. setLiveStreamInfo removes the panel, so the next call
		// builds a new one.
		if (this.pooqView == null) {
			this.pooqView = View.inflate(getContext(),
					R.layout.media_controller_complete_preview, null);
			if (this.pooqView.getId() == View.NO_ID)
				this.pooqView.setId(R.id.pooqview);

			((TextView) pooqView.findViewById(R.id.text_pooq)).setText(message);
			addView(this.pooqView, createFullScreenView());
		}
		// Both panel buttons go through clickListener's default case to the listener's generic
		// onClick.
		this.pooqView.findViewById(R.id.btn_goto_pooq).setOnClickListener(this.clickListener);
		pooqView.findViewById(R.id.btn_back_pooq).setOnClickListener(this.clickListener);
	}

	/**
	 * null counts as not visible, and INVISIBLE and GONE both count as hidden.
	 */
	private boolean isViewVisibility(View view) {
		return (view != null) && (view.getVisibility() == View.VISIBLE);
	}

	/**
	 * Replaces any running timer with a new one-shot timer. When it ends, it hides the controls if
	 * the centre panel is still up.
	 */
	private void onCountDownTimer(int millisInFuture, int countDownInterval, int mode) {
		if (this.countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				if (isViewVisibility(centerView))
					hideController();


				// Clears the field so that callers such as progressListener create a new timer
				// next time instead of restarting this finished one.
				countDownTimer.cancel();
				countDownTimer = null;
			}
		};
		this.countDownTimer.start();
	}

	static final int INTERCEPT_STATUS_IDLE = -1;
	static final int INTERCEPT_STATUS_DOWN = 0;
	static final int INTERCEPT_STATUS_UP = 1;
	boolean mReviewHorizontal = false;
	int interceptStatus = INTERCEPT_STATUS_IDLE;

	@Override
	public void setReviewHorizontal(boolean review) {
		// Only stores the flag.
		this.mReviewHorizontal = review;
	}

	/**
	 * Sends the short clip ad log off the main thread, using the first parameter as the id, or
	 * null when none is passed. Errors are logged and the result is always null, so nothing
	 * happens after the task completes.
	 */
	class SendShortClipADLog extends AsyncTask<String, Void, HttpResultDTO<VoidData>>{

		@Override
		protected HttpResultDTO<VoidData> doInBackground(String... params) {
			try{
                String shortclip_id = null;
				if(params != null && params.length > 0)
                    shortclip_id = params[0];
				MainApp.instance.getDataGetter().sendShortClipAdLog(shortclip_id);
			}catch(Exception ex){
				BaseLog.e(ex);
			}
			return null;
		}

	}





	/**
	 * Built lazily by getLandProgramInfoLayout; replayButton lives inside it.
	 */
	private android.widget.FrameLayout landProgramInfoLayout;
	private ImageButton replayButton;

	/**
	 * The landscape programme info panel over the media view, made hidden on the first call: the
	 * container of the info list (land_program_info_container) with a replay button, whose click
	 * goes to the listener.
	 */
	public View getLandProgramInfoLayout() {
		if (landProgramInfoLayout == null) {
			landProgramInfoLayout = new android.widget.FrameLayout(getContext());
			landProgramInfoLayout.setId(R.id.land_program_info_container);
			// Added over the media view with the createLandProgramInfo rules and kept GONE until a
			// caller shows it; because it is added late, it draws above the earlier overlays.
			addView(landProgramInfoLayout, createLandProgramInfo());
			landProgramInfoLayout.setVisibility(View.GONE);
			replayButton = new ImageButton(getContext());
			replayButton.setId(R.id.replay);
			replayButton.setOnClickListener(this.clickListener);
			replayButton.setVisibility(View.GONE);
			landProgramInfoLayout.addView(replayButton, new android.widget.FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
		}
		return landProgramInfoLayout;
	}

	/** Shows or hides the replay button of the landscape info panel. */
	public void visibleReplayButton(int visibility) {
		// Makes sure the panel and replayButton exist before the button is used.
		getLandProgramInfoLayout();
		replayButton.setVisibility(visibility);
	}
}
