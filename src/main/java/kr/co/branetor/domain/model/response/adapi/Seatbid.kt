/*
 * Serializable seat entry grouping a nullable bid list with its extension and seat string.
 */
package kr.co.branetor.domain.model.response.adapi

import kotlinx.serialization.Serializable

@Serializable
data class Seatbid(
    var bid: List<Bid>?,
    var ext: ExtXX?,
    var seat: String?
)
