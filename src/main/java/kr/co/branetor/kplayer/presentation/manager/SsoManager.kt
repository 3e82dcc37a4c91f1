/*
 * Keeps the signed-in user's session in the shared myPrefs key-value store and exposes it through
 * simple getters. setLogin writes the fields of a LoginUserInfo under sp_user_* keys, and isLogin
 * checks that both a token and a user id are stored. logout asks DataGetter to end the session on
 * a background coroutine and wipes the stored keys only on success. Callers learn the outcome of
 * logout only through the OnSSoManagerListener set beforehand.
 */
package kr.co.branetor.kplayer.presentation.manager

import android.content.Context
import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.common.utility.DataGetter
import kr.co.branetor.kplayer.data.newModel.LoginUserInfo

class SsoManager {
    private val SVCCODE = "YOUR_SERVICE_CODE"
    var mSSoManagerListener: OnSSoManagerListener? = null

    val serviceCode: String
        get() = SVCCODE

    // 유저플래그를 얻는다.
    fun getSFlag(context: Context): String? {
        // Each getter passes an empty string as the default, so a missing key and a cleared one
        // look the same to callers.
        return KBSPlusApplication.myPrefs.getString("sp_user_flag", "")
    }

    // 유저의 TokenId를 얻는다.
    fun getTokenId(context: Context): String? {
        return KBSPlusApplication.myPrefs.getString("sp_user_token_id", "")
    }

    // 유저의 Id를 얻는다.
    fun getUserId(context: Context): String? {
        return KBSPlusApplication.myPrefs.getString("sp_user_id", "")
    }

    // 유저의 이름을 얻는다.
    fun getUserName(context: Context): String? {
        return KBSPlusApplication.myPrefs.getString("sp_user_name", "")
    }

    // 로그인 여부
    fun isLogin(context: Context): Boolean {
        // Both token id and user id must be non-empty; for example, a stored token with an empty
        // user id reports logged out.
        return (!TextUtils.isEmpty(KBSPlusApplication.myPrefs.getString("sp_user_token_id", ""))) && (!TextUtils.isEmpty(KBSPlusApplication.myPrefs.getString("sp_user_id", "")))
    }

    // 로그아웃 한다. - 결과를 리스너에 전달한다.
    fun logout(context: Context) {
        // With no token there is nothing to end, so the method returns without calling the
        // listener.
        if (TextUtils.isEmpty(getTokenId(context))) {
            return
        }

        // The work runs on Dispatchers.IO, and the listener is called from that coroutine, not
        // from the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val logoutResult =
                CoroutineScope(Dispatchers.IO).async { DataGetter().logout(getTokenId(context)!!) }.await()
            // On failure the stored session is left as is, and the listener still receives false.
            if (logoutResult) {    // 로그아웃 성공시 저장된 정보 삭제
                KBSPlusApplication.myPrefs.put("sp_user_token_id", "")
                KBSPlusApplication.myPrefs.put("sp_user_name", "")
                KBSPlusApplication.myPrefs.put("sp_user_flag", "")
                KBSPlusApplication.myPrefs.put("sp_user_encstr", "")
                KBSPlusApplication.myPrefs.put("sp_user_kbs_value", "")
                KBSPlusApplication.myPrefs.put("sp_user_id", "")
                KBSPlusApplication.myPrefs.put("sp_user_ukey", "")
                KBSPlusApplication.myPrefs.put("sp_user_kbs_domain", "")
                KBSPlusApplication.myPrefs.put("sp_user_kbs_policy", "")
                KBSPlusApplication.myPrefs.put("sp_user_born", "")
                KBSPlusApplication.myPrefs.put("sp_user_sex", "")
                // The two time fields are Long values, so they are reset to 0L rather than to an
                // empty string.
                KBSPlusApplication.myPrefs.put("sp_user_login_time", 0L)
                KBSPlusApplication.myPrefs.put("sp_user_token_validity_time", 0L)
            }
            mSSoManagerListener?.onLogout(logoutResult)
        }
    }

    // 로그인 정보를 세팅한다.
    fun setLogin(context: Context?, loginUserInfo: LoginUserInfo) {
        // Only non-empty fields are written; a null or empty field keeps whatever was stored
        // before, and keys such as sp_user_born are never set here.
        if (!TextUtils.isEmpty(loginUserInfo.encstr)) {
            KBSPlusApplication.myPrefs.put("sp_user_encstr", loginUserInfo.encstr!!)
        }
        if (!TextUtils.isEmpty(loginUserInfo.user_id)) {
            KBSPlusApplication.myPrefs.put("sp_user_id", loginUserInfo.user_id!!)
        }
        if (!TextUtils.isEmpty(loginUserInfo.name)) {
            KBSPlusApplication.myPrefs.put("sp_user_name", loginUserInfo.name!!)
        }
        if (!TextUtils.isEmpty(loginUserInfo.s_flag)) {
            KBSPlusApplication.myPrefs.put("sp_user_flag", loginUserInfo.s_flag!!)
        }
        if (!TextUtils.isEmpty(loginUserInfo.ukey)) {
            KBSPlusApplication.myPrefs.put("sp_user_ukey", loginUserInfo.ukey!!)
        }
        if (!TextUtils.isEmpty(loginUserInfo.kbsvalue)) {
            KBSPlusApplication.myPrefs.put("sp_user_kbs_value", loginUserInfo.kbsvalue!!)
        }
        if (!TextUtils.isEmpty(loginUserInfo.token_id)) {
            KBSPlusApplication.myPrefs.put("sp_user_token_id", loginUserInfo.token_id!!)
        }
        if (!TextUtils.isEmpty(loginUserInfo.kbsdomain)) {
            KBSPlusApplication.myPrefs.put("sp_user_kbs_domain", loginUserInfo.kbsdomain!!)
        }
        if (!TextUtils.isEmpty(loginUserInfo.kbspolicyinfo)) {
            KBSPlusApplication.myPrefs.put("sp_user_kbs_policy", loginUserInfo.kbspolicyinfo!!)
        }
    }

    fun setOnSSoManagerListener(onSSoManagerListener: OnSSoManagerListener?) {
        // Holds a single listener; a later call replaces it, and passing null removes it.
        mSSoManagerListener = onSSoManagerListener
    }

    interface OnSSoManagerListener {
        fun onLogout(result: Boolean)
    }

}
