/*
 * Acts as the startup gate. afterCreate first checks for a su binary and then for connectivity;
 * either failure shows a non-cancelable dialog and stops there. Otherwise it starts the ad,
 * background and update requests in the view model, decides auto-login from stored preferences,
 * and posts a 2500 ms timer that calls checkLogin. checkLogin combines the view model's
 * autoLoginResult with stored flags to open the login, simple, kids or normal main screen, then
 * finishes the splash. The result launcher's callback also calls checkLogin.
 */
package kr.co.branetor.kplayer.intro.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import dialog.CommonDialog
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.data.newModel.ModeSelection
import kr.co.branetor.kplayer.intro.login.LoginActivity
import kr.co.branetor.kplayer.ui.kids.KidsMainActivity
import kr.co.branetor.kplayer.ui.normal.MainActivity
import kr.co.branetor.kplayer.ui.simple.SimpleMainActivity
import kr.co.branetor.kplayer.utility.KBSPlusUtil
import logout.LogoutManager
import preference.AppPreferences

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ViewDataBinding>(0) {

    val viewModel : SplashActivityViewModel by viewModels()

    /**
     * The callback only calls checkLogin, which routes from whatever state the preferences and
     * autoLoginResult hold at that moment.
     */
    val activityResultLauncher = registerForActivityResult(h.c_2(1)) {
        checkLogin()
    }

    override fun afterCreate() {
        LogManager.kbsPlusLog("afterCreate")
        BaseActivity.applyWindowInsets(this, 0, 0, 0, 62)

        // Both observers only log emitted values; nothing on screen is bound to them here.
        viewModel.splashAdImage.observe(this) {
            LogManager.kbsPlusLog("splashAdImage : $it")
        }
        viewModel.backgroundImage.observe(this) {
            LogManager.kbsPlusLog("backgroundImage : $it")
        }

        // These three values feed only the log line below; the branch that follows calls the
        // checks again.
        val isRooting = KBSPlusUtil.checkForSuBinary()
        val isOnline = KBSPlusUtil.isOnline(this)
        val userEncstr = AppPreferences.getInstance().prefs.getString("sp_user_encstr", "")

        LogManager.kbsPlusLog(
            "validateAppStartConditions 함수 실행" +
                    "\n루팅했냐? : $isRooting" +
                    "\n온라인이냐? : $isOnline" +
                    "\nuserEncstr : ${if (userEncstr.isNullOrEmpty()) "" else "****"}"
        )

        // The rooting check runs before the network check, so a rooted, offline device sees only
        // the security dialog.
        if (KBSPlusUtil.checkForSuBinary()) {
            LogManager.kbsPlusLog("루팅 감지됨")
            // 루팅 감지 시 흐름
            CommonDialog(this).run {
                title.set("보안")
                message.set(getString(R.string.common_app_rooting_detection))
                cancelable.set(false)
                buttonText.set(getString(R.string.close))
                // finishAffinity closes every activity in this task, whereas the offline dialog's
                // finish closes only the splash.
                onButtonClick = { finishAffinity() }
                show()
            }
            return
        } else if (!KBSPlusUtil.isOnline(this)) {
            LogManager.kbsPlusLog("오프라인 감지됨")
            // 오프라인 시 흐름
            CommonDialog(this).run {
                title.set("오류 발생")
                message.set(getString(R.string.common_app_network_error))
                cancelable.set(false)
                buttonText.set(getString(R.string.confirm))
                onButtonClick = { finish() }
                show()
            }
            return
        } else {
            LogManager.kbsPlusLog("스플래시 광고 이미지 API 호출 시작...")
            // The requests run in viewModelScope, so their lifetime follows the view model rather
            // than this call.
            viewModel.viewModelScope.launch { viewModel.requestSplashAdImage() }
            LogManager.kbsPlusLog("배경 이미지 및 업데이트 체크 API 호출 시작...")
            viewModel.viewModelScope.launch { viewModel.requestBackgroundImageAndUpdateCheck() }
            LogManager.kbsPlusLog("자동 로그인 판단...")
            val id = AppPreferences.getInstance().getUserId()
            val expds = AppPreferences.getInstance().getUserExpds()
            // A null stored value becomes an empty string, so the check on the next branch treats
            // it like a missing value.
            val encstr = AppPreferences.getInstance().prefs.getString("sp_user_encstr", "") ?: ""
            // Example: a stored non-blank expds with a token that fails isUserTokenValidCondition
            // logs out and sets autoLoginResult to "success". checkLogin then skips the login
            // screen and opens a main screen.
            if (expds.isNotBlank() && !KBSPlusUtil.isUserTokenValidCondition()) {
                LogManager.kbsPlusLog("토큰 만료됨 -> 로그아웃")
                LogoutManager(12).logout()
                viewModel.autoLoginResult.value = "success"
            } else if (id != "" && expds != "" && encstr != "") {
                LogManager.kbsPlusLog("자동 로그인 체크함 -> API 호출")
                viewModel.viewModelScope.launch { viewModel.requestAutoLogin(id, expds, encstr) }
            } else {
                // autoLoginResult is not touched here, so checkLogin opens LoginActivity unless
                // the push-first-check flag is already true.
                LogManager.kbsPlusLog("로그인 안 한 사용자")
            }
        }

        // This timer is posted only when neither the rooted nor the offline dialog is shown, and
        // fires 2500 ms after afterCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            // The timer reads autoLoginResult only once. If requestAutoLogin has not produced
            // "success" within the 2500 ms, the login gate below applies.
            checkLogin()
        }, 2500L)
    }

    override fun onSetupHook() {
        installSplashScreen()
    }

    fun checkLogin() {
        LogManager.kbsPlusLog(
            "checkLogin 함수 실행" +
                    "\npushPermissionFirstCheck : ${AppPreferences.getInstance().prefs.getBoolean("sp_permission_push_first_check", false)}" +
                    "\n자동 로그인 API 호출 결과 : ${viewModel.autoLoginResult.value}"
        )
        // LoginActivity opens only when both hold: the push-first-check flag is false (its
        // default) and autoLoginResult is not "success". A true flag or a successful auto-login
        // lets the user through to mode routing.
        if (
            !AppPreferences.getInstance().prefs.getBoolean("sp_permission_push_first_check", false) &&
            viewModel.autoLoginResult.value != "success"
        ) {
            LogManager.kbsPlusLog("startLoginActivity 함수 실행")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        LogManager.kbsPlusLog(
            "startLoginActivity 함수 실행" +
                    "\nmTalkbackStart : ${AppPreferences.getInstance().prefs.getBoolean("sp_talkback_start", true)}" +
                    "\nisTalkBackOn : ${KBSPlusUtil.isTalkBackOn(this)}" +
                    "\nmodeSelection : ${AppPreferences.getInstance().getModeSelection()}"
        )
        // sp_talkback_start defaults to true and is cleared right away, so TalkBack forces simple
        // mode only on the first run where it is detected.
        if (
            AppPreferences.getInstance().prefs.getBoolean("sp_talkback_start", true) &&
            KBSPlusUtil.isTalkBackOn(this)
        ) {
            LogManager.kbsPlusLog("톡백 감지됨, 간편모드 강제 실행")
            AppPreferences.getInstance().putBoolean("sp_talkback_start", false)
            startActivity(Intent(this, SimpleMainActivity::class.java))
        } else {
            // Only the KIDS and SIMPLE sp values pick those screens; any other stored value goes
            // to MainActivity.
            val modeSelect =  AppPreferences.getInstance().getModeSelection()
            // 키즈 모드
            if (modeSelect == ModeSelection.KIDS.sp) {
                startActivity(Intent(this, KidsMainActivity::class.java))
                // 간편 모드
            } else if (modeSelect == ModeSelection.SIMPLE.sp) {
                startActivity(Intent(this, SimpleMainActivity::class.java))
                // 일반 모드
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish()
    }

}
