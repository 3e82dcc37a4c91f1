/*
 * Fetches the regular weekly on-air schedule through the mf API repository. It returns the same
 * OnairScheduleWeekly list type as the NVOD use case, even though that model is declared in the
 * wwwapi package.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairScheduleWeekly

class GetOnairScheduleWeeklyUseCase(
    private val mfApiRepository: MfApiRepository
) {
    suspend fun execute(local_station_code: String?, channel_code: String?, program_planned_date_from: String?, program_planned_date_to: String?): ResponseWrapper<List<OnairScheduleWeekly>> {
        return requestWrapper {
            // Arguments pass through unchanged, and the date range bounds are not parsed or
            // checked here.
            mfApiRepository.requestOnairScheduleWeekly(local_station_code, channel_code, program_planned_date_from, program_planned_date_to)
        }
    }
}
