/*
 * Adapts the ad repository contract to a Retrofit service. The single splash-ad request goes to
 * the injected service, and its Response comes back unchanged, so the caller must check the HTTP
 * status.
 */
package kr.co.branetor.data.repositoryimpl.adapi

import okhttp3.RequestBody

import kr.co.branetor.data.TypeEnum
import kr.co.branetor.data.qualifier.MezzoApiNetwork
import kr.co.branetor.data.source.remote.MezzoApiService
import kr.co.branetor.domain.model.response.adapi.MezzoModel
import kr.co.branetor.domain.repository.adapi.MezzoApiRepository

import retrofit2.Response

class MezzoApiRepositoryImpl(@MezzoApiNetwork(TypeEnum.APISERVICE) private val service: MezzoApiService) :
    MezzoApiRepository {

    // The ad URL is left to the service's default value
    override suspend fun requestSplashAd(body: RequestBody?): Response<MezzoModel> {
        return service.postMezzoSplashAd(body = body)
    }
}
