/*
 * Shows a FAQ web page inside a WebView while the activity is held in portrait. JavaScript, DOM
 * storage, databases, zoom and a user agent built by KBSPlusUtil are configured before the page
 * loads. The system back key is routed through an OnBackPressedCallback registered in onAttach and
 * removed in onDetach. That callback first steps back through the WebView history and pops the
 * fragment only when there is none. The back icon pops straight away, and onDestroyView switches
 * the activity to landscape.
 */
package kr.co.branetor.kplayer.kids.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible

import base.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.databinding.FragmentKidsSettingFaqBinding
import kr.co.branetor.kplayer.utility.KBSPlusUtil

@AndroidEntryPoint
class KidsSettingFaqFragment: BaseFragment<FragmentKidsSettingFaqBinding>(R.layout.fragment_kids_setting_faq) {

    private lateinit var callback: OnBackPressedCallback

    @SuppressLint("SetJavaScriptEnabled")
    override fun afterViewCreated() {
        LogManager.kbsPlusLog("afterViewCreated KidsSettingFaqFragment")
        with(binding) {

            webView.settings.domStorageEnabled = true

            // Passes the WebView's default user agent string to KBSPlusUtil and uses whatever it
            // returns.
            webView.settings.userAgentString = KBSPlusUtil.getUserAgentString(requireContext(), webView.settings.userAgentString)

            webView.settings.run {
                javaScriptEnabled = true
                loadWithOverviewMode = true //웹데이터만큼만 로딩
                useWideViewPort = true // 뷰 포트 넘치게 실행여부
                databaseEnabled = true
                builtInZoomControls = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                setSupportZoom(true) //확대 축소 가능하게
            }

            // These clients are attached to the web view.
            webView.webViewClient = object: WebViewClient() {}
            webView.webChromeClient = object: WebChromeClient() {}

            // With the WebViewClient set above, links followed from this page load inside this
            // WebView and build the history that the back callback walks.
            webView.loadUrl("https://pbbs.broadcaster.example/m/general/list.html?bbs_id=X2017-0006-04-623112")

            // The back icon pops the fragment directly and skips the WebView history.
            ivSettingBack.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before the view is inflated so the layout is built in portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    binding.let {
                        // Web history is walked first; the fragment is popped only when the
                        // WebView is hidden or has no page to go back to.
                        if(it.webView.isVisible && it.webView.canGoBack()){
                            it.webView.goBack()
                        }else {
                            parentFragmentManager.popBackStack()
                        }
                    }
                }
            }
        // Bound to this fragment's lifecycle, so the callback only intercepts back while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the activity switches to landscape once this view is torn down.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onDetach() {
        super.onDetach()
        // The callback is removed here because registering it again on a later attach would
        // otherwise leave duplicate callbacks.
        callback.remove()
    }
}
