package kr.co.branetor.data.repositoryimpl.statapi

import kr.co.branetor.data.source.remote.StatApiService
import kr.co.branetor.domain.repository.statapi.StatApiRepository
import kr.co.branetor.kplayer.data.newModel.KWatchHistoryResult
import ml.o0

/**
 * Forwards each watch-log call unchanged to StatApiService; every value, including duration, goes
 * out as a string, so no format is checked here.
 */
class StatApiRepositoryImpl(private val service: StatApiService) : StatApiRepository {
    override suspend fun requestLog(
        appid: String, branchcode: String, serviceno: String, targetid: String,
        eventtype: String, mobiletype: String, ver: String, uuid: String,
        first: String, last: String, duration: String, event: String,
        live: String, playtype: String, mode: String, title: String
    ): o0<KWatchHistoryResult> {
        // The first three arguments are positional and must stay in the service's parameter order;
        // the rest are named, so reordering them in the service cannot shift values.
        return service.requestLog(
            appid,
            branchcode,
            serviceno,
            targetid = targetid,
            eventtype = eventtype,
            mobiletype = mobiletype,
            ver = ver,
            uuid = uuid,
            first = first,
            last = last,
            duration = duration,
            event = event,
            live = live,
            playtype = playtype,
            mode = mode,
            title = title
        )
    }
}
