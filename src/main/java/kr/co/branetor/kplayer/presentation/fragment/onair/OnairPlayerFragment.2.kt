package kr.co.branetor.kplayer.presentation.fragment.onair

import ai.garsato.ad.DCAdManager
import android.annotation.SuppressLint
import android.os.Message
import android.provider.Settings
import android.view.View
import com.jwplayer.pub.api.PlayerState
import dagger.hilt.android.AndroidEntryPoint
import gd.d1_2
import gd.o0_2
import gd.x0_2
import gd.y0_2
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kr.co.branetor.domain.enumeration.WatchHistoryType
import kr.co.branetor.domain.model.mapper.OnairChatEmoticonAltText
import kr.co.branetor.domain.model.mapper.OnairItem
import kr.co.branetor.kplayer.cast.PlaybackLocation
import kr.co.branetor.kplayer.databinding.FragmentOnairPlayerBinding
import kr.co.branetor.kplayer.presentation.activity.MainActivity
import kr.co.branetor.kplayer.presentation.player.base.KeepScreenOnHandler
import kr.co.branetor.kplayer.presentation.player.base.NoServicePlayerView
import kr.co.branetor.kplayer.presentation.player.onair.OnairCallbackScreen
import kr.co.branetor.kplayer.presentation.player.onair.OnairChatPortrait
import kr.co.branetor.kplayer.presentation.player.onair.OnairPlayerControls
import kr.co.branetor.utility.CalendarUtils
import kr.co.branetor.utility.PlayerUtils

