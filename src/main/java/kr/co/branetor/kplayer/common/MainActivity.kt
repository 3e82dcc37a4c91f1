/*
 * Hosts the app's screens in one activity. At creation it reads the saved mode and sets up the
 * kids, simple or general navigation graph with its bottom menu. It also binds an alarm service,
 * registers a "media_control" receiver, handles a launch deep link or shows an interstitial, and
 * requests the cast context. Player screens are not graph destinations: onair and VOD player
 * fragments are added to and removed from the nav host's child fragment manager by hand, and each
 * navigate method first removes the other kind. A player fragment calls doBindService, which
 * builds a notification wrapper and media session manager around its player and binds a playback
 * service that is promoted to foreground once connected. Back presses, picture-in-picture on
 * leaving the app, and exit-reservation messages from the alarm service each branch on the saved
 * mode and on which player fragment is attached.
 */
package kr.co.branetor.kplayer.common

import a.a_2
import a7.k_2

import ai.garsato.ad.DCAdManager

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import com.bumptech.glide.Glide
import com.tnkfactory.ad.AdError
import com.tnkfactory.ad.AdItem
import com.tnkfactory.ad.AdListener
import com.tnkfactory.ad.AdManager
import com.tnkfactory.ad.InterstitialAdItem

import java.lang.ref.WeakReference
import java.util.concurrent.Executor

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kr.co.branetor.domain.enumeration.ModeSelection
import kr.co.branetor.kplayer.BuildConfig
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.dialog.CommonAlertDialog
import kr.co.branetor.kplayer.common.media.MediaPlaybackService
import kr.co.branetor.kplayer.common.media.MediaSessionManager
import kr.co.branetor.kplayer.common.media.NotificationWrapper
import kr.co.branetor.kplayer.common.navigation.KFragmentNavigator
import kr.co.branetor.kplayer.common.service.AlarmService
import kr.co.branetor.kplayer.common.utility.Extensions
import kr.co.branetor.kplayer.databinding.ActivityMainBinding
import kr.co.branetor.kplayer.kids.common.KidsAppExitReservationNoticeDialog
import kr.co.branetor.kplayer.normal.KToast
import kr.co.branetor.kplayer.normal.cast.CastSessionState
import kr.co.branetor.kplayer.normal.cast.GoogleCastManager
import kr.co.branetor.kplayer.normal.cast.PlaybackLocation
import kr.co.branetor.kplayer.normal.cast.PlaybackState
import kr.co.branetor.kplayer.normal.onair.OnairPlayerFragment
import kr.co.branetor.kplayer.normal.vod.VodPlayerFragment
import kr.co.branetor.utility.CommonUtils
import kr.co.branetor.utility.PlayerUtils

class MainActivity : Hilt_MainActivity<ActivityMainBinding>(R.layout.activity_main) {
    /**
     * Public and starting at 2; afterwards it holds the last value that onCastStateChanged
     * accepted.
     */
    var mGoogleCastState = 2

    private val mViewModel: MainActivityViewModel by viewModels()

    /**
     * Written only by the session listener's connect and disconnect helpers, and compared there
     * against PLAYING.
     */
    private var mPlaybackState: PlaybackState? = null
    /**
     * Guards against duplicate calls to showTnkAd: it is set before the ad is requested and
     * cleared only in the listener's onError or onShow, so a second call while an ad is loading
     * returns at once.
     */
    private var mIsShowTnkAd: Boolean = false
    /**
     * True from the playback service connection until onServiceDisconnected or doUnbindService.
     * doBindService reads it to decide whether to rebind.
     */
    private var mIsBound: Boolean = false
    private var mCastSessionState: CastSessionState? = null
    /**
     * Set when the playback service connects and cleared when the connection is lost.
     */
    var mMediaPlaybackService: MediaPlaybackService? = null
    private var mNotificationWrapper: NotificationWrapper? = null
    var mAlarmServiceConnected: Boolean = false
    /**
     * Null until the alarm service connects, so each use goes through a safe call.
     */
    private var mAlarmServiceBinder: AlarmService.AlarmServiceBinder? = null
    private var mMediaSessionManager: MediaSessionManager? = null
    private var mPlaybackLocation: PlaybackLocation? = null
    var mCastContext: a7.b? = null
    var mInterstitialAd: m6.a_2? = null
    @Inject
    lateinit var mGoogleCastManager: GoogleCastManager

    private var mSessionManagerListener: k_2<a7.d>? = null
    private var mCastSession: a7.d? = null
    private var mCastStateListener: a7.e? = null
    var mIsHomeFrontBannerShow: Boolean = false
    var mVodPlayerFragment: VodPlayerFragment? = null
    var mOnairPlayerFragment: OnairPlayerFragment? = null
    /**
     * Tag from the latest doBindService call. The connection callback copies it into
     * mBindedPlayerTag, so later calls can tell whether a different player is asking for the
     * service.
     */
    private var mCalledPlayerTag: String = ""
    var mBindedPlayerTag: String = ""
    /**
     * Set by doBindService only when no service is bound, and cleared by doUnbindService. The
     * receiver, onUserLeaveHint, onStop and handleMessage all cast it to ta.b before use.
     */
    var mPlayer: com.jwplayer.pub.api.d? = null

    /**
     * Time in milliseconds of the last back press that opened the exit window in kids or simple
     * mode. It starts at 0, so the first press only records the time.
     */
    private var waitTime: Long = 0

