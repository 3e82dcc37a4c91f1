/*
 * Hosts the app's general-mode screen: it sets up navigation, the bottom menu, status-bar styling,
 * an alarm service binding, Cast callbacks and ads, and routes deep links to a live or VOD player
 * fragment. Live and VOD players are added as extra fragments in the nav host's child fragment
 * manager, beside the nav graph; each navigate call removes the other kind first, so at most one
 * player field is set afterwards. Playback state is shared through PlaybackState2's static fields,
 * which onStop, the picture-in-picture entry path and PiPReceiver all read. PiP is entered from
 * onUserLeaveHint with remote actions whose broadcasts reach PiPReceiver, which reaches back into
 * the activity through the companion's instance.
 */
package kr.co.branetor.kplayer.ui.normal

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import bk.BackPressedCallback

import com.bumptech.glide.Glide
import com.bumptech.glide.f_2
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.internal.measurement.l4_2
import com.tnkfactory.ad.AdManager

import dc.DefaultPlayerController

import fj.AppActivity

import gi.preferences

import ij.DelayedMessageHandler

import java.util.LinkedHashSet
import java.util.concurrent.Executor

import ji.MainThreadTask
import ji.hideEntireScreen

import kj.GoogleCastManager

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.common.navigation.KFragmentNavigator
import kr.co.branetor.kplayer.common.service.AlarmService
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel
import kr.co.branetor.kplayer.data.newModel.ModeSelection
import kr.co.branetor.kplayer.data.newModel.PlaybackLocation
import kr.co.branetor.kplayer.data.newModel.PlaybackState
import kr.co.branetor.kplayer.data.newModel.PlayerType
import kr.co.branetor.kplayer.databinding.ActivityMainBinding
import kr.co.branetor.kplayer.databinding.ViewKtoastBinding
import kr.co.branetor.kplayer.normal.onair.OnairPlayerFragment
import kr.co.branetor.kplayer.normal.vod.VodPlayerFragment
import kr.co.branetor.kplayer.utility.KBSPlusUtil

import lk.PlayerMode

import ok.VastConfig
import ok.VastEndpoint

import pj.CastSessionListener

import r7.c_2

import ra.CastCallback

import ti.PlaybackState2

import tj.AlarmServiceConnection

import xi.PlaybackSession

import zj.AdLoadCallback
import zj.NavSelectedListener

/**
 * beforeCreate and afterCreate override AppActivity hooks and hold this activity's setup, while
 * the player fragments are tracked by hand in onairPlayerFragment and vodPlayerFragment rather
 * than by the nav controller.
 */
class MainActivity : AppActivity<ActivityMainBinding>(1) {

    private val alarmViewModel: AlarmServiceViewModel by viewModels()

    val navHelper: DelayedMessageHandler = DelayedMessageHandler(this)

    /**
     * The same connection object is passed to bindService and unbindService; the platform matches
     * an unbind to its bind by this object, so it must not be replaced while bound.
     */
    val serviceConnection = AlarmServiceConnection(this, 1)

    /**
     * Added to the back dispatcher in afterCreate and removed again in onDestroy.
     */
    val backPressedCallback = BackPressedCallback(this, 22)

