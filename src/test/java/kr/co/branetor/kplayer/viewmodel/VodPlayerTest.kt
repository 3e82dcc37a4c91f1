/*
 * Drives VodPlayerCallbackScreenViewModel and KidsVodPlayerCallbackScreenViewModel against
 * StandInServer through Retrofit services at the app's base URLs. Each test builds a fresh view
 * model after startServer, calls a loader, waits on the returned Job with await, then reads the
 * value that loader fills: contentList, streamData, requestFavorite, favoriteDetail or the error
 * flag. The error test clears the flag between its two cases, and the last test stops the server
 * after its view model is built.
 */
package kr.co.branetor.kplayer.viewmodel

import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import kr.co.branetor.data.repositoryimpl.mfapi.MfApiRepositoryImpl
import kr.co.branetor.data.repositoryimpl.personalapi.PersonalApiRepositoryImpl
import kr.co.branetor.data.repositoryimpl.pwwwapi.PwwwApiRepositoryImpl
import kr.co.branetor.data.repositoryimpl.wwwapi.WwwApiRepositoryImpl
import kr.co.branetor.domain.model.request.vod.RequestFavoriteBody
import kr.co.branetor.domain.usecase.GetIpCheckUseCase
import kr.co.branetor.domain.usecase.ad.GetVodSmrParameterWithProgramCodeUseCase
import kr.co.branetor.domain.usecase.vod.*
import kr.co.branetor.kplayer.Constants
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.standin.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** The VOD player's view model against the stand-in server: episodes and their stream, likes, a refused stream. */
@RunWith(RobolectricTestRunner::class)
class VodPlayerTest {
    /**
     * Unknown keys are dropped and coerceInputValues gives a property its default for a null or
     * unknown value, so partial JSON still decodes.
     */
    private inline fun <reified T> service(base: String): T = Retrofit.Builder().baseUrl(base)
        .addConverterFactory(Json { ignoreUnknownKeys = true; coerceInputValues = true }.asConverterFactory("application/json".toMediaType()))
        .build().create(T::class.java)

