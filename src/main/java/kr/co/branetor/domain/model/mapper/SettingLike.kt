/*
 * A flat, mutable record of nullable string, integer and boolean fields, encodable and decodable
 * with kotlinx.serialization.
 */
package kr.co.branetor.domain.model.mapper

import kotlinx.serialization.Serializable

/**
 * Fields missing from input keep these defaults; duration alone defaults to null, not an empty
 * string.
 */
@Serializable
data class SettingLike(
    var meta_id: String? = "",
    var meta_type: String? = "",
    var user_seq: Int? = 0,
    var created_dt: String? = "",
    var image_w: String? = "",
    var program_code: String? = "",
    var program_id: String? = "",
    var clip_id: String? = "",
    var program_title: String? = "",
    var program_sub_title: String? = "",
    var description: String? = "",
    var program_date: String? = "",
    var duration: String? = null,
    var checked: Boolean? = false
)
