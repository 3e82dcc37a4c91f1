/*
 * Fetches the data a kids VOD player screen asks for, including the stream, clip and program
 * details, an episode list, a kids clip list, SMR parameters, play history and an IP check, and
 * publishes each result through its own LiveData holder. Every public get method launches a
 * coroutine in viewModelScope. That coroutine calls a private suspend fetch, which runs one use
 * case and branches on the ResponseWrapper it returns. Results reach their holder through a
 * private setter or a direct assignment. The fetches share no state except their holders, so they
 * can be called in any order and any number of times. spMode is a separate synchronous read from
 * shared preferences.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.response.mfapi.ad.SmrClipList
import kr.co.branetor.domain.model.response.mfapi.vod.KKidsVodReplayContents
import kr.co.branetor.domain.model.response.mfapi.vod.KVodClipDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodContentDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodStreamData
import kr.co.branetor.kplayer.data.newModel.PlayHistoryEntity
import kr.co.branetor.domain.model.response.wwwapi.common.IpCheck
import kr.co.branetor.domain.model.response.wwwapi.vod.KKidsClipItemData
import kr.co.branetor.domain.usecase.GetIpCheckUseCase
import kr.co.branetor.domain.usecase.ad.GetVodSmrParameterWithProgramCodeUseCase
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetKidsClipContentUseCase
import kr.co.branetor.domain.usecase.vod.GetKidsContentListUseCase
import kr.co.branetor.domain.usecase.vod.GetPlayHistoryContentListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodContentDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetVodStreamUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

/**
 * Each use case backs exactly one fetch and one holder, and sharedPreferences is read only by
 * spMode.
 */
class KidsVodPlayerCallbackScreenViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val vodStreamUseCase: GetVodStreamUseCase,
    private val vodKidsContentListUseCase: GetKidsContentListUseCase,
    private val getKidsClipContentUseCase: GetKidsClipContentUseCase,
    private val vodClipDetailUseCase: GetClipDetailUseCase,
    private val vodContentDetailUseCase: GetVodContentDetailUseCase,
    private val vodSmrParameterWithProgramCodeUseCase: GetVodSmrParameterWithProgramCodeUseCase,
    private val vodPlayHistoryContentListUseCase: GetPlayHistoryContentListUseCase,
    private val getIpCheckUseCase: GetIpCheckUseCase
) : BaseViewModel() {

    /**
     * Each holder is created on first access. Until a request succeeds, an observer receives no
     * value (streamData also gets one when its request fails).
     */
    private val smrParamLiveData by lazy { MutableLiveData<SmrClipList>() }
    /**
     * Both playHistoryListItem and outside callers write this holder, through
     * setIsPlayHistoryError or the writable holder returned by getIsPlayHistoryError.
     */
    private val isPlayHistoryErrorLiveData by lazy { MutableLiveData<Boolean>() }
    private val playHistoryListLiveData by lazy { MutableLiveData<PlayHistoryEntity>() }
    private val contentDetailLiveData by lazy { MutableLiveData<KVodContentDetail>() }
    private val clipDetailLiveData by lazy { MutableLiveData<KVodClipDetail>() }
    private val kidsClipListLiveData by lazy { MutableLiveData<KKidsClipItemData>() }
    private val streamDataLiveData by lazy { MutableLiveData<KVodStreamData>() }
    private val contentListLiveData by lazy { MutableLiveData<KKidsVodReplayContents>() }
    private val ipCheckDataLiveData by lazy { MutableLiveData<IpCheck>() }

    /**
     * These properties give out the holders typed as LiveData, so observers can read them but
     * cannot post to them.
     */
    val clipDetail: LiveData<KVodClipDetail>
        get() = clipDetailLiveData

    val contentDetail: LiveData<KVodContentDetail>
        get() = contentDetailLiveData

    val contentList: LiveData<KKidsVodReplayContents>
        get() = contentListLiveData

    val kidsClipList: LiveData<KKidsClipItemData>
        get() = kidsClipListLiveData

    val playHistoryList: LiveData<PlayHistoryEntity>
        get() = playHistoryListLiveData

    val smrParam: LiveData<SmrClipList>
        get() = smrParamLiveData

    val streamData: LiveData<KVodStreamData>
        get() = streamDataLiveData

    private suspend fun clipDetailItem(clipId: String) {
        // Only Success touches clipDetail, so a failed request after an earlier success leaves
        // observers on the earlier clip's detail.
        when (val responseWrapper = vodClipDetailUseCase.execute(clipId)) {
            is ResponseWrapper.Success -> {
                setClipDetail(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {

            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    private suspend fun contentDetailItem(programId: String) {
        // The setters accept null, so a Success whose body is null reaches observers as a null
        // value rather than as no value.
        when (val responseWrapper = vodContentDetailUseCase.execute(programId)) {
            is ResponseWrapper.Success -> {
                setContentDetail(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {

            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    private suspend fun contentItem(page: Int, pageSize: Int, sortOption: String, programCode: String) {
        // The arguments are forwarded unchanged and nothing here checks their range, so a call
        // with page 2 and pageSize 20 asks the use case for exactly those numbers.
        when (val responseWrapper = vodKidsContentListUseCase.execute(page, pageSize, sortOption, programCode)) {
            is ResponseWrapper.Success -> {
                setContentList(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {

            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    private suspend fun kidsClipItem() {
        // LiveData emits on every assignment, so calling this again re-delivers the list to
        // observers even when it is unchanged.
        when (val responseWrapper = getKidsClipContentUseCase.execute()) {
            is ResponseWrapper.Success -> {
                setKidsClipData(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {

            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    /**
     * Besides the stream, this is the only fetch that reports failure. Error and Exception both
     * set the error flag, while Success never clears it.
     */
    private suspend fun playHistoryListItem(tokenId: String, contentsType: String, contentsCode: String) {
        // As an example, an Error followed by a later Success leaves playHistoryList holding the
        // new body while the error flag still reads true.
        when (val responseWrapper = vodPlayHistoryContentListUseCase.execute(tokenId, contentsType, contentsCode)) {
            is ResponseWrapper.Success -> {
                setPlayHistoryList(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                setIsPlayHistoryError(true)
            }

            is ResponseWrapper.Exception -> {
                setIsPlayHistoryError(true)
            }
        }
    }

    /**
     * This function shares its name with the smrParam property, and Kotlin tells them apart by the
     * call syntax. getSmrParamItem calls this function.
     */
    private suspend fun smrParam(programCode: String) {
        when (val responseWrapper = vodSmrParameterWithProgramCodeUseCase.execute(programCode)) {
            is ResponseWrapper.Success -> {
                setSmrParam(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {

            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    /**
     * A failure hands on a stream without an address, for which the player shows its no-service
     * text.
     */
    private suspend fun streamItem(playUrl: String, accessToken: String) {
        // The setters below assign value directly. This works because the code after execute
        // resumes on viewModelScope's dispatcher, which is the main thread by default.
        when (val responseWrapper = vodStreamUseCase.execute(playUrl, accessToken)) {
            is ResponseWrapper.Success -> {
                setStreamData(responseWrapper.body)
            }

            is ResponseWrapper.Error -> {
                setStreamData(KVodStreamData())
            }

            is ResponseWrapper.Exception -> {
                setStreamData(KVodStreamData())
            }
        }
    }

    /**
     * Each call starts an independent coroutine. If two calls overlap, whichever finishes last
     * sets the holder, regardless of call order. All of them are cancelled when the ViewModel is
     * cleared.
     */
    fun getClipDetailItem(clipId: String) = viewModelScope.launch { clipDetailItem(clipId) }

    fun getContentDetailItem(programId: String) = viewModelScope.launch { contentDetailItem(programId) }

    fun getContentItem(page: Int, pageSize: Int, sortOption: String, programCode: String) = viewModelScope.launch { contentItem(page, pageSize, sortOption, programCode) }

    fun getSmrParamItem(programCode: String) = viewModelScope.launch { smrParam(programCode) }

    /**
     * The caller can cancel the returned Job. If it is cancelled before the use case returns, no
     * value is set, not even the empty stream.
     */
    fun getStreamItem(playUrl: String, accessToken: String) = viewModelScope.launch { streamItem(playUrl, accessToken) }

    /**
     * This follows the same launch pattern as the methods above, with the Job return type written
     * out.
     */
    fun getPlayHistoryList(tokenId: String, contentsType: String, contentsCode: String): Job {
        return viewModelScope.launch { playHistoryListItem(tokenId, contentsType, contentsCode) }
    }

    /**
     * This is the only method that can put false into the flag. After any failure, the flag stays
     * true until a caller passes false here.
     */
    fun setIsPlayHistoryError(isError: Boolean) {
        isPlayHistoryErrorLiveData.value = isError
    }

    /**
     * The holder is returned as MutableLiveData, so the caller can also write the flag directly
     * without going through setIsPlayHistoryError.
     */
    fun getIsPlayHistoryError(): MutableLiveData<Boolean> = isPlayHistoryErrorLiveData

    /**
     * Each private setter assigns value directly, which LiveData permits only on the main thread.
     * Each one is reached only from a coroutine in viewModelScope.
     */
    private fun setClipDetail(clipDetail: KVodClipDetail?) {
        clipDetailLiveData.value = clipDetail
    }

    private fun setContentDetail(contentDetail: KVodContentDetail?) {
        contentDetailLiveData.value = contentDetail
    }

    private fun setContentList(contentList: KKidsVodReplayContents?) {
        contentListLiveData.value = contentList
    }

    private fun setKidsClipData(kidsClipList: KKidsClipItemData?) {
        kidsClipListLiveData.value = kidsClipList
    }

    private fun setPlayHistoryList(playHistoryList: PlayHistoryEntity?) {
        playHistoryListLiveData.value = playHistoryList
    }

    private fun setSmrParam(smrParam: SmrClipList?) {
        smrParamLiveData.value = smrParam
    }

    private fun setStreamData(streamData: KVodStreamData?) {
        streamDataLiveData.value = streamData
    }

    val ipCheck: LiveData<IpCheck>
        get() = ipCheckDataLiveData

    /**
     * On Error or Exception, ipCheck keeps its previous value, as most other fetches do.
     */
    private suspend fun fetchIpCheck() {
        when (val responseWrapper = getIpCheckUseCase.execute()) {
            is ResponseWrapper.Success -> {
                // The IP check writes its holder directly, without a setter.
                ipCheckDataLiveData.value = responseWrapper.body
            }

            is ResponseWrapper.Error -> {
            }

            is ResponseWrapper.Exception -> {
            }
        }
    }

    /**
     * Nothing here delays or repeats the check. Each call runs it once.
     */
    fun getIpCheckRemote() = viewModelScope.launch { fetchIpCheck() }

    /**
     * This public entry point for kidsClipItem sits apart from the other getters but uses the same
     * launch pattern.
     */
    fun getKidsClipData() = viewModelScope.launch { kidsClipItem() }

    /**
     * The preference is read again on every access and never cached. The !! operator throws a
     * NullPointerException if getString returns null.
     */
    val spMode: String
        get() = sharedPreferences.getString("sp_mode_selection", "")!!
}
