/*
 * Serializable subscription-request reply holding a return code, a message and the subscription_yn
 * string, all nullable.
 */
package kr.co.branetor.domain.model.response.personalapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseRequestSubscription(
    val ret: Int?,
    val msg: String?,
    @SerialName("subscription_yn")
    val subscriptionYn: String?
)
