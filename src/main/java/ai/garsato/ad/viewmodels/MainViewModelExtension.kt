/*
 * Connects a JWPlayer instance to an ad overlay and decides when to request pre-roll and mid-roll
 * VAST ads, based on the player events it receives. The init block registers the class for the
 * player's events, and each callback moves the shared playerState through prepare, play, pause and
 * release stages for pre-rolls and mid-rolls. ID3 metadata arriving in onMeta marks CM sections
 * and can launch a delayed first mid-roll request, which reinstalls the player config with a
 * one-break schedule. Follow-up mid-rolls go out through playAd when an ad completes, is skipped
 * or reaches its end. Callers must call setType before player events arrive and setBinding before
 * the overlay can appear; loadPreRollAd only returns a tag URL for the caller to use.
 */
package ai.garsato.ad.viewmodels

import ai.garsato.ad.R
import ai.garsato.ad.constant.Constant
import ai.garsato.ad.constant.DCAdDetailState
import ai.garsato.ad.converter.DateToSecondsConverter
import ai.garsato.ad.converter.ID3MetaDataConverter
import ai.garsato.ad.listener.IAdBreakEventListener
import ai.garsato.ad.listener.IAdClickEventListener
import ai.garsato.ad.listener.IAdRequestListener
import ai.garsato.ad.listener.IMainEventListener
import ai.garsato.ad.util.NLog
import ai.garsato.ad.vast.VastConfig
import ai.garsato.ad.vast.vastConfig
import ai.garsato.ad.vast.vastConfigData
import ai.garsato.ad.vast.vastConfigRequestAd
import ai.garsato.ad.vast.vastConfigRollFlag
import ai.garsato.ad.vast.vastConfigSlotCount
import ai.garsato.ad.vast.vastConfigTimeMachine
import ai.garsato.ad.vast.vastConfigUrl
import ai.garsato.ad.vast.VastHandler
import ai.garsato.ad.vast.data.VastID3MetaData
import ai.garsato.ad.viewmodels.data.MidRollAdCount
import ai.garsato.ad.viewmodels.data.MidRollAdManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jwplayer.pub.api.JWPlayer
import ai.garsato.dcadmanager.databinding.AdLayoutBinding
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig
import com.jwplayer.pub.api.events.*
import com.jwplayer.pub.api.media.ads.AdBreak
import com.jwplayer.pub.api.media.ads.AdClient
import com.jwplayer.pub.api.media.ads.AdPosition
import com.jwplayer.pub.view.JWPlayerView

/**
 * Holds the Context, the player and its view for its whole life, and overlays its own layout on
 * that view. Every overlay update goes through the nullable binding, so before setBinding those
 * calls change nothing.
 */
@SuppressLint("StaticFieldLeak")
class MainViewModelExtension(private val context: Context, private val mainPlayer: JWPlayer, private val mainPlayerView: JWPlayerView) : ViewModel(), IMainEventListener {
    /**
     * Written only by onFullscreen. onAdDuration reads it to choose between the fullscreen and the
     * normal dimension set; before the first fullscreen event it is null, which selects the normal
     * set.
     */
    private val isFullScreen = MutableLiveData<Boolean>()
    /**
     * isHomepage and isSkip are only handed out through their getters; nothing in this class
     * writes them after the initial false.
     */
    private val isHomepage = MutableLiveData<Boolean>(false)
    private val isSkip = MutableLiveData<Boolean>(false)
    /**
     * Readable from outside but replaced only here. Its flags gate both kinds of mid-roll request,
     * and it is cleared by clear(), by a successful loadPreRollAd and by onPlay outside a CM
     * section.
     */
    var adMidRollAdManager: MidRollAdManager = MidRollAdManager() ; private set
    /**
     * Gets each impression's sequence and pod count in onAdImpression. Its isRequestMidRoll result
     * gates the follow-up request, and it is cleared right after that request is sent.
     */
    private var adMidCount: MidRollAdCount = MidRollAdCount()

    /**
     * Written by onAdDuration for nvod channels only. onMeta lets an nvod first mid-roll through
     * only once the media time passes it; at its initial 0, any positive media time passes.
     */
    private var nvodStopTime = 0

    /**
     * The player controls view: hidden while the ad overlay is shown and made visible again by
     * hideAdvertiseLayout for VAST configs.
     */
    private var controller: View? = null

    /**
     * Found inside the view passed to setBinding and set back to null by clear(), so the show and
     * hide helpers do nothing before binding or after clearing.
     */
    private var indicator: ProgressBar? = null

    /**
     * Ad and playback stage shared by all callbacks. Each ad event moves it only from the stages
     * listed in its own checks, so an event arriving in any other stage leaves it unchanged.
     */
    private val playerState = MutableLiveData<DCAdDetailState>(DCAdDetailState.IDLE)
    /**
     * Set to CM or PROGRAM from ID3 metadata in onMeta. Mid-roll requests go out only while it is
     * CM, and onPlay keeps the mid-roll flags only while it is CM.
     */
    private val sectionType = MutableLiveData<Constant.SectionType>(Constant.SectionType.NORMAL)
    /**
     * Holds the skip duration computed in onAdDuration and is reset to 0 on the first frame. The
     * character count of its string form picks the skip button width.
     */
    private val skipCount = ObservableField<Int>()

    /**
     * Must be set through setType before loadPreRollAd or onBeforePlay runs; both read it, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var playerType : Constant.PlayerType

    private var adBreakEventListener : IAdBreakEventListener? = null
    private var adClickEventSendCallback : IAdClickEventListener? = null

    private var adRequestListener: IAdRequestListener? = null

    /**
     * Counts CM metadata events in onMeta; a first mid-roll may start only when it is a multiple
     * of 10. It is reset to 0 by play, impression, pre-roll loading and cancelled requests.
     */
    private var metaCount: Int = 0