@AndroidEntryPoint
class OnairPlayerFragment : Hilt_OnairPlayerFragment<FragmentOnairPlayerBinding>(), d1_2, o0_2,
    y0_2, x0_2, gd.c_2 {

    companion object {
        internal const val HANDLER_MSG_ID_UPDATE_SCHEDULE = 1
        internal const val HANDLER_MSG_ID_UPDATE_NEWS = 2
        internal const val HANDLER_MSG_ID_UPDATE_SEEKBAR = 3
        internal const val HANDLER_MSG_ID_UPDATE_CHAT = 4

        /**
         * Watch history messages follow START, then a repeating ING, then PAUSE or END.
         */
        internal const val HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_START = 11
        internal const val HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING = 12
        internal const val HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_PAUSE = 13
        internal const val HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_END = 14


        private const val UPDATE_SCHEDULE_DELAY_MILLIS = 10000L
        private const val UPDATE_CHANNEL_DELAY_MILLIS = 60000L
        private const val UPDATE_NEWS_DELAY_MILLIS = 60000L
        private const val UPDATE_SEEKBAR_DELAY_MILLIS = 60000L

        private const val ONAIR_WATCH_HISTORY_SEND_DELAY_MILLIS = 60000L
    }

    private var mIsInPlayerCollapseMode = false
    private var mChatClicked: Boolean = false

    private lateinit var mNoServiceView: NoServicePlayerView
    private lateinit var mCallbackScreen: OnairCallbackScreen
    private lateinit var mOnairChatPortrait: OnairChatPortrait
    internal lateinit var mPlayerControls: OnairPlayerControls

    internal val mHandler: NonLeakHandler = NonLeakHandler(this)

    /**
     * Sets up the player, its controls, the callback screen, chat and the observers once the view exists.
     */
    private fun setUpAfterViewCreated() {
        initPlayer()
        initPlayerCover()
        initPlayerControls()
        initNoServiceView()
        initGoogleCast()
        KeepScreenOnHandler(mPlayer, requireActivity().window)
        initCallbackScreen()
        initCallbackScreenData()
        checkNewsBreakUpdate()
        observePlayerControlsViewModel()
        observeCallbackScreenViewModel()
        initChatView()
        observeChatViewModel()
        initMiniPlayerControl()
        initTouch()
        initTransition()

        observeChannelMetaCurrentThumbNail()
    }

    private fun handleBackClick(fragment: OnairPlayerFragment, view: View) {
        fragment.goBack()
    }

    private fun buildOnairPlayerConfig(item: OnairItem): ad.b_2 {
        val playlistItem = ArrayList<rd.c_2>()

        // First channel item whose media type matches the item's media type.
        val channelItem = item.channel_item.firstOrNull {
            // The media type is matched ignoring case; a channel item with a null media type never
            // matches, and no match leaves the service URL empty.
            item.media_type.uppercase() == it.mediaType?.uppercase()
        }

        val serviceUrl = if (channelItem != null) {
            channelItem.serviceUrl.toString()
        } else {
            ""
        }

        val thumbnailUrl =
            "https://img.media.example/media/866x487/" + item.thumbnail_url.replace("https://", "")

        val playlistItemBuilder = rd.c_2.b_2()
        playlistItemBuilder.c = serviceUrl
        playlistItemBuilder.a = item.title
        playlistItemBuilder.b = item.subtitle
        playlistItemBuilder.d = thumbnailUrl
        val onairPlaylistItem = rd.c_2(playlistItemBuilder)

        playlistItem.add(onairPlaylistItem)

        fun buildPlayerConfig(): ad.b_2 {
            val configBuilder = ad.b_2.b_3()
            configBuilder.p = ad.d(bi.a_2.b())
            configBuilder.k = playlistItem
            return configBuilder.a()
        }

        fun buildPlayerConfig(advertisingConfig: bd.b_2): ad.b_2 {
            val configBuilder = ad.b_2.b_3()
            configBuilder.p = ad.d(bi.a_2.b())
            configBuilder.o = advertisingConfig
            configBuilder.k = playlistItem
            return configBuilder.a()
        }

        // Advertising is attached only when mobile_ad_yn is exactly "Y".
        return if ("Y" == item.mobile_ad_yn) {
            buildPlayerConfig(DCAdManager.getAdvertisingConfig())
        } else {
            buildPlayerConfig()
        }
    }

    /**
     * Shows the mini player's play or pause button for the cast or local playback state.
     */
    private fun changeMiniPlayerControl() {
        if (PlaybackLocation.REMOTE == this.mGoogleCastManager.playbackLocation) {
            var isPlaying = false
            this.mGoogleCastManager.castSession?.l()?.let {
                // Only state code 2 counts as playing; no session or any other code shows the play
                // button.
                isPlaying = 2 == it.e()
            }

            when (isPlaying) {
                false -> {
                    mBinding.miniPlayerBtnPlay.visibility = View.VISIBLE
                    mBinding.miniPlayerBtnPause.visibility = View.GONE
                }
                else -> {
                    mBinding.miniPlayerBtnPause.visibility = View.VISIBLE
                    mBinding.miniPlayerBtnPlay.visibility = View.GONE
                }
            }

            showMiniPlayerCastBtn(true)

            return
        }

        val jwPlayer = mPlayer as nc.c_2

        // States not listed here leave both buttons as they are.
        when (jwPlayer.g.c) {
            PlayerState.PLAYING,
            PlayerState.IDLE,
            PlayerState.BUFFERING -> {
                mBinding.miniPlayerBtnPause.visibility = View.VISIBLE
                mBinding.miniPlayerBtnPlay.visibility = View.GONE
            }
            PlayerState.PAUSED,
            PlayerState.COMPLETE,
            PlayerState.ERROR -> {
                mBinding.miniPlayerBtnPlay.visibility = View.VISIBLE
                mBinding.miniPlayerBtnPause.visibility = View.GONE
            }
            else -> Unit
        }

        showMiniPlayerCastBtn(false)
    }

    private fun getOnairChatEmoticonAltTexts(): List<OnairChatEmoticonAltText> {
        var jsonString = ""
        try {
            jsonString = context?.assets?.open("chat_emoticon_alt_text.json")
                ?.bufferedReader()
                ?.use { it.readText() }
                ?: ""
        } catch (e: IOException) {
            // An unreadable asset leaves the list empty.
        }

        // Anything that does not start with "[" and contain "]" gives an empty list, and so does a
        // missing context; text that passes this check but is not valid JSON makes
        // decodeFromString throw.
        return if (jsonString.startsWith("[") && jsonString.contains("]")) {
            Json.decodeFromString<List<OnairChatEmoticonAltText>>(jsonString)
        } else {
            listOf()
        }
    }

    private fun checkNewsBreakUpdate() {
        mHandler.apply {
            // Removing the pending message before sending keeps a single news loop;
            // handleUpdateNews then repeats every minute.
            removeMessages(HANDLER_MSG_ID_UPDATE_NEWS)
            sendEmptyMessage(HANDLER_MSG_ID_UPDATE_NEWS)
        }
    }

    private fun goBack() {
        // Back steps run in a fixed order: the landscape lock blocks back entirely, then full
        // screen is left, then the player is collapsed, then the portrait chat is closed, and only
        // after that is the fragment removed.
        if (mPlayerControlsViewModel.isLandscapeLockButtonSelected().value == true) {
            return
        }

        val jwPlayer = mPlayer as nc.c_2

        // Leave full screen first.
        if (jwPlayer.g.f) {
            setPlayerFullMode(false)

            return
        }

        // Collapse the expanded player.
        if (!mIsInPlayerCollapseMode) {
            collapsePlayer()
            return
        }

        // In collapse mode, close the portrait chat if it is shown, else remove the player.
        if (mCallbackScreen.indexOfChild(mOnairChatPortrait) != -1) {
            exitChatPortrait()
        } else {
            if (activity is MainActivity) {
                (activity as MainActivity).removeOnairPlayerFragment()
            }
        }
    }

    /**
     * Closes the portrait chat and resets the chat state.
     */
    internal fun exitChatPortrait() {
        mOnairChatViewModel.clearChatList()
        removeViewChatPortrait()
        exitChatCommonProcess()
        mPlayerControlsViewModel.onClickChatLandscape(false)
        mChatClicked = false
    }


    private fun handleMessage(message: Message) {
        when(message.what) {
            HANDLER_MSG_ID_UPDATE_SCHEDULE -> handleUpdateChannel()
            HANDLER_MSG_ID_UPDATE_NEWS -> handleUpdateNews()
            HANDLER_MSG_ID_UPDATE_SEEKBAR -> handleUpdateSeekBar()
            HANDLER_MSG_ID_UPDATE_CHAT -> handleUpdateChat(message)
            HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_START -> handleSendOnairWatchHistoryStart()
            HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING -> handleSendOnairWatchHistoryIng()
            HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_PAUSE -> handleSendOnairWatchHistoryPause()
            HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_END -> handleSendOnairWatchHistoryEnd()
        }
    }

    private fun handleUpdateSeekBar() {
        mHandler.removeMessages(HANDLER_MSG_ID_UPDATE_SEEKBAR)

        // The seek bar is left as is during timeshift, but the one-minute refresh is still
        // scheduled.
        if (mPlayerControlsViewModel.isTimeshift().value == false) {

            val itemTimeStart =
                mCallbackScreenViewModel.getCurrentOnairItem().value?.time_start ?: "00000000"
            val itemTimeEnd = mCallbackScreenViewModel.getCurrentOnairItem().value?.time_end
                ?: "00000000"

            val uiValues = PlayerUtils.getOnairContentSeekBarUiValues(itemTimeStart, itemTimeEnd)

            // uiValues holds the maximum at index 0 and the progress at index 1; any other size
            // leaves the seek bar unchanged.
            if (uiValues.isNotEmpty() && uiValues.size == 2) {
                mPlayerControls.contentSeekBar.apply {
                    max = uiValues[0]
                    progress = uiValues[1]
                }

                mCallbackScreen.updateUiSeekBarPosition(
                    uiValues[0],
                    uiValues[1]
                )
            }

        }

        mHandler.apply {
            sendEmptyMessageDelayed(
                HANDLER_MSG_ID_UPDATE_SEEKBAR,
                UPDATE_SEEKBAR_DELAY_MILLIS
            )
        }
    }

    private fun handleUpdateNews() {
        mHandler.removeMessages(HANDLER_MSG_ID_UPDATE_NEWS)

        mCallbackScreenViewModel.executeBreakingNewsBanner()

        mHandler.sendEmptyMessageDelayed(HANDLER_MSG_ID_UPDATE_NEWS, UPDATE_NEWS_DELAY_MILLIS)
    }

    private fun checkScheduleUpdate() {
        mHandler.apply {
            // Any pending schedule message is dropped, and the first check runs 10 seconds later.
            removeMessages(HANDLER_MSG_ID_UPDATE_SCHEDULE)

            postDelayed({
                sendEmptyMessage(HANDLER_MSG_ID_UPDATE_SCHEDULE)
            }, UPDATE_SCHEDULE_DELAY_MILLIS)
        }
    }

    private fun handleUpdateChannel() {
        mHandler.removeMessages(HANDLER_MSG_ID_UPDATE_SCHEDULE)

        val now = Calendar.getInstance()

        // Tracks the earliest end time among all programs; with no items it stays at
        // Long.MAX_VALUE, so the refresh branch never runs.
        var minimumTimeInMillis = Long.MAX_VALUE

        val onAirs =
            mCallbackScreenViewModel.getOnairItems().value?.sortedBy { it.time_start }

        onAirs?.forEach {
            if (it.planned_date.length != "yyyyMMdd".length
                || it.time_start.length != 8
                || it.time_end.length != 8
            ) {
                return@forEach
            }

            // Each slot is the planned date plus the first four characters of the time, giving
            // yyyyMMddHHmm; entries whose date or times are not exactly 8 characters were already
            // skipped.
            var startAt = "${it.planned_date.substring(0, "yyyyMMdd".length)}${
                it.time_start.substring(
                    0,
                    "HHmm".length
                )
            }"
            var endAt = "${it.planned_date.substring(0, "yyyyMMdd".length)}${
                it.time_end.substring(
                    0,
                    "HHmm".length
                )
            }"
            // An end earlier than its start means the program runs past midnight, so the end moves
            // to the next day: start 2330 and end 0030 on the same planned date become an end of
            // 0030 on the following day.
            if (CalendarUtils.getTimeInMillis(startAt) > CalendarUtils.getTimeInMillis(endAt)) {
                //endAt 하루더하기
                val calendarAt = CalendarUtils.getCalendar(endAt)
                if (calendarAt != null) {
                    calendarAt.add(Calendar.DAY_OF_YEAR, 1)
                    endAt = SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(
                        calendarAt.time
                    )
                }

            }

            if (minimumTimeInMillis > CalendarUtils.getTimeInMillis(endAt)) {
                minimumTimeInMillis = CalendarUtils.getTimeInMillis(endAt)
            }
        }

        // A program has already ended: refresh the schedules after a randomized delay.
        if (minimumTimeInMillis > 0 && now.timeInMillis > minimumTimeInMillis) {
            // Random offset of 0 to 30 seconds, in milliseconds.
            val randomSecond = Random.nextInt(0..30) * 1000

            mHandler.apply {
                postDelayed({
                    mCallbackScreenViewModel.updateSchedules()
                    sendEmptyMessageDelayed(HANDLER_MSG_ID_UPDATE_SCHEDULE, UPDATE_CHANNEL_DELAY_MILLIS)
                }, UPDATE_CHANNEL_DELAY_MILLIS + randomSecond)
            }
        } else {
            mHandler.apply {
                // No program has ended yet, so only the next check is queued, one minute later.
                sendEmptyMessageDelayed(HANDLER_MSG_ID_UPDATE_SCHEDULE, UPDATE_CHANNEL_DELAY_MILLIS)
            }
        }
    }

    /**
     * Common process to exit chat view in portrait/landscape mode.
     * Common process is following
     * 1. Clear UI list
     * 2. Remove Handler messages
     */
    private fun exitChatCommonProcess() {
        updateUiRvChatPortrait(null)
        updateUiRvChatLandscape(null)

        stopHandlerChatReadRepeat()

        mOnairChatViewModel.init()
    }

    private fun executeApiChatReadRepeat(delayMillis: Long, pushId: Long) {
        // Clears any pending repeat first so that only one chat loop is queued at a time.
        stopHandlerChatReadRepeat()

        val message = Message.obtain()

        message.what = HANDLER_MSG_ID_UPDATE_CHAT
        message.obj = pushId

        mHandler.sendMessageDelayed(message, delayMillis)
    }

    private fun handleUpdateChat(message: Message) {
        mHandler.removeMessages(HANDLER_MSG_ID_UPDATE_CHAT)

        // Check pushId
        if (message.obj is Long) {
            mOnairChatViewModel.repeatChatList()
            val msg = Message.obtain()
            msg.what = HANDLER_MSG_ID_UPDATE_CHAT
            msg.obj = message.obj
            // The Long in obj is reused as the delay of the next repeat, so after the first run
            // the chat list repeats every obj milliseconds for as long as obj stays a Long.
            mHandler.sendMessageDelayed(msg, (message.obj as Long))
        }
    }

    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryStart() {
        fun getRegisterWatchHistory(channelItemCode: String, deviceKey: String) {
            mWatchHistoryViewModel.registerOnairWatchHistory(WatchHistoryType.START, channelItemCode, deviceKey)
        }
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_START)

        val isOnair = mWatchHistoryViewModel.getLiveDataCurrentOnairItem().value as OnairItem?
        isOnair?.let { onairItem ->
            val androidID = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            getRegisterWatchHistory(onairItem.channel_code, androidID)
        }

        // START is sent once, then the ING report follows one minute later and repeats itself
        // every minute.
        mHandler.sendEmptyMessageDelayed(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING, ONAIR_WATCH_HISTORY_SEND_DELAY_MILLIS)
    }


    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryIng() {
        fun getRegisterWatchHistory(channelItemCode: String, deviceKey: String) {
            mWatchHistoryViewModel.registerOnairWatchHistory(WatchHistoryType.ING, channelItemCode, deviceKey)
        }
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING)

        val isOnair = mWatchHistoryViewModel.getLiveDataCurrentOnairItem().value as OnairItem?
        isOnair?.let { onairItem ->
            val androidID = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            getRegisterWatchHistory(onairItem.channel_code, androidID)
        }


        // Reschedules even when there is no current item, so the ING loop keeps running without
        // sending anything.
        mHandler.sendEmptyMessageDelayed(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING, ONAIR_WATCH_HISTORY_SEND_DELAY_MILLIS)
    }


    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryPause() {
        fun getRegisterWatchHistory(channelItemCode: String, deviceKey: String) {
            mWatchHistoryViewModel.registerOnairWatchHistory(WatchHistoryType.PAUSE, channelItemCode, deviceKey)
        }
        // PAUSE and END cancel the pending START, ING and PAUSE messages, which stops the periodic
        // ING reports; each sends one report.
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_START)
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING)
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_PAUSE)

        val isOnair = mWatchHistoryViewModel.getLiveDataCurrentOnairItem().value as OnairItem?
        isOnair?.let { onairItem ->
            val androidID = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            getRegisterWatchHistory(onairItem.channel_code, androidID)
        }
    }

    @SuppressLint("HardwareIds")
    private fun handleSendOnairWatchHistoryEnd() {
        fun getRegisterWatchHistory(channelItemCode: String, deviceKey: String) {
            mWatchHistoryViewModel.registerOnairWatchHistory(WatchHistoryType.END, channelItemCode, deviceKey)
        }
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_START)
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_ING)
        mHandler.removeMessages(HANDLER_MSG_ID_ONAIR_WATCH_HISTORY_PAUSE)

        val isOnair = mWatchHistoryViewModel.getLiveDataCurrentOnairItem().value as OnairItem?
        isOnair?.let { onairItem ->
            val androidID = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            getRegisterWatchHistory(onairItem.channel_code, androidID)
        }
    }

    internal fun hideNoServiceView(item: OnairItem) {
        mNoServiceView.visibility = View.GONE
        updatePlayerSetup(item = item)
    }

}
