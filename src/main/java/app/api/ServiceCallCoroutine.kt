/*
 * Chooses between two repository calls: kind 0 fetches all, and any other value fetches main.
 */
package app.api

class ServiceCallCoroutine(
    private val kind: Int,
    private val service: ServiceHolder,
) {
    suspend operator fun invoke(): Any {
        return when (kind) {
            0 -> service.repository.fetchAll()
            else -> service.repository.fetchMain()
        }
    }
}
