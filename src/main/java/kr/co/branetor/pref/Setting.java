/*
 * Reads and writes the app's stored settings through the PrefControl base class, using one
 * preference file and a set of key constants. It holds daily close flags for the caption notice,
 * the order and on/off flags of the My K menu, launcher, play and 3G-popup options, and login
 * credentials. Menu order is stored as a comma-joined string and parsed back into ints, with a
 * fallback to the default order. The launcher angle goes to a static field in MainApp and is not
 * written to the file.
 */
package kr.co.branetor.pref;

import android.content.Context;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.comm.KTextUtils;
import kr.co.branetor.comm.PrefControl;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.util.CalendarProvider;

/**
 * <pre>
 * 설명: 설정정보 클래스 (Preference)
 * </pre>
 */
public class Setting extends PrefControl {
	// 설정 파일명
	private static final String NAME = "kplayerdata";
	/**
	 * Key names inside the preference file; changing one orphans values already saved under the
	 * old name.
	 */
	public static final String PARAMS_LAUNCHER_URL = "launcher_url";
	public static final String PARAM_PUSH_SETTING = "push_setting";
	public static final String PARAM_NORMAL_PUSH_SETTING = "normal_push_setting";
	public static final String PARAM_RESERVATION_NOTI_BEFORE = "reservation_noti_before";
	/**
	 * This is a prefix: the TV region is appended, so each region keeps its own close date.
	 */
	public static final String PARAM_CAPTION_NOTI = "caption_noti_";
	public static final String PARAM_ONESIGNAL_PUSH_REGISTERED = "onesignal_push_registered";
	public static final String PARAM_ONESIGNAL_PUSH_EVENT_ONOFF = "onesignal_push_event_onoff";
	public static final String PARAM_ONESIGNAL_PUSH_CONTENTS_ONOFF = "onesignal_push_contents_onoff";
	public static final String PARAM_INIT_PUSH_SETTING = "init_push_setting";
	public static final String PARAM_INTRO_POPUP_URL = "intro_url";
	public static final String PARAM_INTRO_IMAGE_FILE = "intro_file";
	public static final String PARAM_KEVENT_POPUP_URL = "kevent_url";
	
	
	private static final String PARAM_AUTO_LOGIN = "autoLogin";
	public static final String PARAM_AUTO_PLAY = "auto_play";
	public static final String PARAM_CONTINUE_PLAY = "continueplay";
	public static final String PARAM_ACCESSIBILITY = "accessibility";
	public static final String PARAM_ACCESSIBILITY_USER = "accessibilityuser";
	public static final String PARAM_ORIENTATION = "orientation";
	public static final String PARAM_3G_VIEW = "3g_view";// 3G모드 화면 설정 저장
	public static final String PARAM_BG_PLAY = "bg_play";// 백그라운드 재생
	/**
	 * This is the default for the background-play key; this class has no getter that uses it.
	 */
	public static final boolean PARAM_BG_PLAY_DEFAULT = true;
	public static final String PARAM_INFO_COLLECT = "info_collect";
	public static final String PARAM_EVENT_UP_DATE = "event_update";
	public static final String PARAM_NOTICE_UP_DATE = "notice_update";
	public static final String PARAM_LAST_CHANNEL = "last_channel";
	public static final String PARAM_LAST_COUNTRY_CHANNEL = "last_country_channel";
	public static final String PARAM_SHUTDOWN_TIME = "shutdown_time";
	public static final String PARAM_PLAY_ON_INIT = "play_on_init";

	public static final String PARAM_KBS_LOGIN_ENCSTR = "kbs_login_encstr";
	public static final String PARAM_KBS_LOGIN_TOKEN = "kbs_login_token";
	public static final String PARAM_KBS_LOGIN_NAME = "kbs_login_name"; // 로그인에
																		// 사용한
																		// nick

	public static final String PARAM_KBS_LOGIN_SNS_FLAG = "kbs_login_sns_flag"; // sns
																				// 로그인인지


