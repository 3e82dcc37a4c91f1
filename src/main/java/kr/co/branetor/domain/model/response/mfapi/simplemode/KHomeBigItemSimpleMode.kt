/*
 * Carries one page of simple-mode home items with its number and "page_size"; the item list may be
 * null.
 */
package kr.co.branetor.domain.model.response.mfapi.simplemode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KHomeBigItemSimpleMode(
    var page: Int,
    @SerialName("page_size") var pageSize: Int,
    var data: ArrayList<KHomeDataSimpleMode>?
)
