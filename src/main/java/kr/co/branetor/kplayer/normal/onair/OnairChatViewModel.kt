/*
 * Backs an on-air chat screen. It works out a chat room code from the channel saved in
 * preferences, reads pages of messages through a read use case, and sends new messages and reports
 * through two post use cases. initChatList loads the newest page and sets the oldest and newest
 * seq bounds. loadPreviousChatList then pages backward from firstSeq and prepends, and
 * repeatChatList pages forward from lastSeq and appends. All three publish one shared list, which
 * leaves out messages not marked as unreported and flags the user's own messages. reportChat marks
 * the matching messages, saves the seq to preferences and then resets the report LiveData.
 */
package kr.co.branetor.kplayer.normal.onair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.request.chatapi.ChatReportBody
import kr.co.branetor.domain.model.request.chatapi.ChatWriteBody
import kr.co.branetor.domain.model.response.chatapi.ChatRead
import kr.co.branetor.domain.model.response.chatapi.ChatReport
import kr.co.branetor.domain.model.response.chatapi.ChatWrite
import kr.co.branetor.domain.usecase.onair.GetOnairChatReadUseCase
import kr.co.branetor.domain.usecase.onair.PostOnairChatReportUseCase
import kr.co.branetor.domain.usecase.onair.PostOnairChatWriteUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.common.KBSPlusApplication
import kr.co.branetor.kplayer.common.base.BaseViewModel

/**
 * Each public load, write or report call reads the channel, user and token from
 * KBSPlusApplication.myPrefs at call time, so a channel change applies to the next call.
 */
