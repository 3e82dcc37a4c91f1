/*
 * Runs each VOD screen request on viewModelScope and publishes its result into a dedicated
 * MutableLiveData that the screen observes. Each loader launches a coroutine that calls one use
 * case or repository and assigns the returned wrapper when it completes. Results therefore arrive
 * asynchronously, and they are dropped if the ViewModel is cleared first. The stream URL path is
 * the exception: requestStreamJob chains getDvsStreamUrl, which fetches the content detail and
 * then the stream, and turns any failure into a null URL. The loaders are otherwise independent,
 * and none needs another to have run first.
 */
package kr.co.branetor.kplayer.normal.vod

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kr.co.branetor.domain.repository.mfapi.MfApiRepository
import kr.co.branetor.domain.repository.wwwapi.WwwApiRepository
import kr.co.branetor.domain.usecase.GetIpCheckUseCase
import kr.co.branetor.domain.usecase.ad.GetVodSmrParameterWithProgramCodeUseCase
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetNonBroadcastListUseCase
import kr.co.branetor.domain.usecase.vod.GetPlayHistoryContentListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodContentDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetVodNonBroadcastDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetVodPlayerContentListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetVodSearchFavoriteUseCase
import kr.co.branetor.domain.usecase.vod.GetVodSmrClipUseCase
import kr.co.branetor.domain.usecase.vod.GetVodStreamUseCase
import kr.co.branetor.domain.usecase.vod.PostVodRequestFavoriteUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailMedia
import kr.co.branetor.kplayer.data.newModel.KVodStreamData
import kr.co.branetor.kplayer.data.newModel.RequestFavoriteBody
import kr.co.branetor.kplayer.data.newModel.VodItem
import kr.co.branetor.kplayer.data.usecase.GetPrimeMetaDataUseCase

import playback.PlaybackState2

