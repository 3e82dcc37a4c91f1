package brilatro;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kr.co.branetor.kplayer.databinding.ActivityBrilaTroBinding;
import kr.co.branetor.kplayer.ui.intro.brilatro.BrilaTroActivity;

/**
 * The deep-link web view's chrome client: a page's fullscreen view goes into the fullscreen frame
 * with the header hidden (exitFullscreen undoes it), and a window the page opens gets a web view
 * whose client (BrilaTroClient mode 0) hands its address to the main web view.
 */
public final class DeepLinkWebChromeClient extends WebChromeClient {
    public final BrilaTroActivity activity;
    public final int kind;

    public DeepLinkWebChromeClient(BrilaTroActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (activity.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        ActivityBrilaTroBinding binding = (ActivityBrilaTroBinding) activity.getBinding();
        activity.customView = view;
        activity.customViewCallback = callback;
        binding.flFullscreen.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.flFullscreen.setVisibility(View.VISIBLE);
        binding.clHeader.setVisibility(View.GONE);
    }

    @Override
    public void onHideCustomView() {
        activity.exitFullscreen();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView popup = new WebView(activity);
        popup.setWebViewClient(new BrilaTroClient(activity, 0));
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(popup);
        resultMsg.sendToTarget();
        return true;
    }
}
