/*
 * Builds the shared settings detail layout, with the title from titleRes() and a
 * JavaScript-enabled WebView filling content_layout. It loads whatever URL pageUrl() picks from
 * the default environment's URL getter. Subclasses change only those two hooks, as
 * SettingQnAFragment does for the FAQ list. The back and close buttons both end in the activity's
 * back handling.
 */
package kr.co.branetor.kplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.net.ApiUrlGetter;

/** The settings' event page: the event web page of the client-init under the settings title bar. */
public class SettingEventFragment extends SettingBaseFragment implements View.OnClickListener {
	protected WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.fragment_setting_detail_layout, container, false);
		((TextView) v.findViewById(R.id.title)).setText(getString(titleRes()));
		v.findViewById(R.id.backButton).setOnClickListener(this);
		v.findViewById(R.id.closeButton).setOnClickListener(this);
		// The WebView is made in code and added to content_layout below, filling it both ways.
		webView = new WebView(getActivity());
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this view instead of handing URLs to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		((ViewGroup) v.findViewById(R.id.content_layout)).addView(webView,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Any failure while getting the URL is logged and the page stays blank; a null URL loads
		// nothing.
		try {
			String url = pageUrl(AppEnvironmentFactory.getDefaultEnvironment().getUrlGetter());
			if (url != null) {
				webView.loadUrl(url);
			}
		} catch (Exception e) {
			BaseLog.e(e);
		}
		return v;
	}

	/**
	 * Hook for subclasses: the string resource shown in the title bar.
	 */
	protected int titleRes() {
		return R.string.event_title;
	}

	/**
	 * Hook for subclasses: the page to load. It may return null to load nothing.
	 */
	protected String pageUrl(ApiUrlGetter urlGetter) {
		return urlGetter.getEventUrl();
	}

	@Override
	public void onClick(View v) {
		// Both buttons act the same. If the fragment is not attached, the NotAttachedException is
		// logged and nothing else happens.
		if (v.getId() == R.id.backButton || v.getId() == R.id.closeButton) {
			try {
				getBaseActivity().onBackPressed();
			} catch (NotAttachedException e) {
				BaseLog.e(e);
			}
		}
	}
}
