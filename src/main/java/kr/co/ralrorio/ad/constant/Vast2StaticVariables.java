package kr.co.ralrorio.ad.constant;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kr.co.ralrorio.ad.listener.IAdPolicyLoadListener;
import kr.co.ralrorio.ad.model.vast2.VastPlayerPolicy;
import kr.co.ralrorio.ad.task.AdPolicyLoadTask;

/**
 * Process-wide mutable static state with no synchronization; readers see whatever the last writer
 * set.
 */
public class Vast2StaticVariables {
	/** 광고 플레이어 정책 url **/
	public static final String AD_POLICY_URL = System.getProperty("kplayer.server", "http://127.0.0.1:8089") + "/vast/policy/mobile_global_v5.xml";
	/** 광고 플레이어 ON?OFF **/
	public static boolean IS_AD_ON = false;


	/** 광고 플레이어 뷰 종료 신호 **/
	public static boolean IS_VIDEO_ADS_COMPLETION = false;
	public static boolean IS_OVERLAY_ADS_COMPLETION = false;

	public static boolean IS_VIDEO_ADS_SKIP_ENABLE = false;

	public static long VIDEO_ADS_COMPLETION_TIME = 0;
	public static long OVERLAY_ADS_COMPLETION_TIME = 0;

	/** 외부 플레이어에서 광고 재생 여부 **/
	public static boolean IS_EXT_PLAYER_ON = false;
	public static boolean FROM_EXT_PLAYER = false;


	/***** 프리롤 광고 구간 처리를 위한 Class *****/
	public static class PreRollAdIndex {
		public static boolean isPreRollPause = false;
		public static boolean changeHotclip = false;

		/** Global Pre-Roll Count **/
		public static int globalPreRollCount = 0;

		/** Pre-Roll Index **/
		public static int CURRENT_PRE_ROLL_INDEX = 0;

		/** Pre-Roll Index **/
		public static final int Pre_Roll_1st = 0;
		public static final int Pre_Roll_2nd = 1;
		public static final int Pre_Roll_3rd = 2;

		/**
		 * Changed only through enableProRollSkipButton.
		 */
		private static boolean enablePreRollSkip = false;

		/** 프리롤 광고에 대해 클릭 여부 **/
		public static boolean CLICKED_PRE_ROLL_AD = false;

		/** VOD 첫 재생오거나 채널/핫클립 이 바뀔때 변경 플래그를 처리,
		 * Pre-Roll index 를 초기화해서 처음부터 광고 재생 **/
		public static boolean IS_VIDEO_CHANGED = true;

		// Pre-Roll 재생위치 저장 세팅(광고나 vod 전환시)
		public static void initPreRollAdIndexPos() {
			CURRENT_PRE_ROLL_INDEX = PreRollAdIndex.Pre_Roll_1st;
		}

		public static void setPreRollAdIndexPos(int index) {
			CURRENT_PRE_ROLL_INDEX = index;
		}

		public static int getPreRollAdIndexPos() {
			return CURRENT_PRE_ROLL_INDEX;
		}

		// 프리롤 광고 Skip 버튼 활성화 여부 처리
		public static void enableProRollSkipButton(boolean bVal) {
			enablePreRollSkip = bVal;
		}

		public static boolean isEnableProllSkip() {
			return enablePreRollSkip;
		}

		public static boolean isClickedPreRollAd() {
			return CLICKED_PRE_ROLL_AD;
		}

		public static void setClickedPreRollAd(boolean clicked) {
			CLICKED_PRE_ROLL_AD = clicked;
		}

		// Channel(living, hotclip) is changed
		public static boolean isVideoChanged() {
			return IS_VIDEO_CHANGED;
		}

		public static void setVideoChanged(boolean video) {
			IS_VIDEO_CHANGED = video;
		}

		/**
		 * Resets the index, click flag and the outer skip-enable flag and marks the video as
		 * changed; changeHotclip, isPreRollPause and globalPreRollCount keep their values.
		 */
		public static void init() {
			CURRENT_PRE_ROLL_INDEX = 0;
			CLICKED_PRE_ROLL_AD = false;
			IS_VIDEO_CHANGED = true;
			IS_VIDEO_ADS_SKIP_ENABLE = false;
		}

		/**
		 * Same reset as init.
		 */
		public static void changeVideo() {
			init();
		}

		public static void changehotclip() {
			changeHotclip = true;
		}
	}

	public static class CookieLogin {
		public static String COOKIE_LOGIN_INFO = "RDB";

		public static int COOKIE_FIELD_VERSION = 3;
		public static int COOKIE_FIELD_PUBLISHER_CODE = 45;
		public static int COOKIE_FIELD_COUNTRY_CODE = 19282;

		public static int COOKIE_FIELD_SUBSCRIBER;
		public static int COOKIE_FIELD_ZIPCODE;
		public static int COOKIE_FIELD_ZIPCODE2;
		public static int COOKIE_FIELD_STATUS_CODE;
		public static int COOKIE_FIELD_PREFERENCE_FLAG;

		/** 쿠키 도메인 **/
		public static String COOKIE_DOMAIN = "adpolicy.example";


		/** 지역 코드 **/
		public static int[] ZIP_CODE = {10000, 40000, 30000, 50000, 70000, 60000, 62000, 33900, 41000, 20000, 71000, 61000, 52000, 51000, 32000, 31000, 63000, 90000};

		/** 성별 코드 **/
		public static int[] GENDER = {1, 2};

		/** 직업 코드 **/
		public static int[] JOB = {257, 514, 771, 1028};



	}

	/** 릴리즈 로그 설정 **/
	public static final boolean LOG_FOR_RELEASE = true;

