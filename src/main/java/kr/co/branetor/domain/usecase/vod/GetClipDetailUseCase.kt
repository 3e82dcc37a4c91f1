package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.kplayer.data.newModel.ClipItem

class GetClipDetailUseCase (
    private val vodApiRepository: MfApiRepository
) {
    suspend fun execute(clipId: String): ResponseWrapper<ClipItem> = requestWrapper {
        // Passes clipId through unchanged; requestWrapper turns the result into a ResponseWrapper.
        vodApiRepository.requestClipDetail(clipId)
    }
}
