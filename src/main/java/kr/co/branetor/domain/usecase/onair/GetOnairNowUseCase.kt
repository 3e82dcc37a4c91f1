/*
 * Fetches the current on-air list for a caller-supplied channel from MfApiRepository, returned as
 * a ResponseWrapper by requestWrapper.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.onair.OnairNow

class GetOnairNowUseCase(private val mfApiRepository: MfApiRepository) {
    suspend fun execute(
        rtype: String,
        channel_code: String
        ): ResponseWrapper<List<OnairNow>> =
        requestWrapper {
            // Only two arguments are passed here, whereas GetOnairNowNewsBreakCheckUseCase also
            // supplies a third, "00".
            mfApiRepository.requestOnairNow(
                rtype,
                channel_code,
            )
        }
}
