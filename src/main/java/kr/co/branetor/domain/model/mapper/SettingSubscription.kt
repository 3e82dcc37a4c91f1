/*
 * Mutable serializable record; every field is nullable, yet each defaults to zero, empty text or
 * false.
 */
package kr.co.branetor.domain.model.mapper

import kotlinx.serialization.Serializable

@Serializable
data class SettingSubscription(
    var id : Long? = 0,
    var title : String? = "",
    var thumbnail : String? = "",
    var checked : Boolean? = false,
    var updated : Boolean? = false,
)
