/*
 * Runs GetOnairNowUseCase through MfApiRepositoryImpl and a Retrofit MfApiService against a JDK
 * HttpServer on a loopback port. The server's handler records each request's raw query and answers
 * with the status and body fields, so each test sets those before calling execute(). setUp starts
 * the server and writes its address to the kplayer.server property before any useCase() reads
 * BASE_URL_MF. The tests cover three outcomes: a parsed schedule comes back as Success, an HTTP
 * 500 as Error with its code, and a truncated body as Exception.
 */
package kr.co.branetor.domain.usecase

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kr.co.branetor.data.repositoryimpl.mfapi.MfApiRepositoryImpl
import kr.co.branetor.data.source.remote.MfApiService
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.Constants
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** GetOnairNowUseCase over MfApiRepositoryImpl and MfApiService against a local HTTP server. */
@RunWith(RobolectricTestRunner::class)
class OnairNowUseCaseTest {
    /**
     * A new server per test, stopped with no delay in tearDown.
     */
    private lateinit var server: HttpServer
    /**
     * The handler reads these on every request, so changing them between two calls changes the
     * next response.
     */
    private var status = 200
    private var body = ""
    /**
     * The query exactly as sent, not URL-decoded, so the expected string must match the client's
     * encoding.
     */
    private var lastQuery: String? = null

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/mf/mediafactory/v1/schedule/onair_now") { ex ->
            lastQuery = ex.requestURI.rawQuery
            val bytes = body.toByteArray()
            // The length is the byte count of the UTF-8 body rather than its character count, so
            // headers and payload agree.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("kplayer.server", "http://127.0.0.1:${server.address.port}")
        // The failure paths log an analytics event, which needs the default Firebase app.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) FirebaseApp.initializeApp(
            RuntimeEnvironment.getApplication(),
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build()
        )
    }

    @After
    fun tearDown() = server.stop(0)

    // As the app's MediaFactoryApiModule builds it: OkHttp, the base URL and the JSON converter.
    private fun useCase(): GetOnairNowUseCase {
        // ignoreUnknownKeys lets the "extra" field in the first test's body parse instead of
        // failing.
        val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }
        val service = Retrofit.Builder()
            .client(OkHttpClient.Builder().build())
            .baseUrl(Constants.Api.MediaFactory.BASE_URL_MF)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(MfApiService::class.java)
        // A new service and repository on each call, so every execute() in a test makes a fresh
        // request.
        return GetOnairNowUseCase(MfApiRepositoryImpl(service))
    }

    @Test
    fun parsesTheChannelSchedule() = runBlocking {
        body = """[{"channel_code":"11","local_station_code":"00","extra":1,
            "schedules":[{"program_title":"News 9","program_planned_start_time":"210000"}]}]"""
        val result = useCase().execute("json", "11")
        // rtype comes before channel_code, in the order the call's arguments give them.
        assertEquals("rtype=json&channel_code=11", lastQuery)
        // A wrong subtype throws ClassCastException here, which fails the test; otherwise result
        // is smart-cast to Success.
        result as ResponseWrapper.Success
        assertEquals("11", result.body[0].channel_code)
        assertEquals("News 9", result.body[0].schedules!![0].program_title)
    }

    @Test
    fun serverErrorAndBrokenBodyBecomeFailures() = runBlocking {
        // A 500 with a non-JSON body must map to Error carrying the HTTP code, not to a parse
        // failure.
        status = 500
        body = "oops"
        val error = useCase().execute("json", "11")
        assertEquals(500, (error as ResponseWrapper.Error).code)

        status = 200
        // Status 200 but truncated JSON fails in the converter and must come back as Exception,
        // not Error.
        body = "[{\"channel_code\":"
        assertTrue(useCase().execute("json", "11") is ResponseWrapper.Exception)
    }
}
