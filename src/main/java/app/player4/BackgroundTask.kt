/*
 * Runs one of ten branches chosen by kind, each casting the shared target to the type that branch
 * needs. Kinds 3 and 7 step an app-exit countdown from a stored deadline, kinds 0 and 2 read the
 * advertising ID, kind 6 sends an SSO logout request, and the default branch works on a cache
 * while holding its lock. run() returns the ID for kind 0, the target for kind 5, a Boolean for
 * kind 6 and Unit for the rest. A target of the wrong type throws ClassCastException.
 */
package app.player4

import android.content.Context
import android.view.View
import cache.AnalyticsLogger
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import f4.s_2
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.common.utility.Constants.Api.Sso
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.databinding.FragmentSettingBinding
import kr.co.branetor.kplayer.ui.kids.home.KidsSettingAppExitReservationDialogFragment
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.setting.SettingAppExitReservationFragment
import kr.co.branetor.kplayer.ui.normal.setting.SettingFragment
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException
import sso.SsoClient
import androidx.lifecycle.MutableLiveData

/**
 * kind and target are fixed at construction, so one instance always performs the same branch on
 * the same object.
 */
class BackgroundTask(
    val kind: Int,
    val target: Any
) {
    /**
     * The kind decides which thread the caller needs. Kinds 3, 7 and 8 set LiveData values or
     * views, which Android requires on the main thread. getAdvertisingIdInfo in kinds 0 and 2
     * throws if called on the main thread.
     */
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                // Unlike kind 2, exceptions from the lookup are not caught here and reach the
                // caller, and the returned id may be null.
                return AdvertisingIdClient.getAdvertisingIdInfo(target as Context).id
            }

            1 -> {
                val manager = target as s_2
                val request = manager.d
                if (request != null) {
                    val lifecycle = request.e
                    request.f.a(null)
                    val viewTarget = request.d
                    if (viewTarget != null) {
                        lifecycle.c(viewTarget)
                    }
                    lifecycle.c(request)
                }
                // d is cleared whether or not it was set, so a repeated run finds null and skips
                // the block above.
                manager.d = null
                return Unit
            }

            2 -> {
                var adId = ""
                // Any exception leaves adId at its initial value rather than failing the task, and
                // the finally block still logs whatever value adId reached.
                try {
                    val id = AdvertisingIdClient.getAdvertisingIdInfo(
                        (target as KBSPlusApplication).applicationContext
                    ).id
                    if (id != null) {
                        adId = id
                    }
                } catch (ignored: Exception) {
                } finally {
                    val message = "adId : " + adId
                    FirebaseCrashlytics.getInstance().log(message)
                }
                // This runs after the try, so defaultText is replaced even when the lookup failed.
                KBSPlusApplication.defaultText = adId
                return Unit
            }

            3 -> {
                val reservationTime = AnalyticsLogger.getInstance().preferences
                    .getLong("sp_setting_app_exit_reservation", 0L)
                val fragment = target as KidsSettingAppExitReservationDialogFragment
                // The stored value is a deadline compared against currentTimeMillis. When nothing
                // is stored it defaults to 0, so remainingTime comes out negative and the timer is
                // cancelled.
                fragment.remainingTime = reservationTime - System.currentTimeMillis()
                if (fragment.remainingTime > 0L) {
                    System.currentTimeMillis()
                    // One second is taken off before formatting. For example, a deadline 5000 ms
                    // ahead becomes 4000 ms, and that value is what gets shown.
                    fragment.remainingTime -= 1000L
                    // Remaining time is formatted as hours:minutes:seconds
                    val parts = KBSPlusUtil.formatRest(fragment.remainingTime).split(":")
                    // The labels change only when formatRest yields exactly three colon-separated
                    // parts; any other shape leaves the previous values on screen.
                    if (parts.isNotEmpty() && parts.size == 3) {
                        (fragment.getViewModel().hours as MutableLiveData<String>).setValue(parts[0])
                        (fragment.getViewModel().minutes as MutableLiveData<String>).setValue(parts[1])
                        (fragment.getViewModel().seconds as MutableLiveData<String>).setValue(parts[2])
                    }
                } else {
                    fragment.mTimer.cancel()
                }
                return Unit
            }

            4 -> {
                if (!AnalyticsLogger.getInstance().isLoggedIn()) {
                    val activity = target as NormalMainActivity
                    activity.loggedOut = true
                    activity.handleLogout()
                }
                return Unit
            }

            5 -> {
                return target as rb.g_2
            }

            6 -> {
                val ssoManager = SsoClient()
                var resultPage = false
                val userId = AnalyticsLogger.getInstance()
                    .getUserId()
                // The user ID is sent twice, as the token query parameter and as the token header,
                // each paired with the same service-ID literal.
                val param = ("?" + ssoManager.serviceIdKey as String
                        + "=" + "201505190012" + "&"
                        + ssoManager.tokenKey as String + "=" + userId)
                try {
                    val url =
                        URL(Sso.URL_LOGOUT + param)
                    val connection: HttpURLConnection =
                        url.openConnection() as HttpURLConnection
                    ssoManager.prepareConnection(connection)
                    // A stalled server ends in a timeout IOException after 10 seconds, which is
                    // caught below and yields false.
                    connection.readTimeout = 10000
                    connection.connectTimeout = 10000
                    connection.setRequestProperty(ssoManager.tokenHeader as String, userId)
                    connection.setRequestProperty(ssoManager.serviceIdHeader as String, "201505190012")
                    try {
                        val resCode: Int = connection.getResponseCode()
                        if (resCode == HttpURLConnection.HTTP_OK) {
                            val bufferedReader =
                                BufferedReader(
                                    InputStreamReader(
                                        connection.getInputStream(),
                                        "UTF-8"
                                    )
                                )
                            bufferedReader.use { reader ->
                                while (reader.readLine() != null) {
                                }
                            }
                        }
                    } finally {
                        // disconnect runs even when reading throws, so the connection is released
                        // before the exception reaches the outer catch.
                        connection.disconnect()
                    }
                    // This is reached for any status once getResponseCode returns, so a non-200
                    // answer still yields true.
                    resultPage = true
                } catch (e: UnknownHostException) {
                    // All three specific exceptions are IOException subclasses listed before it,
                    // and every handler only prints the trace and leaves the result false.
                    e.printStackTrace()
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return resultPage
            }

            7 -> {
                val reservationTime = AnalyticsLogger.getInstance().preferences
                    .getLong("sp_setting_app_exit_reservation", 0L)
                val fragment = target as SettingAppExitReservationFragment
                // This is the same countdown and one-second step as kind 3. Here the whole
                // formatRest string goes into a single restTime value instead of three parts.
                fragment.remainingTime = reservationTime - System.currentTimeMillis()
                if (fragment.remainingTime > 0L) {
                    System.currentTimeMillis()
                    fragment.remainingTime -= 1000L
                    (fragment.viewModel.restTime as MutableLiveData<String>)
                        .setValue(KBSPlusUtil.formatRest(fragment.remainingTime))
                } else {
                    fragment.mTimer.cancel()
                }
                return Unit
            }

            8 -> {
                val fragment = target as SettingFragment
                (fragment.getBinding() as FragmentSettingBinding).tvUserId.text = ""
                (fragment.getBinding() as FragmentSettingBinding).tvProgramBeingWatched.text = ""
                (fragment.getBinding() as FragmentSettingBinding).tvLike.text = "0"
                (fragment.getBinding() as FragmentSettingBinding).ivLogin.visibility = View.VISIBLE
                (fragment.getBinding() as FragmentSettingBinding).tvUserId.visibility = View.GONE
                (fragment.getBinding() as FragmentSettingBinding).llProgramBeingWatched.visibility = View.GONE
                (fragment.getBinding() as FragmentSettingBinding).llLogoutWithdrawal.visibility = View.GONE
                return Unit
            }

            else -> {
                // Trims the cache and rebuilds the journal once it has grown too large
                val cache = target as y3.d_2
                // The whole sequence holds the cache object's monitor, so it cannot interleave
                // with other code synchronizing on the same instance.
                synchronized(cache) {
                    if (!cache.m || cache.n) {
                        return Unit
                    }
                    try {
                        cache.t()
                    } catch (e: IOException) {
                        // A failure in t() only sets o, and execution still continues to the j
                        // check.
                        cache.o = true
                    }
                    try {
                        if (cache.j >= 2000) {
                            cache.v()
                        }
                    } catch (e: IOException) {
                        // When v() fails, p is set and k is replaced by ze.a_2.e applied to a new
                        // yk.c_2.
                        cache.p = true
                        cache.k = ze.a_2.e(yk.c_2())
                    }
                }
                return Unit
            }
        }
    }
}
