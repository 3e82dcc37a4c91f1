/*
 * Holds one nullable video title, which both Gson and kotlinx.serialization can read.
 */
package kr.co.branetor.kplayer.data.newModel

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class KVodInfo(
    @SerializedName("title") var title: String?
)
