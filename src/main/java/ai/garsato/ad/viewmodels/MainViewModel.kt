/*
 * Coordinates a JW Player with ad playback by wiring an extension helper and an ad model together
 * in bind and watching the extension's detail state to decide whether the player is in ad mode.
 * Host lifecycle events pause, resume or end ad playback based on that mode. The ad model reports
 * back through a response listener, which records a mid-roll stop time and can rebuild the player
 * without ads. bind must run before the other members do anything, and unbind, which onCleared
 * also runs, detaches the observers and resets the shared roll flags.
 */
package ai.garsato.ad.viewmodels

import ai.garsato.ad.R
import ai.garsato.ad.constant.Constant
import ai.garsato.ad.constant.DCAdDetailState
import ai.garsato.ad.constant.DCAdModeState
import ai.garsato.ad.converter.DateToSecondsConverter
import ai.garsato.ad.listener.IAdBreakEventListener
import ai.garsato.ad.listener.IAdClickEventListener
import ai.garsato.ad.listener.IAdResponseListener
import ai.garsato.ad.util.NLog
import ai.garsato.ad.vast.VastConfig
import ai.garsato.ad.vast.vastConfig
import ai.garsato.ad.vast.vastConfigData
import ai.garsato.ad.vast.vastConfigRollFlag

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import ai.garsato.dcadmanager.databinding.AdLayoutBinding

import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig
import com.jwplayer.pub.view.JWPlayerView

import java.util.Calendar

/**
 * The view model keeps a Context and a player view in fields, and this annotation silences the
 * lint warning that flags that.
 */
