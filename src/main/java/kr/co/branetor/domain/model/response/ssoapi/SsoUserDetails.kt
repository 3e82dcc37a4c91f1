/*
 * Holds the user details from an SSO API response, decoded by kotlinx.serialization into one
 * immutable value.
 */
package kr.co.branetor.domain.model.response.ssoapi

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing JSON key decodes to null, except sex, which becomes
 * an empty string; property names serve as JSON keys unchanged.
 */
@Serializable
data class SsoUserDetails(
    val login_time: String? = null,
    val uid: String? = null,
    val user_id : String? = null,
    val name: String? = null,
    val email: String? = null,
    val sex: String? = "",
    val uborn: String? = null,
    val pwd_utime: String? = null,
    val upower: String? = null,
    val status: String? = null,
    val s_flag: String? = null,
    val expire_time: Int? = null,
    val token_id : String? = null,
    val realauth : String? = null,
    val ukey : String? = null
)
