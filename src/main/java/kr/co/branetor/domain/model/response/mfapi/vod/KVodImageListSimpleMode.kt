/*
 * Holds the image data of a simple-mode image list, decoded from snake_case JSON keys into
 * nullable string properties.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Width and height are kept as strings rather than numbers, so callers must parse them before
 * using them in size calculations.
 */
@Serializable
data class KVodImageListSimpleMode (

    @SerialName("image_w") var imageW : String?,
    @SerialName("image_h") var imageH : String?,
    @SerialName("myk_circle_img_url") var mykCircleImgUrl : String?,
    @SerialName("pc_thumb_home1_img_url") var pcThumbHome1ImgUrl : String?,
    @SerialName("mobile_thumb_home1_img_url") var mobileThumbHome1ImgUrl : String?,
    @SerialName("master_image_url") var masterImageUrl : String?
)