	public static final String PARAM_KBS_LOGIN_USERID = "user_id";
	public static final String PARAM_KBS_LOGIN_UKEY = "kbs_login_ukey";
	public static final String PARAM_KBS_LOGIN_UBORN = "kbs_login_uborn";
	public static final String PARAM_KBS_LOGIN_VALUE = "kbs_login_value";

	/**
	 * This is the same string as PARAM_KBS_LOGIN_USERID, so both constants address one stored
	 * entry, and getUserID and getSSOUserID return the same value.
	 */
	public static final String PARAM_USER_ID = "user_id";
	public static final String PARAM_USER_PW = "user_pw";
	public static final String PARAM_MY_K_MENU = "my_k_menu";
	/**
	 * This is a prefix: the menu index is appended, giving keys such as "my_k_menu_use_2".
	 */
	public static final String PARAM_MY_K_MENU_USE = "my_k_menu_use_";
	public static final String PARAM_LAUNCHER_USE = "launcher_use";

	public static final String PARAM_DLNA_ENABLED = "dlna_enabled";

	// Manager
	public static final String PARAM_COMMON_MANAGER_ADMIN_EMAIL = "admin_email";
	public static final String PARAM_COMMON_MANAGER_LAST_VERSION_CODE = "last_version_code";

	public static final String PARAM_GCM_REG_ID = "gcm_reg_id";
	public static final String PARAM_PUSH_REGISTERED = "push_registered";
	public static final String PARAM_PUSH_APP_KEY = "push_app_key";
	public static final String PARAM_PUSH_LOCAL_MAX_COUNT = "push_local_max";
	public static final String PARAM_PUSH_LAST_LOCAL_SYNC = "last_local_sync";

	private static final String PREF_V2_NAME = "K-Player Preference";


	/**
	 * Each menu id equals its position in the default order.
	 */
	final public static int MY_K_MENU_FAVORITE = 0;
	final public static int MY_K_MENU_SUBSCRIPTION = 1;
	final public static int MY_K_MENU_RESERVATION = 2;
	final public static int MY_K_MENU_CHANNELLIKES = 3;
	final public static int MY_K_MENU_PLAYLIST = 4;

	final public static int[] DEFAULT_MY_K_MENUS = {MY_K_MENU_FAVORITE,MY_K_MENU_SUBSCRIPTION,MY_K_MENU_RESERVATION,MY_K_MENU_CHANNELLIKES,MY_K_MENU_PLAYLIST};
	/**
	 * Builds "0,1,2,3,4", the stored form of DEFAULT_MY_K_MENUS, and is used as the default when
	 * no order was saved.
	 */
	final String myKDefaultMenu = MY_K_MENU_FAVORITE+","+MY_K_MENU_SUBSCRIPTION+","+MY_K_MENU_RESERVATION+","+MY_K_MENU_CHANNELLIKES+","+MY_K_MENU_PLAYLIST;

	public Setting(Context context) {
		super(NAME, context);
	}
	
	/**
	 * Saves today's date as yyyyMMdd under the region's key; isCaptionNotiCloseToday compares
	 * against this format.
	 */
	public void setCaptionNotiCloseToday(String tvRegion) {
		String ymd = KTextUtils.parseDate("yyyyMMdd", CalendarProvider.now());
		input(Setting.PARAM_CAPTION_NOTI + tvRegion, ymd);
	}
	
	
	/**
	 * Returns true only when the saved date is today. A missing or empty value gives false, and so
	 * does a date from an earlier day, for example "20240101" read on any other day. The close
	 * therefore lasts until the date returned by CalendarProvider.now changes.
	 */
	public boolean isCaptionNotiCloseToday(String tvRegion) {
		String date = getString(Setting.PARAM_CAPTION_NOTI + tvRegion, null);
		if (date == null || date.equals("")) {
			return false;
		} else {
			String today = KTextUtils.parseDate("yyyyMMdd", CalendarProvider.now());
			return date.equals(today);
		}
	}
	
	/** The day (yyyy-MM-dd) the pop-up after the intro was closed for, with "not today". */
	public void setIntroToday(String day) {
		input("intro_today", day);
	}

