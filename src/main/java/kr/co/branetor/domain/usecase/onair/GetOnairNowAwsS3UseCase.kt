/*
 * Fetches the current on-air list from MfApiRepository with no arguments, via requestWrapper,
 * yielding a ResponseWrapper holding a list of OnairNow entries.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.mfapi.onair.OnairNow

class GetOnairNowAwsS3UseCase (private val mfApiRepository: MfApiRepository) {
    suspend fun execute(): ResponseWrapper<List<OnairNow>> =
        requestWrapper {
            mfApiRepository.requestOnairNowAwsS3()
        }
}
