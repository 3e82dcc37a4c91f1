/*
 * Drives the on-air chat: reading, sending and reporting messages for the current channel.
 * initChatList and sendMessage both read the current channel code, type and parent code from
 * AppPreferences and map them through resolveChatChannelCode, so loads and writes target the same
 * chat channel. initChatList clears chatList and resets both chat ids to "-1" before launching
 * InitialChatLoad. sendMessage builds a ChatWriteBody and launches a SuspendTaskLambda. The
 * companion's request helpers run through AsyncRunner.run and return null for Failure or Loading.
 */
package kr.co.branetor.kplayer.ui.normal.onair.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ChatReadRequest
import app.api.ChatSendRequest
import app.onair.LiveDataFactory
import app.onair.chat.InitialChatLoad
import app.ui.base.BaseViewModel
import ads.SuspendTaskLambda
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.webkit.internal.MultiTypeAdapter
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.data.newModel.ChatRead
import kr.co.branetor.kplayer.data.newModel.ChatReport
import kr.co.branetor.kplayer.data.newModel.ChatReportBody
import kr.co.branetor.kplayer.data.newModel.ChatWrite
import kr.co.branetor.kplayer.data.newModel.ChatWriteBody
import network.AsyncRunner
import preference.AppPreferences
import result.Failure
import result.Loading
import result.Success
import service.AuthFactory
import service.DispatcherProvider