class VodPlayerCallbackScreenViewModel(
    val playerContentListUseCase: GetVodPlayerContentListUseCase,
    val programDetailUseCase: GetVodProgramDetailUseCase,
    val streamUseCase: GetVodStreamUseCase,
    val smrClipUseCase: GetVodSmrClipUseCase,
    val clipDetailUseCase: GetClipDetailUseCase,
    val contentDetailUseCase: GetVodContentDetailUseCase,
    val requestFavoriteUseCase: PostVodRequestFavoriteUseCase,
    val searchFavoriteUseCase: GetVodSearchFavoriteUseCase,
    val playHistoryUseCase: GetPlayHistoryContentListUseCase,
    val smrParameterUseCase: GetVodSmrParameterWithProgramCodeUseCase,
    val ipCheckUseCase: GetIpCheckUseCase,
    val nonBroadcastDetailUseCase: GetVodNonBroadcastDetailUseCase,
    val primeMetaDataUseCase: GetPrimeMetaDataUseCase,
    val nonBroadcastListUseCase: GetNonBroadcastListUseCase,
    val wwwRepo: WwwApiRepository,
    val mfRepo: MfApiRepository
) : BaseViewModel() {
    /**
     * Because of lazy, this LiveData is only allocated when something first reads or writes it.
     */
    val deferredData by lazy { MutableLiveData<Any?>() }

    val contentListData = MutableLiveData<ResponseWrapper<*>?>()

    val vodItemData = MutableLiveData<ResponseWrapper<*>?>()

    val streamUrlData = MutableLiveData<String?>()

    val errorData = MutableLiveData<Any?>()

    val clipDetailData = MutableLiveData<ResponseWrapper<*>?>()

    val smrClipData = MutableLiveData<ResponseWrapper<*>?>()

    val favoriteResultData = MutableLiveData<ResponseWrapper<*>?>()

    val playHistoryData = MutableLiveData<ResponseWrapper<*>?>()

    val searchFavoriteData = MutableLiveData<Any?>()

    val ipCheckData = MutableLiveData<ResponseWrapper<*>?>()

    /**
     * Starts at false rather than null, so an observer attached before any write receives false.
     */
    val nonBroadcastDetailData = MutableLiveData<Boolean?>(false)

    init {
        MutableLiveData(false)
        MutableLiveData(true)
    }

    val loadingData = MutableLiveData<Boolean>()

    val primeMetaData = MutableLiveData<ResponseWrapper<*>?>()
    val smrParameterData = MutableLiveData<ResponseWrapper<*>?>()
    val programFavoriteData = MutableLiveData<ResponseWrapper<*>?>()
    val streamData = MutableLiveData<ResponseWrapper<*>?>()
    val contentCountData = MutableLiveData<Int?>()
    val nonBroadcastListData = MutableLiveData<ResponseWrapper<*>?>()

    val pageData = MutableLiveData<Int?>()
    val sortData = MutableLiveData<String?>()
    val selectedData = MutableLiveData<String?>()
    val queryData = MutableLiveData<String?>()

    val statusData = MutableLiveData<Int?>()
    val messageData = MutableLiveData<String?>()
    val extraData = MutableLiveData<Any?>()
    val actionData = MutableLiveData<Any?>()

    val deferredEventData by lazy { MutableLiveData<Any?>() }

    /**
     * Returns the launched Job so the caller can cancel or await it. runCatching turns every
     * exception from the content-detail and stream chain into null, so observers see a null
     * streamUrlData instead of the coroutine failing.
     */
    fun requestStreamJob(contentId: String?, accessToken: String): Job = viewModelScope.launch {
        streamUrlData.value = runCatching { getDvsStreamUrl(contentId) }.getOrNull()
    }

    fun loadContentList(page: Int, programCode: String, sortOption: String) {
        viewModelScope.launch {
            // The first argument is always the literal "vod". page, programCode and sortOption
            // pass through unchanged to the cached variant of the use case.
            contentListData.value = playerContentListUseCase.executeCache("vod", page, programCode, sortOption)
        }
    }

    fun loadProgramDetail(programId: String) {
        viewModelScope.launch {
            vodItemData.value = programDetailUseCase.execute(programId)
        }
    }

    fun loadClipDetail(clipId: String) {
        viewModelScope.launch {
            // A clipId that is not a decimal long, such as "abc", makes toLong throw
            // NumberFormatException inside the coroutine before the use case runs, and
            // clipDetailData is left unchanged.
            clipDetailData.value = clipDetailUseCase.execute(clipId.toLong())
        }
    }

    fun loadSmrClipList(page: Int, programCode: String, sortOption: String) {
        // An empty programCode returns before launching, so no request is made and smrClipData
        // keeps its previous value. A blank string such as " " still goes through.
        if (programCode.equals("")) {
            return
        }

        viewModelScope.launch {
            smrClipData.value = smrClipUseCase.execute(page, programCode, sortOption)
        }
    }

    /**
     * Resolves the DVS stream URL from the play URL of the content's first media.
     */
    suspend fun getDvsStreamUrl(contentId: String?): String {
        LogManager.kbsPlusLog("getDVSUrl 함수 실행 : $contentId")

        // This is the first of two sequential suspending calls. The detail response must be a
        // Success whose mediaList has at least one entry, or the cast or get(0) throws.
        val contentDetailData = contentDetailUseCase.execute(contentId)
        val media: KVodReplayContentDetailMedia? =
            (contentDetailData as ResponseWrapper.Success<VodItem>).body.mediaList?.get(0)
        val line = media?.playUrl
        // The second call feeds the first media's playUrl and the current
        // PlaybackState2.playbackType to the stream use case. A null playUrl, a non-Success stream
        // response or a null streamUrl throws, and requestStreamJob catches it.
        val streamData = streamUseCase.execute(line!!, PlaybackState2.playbackType)
        return (streamData as ResponseWrapper.Success<KVodStreamData>).body.streamUrl!!
    }

    fun loadMetaDetail(page: Int, metaType: String, metaId: String) {
        viewModelScope.launch {
            primeMetaData.value = primeMetaDataUseCase.execute(page, metaType, metaId)
        }
    }

    fun loadProgramFavorite(programCode: String) {
        if (programCode.equals("")) {
            return
        }

        viewModelScope.launch {
            // Calls the repository directly rather than through a use case, and the returned
            // wrapper replaces programFavoriteData as it is.
            val searchFavResult = wwwRepo.executeSearchFavorite(programCode)
            programFavoriteData.value = searchFavResult
        }
    }

    fun requestFavorite(body: RequestFavoriteBody?) {
        viewModelScope.launch {
            // A null body is passed straight to the repository, and whatever wrapper comes back,
            // success or failure, is published without inspection.
            val requestFavResult = wwwRepo.execute(body)
            favoriteResultData.value = requestFavResult
        }
    }

    fun loadNonBroadcastList(page: Int, size: Int, pathType: String?, pathValue: String?, sortOption: String) {
        viewModelScope.launch {
            // All five paging and filter arguments are forwarded unchanged, including the nullable
            // pathType and pathValue.
            val nonBroadcastListResponse = nonBroadcastListUseCase.execute(page, size, pathType, pathValue, sortOption)
            nonBroadcastListData.value = nonBroadcastListResponse
        }
    }
}
