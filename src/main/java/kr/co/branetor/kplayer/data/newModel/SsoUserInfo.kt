/*
 * Holds Result and Data strings, each null when its key is absent.
 */
package kr.co.branetor.kplayer.data.newModel

import kotlinx.serialization.Serializable

@Serializable
data class SsoUserInfo (
    val Result: String? = null,
    val Data: String? = null
)
