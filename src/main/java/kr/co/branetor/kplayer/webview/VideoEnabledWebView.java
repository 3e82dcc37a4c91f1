package kr.co.branetor.kplayer.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web page view of the HTML5 menu pages, whose videos VideoEnabledWebChromeClient shows full screen. */
public class VideoEnabledWebView extends WebView {

	public VideoEnabledWebView(Context context) {
		super(context);
	}

	public VideoEnabledWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
