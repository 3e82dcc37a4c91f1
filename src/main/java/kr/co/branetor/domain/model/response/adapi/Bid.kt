/*
 * Mutable serializable bid from the ad response, made of strings, two optional integers and an
 * Ext; every field may be null.
 */
package kr.co.branetor.domain.model.response.adapi

import kotlinx.serialization.Serializable

@Serializable
data class Bid(
    var id: String? = null,
    var impid: String? = null,
    var adm: String? = null,
    var nurl: String? = null,
    var crid: String? = null,
    var w: Int? = null,
    var h: Int? = null,
    var ext: Ext? = null
)
