/*
 * Passes the platform, content and sequence arguments unchanged to the repository api's data
 * query.
 */
package app.api

suspend fun MfVodRepositoryOwner.queryData(
    platformId: String,
    contentId: String,
    seq: Int,
): Any? {
    return repository.api.queryData(
        platformId = platformId,
        contentId = contentId,
        seq = seq
    )
}
