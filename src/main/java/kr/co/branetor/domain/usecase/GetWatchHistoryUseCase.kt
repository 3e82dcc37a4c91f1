/*
 * Sends a watch-history log through StatApiRepository.requestLog and returns the result wrapped by
 * requestWrapper as ResponseWrapper<KWatchHistoryResult>.
 */
package kr.co.branetor.domain.usecase

import kr.co.branetor.domain.repository.statapi.StatApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.statapi.KWatchHistoryResult

class GetWatchHistoryUseCase(private val statApiRepository: StatApiRepository) {

    /**
     * Every parameter is a non-null String, so callers must supply all sixteen values. The
     * numbered ones run from param1 to param9 and then param11, with no param10.
     */
    suspend fun execute(
        userAgent: String,
        tokenId: String,
        kbsValue: String,
        contents_key: String,
        device_key: String,
        device: String,
        param1: String,
        param2: String,
        param3: String,
        param4: String,
        param5: String,
        param6: String,
        param7: String,
        param8: String,
        param9: String,
        param11: String): ResponseWrapper<KWatchHistoryResult> =
        requestWrapper {
            // Arguments are passed by position in declaration order, so any reordering of
            // requestLog's parameters must be mirrored here.
            statApiRepository.requestLog(
                userAgent,
                tokenId,
                kbsValue,
                contents_key,
                device_key,
                device,
                param1,
                param2,
                param3,
                param4,
                param5,
                param6,
                param7,
                param8,
                param9,
                param11)
        }
}
