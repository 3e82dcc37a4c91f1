/*
 * Shows the page in the "url" extra in a web view with JavaScript turned on, and finishes at once
 * when the extra is missing.
 */
package kr.co.branetor.commonlibproject;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A page of the common library (intro popup, notice link) shown full screen; closes with back. */
public class KBSCommonWebViewActivity extends Activity {
	protected WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		// A plain client keeps links the page opens inside this view instead of handing them to a
		// browser.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		String url = getIntent().getStringExtra("url");
		if (url != null) {
			webView.loadUrl(url);
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back goes through the page history first; only from the first page does it set RESULT_OK
		// and close.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			setResult(RESULT_OK);
			super.onBackPressed();
		}
	}
}
