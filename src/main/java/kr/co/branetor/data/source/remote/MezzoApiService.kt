/*
 * Declares the Retrofit splash-ad call: an empty @POST paired with @Url, so the target comes from
 * the url argument, defaulted here, and the body is sent as the payload.
 */
package kr.co.branetor.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

import okhttp3.RequestBody

import kr.co.branetor.domain.model.response.adapi.MezzoModel

import retrofit2.Response

interface MezzoApiService {
    @POST
    suspend fun postMezzoSplashAd(
        @Url url: String = "ssp.mezzo/?pub=YOUR_PUB_ID&media=YOUR_MEDIA_ID&section=YOUR_SECTION_ID&used_type=api",
        @Body body: RequestBody?
    ): Response<MezzoModel>
}
