/*
 * Fetches VOD program, clip, stream, favourite, subscription, ad-parameter and IP-check data
 * through injected use cases, and publishes each successful result into its own MutableLiveData
 * for the player screen to observe. Every public request method launches a coroutine in
 * viewModelScope, awaits one use case, and matches the ResponseWrapper result. A Success goes
 * through a private setter into a state holder. Some failures raise one of three Boolean error
 * flags, which stay raised until a caller resets them; the rest leave the previous value in place.
 * Alongside the network state, the class holds screen-only flags and a sort option that callers
 * set and read directly.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import kr.co.branetor.domain.model.request.vod.RequestFavoriteBody
import kr.co.branetor.domain.model.response.mfapi.ad.SmrClipList
import kr.co.branetor.domain.model.response.mfapi.nonbroadcast.KVodNonBroadCastModel
import kr.co.branetor.domain.model.response.mfapi.vod.KVodClipDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodContentDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightData
import kr.co.branetor.domain.model.response.mfapi.vod.KVodNonBroadcastDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodProgramDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContents
import kr.co.branetor.domain.model.response.mfapi.vod.KVodRequestFavorite
import kr.co.branetor.domain.model.response.mfapi.vod.KVodSearchFavorite
import kr.co.branetor.domain.model.response.mfapi.vod.KVodStreamData
import kr.co.branetor.domain.model.response.personalapi.vod.IsSubscription
import kr.co.branetor.kplayer.data.newModel.PlayHistoryEntity
import kr.co.branetor.domain.model.response.personalapi.vod.ResponseRequestSubscription
import kr.co.branetor.domain.model.response.wwwapi.common.IpCheck
import kr.co.branetor.domain.usecase.GetIpCheckUseCase
import kr.co.branetor.domain.usecase.ad.GetVodSmrParameterWithProgramCodeUseCase
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetIsSubscriptionUseCase
import kr.co.branetor.domain.usecase.vod.GetNonBroadcastListUseCase
import kr.co.branetor.domain.usecase.vod.GetPlayHistoryContentListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodContentDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetVodNonBroadcastDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetVodPlayerContentListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetVodSearchFavoriteUseCase
import kr.co.branetor.domain.usecase.vod.GetVodSmrClipUseCase
import kr.co.branetor.domain.usecase.vod.GetVodStreamUseCase
import kr.co.branetor.domain.usecase.vod.PostRequestSubscriptionUseCase
import kr.co.branetor.domain.usecase.vod.PostVodRequestFavoriteUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

/**
 * Each use case backs one or two request methods below. The player-content and SMR-clip use cases
 * are each shared by a cast variant and a main variant. sharedPreferences is read only by spMode.
 */
