/*
 * Holds one VOD component decoded from JSON, with its options nested as KVodOption entries.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each snake_case JSON key is mapped through SerialName, but options needs none because its key
 * already matches the property name.
 */
@Serializable
data class KVodComponent (
    @SerialName("component_type")
    var componentType: String?,
    @SerialName("list_more_size")
    var listMoreSize: Int?,
    @SerialName("list_size")
    var listSize: Int?,
    @SerialName("list_url")
    var listUrl: String?,
    var options: List<KVodOption>?,
    @SerialName("title_view_yn")
    var titleViewYn: String?
)
