/*
 * Runs a paged query through the repository held by a DispatcherProvider.
 */
package app.api

import app.coroutine2.DispatcherProvider
import app.repository.ApiRepository

class PagedQueryCoroutine(
    private val source: DispatcherProvider,
    private val query: String,
    private val page: Int,
    private val size: Int,
) {
    suspend operator fun invoke(): Any {
        // This throws ClassCastException if that repository is not an ApiRepository.
        return (source.repository as ApiRepository).apiService.queryPage(query, page, size)
    }
}
