package kr.co.branetor.kplayer.viewmodel

import android.os.Looper
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import kr.co.branetor.data.repositoryimpl.mfapi.MfApiRepositoryImpl
import kr.co.branetor.data.repositoryimpl.pprogramapi.PProgramApiRepositoryImpl
import kr.co.branetor.data.repositoryimpl.wwwapi.WwwApiRepositoryImpl
import kr.co.branetor.domain.usecase.vod.*
import kr.co.branetor.kplayer.Constants
import kr.co.branetor.standin.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** A VOD genre tab's list of ended programmes: the end year and the sort order reach the server's list. */
@RunWith(RobolectricTestRunner::class)
class VodGenreListTest {
    private inline fun <reified T> service(base: String): T = Retrofit.Builder().baseUrl(base)
        .addConverterFactory(Json { ignoreUnknownKeys = true; coerceInputValues = true }.asConverterFactory("application/json".toMediaType()))
        .build().create(T::class.java)

    private fun await(job: Job) {
        val end = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun endedProgrammesOfTheChosenYearInSortOrder() {
        StandInServer.start()
        val www = WwwApiRepositoryImpl(service(Constants.Api.Www.BASE_URL_WWW))
        val mf = MfApiRepositoryImpl(service(Constants.Api.MediaFactory.BASE_URL_MF))
        val vm = VodFragmentViewModel(GetVodDramaListUseCase(www), GetLocalContentListUseCase(mf), GetBroadcastContentsUseCase(mf),
            GetTVClpHashTag(www), GetVodTVClipUseCase(mf), GetVodCultureListUseCase(www), GetVodFunListUseCase(www),
            GetVodPrimeListUseCase(www), GetSportListUseCase(mf),
            GetVodEndContentsUseCase(PProgramApiRepositoryImpl(service(Constants.Api.PprogramApi.BASE_URL_PP))), GetVodProgramDetailUseCase(mf))
        // the drama section of the stand-in's catalogue, ended programmes up to 2023, newest end first
        await(vm.getEndContentList("01", "json", 1, 5, "Y", "2023", null, "program_edate desc"))
        assertEquals(listOf("Midnight Bakery", "Detective Ha"), vm.endContents.value!!.data!!.map { it.programTitle })
        await(vm.getEndContentList("01", "json", 1, 5, "Y", "2023", null, "program_edate asc"))
        assertEquals(listOf("Detective Ha", "Midnight Bakery"), vm.endContents.value!!.data!!.map { it.programTitle })
        await(vm.getEndContentList("01", "json", 1, 5, "Y", "2021", null, "program_edate desc"))
        assertEquals(listOf("Detective Ha"), vm.endContents.value!!.data!!.map { it.programTitle })
    }
}
