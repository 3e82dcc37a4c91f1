package kr.co.branetor.domain.usecase.search

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity

class GetSearchPopularProgramUseCase(
    private val wwwApiRepository: WwwApiRepository
) {

    suspend fun execute(cGroupId: String?) : ResponseWrapper<CgroupItemEntity> {
        return requestWrapper {
            // cGroupId is passed by name, so it binds to that parameter even if
            // requestPrimeMetaData gains other parameters.
            wwwApiRepository.requestPrimeMetaData(cGroupId = cGroupId)
        }
    }

}
