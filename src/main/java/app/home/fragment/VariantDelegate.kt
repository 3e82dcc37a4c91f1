/*
 * Acts as one multi-purpose callback object whose behaviour depends on [mode] and on the runtime
 * type of [target]. Most methods cast [target] to the type they need, so only the methods matching
 * how the delegate was built can run without a cast failure. Mode 10 wraps a ContentInfo and
 * serves its source, clip and flags, mode 4 holds a per-consent-type map and renders it in
 * toString, and the Cast session callbacks drive a PrimeHomeFragment in mode 1 and a
 * ReplayTabFragment otherwise. Other methods handle swipe dismissal, Cast request results, a
 * deferred deep link response, event logging, a navigation refresh and returning parsers to a
 * pool. The secondary constructors choose [target] for a mode, either from an argument or from
 * createTarget.
 */
package app.home.fragment

import android.app.BroadcastOptions
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.gms.common.api.Status
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation
import kr.co.branetor.kplayer.data.newModel.PlaybackState
import kr.co.branetor.kplayer.ui.normal.NormalMainActivity
import kr.co.branetor.kplayer.ui.normal.home.PrimeHomeFragment
import kr.co.branetor.kplayer.ui.normal.replay.ReplayTabFragment
import kr.co.branetor.kplayer.ui.simple.onair.SimpleOnairPlayerFragment
import org.json.JSONException
import org.json.JSONObject
import app.onair.o0
import dispatch.b1_2
import dispatch.c4_2
import dispatch.g4_2
import dispatch.k1_2
import dispatch.n2_2
import dispatch.t0_2
import dispatch.v1_2
import ui.Refreshable
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared callback implementation: [mode] selects the behaviour and [target] is the object it works on.
 */