class VodPlayerCallbackScreenViewModel constructor(
    private val sharedPreferences: KSharedPreferences,
    private val vodPlayerContentUseCase: GetVodPlayerContentListUseCase,
    private val vodProgramDetailUseCase: GetVodProgramDetailUseCase,
    private val vodStreamUseCase: GetVodStreamUseCase,
    private val vodSmrClipUseCase: GetVodSmrClipUseCase,
    private val vodClipDetailUseCase: GetClipDetailUseCase,
    private val vodContentDetailUseCase: GetVodContentDetailUseCase,
    private val vodRequestFavoriteUseCase: PostVodRequestFavoriteUseCase,
    private val vodSearchFavoriteUseCase: GetVodSearchFavoriteUseCase,
    private val vodIsSubscriptionUseCase: GetIsSubscriptionUseCase,
    private val vodRequestSubscriptionUseCase: PostRequestSubscriptionUseCase,
    private val vodPlayHistoryContentListUseCase: GetPlayHistoryContentListUseCase,
    private val vodSmrParameterWithProgramCodeUseCase: GetVodSmrParameterWithProgramCodeUseCase,
    private val getIpCheckUseCase: GetIpCheckUseCase,
    private val getVodNonBroadcastDetailUseCase: GetVodNonBroadcastDetailUseCase,
    private val getNonBroadcastListUseCase: GetNonBroadcastListUseCase
) : BaseViewModel() {
    /**
     * Kept apart from contentListState so the cast list and the main list, both loaded through
     * vodPlayerContentUseCase, never overwrite each other.
     */
    private val castContentListState by lazy {
        MutableLiveData<KVodReplayContents>()
    }
    private val nonBroadcastListState by lazy {
        MutableLiveData<KVodNonBroadCastModel>()
    }
    private val nonBroadcastDetailState by lazy {
        MutableLiveData<KVodNonBroadcastDetail>()
    }

    /**
     * Starts false. Raised by a failed getContentDetailItem or getStreamItem and cleared only
     * through setIsError, so an observer sees true again only after a reset.
     */
    private val isErrorState by lazy {
        MutableLiveData<Boolean>(false)
    }

    /**
     * Starts false and is raised only by a failed getPlayHistoryList.
     */
    private val isPlayHistoryErrorState by lazy {
        MutableLiveData<Boolean>(false)
    }

    /**
     * Starts false. Raised by any failure in getContentItem and by an Error result in
     * getProgramDetailItem.
     */
    private val isTVClipErrorState by lazy {
        MutableLiveData<Boolean>(false)
    }

    /**
     * Nothing in this class sets it except setIsRequestNextSequence. It is also handed out as
     * MutableLiveData, so observers can write to it directly.
     */
    private val isRequestNextSequenceState by lazy {
        MutableLiveData<Boolean>(false)
    }
    /**
     * Same handling as the next-sequence flag, for the previous item.
     */
    private val isRequestPrevSequenceState by lazy {
        MutableLiveData<Boolean>(false)
    }
    /**
     * Has no initial value, so observers receive nothing until setSortOption or a direct write
     * through sortOption.
     */
    private val mSortOptionState by lazy {
        MutableLiveData<String>()
    }

    /**
     * Starts false and changes only through setIsRequestLogin or the MutableLiveData returned by
     * getIsRequestLogin.
     */
    private val isRequestLoginState by lazy {
        MutableLiveData<Boolean>(false)
    }

    /**
     * Explicitly null until getSmrParamItem succeeds, so an observer attached early is called with
     * null and must handle it.
     */
    private val smrParamState by lazy {
        MutableLiveData<SmrClipList?>(null)
    }

    /**
     * Created eagerly, unlike the lazy holders above; it behaves the same to observers.
     */
    private val scroll = MutableLiveData<Boolean>(false)

    /**
     * Starts false. Together with lastSequence (true), these are the values observers see before
     * any setter runs.
     */
    private val firstSequence = MutableLiveData<Boolean>(false)

    private val lastSequence = MutableLiveData<Boolean>(true)


    /**
     * Starts true, so a screen shows loading until something calls setIsLoading(false); no request
     * method here changes it.
     */
    private val isLoadingState by lazy {
        MutableLiveData<Boolean>(true)
    }
    /**
     * Replaced by each successful getPlayHistoryList; a failed call leaves the previous entity and
     * raises isPlayHistoryErrorState instead.
     */
    private val playHistoryListState by lazy {
        MutableLiveData<PlayHistoryEntity>()
    }

    private val responseRequestSubscriptionState by lazy {
        MutableLiveData<ResponseRequestSubscription>()
    }

    /**
     * Filled only by subscriptionItem, which getSubscriptionItem triggers.
     */
    private val subScriptionListState by lazy {
        MutableLiveData<IsSubscription>()
    }
    private val requestFavoriteState by lazy {
        MutableLiveData<KVodRequestFavorite>()
    }
    private val favoriteDetailState by lazy {
        MutableLiveData<KVodSearchFavorite>()
    }
    private val contentDetailState by lazy {
        MutableLiveData<KVodContentDetail>()
    }
    private val clipDetailState by lazy {
        MutableLiveData<KVodClipDetail>()
    }
    /**
     * Holds the cast variant of the SMR clip list; smrClipListState below holds the main one from
     * the same use case.
     */
    private val castSmrClipListState by lazy {
        MutableLiveData<KVodHighlightData>()
    }
    private val smrClipListState by lazy {
        MutableLiveData<KVodHighlightData>()
    }
    private val streamDataState by lazy {
        MutableLiveData<KVodStreamData>()
    }
    private val contentListState by lazy {
        MutableLiveData<KVodReplayContents>()
    }
    private val programDetailState by lazy {
        MutableLiveData<KVodProgramDetail>()
    }

    /**
     * Declared nullable but given no initial value, so observers are not called until fetchIpCheck
     * succeeds. The use case may also deliver a null body.
     */
    private val ipCheckDataState by lazy {
        MutableLiveData<IpCheck?>()
    }

    /**
     * Returns the launched Job. The request is identical to getContentItem, including the fixed
     * descriptiveVideoServiceYn "N", but the result lands in castContentList and neither failure
     * branch raises a flag.
     */
    fun getCastContentItem(
        rType: String,
        page: Int,
        pageCount: Int,
        broadcastType: String,
        programCode: String,
        sortOption: String
    ) = viewModelScope.launch {
        when (val response = vodPlayerContentUseCase.execute(
            rType = rType,
            page = page,
            pageCount = pageCount,
            broadcastType = broadcastType,
            programCode = programCode,
            sortOption = sortOption,
            descriptiveVideoServiceYn = "N"
        )) {
            is ResponseWrapper.Success -> {
                setCastContentList(response.body)
            }

            is ResponseWrapper.Error -> {
            }

            is ResponseWrapper.Exception -> {
            }
        }
    }

    /**
     * Same request as getSmrClipListItem, with nullable programId and programCode passed straight
     * to the use case. Success fills castSmrClipList; failures change nothing.
     */
    fun getCastSmrClipListItem(
        programId: String?,
        programCode: String?,
        page: Int,
        pageSize: Int,
        sortOption: String
    ) = viewModelScope.launch {
        when (val response = vodSmrClipUseCase.execute(
            programId = programId,
            programCode = programCode,
            page = page,
            pageSize = pageSize,
            sortOption = sortOption
        )) {
            is ResponseWrapper.Success -> {
                setCastSmrClipList(response.body)
            }

            is ResponseWrapper.Error -> {

            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    /**
     * A successful lookup replaces clipDetail. On Error or Exception the previously published clip
     * stays visible.
     */
    fun getClipDetailItem(
        clipId: String
    ) = viewModelScope.launch {
        when (val response = vodClipDetailUseCase.execute(clipId = clipId)) {
            is ResponseWrapper.Success -> {
                setClipDetail(response.body)
            }

            is ResponseWrapper.Error -> {

            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    /**
     * Success replaces contentDetail. Failure leaves the old detail in place and sets the shared
     * isError flag, which getStreamItem also uses.
     */
    fun getContentDetailItem(
        programId: String
    ) = viewModelScope.launch {
        when (val response = vodContentDetailUseCase.execute(programId = programId)) {
            is ResponseWrapper.Success -> {
                setContentDetail(response.body)
            }

            is ResponseWrapper.Error -> {
                // Both Error and Exception raise this flag.
                setIsError(true)
            }

            is ResponseWrapper.Exception -> {
                setIsError(true)
            }
        }
    }

    /**
     * Feeds contentList, which is separate from castContentList. Any failure raises the TV-clip
     * error flag, so callers that retry should reset it with setIsTVClipError(false) first.
     */
    fun getContentItem(
        rType: String,
        page: Int,
        pageCount: Int,
        broadcastType: String,
        programCode: String,
        sortOption: String
    ) = viewModelScope.launch {
        when (val response = vodPlayerContentUseCase.execute(
            rType = rType,
            page = page,
            pageCount = pageCount,
            broadcastType = broadcastType,
            programCode = programCode,
            sortOption = sortOption,
            descriptiveVideoServiceYn = "N"
        )) {
            is ResponseWrapper.Success -> {
                setContentList(response.body)
            }

            is ResponseWrapper.Error -> {
                setIsTVClipError(true)
            }

            is ResponseWrapper.Exception -> {
                setIsTVClipError(true)
            }
        }
    }

    /**
     * The url is passed to the use case unchanged. Only a Success publishes to nonBroadcastList.
     */
    fun getNonBroadcastListItem(
        url: String
    ) = viewModelScope.launch {
        when (val response = getNonBroadcastListUseCase.execute(url=url)) {
            is ResponseWrapper.Success -> {
                setNonBroadcastList(response.body)
            }

            is ResponseWrapper.Error -> {
            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    /**
     * Success replaces nonBroadcastDetail; failures keep the previous detail.
     */
    fun getNonBroadcastDetailItem(
        contentsId: String
    ) = viewModelScope.launch {
        when (val response = getVodNonBroadcastDetailUseCase.execute(contentsId = contentsId)) {
            is ResponseWrapper.Success -> {
                setNonBroadcastDetail(response.body)
            }

            is ResponseWrapper.Error -> {
            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    /**
     * Arguments are passed by position in the order metaType, metaId, userSeq, so the use case
     * must accept them in that order.
     */
    fun getFavoriteDetail(
        metaType: String, metaId: String, userSeq: Int
    ) = viewModelScope.launch {
        when (val response = vodSearchFavoriteUseCase.execute(
            metaType,
            metaId,
            userSeq
        )) {
            is ResponseWrapper.Success -> {
                setFavoriteDetail(response.body)
            }

            is ResponseWrapper.Error -> {
            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    /**
     * Success replaces playHistoryList without touching the error flag, so a flag raised by an
     * earlier failure is still true afterwards.
     */
    fun getPlayHistoryList(
        tokenId: String,
        contentsType: String,
        contentsCode: String
    ) = viewModelScope.launch {
        when (val response = vodPlayHistoryContentListUseCase.execute(
            tokenId = tokenId,
            contentsType = contentsType,
            contentsCode = contentsCode
        )) {
            is ResponseWrapper.Success -> {
                setPlayHistoryList(response.body)
            }

            is ResponseWrapper.Error -> {
                // This request treats both Error and Exception as failures. The
                // flag stays true until a caller clears it.
                setIsPlayHistoryError(true)
            }

            is ResponseWrapper.Exception -> {
                setIsPlayHistoryError(true)
            }
        }
    }

    /**
     * rtype defaults to "json". An Error result raises the TV-clip flag, the same flag
     * getContentItem uses, so an observer cannot tell which request failed.
     */
    fun getProgramDetailItem(
        programCode: String,
        rtype: String = "json",
    ) = viewModelScope.launch {
        when (val response = vodProgramDetailUseCase.execute(programCode, rtype)) {
            is ResponseWrapper.Success -> {
                setProgramDetail(response.body)
            }

            is ResponseWrapper.Error -> {
                setIsTVClipError(true)
            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    /**
     * Sends the favourite request body unchanged. The server's reply is published to
     * requestFavorite only on Success.
     */
    fun getRequestFavorite(
        requestFavoriteBody: RequestFavoriteBody
    ) = viewModelScope.launch {
        when (val response = vodRequestFavoriteUseCase.execute(requestFavoriteBody)) {
            is ResponseWrapper.Success -> {
                setRequestFavorite(response.body)
            }

            is ResponseWrapper.Error -> {

            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    /**
     * Each nullable argument is turned into an empty string with orEmpty before the call; for
     * example, a null sectionCode is sent as "".
     */
    fun getResRequestSubscriptionItem(sName:String?, sType:String?, programCode: String?, sectionCode: String?, title: String?, targetUrl: String?) =
        viewModelScope.launch {
            when (val response = vodRequestSubscriptionUseCase.execute(
                sName = sName.orEmpty(),
                sType = sType.orEmpty(),
                programCode = programCode.orEmpty(),
                sectionCode = sectionCode.orEmpty(),
                title = title.orEmpty(),
                targetUrl = targetUrl.orEmpty()
            )) {
                is ResponseWrapper.Success -> {
                    setResRequestSubscription(response.body)
                }

                is ResponseWrapper.Error -> {
                }

                is ResponseWrapper.Exception -> {

                }
            }
        }


    /**
     * Main-list twin of getCastSmrClipListItem; its result goes to smrClipList instead.
     */
    fun getSmrClipListItem(
        programId: String?,
        programCode: String?,
        page: Int,
        pageSize: Int,
        sortOption: String
    ) = viewModelScope.launch {
        when (val response = vodSmrClipUseCase.execute(
            programId = programId,
            programCode = programCode,
            page = page,
            pageSize = pageSize,
            sortOption = sortOption
        )) {
            is ResponseWrapper.Success -> {
                setSmrClipList(response.body)
            }

            is ResponseWrapper.Error -> {

            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    /**
     * Success replaces the initial null in smrParam with the ad parameter list for programCode.
     */
    fun getSmrParamItem(
        programCode: String
    ) = viewModelScope.launch {
        when (val response = vodSmrParameterWithProgramCodeUseCase.execute(programCode)) {
            is ResponseWrapper.Success -> {
                setSmrParam(response.body)
            }

            is ResponseWrapper.Error -> {
            }

            is ResponseWrapper.Exception -> {

            }
        }
    }

    /**
     * The access token is passed through unchanged. A failure raises the error flag, so the player
     * shows its no-service state; streamData keeps the last successful stream.
     */
    fun getStreamItem(
        playUrl: String, accessToken: String
    ) = viewModelScope.launch {
        when (val response = vodStreamUseCase.execute(playUrl, accessToken)) {
            is ResponseWrapper.Success -> {
                setStreamData(response.body)
            }

            is ResponseWrapper.Error -> {
                setIsError(true)
            }

            is ResponseWrapper.Exception -> {
                setIsError(true)
            }
        }
    }

    /**
     * Private setters assign value directly, which LiveData allows only on the main thread. They
     * are reached from coroutines started in viewModelScope, which dispatches on the main thread.
     */
    private fun setCastContentList(contentList: KVodReplayContents) {
        castContentListState.value = contentList
    }

    private fun setNonBroadcastList(nonBroadcasList: KVodNonBroadCastModel) {
        nonBroadcastListState.value = nonBroadcasList
    }

    private fun setNonBroadcastDetail(nonBroadcasDetail: KVodNonBroadcastDetail) {
        nonBroadcastDetailState.value = nonBroadcasDetail
    }

    private fun setFavoriteDetail(favoriteDetail: KVodSearchFavorite) {
        favoriteDetailState.value = favoriteDetail
    }

    private fun setRequestFavorite(requestFavorite: KVodRequestFavorite) {
        requestFavoriteState.value = requestFavorite
    }

    private fun setPlayHistoryList(playHistoryList: PlayHistoryEntity) {
        playHistoryListState.value = playHistoryList
    }

    /**
     * Public so the screen can lower the flag after showing the error. Without a reset, a later
     * failure writes true again, but the flag never returns to false on its own.
     */
    fun setIsError(b: Boolean) {
        isErrorState.value = b
    }

    fun setIsPlayHistoryError(b: Boolean) {
        isPlayHistoryErrorState.value = b
    }

    fun setIsTVClipError(b: Boolean) {
        isTVClipErrorState.value = b
    }

    private fun setCastSmrClipList(highlightData: KVodHighlightData) {
        castSmrClipListState.value = highlightData
    }

    private fun setClipDetail(clipDetail: KVodClipDetail) {
        clipDetailState.value = clipDetail
    }

    private fun setContentDetail(contentDetail:KVodContentDetail) {
        contentDetailState.value = contentDetail
    }

    private fun setSmrClipList(highlightData: KVodHighlightData) {
        smrClipListState.value = highlightData
    }

    private fun setSmrParam(smrClip: SmrClipList) {
        smrParamState.value = smrClip
    }

    private fun setStreamData(streamData: KVodStreamData) {
        streamDataState.value = streamData
    }
    /**
     * Called only by subscriptionItem after a Success.
     */
    private fun setSubscriptionData(subscriptMe: IsSubscription) {
        subScriptionListState.value = subscriptMe
    }

    private fun setResRequestSubscription(resReqSubscription: ResponseRequestSubscription) {
        responseRequestSubscriptionState.value = resReqSubscription
    }

    private fun setContentList(contentList: KVodReplayContents) {
        contentListState.value = contentList
    }

    private fun setProgramDetail(programDetail: KVodProgramDetail){
        programDetailState.value = programDetail
    }

    /**
     * Each read-only property returns the same MutableLiveData instance typed as LiveData, so
     * outside code can observe it but not write it through this type.
     */
    val castContentList: LiveData<KVodReplayContents>
        get() = castContentListState

    val nonBroadcastList: LiveData<KVodNonBroadCastModel>
        get() = nonBroadcastListState

    val nonBroadcastDetail: LiveData<KVodNonBroadcastDetail>
        get() = nonBroadcastDetailState

    /**
     * Unlike the properties above, these getters return MutableLiveData, so a caller can write to
     * the very object that setIsError and the request methods update.
     */
    fun getIsError(): MutableLiveData<Boolean> = isErrorState

    fun getIsPlayHistoryError(): MutableLiveData<Boolean> = isPlayHistoryErrorState

    fun getIsTVClipError(): MutableLiveData<Boolean> = isTVClipErrorState

    fun getIsRequestNextSequence(): MutableLiveData<Boolean> = isRequestNextSequenceState

    fun getIsRequestPrevSequence(): MutableLiveData<Boolean> = isRequestPrevSequenceState

    /**
     * Exposed as MutableLiveData; writes through it and through setSortOption hit the same holder.
     */
    val sortOption: MutableLiveData<String>
        get() = mSortOptionState


    fun getIsRequestLogin(): MutableLiveData<Boolean> = isRequestLoginState

    fun getIsScroll(): LiveData<Boolean> = scroll

    fun getIsFirstSequence(): LiveData<Boolean> = firstSequence

    fun getIsLastSequence(): LiveData<Boolean> = lastSequence

    fun getIsLoading(): LiveData<Boolean> = isLoadingState

    val playHistoryList: LiveData<PlayHistoryEntity>
        get() = playHistoryListState

    /**
     * Reads the "sp_mode_selection" preference on every access, with "" as the default; the result
     * is not cached.
     */
    val spMode: String
        get() = sharedPreferences.getString("sp_mode_selection", "")!!

    val subscriptionList: LiveData<IsSubscription>
        get() = subScriptionListState

    val resRequestSubscription: LiveData<ResponseRequestSubscription>
        get() = responseRequestSubscriptionState

    val requestFavorite: LiveData<KVodRequestFavorite>
        get() = requestFavoriteState

    val favoriteDetail: LiveData<KVodSearchFavorite>
        get() = favoriteDetailState

    val contentDetail: LiveData<KVodContentDetail>
        get() = contentDetailState

    val clipDetail: LiveData<KVodClipDetail>
        get() = clipDetailState

    val castSmrClipList: LiveData<KVodHighlightData>
        get() = castSmrClipListState

    val smrClipList: LiveData<KVodHighlightData>
        get() = smrClipListState

    val smrParam: LiveData<SmrClipList?>
        get() = smrParamState

    val streamData: LiveData<KVodStreamData>
        get() = streamDataState

    val contentList: LiveData<KVodReplayContents>
        get() = contentListState

    val programDetail: LiveData<KVodProgramDetail>
        get() = programDetailState

    /**
     * Stays unset until getIpCheckRemote succeeds, then holds that response body, which may be
     * null.
     */
    val ipCheck: LiveData<IpCheck?>
        get() = ipCheckDataState

    /**
     * The scroll, sequence, loading, login and sort setters below only store what the screen
     * passes in; no request method reads these values.
     */
    fun setIsScroll(isScroll: Boolean) {
        scroll.value = isScroll
    }

    fun setIsFirstSequence(isChanged: Boolean) {
        firstSequence.value = isChanged
    }

    fun setIsLastSequence(isChanged: Boolean) {
        lastSequence.value = isChanged
    }

    fun setIsLoading(isChanged: Boolean) {
        isLoadingState.value = isChanged
    }


    fun setIsRequestLogin(isRequest: Boolean){
        isRequestLoginState.value = isRequest
    }

    fun setIsRequestNextSequence(isRequest: Boolean){
        isRequestNextSequenceState.value = isRequest
    }

    fun setIsRequestPrevSequence(isRequest: Boolean){
        isRequestPrevSequenceState.value = isRequest
    }

    fun setSortOption(value: String){
        mSortOptionState.value = value
    }

    /**
     * Suspend helper run only inside the coroutine launched by getSubscriptionItem; failures leave
     * subscriptionList unchanged.
     */
    private suspend fun subscriptionItem() {
        when (val response = vodIsSubscriptionUseCase.execute()) {
            is ResponseWrapper.Success -> {
                setSubscriptionData(response.body)
            }
            is ResponseWrapper.Error -> {

            }
            is ResponseWrapper.Exception -> {

            }
        }
    }

    /**
     * Returns the Job so a caller can cancel or join the subscription lookup.
     */
    fun getSubscriptionItem() = viewModelScope.launch {
        subscriptionItem()
    }

    /**
     * Error and Exception are both ignored, so ipCheck keeps its previous value, or stays unset if
     * no call has succeeded yet.
     */
    private suspend fun fetchIpCheck() {
        when (val response = getIpCheckUseCase.execute()) {
            is ResponseWrapper.Success -> {
                // Assigns the holder directly instead of going through a private setter; it runs
                // on the main thread like the other setters.
                ipCheckDataState.value = response.body
            }

            is ResponseWrapper.Error -> Unit
            is ResponseWrapper.Exception -> Unit
        }
    }

    /**
     * Starts fetchIpCheck in viewModelScope, so the request is cancelled when the view model is
     * cleared.
     */
    fun getIpCheckRemote() = viewModelScope.launch { fetchIpCheck() }
}