    /**
     * Runs on the main looper and holds the activity weakly. It is handed to the alarm service in
     * regiAlarm, and its messages reach handleMessage only while the activity can still be
     * reached.
     */
    private val mHandler = NonLeakHandler(this)
    private val mAlarmConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Any other binder type is ignored, which leaves mAlarmServiceConnected false and the
            // binder null.
            if (service is AlarmService.AlarmServiceBinder) {
                mAlarmServiceBinder = service
                // Registers under this activity's class name together with mHandler, so the alarm
                // service has a handler to which it can post 10000 and 10002 messages.
                mAlarmServiceBinder!!.regiAlarm(this@MainActivity.javaClass.name, mHandler)
                mAlarmServiceConnected = true
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            mAlarmServiceConnected = false
        }
    }

    /**
     * Relies on doBindService having built mMediaSessionManager and mNotificationWrapper before it
     * called startBindService; the non-null assertions below depend on that order.
     */
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            // Assumes the binder comes from MediaPlaybackService; the cast succeeds only for its
            // MediaPlaybackServiceBinder.
            mMediaPlaybackService = (service as MediaPlaybackService.MediaPlaybackServiceBinder).service
            if (mMediaPlaybackService != null) {
                // The service is promoted to foreground before it receives the media session and
                // notification wrapper.
                startForegroundService()
                mMediaPlaybackService!!.setupMediaSession(mMediaSessionManager!!, mNotificationWrapper!!)
            }
            // Takes the tag recorded when binding began, so if doBindService ran again before the
            // connection completed, the latest tag wins.
            mBindedPlayerTag = mCalledPlayerTag
            mIsBound = true
        }

        // Called only when the connection is lost unexpectedly, not on unbindService, so
        // doUnbindService resets the same flags itself.
        override fun onServiceDisconnected(componentName: ComponentName) {
            mMediaPlaybackService = null
            mIsBound = false
        }
    }

    /**
     * Handles only intents whose action is "media_control". A missing control_type extra defaults
     * to 0, which matches no branch and does nothing. The receiver is registered in afterCreate
     * and unregistered in onDestroy.
     */
    private val mMediaControlBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            intent?.let {
                if (intent.action == "media_control") {
                    when (intent.getIntExtra("control_type", 0)) {
                        // play / pause toggle
                        2 -> {
                            // Compares the player's g.c against PLAYING and calls h() when it
                            // differs and f() when it matches. When mPlayer is null the comparison
                            // is null != PLAYING, so the first branch runs, but its safe call does
                            // nothing.
                            if ((mPlayer as ta.b?)?.g?.c
                                != com.jwplayer.pub.api.j_2.PLAYING) {
                                (mPlayer as ta.b?)?.h()
                            }
                            else {
                                (mPlayer as ta.b?)?.f()
                            }
                        }

                        // seek backward by 10
                        5 -> {
                            // Copied into a local because a mutable property cannot be smart-cast
                            // after a null check. The new value is g.i minus 10; for example, 95
                            // becomes 85.
                            val player = mPlayer
                            if (player != null) {
                                (player as ta.b).k(player.g.i - 10)
                            }
                        }
                        // seek forward by 10
                        6 -> {
                            // Same pattern as the backward case: for example, g.i at 95 becomes
                            // 105 before it is passed to k.
                            val player = mPlayer
                            if (player != null) {
                                (player as ta.b).k(player.g.i + 10)
                            }
                        }

                        // back to local playback
                        7 -> {
                            // Applies only while the onair fragment is attached; a VOD player is
                            // not told to switch back.
                            if (mOnairPlayerFragment != null && mOnairPlayerFragment!!.isAdded) {
                                mOnairPlayerFragment?.updatePlaybackLocation(PlaybackLocation.LOCAL)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the service before binding it with flags 0. The bind therefore does not create the
     * service, and the started service outlives the binding. Any exception is swallowed, leaving
     * mAlarmServiceConnected false.
     */
    private fun bindAlarmService() {
        try {
            val alarmServiceIntent = Intent(this, AlarmService::class.java)
            startService(alarmServiceIntent)
            bindService(alarmServiceIntent, mAlarmConnection, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Unbinds only after a connection was made, and ignores the IllegalArgumentException that
     * unbinding an unknown connection raises. It then always stops the started service.
     */
    private fun unbindAlarmService() {
        try {
            if (mAlarmServiceConnected) {
                unbindService(mAlarmConnection)
            }
        } catch (e: IllegalArgumentException) {
        }
        stopService(Intent(this, AlarmService::class.java))
    }

    /**
     * Null until the alarm connection completes.
     */
    fun getAlarmServiceBinder(): AlarmService.AlarmServiceBinder? {
        return mAlarmServiceBinder
    }

    override fun beforeCreate() {
        DCAdManager.init(applicationContext, KBSPlusApplication.myPrefs, BuildConfig.DEBUG)
    }

    /**
     * Order matters here: the TalkBack rule must write the mode before setNavController reads it,
     * and the graph must be set before handleIntent, because a deep link can navigate through the
     * nav controller.
     */
    override fun afterCreate() {
        KBSPlusApplication.mEnterPictureInPictureMode = false

        // With TalkBack on, simple mode is forced unless the restartApp pref is set. onDestroy
        // clears that pref, so the next launch applies the rule again.
        if (Extensions.isTalkBackOn(applicationContext) && !KBSPlusApplication.myPrefs.restartApp)
            KBSPlusApplication.myPrefs.modeSelection = ModeSelection.SIMPLE.sp

        // The callback registered here is removed in onDestroy.
        onBackPressedDispatcher.b(mOnBackPressedCallback)
        bindAlarmService()
        setNavController()
        // Pairs the media control receiver with a filter for the same "media_control" action that
        // it checks.
        l0.a_2.d(this, mMediaControlBroadcastReceiver, IntentFilter("media_control"))
        handleIntent(intent)
        initGoogleCast()
    }

    /**
     * Acts only in general mode. A VIEW intent with data goes to deepLinkParser; any other launch
     * shows an interstitial unless the news notification setting is on.
     */
    private fun handleIntent(intent: Intent?) {
        if (KBSPlusApplication.myPrefs.modeSelection == ModeSelection.GENERAL.sp) {
            val action = intent?.action
            val data = intent?.data
            if (!action.isNullOrEmpty() && Intent.ACTION_VIEW == action && data != null) {
                mIsHomeFrontBannerShow = true
                this.deepLinkParser(data)
            } else {
                // Dispatchers.Main is not immediate, so the block is dispatched and runs after
                // afterCreate returns, not inline.
                GlobalScope.launch(Dispatchers.Main) {
                    if (!KBSPlusApplication.myPrefs.settingAppNewsNotification) {
                        mIsHomeFrontBannerShow = true
                        showInterstitial()
                    }
                }
            }
        }
    }

    private fun initGoogleCast() {
        // Cast setup runs only above API level M; onResume uses the same check before it
        // re-attaches listeners.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // Both listeners are created before the cast context is requested, so
            // onCastContextAvailable finds them non-null.
            initCastStateListener()
            initSessionManagerListener()

            // Posts every command to the main looper, so the completion callback for the requested
            // task runs on the main thread.
            val mainThreadExecutor = object : Executor {
                private val mainThreadHandler = Handler(Looper.getMainLooper())

                override fun execute(command: Runnable) {
                    mainThreadHandler.post(command)
                }
            }

            runOnUiThread {
                a7.b.d(this, mainThreadExecutor).b { task ->
                    onCastContextAvailable(task)
                }
            }
        }
    }

    private fun initCastStateListener() {
        this.mCastStateListener = a7.e { newState -> onCastStateChanged(newState) }
    }

    /**
     * Start and resume both end in onApplicationConnected. A start failure, a resume failure or an
     * ended session ends in onApplicationDisconnected. Ending, resuming and suspension are
     * ignored.
     */
    private fun initSessionManagerListener() {
        mSessionManagerListener = object : k_2<a7.d> {
            // Only the start path records STARTING and STARTED; resuming leaves mCastSessionState
            // unchanged.
            override fun onSessionStarting(session: a7.d) {
                mCastSessionState = CastSessionState.STARTING
            }

            override fun onSessionStarted(session: a7.d, sessionId: String) {
                mCastSession = session
                mCastSessionState = CastSessionState.STARTED
                onApplicationConnected(session)
            }

            override fun onSessionStartFailed(session: a7.d, error: Int) {
                onApplicationDisconnected()
            }

            override fun onSessionEnding(session: a7.d) {}

            override fun onSessionEnded(session: a7.d, error: Int) {
                mCastSession = null
                onApplicationDisconnected()
            }

            override fun onSessionResuming(session: a7.d, sessionId: String) {}

            override fun onSessionResumed(session: a7.d, wasSuspended: Boolean) {
                mCastSession = session
                onApplicationConnected(session)
            }

            override fun onSessionResumeFailed(session: a7.d, error: Int) {
                onApplicationDisconnected()
            }

            override fun onSessionSuspended(session: a7.d, reason: Int) {}

            // Hands the session to the cast manager. Unless mPlaybackState is PLAYING, it resets
            // that state to IDLE and switches the location to REMOTE.
            private fun onApplicationConnected(castSession: a7.d) {
                mCastSession = castSession
                mGoogleCastManager.setCastSession(mCastSession)

                if (mPlaybackState != PlaybackState.PLAYING) {
                    mPlaybackState = PlaybackState.IDLE
                    mPlaybackLocation = PlaybackLocation.REMOTE
                    mGoogleCastManager.setPlaybackLocation(mPlaybackLocation)
                    updatePlaybackLocation(mPlaybackLocation!!)
                }
            }

            // Always falls back to LOCAL and stops the cast manager, whatever the previous
            // location was.
            private fun onApplicationDisconnected() {
                mPlaybackState = PlaybackState.IDLE
                mPlaybackLocation = PlaybackLocation.LOCAL
                mGoogleCastManager.setPlaybackLocation(mPlaybackLocation)
                mGoogleCastManager.stop()
                updatePlaybackLocation(mPlaybackLocation!!)
            }
        }
    }

    // only the known cast states (1 to 4) are kept
    private fun onCastStateChanged(state: Int) {
        when (state) {
            1 -> mGoogleCastState = 1
            2 -> mGoogleCastState = 2
            3 -> mGoogleCastState = 3
            4 -> mGoogleCastState = 4
        }
    }

    /**
     * The context is taken from the task through k(). If it is null, no listener is attached, and
     * the safe calls in onResume and onPause do nothing.
     */
    private fun onCastContextAvailable(task: c8.f_2<a7.b>) {
        mCastContext = task.k() as a7.b?
        if (mCastStateListener != null && mCastContext != null) {
            mCastContext!!.a(mCastStateListener!!)
        }
        // The session listener is attached only when b() on the context returns non-null.
        if (mSessionManagerListener != null && mCastContext != null && mCastContext!!.b() != null) {
            mCastContext!!.b()!!.a(mSessionManagerListener)
        }
    }

    /**
     * Keeps mPlaybackLocation and the cast manager's location the same.
     */
    private fun updatePlaybackLocation(location: PlaybackLocation) {
        mPlaybackLocation = location
        mGoogleCastManager.setPlaybackLocation(mPlaybackLocation)
    }

    /**
     * Removes at most one thing per call, checking onair first, then VOD; the close ad is shown
     * only when neither field is set.
     */
    fun goBackFromHome() {
        if (mOnairPlayerFragment != null) {
            this.removeOnairPlayerFragment()
        }
        else if (mVodPlayerFragment != null) {
            this.removeVodPlayerFragment()
        }
        else {
            showTnkAd(true)
        }
    }

    /**
     * Reacts only when the current destination is home, by requesting the close ad; on every other
     * destination it does nothing.
     */
    private fun handleBackStack() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController

        if (null != navController.currentDestination) {
            when (navController.currentDestination!!.id) {
                R.id.homeFragment -> {
                    showTnkAd(true)
                }
            }
        }
    }


    /**
     * [일반모드] 뒤로가기 처리
     */
    fun handleOnBackPressedGeneralMode() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        if (null != navController.currentDestination) {

            // Both players are dismissed if attached. Only when neither was attached does the home
            // destination react, by showing the close ad.
            val playerWasOpen = (mOnairPlayerFragment?.isAdded == true) || (mVodPlayerFragment?.isAdded == true)
            if (mOnairPlayerFragment != null && mOnairPlayerFragment!!.isAdded) {
                this.removeOnairPlayerFragment()
            }
            if (mVodPlayerFragment != null && mVodPlayerFragment!!.isAdded) {
                this.removeVodPlayerFragment()
            }
            if (!playerWasOpen) {
                this.handleBackStack()
            }

            // Runs after the removals so the bottom bar and orientation follow the destination the
            // user returns to.
            this.handleUiBottomNavigation()
        }
    }


    /**
     * Created enabled and always consumes the back press. A mode value other than general, kids or
     * simple falls through and does nothing.
     */
    private val mOnBackPressedCallback = object : androidx.activity.t_2(true) {
        override fun handleOnBackPressed() {
            val curMode = KBSPlusApplication.myPrefs.modeSelection
            if (curMode == ModeSelection.GENERAL.sp) {
                handleOnBackPressedGeneralMode()

            }
            else if (curMode == ModeSelection.KIDS.sp || curMode == ModeSelection.SIMPLE.sp) {
                handleOnBackPressedOther()
            }
        }
    }

    /**
     * Needs two presses within 1500 ms. A press at 10000 records 10000; a press at 11200 gives
     * 1200, under 1500, so finishAffinity runs; a press at 12000 instead gives 2000 and only
     * restarts the window.
     */
    private fun handleOnBackPressedOther() {
        if (System.currentTimeMillis() - waitTime >= 1500) {
            waitTime = System.currentTimeMillis()
        }
        else {
            finishAffinity()
        }
    }

    /**
     * [일반모드] NavController 설정
     */
    private fun setGeneralModeNavController(navHostFragment: NavHostFragment, navController: NavController) {

        // The navigator is added to the provider before the graph is inflated and set, so the
        // general graph can use it.
        val navigator =
            KFragmentNavigator(this, navHostFragment.childFragmentManager, R.id.fragmentContainer)
        navController.navigatorProvider.addNavigator(navigator)
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_general)

        // setNavController reaches here for any mode that is neither kids nor simple, so this also
        // replaces an unknown saved value with GENERAL.
        KBSPlusApplication.myPrefs.modeSelection = ModeSelection.GENERAL.sp

        mBinding.bottomMenu.inflateMenu(R.menu.gnb_menu_general)
        graph.setStartDestination(R.id.homeFragment)
        navController.setGraph(graph, null)

        mBinding.bottomMenu.itemIconTintList = null
        // Item icon tint is cleared above so menu icons keep their own colors; selection is routed
        // to onGeneralNavItemSelected.
        mBinding.bottomMenu.setOnItemSelectedListener { item ->
            onGeneralNavItemSelected(navController, graph, this, item)
        }
    }

    /**
     * Returning true marks the tapped item as selected in the bottom bar; false leaves the
     * selection unchanged.
     */
    private fun onGeneralNavItemSelected(
        navController: NavController,
        graph: NavGraph,
        activity: MainActivity,
        menuItem: MenuItem
    ): Boolean {

        when (menuItem.itemId) {
            R.id.homeFragment,
            R.id.searchFragment,
            R.id.vodGeneralFragment -> {
                // Makes the tapped tab the graph's start destination and sets the graph again,
                // which resets the back stack to that tab.
                navController.graph.setStartDestination(menuItem.itemId)
                navController.setGraph(graph, null)
                activity.showBottomNavigation()
                try {
                    // Navigates only when the new current destination has a label. Otherwise, or
                    // when a NullPointerException is caught, it returns false.
                    if (navController.currentDestination?.label != null) {
                        NavigationUI.onNavDestinationSelected(menuItem, navController)
                        return true
                    }
                } catch (e: NullPointerException) {
                }
                return false
            }
            // The onair tab opens the player fragment over the current screen and hides the bar.
            // Falling through to return false keeps the previous tab highlighted.
            R.id.onairFragment -> {
                activity.hideBottomNavigation()
                activity.navigateOnairPlayerFragment()
            }
        }
        return false
    }


    /**
     * Needs a scheme, a host and at least one path segment. A link without a path segment makes
     * pathSegments[0] throw, so code becomes empty and the link is dropped; this applies to http
     * and https links as well.
     */
    fun deepLinkParser(uri: Uri) {
        val scheme: String = uri.scheme ?: ""
        var host: String = uri.host ?: ""
        val pathSegments: List<String> = uri.pathSegments
        var code: String = try {
            pathSegments[0]
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        if (scheme.isEmpty() || host.isEmpty() || code.isEmpty()) {
            return
        }

        when (scheme) {
            "player", "playerk" -> {

                when (host) {
                    "E" -> {
                        moveDeepLink("vod", code)
                    }
                    "P" -> {
                        moveDeepLink("vod", code)
                    }
                    "C" -> {
                        // Here the code goes into the third parameter with an empty second, so
                        // moveDeepLink passes it as the program argument of the VOD player.
                        moveDeepLink("vod", "", code)
                    }
                    "N" -> {
                        moveDeepLink("non", code)
                    }
                    "HS" -> {
                        moveDeepLink("search", code)
                    }
                    "HP" -> {
                        moveDeepLink("vod", code)
                    }
                    "L" -> {
                        moveDeepLink("onair", code)
                    }
                    "HO" -> {
                        if (scheme == "player") {
                            code = uri.toString().replace("player://HO/", "")
                        } else {
                            code = uri.toString().replace("playerk://HO/", "")
                        }
                        CommonUtils.openDefaultBrowser(this, code)
                    }
                    "HI" -> {
                        if (scheme == "player") {
                            code = uri.toString().replace("player://HI/", "")
                        } else {
                            code = uri.toString().replace("playerk://HI/", "")
                        }
                        CommonUtils.openDefaultBrowser(this, code)
                    }
                }
            }
            "HTTP","http","HTTPS","https" -> {
                CommonUtils.openDefaultBrowser(this, uri.toString())
            }
        }
    }

    /**
     * The navHostFragment and bundle are built for every type but are used only by the search
     * branch.
     */
    private fun moveDeepLink(type: String, code: String = "", subcode: String = "") {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val  bundle  =  Bundle ()

        when (type) {
            "onair" -> {
                this.navigateOnairPlayerFragment(code)
            }
            "vod" -> {
                // A code that begins with "PS" (ignoring case) becomes the subcode, one that
                // begins with "T" becomes the code, and anything else leaves both empty. For
                // example, "PS12" gives code "" and subcode "PS12", while "X1" gives both empty
                // and only the third argument reaches the player.
                val vodSubcode = if (code.startsWith("PS", true)) code else ""
                val vodCode = if (code.startsWith("T", true)) code else ""
                this.navigateVodPlayerFragment(vodCode, vodSubcode, subcode)
            }
            "non" -> {
                // For host N, the code reaches the player only as subcodeIdx; all other parameters
                // keep their defaults.
                this.navigateVodPlayerFragment(subcodeIdx = code)
            }
            "search" -> {
                // Passes the keyword under "search_keyword" in the arguments for searchFragment.
                bundle.putString("search_keyword", code)
                navHostFragment.navController.navigate(R.id.searchFragment, bundle, null)
            }
        }
    }

    /**
     * [키즈모드] NavController 설정
     */
    private fun setKidsModeNavController(navHostFragment: NavHostFragment, navController: NavController) {

        // Unlike general mode, kids mode adds the androidx.navigation.fragment navigator and
        // inflates no menu; the bar is hidden instead.
        val navigator =
            androidx.navigation.fragment.a_2(this, navHostFragment.childFragmentManager, R.id.fragmentContainer)
        navController.navigatorProvider.addNavigator(navigator)
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_kids)

        mBinding.bottomMenu.visibility = View.GONE
        graph.setStartDestination(R.id.kidsModeHomeFragment)
        navController.setGraph(graph, null)
        try {
            // Sets landscape following the sensor; an IllegalStateException from the change is
            // ignored and leaves the orientation as it was.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }catch (e:IllegalStateException){
        }

        mBinding.bottomMenu.itemIconTintList = null
        a_2.q(mBinding.bottomMenu, navController)
    }

    /**
     * [간편모드] NavController 설정
     */
    private fun setSimpleModeNavController(navHostFragment: NavHostFragment, navController: NavController) {

        val navigator =
            androidx.navigation.fragment.a_2(this, navHostFragment.childFragmentManager, R.id.fragmentContainer)
        navController.navigatorProvider.addNavigator(navigator)
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_simple)

        mBinding.bottomMenu.inflateMenu(R.menu.gnb_menu_simple)
        // Simple mode starts at rennoTroFragment with its own menu, and the bar stays visible.
        graph.setStartDestination(R.id.rennoTroFragment)
        navController.setGraph(graph, null)

        mBinding.bottomMenu.itemIconTintList = null
        a_2.q(mBinding.bottomMenu, navController)
    }

    private fun setNavController() {
        // Assumes the container holds a NavHostFragment; every later lookup of
        // R.id.fragmentContainer casts the same way.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController

        if(KBSPlusApplication.myPrefs.modeSelection == ModeSelection.KIDS.sp) {
            // [키즈모드]
            setKidsModeNavController(navHostFragment, navController)

        }
        else if(KBSPlusApplication.myPrefs.modeSelection == ModeSelection.SIMPLE.sp) {
            // [간편모드]
            setSimpleModeNavController(navHostFragment, navController)
        }
        else {
            // [일반모드]
            setGeneralModeNavController(navHostFragment, navController)
        }

        // Compares the d value of the lambda's second argument with six destination ids and logs a
        // matching event name through the application's logEvent; any other id logs nothing.
        navController.a { _, destination, _ ->

            when (destination.d) {
                R.id.onairFragment -> {
                    KBSPlusApplication.logEvent("btn_gnb_onair")
                }
                R.id.easyOnairFragment -> {
                    KBSPlusApplication.logEvent("easy_btn_gnb_onair")
                }
                R.id.homeFragment -> {
                    KBSPlusApplication.logEvent("btn_gnb_home")
                }
                R.id.rennoTroFragment -> {
                    KBSPlusApplication.logEvent("easy_btn_gnb_home")
                }
                R.id.searchFragment -> {
                    KBSPlusApplication.logEvent("btn_gnb_search")
                }
                R.id.vodGeneralFragment -> {
                    KBSPlusApplication.logEvent("btn_gnb_vod")
                }

            }
        }
    }

    /**
     * Does nothing when there is no current destination. Home also restyles the status bar, home,
     * VOD and search lock portrait and show the bar, and every other destination hides it.
     */
    fun handleUiBottomNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController

        if (null != navController.currentDestination) {
            when (navController.currentDestination!!.id) {

                R.id.homeFragment -> {
                    setStatusBarHome()
                    try {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } catch (e: IllegalStateException) {
                    }
                    showBottomNavigation()
                }

                R.id.vodGeneralFragment,
                R.id.searchFragment -> {
                    try {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } catch (e: IllegalStateException) {
                    }
                    showBottomNavigation()
                }

                else -> {
                    hideBottomNavigation()
                }
            }
        }
    }

    /**
     * getIdentifier returns 0 when the platform lacks the dimen, so the result is 0 in that case.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * Assigning systemUiVisibility replaces all flags, so this also drops the LAYOUT_FULLSCREEN
     * flag that the transparent style sets. Below API O no flag is set at all.
     */
    @SuppressLint("ResourceAsColor", "InlinedApi")
    fun restoreStatusBar() {
        val w: Window? = window
        w?.let {
            w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            w.statusBarColor = Color.parseColor("#121212")
        }
    }

    /**
     * Has an effect only in general mode, where it lets content draw under a transparent status
     * bar.
     */
    @SuppressLint("ResourceAsColor", "InlinedApi")
    fun setStatusBarTransParent() {
        if(KBSPlusApplication.myPrefs.modeSelection == ModeSelection.GENERAL.sp) {
            val w: Window = window
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later the light navigation bar flag is kept together with the layout
                // flag, because the assignment replaces every flag.
                w.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            else {
                w.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }


            w.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Has an effect only in general mode. It gives the same result as setStatusBarTransParent when
     * the home destination is current and as restoreStatusBar otherwise.
     */
    @SuppressLint("ResourceAsColor", "InlinedApi")
    fun setStatusBarHome() {
        if (KBSPlusApplication.myPrefs.modeSelection == ModeSelection.GENERAL.sp) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

            val currentDestination = NavHostFragment.findNavController(navHostFragment).currentDestination
            if (null != currentDestination && R.id.homeFragment == currentDestination.id) {
                val w: Window = window
                w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    w.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                else {
                    w.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }

                w.statusBarColor = Color.TRANSPARENT
            }
            else {
                val w: Window = window
                w.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                w.statusBarColor = Color.parseColor("#121212")
            }

        }
    }

    fun showBottomNavigation() {
        mBinding.bottomMenu.visibility = View.VISIBLE
    }

    fun hideBottomNavigation() {
        mBinding.bottomMenu.visibility = View.GONE
    }

    /**
     * The id must belong to the inflated menu; findItem returns null otherwise, and setting
     * isChecked then throws.
     */
    fun updateUiNavDestinationSelected(menuId: Int) {
        mBinding.bottomMenu.menu.findItem(menuId).isChecked = true
    }


    /**
     * Detaches both cast listeners; onResume attaches them again. When no cast context is set the
     * safe calls skip both.
     */
    public override fun onPause() {
        super.onPause()

        if (mCastStateListener != null) {
            mCastContext?.e(mCastStateListener!!)
        }
        if (mSessionManagerListener != null) {
            mCastContext?.b()?.e(mSessionManagerListener)
        }
    }

    /**
     * Clears the picture-in-picture flag, then acts only in general mode, when playback is not on
     * a remote cast device and the device supports picture-in-picture.
     */
    public override fun onUserLeaveHint() {
        KBSPlusApplication.mEnterPictureInPictureMode = false

        if (KBSPlusApplication.myPrefs.modeSelection == ModeSelection.GENERAL.sp) {
            if (PlaybackLocation.REMOTE != mGoogleCastManager.getPlaybackLocation() &&
                PlayerUtils.supportPictureInPicture(this)
            ) {
                // Picture-in-picture is attempted only when its setting is on and no ad is
                // playing; otherwise the else branch decides only the argument to player.c.
                if ((KBSPlusApplication.myPrefs.settingAppPip
                            && !DCAdManager.isAdPlaying())
                ) {
                    // A collapsed player is expanded first, checking onair before VOD.
                    if(mOnairPlayerFragment != null && mOnairPlayerFragment!!.mIsInPlayerCollapseMode) {
                        mOnairPlayerFragment!!.expandPlayer()
                    }
                    else if(mVodPlayerFragment != null && mVodPlayerFragment!!.mIsInPlayerCollapseMode) {
                        mVodPlayerFragment!!.expandPlayer()
                    }
                    if (mPlayer != null) {
                        val player = mPlayer as ta.b
                        player.c(true)
                        // Only these four g.c values continue; for any other value, c stays at the
                        // true set above.
                        if (player.g.c == com.jwplayer.pub.api.j_2.PLAYING ||
                            player.g.c == com.jwplayer.pub.api.j_2.PAUSED ||
                            player.g.c == com.jwplayer.pub.api.j_2.IDLE ||
                            player.g.c == com.jwplayer.pub.api.j_2.BUFFERING
                        ) {
                            // This check reads the application's current onair item, whereas the
                            // else branch below reads the onair fragment's item.
                            if ("radio" == KBSPlusApplication.mCurrentOnairItem?.media_type) {
                                if (!KBSPlusApplication.myPrefs.settingAppRadioBackgroundPlay) {
                                    player.c(false)
                                }
                            }
                            else {
                                if (mMediaSessionManager != null) {
                                    // The flag is set before entering picture-in-picture, and
                                    // onStop finishes the activity while it is still set.
                                    KBSPlusApplication.mEnterPictureInPictureMode = true
                                    val stateMode = player.g.c
                                    val params = mMediaSessionManager!!.updatePlaybackStatePip(stateMode)
                                    enterPictureInPictureMode(params)
                                }
                            }
                        }
                    }
                }
                else {
                    if (mPlayer != null) {
                        val player = mPlayer as ta.b
                        if (player.g.c == com.jwplayer.pub.api.j_2.PLAYING ||
                            player.g.c == com.jwplayer.pub.api.j_2.PAUSED ||
                            player.g.c == com.jwplayer.pub.api.j_2.IDLE ||
                            player.g.c == com.jwplayer.pub.api.j_2.BUFFERING
                        ) {
                            // Passes true to c only when the radio background setting is on and
                            // the onair fragment's item is radio; in every other case it passes
                            // false.
                            if (KBSPlusApplication.myPrefs.settingAppRadioBackgroundPlay){
                                if ("radio" == mOnairPlayerFragment?.mCurrentOnairItem?.media_type) {
                                    player.c(true)
                                }
                                else {
                                    player.c(false)
                                }
                            }
                            else {
                                player.c(false)
                            }
                        }
                    }
                }
            }
        }
    }


    public override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (mCastStateListener != null) {
                mCastContext?.a(mCastStateListener!!)
            }
            if (mSessionManagerListener != null) {
                mCastContext?.b()?.a(mSessionManagerListener)
            }
        }
    }

    /**
     * Forwards the memory level to Glide so its caches shrink with the app.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }

    /**
     * Nothing changes when a service is already bound for the same tag, and the new player
     * argument is then ignored. For example, bound for "A": a call with "A" returns at once, while
     * a call with "B" unbinds and rebuilds for the new player.
     */
    fun doBindService(player: com.jwplayer.pub.api.d, tag: String) {
        mCalledPlayerTag = tag

        if (mIsBound && mBindedPlayerTag != tag)
            doUnbindService();

        if (!mIsBound) {
            mPlayer = player
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            mNotificationWrapper = NotificationWrapper(notificationManager, tag)

            // Built before binding, because the connection callback passes both objects to the
            // service with non-null assertions.
            mMediaSessionManager = MediaSessionManager(
                this,
                mPlayer!!,
                mBinding.fragmentContainer,
                mNotificationWrapper
            )

            startBindService()
        }
    }

    private fun startBindService() {
        try {
            // BIND_AUTO_CREATE creates the service if it is not running. A failure is swallowed,
            // so mIsBound stays false and the next doBindService tries again.
            bindService(
                Intent(this, MediaPlaybackService::class.java),
                mServiceConnection,
                BIND_AUTO_CREATE
            )
        } catch (e: Exception) {
        }
    }

    private fun startForegroundService() {
        try {
            val intent = Intent(this, MediaPlaybackService::class.java)

            // Uses ContextCompat.startForegroundService from API O onward and a plain startService
            // before that; any exception is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent)
            }
            else {
                startService(intent)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing unless bound. It clears the flags and mPlayer itself because unbinding does not
     * call onServiceDisconnected, and it leaves the session manager and notification wrapper in
     * place.
     */
    fun doUnbindService() {
        if (mIsBound) {
            mMediaPlaybackService?.stopSelf()

            unbindService(mServiceConnection)
            stopService(Intent(this, MediaPlaybackService::class.java))

            mIsBound = false
            mPlayer = null
        }
    }

    private fun showTnkAd(isEndAd: Boolean = false) {
        try {
            if (mIsShowTnkAd) {
                // 중복 호출 체크
                return
            }

            mIsShowTnkAd = true
            // "intro" is used for interstitials and "close" for the back press at home.
            var placementId: String = "intro"
            if (isEndAd) {
                placementId = "close"
            }

            val mAdManager = AdManager.b.a
            val adListener: AdListener = object : AdListener() {
                override fun onClick(adItem: AdItem) {
                    super.onClick(adItem)
                }

                override fun onClose(adItem: AdItem, adIndex: Int) {
                    super.onClose(adItem, adIndex)
                    // Only the end ad closes the activity, and only when onClose reports index 2.
                    if (isEndAd && adIndex == 2) {
                        finish()
                    }
                }

                override fun onError(adItem: AdItem, error: AdError) {
                    super.onError(adItem, error)
                    // Clears the guard so a later back press can try again. For the end ad it asks
                    // the user whether to close, and finish runs only on confirm.
                    mIsShowTnkAd = false
                    if (isEndAd) {
                        val dialog = CommonAlertDialog(this@MainActivity)
                        dialog.contentText.set(getString(R.string.close_app))
                        dialog.confirmText.set(getString(R.string.web_confirm))
                        dialog.cancelBtnVisible.set(true)
                        dialog.cancelText.set(getString(R.string.web_cancel))
                        dialog.setOnConfirmClick {
                            finish()
                        }
                        dialog.show()
                    }
                }

                override fun onLoad(adItem: AdItem) {
                    super.onLoad(adItem)
                    adItem.b()
                }

                override fun onShow(adItem: AdItem) {
                    super.onShow(adItem)
                    // The guard clears once the ad is shown, not when it closes.
                    mIsShowTnkAd = false
                }

                override fun onVideoCompletion(adItem: AdItem, totalTime: Int) {
                    super.onVideoCompletion(adItem, totalTime)
                }
            }

            // register the interstitial for the placement and start loading it
            if (!TextUtils.isEmpty(placementId)) {
                val interstitialAdItem = InterstitialAdItem(this, placementId)
                val adController = interstitialAdItem.b
                if (adController != null) {
                    adController.b = adListener
                }
                // The same listener is also stored under the placement key, next to the item
                // stored below.
                mAdManager.b.put(placementId, adListener)
                if (adController != null) {
                    adController.c(this)
                }
                mAdManager.a.put(placementId, interstitialAdItem)
            }

        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }

    }

    fun showInterstitial() {


        // When mInterstitialAd is null, it falls back to showTnkAd with the "intro" placement.
        if (mInterstitialAd != null) {
            mInterstitialAd?.c(object : c6.j_2() {
                override fun onAdFailedToShowFullScreenContent(adError: c6.a_2) {
                    // Clearing the field on failure or dismissal means the next call uses the
                    // fallback.
                    mInterstitialAd = null
                }

                override fun onAdDismissedFullScreenContent() {
                    mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                }
            })
            mInterstitialAd?.e(this)
        }
        else {
            showTnkAd()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        try {
            // Ignores the IllegalArgumentException thrown when the receiver is not registered.
            unregisterReceiver(mMediaControlBroadcastReceiver)
        } catch (e: IllegalArgumentException) {
        }

        unbindAlarmService()
        doUnbindService()
        // Resets the saved onair channel to a fixed value and clears the report users.
        KBSPlusApplication.myPrefs.onairCurrentChannel = "11"
        KBSPlusApplication.myPrefs.onairReportUsers = null

        mOnBackPressedCallback.remove()
        // Clearing restartApp lets the TalkBack check in afterCreate force simple mode again on
        // the next launch.
        KBSPlusApplication.myPrefs.restartApp = false
    }

    public override fun onStop() {
        try {
            // Calls m(false, false) only when mPlayer is set and its g.f is true; a failed cast or
            // call is ignored.
            if(mPlayer != null && (mPlayer as ta.b).g.f) {
                (mPlayer!! as ta.b).m(false, false)
            }
        }
        catch (e: java.lang.Exception) {
        }

        super.onStop()
        // When the activity stops while the picture-in-picture flag is still set, it is finished.
        if (KBSPlusApplication.mEnterPictureInPictureMode) {
            finish()
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        pipConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, pipConfig)
        // Keeps the shared flag equal to the current mode, so onStop sees false after
        // picture-in-picture ends.
        KBSPlusApplication.mEnterPictureInPictureMode = isInPictureInPictureMode
    }

    fun removeOnairPlayerFragment() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        if (mOnairPlayerFragment != null) {
            val fragmentTransaction = navHostFragment.childFragmentManager.beginTransaction()

            fragmentTransaction.remove(mOnairPlayerFragment!!)
            // The field is cleared before the commit, and commitNow runs the removal
            // synchronously, so a following add in navigateOnairPlayerFragment never meets the old
            // fragment.
            mOnairPlayerFragment = null
            fragmentTransaction.commitNow()
            this.handleUiBottomNavigation()
        }
    }

    fun removeVodPlayerFragment() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        if (mVodPlayerFragment != null) {
            val fragmentTransaction = navHostFragment.childFragmentManager.beginTransaction()
            fragmentTransaction.remove(mVodPlayerFragment!!)
            mVodPlayerFragment = null
            // Uses commit, so the removal runs later, but the field is already null and checks
            // made right away see no VOD player.
            fragmentTransaction.commit()

            this.handleUiBottomNavigation()
        }
    }

    fun navigateOnairPlayerFragment(code: String? = "") {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

        // Any VOD player is removed first, which keeps at most one player fragment added by these
        // methods.
        removeVodPlayerFragment()

        // A non-blank code always replaces the player with a new instance for that code. A null or
        // blank code reuses an existing fragment by expanding it, or creates one without
        // arguments.
        if (!code.isNullOrBlank()) {
            removeOnairPlayerFragment()
            mOnairPlayerFragment = OnairPlayerFragment.newInstance(code)

            val fragmentTransaction = navHostFragment.childFragmentManager.beginTransaction()
            fragmentTransaction.add(navHostFragment.id, mOnairPlayerFragment!!, "OnairPlayerFragment")
            fragmentTransaction.commit()
        }
        else {
            if (mOnairPlayerFragment == null) {
                mOnairPlayerFragment = OnairPlayerFragment.newInstance()

                val fragmentTransaction = navHostFragment.childFragmentManager.beginTransaction()
                fragmentTransaction.add(navHostFragment.id, mOnairPlayerFragment!!, "OnairPlayerFragment")
                fragmentTransaction.commit()
            }
            else {
                mOnairPlayerFragment!!.expandPlayer()
            }
        }
    }

    fun navigateVodPlayerFragment(code: String? = "", subcode: String? = "", program: String? = "", leadIn: Boolean? = false, subcodeIdx: String? = "") {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

        // The onair player is removed first, synchronously, and an existing VOD player is then
        // replaced in a single transaction.
        removeOnairPlayerFragment()
        if (mVodPlayerFragment == null) {
            mVodPlayerFragment = VodPlayerFragment.newInstance(code, subcode, program, leadIn, subcodeIdx)

            val fragmentTransaction = navHostFragment.childFragmentManager.beginTransaction()
            fragmentTransaction.add(navHostFragment.id, mVodPlayerFragment!!, "VodPlayerFragment")
            fragmentTransaction.commit()
        }
        else {
            // replace the current player with a new one
            val fragmentTransaction = navHostFragment.childFragmentManager.beginTransaction()
            fragmentTransaction.remove(mVodPlayerFragment!!)

            mVodPlayerFragment = VodPlayerFragment.newInstance(code, subcode, program, leadIn, subcodeIdx)
            fragmentTransaction.add(navHostFragment.id, mVodPlayerFragment!!, "VodPlayerFragment")
            fragmentTransaction.commit()
        }
    }

    class NonLeakHandler : Handler {
        private val mActivity: WeakReference<MainActivity>

        constructor(activity: MainActivity) : super(Looper.getMainLooper()) {
            mActivity = WeakReference(activity)
        }

        /**
         * After the activity has been collected, get returns null and the message is dropped.
         */
        override fun handleMessage(msg: Message) {
            val mainActivity = mActivity.get()
            mainActivity?.handleMessage(msg)
        }
    }

    private fun handleMessage(msg: Message) {
        // Only 10000 and 10002 are handled; every other message is ignored.
        when (msg.what) {
            // exit reservation alarm: schedule the app finish and notify the user
            10000 -> {
                // Asks the alarm service to send 10002 with the value 30000L. The tag in the
                // message data chooses the dialog, and an unknown or missing tag shows none.
                mAlarmServiceBinder?.sendHandlersMessage(
                    10002,
                    30000L
                )
                val dstFragment = msg.data.getString("tag")
                dstFragment?.let {
                    when (dstFragment) {
                        "SettingAppExitReservationFragment" -> {
                            showUiAppExitReservationDialog()
                        }
                        "KidsSettingAppExitReservationDialogFragment" -> {
                            showUiKidsAppExitReservationDialog()
                        }
                    }
                }
            }
            // app finish
            10002 -> {
                (mPlayer as ta.b?)?.q()
                // Calls q on the player before resetting the alarm and finishing; when mPlayer is
                // null the safe call skips that step.
                mAlarmServiceBinder?.reset()
                finish()
            }
        }
    }

    private fun showUiAppExitReservationDialog() {
        val dialog = CommonAlertDialog(this).apply {
            titleText.set(getString(R.string.setting_app_exit_reservation_dialog_title))
            contentText.set(getString(R.string.setting_app_exit_reservation_dialog_content))
            confirmText.set(getString(R.string.setting_app_exit_reservation_dialog_confirm))
            cancelBtnVisible.set(true)
            cancelText.set("취소")
            // Confirm only dismisses; only cancel undoes the reservation.
            setOnConfirmClick {
            }
            setOnCancelClick {
                cancelAppExitReservation()
            }
        }
        dialog.show()
    }

    private fun showUiKidsAppExitReservationDialog() {
        val dialog = KidsAppExitReservationNoticeDialog(this).apply {
            setOnConfirmClick {
            }
            setOnCancelClick {
                cancelAppExitReservation()
                // Kids mode adds a toast after cancelling, which the general dialog does not show.
                KToast.show(this@MainActivity, "예약 종료 설정이 취소 되었어요.")
            }
        }
        dialog.show()
    }

    private fun cancelAppExitReservation() {
        mAlarmServiceBinder?.reset()
        // Sets the LiveData value directly, which must happen on the main thread, as dialog clicks
        // do.
        mViewModel.liveDataAppExitReservationCancelled.value = true
    }

}
