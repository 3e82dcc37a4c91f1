/*
 * Maps single sign-on user keys to same-named properties; every field is optional when decoding.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

/**
 * A missing sex key yields an empty string, not null.
 */
@Serializable
data class SsoUserDetails(
    val login_time: String? = null,
    val user_id: String? = null,
    val name: String? = null,
    val sex: String? = "",
    val uborn: String? = null,
    val s_flag: String? = null,
    val token_id: String? = null,
    val ukey: String? = null
)