    /**
     * Returns when the job completes or after 10 s, idling the main looper every 10 ms. A timeout
     * is silent, so a stuck request fails only at the next assertion.
     */
    private fun await(job: Job) {
        val end = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startServer() {
        StandInServer.start()
        // a failed request logs an analytics event, which needs the default Firebase app
        val app = RuntimeEnvironment.getApplication()
        // Firebase throws on a second default-app initializeApp, so the app is set up only when
        // getApps finds none.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
    }

    private fun viewModel(): VodPlayerCallbackScreenViewModel {
        startServer()
        val mf = MfApiRepositoryImpl(service(Constants.Api.MediaFactory.BASE_URL_MF))
        val www = WwwApiRepositoryImpl(service(Constants.Api.Www.BASE_URL_WWW))
        val pwww = PwwwApiRepositoryImpl(service(Constants.Api.Pwww.BASE_URL_PWWW))
        return VodPlayerCallbackScreenViewModel(KSharedPreferences(RuntimeEnvironment.getApplication()),
            GetVodPlayerContentListUseCase(mf), GetVodProgramDetailUseCase(mf), GetVodStreamUseCase(mf), GetVodSmrClipUseCase(mf),
            GetClipDetailUseCase(mf), GetVodContentDetailUseCase(mf), PostVodRequestFavoriteUseCase(mf), GetVodSearchFavoriteUseCase(mf),
            GetIsSubscriptionUseCase(pwww), PostRequestSubscriptionUseCase(pwww),
            GetPlayHistoryContentListUseCase(PersonalApiRepositoryImpl(service(Constants.Api.Personal.BASE_URL_PERSONAL))),
            GetVodSmrParameterWithProgramCodeUseCase(mf), GetIpCheckUseCase(www), GetVodNonBroadcastDetailUseCase(mf), GetNonBroadcastListUseCase(www))
    }

    @Test
    fun anEpisodeOfTheListGetsItsSignedStream() {
        val vm = viewModel()
        // The episodes of T2023-0002 come sorted by planned date ascending, so the first one is
        // the earliest, 20230301, and its first media entry's playUrl feeds the stream request.
        await(vm.getContentItem("json", 1, 30, "R", "T2023-0002", "program_planned_date|asc"))
        val episodes = vm.contentList.value!!.data!!
        assertEquals("20230301", episodes[0].program_planned_date)
        val playUrl = episodes[0].media_list!![0].playUrl!!
        await(vm.getStreamItem(playUrl, "tok-tester"))
        // The stream call must return the address it was given with a sig query parameter
        // appended, for example playUrl?sig=..., not some other address.
        assertTrue(vm.streamData.value!!.streamUrl!!.startsWith("$playUrl?sig="))
    }

    @Test
    fun aLikeIsStoredAndShown() {
        val vm = viewModel()
        // A Y request answers a total count of "1", given as a string, and the next detail read
        // shows likeYn Y; the N request then turns that read back to N.
        await(vm.getRequestFavorite(RequestFavoriteBody("program", "T2023-0002", "Y", 1001)))
        assertEquals("1", vm.requestFavorite.value!!.totalCount)
        await(vm.getFavoriteDetail("program", "T2023-0002", 1001))
        assertEquals("Y", vm.favoriteDetail.value!!.likeYn)
        await(vm.getRequestFavorite(RequestFavoriteBody("program", "T2023-0002", "N", 1001)))
        await(vm.getFavoriteDetail("program", "T2023-0002", 1001))
        assertEquals("N", vm.favoriteDetail.value!!.likeYn)
    }

    @Test
    fun aRefusedStreamOrUnknownEpisodeRaisesTheError() {
        val vm = viewModel()
        // A play URL on another host is refused, and the view model must then set its error flag.
        await(vm.getStreamItem("https://elsewhere.example/vod.m3u8", "tok-tester"))
        assertEquals(true, vm.getIsError().value)
        // The first failure leaves the flag true, so without this reset the second assertion would
        // pass even if the detail call raised nothing.
        vm.setIsError(false)
        await(vm.getContentDetailItem("no-such-episode"))
        assertEquals(true, vm.getIsError().value)
    }

    @Test
    fun aRefusedKidsStreamIsHandedAsAStreamWithoutAddress() {
        startServer()
        val mf = MfApiRepositoryImpl(service(Constants.Api.MediaFactory.BASE_URL_MF))
        val www = WwwApiRepositoryImpl(service(Constants.Api.Www.BASE_URL_WWW))
        val vm = KidsVodPlayerCallbackScreenViewModel(KSharedPreferences(RuntimeEnvironment.getApplication()), GetVodStreamUseCase(mf),
            GetKidsContentListUseCase(mf), GetKidsClipContentUseCase(www), GetClipDetailUseCase(mf), GetVodContentDetailUseCase(mf),
            GetVodSmrParameterWithProgramCodeUseCase(mf),
            GetPlayHistoryContentListUseCase(PersonalApiRepositoryImpl(service(Constants.Api.Personal.BASE_URL_PERSONAL))), GetIpCheckUseCase(www))
        // The kids view model passes the refused stream on as streamData with an empty streamUrl,
        // and that is what is checked here, not the error flag.
        await(vm.getStreamItem("https://elsewhere.example/vod.m3u8", "tok-tester"))
        // the kids player shows its no-service text for a stream without an address
        assertEquals("", vm.streamData.value?.streamUrl)
    }

    @Test
    fun anEpisodeWithTheServerDownRaisesTheError() {
        val vm = viewModel()
        // Stops what StandInServer.start() returns once the view model and its services exist, so
        // the detail request for a known episode finds the server down.
        StandInServer.start().stop()
        await(vm.getContentDetailItem("T2023-0002"))
        assertEquals(true, vm.getIsError().value)
    }
}
