/*
 * Builds a JSON query in which contentId is sent as channelCode and seq as contentsId, alongside
 * fixed type, request and character flags.
 */
package app.api

suspend fun VodRepositoryOwner.queryJson(
    contentId: Int,
    seq: Int,
    contentType: String,
    authorization: String,
): Any? {
    return repository.api.queryJson(
        queryType = "json",
        channelCode = contentId,
        contentsId = seq,
        requestCode = "R",
        contentType = contentType,
        securityKey = authorization,
        contentsCharacter = "N"
    )
}
