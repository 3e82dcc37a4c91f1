/*
 * Hosts the media player screen: a controller view in playerLayout, an optional HTML5 web
 * fragment, and two tabs for program info and one-line comments. The bound PlayerService binder
 * drives playback. Its PlayerUpdateListener callbacks (onInitPlyaer, onUpdateData,
 * onUpdatePlaylist, onUpdatePlayerStatus and the ad callbacks) update mCurrentData, swap between
 * video and audio views, and restart the episode or clip info downloads that feed setEpisode. A
 * main-thread Handler runs the delayed channel refresh and the 1 s and 60 s progress loops. The
 * lifecycle methods pause, stop or reset playback according to whether the item is video and to
 * the "bg_play" setting.
 */
package kr.co.branetor.kplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.ralrorio.ad.constant.Vast2StaticVariables;
import kr.co.ralrorio.ad.handler.TrackingHandler;
import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dialog.KAlertDialog;
import kr.co.branetor.kplayer.dialog.KProgressDialog;
import kr.co.branetor.kplayer.dto.AdLiveStream;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Channels;
import kr.co.branetor.kplayer.dto.Config;
import kr.co.branetor.kplayer.dto.DepthControl;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.EpisodeV3;
import kr.co.branetor.kplayer.dto.FavoriteChannelList;
import kr.co.branetor.kplayer.dto.HotClipItem;
import kr.co.branetor.kplayer.dto.HotClipItemImpl;
import kr.co.branetor.kplayer.dto.HotClipItemform;
import kr.co.branetor.kplayer.dto.HotClipListImpl;
import kr.co.branetor.kplayer.dto.HotClipResultDTO;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.IClientInitInfo;
import kr.co.branetor.kplayer.dto.LiveStream;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.Playlist;
import kr.co.branetor.kplayer.dto.Segment;
import kr.co.branetor.kplayer.dto.StreamItem;
import kr.co.branetor.kplayer.net.ApiUrlGetter;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.service.PlayerService;
import kr.co.branetor.kplayer.service.PlayerUpdateListener;
import kr.co.branetor.kplayer.time.KCalendarGetter;
import kr.co.branetor.kplayer.view.CheckableImageButton;
import kr.co.branetor.kplayer.view.CustomRadioButton;
import kr.co.branetor.kplayer.view.WebImageView;
import kr.co.branetor.kplayer.view.controller.IMediaControllerView;
import kr.co.branetor.kplayer.view.controller.IProgressBar;
import kr.co.branetor.kplayer.view.controller.KMediaControllerView;
import kr.co.branetor.kplayer.webview.GNBHtml5WebFragment;
import kr.co.branetor.kplayer.webview.VideoEnabledWebView;
import kr.co.branetor.sliding.SlidingMenu;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every callback below reads and writes the same shared fields, chiefly mPlayer, mCurrentData,
 * mCurrentEpisode and mControllerView, so the order in which the service and the views call in
 * matters.
 */
