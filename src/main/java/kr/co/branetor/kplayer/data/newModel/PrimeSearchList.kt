/*
 * Serializable search result list under the key data, which defaults to an empty list when
 * omitted.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrimeSearchList(
    var data: List<PrimeSearchItem>? = emptyList()
) {

    /**
     * Every field is a nullable string defaulting to null; the snake_case JSON keys map onto
     * camelCase properties.
     */
    @Serializable
    data class PrimeSearchItem(
        var id: String? = null,
        @SerialName("image_w")
        var imageW: String? = null,
        @SerialName("program_title")
        var programTitle: String? = null,
        @SerialName("program_code")
        var programCode: String? = null
    )
}
