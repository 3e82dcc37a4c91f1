/*
 * Answers the old app's settings questions from two sources: the values fixed when the object is
 * built, and the client-init answer stored by setClientInitInfo. Most getters read through
 * config(), which yields the stored answer only when it is a Config. When it is not, they fall
 * back to a build value, a cmsBase() address, zero, null or an empty list. The URL getter object
 * is derived from the stored answer and rebuilt lazily after each new answer, and these two
 * methods share the object's lock.
 */
package kr.co.branetor.kplayer.define;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.kplayer.dto.Config;
import kr.co.branetor.kplayer.dto.DepthControl;
import kr.co.branetor.kplayer.dto.IClientInitInfo;
import kr.co.branetor.kplayer.dto.MainMenuV3;
import kr.co.branetor.kplayer.net.ApiUrlGetter;
import kr.co.branetor.kplayer.net.ApiUrlGetterV3;

/**
 * The old app's settings: what the build fixes (service code, app type, time-outs, the CMS base)
 * and what the client-init answer of the CMS brings (menus, catch-up days, API lists), read from
 * the Config stored by setClientInitInfo.
 */
public class AppEnvironment {
	/** The CMS base of the old app: the system property kplayer.server (this machine by default) + "/cms/", read at each call. */
	public static String cmsBase() {
		return System.getProperty("kplayer.server", "http://127.0.0.1:8089") + "/cms/";
	}

	private final String svcCode;
	private final int appType1;
	private final String appType2;
	private final boolean logOn;
	/**
	 * Null until setClientInitInfo is called. It may be an IClientInitInfo that is not a Config,
	 * in which case only the getters that use the interface read it.
	 */
	private IClientInitInfo clientInitInfo;
	/**
	 * Cache for getUrlGetter, tied to the clientInitInfo it was built from.
	 */
	private ApiUrlGetter urlGetter;

	public AppEnvironment(String svcCode, int appType1, String appType2, boolean logOn) {
		this.svcCode = svcCode;
		this.appType1 = appType1;
		this.appType2 = appType2;
		this.logOn = logOn;
	}

	private Config config() {
		// instanceof is false for null, so both "no answer yet" and an answer of another type give
		// null.
		return clientInitInfo instanceof Config ? (Config) clientInitInfo : null;
	}

	public IClientInitInfo getClientInitInfo() {
		return clientInitInfo;
	}

	public synchronized void setClientInitInfo(IClientInitInfo info) {
		clientInitInfo = info;
		// Dropping the cached getter makes the next getUrlGetter build one on the new answer
		// instead of the old one.
		urlGetter = null;
	}

	public synchronized ApiUrlGetter getUrlGetter() {
		// Stays null until a client-init answer is set, and is built once per answer.
		if (urlGetter == null && clientInitInfo != null) {
			urlGetter = new ApiUrlGetterV3(clientInitInfo, this);
		}
		return urlGetter;
	}

	/** The client-init address; a format string taking the app id. */
	public String getClientInitUrl() {
		// Format the result with the app id, e.g. String.format(url, id), to fill the %s after
		// v3/app/init/.
		return cmsBase() + "v3/app/init/%s";
	}

	public String getKBSCommonUrl() {
		return cmsBase() + "common/";
	}

	public String getLoginUrl() {
		Config c = config();
		// A value from the CMS wins even when it is empty; only a missing value or a missing
		// Config falls back to the sso path under cmsBase(). The five sso getters below follow the
		// same rule.
		return c != null && c.app_login_url != null ? c.app_login_url : cmsBase() + "sso/login";
	}

	public String getAutoLoginUrl() {
		Config c = config();
		return c != null && c.app_auto_login_url != null ? c.app_auto_login_url : cmsBase() + "sso/autologin";
	}

	public String getLogoutUrl() {
		Config c = config();
		return c != null && c.app_logout_url != null ? c.app_logout_url : cmsBase() + "sso/logout";
	}

	public String getLoginMe() {
		Config c = config();
		return c != null && c.app_login_me != null ? c.app_login_me : cmsBase() + "sso/me";
	}

