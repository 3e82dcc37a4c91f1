/*
 * Sends a play log through StatApiRepository.requestLog and returns the outcome as a
 * ResponseWrapper of KWatchHistoryResult, with the repository call run inside requestWrapper.
 */
package kr.co.branetor.domain.usecase.vod

import javax.inject.Inject
import kr.co.branetor.domain.model.response.statapi.KWatchHistoryResult
import kr.co.branetor.domain.repository.statapi.StatApiRepository
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.util.ResponseWrapper

class GetPlayLogUseCase @Inject constructor(
    private val statApiRepository: StatApiRepository
) {

    /**
     * Every argument may be null and is passed on unchanged with no checks here; the order must
     * match requestLog's parameters, since all are Strings and a swap would still compile.
     */
    suspend fun execute(
        tokenId: String?,
        kbsValue: String?,
        contents_key: String?,
        device_key: String?,
        device: String?,
        param1: String?,
        param2: String?,
        param3: String?,
        param4: String?,
        param5: String?,
        param6: String?,
        param7: String?,
        param8: String?,
        param9: String?,
        param11: String?
    ): ResponseWrapper<KWatchHistoryResult> {


        // The repository call is the lambda body, so requestWrapper shapes its result into the
        // returned wrapper.
        return requestWrapper {
            statApiRepository.requestLog(tokenId, kbsValue, contents_key, device_key, device, param1, param2, param3, param4, param5, param6, param7, param8, param9, param11)
        }

    }

}
