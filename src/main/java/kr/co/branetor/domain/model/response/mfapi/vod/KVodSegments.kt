/*
 * Models one VOD segment record decoded by kotlinx.serialization, mapping each snake_case JSON key
 * onto a camelCase property.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no defaults, each key must be present under default Json settings, though its value may be
 * null; segmentOrder and the yn flags stay raw strings.
 */
@Serializable
data class KVodSegments(
    @SerialName("segment_id") var segmentId : String?,
    @SerialName("segment_contents") var segmentContents : String?,
    @SerialName("segment_code") var segmentCode : String?,
    @SerialName("segment_code_title") var segmentCodeTitle : String?,
    @SerialName("segment_name") var segmentName : String?,
    @SerialName("pps_segment_id") var ppsSegmentId : String?,
    @SerialName("segment_order") var segmentOrder : String?,
    @SerialName("podcast_yn") var podcastYn : String?,
    @SerialName("vod_aod_restriction_yn") var vodAodRestrictionYn : String?,
    @SerialName("segment_title") var segmentTitle : String?
) {

}
