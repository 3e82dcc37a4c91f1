/*
 * Serializable holder for a single url string, defaulting to empty.
 */
package kr.co.branetor.kplayer.intro.login

import kotlinx.serialization.Serializable

@Serializable
data class FBLoginInfo(
    var url: String = ""
)
