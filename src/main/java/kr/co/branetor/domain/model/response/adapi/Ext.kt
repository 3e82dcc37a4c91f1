/*
 * Serializable Bid extension carrying an optional Viewability object, null when absent.
 */
package kr.co.branetor.domain.model.response.adapi

import kotlinx.serialization.Serializable

@Serializable
data class Ext(
    var viewability: Viewability? = null
)
