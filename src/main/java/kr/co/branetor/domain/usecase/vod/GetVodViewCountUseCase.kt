/*
 * Requests a view count from MfApiRepository for one item, identified by service type, meta type
 * and meta ID, and returns requestWrapper's ResponseWrapper.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.model.response.mfapi.vod.KVodViewCount
import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class GetVodViewCountUseCase (
    private val vodApiRepository: MfApiRepository
) {
    suspend fun execute(serviceType: String,metaType: String,metaId : String): ResponseWrapper<KVodViewCount> {
        return requestWrapper {
            // The three strings are forwarded untouched, so blank or mismatched values reach the
            // repository as given.
            vodApiRepository.requestViewCount(serviceType,metaType,metaId)
        }
    }
}
