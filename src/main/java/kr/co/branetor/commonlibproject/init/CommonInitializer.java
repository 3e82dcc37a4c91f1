package kr.co.branetor.commonlibproject.init;

import android.content.Context;
import android.content.pm.PackageInfo;

import kr.co.branetor.commonlibproject.http.KBSCommonManager;

/**
 * The start-up step of the common library: loads the common settings (admin e-mail, latest
 * version, intro popup, system notices) through KBSCommonManager, shows its notices, and tells
 * the listener whether it worked.
 */
public class CommonInitializer implements KBSCommonManager.KbsCommon_OnInitListener {

	/** Told how the common start-up went; onInitFinished comes after either outcome. */
	public interface InitListener {
		void onInitSuccess();

		void onInitFailed(String errMsg);

		void onInitFinished();
	}

	private final Context context;
	private final KBSCommonManager manager;
	private InitListener listener;

	public CommonInitializer(Context context) {
		this.context = context;
		this.manager = new KBSCommonManager(context);
	}

	/**
	 * Loads the common settings from url for the device type, signed in with the app's id and
	 * password; uKey identifies the device. appName names the app in the requests' log.
	 */
	public void init(String url, String deviceType, String uKey, String id, String pw, String appName, InitListener listener) {
		this.listener = listener;
		manager.kbsCommonAsync(url, deviceType, appVersion(), id, pw, uKey, this);
	}

	private String appVersion() {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName != null ? info.versionName : "";
		} catch (Exception e) {
			return "";
		}
	}

	public void resume() {
		manager.commonResume();
	}

	public void destroy() {
		manager.commonCancel();
		listener = null;
	}

	public String getAdminEmail() {
		return manager.getAdmin_email();
	}

	public String getIntroUrl() {
		return manager.getIntro_popup_url();
	}

	public String getLastVersionCode() {
		return manager.getLast_version_code();
	}

	/** The latest version's release date stands for its name in the common settings. */
	public String getLastVersionName() {
		return manager.getLast_version_date();
	}

	/** The common settings give no download size. */
	public String getLastVersionSize() {
		return "";
	}

	public Boolean isKeventEnabled() {
		return manager.getKevent();
	}

	@Override
	public void onInitSuccess() {
		InitListener l = listener;
		if (l != null) {
			l.onInitSuccess();
			l.onInitFinished();
		}
	}

	@Override
	public void onInitFailed(String errorMsg) {
		InitListener l = listener;
		if (l != null) {
			l.onInitFailed(errorMsg);
			l.onInitFinished();
		}
	}

	@Override
	public void onBadRequest() {
		onInitFailed("bad request");
	}
}
