package kr.co.branetor.kplayer.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.onesignal.OneSignal;

import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.MainMenuV3;
import kr.co.branetor.kplayer.fragment.BaseFragment;

/**
 * The main content of MainActivity under the name its newer callers give it: the GNB menu host
 * (GNBBaseFragment, tag "gnb_main") with the page of the GNB menu named by the argument
 * "gnb_code" (or the page in "outsideUrl" / "outsidePopupUrl") as its first content. Pages ask it
 * to open another page ("WEBVIEW") or the player ("PLAYER") through onLoadFragment, and the app
 * sends commands to the page through openMenu.
 */
public class HostWebPage extends GNBBaseFragment {
	public static final String TYPE_PLAYER = "PLAYER";
	public static final String TYPE_WEBVIEW = "WEBVIEW";

	/** The header bar over the content (the GNB bar). */
	public View headerView;
	/** The player fragment shown in this host, if any. */
	public BaseFragment playerFragment;
	/** The code of the menu shown. */
	public String menuId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		if (args != null && args.getString("url") == null) {
			// the first content (GNBHtml5WebFragment) loads the page in "url"
			String url = null;
			MainMenuV3 menu = findMenu(args.getString("gnb_code"));
			if (menu != null) {
				menuId = menu.getCode();
				url = menu.getUrl();
			}
			if (args.getString("outsideUrl") != null) {
				url = args.getString("outsideUrl");
			} else if (args.getString("outsidePopupUrl") != null) {
				url = args.getString("outsidePopupUrl");
			}
			args.putString("url", url);
		}
		View v = super.onCreateView(inflater, container, savedInstanceState);
		headerView = gnbWraaperLayout;
		return v;
	}

	private static MainMenuV3 findMenu(String code) {
		for (MainMenuV3 menu : AppEnvironmentFactory.getDefaultEnvironment().getGNBMenuControl()) {
			if (code == null ? menu.getUse() : code.equals(menu.getCode())) {
				return menu;
			}
		}
		return null;
	}

	@Override
	public void onLoadFragment(String type, Bundle args) {
		super.onLoadFragment(type, args);
		if (TYPE_PLAYER.equals(type)) {
			playerFragment = mCurrentFragment;
		}
	}

	/** Sends a command of the app to the page's script. */
	public void openMenu(String command, String value) {
		if (mCurrentFragment instanceof GNBHtml5WebFragment && command != null) {
			((GNBHtml5WebFragment) mCurrentFragment).getWebview().evaluateJavascript(
					command + "(" + org.json.JSONObject.quote(value == null ? "" : value) + ")", null);
		}
	}

	/** Opens a page ("WEBVIEW": title and url) or the player ("PLAYER"). */
	public void openPage(String type, Bundle args) {
		onLoadFragment(type, args);
	}

	public void showFragment(String type, Bundle args) {
		onLoadFragment(type, args);
	}

	/** An action a page asks for: see onLoadFragment. */
	public void handleAction(String type, Bundle args) {
		onLoadFragment(type, args);
	}

	/** A request a page makes: see onLoadFragment. */
	public void handleRequest(String type, Bundle args) {
		onLoadFragment(type, args);
	}

	/** Ties the push registration to the signed-in member. */
	public void setPushId(String userId) {
		if (userId != null && userId.length() > 0) {
			OneSignal.setExternalUserId(userId);
		} else {
			OneSignal.removeExternalUserId();
		}
	}
}
