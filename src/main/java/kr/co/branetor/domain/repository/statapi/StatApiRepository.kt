/*
 * Repository contract for the watch-log call; both overloads return the raw Retrofit Response of
 * KWatchHistoryResult.
 */
package kr.co.branetor.domain.repository.statapi

import kr.co.branetor.domain.model.response.statapi.KWatchHistoryResult
import retrofit2.Response

/**
 * Watch statistics API: one watch-log call, every value sent as a string.
 */
interface StatApiRepository {
    /**
     * This overload takes a userAgent and requires every value to be non-null.
     */
    suspend fun requestLog(
        userAgent: String, tokenId: String, kbsValue: String,
        contentsKey: String, deviceKey: String, device: String,
        param1: String, param2: String, param3: String, param4: String, param5: String,
        param6: String, param7: String, param8: String, param9: String, param11: String
    ): Response<KWatchHistoryResult>

    /**
     * This overload has no userAgent and accepts null for every value.
     */
    suspend fun requestLog(
        tokenId: String?, kbsValue: String?, contentsKey: String?, deviceKey: String?, device: String?,
        param1: String?, param2: String?, param3: String?, param4: String?, param5: String?,
        param6: String?, param7: String?, param8: String?, param9: String?, param11: String?
    ): Response<KWatchHistoryResult>
}