	/**
	 * Five fixed reads, indexes 0 to 4, match the five default menus; each defaults to true, so a
	 * menu that was never set counts as in use.
	 */
	public boolean[] getMyKMenuUse() {
		boolean[] uses = new boolean[DEFAULT_MY_K_MENUS.length];
		uses[0] = getBoolean(PARAM_MY_K_MENU_USE + 0, true);
		uses[1] = getBoolean(PARAM_MY_K_MENU_USE + 1, true);
		uses[2] = getBoolean(PARAM_MY_K_MENU_USE + 2, true);
		uses[3] = getBoolean(PARAM_MY_K_MENU_USE + 3, true);
		uses[4] = getBoolean(PARAM_MY_K_MENU_USE + 4, true);
		return uses;
	}

	/**
	 * The index is not range-checked here; getMyKMenuUse only reads 0 to 4.
	 */
	public void setMyKMenuUse(int index, boolean use) {
		input(PARAM_MY_K_MENU_USE + index, use);
	}

	/**
	 * Splits the saved string and parses each part, so "2,0,1,3,4" gives [2, 0, 1, 3, 4]. A part
	 * that is not a number makes parseInt throw, and the default order is returned. The number of
	 * parts is not checked against the five menus on read.
	 */
	public int[] getMyKMenusOrders() {
		String menu = getString(PARAM_MY_K_MENU, myKDefaultMenu);

		if (menu == null || menu.equals(""))
			return DEFAULT_MY_K_MENUS;

		try {
			String[] orders = menu.split(",");
			int[] result = new int[orders.length];

			for (int i = 0; i < orders.length; i++)
				result[i] = Integer.parseInt(orders[i]);

			return result;
		} catch (Exception e) {
			return DEFAULT_MY_K_MENUS;
		}
	}

	/**
	 * A null array, or one whose length is not 5, is replaced by the default order through the
	 * int[] overload. Otherwise the values are joined with commas in the same form that
	 * getMyKMenusOrders splits.
	 */
	public void setMyKMenusOrders(Integer[] value) {
		if (value == null || value.length != DEFAULT_MY_K_MENUS.length) {
			setMyKMenusOrders(DEFAULT_MY_K_MENUS);
			return;
		}

		StringBuilder string = new StringBuilder();
		string.append(value[0]);
		for (int i = 1; i < value.length; i++) {
			string.append(",").append(value[i]);
		}

		input(PARAM_MY_K_MENU, string.toString());
	}

	/**
	 * The fallback calls itself with DEFAULT_MY_K_MENUS, which has the right length, so it writes
	 * "0,1,2,3,4" and does not recurse again.
	 */
	public void setMyKMenusOrders(int[] value) {
		if (value == null || value.length != DEFAULT_MY_K_MENUS.length) {
			setMyKMenusOrders(DEFAULT_MY_K_MENUS);
			return;
		}

		StringBuilder string = new StringBuilder();
		string.append(value[0]);
		for (int i = 1; i < value.length; i++) {
			string.append(",").append(value[i]);
		}

		input(PARAM_MY_K_MENU, string.toString());
	}

	public void setLauncherUse(boolean value) {
		input(PARAM_LAUNCHER_USE, value);
	}

	public boolean getLauncherUse() {
		return getBoolean(PARAM_LAUNCHER_USE, false);
	}

	public void setInfoCollect(boolean value) {
		input(PARAM_INFO_COLLECT, value);
	}

	public boolean getInfoCollect() {
		return getBoolean(PARAM_INFO_COLLECT, false);
	}

	/**
	 * The angle is kept only in memory in MainApp.displayScale, so it is not saved to the
	 * preference file.
	 */
	public void setLauncherAngle(float angle) {
		MainApp.displayScale = angle;
	}

	public float getLauncherAngle() {
		return MainApp.displayScale;
	}

	/**
	 * DLNA counts as enabled unless the stored value says otherwise.
	 */
	public boolean isDLNAEnbaled() {
		return getBoolean(PARAM_DLNA_ENABLED, true);
	}

	public boolean isPlayOnInit() {
		return getBoolean(Setting.PARAM_PLAY_ON_INIT, false);
	}

