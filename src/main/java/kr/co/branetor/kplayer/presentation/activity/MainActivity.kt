/*
 * Hosts the app's navigation shell and the player machinery shared by its screens. At creation it
 * picks one of three navigation graphs from the stored mode and binds an alarm service whose
 * handler messages drive scheduled app exit. It also registers a private receiver for notification
 * media controls, handles a launch deep link or shows a full-screen ad, and starts Google Cast
 * setup. Live and on-demand player fragments are added by hand on top of the nav host rather than
 * through the graph, and opening one removes the other. When a fragment hands over its JWPlayer
 * through doBindService, the activity builds a notification wrapper and media session and binds
 * the playback service. Back presses, picture-in-picture entry and cast session changes then all
 * read these shared fields.
 */
package kr.co.branetor.kplayer.presentation.activity

import ai.garsato.ad.DCAdManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.navigation.ui.NavigationUI
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.FullScreenContentCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.FragmentNavigator
import com.tnkfactory.ad.AdError
import com.tnkfactory.ad.AdItem
import com.tnkfactory.ad.AdListener
import com.tnkfactory.ad.AdManager
import com.tnkfactory.ad.InterstitialAdItem
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.bumptech.glide.Glide
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kr.co.branetor.domain.enumeration.ModeSelection
import kr.co.branetor.kplayer.AlarmService
import kr.co.branetor.kplayer.BuildConfig
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.cast.CastSessionState
import kr.co.branetor.kplayer.cast.GoogleCastManager
import kr.co.branetor.kplayer.cast.PlaybackLocation
import kr.co.branetor.kplayer.cast.PlaybackState
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.databinding.ActivityMainBinding
import kr.co.branetor.kplayer.media.MediaPlaybackService
import kr.co.branetor.kplayer.media.MediaSessionManager
import kr.co.branetor.kplayer.media.NotificationWrapper
import kr.co.branetor.kplayer.navigation.KFragmentNavigator
import kr.co.branetor.kplayer.presentation.fragment.onair.OnairPlayerFragment
import kr.co.branetor.kplayer.presentation.fragment.vod.VodPlayerFragment
import kr.co.branetor.kplayer.presentation.widget.dialog.KidsAppExitReservationNoticeDialog
import kr.co.branetor.kplayer.presentation.widget.toast.KToast
import kr.co.branetor.kplayer.viewmodel.MainActivityViewModel
import kr.co.branetor.utility.CommonUtils
import kr.co.branetor.utility.PlayerUtils

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(R.layout.activity_main) {
    /**
     * Source of the persisted mode (spMode) and stored user settings; spMode is compared against
     * the sp value of ModeSelection entries throughout.
     */
    private val mViewModel: MainActivityViewModel by viewModels()
    /**
     * Built together with mMediaSessionManager in doBindService before the service is bound, so
     * both are set when mServiceConnection receives its connection.
     */
    private var mNotificationWrapper: NotificationWrapper? = null
    private var mMediaSessionManager: MediaSessionManager? = null
    /**
     * Set only from the binder in mServiceConnection and cleared when that connection drops.
     */
    var mMediaPlaybackService: MediaPlaybackService? = null
    /**
     * The player most recently handed over by doBindService; media-control broadcasts, scheduled
     * exit and picture-in-picture decisions act on it, and doUnbindService clears it.
     */
    var mPlayer: JWPlayer? = null
    private var mCastContext: CastContext? = null
    private var mCastStateListener: CastStateListener? = null
    private var mSessionManagerListener: SessionManagerListener<CastSession>? = null
    private var mCastSession: CastSession? = null
    /**
     * At most one of this and mVodPlayerFragment is set at a time, because each navigate method
     * removes the other fragment first.
     */
    var mOnairPlayerFragment: OnairPlayerFragment? = null

    var mVodPlayerFragment: VodPlayerFragment? = null

    /**
     * Becomes true only when the connection callback arrives, not when binding is requested.
     */
    private var mIsBound = false

    /**
     * Mirrors the picture-in-picture state so that onStop can finish the activity once the
     * floating window is dismissed.
     */
    private var misInPictureInPictureCloseCheck = false

    /**
     * Tag of the latest doBindService request; it is copied into mBindedPlayerTag when the
     * connection arrives, so comparing the two tells whether a different player is asking to bind.
     */
    private var mCalledPlayerTag: String = ""
    var mBindedPlayerTag: String = ""

    /**
     * Set when the alarm service connects and used to schedule, reset and cancel the exit messages
     * handled in handleMessage.
     */
    private var mAlarmServiceBinder: AlarmService.AlarmServiceBinder? = null
    var mAlarmServiceConnected:Boolean = false

    /**
     * Time in milliseconds of the last counted back press in kids and simple modes; starting at 0
     * makes the first press always count as a first press.
     */
    private var waitTime = 0L

    /**
     * Prevents a second TNK ad load from starting while one is pending; onShow and onError clear
     * it.
     */
    private var mIsShowTnkAd = false
    private var mIsJWPlayerVODAdShowComplete = false

    private var mPlaybackState: PlaybackState? = null
    private var mCastSessionState: CastSessionState? = null
    private var mPlaybackLocation: PlaybackLocation? = null

    /**
     * Last value stored by the cast state listener; only values 1 to 4 replace it.
     */
    var mGoogleCastState = 2
    /**
     * Being lateinit, any read before it is assigned throws UninitializedPropertyAccessException;
     * onUserLeaveHint and the cast session callbacks read it.
     */
    lateinit var mGoogleCastManager : GoogleCastManager

    /**
     * The alarm service is started separately in bindAlarmService, so this connection only
     * attaches to it. On connect it registers mHandler under this class's name, which lets the
     * service post the messages that reach handleMessage.
     */
    private val mAlarmConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            if (iBinder is AlarmService.AlarmServiceBinder) {
                mAlarmServiceBinder = iBinder
                mAlarmServiceBinder!!.regiAlarm(this@MainActivity.javaClass.name, mHandler)
                mAlarmServiceConnected=true
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            mAlarmServiceConnected=false
        }
    }

    /**
     * On connect it promotes the playback service to the foreground and hands it the notification
     * wrapper and media session built in doBindService; the !! calls require doBindService to have
     * run first.
     */
    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            mMediaPlaybackService = (iBinder as MediaPlaybackService.MediaPlaybackServiceBinder).service
            val service = mMediaPlaybackService
            if (service != null) {
                startForegroundService()
                service.setupMediaSession(mMediaSessionManager!!, mNotificationWrapper!!)
                KBSPlusApplication.updateMediaPlaybackService(service)
            }
            // Records which player's tag the now-active binding belongs to, for the comparison in
            // doBindService.
            mBindedPlayerTag = mCalledPlayerTag
            mIsBound = true
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            mMediaPlaybackService = null
            mIsBound = false
        }
    }

    /**
     * Messages from the alarm service arrive here on the main looper and are forwarded to
     * handleMessage.
     */
    private val mHandler: Handler = NonLeakHandler(this)
    /**
     * Registered in afterCreate with RECEIVER_NOT_EXPORTED, so only broadcasts from inside the app
     * reach it; onDestroy unregisters it.
     */
    private val mMediaControlBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                if (intent.action == "media_control") {
                    // A missing extra falls back to 0, which matches no branch, so such a
                    // broadcast is ignored.
                    val controlType = intent.getIntExtra("control_type", 0)

                    // 2: 재생/일시정지 전환, 5: 10초 뒤로, 6: 10초 앞으로, 7: 로컬 재생으로 전환
                    when (controlType) {
                        2 -> {
                            // Any state other than PLAYING, including a null player, takes the
                            // play branch; with no player both calls do nothing.
                            if (mPlayer?.state != PlayerState.PLAYING) mPlayer?.play()
                            else mPlayer?.pause()
                        }

                        5 -> {
                            // Seeks relative to the current position; nothing happens while no
                            // player is bound.
                            if (mPlayer != null) mPlayer!!.seek(mPlayer!!.position - 10)
                        }

                        6 -> {
                            if (mPlayer != null) mPlayer!!.seek(mPlayer!!.position + 10)
                        }

                        7 -> {
                            // Only the live player fragment is told to play locally, and only
                            // while it is attached; an on-demand player is left alone.
                            if (mOnairPlayerFragment != null && mOnairPlayerFragment!!.isAdded) mOnairPlayerFragment?.updatePlaybackLocation(
                                PlaybackLocation.LOCAL
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Enabled from construction, so it receives every back press; a spMode value outside the three
     * modes makes back do nothing.
     */
    private val mOnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when(mViewModel.spMode){
                ModeSelection.GENERAL.sp -> { handleOnBackPressedGeneralMode() }
                ModeSelection.KIDS.sp -> { handleOnBackPressedKidsMode() }
                ModeSelection.SIMPLE.sp -> { handleOnBackPressedSimpleMode() }
            }
        }
    }

    /**
     * Runs the setup in a fixed order: the mode may be forced to simple first because
     * setNavController reads spMode. The receiver is registered before handleIntent, which may
     * open a player at once.
     */
    override fun afterCreate() {
        KBSPlusApplication.mEnterPictureInPictureMode = false
        // With TalkBack on, the mode becomes simple unless the app is being restarted, in which
        // case the stored mode is kept.
        if(isTalkBackOn() && mViewModel.spRestartApp == false) mViewModel.spMode = ModeSelection.SIMPLE.sp

        onBackPressedDispatcher.addCallback(mOnBackPressedCallback)
        bindAlarmService()
        setNavController()
        ContextCompat.registerReceiver(this, mMediaControlBroadcastReceiver, IntentFilter("media_control"), ContextCompat.RECEIVER_NOT_EXPORTED)
        handleIntent(intent)
        initGoogleCast()
    }

    override fun beforeCreate() {
        // Initialises the ad manager with the application context, shared preferences and debug
        // flag before the activity's content is created.
        DCAdManager.init(
            applicationContext,
            KBSPlusApplication.myPrefs,
            BuildConfig.DEBUG
        )
    }

    private fun setNavController() {
        // The cast fails with ClassCastException if the container does not hold a NavHostFragment;
        // every navigation helper in this class relies on the same cast.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController

        // Any spMode other than kids or simple falls through to the general graph, which also
        // rewrites spMode to general.
        if(mViewModel.spMode == ModeSelection.KIDS.sp)  setKidsModeNavController(navHostFragment, navController)
        else if(mViewModel.spMode == ModeSelection.SIMPLE.sp)  setSimpleModeNavController(navHostFragment, navController)
        else setGeneralModeNavController(navHostFragment, navController)

        // Logs an analytics event for each top-level destination reached; other destinations are
        // not logged.
        navController.addOnDestinationChangedListener{ _, destination, _ ->
            when(destination.id){
                R.id.homeFragment -> KBSPlusApplication.logEvent("btn_gnb_home")
                R.id.onairFragment -> KBSPlusApplication.logEvent("btn_gnb_onair")
                R.id.vodGeneralFragment -> KBSPlusApplication.logEvent("btn_gnb_vod")
                R.id.searchFragment -> KBSPlusApplication.logEvent("btn_gnb_search")
                R.id.rennoTroFragment -> KBSPlusApplication.logEvent("easy_btn_gnb_home")
                R.id.easyOnairFragment -> KBSPlusApplication.logEvent("easy_btn_gnb_onair")
            }
        }
    }

    private fun setKidsModeNavController(navHostFragment: NavHostFragment, navController: NavController){
        // Registers a plain FragmentNavigator on the nav host's child fragment manager before the
        // graph is inflated, so the graph's fragment destinations use it.
        val navigator = FragmentNavigator(this, navHostFragment.childFragmentManager, R.id.fragmentContainer)
        navController.navigatorProvider.addNavigator(navigator)
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_kids)

        // Kids mode has no bottom navigation, yet the menu is still wired to the controller below.
        mBinding.bottomMenu.visibility = View.GONE
        graph.setStartDestination(R.id.kidsModeHomeFragment)
        navController.setGraph(graph, null)
        try {
            // Kids mode is locked to landscape; an IllegalStateException from setting the
            // orientation is ignored and the current orientation stays.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }catch (e: java.lang.IllegalStateException){}
        mBinding.bottomMenu.setItemIconTintList(null)
        NavigationUI.setupWithNavController(mBinding.bottomMenu, navController)
    }

    private fun setSimpleModeNavController(navHostFragment: NavHostFragment, navController: NavController){
        val navigator = FragmentNavigator(this, navHostFragment.childFragmentManager, R.id.fragmentContainer)
        navController.navigatorProvider.addNavigator(navigator)
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_simple)

        // Simple mode gets its own menu and starts at rennoTroFragment; item handling is left
        // entirely to NavigationUI.
        mBinding.bottomMenu.inflateMenu(R.menu.gnb_menu_simple)
        graph.setStartDestination(R.id.rennoTroFragment)

        navController.setGraph(graph, null)

        mBinding.bottomMenu.setItemIconTintList(null)
        NavigationUI.setupWithNavController(mBinding.bottomMenu, navController)
    }

    private fun setGeneralModeNavController(navHostFragment: NavHostFragment, navController: NavController){
        // General mode uses KFragmentNavigator instead of the plain FragmentNavigator used by the
        // other two modes.
        val kFragmentNavigator = KFragmentNavigator(this, navHostFragment.childFragmentManager, R.id.fragmentContainer)
        navController.navigatorProvider.addNavigator(kFragmentNavigator)
        val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_general)

        // Writing general here also makes it the stored mode for unrecognised values that reach
        // this branch.
        mViewModel.spMode = ModeSelection.GENERAL.sp
        mBinding.bottomMenu.inflateMenu(R.menu.gnb_menu_general)
        navGraph.setStartDestination(R.id.homeFragment)

        navController.graph = navGraph

        mBinding.bottomMenu.setItemIconTintList(null)
        // Handles tab taps itself instead of NavigationUI.setupWithNavController; the return value
        // decides whether the tapped item is shown as selected.
        mBinding.bottomMenu.setOnItemSelectedListener { item ->

            when (item.itemId) {
                /**
                 *  NavHostFragment FrameLayout fragment container 에 fragment 의 스텍이 누적된다.
                 *  BottomNavigation 을 이용할때 스텍을 없애주기 위해서는 navController.graph.startDestination 셋팅해야한다
                 *  navGraph 셋팅전 startDestination 셋팅을 해주어야만 스텍이 없어진다
                 * */
                R.id.homeFragment, R.id.vodGeneralFragment, R.id.searchFragment -> {
                    navController.graph.setStartDestination(item.itemId)
                    navController.setGraph(navGraph, null)
                    showBottomNavigation()
                    try {
                        // Navigates only when the freshly reset graph has a labelled current
                        // destination; otherwise, or on a NullPointerException, the item stays
                        // unselected.
                        if (navController.currentDestination?.label != null) {
                            NavigationUI.onNavDestinationSelected(item, navController)
                            return@setOnItemSelectedListener true
                        }
                    } catch (e: NullPointerException) { }
                    return@setOnItemSelectedListener false
                }

                // The live tab opens the live player fragment over the current screen instead of
                // navigating, and returns false so the selected tab does not change.
                R.id.onairFragment -> {    hideBottomNavigation(); navigateOnairPlayerFragment(); return@setOnItemSelectedListener false  }
                else -> return@setOnItemSelectedListener false
            }
        }
    }

    private fun handleIntent(intent: Intent?) {
        // Deep links and launch ads apply only in general mode; kids and simple modes ignore the
        // launch intent.
        if(mViewModel.spMode != ModeSelection.GENERAL.sp) return

        // A VIEW intent with data goes to deepLinkParser, for example one whose scheme is
        // "player", host "L" and first path segment a channel code; any other launch may show an
        // ad.
        if (intent?.action != null && intent.action!!.isNotEmpty() && intent.action == Intent.ACTION_VIEW && intent.data != null) {
            KBSPlusApplication.mIsHomeFrontBannerShow = true
            deepLinkParser(intent.data!!)
        } else {
            // Runs on the main dispatcher because showInterstitial shows UI; the job is not tied
            // to the activity's lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                if (!mViewModel.spNewsNotification)  {     //실시간 속보를 보고들어왔으면 광고 X
                    KBSPlusApplication.mIsHomeFrontBannerShow = true
                    showInterstitial()
                }
            }
        }
    }

    /**
     * 전면 광고가 준비되어 있으면 보여주고, 없으면 TNK 광고를 보여준다
     * **/
    fun showInterstitial() {
        // Uses the interstitial loaded and stored on the application object if there is one;
        // otherwise it falls back to the TNK intro ad.
        if (KBSPlusApplication.mInterstitialAd != null) {
            // Sets an empty callback object, so none of the ad's full-screen events are handled
            // here.
            KBSPlusApplication.mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {})
            KBSPlusApplication.mInterstitialAd?.show(this)

        } else {
            showTnkAd()
        }
    }

    override fun isLandscape() : Boolean { return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }

    fun setJWPlayerVODAdShowComplete(isShowComplete: Boolean){
        // With no VOD player fragment the flag becomes true whatever value is passed; otherwise it
        // takes the given value.
        mIsJWPlayerVODAdShowComplete = if(mVodPlayerFragment == null) true else isShowComplete
    }

    fun getAlarmServiceBinder(): AlarmService.AlarmServiceBinder? = mAlarmServiceBinder

    /**
     * 알람 서비스를 시작하고 바인딩한다
     * **/
    private fun bindAlarmService(){
        val intent = Intent(this, AlarmService::class.java)
        // The service is started before binding with flags 0, so it keeps running even without a
        // bound client; unbindAlarmService stops it explicitly.
        startService(intent)
        bindService(intent, mAlarmConnection, 0)
    }

    /**
     * MediaPlaybackService 에 바인딩한다
     * **/
    private fun startBindService() {
        try {
            val intent = Intent(this, MediaPlaybackService::class.java)
            // BIND_AUTO_CREATE creates the service if needed; failures are swallowed, leaving
            // mIsBound false.
            bindService(intent, mServiceConnection, BIND_AUTO_CREATE)
        } catch (e: Exception) {
        }
    }

    /**
     * ForegroundService 생성
     * **/
     @Suppress("DEPRECATION")
     private fun startForegroundService() {
        try {
            val intent = Intent(this, MediaPlaybackService::class.java)
            // From Android O on, startForegroundService is required for a background start, and
            // the service must then call startForeground itself; earlier versions use a plain
            // start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ContextCompat.startForegroundService(this, intent)
            else startService(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * UI 네비게이션을 보여준다
     * **/
    fun showBottomNavigation() { mBinding.bottomMenu.visibility = View.VISIBLE }

    /**
     * UI 네이게이션을 숨겨준다
     * **/
    fun hideBottomNavigation() {  mBinding.bottomMenu.visibility = View.GONE }

    /**
     * 현재 목적지에 따라 상태바, 화면 방향, 하단 네비게이션을 맞춘다
     */
    fun handleUiBottomNavigation() {
        // Sets orientation and bottom bar from the nav graph's current destination only; open
        // player fragments are not consulted.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        if (null == navController.currentDestination) return

        // Home, search and the VOD tab are portrait with the bar shown, and only home also resets
        // the status bar; every other destination hides the bar.
        when (navController.currentDestination!!.id) {
            R.id.homeFragment -> {
                setStatusBarHome()
                try { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }catch (e: java.lang.IllegalStateException){}
                showBottomNavigation()
            }

            R.id.searchFragment -> {
                try { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }catch (e: java.lang.IllegalStateException){}
                showBottomNavigation()
            }
            R.id.vodGeneralFragment -> {
                try { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }catch (e: java.lang.IllegalStateException){}
                showBottomNavigation()
            }
            else -> hideBottomNavigation()
        }
    }

    /**
     * The id must belong to the inflated bottom menu, since findItem returns null for any other
     * id.
     */
    fun updateUiNavDestinationSelected(destinationSelect: Int){ mBinding.bottomMenu.menu.findItem(destinationSelect).isChecked = true }

    /**
     * 홈 화면에서 뒤로가기 하면 종료 광고를 보여준다
     */
    private fun handleBackStack() {
        // Only the home destination reacts, by loading the closing ad; back on any other
        // destination does nothing here.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        if (null == navController.currentDestination) return

        when (navController.currentDestination!!.id) {
            R.id.homeFragment -> { showTnkAd(true) }
        }
    }

    // 10000: 예약 종료 알람, 10002: 앱 종료
    private fun handleMessage(message: Message) {
        // A scheduled-exit alarm first asks the alarm service to send the final exit message; the
        // tag in the data then picks which notice dialog to show, and an unknown tag shows none.
        if (message.what == 10000) {
            mAlarmServiceBinder?.sendHandlersMessage(10002, 30000)
            val tag = message.data.getString("tag")
            if(tag == "SettingAppExitReservationFragment"){
                showUiAppExitReservationDialog()
            }
            else if(tag == "KidsSettingAppExitReservationDialogFragment") showUiKidsAppExitReservationDialog()
        } else if (message.what == 10002) {
            // Final exit: stops playback, clears the alarm state and finishes this activity.
            mPlayer?.stop()
            mAlarmServiceBinder?.reset()
            finish()
        }
    }

    /**
     * 예약종료 기능
     */
    private fun showUiAppExitReservationDialog(){
        // Confirm keeps the scheduled exit; only cancel undoes it through
        // cancelAppExitReservation.
        CommonAlertDialog(this).apply {
            titleText.set(getString(R.string.setting_app_exit_reservation_dialog_title))
            contentText.set(getString(R.string.setting_app_exit_reservation_dialog_content))
            confirmText.set(getString(R.string.setting_app_exit_reservation_dialog_confirm))
            cancelBtnVisible.set(true)
            cancelText.set("취소")
            setOnConfirmClick {   }
            setOnCancelClick { cancelAppExitReservation() }
        }.show()
    }

    /**
     * 키즈 모드 예약종료 안내 팝업
     * */
    private fun showUiKidsAppExitReservationDialog(){
        // Kids-mode version of the notice; cancelling also confirms the cancellation with a toast.
        KidsAppExitReservationNoticeDialog(this).apply {
            setOnConfirmClick {    }
            setOnCancelClick { cancelAppExitReservation(); KToast.show(this@MainActivity, "예약 종료 설정이 취소 되었어요.") }
        }.show()
    }

    private fun cancelAppExitReservation(){
        // Clears the alarm service state and records the cancellation in the view model.
        mAlarmServiceBinder?.reset()
        mViewModel.updateAppExitReservationCancelled(true)
    }

    private fun unbindAlarmService(){
        // Unbinds only if the connection ever arrived; unbinding an unregistered connection throws
        // IllegalArgumentException, which is ignored.
        try{
           if (mAlarmServiceConnected) unbindService(mAlarmConnection)
        }catch (e:IllegalArgumentException){}
        stopService(Intent(this, AlarmService::class.java))
    }

    fun goBackFromHome() {
        // One call handles one step: it closes the live player if open, else the VOD player, and
        // only with neither open shows the closing ad.
        if (mOnairPlayerFragment != null) removeOnairPlayerFragment()
        else if (mVodPlayerFragment != null) {
                removeVodPlayerFragment()
        }
        else showTnkAd(true)
    }

    fun goToModeSelectActivity(){
        val intent = Intent(this, ModeSelectionActivity::class.java)
        // The modeSelect extra is set to true when starting the mode selection screen; this
        // activity stays open.
        intent.putExtra("modeSelect", true)
        startActivity(intent)
    }

    fun navigateOnairPlayerFragment(onairCode: String? = "") {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

        // Opening the live player always closes any VOD player first.
        removeVodPlayerFragment()
        // With a channel code, any existing live player is replaced by a new one for that code;
        // without a code, an existing player is only expanded and a new one is made only if none
        // exists.
        if (!onairCode.isNullOrBlank()) {
            removeOnairPlayerFragment()
            mOnairPlayerFragment = OnairPlayerFragment.newInstance(onairCode)
            val fragmentTransaction = navHostFragment.childFragmentManager.beginTransaction()
            // Added to the nav host's own container through its child fragment manager, so it sits
            // above the graph's current screen without touching the back stack.
            fragmentTransaction.add(navHostFragment.id, mOnairPlayerFragment!!, "OnairPlayerFragment")
            fragmentTransaction.commit()
        } else {
            if (mOnairPlayerFragment == null) {
                mOnairPlayerFragment = OnairPlayerFragment.newInstance()
                val fragmentTransaction = navHostFragment.childFragmentManager.beginTransaction()
                fragmentTransaction.add(navHostFragment.id, mOnairPlayerFragment!!, "OnairPlayerFragment")
                fragmentTransaction.commit()
            } else {
                mOnairPlayerFragment!!.expandPlayer()
            }
        }
    }

    fun removeOnairPlayerFragment() {
        // commitNow removes the fragment synchronously, so a caller adding a new live player right
        // after sees the old one already gone.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        if (mOnairPlayerFragment != null) {
            val fragmentTransaction = navHostFragment.childFragmentManager.beginTransaction()
            fragmentTransaction.remove(mOnairPlayerFragment!!)
            mOnairPlayerFragment = null
            fragmentTransaction.commitNow()
            handleUiBottomNavigation()
        }
    }

    fun navigateVodPlayerFragment(vodProgramId: String? = "", contentId: String? = "", mYear: String? = "", isVodItem: Boolean? = false, streamCode: String? = ""){
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

        // Opening a VOD player closes any live player first.
        removeOnairPlayerFragment()
        if(mVodPlayerFragment == null) {
            mVodPlayerFragment = VodPlayerFragment.newInstance(vodProgramId, contentId, mYear, isVodItem, streamCode)
            val fragmentTransaction = navHostFragment.childFragmentManager.beginTransaction()
            fragmentTransaction.add(navHostFragment.id, mVodPlayerFragment!!, "VodPlayerFragment")
            fragmentTransaction.commit()
        }else{
            // An existing VOD player is removed and its replacement added in one transaction, so a
            // new request always rebuilds it with the given arguments.
            val fragmentTransaction = navHostFragment.childFragmentManager.beginTransaction()
            fragmentTransaction.remove(mVodPlayerFragment!!)
            mVodPlayerFragment = VodPlayerFragment.newInstance(vodProgramId, contentId, mYear, isVodItem, streamCode)
            fragmentTransaction.add(navHostFragment.id, mVodPlayerFragment!!, "VodPlayerFragment")
            fragmentTransaction.commit()
        }

    }

    fun removeVodPlayerFragment() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        if (mVodPlayerFragment != null) {
            // Unlike the live player, this removal uses commit, so the fragment is detached only
            // when the transaction runs later.
            val fragmentTransaction = navHostFragment.childFragmentManager.beginTransaction()
            fragmentTransaction.remove(mVodPlayerFragment!!)
            mVodPlayerFragment = null
            fragmentTransaction.commit()
            handleUiBottomNavigation()
        }
    }

    fun isTalkBackOn() : Boolean {
        // Counts TalkBack as on when the accessibility service is enabled together with touch
        // exploration; a missing service counts as off.
        val manager = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager?
        return (manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled)
    }

    /**
     * TNK 전면 광고를 불러와 보여준다.
     * isEndAd 이면 종료 광고로, 사용자가 닫으면 앱을 종료한다.
     *
     * @param isEndAd
     */
    private fun showTnkAd(isEndAd: Boolean = false) {
        try {
            // The guard stays set until onShow or onError; a thrown exception leaves it set as
            // well.
            if (mIsShowTnkAd) return
            mIsShowTnkAd = true
            val activity = this
            var mediationId: String = "intro"
            // The mediation id selects the ad placement: "intro" for the launch ad, "close" for
            // the exit ad.
            if (isEndAd) mediationId = "close"
            val tnkAdManager =  AdManager.getInstance()
            val adListener: AdListener = object : AdListener() {
                override fun onLoad(adItem: AdItem) {
                    super.onLoad(adItem)
                    // The ad is shown as soon as it loads; there is no separate show step.
                    adItem.show()
                }

                override fun onShow(adItem: AdItem) {
                    super.onShow(adItem)
                    mIsShowTnkAd = false
                }

                // Clears the guard so a later call can load again; for the exit ad, the failure
                // instead shows a dialog whose confirm button finishes the activity.
                override fun onError(adItem: AdItem, error: AdError) {
                    super.onError(adItem, error)
                    mIsShowTnkAd = false

                    // 에러 처리
                    if (isEndAd) {
                        CommonAlertDialog(this@MainActivity).apply {
                            contentText.set(getString(R.string.close_app))
                            confirmText.set(getString(R.string.web_confirm))
                            cancelBtnVisible.set(true)
                            cancelText.set(getString(R.string.web_cancel))
                            setOnConfirmClick { finish() }
                        }.show()
                    }
                }

                override fun onVideoCompletion(adItem: AdItem, scheme: Int) {
                    super.onVideoCompletion(adItem, scheme)
                    // 동영상 재생 완료
                }

                override fun onClick(adItem: AdItem) {
                    super.onClick(adItem)
                }

                // For the exit ad, the activity finishes only when the close reason is 2; other
                // reasons leave it open.
                override fun onClose(adItem: AdItem, reason: Int) {
                    super.onClose(adItem, reason)
                    // 전면 광고 종료
                    if (isEndAd && reason == 2) finish()
                }
            }

            if (!TextUtils.isEmpty(mediationId)) {
                InterstitialAdItem(activity, mediationId).apply {
                    setListener(adListener)
                    // The listener and item are also stored in the ad manager's maps keyed by the
                    // mediation id, so a later load with the same id replaces these entries.
                    tnkAdManager.listeners[mediationId] = adListener
                    load()
                    tnkAdManager.items[mediationId] = this
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun restoreStatusBar() {
        // Returns early if the activity has no window; otherwise it sets a dark opaque status bar
        // with light navigation bar styling on O and later.
        val window = window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.statusBarColor = Color.parseColor("#121212")
    }

    fun setStatusBarHome() {

        // Only general mode changes the status bar; on home it becomes transparent with content
        // drawn under it, on any other destination it is dark and opaque.
        if(mViewModel.spMode != ModeSelection.GENERAL.sp) return
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val destination = NavHostFragment.findNavController(navHostFragment).currentDestination
        if (destination == null || R.id.homeFragment != destination.id) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            window.statusBarColor = Color.parseColor("#121212")
        } else {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            else window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    fun setStatusBarTransParent() {
        // Same transparent, drawn-under style as the home case of setStatusBarHome, but applied
        // whatever the current destination.
        if (mViewModel.spMode != ModeSelection.GENERAL.sp) return
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        else window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    fun deepLinkParser(uri: Uri) {
        val scheme = uri.scheme
        val host = uri.host
        val pathSegments = uri.pathSegments
        var value = ""
        try {
            // A URI with no path segments throws here; the error is printed and value stays empty,
            // so the URI is ignored.
            value = pathSegments[0]
        } catch (e: Exception) { e.printStackTrace() }

        // Scheme, host and first path segment must all be non-empty, otherwise nothing happens.
        if (!(scheme.isNullOrEmpty() || host.isNullOrEmpty() || value.isEmpty())) {
            when (scheme) {
                "playerk", "player" -> {
                    // Hosts map to actions: N, L, HP, HS, P and E pass the first path segment as a
                    // program code, while C passes it as a content id; unknown hosts are ignored.
                    when (host) {
                        "N" -> moveDeepLink("non", value, "")
                        "L" -> moveDeepLink("onair", value, "")
                        "HP" -> moveDeepLink("vod", value, "")
                        "HS" -> moveDeepLink("search", value, "")
                        "HI", "HO" -> {
                            var url: String
                            // For HI and HO the browser URL is everything after the
                            // scheme-and-host prefix, so a web address placed in the path is
                            // opened whole.
                            url = if (scheme == "player") {
                                uri.toString().replace("player://$host/", "")
                            } else {
                                uri.toString().replace("playerk://$host/", "")
                            }
                            CommonUtils.openDefaultBrowser(this@MainActivity, url)
                        }

                        "P", "E" -> moveDeepLink("vod", value, "")
                        "C" -> moveDeepLink("vod", "", value)
                        else -> {}
                    }
                }

                "http", "https", "HTTP", "HTTPS" -> {
                    // Plain web links go straight to the default browser.
                    CommonUtils.openDefaultBrowser(this@MainActivity, uri.toString())
                }

                else -> {}
            }
        }
    }

    private fun moveDeepLink(actionName: String, programCode: String = "", contentId: String? = "") {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val navController = navHostFragment.navController
        val bundle = Bundle()

        // The bundle is only used by the search action; the vod and onair actions call the player
        // navigation methods directly.
        when (actionName) {
            "non" -> {
                // "non" opens a VOD player with the code used as the stream code.
                navigateVodPlayerFragment(streamCode = programCode)
            }

            "vod" -> {
                var programId = ""
                // A code beginning with PS, ignoring case, is passed as the second argument; one
                // beginning with T is passed as the first. Host C sends an empty code, so only the
                // content id reaches the third argument.
                if (programCode.startsWith("PS", true)) { bundle.putString("program_id", programCode); programId = programCode }
                var name = ""
                if (programCode.startsWith("T", true)) { bundle.putString("program_code", programCode); name = programCode }

                navigateVodPlayerFragment(name, programId, contentId)
            }

            "onair" -> { hideBottomNavigation(); navigateOnairPlayerFragment(programCode) }

            "search" -> { bundle.putString("search_keyword", programCode); navController.navigate(R.id.searchFragment, bundle, null) }
        }
    }

    /**
     * Binding is keyed by tag: if bound for tag A and asked for tag B, the old binding is torn
     * down and rebuilt for the new player. A call with the same tag while bound changes nothing,
     * not even mPlayer.
     */
    fun doBindService(player: JWPlayer, tag: String) {
        mCalledPlayerTag = tag

        if (mIsBound) {
            if (mBindedPlayerTag != tag) doUnbindService()
        }

        if (!mIsBound) {
            mPlayer = player
            mNotificationWrapper = NotificationWrapper(getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager, tag)
            // The wrapper and session are created before binding because mServiceConnection passes
            // them to the service with !! on connect.
            mMediaSessionManager = MediaSessionManager(this, mPlayer!!, mBinding.fragmentContainer, mNotificationWrapper)
            startBindService()
        }
    }

    fun doUnbindService() {
        // Does nothing unless the connection has arrived; otherwise it stops the service, unbinds,
        // stops it again through an intent and drops the player.
        if (mIsBound) {
            if (mMediaPlaybackService != null) {
                mMediaPlaybackService!!.stopSelf()
            }

            unbindService(mServiceConnection)
            stopService(Intent(this@MainActivity, MediaPlaybackService::class.java))
            mIsBound = false
            mPlayer = null
        }
    }

    /**
     * Cleanup runs after super.onDestroy: receiver, alarm service, media service, stored live
     * channel code and report users, then the back callback; spRestartApp goes back to false.
     */
    override fun onDestroy() {
        super.onDestroy()

        try {
            unregisterReceiver(mMediaControlBroadcastReceiver)
        } catch (e:IllegalArgumentException){}

        unbindAlarmService()
        doUnbindService()
        resetOnairChannelCode()

        mOnBackPressedCallback.remove()
        mViewModel.spRestartApp = false
    }

    /**
     * The cast listeners are detached here and re-attached in onResume, so cast callbacks arrive
     * only while resumed.
     */
    override fun onPause() {
        super.onPause()
        if (mCastStateListener != null) {
            mCastContext?.removeCastStateListener(mCastStateListener!!)
        }
        if (mSessionManagerListener != null) mCastContext?.sessionManager?.removeSessionManagerListener(mSessionManagerListener!!, CastSession::class.java)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        misInPictureInPictureCloseCheck = isInPictureInPictureMode
        KBSPlusApplication.mEnterPictureInPictureMode = isInPictureInPictureMode
    }

    override fun onResume() {
        super.onResume()
        // Like initGoogleCast, this runs only above Android M; below that mCastContext is never
        // set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (mCastStateListener != null) {
                mCastContext?.addCastStateListener(mCastStateListener!!)
            }
            if (mSessionManagerListener != null) {
                mCastContext?.sessionManager?.addSessionManagerListener(mSessionManagerListener!!, CastSession::class.java)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping while in picture-in-picture means the floating window was closed, so the
        // activity finishes instead of staying in the background.
        if (misInPictureInPictureCloseCheck) finish()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Lets the image cache free memory in line with the level the system passes in.
        Glide.get(this).trimMemory(level)
    }

    /**
     * Decides what happens to playback when the user leaves the app, only in general mode. Nothing
     * happens while casting to a remote device or where picture-in-picture is unsupported.
     */
    override fun onUserLeaveHint() {
        KBSPlusApplication.mEnterPictureInPictureMode = false
        if(mViewModel.spMode != ModeSelection.GENERAL.sp) return
        if (PlaybackLocation.REMOTE != mGoogleCastManager.getPlaybackLocation() && PlayerUtils.supportPictureInPicture(this)) {
            // Picture-in-picture is tried only if the stored setting allows it and no ad is
            // playing; otherwise only background audio is adjusted.
            if (mViewModel.spPipPlay && !DCAdManager.isAdPlaying ) {
                // A collapsed player is expanded first so that the window shown in
                // picture-in-picture is the full player.
                if (mOnairPlayerFragment != null && mOnairPlayerFragment!!.mIsInPlayerCollapseMode) mOnairPlayerFragment?.expandPlayer()
                else if (mVodPlayerFragment != null && mVodPlayerFragment!!.mIsInPlayerCollapseMode) mVodPlayerFragment?.expandPlayer()
                if (mPlayer != null) {
                    val jwPlayer = mPlayer!!
                    // Background audio is turned on before the state check, so in any state
                    // outside the four listed it stays on.
                    jwPlayer.allowBackgroundAudio(true)
                    val state = jwPlayer.state
                    if (state == PlayerState.PLAYING || state == PlayerState.PAUSED || state == PlayerState.IDLE || state == PlayerState.BUFFERING) {
                        // Radio does not enter picture-in-picture; it keeps background audio only
                        // if radio background play is enabled. Any other media with a session
                        // enters picture-in-picture using the params built from the current player
                        // state.
                        if ((KBSPlusApplication.currentOnairItem?.media_type) == "radio") {
                            if (!mViewModel.spRadioBackgroundPlay) jwPlayer.allowBackgroundAudio(false)
                        } else if (mMediaSessionManager != null) {
                            KBSPlusApplication.mEnterPictureInPictureMode = true
                            enterPictureInPictureMode(mMediaSessionManager!!.updatePlaybackStatePip(jwPlayer.state))
                        }
                    }
                }
            } else {
                if (mPlayer != null) {
                    val jwPlayer = mPlayer!!
                    val state = jwPlayer.state
                    if (state == PlayerState.PLAYING || state == PlayerState.PAUSED || state == PlayerState.IDLE || state == PlayerState.BUFFERING) {
                        // Without picture-in-picture, audio continues in the background only for
                        // live radio with the radio setting on; in every other case it is turned
                        // off.
                        if (mViewModel.spRadioBackgroundPlay) {
                            if ("radio" == mOnairPlayerFragment?.mCurrentOnairItem?.media_type) jwPlayer.allowBackgroundAudio(true)
                            else jwPlayer.allowBackgroundAudio(false)
                        }
                        else jwPlayer.allowBackgroundAudio(false)
                    }
                }
            }
        }
    }

    /**
     * Clears the stored live channel code and the report users in the view model.
     */
    private fun resetOnairChannelCode(){ mViewModel.resetOnairChannelCode(); mViewModel.resetOnairReportUsers() }

    fun handleOnBackPressedGeneralMode(){
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        if(null == navHostFragment.navController.currentDestination) return

        // Checked before removing anything, so one back press closes an open player and only a
        // press with no player open can reach the closing ad.
        val playerWasOpen = mOnairPlayerFragment?.isAdded == true || mVodPlayerFragment?.isAdded == true
        if (mOnairPlayerFragment != null && mOnairPlayerFragment!!.isAdded) { removeOnairPlayerFragment() }
        if (mVodPlayerFragment != null && mVodPlayerFragment!!.isAdded) { removeVodPlayerFragment() }
        if (!playerWasOpen) handleBackStack()
        handleUiBottomNavigation()
    }

    private fun handleOnBackPressedKidsMode(){
        // Exit needs two presses within 1500 ms: a press at 10,000 ms stores the time, one at
        // 10,900 ms finishes every activity in the task, and one at 12,000 ms would just restart
        // the window.
        if (System.currentTimeMillis() - waitTime >= 1500) waitTime = System.currentTimeMillis()
        else {
            // 뒤로 버튼 클릭
            finishAffinity()
        }

    }

    private fun handleOnBackPressedSimpleMode(){
        // Same double-press rule as kids mode.
        if (System.currentTimeMillis() - waitTime >= 1500) { waitTime = System.currentTimeMillis() }
        else finishAffinity()
    }

    // The Object callback listener of the event when CastState changed
    private fun initCastStateListener() {
        // Values outside 1 to 4 are ignored, leaving the previous state in place.
        mCastStateListener = CastStateListener { state ->
            // CastState 값(1~4)만 그대로 저장한다
            when (state) {
                1, 2, 3, 4 -> mGoogleCastState = state
            }
        }
    }

    /**
     * Cast setup runs only above Android M; the listeners are created before the context is
     * requested so they can be attached when it arrives.
     */
    private fun initGoogleCast() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            initCastStateListener()
            initSessionManagerListener()
            // Executor that posts each task to the main looper, so the cast context's
            // initialisation work reports back on the main thread.
            val mainThreadExecutor = object : Executor {
                private val handler = Handler(Looper.getMainLooper())

                override fun execute(command: Runnable) {
                    handler.post(command)
                }
            }
            runOnUiThread {
                CastContext.getSharedInstance(this@MainActivity, mainThreadExecutor).addOnCompleteListener { task ->
                    mCastContext = if (task.isSuccessful) task.result else null
                    if (mCastStateListener != null && mCastContext != null) mCastContext!!.addCastStateListener(mCastStateListener!!)

                    if (mSessionManagerListener != null)
                        mCastContext?.sessionManager?.addSessionManagerListener(mSessionManagerListener!!, CastSession::class.java)
                }
            }
        }
    }

    // The Object callback listener of the event when Session Manager changed
    private fun initSessionManagerListener() {
        // Maps cast session events onto the playback location: start and resume switch to remote,
        // while end and failed start or resume switch back to local.
        mSessionManagerListener = object : SessionManagerListener<CastSession> {
            override fun onSessionEnding(castSession: CastSession) {}
            override fun onSessionEnded(castSession: CastSession, i: Int) {
                mCastSession = null
                onApplicationDisconnected()
            }

            override fun onSessionStarting(castSession: CastSession) {
                mCastSessionState = CastSessionState.STARTING
            }

            override fun onSessionStarted(castSession: CastSession, s: String) {
                mCastSession = castSession
                mCastSessionState =  CastSessionState.STARTED
                onApplicationConnected(castSession)
            }

            override fun onSessionStartFailed(castSession: CastSession, i: Int) {
                onApplicationDisconnected()
            }

            override fun onSessionResuming(castSession: CastSession, s: String) {

            }

            override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
                mCastSession = castSession
                onApplicationConnected(castSession)
            }

            override fun onSessionResumeFailed(castSession: CastSession, i: Int) {
                onApplicationDisconnected()
            }

            override fun onSessionSuspended(castSession: CastSession, i: Int) {

            }

            // Switches to remote playback only when the local playback state is not PLAYING; the
            // session is still passed to the cast manager either way.
            private fun onApplicationConnected(castSession: CastSession) {
                mCastSession = castSession
                mGoogleCastManager.setCastSession(mCastSession)
                if (mPlaybackState !== PlaybackState.PLAYING) {
                    mPlaybackState = PlaybackState.IDLE
                    mPlaybackLocation = PlaybackLocation.REMOTE
                    mGoogleCastManager.setPlaybackLocation(mPlaybackLocation)
                    updatePlaybackLocation(mPlaybackLocation!!)
                }
            }

            // Resets to idle local playback and stops the cast manager's remote playback.
            private fun onApplicationDisconnected() {
                mPlaybackState = PlaybackState.IDLE
                mPlaybackLocation = PlaybackLocation.LOCAL
                mGoogleCastManager.setPlaybackLocation(mPlaybackLocation)
                mGoogleCastManager.stop()
                updatePlaybackLocation(mPlaybackLocation!!)
            }
        }
    }

    // Updates the playback location and passes it to the cast manager
    private fun updatePlaybackLocation(location: PlaybackLocation) {
        // Stores the location and forwards it to the cast manager, which onUserLeaveHint queries.
        mPlaybackLocation = location
        mGoogleCastManager.setPlaybackLocation(mPlaybackLocation)
    }


    /**
     *  Casting 해제한다
     *  **/
    fun disconnectCasting() { mCastContext?.sessionManager?.endCurrentSession(true) }

    /**
     * Holds the activity weakly so a pending alarm message does not keep a destroyed activity in
     * memory; once the activity is collected, messages are dropped.
     */
    class NonLeakHandler(activity: MainActivity) : Handler(Looper.getMainLooper()) {
        private val mActivity: WeakReference<MainActivity>

        init {
            mActivity = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = mActivity.get()
            activity?.handleMessage(msg)
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        val resources: Resources = context.getResources()
        // Looks up the platform status_bar_height dimension by name and returns 0 when the
        // resource is not found.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
