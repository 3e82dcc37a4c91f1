/*
 * Serializable login user record whose fields are all nullable strings defaulting to null, so
 * absent keys decode without error.
 */
package kr.co.branetor.kplayer.intro.login

import kotlinx.serialization.Serializable

@Serializable
data class LoginUserInfo(
    var s_flag: String? = null,
    var user_id: String? = null,
    var name: String? = null,
    var token_id: String? = null,
    var kbsvalue: String? = null,
    var encstr: String? = null,
    var ukey: String? = null,
    var kbsdomain: String? = null,
    var kbspolicyinfo: String? = null
)