	public void setPlayOnInit(boolean play) {
		input(Setting.PARAM_PLAY_ON_INIT, play);
	}

	private static final String PARAM_STOP_SHOWING_3G_WARN_POPUP = "3g_warn_popup";

	public boolean isStopShowing3G() {
		return getBoolean(PARAM_STOP_SHOWING_3G_WARN_POPUP, false);
	}

	public void setStop3GPopup(boolean isStop) {
		input(PARAM_STOP_SHOWING_3G_WARN_POPUP, isStop);
	}

	public boolean isAutoLogin() {
		return getBoolean(PARAM_AUTO_LOGIN, false);
	}

	/**
	 * Turning auto-login off also writes null for the saved password.
	 */
	public void setAutoLogin(boolean isLogin) {
		input(PARAM_AUTO_LOGIN, isLogin);
		if (!isLogin) {
			input(PARAM_USER_PW, null);
		}
	}

	public String getUserID() {
		return getString(PARAM_USER_ID, null);
	}

	public String getUserPW() {
		return getString(PARAM_USER_PW, null);
	}

	public String getSSOUserID() {
		return getString(PARAM_KBS_LOGIN_USERID, null);
	}

	/**
	 * Returns "" rather than null when no nickname is saved, unlike the other login getters.
	 */
	public String getSSOUserNickName() {
		return getString(PARAM_KBS_LOGIN_NAME, "");
	}

	public String getSSOLoginFlag() {
		return getString(PARAM_KBS_LOGIN_SNS_FLAG, null);
	}

	/**
	 * Writes the flag, id and password together; the password appears in the log only as "****" or
	 * null.
	 */
	public void setLoginInfo(boolean isAutoLogin, String userID, String userPW) {
		BaseLog.d("login", "setLoginInfo :: 자동 로그인 : " + isAutoLogin);
		BaseLog.d("login", "setLoginInfo :: id : " + userID);
		// 비밀번호는 로그에 남기지 않음
		BaseLog.d("login", "setLoginInfo :: pw : " + (userPW != null ? "****" : null));
		input(PARAM_AUTO_LOGIN, isAutoLogin);
		input(PARAM_USER_ID, userID);
		input(PARAM_USER_PW, userPW);
	}

	/**
	 * Keeps the auto-login flag as currently stored and replaces only the id and password.
	 */
	public void setLoginInfo(String userID, String userPW) {
		setLoginInfo(isAutoLogin(), userID, userPW);
	}

	/**
	 * With false, the flag, user id, token and SSO id are always cleared. With true, those ids are
	 * cleared only if the stored auto-login flag is already off, so a saved auto-login keeps its
	 * id. Password, SNS flag, nickname and the three key values are cleared in every case.
	 */
	public void loginDataClear(boolean isAutoLogin) {
		if (!isAutoLogin) {
			input(PARAM_AUTO_LOGIN, false);
			input(PARAM_USER_ID, "");
			input(PARAM_KBS_LOGIN_TOKEN, "");
			input(PARAM_KBS_LOGIN_USERID, "");
		} else {
			if (!isAutoLogin()) {
				input(PARAM_USER_ID, "");
				input(PARAM_KBS_LOGIN_TOKEN, "");
				input(PARAM_KBS_LOGIN_USERID, "");
			}
		}
		input(PARAM_USER_PW, "");
		input(PARAM_KBS_LOGIN_SNS_FLAG, "");
		input(PARAM_KBS_LOGIN_NAME, "");

		input(PARAM_KBS_LOGIN_UKEY, "");
		input(PARAM_KBS_LOGIN_UBORN, "");
		input(PARAM_KBS_LOGIN_VALUE, "");
	}

	/**
	 * Defaults to false, so a fresh install counts as not registered for push.
	 */
	public boolean isPushRegistered () {
		return getBoolean(Setting.PARAM_PUSH_REGISTERED, false);
	}

	public void setPushRegistered (boolean regist) {
		input(Setting.PARAM_PUSH_REGISTERED, regist);
	}

}
