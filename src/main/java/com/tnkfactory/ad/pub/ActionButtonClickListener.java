/*
 * Handles a tap on an ad's action button: fills the landing URL's macros from the host's ad data,
 * item position and properties, opens it in the in-app browser, pings any extra click URLs on a
 * new thread, then tells the host's listener.
 */
package com.tnkfactory.ad.pub;

import android.view.View;

import java.util.HashMap;

public final class ActionButtonClickListener implements View.OnClickListener {
	public final BaseAdView host;
	public final int position;

	public ActionButtonClickListener(BaseAdView ownerLayout, int position) {
		this.host = ownerLayout;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// click url 획득
		String clickUrl = AdUtils.replaceMacros(host.adData.landingUrl, host.adData.subtitle, host.adData.title, position, host.properties);
		// 내부 브라우저로 열기
		AdUtils.openUrl(host.getContext(), clickUrl, true);

		// 추가적으로 ping을 호출해야 하는 것이 있는지 검사
		if (host.adData.clickUrls != null) { new UrlPinger(host.adData.clickUrls).start(); }
		// The listener is read once, so the null check and the call use the same reference.
		RewardVideoCallback listener = host.listener;
		if(listener != null) {
			listener.onAdClicked();
		}
	}
}