	public String getOneTimeTokenUrl() {
		Config c = config();
		return c != null && c.app_ontime_token_url != null ? c.app_ontime_token_url : cmsBase() + "sso/onetime/token";
	}

	public String getOneTimeLoginUrl() {
		Config c = config();
		return c != null && c.app_ontime_login_url != null ? c.app_ontime_login_url : cmsBase() + "sso/onetime/login";
	}

	public String getLnbMenuSearchUrl() {
		Config c = config();
		// Null when there is no Config or no search entry; unlike the sso getters, there is no
		// cmsBase() fallback.
		return c != null && c.lnb_menu_search != null ? c.lnb_menu_search.url : null;
	}

	public String getSvcCode() {
		Config c = config();
		// Once a Config is stored, its svccode replaces the service code given at construction.
		return c != null && c.svccode != null ? c.svccode : svcCode;
	}

	public int getAppType1() {
		return appType1;
	}

	public String getAppType2() {
		return appType2;
	}

	public String getDeviceType() {
		// Same value as getAppType2.
		return appType2;
	}

	public boolean isLogOn() {
		// Any stored answer decides, whether or not it is a Config; the constructor's logOn counts
		// only before the first answer.
		return clientInitInfo != null ? clientInitInfo.isLogOn() : logOn;
	}

	public boolean isDomestic() {
		// True before any answer is stored.
		return clientInitInfo == null || clientInitInfo.isDomestic();
	}

	public String getCC_Code() {
		return clientInitInfo != null ? clientInitInfo.getCC_Code() : null;
	}

	public String getHistoryCode() {
		String code = clientInitInfo != null ? clientInitInfo.getHistoryCode() : null;
		// Never null: a missing answer or a missing code gives an empty string.
		return code != null ? code : "";
	}

	public boolean isAutoLive() {
		Config c = config();
		// equalsIgnoreCase(null) is false, so a missing flag means off; a lower-case "y" counts as
		// on.
		return c != null && "Y".equalsIgnoreCase(c.auto_live_view);
	}

	/** Whether the pre-roll ads are active (client-init ad_activation). */
	public boolean getKBSADOnOff() {
		Config c = config();
		// Accepts Y or on in any case: for example "ON" turns ads on, while "N" or null leaves
		// them off.
		return c != null && ("Y".equalsIgnoreCase(c.ad_activation) || "on".equalsIgnoreCase(c.ad_activation));
	}

	public boolean isAdOn() {
		return getKBSADOnOff();
	}

	public String getRioDefaultChannelCode() {
		Config c = config();
		return c != null ? c.rio_default_channel_code : null;
	}

	public String getCmsSystemId() {
		Config c = config();
		return c != null && c.cms_info != null ? c.cms_info.system_id : null;
	}

	public String getCmsApiKey() {
		Config c = config();
		return c != null && c.cms_info != null ? c.cms_info.cms_api_key : null;
	}

	public String getGoogleStatKey() {
		Config c = config();
		return c != null && c.cms_api_google_key != null ? c.cms_api_google_key.android_phone : null;
	}

	/** The old GCM push keys are not part of the client-init any more: no key. */
	public String getPushAppKey() {
		return null;
	}

	public String getGCMSenderId() {
		return null;
	}

	public String getDynamicIntroImageUrl() {
		Config c = config();
		// Returns the image url only when change_yn is Y in any case; otherwise the result is
		// null, even if an url is present.
		return c != null && c.intro_info != null && "Y".equalsIgnoreCase(c.intro_info.change_yn) ? c.intro_info.android_phone_img_url : null;
	}

	public String getDynamicIntroUpdate() {
		Config c = config();
		return c != null && c.intro_info != null ? c.intro_info.update : null;
	}

	private Config.CatchUp catchUp() {
		Config c = config();
		// A fresh CatchUp stands in when there is no Config or no catchup block, so the six
		// catch-up getters never fail on null and return that object's initial values instead.
		return c != null && c.catchup != null ? c.catchup : new Config.CatchUp();
	}