class OnairChatViewModel(
    private val getOnairChatReadUseCase:     GetOnairChatReadUseCase,
    private val postOnairChatWriteUseCase:   PostOnairChatWriteUseCase,
    private val postOnairChatReportUseCase:  PostOnairChatReportUseCase
): BaseViewModel() {

    /* Chat room code for the current channel, by channel type */
    private fun getRoomCode(channel: String, channelType: String, parentCode: String) = when ((channelType.uppercase())) {
        "TV"        -> channel
        "RADIO"     -> if (channel == "I92") "${channel}_etc" else if (parentCode.isBlank()) "${channel}_etc" else parentCode
        "COUNTRY"   -> {
            // COUNTRY branch: a code with an underscore is mapped by its part before the first
            // underscore, e.g. "20_x" becomes "L2001". A code without an underscore, or with an
            // unlisted prefix, passes through as is. TV codes pass through as is. RADIO uses
            // parentCode, except for channel I92 or a blank parentCode, which give
            // "<channel>_etc".
            var splittedCode = channel
            if (splittedCode.contains("_"))
                splittedCode = when (splittedCode.split("_")[0]) {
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
                    else -> splittedCode
                }
            splittedCode
        }
        else        -> "${channel}_etc"
    }

    /**
     * The one list behind every published ChatRead, since each load sets chatRead.list to this
     * same instance. Only clearChatList empties it, so calling initChatList again without clearing
     * appends the new page after the old items.
     */
    private val mutableChatList = mutableListOf<ChatRead.Chat>()
    private val liveDataOnairChatRead   by lazy { MutableLiveData<ChatRead>() }
    private val liveDataOnairChatWrite  by lazy { MutableLiveData<ChatWrite>() }
    private val liveDataOnairChatReport by lazy { MutableLiveData<ChatReport>() }

    /* -1 : seq undefined */
    private val firstSeq = MutableLiveData(NO_VALUE_STRING_FIRST_SEQ)
    /**
     * firstSeq and lastSeq hold the oldest and newest seq loaded, as strings, with "-1" meaning
     * none yet. The paging methods only test isNotBlank, so "-1" is still sent as a seq.
     */
    private val lastSeq =  MutableLiveData(NO_VALUE_STRING_LAST_SEQ)

    /**
     * Publishes the default report state (seq -1) so observers start from a known value.
     */
    fun init() {
        initOnairChatReport()
    }

    /**
     * Loads the newest page by sending seq "-30" with perPage "30". reqCount is set to 30 so
     * observers can tell this forward-style load from a backward one.
     */
    fun initChatList() {
        val currentRoomCode = getRoomCode(
            KBSPlusApplication.myPrefs.onairCurrentChannel,
            KBSPlusApplication.myPrefs.onairCurrentChannelType,
            KBSPlusApplication.myPrefs.onairCurrentChannelParentCode
        )
        val currentUserId = KBSPlusApplication.myPrefs.userId

        // The bounds are reset before the fetch, so a failed or null response leaves both at "-1".
        updateFirstSeq(NO_VALUE_STRING_FIRST_SEQ)
        updateLastSeq(NO_VALUE_STRING_LAST_SEQ)

        viewModelScope.launch {
            fetchOnairChatRead(
                roomCode = currentRoomCode,
                seq      = "-${PER_PAGE}",
                perPage  = PER_PAGE
            )?.let { chatRead->
                chatRead.reqCount = PER_PAGE.toLong()
                val list = chatRead.list
                if (!list.isNullOrEmpty()) {
                    list.forEach { chat ->
                        if (chat.is_reported == false) {
                            if (chat.user_id == currentUserId) {
                                chat.is_me = true
                            }
                            // Only messages whose is_reported is exactly false are kept; a null
                            // is_reported is dropped too.
                            mutableChatList.add(chat)
                        }
                    }

                    // The bounds come from the unfiltered response, so a reported message at
                    // either end still sets them. For example, seqs 101..130 give firstSeq "101"
                    // and lastSeq "130".
                    val firstItem = list.first()
                    val lastItem = list.last()

                    updateFirstSeq("${firstItem.seq}")
                    updateLastSeq("${lastItem.seq}")

                    // Observers get the shared accumulated list, not just this page.
                    chatRead.list = mutableChatList
                } else {
                    // An empty response publishes a null list even if mutableChatList still holds
                    // earlier items.
                    chatRead.list = null
                }

                updateOnairChatRead(chatRead)
            }
        }
    }

    /**
     * Pages backward from firstSeq with perPage "-30", and reqCount is set to -30 to mark the
     * direction. Nothing happens while firstSeq is blank.
     */
    fun loadPreviousChatList() {
        val currentRoomCode = getRoomCode(
            KBSPlusApplication.myPrefs.onairCurrentChannel,
            KBSPlusApplication.myPrefs.onairCurrentChannelType,
            KBSPlusApplication.myPrefs.onairCurrentChannelParentCode
        )
        val currentUserId = KBSPlusApplication.myPrefs.userId

        firstSeq.value?.let {
            if (it.isNotBlank()) {
                viewModelScope.launch {
                    fetchOnairChatRead(
                        roomCode = currentRoomCode,
                        seq      = it,
                        perPage  = "-${PER_PAGE}"
                    )?.let { chatRead ->
                        chatRead.reqCount = -PER_PAGE.toLong()
                        val list = chatRead.list
                        if (!list.isNullOrEmpty()) {
                            list.forEach { chat->
                                if (chat.is_reported == false) {
                                    if (chat.user_id == currentUserId) {
                                        chat.is_me = true
                                    }
                                }
                            }
                            // The kept messages go in front of the existing ones in server order.
                            // For example, seqs 71..100 land before 101, and firstSeq becomes "71"
                            // from the raw first item.
                            mutableChatList.prependAll(list.filter { chat -> chat.is_reported == false })
                            updateFirstSeq("${list.first().seq}")
                            chatRead.list = mutableChatList
                        }
                        // When the page is empty, the response is published with its own empty or
                        // null list, not the shared list.
                        updateOnairChatRead(chatRead)
                    }
                }
            }
        }
    }

    /**
     * Pages forward from lastSeq with perPage "30", for repeated polling of new messages.
     */
    fun repeatChatList() {
        val currentRoomCode = getRoomCode(
            KBSPlusApplication.myPrefs.onairCurrentChannel,
            KBSPlusApplication.myPrefs.onairCurrentChannelType,
            KBSPlusApplication.myPrefs.onairCurrentChannelParentCode
        )
        val currentUserId = KBSPlusApplication.myPrefs.userId
        lastSeq.value?.let {
            if ((it.isNotBlank())) {
                viewModelScope.launch {
                    fetchOnairChatRead(
                        roomCode = currentRoomCode,
                        seq = it,
                        perPage = "${PER_PAGE}"
                    )?.let { chatRead->
                        chatRead.reqCount = PER_PAGE.toLong()
                        val list = chatRead.list
                        if (!list.isNullOrEmpty()) {
                            list.forEach { chat->
                                if (chat.is_reported == false) {
                                    if (chat.user_id == currentUserId) {
                                        chat.is_me = true
                                    }
                                    mutableChatList.add(chat)
                                }
                            }
                            // lastSeq moves to the raw last item, so the next poll continues from
                            // there.
                            updateLastSeq("${list.last().seq}")
                        }
                        // Unlike loadPreviousChatList, the shared list is published here even when
                        // the page is empty.
                        chatRead.list = mutableChatList
                        updateOnairChatRead(chatRead)
                    }
                }
            }
        }
    }

    /**
     * The default report state is a null message with seq -1.
     */
    private fun initOnairChatReport() {
        updateOnairChatReport(
            ChatReport(
                msg = null,
                seq = -1L
            )
        )
    }

    /**
     * Must be called before initChatList when switching rooms, or old messages remain in the
     * shared list.
     */
    fun clearChatList() { mutableChatList.clear() }

    /**
     * The MutableLiveData instances are returned as they are, so holders can also set values.
     */
    fun getOnairChatRead()      = liveDataOnairChatRead
    fun getOnairChatWrite()     = liveDataOnairChatWrite
    fun getOnairChatReport()    = liveDataOnairChatReport

    private fun updateOnairChatRead(data: ChatRead)         { liveDataOnairChatRead.value = data }
    private fun updateOnairChatWrite(data: ChatWrite)       { liveDataOnairChatWrite.value = data }
    private fun updateOnairChatReport(data: ChatReport)     { liveDataOnairChatReport.value = data }

    private fun updateFirstSeq(seq: String) { firstSeq.value = seq }
    private fun updateLastSeq(seq: String)  { lastSeq.value = seq }

    /**
     * Adds the reported seq to the preference set and writes it back. If the preference returns
     * null, null is written and the seq is not stored.
     */
    private fun updateSpReportUserSeqStringSet(seq: String) {
        val currentStringSet = KBSPlusApplication.myPrefs.onairReportUsers
        currentStringSet?.add(seq)
        KBSPlusApplication.myPrefs.onairReportUsers = currentStringSet
    }

    /**
     * REST
     */
    private suspend fun fetchOnairChatRead(roomCode: String, seq: String, perPage: String): ChatRead? {
        // Error, Exception and a Success with a null body all give null, so callers skip
        // publishing without any signal.
        return when (val wrapper = getOnairChatReadUseCase.execute(roomCode, seq, perPage)) {
            is ResponseWrapper.Success<ChatRead>    -> { wrapper.body ?: null }
            is ResponseWrapper.Error                -> { null }
            is ResponseWrapper.Exception            -> { null }
        }
    }

    /**
     * Sends a message to the current room with gubun left empty. The result is published only on
     * success, and the message is not added to mutableChatList.
     */
    fun writeChat(msg: String) {
        val currentTokenId      = KBSPlusApplication.myPrefs.userTokenId
        val currentUserName     = KBSPlusApplication.myPrefs.userName
        val currentUserId       = KBSPlusApplication.myPrefs.userId
        val currentUserFlag     = KBSPlusApplication.myPrefs.userFlag
        val currentRoomCode     = getRoomCode(
            KBSPlusApplication.myPrefs.onairCurrentChannel,
            KBSPlusApplication.myPrefs.onairCurrentChannelType,
            KBSPlusApplication.myPrefs.onairCurrentChannelParentCode
        )
        val chatWriteBody = ChatWriteBody(
            user_name   = currentUserName,
            user_id     = currentUserId,
            user_flag   = currentUserFlag,
            room_code   = currentRoomCode,
            msg         = msg,
            gubun       = ""
        )

        viewModelScope.launch {
            createOnairChat(
                tokenId = currentTokenId,
                chatWriteBodyRequest = chatWriteBody
            )?.let { chatWrite->
                updateOnairChatWrite(chatWrite)
            }
        }
    }

    /**
     * Same result mapping as fetchOnairChatRead: any failure yields null.
     */
    private suspend fun createOnairChat(tokenId: String, chatWriteBodyRequest: ChatWriteBody): ChatWrite? {
        return when (val wrapper = postOnairChatWriteUseCase.execute(tokenId, chatWriteBodyRequest)) {
            is ResponseWrapper.Success<ChatWrite>    -> { wrapper.body ?: null }
            is ResponseWrapper.Error                -> { null }
            is ResponseWrapper.Exception            -> { null }
        }
    }

    /**
     * Both user_id and reported_by are the current user. The chat's seq is sent as a string and
     * parsed back to Long for the published report.
     */
    fun reportChat(chat: ChatRead.Chat, comment: String) {
        val currentTokenId      = KBSPlusApplication.myPrefs.userTokenId
        val currentUserId       = KBSPlusApplication.myPrefs.userId
        val currentRoomCode     = getRoomCode(
            KBSPlusApplication.myPrefs.onairCurrentChannel,
            KBSPlusApplication.myPrefs.onairCurrentChannelType,
            KBSPlusApplication.myPrefs.onairCurrentChannelParentCode
        )
        val seq = "${chat.seq}"
        val chatReportBody = ChatReportBody(
            user_id      = currentUserId,
            room_code    = currentRoomCode,
            msg          = comment,
            seq          = seq,
            reported_by  = currentUserId
        )

        viewModelScope.launch {
            reportOnairChat(
                tokenId = currentTokenId,
                chatReportBodyRequest = chatReportBody
            )?.let { chatReport->
                chatReport.seq = seq.toLong()
                // Observers active at this point receive the real report, and right afterwards the
                // -1 default set by initOnairChatReport in the same coroutine.
                updateOnairChatReport(chatReport)

                /* Set sp */
                updateSpReportUserSeqStringSet(seq)

                /* Change ChatList Item */
                mutableChatList.forEach {
                    // Matches by string form of seq and sets is_reported in place on the shared
                    // list. The list is not republished, so observers see the change only on their
                    // next read or load.
                    if (seq == it.seq.toString()) {
                        it.is_reported = true
                    }
                }

                /* recover default data */
                initOnairChatReport()
            }
        }
    }

    /**
     * Same result mapping as the other calls: a failed report leaves the list and preferences
     * unchanged.
     */
    private suspend fun reportOnairChat(tokenId: String, chatReportBodyRequest: ChatReportBody): ChatReport? {
        return when (val wrapper = postOnairChatReportUseCase.execute(tokenId, chatReportBodyRequest)) {
            is ResponseWrapper.Success<ChatReport>  -> { wrapper.body ?: null }
            is ResponseWrapper.Error                -> { null }
            is ResponseWrapper.Exception            -> { null }
        }
    }

    /**
     * Inserts at index 0 while keeping the order of the given list.
     */
    private fun <T> MutableList<T>.prependAll(list: List<T>) { addAll(0, list) }

    companion object {
        /**
         * A positive page size as a string; a "-" prefix is added where a backward or newest-first
         * request is needed.
         */
        private const val PER_PAGE = "30"
        private const val NO_VALUE_STRING_FIRST_SEQ = "-1"
        private const val NO_VALUE_STRING_LAST_SEQ = "-1"
    }
}
