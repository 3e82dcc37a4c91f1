/*
 * Serializable wrapper for WeeklyTop30Item entries, held in a nullable ArrayList that starts
 * empty.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class WeeklyTop30(
    var data: ArrayList<WeeklyTop30Item>? = arrayListOf()
)
