/*
 * Mutable description record whose fields are all nullable; only thumbnail and programIntention
 * default to empty strings, so callers must pass the rest.
 */
package kr.co.branetor.domain.model.response.mfapi.vod

data class KVodMoreDescription(
    var thumbnail: String? = "",
    var title: String?,
    var genre: String?,
    var actors: String?,
    var staff: String?,
    var writer: String?,
    var mainStory: String?,
    var programIntention: String? = "",
)
