/*
 * Gives one class many unrelated roles, chosen by an integer tag and an untyped payload that the
 * constructor sets. Each method casts payload to the type its role needs, such as a metadata
 * Bundle, a HomeFragment, a future or continuation, an image loader, a WorkDatabase or an
 * analytics receiver. Calling a method whose cast does not match the constructor that was used
 * throws ClassCastException. The tag is read directly only by the HTTP callbacks o and x and by
 * the tag-only constructor. Other state lives in the objects that payload refers to, and the
 * methods change that state in place.
 */
package app.tagged

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.work.impl.WorkDatabase
import com.google.android.gms.internal.ads.hs
import com.google.android.gms.internal.ads.kj_2
import com.google.android.gms.internal.ads.mk_2
import com.google.android.gms.internal.ads.s51
import dialog.MessageDialog
import dialog.OnSelectListener
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Method
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.utility.AESUtils
import kr.co.branetor.kplayer.data.newModel.LoginUserInfo
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation
import kr.co.branetor.kplayer.data.newModel.PlaybackState
import kr.co.branetor.kplayer.databinding.ActivityLoginWebviewBinding
import kr.co.branetor.kplayer.ui.intro.login.LoginWebViewActivity
import kr.co.branetor.kplayer.ui.intro.login.LoginWebViewActivityViewModel
import kr.co.branetor.kplayer.ui.kids.onair.KidsModeOnairPlayerFragment
import kr.co.branetor.kplayer.ui.normal.home.HomeFragment
import login.LoginInfoStore
import onaircallback.OnairCallbackScreenDialog
import org.json.JSONException
import org.json.JSONObject
import player.PlayerHolder
import prefs.PreferenceManager
import repository.RedoApiRepository
import repository.StatApiRepository
import repository.VodApiRepository
import repository.VodInfoApiRepository

/**
 * Implements a long list of callback interfaces at once, but an instance can only serve the ones
 * that match its payload type. The rest fail on their first cast.
 */
