/*
 * Holds a token id and a one-time id, serializable with kotlinx.serialization.
 */
package kr.co.branetor.kplayer.normal.setting

import kotlinx.serialization.Serializable

@Serializable
data class TokenData(val token_id:String, val onetime_id:String) {

}
