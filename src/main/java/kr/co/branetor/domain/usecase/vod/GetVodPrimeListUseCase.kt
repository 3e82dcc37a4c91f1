package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.model.response.wwwapi.vod.KVodContents
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

/**
 * Vod Prime 목록 반환 UseCase
 * - 정의된 Prime 블럭의 목록을 요청하고 반환하는 역할을 수행한다.
 */
class GetVodPrimeListUseCase(
	val vodApiRepository: WwwApiRepository
) {
		
	suspend fun execute(): ResponseWrapper<KVodContents> {
		// The repository call runs inside requestWrapper, and its ResponseWrapper result is what
		// callers receive.
		return requestWrapper {
			vodApiRepository.requestVodPrimeItems()
		}
	}
}
