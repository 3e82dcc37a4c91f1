/*
 * Serializable request body grouping optional device, geo, app, ad and user sections with an extra
 * string map.
 */
package kr.co.branetor.domain.model.request.adapi

import kotlinx.serialization.Serializable

@Serializable
data class MezzoSplashADBody(
    val used_type: String? = "and_sdk",
    val device: Device? = null,
    val geo: Geo? = null,
    val app: App? = null,
    val ad: Ad? = null,
    val user: User? = null,
    val ext: Map<String, String>? = emptyMap()
)
