/*
 * Backs a VOD player screen with a set of LiveData holders and a group of loaders, each of which
 * starts a coroutine in viewModelScope. Every loader hands this view model and its own arguments
 * to a task object such as FetchVodCallbackCoroutine, VodDetailLoader, VodParamLoader or
 * SuspendTask, so the request logic lives in those tasks. Those coroutines are cancelled when the
 * view model is cleared. resolveDvsUrl is the one flow written out here: it chains two repository
 * calls to turn a VOD code into a stream URL. The loaders are independent launches, and none of
 * them waits for another.
 */
package kr.co.branetor.kplayer.ui.normal.vod

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.MfRepositoryCall
import app.api.MfRepositoryHolder
import app.api.MfRepositoryOwner
import app.api.MfVodRepositoryOwner
import app.api.VodOnlyHolder
import api.VodRepositoryCall
import app.api.VodRepositoryOwner
import app.api.WwwOnlyHolder
import app.api.WwwRepositoryHolder
import app.api.WwwVodRepositoryHolder
import auth.AuthFactory
import auth.DispatcherProvider
import app.ui.base.BaseViewModel
import calls.AsyncRunner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.branetor.kplayer.data.newModel.KVodReplayContentDetailMedia
import kr.co.branetor.kplayer.data.newModel.KVodStreamData
import kr.co.branetor.kplayer.data.newModel.RequestFavoriteBody
import kr.co.branetor.kplayer.data.newModel.VodItem
import kr.co.branetor.kplayer.data.repository.ResponseWrapper.Success
import app.vod.replay.FetchVodCallbackCoroutine
import app.vod.replay.VodDetailLoader
import loaders.VodLazyInitializer
import app.vod.replay.VodParamLoader
import app.playback.PlaybackSession
import ads.SuspendTask
import ads.SuspendTaskLambda

