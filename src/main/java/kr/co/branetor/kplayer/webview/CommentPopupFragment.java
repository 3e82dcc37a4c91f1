/*
 * Builds the fragment's whole view as a single WebView with JavaScript on. It loads the address
 * from the "url" argument, if there is one.
 */
package kr.co.branetor.kplayer.webview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A page's comment pop-up: the comment page at the argument "url", over the page. */
public class CommentPopupFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this view instead of handing it off
		// to another app.
		webView.setWebViewClient(new WebViewClient());
		Bundle args = getArguments();
		// With no arguments or no "url", the view stays blank instead of failing.
		if (args != null && args.getString("url") != null) {
			webView.loadUrl(args.getString("url"));
		}
		return webView;
	}
}
