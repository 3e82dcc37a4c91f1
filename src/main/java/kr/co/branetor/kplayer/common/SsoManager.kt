/*
 * Keeps the user's login state in KBSPlusApplication.myPrefs. setLogin copies the non-empty fields
 * of a LoginUserInfo into the prefs, and isLogin reads the stored token and user id back. logout
 * sends the stored token through DataGetter on an IO coroutine and clears the prefs only when that
 * call reports success. It then passes the result to the registered OnSSoManagerListener.
 */
package kr.co.branetor.kplayer.common

import android.content.Context
import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.common.utility.DataGetter
import kr.co.branetor.kplayer.intro.login.LoginUserInfo

class SsoManager {
    private val SVCCODE = "201505190012"
    /**
     * Holds the single logout callback, which can also be set through setOnSSoManagerListener;
     * while it is null, logout results are dropped.
     */
    var mSSoManagerListener: OnSSoManagerListener ?= null
    fun getServiceCode(): String {
        return SVCCODE
    }

    /**
     * 현 단말이 로그인 되어 있는지 여부를 판단한다.
     */
    fun isLogin(context: Context): Boolean{
        //토큰값과 아이디 모두 널값이 아닐때만 로그인 된 것으로 판단한다.
        return !TextUtils.isEmpty(KBSPlusApplication.myPrefs.userTokenId) &&  !TextUtils.isEmpty(KBSPlusApplication.myPrefs.userId)
    }

    /**
     * 로그 아웃
     */
    fun logout() {
        // With no stored token, nothing is sent and the listener is never called.
        if (!TextUtils.isEmpty(KBSPlusApplication.myPrefs.userTokenId)) {
            CoroutineScope(Dispatchers.IO).launch {
                // await suspends until DataGetter's logout returns, and the returned boolean
                // decides whether the prefs are cleared.
                val success = CoroutineScope(Dispatchers.IO).async {
                    DataGetter().logout(KBSPlusApplication.myPrefs.userTokenId)
                }.await()
                if (success) {
                    KBSPlusApplication.myPrefs.setLogout()
                }
                // Runs for both true and false on a Dispatchers.IO thread, so a listener that
                // updates views has to move to the main thread itself.
                mSSoManagerListener?.onLogout(success)
            }
        }
    }

    /**
     * 전달받은 로그인 사용자 정보를 prefs 에 set 한다.
     * @param context
     * @param loginUserInfo
     */
    fun setLogin(context: Context?, loginUserInfo: LoginUserInfo) {
        // Each field is written only when non-empty, so a null or empty value keeps what was
        // stored before; the !! cannot throw because TextUtils.isEmpty returns true for null.
        if (!TextUtils.isEmpty(loginUserInfo.encstr)) {
            KBSPlusApplication.myPrefs.userEncstr = loginUserInfo.encstr!!
        }
        if (!TextUtils.isEmpty(loginUserInfo.user_id)) {
            KBSPlusApplication.myPrefs.userId = loginUserInfo.user_id!!
        }
        if (!TextUtils.isEmpty(loginUserInfo.name)) {
            KBSPlusApplication.myPrefs.userName = loginUserInfo.name!!
        }
        if (!TextUtils.isEmpty(loginUserInfo.s_flag)) {
            KBSPlusApplication.myPrefs.userFlag = loginUserInfo.s_flag!!
        }
        if (!TextUtils.isEmpty(loginUserInfo.ukey)) {
            KBSPlusApplication.myPrefs.userUkey = loginUserInfo.ukey!!
        }
        if (!TextUtils.isEmpty(loginUserInfo.kbsvalue)) {
            KBSPlusApplication.myPrefs.userKBSValue = loginUserInfo.kbsvalue!!
        }
        if (!TextUtils.isEmpty(loginUserInfo.token_id)) {
            // Together with user_id, this token is what isLogin checks.
            KBSPlusApplication.myPrefs.userTokenId = loginUserInfo.token_id!!
        }
        if (!TextUtils.isEmpty(loginUserInfo.kbsdomain)) {
            KBSPlusApplication.myPrefs.userKBSDomain = loginUserInfo.kbsdomain!!
        }
        if (!TextUtils.isEmpty(loginUserInfo.kbspolicyinfo)) {
            KBSPlusApplication.myPrefs.userKBSPolicy = loginUserInfo.kbspolicyinfo!!
        }
    }
    fun setOnSSoManagerListener(listener: OnSSoManagerListener?) {
        mSSoManagerListener = listener
    }
    interface OnSSoManagerListener {
        fun onLogout(success: Boolean)
    }
}