class TaggedHolder : b7.i_2, bl.h_2<Any?>, s51<Any?>, i5.t_2<Any, Any>, u0.r_2, OnSelectListener, la.b_2, ma.a_2,
    r7.i_2<r7.c_2>, p.n_2 {

    /**
     * Fixed at construction; o and x treat 8 as the future case and every other value as the
     * coroutine case.
     */
    val tag: Int
    /**
     * Mutable: c() replaces it with the analytics receiver, which l() later reads back.
     */
    var payload: Any? = null

    /**
     * Leaves payload null; the Boolean is never read and only separates this signature from
     * constructor(tag: Int).
     */
    constructor(tag: Int, unused: Boolean) {
        this.tag = tag
    }

    constructor(payload: Any?, tag: Int) {
        this.tag = tag
        this.payload = payload
    }

    /**
     * Each repository constructor pins its own tag (VodApi 4, RedoApi 2, StatApi 5, VodInfoApi 3)
     * so the same holder type can carry any of them.
     */
    constructor(vodApiRepository: VodApiRepository) {
        tag = 4
        payload = vodApiRepository
    }

    constructor(redoApiRepository: RedoApiRepository) {
        tag = 2
        payload = redoApiRepository
    }

    constructor(statApiRepository: StatApiRepository) {
        tag = 5
        payload = statApiRepository
    }

    constructor(vodApiRepository: VodInfoApiRepository) {
        tag = 3
        payload = vodApiRepository
    }

    /**
     * requestService is accepted but dropped; only the image loader is kept, and both
     * findCachedBitmap and computeCacheKey cast payload back to it.
     */
    constructor(imageLoader: w3.f_2, requestService: a7.v_2) {
        tag = 12
        payload = imageLoader
    }

    /**
     * Has no core threads and no upper bound; idle threads die after 60 seconds, and the
     * SynchronousQueue hands each task straight to a thread, so a submission with no idle thread
     * spawns a new one.
     */
    constructor(threadFactory: jk.f_2) {
        tag = 24
        payload = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    /**
     * Tags 11, 16, 17, 19 and 25 get dedicated payloads; any other tag, for example 6 or 30, falls
     * through to an empty Bundle.
     */
    constructor(tag: Int) {
        this.tag = tag
        payload = when (tag) {
            11 -> HashMap<Any?, Any?>()
            16 -> i5.b0_2(7)
            17 -> i5.p_2(500L, 3)
            // Messages posted through this main-looper handler are asynchronous.
            19 -> Handler.createAsync(Looper.getMainLooper())
            25 -> LinkedHashSet<Any?>()
            else -> Bundle()
        }
    }

    /**
     * Bundle(metadata.b) copies the mapping, so later putBitmap/putString calls edit the copy and
     * leave the source metadata's bundle as it was.
     */
    constructor(metadata: MediaMetadataCompat) {
        tag = 6
        val bundle = Bundle(metadata.b)
        payload = bundle
        android.support.v4.media.session.z_2.u(bundle)
    }

    /**
     * Called by g, i and q, the cast callbacks that drop back to local playback; it moves the
     * fragment to IDLE/LOCAL and pushes the location into the player controller before asking it
     * to update.
     */
    fun resetPlaybackState() {
        val c2 = payload as HomeFragment
        c2.playbackState = PlaybackState.IDLE
        c2.playbackLocation = PlaybackLocation.LOCAL
        c2.playerController.playbackLocation = c2.playbackLocation
        c2.playerController.updatePlaybackLocation()
        val location = c2.playbackLocation
        c2.playbackLocation = location!!
        c2.playerController.playbackLocation = c2.playbackLocation
    }

    /**
     * Channel "27" is rewritten to "26" before it reaches the view model; every other code passes
     * through unchanged.
     */
    fun handleOnairCallback(s1: String) {
        val c2 = payload as OnairCallbackScreenDialog
        if (s1 == "27") {
            c2.mOnairCallbackScreenViewModel.setChannelCode("26")
        } else {
            c2.mOnairCallbackScreenViewModel.setChannelCode(s1)
        }
        // Pending tab callbacks are cleared before dismiss so none of them runs against a
        // dismissed dialog.
        c2.mTabHandler.removeCallbacksAndMessages(null)
        c2.dismiss()
    }

    /**
     * MediaMetadataCompat.e maps known keys to a type code; a known key whose code is not 2 is
     * rejected, while keys absent from the map accept a Bitmap freely.
     */
    fun putBitmap(s1: String, bitmap: Bitmap?) {
        val e1 = MediaMetadataCompat.e
        if (e1.containsKey(s1) && (e1.get(s1) as Int) != 2) {
            throw IllegalArgumentException("The " + s1 + " key cannot be used to put a Bitmap")
        }
        (payload as Bundle).putParcelable(s1, bitmap)
    }

    /**
     * Wraps the i5.b0_2 payload that the tag-16 constructor creates, so it only works on holders
     * built with that tag.
     */
    override fun D(multiFactory: i5.y_2): i5.s_2<Any, Any> {
        return i5.c_2(payload as i5.b0_2, 1)
    }

    /**
     * Same guard as putBitmap, but the required code is 1; a null s2 is stored as a null
     * CharSequence rather than rejected.
     */
    fun putString(s1: String, s2: String?) {
        val e1 = MediaMetadataCompat.e
        if (e1.containsKey(s1) && (e1.get(s1) as Int) != 1) {
            throw IllegalArgumentException("The " + s1 + " key cannot be used to put a String")
        }
        (payload as Bundle).putCharSequence(s1, s2)
    }

    /**
     * Parses the web page's JSON into LoginUserInfo, replaces encstr with its encrypted form,
     * saves it and then requests the user's details; any exception along the way, including bad
     * JSON, shows an error dialog instead.
     */
    fun saveLoginInfo(s1: String) {
        val c2 = payload as LoginWebViewActivity
        try {
            (c2.binding as ActivityLoginWebviewBinding).webView.clearCache(true)
            val loginUserInfo = kotlinx.serialization.json.Json.decodeFromString(LoginUserInfo.serializer(), s1)
            val encstr = loginUserInfo.encstr
            // Stays empty when encstr is null, blank or fails to encrypt, so the saved record
            // never keeps the plain value.
            var encstr2 = ""
            if (encstr != null) {
                try {
                    if (!encstr.isBlank()) {
                        // The key is padded with zeros to 16 characters
                        var strKey = "YOUR_AES_KEY"
                        // Appends four '0' characters whatever strKey's length, so only a
                        // 12-character key comes out at 16 characters.
                        for (i in 12 until 16) {
                            strKey = strKey + "0"
                        }
                        encstr2 = AESUtils.encrypt(encstr, strKey)
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    encstr2 = ""
                }
            }
            loginUserInfo.encstr = encstr2
            // Saved before the request starts, so the stored record already holds the encrypted
            // encstr.
            LoginInfoStore.save(loginUserInfo)
            val value: LoginWebViewActivityViewModel = c2.viewModel
            // A missing token_id throws here, after the save, and lands in the outer catch that
            // shows the dialog.
            val tokenId = loginUserInfo.token_id!!
            // Runs in viewModelScope, so the request is cancelled together with the view model.
            value.viewModelScope.launch {
                value.requestUserInfo(tokenId)
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
            // Single-button dialog telling the user no member record was found and to check their
            // ID and password.
            val messageDialog = MessageDialog(c2)
            messageDialog.message.set("Acme 회원정보가 없습니다. 로그인 ID 및 PW를 확인해주세요.")
            messageDialog.singleButton.set(true)
            messageDialog.show()
        }
    }

    /**
     * Handles the playback confirmation dialog: "cancel" persists the refusal, stops the player
     * and returns to kids home; "confirm" persists consent and loads the current on-air item; any
     * other string only clears the dialog reference.
     */
    override fun onSelected(s1: String) {
        val c2 = payload as KidsModeOnairPlayerFragment
        if (s1 == "cancel") {
            PreferenceManager.getInstance().setPlaybackConfirmed(false)
            c2.isPlaybackCanceled = true
            val j1: sc.c_2? = PlayerHolder.player
            if (j1 != null) {
                (j1 as dc.c_2).d()
            }
            c2.findNavController().navigate(R.id.kidsModeHomeFragment)
        } else if (s1 == "confirm") {
            PreferenceManager.getInstance().setPlaybackConfirmed(true)
            c2.isPlaybackCanceled = false
            // With no on-air item the method returns early, so confirmDialog is left set in that
            // case.
            val item = c2.viewModel.onairItem.value as OnairItem?
                ?: return
            val j1: sc.c_2? = PlayerHolder.player
            if (j1 != null) {
                val mediaItem = KidsModeOnairPlayerFragment.createMediaItem(item)
                (j1 as dc.c_2).m(mediaItem)
            }
        }
        c2.confirmDialog = null
    }

    /**
     * Writes a "params" object: payloads under 10000 bytes go inline as Base64, and larger ones
     * are replaced by an MD5 digest of the Base64 text. For example 9999 bytes gives "body", while
     * 10000 gives "bodydigest"; "bodylength" is always written.
     */
    override fun b(writer: JsonWriter) {
        writer.name("params").beginObject()
        val c2 = payload as ByteArray
        val length = c2.size
        // Flag 0 is Base64.DEFAULT, which wraps lines, so the string can contain newlines.
        val s1 = Base64.encodeToString(c2, 0)
        if (length < 10000) {
            writer.name("body").value(s1)
        } else {
            val s2 = b7.f_2.d(s1, "MD5")
            // If no digest is returned, only bodylength is written for a large body.
            if (s2 != null) {
                writer.name("bodydigest").value(s2)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    /**
     * Stores the receiver so l() can forward events to it; a null clears it and l() then drops
     * events.
     */
    override fun c(c2: na.o_2?) {
        payload = c2
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Blocks the calling thread until the latch reaches zero, then hands e the value read from g;
     * with no latch it does nothing.
     */
    fun awaitAndPublish() {
        val c2 = payload as gf.e_2
        try {
            val f1: CountDownLatch? = c2.f
            if (f1 != null) {
                f1.await()
                val e1 = c2.e
                if (e1 != null) {
                    e1.e((c2.g as hf.a_2).a())
                }
            }
        } catch (e1: InterruptedException) {
            e1.printStackTrace()
        }
    }

    /**
     * Builds an encoder around a fresh StringWriter using the four settings held in the payload,
     * encodes o, finishes and flushes. On IOException it returns whatever text had been written so
     * far.
     */
    fun serializeToString(o: Any?): String {
        val writer = StringWriter()
        try {
            val c2 = payload as cb.d_2
            val encoderContext = cb.e_2(writer, c2.a, c2.b, c2.c, c2.d)
            encoderContext.h(o)
            encoderContext.j()
            encoderContext.b.flush()
        } catch (ignored: IOException) {
        }
        return writer.toString()
    }

    /**
     * Success path of the webview setup: when flag ya is on it reports an "sgs" event carrying the
     * current attempt counter and sets D, which stops s() from retrying.
     */
    override fun f(o: Any?) {
        o as h7.q_2
        b7.m_2.c("Initialized webview successfully for SDKCore.")
        val ya = kj_2.ya
        if (x6.s_2.e.c.a(ya) as Boolean) {
            val pairs = arrayOfNulls<Pair<String, String>>(5)
            val c2 = payload as h7.k
            pairs[0] = Pair("se", "query_g")
            pairs[1] = Pair("ad_format", "BANNER")
            pairs[2] = Pair("rtype", Integer.toString(6))
            pairs[3] = Pair("scar", "true")
            pairs[4] = Pair("sgi_rn", Integer.toString(c2.E.get()))
            e8.b_2.A(c2.m, "sgs", *pairs)
            c2.D.set(true)
        }
    }

    /**
     * g, i and q reset to local playback; h and k switch to the remote session; j, p and u do
     * nothing.
     */
    override fun g(castSession: r7.c_2, error: Int) {
        resetPlaybackState()
    }

    override fun h(castSession: r7.c_2, wasSuspended: Boolean) {
        updateRemoteSession(castSession)
    }

    override fun i(castSession: r7.c_2, error: Int) {
        resetPlaybackState()
    }

    override fun j(castSession: r7.c_2, sessionId: String) {
    }

    override fun k(castSession: r7.c_2, sessionId: String) {
        // The cast only checks that payload is a HomeFragment, throwing early otherwise;
        // updateRemoteSession casts again.
        payload as HomeFragment
        updateRemoteSession(castSession)
    }

    /**
     * Forwards an analytics event as a breadcrumb string prefixed with "$A$:" to the receiver
     * stored by c(); with no receiver the event is dropped, and a JSON failure is logged and
     * dropped.
     */
    override fun l(bundle: Bundle, s1: String) {
        val c2 = payload as na.o_2?
        if (c2 != null) {
            try {
                val s2 = "\$A\$:" + bundleToJson(bundle, s1)
                c2.a.c(s2)
            } catch (unused: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Returns a memory-cached bitmap only if reading is enabled on the request, one is found and
     * it suits the requested config and size. It checks the strong cache first, then the weak
     * cache's list for the key, and otherwise returns null.
     */
    fun findCachedBitmap(i_: f4.i_2, a_: d4.a_2, h_: g4.h_2, g_: g4.g_2): d4.b_2? {
        if (i_.n.b) {
            val memoryCache = (payload as w3.f_2).c.value as d4.c_2?
            var cached: d4.b_2? = null
            if (memoryCache != null) {
                cached = memoryCache.a.l(a_)
                if (cached == null) {
                    val weakCache = memoryCache.b
                    // Weak cache access is serialised on the cache object because its map and
                    // counter are shared.
                    synchronized(weakCache) {
                        val list = (weakCache.d as LinkedHashMap<*, *>)[a_] as ArrayList<*>?
                        if (list != null) {
                            val size = list.size
                            for (i in 0 until size) {
                                // Takes the first entry whose weak bitmap reference has not been
                                // cleared; cleared entries are skipped, not removed here.
                                val entry = list[i] as d4.f_2
                                val bitmap = entry.b.get() as Bitmap?
                                val found = if (bitmap != null) d4.b_2(bitmap, entry.c) else null
                                if (found != null) {
                                    cached = found
                                    break
                                }
                            }
                            // Post-increment compares the old count, so a() runs once the count
                            // read before this lookup is already 10 or more.
                            if (weakCache.c++ >= 10) {
                                weakCache.a()
                            }
                        }
                    }
                }
            }
            val obj = cached
            if (obj != null) {
                val a1 = obj.a
                val config = a1.config
                val isValid: Boolean
                if (a7.v_2.I(i_, config ?: Bitmap.Config.ARGB_8888)) {
                    val isSampled = obj.b.get("coil#is_sampled") as? Boolean ?: false
                    // For this size value the only requirement is that the bitmap was not
                    // downsampled.
                    if (h_ == g4.h_2.c) {
                        isValid = !isSampled
                    } else {
                        val s1 = a_.c.get("coil#transformation_size") as String?
                        if (s1 != null) {
                            // When the key records a transformation size, the string forms must
                            // match exactly; no pixel tolerance applies.
                            isValid = s1 == h_.toString()
                        } else {
                            val width = a1.width
                            val height = a1.height
                            val a2 = h_.a
                            // A dimension that is not a g4.a_2 counts as unconstrained
                            // (Int.MAX_VALUE), which the exact check below accepts for any bitmap
                            // size.
                            val h1 = if (a2 is g4.a_2) a2.h else Int.MAX_VALUE
                            val b2 = h_.b
                            val h2 = if (b2 is g4.a_2) b2.h else Int.MAX_VALUE
                            val h3 = ze.a_2.h(width, height, h1, h2, g_)
                            val allowInexactSize = j4.c_2.a(i_)
                            // The inexact path caps the scale at 1 and accepts if either side
                            // lands within one pixel. For example, a scale of 0.5 on a 200-wide
                            // bitmap gives 100, which matches a 100 target.
                            val exactMatch = if (allowInexactSize) {
                                val d = if (h3 > 1.0) 1.0 else h3
                                abs(h1 - d * width) <= 1.0 || abs(h2 - d * height) <= 1.0
                            } else {
                                (h1 == Int.MIN_VALUE || h1 == Int.MAX_VALUE || abs(h1 - width) <= 1) &&
                                    (h2 == Int.MIN_VALUE || h2 == Int.MAX_VALUE || abs(h2 - height) <= 1)
                            }
                            // Without a match, the entry is still kept unless the scale differs
                            // from 1 while inexact sizing is off, or the scale exceeds 1 on a
                            // sampled bitmap. For example, h3 = 0.5 with inexact sizing off is
                            // rejected.
                            isValid = exactMatch || !(h3 != 1.0 && !allowInexactSize || h3 > 1.0 && isSampled)
                        }
                    }
                } else {
                    isValid = false
                }
                if (isValid) {
                    return obj
                }
            }
        }
        return null
    }

    /**
     * Failure callback: tag 8 fails the future, and any other tag resumes the coroutine with the
     * throwable.
     */
    override fun o(call: bl.e_2<Any?>, e1: Throwable) {
        when (tag) {
            8 -> (payload as bl.i_2<Any?>).completeExceptionally(e1)
            else -> (payload as CancellableContinuation<Any?>).resumeWith(Result.failure(e1))
        }
    }

    override fun p(castSession: r7.c_2, error: Int) {
    }

    override fun q(castSession: r7.c_2, error: Int) {
        resetPlaybackState()
    }

    /**
     * Picks the first registered keyer whose class accepts o and yields a non-null string,
     * returning null if none does. It then combines that string with the request's parameters and
     * transformations into a cache key.
     */
    fun computeCacheKey(i_: f4.i_2, o: Any, m_: f4.m_2, eventListener: w3.b_2): d4.a_2? {
        val transformations: List<*> = i_.f
        val keyers: List<*> = (payload as w3.f_2).g.c
        val size = keyers.size
        var str: String? = null
        for (i in 0 until size) {
            val pair = keyers[i] as kotlin.Pair<*, *>
            @Suppress("UNCHECKED_CAST")
            val keyer = pair.first as b4.b_2<Any>
            // isAssignableFrom lets a keyer registered for a supertype handle subclasses, so list
            // order decides which keyer wins.
            if ((pair.second as Class<*>).isAssignableFrom(o.javaClass)) {
                str = keyer.a(o, m_)
                if (str != null) {
                    break
                }
            }
        }
        if (str == null) {
            return null
        }
        val parameters: Map<*, *> = i_.x.b
        val map: Map<String, String>
        if (parameters.isEmpty()) {
            map = emptyMap()
        } else {
            map = LinkedHashMap()
            val iterator = parameters.entries.iterator()
            if (iterator.hasNext()) {
                // Any non-empty parameter map ends in a ClassCastException
                iterator.next().value!!
                throw ClassCastException()
            }
        }
        // With no transformations and no parameters the key holds only the keyer's string.
        if (transformations.isEmpty() && map.isEmpty()) {
            return d4.a_2(str, emptyMap<String, String>())
        }
        val map1 = map.toMutableMap()
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                // Any non-empty transformation list ends in a ClassCastException
                transformations[0]!!
                throw ClassCastException()
            }
            map1["coil#transformation_size"] = m_.d.toString()
        }
        return d4.a_2(str, map1)
    }

    /**
     * Failure path of the webview setup: logs and reports an "sgf" event with the reason. If flag
     * ya is on and no success has set D, it retries via j5 while the counter, read before
     * increment, is below limit za. With a limit of 3, attempts 0, 1 and 2 retry and the fourth
     * failure stops.
     */
    override fun s(e: Throwable) {
        w6.j_2.C.h.d("SignalGeneratorImpl.initializeWebViewForSignalCollection", e)
        val c2 = payload as h7.k
        val pairs = arrayOf(
            Pair("sgf_reason", e.message),
            Pair("se", "query_g"),
            Pair("ad_format", "BANNER"),
            Pair("rtype", Integer.toString(6)),
            Pair("scar", "true"),
            Pair("sgi_rn", Integer.toString(c2.E.get())),
        )
        e8.b_2.A(c2.m, "sgf", *pairs)
        b7.m_2.f("Failed to initialize webview for loading SDKCore. ", e)
        val ya = kj_2.ya
        val flags = x6.s_2.e
        if (flags.c.a(ya) as Boolean && !c2.D.get()) {
            val andIncrement = c2.E.getAndIncrement()
            val za = kj_2.za
            if (andIncrement < (flags.c.a(za) as Int)) {
                c2.j5()
            }
        }
    }

    override fun t(castSession: r7.c_2) {
        payload as HomeFragment
    }

    override fun u(castSession: r7.c_2) {
    }

    /**
     * Window-insets listener: fits the action-mode view's margins to the system window insets and
     * keeps a status guard view, as tall as the top margin, behind the status bar. It consumes the
     * top inset when J is false and a guard exists.
     */
    override fun v(view: View, q1_2: u0.q1_2): u0.q1_2 {
        val originalTop = q1_2.d()
        val c2 = payload as j.x_2
        val context: Context = c2.l
        var newTop = q1_2.d()
        val showStatusGuard: Boolean
        val actionModeView = c2.w
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = c2.w.layoutParams as ViewGroup.MarginLayoutParams
            var layoutParamsChanged = true
            if (c2.w.isShown) {
                if (c2.A0 == null) {
                    c2.A0 = Rect()
                    c2.B0 = Rect()
                }
                val rect = c2.A0
                val rect1 = c2.B0
                // The rect is filled as left, top, right, bottom from the insets and then adjusted
                // in place into rect1 by the fitting call.
                rect.set(q1_2.b(), q1_2.d(), q1_2.c(), q1_2.a())
                val group = c2.C
                // API 29 and up uses p.a3_2.a directly; older versions look up
                // View.computeFitSystemWindows by reflection once. The c flag records that the
                // lookup was tried, so a missing method is not searched for again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    p.a3_2.a(group, rect, rect1)
                } else {
                    if (!com.bumptech.glide.f_2.c) {
                        com.bumptech.glide.f_2.c = true
                        try {
                            com.bumptech.glide.f_2.d = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            if (!com.bumptech.glide.f_2.d.isAccessible) {
                                com.bumptech.glide.f_2.d.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method: Method? = com.bumptech.glide.f_2.d
                    if (method != null) {
                        try {
                            method.invoke(group, rect, rect1)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                val top: Int = rect.top
                val left: Int = rect.left
                val right: Int = rect.right

                // Side insets for the guard come from the root view's insets, or zero when the
                // root has none.
                val rootInsets = u0.g0_2.a(c2.C)
                val i3 = rootInsets?.b() ?: 0
                val i4 = rootInsets?.c() ?: 0

                val marginsChanged: Boolean
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left && layoutParams.rightMargin == right) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }

                // The guard is created only on the first positive top inset. It starts GONE, spans
                // the full width with height equal to the top margin, and is added at the end of
                // the child list.
                if (top > 0 && c2.E == null) {
                    c2.E = View(context)
                    c2.E.visibility = View.GONE
                    val layoutParams2 = FrameLayout.LayoutParams(-1, layoutParams.topMargin, Gravity.TOP or Gravity.LEFT)
                    layoutParams2.leftMargin = i3
                    layoutParams2.rightMargin = i4
                    c2.C.addView(c2.E, -1, layoutParams2)
                } else {
                    val statusGuard = c2.E
                    if (statusGuard != null) {
                        val params = statusGuard.layoutParams as ViewGroup.MarginLayoutParams
                        val height = params.height
                        val topMargin = layoutParams.topMargin
                        if (height != topMargin || params.leftMargin != i3 || params.rightMargin != i4) {
                            params.height = topMargin
                            params.leftMargin = i3
                            params.rightMargin = i4
                            c2.E.layoutParams = params
                        }
                    }
                }

                val statusGuard = c2.E
                val hasStatusGuard = statusGuard != null
                // The colour is chosen only while the guard is not yet visible, following the
                // light-status-bar flag.
                if (statusGuard != null && statusGuard.visibility != View.VISIBLE) {
                    val guard = c2.E
                    guard.setBackgroundColor(
                        if ((guard.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0)
                            context.getColor(R.color.abc_decor_view_status_guard_light)
                        else
                            context.getColor(R.color.abc_decor_view_status_guard)
                    )
                }

                // With a guard drawing behind the status bar, the top inset is zeroed for the
                // content unless J keeps it.
                if (!c2.J && hasStatusGuard) {
                    newTop = 0
                }
                showStatusGuard = hasStatusGuard
                layoutParamsChanged = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
            } else {
                showStatusGuard = false
                layoutParamsChanged = false
            }
            if (layoutParamsChanged) {
                c2.w.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        // Visibility is applied last, once for every branch, so a hidden action-mode view always
        // hides the guard.
        val statusGuard = c2.E
        if (statusGuard != null) {
            statusGuard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // A new insets object is built only when the top changed; otherwise the original is passed
        // on.
        return u0.n0_2.g(
            view,
            if (originalTop != newTop) q1_2.f(q1_2.b(), newTop, q1_2.c(), q1_2.a()) else q1_2
        )
    }

    /**
     * Success callback: when response.a.r holds, the body response.b is delivered; otherwise the
     * response is wrapped in bl.p_2 and delivered as an error. Tag 8 targets a future and any
     * other tag targets a coroutine.
     */
    override fun x(call: bl.e_2<Any?>, response: bl.r0_2<Any?>) {
        when (tag) {
            8 -> {
                val future: CompletableFuture<Any?> = payload as bl.i_2<Any?>
                if (response.a.r) {
                    future.complete(response.b)
                } else {
                    future.completeExceptionally(bl.p_2(response))
                }
            }
            else -> {
                val continuation = payload as CancellableContinuation<Any?>
                if (response.a.r) {
                    continuation.resumeWith(Result.success(response.b))
                } else {
                    continuation.resumeWith(Result.failure(bl.p_2(response)))
                }
            }
        }
    }

    /**
     * Under a class-wide lock, reads the stored counter, writes its successor (wrapping
     * Int.MAX_VALUE to 0) and returns the value read, not the successor. database.f() runs in
     * finally even if the read or write throws.
     */
    fun nextJobSchedulerId(maxId: Int): Int {
        var id = 0
        synchronized(TaggedHolder::class.java) {
            val database = payload as WorkDatabase
            database.c()
            val current = try {
                val stored = database.j().g("next_job_scheduler_id")
                // A missing entry counts as 0, so the first call returns 0 and stores 1.
                val value = stored?.toInt() ?: 0
                val next = if (value == Int.MAX_VALUE) 0 else value + 1
                database.j().o(r3.c_2(next, "next_job_scheduler_id"))
                database.h()
                value
            } finally {
                database.f()
            }
            // Outside 0..maxId the counter is reset to 1 and 0 is returned; for example, maxId 50
            // with stored 51 returns 0.
            if (current >= 0 && current <= maxId) {
                id = current
            } else {
                (payload as WorkDatabase).j().o(r3.c_2(1, "next_job_scheduler_id"))
            }
        }
        return id
    }

    /**
     * Always hands the new session to the fragment and its controller. Only when nothing is
     * playing does it switch state to IDLE and location to REMOTE, so active playback keeps its
     * current location.
     */
    fun updateRemoteSession(x: r7.c_2) {
        val c2 = payload as HomeFragment
        c2.castSession = x
        c2.playerController.castSession = c2.castSession
        if (c2.playbackState != PlaybackState.PLAYING) {
            c2.playbackState = PlaybackState.IDLE
            c2.playbackLocation = PlaybackLocation.REMOTE
            val controller = c2.playerController
            val location = c2.playbackLocation
            controller.playbackLocation = location
            c2.playbackLocation = location!!
            c2.playerController.playbackLocation = c2.playbackLocation
        }
    }

    companion object {
        @JvmStatic
        fun loadAd(context: Context, adRequest: q6.f_2, callback: k7.a_2) {
            kj_2.a(context)
            if (mk_2.j.q() as Boolean) {
                if (x6.s_2.e.c.a(kj_2.Wb) as Boolean) {
                    b7.c_2.b.execute(h7.t_2(context, 6, adRequest, callback))
                    return
                }
            }
            hs(context, 0, adRequest.a).o(callback)
        }

        @JvmStatic
        fun createImageResult(
            chain: a4.j_2?,
            request: f4.i_2,
            key: d4.a_2,
            value: d4.b_2
        ): f4.p_2 {
            val a1 = value.a
            val resources = request.a.resources
            val drawable = BitmapDrawable(resources, a1)
            val diskCacheKey = value.b.get("coil#disk_cache_key") as? String
            val isSampled = value.b.get("coil#is_sampled") as? Boolean ?: false
            // True only when a chain is given and its c flag is set.
            val isPlaceholderCached = chain != null && chain.c
            return f4.p_2(drawable, request, x3.e_2.MEMORY_CACHE, key, diskCacheKey, isSampled, isPlaceholderCached)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(bundle: Bundle, s1: String): String {
            val obj = JSONObject()
            val obj1 = JSONObject()
            val it: Iterator<*> = bundle.keySet().iterator()
            while (it.hasNext()) {
                val next = it.next() as String
                obj1.put(next, bundle.get(next))
            }
            obj.put("name", s1)
            obj.put("parameters", obj1)
            return obj.toString()
        }
    }
}
