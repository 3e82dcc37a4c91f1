/*
 * Checks what is on air for one fixed channel by calling MfApiRepository.requestOnairNow with
 * hard-coded arguments, wrapping the list result through requestWrapper.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.kplayer.data.newModel.Channel
import kr.co.branetor.domain.model.response.mfapi.onair.OnairNow

class GetOnairNowNewsBreakCheckUseCase (private val mfApiRepository: MfApiRepository) {
    suspend fun execute(): ResponseWrapper<List<OnairNow>> =
        requestWrapper {
            // Unlike GetOnairNowUseCase, this passes a third argument "00" alongside the "json"
            // rtype and Channel.K_1TV's code.
            mfApiRepository.requestOnairNow(
                "json",
                Channel.K_1TV.channelCode, // kbs1
                "00",
            )
        }
}
