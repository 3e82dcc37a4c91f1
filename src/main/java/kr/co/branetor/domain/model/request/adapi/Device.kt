/*
 * Serializable device descriptor in which callers need to supply only adid; every other field is
 * nullable and has a preset default.
 */
package kr.co.branetor.domain.model.request.adapi

import kotlinx.serialization.Serializable

@Serializable
data class Device(
    val adid: String = "",
    val os_type: Int? = 3,
    val os_name: String? = "Android",
    val os_ver: String? = "14.0",
    val w: Int? = 1080,
    val h: Int? = 2050,
    val ua: String? = "asd",
    val ip: String? = "asd"
)
