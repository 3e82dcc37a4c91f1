/*
 * Loads home screen data through several repositories and publishes it to LiveData for the home
 * fragment. Each suspend load function awaits one repository call and switches on its Success,
 * Loading or Failure result. Only Success changes published data, so on other results the previous
 * value stays. Home, favorite list and history results go to lazily created LiveData or to
 * resultLiveData. VOD and clip lookups are mapped into one KHomeFavoriteContentsDetail shape and
 * passed with favoriteDetailsLiveData to KBSPlusUtil.add. Callers must run these functions from a
 * coroutine.
 */
package kr.co.branetor.kplayer.ui.normal.home

import cache.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import apiresult.Failure
import apiresult.Loading
import apiresult.Success
import app.ui.base.BaseViewModel
import app.vod.adapter.HostBridge
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil
import kr.co.branetor.kplayer.data.newModel.KHomeContents
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContents
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContentsDetail
import kr.co.branetor.kplayer.data.newModel.ViewingHistoryList
import provider.DispatcherProvider
import app.api.MfRepositoryHolder
import app.api.MfVodRepositoryOwner
import app.api.VodRepositoryOwner
import app.api.WwwRepositoryOwner

class HomeFragmentViewModel(
    private val homeRepository: WwwRepositoryOwner,
    private val historyRepository: DispatcherProvider,
    private val favoriteRepository: MfRepositoryHolder,
    private val vodRepository: MfVodRepositoryOwner,
    private val clipRepository: VodRepositoryOwner,
    private val dataSource: DispatcherProvider
) : BaseViewModel() {

    val favoriteDetailsLiveData = MutableLiveData<KHomeFavoriteContentsDetail?>()
    /**
     * Created on the first read of value, starting at null; load functions and observers share
     * that one instance, whichever reads it first.
     */
    val homeContentsLazy = lazy { MutableLiveData<KHomeContents?>(null) }
    val favoriteContentsLazy = lazy { MutableLiveData<KHomeFavoriteContents?>(null) }
    val extraLazy = lazy { MutableLiveData<ViewingHistoryList?>(null) }

    suspend fun loadHomeContents() {
        when (val result = homeRepository.homeContents()) {
            is Success -> {
                homeContentsLazy.value.i(result.data)
            }
            is Loading -> {

            }
            is Failure -> {

            }
        }
    }

    suspend fun loadFavoriteContents(offset: Int, rows: Int, sort: Int) {
        when (val result = favoriteRepository.loadFavoriteContents(offset, rows, sort)) {
            is Success -> {
                favoriteContentsLazy.value.i(result.data)
            }
            is Loading -> {

            }
            is Failure -> {

            }
        }
    }

    suspend fun loadViewingHistory(key: String, offset: Int, rows: Int) {
        when (val result = historyRepository.loadViewingHistory(key, offset, rows)) {
            is Success -> {
                resultLiveData.i(result.data.data)
                // The 422 check runs after the data is already published, so the event is logged
                // even on Success.
                if (result.code == 422) {
                    KBSPlusApplication.instance
                    AnalyticsLogger.logEvent(null, "status_code_422")
                }
            }
            is Loading -> {
                // A Loading result also calls logout on a new HostBridge, as the Failure branch
                // does.
                HostBridge().logout()
            }
            is Failure -> {
                if (result.code == 422) {
                    KBSPlusApplication.instance
                    AnalyticsLogger.logEvent(null, "status_code_422")
                }
                // Logout runs for every Failure whatever its code; the 422 event is only logged
                // before it.
                HostBridge().logout()
            }
        }

    }

    suspend fun loadVodFavoriteContent(vodProgramId: String, broadcastOrgan: String, favoriteId: Int) {
        when (val result = vodRepository.vodView(vodProgramId)) {
            is Success -> {
                // Maps the VOD view into the shared detail shape. clipMasterId is left empty. The
                // subtitle uses mainStory when it is non-null and non-empty, and programSubtitle
                // otherwise. Playtime is the first media item's duration as text, such as "3600"
                // for 3600; it becomes the text "null" when the list is null or empty.
                val detail = KHomeFavoriteContentsDetail(
                    id = vodProgramId,
                    broadcastOrgan = broadcastOrgan,
                    withAndroidPreference = result.data.imageW,
                    broadProgramCode = result.data.programCode,
                    clipMasterId = "",
                    programTitle = result.data.title,
                    programSubtitle = if (result.data.mainStory?.isNotEmpty() == true) result.data.mainStory else result.data.programSubtitle,
                    playtime = "${result.data.kHomeFavoriteContentsDetailMediaList?.firstOrNull()?.duration}",
                    programUid = result.data.programId,
                    type = favoriteId
                )
                // Both the VOD and clip paths pass the same LiveData here, with favoriteId stored
                // as type.
                KBSPlusUtil.add(favoriteDetailsLiveData, detail)
            }
            is Loading -> {

            }
            is Failure -> {

            }
        }
    }
    suspend fun loadClipFavoriteContent(clipProgramId: String, broadcastOrgan: String, favoriteId: Int) {
        when (val result = clipRepository.loadClipDetail(clipProgramId)) {
            is Success -> {
                // Unlike the VOD path, clipMasterId comes from the clip's clipId, and playtime and
                // subtitle are copied directly from the clip detail.
                val detail = KHomeFavoriteContentsDetail(
                    id = clipProgramId,
                    broadcastOrgan = broadcastOrgan,
                    withAndroidPreference = result.data.imageW,
                    broadProgramCode = result.data.programCode,
                    clipMasterId = result.data.clipId,
                    programTitle = result.data.programTitle,
                    programSubtitle = result.data.description,
                    playtime = result.data.playtime,
                    type = favoriteId,
                    programUid = result.data.programId
                )
                KBSPlusUtil.add(favoriteDetailsLiveData, detail)
            }
            is Loading -> {

            }
            is Failure -> {

            }
        }
    }
}