@SuppressLint("StaticFieldLeak")
class MainViewModel(
    private val mainPlayer: JWPlayer,
    private val mainPlayerView: JWPlayerView
) : ViewModel() {

    /**
     * Both helpers are created in bind and stay null until then, so the public methods' safe calls
     * do nothing before bind.
     */
    private var mainViewModelExtension: MainViewModelExtension? = null
    private var adViewModel: AdViewModel? = null
    private var context : Context? = null
    private var lifecycleOwner : LifecycleOwner?= null
    private var playerType: Constant.PlayerType? = null
    /**
     * Only updatePlayerModeState writes this, and ON_RESUME, forceStopAdPlay and showAD read it.
     */
    var playerModeState: DCAdModeState = DCAdModeState.PLAYER_ORIGIN_MODE
        private set
    /**
     * Mid-roll stop time in seconds, compared on resume with the wall-clock seconds of the day.
     * Zero means no stop time is recorded.
     */
    private var lastStopTime = 0
    fun bind(context : Context, lifecycleOwner: LifecycleOwner, controller :View, playerType: Constant.PlayerType) {
        this.context =context
        this.lifecycleOwner = lifecycleOwner
        // addObserver at once replays events up to the owner's current state, so ON_RESUME can
        // arrive before the helpers below exist. The default origin mode and the safe calls keep
        // that pass inert.
        this.lifecycleOwner!!.lifecycle.addObserver(lifecycleEventObserver)
        this.playerType = playerType

        this.mainViewModelExtension = MainViewModelExtension(context, mainPlayer, mainPlayerView)
        this.adViewModel = AdViewModel(context)

        // Requests flow from the extension into the ad model through this listener, and responses
        // come back through adResponseListener at the end of bind.
        this.mainViewModelExtension!!.setAdRequestListener(this.adViewModel!!.adRequestListener)
        this.mainViewModelExtension!!.setType(playerType)
        this.mainViewModelExtension!!.setController(controller)
        // Both the container and the binding are inflated with no parent, and the extension
        // receives them detached.
        val  view = LayoutInflater.from(context).inflate(R.layout.dc_ad_container, null)
        val binding : ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ad_layout, null, false)
        this.mainViewModelExtension!!.setBinding(binding as AdLayoutBinding, view)
        // Tied to lifecycleOwner, so state changes are delivered only while the owner is at least
        // started.
        this.mainViewModelExtension!!.getPlayerState().observe( lifecycleOwner , observerPlayerModeState)


        this.adViewModel!!.setAdResponseListener(adResponseListener)

    }
    private val observerPlayerModeState = Observer<DCAdDetailState> { playerModeInfo ->
        updatePlayerModeState(this, playerModeInfo)

    }
    private val lifecycleEventObserver = LifecycleEventObserver {  source, event ->
        NLog.v("onStateChanged source:${source}, event:$event")
        when(event) {
            Lifecycle.Event.ON_RESUME ->{
                val basePlayerState = mainPlayer.state
                if(playerModeState == DCAdModeState.PLAYER_AD_MODE){
                    val currentTime = Calendar.getInstance()
                    // For 14:05:30 this gives 14*3600 + 5*60 + 30 = 50730.
                    val currentSeconds = (currentTime.get(Calendar.HOUR_OF_DAY) *60 * 60 +currentTime.get(Calendar.MINUTE) * 60+currentTime.get(Calendar.SECOND))
                    NLog.v("currentTime.. :${currentSeconds}, lastTime:${lastStopTime}")
                    val lastTimePlus30 = lastStopTime + if(vastConfig.isDebugMode) 30 else 0 //디버그 모드일때 30초 더 추가함.
                    NLog.v("isDebug:${vastConfig.isDebugMode}... + 30 lastTime gap:${lastTimePlus30}")
                    // The ad is ended only if a stop time is recorded and the current time has
                    // reached it. With lastStopTime 50700 and debug mode on, the threshold is
                    // 50730, so a resume at 50729 keeps the ad.
                    if(currentSeconds >= lastTimePlus30 && lastStopTime != 0 ) {
                        val channelInfo =  vastConfigData.channelInfo
                        val channelCode = channelInfo?.get("channel_code")
                        // Channels whose code starts with nvod are exempt and continue the ad
                        // after an overdue stop time.
                        val isNvodChannel = channelInfo != null && channelCode !=null && channelCode.startsWith("nvod")
                        if(isNvodChannel == false) {
                            // The return skips play and resume below, since the player has just
                            // been rebuilt without ads.
                            forceStopAdPlay()
                            return@LifecycleEventObserver
                        }
                    }
                    mainPlayer.play()
                    adViewModel?.resume()
                }
            }

            Lifecycle.Event.ON_PAUSE ->{
                adViewModel?.pause()
                // The ad layout is hidden on pause and is shown again only through showAD.
                mainViewModelExtension?.adLayoutShow(false)
            }
            Lifecycle.Event.ON_STOP->{
                adViewModel?.pause()
            }
            Lifecycle.Event.ON_DESTROY->{
                // Clears the ad model and releases its player.
                adViewModel?.onCleared()
            }
            else ->{
            }
        }
    }

    private val adResponseListener = object : IAdResponseListener{
        override fun onMainPlayerStart() {
            NLog.d("onMainPlayerStart..")
            // The ad model is cleared first, then the player is rebuilt with no ad schedule and
            // autostart on.
            adViewModel?.clear()
            forceStopAdPlay(true)
        }

        override fun showAdvertiseSkipButton() {
            mainViewModelExtension?.adSkipButtonShow(true)
        }

        override fun hideAdvertiseSkipButton() {
            mainViewModelExtension?.adSkipButtonShow(false)

        }
        override fun onID3MetaDataSectionType( sectionType: Constant.SectionType) {
            // The non-null assertion throws if this arrives before bind.
            mainViewModelExtension?.getSectionType()!!.value = sectionType
        }

        override fun onMidRollSkipCount(startTime: String, stopTime: String) {
            // An empty stop time stores 0, which turns off the overdue-ad check on resume.
            lastStopTime = when{
                stopTime.isNotEmpty()  -> DateToSecondsConverter.convert(stopTime)
                else -> 0

            }

            mainViewModelExtension?.onAdDuration(startTime,stopTime)
        }

    }

    fun forceStopAdPlay(isAutoPlay :Boolean = true) {
        // Acts in ad mode or whenever the player is not playing, so content that is already
        // playing is left untouched.
        if(playerModeState == DCAdModeState.PLAYER_AD_MODE || mainPlayer.state != PlayerState.PLAYING) {
            val uiConfig =  mainPlayer.config.uiConfig
            val playList = mainPlayer.config.playlist
            val tvContentConfigBuilder = VastAdvertisingConfig.Builder()
            // An unconfigured VAST builder yields an ad config without scheduled breaks.
            val tvContentConfig = tvContentConfigBuilder.build()
            val playerConfigBuilder = PlayerConfig.Builder()
            playerConfigBuilder.uiConfig(uiConfig)
            playerConfigBuilder.playlist(playList)
            playerConfigBuilder.advertisingConfig(tvContentConfig)
            playerConfigBuilder.autostart(isAutoPlay)
            // The new config carries over the current player's two values, with no ad schedule
            // and the given autoplay flag.
            val playerConfig = playerConfigBuilder.build()

            // setup re-initializes the player, and with autostart true it begins playing the
            // carried-over playlist.
            mainPlayer.setup(playerConfig)
        }

    }

    fun loadPreRollData(): String?{
        // When no pre-roll has run, any stale mid-roll stop time is dropped so a later resume
        // can't end the ad early.
        if(!vastConfigRollFlag.execPreRoll){
            lastStopTime = 0
        }
       // Returns null before bind.
       return mainViewModelExtension?.loadPreRollAd()
    }

    fun setEvent(eventListener: IAdClickEventListener) {
        mainViewModelExtension?.setAdClickEventListener(eventListener)
    }

    fun setEvent(eventListener: IAdBreakEventListener) {
        mainViewModelExtension?.setAdBreakEventListener(eventListener)
    }

    /**
     * The six named detail states map to origin mode, and any other value, including null, maps to
     * ad mode.
     */
    private fun updatePlayerModeState(playerViewModel: MainViewModel, playerModeInfo: DCAdDetailState?) {
        playerModeInfo.let {
            when (it) {
                DCAdDetailState.IDLE -> DCAdModeState.PLAYER_ORIGIN_MODE
                DCAdDetailState.PREPARE -> DCAdModeState.PLAYER_ORIGIN_MODE
                DCAdDetailState.PLAY -> DCAdModeState.PLAYER_ORIGIN_MODE
                DCAdDetailState.PAUSE -> DCAdModeState.PLAYER_ORIGIN_MODE
                DCAdDetailState.STOP -> DCAdModeState.PLAYER_ORIGIN_MODE
                DCAdDetailState.RELEASE -> DCAdModeState.PLAYER_ORIGIN_MODE
                else -> DCAdModeState.PLAYER_AD_MODE
            }
        }.let { newMode -> playerViewModel.playerModeState = newMode }

        // Mirrors the mode into the shared vastConfig, so code outside this class sees whether an
        // ad is playing.
        vastConfig.setAdPlaying(playerModeState == DCAdModeState.PLAYER_AD_MODE)
    }

    fun getType(): Constant.PlayerType? {
        return playerType
    }

    fun showAD(isShow: Boolean, isOrientationLandScape : Boolean = true) {
        // Outside ad mode the call is ignored, so content mode never shows the ad layout.
        if(playerModeState == DCAdModeState.PLAYER_AD_MODE ){
            mainViewModelExtension?.adLayoutShow(isShow)
        }

    }

    fun unbind() {
        mainViewModelExtension?.let { mainViewModelExtension->
            mainViewModelExtension.clear()
            mainViewModelExtension.setAdRequestListener(null)
            // The listener is detached in both directions, so late callbacks can't reach this
            // model after unbind.
            mainViewModelExtension.getPlayerState().removeObserver(observerPlayerModeState)
        }
        adViewModel?.let { adViewModel ->
            adViewModel.clear()
            adViewModel.setAdResponseListener(null)
        }
        // Throws if bind never ran, because lifecycleOwner is still null.
        this.lifecycleOwner!!.lifecycle.removeObserver(lifecycleEventObserver)
        // These flags live in shared config, so they would otherwise keep their values after this
        // model is gone.
        vastConfigRollFlag.execPreRoll = false
        vastConfigRollFlag.execMidRollFirst = false
        vastConfigRollFlag.execMidRollAdd = false

    }

    override fun onCleared() {
        super.onCleared()
        // A model cleared by the framework without an explicit unbind still detaches here, and
        // unbind runs a second time if it was already called.
        unbind()
    }

}