	public int getVodCatchUp() {
		return catchUp().vod;
	}

	public int getAodCatchUp() {
		return catchUp().aod;
	}

	public int getVodTimeTableCatchUpBefore() {
		return catchUp().vod_time_table_before;
	}

	public int getVodTimeTableCatchUpAfter() {
		return catchUp().vod_time_table_after;
	}

	public int getAodTimeTableCatchUpBefore() {
		return catchUp().aod_time_table_before;
	}

	public int getAodTimeTableCatchUpAfter() {
		return catchUp().aod_time_table_after;
	}

	public int getAodRollingSecs() {
		Config c = config();
		// Gives 0 when there is no Config; the three refresh getters below follow the same rule.
		return c != null ? c.aod_rolling_second : 0;
	}

	public int getAndroid_channel_refresh_limit_time() {
		Config c = config();
		return c != null ? c.android_channel_refresh_limit_time : 0;
	}

	public int getAndroid_player_refresh_start_time() {
		Config c = config();
		return c != null ? c.android_player_refresh_start_time : 0;
	}

	public int getAndroid_player_refresh_duration_time() {
		Config c = config();
		return c != null ? c.android_player_refresh_duration_time : 0;
	}

	public int getKTimeout() {
		Config c = config();
		// Zero or negative counts as unset, so a stored 0 gives 10 and a stored 15 gives 15. The
		// other timeouts below follow the same rule, and the retry counts fall back to 1.
		return c != null && c.kapi_connect_request_timeout > 0 ? c.kapi_connect_request_timeout : 10;
	}

	public int getKRetrial() {
		Config c = config();
		return c != null && c.kapi_connect_request_count > 0 ? c.kapi_connect_request_count : 1;
	}

	public int getPersonalTimeout() {
		Config c = config();
		return c != null && c.personalapi_connect_timeout > 0 ? c.personalapi_connect_timeout : 10;
	}

	public int getPersonalRetrial() {
		Config c = config();
		return c != null && c.personalapi_connect_request_count > 0 ? c.personalapi_connect_request_count : 1;
	}

	public int getUmmsTimeout() {
		Config c = config();
		return c != null && c.ummsapi_connect_timeout > 0 ? c.ummsapi_connect_timeout : 10;
	}

	public int getUmmsRetrial() {
		Config c = config();
		return c != null && c.ummsapi_connect_request_count > 0 ? c.ummsapi_connect_request_count : 1;
	}

	public DepthControl getDepthControl() {
		Config c = config();
		return c != null ? c.getDepthControl() : null;
	}

	private static List<MainMenuV3> orEmpty(List<MainMenuV3> list) {
		// Each fallback is a new empty list, so a caller that adds to it changes nothing stored; a
		// non-null list from the Config is returned as it is.
		return list != null ? list : new ArrayList<MainMenuV3>();
	}

	public List<MainMenuV3> getMenuControl() {
		Config c = config();
		return orEmpty(c != null ? c.getMenuControl() : null);
	}

	public List<MainMenuV3> getLnbMenuControl() {
		Config c = config();
		return orEmpty(c != null ? c.getLnbMenuControl() : null);
	}

	public List<MainMenuV3> getGNBMenuControl() {
		Config c = config();
		return orEmpty(c != null ? c.getGNBMenuControl() : null);
	}

	public List<MainMenuV3> getSubMenuControl() {
		Config c = config();
		return orEmpty(c != null ? c.getSubMenuControl() : null);
	}

	public List<MainMenuV3> getSettingMenuControl() {
		Config c = config();
		return orEmpty(c != null ? c.getSettingMenuControl() : null);
	}

	/** The dual-screen (multi-camera) pages of the client-init. */
	public List<Config.ExtensionItem> getDualExtensionInfo() {
		Config c = config();
		// Same fallback rule as orEmpty, applied to the extension items.
		return c != null && c.dual_extension_info != null ? c.dual_extension_info : new ArrayList<Config.ExtensionItem>();
	}
}
