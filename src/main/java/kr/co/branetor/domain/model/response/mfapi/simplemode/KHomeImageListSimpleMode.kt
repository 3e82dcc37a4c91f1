/*
 * Models one home image entry decoded from JSON by kotlinx.serialization, with each snake_case key
 * mapped onto a camelCase property through @SerialName.
 */
package kr.co.branetor.domain.model.response.mfapi.simplemode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Width and height are nullable strings and need parsing before any arithmetic.
 */
@Serializable
data class KHomeImageListSimpleMode(
    @SerialName("image_w")
    var imageW: String?,
    @SerialName("image_h")
    var imageH: String?,
    @SerialName("myk_circle_img_url")
    var mykCircleImgUrl: String?,
    @SerialName("pc_thumb_home1_img_url")
    var pcThumbHome1ImgUrl: String?,
    @SerialName("mobile_thumb_home1_img_url")
    var mobileThumbHome1ImgUrl: String?,
    @SerialName("master_image_url")
    var masterImageUrl: String?,
)
