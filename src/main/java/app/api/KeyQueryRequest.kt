/*
 * Forwards a key lookup for one content episode, with its numeric type and content type, unchanged
 * to the repository api.
 */
package app.api

suspend fun MfRepositoryHolder.queryKey(
    platformId: String,
    contentsId: String,
    episodeId: Int,
    type: Int,
    contentType: String,
): Any? {
    return repository.api.queryKey(
        platformId = platformId,
        contentsId = contentsId,
        episodeId = episodeId,
        type = type,
        contentType = contentType
    )
}
