package kr.co.branetor.kplayer.presentation.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.json.Json
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.Constants
import kr.co.branetor.kplayer.data.newModel.LoginUserInfo
import kr.co.branetor.kplayer.databinding.ActivityLoginWebviewBinding
import kr.co.branetor.kplayer.presentation.manager.SsoManager
import kr.co.branetor.kplayer.viewmodel.LoginWebViewActivityViewModel
import kr.co.branetor.utility.CommonUtils

/**
 * The SSO member/SNS login page in a web view. The page ends by calling the app's own scheme with
 * the user's login data (JSON with "kbsvalue") as the path; that login is saved, the user's details
 * are fetched with its token, and the screen closes with RESULT_OK for the screen that opened it
 * (tag extra) or goes on to the main screen. Details that can't be had close it as without a login.
 */
@AndroidEntryPoint
class LoginWebViewActivity : Hilt_LoginWebViewActivity<ActivityLoginWebviewBinding>(R.layout.activity_login_webview) {

    private val mViewModel: LoginWebViewActivityViewModel by viewModels()

    private var mSourceTag = ""

    private val mJson = Json { isLenient = true; ignoreUnknownKeys = true; coerceInputValues = true }

    private val mCloseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "br_app_close") finish()
        }
    }

    override fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun beforeCreate() {
    }

    override fun afterCreate() {
        mSourceTag = intent.getStringExtra("tag") ?: ""
        ContextCompat.registerReceiver(this, mCloseReceiver, IntentFilter("br_app_close"), ContextCompat.RECEIVER_NOT_EXPORTED)

        with(mBinding.webView.settings) {
            // user agent: model, device, OS version, app name and version
            userAgentString = "$userAgentString ${Build.MODEL}/${Build.DEVICE}/${Build.VERSION.RELEASE}/" +
                getString(R.string.app_name) + "/" + CommonUtils.getVersionName(this@LoginWebViewActivity)
            domStorageEnabled = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            setSupportZoom(true)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                if (uri.scheme == "http" || uri.scheme == "https") return false
                // The login page hands its result to the app's scheme.
                handleLoginResult(uri)
                return true
            }
        }
        mBinding.webView.loadUrl(Constants.Api.Sso.URL_LOGIN + SsoManager().serviceCode + "&isfb=Y")

        mBinding.closeButton.setOnClickListener { close() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mBinding.webView.canGoBack()) mBinding.webView.goBack() else close()
            }
        })

        mViewModel.userInfo.observe(this) { details ->
            val now = System.currentTimeMillis()
            with(KBSPlusApplication.myPrefs) {
                put("sp_user_flag", details.s_flag ?: "")
                put("sp_user_ukey", details.ukey ?: "")
                put("sp_user_born", details.uborn ?: "")
                put("sp_user_sex", details.sex ?: "")
                put("sp_user_nic_name", details.name ?: "")
                put("sp_user_login_time", now)
                put("sp_user_token_validity_time", now + TOKEN_VALIDITY_MILLIS)
            }
            finishLogin()
        }
        // the user's details could not be had: the login is not finished
        mViewModel.userInfoApiReady.observe(this) { ready -> if (!ready) close() }
        handleLoginResult(intent.data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLoginResult(intent.data)
    }

    /**
     * The login data is the path of the callback uri, after its leading slash.
     */
    private fun handleLoginResult(uri: Uri?) {
        val path = uri?.path ?: return
        if (path.length < 2 || !path.contains("kbsvalue")) return
        val loginUserInfo = try {
            mJson.decodeFromString(LoginUserInfo.serializer(), path.substring(1))
        } catch (e: Exception) {
            return
        }
        val tokenId = loginUserInfo.token_id ?: return
        SsoManager().setLogin(this, loginUserInfo)
        mViewModel.webLoginSuccess(tokenId)
    }

    private fun finishLogin() {
        if (mSourceTag.isNotEmpty()) {
            setResult(RESULT_OK)
        } else {
            val modeSaved = KBSPlusApplication.myPrefs.getString("sp_mode_selection", "") != ""
            startActivity(Intent(this, if (modeSaved) MainActivity::class.java else ModeSelectionActivity::class.java))
        }
        finish()
    }

    /**
     * Closing without a login: the players get RESULT_OK (the VOD player with the close mark),
     * other callers a cancel, and the start chain goes back to the login screen.
     */
    private fun close() {
        when (mSourceTag) {
            "OnairPlayerFragment" -> setResult(RESULT_OK)
            "VodPlayerFragment" -> setResult(RESULT_OK, intent.putExtra("loginCloseBtnClick", "click"))
            "" -> startActivity(Intent(this, LoginActivity::class.java))
            else -> setResult(RESULT_CANCELED)
        }
        finish()
    }

    override fun onPause() {
        super.onPause()
        mBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(mCloseReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }

    companion object {
        /** How long a web login's token is taken as valid (the start chain logs out after it). */
        private const val TOKEN_VALIDITY_MILLIS = 30L * 24 * 60 * 60 * 1000
    }
}
