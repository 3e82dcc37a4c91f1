/*
 * Pages through kids replay content from MfApiRepository, mixing caller-supplied paging, sort and
 * program values with fixed request constants.
 */
package kr.co.branetor.domain.usecase.vod

import kr.co.branetor.domain.model.response.mfapi.vod.KKidsVodReplayContents
import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper

class GetKidsContentListUseCase (
    private val vodApiRepository: MfApiRepository
) {
    suspend fun execute(
        page: Int,pageSize: Int,sortOption: String,programCode: String
    ): ResponseWrapper<KKidsVodReplayContents> {
        return requestWrapper {
            // Order matters here: page and pageSize fill positions two and three, and sortOption
            // and programCode the last two, while "json", "05", "R" and "07" stay fixed.
            vodApiRepository.requestKidsContents("json",page,pageSize,"05","R","07",sortOption,programCode)
        }
    }

}