class VariantDelegate(
    var target: Any?,
    val mode: Int
) :
    r7.i_2<r7.c_2>, n2_2, g4_2, v7.o_2, u0.e_2,
    Refreshable, com.google.android.gms.common.internal.e_2, v0.m_2 {

    /**
     * Returns the wrapped ContentInfo's source; this and the other ContentInfo accessors need the
     * mode 10 constructor or a ContentInfo assigned to target.
     */
    override fun a(): Int {
        return (target as ContentInfo).source
    }

    override fun b(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * Acts only if behavior.v(view) accepts the view. The view is then moved a full width sideways
     * and made transparent, with the sign set by the swipe direction and the layout direction. For
     * example, a width of 300 with direction 0 gives +300 left-to-right and -300 right-to-left.
     * Returns whether the view was moved.
     */
    override fun c(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.v(view)) {
            val rtl: Boolean = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
            val swipeDirection: Int = behavior.e
            val offset: Int =
                if (swipeDirection == 0 && rtl || swipeDirection == 1 && !rtl) -view.getWidth() else view.getWidth()
            view.offsetLeftAndRight(offset)
            view.setAlpha(0f)
            return true
        }
        return false
    }

    /**
     * Reports a replaced request. It sets a 2103 result on the client, then passes the request
     * name, id, the same code and the times to each listener in client.q.h.
     */
    override fun d(name: String?, requestId: Long, startTime: Long, endTime: Long) {
        val client = target as s7.m_2
        try {
            // 2103: the request was replaced by a newer one
            val status = Status(2103, null, null, null)
            client.E(s7.j_2(client, status))
        } catch (e: IllegalStateException) {
            val logger: v7.b_2 = s7.g_2.j
            val args: Array<Any?> = arrayOfNulls(0)
            Log.e(logger.a, logger.d("Result already set when calling onRequestReplaced", *args), e)
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // the callbacks don't disturb this loop.
        for (listener in client.q.h as CopyOnWriteArrayList<o0>) {
            listener.e(name, requestId, 2103, startTime, endTime)
        }
    }

    /**
     * Handles the deferred deep link HTTP response. Only codes 200, 204 and 304 with no error and
     * a non-empty body go on. The JSON "deeplink" must be non-empty and must resolve to at least
     * one activity for a VIEW intent. Then the attribution fields are recorded, the link and
     * timestamp are written to shared preferences and a DEEPLINK_ACTION broadcast is sent. Most
     * other outcomes end in a log entry.
     */
    override fun e(statusCode: Int, error: Throwable?, body: ByteArray?) {
        val service = target as k1_2
        val logger: t0_2 = service.g
        // For example, 500 is logged as a failure here, while 304 continues to the error check
        // just as 200 and 204 do.
        if (statusCode != 200 && statusCode != 204) {
            if (statusCode != 304) {
                k1_2.l(logger)
                logger.k
                    .g("Network Request for Deferred Deep Link failed. response, exception", statusCode, error)
                return
            }
        }
        if (error == null) {
            val settings: b1_2 = service.f
            // settings.v.b(true) runs before the body is checked, so an accepted response with an
            // empty body still reaches it.
            k1_2.j(settings)
            settings.v.b(true)
            if (body != null && body.size != 0) {
                // Kotlin's String(ByteArray) decodes the body as UTF-8.
                val response: String = String(body)
                try {
                    val json: JSONObject = JSONObject(response)
                    val deepLink: String = json.optString("deeplink", "")
                    if (TextUtils.isEmpty(deepLink)) {
                        k1_2.l(logger)
                        logger.o
                            .e("Deferred Deep Link is empty.")
                        return
                    }
                    // Missing attribution fields default to empty strings and the timestamp to
                    // 0.0, so only the deep link itself is required.
                    val gclid: String = json.optString("gclid", "")
                    val gbraid: String = json.optString("gbraid", "")
                    val gadSource: String = json.optString("gad_source", "")
                    val timestamp: Double = json.optDouble("timestamp", 0.0)
                    val bundle = Bundle()
                    val utils: a7.q_2 = service.j
                    k1_2.j(utils)
                    val owner = utils.c as k1_2
                    if (!TextUtils.isEmpty(deepLink)) {
                        val context: Context = owner.b
                        val activities: List<ResolveInfo>? = context.getPackageManager()
                            .queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0)
                        // The link is accepted only when the package manager resolves at least one
                        // activity for it. Otherwise control falls through to the
                        // validation-failure log with gclid, gbraid and the link.
                        if (activities != null && !activities.isEmpty()) {
                            // gbraid and gad_source are added only when non-empty, while gclid is
                            // stored even when empty. "_cis" is set to "ddp", and the bundle goes
                            // to service.n.E with "auto" and "_cmp".
                            if (!TextUtils.isEmpty(gbraid)) {
                                bundle.putString("gbraid", gbraid)
                            }
                            if (!TextUtils.isEmpty(gadSource)) {
                                bundle.putString("gad_source", gadSource)
                            }
                            bundle.putString("gclid", gclid)
                            bundle.putString("_cis", "ddp")
                            service.n.E(bundle, "auto", "_cmp")
                            if (TextUtils.isEmpty(deepLink)) {
                                return
                            }
                            try {
                                val editor: SharedPreferences.Editor = context.getSharedPreferences(
                                    "google.analytics.deferred.deeplink.prefs",
                                    0
                                ).edit()
                                editor.putString("deeplink", deepLink)
                                // SharedPreferences has no double setter, so the timestamp is
                                // stored as its raw IEEE 754 bits and must be read back with
                                // longBitsToDouble; 0.0, for example, is stored as 0L.
                                editor.putLong("timestamp", java.lang.Double.doubleToRawLongBits(timestamp))
                                // commit() writes synchronously and returns false on failure, in
                                // which case no broadcast is sent.
                                if (!editor.commit()) {
                                    return
                                }
                            } catch (persistError: RuntimeException) {
                                val persistLogger: t0_2 = (utils.c as k1_2).g
                                k1_2.l(persistLogger)
                                persistLogger.h.f(persistError, "Failed to persist Deferred Deep Link. exception")
                                return
                            }
                            val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                            val broadcastContext: Context = owner.b
                            // Below API 34 a plain sendBroadcast is used; from API 34 the
                            // broadcast goes through l5.u_2.f with a bundle derived from
                            // BroadcastOptions.makeBasic().
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                broadcastContext.sendBroadcast(intent)
                                return
                            }
                            l5.u_2.f(
                                broadcastContext,
                                intent,
                                l5.u_2.d(BroadcastOptions.makeBasic()).toBundle()
                            )
                            return
                        }
                    }
                    k1_2.l(logger)
                    logger.k.h(gclid, "Deferred Deep Link validation failed. gclid, gbraid, deep link", gbraid, deepLink)
                    return
                } catch (jsonException: JSONException) {
                    // A body that is not valid JSON is logged, and handling ends.
                    k1_2.l(logger)
                    logger.h
                        .f(jsonException, "Failed to parse the Deferred Deep Link response. exception")
                }
                return
            }
            k1_2.l(logger)
            logger.o
                .e("Deferred Deep Link response empty.")
            return
        }
        k1_2.l(logger)
        logger.k
            .g("Network Request for Deferred Deep Link failed. response, exception", statusCode, error)
    }

    /**
     * Follows the same flow as d but uses the caller's status code instead of 2103. Listeners are
     * notified even if setting the result throws.
     */
    override fun f(name: String?, requestId: Long, statusCode: Int, result: Any?, startTime: Long, endTime: Long) {
        val client = target as s7.m_2
        try {
            client.E(s7.j_2(Status(statusCode, null, null, null)))
        } catch (e: IllegalStateException) {
            val logger: v7.b_2 = s7.g_2.j
            val args: Array<Any?> = arrayOfNulls(0)
            Log.e(logger.a, logger.d("Result already set when calling onRequestCompleted", *args), e)
        }
        for (listener in client.q.h as CopyOnWriteArrayList<o0>) {
            listener.e(name, requestId, statusCode, startTime, endTime)
        }
    }

    /**
     * Logs an event under appId. A null or empty appId drops the event and only writes a log line
     * when measurement.m is non-null. Otherwise the work is wrapped in c7.c_2 together with this
     * delegate and handed to measurement.b().G.
     */
    override fun f0(
        bundle: Bundle?,
        appId: String?,
        eventName: String?
    ) {
        val measurement = target as c4_2
        if (TextUtils.isEmpty(appId)) {
            val service: k1_2? = measurement.m
            if (service != null) {
                val logger: t0_2 = service.g
                k1_2.l(logger)
                logger.h.f(eventName, "AppId not known when logging event")
            }
            return
        }
        measurement.b()
            .G(c7.c_2(this, appId, eventName, bundle))
    }

    /**
     * g, i and q return playback to the device, while h and k hand the session over. In mode 1 the
     * target is a PrimeHomeFragment, and in any other mode a ReplayTabFragment.
     */
    override fun g(castSession: r7.c_2, error: Int) {
        when (mode) {
            1 -> applyPrimeLocalSession()
            else -> applyReplayLocalSession()
        }
    }

    override fun h(castSession: r7.c_2, wasSuspended: Boolean) {
        when (mode) {
            1 -> applyPrimeCastSession(castSession)
            else -> applyReplayCastSession(castSession)
        }
    }

    override fun i(castSession: r7.c_2, error: Int) {
        when (mode) {
            1 -> applyPrimeLocalSession()
            else -> applyReplayLocalSession()
        }
    }

    /**
     * j, p, t and u change no state.
     */
    override fun j(castSession: r7.c_2, sessionId: String) {
    }

    override fun k(castSession: r7.c_2, sessionId: String) {
        when (mode) {
            1 -> applyPrimeCastSession(castSession)
            else -> applyReplayCastSession(castSession)
        }
    }

    override fun l(): ContentInfo {
        return target as ContentInfo
    }

    /**
     * Stores the session on the fragment and on its cast manager. If the state is not PLAYING, the
     * fragment is set to IDLE with a REMOTE location and the manager receives that location. A
     * fragment already PLAYING keeps its state and location.
     */
    fun applyPrimeCastSession(session: r7.c_2) {
        val fragment = target as PrimeHomeFragment
        fragment.castSession = session
        fragment.googleCastManager.session = fragment.castSession
        if (fragment.playbackState != PlaybackState.PLAYING) {
            fragment.playbackState = PlaybackState.IDLE
            fragment.playbackLocation = PlaybackLocation.REMOTE
            val castManager = fragment.googleCastManager
            val location = fragment.playbackLocation
            castManager.location = location
            fragment.playbackLocation = location!!
            fragment.googleCastManager.location = fragment.playbackLocation
        }
    }

    /**
     * Runs the same steps as applyPrimeCastSession, except that the cast manager belongs to the
     * host NormalMainActivity, so the fragment must be attached to one.
     */
    fun applyReplayCastSession(session: r7.c_2) {
        val fragment = target as ReplayTabFragment
        fragment.castSession = session
        (fragment.activity as NormalMainActivity).googleCastManager.session = fragment.castSession
        if (fragment.playbackState != PlaybackState.PLAYING) {
            fragment.playbackState = PlaybackState.IDLE
            fragment.playbackLocation = PlaybackLocation.REMOTE
            val castManager = (fragment.activity as NormalMainActivity).googleCastManager
            val location = fragment.playbackLocation
            castManager.location = location
            fragment.playbackLocation = location!!
            (fragment.activity as NormalMainActivity).googleCastManager.location = fragment.playbackLocation
        }
    }

    /**
     * Returns the fragment to idle, local playback. The manager's location is set to LOCAL before
     * reset() and again after it, so LOCAL is the last value assigned.
     */
    fun applyPrimeLocalSession() {
        val fragment = target as PrimeHomeFragment
        fragment.playbackState = PlaybackState.IDLE
        fragment.playbackLocation = PlaybackLocation.LOCAL
        fragment.googleCastManager.location = fragment.playbackLocation
        fragment.googleCastManager.reset()
        val location = fragment.playbackLocation
        fragment.playbackLocation = location!!
        fragment.googleCastManager.location = fragment.playbackLocation
    }

    override fun p(castSession: r7.c_2, reason: Int) {
    }

    override fun q(castSession: r7.c_2, error: Int) {
        when (mode) {
            1 -> applyPrimeLocalSession()
            else -> applyReplayLocalSession()
        }
    }

    override fun q0(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * The local-playback counterpart for ReplayTabFragment, using the activity's cast manager in
     * the same order as applyPrimeLocalSession.
     */
    fun applyReplayLocalSession() {
        val fragment = target as ReplayTabFragment
        fragment.playbackState = PlaybackState.IDLE
        fragment.playbackLocation = PlaybackLocation.LOCAL
        (fragment.activity as NormalMainActivity).googleCastManager.location = fragment.playbackLocation
        (fragment.activity as NormalMainActivity).googleCastManager.reset()
        val location = fragment.playbackLocation
        fragment.playbackLocation = location!!
        (fragment.activity as NormalMainActivity).googleCastManager.location = fragment.playbackLocation
    }

    /**
     * Records a Crashlytics breadcrumb, then navigates the target to the rennoTroFragment
     * destination; target must be a SimpleOnairPlayerFragment.
     */
    override fun refresh() {
        val crash: FirebaseCrashlytics =
            FirebaseCrashlytics.getInstance()
        crash.log("mNoServiceView onClickBack 버튼 클릭")
        (target as SimpleOnairPlayerFragment).findNavController().navigate(R.id.rennoTroFragment)
    }

    override fun t(castSession: r7.c_2) {
    }

    override fun toString(): String {
        when (mode) {
            // Mode 4 encodes consent as "1" followed by one b value per v1_2 constant in
            // declaration order. A type with no entry contributes UNSET's value. For example, two
            // constants, one set to TCF and one missing, give "1" + TCF.b + UNSET.b.
            4 -> {
                val sb = StringBuilder("1")
                for (consentType in v1_2.values()) {
                    var consentSource = (target as EnumMap<v1_2, r8.h_2>)[consentType]
                    if (consentSource == null) {
                        consentSource = r8.h_2.UNSET
                    }
                    sb.append(consentSource.b)
                }
                return sb.toString()
            }

            // Mode 10 wraps the target's own string in "ContentInfoCompat{...}"; any other mode
            // falls back to Object.toString.
            10 -> return "ContentInfoCompat{" + target + "}"
            else -> return super.toString()
        }
    }

    override fun u(castSession: r7.c_2) {
    }

    /**
     * Synchronized on this delegate because ArrayDeque is not thread-safe. Nulling b and c before
     * offer means pooled parsers hold nothing in those fields.
     */
    @Synchronized
    fun releaseToPool(parser: b5.c_2) {
        parser.b = null
        parser.c = null
        (target as ArrayDeque<b5.c_2>).offer(parser)
    }

    /**
     * Maps a numeric code to a consent source, e.g. -30 becomes TCF and 30 becomes INITIALIZATION.
     * Any code not listed, such as 5, stores UNSET.
     */
    fun setConsentFromCode(consentType: v1_2, code: Int) {
        val consentSource: r8.h_2 = when (code) {
            -30 -> r8.h_2.TCF
            -20 -> r8.h_2.API
            -10 -> r8.h_2.MANIFEST
            0 -> r8.h_2.API
            30 -> r8.h_2.INITIALIZATION
            else -> r8.h_2.UNSET
        }
        (target as EnumMap<v1_2, r8.h_2>)[consentType] = consentSource
    }

    fun setConsentStatus(consentType: v1_2, consentSource: r8.h_2) {
        (target as EnumMap<v1_2, r8.h_2>)[consentType] = consentSource
    }

    /**
     * Copies the given map into a new EnumMap, so later setConsent calls change only this
     * delegate's copy; mode is 4.
     */
    constructor(enumMap: EnumMap<v1_2, r8.h_2>) : this(
        EnumMap<v1_2, r8.h_2>(v1_2::class.java).also { it.putAll(enumMap) },
        4
    )

    /**
     * Takes the mode's default target from createTarget.
     */
    constructor(mode: Int) : this(createTarget(mode), mode)

    /**
     * Wraps a ContentInfo in mode 10, which the ContentInfo accessors and toString expect.
     */
    constructor(contentInfo: ContentInfo) : this(contentInfo, 10)

    companion object {
        // Builds the object a mode works on when none is passed in.
        private fun createTarget(mode: Int): Any? {
            when (mode) {
                3 -> return ParsableByteArray()
                4 -> return EnumMap<v1_2, r8.h_2>(v1_2::class.java)
                11 -> return u8.o_2()
                // The third argument, true, makes the map iterate in access order, from least to
                // most recently accessed.
                14 -> return LinkedHashMap<Any, Any>(0, 0.75f, true)
                // Mode 18 starts with a null target, so any method that casts target fails until
                // target is assigned.
                18 -> return null
                else -> return ArrayDeque<b5.c_2>(0)
            }
        }
    }
}
