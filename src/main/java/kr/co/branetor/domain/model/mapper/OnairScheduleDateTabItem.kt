/*
 * Holds three required strings; decoding needs every key, since no field has a default.
 */
package kr.co.branetor.domain.model.mapper

import kotlinx.serialization.Serializable

@Serializable
data class OnairScheduleDateTabItem(
    val date: String,
    val day: String,
    val yyyyMMdd: String
)