	/** http 연결 기본 timeout 설정 **/
	public static Integer HTTP_TIMEOUT_MILLI_SECS = 3000;
	/** http 연결 기본 request URLConnection timeout 설정 **/
	public static Integer HTTP_URLCONNECTION_TIMEOUT = 3000;
	/** http 응답 Charset 설정 **/
	public static String HTTP_CHARSET = "UTF-8";

	/** VAST Wrapper 응답 받을 횟수, 광고 정책설정 파일에서 변경 가능 **/
	public static Integer WRAPPER_CALL_LIMIT = 3;


	/** 광고 허용 가능한 mediaType 세팅 **/
	public static String[] ALLOWED_VIDEO_MEDIA_TYPES = {"video/mp4"};

	/** 라이브 채널 광고 On/Off 정책 **/
	public static List<String> AD_DENIED_CHANNELS = new LinkedList<String>();

	/** 광고 정책 xml Model**/
	public static VastPlayerPolicy VAST_AD_POLICY = null;

	public static boolean IS_OVERLAY_ADS_VISIBLE = true;

	/** 네트워크 상태 */
	public static final String NETWORK_STATE_3G = "3G";
	public static final String NETWORK_STATE_4G = "4G";
	public static final String NETWORK_STATE_WIFI = "wifi";


	public static String DATE_FORMAT = "HH:MM:SS";
	public static String PLAYER = "MOBILE/ANDRIOD";
	public static String PROTOCOL_BASE_EXP = "/Mobile/*";


	/** 광고 스킵 **/
	public static long VIDEO_ADS_SKIP_LIMIT_SEC = 60 * 60L;
	public static long OVERLAY_ADS_SKIP_LIMIT_SEC = 60 * 10L;

	/** 광고 이벤트 key값 **/
	public static String EVENT_KEY_DURATION_START = "start";
	public static String EVENT_KEY_DURATION_END = "end";

	public static String EVENT_START = "start";
	public static String EVENT_FIRSTQUARTILE = "firstQuartile";
	public static String EVENT_MIDPOINT = "midpoint";
	public static String EVENT_THIRDQUARTILE = "thirdQuartile";
	public static String EVENT_COMPLETE = "complete";
	public static String EVENT_CLICK = "click";

	//custom event
	public static String EVENT_SKIP = "skip";
	public static String EVENT_OVERLAY_START = "overlayStart";
	public static String EVENT_OVERLAY_DESTROY = "overlayDestroy";
	public static String EVENT_OVERLAY_CLOSEBTN = "overlayCloseBtn";

	public static String EVENT_IMPRESSION = "impression";
	public static String EVENT_CPV = "cpv";


	public static String EVENT_VIDEO_SKIP_SHOW = "videoSkipShow";
	public static String EVENT_VIDEO_SKIP_DURATION = "videoSkip";
	public static String EVENT_VIDEO_SKIP_AVAILABLE = "videoSkipAvail";


	/** 광고정책 로드용 비동기 task **/
	private static AdPolicyLoadTask mAdPolicyLoadTask = null;


	/** 광고정책 로드 (vast Wrapper 요청시 기준) **/
	public static void loadAdPolicyIfUnLoaded(final Context context, final IAdPolicyLoadListener listener) {
		// if Load Policy File was failed, retry...
		if(VAST_AD_POLICY != null) {
			// A cached policy is handed back at once with no download; listener must be non-null
			// on this path.
			listener.onSuccess(VAST_AD_POLICY);
			return;
		} else
		{
			loadAdPolicy(context, listener);
		}
	}

    /**
     * 광고 Policy xml 파일 다운로드
     */
    private static void loadAdPolicy(final Context context, final IAdPolicyLoadListener listener) {
		final AtomicBoolean reported = new AtomicBoolean(false);
		try {
			// Only the newest task is kept, so an older load cannot outlive its replacement here.
			if (mAdPolicyLoadTask != null) {
				mAdPolicyLoadTask.cancel(true);
				mAdPolicyLoadTask = null;
			}

			mAdPolicyLoadTask = new AdPolicyLoadTask(context, new IAdPolicyLoadListener() {
				@Override
				public void onSuccess(VastPlayerPolicy vastPlayerPolicy) {
					VAST_AD_POLICY = vastPlayerPolicy;
					Vast2StaticVariables.IS_AD_ON = Vast2StaticVariables.VAST_AD_POLICY.getIsAdOn();
					// The timeout, denied channels and wrapper limit keep their defaults only
					// until a policy arrives; each successful load overwrites them.
					HTTP_TIMEOUT_MILLI_SECS = VAST_AD_POLICY.getDelayLimit();
					AD_DENIED_CHANNELS = VAST_AD_POLICY.getLiveChannelADUnAvails();
					WRAPPER_CALL_LIMIT = VAST_AD_POLICY.getWrapperCallLimit();
					if (listener != null && reported.compareAndSet(false, true)) {
						listener.onSuccess(VAST_AD_POLICY);
					}
				}

				@Override
				public void onFailure(Throwable error) {
					if (listener != null && reported.compareAndSet(false, true)) {
						listener.onFailure(error);
					}
				}
			});
			mAdPolicyLoadTask.execute();
			// Blocks the caller up to HTTP_URLCONNECTION_TIMEOUT, 3000 ms by default. A timeout
			// reaches onFailure; a later result from the task still updates the policy but is
			// not reported to the listener again.
			mAdPolicyLoadTask.get(HTTP_URLCONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);
		}catch(Exception e) {
			// Every exception, including a timeout or cancellation, is reported through the
			// listener unless it has already been called.
			if(listener != null && reported.compareAndSet(false, true)) {
				listener.onFailure(e);
			}
			e.printStackTrace();
		}
	}
}
