/*
 * Holds section_sname and keyword; absent keys become empty strings, while explicit JSON nulls
 * stay null.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Info(
        @SerialName("section_sname") val section_sname:String? = "" ,
        @SerialName("keyword") val keyword:String? = ""
)
