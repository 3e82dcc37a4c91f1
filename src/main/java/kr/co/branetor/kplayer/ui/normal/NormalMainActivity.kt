/*
 * Hosts the general-mode screen: a navigation graph driven by a bottom menu, plus an onair player
 * fragment and a VOD player fragment that are added on top of the nav host's child fragment
 * manager. Startup runs afterCreate, which sets up navigation and then passes the launch intent to
 * handleIntent. That method either shows an interstitial ad or routes the link through
 * parseDeepLink, moveDeepLink and the navigate methods, and removing a player calls
 * handleUiBottomNavigation to reset orientation, status bar and bottom menu. Picture-in-picture
 * entry, PiP buttons, Cast listeners and the alarm service share state through the static
 * PlaybackSession and the companion's instance, which PiPReceiver reads.
 */
package kr.co.branetor.kplayer.ui.normal

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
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

import ai.garsato.ad.DCAdManager
import ai.garsato.ad.constant.DCAdModeState

import brilatro.BackPressedCallback

import java.util.concurrent.Executor

import com.bumptech.glide.Glide
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tnkfactory.ad.AdManager
import com.tnkfactory.ad.InterstitialAdItem

import insets.WindowInsetsHelper

import java.util.LinkedHashSet

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.navigation.KFragmentNavigator
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.common.service.AlarmServiceViewModel
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.ModeSelection
import kr.co.branetor.kplayer.cast.GoogleCastManager
import kr.co.branetor.kplayer.cast.PlaybackLocation
import kr.co.branetor.kplayer.cast.PlaybackState
import kr.co.branetor.kplayer.data.newModel.PlayerType
import kr.co.branetor.kplayer.databinding.ActivityNormalMainBinding
import kr.co.branetor.kplayer.databinding.ViewKtoastBinding
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairPlayerFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.VodPlayerFragment

import app.ads2.InterstitialAdListener
import app.ads2.MainServiceConnection
import app.ads2.NavigationItemListener

import app.playback.PlaybackSession

import cache.AnalyticsLogger

import app.service.MainActivityTask


class NormalMainActivity : Hilt_NormalMainActivity<ActivityNormalMainBinding>(R.layout.activity_normal_main) {

    /**
     * Exposes the base class's mBinding; the bottom menu calls below all go through it.
     */
    val binding: ActivityNormalMainBinding get() = mBinding

    /**
     * Reads the configuration on every call, so the answer follows rotation rather than the
     * orientation at creation.
     */
    override fun isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    val alarmViewModel by viewModels<AlarmServiceViewModel>()

    val screenHandler = NormalMainHandler(this)

    val serviceConnection = MainServiceConnection(this, 0)

    /**
     * Added to onBackPressedDispatcher in afterCreate and removed again in onDestroy.
     */
    val onBackPressedCallback = BackPressedCallback(this, 6)

    lateinit var mGoogleCastManager: GoogleCastManager
    var playbackState: PlaybackState? = null
    var playbackLocation: PlaybackLocation? = null
    /**
     * Stays null until the asynchronous CastContext lookup in initGoogleCast succeeds; onPause and
     * onResume skip all Cast work while it is null.
     */
    var castContext: CastContext? = null
    var vodCastState: AlarmService.AlarmServiceBinder? = null
    var playerController: CastSession? = null

    /**
     * Both listeners are created in initGoogleCast and are attached in onResume and detached in
     * onPause, so they only receive callbacks while the activity is in the foreground.
     */
    var castStateListener: CastStateListener? = null
    var sessionListener: SessionManagerListener<CastSession>? = null
    /**
     * unbindAlarmService calls unbindService only when this is true; nothing in this class sets
     * it.
     */
    var serviceBound = false
    /**
     * Guards showTnkAd against overlapping ad loads; this class only ever sets it to true.
     */
    var adLoading: Boolean = false

    /**
     * The navigate methods each remove the other kind of player first, so between them they keep
     * at most one of these two fields non-null.
     */
    var onairPlayerFragment: OnairPlayerFragment? = null
    var vodPlayerFragment: VodPlayerFragment? = null

    /**
     * Readable from outside but written only here; handleIntent sets it to true when the launch
     * intent carries a VIEW deep link.
     */
    var deepLinkHandled = false
        get() = field
        private set(deepLinkHandled) {
            field = deepLinkHandled
        }

