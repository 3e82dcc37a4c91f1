/*
 * Tests the live TV view models (kids and simple player controls, schedule and chat) against a
 * fresh StandInServer for each test. setUp also puts the server URL in the kplayer.server property
 * and initialises a FirebaseApp only if none exists. It then wraps the application in
 * KSharedPreferences. api builds Retrofit clients under the server URL plus an API name, and the
 * lazy www and mf repositories are shared by a test's view models. await idles the main looper
 * until a LiveData value passes a check, because answers arrive on OkHttp's threads.
 */
package kr.co.branetor.kplayer.viewmodel

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import kr.co.branetor.data.repositoryimpl.chatapi.ChatApiRepositoryImpl
import kr.co.branetor.data.repositoryimpl.mfapi.MfApiRepositoryImpl
import kr.co.branetor.data.repositoryimpl.wwwapi.WwwApiRepositoryImpl
import kr.co.branetor.data.source.remote.ChatApiService
import kr.co.branetor.data.source.remote.MfApiService
import kr.co.branetor.data.source.remote.WwwApiService
import kr.co.branetor.domain.enumeration.SimpleOnairChannelType
import kr.co.branetor.domain.usecase.GetIpCheckUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairChannelByChannelCodeUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairChatReadUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairKbsPlusChannelGroupInfoUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowAwsS3UseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNvodChannelUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNvodScheduleWeeklyUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairScheduleWeeklyUseCase
import kr.co.branetor.domain.usecase.onair.PostOnairChatReportUseCase
import kr.co.branetor.domain.usecase.onair.PostOnairChatWriteUseCase
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.standin.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** Live TV view models over the data layer against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    private lateinit var server: StandInServer
    private lateinit var prefs: KSharedPreferences
    /**
     * Lenient decoding: unknown keys are skipped, and with coerceInputValues a null or unknown
     * enum value for a non-null field with a default takes that default.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        // Clients here use server.url() directly, and the property carries the same URL to any
        // code that reads kplayer.server.
        System.setProperty("kplayer.server", server.url())
        val app = RuntimeEnvironment.getApplication()
        // initializeApp throws if the default app already exists, hence the check. The options
        // hold only the fields the builder needs.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(
            app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build()
        )
        prefs = KSharedPreferences(app)
    }

    /**
     * Stops the server each test started.
     */
    @After
    fun tearDown() = server.stop()

    private fun <T> api(name: String, service: Class<T>): T = Retrofit.Builder()
        .client(OkHttpClient())
        .baseUrl("${server.url()}/$name/")
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build().create(service)

    /**
     * Lazy, so the repositories are only built once setUp has started the server; the lateinit
     * server would throw if read at construction.
     */
    private val www by lazy { WwwApiRepositoryImpl(api("www", WwwApiService::class.java)) }
    private val mf by lazy { MfApiRepositoryImpl(api("mf", MfApiService::class.java)) }

    /** Runs the main looper until the value passes [done] (the requests answer on OkHttp's threads). */
    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean): T? {
        // At most 400 passes of idle and a 10 ms sleep, about 4 seconds. On time-out the last
        // value is returned rather than failing, so each caller's own check decides.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(data.value)) return data.value
            Thread.sleep(10)
        }
        return data.value
    }

    private fun kidsControls() = KidsOnairPlayerControlsViewModel(
        prefs, GetOnairChannelByChannelCodeUseCase(www), GetOnairNowUseCase(mf), GetOnairNvodChannelUseCase(www), GetIpCheckUseCase(www)
    )

    @Test
    fun channelPicked_itemCarriesItsLiveStream() {
        val controls = kidsControls()
        controls.loadChannel("11")
        // !! fails here if no item arrived within the wait.
        val item = await(controls.currentOnairItem) { it != null }!!
        assertEquals("11", item.channel_code)
        // The stream the player is set up with: the channel item of the item's media type.
        val stream = item.channel_item.first { it.mediaType.equals(item.media_type, true) }.serviceUrl!!
        // The stream URL is only checked to start with this test's server URL and to contain the
        // channel code 11.
        assertTrue(stream.startsWith(server.url()) && stream.contains("11"))
    }

    @Test
    fun simpleChannelTypeTappedWhileTheSchedulesReload_keepsTheChannel() {
        val app = RuntimeEnvironment.getApplication()
        val controls = SimpleOnairPlayerControlsViewModel(
            prefs, GetOnairChannelByChannelCodeUseCase(www), GetOnairNowUseCase(mf), GetOnairKbsPlusChannelGroupInfoUseCase(www),
            GetOnairNowAwsS3UseCase(mf), GetOnairNvodChannelUseCase(www), app.getSystemService(Context.AUDIO_SERVICE) as AudioManager, GetIpCheckUseCase(www)
        )
        controls.initData()
        // A true isApiReady marks the first load as done, before the channel type is tapped.
        await(controls.isApiReady) { it == true }
        controls.onClickChannelType(SimpleOnairChannelType.TV)
        // Kept so the item can be compared by identity after the second tap.
        val playing = controls.currentOnairItem.value
        assertNotNull(playing)
        // the schedules are asked again; the channel lists stay empty until the server answers
        controls.updateSchedules()
        controls.onClickChannelType(SimpleOnairChannelType.TV)
        // assertSame requires the very same object: the second tap must neither replace nor clear
        // the item while the lists are empty.
        assertSame(playing, controls.currentOnairItem.value)
    }

    @Test
    fun scheduleOfChannelForDate() {
        val schedule = OnairScheduleViewModel(
            prefs, GetOnairKbsPlusChannelGroupInfoUseCase(www), GetOnairScheduleWeeklyUseCase(mf), GetOnairNvodScheduleWeeklyUseCase(www)
        )
        // The last two arguments are the same date, so every listed programme must be on that date
        // and on channel 11.
        schedule.getSelectedTabSchedule("00", "11", "20261217", "20261217")
        val weekly = await(schedule.getOnairScheduleWeekly()) { it != null }
        // The answer is a list of groups, each with its own schedules, flattened into one list; a
        // null schedules list counts as empty.
        val day = weekly!!.flatMap { it.schedules.orEmpty() }
        assertTrue(day.isNotEmpty())
        assertTrue(day.all { it.program_planned_date == "20261217" && it.channel_code == "11" })
    }

    @Test
    fun scheduleDataLoadedAgain_tabsAreNotRepeated() {
        val schedule = OnairScheduleViewModel(
            prefs, GetOnairKbsPlusChannelGroupInfoUseCase(www), GetOnairScheduleWeeklyUseCase(mf), GetOnairNvodScheduleWeeklyUseCase(www)
        )
        schedule.initData()
        // The channel count after the first load, for example 3, is what both later publications
        // must equal.
        val channels = await(schedule.getOnairChannels()) { !it.isNullOrEmpty() }!!.size
        val published = mutableListOf<Int>()
        // observeForever records the current value at once, so published starts with the first
        // list's size.
        schedule.getOnairChannels().observeForever { published += it.size }
        // The schedule screen's view is built again (e.g. on rotation) over the same view model.
        schedule.initData()
        // Idles until a second value is published, up to 400 passes. A list doubled by the second
        // initData would record [3, 6] instead of [3, 3] and fail.
        repeat(400) { if (published.size < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(listOf(channels, channels), published)
        // The date count is checked after the second load too.
        assertEquals(15, schedule.getOnairDates().value!!.size)
    }

    @Test
    fun chatMessageSentIsReadBack() {
        // The chat view model takes the user and channel from preferences, not from arguments.
        prefs.put("sp_user_token_id", "tok-tester")
        prefs.put("sp_user_id", "tester")
        prefs.put("sp_user_name", "Tester")
        prefs.put("sp_onair_current_channel", "11")
        prefs.put("sp_onair_current_channel_type", "TV")
        val chatApi = ChatApiRepositoryImpl(api("chat", ChatApiService::class.java))
        val chat = OnairChatViewModel(prefs, GetOnairChatReadUseCase(chatApi), PostOnairChatWriteUseCase(chatApi), PostOnairChatReportUseCase(chatApi))

        chat.writeChat("hello live")
        // Waits for the write's answer before reading, so the read can include the new message.
        assertNotNull(await(chat.onairChatWrite) { it != null })
        chat.initChatList()
        val read = await(chat.onairChatRead) { r -> r?.list?.any { it.msg == "hello live" } == true }
        // is_me must mark the message as written by the user the stored token and id name.
        assertTrue(read!!.list!!.any { it.msg == "hello live" && it.is_me == true })
    }

    @Test
    fun previousChatPage_leavesOutReportedChats() {
        prefs.put("sp_user_token_id", "tok-tester")
        prefs.put("sp_user_id", "tester")
        prefs.put("sp_onair_current_channel", "11")
        prefs.put("sp_onair_current_channel_type", "TV")
        val chatApi = ChatApiRepositoryImpl(api("chat", ChatApiService::class.java))
        val chat = OnairChatViewModel(prefs, GetOnairChatReadUseCase(chatApi), PostOnairChatWriteUseCase(chatApi), PostOnairChatReportUseCase(chatApi))

        chat.initChatList()
        // Waits for at least two messages and takes the last one as the newest.
        val newest = await(chat.onairChatRead) { r -> (r?.list?.size ?: 0) > 1 }!!.list!!.last()
        chat.reportChat(newest, "spam")
        // Waits on the chat object itself, since reportChat sets is_reported on the chat passed
        // in.
        await(chat.onairChatRead) { newest.is_reported == true }
        // Clearing and reading again starts the list afresh from the server.
        chat.clearChatList()
        chat.initChatList()
        await(chat.onairChatRead) { r -> r?.list?.isNotEmpty() == true }
        // The stand-in answers the read before the oldest seq with the reported chat.
        chat.loadPreviousChatList()
        // Waits for an answer whose reqCount is below zero, which this test takes as the
        // previous-page reply.
        val read = await(chat.onairChatRead) { r -> (r?.reqCount ?: 0L) < 0L }
        assertTrue(read!!.list!!.none { it.is_reported == true })
    }

    @Test
    fun serverDown_noStreamIsHandedAndIpCheckKeepsNoValue() {
        val controls = kidsControls()
        // Stopped before any request, so every call below fails to connect.
        server.stop()
        controls.executeIpCheckRemote()
        controls.loadChannel("11")
        // A fixed 50 passes of about 10 ms each, since there is no value to wait for.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(null, controls.ipCheck.value)
        // The item may be null or have an empty channel list, and both count as no stream handed
        // over.
        assertTrue(controls.currentOnairItem.value?.channel_item.orEmpty().isEmpty())
    }
}
