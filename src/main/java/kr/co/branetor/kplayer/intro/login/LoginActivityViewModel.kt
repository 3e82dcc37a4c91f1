/*
 * Sends the SSO auto-login request and reports the outcome through loginSuccess, which
 * LoginActivity reads to move on to MainActivity. On success it saves the returned user details to
 * preferences before setting true. Every other path, including a thrown exception, sets false, so
 * each call ends with exactly one value.
 */
package kr.co.branetor.kplayer.intro.login

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import kr.co.branetor.domain.repository.ssoapi.SsoApiRepository
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.data.newModel.SsoUserDetails
import kr.co.branetor.kplayer.data.newModel.SsoUserInfo

class LoginActivityViewModel(val ssoApiRepository: SsoApiRepository) : BaseViewModel() {
    val loginSuccess = MutableLiveData<Boolean>()

    suspend fun requestAutoLogin(userId: String, passWord: String, encStr: String) {
        try {
            val response =  // 자동 로그인
                ssoApiRepository.requestSsoUserAutoLogin("YOUR_SSO_SERVICE_ID", userId, passWord, encStr)
            val hcode = response.a.r
            val msg = response.b
            if (hcode) {
                // Only a result of "T" counts as success; a null msg or any other result sets
                // false.
                if ((msg as SsoUserInfo?)?.result == "T") { // 로그인 성공
                    var data = msg?.data
                    if (data == null)
                        // Null data is replaced with "{}" before it is passed with the
                        // SsoUserDetails serializer.
                        data = "{}"
                    val userInfo = di.c_2.d.a(data, SsoUserDetails.serializer())

                    // 로그인 정보 저장
                    KBSPlusApplication.prefs().putString("sp_user_token_id", (userInfo.token_id ?: ""))
                    KBSPlusApplication.prefs().putString("sp_user_flag", (userInfo.s_flag ?: ""))
                    KBSPlusApplication.prefs().putString("sp_user_ukey", (userInfo.ukey ?: ""))
                    KBSPlusApplication.prefs().putString("sp_user_born", (userInfo.uborn ?: ""))
                    KBSPlusApplication.prefs().putString("sp_user_sex", (userInfo.sex ?: ""))

                    loginSuccess.setValue(true)
                } else {
                    loginSuccess.setValue(false)
                }
            } else {
                loginSuccess.setValue(false)
            }
        } catch (e: Exception) {
            loginSuccess.setValue(false)
        }
    }
}