    companion object {
        /**
         * Set in afterCreate and cleared in onDestroy, but only if it still points to the activity
         * being destroyed, so a newer activity's registration survives. PiPReceiver relies on it
         * because a manifest receiver has no reference to the activity.
         */
        @JvmField
        var instance: NormalMainActivity? = null

        /**
         * Maps a link type onto a screen: "vod" and "non" open the VOD player, "search" navigates
         * the graph with a keyword, and "onair" opens the live player. Any other type does
         * nothing. Each branch returns at once, and the bundle is used only by the search branch.
         */
        fun moveDeepLink(
            activity: NormalMainActivity,
            type: String,
            iid: String,
            cid: String = "",
            cgroupId: String = ""
        ) {
            FirebaseCrashlytics.getInstance().log("moveDeepLink 함수 실행 : $type")
            // If findFragmentById returns null or another fragment type, the cast throws;
            // parseDeepLink catches that and shows its error toast.
            val fragmentContainer =
                activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
            val bundle = Bundle()

            when (type) {
                "vod" -> {
                    // The same iid can fill both ids. The checks ignore case and do not exclude
                    // each other: "T100" gives tid "T100" and pid "", while "PST1" contains both
                    // "T" and "PS" and fills both.
                    val tid = if (iid.contains("T", true)) iid else ""
                    val pid = if (iid.contains("PS", true)) iid else ""
                    navigateVodPlayerFragment(activity, tid, pid, cid, sn = cgroupId)
                    return
                }

                "non" -> {
                    // For "non" the id is passed as pn, and all other VOD arguments keep their
                    // empty defaults.
                    navigateVodPlayerFragment(activity, pn = iid)
                    return
                }

                "search" -> {
                    // The keyword travels under "search_keyword" in the argument bundle of
                    // searchFragment.
                    bundle.putString("search_keyword", iid)
                    fragmentContainer.navController.navigate(R.id.searchFragment, bundle)
                    return
                }

                "onair" -> {
                    // An empty or blank iid reaches navigateOnairPlayerFragment, which then reuses
                    // or creates the player without a channel.
                    activity.navigateOnairPlayerFragment(iid)
                    return
                }
            }
        }

        /**
         * Opens the VOD player. The onair player is removed first, then a new VodPlayerFragment is
         * either added, or swapped in for the existing one within one transaction. The fragment is
         * placed in the nav host's child fragment manager under the tag "VodPlayerFragment" rather
         * than navigated to, so it sits above the current graph destination.
         */
        fun navigateVodPlayerFragment(
            activity: NormalMainActivity,
            tid: String = "",
            pid: String = "",
            cid: String = "",
            b: Boolean? = false,
            pn: String = "",
            sn: String = "",
        ) {
            FirebaseCrashlytics.getInstance().log("navigateVodPlayerFragment 함수 실행")

            val fragmentContainer =
                activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
            // This removal runs commitNow, so the onair fragment is gone and the bottom navigation
            // has been recomputed before the VOD transaction starts.
            activity.removeOnairPlayerFragment()
            if (activity.vodPlayerFragment == null) {
                activity.vodPlayerFragment = VodPlayerFragment.newInstance(tid, pid, cid, b, pn)
                fragmentContainer.childFragmentManager
                    .beginTransaction()
                    .add(fragmentContainer.id, activity.vodPlayerFragment!!, "VodPlayerFragment")
                    .commit()
            } else {
                // Replace the existing player within a single transaction
                val transaction = fragmentContainer.childFragmentManager.beginTransaction()
                // The field is pointed at the new fragment before the commit. Later calls
                // therefore see the replacement even though the asynchronous commit has not run
                // yet.
                transaction.remove(activity.vodPlayerFragment!!)

                activity.vodPlayerFragment = VodPlayerFragment.newInstance(tid, pid, cid, b, pn)

                transaction.add(fragmentContainer.id, activity.vodPlayerFragment!!, "VodPlayerFragment")
                transaction.commit()
            }
        }
    }


    /**
     * There are three outcomes. A non-blank channel always replaces any existing onair player with
     * a new one whose arguments carry "channel_code". A null or blank channel creates a player
     * without arguments only when none exists. Otherwise the existing player is expanded. For
     * example, "11" replaces the player, while null with a player already shown only calls
     * expandPlayer.
     */
    fun navigateOnairPlayerFragment(channel_code: String?) {
        FirebaseCrashlytics.getInstance().log("navigateOnairPlayerFragment 함수 실행")

        val fragmentContainer =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // The VOD player is dropped in every case, including the case that only expands an
        // existing onair player.
        removeVodPlayerFragment()
        if (channel_code != null && !channel_code.isBlank()) {
            removeOnairPlayerFragment()
            onairPlayerFragment = OnairPlayerFragment()
            if (!channel_code.isBlank()) {
                val bundle = Bundle()
                bundle.putString("channel_code", channel_code)
                onairPlayerFragment!!.arguments = bundle
            }

            fragmentContainer.childFragmentManager
                .beginTransaction()
                .add(fragmentContainer.id, onairPlayerFragment!!, "OnairPlayerFragment")
                .commit()
        } else if (onairPlayerFragment == null) {
            // Here the new player has no channel_code argument at all.
            onairPlayerFragment = OnairPlayerFragment()
            if (!"".isBlank()) {
                val bundle = Bundle()
                bundle.putString("channel_code", "")
                onairPlayerFragment!!.arguments = bundle
            }

            fragmentContainer.childFragmentManager
                .beginTransaction()
                .add(fragmentContainer.id, onairPlayerFragment!!, "OnairPlayerFragment")
                .commit()
        } else {
            // Reusing the existing player keeps its channel and playback, and only asks it to
            // expand.
            onairPlayerFragment!!.expandPlayer()
        }
    }


