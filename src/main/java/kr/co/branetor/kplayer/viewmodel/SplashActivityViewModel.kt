/*
 * Drives the splash screen's two background steps, fetching the app version and trying an
 * automatic SSO login from stored credentials, and reports each outcome through LiveData the
 * screen observes. startLoadingContent and setUserAutoLogin each launch their own coroutine in
 * viewModelScope, so the two steps are independent and have no required order. A successful
 * version fetch is published as the Version value, while failure is signalled through a separate
 * ready flag. Auto-login writes the returned user details into shared preferences before it moves
 * its string state to "success".
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kr.co.branetor.domain.model.response.ssoapi.SsoUserDetails
import kr.co.branetor.domain.model.response.wwwapi.Version
import kr.co.branetor.domain.usecase.GetVersionUseCase
import kr.co.branetor.domain.usecase.sso.GetSsoUserAutoLoginUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel
import kr.co.branetor.kplayer.presentation.manager.SsoManager

/**
 * File: SplashActivityViewModel.kt
 * Description:
 *  SplashActivity 화면 전용 ViewModel
 */
class SplashActivityViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val versionUseCase: GetVersionUseCase,
    private val ssoUserAutoLoginUseCase: GetSsoUserAutoLoginUseCase,
) : BaseViewModel() {
    /*** Api Data ***/
    private val liveDataVersion by lazy { MutableLiveData<Version>() }

    /*** Api Call State ***/
    private val isVersionApiReady = MutableLiveData(false)
    /**
     * Holds one of three strings: "ready" means no login attempt has finished, while "fail" and
     * "success" are end states. If stored credentials are incomplete, no request runs and the
     * value stays "ready".
     */
    private val mAutoLoginApiReady = MutableLiveData("ready") // fail, ready, success

    /**
     * API 컨텐츠 내역 로드 함수
     */
    fun startLoadingContent() {
        // The coroutine belongs to viewModelScope, so a fetch still running when the ViewModel is
        // cleared is cancelled and publishes nothing.
        viewModelScope.launch {
            fetchVersion()
        }
    }

    /**
     * 버전 정보 데이터 Fetching
     */
    private suspend fun fetchVersion() {
        // In this class, success shows up only as a new version value; the ready flag is written
        // here only with false, on either failure branch.
        when (val result = versionUseCase.execute()) {
            is ResponseWrapper.Success -> {
                setVersion(result.body)
            }

            is ResponseWrapper.Error -> {
                setVersionApiReady(boolean = false)
            }

            is ResponseWrapper.Exception -> {
                setVersionApiReady(boolean = false)
            }
        }
    }

    /**
     * SSO 자동 로그인 함수
     */
    private suspend fun getSsoUserAutoLoginInfo(
        userId: String,
        tokenId: String,
        encStr: String,
    ) {
        // A new SsoManager is built on each call just to read its service code for the request.
        val softSerCode = SsoManager().serviceCode
        val result =
            ssoUserAutoLoginUseCase.execute(
                svcCode = softSerCode,
                userId = userId,
                tokenId = tokenId,
                encStr = encStr,
            )

        when (result) {
            is ResponseWrapper.Success -> {
                if (result.body.Result == "T") {
                    // Decoding skips unknown keys, so extra fields in the Data string do not cause
                    // a failure.
                    val json =
                        Json {
                            ignoreUnknownKeys = true
                        }
                    val data =
                        try {
                            // SerializationException extends IllegalArgumentException, so this
                            // catch also covers malformed or mistyped JSON and turns it into
                            // "fail".
                            json.decodeFromString(SsoUserDetails.serializer(), result.body.Data ?: "{}")
                        } catch (e: IllegalArgumentException) {
                            setAutoLoginApiReady(
                                string = "fail",
                            )
                            return
                        }
                    // The five user fields are stored before the state becomes "success", so an
                    // observer that reads preferences on success finds the new token and details.
                    sharedPreferences.edit().putString("sp_user_token_id", data.token_id).apply()
                    sharedPreferences.edit().putString("sp_user_flag", data.s_flag).apply()
                    sharedPreferences.edit().putString("sp_user_ukey", data.ukey).apply()
                    sharedPreferences.edit().putString("sp_user_born", data.uborn).apply()
                    sharedPreferences.edit().putString("sp_user_sex", data.sex).apply()
                    setAutoLoginApiReady(
                        string = "success",
                    )
                } else {
                    // Any Result other than "T", including a missing one, counts as a failed
                    // login.
                    setAutoLoginApiReady(
                        string = "fail",
                    )
                }
            }

            is ResponseWrapper.Error -> {
                setAutoLoginApiReady(
                    string = "fail",
                )
            }

            is ResponseWrapper.Exception -> {
                setAutoLoginApiReady(
                    string = "fail",
                )
            }
        }
    }

    /**
     * 사용자 정보 유무 확인 후 자동 로그인 처리
     */
    fun setUserAutoLogin() {
        // All three stored values must be non-empty to attempt a login; a missing key yields the
        // "" default and skips the request.
        val userId =
            sharedPreferences.getString("sp_user_id", "")!!
        val tokenID =
            sharedPreferences.getString("sp_user_token_id", "")!!
        val userEnc =
            sharedPreferences.getString("sp_user_encstr", "")!!

        // 사용자 정보가 있다면 자동 로그인 처리
        if (userId != "" && tokenID != "" && userEnc != "") {
            viewModelScope.launch {
                getSsoUserAutoLoginInfo(
                    userId = userId,
                    tokenId = tokenID,
                    encStr = userEnc,
                )
            }
        }
    }

    /*** Api Data observer & setter ***/
    private fun setAutoLoginApiReady(string: String) {
        this.mAutoLoginApiReady.value = string
    }

    /**
     * Observers see "fail" or "success" only after an attempt has completed.
     */
    val autoLoginApiReady: MutableLiveData<String>
        get() = this.mAutoLoginApiReady

    private fun setVersion(version: Version) {
        this.liveDataVersion.value = version
    }

    val version: MutableLiveData<Version>
        get() = liveDataVersion

    /**
     * Public, so callers outside this class can also set the version ready flag.
     */
    fun setVersionApiReady(boolean: Boolean) {
        this.isVersionApiReady.value = boolean
    }

    val versionApiReady: MutableLiveData<Boolean>
        get() = this.isVersionApiReady

    /*** 설정 관련 SharedPreferences 정보 라이브 데이터 ***/

    // 푸시 권한 처음 체크 여부
    val spPushPermissionFirstCheck: Boolean
        get() = sharedPreferences.getBoolean("sp_permission_push_first_check", false)

    // 사용자 Enc
    val spUserEnc: String
        get() = sharedPreferences.getString("sp_user_encstr", "")!!

    // 사용자 Token 유효성 조사
    fun isUserTokenValidCondition(): Boolean {
        // Reads the expiry from the application-wide preferences rather than the injected
        // instance. A missing key gives 0, so the token is invalid; for example, a stored 1000
        // against a current time of 2000 returns false.
        return KBSPlusApplication.myPrefs.getLong(
            "sp_user_token_validity_time",
            0L,
        ) >= System.currentTimeMillis()
    }
}
