/*
 * Holds the VOD screen's state in LiveData fields and fills them from many injected repositories.
 * Each suspend fetch method wraps its arguments and one repository in a request object and awaits
 * AsyncRunner.execute. It writes the data of a Success into one LiveData field, so a Failure or
 * Loading result leaves that field's previous value in place. The request methods return at once
 * after launching a job object in viewModelScope and handing it this view model, so that work is
 * cancelled when the view model is cleared. Within this class, loadingLiveData changes only
 * through setLoading.
 */
package kr.co.branetor.kplayer.ui.normal.vod

import ads.SuspendTaskLambda
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ChannelListCall
import app.api.ChatSendRequest
import app.api.MfRepositoryOwner
import app.api.MfVodRepositoryOwner
import app.api.PageFetchCoroutine
import app.api.ProgramListRequest
import app.api.ServiceSendRequest
import api.VodListRequest
import app.api.VodOnlyHolder
import app.api.WwwOnlyHolder
import app.api.WwwRepositoryHolder
import app.api.WwwRepositoryOwner
import app.api.WwwVodRepositoryHolder
import async.AsyncRunner
import app.ui.base.BaseViewModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.data.newModel.KVodBroadcastContents
import kr.co.branetor.kplayer.data.newModel.KVodContents
import kr.co.branetor.kplayer.data.newModel.KVodEndContents
import kr.co.branetor.kplayer.data.newModel.KVodHighlightData
import kr.co.branetor.kplayer.data.newModel.KVodProgramDetail
import kr.co.branetor.kplayer.data.newModel.KVodTVClipItemData
import kr.co.branetor.kplayer.data.newModel.VodListEntity
import app.vod.replay.VodListLoadJob
import app.vod.replay.VodProgramLoadJob
import result.Failure
import result.Loading
import result.Success
import app.tagged.TaggedHolder

/**
 * Several constructor parameters share a type, so the backend a fetch reaches is decided by which
 * parameter it passes, not by the type.
 */
