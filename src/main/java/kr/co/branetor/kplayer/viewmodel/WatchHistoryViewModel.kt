/*
 * Tracks one playback session at a time for live, VOD and clip viewing and reports its progress to
 * a watch history service, next to a separate media log call. The screen first stores the current
 * item with an update method, then calls one of the three public register methods with START, ING,
 * PAUSE or END. START builds a fresh record from the stored item into _liveDataWatchHistory. ING,
 * PAUSE and END stamp elapsed time and status onto that same record, and each step then sends it
 * on viewModelScope. END finally drops the record and resets the ad count.
 */
package kr.co.branetor.kplayer.viewmodel

import android.os.Build
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.co.branetor.domain.enumeration.WatchHistoryType
import kr.co.branetor.kplayer.data.newModel.OnairItem
import kr.co.branetor.kplayer.data.newModel.KWatchHistory
import kr.co.branetor.domain.model.response.mfapi.vod.KVodClipDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodContentDetail
import kr.co.branetor.domain.model.response.statapi.KWatchHistoryResult
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodNonBroadcastItemX
import kr.co.branetor.domain.usecase.GetWatchHistoryUseCase
import kr.co.branetor.domain.usecase.PostSmrMediaLogUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.common.utility.DataGetter
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

/**
 * Depends on the preferences store for the user token, encStr and their validity time, and on two
 * use cases that make the network calls.
 */
class WatchHistoryViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val getWatchHistoryUseCase: GetWatchHistoryUseCase,
    private val postSmrMediaLogUseCase: PostSmrMediaLogUseCase,
) : BaseViewModel() {

    companion object {
        const val MESSAGE_WATCH_HISTORY_START = 11
        const val MESSAGE_WATCH_HISTORY_ING = 12
        const val MESSAGE_WATCH_HISTORY_PAUSE = 13
        const val MESSAGE_WATCH_HISTORY_END = 14

        const val MESSAGE_SMR_LOG_START = 15
    }

    /**
     * The one in-progress record. It is null before START and after END, so ING, PAUSE and END
     * calls made in those gaps send nothing.
     */
    private val _liveDataWatchHistory: MutableLiveData<KWatchHistory?> = MutableLiveData()
    val liveDataWatchHistory: LiveData<KWatchHistory?>
        get() = _liveDataWatchHistory

    /**
     * Current live item. Only buildOnairWatchHistoryStartData reads it, so it must be set before a
     * live START, or that START builds nothing and sends whatever record is already held, if any.
     */
    private val _liveDataCurrentOnairItem: MutableLiveData<OnairItem?> = MutableLiveData()
    val liveDataCurrentOnairItem: LiveData<OnairItem?>
        get() = _liveDataCurrentOnairItem

    /**
     * Read by the VOD START builder, which then also checks the non-broadcast item below.
     */
    private val _liveDataCurrentVodItem: MutableLiveData<KVodContentDetail?> = MutableLiveData()
    val liveDataCurrentVodItem: LiveData<KVodContentDetail?>
        get() = _liveDataCurrentVodItem

    /**
     * Read only by the clip START builder.
     */
    private val _liveDataCurrentClipItem: MutableLiveData<KVodClipDetail?> = MutableLiveData()
    val liveDataCurrentClipItem: LiveData<KVodClipDetail?>
        get() = _liveDataCurrentClipItem

    /**
     * When set, its record replaces the one built from the VOD detail, because the VOD START
     * builder checks it second.
     */
    private val _liveDataCurrentNonBroadItem: MutableLiveData<KVodNonBroadcastItemX?> = MutableLiveData()
    val liveDataCurrentNonBroadItem: LiveData<KVodNonBroadcastItemX?>
        get() = _liveDataCurrentNonBroadItem

    /**
     * Last reported playback position. buildWatchHistoryData copies it into param3 for vod and
     * clip records. clearWatchHistory does not reset it, so it carries over between sessions.
     */
    private val _liveDataPlayTime: MutableLiveData<Int?> = MutableLiveData()
    val liveDataPlayTime: LiveData<Int?>
        get() = _liveDataPlayTime

    /**
     * Starts at 0 rather than null, so the first increaseAdCount yields 1.
     */
    private val _liveDataAdCount: MutableLiveData<Int?> = MutableLiveData(0)
    val liveDataAdCount: LiveData<Int?>
        get() = _liveDataAdCount

    /**
     * Returns the two characters after a leading L when the code is exactly five characters long,
     * otherwise "00". For example "LAB12" gives "AB", while "LAB1" or "XAB12" give "00".
     */
    private fun getAreaCodeAtOnAir(channelCode: String): String {
        return if (channelCode.startsWith("L") && channelCode.length == 5) {
            channelCode.substring(1, 3)
        } else {
            "00"
        }
    }

    /**
     * The record is cleared at once with setValue. The ad count reset goes through postValue and
     * lands on a later pass of the main thread.
     */
    private fun clearWatchHistory() {
        _liveDataWatchHistory.value = null
        _liveDataAdCount.postValue(0)
    }

    /**
     * Sends every field through getWatchHistoryUseCase. The user agent is a fixed prefix plus the
     * system http.agent property; if that property is null, the template writes "null".
     */
    private suspend fun fetchWatchHistory(
        userKey: String,
        encStr: String,
        contentsKey: String,
        deviceKey: String,
        deviceModel: String,
        param1: String,
        param2: String,
        param3: String,
        param4: String,
        param5: String,
        param6: String,
        param7: String,
        param8: String,
        param9: String,
        param11: String,
    ): KWatchHistoryResult? {
        val getWatchHistoryJobResponse = getWatchHistoryUseCase.execute(
            "KBSplus/5.6.8 ${System.getProperty("http.agent")}",
            userKey,
            encStr,
            contentsKey,
            deviceKey,
            deviceModel,
            param1,
            param2,
            param3,
            param4,
            param5,
            param6,
            param7,
            param8,
            param9,
            param11
        )
        // Maps the wrapper to the response body on success and to null on Error or Exception, so
        // failures reported by the wrapper are not thrown to the caller.
        return when (getWatchHistoryJobResponse) {
            is ResponseWrapper.Success -> getWatchHistoryJobResponse.body
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> {
                null
            }
        }
    }


    /**
     * Returns at once when no token is stored. Otherwise it calls DataGetter.logout on the Default
     * dispatcher in its own scope, apart from viewModelScope. Only on a true result does it blank
     * the stored user strings and set both stored times to 0L.
     */
    private fun logout() {
        val token = sharedPreferences.getString("sp_user_token_id", "")!!
        if (TextUtils.isEmpty(token)) {
            return
        }
        CoroutineScope(Dispatchers.Default).launch {
            val logoutResult = withContext(CoroutineScope(Dispatchers.Default).coroutineContext) {
                val dataGetter = DataGetter()
                val userToken = token
                val result = dataGetter.logout(userToken)
                result
            }
            if (logoutResult) {
                sharedPreferences.apply {
                    put("sp_user_token_id", "")
                    put("sp_user_name", "")
                    put("sp_user_flag", "")
                    put("sp_user_encstr", "")
                    put("sp_user_kbs_value", "")
                    put("sp_user_id", "")
                    put("sp_user_ukey", "")
                    put("sp_user_kbs_domain", "")
                    put("sp_user_kbs_policy", "")

                    put("sp_user_login_time", 0L)
                    put("sp_user_token_validity_time", 0L)
                }
            }
        }
    }

    /**
     * Builds nothing when no live item is stored, leaving any earlier record in place. Start and
     * end times are both set to now, so elapsed time begins at 0. The ad count so far is written
     * as text, "0" when null, and ads counted later do not change this record.
     */
    private fun buildOnairWatchHistoryStartData(contentsKey: String, deviceKey: String) {
        liveDataCurrentOnairItem.value?.let { onairItem ->
            val radioFlag = if (onairItem.channel_type.uppercase() == "RADIO" && onairItem.media_type == "bora") "Y" else if (onairItem.channel_type.uppercase() == "RADIO") "N" else ""
            val currentTimeMillis = System.currentTimeMillis()
            KWatchHistory(
                currentTimeMillis,
                currentTimeMillis,
                contentsKey,
                deviceKey,
                "live",
                onairItem.program_code,
                "0",
                getAreaCodeAtOnAir(onairItem.channel_code),
                radioFlag,
                "0",
                "S",
                liveDataAdCount.value?.toString() ?: "0",
                onairItem.program_code,
                onairItem.parent_code
            )
        }?.also { watchHistory ->
            _liveDataWatchHistory.value = watchHistory
        }
    }

    /**
     * Runs two independent builders. With only a VOD detail stored, the record comes from it. When
     * a non-broadcast item is also stored, the second block overwrites that record, so the
     * non-broadcast item wins. With neither stored, any earlier record stays.
     */
    private fun buildVodWatchHistoryStartData(contentsKey: String, deviceKey: String) {
        liveDataCurrentVodItem.value?.let { vodContentDetail ->
            val currentTimeMillis = System.currentTimeMillis()
            KWatchHistory(
                currentTimeMillis,
                currentTimeMillis,
                contentsKey,
                deviceKey,
                "vod",
                vodContentDetail.programCode,
                "0",
                vodContentDetail.programId,
                "",
                "0",
                "S",
                liveDataAdCount.value?.toString() ?: "0",
                vodContentDetail.programId,
                ""
            )
        }?.also { freeWatchHistory ->
            _liveDataWatchHistory.value = freeWatchHistory
        }

        liveDataCurrentNonBroadItem.value?.let { kVodNonBroadcastItemX ->
            val currentTimeMillis = System.currentTimeMillis()
            KWatchHistory(
                currentTimeMillis,
                currentTimeMillis,
                contentsKey,
                deviceKey,
                "vod",
                kVodNonBroadcastItemX.programCode,
                "0",
                kVodNonBroadcastItemX.contentId,
                "",
                "0",
                "S",
                liveDataAdCount.value?.toString() ?: "0",
                kVodNonBroadcastItemX.contentId,
                ""
            )
        }?.also { freeWatchHistory ->
            _liveDataWatchHistory.value = freeWatchHistory
        }
    }

    /**
     * Same shape as the VOD builder, but keyed by clipId and marked "clip", which makes later
     * reports take param3 from the play time.
     */
    private fun buildClipWatchHistoryStartData(contentsKey: String, deviceKey: String) {
        liveDataCurrentClipItem.value?.let { kVodClipDetail ->
            val currentTimeMillis = System.currentTimeMillis()
            KWatchHistory(
                currentTimeMillis,
                currentTimeMillis,
                contentsKey,
                deviceKey,
                "clip",
                kVodClipDetail.programCode,
                "0",
                kVodClipDetail.clipId,
                "",
                "0",
                "S",
                liveDataAdCount.value?.toString() ?: "0",
                kVodClipDetail.clipId,
                ""
            )
        }?.also { freeWatchHistory ->
            _liveDataWatchHistory.value = freeWatchHistory
        }
    }

    /**
     * Mutates the held record in place without setting the LiveData again, so observers of
     * liveDataWatchHistory are not notified of these changes. It does nothing when no record is
     * held. Status "end" sets param7 to "Y", "pause" and "ing" blank it, and any other status
     * leaves param7 as it was.
     */
    private fun buildWatchHistoryData(status: String) {
        liveDataWatchHistory.value?.also { freeWatchHistory ->
            when (status) {
                "end" -> freeWatchHistory.param7 = "Y"
                "pause", "ing" -> freeWatchHistory.param7 = ""
            }
            // time_start stays at the START moment, so each report gives the total since START,
            // not since the last report. Example: start 1,000,000 and end 1,095,500 is 95,500 ms,
            // and integer division gives 95 seconds; anything above 86,400 seconds is sent as
            // 86,400.
            freeWatchHistory.time_end = System.currentTimeMillis()
            // Elapsed seconds, capped at one day
            freeWatchHistory.param6 =
                ((freeWatchHistory.time_end!!.minus(freeWatchHistory.time_start!!)) / 1000)
                    .coerceAtMost(24 * 60 * 60L).toString()
            // For vod and clip this reports the last value given to updateCurrentPlayTime, or 0
            // before any. For live it repeats the elapsed seconds in param6.
            freeWatchHistory.param3 =
                if (freeWatchHistory.param1 == "vod" || freeWatchHistory.param1 == "clip") {
                    liveDataPlayTime.value?.toString() ?: "0"
                } else {
                    freeWatchHistory.param6
                }
        }
    }

    private fun buildWatchHistoryEndData() {
        buildWatchHistoryData("end")
    }

    private fun buildWatchHistoryIngData() {
        buildWatchHistoryData("ing")
    }

    private fun buildWatchHistoryPauseData() {
        buildWatchHistoryData("pause")
    }

    /**
     * Runs on viewModelScope, so a pending send is cancelled when the ViewModel is cleared. The
     * record arrives as a parameter, so calling clearWatchHistory right after an END send does not
     * take the record away from this coroutine.
     */
    private fun executeWatchHistory(
        contentsKey: String,
        deviceKey: String,
        watchHistory: KWatchHistory
    ) {
        viewModelScope.launch {

            val userToken: String = sharedPreferences.getString("sp_user_token_id", "")!!
            if (!userToken.isBlank()) {
                // A stored validity time of 0L counts as expired for any current time. That is
                // both the default here and the value logout writes, so a token without a stored
                // validity time is treated as expired.
                if (System.currentTimeMillis() > sharedPreferences.getLong(
                        "sp_user_token_validity_time",
                        0L
                    )
                ) {
                    // logout runs on its own coroutine and blanks the preferences only after its
                    // server call succeeds. For that reason the token and encStr are also blanked
                    // here, before they are read below.
                    logout()
                    sharedPreferences.edit().putString("sp_user_token_id", "").apply()
                    sharedPreferences.edit().putString("sp_user_kbs_value", "").apply()
                }
            }

            val currentToken: String = sharedPreferences.getString("sp_user_token_id", "")!!
            val encStr: String = sharedPreferences.getString("sp_user_kbs_value", "")!!
            // Brand and model joined by a single space.
            val deviceModel = "${Build.BRAND} ${Build.MODEL}"
            // Null fields are sent as empty strings.
            val freeParam1: String = watchHistory.param1 ?: ""
            val freeParam2: String = watchHistory.param2 ?: ""
            val freeParam3: String = watchHistory.param3 ?: ""
            val freeParam4: String = watchHistory.param4 ?: ""
            val freeParam5: String = watchHistory.param5 ?: ""
            val freeParam6: String = watchHistory.param6 ?: ""
            val freeParam7: String = watchHistory.param7 ?: ""
            val freeParam8: String = watchHistory.param8 ?: ""
            val freeParam9: String = watchHistory.param9 ?: ""
            val freeParam11: String = watchHistory.param11 ?: ""
            fetchWatchHistory(
                currentToken,
                encStr,
                contentsKey,
                deviceKey,
                deviceModel,
                freeParam1,
                freeParam2,
                freeParam3,
                freeParam4,
                freeParam5,
                freeParam6,
                freeParam7,
                freeParam8,
                freeParam9,
                freeParam11,
            )
        }
    }

    /**
     * Sends only when a record is held.
     */
    private fun registerWatchHistory(contentsKey: String, deviceKey: String) {
        _liveDataWatchHistory.value?.let {
            executeWatchHistory(contentsKey, deviceKey, it)
        }
    }

    /**
     * Builds first, then sends. If no live item was stored, the record still held, if any, is sent
     * again.
     */
    private fun registerOnairWatchHistoryStart(contentsKey: String, deviceKey: String) {
        buildOnairWatchHistoryStartData(contentsKey, deviceKey)
        registerWatchHistory(contentsKey, deviceKey)
    }

    /**
     * ING, PAUSE and END for live, VOD and clip all use buildWatchHistoryData, so they act on
     * whichever record is held, whatever its kind.
     */
    private fun registerOnairWatchHistoryIng(contentsKey: String, deviceKey: String) {
        buildWatchHistoryIngData()
        registerWatchHistory(contentsKey, deviceKey)
    }

    private fun registerOnairWatchHistoryPause(contentsKey: String, deviceKey: String) {
        buildWatchHistoryPauseData()
        registerWatchHistory(contentsKey, deviceKey)
    }

    /**
     * The order matters: the record is finalised, handed to the send coroutine, then cleared, so
     * the next START begins fresh and the ad count returns to 0.
     */
    private fun registerOnairWatchHistoryEnd(contentsKey: String, deviceKey: String) {
        buildWatchHistoryEndData()
        registerWatchHistory(contentsKey, deviceKey)
        clearWatchHistory()
    }

    /**
     * Builds from the VOD detail and, when one is stored, from the non-broadcast item, then sends.
     */
    private fun registerVodWatchHistoryStart(contentsKey: String, deviceKey: String) {
        buildVodWatchHistoryStartData(contentsKey, deviceKey)
        registerWatchHistory(contentsKey, deviceKey)
    }

    private fun registerVodWatchHistoryIng(contentsKey: String, deviceKey: String) {
        buildWatchHistoryIngData()
        registerWatchHistory(contentsKey, deviceKey)
    }

    private fun registerVodWatchHistoryPause(contentsKey: String, deviceKey: String) {
        buildWatchHistoryPauseData()
        registerWatchHistory(contentsKey, deviceKey)
    }

    private fun registerVodWatchHistoryEnd(contentsKey: String, deviceKey: String) {
        buildWatchHistoryEndData()
        registerWatchHistory(contentsKey, deviceKey)
        clearWatchHistory()
    }

    /**
     * Builds from the stored clip detail, then sends. With no clip stored, any record still held
     * is sent again.
     */
    private fun registerClipWatchHistoryStart(contentsKey: String, deviceKey: String) {
        buildClipWatchHistoryStartData(contentsKey, deviceKey)
        registerWatchHistory(contentsKey, deviceKey)
    }

    private fun registerClipWatchHistoryIng(contentsKey: String, deviceKey: String) {
        buildWatchHistoryIngData()
        registerWatchHistory(contentsKey, deviceKey)
    }

    private fun registerClipWatchHistoryPause(contentsKey: String, deviceKey: String) {
        buildWatchHistoryPauseData()
        registerWatchHistory(contentsKey, deviceKey)
    }

    /**
     * Same order as the other END paths: finalise, send, then clear.
     */
    private fun registerClipWatchHistoryEnd(contentsKey: String, deviceKey: String) {
        buildWatchHistoryEndData()
        registerWatchHistory(contentsKey, deviceKey)
        clearWatchHistory()
    }

    /**
     * Entry point for live playback. WatchHistoryType values other than the four handled do
     * nothing.
     */
    fun registerOnairWatchHistory(type: WatchHistoryType, contentsKey: String, deviceKey: String) {
        when (type) {
            WatchHistoryType.START -> registerOnairWatchHistoryStart(contentsKey, deviceKey)
            WatchHistoryType.ING -> registerOnairWatchHistoryIng(contentsKey, deviceKey)
            WatchHistoryType.PAUSE -> registerOnairWatchHistoryPause(contentsKey, deviceKey)
            WatchHistoryType.END -> registerOnairWatchHistoryEnd(contentsKey, deviceKey)
            else -> {}
        }
    }

    /**
     * Entry point for VOD and non-broadcast items. Only START differs from the other kinds.
     */
    fun registerVodWatchHistory(type: WatchHistoryType, contentsKey: String, deviceKey: String) {
        when (type) {
            WatchHistoryType.START -> registerVodWatchHistoryStart(contentsKey, deviceKey)
            WatchHistoryType.ING -> registerVodWatchHistoryIng(contentsKey, deviceKey)
            WatchHistoryType.PAUSE -> registerVodWatchHistoryPause(contentsKey, deviceKey)
            WatchHistoryType.END -> registerVodWatchHistoryEnd(contentsKey, deviceKey)
            else -> {}
        }
    }

    /**
     * Entry point for clips. Only START differs from the other kinds.
     */
    fun registerClipWatchHistory(type: WatchHistoryType, contentsKey: String, deviceKey: String) {
        when (type) {
            WatchHistoryType.START -> registerClipWatchHistoryStart(contentsKey, deviceKey)
            WatchHistoryType.ING -> registerClipWatchHistoryIng(contentsKey, deviceKey)
            WatchHistoryType.PAUSE -> registerClipWatchHistoryPause(contentsKey, deviceKey)
            WatchHistoryType.END -> registerClipWatchHistoryEnd(contentsKey, deviceKey)
            else -> {}
        }
    }

    /**
     * The use case result is not read, and the call is cancelled if the ViewModel is cleared
     * first.
     */
    fun sendSmrLog(mediaLog: String){
        viewModelScope.launch {
            postSmrMediaLogUseCase.execute(mediaLog)
        }
    }

    /**
     * Uses setValue, so it must run on the main thread, and it returns the argument unchanged.
     * Only a later START reads the item, so changing it mid-session leaves the held record as it
     * was.
     */
    fun updateCurrentOnairItem(value: OnairItem): OnairItem {
        _liveDataCurrentOnairItem.value = value
        return value
    }

    fun updateCurrentVodItem(value: KVodContentDetail): KVodContentDetail {
        _liveDataCurrentVodItem.value = value
        return value
    }

    fun updateCurrentClipItem(value: KVodClipDetail): KVodClipDetail {
        _liveDataCurrentClipItem.value = value
        return value
    }

    /**
     * Also main-thread only. It overrides the VOD detail at the next VOD START.
     */
    fun updateCurrentNonBroadItem(value: KVodNonBroadcastItemX): KVodNonBroadcastItemX {
        _liveDataCurrentNonBroadItem.value = value
        return value
    }

    /**
     * Overwritten on each call. Every later ING, PAUSE or END reads it for vod and clip records.
     */
    fun updateCurrentPlayTime(time: Int): Int {
        _liveDataPlayTime.value = time
        return time
    }

    /**
     * Returns the new count, e.g. 0 becomes 1 and 1 becomes 2. If the value were null, it stays
     * null and null is returned. Only the count at START time is written into a record.
     */
    fun increaseAdCount(): Int? {
        return _liveDataAdCount.value?.plus(1).also { count ->
            _liveDataAdCount.value = count
        }
    }
}
