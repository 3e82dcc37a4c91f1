/*
 * Loads home screen content from the www API repository through two independent requests. Each
 * runs through requestWrapper, takes no arguments and shares no state with the other.
 */
package kr.co.branetor.domain.usecase.home

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.kplayer.data.newModel.AdminHomeEntity
import kr.co.branetor.domain.model.response.wwwapi.home.KHomeContents

class GetHomeContentsItemsUseCase(
    private val wwwApiRepository: WwwApiRepository
) {
    suspend fun execute(): ResponseWrapper<KHomeContents?> {
        return requestWrapper { wwwApiRepository.requestHomeContentsItems() }
    }

    /**
     * This is a separate path that returns AdminHomeEntity from the non-broadcast request, and the
     * wrapped value is nullable.
     */
    suspend fun nonBroadExecute(): ResponseWrapper<AdminHomeEntity?> {
        return requestWrapper { wwwApiRepository.requestNonBroadContentsItems() }
    }
}