class VodFragmentViewModel(
    private val dramaRepository: WwwRepositoryOwner,
    private val programRepository: MfVodRepositoryOwner,
    private val broadcastRepository: MfRepositoryOwner,
    private val clipRepository: TaggedHolder,
    private val highlightRepository: VodOnlyHolder,
    private val cultureRepository: WwwVodRepositoryHolder,
    private val funRepository: WwwRepositoryHolder,
    private val vodListRepository: VodOnlyHolder,
    private val endRepository: TaggedHolder,
    private val programDetailRepository: VodOnlyHolder,
    private val extraRepository: WwwVodRepositoryHolder,
    private val sessionStore: WwwOnlyHolder,
) : BaseViewModel() {

    /**
     * Lazy fields create their MutableLiveData on first access, so an observer and a fetch method
     * share one instance; the field holds no value until a Success is written.
     */
    val clipLiveData by lazy {
        MutableLiveData<KVodTVClipItemData>()
    }

    val dramaLiveData by lazy {
        MutableLiveData<KVodContents>()
    }

    val funLiveData by lazy {
        MutableLiveData<KVodContents>()
    }

    val cultureLiveData by lazy {
        MutableLiveData<KVodContents>()
    }

    /**
     * Filled by fetchVodListPage. The field below has the same type but is filled by fetchVodList,
     * so an observer on the wrong one never sees that data.
     */
    val vodListLiveData by lazy {
        MutableLiveData<VodListEntity>()
    }
    val listLiveData by lazy {
        MutableLiveData<VodListEntity>()
    }
    val broadcastLiveData by lazy {
        MutableLiveData<KVodBroadcastContents>()
    }

    /**
     * Both flags start as false, so an observer receives a value as soon as it becomes active.
     */
    val loadingLiveData = MutableLiveData<Boolean>(false)
    val visibilityLiveData = MutableLiveData<Boolean>(false)


    val endLiveData by lazy {
        MutableLiveData<KVodEndContents>()
    }


    val highlightLiveData by lazy {
        MutableLiveData<KVodHighlightData>()
    }


    val programDetailLiveData by lazy {
        MutableLiveData<KVodProgramDetail>()
    }


    val errorLiveData = MutableLiveData<String>()

    val messageLiveData = MutableLiveData<String>()

    /**
     * Assigns through value, which LiveData allows only on the main thread; calling this from a
     * background thread makes LiveData throw.
     */
    fun setLoading(
        loading: Boolean,
    ) {
        loadingLiveData.value = loading

    }

    /**
     * The VodListLoadJob receives this view model, the item type and the parameter as given;
     * nothing is checked here, so a null param is forwarded.
     */
    @Suppress("LongParameterList")
    fun requestItems(
        contentsItemType: Int,
        param: String?,
    ){
        viewModelScope.launch(
            block = VodListLoadJob(
                this@VodFragmentViewModel,
                contentsItemType,
                param,
                null,
            )
        )
    }

    /**
     * Arguments go to VodProgramLoadJob in the declared order, unvalidated; a null query or
     * endDate reaches the job unchanged.
     */
    @Suppress("LongParameterList")
    fun requestSearch(
        query: String?,
        queryCategory: Int,
        searchEYear: String,
        endDate: String?,
    ){
        viewModelScope.launch(
            block = VodProgramLoadJob(
                this@VodFragmentViewModel,
                query,
                queryCategory,
                searchEYear,
                endDate,
                null,
            )
        )
    }

    /**
     * Passes the station code before the page number, the reverse of requestItems, which passes
     * its Int before its String; keep this order when editing.
     */
    @Suppress("LongParameterList")
    fun requestStation(
        page: Int,
        localStationCode: String,
    ){
        viewModelScope.launch(
            block = VodListLoadJob(
                this@VodFragmentViewModel,
                localStationCode,
                page,
                null,
            )
        )
    }

    /**
     * Starts a SuspendTaskLambda with the URL and fixed extra arguments; a null jsonUrl is
     * forwarded as is.
     */
    fun loadJson(jsonUrl: String?){
        viewModelScope.launch(
            block = SuspendTaskLambda(this@VodFragmentViewModel, jsonUrl, "json", null, 10)
        )
    }

    /**
     * fetchDrama, fetchFun and fetchTvClip follow the same pattern: a ChannelListCall built from
     * one repository and a fixed number (here 9), awaited until AsyncRunner returns a result.
     */
    suspend fun fetchCulture(){
        // Leaves a Crashlytics breadcrumb before the request, so a crash during the call still
        // shows this fetch had started.
        Firebase.crashlytics.log("cultureItem \uD568\uC218 \uC2E4\uD589")
        // Only a successful response is published; other results are ignored.
        when (val result = AsyncRunner.execute(ChannelListCall(cultureRepository, null, 9))) {
            is Success -> cultureLiveData.value = result.data
            is Failure, is Loading -> Unit
        }
    }

    /**
     * All eight filters go to ServiceSendRequest in the declared order together with
     * highlightRepository; nullable filters are passed through untouched.
     */
    @Suppress("LongParameterList")
    suspend fun fetchHighlight(
        start: Int,
        numOfRows: Int,
        timeStamp: String?,
        type: String?,
        programGrpId: String?,
        exceptId: String?,
        shortEpisode: String?,
        processDt: String?,
    ){
        when (
            val result = AsyncRunner.execute(
                ServiceSendRequest(
                    highlightRepository,
                    start,
                    numOfRows,
                    timeStamp,
                    type,
                    programGrpId,
                    exceptId,
                    shortEpisode,
                    processDt,
                    null,
                )
            )
        ) {
            is Success -> highlightLiveData.value = result.data
            is Failure, is Loading -> Unit
        }
    }

    @Suppress("LongParameterList")
    suspend fun fetchBroadcastItem(
        pageSize: Int,
        pageNum: Int,
        tagName: String?,
        tagType: String?,
        channelId: String?,
        startDate: String?,
        endDate: String?,
    ){
        // Logged before the request starts, so the breadcrumb is recorded even if the call itself
        // crashes.
        Firebase.crashlytics.log("broadcastItem \uD568\uC218 \uC2E4\uD589")
        when (
            val result = AsyncRunner.execute(
                PageFetchCoroutine(
                    broadcastRepository,
                    pageSize,
                    pageNum,
                    tagName,
                    tagType,
                    channelId,
                    startDate,
                    endDate,
                    null
                )
            )
        ) {
            is Success -> broadcastLiveData.value = result.data
            is Failure, is Loading -> Unit
        }
    }

    /**
     * Reuses ServiceSendRequest, but with endRepository, and passes programId and platform ahead
     * of startPosition and itemCount. That differs from this method's parameter order and from
     * fetchHighlight, so keep it when editing.
     */
    suspend fun fetchEndContents(
        startPosition: Int,
        itemCount: Int,
        programId: String?,
        platform: String?,
        programGroup: String?,
        startDate: String?,
        endDate: String?,
        weekDay: String?,
    ){
        when (
            val result = AsyncRunner.execute(
                ServiceSendRequest(
                    endRepository,
                    programId,
                    platform,
                    startPosition,
                    itemCount,
                    programGroup,
                    startDate,
                    endDate,
                    weekDay,
                    null,
                )
            )
        ) {
            is Success -> endLiveData.value = result.data
            is Failure, is Loading -> Unit
        }
    }

    /**
     * Pages by start index plus item count and publishes to listLiveData. fetchVodListPage pages
     * by number and size instead and publishes elsewhere.
     */
    suspend fun fetchVodList(
        programId: String?,
        type: Int,
        date: String?,
        weekDay: String?,
        platform: String?,
        programGroup: String?,
        startDate: String?,
        startIndex: Int,
        itemCount: Int
    ){
        when (
            val result = AsyncRunner.execute(
                VodListRequest(
                    programRepository,
                    programId,
                    type,
                    date,
                    weekDay,
                    platform,
                    programGroup,
                    startDate,
                    startIndex,
                    itemCount,
                    null,
                )
            )
        ) {
            is Success -> listLiveData.value = result.data
            is Failure, is Loading -> Unit
        }
    }

    /**
     * Also sends an endDate, and forwards pageNum and pageSize unchanged. For example, page 2 of
     * size 20 arrives at ProgramListRequest as 2 and 20, not as a computed offset.
     */
    @Suppress("LongParameterList")
    suspend fun fetchVodListPage(
        programId: String?,
        type: Int,
        date: String?,
        weekDay: String?,
        platform: String?,
        programGroup: String?,
        startDate: String?,
        endDate: String?,
        pageNum: Int,
        pageSize: Int
    ){
        when (
            val result = AsyncRunner.execute(
                ProgramListRequest(
                    vodListRepository,
                    programId,
                    type,
                    date,
                    weekDay,
                    platform,
                    programGroup,
                    startDate,
                    endDate,
                    pageNum,
                    pageSize,
                    null
                )
            )
        ) {
            is Success -> vodListLiveData.value = result.data
            is Failure, is Loading -> Unit
        }
    }

    /**
     * Unlike the other ChannelListCall fetches, this one logs no Crashlytics breadcrumb; a failed
     * call leaves clipLiveData at its last value.
     */
    suspend fun fetchTvClip(){
        when (val result = AsyncRunner.execute(ChannelListCall(clipRepository, null, 7))) {
            is Success -> clipLiveData.value = result.data
            is Failure, is Loading -> Unit
        }
    }

    /**
     * If a first call succeeds and a second fails, dramaLiveData keeps the first data and
     * observers get no new event.
     */
    suspend fun fetchDrama(){
        Firebase.crashlytics.log("dramaItem \uD568\uC218 \uC2E4\uD589")
        when (val result = AsyncRunner.execute(ChannelListCall(dramaRepository, null, 10))) {
            is Success -> dramaLiveData.value = result.data
            is Failure, is Loading -> Unit
        }
    }

    /**
     * Same ChannelListCall pattern with funRepository and a fixed 11; only a Success changes
     * funLiveData.
     */
    suspend fun fetchFun(){
        Firebase.crashlytics.log("funItem \uD568\uC218 \uC2E4\uD589")
        when (val result = AsyncRunner.execute(ChannelListCall(funRepository, null, 11))) {
            is Success -> funLiveData.value = result.data
            is Failure, is Loading -> Unit
        }
    }

    /**
     * Both ids are forwarded to ChatSendRequest with a trailing null and a fixed 2; only a Success
     * reaches programDetailLiveData.
     */
    suspend fun fetchProgramDetail(
        programId: String?,
        programGroupId: String?,
    ) {
        when (
            val result = AsyncRunner.execute(
                ChatSendRequest(
                    programDetailRepository,
                    programId,
                    programGroupId,
                    null,
                    2
                )
            )
        ) {
            is Success -> programDetailLiveData.value = result.data
            is Failure, is Loading -> Unit
        }
    }



}
