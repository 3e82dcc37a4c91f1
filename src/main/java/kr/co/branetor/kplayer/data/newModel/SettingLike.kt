/*
 * Mutable kotlinx-serializable record of program and clip metadata tied to a user sequence; keys
 * absent from the input take the default values.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, and only duration defaults to null rather than an empty string or zero.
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
    var program_date: String? = "",
    var duration: String? = null
)
