/*
 * Shows a web login page in a WebView, reads the login result from the launching intent's data URI
 * in onResume, and hands the token to the view model. When the view model emits a nickname, the
 * nickname is saved and the user is sent to mode selection or the main screen. The "tag" extra
 * decides where the close button and back press lead. A "br_app_close" broadcast closes the
 * screen.
 */
package kr.co.branetor.kplayer.intro.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import android.webkit.WebSettings
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.json.Json
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.data.newModel.LoginUserInfo
import kr.co.branetor.kplayer.databinding.ActivityLoginWebviewBinding
import kr.co.branetor.kplayer.intro.modeselect.ModeSelectionActivity
import kr.co.branetor.kplayer.ui.normal.MainActivity
import kr.co.branetor.kplayer.utility.KBSPlusUtil
import weblogin.LoginCallback
import weblogin.LoginWebChromeClient
import weblogin.LoginWebViewClient

@AndroidEntryPoint
class LoginWebViewActivity : BaseActivity<ActivityLoginWebviewBinding>(R.layout.activity_login_webview) {

    /**
     * Exposes nickName and toastMessage, observed in afterViewCreated; onResume feeds it tokens
     * through callLoginWithToken.
     */
    private val viewModel : LoginWebViewActivityViewModel by viewModels()

    private var loginUrl = ""
    private var extraValue = ""
    /**
     * Stays "" unless a "tag" extra is present; any value other than the two player fragment names
     * sends close and back to LoginActivity.
     */
    private var sourceTag = ""

    val loginCallback = LoginCallback(this)

    override fun afterViewCreated() {
        LogManager.kbsPlusLog("afterViewCreated LoginWebViewActivity")

        initStatusBar()

        if (intent.hasExtra("tag")) {
            sourceTag = intent.getStringExtra("tag")!!
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("br_app_close")

        // Matched by the unregisterReceiver in onDestroy.
        ContextCompat.registerReceiver(this, callbackVodListFragment, intentFilter, ContextCompat.RECEIVER_EXPORTED)

        val strOsVersion = StringBuilder()
        // Appends device and app details to the default user agent, for example "<default UA>
        // Pixel 7/panther/14/<app name>/1.2.3".
        strOsVersion.append(binding.webView.settings.userAgentString).append(" ")
            .append(Build.MODEL).append("/")
            .append(Build.DEVICE).append("/")
            .append(Build.VERSION.RELEASE).append("/")
            .append(getString(R.string.app_name)).append("/")
            .append(KBSPlusUtil.getVersionName(this))
        binding.webView.settings.userAgentString = strOsVersion.toString()
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.databaseEnabled = true
        // Clears the builder so it can be reused to build the login URL below.
        strOsVersion.setLength(0)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.webViewClient = LoginWebViewClient(this@LoginWebViewActivity)
        binding.webView.webChromeClient = LoginWebChromeClient(this@LoginWebViewActivity)
        strOsVersion.append("https://sso.example/SSO2/App/AppLogon.php?os=android&svccode=YOUR_SERVICE_CODE&isfb=Y")
        loginUrl = strOsVersion.toString()
        binding.webView.loadUrl(loginUrl)
        strOsVersion.setLength(0)
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        binding.closeButton.setOnClickListener {
            // These three branches repeat those in onBackPressed, so a change to one set must be
            // made to both. The VodPlayerFragment branch returns this activity's own intent with
            // "loginCloseBtnClick" set to "click".
            if (sourceTag.equals("OnairPlayerFragment")) {
                setResult(RESULT_OK)
                finish()
            }
            else if (sourceTag.equals("VodPlayerFragment")) {
                setResult(RESULT_OK, intent.putExtra("loginCloseBtnClick", "click"))
                finish()
            }
            else {
                startActivity(Intent(this@LoginWebViewActivity, LoginActivity::class.java))
                finish()
            }
        }

        // A nickname arrives only after callLoginWithToken, so this is the step taken after a
        // successful login.
        viewModel.nickName.observe(this@LoginWebViewActivity) {
            saveNicknameAndNavigate(it)
        }

        viewModel.toastMessage.observe(this@LoginWebViewActivity) {
            Toast.makeText(this@LoginWebViewActivity, it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun initObserver() {}

    // Closes this screen when the app-wide close broadcast is sent
    private val callbackVodListFragment: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "br_app_close" -> finish()
                else -> Unit
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, for example when afterViewCreated never ran; that case is ignored.
            unregisterReceiver(callbackVodListFragment)
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView together with the activity; it is resumed in onPostResume.
        binding.webView.onPause()
    }

    public override fun onPostResume() {
        super.onPostResume()
        binding.webView.onResume()
    }

    private fun saveNicknameAndNavigate(userNickName: String) {
        KBSPlusApplication.prefs.setString("sp_user_nic_name", userNickName)

        // An empty stored mode means no mode has been chosen yet, so the user picks one first.
        // finish then removes the login screen from the back stack.
        if (KBSPlusApplication.prefs.getModeSelection() == "") {
            startActivity(Intent(this@LoginWebViewActivity, ModeSelectionActivity::class.java))
        } else {
            startActivity(Intent(this@LoginWebViewActivity, MainActivity::class.java))
        }
        finish()
    }

    override fun onBackPressed() {
        // Steps back through the WebView's page history before leaving the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        }
        else {
            if (sourceTag.equals("OnairPlayerFragment")) {
                setResult(RESULT_OK)
                finish()
            }
            else if (sourceTag.equals("VodPlayerFragment")) {
                setResult(RESULT_OK, intent.putExtra("loginCloseBtnClick", "click"))
                finish()
            }
            else {
                startActivity(Intent(this@LoginWebViewActivity, LoginActivity::class.java))
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The login result arrives as JSON in the path of the intent's data URI
        val uri = intent.data
        if (uri != null && !TextUtils.isEmpty(uri.path)) {
            // Drops the leading "/" of the path, so "/{...kbsvalue...}" becomes
            // "{...kbsvalue...}", which is then parsed as JSON.
            val kbsInfoString = uri.path!!.substring(1)
            if (!TextUtils.isEmpty(kbsInfoString) && kbsInfoString.contains("kbsvalue")) {
                val kbsInfo = try {
                    // On malformed JSON, kotlinx.serialization throws SerializationException, a
                    // subclass of IllegalArgumentException. That gives null here, and no login
                    // call is made.
                    Json.decodeFromString(LoginUserInfo.serializer(), kbsInfoString)
                } catch (e: IllegalArgumentException) {
                    null
                }
                // A missing token_id also skips the login call.
                kbsInfo?.token_id?.let { viewModel.callLoginWithToken(it) }
            }
        }
    }
}
