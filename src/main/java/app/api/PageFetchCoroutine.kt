/*
 * Passes a stored set of paging, filter, token and start and end values to the repository's
 * fetchPage in a single suspend call.
 */
package app.api

class PageFetchCoroutine(
    private val source: MfRepositoryOwner,
    private val page: Int,
    private val pageSize: Int,
    private val category: String,
    private val type: String,
    private val token: String,
    private val start: String,
    private val end: String
) {
    suspend operator fun invoke(): Any {
        // The values are passed unchanged, in the same order as they are declared.
        return source.repository.apiService.fetchPage(page, pageSize, category, type, token, start, end)
    }
}
