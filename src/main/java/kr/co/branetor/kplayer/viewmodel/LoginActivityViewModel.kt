/*
 * Backs the login screen by reading and writing login, permission and mode flags in
 * KSharedPreferences, logging Firebase events and running the SSO auto-login call.
 * setUserAutoLogin reads the stored user id, token id and encrypted string. Only when all three
 * are non-empty does it launch a coroutine in viewModelScope that calls the use case. On a "T"
 * result the decoded user details go back into preferences and autoLoginApiReady becomes true.
 * Every other outcome sets it false, so the screen learns the result only by observing that
 * LiveData.
 */
package kr.co.branetor.kplayer.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kr.co.branetor.domain.enumeration.ModeSelection
import kr.co.branetor.domain.model.response.ssoapi.SsoUserDetails
import kr.co.branetor.domain.model.response.ssoapi.SsoUserInfo
import kr.co.branetor.domain.usecase.sso.GetSsoUserAutoLoginUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel
import kr.co.branetor.kplayer.presentation.manager.SsoManager

/**
 * The LoginActivityViewModel viewmodel class
 *
 * Login 관련 업무 처리
 *
 * kbs Sso 연계 data 처리
 */
class LoginActivityViewModel(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val sharedPreferences: KSharedPreferences,
    private val ssoUserAutoLoginUseCase: GetSsoUserAutoLoginUseCase
) : BaseViewModel() {

    /**
     * Starts as false, so an observer sees false before any auto-login attempt has finished.
     */
    private val mAutoLoginApiReady = MutableLiveData(false)
    val autoLoginApiReady: MutableLiveData<Boolean>
        get() = mAutoLoginApiReady

    /**
     * Assigns value directly, which needs the main thread; the only callers run inside
     * viewModelScope, whose coroutines resume on the main dispatcher.
     */
    private fun setAutoLoginApiReady(result: Boolean) {
        mAutoLoginApiReady.value = result
    }

    // --------------------------------------------------------------------------------------------
    // sharedPreferences
    // --------------------------------------------------------------------------------------------
    fun setSpLoginLocal() {
        // Turns local login on and remote login off, each with its own editor and apply, so the
        // two writes are queued separately.
        sharedPreferences.edit().putBoolean("sp_login_local", true).apply()
        sharedPreferences.edit().putBoolean("sp_login_remote", false).apply()
    }

    fun getSpUserEnc(): String {
        return sharedPreferences.getString("sp_user_encstr", "")!!
    }

    fun setSpPushPermissionFirstCheck(value: Boolean) {
        sharedPreferences.edit().putBoolean("sp_permission_push_first_check", value).apply()
    }

    fun updateSpEventNotification(value: Boolean) {
        sharedPreferences.edit().putBoolean("sp_setting_app_event_notification", value).apply()
    }

    fun getSpLoginLocal(): Boolean {
        return sharedPreferences.getBoolean("sp_login_local", false)
    }

    fun getSpRestartApp(): Boolean {
        return sharedPreferences.getBoolean("sp_mode_restart_app", false)
    }

    fun getSpPushPermissionFirstCheck(): Boolean {
        return sharedPreferences.getBoolean("sp_permission_push_first_check", false)
    }

    private fun getSpMode(): String {
        return sharedPreferences.getString("sp_mode_selection", "")!!
    }
    // --------------------------------------------------------------------------------------------


    // --------------------------------------------------------------------------------------------
    // Mode Selection check
    // --------------------------------------------------------------------------------------------
    fun requiredModeSelection(): Boolean {

        // A missing mode reads as the empty default and, like any value outside these three
        // ModeSelection entries, gives false.
        val spMode = getSpMode()

        if (spMode == ModeSelection.GENERAL.sp
            || spMode == ModeSelection.KIDS.sp
            || spMode == ModeSelection.SIMPLE.sp
        ) {
            return true
        }

        return false
    }


    // --------------------------------------------------------------------------------------------
    // firebase analytics
    // --------------------------------------------------------------------------------------------
    fun logEvent(eventName: String) {

        // The bundle is left empty, so every event is logged without parameters.
        val bundle = Bundle()
        firebaseAnalytics.logEvent(eventName, bundle)
    }


    // --------------------------------------------------------------------------------------------
    // sso api
    // --------------------------------------------------------------------------------------------
    private suspend fun getSsoUserAutoLoginInfo(
        userId: String?,
        token: String?,
        enc: String?,
    ) {
        // A new SsoManager is built on each call just to read its serviceCode.
        val serviceCode = SsoManager().serviceCode

        // Null arguments are sent as empty strings; setUserAutoLogin never passes null or empty
        // values.
        val user = ssoUserAutoLoginUseCase.execute(
            svcCode = serviceCode,
            userId = userId ?: "",
            tokenId = token ?: "",
            encStr = enc ?: ""
        )
        when (user) {

            is ResponseWrapper.Success -> {

                // The body is cast to SsoUserInfo, and only a Result of exactly "T" proceeds; any
                // other value, null included, sets the flag false.
                if ((user.body as SsoUserInfo).Result == "T") {
                    // A null Data is decoded as "{}". Decoding errors are caught, since kotlinx
                    // SerializationException extends IllegalArgumentException, and they set the
                    // flag false before any preference is touched.
                    val body = try {
                        Json
                            .decodeFromString(
                                SsoUserDetails.serializer(),
                                (user.body as SsoUserInfo).Data ?: "{}"
                            )
                    } catch (e: IllegalArgumentException) {
                        setAutoLoginApiReady(result = false)
                        return
                    }

                    // All five fields, including a replacement token_id, are written before the
                    // flag turns true, so an observer reacting to true reads the new values.
                    sharedPreferences.edit()
                        .putString("sp_user_token_id", body.token_id).apply()
                    sharedPreferences.edit()
                        .putString("sp_user_flag", body.s_flag).apply()
                    sharedPreferences.edit()
                        .putString("sp_user_ukey", body.ukey).apply()
                    sharedPreferences.edit()
                        .putString("sp_user_born", body.uborn).apply()
                    sharedPreferences.edit()
                        .putString("sp_user_sex", body.sex).apply()
                    setAutoLoginApiReady(result = true)

                } else {
                    setAutoLoginApiReady(result = false)
                }
            }

            is ResponseWrapper.Error -> {
                // Server errors and thrown exceptions end in the same false as a non-"T" result,
                // so observers cannot tell the three cases apart.
                setAutoLoginApiReady(result = false)
            }

            is ResponseWrapper.Exception -> {
                setAutoLoginApiReady(result = false)
            }
        }
    }

    /**
     * condition: sp_user_id, sp_user_token_id, sp_user_encstr 가 모두 저장되어 있을 때
     * method    : sso auto login info 요청
     */
    fun setUserAutoLogin() {

        // Each missing key reads as the empty default.
        val spUserId = sharedPreferences.getString("sp_user_id", "")!!
        val spUserTokenId = sharedPreferences.getString("sp_user_token_id", "")!!
        val spUserEnc = sharedPreferences.getString("sp_user_encstr", "")!!

        // If any of the three is empty, nothing is launched and autoLoginApiReady keeps its
        // current value, so observers get no new emission.
        if (spUserId != "" && spUserTokenId != "" && spUserEnc != "") {
            viewModelScope.launch {
                getSsoUserAutoLoginInfo(
                    userId = spUserId,
                    token = spUserTokenId,
                    enc = spUserEnc
                )
            }
        }
    }
}
