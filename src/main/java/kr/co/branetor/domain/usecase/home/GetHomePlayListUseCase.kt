package kr.co.branetor.domain.usecase.home

import kr.co.branetor.domain.repository.personalapi.PersonalApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.kplayer.data.newModel.ViewingHistoryList

class GetHomePlayListUseCase(
    private val personalApiRepository: PersonalApiRepository
) {
    suspend fun execute(token: String, page: Int, pageSize: Int): ResponseWrapper<ViewingHistoryList?> {
        // Token, page and pageSize are forwarded as given, with no range or empty check at this
        // layer.
        return requestWrapper { personalApiRepository.requestPlayList(token, page, pageSize) }
    }
}
