/*
 * Shows a web page in a WebView with a back button, taking the address from the "url" intent extra
 * or a fixed default. Back presses walk the WebView's history before leaving the screen.
 */
package kr.co.branetor.kplayer.ui.normal.home

import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import base.BaseActivity

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.databinding.ActivityBrilaTroBinding

class BrilaTroActivity : BaseActivity(R.layout.activity_deep_link_web_view) {

    lateinit var url: String

    @Override
    override fun onCreateHook() {
    }

    @Override
    override fun afterCreate() {
        LogManager.kbsPlusLog("afterCreate BrilaTroActivity")

        setupWindow()

        this.url = intent.getStringExtra("url") ?: "https://onair.streamtv.example/"

        (getBinding() as ActivityBrilaTroBinding).ivSettingBack.setOnClickListener {
            finish()
        }

        val webView = (getBinding() as ActivityBrilaTroBinding).webView
        webView.apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            loadUrl(this@BrilaTroActivity.url)
        }
    }

    override fun onBackPressed() {
        // Only when the history is empty does back close the activity.
        if ((getBinding() as ActivityBrilaTroBinding).webView.canGoBack()) {
            (getBinding() as ActivityBrilaTroBinding).webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
