package kr.co.branetor.domain.model.response.ssoapi

import kotlinx.serialization.Serializable

/**
 * SSO 유저정보 Model
 */
@Serializable
data class SsoUserInfo(
    val Result: String? = null,
    val Data: String? = null,
)
