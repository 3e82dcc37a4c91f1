/*
 * Serializable top-level response holding currency, extension, id and seat bids, all nullable.
 */
package kr.co.branetor.domain.model.response.adapi

import kotlinx.serialization.Serializable

@Serializable
data class MezzoModel(
    var cur: String?,
    var ext: Ext?,
    var id: String?,
    var seatbid: List<Seatbid>?
)