class OnairChatViewModel(
    val service: MultiTypeAdapter?,
    val writeService: DispatcherProvider?,
    val reportService: AuthFactory?
) : BaseViewModel() {
    /**
     * Cleared at the start of every initChatList, before the initial load is launched.
     */
    val chatList = ArrayList<Any>()

    /**
     * Each holder is created on first access of value, by a LiveDataFactory built with its own
     * integer argument.
     */
    val chatListLiveData: Lazy<MutableLiveData<*>> = lazy(LiveDataFactory(8))
    val chatMessageLiveData: Lazy<MutableLiveData<*>> = lazy(LiveDataFactory(9))
    val chatCountLiveData: Lazy<MutableLiveData<*>> = lazy(LiveDataFactory(10))

    /**
     * "-1" is the value both ids get back in initChatList before each fresh load.
     */
    val firstChatId = MutableLiveData("-1")
    val lastChatId = MutableLiveData("-1")

    companion object {
        suspend fun writeChat(model: OnairChatViewModel, key: String, body: ChatWriteBody): ChatWrite? {
            // writeChat and reportChat both build a ChatSendRequest and differ only in the service
            // (writeService or reportService) and the last argument (5 or 4). Each `!!` throws
            // when its service is null.
            val request = ChatSendRequest(model.writeService!!, key, body, null, 5)
            return when (val result = AsyncRunner.run(request)) {
                is Success -> result.data as ChatWrite?
                is Failure, is Loading -> null
            }
        }

        suspend fun readChat(model: OnairChatViewModel, channelCode: String, firstId: String, lastId: String): ChatRead? {
            // Passes both id bounds to ChatReadRequest. The service must be non-null or `!!`
            // throws.
            val request = ChatReadRequest(model.service!!, channelCode, firstId, lastId, null, 0)
            return when (val result = AsyncRunner.run(request)) {
                is Success -> result.data as ChatRead?
                is Failure, is Loading -> null
            }
        }

        suspend fun reportChat(model: OnairChatViewModel, key: String, body: ChatReportBody): ChatReport? {
            val request = ChatSendRequest(model.reportService!!, key, body, null, 4)
            return when (val result = AsyncRunner.run(request)) {
                is Success -> result.data as ChatReport?
                is Failure, is Loading -> null
            }
        }

        // Picks the chat channel code for the given channel type
        private fun resolveChatChannelCode(channelCode: String, channelType: String, parentCode: String): String {
            // The type is matched case-insensitively through uppercase. "TV" returns the code as
            // it is, and any other unlisted or blank type falls through to the code plus "_etc".
            when (channelType.uppercase()) {
                "TV" -> return channelCode
                "RADIO" -> {
                    // "I92" is checked before the parent code, so it gets the "_etc" suffix even
                    // when a parent code is stored. For other radio codes a non-blank parent wins:
                    // channel "R5" with parent "P1" gives "P1", while with a blank parent it gives
                    // "R5_etc".
                    if ("I92" == channelCode) {
                        return channelCode + "_etc"
                    }
                    if (parentCode.isNotBlank()) {
                        return parentCode
                    }
                    return channelCode + "_etc"
                }
                "COUNTRY" -> {
                    if (channelCode.contains("_")) {
                        // Only the text before the first underscore is matched, so "30_2" maps to
                        // "L3001". An unlisted prefix such as "12_1" is returned unchanged, as is
                        // a code with no underscore.
                        return when (channelCode.split("_")[0]) {
                            "10" -> "L1001"
                            "11" -> "L1101"
                            "20" -> "L2001"
                            "30" -> "L3001"
                            "40" -> "L4001"
                            "50" -> "L5001"
                            "60" -> "L6001"
                            "70" -> "L7001"
                            "80" -> "L8001"
                            "90" -> "L9001"
                            else -> channelCode
                        }
                    }
                    return channelCode
                }
            }
            return channelCode + "_etc"
        }
    }

    fun initChatList() {
        // Throws NullPointerException when the Crashlytics component is not registered, before any
        // chat state is reset.
        val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        crashlytics.log("initChatList \ud568\uc218 \uc2e4\ud589")
        chatList.clear()
        val channelCode = AppPreferences.getInstance().currentChannelCode()
        // A missing preference becomes an empty string, which resolveChatChannelCode treats as an
        // unlisted type and a blank parent.
        val channelType = AppPreferences.getInstance().preferences.getString("sp_onair_current_channel_type", "") ?: ""
        val parentCode = AppPreferences.getInstance().preferences.getString("sp_onair_current_channel_parent_code", "") ?: ""
        val chatChannelCode = resolveChatChannelCode(channelCode, channelType, parentCode)
        var userNumber = 0
        try {
            userNumber = Integer.parseInt(AppPreferences.getInstance().userNumber())
        } catch (e: Exception) {
            // keeps 0 when the stored value is not a number
        }
        // The blocked users, the parsed user number and the resolved code are all handed to
        // InitialChatLoad.
        val blockedUsers = AppPreferences.getInstance().blockedUsers()
        // The ids are reset before the launch, so the load always starts from "-1".
        firstChatId.i("-1")
        lastChatId.i("-1")
        viewModelScope.launch(block = InitialChatLoad(this, chatChannelCode, blockedUsers, userNumber, null))
    }

    fun sendMessage(msg: String) {
        val key = AppPreferences.getInstance().accessToken()
        val userId = AppPreferences.getInstance().userId()
        val nickname = AppPreferences.getInstance().nickname()
        val userFlag = AppPreferences.getInstance().preferences.getString("sp_user_flag", "") ?: ""
        val channelCode = AppPreferences.getInstance().currentChannelCode()
        val channelType = AppPreferences.getInstance().preferences.getString("sp_onair_current_channel_type", "") ?: ""
        // Unlike the type, this value is left nullable here and defaults to "" on the next line.
        val parentCode = AppPreferences.getInstance().preferences.getString("sp_onair_current_channel_parent_code", "")
        val chatChannelCode = resolveChatChannelCode(channelCode, channelType, parentCode ?: "")
        // Uses the same channel mapping as initChatList, so a message goes to the channel whose
        // chat was loaded.
        val body = ChatWriteBody(userId, nickname, userFlag, chatChannelCode, msg, "")
        // Returns before the send finishes, and the access token is passed as the key.
        viewModelScope.launch(block = SuspendTaskLambda(this, key, body, null, 7))
    }

}