    /**
     * Does nothing when no onair player is tracked. Otherwise it detaches the player, clears the
     * field and refreshes the bottom navigation.
     */
    fun removeOnairPlayerFragment() {
        FirebaseCrashlytics.getInstance().log("removeOnairPlayerFragment 함수 실행")

        val fragmentContainer =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        if (onairPlayerFragment != null) {
            val transaction = fragmentContainer.childFragmentManager.beginTransaction()
            transaction.remove(onairPlayerFragment!!)

            onairPlayerFragment = null

            // commitNow applies the removal synchronously, so a caller that adds a new player
            // right after does not race with a pending removal.
            transaction.commitNow()

            // The player covered the graph; once it is gone, orientation, status bar and menu
            // visibility are recomputed for the destination underneath.
            handleUiBottomNavigation()
        }
    }


    /**
     * Like removeOnairPlayerFragment, but it uses commit, so the removal is only scheduled; the
     * field is already null when the method returns.
     */
    fun removeVodPlayerFragment() {
        FirebaseCrashlytics.getInstance().log("removeVodPlayerFragment 함수 실행")

        val fragmentContainer =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        if (vodPlayerFragment != null) {
            val transaction = fragmentContainer.childFragmentManager.beginTransaction()
            transaction.remove(vodPlayerFragment!!)

            vodPlayerFragment = null

            transaction.commit()

            // Runs before the scheduled removal has executed. It only reads the nav controller's
            // destination, so it does not depend on the fragment being gone.
            handleUiBottomNavigation()
        }
    }


