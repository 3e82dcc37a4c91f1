/*
 * Serializable holder of nine nullable strings, each defaulting to null, so kotlinx.serialization
 * can decode input that omits any key.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class LoginUserInfo (
    var s_flag : String? = null,
    var user_id : String? = null,
    var name : String? = null,
    var token_id : String? = null,
    var kbsvalue : String? = null,
    var encstr : String? = null,
    var ukey : String? = null,
    var kbsdomain : String? = null,
    var kbspolicyinfo : String? = null,
)