public class MainPlayerFragment extends MainFragment implements
	PlayerUpdateListener, IMediaControllerView.OnControllerActionListener,
	RadioGroup.OnCheckedChangeListener, View.OnClickListener,
	MyKAddDialogFragment.OnAddListener {
    /**
     * Also the tag that getInstance looks the fragment up by, and the log tag SendLikeTask uses.
     */
    public static final String TAG = "MainPlayer";
    /**
     * Default bitrates used when the player reports no parameter: 500k for episodes and 1000k for
     * hot clips.
     */
    public static final String PLAY_BITRATE_500K = "500k";
    public static final String PLAY_BITRATE_1000K = "1000k";

    public static final int TOP_MENU_BUTTON = 0x01;
    public static final int TOP_BACK_BUTTON = 0x02;
    /**
     * Id of the tab whose fragment fills R.id.content, or -1 when none does. changeTab compares
     * against it and removeAllTab resets it.
     */
    private int lastId = -1;
    private FrameLayout playerLayout;
    private RadioGroup tabs;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
	// removeAllTab's clearCheck reports -1 here. That equals the reset lastId, so no fragment is
	// replaced.
	changeTab(checkedId, true);
    }

    /**
     * Set only by reserveService, so it stays null until the service binds.
     */
    PlayerService.PlayerBinder mPlayer;
    DepthControl mDepth;
    AudioManager am;
    public IMediaControllerView mControllerView;
    private int mOrientation;
    private KProgressDialog mProgress;
    /**
     * Maps a tab button id to its fragment. Filled by addTab, emptied by removeAllTab, read by
     * changeTab, setEpisode, hideSoftKey and SendLikeTask.
     */
    SparseArray<TabContent> contents = new SparseArray<TabContent>();
    Playlist mCurrentPlaylist;
    PlayerData mCurrentData;
    boolean isLikeCheckd = false;
    Episode mCurrentEpisode;
    private float mRatio;
    /**
     * Last status from onUpdatePlayerStatus, kept to detect a change into status 0.
     */
    int mCurStatus;
    /**
     * Answer from the resume-from-last-position dialog. It is handed to the player when the dialog
     * is dismissed.
     */
    boolean fromLastPos = true;
    AppEnvironment ae;
    /**
     * Asks onResume to start playback. It is set by onStartPlay while not resumed, and by onPause
     * when a video ad is cut off.
     */
    private boolean afterResumeStart;
    boolean isAddToBackStack = false;
    /**
     * Points at the instance from onCreateView until onDestroy clears it.
     */
    public static MainPlayerFragment fragment;
    /**
     * True from startVideoAd until startVideo. onPause and onResume take their ad branches on it.
     */
    boolean isVideoAd = false;
    OneLineCommentFragment oneLineInLand;
    SendLikeTask sendLikeTask;
    private WebChromeClient chromeClient;
    private WebViewClient client;
    private WebView mWebView;
    private boolean loginSuccess;
    private String mSnsName;
    private View progress;

    /**
     * Reuses the fragment already registered under TAG, so a second player is not created.
     * Otherwise it returns a new, unattached instance that the caller must add.
     */
    public static MainPlayerFragment getInstance(FragmentManager fm) {
	MainPlayerFragment frag = (MainPlayerFragment) fm
		.findFragmentByTag(TAG);
	if (frag == null) {
	    frag = new MainPlayerFragment();
	}
	return frag;
    }

    /**
     * Outside an ad, video is paused and audio is stopped when background play is off. A channel
     * playing with Bora on is switched off and stopped. During a video ad, the ad is ended and
     * playback stopped. Exceptions are only logged.
     */
    @Override
    public void onPause() {
	super.onPause();
	// Cleared first so that an older request can't restart playback. The ad branch below may set
	// it again.
	afterResumeStart = false;
	try {
	    if (!isVideoAd) {

		if (mCurrentData != null) {
		    if (mCurrentData.isVideo()) {
			// flagProUrl is a one-shot static: when it is set, this pause leaves playback running
			// and clears the flag for the next pause.
			if (!flagProUrl) {
			    if(mPlayer != null)
				mPlayer.pausePlayback();
			} else {

			    flagProUrl = false;
			}

		    } else {
			// "bg_play" defaults to true, so audio keeps playing in the background unless the
			// setting was turned off.
			if (!(getSetting().getBoolean("bg_play", true))) {
			    mPlayer.stop();
			} else {
			    // Even with background play on, a channel with Bora enabled is stopped. Bora is
			    // turned off, so the next onInitPlyaer picks the audio view for it.
			    if (mCurrentData instanceof ChannelItem
				    && !mCurrentData.isVideo()
				    && ((ChannelItem) mCurrentData).hasBora()
				    && ((ChannelItem) mCurrentData)
					    .isBoraEnabled()) {
				((ChannelItem) mCurrentData).setBoraEnable(false);
				mPlayer.stop();
			    }
			}
		    }
		}
	    } else {

		if (!flagProUrl) {
		    // isSearchStart is set when the search page is opened from searchButton. In that case
		    // the ad is not restarted on resume.
		    if (!isSearchStart) {
			afterResumeStart = true;
		    }
		    mControllerView.completeVideoAd();
		    mPlayer.stop();
		} else {
		    flagProUrl = false;
		}

	    }

	} catch (Exception e) {
	    BaseLog.e(e);
	}
    }

    @Override
    public void onStop() {
	// Video is stopped once the fragment is no longer visible. Audio is left to the decision
	// already made in onPause.
	super.onStop();
	try {

	    if (mCurrentData != null && mCurrentData.isVideo()) {
		if(mPlayer != null)
		mPlayer.stopPlayback();
	    }

	} catch (Exception e) {
	    BaseLog.e(e);
	}
    }

    @Override
    public void onDestroy() {
	super.onDestroy();
	// Pending ticks and the channel refresh are removed first, so the handler does not call into a
	// destroyed view.
	mHandler.removeMessages(MESSAGE_UPDATE_ON_DEMAND_PROGRESS);
	mHandler.removeMessages(MESSAGE_UPDATE_LIVE_PROGRESS);
	mHandler.removeMessages(MESSAGE_UPDATE_CHANNEL);
	try {
	    // Same rules as onPause, but the service's channel data is reset instead: always for
	    // video, and for audio only when background play is off or Bora was on.
	    if (mCurrentData != null) {
		if (mCurrentData.isVideo()) {
		    mPlayer.resetChannelData();
		} else {
		    if (!(getSetting().getBoolean("bg_play", true))) {
			mPlayer.resetChannelData();
		    } else {
			if (mCurrentData instanceof ChannelItem
				&& !mCurrentData.isVideo()
				&& ((ChannelItem) mCurrentData).hasBora()
				&& ((ChannelItem) mCurrentData).isBoraEnabled()) {
			    ((ChannelItem) mCurrentData).setBoraEnable(false);
			    mPlayer.resetChannelData();
			}
		    }
		}
	    }

	    // Video with background play off is also stopped and its player released.
	    if (mCurrentData != null && mCurrentData.isVideo() && !(getSetting().getBoolean("bg_play", true))) {
		mPlayer.stop();
		mPlayer.releasePlayer();
	    }
	    // The pre-roll position and click flag are shared statics. They are reset so the next
	    // player instance does not inherit this one's ad state. Errors in this block are ignored.
	    Vast2StaticVariables.PreRollAdIndex.initPreRollAdIndexPos();
	    Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(false);
	} catch (Exception e) {

	}
	// Cleared last, so the static reference does not outlive the fragment.
	fragment = null;
    }

    /**
     * One-shot static read and cleared by onPause.
     */
    public static boolean flagProUrl = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
	// ae and mDepth must be set before initCommonView, which reads mDepth.isReviewHorizontal.
	ae = AppEnvironmentFactory.getDefaultEnvironment();
	mDepth = ae.getDepthControl();
	fragment = this;
	View v = inflater.inflate(R.layout.frag_main_player, container, false);
	try {
	    am = (AudioManager) getBaseActivity().getSystemService(
		    Context.AUDIO_SERVICE);
	} catch (NotAttachedException e) {
	    BaseLog.e(e);
	}

	initCommonView(v);
	v.findViewById(R.id.addButton).setOnClickListener(this);
	tabs = (RadioGroup) v.findViewById(R.id.tabs);
	tabs.setOnCheckedChangeListener(this);
	return v;
    }

    /**
     * Creates the controller, seeds it with the saved status, the music stream's maximum and
     * current volume, and review orientation, then inserts it into playerLayout. A failure part
     * way is only logged and leaves the view partly built.
     */
    private void initCommonView(View v) {
	try {
	    AudioManager am = (AudioManager) getBaseActivity()
		    .getSystemService(Context.AUDIO_SERVICE);
	    int currVol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
	    int maxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    // The web fragment is added only when this fragment has arguments. Otherwise mWebFragment
	    // stays null, which several methods check.
	    initWebView(R.id.web_content_layout);
	    mOrientation = getResources().getConfiguration().orientation;
	    mControllerView = createControllerview();

		mControllerView.setReviewHorizontal(mDepth.isReviewHorizontal());

	    mControllerView.setStatus(mCurStatus);
	    mControllerView.setVolume(maxVol, currVol);
	    mControllerView.setOnControllerActionListener(this);

	    // When opened on the back stack, the player icon shows a back arrow instead of the menu.
	    // setAddToBackStack updates it later.
	    if (isAddToBackStack) {
		((KMediaControllerView) mControllerView).getPlayerIcon()
			.setImageResource(R.drawable.btn_back_selector);
	    }

	    landProgramInfoContainer = ((KMediaControllerView) mControllerView)
		    .getLandProgramInfoLayout();
	    landProgramInfoContainer.setOnClickListener(this);

		playerLayout = (FrameLayout) v.findViewById(R.id.playerLayout);
	    playerLayout.addView((View) mControllerView);
	    // INVISIBLE keeps the search button's space in the layout while total search is off.
	    if (!AppEnvironmentFactory.getDefaultEnvironment().getDepthControl()
		    .isTotalSearch()) {
		v.findViewById(R.id.searchButton)
			.setVisibility(View.INVISIBLE);
	    }
	} catch (Exception e) {
	    BaseLog.e(e);
	}
    }

    /**
     * Hands this fragment's own arguments to a new GNBHtml5WebFragment in layoutId. It uses
     * getFragmentManager (the parent's manager), not the child manager the tabs use. Errors are
     * printed and leave mWebFragment null.
     */
    private void initWebView(int layoutId) {
	Bundle bundle = getArguments();
	if (bundle != null) {
	    try {
		BaseFragment contents = new GNBHtml5WebFragment();
		contents.setArguments(bundle);
		getFragmentManager().beginTransaction()
			.add(layoutId, contents).commit();
		mWebFragment = (GNBHtml5WebFragment) contents;
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
    }

    /**
     * Protected factory, so a subclass can supply its own controller. The return type keeps it a
     * KMediaControllerView, which the casts in this class rely on.
     */
    protected KMediaControllerView createControllerview()
	    throws NotAttachedException {
	return new KMediaControllerView(getBaseActivity());
    }

    /**
     * Pushes mOrientation and the multi-window state to the controller and resizes playerLayout.
     * For a hot clip in landscape after playback finished, false is passed as the third argument
     * and the landscape program panel is shown again. The web fragment reloads for hot clips, and
     * leaving landscape always hides the panel.
     */
    public void changeLayoutByOrientation() {
	try {
	    if (mCurrentData != null && mCurrentData instanceof HotClipItem) {
		if (isLand()) {

		    if (landProgramInfoContainer != null && isAdded()
			    && mControllerView != null) {
			if (isPlayComplete) {
			    mControllerView.setOrientationAndMultiWindow(
				    mOrientation, isMultiWindow(), false);
			    showLandProgramInfo(mCurrentPlaylist, mCurrentData);
			} else {
			    mControllerView.setOrientationAndMultiWindow(
				    mOrientation, isMultiWindow());
			}
		    }

		} else {
		    if (isAdded() && mControllerView != null) {
			mControllerView.setOrientationAndMultiWindow(
				mOrientation, isMultiWindow());
		    }
		}
		if (mWebFragment != null)
		    mWebFragment.reload();
	    } else {
		if (isAdded() && mControllerView != null) {
		    mControllerView.setOrientationAndMultiWindow(mOrientation,
			    isMultiWindow());
		}
	    }

	    if (!isLand()) {
		hideLandProgramInfo();
	    }

	    if (playerLayout != null) {
		resetPlayerLayoutParams(playerLayout, mOrientation);
	    }
	} catch (NotAttachedException e) {
	    BaseLog.e(e);
	}
    }

    /**
     * Landscape or multi-window fills the parent both ways. Otherwise the player is full width
     * with its height from content. The parent must be a RelativeLayout, or the cast throws.
     */
    private void resetPlayerLayoutParams(View player, int orientation)
	    throws NotAttachedException {
	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) player.getLayoutParams();
	if (isLand(orientation) || isMultiWindow()) {
	    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
	    params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
	    player.setLayoutParams(params);
	} else {
	    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
	    params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
	    player.setLayoutParams(params);
	}
    }

    @Override
    public void setOrientation(int orientation) {
	// Stored even when not resumed. onResume calls changeLayoutByOrientation, so the layout
	// catches up then.
	mOrientation = orientation;
	if (isResumed()) {
	    changeLayoutByOrientation();
	}
    }

    /**
     * Inflates a tab button under the given id, adds it with width 0 and weight 1 so that all tabs
     * share the row equally, and records its fragment under the same id. The fragment is not shown
     * until changeTab.
     */
    public void addTab(String tag, String name, int id, Fragment frag,
	    int icon) throws NotAttachedException {

	CustomRadioButton rb = (CustomRadioButton) View.inflate(
		getBaseActivity(), R.layout.tab_indicator, null);
	rb.setId(id);
	rb.setTag(tag);
	rb.setText(name);
	rb.setRadioIcon(icon);
	tabs.addView(rb, new RadioGroup.LayoutParams(0,
		RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f));

	TabContent tc = new TabContent();
	tc.frag = frag;
	tc.id = id;
	tc.tag = tag;
	tc.name = name;
	contents.put(id, tc);
    }

    public void setMediaViewRatio(float ratio) {
	// mRatio starts at 0f, so the first non-zero ratio always triggers the hook.
	if (mRatio != ratio) {
	    onChangeMediaViewRatio(ratio);
	}
	mRatio = ratio;
    }

    /**
     * Hook for subclasses; its body does nothing here.
     */
    protected void onChangeMediaViewRatio(float ratio) {
	if (isResumed()) {
	}
    }

    void pause() {
	if(mPlayer != null)
	mPlayer.stop();
    }

    void ff() {
	if(mPlayer != null) {
	    // Seeks 10 000 ms past the current position. For on-demand items (episodes and hot clips,
	    // not channels) the progress bar is refreshed at once instead of on the next 1 s tick.
	    mPlayer.seekTo(mPlayer.getCurrentPosition() + 10 * 1000);
	    if (!(mCurrentData instanceof ChannelItem)) {
		if (mCurrentData instanceof Episode) {
		    updateOnDemandProgress();
		} else if (mCurrentData instanceof HotClipItem) {
		    updateOnDemandProgress();
		}
	    }
	}
    }

    void rw() {
	if(mPlayer != null) {
	// Mirror of ff: seeks 10 000 ms back. A result below zero is passed to the player as is.
	mPlayer.seekTo(mPlayer.getCurrentPosition() - 10 * 1000);
	    if (!(mCurrentData instanceof ChannelItem)) {
		if (mCurrentData instanceof Episode) {
		    updateOnDemandProgress();
		} else if (mCurrentData instanceof HotClipItem) {
		    updateOnDemandProgress();
		}
	    }
	}

    }

    void seekTo(int position) {
	if(mPlayer != null) {
	mPlayer.seekTo(position);
	}
    }

    void stop() {
	if(mPlayer != null) {
	mPlayer.stop();
	}
    }

    /**
     * A live channel is restarted through playChannel with its id rather than resumed. Other items
     * resume in the service. Returns false with no player, when the service refuses, or on an
     * exception. A Player3GException shows the mobile-network warning.
     */
    boolean start() {
    	if(mPlayer != null) {
    		try {
    			if (mCurrentData instanceof ChannelItem) {
    				String channelCode = ((ChannelItem) mCurrentData).getId();
    				playChannel(channelCode);
    				return true;
    			} else if (mPlayer.start()) {
    				return true;
    			}
    		} catch (PlayerService.Player3GException e) {
    			showNeed3GEnablePopUp();
    		} catch (Exception e) {
    			e.printStackTrace();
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

    @Override
    public void onPlayAndPauseCheckedChanged(Checkable button,
	    boolean isChecked) {

	// Checked means pause, which stops the service. Unchecked clears the completed state and hides
	// the replay button before starting.
	if (isChecked) {
	    pause();
	} else {
	    isPlayComplete = false;
	    if (mControllerView != null) {
		((KMediaControllerView) mControllerView)
			.visibleReplayButton(View.GONE);

	    }

	    start();
	}
    }

    /**
     * Set when the search page opens and reset on resume. onPause reads it to decide whether an
     * interrupted ad restarts.
     */
    boolean isSearchStart = false;
    @Override
    public void onResume() {
	super.onResume();
	isSearchStart = false;
	Vast2StaticVariables.FROM_EXT_PLAYER = false;
	// If the user left during a pre-roll ad without clicking it, the shared ad index is stepped
	// back one position and flagged as paused.
	if (!Vast2StaticVariables.PreRollAdIndex.isClickedPreRollAd()) {
	    if (isVideoAd) {
		int currIndex = Vast2StaticVariables.PreRollAdIndex.getPreRollAdIndexPos();
		Vast2StaticVariables.PreRollAdIndex.setPreRollAdIndexPos(currIndex - 1);
		Vast2StaticVariables.PreRollAdIndex.isPreRollPause = true;
	    }
	}

	// Rebuilds the controller and tabs from data that arrived while the view was away.
	// updateInfoFragments does nothing when checkUpdate finds no change.
	if (mCurrentData != null) {
	    updateView(mCurrentData);
	    updateInfoFragments(mCurrentPlaylist, mCurrentData);
	    updateIfNeed(mCurrentData);
	}
	changeLayoutByOrientation();

	// Playback requested while away is started once. A Player3GException is swallowed here.
	if (afterResumeStart) {
	    afterResumeStart = false;
		try {
			if(mPlayer != null)
	    mPlayer.start();
		} catch (PlayerService.Player3GException e) {
		}
	} else {
	    // Segments are excluded, and so are episodes in the two group codes listed. Every other
	    // episode gets the resume flag.
	    if (mCurrentData instanceof Episode
		    && !(mCurrentData instanceof Segment)) {
		if (((Episode) mCurrentData).getGroupCode() == null
			|| (!((Episode) mCurrentData).getGroupCode().equals(
				"I0000-0561") && !((Episode) mCurrentData)
				.getGroupCode().equals("I0000-0961"))) {
		    mPlayer.setResumeEpisode(true);
		}
	    }

	}
    }

    /**
     * Works out when the current episode ends. The service end time (for example "2330") is
     * appended to the first eight characters of the programming date and parsed as yyyyMMddHHmm.
     * If that moment has passed, channels are refreshed at once. Missing or short fields, or a
     * failed parse, skip the refresh.
     */
    private void updateIfNeed(PlayerData data) {
	if (data != null) {
	    long nextUpdateTime = Long.MAX_VALUE;
	    Episode e = data.getCurrentEpisode();
	    String regExp = "yyyyMMddHHmm"; //$NON-NLS-1$
	    if (e != null) {
		String eDate = e.getProgrammingDate();
		String eTime = e.getServiceEndTime();
		if (eTime != null && eDate != null && eDate.length() >= 8
			&& eTime.length() >= 4) {
		    eDate = eDate.substring(0, 8);
		    Calendar c = KCalendarGetter.parseText(regExp, eDate
			    + eTime);
		    if (c != null) {
			long episodeEndMill = c.getTimeInMillis();
			if (episodeEndMill < nextUpdateTime) {
			    nextUpdateTime = episodeEndMill;
			}
		    }
		}
	    }

	    if (nextUpdateTime < Long.MAX_VALUE) {
		long t = nextUpdateTime;
		// Only an end time already reached triggers an immediate refresh here. A pending
		// MESSAGE_UPDATE_CHANNEL is cancelled only then, and nothing is rescheduled by this method.
		if (t - System.currentTimeMillis() <= 0) { // update asap
		    mHandler.removeMessages(MESSAGE_UPDATE_CHANNEL);
		    try {
			getMainApplication().refreshChannels(false);
		    } catch (NotAttachedException e1) {
		    }
		}

	    }
	}
    }

    /**
     * Chooses the video view for video data or a channel with Bora on, and the audio view
     * otherwise, then stores the data. Without a view, only the data is stored and the episode
     * cleared, for onResume to rebuild from. If the view switch throws, mCurrentData keeps its old
     * value.
     */
    @Override
    public void onInitPlyaer(PlayerData currentData) {
	isPlayComplete = false;
	if (getView() != null) {
	    try {
		if (currentData.isVideo()) {
		    setMedia();
		} else {
		    if (currentData instanceof ChannelItem) {
			ChannelItem ci = (ChannelItem) currentData;
			if (ci.isBoraEnabled()) {
			    setMedia();
			} else {
			    setAudio();
			}
		    } else {
			setAudio();
		    }
		}
		mCurrentData = currentData;
	    } catch (Exception e) {
		BaseLog.e(e);
	    }
	} else {
	    mCurrentData = currentData;
	    mCurrentEpisode = null;
	}
    }

    @Override
    public void onUpdateData(PlayerData currentData) {
	// The web fragment receives every update, even when this fragment has no view.
	if (mWebFragment != null) {
	    mWebFragment.onUpdateWebData(currentData);
	}

	isPlayComplete = false;
	if (getView() != null) {
	    try {
		// updateInfoFragments must run before mCurrentData is replaced, because checkUpdate
		// compares the new data with the old.
		updateView(currentData);
		updateInfoFragments(null, currentData);

		if (currentData instanceof ChannelItem) {
		    setNextUpdate((ChannelItem) currentData);
		}
		// The same channel arriving again while a media view exists keeps the current view. The
		// one exception: when the old data was audio with Bora on and the new data has no Bora,
		// mCurrentData is set to null and playback restarts.
		if (mPlayer.isMediaViewCreated()
			&& mCurrentData instanceof ChannelItem
			&& currentData instanceof ChannelItem) {

		    String lastChCode = ((ChannelItem) mCurrentData).getId();
		    String newChCode = ((ChannelItem) currentData).getId();
		    if (lastChCode != null && lastChCode.equals(newChCode)) {

			if (!mCurrentData.isVideo()
				&& ((ChannelItem) mCurrentData).hasBora()
				&& ((ChannelItem) mCurrentData).isBoraEnabled()
				&& (!((ChannelItem) currentData).hasBora())) {

			    mCurrentData = null;
			    mPlayer.stop();
			    mPlayer.start();
			} else {
			    mCurrentData = currentData;
			}
			return;
		    }
		}
		if (currentData.isVideo()) {
		    setMedia();
		} else {

		    if (currentData instanceof ChannelItem) {
			ChannelItem ci = (ChannelItem) currentData;
			if (ci.isBoraEnabled()) {
			    setMedia();
			} else {
			    setAudio();
			}
		    } else {
			setAudio();
		    }
		}
		mCurrentData = currentData;
	    } catch (Exception e) {
		BaseLog.e(e);
	    }
	} else {
	    mCurrentData = currentData;
	    mCurrentEpisode = null;
	}

    }

    /**
     * Like onUpdateData but with a playlist, and gated on isResumed rather than on having a view.
     * When not resumed, only the data is stored.
     */
    @Override
    public void onUpdatePlaylist(Playlist list, PlayerData currentData) {

	isPlayComplete = false;
	if (isResumed()) {
	    try {
		updateView(currentData);
		updateInfoFragments(list, currentData);

		if (currentData instanceof ChannelItem) {
		    setNextUpdate((ChannelItem) currentData);
		}
		if (currentData.isVideo()) {
		    setMedia();
		} else {
		    if (currentData instanceof ChannelItem) {
			ChannelItem ci = (ChannelItem) currentData;
			if (ci.isBoraEnabled()) {
			    setMedia();
			} else {
			    setAudio();
			}
		    } else {
			setAudio();
		    }
		}
		mCurrentData = currentData;
	    } catch (Exception e) {
		BaseLog.e(e);
	    }
	} else {
	    mCurrentData = currentData;
	    mCurrentEpisode = null;
	}
    }

    /**
     * Schedules MESSAGE_UPDATE_CHANNEL at the episode end plus startTime seconds plus a random
     * share of durationTime seconds. For example, with 30 and 60 and an episode ending two minutes
     * from now, the delay falls between 150 000 and 210 000 ms. A past result or an unknown end
     * time gives five minutes. Both settings 0 schedule nothing and leave any pending message
     * alone.
     */
    private void setNextUpdate(ChannelItem item) {
	AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
	int startTime = ae.getAndroid_player_refresh_start_time();
	int durationTime = ae.getAndroid_player_refresh_duration_time();
	if (startTime == 0 && durationTime == 0) {

	} else {

	    long nextUpdateTime = Long.MAX_VALUE;
	    Episode e = item.getCurrentEpisode();
	    String regExp = "yyyyMMddHHmm"; //$NON-NLS-1$
	    if (e != null) {
		String eDate = e.getProgrammingDate();
		String eTime = e.getServiceEndTime();
		if (eTime != null && eDate != null && eDate.length() >= 8
			&& eTime.length() >= 4) {
		    eDate = eDate.substring(0, 8);
		    Calendar c = KCalendarGetter.parseText(regExp, eDate
			    + eTime);
		    if (c != null) {
			long episodeEndMill = c.getTimeInMillis();
			if (episodeEndMill < nextUpdateTime) {
			    nextUpdateTime = episodeEndMill;
			}
		    }
		}
	    }

	    if (nextUpdateTime < Long.MAX_VALUE) {
		mHandler.removeMessages(MESSAGE_UPDATE_CHANNEL);
		long dt = startTime * 1000 + nextUpdateTime
			+ (int) (durationTime * 1000 * Math.random())
			- System.currentTimeMillis();
		if (dt <= 0) {
		    dt = 5 * 60 * 1000;
		}
		mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_CHANNEL, dt);

	    } else {
		mHandler.removeMessages(MESSAGE_UPDATE_CHANNEL);
		long dt = 5 * 60 * 1000;
		mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_CHANNEL, dt);

	    }
	}
    }

    /**
     * Both view setters throw NotAttachedException when the fragment is detached, and the callers
     * catch it.
     */
    private void setMedia() throws NotAttachedException {
	View mediaView = mPlayer.getMediaView(getBaseActivity());
	mControllerView.setMediaView(mediaView);
    }

    private void setAudio() throws NotAttachedException {
	View mediaView = mPlayer.getAudioView(getBaseActivity());
	mControllerView.setMediaView(mediaView);

    }

    private void updateView(PlayerData item) {
	// Null data is ignored, leaving the controller showing the previous item.
	if (item != null) {
	    mControllerView.setPlayerData(item);
	}
    }

    /**
     * At most one download of each kind is kept. updateInfoFragments cancels both before starting
     * the one the new data needs.
     */
    DownloadHotclipTask hotinfoTask;
    DownloadEpisodeInfoTask infoTask;
    private GNBHtml5WebFragment mWebFragment;
    LandProgramInfoFragment landProgramInfoFragment;
    private View landProgramInfoContainer;
    /**
     * Runs only when checkUpdate reports a new item. It cancels both downloads, clears the
     * episode, starts the download for the data type, and rebuilds the two tabs. The tabs are
     * built with mCurrentEpisode already null; setEpisode fills them when the download finishes.
     */
    private void updateInfoFragments(Playlist list, PlayerData data) {
	try {
	    if (checkUpdate(list, data)) {
		mCurrentPlaylist = null;
		mCurrentEpisode = null;

		if (infoTask != null) {
		    infoTask.cancel(true);
		    infoTask = null;
		}

		if (hotinfoTask != null) {
		    hotinfoTask.cancel(true);
		    hotinfoTask = null;
		}

		if (mControllerView != null) {
		    mControllerView.setCurrentEpisode(null);
		}
		if (data instanceof HotClipItem) {

		    if (hotinfoTask != null) {
			hotinfoTask.cancel(true);
			hotinfoTask = null;
		    }
		    hotinfoTask = new DownloadHotclipTask();
		    // Both branches use execute, the default executor. The episode task below uses the
		    // thread pool on Honeycomb and later.
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			hotinfoTask
				.execute(((HotClipItem) data).getShortclip_id());
		    } else {
			hotinfoTask.execute(((HotClipItem) data)
				.getShortclip_id());
		    }

		} else {
		    if (infoTask != null) {
			infoTask.cancel(true);
			infoTask = null;
		    }

		    infoTask = new DownloadEpisodeInfoTask(data);
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			infoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		    } else {
			infoTask.execute();
		    }
		}

		hideLandProgramInfo();
		removeAllTab();
		Bundle params1 = new Bundle();
		params1.putSerializable("data", data);
		params1.putSerializable("playlist", list);
		ProgramInfoFragment pdf = new ProgramInfoFragment();
		pdf.setEpisode(mCurrentEpisode, this);
		pdf.setArguments(params1);
		addTab("programInfo",
			getBaseActivity().getString(R.string.program_info_tab),
			R.id.programInfoTab, pdf, R.drawable.img_live_tabicon01);

		Bundle params = new Bundle();
		params.putSerializable("data", data);
		OneLineCommentFragment olcf = new OneLineCommentFragment();
		olcf.setEpisode(mCurrentEpisode);
		olcf.setArguments(params);
		int checkedId = R.id.programInfoTab;
		// MainActivity.FromSns selects the comment tab first, with its share title. The flag is
		// consumed here, so it applies to one rebuild only.
		if (MainActivity.FromSns) {
		    MainActivity.FromSns = false;
		    checkedId = R.id.oneLineCommentTab;
		    oneLineTitle = getBaseActivity().getString(
			    R.string.one_line_comment_tab_share);
		} else {
		    oneLineTitle = getBaseActivity().getString(
			    R.string.one_line_comment_tab);
		}

		addTab("oneLine", oneLineTitle, R.id.oneLineCommentTab, olcf,
			R.drawable.img_live_tabicon02);

		// changeTab runs first with byUser false and shows the content. tabs.check then fires
		// onCheckedChanged with the same id, which finds lastId equal and does nothing.
		changeTab(checkedId, false);
		tabs.check(checkedId);
	    }
	} catch (Exception e) {
	    BaseLog.e(e);
	}
    }
    String oneLineTitle;
    /**
     * Takes the tab type from the ProgramInfoFragment among the tabs (-1 if there is none). It
     * then shows a new LandProgramInfoFragment with the data, playlist and that type, replacing
     * whatever the container held.
     */
    private void showLandProgramInfo(Playlist list, PlayerData data) {

	int tapType = -1;
	for (int i = 0; i < contents.size(); i++) {
	    int curId = contents.keyAt(i);
	    TabContent tc = contents.get(curId);
	    Fragment f = tc.frag;
	    if (f instanceof ProgramInfoFragment) {
		tapType = ((ProgramInfoFragment) f).getTabType();
	    }
	}
	FragmentManager fm = getChildFragmentManager();
	FragmentTransaction ft = fm.beginTransaction();
	landProgramInfoFragment = new LandProgramInfoFragment();
	Bundle params = new Bundle();
	params.putSerializable("data", data);
	params.putSerializable("playlist", list);
	params.putSerializable("taptype", tapType);
	landProgramInfoFragment.setEpisode(mCurrentEpisode);
	landProgramInfoFragment.setArguments(params);
	ft.replace(R.id.land_program_info_container, landProgramInfoFragment);

	ft.commit();
	landProgramInfoContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the container and removes its fragment through the child manager. When no panel
     * fragment is held, it only hides the container.
     */
    private void hideLandProgramInfo() {
	if (landProgramInfoContainer != null) {

	    landProgramInfoContainer.setVisibility(View.GONE);
	    if (landProgramInfoFragment != null) {
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.remove(landProgramInfoFragment);
		ft.commit();
		landProgramInfoFragment = null;
	    }

	}

    }

    /**
     * True means rebuild. That is the case with no current data, with data that differs by equals,
     * or, for equal data, when the clip id (hot clips) or current episode differs or is missing on
     * either side. So equal data with a null episode still counts as changed.
     */
    private boolean checkUpdate(Playlist list, PlayerData data) {

	if (mCurrentData == null) {
	    return true;
	}

	if (!mCurrentData.equals(data)) {
	    return true;
	}

	if (mCurrentData instanceof HotClipItem
		&& data instanceof HotClipItem) {
	    return ((HotClipItem) mCurrentData).getShortclip_id() == null
		    || ((HotClipItem) data).getShortclip_id() == null
		    || (!((HotClipItem) mCurrentData).getShortclip_id()
			    .equals(((HotClipItem) data).getShortclip_id()));
	} else {
	    return mCurrentData.getCurrentEpisode() == null
		    || data.getCurrentEpisode() == null
		    || (!mCurrentData.getCurrentEpisode().equals(
			    data.getCurrentEpisode()));
	}
    }

    private void removeAllTab() {
	// Button ids are positive resource ids, and -1 means no tab fragment is showing.
	if (lastId > 0) {
	    FragmentManager fm = getChildFragmentManager();
	    FragmentTransaction ft = fm.beginTransaction();
	    TabContent tc = contents.get(lastId);
	    ft.remove(tc.frag);
	    ft.commit();
	    lastId = -1;
	}
	contents.clear();
	// the buttons go too (lastId is -1: the group's cleared check replaces nothing)
	tabs.clearCheck();
	tabs.removeAllViews();
    }

    /**
     * The content fragment comes from contents by id, so the id must be one registered by addTab.
     */
    private void changeTab(int checkedId, boolean byUser) {

	// the first tab (byUser false) and a user selection of a different tab replace the content
	if (lastId != checkedId) {
	    FragmentManager fm = getChildFragmentManager();
	    FragmentTransaction ft = fm.beginTransaction();
	    TabContent tc = contents.get(checkedId);
	    ft.replace(R.id.content, tc.frag);
	    ft.commit();
	    lastId = checkedId;
	}
    }

    @Override
    public Looper getLooper() {
	// Gives the service the activity's main looper, or null after logging when the fragment is
	// detached.
	Looper mainLooper = null;
	try {
	    mainLooper = getBaseActivity().getMainLooper();
	} catch (NotAttachedException e1) {
	    BaseLog.e(e1);
	}

	return mainLooper;
    }

    @Override
    public void reserveService(PlayerService.PlayerBinder binder) {
	mPlayer = binder;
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
	// Unlike onSeekTo, this does not refresh the progress bar at once.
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
	    am.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
	}
    }

    @Override
    public void onStopClick(View view) {
	stop();
    }

    @Override
    public void onVolumeControl(IProgressBar progressBar, int progress) {
	// fromView is true, so the controller that sent the value is not told it again.
	setVolume(progress, true);
    }

    @Override
    public void onBrightnessControl(IProgressBar progressBar, int progress) {
	// Maps progress 0..max onto (progress+1)/(max+1), so the lowest position is still above zero.
	// With max 15, progress 0 gives 0.0625 and 15 gives 1.0.
	float f = progress + 1;
	try {
	    setBrightness(f / (progressBar.getMax() + 1));
	} catch (NotAttachedException e) {
	    BaseLog.e(e);
	}
    }

    private boolean isLand() {
	return mOrientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Values of 0 or below are ignored. Only this window's brightness changes, not the system
     * setting.
     */
    private void setBrightness(float brightness) throws NotAttachedException {
	if (brightness <= 0) {
	    return;
	}
	WindowManager.LayoutParams params = getBaseActivity().getWindow()
		.getAttributes();
	params.screenBrightness = brightness;

	getBaseActivity().getWindow().setAttributes(params);
    }

    private float getBrightness() throws NotAttachedException {
	WindowManager.LayoutParams params = getBaseActivity().getWindow()
		.getAttributes();
	// A negative window value means no override. The system brightness (0 to 255) is then stored
	// as a fraction, for example 128 becomes about 0.502. A missing setting yields -1/255, which
	// stays negative.
	if (params.screenBrightness < 0) {
	    int systemBrightness = Settings.System.getInt(getBaseActivity()
		    .getContentResolver(),
		    Settings.System.SCREEN_BRIGHTNESS, -1);
	    params.screenBrightness = systemBrightness / 255f;
	    getBaseActivity().getWindow().setAttributes(params);
	}
	return params.screenBrightness;
    }

    public void showController() {
	((KMediaControllerView) mControllerView).showController();
    }

    public void setVolume(int volume) {
	try {
	    setVolume(volume, false);
	} catch (Exception e) {
	    BaseLog.e(e);
	}
    }

    /**
     * Values outside 0..max are ignored, so volumeUp at the maximum does nothing. The flags passed
     * are 0 while the controller's own audio control is visible and 21 otherwise. A call that
     * doesn't come from the view also moves the controller's volume bar.
     */
    private void setVolume(int volume, boolean fromView) {
	int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	if (volume > max || volume < 0) {
	    return;
	}

	if (mControllerView.getAudioControl().getVisibility() == View.VISIBLE) {
	    am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	} else {
	    am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 21);
	}
	if (!fromView) {
	    mControllerView.setVolume(volume);
	}
    }

    public int getVolume() {
	// Returns 0 when the audio manager could not be obtained in onCreateView.
	return am != null ? am.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
    }

    public void volumeUp() {
	if (isResumed()) {
	    setVolume(getVolume() + 1);
	}
    }

    public void volumeDown() {
	if (isResumed()) {
	    setVolume(getVolume() - 1);
	}
    }

    @Override
    public void onSeekTo(IProgressBar progressBar, int progress) {
	// Seek from the progress bar. On-demand items then redraw their progress at once.
	mPlayer.seekTo(progress);
	if (!(mCurrentData instanceof ChannelItem)) {
	    if (mCurrentData instanceof Episode) {
		updateOnDemandProgress();
	    } else if (mCurrentData instanceof HotClipItem) {
		updateOnDemandProgress();
	    }
	}

    }

    @Override
    public void onPlayerSingleTab() {
    }

    @Override
    public void onPlayerDoubleTab() {
    }

    @Override
    public void onPlayerFlingR() {
	// Reads the actual configuration, not mOrientation. Only a live channel in landscape, with a
	// channel list loaded in the activity, moves to the next channel.
	if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && mCurrentData instanceof ChannelItem) {
	    try {
		if (getMainActivity().channels != null) {
		    getMainActivity().playNextChannel();
		}
	    } catch (NotAttachedException e) {
		e.printStackTrace();
	    }
	}
    }

    @Override
    public void onPlayerFlingL() {
	if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && mCurrentData instanceof ChannelItem) {
	    try {
		if (getMainActivity().channels != null) {
		    getMainActivity().playPrevChannel();
		}
	    } catch (NotAttachedException e) {
		e.printStackTrace();
	    }
	}
    }

    @Override
    public void onLockOrientationCheckedChanged(Checkable checkable,
	    boolean isChecked) {
	// Locking stores the current orientation under "orientation". In both cases the activity then
	// reapplies its default orientation.
	try {
	    if (isChecked) {
		if (isLand()) {
		    getSetting().input("orientation",
		    		ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
		    getSetting().input("orientation",
		    		ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	    }
	    getBaseActivity().returnDefaultOrientation();
	} catch (NotAttachedException e) {
	    BaseLog.e(e);
	}
    }

    @Override
    public void onBoraButtonCheckedChanged(CheckableImageButton checkable,
	    boolean isChecked) {
	// The button belongs to channels, so the current data is cast to ChannelItem. With no data,
	// the button is flipped back. Otherwise the choice is stored, pushed to the service, and
	// playback restarts so that the view switches.
	ChannelItem ci = (ChannelItem) mPlayer.getCurrentData();
	if (ci == null) {
	    checkable.setChecked(!isChecked);
	} else {
	    ci.setBoraEnable(isChecked);
	    mPlayer.setData(ci);
	    mPlayer.stop();
	    try {
		mPlayer.start();
	    } catch (PlayerService.Player3GException e) {
		showNeed3GEnablePopUp();
	    }
	}
    }

    /**
     * Set by onComplete. New data, play, and replay clear it. It decides whether the landscape
     * panel stays and what changeLayoutByOrientation shows.
     */
    boolean isPlayComplete = false;
    @Override
    public void onClick(View view) {
	try {
	    // Every click first hides the soft keyboard of any attached comment tab.
	    hideSoftKey();
	    switch (view.getId()) {
	    case R.id.menuButton:
		if (isAddToBackStack) {
		    getBaseActivity().onBackPressed();
		} else {
		    if (getSlidingMenu() != null) {
			getSlidingMenu().toggle();
		    }
		}
		break;
	    case R.id.expandOrShrink:
		expandAndShrink();
		break;
	    case R.id.chapter_mark_1:
	    case R.id.chapter_mark_2:
	    case R.id.chapter_mark_3:
	    case R.id.chapter_mark_4:
	    case R.id.chapter_mark_5:
		HotClipListImpl.ChapterMarker chapter = (HotClipListImpl.ChapterMarker) view
			.getTag();
		if (chapter != null && mPlayer != null) {
		    int seekTime = 0;
		    try {
			// The chapter start is seconds as text. The cast applies before the multiplication, so
			// "12.7" becomes 12 and then 12000 ms. Unparsable text leaves 0 and seeks to the
			// start.
			seekTime = (int) Float
				.parseFloat(chapter.chapter_marker_start_time) * 1000;
		    } catch (NumberFormatException e) {
			BaseLog.e(e);
		    }
		    mPlayer.seekTo(seekTime);

		    if (mCurrentData instanceof HotClipItem) {
			updateOnDemandProgress();
		    }
		}
		break;

	    case R.id.searchButton:
		// Flagged so that onPause does not arm an ad restart. The search page returns with request
		// code 2834.
		isSearchStart = true;
	    	AppEnvironment ae = AppEnvironmentFactory.getDefaultEnvironment();
		ApiUrlGetter urlGetter = ae.getUrlGetter();

		String url = urlGetter.getSearchUrl();

		Intent intent = new Intent(getBaseActivity(),
			WebViewActivity.class);

		intent.putExtra("title", new String(getResources()
			.getString(R.string.mainSearchButton)));
		intent.putExtra("url", url);
		getBaseActivity().startActivityForResult(intent, 2834);

		break;

	    case R.id.replay:
		isPlayComplete = false;
		((KMediaControllerView) mControllerView)
		.visibleReplayButton(View.GONE);
		landProgramInfoContainer.setVisibility(View.GONE);
		start();
		break;

	    case R.id.language_img:

		// The language button belongs to channels. Picking an index enables that subtitle stream
		// and restarts playback with it.
		ChannelItem ci = (ChannelItem) mCurrentData;
		ArrayList<StreamItem.CaptionStreamItem> captionList = new ArrayList<StreamItem.CaptionStreamItem>(
			ci.getSubtitleStreams());
		SubTitleSelectDialogFragment dialog = new SubTitleSelectDialogFragment();
		if (((ChannelItem) mCurrentData).isSubtitleEnabled()) {
		    dialog.setSelectSubTitleIndex(((ChannelItem) mCurrentData)
			    .getSubTitleIndex());
		}
		dialog.setOnSubTitleListener(new SubTitleSelectDialogFragment.OnSubTitleListener() {
		    @Override
		    public void selecSubTitle(int index) {
			((ChannelItem) mCurrentData).setSubtitleEnable(true,
				index);
			mPlayer.setData(mCurrentData);
			mPlayer.stop();
			try {
			    mPlayer.start();
			} catch (PlayerService.Player3GException e) {
			    showNeed3GEnablePopUp();
			}
		    }
		});
		dialog.setSubTitleList(captionList);
		dialog.show(getFragmentManager(), "subtitle_dialog");
		break;

	    case R.id.landProgramBtn:
	      	showLandProgramInfo(mCurrentPlaylist, mCurrentData);
		break;
	    case R.id.addButton:
		// Adding needs a login. Otherwise the login dialog is shown first.
		if (getLoginManager().isLogin()) {
		    showAddPopup();
		} else {
		    showLoginDialog(null);
		}

		break;

	    case R.id.qualityBtn:
		// Episode bitrates are sorted highest first and listed without the empty ones. The entry
		// equal (ignoring case) to the player's parameter is preselected, with 500k when the
		// player has none and -1 when nothing matches. A choice stops the player with that bitrate
		// and starts again.
		if (mCurrentData instanceof Episode) {
		    final List<EpisodeV3.EssenceItem> essense = ((Episode) mCurrentData)
			    .getEssense();
		    if (essense != null) {
			Collections.sort(essense, new EssenceBitrateCompare());
			ArrayList<String> bitrateList = new ArrayList<String>();
			for (EpisodeV3.EssenceItem item : essense) {
			    if (!TextUtils.isEmpty(item.getVideoBitrate())) {
				bitrateList.add(item.getVideoBitrate());
			    }
			}

			String epBit = "";
			if(mPlayer != null)
			    epBit = mPlayer.getParam();
			int index = -1;

			if (TextUtils.isEmpty(epBit)) {
			    epBit = PLAY_BITRATE_500K;
			}
			int size = bitrateList.size();

			for (int i = 0; i < size; i++) {
			    String listBit = bitrateList.get(i);
			    if (epBit.compareToIgnoreCase(listBit) == 0) {
				index = i;
			    }
			}
			BitrateSelectDialog bitrateDialog = new BitrateSelectDialog();
			bitrateDialog.setBitrateList(bitrateList);
			bitrateDialog.setSelectBitrateIndex(index);
			bitrateDialog
				.setOnBitrateSelectListener(new BitrateSelectDialog.OnBitrateSelectListener() {

				    @Override
				    public void selectBitrate(int index) {
					EpisodeV3.EssenceItem item = essense.get(index);
					String bitrate = item.getVideoBitrate();
					if (bitrate != null) {
					    mPlayer.stopWithParam(bitrate);
					    try {
						mPlayer.start();
					    } catch (PlayerService.Player3GException e) {
						showNeed3GEnablePopUp();
					    }
					}
				    }
				});
			bitrateDialog.show(getFragmentManager(),
				"bitrate_dialog");
		    }

		} else if (mCurrentEpisode instanceof HotClipItemImpl.HotClipEpisode) {
		    final ArrayList<String> bitrateList = (ArrayList<String>) ((HotClipItemImpl.HotClipEpisode) mCurrentEpisode)
			    .getQuality();
		    if (bitrateList != null) {
			Collections.sort(bitrateList, new HotClipBitrateCompare());

			String hotBit = "";
			if(mPlayer != null)
			    hotBit = mPlayer.getParam();
			int index = -1;

			if (TextUtils.isEmpty(hotBit)) {
			    hotBit = PLAY_BITRATE_1000K;
			} else {
			    char bit = hotBit.charAt(0);
			    hotBit = hotBit.substring(1, hotBit.length());
			    hotBit = hotBit + bit;
			}
			int size = bitrateList.size();

			for (int i = 0; i < size; i++) {
			    String listBit = bitrateList.get(i);
			    if (hotBit.compareToIgnoreCase(listBit) == 0) {
				index = i;
			    }
			}
			BitrateSelectDialog bitrateDialog = new BitrateSelectDialog();
			bitrateDialog.setBitrateList(bitrateList);
			bitrateDialog.setSelectBitrateIndex(index);
			bitrateDialog
				.setOnBitrateSelectListener(new BitrateSelectDialog.OnBitrateSelectListener() {

				    @Override
				    public void selectBitrate(int index) {
					String bitrate = bitrateList
						.get(index);
					char bit = bitrate.charAt(bitrate
						.length() - 1);
					bitrate = bit
						+ bitrate
							.substring(
								0,
								bitrate.length() - 1);

					if (bitrate != null) {
					    mPlayer.stopWithParam(bitrate);
					    try {
						mPlayer.start();
					    } catch (PlayerService.Player3GException e) {
						showNeed3GEnablePopUp();
					    }
					}
				    }
				});
			bitrateDialog.show(getFragmentManager(),
				"bitrate_dialog");
		    }

		}
		break;

	    case R.id.program_guide_open_button:
		if(getMainActivity() != null)
		startActivity(new Intent(getBaseActivity(), EPGActivity.class).putExtra(EPGActivity.EXTRA_CHANNEL_LIST, getMainActivity().channels));
		break;
	    default:
		// A tap on the landscape panel hides it. It stays only when playback completed and the
		// player status is 0.
		if (view == landProgramInfoContainer
			&& (mPlayer.getStatus() != 0 || !isPlayComplete)) {
		    hideLandProgramInfo();
		}
		break;
	    }

	} catch (NotAttachedException e) {
	    BaseLog.e(e);
	}
    }

    /**
     * Toggles the saved "orientation" between landscape and portrait (default portrait). Any other
     * stored value toggles from the current screen. A sensor listener then waits until the device
     * is physically turned to match, disables itself, and after 500 ms hands rotation back to the
     * sensor.
     */
    private void expandAndShrink() throws NotAttachedException {
	int ori = getSetting().getInt(
		"orientation",
		ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (ori == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

		    getSetting().input("orientation",
		    		ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		    getBaseActivity().returnDefaultOrientationForGNB();
		} else if (ori == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {

		    getSetting().input("orientation",
		    		ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		    getBaseActivity().returnDefaultOrientationForGNB();
		} else {

		    if (isLand()) {
			getSetting().input("orientation",
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		    } else {
			getSetting().input("orientation",
				ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		    }
		    getBaseActivity().returnDefaultOrientationForGNB();
		}

		Activity act = getBaseActivity();

		OrientationEventListener orientationEventListener = new OrientationEventListener(
			act) {

		    @Override
		    public void onOrientationChanged(int orientation) {

			try {
			    int type = AppEnvironmentFactory
				    .getDefaultEnvironment().getAppType1();
			    int ori = getSetting()
				    .getInt(
					    "orientation",
					    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			    // Except for app type 2, the reported angle is shifted by -90 and wrapped into
			    // 0..359; for example 30 becomes 300.
			    if (type != 2) {
				orientation = orientation - 90;
				if (orientation < 0) {
				    orientation += 360;
				}
			    }

			    // The first set of bands (0-45, 311-359, 136-225) releases a forced portrait. The
			    // other bands (46-135, 226-310) release a forced landscape.
			    if (((orientation <= 45) && (orientation >= 0))
			    		|| ((orientation < 360) && (orientation > 310))
			    		|| ((orientation > 135) && (orientation <= 225))) {
				if (ori == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				    disable();

				    // Each timer cancels itself inside its single run.
				    final Timer mRestoreOrientation = new Timer();
				    mRestoreOrientation.schedule(
					    new TimerTask() {
						@Override
						public void run() {
						    mRestoreOrientation.cancel();
						    try {
							getBaseActivity().setRequestedOrientation(
								ActivityInfo.SCREEN_ORIENTATION_SENSOR);
						    } catch (NotAttachedException e) {
							e.printStackTrace();
						    }
						}
					    }, 500);
				}
			    } else if ((((orientation <= 310) && (orientation > 225)) || ((orientation > 45) && (orientation <= 135)))
				    && ori == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				disable();
				final Timer mRestoreOrientation = new Timer();
				mRestoreOrientation.schedule(
					new TimerTask() {
					    @Override
					    public void run() {
						mRestoreOrientation.cancel();
						try {
						    getBaseActivity().setRequestedOrientation(
							    ActivityInfo.SCREEN_ORIENTATION_SENSOR);
						} catch (NotAttachedException e) {
						    e.printStackTrace();
						}
					    }
					}, 500);
			    }

			} catch (Exception e) {
			    BaseLog.e(e);
			}
		    }
		};

		// Without an orientation sensor, the listener is never enabled and the forced orientation
		// stays.
		if (orientationEventListener.canDetectOrientation()) {
		    orientationEventListener.enable();
		}
    }

    /**
     * Converts to kilo units: "500k" gives 500 and "1.5M" gives 1.5 × 1024 = 1536. Text with
     * neither k nor m gives 0. The comparators below sort on these values.
     */
    private int getBitrateParseInt(String bitrate) {
	final int SPACE_KB = 1024;

	float f = 0;
	int parseInt = 0;
	if (bitrate.contains("k") || bitrate.contains("K")) {
	    f = Float.parseFloat(bitrate.replaceAll("(?i)k", ""));
	    parseInt = (int) (f);
	} else if (bitrate.contains("m") || bitrate.contains("M")) {
	    f = Float.parseFloat(bitrate.replaceAll("(?i)m", ""));
	    parseInt = (int) (f * SPACE_KB);
	}
	return parseInt;
    }

    /**
     * When logged in with a channel playing, the controller gets the favourites entry for it
     * marked favourite. If the channel is not among the favourites, it gets the channel from
     * newChannels marked not favourite.
     */
    @Override
    public void onUpdateChannelInfomation(Channels newChannels,
	    List<ChannelItem> favChannels, FavoriteChannelList favInfo) {
	super.onUpdateChannelInfomation(newChannels, favChannels, favInfo);
	if (favChannels != null) {
	    try {
		if (getLoginManager().isLogin()) {
		    if (mCurrentData instanceof ChannelItem) {

			String curCode = ((ChannelItem) mCurrentData).getId();
			for (Object obj : favChannels.toArray()) {
			    ChannelItem item = (ChannelItem) obj;
			    if (item.getId().equals(curCode)) {
				item.setFavorite(true);
				mControllerView.setPlayerData(item);
				return;
			    }

			}
			ChannelItem ci = newChannels.getChannelByCode(curCode);
			ci.setFavorite(false);
			mControllerView.setPlayerData(ci);

		    }
		}
	    } catch (NotAttachedException e) {
		BaseLog.e(e);
	    }
	}
    }

    private void showAddPopup() {

	// This fragment listens, so the dialog's choices come back to onAddPlaylist, onAddSubscri and
	// onAddFavorite.
	MyKAddDialogFragment dialog = new MyKAddDialogFragment();
	dialog.setOnAddListener(this);
	dialog.show(getFragmentManager(), "my_k_add");
    }

    public SlidingMenu getSlidingMenu() throws NotAttachedException {
	return ((MainActivity) getBaseActivity()).getSlidingMenu();
    }

    /**
     * The subtitle button works only for video channels. With one caption stream it toggles that
     * stream directly. With several, the button is reverted and a dialog chooses, where -1 turns
     * subtitles off. With none, nothing happens, and non-channel data unchecks the button.
     */
    @Override
    public void onCheckedChanged(CheckableImageButton checkable,
	    boolean isChecked) {
	try {
	    switch (checkable.getId()) {
	    case R.id.subtitleButton:
		if (mCurrentData instanceof ChannelItem) {
		    if (mCurrentData.isVideo()) {
			ChannelItem ci = (ChannelItem) mCurrentData;
			ArrayList<StreamItem.CaptionStreamItem> captionList = new ArrayList<StreamItem.CaptionStreamItem>(
				ci.getSubtitleStreams());
			if (captionList == null || captionList.size() <= 0) {
			}else if(captionList.size() == 1) {
				((ChannelItem) mCurrentData).setSubtitleEnable(isChecked,0);
				mPlayer.setData(mCurrentData);
				mPlayer.stop();
				try {
					mPlayer.start();
				} catch (PlayerService.Player3GException e) {
					showNeed3GEnablePopUp();
				}
			}else {
			    checkable.setChecked(!isChecked);

			    SubTitleSelectDialogFragment dialog = new SubTitleSelectDialogFragment();
			    if (((ChannelItem) mCurrentData).isSubtitleEnabled()) {
				dialog.setSelectSubTitleIndex(((ChannelItem) mCurrentData).getSubTitleIndex());
			    }
			    dialog.setOnSubTitleListener(new SubTitleSelectDialogFragment.OnSubTitleListener() {
				@Override
				public void selecSubTitle(int index) {
				    if (index == -1) {
					checkable.setChecked(false);
					((ChannelItem) mCurrentData).setSubtitleEnable(false,0);
				    }else {
					checkable.setChecked(true);
					((ChannelItem) mCurrentData).setSubtitleEnable(true,index);
				    }
				    mPlayer.setData(mCurrentData);
				    mPlayer.stop();
				    try {
					mPlayer.start();
				    } catch (PlayerService.Player3GException e) {
					showNeed3GEnablePopUp();
				    }
				}
			    });
			    dialog.setSubTitleList(captionList);
			    dialog.show(getFragmentManager(), "subtitle_dialog");
			}
		    }
		} else {
		    checkable.setChecked(false);
		}
		break;
	    }
	} catch (Exception e) {
	    BaseLog.e(e);
	}
    }

    /**
     * Draws each caption row with its icon. The row at the channel's current subtitle index is
     * bold in the first colour; the others use normal type and the second colour.
     */
    class SubtitleAdapter extends ArrayAdapter<StreamItem.CaptionStreamItem> {
	ChannelItem xItem;
	public SubtitleAdapter(Context c, List<StreamItem.CaptionStreamItem> items,
		ChannelItem item) {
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
	    if (xItem.getSubTitleIndex() == position) {
		tv.setTypeface(Typeface.DEFAULT_BOLD);
		tv.setTextColor(0xFF23B2FA);
	    } else {
		tv.setTypeface(Typeface.DEFAULT);
		tv.setTextColor(0xFF3D3D3D);
	    }
	    return v;
	}

    }

    /**
     * Shows the caption's alert unless it was closed for today for that caption type. The negative
     * button records that choice. Any error is ignored.
     */
    private void checkCaptionAlert(List<StreamItem.CaptionStreamItem> captionList,
	    final int i) {
	try {
	    final StreamItem.CaptionStreamItem caption = captionList.get(i);
	    if (caption.isAlertEnabled()
		    && !getSetting().isCaptionNotiCloseToday(
			    caption.getCaptionType())) {
		new KAlertDialog.Builder(getBaseActivity())
			.setTitle(R.string.app_name)
			.setMessage(caption.getAlertText())
			.setPositiveButton(caption.getAlertCloseButtonText(),
				null)
			.setNegativeButton(caption.getAlertNoShowButtonText(),
				new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog,
					    int which) {
					try {
					    getSetting()
						    .setCaptionNotiCloseToday(
							    caption.getCaptionType());
					} catch (NotAttachedException e) {

					}
				    }
				}).show();
	    }
	} catch (Exception e) {

	}
    }

    /**
     * The icon changes only while resumed. Otherwise initCommonView applies the back icon on the
     * next creation, from the stored flag.
     */
    public void setAddToBackStack(boolean isBackStack) {
	if (isResumed()) {
	    if (isBackStack)
		((KMediaControllerView) mControllerView).getPlayerIcon()
			.setImageResource(R.drawable.btn_back_selector);
	    else
		((KMediaControllerView) mControllerView).getPlayerIcon()
			.setImageResource(R.drawable.btn_menu_selector);
	}
	isAddToBackStack = isBackStack;
    }

    public boolean isAddToBackStack() {
	return isAddToBackStack;
    }

    @Override
    public void onUpdateLogoState(int visibility) {

    }

    /**
     * One tab's fragment with the id, tag and title it was added under.
     */
    class TabContent {
	Fragment frag;
	int id;
	String name;
	String tag;
    }

    @Override
    public boolean onBackPressed() {
	return super.onBackPressed();

    }

    /**
     * Fans the episode out to the controller, the landscape panel, each tab fragment and the
     * landscape comment fragment. The info downloads call it when they finish.
     */
    public void setEpisode(Episode episode) {
	mCurrentEpisode = episode;
	int size = contents.size();

	if (mControllerView != null) {

	    mControllerView.setCurrentEpisode(episode);
	}
	if (landProgramInfoFragment != null) {
	    landProgramInfoFragment.setEpisode(episode);
	}

	for (int i = 0; i < size; i++) {
	    int curId = contents.keyAt(i);
	    TabContent tc = contents.get(curId);
	    Fragment f = tc.frag;
	    if (f instanceof ProgramInfoFragment) {
			((ProgramInfoFragment) f).setEpisode(episode, this);
	    }
	    if (f instanceof OneLineCommentFragment) {
		((OneLineCommentFragment) f).setEpisode(episode);
	    }
	}
	if (oneLineInLand != null) {
	    oneLineInLand.setEpisode(episode);
	}
    }

    /**
     * Sends the service's position and duration to the controller. Any error is ignored, so a
     * missing controller or player costs one tick.
     */
    private void updateOnDemandProgress() {
	try {
	    if(mPlayer != null) {
		int curPos = mPlayer.getCurrentPosition();
		int duration = mPlayer.getDuration();
		mControllerView.setCurrentPosition(curPos, duration);
	    }
	} catch (Exception e) {

	}
    }

    /**
     * Sends the episode's service start and end time strings. mCurrentData must be non-null.
     */
    private void updateLiveProgress() {
	Episode ep = mCurrentData.getCurrentEpisode();
	if (ep != null) {
	    String startTime = ep.getServiceStartTime();
	    String endTime = ep.getServiceEndTime();
	    mControllerView.setLiveTimeProgress(startTime, endTime);
	}
    }

    public static final int MESSAGE_UPDATE_CHANNEL = 0;
    public static final int MESSAGE_UPDATE_LIVE_PROGRESS = 10;
    public static final int MESSAGE_UPDATE_ON_DEMAND_PROGRESS = 20;

    /**
     * The no-argument constructor binds to the looper of the thread that creates the fragment. The
     * live loop repeats every 60 000 ms while a channel plays, and the on-demand loop every 1 000
     * ms while an episode or hot clip plays.
     */
    Handler mHandler = new Handler() {
	@Override
	public void handleMessage(Message msg) {
	    super.handleMessage(msg);
	    switch (msg.what) {
	    case MESSAGE_UPDATE_CHANNEL:
		try {
		    updateChannelInfomation(true);
		} catch (NotAttachedException e) {
		    BaseLog.e(e);
		}
		break;

	    case MESSAGE_UPDATE_LIVE_PROGRESS:
		updateLiveProgress();
		if (mCurrentData instanceof ChannelItem) {
		    sendEmptyMessageDelayed(MESSAGE_UPDATE_LIVE_PROGRESS, 60000);
		}
		break;

	    case MESSAGE_UPDATE_ON_DEMAND_PROGRESS:
		updateOnDemandProgress();
		if (mCurrentData instanceof Episode
			|| mCurrentData instanceof HotClipItem) {
		    sendEmptyMessageDelayed(MESSAGE_UPDATE_ON_DEMAND_PROGRESS,
			    1000);
		}
		break;
	    }

	}
    };
    KProgressDialog stopProgress;

    /**
     * The reference is cleared even when dismiss fails, so showStopProgress always starts from
     * none.
     */
    private void dismissStopProgress() {
	try {
	    if (stopProgress != null) {
		stopProgress.dismiss();
	    }
	} catch (Exception e) {
	    BaseLog.e(e);
	}
	stopProgress = null;
    }

    private void showStopProgress() throws NotAttachedException {
	dismissStopProgress();
	stopProgress = KProgressDialog.show(getBaseActivity(),
		getBaseActivity().getString(R.string.app_name),
		getBaseActivity().getString(R.string.stop_progress),
		getChildFragmentManager(), "showStopProgress");
    }

    /**
     * Every report cancels both tick loops. Status 3 restarts the loop for the data type. A change
     * into status 0 posts one on-demand tick, which keeps repeating while the item is on-demand.
     */
    @Override
    public void onUpdatePlayerStatus(int status) {

	if (mControllerView != null) {
	    mControllerView.setStatus(status);
	}
	mHandler.removeMessages(MESSAGE_UPDATE_ON_DEMAND_PROGRESS);
	mHandler.removeMessages(MESSAGE_UPDATE_LIVE_PROGRESS);
	if (status == 3) {
	    if (mCurrentData instanceof Episode) {
		mHandler.sendEmptyMessage(MESSAGE_UPDATE_ON_DEMAND_PROGRESS);
	    } else if (mCurrentData instanceof ChannelItem) {
		mHandler.sendEmptyMessage(MESSAGE_UPDATE_LIVE_PROGRESS);
	    } else if (mCurrentData instanceof HotClipItem) {
		mHandler.sendEmptyMessage(MESSAGE_UPDATE_ON_DEMAND_PROGRESS);
	    }
	}

	if (status == 0
		&& mCurStatus != status) {
	    if (mCurrentData instanceof Episode) {
		mHandler.sendEmptyMessage(MESSAGE_UPDATE_ON_DEMAND_PROGRESS);
	    } else if (mCurrentData instanceof HotClipItem) {
		mHandler.sendEmptyMessage(MESSAGE_UPDATE_ON_DEMAND_PROGRESS);
	    }
	}

	mCurStatus = status;
    }

    /**
     * Only comment tabs that are attached are asked to hide the keyboard.
     */
    public void hideSoftKey() {

	int size = contents.size();

	for (int i = 0; i < size; i++) {
	    int curId = contents.keyAt(i);
	    TabContent tc = contents.get(curId);
	    Fragment f = tc.frag;
	    if (f instanceof OneLineCommentFragment && f.isAdded()) {
		((OneLineCommentFragment) f).hideSoftKey();
	    }
	}
    }

    @Override
    public void onAddPlaylist() {
	try {
	    getMainActivity().showPlaylistPopup();
	} catch (NotAttachedException e) {
	    BaseLog.e(e);
	}
    }

    @Override
    public void onAddSubscri() {
	try {
	    // Subscribes to the program of the service's current episode. A missing episode ends in
	    // the logged exception.
	    Episode item = mPlayer.getCurrentData().getCurrentEpisode();

	    getMainActivity().createSubscri(item.getProgramCode());
	} catch (Exception e) {
	    BaseLog.e(e);
	}
    }

    @Override
    public void onAddFavorite() {
	try {
	    // favourites are channels: the channel that plays
	    ChannelItem item = (ChannelItem) mPlayer.getCurrentData();
	    getMainActivity().createFavorite(item.getId());
	} catch (Exception e) {
	    BaseLog.e(e);
	}
    }

    @Override
    public void onResultAlert(String resultAlert) {
	try {
	    // Shows the service's message and stops playback.
	    new KAlertDialog.Builder(getBaseActivity())
		    .setTitle(R.string.app_name)
		    .setMessage(resultAlert)
		    .setNeutralButton(android.R.string.ok, null)
		    .show(getChildFragmentManager(), "onResultAlert");
	    stop();
	} catch (Exception e) {
	    BaseLog.e(e);
	}
    }

    @Override
    public void on3GErrorWhilePlaying() {
	showNeed3GEnablePopUp();
    }

    @Override
    public void onStartPlay(LiveStream url) {

	// Stream info reaches the controller on the UI thread. If the fragment isn't resumed, the
	// start is deferred to onResume.
	if (mControllerView != null) {
	    try {
		final LiveStream urls = url;
		runOnUiThread(new Runnable() {

		    @Override
		    public void run() {
			mControllerView.setLiveStreamInfo(urls);

		    }
		});
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
	if (!isResumed()) {
	    afterResumeStart = true;
	}
    }

    @Override
    public void onTouch(View v, MotionEvent event) {

    }

    @Override
    public void onMultiChannelClick(int index) {
	// Switches the channel's multi-stream index and restarts playback on it.
	ChannelItem ci = (ChannelItem) mPlayer.getCurrentData();
	ci.setMultiStreamIndex(index);
	mPlayer.setData(ci);
	mPlayer.stop();
	try {
	    mPlayer.start();
	} catch (PlayerService.Player3GException e) {
	    showNeed3GEnablePopUp();
	}
    }

    /**
     * mWebFragment must exist, which needs arguments at creation.
     */
    public VideoEnabledWebView getWebview() {
	return mWebFragment.getWebview();
    }

    /**
     * Ad streams only mark the end. Content streams may offer the paid-content dialog and set
     * isPlayComplete. A hot clip also shows replay and, in landscape, hides the controller and
     * shows the program panel.
     */
    @Override
    public void onComplete(LiveStream streamUrl) {
	((KMediaControllerView) mControllerView).setPlayEnd(true);
	if (!(streamUrl instanceof AdLiveStream)) {
	    isShowConpia(streamUrl);

	    isPlayComplete = true;
	    if (landProgramInfoContainer != null && mCurrentData instanceof HotClipItem) {
		((KMediaControllerView) mControllerView)
		.visibleReplayButton(View.VISIBLE);

		if (isLand()) {
		    ((KMediaControllerView) mControllerView).hideController();
		    showLandProgramInfo(mCurrentPlaylist,mCurrentData);
		}
	    }

	}

    }

    /**
     * Excludes the same two group codes as onResume. Other episodes whose stream is flagged get
     * the dialog.
     */
    private void isShowConpia(LiveStream streamUrl) {

	try {
	    if (mCurrentData instanceof Episode) {

		if (((Episode) mCurrentData).getGroupCode() == null
			|| !(((Episode) mCurrentData).getGroupCode().equals("I0000-0561") || ((Episode) mCurrentData)
			.getGroupCode().equals("I0000-0961"))) {

		    if (streamUrl.isConpia()) {
			askConpia();
		    }
		}
	    }
	} catch (Exception e) {
	    BaseLog.e(e);
	}
    }

    /**
     * OK opens getHelpUrl in a browser, and cancel only closes the dialog.
     */
    private void askConpia() {
	try {
	    new KAlertDialog.Builder(getBaseActivity())
		    .setTitle(R.string.non_free_title)
		    .setMessage(R.string.after_non_free_od_text)
		    .setPositiveButton(android.R.string.ok,
			    new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog,
					int which) {
				    String url = getHelpUrl();
				    Intent intent = new Intent(Intent.ACTION_VIEW,
					    Uri.parse(url));
				    startActivity(intent);
				}
			    }).setNegativeButton(android.R.string.cancel, null)
		    .show(getChildFragmentManager(), "askConpia");
	} catch (NotAttachedException e) {
	    BaseLog.e(e);
	}

    }

	/**
	 * Appends "program/episode" to the CMS base URL. Hot clips use their cp program code and cp
	 * episode id; other items use the current episode's program code and id.
	 */
	public String getHelpUrl() {
		String url = ((IClientInitInfo.ApiUrl) AppEnvironmentFactory.getDefaultEnvironment().getUrlGetter().getCmsApi().get("broadcast_conpia_episode_read")).getUrl();
		if (mCurrentData instanceof HotClipItem) {
			url += ((HotClipItem) mCurrentData).getCp_program_code() + "/"
					+ ((HotClipItem) mCurrentData).getCp_episode_id();
		} else {
			url += mCurrentData.getCurrentEpisode().getProgramCode() + "/"
					+ mCurrentData.getCurrentEpisode().getId();

		}
		return url;
    }

	@Override
	public void startVideo() {
		try {
			isVideoAd = false;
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

	/**
	 * Installs the ad click handlers. The link asks before opening clickUrl, and the call handler,
	 * present only with clickCall, reports tracking and opens the dialer. Confirming either
	 * notifies the player, ends the ad and marks the pre-roll as clicked, so onResume does not
	 * step the ad index back.
	 */
	@Override
	public void startVideoAd(String title, final String clickUrl, final String clickCall) {
		isVideoAd = true;
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					new KAlertDialog.Builder(getBaseActivity())
							.setTitle(R.string.non_free_title)
							.setMessage("광고주 페이지로 이동하시겠습니까?")
							.setPositiveButton(android.R.string.ok,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog,
										                    int which) {
											Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
											startActivity(intent);
											mPlayer.clickPreRollAd();
											completeVideoAd();
											Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(true);
											Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(true);
										}
									}).setNegativeButton(android.R.string.cancel, null)
							.show(getChildFragmentManager(), "askMoveExternalLink");
				} catch (NotAttachedException e) {
					e.printStackTrace();
				}
			}
		};

		View.OnClickListener clickCallListener = null;
		if (!TextUtils.isEmpty(clickCall)) {
			clickCallListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						new KAlertDialog.Builder(getBaseActivity())
								.setTitle(R.string.non_free_title)
								.setMessage("지금 바로 연결하기")
								.setPositiveButton(android.R.string.ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog,
											                    int which) {
												sendClickToCallTracking(clickUrl);
												Intent intent = new Intent(
														Intent.ACTION_DIAL,
														Uri.parse(String.format("tel:%s", clickCall)));
												startActivity(intent);
												mPlayer.clickPreRollAd();
												completeVideoAd();
												Vast2StaticVariables.PreRollAdIndex.setClickedPreRollAd(true);
												Vast2StaticVariables.PreRollAdIndex.enableProRollSkipButton(true);
											}
										}).setNegativeButton(android.R.string.cancel, null)
								.show(getChildFragmentManager(), "askMoveExternalLink");
					} catch (NotAttachedException e) {
						e.printStackTrace();
					}
				}
			};
		}

		// When the shared flag allows skipping, 2 is passed as the remaining seconds and skipping
		// is enabled.
		mControllerView.startVideoAd(clickUrl, clickListener, clickCallListener);

		// 프리롤 광고 스킵 기능 활성화 여부
		if (Vast2StaticVariables.PreRollAdIndex.isEnableProllSkip()) {
			showPreRollAdSkipWithSeconds(2);
			enablePreRollAdSkip();
		}
	}

	/**
	 * Each ad UI call below goes through runOnUiThread, so the controller is touched on the UI
	 * thread whichever thread calls in.
	 */
	@Override
	public void completeVideoAd() {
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
		// Skipping disables the button first so that a second tap does not reach the player.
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

	/**
	 * Confirming the overlay link notifies the player and records the completion time in epoch
	 * seconds, plus a completion flag, in shared statics.
	 */
	@Override
	public void startOverlayAd(final Bitmap resource, final String clickUrl) {
		final View.OnClickListener clickLinstner = new View.OnClickListener() {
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
											startActivity(intent);

											mPlayer.clickOverlayAd();
											mPlayer.isLoadedOverlayAd();

											Vast2StaticVariables.OVERLAY_ADS_COMPLETION_TIME = System.currentTimeMillis() / 1000;
											Vast2StaticVariables.IS_OVERLAY_ADS_COMPLETION = true;
										}
									}).setNegativeButton(android.R.string.cancel, null)
							.show(getChildFragmentManager(), "askMoveExternalLink");
				} catch (NotAttachedException e) {
					e.printStackTrace();
				}
			}
		};

		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mControllerView.startOverlayAd(resource, clickUrl, clickLinstner);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void enableOverlayAdClose() {
		// The close button hides the overlay and then reports to the player.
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

	/**
	 * Either listener stays null when its URL or number is empty. The call handler reports its
	 * tracking against clickUrl, and both handlers remove the time-meta ad after acting.
	 */
	@Override
	public void startTimeMetaAd(final String clickUrl, final String clickToCall) {
		View.OnClickListener clickListener = null;
		if (!TextUtils.isEmpty(clickUrl)) {
			clickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						new KAlertDialog.Builder(getBaseActivity())
								.setTitle(R.string.non_free_title)
								.setMessage("광고주 페이지로 이동하시겠습니까?")
								.setPositiveButton(android.R.string.ok,
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
												startActivity(intent);
												disableTimeMetaAd();
											}
										}).setNegativeButton(android.R.string.cancel, null)
								.show(getChildFragmentManager(), "askMoveExternalLink");
					} catch (NotAttachedException e) {
						e.printStackTrace();
					}
				}
			};
		}

		View.OnClickListener clickToCallListener = null;
		if (!TextUtils.isEmpty(clickToCall)) {
			clickToCallListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						new KAlertDialog.Builder(getBaseActivity())
								.setTitle(R.string.non_free_title)
								.setMessage("지금 바로 연결하기")
								.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												sendClickToCallTracking(clickUrl);
												Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", clickToCall)));
												startActivity(intent);
												disableTimeMetaAd();
											}
										}).setNegativeButton(android.R.string.cancel, null)
								.show(getChildFragmentManager(), "askMoveExternalLink");
					} catch (NotAttachedException e) {
						e.printStackTrace();
					}
				}
			};
		}

		final View.OnClickListener finalClickListener = clickListener;
		final View.OnClickListener finalClickToCallListener = clickToCallListener;

		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mControllerView.startTimeMetaAd(clickUrl, finalClickListener, finalClickToCallListener);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void disableTimeMetaAd() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mControllerView.disableTimeMetaAd();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    @Override
    public void showWriteDialog() {

    }

    @Override
    public void onLastPosition(final PlayerData data, final int lastPos) {
	try {
	    // The answer defaults to false, and only the positive button sets true. Any dismissal,
	    // including after that button, passes the answer to the player.
	    fromLastPos = false;
	    new KAlertDialog.Builder(getBaseActivity())
		    .setTitle(
			    data.isVideo() ? getString(R.string.review_continu_video_popup_title)
				    : getString(R.string.review_continu_radio_popup_title))
		    .setMessage(
			    data.isVideo() ? getString(R.string.review_continu_video_popup_message)
				    : getString(R.string.review_continu_radio_popup_message))
		    .setNegativeButton(
			    data.isVideo() ? getString(R.string.review_continu_video_popup_negative_button)
				    : getString(R.string.review_continu_radio_popup_negative_button),
			    null)
		    .setPositiveButton(
			    data.isVideo() ? getString(R.string.review_continu_video_popup_positive_button)
				    : getString(R.string.review_continu_radio_popup_positive_button),
			    new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
				    fromLastPos = true;
				}
			    })
		    .setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
			    mPlayer.onPostLastPositionAsk(fromLastPos);
			}
		    }).show(getChildFragmentManager(), "askConpia");
	} catch (NotAttachedException e) {
	    BaseLog.e(e);
	}

    }

    @Override
    public void onCompletePlaylist(Playlist mCurrentPlaylist) {
	try {
	    // Resets the answer for the next last-position dialog and tells the user the playlist
	    // finished.
	    fromLastPos = true;
	    new KAlertDialog.Builder(getBaseActivity())
		    .setTitle(
			    getString(R.string.playlist_complete_play_popup_title))
		    .setMessage(
			    getString(R.string.playlist_complete_play_popup_message))
		    .setPositiveButton(android.R.string.ok, null)
		    .show(getChildFragmentManager(), "onCompletePlaylist_dialog");
	} catch (NotAttachedException e) {
	    BaseLog.e(e);
	}
    }

    @Override
    public void onSetAdProgress() {
	mControllerView.SetAdProgress();
    }

    @Override
    public void onDomesticError() {
	if (mControllerView != null) {
	    mControllerView
		    .showErrorMessage(getString(R.string.domestic_error));
	}
    }

	/**
	 * Adds clicktocallaction=call with "&" when the URL already has a query, and "?" otherwise:
	 * "a?b=1" becomes "a?b=1&clicktocallaction=call". An empty URL sends nothing.
	 */
	private void sendClickToCallTracking(String clickUrl) {
		if (!TextUtils.isEmpty(clickUrl)) {
			String trackingUrl;
			if (clickUrl.contains("?")) {
				trackingUrl = clickUrl + "&" + "clicktocallaction=call";
			} else {
				trackingUrl = clickUrl + "?" + "clicktocallaction=call";
			}

			sendTrackingEvent(trackingUrl);
		}
	}

	private void sendTrackingEvent(String url) {
		TrackingHandler.getInstance();
		TrackingHandler.pingOnBackgroundThread(getActivity(), url);
	}

    /**
     * Picks the detail API: the segment id for segments, contentsIdx for the three listed service
     * codes, otherwise program code and episode id. Any exception becomes result code 1, which
     * onPostExecute treats as failure.
     */
    @SuppressLint("NewApi")
	class DownloadEpisodeInfoTask extends
	    AsyncTask<Void, Void, HttpResultDTO<Episode>> {

	public DownloadEpisodeInfoTask(PlayerData data) {
	    mData = data;
	}

	PlayerData mData;

	@Override
	protected HttpResultDTO<Episode> doInBackground(Void... params) {
	    try {
		HttpResultDTO<Episode> segmentDetail;
		if (mData instanceof Segment) {
		    DataGetter dg = getDataGetter();
			segmentDetail = dg.getSegmentDetail(((Segment) mData)
				.getSegmentId());
		} else if(mData != null && mData.getCurrentEpisode() != null && mData.getCurrentEpisode().getserviceCode() != null && mData.getCurrentEpisode().getserviceCode().equals("KBSLOCAL")){
			DataGetter dg = getDataGetter();
			segmentDetail = dg.getScfDetail(null, mData.getCurrentEpisode().getcontentsIdx());
		} else if(mData != null && mData.getCurrentEpisode() != null && mData.getCurrentEpisode().getserviceCode() != null && mData.getCurrentEpisode().getserviceCode().equals("GINSIGHTVOD")){
			DataGetter dg = getDataGetter();
			segmentDetail = dg.getGsDetail(null, mData.getCurrentEpisode().getcontentsIdx());
		} else if(mData != null && mData.getCurrentEpisode() != null && mData.getCurrentEpisode().getserviceCode() != null && mData.getCurrentEpisode().getserviceCode().equals("OLYMPICCONTENTS")){
			DataGetter dg = getDataGetter();
			segmentDetail = dg.getOsDetail(null, mData.getCurrentEpisode().getcontentsIdx());
		} else {
		    String progrmCode = mData.getCurrentEpisode()
			    .getProgramCode();
		    String episodeId = mData.getCurrentEpisode().getId();
		    DataGetter dg = getDataGetter();
			segmentDetail = dg.getEpisodeDetail(progrmCode, episodeId);
		}
		return segmentDetail;
	    } catch (Exception e) {
		BaseLog.e(e);
	    }

	    return new HttpResultDTO<Episode>(1, "");
	}

	@Override
	protected void onPostExecute(HttpResultDTO<Episode> result) {
	    super.onPostExecute(result);
	    // infoTask is cleared only if it still points here, so a newer task is not forgotten.
	    if (infoTask == this)
		infoTask = null;
	    if (isCancelled())
		return;

	    // Result 0 is success. The episode is applied when its id matches the requested one, or
	    // for the three service codes whatever it is. Every other case clears the controller's
	    // episode.
	    if (result.getResult() == 0) {

		Episode e = result.getObject();
			if ((e != null && e.getProgramCode() != null
					&& mData != null && mData.getCurrentEpisode() != null && e.getId() != null && e
					.getId().equals(mData.getCurrentEpisode().getId())) ||
					(mData != null && mData.getCurrentEpisode().getserviceCode() != null &&
							(mData.getCurrentEpisode().getserviceCode().equals("KBSLOCAL") ||
									mData.getCurrentEpisode().getserviceCode().equals("GINSIGHTVOD") ||
									mData.getCurrentEpisode().getserviceCode().equals("OLYMPICCONTENTS")))) {
					setEpisode(e);
			} else {
			mControllerView.setCurrentEpisode(null);
		    }
	    } else {
		mControllerView.setCurrentEpisode(null);
	    }

	}

	@Override
	protected void onCancelled() {
	    super.onCancelled();
	    if (infoTask == this)
		infoTask = null;
	}

	@Override
	protected void onCancelled(HttpResultDTO<Episode> result) {
	    // Routed through onPostExecute, which clears infoTask and then stops at isCancelled.
	    super.onCancelled(result);
	    this.onPostExecute(result);
	}
    }

    /**
     * Fetches clip details by short clip id. A failure becomes result code "E0001", which
     * onPostExecute does not accept.
     */
    class DownloadHotclipTask extends
	    AsyncTask<String, Void, HotClipResultDTO<HotClipItemform>> {
	String item;
	KProgressDialog pd;

	@Override
	protected HotClipResultDTO<HotClipItemform> doInBackground(
		String... params) {

	    item = params[0];
	    HotClipResultDTO<HotClipItemform> hotClipItem;
	    try {
		DataGetter dg = getDataGetter();
		hotClipItem = dg.getHotClipItem(item);
	    } catch (Exception e) {
		e.printStackTrace();
		hotClipItem = new HotClipResultDTO<HotClipItemform>("E0001", "");
	    }
	    return hotClipItem;

	}

	@Override
	protected void onPostExecute(HotClipResultDTO<HotClipItemform> result) {
	    super.onPostExecute(result);
	    // Cleared whatever the outcome. updateInfoFragments has already replaced a superseded task
	    // before this runs.
	    hotinfoTask = null;
	    if (pd != null) {
		pd.dismiss();
	    }

	    // "200" is the clip detail's success code, as its other callers read it. Without data or a
	    // current episode, the controller's episode is cleared.
	    if (result != null && "200".equals(result.getResult_code())
		    && result.getObject() != null) {
		if (result.getObject().getData() != null
			&& result.getObject().getData().getCurrentEpisode() != null) {
		    setEpisode(result.getObject().getData().getCurrentEpisode());
		} else {
		    mControllerView.setCurrentEpisode(null);
		}
	    } else {
		mControllerView.setCurrentEpisode(null);
	    }
	}

	@Override
	protected void onCancelled() {
	    super.onCancelled();
	    hotinfoTask = null;
	}
    }

    /**
     * Sorts highest bitrate first, using getBitrateParseInt values.
     */
    class EssenceBitrateCompare implements Comparator<EpisodeV3.EssenceItem> {

	@Override
	public int compare(EpisodeV3.EssenceItem lhs, EpisodeV3.EssenceItem rhs) {
	    int lhaBit = getBitrateParseInt(lhs.getVideoBitrate());
	    int rhsBit = getBitrateParseInt(rhs.getVideoBitrate());

	    return lhaBit > rhsBit ? -1 : (lhaBit < rhsBit ? 1 : 0);
	}
    }

    class HotClipBitrateCompare implements Comparator<String> {

	@Override
	public int compare(String lhs, String rhs) {
	    int lhaBit = getBitrateParseInt(lhs);
	    int rhsBit = getBitrateParseInt(rhs);

	    return lhaBit > rhsBit ? -1 : (lhaBit < rhsBit ? 1 : 0);
	}

    }

    /**
     * params[0] names the hot clip API and params[1] is the clip id. The id is sent as a POST form
     * or a GET query according to the API's method. The reply is read as ISO-8859-1 text and
     * parsed as JSON, and any failure returns null.
     */
    class SendLikeTask extends AsyncTask<Object, Void, JSONObject> {

	String shortClipId;

	@Override
	protected JSONObject doInBackground(Object... params) {

	    String paramApiName = (String) params[0];
	    shortClipId = (String) params[1];
	    Config.HotClipApiItemImpl hotClipApiItem = AppEnvironmentFactory.getDefaultEnvironment()
		    .getClientInitInfo().getHotClipApiItem(paramApiName);
	    String url = hotClipApiItem.getUrl();

	    HttpClient httpclient = new DefaultHttpClient();
	    try {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
			2);
		nameValuePairs.add(new BasicNameValuePair("shortclip_id",
			shortClipId));
		HttpResponse response;
		if ("POST".equals(hotClipApiItem.getMethod())) {
		    HttpPost httppost = new HttpPost(url);
		    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		    response = httpclient.execute(httppost);
		} else {
		    HttpGet httpGet = new HttpGet(
			    url
				    + "?"
				    + URLEncodedUtils.format(nameValuePairs,
					    "UTF-8"));
		    response = httpclient.execute(httpGet);
		}

		BufferedReader reader = new BufferedReader(
			new InputStreamReader(response.getEntity().getContent(),
				"iso-8859-1"), 8);
		StringBuilder sb = new StringBuilder();
		sb.append(reader.readLine() + "\n");
		String line = "0";

		while ((line = reader.readLine()) != null) {
		    sb.append(line + "\n");
		}
		reader.close();
		String result = sb.toString();

		return new JSONObject(result);

	    } catch (UnsupportedEncodingException e) {
		e.printStackTrace();
	    } catch (Exception e) {
		e.printStackTrace();
	    } finally {
		httpclient.getConnectionManager().shutdown();
	    }

	    return null;
	}

	@Override
	protected void onPostExecute(JSONObject result) {
	    super.onPostExecute(result);
	    if (result != null) {
		try {
		    // When result_code equals "E0001" ignoring case, like_count is pushed to the attached
		    // program info tabs. The toast shows for any non-null reply.
		    if (result.getString("result_code").equalsIgnoreCase("E0001")) {
			String currentLikeCount = "";
			JSONObject dataObject = result.getJSONObject("data");

			if (dataObject.has("like_count")) {
			    currentLikeCount = dataObject.getString("like_count");
			}

			int nSize = contents.size();

			for (int i = 0; i < nSize; i++) {
			    int curId = contents.keyAt(i);
			    TabContent tc = contents.get(curId);
			    Fragment f = tc.frag;
			    if (f instanceof ProgramInfoFragment
				    && f.isAdded()) {

				((ProgramInfoFragment) f)
					.setCurrentHotClipLike(currentLikeCount);
			    }
			}
		    }
		} catch (JSONException e) {
		    e.printStackTrace();
		}

		Toast.makeText(getActivity(),
			getString(R.string.hot_clip_like_ok),
			Toast.LENGTH_SHORT).show();
	    } else {
		BaseLog.e(TAG, "" + result);
	    }

	}

    }

    /**
     * Forwards an activity result to the web fragment's script bridge, when there is one.
     */
    public void sendResponseForJS(Intent intent) {
	if (mWebFragment != null)
		mWebFragment.sendResponseForJS(intent);
    }

    /**
     * Returns whether the web fragment handled back, and false without one.
     */
    public boolean sendBackKey() {
	if (mWebFragment != null) {
	    return mWebFragment.onBackPressed();
	} else {
	    return false;
	}
    }

    /**
     * Hiding the player also stops playback through pause.
     */
    public void setPlayerVisible(boolean isVisible) {
	if (playerLayout != null) {
	    if (isVisible) {
		playerLayout.setVisibility(View.VISIBLE);
	    } else {
		playerLayout.setVisibility(View.GONE);
		pause();
	    }
	}
    }
}
