/*
 * Serializable response with an optional numeric result code and message; both are null when
 * absent.
 */
package kr.co.branetor.domain.model.response.pwwwapi

import kotlinx.serialization.Serializable

@Serializable
data class MyPageSubscriptionDelete(
    val ret: Long? = null,
    val msg: String? = null
)
