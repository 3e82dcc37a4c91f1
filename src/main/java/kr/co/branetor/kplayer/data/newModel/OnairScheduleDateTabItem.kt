/*
 * Immutable value holding three strings for one date tab.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses these property names as the serialized field keys.
 */
@Serializable
data class OnairScheduleDateTabItem(
    val date: String,
    val day: String,
    val yyyyMMdd: String,
)
