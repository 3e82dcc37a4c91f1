/*
 * Serializable holder for one required onetime_id string; decoding fails without it.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class TokenData(
    val onetime_id: String
)