    companion object {

        // Static handle to the live activity, set in afterCreate and read by PiPReceiver, which
        // has no other way to update the PiP actions; onDestroy clears it only when it still
        // points at the instance being destroyed.
        var instance: MainActivity? = null

        // Shows a fresh VodPlayerFragment for the given ids, first removing any live player. The
        // VOD fragment is always rebuilt from the new arguments rather than reused.
        fun navigateVodPlayerFragment(
            activity: MainActivity,
            programCode: String = "",
            programId: String = "",
            contentsId: String = "",
            ticket: Boolean? = false,
            groupId: String = "",
            location: String = ""
        ) {
            LogManager.kbsPlusLog("navigateVodPlayerFragment 함수 실행")
            val navHostFragment = activity.supportFragmentManager
                .findFragmentById(R.id.fragmentContainer) as NavHostFragment

            // removeOnairPlayerFragment commits with commitNow, so the live player is already gone
            // before the VOD fragment is added.
            activity.removeOnairPlayerFragment()

            // With no VOD fragment yet, only an add is needed; otherwise the old one is swapped
            // out below.
            if (activity.vodPlayerFragment == null) {
                activity.vodPlayerFragment = VodPlayerFragment.newInstance(
                    programCode,
                    programId,
                    contentsId,
                    ticket,
                    groupId,
                    location
                )
                navHostFragment.childFragmentManager.beginTransaction()
                    .add(navHostFragment.id, activity.vodPlayerFragment!!, "VodPlayerFragment")
                    .commit()
            } else {
                // Remove and add share one transaction. remove() captures the old instance before
                // also() overwrites the field, so the add that follows takes the new fragment.
                navHostFragment.childFragmentManager.beginTransaction()
                    .remove(activity.vodPlayerFragment!!)
                    .also {
                        activity.vodPlayerFragment = VodPlayerFragment.newInstance(
                            programCode,
                            programId,
                            contentsId,
                            ticket,
                            groupId,
                            location
                        )
                    }
                    .add(navHostFragment.id, activity.vodPlayerFragment!!, "VodPlayerFragment")
                    .commit()
            }
        }

        // Routes a parsed deep link by gubun: onair opens the live player, vod and non open the
        // VOD player, and search navigates the graph. Any other gubun does nothing.
        fun moveDeepLink(activity : MainActivity, gubun : String, id : String, groupId: String = "", location: String = "") {
            LogManager.kbsPlusLog("moveDeepLink 함수 실행 : $gubun")

            val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

            when (gubun) {
                "onair" -> {
                    activity.navigateOnairPlayerFragment(id)
                }
                "vod" -> {
                    // The id is sorted by its case-insensitive prefix: "t100" gives programId
                    // "t100" and contentsId "", "PS7" gives programId "" and contentsId "PS7", and
                    // an id with neither prefix leaves both empty.
                    val programId = if (id.isNullOrEmpty() || !id.startsWith("T", true)) "" else id
                    val contentsId = if (id.isNullOrEmpty() || !id.startsWith("PS", true)) "" else id

                    // These arguments are positional: programId fills programCode, contentsId
                    // fills programId and groupId fills contentsId; only location is passed by
                    // name.
                    navigateVodPlayerFragment(activity, programId, contentsId, groupId, location = location)
                }
                "non" -> {
                    // Here the whole id is passed by name as groupId, and every other argument
                    // keeps its default.
                    navigateVodPlayerFragment(activity, groupId = id)
                }
                "search" -> {
                    // The keyword reaches the search destination as its navigation arguments,
                    // under the key search_keyword.
                    val bundle = Bundle().apply {
                        putString("search_keyword", id)
                    }
                    navHostFragment.navController.navigate(R.id.searchFragment, bundle)
                }
            }
        }
    }

    // *** 구글 캐스트
    var castContext: CastContext? = null
    lateinit var mGoogleCastManager: GoogleCastManager
    var castHelper: c_2? = null
    var castCallback: CastCallback? = null
    var castSessionListener: CastSessionListener? = null

    var playbackState : PlaybackState? = null
    var playbackLocation : PlaybackLocation? = null
    var playbackSession : PlaybackSession? = null
    var serviceBound = false
    var deepLinkLaunched = false
    /**
     * Only one of these two player fields is meant to be non-null at a time, because each navigate
     * call removes the other player first.
     */
    var onairPlayerFragment: OnairPlayerFragment? = null
    var vodPlayerFragment: VodPlayerFragment? = null
    /**
     * Guards showTnkAd so that a second ad load cannot start while this is true.
     */
    var adShowing = false

    /**
     * 온에어를 실행하고 오디오를 재생
     * @param channelCode 온에어 채널 코드
     */
    fun navigateOnairPlayerFragment(channelCode: String?) {
        LogManager.kbsPlusLog("navigateOnairPlayerFragment 함수 실행")

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentContainer) as NavHostFragment

        // The VOD player is dropped on every path here, including the path that keeps an existing
        // live fragment.
        removeVodPlayerFragment()

        // channelCode null 이거나 비어있는 경우 기존 프래그먼트 유지하고 플레이어만 시작
        if (channelCode.isNullOrEmpty() || channelCode.isBlank()) {
            // 이미 프래그먼트가 있다면 플레이어만 다시 시작
            if (onairPlayerFragment != null) {
                // A blank or null code keeps the current live fragment and only restarts playback,
                // so whatever channel it was showing stays.
                onairPlayerFragment!!.resumePlayer()
            } else {
                // 프래그먼트가 없다면 빈 채널 코드로 시작
                onairPlayerFragment = OnairPlayerFragment().apply {
                    if ("".isNotBlank()) {
                        arguments = Bundle().apply {
                            putString("channel_code", "")
                        }
                    }
                }

                // No live fragment exists yet, so a new one is added with no arguments and chooses
                // its own channel.
                navHostFragment.childFragmentManager.beginTransaction()
                    .add(
                        navHostFragment.id,
                        onairPlayerFragment!!,
                        "OnairPlayerFragment"
                    )
                    .commit()
            }
            return
        }

        // With a real channel code, the old live fragment is torn down synchronously (commitNow)
        // before the replacement is added, and the bottom navigation is refreshed in the process.
        removeOnairPlayerFragment()

        onairPlayerFragment = OnairPlayerFragment()

        // channelCode가 유효한 경우에만 인자 설정
        if (channelCode.isNotBlank()) {
            // The code reaches the fragment as its arguments under channel_code.
            onairPlayerFragment!!.arguments =
                Bundle().apply {
                    putString(
                        "channel_code",
                        channelCode
                    )
                }
        }

