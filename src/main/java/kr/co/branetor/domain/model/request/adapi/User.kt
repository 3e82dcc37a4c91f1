/*
 * Serializable user section with a nullable age level that defaults to -1.
 */
package kr.co.branetor.domain.model.request.adapi

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val age_level: Int? = -1
)
