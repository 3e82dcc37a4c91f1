/*
 * Wires ad playback into a JW Player instance through static state that is shared by every caller
 * in the process. init sets the VAST target and logging, then launches JWT and policy loading on
 * the main dispatcher. bind creates a MainViewModel for player types containing "AIR" and sets the
 * bound flag. Most other calls check that flag and do nothing until bind has run. Once bound, they
 * forward to the view model or set flags on the shared vast config objects. A repeated bind
 * unbinds the previous view model before replacing it.
 */
package ai.garsato.ad

import ai.garsato.ad.constant.Constant
import ai.garsato.ad.constant.DCAdModeState
import ai.garsato.ad.listener.IAdBreakEventListener
import ai.garsato.ad.listener.IAdClickEventListener
import ai.garsato.ad.util.NLog
import ai.garsato.ad.vast.VastConfig
import ai.garsato.ad.vast.vastConfig
import ai.garsato.ad.vast.vastConfigData
import ai.garsato.ad.vast.vastConfigRollFlag
import ai.garsato.ad.vast.vastConfigTimeMachine
import ai.garsato.ad.vast.vastConfigUrl
import ai.garsato.ad.vast.VastHandler
import ai.garsato.ad.viewmodels.MainViewModel

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.view.JWPlayerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Locale

@SuppressLint("StaticFieldLeak")
class DCAdManager {
    companion object {
        /**
         * Kept outside the view model so that a listener registered before bind is still handed to
         * each new view model when bind runs.
         */
        private var adBreakListener: IAdBreakEventListener? = null

        /**
         * Guards every read of mainViewModel, which is lateinit and would throw if it were read
         * before the first successful bind.
         */
        private var bound = false
        private lateinit var mainViewModel: MainViewModel

        fun init(applicationContext: Context, pref: SharedPreferences, enableIntegrationTest: Boolean) {
            vastConfigUrl.setTarget(enableIntegrationTest)
            NLog.enable = enableIntegrationTest

            // The launch returns at once, so init finishes before the JWT parameters and the
            // policy have been loaded.
            CoroutineScope(Dispatchers.Main).launch {
                VastHandler.initJwtParam(applicationContext, pref)
                VastHandler.initPolicy()
            }
        }

        fun require(context: Context, lifecycleOwner: LifecycleOwner) {

        }

        fun bind(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            mainPlayer: JWPlayer,
            mainPlayerView: JWPlayerView,
            controller: View,
            playerType: String
        ) {
            // Player types whose uppercased name lacks "AIR" leave the current binding untouched.
            // valueOf throws if the uppercased name is not exactly a PlayerType constant.
            if (playerType.uppercase(Locale.ROOT).contains("AIR")) {
                if (bound) mainViewModel.unbind()
                mainViewModel = MainViewModel(mainPlayer, mainPlayerView)
                mainViewModel.bind(
                    context,
                    lifecycleOwner,
                    controller,
                    Constant.PlayerType.valueOf(playerType.uppercase(Locale.ROOT))
                )
                // Passes the listener from registerPipModeCallBack to the new view model, whenever
                // one has been registered.
                adBreakListener?.let { mainViewModel.setEvent(it) }
                bound = true
            }
        }

        val isBind get() = bound

        /**
         * While unbound the state counts as origin mode, so this stays false until bind succeeds.
         */
        val isAdPlaying
            get() = when (bound) {
                true -> mainViewModel.playerModeState
                false -> DCAdModeState.PLAYER_ORIGIN_MODE
            } == DCAdModeState.PLAYER_AD_MODE

        /**
         * When bound, not in PiP mode, and loadPreRollData returns a tag, the config holds one
         * break at offset "pre" with that tag. In every other case it is a VAST config built with
         * no schedule.
         */
        val advertisingConfig: AdvertisingConfig?
            get() {
                val empty = VastAdvertisingConfig.Builder()
                if (bound && !vastConfig.isPipMode) {
                    mainViewModel.loadPreRollData()?.let {
                        val vastBuilder = VastAdvertisingConfig.Builder()
                        val preRoll = ArrayList<AdBreak>()
                        val adBreakBuilder = AdBreak.Builder()
                        adBreakBuilder.tag(it)
                        adBreakBuilder.offset("pre")
                        preRoll.add(adBreakBuilder.build())
                        vastBuilder.schedule(preRoll)
                        return vastBuilder.build()
                    }
                }
                return empty.build()
            }

        fun setTimeShift(enable: Boolean) {
            NLog.v("setTimeShift.. :$enable")
            if (!bound) return
            vastConfigTimeMachine.isTimeShift = enable
        }

        /**
         * Sets its flags without checking bound, so it also works before bind.
         */
        fun requestPreRollDebug() {
            vastConfig.isPreRollDebug = true
            vastConfig.isDebugMode = true
        }

        fun registerEventCallBack(adClickEventListener: IAdClickEventListener) {
            if (!bound) return
            mainViewModel.setEvent(adClickEventListener)
        }

        fun registerPipModeCallBack(adBreakEventListener: IAdBreakEventListener) {
            adBreakListener = adBreakEventListener
        }

        /**
         * isForceShowAD is stored even while unbound. A running ad is stopped only when bound and
         * enable is false, with playNext passed on to the view model.
         */
        fun setEnableAD(enable: Boolean, playNext: Boolean) {
            vastConfig.isForceShowAD = enable
            if (!bound) return
            if (!enable)         // stop event
                mainViewModel.forceStopAdPlay(playNext)
        }

        fun showLayout(isFullscreen: Boolean = true) {
            if (!bound) return
            mainViewModel.showAD(true, isFullscreen)
        }

        fun hideLayout(isFullscreen: Boolean = true) {
            if (!bound) return
            mainViewModel.showAD(false, isFullscreen)
        }

        /**
         * When not bound, this only clears the flag, so calling it again is harmless.
         */
        fun unbind() {
            if (bound)
                mainViewModel.unbind()
            bound = false
        }

        val state: DCAdModeState
            get() = when (bound) {
                true -> mainViewModel.playerModeState
                false -> DCAdModeState.PLAYER_ORIGIN_MODE
            }

        fun setPipMode(isPip: Boolean) {
            NLog.v("setPipMode.. isPip:$isPip")
            vastConfig.isPipMode = isPip
        }

        /**
         * The three roll flags are cleared before updateChannel, so they all start false for the
         * new item.
         */
        suspend fun <T> changeChannel(item: T) {
            NLog.d("changeChannel isBind:$bound, item:$item")
            if (!bound) return

            vastConfigRollFlag.execPreRoll = false
            vastConfigRollFlag.execMidRollFirst = false
            vastConfigRollFlag.execMidRollAdd = false
            VastHandler.updateChannel(item, mainViewModel.getType())
        }

        fun setNewsBreak(on: Boolean) {
            NLog.v("setNewsBreak.. :$on")
            if (!bound) return
            // Only for channel code "11": an ad that is playing is stopped with playNext true, and
            // then the news break flag is recorded either way.
            if (vastConfigData.channelInfo?.get("channel_code") == "11" && isAdPlaying)
                mainViewModel.forceStopAdPlay(true)
            vastConfig.isNewsBreak = on
        }
    }
}