        navHostFragment.let {
            it.childFragmentManager.beginTransaction()
                .add(
                    it.id,
                     onairPlayerFragment!!,
                    "OnairPlayerFragment"
                )
                .commit()
        }

    }

    /**
     * 온에어 프래그먼트 삭제
     */
    fun removeOnairPlayerFragment() {
        LogManager.kbsPlusLog("removeOnairPlayerFragment 함수 실행")

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentContainer) as NavHostFragment

        // Does nothing when no live fragment is tracked, including the bottom-navigation refresh.
        if (onairPlayerFragment != null) {
            // The transaction holds its own reference to the fragment, so the field can be nulled
            // inside also() before commitNow runs.
            navHostFragment.childFragmentManager.beginTransaction()
                .remove(onairPlayerFragment!!)
                .also {
                    onairPlayerFragment = null
                }
                .commitNow()
            // Recomputes bottom-menu visibility and orientation for the current destination now
            // that no player covers it.
            handleUiBottomNavigation()
        }
    }

    fun removeVodPlayerFragment() {
        LogManager.kbsPlusLog("removeVodPlayerFragment 함수 실행")

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.fragmentContainer) as NavHostFragment

        if (vodPlayerFragment != null) {
            // Unlike the live removal, this uses commit(), so the fragment leaves on a later
            // main-thread pass while the field is cleared at once.
            navHostFragment.childFragmentManager.beginTransaction()
                .remove(vodPlayerFragment!!)
                .also {
                    vodPlayerFragment = null
                }
                .commit()
            handleUiBottomNavigation()
        }

    }

    /**
     * 상태바 색상 복원
     */
    fun restoreStatusBar() {
        LogManager.kbsPlusLog("restoreStatusBar 함수 실행")
        window?.run {
            // clearFlag 를 먼저 실행해줘야 setColor 가 적용된다.
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // SYSTEM_UI_FLAG_VISIBLE replaces any layout-fullscreen flag that setStatusBarHome
            // set, so content stops drawing under the status bar.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
                    View.SYSTEM_UI_FLAG_VISIBLE)
            statusBarColor = Color.parseColor("#121212")
        }
    }

    /**
     * 상태바를 투명하게 바꾸는 기능
     */
    fun setStatusBarHome() {
        LogManager.kbsPlusLog("setStatusBarHome 함수 실행")
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val currentDestination = navHostFragment.findNavController().currentDestination

        // A null destination is treated as a non-home screen and gets the dark bar.
        if (currentDestination != null && R.id.homeFragment == currentDestination.id) {
            window.run {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // LAYOUT_FULLSCREEN lets the home content draw behind the status bar, which the
                // transparent colour below then shows through.
                decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

                statusBarColor = Color.TRANSPARENT
            }
        } else {
            // clearFlag 를 먼저 실행해줘야 SetColor 가 적용된다.
            window.run {
                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
                        View.SYSTEM_UI_FLAG_VISIBLE)
                statusBarColor = Color.parseColor("#121212")
            }
        }
    }

    /**
     * Runs the pre-creation setup: it fixes the VAST ad configuration to non-debug and starts
     * preference initialisation.
     */
    override fun beforeCreate() {
        LogManager.kbsPlusLog("beforeCreate 함수 실행")

        val application = this.applicationContext
        val preferences = KBSPlusApplication.preferences

        // 실서버 대상으로 VAST 설정
        VastConfig.isDebug = false
        VastEndpoint.domain = "ad-api.example"
        VastEndpoint.policy = "http://ad-policy.example/policy_v8.xml"
        // The values just set are echoed to the log so the active ad target can be checked at
        // runtime.
        f_2.l("VastConfig.. setTarget.. isDebug:false")
        f_2.l("VastConfig.. setTarget.. domain:${VastEndpoint.domain}")
        f_2.l("VastConfig.. setTarget.. policy:${VastEndpoint.policy}")

        // The new scope is not tied to the activity lifecycle. Dispatchers.Main posts the block,
        // so initialize runs on a later main-thread turn rather than inside beforeCreate.
        CoroutineScope(Dispatchers.Main).launch {
            preferences.initialize(application)
        }
    }

    override fun afterCreate() {
        LogManager.kbsPlusLog("afterCreate MainActivity")
        // Lays out the screen for full-screen mode while keeping room for the bottom menu.
        hideEntireScreen(isShowBottomNavigation = true)
        // Published before the deep-link and PiP paths below can need it.
        instance = this

        // Records general mode in preferences each time this activity is created.
        KBSPlusApplication.preferences.setAppMode(ModeSelection.GENERAL.sp)

        onBackPressedDispatcher.addCallback(backPressedCallback)

        // Resets the shared last-played URL so that nothing from an earlier session carries over.
        PlaybackState2.lastUrl = ""

        bindAlarmService()

        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = host.navController

        // 커스텀 Navigator 등록
        val customNavigator = KFragmentNavigator(this, host.childFragmentManager, R.id.fragmentContainer)
        // The navigator is added before the graph is inflated, because NavInflater looks up each
        // destination's navigator from this provider while it builds the graph.
        navController.navigatorProvider.addNavigator(customNavigator)

        val defaultGraph = navController.navInflater.inflate(R.navigation.nav_graph_general)
        binding.bottomMenu.inflateMenu(R.menu.gnb_menu_general)
        // The start destination is set in code, so whatever the XML declares, the graph opens on
        // homeFragment.
        defaultGraph.setStartDestination(R.id.homeFragment)
        navController.setGraph(defaultGraph, null)

        // A null tint list makes the bottom menu draw its icons in their own colours instead of a
        // tint.
        binding.bottomMenu.itemIconTintList = null

        // Tab selection goes through NavSelectedListener, which gets the host, the controller, the
        // graph and this activity.
        binding.bottomMenu.setOnItemSelectedListener(NavSelectedListener(host, navController, defaultGraph, this))

        // *** 외부링크 딥링크 분석한다.
        val intent = this.intent
        LogManager.kbsPlusLog("handleIntent 함수 실행")

        val action = intent?.action
        val data = intent?.data

        // Only an ACTION_VIEW intent that carries data counts as a deep link; a launcher start, or
        // a view intent without a URI, takes the interstitial branch.
        if (action != null && action.isNotEmpty() && Intent.ACTION_VIEW == action && data != null) {
            // 딥링크로 들어온 경우 플래그 설정
            deepLinkLaunched = true
            // The shared flag tells other code that this session began from a deep link.
            PlaybackState2.fromDeepLink = true
            deepLinkParser(data)
        } else {
            // 딥링크가 아닌 정상 실행
            GlobalScope.launch(Dispatchers.Main) {
                // The intro interstitial is shown only on a normal launch, so a deep link opens
                // its content without an ad first.
                showInterstitial()
            }
        }

        // Cast setup runs last, after the deep link or ad has started.
        initGoogleCast()
    }

    // 외부앱에서 넘어온 딥링크를 분석해서 해당 기능 실행
    fun deepLinkParser(uri: Uri) {
        LogManager.kbsPlusLog("deepLinkParser 함수 실행")
        // Dispatches on scheme, then on host. Any exception thrown while parsing, including from
        // getQueryParameter on an opaque URI, ends in the same retry toast as an unknown scheme.
        try {
            val scheme = uri.scheme
            val host = uri.host

            /*데이터스키마랑 호스트가 널인 경우*/
            if (scheme.isNullOrEmpty() || host.isNullOrEmpty()) {
                // Builds the custom toast view up front, although only the pre-R branch below uses
                // it.
                val inflate = ViewKtoastBinding.inflate(LayoutInflater.from(this), null, false).apply {
                    tvText.text = "잠시 후에 다시 시도해 주세요"
                }

                // From API 30 a custom toast view is deprecated, so R and newer show a plain text
                // toast while older versions show the inflated layout.
                when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    true -> {
                        Toast.makeText(this, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        Toast(this).apply {
                            duration = Toast.LENGTH_SHORT
                            view = inflate.root
                        }.show()
                    }
                }
                return
            }

            // Scheme matching is case-sensitive, so only the listed spellings match and anything
            // else falls to the error toast.
            when (scheme) {
                "player", "playerK", "playerk"  -> { // VOD, TV, RADIO, NON-VOD 재생
                    when (host) {
                        "HI" -> {   // 외부 브라우저 인텐트
                            // A link without a url parameter returns quietly, with no toast.
                            val url = uri.getQueryParameter("url") ?: return
                            KBSPlusUtil.openDefaultBrowser(this, url)
                        }
                        "HO" -> {   // 브라우저 인텐트
                            // skipPip is set before leaving, so the onUserLeaveHint that the
                            // browser launch triggers does not enter picture-in-picture.
                            PlaybackState2.skipPip = true
                            val url = uri.getQueryParameter("url")
                            // Only http or https targets are opened; any other scheme, or a
                            // missing url, does nothing.
                            url?.let { Uri.parse(it) }
                                ?.takeIf { it.scheme.equals("http", true) || it.scheme.equals("https", true) }
                                ?.let {
                                    startActivity(Intent(Intent.ACTION_VIEW, it).addCategory(Intent.CATEGORY_BROWSABLE)) }
                        }

                        // search
                        "HS" -> {
                            val keyword = uri.getQueryParameter("keyword")
                            // A missing keyword becomes an empty search rather than aborting.
                            moveDeepLink(this, "search", keyword ?: "")
                        }
                        "C" -> {
                            // The contents_id value travels in moveDeepLink's groupId slot, with
                            // an empty id.
                            val contentsId = uri.getQueryParameter("contents_id") ?: return
                            moveDeepLink(this, "vod", "", contentsId)
                        }
                        "PR" -> {
                            val programId = uri.getQueryParameter("program_id") ?: return
                            // Both program_id and cgroup_id are required; if either is missing the
                            // link is dropped without a toast.
                            val groupId = uri.getQueryParameter("cgroup_id") ?: return
                            moveDeepLink(this, "vod", programId, "", groupId)
                        }
                        "E" -> {
                            val programId = uri.getQueryParameter("program_id") ?: return
                            // program_id is passed as the id, so moveDeepLink sorts it by its T or
                            // PS prefix.
                            moveDeepLink(this, "vod", programId)
                        }
                        "P" -> {
                            val programCode = uri.getQueryParameter("program_code") ?: return
                            // program_code takes the same path as program_id and is sorted by
                            // prefix in moveDeepLink.
                            moveDeepLink(this, "vod", programCode)
                        }
                        "N" -> {
                            val location = uri.getQueryParameter("contents_id") ?: return
                            // For non-VOD content the contents_id value becomes the group id of
                            // the VOD fragment.
                            moveDeepLink(this, "non", location)
                        }
                        //live on air
                        "L" -> {
                            val channelCode = uri.getQueryParameter("ch_code")
                            // A missing ch_code falls back to the fixed code "11", so the link
                            // still opens the live player.
                            moveDeepLink(this, "onair", channelCode ?: "11")
                        }
                    }
                }

                "HTTP", "http", "HTTPS", "https" -> { // BROWSER
                    // Plain web links are handed to the system, with PiP skipped for the same
                    // reason as the HO host.
                    PlaybackState2.skipPip = true
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }

                else -> { // ERROR
                    // An unknown scheme shows the same retry toast as a URI with no scheme or
                    // host.
                    val inflate =
                        ViewKtoastBinding.inflate(LayoutInflater.from(this), null, false)
                            .apply {
                                tvText.text = "잠시 후에 다시 시도해 주세요"
                            }

                    when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        true -> {
                            Toast.makeText(this, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT)
                                .show()
                        }

                        else -> {
                            Toast(this).apply {
                                duration = Toast.LENGTH_SHORT
                                view = inflate.root
                            }.show()

                        }

                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while parsing ends in the same version-dependent retry toast.
            val inflate = ViewKtoastBinding.inflate(LayoutInflater.from(this), null, false)
                .apply {
                    tvText.text = "잠시 후에 다시 시도해 주세요"
                }

            when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                true -> {
                    Toast.makeText(this, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show()
                }

                else -> {
                    Toast(this).apply {
                        duration = Toast.LENGTH_SHORT
                        view = inflate.root
                    }.show()

                }
            }
        }
    }

    override fun onDestroy() {
        LogManager.kbsPlusLog("onDestroy 함수 실행")
        // The force-finish flag is raised before super.onDestroy, so it is already set during
        // teardown.
        KBSPlusApplication.bForceFinish = true
        super.onDestroy()

        // A newer instance may already have replaced this one, so the static is cleared only when
        // it still refers to this activity.
        if (instance === this) {
            instance = null
        }

        // Unbinding comes first; the service was also started with startService, so it is then
        // stopped explicitly as well.
        unbindAlarmService()

        stopService(Intent(this, AlarmService::class.java))

        // Resets the stored channel to the fixed code "11" for the next launch.
        KBSPlusApplication.preferences.setChannelCode("11")

        // commit() writes synchronously, so the empty set is on disk before the process can die
        // after onDestroy.
        KBSPlusApplication.preferences.sharedPreferences.edit()
            .putStringSet("sp_onair_report_users", LinkedHashSet<String>())
            .commit()

        backPressedCallback.remove()

        KBSPlusApplication.preferences.putBoolean("sp_mode_restart_app", false)
    }

    /**
     * Creates the Cast callback and session listener and then fetches the shared CastContext
     * asynchronously.
     */
    fun initGoogleCast() {
        LogManager.kbsPlusLog("initGoogleCast 함수 실행")
        castCallback = CastCallback(this)
        castSessionListener = CastSessionListener(this)
        // The executor runs each task inline on the calling thread.
        val executor = Executor { it.run() }
        runOnUiThread {
            // castContext stays null until this succeeds, so an early onResume registers nothing;
            // the listeners are then registered here when the activity is already resumed.
            CastContext.getSharedInstance(this, executor).addOnSuccessListener {
                castContext = it
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    castCallback?.let { callback -> it.a(callback) }
                    castSessionListener?.let { listener -> it.b()?.a(listener) }
                }
            }
        }
    }

    override fun onResume() {
        LogManager.kbsPlusLog("onResume 함수 실행")
        super.onResume()
        // Both calls are skipped while castContext is still null, which initGoogleCast's success
        // listener handles instead.
        castCallback?.let { castContext?.a(it) }
        castSessionListener?.let { castContext?.b()?.a(it)}
    }

    override fun onPause() {
        LogManager.kbsPlusLog("onPause 함수 실행")
        super.onPause()
        Log.d("KP_MAIN", "onPause")
        // Passes the same two objects to castContext's e calls, pairing with the a calls made in
        // onResume.
        castCallback?.let { castContext?.e(it) }
        castSessionListener?.let { castContext?.b()?.e(it)}
    }

    /**
     * Stops any active playback when the activity leaves the screen, and ends the process if it
     * was in PiP.
     */
    override fun onStop() {
        LogManager.kbsPlusLog("onStop 함수 실행")
        PlaybackState2.player?.let {
            // The shared player is assumed to be a DefaultPlayerController.
            val defaultPlayerController = it as DefaultPlayerController
            if (defaultPlayerController.state.isPlaying) {
                defaultPlayerController.stopPlayback(false, false)
            }
        }

        // Marks talkback start in preferences each time the activity stops.
        KBSPlusApplication.preferences.putBoolean("sp_talkback_start", true)

        super.onStop()
        // PIP 상태에서 화면이 멈추면 앱 프로세스 종료
        if(PlaybackState2.inPip) {
            // Runs after super.onStop. Once the PiP window is gone, the whole process exits
            // instead of lingering in the background.
            exitProcess(0)
        }
    }

    private fun bindAlarmService() {
        LogManager.kbsPlusLog("bindAlarmService 함수 실행")
        try {
            val intent = Intent(this, AlarmService::class.java)
            // With flags 0 (no BIND_AUTO_CREATE), bindService only attaches to a service that is
            // already running, so startService has to come first to create it.
            startService(intent)
            bindService(intent, serviceConnection, 0)
        } catch (_: Exception) {

        }
    }

    private fun unbindAlarmService() {
        LogManager.kbsPlusLog("unbindAlarmService 함수 실행")
        try {
            // serviceBound is checked so that unbind is not called on a connection that never
            // connected; IllegalArgumentException, which the platform throws for an unregistered
            // connection, is ignored.
            if (serviceBound) {
                unbindService(serviceConnection)
            }
        } catch (_: IllegalArgumentException) {
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        LogManager.kbsPlusLog("onPictureInPictureModeChanged 함수 실행 : $isInPictureInPictureMode")

        // onStop reads this shared flag to decide whether to exit the process.
        PlaybackState2.inPip = isInPictureInPictureMode
    }

    /**
     * Enters picture-in-picture as the user leaves, but only if the device and the setting allow
     * it, no ad is playing, skipPip is off and the VOD case below does not rule it out.
     */
    override fun onUserLeaveHint() {
        LogManager.kbsPlusLog("movePiPMode 함수 실행")
        Log.d("KP_MAIN", "onUserLeaveHint")
        // PIP 작업할 수 있는 기기인지 체크
        if (PlaybackState2.pipEnabled && KBSPlusUtil.supportPictureInPicture(this)) {
            // 앱 설정에 PIP 사용 유무 체크
            if (KBSPlusApplication.preferences.sharedPreferences.getBoolean("sp_setting_app_pip", true)) {

                val playerMode =
                    if (l4_2.c) {
                        l4_2.mainViewModel.playerMode
                    } else {
                        PlayerMode.PLAYER_ORIGIN_MODE
                    }
                // Ad playback and an explicit skip both leave without PiP and fall through to
                // super.onUserLeaveHint.
                if (playerMode == PlayerMode.PLAYER_AD_MODE) {
                    // 광고 재생 중에는 PIP 하지 않음
                } else if (PlaybackState2.skipPip) {
                    // PIP 건너뜀
                } else {

                    // PiP runs here unless a VOD fragment is present and vodPipAllowed is true.
                    if (!(vodPlayerFragment != null && PlaybackState2.vodPipAllowed)) {
                        try {
                            // Any exception from posting this task is swallowed, so the PiP steps
                            // below still run.
                            runOnUiThread(MainThreadTask(4))
                        } catch (e: Exception) {
                            null
                        }

                        val onairItem = PlaybackState2.currentItem

                        if (onairItem != null) { // onair
                            // Live radio never enters PiP; super is called before returning early.
                            if ("radio" == onairItem.media_type) {   // 라디오
                                super.onUserLeaveHint()
                                return
                            }

                            // Playback that was running before is resumed so the PiP window shows
                            // live video.
                            if (PlaybackState2.playingPreviously) {    // 재생중
                                onairPlayerFragment?.resumePlayer()
                            }
                        } else { // vod
                            if (PlaybackState2.playingPreviously) {
                                vodPlayerFragment?.resumePlayer()
                            }
                        }

                        val localPlayer = PlaybackState2.player

                        localPlayer?.let {
                            val player = localPlayer as DefaultPlayerController

                            // Background mode is switched on for the player before the window
                            // shrinks.
                            player.setBackground(true)

                            // When playState is 3, the player is paused and played again and the
                            // window gets the pause icon (buildPipParams(false)); for any other
                            // state it gets the play icon.
                            if (player.state.playState == 3) {
                                player.pause()
                                player.play()
                                enterPictureInPictureMode(buildPipParams(false))
                            } else {
                                enterPictureInPictureMode(buildPipParams(true))
                            }

                            Log.d("KP_ONAIR", "allowBackgroundAudio true")
                        }
                    }
                }
            }
        }
        super.onUserLeaveHint()
    }

    /**
     * Builds the PiP window parameters with remote actions whose broadcasts go to PiPReceiver.
     * play=true shows the play icon and play=false the pause icon.
     */
    fun buildPipParams(play: Boolean): PictureInPictureParams {

        val intentPlay = Intent(this, PiPReceiver::class.java).setAction("ACTION_PLAY")
        // All three intents use request code 0 but differ in action, so the system keeps three
        // separate PendingIntents. FLAG_IMMUTABLE is required for these on API 31+.
        val pendingIntentPlay =
            PendingIntent.getBroadcast(this,0, intentPlay,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val intentBack = Intent(this, PiPReceiver::class.java).setAction("ACTION_BACK")
        val pendingIntentBack =
            PendingIntent.getBroadcast(this,0, intentBack,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val intentFront = Intent(this, PiPReceiver::class.java).setAction("ACTION_FRONT")
        val pendingIntentFront =
            PendingIntent.getBroadcast(this,0, intentFront,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        play.let {
            // Only the icon depends on play; title, description and target intent stay the same
            // for both states.
            val remoteActionPlay: RemoteAction = when (it) {
                true -> RemoteAction(
                    Icon.createWithResource(this, R.drawable.icon_play_30_40),
                    "재생",
                    "재생 버튼",
                    pendingIntentPlay
                )
                else -> RemoteAction(
                    Icon.createWithResource(this, R.drawable.icon_pause_30_40),
                    "재생",
                    "재생 버튼",
                    pendingIntentPlay
                )
            }

            val remoteActionBack: RemoteAction = RemoteAction(
                Icon.createWithResource(this, R.drawable.icon_back_10sec),
                "10초 앞으로",
                "10초 앞으로",
                pendingIntentBack
            )

            val remoteActionFront: RemoteAction = RemoteAction(
                Icon.createWithResource(this, R.drawable.icon_forward_10sec),
                "10초 뒤로",
                "10초 뒤로",
                pendingIntentFront
            )

            return PictureInPictureParams.Builder()
                .setAspectRatio(Rational(16,9))
                .setActions(when (PlaybackState2.playerType) {
                    PlayerType.ONAIR -> listOf(remoteActionPlay)
                    else -> listOf(remoteActionBack, remoteActionPlay, remoteActionFront)
                })
                .build()
        }
    }

    /**
     * Handles the PiP window's buttons. It works only through PlaybackState2.player and the
     * companion's instance, since it has no reference to an activity of its own.
     */
    class PiPReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogManager.kbsPlusLog("PiPReceiver onReceive 리스너 감지 : ${intent.action}")
            when (intent.action) {
                "ACTION_PLAY" -> {
                    val currentPlayer = PlaybackState2.player
                    // With no player the state counts as 0, so the else branch runs and nothing
                    // plays, although the icon still flips when instance is set.
                    val playWhenReady : Int = currentPlayer?.let {
                        val player: DefaultPlayerController = it as DefaultPlayerController

                        player.state.playState

                    } ?: 0

                    val actions = emptyList<RemoteAction>()

                    // State 3 is treated as playing: it pauses and shows the play icon; any other
                    // state plays and shows the pause icon.
                    when (playWhenReady == 3) {
                        true -> {
                            // 일시중지
                            currentPlayer?.let {
                                val player: DefaultPlayerController = it as DefaultPlayerController

                                player.pause()
                            }

                            // 액션 버튼을 비운 뒤 재생 버튼으로 다시 설정
                            instance?.let {
                                // The actions are first set to an empty list and then rebuilt, so
                                // the window swaps its button set instead of keeping the old icon.
                                val params: PictureInPictureParams =
                                    PictureInPictureParams.Builder().setActions(actions).build()

                                it.setPictureInPictureParams(params)
                                val pipParams : PictureInPictureParams= it.buildPipParams(true)
                                it.setPictureInPictureParams(pipParams)
                            }
                        }

                        else -> {
                            // 재생
                            currentPlayer?.let {
                                val player: DefaultPlayerController = it as DefaultPlayerController

                                player.play()
                            }

                            // Same two-step update as above, ending with the pause icon.
                            instance?.let {
                                val params: PictureInPictureParams =
                                    PictureInPictureParams.Builder().setActions(actions).build()

                                it.setPictureInPictureParams(params)
                                val pipParams : PictureInPictureParams= it.buildPipParams(false)
                                it.setPictureInPictureParams(pipParams)
                            }
                        }
                    }
                }

                "ACTION_BACK" -> {
                    // 현재 위치에서 10초 이전으로 이동
                    PlaybackState2.player?.let {
                        val player: DefaultPlayerController = it as DefaultPlayerController

                        // Positions under 10 clamp to zero: 7.5 seeks to 0.0 and 25.0 seeks to
                        // 15.0.
                        val newPosition = if (player.state.position < 10.0) {
                            0.0
                        } else {
                            val position = (PlaybackState2.player as DefaultPlayerController?)?.state?.position

                            position!! - 10.0
                        }

                        player.seekTo(newPosition)
                    }

                }

                "ACTION_FRONT" -> {
                    // 현재 위치에서 10초 이후로 이동
                    PlaybackState2.player?.let {
                        val player: DefaultPlayerController = it as DefaultPlayerController

                        // Moves forward by a fixed ten units: 30.0 seeks to 40.0.
                        player.seekTo(player.state.position + 10.0)
                    }
                }
            }
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Forwards the trim level to Glide so its memory cache shrinks in line with system
        // pressure.
        Glide.get(this).trimMemory(level)
    }

    /**
     * 하단 내비게이션 보여줌
     */
    fun showBottomNavigation() {
        LogManager.kbsPlusLog("showBottomNavigation 함수 실행")
        binding.bottomMenu.visibility = View.VISIBLE;
        // Re-applies full-screen layout with room for the bottom menu, to match the now-visible
        // bar.
        hideEntireScreen(isShowBottomNavigation = true);
    }

    /**
     * 하단 내비게이션 숨김
     */
    fun hideBottomNavigation() {
        LogManager.kbsPlusLog("hideBottomNavigation 함수 실행")
        binding.bottomMenu.visibility = View.GONE;
        hideEntireScreen();
    }

    /**
     * 하단 내비게이션 선택
     */
    fun selectBottomMenuItem(itemId: Int) {
        // itemId must be in the inflated menu, because findItem returns null for an unknown id.
        binding.bottomMenu.getMenu().findItem(itemId).setChecked(true);
    }

    fun showInterstitial() {
        LogManager.kbsPlusLog("showInterstitial 함수 실행")
        // The interstitial is always the intro ad, never the close ad.
        showTnkAd(false);
    }

    /**
     * TnkFactory 광고 표시하기
     * @param isCloseAd true 면 종료 광고, false 면 인트로 광고
     */
    fun showTnkAd(isCloseAd: Boolean) {
        LogManager.kbsPlusLog("showTnkAd 함수 실행")
        try {
            // adShowing is set only to true within this class, so after the first call the guard
            // holds unless some other code resets it.
            if (!adShowing) {
                adShowing = true
                // The flag picks the ad unit: true loads "close" and false loads "intro".
                val adUnitId = if (isCloseAd) "close" else "intro"

                // getInstance is called for its effect only; the load itself goes through the
                // static loadInterstitialAd with a callback bound to this activity.
                AdManager.getInstance()
                AdManager.loadInterstitialAd(
                    this@MainActivity,
                    adUnitId,
                    AdLoadCallback(this@MainActivity, isCloseAd)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets bottom-menu visibility and orientation from the nav graph's current destination; with
     * no destination it does nothing.
     */
    fun handleUiBottomNavigation() {
        LogManager.kbsPlusLog("handleUiBottomNavigation 함수 실행")

        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = host.navController

        if (navController.currentDestination != null) {
            val currentDestinationId = navController.currentDestination!!.id

            // Home, vodGeneral, search, primeHome and primeDetail all lock portrait and show the
            // menu, and home also gets the transparent status bar; every other destination hides
            // the menu.
            if (currentDestinationId == R.id.homeFragment) {

                setStatusBarHome()

                try {
                    // Requesting an orientation can throw IllegalStateException on some platform
                    // versions; it is ignored so the menu update still happens.
                    requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } catch (e: IllegalStateException) {
                    null
                }
                showBottomNavigation()
            } else if (currentDestinationId == R.id.vodGeneralFragment) {
                try {
                    requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } catch (e: IllegalStateException) {
                    null
                }

                // bottom navigation 표시
                showBottomNavigation()
            } else if (currentDestinationId == R.id.searchFragment) {
                try {
                    requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } catch (e: IllegalStateException) {
                    null
                }
                // bottom navigation 표시
                showBottomNavigation()
            } else if (currentDestinationId == R.id.primeHomeFragment) {
                try {
                    requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } catch (e: IllegalStateException) {
                    null
                }
                // bottom navigation 표시
                showBottomNavigation()
            } else if (currentDestinationId == R.id.primeDetailFragment) {
                try {
                    requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } catch (e: IllegalStateException) {
                    null
                }
                // bottom navigation 표시
                showBottomNavigation()
            } else {
                // bottom navigation 숨김
                hideBottomNavigation()
            }
        }
    }
}
