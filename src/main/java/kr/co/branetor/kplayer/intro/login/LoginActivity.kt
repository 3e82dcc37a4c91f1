/*
 * Runs the login screen, which either resumes a stored SSO session, offers local or web SSO login,
 * or goes straight on to MainActivity. afterCreate drives the flow: a non-empty stored encstr
 * starts auto-login through LoginActivityViewModel and returns early. Otherwise the first-run
 * push-consent popup, the local-login shortcut, the button handlers and the subtitle span are set
 * up in that order. Dependencies are injected once, when the context becomes available, through a
 * lazily created ActivityComponentManager.
 */
package kr.co.branetor.kplayer.intro.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import androidx.activity.viewModels
import androidx.lifecycle.m1
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import c9.e_2
import com.bumptech.glide.Glide
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.databinding.ActivityLoginBinding
import kr.co.branetor.kplayer.ui.normal.MainActivity
import kr.co.branetor.kplayer.utility.KBSPlusUtil
import login.LoginTitleSubSpan
import popup.CommonPopup

/**
 * Implements GeneratedComponentManager so that generatedComponent() hands out the component from
 * getComponentManager(); init casts that component to LoginActivity_GeneratedInjector to inject
 * this activity.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(R.layout.activity_login), GeneratedComponentManager<Any> {
    companion object {
        const val defaultFlag: Int = 0
    }

    @JvmField
    var m_logger: e_2? = null

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Built lazily by viewModels() with the factory from getDefaultViewModelProviderFactory, so
     * the same instance is kept across configuration changes.
     */
    private val viewModelLazy: LoginActivityViewModel by viewModels()

    /**
     * 앱 기동에 필요한 항목 초기화 설정
     *     - 로그인 정보 유효성 확인
     *     - 초기 이벤트 알람 동의 팝업
     * */
    override fun afterCreate() {
        LogManager.kbsPlusLog("afterCreate LoginActivity")
        initWindow(0)

        Glide.with(this).load(R.drawable.image_background_login).into(binding.ivTitleLogo)

        binding.btnRemoteLogin.setBackgroundTintList(null)

        // A missing or null stored encstr becomes an empty string, and only a non-empty value
        // selects the auto-login path.
        val sso_uid = KBSPlusApplication.prefs().sharedPreferences.getString("sp_user_encstr", "")?: ""
        if(sso_uid != "") {    // 로그인 상태만 자동 로그인 유지
            // Whatever the auto-login result, the callback opens MainActivity and finishes this
            // screen, so a failed auto-login never returns to the login buttons.
            viewModelLazy.loginSuccess.f { success ->
                if (success) {
                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                    finish()

                } else {
                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                    finish()
                }
            }

            with(viewModelLazy) {
                val userId = KBSPlusApplication.prefs().getUserId()
                val password = KBSPlusApplication.prefs().getUserPassword()
                // This reads the same key as sso_uid, which is already non-empty here, so in
                // practice userId and password decide whether the request starts.
                val encStr = KBSPlusApplication.prefs().sharedPreferences.getString("sp_user_encstr", "")?: ""

                // The request starts only when all three stored values are non-empty. Otherwise
                // false is passed to loginSuccess at once.
                if (userId != "" && password != "" && encStr != "") {
                    // viewModelScope runs on the main dispatcher, where the LiveData setValue
                    // calls in requestAutoLogin must run, and it cancels the job when the
                    // ViewModel is cleared.
                    viewModelScope.launch {
                        requestAutoLogin(userId, password, encStr)
                    }
                } else {
                    loginSuccess.i(false)
                }
            }
            // Returning here skips the consent popup and the login buttons while auto-login is
            // pending.
            return
        }

        // 최초 실행 알람 동의 팝업
        val isFirstCheck = KBSPlusApplication.prefs().sharedPreferences.getBoolean("sp_permission_push_first_check", false)
        if(!isFirstCheck) {
            // The flag is written before the popup shows, so the popup appears at most once even
            // if the app closes before a choice is made.
            KBSPlusApplication.prefs().putBoolean("sp_permission_push_first_check", true)
            val ePopup = CommonPopup(this)
            ePopup.title.set(getString(R.string.push_popup_event_title))
            ePopup.content.set(getString(R.string.push_popup_event_body))
            ePopup.confirmText.set("동의함")
            // Both buttons lead to showEventPopup, which stores the choice and shows a
            // confirmation with the time.
            ePopup.onConfirm = { showEventPopup(true) }
            ePopup.isCancelVisible.set(true)
            ePopup.cancelText.set("동의안함")
            ePopup.onCancel = { showEventPopup(false) }
            ePopup.show()
        }

        val localLoginFlag = KBSPlusApplication.prefs().sharedPreferences.getBoolean("sp_login_local", false)
        // When the stored local-login flag is true, MainActivity opens at once; execution
        // continues, so the listeners and subtitle below are still set on the finishing activity.
        if(localLoginFlag){
            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
            finish()
        }

        binding.btnLocalLogin.setOnClickListener {
            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
            finish()
        }

        binding.btnRemoteLogin.setOnClickListener {
            LogManager.kbsPlusLog("로그인 버튼 클릭")

            // The web SSO screen is started without finishing this one, so going back from it
            // returns here.
            val requestLogin = Intent(this@LoginActivity, LoginSsoWebViewActivity::class.java)
            this@LoginActivity.startActivity(requestLogin)
        }

        val msg: String = getString(R.string.login_title_sub)
        val spanTxt: Spannable = SpannableString.valueOf(msg)
        // The span covers the whole string from 0 to msg.length; EXCLUSIVE_EXCLUSIVE keeps text
        // inserted later at either end outside the span.
        spanTxt.setSpan(LoginTitleSubSpan(msg, this), 0, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTitleSub.setText(spanTxt)
    }

    override fun onBeforeCreate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        m_logger = getComponentManager().b()
        val logger: e_2 = m_logger as e_2
        if (logger.d()) {
            logger.q(getDefaultViewModelCreationExtras())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (m_logger != null) {
            (m_logger as e_2).c = null
        }
    }

    fun showEventPopup(isAgree: Boolean) {
        // The time in yyyy.MM.dd HH:mm form is added in parentheses on its own line below the
        // popup body.
        var today = KBSPlusUtil.getCurrentDate("yyyy.MM.dd HH:mm")
        val ePopup = CommonPopup(this@LoginActivity)
        ePopup.title.set(getString(R.string.push_popup_event_title))

        if(isAgree) {
            ePopup.content.set(getString(R.string.push_popup_event_agree) + "\n("+ today + ")")
            // The stored boolean mirrors the choice: true on agree and false on disagree.
            KBSPlusApplication.prefs().putBoolean("sp_setting_app_event_notification", true)
        }
        else {
            ePopup.content.set(getString(R.string.push_popup_event_disagree) + "\n(" + today + ")")
            KBSPlusApplication.prefs().putBoolean("sp_setting_app_event_notification", false)
        }
        ePopup.show()
    }

    /**
     * Volatile plus the lock gives double-checked lazy creation: the outer check avoids locking
     * once the manager is set, and the inner check stops two threads from each creating one.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    @JvmField
    val lock = Any()
    @JvmField
    var injected = false
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // This is non-null because the code above either found a manager or assigned one.
        return componentManager!!
    }

    init {
        // 컨텍스트가 준비되면 한 번만 의존성 주입
        addOnContextAvailableListener {
            // The injected flag keeps injection from running a second time if the listener fires
            // again.
            if (!injected) {
                injected = true
                (generatedComponent() as LoginActivity_GeneratedInjector).injectLoginActivity(this)
            }
        }
    }

    /**
     * Wraps the default factory in Hilt's activity factory, which viewModels() then uses to
     * construct LoginActivityViewModel.
     */
    override fun getDefaultViewModelProviderFactory(): m1 {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
    }
}
