package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kr.co.branetor.domain.model.response.ssoapi.SsoUserDetails
import kr.co.branetor.domain.usecase.sso.GetSsoUserInfoUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel
import kr.co.branetor.kplayer.presentation.manager.SsoManager

/**
 * File: LoginWebViewActivityViewModel.kt
 * Description:
 *  LoginWebViewActivity 화면 전용 ViewModel
 *
 */
class LoginWebViewActivityViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val ssoUserInfoUseCase: GetSsoUserInfoUseCase,
) : BaseViewModel() {
    /*** Api Data ***/
    private val liveDataLoginUserInfo by lazy { MutableLiveData<SsoUserDetails>() }

    /*** Api Call State ***/
    // No value until a request fails, so the screen's observer hears only of a failure.
    private val isLoginUserInfoApiReady = MutableLiveData<Boolean>()

    /**
     * SSO 사용자 정보 함수
     */
    private suspend fun getSSOUserInfo(tokenId: String) {
        // A new SsoManager is created on each call just to read the service code sent with the
        // request.
        val softSerCode = SsoManager().serviceCode
        val result =
            ssoUserInfoUseCase.execute(
                svcCode = softSerCode,
                tokenId = tokenId,
            )

        when (result) {
            is ResponseWrapper.Success -> {
                // Only a result of "T" is a login; any other answer is a failure.
                if (result.body.Result != "T") {
                    setUserInfoApiReady(
                        boolean = false,
                    )
                    return
                }
                // These options accept loosely formed JSON and ignore extra fields. A null or
                // unknown enum value for a field that has a default takes that default.
                val json =
                    Json {
                        isLenient = true
                        ignoreUnknownKeys = true
                        coerceInputValues = true
                    }
                // A null data body decodes as an empty object, so fields fall back to their
                // defaults. A required field without a default makes this throw.
                val data =
                    try {
                        json.decodeFromString(
                            SsoUserDetails.serializer(),
                            result.body.Data ?: "{}",
                        )
                    } catch (e: SerializationException) {
                        setUserInfoApiReady(
                            boolean = false,
                        )
                        return
                    }
                // Success is published only through userInfo. The ready flag is written only on
                // the failure paths.
                setUserInfo(
                    ssoUserInfo = data,
                )
            }

            is ResponseWrapper.Error -> {
                setUserInfoApiReady(
                    boolean = false,
                )
            }

            is ResponseWrapper.Exception -> {
                setUserInfoApiReady(
                    boolean = false,
                )
            }
        }
    }

    /**
     * 웹에서 로그인 성공 시
     */
    fun webLoginSuccess(tokenId: String) {
        // Runs in viewModelScope, so the call is cancelled when the ViewModel is cleared and
        // resumes on the main thread, where LiveData.value may be set.
        viewModelScope.launch {
            getSSOUserInfo(
                tokenId = tokenId,
            )
        }
    }

    /*** Api Data observer & setter ***/
    private fun setUserInfo(ssoUserInfo: SsoUserDetails) {
        this.liveDataLoginUserInfo.value = ssoUserInfo
    }

    val userInfo: MutableLiveData<SsoUserDetails>
        get() = liveDataLoginUserInfo

    val userInfoApiReady: MutableLiveData<Boolean>
        get() = isLoginUserInfoApiReady

    fun setUserInfoApiReady(boolean: Boolean) {
        this.isLoginUserInfoApiReady.value = boolean
    }

}
