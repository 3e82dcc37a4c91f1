/*
 * Sends viewing-history log requests through StatApiService and returns its Retrofit Response
 * unchanged. The nullable overload first turns every null argument into an empty string and takes
 * the user agent from the http.agent system property. It then delegates to the full overload, so
 * the service always receives non-null strings.
 */
package kr.co.branetor.data.repositoryimpl.statapi

import kr.co.branetor.data.source.remote.StatApiService
import kr.co.branetor.domain.repository.statapi.StatApiRepository
import kr.co.branetor.domain.model.response.statapi.KWatchHistoryResult
import retrofit2.Response

/**
 * Keeps no state besides the service, so the two overloads can be called in any order and from any
 * coroutine.
 */
class StatApiRepositoryImpl(private val service: StatApiService) : StatApiRepository {
    /**
     * Non-2xx statuses come back inside the Response for the caller to inspect. Transport failures
     * surface as exceptions from the suspend call, since nothing here catches them.
     */
    override suspend fun requestLog(
        userAgent: String, tokenId: String, kbsValue: String,
        contentsKey: String, deviceKey: String, device: String,
        param1: String, param2: String, param3: String, param4: String, param5: String,
        param6: String, param7: String, param8: String, param9: String, param11: String
    ): Response<KWatchHistoryResult> {
        // The three headers are positional, in the service's parameter order; the rest are named,
        // since action and sys_id keep their defaults between them.
        return service.requestLog(
            userAgent,
            tokenId,
            kbsValue,
            contentsKey = contentsKey,
            deviceKey = deviceKey,
            device = device,
            param1 = param1,
            param2 = param2,
            param3 = param3,
            param4 = param4,
            param5 = param5,
            param6 = param6,
            param7 = param7,
            param8 = param8,
            param9 = param9,
            param11 = param11
        )
    }

    /** The same log without a caller's user agent: the platform's http.agent is sent. */
    override suspend fun requestLog(
        tokenId: String?, kbsValue: String?, contentsKey: String?, deviceKey: String?, device: String?,
        param1: String?, param2: String?, param3: String?, param4: String?, param5: String?,
        param6: String?, param7: String?, param8: String?, param9: String?, param11: String?
    ): Response<KWatchHistoryResult> =
        requestLog(
            System.getProperty("http.agent") ?: "", tokenId ?: "", kbsValue ?: "", contentsKey ?: "",
            deviceKey ?: "", device ?: "", param1 ?: "", param2 ?: "", param3 ?: "", param4 ?: "",
            param5 ?: "", param6 ?: "", param7 ?: "", param8 ?: "", param9 ?: "", param11 ?: ""
        )
}
