/*
 * Requests a JSON list sorted by created_dt in descending order, passing offset, limit and flags
 * through unchanged.
 */
package app.api

class SortedListCoroutine(
    private val source: MfRepositoryHolder,
    private val offset: Int,
    private val limit: Int,
    private val flags: Int,
) {
    suspend operator fun invoke(): Any {
        return source.repository.apiService.fetchSorted("json", offset, limit, flags, "created_dt|desc")
    }
}