    /**
     * Returns the window to the default non-home look: not fullscreen, a light navigation bar and
     * an opaque dark status bar.
     */
    fun restoreStatusBar() {
        FirebaseCrashlytics.getInstance().log("restoreStatusBar 함수 실행")

        val window = window
        window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Assigning systemUiVisibility replaces every earlier flag rather than adding to them,
            // so any layout-fullscreen flag set by setStatusBarHome is cleared here.
            it.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            it.statusBarColor = Color.parseColor("#121212")
        }
    }


    /**
     * Chooses the status bar style from the graph's current destination. On homeFragment, content
     * is laid out behind a transparent status bar; any other destination, or a null one, gets the
     * same dark style as restoreStatusBar.
     */
    fun setStatusBarHome() {
        FirebaseCrashlytics.getInstance().log("setStatusBarHome 함수 실행")

        val fragmentContainer =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val currentDestination = fragmentContainer.findNavController().currentDestination

        if (currentDestination != null && R.id.homeFragment == currentDestination.id) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // LAYOUT_FULLSCREEN lets the home content draw under the status bar, and the
            // transparent colour makes it visible there.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            window.statusBarColor = Color.TRANSPARENT
        } else {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            window.statusBarColor = Color.parseColor("#121212")
        }
    }

    /**
     * Makes the menu visible and passes bottom inset 31 to WindowInsetsHelper;
     * hideBottomNavigation passes 63 instead.
     */
    fun showBottomNavigation() {
        FirebaseCrashlytics.getInstance().log("showBottomNavigation 함수 실행")

        binding.bottomMenu.visibility = View.VISIBLE
        WindowInsetsHelper.applyWindowInsets(this, 0, 0, 0, 31)
    }

    /**
     * Plain launches request the "intro" unit, and isClose = true selects "close".
     */
    fun showInterstitial() {
        FirebaseCrashlytics.getInstance().log("showInterstitial 함수 실행")

        showTnkAd(false)
    }

    /**
     * Starts loading one interstitial. The listener is attached to the item and also stored in the
     * ad manager's listeners map under the unit id, and the item itself is stored in items after
     * load() is called. Any exception is printed and dropped, leaving adLoading as it was at that
     * point.
     */
    fun showTnkAd(isClose: Boolean) {
        FirebaseCrashlytics.getInstance().log("showTnkAd 함수 실행")

        try {
            // A second call while adLoading is true returns before any ad object is built, so
            // overlapping loads are not started from here.
            if (adLoading) return
            adLoading = true

            val unitId = if (isClose) "close" else "intro"
            val adManager = AdManager.getInstance()
            val listener = InterstitialAdListener(this, isClose)
            InterstitialAdItem(this, unitId).apply {
                setListener(listener)
                adManager.listeners[unitId] = listener
                load()
                adManager.items[unitId] = this
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * findItem returns null for an id that is not in the inflated menu, and the property access
     * then throws a NullPointerException.
     */
    fun selectBottomMenuItem(id: Int) {
        binding.bottomMenu.menu.findItem(id).isChecked = true
    }

    /**
     * Hook run by the base activity; only the ad library is initialised here, using the app-wide
     * preferences.
     */
    override fun beforeCreate() {
        FirebaseCrashlytics.getInstance().log("beforeCreate 함수 실행")
        val appContext = applicationContext
        val prefs = AnalyticsLogger.getPreferences()

        // The ad library's release target (setTarget(false)), then its JWT parameters and policy on
        // the main dispatcher.
        DCAdManager.init(appContext, prefs.sharedPreferences, false)
    }

    /**
     * Setup order matters. The static instance and back callback are registered first, then
     * navigation is built, then the launch intent is handled (which may navigate), and Cast starts
     * last because its context arrives asynchronously.
     */
    override fun afterCreate() {
        FirebaseCrashlytics.getInstance().log("afterCreate MainActivity")

        WindowInsetsHelper.applyWindowInsets(this, 0, 0, 0, 31)

        // From here on PiPReceiver can reach this activity.
        instance = this@NormalMainActivity

        AnalyticsLogger.getPreferences().saveMode(ModeSelection.GENERAL.sp)

        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        // Clears any title left over from an earlier run before services and players start.
        PlaybackSession.pendingTitle = ""
        bindAlarmService()

        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

        val navController = fragment.navController
        // The custom navigator is added before the graph is inflated, since the inflater resolves
        // each destination through the navigators already in the provider.
        val navigator = KFragmentNavigator(
            this,
            fragment.childFragmentManager,
            R.id.fragmentContainer
        )
        navController.navigatorProvider.addNavigator(navigator)
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_general)

        // 메뉴 및 각 메뉴에 연결되는 그래프 설정
        binding.bottomMenu.inflateMenu(R.menu.gnb_menu_general)

        // The start destination is fixed before setGraph, so the first screen shown is always
        // homeFragment whatever the XML declares.
        graph.setStartDestination(R.id.homeFragment)
        navController.setGraph(graph, null)

        // Prevent Img Color Change
        binding.bottomMenu.itemIconTintList = null

        // Set Listeners
        binding.bottomMenu.setOnItemSelectedListener(
            NavigationItemListener(
                fragment,
                navController,
                graph,
                this
            )
        )

        // Process deep links when starting from inside or outside the app
        val intent = intent
        // Runs after setGraph because deep links navigate the graph or add player fragments on top
        // of it.
        handleIntent(intent)

        // google Cast(Chrome Cast) 초기화
        initGoogleCast()
    }

    /**
     * startService comes first because bindService gets flags 0, without BIND_AUTO_CREATE, so the
     * bind alone would not create the service. Any exception from either call is swallowed.
     */
    private fun bindAlarmService() {
        FirebaseCrashlytics.getInstance().log("bindAlarmService 함수 실행")

        try {
            val intent = Intent(this, AlarmService::class.java)
            startService(intent)
            bindService(intent, serviceConnection, 0)
        } catch (e: Exception) {
            // The alarm service is optional; failures are ignored
        }
    }

    /**
     * unbindService throws IllegalArgumentException for a connection that is not registered; that
     * case is caught and ignored.
     */
    private fun unbindAlarmService() {
        FirebaseCrashlytics.getInstance().log("unbindAlarmService 함수 실행")

        try {
            if (serviceBound) {
                unbindService(serviceConnection)
            }
        } catch (e: IllegalArgumentException) {
            // The service was not registered
        }
    }

    /**
     * Teardown mirrors afterCreate. It clears the static instance, unbinds and stops the alarm
     * service, resets onair preferences and removes the back callback.
     */
    override fun onDestroy() {
        FirebaseCrashlytics.getInstance().log("onDestroy 함수 실행")

        KBSPlusApplication.hpCrash = true
        super.onDestroy()

        // The identity check keeps a newer instance registered if it was created before this one
        // is destroyed.
        if (instance === this) {
            instance = null
        }

        unbindAlarmService()

        stopService(Intent(this, AlarmService::class.java))

        // The stored current channel is reset to "11", the same default parseDeepLink uses for an
        // "L" link without ch_code.
        AnalyticsLogger.getPreferences().putString("sp_onair_current_channel", "11")
        val prefs = AnalyticsLogger.getPreferences()
        // commit() writes synchronously, so the emptied set is on disk before the process may end.
        prefs.sharedPreferences.edit().putStringSet("sp_onair_report_users", LinkedHashSet<String>()).commit()
        onBackPressedCallback.remove()

        AnalyticsLogger.getPreferences().putBoolean("sp_mode_restart_app", false)
    }

    /**
     * Forwards the system's memory level to Glide so its image caches shrink with the app.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }

    /**
     * Detaches the Cast listeners that onResume attached. It is skipped while castContext is still
     * null.
     */
    override fun onPause() {
        FirebaseCrashlytics.getInstance().log("onPause 함수 실행")
        super.onPause()

        Log.d("KP_MAIN", "onPause")

        // Both the listener and the context must exist, because init may not have finished yet.
        if (castStateListener != null && castContext != null) {
            castContext!!.removeCastStateListener(castStateListener!!)
        }

        if (sessionListener != null && castContext != null) {
            if (castContext!!.sessionManager != null) {
                castContext!!.sessionManager.removeSessionManagerListener(sessionListener!!, CastSession::class.java)
            }
        }
    }

    /**
     * Re-attaches the Cast listeners on each resume once castContext exists. The first resume
     * usually comes before the context is ready, and initGoogleCast covers that case itself.
     */
    override fun onResume() {
        FirebaseCrashlytics.getInstance().log("onResume 함수 실행")
        super.onResume()


        if (castStateListener != null && castContext != null) {
            castContext!!.addCastStateListener(castStateListener!!)
        }

        if (sessionListener != null && castContext != null) {
            if (castContext!!.sessionManager != null) {
                castContext!!.sessionManager.addSessionManagerListener(sessionListener!!, CastSession::class.java)
            }
        }

    }

    /**
     * Stops any playing cast player, records the talkback flag, then ends the whole process if
     * PlaybackSession says the activity is in picture-in-picture.
     */
    override fun onStop() {
        FirebaseCrashlytics.getInstance().log("onStop 함수 실행")

        // Only the PLAYING state triggers stop(); paused or idle players are left untouched.
        val player = PlaybackSession.castPlayer
        if (player != null) {
            if (player.state == PlayerState.PLAYING) {
                player.stop()
            }
        }

        // Written on every stop, before super.onStop().
        AnalyticsLogger.getPreferences().putBoolean("sp_talkback_start", true)
        super.onStop()

        // Leaving while in picture-in-picture mode ends the process
        if (PlaybackSession.isFullscreen) {
            exitProcess(0)
        }
    }


    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        FirebaseCrashlytics.getInstance()
            .log("onPictureInPictureModeChanged 함수 실행 : $isInPictureInPictureMode")

        // This flag is what onStop checks before calling exitProcess.
        PlaybackSession.isFullscreen = isInPictureInPictureMode
    }

    /**
     * Enters picture-in-picture when the user leaves the app. This happens only if
     * PlaybackSession.isFinished is true, the device supports PiP, the PiP setting is on (default
     * true), no ad is playing, the content is not live, and either no VOD player exists or VOD
     * mode is off. A radio onair item leaves without PiP. If there is no cast player, no PiP is
     * entered either.
     */
    override fun onUserLeaveHint() {
        FirebaseCrashlytics.getInstance().log("movePiPMode 함수 실행")

        Log.d("KP_MAIN", "onUserLeaveHint")

        if (PlaybackSession.isFinished && KBSPlusUtil.supportPictureInPicture(this)) {
            // A missing preference counts as enabled because of the true default.
            if (AnalyticsLogger.getPreferences().sharedPreferences.getBoolean("sp_setting_app_pip", true)) {
                var solutionAdMode = DCAdModeState.PLAYER_ORIGIN_MODE
                if (DCAdManager.isAdPlaying) {
                    solutionAdMode = DCAdModeState.PLAYER_AD_MODE
                }

                // While an ad plays, solutionAdMode becomes PLAYER_AD_MODE and this whole block is
                // skipped.
                if (solutionAdMode != DCAdModeState.PLAYER_AD_MODE && !PlaybackSession.isLive &&
                    (vodPlayerFragment == null || !PlaybackSession.isVodMode)
                ) {
                    try {
                        runOnUiThread(MainActivityTask(3))
                    } catch (e: Exception) {
                    }

                    val selectedOnairItem = PlaybackSession.onairItem
                    if (selectedOnairItem != null) {
                        // Radio items call super and return at once, so neither the seeking
                        // expansion nor PiP applies to them.
                        if ("radio" == selectedOnairItem.media_type) {
                            super.onUserLeaveHint()
                            return;
                        }
                        // A player that is mid-seek is expanded before the window shrinks; the
                        // onair player is used when an onair item is selected, otherwise the VOD
                        // player.
                        if (PlaybackSession.isSeeking) {
                            onairPlayerFragment?.expandPlayer()
                        }
                    } else {
                        if (PlaybackSession.isSeeking) {
                            vodPlayerFragment?.expandPlayer()
                        }
                    }


                    // Background audio is allowed before PiP, so sound continues while the window
                    // is small.
                    val player = PlaybackSession.castPlayer
                    if (player != null) {
                        val controller = player
                        controller.allowBackgroundAudio(true)
                        // The isPlay argument picks the icon for the next action. A playing stream
                        // gets false and therefore shows the pause icon, while a stopped one gets
                        // true and shows the play icon.
                        if (controller.state == PlayerState.PLAYING) {
                            controller.pause()
                            controller.play()
                            enterPictureInPictureMode(buildPipParams(false))
                        } else {
                            enterPictureInPictureMode(buildPipParams(true))
                        }
                        Log.d("KP_ONAIR", "allowBackgroundAudio true")
                    }
                }
            }
        }

        super.onUserLeaveHint()

    }


    /**
     * Decides what a launch does. A VIEW intent with a data URI is treated as a deep link and
     * marks deepLinkHandled and isPlaybackRequested; anything else, including a null intent, shows
     * the intro interstitial instead.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun handleIntent(intent: Intent?) {
        FirebaseCrashlytics.getInstance().log("handleIntent 함수 실행")

        val intentAction = intent?.action
        val data = intent?.data

        if (intentAction != null && intentAction.isNotEmpty() &&
            Intent.ACTION_VIEW == intentAction && data != null
        ) {
            deepLinkHandled = true
            PlaybackSession.isPlaybackRequested = true
            parseDeepLink(data)
        } else {
            // The ad request is posted to the main dispatcher rather than run inline, so it runs
            // after afterCreate finishes its remaining setup, including initGoogleCast.
            GlobalScope.launch(Dispatchers.Main) { showInterstitial() }
        }
    }

    /**
     * Parses a deep link and dispatches it through moveDeepLink. Schemes "player", "playerK" and
     * "playerk" route by single or double letter hosts; http(s) links open externally. A missing
     * scheme or host, an unknown scheme or any thrown exception shows the retry toast. A missing
     * required parameter or an unknown host returns silently. Scheme matching is case-sensitive,
     * so "Player" reaches the toast branch.
     */
    fun parseDeepLink(uri: Uri) {
        FirebaseCrashlytics.getInstance().log("deepLinkParser 함수 실행")

        try {
            val scheme = uri.scheme
            val host = uri.host
            var request: String?
            if (scheme == null || scheme.isEmpty() || host == null || host.isEmpty()) {
                val binding = ViewKtoastBinding.inflate(
                    LayoutInflater.from(
                        this
                    ),
                    null,
                    false
                )
                binding.tvText.text = "잠시 후에 다시 시도해 주세요"
                // Below Android 11 (API 30) the toast uses the custom inflated layout; from
                // Android 11 on, custom toast views are deprecated, so a plain text toast is
                // shown.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    val toast = Toast(this)
                    toast.duration = Toast.LENGTH_SHORT
                    toast.view = binding.getRoot()
                    toast.show()
                } else {
                    Toast.makeText(this, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show()
                }
                return
            }

            when (scheme) {
                "player", "playerK", "playerk" -> when (host) {
                    "C" -> {
                        // An empty iid is passed, so tid and pid stay empty and the content id
                        // travels as cid.
                        request = uri.getQueryParameter("contents_id") ?: return

                        moveDeepLink(this, "vod", "", request)
                        return;
                    }

                    "E" -> {
                        // The program id goes through the "vod" branch's T/PS check to become tid
                        // or pid.
                        request = uri.getQueryParameter("program_id") ?: return

                        moveDeepLink(this, "vod", request)
                        return;
                    }

                    "L" -> {
                        request =
                            uri.getQueryParameter("ch_code")

                        if (request == null) {
                            request = "11"
                        }
                        moveDeepLink(this, "onair", request)
                        return;
                    }

                    "N" -> {
                        // "non" sends the id as pn to the VOD player.
                        request = uri.getQueryParameter("contents_id") ?: return

                        moveDeepLink(this, "non", request)
                        return;
                    }

                    "P" -> {
                        // Same path as "E", but the id is read from "program_code".
                        request = uri.getQueryParameter("program_code") ?: return

                        moveDeepLink(this, "vod", request)
                        return;
                    }

                    "HS" -> {
                        // A missing keyword still opens the search screen, with an empty keyword.
                        request = uri.getQueryParameter("keyword")
                        moveDeepLink(this, "search", request ?: "")
                        return;
                    }

                    "PR" -> {
                        // Both parameters are required; if either is missing the link is ignored.
                        // cgroup_id is passed on as cgroupId.
                        val pid =
                            uri.getQueryParameter("program_id") ?: return
                        val cgroup_id =
                            uri.getQueryParameter("cgroup_id") ?: return

                        moveDeepLink(this, "vod", pid, "", cgroup_id)
                        return;
                    }

                    "HO" -> { // 링크페이지 되는 하이퍼링크 http:또는 https:외부블라우저 호출
                        // The flag is set before the URL is checked, so it changes even when
                        // nothing is opened.
                        PlaybackSession.isLive = true

                        val url = uri.getQueryParameter("url") ?: return
                        val uri = Uri.parse(url)
                        val linkScheme = uri?.scheme?.lowercase()
                        // Only http and https targets are opened, matched case-insensitively
                        // through lowercase(); other schemes in the url parameter are ignored
                        // silently.
                        if (uri != null && (linkScheme == "http" || linkScheme == "https")) {
                            val i = Intent(
                                Intent.ACTION_VIEW,
                                uri
                            )
                            startActivity(i)
                        }
                        return;
                    }

                    "HI" -> {
                        // The url is handed to the utility without the scheme check that "HO"
                        // applies.
                        val url = uri.getQueryParameter("url") ?: return
                        KBSPlusUtil.openDefaultBrowser(
                            this,
                            url
                        )
                        return;
                    }

                    else -> return;
                }

                "http", "https", "HTTP", "HTTPS" -> {
                    // The whole incoming URI is forwarded to another app through ACTION_VIEW. Only
                    // these four exact spellings match, so "Https" shows the toast instead.
                    PlaybackSession.isLive = true

                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    return;
                }

                else -> {
                    // Same retry toast as for a missing scheme or host.
                    val binding = ViewKtoastBinding.inflate(
                        LayoutInflater.from(this),
                        null,
                        false
                    )
                    binding.tvText.text = "잠시 후에 다시 시도해 주세요"
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        val toast = Toast(this)
                        toast.duration = Toast.LENGTH_SHORT
                        toast.view = binding.getRoot()
                        toast.show()
                    } else {
                        Toast.makeText(this, "잠시 후에 다시 시도해 주세요", Toast.LENGTH_SHORT).show()
                    }
                    return;
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while dispatching, including a failed cast to NavHostFragment,
            // ends up here.
            val binding = ViewKtoastBinding.inflate(
                LayoutInflater.from(this),
                null,
                false
            )
            binding.tvText.text = "잠시 후에 다시 시도해 주세요"
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val toast = Toast(this)
                toast.duration = Toast.LENGTH_SHORT
                toast.view = binding.getRoot()
                toast.show()
            } else {
                Toast.makeText(
                    this,
                    "잠시 후에 다시 시도해 주세요",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Creates the Cast listeners and requests the shared CastContext asynchronously. The context
     * is stored when the task succeeds; if it fails, castContext stays null and all Cast hooks
     * stay inactive.
     */
    private fun initGoogleCast() {
        FirebaseCrashlytics.getInstance().log("initGoogleCast 함수 실행")

        castStateListener = NormalCastStateListener()

        sessionListener = NormalCastSessionListener(this)

        // Runs the callbacks inline on whichever thread completes the task.
        val castInitCallback = Executor { it.run() }
        // getSharedInstance is started from the UI thread, and runOnUiThread runs it immediately
        // when already on that thread.
        runOnUiThread {
            CastContext.getSharedInstance(this, castInitCallback).addOnSuccessListener {
                castContext = it
                // onResume ran while castContext was still null and attached nothing, so the
                // listeners are attached here only if the activity is already resumed; later
                // resumes are handled by onResume.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    it.addCastStateListener(castStateListener!!)
                    it.sessionManager.addSessionManagerListener(sessionListener!!, CastSession::class.java)
                }
            }
        }
    }

    /**
     * Handles the PiP button broadcasts built in buildPipParams. It acts on
     * PlaybackSession.castPlayer and refreshes the activity's PiP buttons through the static
     * instance, because a receiver created by the system holds no activity reference. Unknown
     * actions are ignored.
     */
    class PiPReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            FirebaseCrashlytics.getInstance().log("PiPReceiver onReceive 리스너 감지 : " + intent.action)
            val action = intent.action
            when (action) {
                "ACTION_PLAY" -> {
                    val player = PlaybackSession.castPlayer
                    val playbackState = player?.state

                    // An empty action list; it is sent first each time, before the rebuilt set.
                    val actions = emptyList<RemoteAction>()

                    // Acts as a toggle. A playing player is paused and gets the play icon, and
                    // anything else is told to play and gets the pause icon. A null player has a
                    // null state and so falls through to the play branch, where play() is skipped
                    // but the icons still switch to pause.
                    if (playbackState == PlayerState.PLAYING) {
                        if (player != null) {
                            player.pause()
                        }

                        // Without a live activity only the player state changes and the PiP
                        // buttons stay as they were.
                        val activity = instance
                        if (activity != null) {
                            activity.setPictureInPictureParams(
                                PictureInPictureParams.Builder().setActions(
                                    actions
                                ).build()
                            )
                            activity.setPictureInPictureParams(
                                activity.buildPipParams(true)
                            )
                        }
                        return;
                    }

                    if (player != null) {
                        player.play()
                    }

                    val activity = instance
                    if (activity != null) {
                        activity.setPictureInPictureParams(
                            PictureInPictureParams.Builder().setActions(
                                actions
                            ).build()
                        )
                        activity.setPictureInPictureParams(
                            activity.buildPipParams(false)
                        )
                    }
                    return;
                }

                "ACTION_BACK" -> {
                    val player = PlaybackSession.castPlayer
                    if (player != null) {
                        // Seeks 10 seconds back from the current position, clamped at zero: 42.0
                        // gives 32.0 and 7.5 gives 0.0.
                        val speed: Double
                        if (player.position < 10.0) {
                            speed = 0.0
                        } else {
                            speed =
                                PlaybackSession.castPlayer?.position!! - 10.0
                        }

                        player.seek(speed)
                    }

                    return;
                }

                "ACTION_FRONT" -> {
                    val player = PlaybackSession.castPlayer
                    if (player != null) {
                        // Seeks 10 seconds ahead of the current position with no upper clamp. For
                        // example, 42.0 gives 52.0.
                        val speed: Double =
                            player.position + 10.0

                        player.seek(speed)
                    }

                    return;
                }

                else -> return;
            }
        }
    }


    /**
     * Builds the 16:9 PiP parameters and the on-screen buttons. Each button fires a broadcast to
     * PiPReceiver with its own action. isPlay chooses the play icon when true and the pause icon
     * when false. Onair playback gets only the play/pause button, while other player types get
     * back, play/pause and forward.
     */
    fun buildPipParams(isPlay: Boolean): PictureInPictureParams {
        // All three PendingIntents use request code 0, but intent matching includes the action, so
        // they stay separate. FLAG_UPDATE_CURRENT refreshes an existing one, and FLAG_IMMUTABLE
        // satisfies the mutability flag that Android 12 requires.
        val actionPlayPause = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, PiPReceiver::class.java).setAction("ACTION_PLAY"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val actionBack = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, PiPReceiver::class.java).setAction("ACTION_BACK"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val actionFront = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, PiPReceiver::class.java).setAction("ACTION_FRONT"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val itemPlayPause = RemoteAction(
            Icon.createWithResource(
                this,
                if (isPlay) R.drawable.icon_play_30_40 else R.drawable.icon_pause_30_40
            ),
            "재생",
            "재생 버튼",
            actionPlayPause
        )

        val itemBack = RemoteAction(
            Icon.createWithResource(
                this,
                R.drawable.icon_back_10sec
            ), "10초 앞으로", "10초 앞으로", actionBack
        )

        val itemFront = RemoteAction(
            Icon.createWithResource(
                this,
                R.drawable.icon_forward_10sec
            ), "10초 뒤로", "10초 뒤로", actionFront
        )


        // For example, with playerType ONAIR only the play/pause button is shown, since there is
        // nothing to seek in.
        val actionList = if (PlaybackSession.playerType == PlayerType.ONAIR) {
            listOf(itemPlayPause)
        } else {
            listOf(itemBack, itemPlayPause, itemFront)
        }

        return PictureInPictureParams.Builder()
            .setAspectRatio(Rational(16, 9))
            .setActions(actionList)
            .build()
    }


    /**
     * Reading the lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun getGoogleCastManager(): GoogleCastManager {
        return mGoogleCastManager
    }

    /**
     * Restores chrome for the graph's current destination. Five destinations (home, vodGeneral,
     * search, primeHome and primeDetail) lock portrait and show the menu, and home also gets the
     * transparent status bar. Every other destination hides the menu, and a null destination
     * changes nothing.
     */
    fun handleUiBottomNavigation() {
        FirebaseCrashlytics.getInstance().log("handleUiBottomNavigation 함수 실행")

        val fragmentContainer =
            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        if (fragmentContainer.navController.currentDestination != null) {
            when (fragmentContainer.navController.currentDestination!!.id) {
                R.id.homeFragment -> {
                    setStatusBarHome()
                    try {
                        // Setting a fixed orientation can throw IllegalStateException on some
                        // platform versions; the request is then dropped and the menu is still
                        // shown.
                        requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } catch (ignored: IllegalStateException) {
                    }
                    showBottomNavigation()
                }

                R.id.vodGeneralFragment -> {
                    try {
                        requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } catch (ignored: IllegalStateException) {
                    }
                    showBottomNavigation()
                }

                R.id.searchFragment -> {
                    try {
                        requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } catch (ignored: IllegalStateException) {
                    }
                    showBottomNavigation()
                }

                R.id.primeHomeFragment -> {
                    try {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } catch (ignored: IllegalStateException) {
                    }
                    showBottomNavigation()
                }

                R.id.primeDetailFragment -> {
                    try {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } catch (ignored: IllegalStateException) {
                    }
                    showBottomNavigation()
                }

                else -> {
                    // Destinations not listed keep their current orientation; only the menu is
                    // hidden.
                    hideBottomNavigation()
                }
            }
        }
    }

    /**
     * Navigation Bar Hide
     */
    fun hideBottomNavigation() {
        FirebaseCrashlytics.getInstance().log("hideBottomNavigation 함수 실행")

        // GONE frees the menu's space so the content can reflow into it, and bottom inset 63 is
        // applied instead of the 31 that showBottomNavigation uses.
        binding.bottomMenu.visibility = View.GONE
        WindowInsetsHelper.applyWindowInsets(this, 0, 0, 0, 63)
    }
}