    private var binding : AdLayoutBinding? = null

    /**
     * Registers this object for each event type in the list, so every overridden callback below is
     * called by the player.
     */
    init {
        val player = mainPlayer
        for (eventType in Constant.INSTANCE.mainEventTypeList) {
            player.addListener(eventType, this)
        }
    }

    /** The ad client of the schedule the event's player runs (null without ads). */
    private fun adClientOf(event: Event?): AdClient? = event?.player?.config?.advertisingConfig?.adClient

    fun setController(controller: View) {
        this.controller = controller
    }

    /**
     * Returns the view model to its starting state between uses. It removes the overlay root, but
     * the binding reference and the progress bar view added in setBinding stay in place.
     */
    fun clear() {
        if (binding != null) {
            mainPlayerView.removeView(binding!!.root)
        }
        playerState.value = DCAdDetailState.IDLE
        sectionType.value = Constant.SectionType.NORMAL
        adMidRollAdManager.clear()
        adMidCount.clear()
        metaCount = 0

        indicator = null
    }

    fun setType(playerType: Constant.PlayerType) {
        this.playerType = playerType
    }

    fun setAdRequestListener(adRequestListener: IAdRequestListener?) {
        this.adRequestListener = adRequestListener
    }

    fun setAdBreakEventListener(eventListener: IAdBreakEventListener) {
        adBreakEventListener = eventListener
    }

    fun setAdClickEventListener(eventListener: IAdClickEventListener) {
        adClickEventSendCallback = eventListener
    }

    /**
     * Attaches the overlay to the player view and wires its buttons. The progress bar view is
     * added before the overlay root, so in the player view's child order the root comes after it.
     */
    fun setBinding(binding: AdLayoutBinding, includeProgressBarView: View) {
        this.binding = binding

        this.binding!!.setVm(this)
        indicator = includeProgressBarView.findViewById<ProgressBar>(R.id.pb_indicator)
        mainPlayerView.addView(includeProgressBarView)
        mainPlayerView.addView(this.binding!!.root)
        // The overlay starts hidden; showAdvertiseLayout makes it visible only when a VAST ad
        // starts playing.
        this.binding!!.root.visibility = View.INVISIBLE
        this.binding!!.adDropdownButton.setOnClickListener { adClickEventSendCallback?.onDropDownClick() }
        this.binding!!.adFullscreenButton.setOnClickListener {
            val player = mainPlayer
            player.setFullscreen(!player.fullscreen, true)
        }
        // The skip area forwards straight to the player; the resulting skip event is handled in
        // onAdSkipped.
        this.binding!!.adGuideSkipBase.setOnClickListener { mainPlayer.skipAd() }

    }

    fun getSectionType(): MutableLiveData<Constant.SectionType> {
        return sectionType
    }

    /**
     * Sends the follow-up mid-roll request inside the running ad break. It acts only when an
     * impression was seen, the counter allows it, no follow-up is pending and the section is CM;
     * otherwise it does nothing.
     */
    private fun checkMidRollAddRequest(where: String) {
        NLog.v("addMidRollRequest.. where:" + where + ", adMidData.impression:" + adMidRollAdManager.impression + ", adMidCount.isRequestMidRoll():" + adMidCount.isRequestMidRoll() + ", sectionType:" + sectionType.value)
        if (adMidRollAdManager.impression && adMidCount.isRequestMidRoll() && !adMidRollAdManager.requestAdd && sectionType.value == Constant.SectionType.CM) {
            var mediaAd = vastConfigUrl.getMID_ROLL()
            val jwt = vastConfigData.jwtParam
            jwt.version = "3.1"
            jwt.slots = vastConfigSlotCount.getMID_ROLL_ADD().toString()
            jwt.isonair = "Y"
            // Throws if the jwt param has no channel code. Channels whose code contains "nvod" use
            // the nvod mid-roll URL instead.
            if (jwt.channelCode!!.contains("nvod")) {
                mediaAd = vastConfigUrl.getMID_ROLL_NVOD()
            }
            // The jwt param must be written back before the token is read on the next line,
            // because the token comes from the updated configuration.
            VastHandler.updateJwtParam(jwt)

            // With no token the method returns early, so playerState and the counter stay
            // unchanged and the next onAdTime, onAdComplete or onAdSkipped call can try again.
            val jwtToken = vastConfig.jwtToken ?: return
            // The URL is the base URL followed directly by the token, then the slot count; a count
            // of 2 ends the string with "&slots=2".
            val param = mediaAd + jwtToken + "&slots=" + vastConfigSlotCount.getMID_ROLL_ADD()
            adMidRollAdManager.requestAddLog = true
            NLog.i("MID_ROLL ADD, smr:$param")


            playerState.value = DCAdDetailState.MID_ROLL_PREPARE
            // Unlike loadMidRollAd, this plays the tag in the current config without calling setup
            // again.
            mainPlayer.playAd(param)
            
            // Clearing the counter right after the request makes isRequestMidRoll start fresh for
            // the ads this request brings.
            adMidCount.clear()
        }
    }

