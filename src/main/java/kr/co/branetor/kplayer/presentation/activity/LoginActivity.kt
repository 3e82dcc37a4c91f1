package kr.co.branetor.kplayer.presentation.activity

import android.content.Intent
import android.content.res.Configuration
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.databinding.ActivityLoginBinding
import kr.co.branetor.kplayer.viewmodel.LoginActivityViewModel

/**
 * The login screen of the start chain (SplashActivity opens it when no login is settled): the first
 * run's event-notification consent, the SSO web login, or going on without logging in.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>(R.layout.activity_login) {

    private val mViewModel: LoginActivityViewModel by viewModels()

    override fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun beforeCreate() {
    }

    override fun afterCreate() {
        // A saved user is logged in again; the next screen opens once the SSO server confirms it.
        if (mViewModel.getSpUserEnc() != "") {
            mViewModel.autoLoginApiReady.observe(this) { ready -> if (ready) startNextActivity() }
            mViewModel.setUserAutoLogin()
        }

        if (!mViewModel.getSpPushPermissionFirstCheck()) {
            // Written before the popup shows, so the question is asked once.
            mViewModel.setSpPushPermissionFirstCheck(true)
            CommonAlertDialog(this).apply {
                titleText.set(getString(R.string.push_popup_event_title))
                contentText.set(getString(R.string.push_popup_event_body))
                confirmText.set(getString(R.string.push_popup_event_confirm))
                cancelBtnVisible.set(true)
                cancelText.set(getString(R.string.push_popup_event_cancel))
                setOnConfirmClick { showEventNotificationResult(true) }
                setOnCancelClick { showEventNotificationResult(false) }
            }.show()
        } else if (mViewModel.getSpLoginLocal()) {
            // The user chose to go on without logging in before.
            startNextActivity()
            return
        }

        mBinding.btnLocalLogin.setOnClickListener {
            mViewModel.setSpLoginLocal()
            startNextActivity()
        }
        mBinding.btnRemoteLogin.setOnClickListener {
            startActivity(Intent(this, LoginWebViewActivity::class.java))
        }
    }

    /**
     * Saves the consent and tells the user what was saved, with the time of the choice.
     */
    private fun showEventNotificationResult(isAgree: Boolean) {
        mViewModel.updateSpEventNotification(isAgree)
        val today = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA).format(Date())
        CommonAlertDialog(this).apply {
            titleText.set(getString(R.string.push_popup_event_title))
            val message = if (isAgree) R.string.push_popup_event_agree else R.string.push_popup_event_disagree
            contentText.set(getString(message) + "\n(" + today + ")")
        }.show()
    }

    /**
     * MainActivity when a mode is saved, else the mode selection first.
     */
    private fun startNextActivity() {
        val next = if (mViewModel.requiredModeSelection()) MainActivity::class.java else ModeSelectionActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
