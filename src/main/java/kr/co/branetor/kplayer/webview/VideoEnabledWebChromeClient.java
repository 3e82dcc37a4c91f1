/*
 * Swaps a page's full-screen video in and out. onShowCustomView hides the page view and puts the
 * given view into videoLayout. onHideCustomView reverses this and tells the WebView through the
 * stored callback. customView doubles as the full-screen flag that isVideoFullscreen and
 * onBackPressed read, so hiding must clear it.
 */
package kr.co.branetor.kplayer.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a page's video full screen: the page's custom view goes into the video layout in place of
 * the page, and the listener hears when full screen starts and ends.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

	public interface FullscreenListener {
		void onFullscreenChanged(boolean fullscreen);
	}

	private final View nonVideoView;
	private final ViewGroup videoLayout;
	private final View loadingView;
	private final VideoEnabledWebView webView;
	private View customView;
	private CustomViewCallback customViewCallback;
	private FullscreenListener fullscreenListener;

	public VideoEnabledWebChromeClient(View nonVideoView, ViewGroup videoLayout, View loadingView,
			VideoEnabledWebView webView) {
		this.nonVideoView = nonVideoView;
		this.videoLayout = videoLayout;
		this.loadingView = loadingView;
		this.webView = webView;
	}

	public void setFullscreenListener(FullscreenListener listener) {
		this.fullscreenListener = listener;
	}

	public boolean isVideoFullscreen() {
		return customView != null;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		customView = view;
		customViewCallback = callback;
		// INVISIBLE, not GONE, keeps the page view's layout space while the video covers it.
		nonVideoView.setVisibility(View.INVISIBLE);
		videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		videoLayout.setVisibility(View.VISIBLE);
		if (fullscreenListener != null) {
			fullscreenListener.onFullscreenChanged(true);
		}
	}

	@Override
	public void onHideCustomView() {
		// A hide with no shown view does nothing, so the callback and the listener fire at most
		// once per show.
		if (customView == null) {
			return;
		}
		videoLayout.setVisibility(View.INVISIBLE);
		videoLayout.removeView(customView);
		nonVideoView.setVisibility(View.VISIBLE);
		if (customViewCallback != null) {
			// Called before the fields are cleared below, because it reads the stored callback.
			customViewCallback.onCustomViewHidden();
		}
		customView = null;
		customViewCallback = null;
		if (fullscreenListener != null) {
			fullscreenListener.onFullscreenChanged(false);
		}
	}

	@Override
	public View getVideoLoadingProgressView() {
		// With no loading view given, it falls back to WebChromeClient's default.
		return loadingView != null ? loadingView : super.getVideoLoadingProgressView();
	}

	/** Leaves full screen if a video is in it; true when it was. */
	public boolean onBackPressed() {
		if (customView != null) {
			onHideCustomView();
			return true;
		}
		return false;
	}
}