    /**
     * Reinstalls the player config with one ad break whose tag is smr, keeping the current UI
     * config and playlist and enabling autostart. onMeta calls it after its random delay.
     */
    internal fun loadMidRollAd(smr: String?) {
        try {
            val adBreakBuilder = AdBreak.Builder()
            adBreakBuilder.tag(smr)
            val midRollRequest = adBreakBuilder.build()
            val madSource: MutableList<AdBreak> = ArrayList()
            madSource.add(midRollRequest)
            val scheduleBuilder = VastAdvertisingConfig.Builder()
            scheduleBuilder.schedule(madSource)
            val schedule = scheduleBuilder.build()
            val player = mainPlayer
            val configBuilder = PlayerConfig.Builder()
            configBuilder.uiConfig(player.config.uiConfig)
            configBuilder.playlist(player.config.playlist)
            configBuilder.advertisingConfig(schedule)
            configBuilder.autostart(true)
            val config = configBuilder.build()

            // The conditions are checked again because PiP mode, the section type or the request
            // flag can change while the caller waits. When they fail, the counter and the
            // first-request log flag are reset so onMeta can try again.
            if (!vastConfig.isPipMode && sectionType.value == Constant.SectionType.CM
                && adMidRollAdManager.requestFirst) {
                player.setup(config)
            } else {
                // reset metaCount, requestFirst-flag
                metaCount = 0
                adMidRollAdManager.requestFirstLog = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the pre-roll tag URL for the caller to load, or null when no pre-roll applies. It
     * sets playerState to PREPARE on both paths, so a null return still leaves the PREPARE stage
     * set.
     */
    fun loadPreRollAd(): String? {
        playerState.value = DCAdDetailState.PREPARE
        if(adRequestListener != null){
            // Stops ID3 metadata delivery through the listener while the pre-roll is prepared;
            // onFirstFrame sends the same stop.
            adRequestListener!!.onStopID3Metadata()
        }
        metaCount = 0

        val channelCode = vastConfigData.channelInfo?.get("channel_code")
        // Channel code "11" combined with the news-break flag suppresses the pre-roll. onMeta also
        // skips mid-rolls for code "11".
        val isNewsBreak = channelCode == "11" && vastConfig.isNewsBreak

        if (vastConfig.isForceShowAD && vastConfig.isShowAD && !isNewsBreak) {
            // A pre-roll is built only for ONAIR players that have not yet run one. execPreRoll is
            // set true once a pre-roll completes, is skipped or its break ends.
            if (playerType == Constant.PlayerType.ONAIR && !vastConfigRollFlag.execPreRoll) {
                var mediaLive = vastConfigUrl.getPRE_ROLL_LIVE()
                val jwt = vastConfigData.jwtParam
                jwt.version = "2.5"
                jwt.slots = vastConfigSlotCount.getPRE_ROLL().toString()
                if (jwt.channelCode!!.contains("nvod")) {
                    mediaLive = vastConfigUrl.getPRE_ROLL_NVOD()
                }
                VastHandler.updateJwtParam(jwt)

                val jwtToken = vastConfig.jwtToken ?: return null
                val param = mediaLive + jwtToken + "&slots=" + vastConfigSlotCount.getPRE_ROLL()
                NLog.i("PRE_ROLL - smr:$param")
                playerState.value = DCAdDetailState.PRE_ROLL_PREPARE
                // Mid-roll flags are cleared so that leftover mid-roll state is not applied to the
                // new pre-roll.
                adMidRollAdManager.clear()
                return param
            } else if (playerType == Constant.PlayerType.ONAIR && vastConfigRollFlag.execPreRoll) {
            }
        }
        return null
    }

    //region MAIN EVENT
    override fun onAdBreakEnd(adBreakEndEvent: AdBreakEndEvent?) {
        // Ends an ad break. After a pre-roll, the player is set up again with an empty ad schedule
        // so the playlist plays without repeating the pre-roll. After a mid-roll outside a CM
        // section, the stage is marked released.
        NLog.d("onAdBreadEnd... playerState:" + playerState.value.toString() + ", sectionType:" + sectionType.value.toString())

        // The break listener is notified only on API level 31 and above; on older devices it gets
        // no start or end events.
        if(Build.VERSION.SDK_INT >= 31) {
            adBreakEventListener?.onAdBreakEvent(false)
        }

        if((playerState.value == DCAdDetailState.PRE_ROLL_PREPARE
                    || playerState.value == DCAdDetailState.PRE_ROLL_PLAY
                    || playerState.value == DCAdDetailState.PRE_ROLL_PAUSE)) {
            playerState.value = DCAdDetailState.PRE_ROLL_RELEASE
            vastConfigRollFlag.execPreRoll = true

            adBreakEndEvent?.let {
                // Mid-position breaks are excluded here, so a break at the mid position that
                // arrives while a pre-roll stage is set does not trigger setup again.
                if (it.adPosition != AdPosition.MID) {
                    val player = mainPlayer
                    val config = player.config
                    val emptySchedule = VastAdvertisingConfig.Builder().build()
                    val configBuilder = PlayerConfig.Builder()
                    configBuilder.uiConfig(config.uiConfig)
                    configBuilder.advertisingConfig(emptySchedule)
                    configBuilder.playlist(config.playlist)
                    configBuilder.autostart(true)
                    player.setup(configBuilder.build())
                }
            }
        } else if((playerState.value == DCAdDetailState.MID_ROLL_PREPARE
                    || playerState.value == DCAdDetailState.MID_ROLL_PLAY
                    || playerState.value == DCAdDetailState.MID_ROLL_PAUSE
                            || playerState.value == DCAdDetailState.MID_ROLL_RELEASE) && sectionType.value != Constant.SectionType.CM) {
            // MID_ROLL_RELEASE is part of the condition, so repeated break ends keep the stage at
            // release. While still in CM, the mid-roll stage is kept so follow-up requests can
            // run.
            playerState.value = DCAdDetailState.MID_ROLL_RELEASE
        }
    }

    /**
     * Hides the loading spinner and reports the start of an ad break. For a first mid-roll, the
     * listener gets the file of the first playlist item.
     */
    override fun onAdBreakStart(adBreakStartEvent: AdBreakStartEvent?) {
        NLog.d("onAdBreadStart... playerState:" + playerState.value.toString())
        NLog.d("onAdBreakStart... midManager requestFirst:" + adMidRollAdManager.requestFirst + ", requestAdd:" + adMidRollAdManager.requestAdd)
        hideProgressbar()

        if(Build.VERSION.SDK_INT >= 31) {
            adBreakEventListener?.onAdBreakEvent(true)
        }

        if (adMidRollAdManager.requestFirst) {
            if (adRequestListener != null) {
                adRequestListener!!.onMidRollRequest(mainPlayer.playlist.first().file)
            }
        } else if (adMidRollAdManager.requestAdd) {
            // The follow-up log flag is cleared once the follow-up break has started.
            adMidRollAdManager.requestAddLog = false
        }
    }

    /**
     * After a pre-roll ad, only marks the pre-roll as done. After a mid-roll ad, tries a follow-up
     * VAST request if none is pending, then shows the black gap screen, which onAdPlay hides when
     * the next ad plays.
     */
    override fun onAdComplete(adCompleteEvent: AdCompleteEvent?) {
        NLog.d("onAdComplete.. client:" + adClientOf(adCompleteEvent) + ", position:" + mainPlayer.position)
        adCompleteEvent?.let {
            if ((playerState.value == DCAdDetailState.PRE_ROLL_PREPARE
                        || playerState.value == DCAdDetailState.PRE_ROLL_PAUSE
                        || playerState.value == DCAdDetailState.PRE_ROLL_PLAY)) {
                vastConfigRollFlag.execPreRoll = true

            } else if ((playerState.value == DCAdDetailState.MID_ROLL_PREPARE
                        || playerState.value == DCAdDetailState.MID_ROLL_PLAY
                        || playerState.value == DCAdDetailState.MID_ROLL_PAUSE)) {
                if (adMidRollAdManager.requestAdd == false && adClientOf(it) == AdClient.VAST) {
                    checkMidRollAddRequest("onAdComplete")
                }

                // show gap black screen
                showGapBlackScreen()
            }
        }
    }

    /**
     * Sets up the skip indicator from an ad's start and stop times. When either string is empty it
     * does nothing.
     */
    fun onAdDuration(startTime: String, stopTime: String) {
        if (startTime.length > 0 && stopTime.length > 0) {
            // Makes the skip base visible if it is not already, before any sizing work.
            if (binding?.adGuideSkipBase?.visibility != View.VISIBLE) {
                adSkipButtonShow(true)
            }

            val startTimeSeconds = DateToSecondsConverter.convert(startTime)
            val stopTimeSeconds = DateToSecondsConverter.convert(stopTime)

            var isNvod = false
            val channelInfo = vastConfigData.channelInfo
            val channelCode = channelInfo?.get("channel_code")
            if (channelInfo != null && channelCode != null && channelCode.contains("nvod")) {
                isNvod = true
            }

            if (isNvod) {
                // For nvod channels the stop time plus 10 becomes the threshold onMeta compares
                // media time against. A stop of 120 seconds gives 130.
                nvodStopTime = stopTimeSeconds + 10
            }

            // A start of 100 seconds and a stop of 130 seconds give a duration of 30. The layout
            // is rebuilt only when the value is new, so repeated calls with the same times skip
            // the resize.
            val duration = stopTimeSeconds - startTimeSeconds
            if (skipCount.get() == null || skipCount.get() != duration) {
                skipCount.set(duration)
                if (isFullScreen.value == true) {
                    binding?.let {
                        // The width depends on the digit count: 30 gives "30" (two characters,
                        // standard width), while 120 gives "120" (three characters, medium width).
                        // Negative durations such as -5 also fit in two characters.
                        val skipButtonWidth = if (skipCount.get().toString().length > 2) {
                            context.resources.getDimensionPixelSize(R.dimen.skip_button_medium_width)
                        } else {
                            context.resources.getDimensionPixelSize(R.dimen.skip_button_width)
                        }
                        val skipButtonHeight = context.resources.getDimensionPixelSize(R.dimen.skip_button_width)
                        val skipLayoutParams = LinearLayout.LayoutParams(skipButtonWidth, skipButtonHeight)
                        it.adGuideSkipImage.layoutParams = skipLayoutParams

                        val imgLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        imgLayoutParams.leftMargin = it.adGuideSkipBase.context.resources.getDimensionPixelSize(R.dimen.skip_button_image_margin)
                        it.adGuideSkipBase.layoutParams = imgLayoutParams
                    }
                } else {
                    binding?.let {
                        val skipButtonWidth = if (skipCount.get().toString().length > 2) {
                            context.resources.getDimensionPixelSize(R.dimen.skip_button_medium_normal_width)
                        } else {
                            context.resources.getDimensionPixelSize(R.dimen.skip_button_normal_width)
                        }
                        val skipButtonHeight = context.resources.getDimensionPixelSize(R.dimen.skip_button_normal_width)
                        val skipLayoutParams = LinearLayout.LayoutParams(skipButtonWidth, skipButtonHeight)
                        it.adGuideSkipImage.layoutParams = skipLayoutParams
                        val imgLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        imgLayoutParams.leftMargin = it.adGuideSkipBase.context.resources.getDimensionPixelSize(R.dimen.skip_button_image_margin_normal)
                        it.adGuideSkipBase.layoutParams = imgLayoutParams
                    }
                }
            }
        }
    }

    fun adSkipButtonShow(show: Boolean) {
        if (show) {
            binding?.adGuideSkipBase?.visibility = View.VISIBLE
        } else {
            binding?.adGuideSkipBase?.visibility = View.INVISIBLE
        }
    }

    /**
     * Public switch between the private show and hide helpers.
     */
    fun adLayoutShow(show: Boolean) {
        if (show) {
            showAdvertiseLayout()
        } else {
            hideAdvertiseLayout()
        }
    }

    /**
     * Logs the impression and hides the spinner. While a mid-roll request is active it records
     * that an impression happened, which checkMidRollAddRequest and onMeta require. It also copies
     * the sequence and pod count into the counter.
     */
    override fun onAdImpression(adImpressionEvent: AdImpressionEvent?) {
        NLog.d("onAdImpression... sequence:" + adImpressionEvent?.sequence)
        NLog.d("onAdImpression... podCount:" + adImpressionEvent?.podcount)
        NLog.d("onAdImpression... adPosition:" + adImpressionEvent?.adPosition)

        hideProgressbar()

        if (adMidRollAdManager.requestFirst || adMidRollAdManager.requestAdd) {
            adMidRollAdManager.impressionLog = true
        }

        adImpressionEvent?.let {
            adMidCount.run{
                sequenceLog = it.sequence
                podCountLog = it.podcount
            }
        }

        // Resetting the counter means onMeta's next CM metadata starts the multiple-of-10 cycle
        // again from 0.
        metaCount = 0
    }

    /**
     * Moves prepare or play to the matching pause stage; any other stage, including release, stays
     * unchanged.
     */
    override fun onAdPause(adPauseEvent: AdPauseEvent?) {
        NLog.d("onAdPause...")

        if (playerState.value == DCAdDetailState.PRE_ROLL_PREPARE
            || playerState.value == DCAdDetailState.PRE_ROLL_PLAY) {
            playerState.value = DCAdDetailState.PRE_ROLL_PAUSE

        } else if (playerState.value == DCAdDetailState.MID_ROLL_PREPARE
            || playerState.value == DCAdDetailState.MID_ROLL_PLAY) {
            playerState.value = DCAdDetailState.MID_ROLL_PAUSE
        }

    }

    /**
     * Shows the overlay only for VAST ads. It moves pre-roll prepare or pause to pre-roll play,
     * and any mid-roll stage other than release to mid-roll play, removing the gap screen that
     * complete or skip put up.
     */
    override fun onAdPlay(adPlayEvent: AdPlayEvent?) {
        val adClientType = adClientOf(adPlayEvent)
        NLog.d("onAdPlay... before playerState:" + playerState.value + ", adClient:" + adClientType)
        hideProgressbar()

        val isRemoteType = adClientOf(adPlayEvent)
        if (isRemoteType == AdClient.VAST) {
            showAdvertiseLayout()
        }

        if ((playerState.value == DCAdDetailState.PRE_ROLL_PREPARE
                    || playerState.value == DCAdDetailState.PRE_ROLL_PAUSE)) {
            playerState.value = DCAdDetailState.PRE_ROLL_PLAY

        } else if ((playerState.value == DCAdDetailState.MID_ROLL_PREPARE
                    || playerState.value == DCAdDetailState.MID_ROLL_PAUSE
                    || playerState.value == DCAdDetailState.MID_ROLL_PLAY)) {
            playerState.value = DCAdDetailState.MID_ROLL_PLAY

            // hide gap black screen
            hideGapBlackScreen()
        }
    }

    /**
     * Mirrors onAdComplete: a skipped pre-roll counts as executed, and a skipped mid-roll may
     * trigger the follow-up request and shows the gap screen.
     */
    override fun onAdSkipped(adSkippedEvent: AdSkippedEvent?) {
        NLog.d("onAdSkipped... playerState:" + playerState.value.toString())
        adSkippedEvent?.let {
            if ((playerState.value == DCAdDetailState.PRE_ROLL_PREPARE
                        || playerState.value == DCAdDetailState.PRE_ROLL_PLAY
                        || playerState.value == DCAdDetailState.PRE_ROLL_PAUSE)) {
                vastConfigRollFlag.execPreRoll = true

            } else if ((playerState.value == DCAdDetailState.MID_ROLL_PREPARE
                        || playerState.value == DCAdDetailState.MID_ROLL_PLAY
                        || playerState.value == DCAdDetailState.MID_ROLL_PAUSE)) {
                if (adMidRollAdManager.requestAdd == false && adClientOf(it) == AdClient.VAST) {
                    checkMidRollAddRequest("onAdSkipped")
                }

                // show gap black screen
                showGapBlackScreen()
            }
        }
    }

    /**
     * Applies the same checks as checkMidRollAddRequest, plus the VAST client, a mid-roll stage
     * and the ad having reached its end.
     */
    override fun onAdTime(adTimeEvent: AdTimeEvent?) {
        adTimeEvent?.let {
            val position = it.position.toInt()
            val duration = it.duration.toInt()
            // position - duration >= 0 holds once the ad position has reached its duration.
            // Both are truncated to whole seconds, so 14.9 of 15.0 gives 14 - 15 = -1. Once
            // checkMidRollAddRequest sends its request, requestAdd is true and this branch no
            // longer fires.
            if (adMidCount.isRequestMidRoll() && (position - duration >= 0) && adMidRollAdManager.impression && adMidRollAdManager.requestAdd == false && adClientOf(it) == AdClient.VAST &&
                (playerState.value == DCAdDetailState.MID_ROLL_PREPARE || playerState.value == DCAdDetailState.MID_ROLL_PAUSE || playerState.value == DCAdDetailState.MID_ROLL_PLAY)) {
                checkMidRollAddRequest("onAdTime")
                // show gap black screen
                showGapBlackScreen()
            }
        }
    }

    override fun onAdViewableImpression(adViewableImpressionEvent: AdViewableImpressionEvent?) {
        NLog.d("onAdViewableImpression...")

    }

    override fun onBeforeComplete(beforeCompleteEvent: BeforeCompleteEvent?) {
        NLog.d("onBeforeComplete...")
    }

    /**
     * Runs before content plays: hides the ad overlay and shows the spinner. The spinner is hidden
     * again by onPlay, onFirstFrame, onAdPlay, onAdImpression or onAdBreakStart.
     */
    override fun onBeforePlay(beforePlayEvent: BeforePlayEvent?) {
        NLog.d("onBeforePlay... type : $playerType")
        hideAdvertiseLayout()
        showProgressbar()
    }

    override fun onComplete(completeEvent: CompleteEvent?) {
        NLog.d("onComplete...")
        // RELEASE is not one of the pre-roll or mid-roll stages, so ad events that arrive after
        // completion leave the stage unchanged.
        playerState.value = DCAdDetailState.RELEASE
    }

    override fun onFirstFrame(firstFrameEvent: FirstFrameEvent?) {
        NLog.d("onFirstFrame...")
        if(adRequestListener != null){
            adRequestListener!!.onStopID3Metadata()
        }
        hideProgressbar()
        // Resets the skip count to 0; onAdDuration then sees the next non-zero duration as a
        // change and rebuilds the skip layout.
        skipCount.set(0)
    }

    /**
     * Resizes the overlay text and skip views for fullscreen or normal mode, swaps the fullscreen
     * icon, and records the mode for onAdDuration.
     */
    override fun onFullscreen(fullscreenEvent: FullscreenEvent?) {
        NLog.d("onFullscreen fullscreenEvent:" + fullscreenEvent?.fullscreen)
        if (fullscreenEvent?.fullscreen == true) {
            val width = context.resources.getDimensionPixelSize(R.dimen.skip_button_width)
            val height = context.resources.getDimensionPixelSize(R.dimen.skip_button_width)
            val introTextParam = LinearLayout.LayoutParams(width, height)

            binding?.let {
                it.adIntroText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.advertise_text_size))
                it.adIntroText.layoutParams = introTextParam
            }
            val skipBaseParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            skipBaseParam.rightMargin = context.resources.getDimensionPixelSize(R.dimen.skip_button_image_margin)
            binding?.adGuideSkipBase?.layoutParams = skipBaseParam

            // Before any duration has been set, skipCount holds null. Its string "null" has four
            // characters, so the medium width is chosen.
            val skipButtonWidth = if (skipCount.get().toString().length > 2) {
                context.resources.getDimensionPixelSize(R.dimen.skip_button_medium_width)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.skip_button_width)
            }
            val skipButtonHeight = context.resources.getDimensionPixelSize(R.dimen.skip_button_width)
            val skipParam = LinearLayout.LayoutParams(skipButtonWidth, skipButtonHeight)
            binding?.let {
                it.adGuideSkipCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.advertise_text_size))
                it.adGuideSkipImage.layoutParams = skipParam
                it.adGuideSkipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.advertise_text_size))
            }
            val skipImgParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            skipImgParam.leftMargin = context.resources.getDimensionPixelSize(R.dimen.skip_button_image_margin)

            binding?.adGuideSkipBase?.layoutParams = skipImgParam

            binding?.let {
                it.adGuideHomepageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.advertise_text_size))
                // Converts 24 dp to pixels for the current display; at a density of 2.0 this gives
                // 48 px. The normal branch converts 0 dp, which gives no padding.
                val autoPlayTextPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics).toInt()
                it.adGuideHomepageBase.setPadding(autoPlayTextPadding, autoPlayTextPadding, autoPlayTextPadding, autoPlayTextPadding)
                it.adFullscreenButton.setImageResource(R.drawable.ic_player_landscape_quit_fullscreen_dark)
            }

            isFullScreen.value = true
        } else {
            val width = context.resources.getDimensionPixelSize(R.dimen.skip_button_normal_width)
            val height = context.resources.getDimensionPixelSize(R.dimen.skip_button_normal_width)
            val introTextParam = LinearLayout.LayoutParams(width, height)
            binding?.let {
                it.adIntroText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.advertise_text_size_normal))
                it.adIntroText.layoutParams = introTextParam
            }
            val skipBaseParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            skipBaseParam.rightMargin = context.resources.getDimensionPixelSize(R.dimen.skip_button_image_margin_normal)
            binding?.adGuideSkipBase?.layoutParams = skipBaseParam

            val skipButtonWidth = if (skipCount.get().toString().length > 2) {
                context.resources.getDimensionPixelSize(R.dimen.skip_button_medium_normal_width)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.skip_button_normal_width)
            }
            val skipButtonHeight = context.resources.getDimensionPixelSize(R.dimen.skip_button_normal_width)
            val skipParam = LinearLayout.LayoutParams(skipButtonWidth, skipButtonHeight)

            binding?.let {
                it.adGuideSkipCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.advertise_text_size_normal))
                it.adGuideSkipImage.layoutParams = skipParam
                it.adGuideSkipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.advertise_text_size_normal))
            }
            val skipImgParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            skipImgParam.leftMargin = context.resources.getDimensionPixelSize(R.dimen.skip_button_image_margin_normal)

            binding?.adGuideSkipBase?.layoutParams = skipImgParam

            binding?.let {
                it.adGuideHomepageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.advertise_text_size_normal))
                val autoPlayTextPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, context.resources.displayMetrics).toInt()
                it.adGuideHomepageBase.setPadding(autoPlayTextPadding, autoPlayTextPadding, autoPlayTextPadding, autoPlayTextPadding)
                it.adFullscreenButton.setImageResource(R.drawable.ic_player_portrait_fullscreen_dark)
            }

            isFullScreen.value = false
        }
    }

    override fun onIdle(idleEvent: IdleEvent?) {
        NLog.d("onIdle...")
        // Any idle event resets the stage to IDLE, whatever ad stage was active.
        playerState.value = DCAdDetailState.IDLE
    }

    /**
     * Reads ID3 metadata during playback. A CM section marker switches sectionType to CM and may
     * schedule the first mid-roll request. A PROGRAM marker switches it to PROGRAM.
     */
    override fun onMeta(metaEvent: MetaEvent?) {
        // Only the first ID3 entry is converted, and only when both ad-display flags are on;
        // otherwise the event is logged and ignored.
        val id3MetaData: VastID3MetaData? = if (vastConfig.isForceShowAD && vastConfig.isShowAD && metaEvent?.metadata?.id3Metadata != null) {
            metaEvent.metadata.id3Metadata.firstOrNull()?.let { ID3MetaDataConverter.INSTANCE.convert(it) }
        } else {
            null
        }
        if (id3MetaData == null) {
            NLog.d("onMeta... ID3 : ${metaEvent?.metadata?.id3Metadata}")
            return
        }

        NLog.d("onMeta... metaCount:$metaCount, id3MetaData:$id3MetaData, isForceShowAD:${vastConfig.isForceShowAD}, isPipMode:${vastConfig.isPipMode}, playerState:${playerState.value}, isAdPlaying:${vastConfig.isAdPlaying}, isTimeMachine&MovePosition:${vastConfigTimeMachine.isTimeMachine}")
        if (vastConfig.isForceShowAD && !vastConfig.isPipMode) {
            // Channel "11", an ad already playing or time-machine playback turn off CM detection,
            // so the PROGRAM check below is the only one that can apply.
            if (id3MetaData.sectionType?.uppercase(Locale.ROOT)?.contains("CM") == true
                && vastConfigData.channelInfo?.get("channel_code") != "11"
                && !vastConfig.isAdPlaying
                && !vastConfigTimeMachine.isTimeMachine) {

                sectionType.value = Constant.SectionType.CM

                var possibleRequestAdMidRoll = true
                val channelInfo = vastConfigData.channelInfo
                val channelCode = channelInfo?.get("channel_code")
                // For nvod channels, a first mid-roll is allowed only after the threshold from
                // onAdDuration. With a threshold of 130, media time 125 blocks the request and 131
                // allows it. Throws if the metadata has no media time.
                if (channelInfo != null && channelCode != null && channelCode.contains("nvod")) {

                    val mediaTime = id3MetaData.mediaTime!!
                    val mediaTimeSeconds = DateToSecondsConverter.convert(mediaTime)
                    NLog.v("onMeta.. NvodMidRollRequest.. compare: mediaTime:" + mediaTimeSeconds + " > " + nvodStopTime)
                    if (mediaTimeSeconds > nvodStopTime) {
                        possibleRequestAdMidRoll = true
                    } else {
                        possibleRequestAdMidRoll = false
                    }
                }
                // While a first request is pending, this flag mirrors whether its impression has
                // arrived; otherwise it stays true.
                var adMidRollAdFlag = true
                if (adMidRollAdManager.requestFirst) {
                    adMidRollAdFlag = adMidRollAdManager.impression
                }
                NLog.v("onMeta.. request mid-roll before work.. adMidRollAdManager - requestFirst:" + adMidRollAdManager.requestFirst + ", requestAdd:" + adMidRollAdManager.requestAdd + ", impression:" + adMidRollAdManager.impression + ", possibleRequestAdMidRoll:" + adMidRollAdFlag)

                // A request starts only when no first or follow-up request is pending and the
                // counter is 0, 10, 20 and so on; the events in between only increase the counter.
                if(!adMidRollAdManager.requestFirst && !adMidRollAdManager.requestAdd && metaCount % 10 == 0 && possibleRequestAdMidRoll && adMidRollAdFlag) {
                    // The coroutine runs on the main thread so it can update playerState and the
                    // player. The ad-use check and the delay run on the IO dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        var adUseType = "onairmid"
                        var mediaLive = vastConfigUrl.getMID_ROLL()
                        val jwt = vastConfigData.jwtParam
                        jwt.version = "3.1"
                        jwt.slots = vastConfigSlotCount.getMID_ROLL_FIRST().toString()
                        jwt.isonair = "Y"
                        // The sectionType value cannot be null here, because the CM check above
                        // required a non-null value. The site is chosen by a case-sensitive
                        // "MID_CM" check, while the CM check compares in upper case.
                        jwt.site = if (id3MetaData.sectionType!!.contains("MID_CM")) "SAMPLE_LIVE_MID_CT" else "SAMPLE_LIVE_MID_RN"
                        if (jwt.channelCode!!.contains("nvod")) {
                            mediaLive = vastConfigUrl.getMID_ROLL_NVOD()
                            adUseType = "nvodmid"
                        }

                        // If the server-side ad-use check returns false, the request ends before
                        // the jwt param or any flag is changed.
                        val isAdUseCheckYnResult = withContext(Dispatchers.IO) { VastHandler.adUseCheckYN(adUseType) }
                        if (!isAdUseCheckYnResult) {
                            return@launch
                        }
                        VastHandler.updateJwtParam(jwt)
                        // onAdBreakEnd never clears this flag, but the check after the delay
                        // requires it together with the CM section.
                        vastConfigRollFlag.execMidRollFirst = true

                        val jwtToken = vastConfig.jwtToken ?: return@launch
                        adMidRollAdManager.requestFirstLog = true
                        val param = mediaLive + jwtToken + "&slots=" + vastConfigSlotCount.getMID_ROLL_FIRST()
                        NLog.i("MID_ROLL FIRST, smr:$param")

                        val random = Random()
                        // Random.nextInt needs a positive bound, so MAX_SEC must be above 0. With
                        // MAX_SEC 5 and MIN_SEC 1, the multiplier is between 1 and 5.
                        val randomRes = random.nextInt(vastConfigRequestAd.getMAX_SEC()) + vastConfigRequestAd.getMIN_SEC()
                        var requestDelay = Random().nextInt(1000)
                        // Non-nvod channels scale the 0–999 ms base delay by the multiplier: a
                        // base of 800 with a multiplier of 3 waits 2400 ms. Nvod channels wait at
                        // most 999 ms.
                        if (!vastConfigData.channelInfo?.get("channel_code")!!.contains("nvod")) {
                            requestDelay *= randomRes
                        }
                        NLog.v("MID_ROLL requestDelay[START]:" + requestDelay.toLong() + ", execPreRoll:" + vastConfigRollFlag.execPreRoll)
                        withContext(Dispatchers.IO) { delay(requestDelay.toLong()) }
                        NLog.v("MID_ROLL requestDelay[END], execPreRoll:" + vastConfigRollFlag.execPreRoll)

                        // The conditions are checked again after the wait because the section may
                        // have left CM or PiP may have started. When they fail, the counter and
                        // the first-request log flag are reset.
                        if (sectionType.value == Constant.SectionType.CM && vastConfigRollFlag.execMidRollFirst
                            && !vastConfig.isPipMode) {
                            playerState.value = DCAdDetailState.MID_ROLL_PREPARE
                            loadMidRollAd(param)
                        } else {
                            // reset metaCount, requestFirst-flag
                            metaCount = 0
                            adMidRollAdManager.requestFirstLog = false
                        }
                    }
                }
                // The counter increases on every CM event that reaches this point, including the
                // one that starts a request. The return skips the PROGRAM check.
                metaCount++
                return
            }
        }

        if (id3MetaData.sectionType?.uppercase(Locale.ROOT)?.contains("PROGRAM") == true) {
            sectionType.value = Constant.SectionType.PROGRAM
        }
    }

    override fun onMute(muteEvent: MuteEvent?) {
        NLog.d("onMute...")
    }

    /**
     * Sets PAUSE unless a mid-roll is preparing, or a mid-roll is playing in a CM section.
     * Otherwise, the pause caused by loading the ad would overwrite MID_ROLL_PREPARE, and onAdPlay
     * and onAdBreakEnd would no longer match a mid-roll stage.
     */
    override fun onPause(pauseEvent: PauseEvent?) {
        NLog.d("onPause... playerState:" + playerState.value.toString())
        if (!((sectionType.value == Constant.SectionType.CM && playerState.value == DCAdDetailState.MID_ROLL_PLAY) || playerState.value == DCAdDetailState.MID_ROLL_PREPARE)) {
            playerState.value = DCAdDetailState.PAUSE
        }
    }

    override fun onPipClose(pipCloseEvent: PipCloseEvent?) {
        NLog.d("onPipClose...")
    }

    override fun onPipOpen(pipOpenEvent: PipOpenEvent?) {
        NLog.d("onPipOpen...")
    }

    /**
     * Content playback sets PLAY, hides the spinner and resets the metadata counter. Throws if the
     * stage value has been set to null.
     */
    override fun onPlay(playEvent: PlayEvent?) {
        NLog.d("onPlay... playerState:" + playerState.value!!.name)
        metaCount = 0
        // Mid-roll flags are kept inside a CM section so that a pending mid-roll request is not
        // cancelled when content resumes.
        if (sectionType.value != Constant.SectionType.CM) {
            adMidRollAdManager.clear()
        }
        hideProgressbar()
        playerState.value = DCAdDetailState.PLAY
    }

    override fun onSeek(seekEvent: SeekEvent?) {
    }

    override fun onSeeked(seekedEvent: SeekedEvent?) {
        NLog.v("onSeeked.... seekedEvent position:" + seekedEvent?.position)
        seekedEvent?.let {
            // Passes whether the seek target is a negative position; 0 and above give false.
            vastConfigTimeMachine.setSeekbarThumbPositionChanged(it.position < 0.0)
        }
    }

    override fun onVolume(volumeEvent: VolumeEvent?) {
        NLog.d("onVolume...")
    }

    /**
     * Hides the overlay and skip button unless the root is already INVISIBLE. Without a binding it
     * does nothing to the overlay. It restores the controls only when the current config's ad
     * client is VAST.
     */
    private fun hideAdvertiseLayout() {
        var isVisible = binding?.let {
            it.root.visibility == View.INVISIBLE
        }?: false
        if (!isVisible) {
            adSkipButtonShow(false)
            binding?.root?.visibility = View.INVISIBLE
        }
        isVisible = controller?.visibility == View.VISIBLE
        if (!isVisible) {
            val isRemoteType = mainPlayer.config?.advertisingConfig?.adClient == AdClient.VAST
            if (isRemoteType) {
                controller?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the overlay only for VAST configs, but hides the player controls whatever the ad
     * client.
     */
    private fun showAdvertiseLayout() {
        val isRemoteType = mainPlayer.config?.advertisingConfig?.adClient == AdClient.VAST
        if (isRemoteType) {
            if (binding?.root?.visibility != View.VISIBLE) {
                binding?.root?.visibility = View.VISIBLE
            }
        }
        if (controller?.visibility != View.INVISIBLE) {
            controller?.visibility = View.INVISIBLE
        }
    }

    private fun hideProgressbar() {
        if (indicator?.visibility == View.VISIBLE) {
            indicator?.visibility = View.GONE
        }
    }

    private fun showProgressbar() {
        if (indicator?.visibility != View.VISIBLE) {
            indicator?.visibility = View.VISIBLE
        }
    }

    /**
     * The gap screen is shown by complete, skip or end-of-ad time in a mid-roll, and hidden when
     * the next mid-roll ad plays.
     */
    private fun hideGapBlackScreen() {
        if (binding?.let {
                it.adGap.visibility == View.VISIBLE

            }?: false) {
            binding?.adGap?.visibility = View.INVISIBLE
        }
    }

    private fun showGapBlackScreen() {
        binding?.adGap?.visibility = View.VISIBLE
    }
    //endregion MAIN EVENT

    fun getPlayerState(): MutableLiveData<DCAdDetailState> {
        // Returns the live object itself, so callers can observe the stage and also change it.
        return playerState
    }

    fun isHomepage(): MutableLiveData<Boolean> {
        return isHomepage
    }

    fun isSkip(): MutableLiveData<Boolean> {
        return isSkip
    }
    /**
     * The binding observes this field for the skip countdown that onAdDuration and onFirstFrame
     * set.
     */
    fun getSkipCount(): ObservableField<Int> {
        return skipCount
    }

}
