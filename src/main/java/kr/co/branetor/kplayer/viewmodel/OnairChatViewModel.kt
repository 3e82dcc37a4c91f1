/*
 * Drives the live chat for a broadcast or radio channel. It works out a room code from the current
 * channel stored in shared preferences, pages chat messages from the server, and sends or reports
 * messages through the injected use cases. Each network call runs in viewModelScope, and any
 * result other than ResponseWrapper.Success becomes null and is dropped. The read calls share one
 * in-memory list and the first and last seq strings: initChatList seeds them, loadPreviousChatList
 * then extends backwards from firstSeq, and repeatChatList extends forwards from lastSeq. Fetched
 * messages are kept only when is_reported is false.
 */
package kr.co.branetor.kplayer.viewmodel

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
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

/**
 * - 본방송, 라디오 채팅에 대한 viewmodel
 */

class OnairChatViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val getOnairChatReadUseCase: GetOnairChatReadUseCase,
    private val postOnairChatWriteUseCase: PostOnairChatWriteUseCase,
    private val postOnairChatReportUseCase: PostOnairChatReportUseCase,
) : BaseViewModel() {

    /**
     * Created on first access. These three are set only on the main thread, because viewModelScope
     * runs on the main dispatcher.
     */
    private val liveDataOnairChatRead: MutableLiveData<ChatRead> by lazy { MutableLiveData<ChatRead>() }
    private val liveDataOnairChatWrite: MutableLiveData<ChatWrite> by lazy { MutableLiveData<ChatWrite>() }
    private val liveDataOnairChatReport: MutableLiveData<ChatReport> by lazy { MutableLiveData<ChatReport>() }

    /**
     * "-1" marks that no page has been loaded yet. It is not blank, so loadPreviousChatList and
     * repeatChatList still send it as the sequence.
     */
    private val liveDataFirstSeq: MutableLiveData<String> = MutableLiveData<String>(NO_VALUE_STRING_FIRST_SEQ)   // 현재 채팅 리스트의 첫번째 seq
    private val liveDataLastSeq: MutableLiveData<String> = MutableLiveData<String>(NO_VALUE_STRING_LAST_SEQ)    // 현재 채팅 리스트의 마지막 seq

    /**
     * Holds unreported messages from the oldest to the newest. Every successful read publishes
     * this same list object as ChatRead.list.
     */
    private var mutableChatList: MutableList<ChatRead.Chat> = mutableListOf()                       // 현재 채팅 리스트

    /*spUserName, spUserId, spUserFlag, roomString 으로 신규 채팅하기*/
    private suspend fun createOnairChat(userToken: String, chatWriteBody: ChatWriteBody): ChatWrite? {
        // Error and Exception are both turned into null, so a failed send leaves onairChatWrite
        // unchanged.
        val chatWriteWrapper = postOnairChatWriteUseCase.execute(userToken, chatWriteBody)
        return when (chatWriteWrapper) {
            is ResponseWrapper.Success -> chatWriteWrapper.body as ChatWrite?
            is ResponseWrapper.Error -> null
            is ResponseWrapper.Exception -> null
        }
    }

    /*채팅 데이터 불러오기*/
    private suspend fun fetchOnairChatRead(roomCode: String, sequence: String, limit: String): ChatRead? {
        // sequence and limit are passed as strings. Their sign chooses the paging direction, as
        // used by initChatList and loadPreviousChatList.
        val chatReadWrapper = getOnairChatReadUseCase.execute(roomCode, sequence, limit)
        return when (chatReadWrapper) {
            is ResponseWrapper.Success -> chatReadWrapper.body as ChatRead?
            is ResponseWrapper.Error -> null
            is ResponseWrapper.Exception -> null
        }
    }

    /*채널 타입별 채팅방 코드 구하기*/
    private fun getRoomCode(scCode: String, scType: String, scNpCode: String): String {
        // For example, type "radio" becomes "RADIO"; with parent code "" and scCode "X" the result
        // is "X_etc". Unknown types also get the "_etc" suffix.
        var chatCode = scCode
        when  (scType.uppercase()) {
            "TV" -> chatCode =  scCode
            "RADIO" -> {
                // "I92" always uses its own "_etc" room, even when a parent code exists.
                chatCode = when {
                    scCode == "I92" -> "${scCode}_etc"
                    scNpCode.isBlank() -> "${scCode}_etc"
                    else -> scNpCode
                }
            }
            "COUNTRY" -> {
                // A COUNTRY code without "_" is returned unchanged.
                if (scCode.contains("_")) {
                    val splitCode = scCode.split("_")
                    // Only the part before the first "_" is matched. For example, "20_3" gives
                    // "L2001", and "15_1" falls through to scCode itself.
                    chatCode = when (splitCode[0]) {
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
                        else -> scCode
                    }
                }
            }
            else -> {
                // TV needs no branch of its own to keep scCode, because chatCode already starts as
                // scCode.
                chatCode = "${scCode}_etc"
            }
        }
        return chatCode
    }

    /*채팅 신고하기*/
    private suspend fun reportOnairChat(userToken: String, chatReportBody: ChatReportBody): ChatReport? {
        // Returns null on any failure, so reportChat then skips the local marking and the
        // preference update.
        val chatReportWrapper = postOnairChatReportUseCase.execute(userToken, chatReportBody)
        return when (chatReportWrapper) {
            is ResponseWrapper.Success -> chatReportWrapper.body as ChatReport?
            is ResponseWrapper.Error -> null
            is ResponseWrapper.Exception -> null
        }
    }

    /*본방송, 라디오, OKKY/LOVELY K 신고 유저 업데이트*/
    private fun updateSpReportUserSeqStringSet(reportedSeq: String) {
        // Works on a copy of the stored set, adds one seq, and writes the copy back. Adding a seq
        // that is already there leaves the set unchanged.
        val reportUserSeqStringSet = spReportUserSeqStringSet?.toMutableSet() ?: mutableSetOf()
        reportUserSeqStringSet.add(reportedSeq)
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putStringSet("sp_onair_report_users", reportUserSeqStringSet).apply()
    }

    /*LiveData 쪽 채팅 초기화 */
    fun clearChatList() {
        // Only the backing list is emptied. The seq markers and the value already published stay
        // as they are.
        mutableChatList.clear()
    }

    /*채팅 리스트 초기값 가져오기*/
    fun initChatList() {
        // The room code is worked out again on each call, so a channel change in preferences takes
        // effect on the next load.
        val currentChannelCode = getRoomCode(
            spOnairCurrentChannel,
            spOnairCurrentChannelType,
            spOnairCurrentChannelParentCode
        )
        val userId = spUserId

        // Both markers are reset straight away, before the request returns. Until then, the other
        // loaders send "-1".
        updateFirstSeq(NO_VALUE_STRING_FIRST_SEQ)
        updateLastSeq(NO_VALUE_STRING_LAST_SEQ)

        // Messages are appended to whatever mutableChatList already holds. clearChatList empties
        // it beforehand.
        viewModelScope.launch {
            // Requests the latest page: the sequence is "-30" and the limit is "30".
            fetchOnairChatRead(currentChannelCode, "-$PER_PAGE", PER_PAGE)?.apply {
                // Stores the requested count as a number, here 30, on the returned object before
                // it is published.
                reqCount = PER_PAGE.toLong()  // 요청 카운터 반영
                val chatList = list
                if (!chatList.isNullOrEmpty()) {
                    chatList.forEach { chat ->
                        if (chat.is_reported == false) {
                            if(chat.user_id == userId) { chat.is_me = true }
                            mutableChatList.add(chat)
                        }
                    }
                    // The markers come from the raw page, so a reported message at either end
                    // still sets firstSeq or lastSeq.
                    updateFirstSeq(chatList.first().seq.toString())
                    updateLastSeq(chatList.last().seq.toString())
                    // Replaces the server list with the accumulated list. An empty page is
                    // published with list set to null.
                    list = mutableChatList
                } else {
                    list = null
                }
                // 받아온 chatList 수정해서 다시 업데이트 (신고 반영 + me 설정)
                updateOnairChatRead(this)
            }
        }
    }

    /*채팅 리스트 이전 값 가져오기*/
    fun loadPreviousChatList() {
        val currentChannelCode = getRoomCode(
            spOnairCurrentChannel,
            spOnairCurrentChannelType,
            spOnairCurrentChannelParentCode
        )
        val userId = spUserId
        // Returns from the function when firstSeq is null or blank, so nothing is requested.
        val firstSeqNumber = firstSeq.value?.ifBlank { return } ?: return
        viewModelScope.launch {
            // A limit of "-30" asks for up to 30 messages before firstSeq.
            fetchOnairChatRead(currentChannelCode, firstSeqNumber, "-$PER_PAGE")?.apply {
                // Negative, matching the backward direction of this request.
                reqCount = - PER_PAGE.toLong()  // 요청 카운터 반영
                val chatList = list
                if (!chatList.isNullOrEmpty()) {
                    // 날 것 List 수정 후 mutable chatList 에 바로 반영
                    chatList.forEach { chat ->
                        if (chat.is_reported == false && chat.user_id == userId) {
                            chat.is_me = true
                        }
                    }
                    // The filtered page goes in front of the existing entries, in its own order.
                    // For example, [5,6] prepended to [7,8] gives [5,6,7,8].
                    mutableChatList.prependAll(chatList.filter { chat -> chat.is_reported == false })

                    // 최상단 seq 수정함
                    updateFirstSeq(chatList.first().seq.toString())

                    // On an empty page this is skipped, so observers receive the response with its
                    // own empty or null list.
                    list = mutableChatList
                }
                // 받아온 chatList 수정해서 다시 업데이트 (신고 반영 + me 설정)
                updateOnairChatRead(this)
            }
        }
    }

    /*채팅 리스트 최신값 갱신하기*/
    fun repeatChatList() {
        val currentChannelCode = getRoomCode(
            spOnairCurrentChannel,
            spOnairCurrentChannelType,
            spOnairCurrentChannelParentCode
        )
        val userId = spUserId
        // Returns early when lastSeq is null or blank. After initChatList it holds a real seq, or
        // "-1" if that page was empty.
        val lastSeqNumber = lastSeq.value?.ifBlank { return } ?: return

        viewModelScope.launch {
            // Asks for up to 30 messages after lastSeq. Polling this keeps adding newer messages
            // to the end.
            fetchOnairChatRead(currentChannelCode, lastSeqNumber, PER_PAGE)?.apply {
                reqCount = PER_PAGE.toLong()  // 요청 카운터 반영
                val chatList = list
                if (!chatList.isNullOrEmpty()) {
                    chatList.forEach { chat ->
                        if (chat.is_reported == false) {
                            if(chat.user_id == userId) { chat.is_me = true }
                            mutableChatList.add(chat)
                        }
                    }
                    // lastSeq moves only when the page is not empty, so an empty poll repeats the
                    // same sequence next time.
                    updateLastSeq(chatList.last().seq.toString())
                }
                // Set even when the page is empty, so every poll republishes the full accumulated
                // list.
                list = mutableChatList
                // 받아온 chatList 수정해서 다시 업데이트 (신고 반영 + me 설정)
                updateOnairChatRead(this)
            }
        }
    }

    /*채팅 신고하기*/
    fun reportChat(chat: ChatRead.Chat, comment: String) {
        val userTokenId = spUserTokenId
        val userId = spUserId
        val currentChannelCode = getRoomCode(
            spOnairCurrentChannel,
            spOnairCurrentChannelType,
            spOnairCurrentChannelParentCode
        )
        val reportedSeq = chat.seq.toString()
        // userId is passed in both the first and the last position.
        val chatReportBody = ChatReportBody(userId, currentChannelCode,
            comment, reportedSeq, userId)
        viewModelScope.launch {
            reportOnairChat(
                userToken = userTokenId,
                chatReportBody
            )?.apply {
                // Stamps the reported message's seq onto the response so observers can tell which
                // message it concerns.
                seq = reportedSeq.toLong()
                updateOnairChatReport(this)
                // 본방송, 라디오 신고 유저 업데이트
                updateSpReportUserSeqStringSet(reportedSeq)
                // Matching entries are flagged but stay in mutableChatList. The flag shows on the
                // next published read, because that read shares the same list object.
                for (mutableChat in mutableChatList) {
                    if (reportedSeq == mutableChat.seq.toString()) {
                        mutableChat.is_reported = true
                    }
                }
                // Replaces the report value with the placeholder right after publishing the real
                // one, so a later observer does not receive the old result again.
                initOnairChatReport()
            }
        }
    }

    /*채팅 전송하기*/
    fun writeChat(msg: String) {
        val userTokenId = spUserTokenId
        val userName = spUserName
        val userId = spUserId
        val userFlag = spUserFlag
        val roomCode = getRoomCode(
            spOnairCurrentChannel,
            spOnairCurrentChannelType,
            spOnairCurrentChannelParentCode
        )
        // The last argument is passed as an empty string.
        val chatWriteBody = ChatWriteBody(userName, userId, userFlag, roomCode, msg, "")

        viewModelScope.launch {
            // A failed send publishes nothing.
            createOnairChat(userTokenId, chatWriteBody)?.apply {
                updateOnairChatWrite(this)
            }
        }
    }

    /* getter */
    val onairChatRead: MutableLiveData<ChatRead>
        get() = liveDataOnairChatRead
    /**
     * Exposed as MutableLiveData, so callers can also set values on it.
     */
    val onairChatWrite: MutableLiveData<ChatWrite>
        get() = liveDataOnairChatWrite
    val onairChatReport: MutableLiveData<ChatReport>
        get() = liveDataOnairChatReport

    /**
     * Kept private, so only the load methods read or change the paging markers.
     */
    private val firstSeq: MutableLiveData<String>
        get() = liveDataFirstSeq
    private val lastSeq: MutableLiveData<String>
        get() = liveDataLastSeq

    /*sp getter*/
    private val spUserName: String
        get() = sharedPreferences.getString("sp_user_name", "")!!
    private val spUserId: String
        get() = sharedPreferences.getString("sp_user_id", "")!!
    private val spUserTokenId: String
        get() = sharedPreferences.getString("sp_user_token_id", "")!!
    private val spUserFlag: String
        get() = sharedPreferences.getString("sp_user_flag", "")!!
    /**
     * Falls back to "11" when no channel has been stored.
     */
    private val spOnairCurrentChannel: String
        get() = sharedPreferences.getString("sp_onair_current_channel", "11")!!
    private val spOnairCurrentChannelParentCode: String
        get() = sharedPreferences.getString("sp_onair_current_channel_parent_code", "")!!
    private val spOnairCurrentChannelType: String
        get() = sharedPreferences.getString("sp_onair_current_channel_type", "")!!
    private val spReportUserSeqStringSet: MutableSet<String>?
        // sharedPref 에 set으로 바로 가져올 수 있지만, sp에 바로 수정하면 반영이 안될 수 있음
        // 그래서 꺼낸값에 더하고 다시 저장해야함
        get() = sharedPreferences.getStringSet("sp_onair_report_users", null)

    /*아래 safe update 함수들 보통 main 스레드 기반에서 함*/
    private fun updateOnairChatRead(data: ChatRead) {
        // Uses value rather than postValue, so it must run on the main thread.
        liveDataOnairChatRead.value = data
    }

    private fun updateOnairChatReport(data: ChatReport) {
        liveDataOnairChatReport.value = data
    }

    private fun updateOnairChatWrite(data: ChatWrite) {
        liveDataOnairChatWrite.value = data
    }

    private fun updateFirstSeq(seq: String) {
        // 서버 측에서 처음 데이터를 가져올때 첫번째 채팅 seq 수정필요 (시작 값이 없음)
        // 좌측 스와이프 업으로 이전 채팅 가져올 때 firstSeq 필요
        liveDataFirstSeq.value = seq
    }

    private fun updateLastSeq(seq: String) {
        // 실시간 채팅 목록을 갯신 할 때
        // 현재 채팅 목록 중 마지막 인덱스를 넘김으로 새로운 채팅 갱신에 필요
        liveDataLastSeq.value = seq
    }

    private fun initOnairChatReport() {
        // A null body with seq -1 serves as the "no report" state.
        updateOnairChatReport(ChatReport(null, -1L))
    }

    companion object {
        /**
         * Both sentinels are the same string "-1", and it passes the blank checks in the loaders.
         */
        private const val NO_VALUE_STRING_FIRST_SEQ: String = "-1"
        private const val NO_VALUE_STRING_LAST_SEQ: String = "-1"
        /**
         * Used as "30" for the limit, with a "-" prefix for backward paging, and as 30L for
         * reqCount.
         */
        private const val PER_PAGE: String = "30"
    }

    /**
     * Publishes the placeholder report so observers start from a known empty state.
     */
    fun init() {
        initOnairChatReport()
    }

    // 주의: 아래 함수는 리스트의 맨 앞에 따로 구분해서 넣을 때만 사용
    private fun <T> MutableList<T>.prependAll(elements : List<T>) {
        // Inserts at index 0 while keeping the order of elements.
        this.addAll(0, elements)
    }
}
