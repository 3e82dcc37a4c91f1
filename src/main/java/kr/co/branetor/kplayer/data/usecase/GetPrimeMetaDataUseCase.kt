/*
 * Runs the repository's prime metadata request for one cgroup ID inside requestWrapper and returns
 * the resulting ResponseWrapper of CgroupItemEntity to suspending callers.
 */
package kr.co.branetor.kplayer.data.usecase

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity

class GetPrimeMetaDataUseCase(private val wwwApiRepository: WwwApiRepository) {
    suspend fun execute(cgroupId: String): ResponseWrapper<CgroupItemEntity> {
        return requestWrapper { wwwApiRepository.requestPrimeMetaData(cgroupId) }
    }
}
