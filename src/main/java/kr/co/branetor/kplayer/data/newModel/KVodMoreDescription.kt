/*
 * Holds a program's descriptive text; thumbnail and programIntention default to empty strings, so
 * callers may omit them.
 */
package kr.co.branetor.kplayer.data.newModel

data class KVodMoreDescription(
    var thumbnail:String?="",
    var title: String?,
    var genre: String?,
    var actors: String?,
    var staff: String?,
    var writer: String?,
    var mainStory: String?,
    var programIntention: String?=""
)
