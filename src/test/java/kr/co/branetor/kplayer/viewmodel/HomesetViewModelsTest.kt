/*
 * Tests the home, search, settings, kids and simple-mode view models, each built by hand from use
 * cases, repositories and Retrofit clients on the API base URLs in Constants. StandInServer is
 * started once before the first test and stopped after the last. api builds every client the same
 * way, with an optional OkHttpClient so a test can add a cookie or rewrite responses. Each test
 * calls a view model method that launches a request, then awaitMain idles the main looper until
 * the watched LiveData is set. The test then checks the values, or what an observer recorded.
 */
package kr.co.branetor.kplayer.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kr.co.branetor.data.repositoryimpl.mfapi.MfApiRepositoryImpl
import kr.co.branetor.data.repositoryimpl.mfapi.MfSimpleModeApiRepositoryImpl
import kr.co.branetor.data.repositoryimpl.personalapi.PersonalApiRepositoryImpl
import kr.co.branetor.data.repositoryimpl.pwwwapi.PwwwApiRepositoryImpl
import kr.co.branetor.data.repositoryimpl.redoapi.RedoApiRepositoryImpl
import kr.co.branetor.data.repositoryimpl.wwwapi.WwwApiRepositoryImpl
import kr.co.branetor.domain.model.mapper.SettingSubscription
import kr.co.branetor.domain.model.response.wwwapi.search.SearchProgramData
import kr.co.branetor.domain.usecase.GetBreakingNewsBannerUseCase
import kr.co.branetor.domain.usecase.GetVersionUseCase
import kr.co.branetor.domain.usecase.home.GetHomeContentsItemsUseCase
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteContentsDetailUseCase
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase
import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase
import kr.co.branetor.domain.usecase.home.GetSimpleHomeWeeklyTop30UseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowNewsBreakCheckUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase
import kr.co.branetor.domain.usecase.search.GetSearchPopularProgramUseCase
import kr.co.branetor.domain.usecase.search.GetSearchProgramListUseCase
import kr.co.branetor.domain.usecase.setting.GetMyPageSubscriptionUseCase
import kr.co.branetor.domain.usecase.setting.PostMyPageSubscriptionDeleteUseCase
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetKidsClipContentUseCase
import kr.co.branetor.domain.usecase.vod.GetNonBroadcastListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase
import kr.co.branetor.domain.usecase.vod.PostRequestSubscriptionUseCase
import kr.co.branetor.kplayer.Constants
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.standin.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The home, search, settings, kids and simple-mode view models over the stand-in server. */
// The app's Application is not built yet; a plain one hosts the view models.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomesetViewModelsTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun start() { server = StandInServer.start() }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    // As the app's API modules build them: OkHttp, the API's base URL and the JSON converter.
    private inline fun <reified T> api(base: String, client: OkHttpClient = OkHttpClient()): T = Retrofit.Builder()
        .client(client)
        .baseUrl(base)
        .addConverterFactory(Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }
            .asConverterFactory("application/json".toMediaType()))
        .build().create(T::class.java)

    /**
     * A getter rather than a stored value: each read wraps the same "kplayer" preferences file
     * again. That way, view models built from prefs see what any other one stored.
     */
    private val prefs get() = KSharedPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("kplayer", Context.MODE_PRIVATE))

    /** Lets the view model's coroutine finish its call and resume on the main looper. */
    private fun awaitMain(done: () -> Boolean) {
        // Up to 100 passes of idle and a 50 ms sleep, about 5 seconds in all. It returns silently
        // on time-out, so each test's own assertion reports the failure.
        repeat(100) {
            // idle() runs the tasks already due without advancing the looper clock.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Search needs two APIs: popular programmes come from Www and the programme list from Redo.
     */
    private fun search(): SearchFragmentViewModel {
        val www = WwwApiRepositoryImpl(api(Constants.Api.Www.BASE_URL_WWW))
        return SearchFragmentViewModel(prefs, GetSearchPopularProgramUseCase(www), GetSearchProgramListUseCase(RedoApiRepositoryImpl(api(Constants.Api.Redo.BASE_URL_REDO))))
    }

    @Test
    fun searchListsTheProgrammesMatchingTheWords() {
        val vm = search()
        vm.getSearchProgramListRemote("Kitchen", 1, "")
        // If no items come in time, the !! below fails the test.
        awaitMain { vm.searchItemList.value?.isNotEmpty() == true }
        // The list holds a wider item type, and each entry is cast to SearchProgramData to read
        // its title.
        val titles = vm.searchItemList.value!!.map { (it as SearchProgramData).programTitle }
        assertEquals(listOf("Hometown Kitchen"), titles)
    }

    @Test
    fun searchWithTheServerDownListsNothing() {
        // Both clients point at port 1 on the loopback address, where a connection is expected to
        // fail.
        val vm = SearchFragmentViewModel(prefs, GetSearchPopularProgramUseCase(WwwApiRepositoryImpl(api("http://127.0.0.1:1/www/"))),
            GetSearchProgramListUseCase(RedoApiRepositoryImpl(api("http://127.0.0.1:1/redo/"))))
        // The method returns its Job, and isCompleted is true after normal and exceptional
        // completion alike.
        val job = vm.getSearchProgramListRemote("Kitchen", 1, "")
        awaitMain { job.isCompleted }
        assertTrue(job.isCompleted)
        // A failed search leaves the list null or empty rather than filling it with an entry.
        assertTrue(vm.searchItemList.value.isNullOrEmpty())
    }

    @Test
    fun settingsToggleIsStoredAndReadBack() {
        val www = WwwApiRepositoryImpl(api(Constants.Api.Www.BASE_URL_WWW))
        val vm = SettingAppFragmentViewModel(prefs, GetVersionUseCase(www))
        vm.togglePipPlay(true)
        vm.toggleMobileDataUse(false)
        // The second view model reads the flags from the same preferences file, which shows the
        // first one stored them.
        val again = SettingAppFragmentViewModel(prefs, GetVersionUseCase(www))
        assertTrue(again.getSpPipPlay())
        assertFalse(again.getSpMobileDataUse())
        // getPipPlay is the LiveData the toggle sets, while getSpPipPlay reads the stored
        // preference.
        assertEquals(true, vm.getPipPlay().value)
    }

    @Test
    fun subscriptionsAllGoneOnTheServerEmptyTheGrid() {
        // the Pwww client is known to the server by the kbsvalue cookie its login gave
        val signedIn = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().addHeader("Cookie", "kbsvalue=" + Integer.toHexString("tok-tester".hashCode())).build())
        }.build()
        // Only this Pwww client sends the cookie, whose value is the hex form of
        // "tok-tester".hashCode(). The MF client used for details sends none.
        val pwww = PwwwApiRepositoryImpl(api(Constants.Api.Pwww.BASE_URL_PWWW, signedIn))
        // runBlocking waits for the subscription to T2024-0005 to be made. The grid size of 1
        // checked below assumes it is then the only subscription.
        runBlocking { PostRequestSubscriptionUseCase(pwww).execute("myk", "program", "T2024-0005", "05", "Planet Deep", "") }
        val vm = SettingSubscriptionFragmentViewModel(GetMyPageSubscriptionUseCase(pwww), PostMyPageSubscriptionDeleteUseCase(pwww),
            GetVodProgramDetailUseCase(MfApiRepositoryImpl(api(Constants.Api.MediaFactory.BASE_URL_MF))))
        vm.getSubscriptionData()
        awaitMain { vm.myPageSubscription.value != null }
        // as the fragment does: one detail request per listed subscription fills the grid
        vm.myPageSubscription.value!!.forEach { vm.getVodProgramDetailRemote(it.program_id!!, SettingSubscription(it.id, it.title)) }
        // The grid is filled by the detail answers, one per subscription, so a size of 1 means the
        // single detail arrived.
        awaitMain { vm.mapperSubscriptions.value?.size == 1 }
        val grid = mutableListOf<Int>()
        // observeForever delivers the current value at once, recording 1, and each later set of
        // the grid adds one more entry.
        vm.mapperSubscriptions.observeForever { grid += it.size }
        // every subscription deleted as the screen deletes them; on its "OK" the list is asked again
        vm.myPageSubscription.value!!.forEach { vm.addSubscriptionIds(it.id!!) }
        // Deletes every id collected by addSubscriptionIds in one request.
        vm.deleteSubscriptions()
        awaitMain { vm.myPageSubscriptionDelete.value != null }
        assertEquals("OK", vm.myPageSubscriptionDelete.value!!.msg)
        // Asked again as the screen does after "OK"; with nothing left on the server, the grid is
        // set to empty.
        vm.getSubscriptionData()
        awaitMain { vm.myPageSubscription.value != null }
        // 1 is recorded before deleting and 0 after the empty list is read. Any extra set in
        // between would add an entry and fail the check.
        assertEquals(listOf(1, 0), grid)
    }

    @Test
    fun kidsHomeListsTheThemeSections() {
        val vm = HomeFragmentKidsModeViewModel(GetKidsClipContentUseCase(WwwApiRepositoryImpl(api(Constants.Api.Www.BASE_URL_WWW))))
        vm.callKidsHomeContentApi()
        awaitMain { vm.getKidsHomeContentList().value != null }
        // Each nested field is nullable, and each !! fails the test at the level that is missing.
        val sections = vm.getKidsHomeContentList().value!!.cgroupData!!.section!!
        // Section titles are compared in the order the server sends them.
        assertEquals(listOf("Kids", "Kids shows"), sections.map { it.info?.title })
        assertTrue(sections[0].data!![0].item!!.isNotEmpty())
    }

    @Test
    fun simpleHomeListsTheWeeklyPopularProgrammes() {
        // The simple home takes prefs and three use cases, but only the weekly top 30 is requested
        // here.
        val vm = HomeFragmentSimpleModeViewModel(prefs,
            GetSimpleHomeWeeklyTop30UseCase(MfSimpleModeApiRepositoryImpl(api(Constants.Api.MediaFactorySimple.BASE_URL_MF_SIMPLE))),
            GetHomePlayListUseCase(PersonalApiRepositoryImpl(api(Constants.Api.Personal.BASE_URL_PERSONAL))),
            GetVodProgramDetailUseCase(MfApiRepositoryImpl(api(Constants.Api.MediaFactory.BASE_URL_MF))))
        vm.getWeeklyTop30Data()
        awaitMain { vm.getSimpleModeData().value != null }
        val ranks = vm.getSimpleModeData().value!!.data!!.map { it.weeklyRank }
        assertTrue(ranks.isNotEmpty())
        // The ranks must already come back in ascending order: 1, 2, 3 passes, but 2, 1, 3 fails.
        assertEquals(ranks.sortedBy { it }, ranks)
    }

    @Test
    fun homeLikedEpisodeWithAnEmptyMediaListIsListed() {
        // the stand-in's episode as a server may send it: its media list present but empty
        val emptyMedia = OkHttpClient.Builder().addInterceptor { chain ->
            val res = chain.proceed(chain.request())
            // The body is parsed as a JSON object and media_list is set to an empty array. Adding
            // a pair to a Map replaces an existing key and keeps every other field as sent.
            val body = JsonObject(Json.parseToJsonElement(res.body!!.string()).jsonObject + ("media_list" to JsonArray(emptyList())))
            // string() consumes the body, so a new body is built carrying the old content type.
            res.newBuilder().body(body.toString().toResponseBody(res.body!!.contentType())).build()
        }.build()
        // Every MF call in this test goes through that rewrite, not only the episode detail.
        val mf = MfApiRepositoryImpl(api(Constants.Api.MediaFactory.BASE_URL_MF, emptyMedia))
        val www = WwwApiRepositoryImpl(api(Constants.Api.Www.BASE_URL_WWW))
        val vm = HomeFragmentViewModel(prefs, GetHomeContentsItemsUseCase(www),
            GetHomePlayListUseCase(PersonalApiRepositoryImpl(api(Constants.Api.Personal.BASE_URL_PERSONAL))),
            GetHomeFavoriteListUseCase(mf), GetHomeFavoriteContentsDetailUseCase(mf), GetBreakingNewsBannerUseCase(www),
            GetVodProgramDetailUseCase(mf), GetClipDetailUseCase(mf), GetOnairNowUseCase(mf), GetOnairNowNewsBreakCheckUseCase(mf),
            GetNonBroadcastListUseCase(www))
        // The returned Job lets the test wait for the request to end however it ends.
        val job = vm.getFavoriteVodContentsDetailRemote("T2023-0002", "episode", 0)
        awaitMain { job.isCompleted }
        // single() fails unless exactly one entry is listed. With no media, the duration arrives
        // as the string "null", not as a Kotlin null.
        assertEquals("null", vm.favoriteContentsDetailList.value?.single()?.duration)
    }
}
