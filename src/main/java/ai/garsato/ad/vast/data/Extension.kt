/*
 * Pairs a nullable type string with a nullable integer fallback_index.
 */
package ai.garsato.ad.vast.data

data class Extension(
    val type: String?,
    val fallback_index: Int?
)
