/*
 * Fetches a weekly NVOD on-air schedule for one station and channel over a date range. It passes
 * the four filters unchanged to the www API repository and returns the resulting list through
 * requestWrapper.
 */
package kr.co.branetor.domain.usecase.onair

import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.domain.util.requestWrapper
import kr.co.branetor.domain.model.response.wwwapi.onair.OnairScheduleWeekly

class GetOnairNvodScheduleWeeklyUseCase(
    private val wwwApiRepository: WwwApiRepository
) {
    suspend fun execute(local_station_code: String?, channel_code: String?, program_planned_date_from: String?, program_planned_date_to: String?): ResponseWrapper<List<OnairScheduleWeekly>> {
        return requestWrapper {
            // All four arguments are nullable and are forwarded as given, with no null check or
            // date validation done here.
            wwwApiRepository.requestOnairNvodScheduleWeekly(local_station_code, channel_code, program_planned_date_from, program_planned_date_to)
        }
    }
}
