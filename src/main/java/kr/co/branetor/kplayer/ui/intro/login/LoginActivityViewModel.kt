/*
 * Runs an SSO login through the injected AuthService and reports the outcome through loginSuccess.
 * requestSsoLogin publishes true only when the HTTP call succeeds and the body's result is "T",
 * after it has written the decoded user fields to app preferences. Every other path, including
 * thrown exceptions, publishes false.
 */
package kr.co.branetor.kplayer.ui.intro.login

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import cache.AnalyticsLogger
import kotlinx.serialization.json.Json
import kr.co.branetor.kplayer.data.newModel.SsoUserDetails
import repository.AuthService

class LoginActivityViewModel(private val ssoApiRepository: AuthService) : BaseViewModel() {

    val loginSuccess = MutableLiveData<Boolean>()

    /**
     * This suspends on the login call and ends in setValue, so it must resume on the main thread.
     */
    suspend fun requestSsoLogin(username: String, password: String, encodedResult: String) {
        try {
            val ssoResult = ssoApiRepository.service.login(
                "SSO_SERVICE_CODE",
                username,
                password,
                encodedResult
            )

            if (ssoResult.raw().isSuccessful) {
                val response = ssoResult.body()
                if (response?.result == "T") {
                    // A null data field decodes as "{}", which leaves the SsoUserDetails defaults;
                    // malformed JSON throws and the catch reports it as false.
                    val ssoData =
                        Json.decodeFromString(SsoUserDetails.serializer(), response?.data ?: "{}")

                    // Store the SSO user details in the app preferences
                    AnalyticsLogger.appPrefs().putString("sp_user_token_id", ssoData.token_id ?: "")
                    AnalyticsLogger.appPrefs().putString("sp_user_flag", ssoData.s_flag ?: "")
                    AnalyticsLogger.appPrefs().putString("sp_user_ukey", ssoData.ukey ?: "")
                    AnalyticsLogger.appPrefs().putString("sp_user_born", ssoData.uborn ?: "")
                    AnalyticsLogger.appPrefs().putString("sp_user_sex", ssoData.sex ?: "")

                    // This is set only after the preference writes, so observers that react to
                    // true can read the stored user values.
                    loginSuccess.setValue(true)
                }else{
                    loginSuccess.setValue(false)
                }
            }else{
                loginSuccess.setValue(false)
            }
        } catch (e: Exception) {
            loginSuccess.setValue(false)
        }
    }

}
