/*
 * Holds one hashtag entry decoded from JSON, where a missing local_station_code key yields an
 * empty string instead of failing.
 */
package kr.co.branetor.domain.model.response.wwwapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KVodHashTagData(
    var hashtag: String?,
    @SerialName("local_station_code")
    var localStationCode: String? = ""
)