class VodPlayerCallbackScreenViewModel(
    val vodRepository: VodRepositoryOwner,
    val httpClient: VodOnlyHolder,
    val localRepository: VodRepositoryOwner,
    val networkRepository: MfRepositoryHolder,
    val remoteRepository: VodRepositoryOwner,
    val logger: MfRepositoryOwner,
    val userSettings: VodOnlyHolder,
    val vodProvider: MfVodRepositoryOwner,
    val dispatcherProvider: AuthFactory,
    val liveRepository: MfRepositoryOwner,
    val summaryRepository: WwwVodRepositoryHolder,
    val cacheProvider: MfRepositoryOwner,
    val lineupProvider: WwwOnlyHolder,
    val backdropRepository: WwwRepositoryHolder,
    val tokenRepository: DispatcherProvider
) : BaseViewModel() {

    /**
     * Created on first access through VodLazyInitializer, and later reads return the same value.
     */
    val ioDispatcher by lazy(VodLazyInitializer(7))

    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val errorState: MutableLiveData<Boolean> = MutableLiveData()
    val streamUrlState: MutableLiveData<Boolean> = MutableLiveData()
    val programState: MutableLiveData<Boolean> = MutableLiveData()
    val clipState: MutableLiveData<Boolean> = MutableLiveData()
    val detailState: MutableLiveData<Boolean> = MutableLiveData()
    val metaState: MutableLiveData<Boolean> = MutableLiveData()
    val listState: MutableLiveData<Boolean> = MutableLiveData()
    val favoriteState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Unlike the Boolean flags, this carries the media list itself wrapped in a Result, and the
     * list inside may be null.
     */
    val resultState: MutableLiveData<Result<List<KVodReplayContentDetailMedia>?>> = MutableLiveData()
    /**
     * Starts as false, so observers get a value at once, while most holders here start with no
     * value.
     */
    val isFavorite = MutableLiveData(false)
    /**
     * These two private flags start as false and true respectively.
     */
    private val mediaState: MutableLiveData<Boolean> = MutableLiveData(false)
    private val playUrlState: MutableLiveData<Boolean> = MutableLiveData(true)
    val pageState: MutableLiveData<Int> = MutableLiveData()
    val countState: MutableLiveData<Int> = MutableLiveData()
    val titleState: MutableLiveData<String> = MutableLiveData()
    val thumbnailState: MutableLiveData<String> = MutableLiveData()
    val errorMessageState: MutableLiveData<String> = MutableLiveData()
    val sortState: MutableLiveData<String> = MutableLiveData()
    val categoryState: MutableLiveData<String> = MutableLiveData()
    val subtitleState: MutableLiveData<String> = MutableLiveData()
    val qualityState: MutableLiveData<String> = MutableLiveData()
    val seasonState: MutableLiveData<String> = MutableLiveData()
    val extraState: MutableLiveData<String> = MutableLiveData()
    val replayState: MutableLiveData<String> = MutableLiveData()
    val liveState: MutableLiveData<String> = MutableLiveData()
    val clipListState: MutableLiveData<String> = MutableLiveData()
    val relatedListState: MutableLiveData<String> = MutableLiveData()

    val uiDispatcher by lazy(VodLazyInitializer(8))

    /** Looks up the VOD's play URL, then exchanges it for a stream URL. */
    suspend fun resolveDvsUrl(vodCode: String): String {
        // Each call leaves a line with the VOD code in the Crashlytics log, so a later crash
        // report shows which VOD was being resolved.
        val msg = "getDVSUrl 함수 실행 : $vodCode"
        FirebaseCrashlytics.getInstance().log(msg)
        // First step: the VOD item for vodCode is fetched through MfRepositoryCall over logger,
        // and the response is read as Success to reach its media list.
        val response = AsyncRunner.safeCall(MfRepositoryCall(logger, vodCode, null, 8))
        val mediaList: List<KVodReplayContentDetailMedia>? = (response as Success<VodItem>).data.mediaList
        // Only the first media entry is used, and its playUrl becomes the input to the second
        // request.
        val playUrl = mediaList?.get(0)?.playUrl!!
        // The token comes from PlaybackSession rather than from the caller, so every resolve uses
        // the session's current VOD token.
        val accessToken = PlaybackSession.vodAccessToken
        // Second step: localRepository exchanges the play URL plus token for KVodStreamData, and
        // its streamUrl is the function's result.
        val streamResult = AsyncRunner.safeCall(VodRepositoryCall(localRepository, playUrl, accessToken, null, 3))
        return (streamResult as Success<KVodStreamData>).data.streamUrl!!
    }

    /**
     * Returns the launched Job so the caller can cancel or await this one request, whereas the
     * other loaders discard theirs.
     */
    fun fetchWithToken(
        itemId: String?,
        accessToken: String
    ): Job = viewModelScope.launch(block = SuspendTaskLambda(this, itemId, accessToken, null, 11))

    fun reloadPrograms(
        vodCode: Int,
        programCode: String,
        sortOption: String
    ) {
        // An empty program code returns before any coroutine is launched, and loadPrograms below
        // has no such check.
        if (programCode == "") return
        // Uses the same task class and arguments as loadPrograms, differing only in the trailing 1
        // instead of 0.
        viewModelScope.launch(block = FetchVodCallbackCoroutine(this, vodCode, programCode, sortOption, null, 1))
    }

    fun loadMeta(
        vodCode: Int,
        metaType: String,
        metaId: String
    ) {
        // Uses the other FetchVodCallbackCoroutine constructor, which takes metaType and metaId
        // ahead of vodCode.
        viewModelScope.launch(block = FetchVodCallbackCoroutine(this, metaType, metaId, vodCode, null))
    }

    fun setFavorite(body: RequestFavoriteBody?) {
        // The body may be null and is forwarded to the task as it is.
        viewModelScope.launch(block = SuspendTask(this, body, null, 27))
    }

    fun loadProgramDetail(programId: String) {
        viewModelScope.launch(block = VodDetailLoader(this, programId, null, 4))
    }

    fun loadPrograms(
        vodCode: Int,
        programCode: String,
        sortOption: String
    ) {
        viewModelScope.launch(block = FetchVodCallbackCoroutine(this, vodCode, programCode, sortOption, null, 0))
    }

    fun loadVodList(
        page: Int,
        pageSize: Int,
        code: String?,
        subCode: String?,
        sortOption: String
    ) {
        // The paging and sort arguments go straight to VodParamLoader, and code and subCode may be
        // null.
        viewModelScope.launch(block = VodParamLoader(this, code, subCode, page, pageSize, sortOption, null))
    }

    fun loadClip(clipId: String) {
        // Here clipId comes before this, the reverse of the other VodDetailLoader calls.
        viewModelScope.launch(block = VodDetailLoader(clipId, this, null, 0))
    }

    fun loadProgramByCode(programCode: String) {
        // As in reloadPrograms, an empty code launches nothing.
        if (programCode == "") return
        viewModelScope.launch(
            block = VodDetailLoader(this, programCode, null, 2)
        )
    }
}
