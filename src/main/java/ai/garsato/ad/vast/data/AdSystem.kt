/*
 * Holds an optional version string and content string, either of which may be null.
 */
package ai.garsato.ad.vast.data

data class AdSystem(
    val version: String?,
    val content: String?
)
