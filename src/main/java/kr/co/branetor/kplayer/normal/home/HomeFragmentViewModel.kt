/*
 * Loads home-screen data through seven use cases, each returning a ResponseWrapper that is split
 * into Success, Error and Exception branches. Home contents and the favorite list are pushed into
 * lazily created MutableLiveData holders. The clip and favorite detail lookups build
 * KHomeFavoriteContentsDetail records and pass each one, together with the shared favorites
 * holder, to a utility add call. The banner and breaking-news checks return their result directly
 * and turn any failure into null. Every method is a suspend function, so callers must run it from
 * a coroutine.
 */
package kr.co.branetor.kplayer.normal.home

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import kr.co.branetor.domain.usecase.GetBreakingNewsBannerUseCase
import kr.co.branetor.domain.usecase.home.GetHomeContentsItemsUseCase
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteContentsDetailUseCase
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase
import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowNewsBreakCheckUseCase
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.data.newModel.BreakingNewsBanner
import kr.co.branetor.kplayer.data.newModel.ClipItem
import kr.co.branetor.kplayer.data.newModel.KHomeContents
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContents
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContentsDetail
import kr.co.branetor.kplayer.utility.KBSPlusUtil

import notifier.ErrorNotifier

import preferences.AppPreferences

class HomeFragmentViewModel(
    private val homeContentsUseCase: GetHomeContentsItemsUseCase,
    private val homePlayListUseCase: GetHomePlayListUseCase,
    private val homeFavoriteListUseCase: GetHomeFavoriteListUseCase,
    private val homeFavoriteDetailUseCase: GetHomeFavoriteContentsDetailUseCase,
    private val breakingNewsBannerUseCase: GetBreakingNewsBannerUseCase,
    private val clipDetailUseCase: GetClipDetailUseCase,
    private val onairNewsBreakCheckUseCase: GetOnairNowNewsBreakCheckUseCase
) : BaseViewModel() {

    /**
     * Wrapped in lazy, so the MutableLiveData is created only when .value is first read; within
     * this class that first read happens in getHomeContents.
     */
    private val contentsLiveData = lazy { MutableLiveData<KHomeContents?>() }
    private val favoriteContentsLiveData = lazy { MutableLiveData<KHomeFavoriteContents?>() }
    private val newsBreakLiveData = lazy { MutableLiveData<List<*>?>() }
    /**
     * Unlike the lazy holders, this one is created eagerly; both detail methods hand it to the
     * utility add call as the target.
     */
    private val favorites = MutableLiveData<KHomeFavoriteContentsDetail?>()

    /**
     * Returns the banner body on success; Error and Exception both yield null, so a caller cannot
     * tell a failed request from an absent banner.
     */
    suspend fun getBreakingNewsBanner(): BreakingNewsBanner? {
        return when (val response = breakingNewsBannerUseCase.execute()) {
            is ResponseWrapper.Success -> {
                // The inner return leaves the function with the body, which gives the same result
                // as letting the when expression yield it.
                return response.body
            }

            is ResponseWrapper.Error -> {
                null
            }

            is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    /**
     * Fetches a clip by contentId and converts it into a favorite-detail record; on Error or
     * Exception nothing is added and no error reaches the caller.
     */
    suspend fun getClipDetail(contentId: String, contentType: String, index: Int) {
        when (val response = clipDetailUseCase.execute(contentId)) {
            is ResponseWrapper.Success -> {
                val clipItem: ClipItem = response.body
                // contentId, contentType and index come from the caller rather than the clip,
                // while title comes from programTitle and duration from playtime.
                val favoriteItem = KHomeFavoriteContentsDetail(
                    contentId = contentId,
                    contentType = contentType,
                    imageW = clipItem.imageW,
                    programCode = clipItem.programCode,
                    clipId = clipItem.clipId,
                    title = clipItem.programTitle,
                    mainStory = clipItem.description,
                    duration = clipItem.playtime,
                    index = index,
                    programId = clipItem.programId
                )
                KBSPlusUtil.add(favorites, favoriteItem)
            }

            is ResponseWrapper.Error -> {
            }

            is ResponseWrapper.Exception -> {
            }
        }
    }

    /**
     * Follows the same flow as getClipDetail but uses the favorite-detail use case; clipId is
     * always an empty string here.
     */
    suspend fun getFavoriteDetail(contentId: String, contentType: String, index: Int) {
        when (val response = homeFavoriteDetailUseCase.execute(contentId)) {
            is ResponseWrapper.Success -> {
                val item = response.body
                // Only the first media entry supplies the duration; a null or empty media list
                // leaves playTime null.
                val playTime = item.kHomeFavoriteContentsDetailMediaList?.firstOrNull()
                // If playTime or its duration is null, toString yields the text "null" as the
                // duration. mainStory falls back to programSubtitle when mainStory is null or
                // empty.
                val favoriteItem = KHomeFavoriteContentsDetail(
                    contentId = contentId,
                    contentType = contentType,
                    imageW = item.imageW,
                    programCode = item.programCode,
                    clipId = "",
                    title = item.title,
                    mainStory = if (!item.mainStory.isNullOrEmpty()) item.mainStory else item.programSubtitle,
                    duration = playTime?.duration.toString(),
                    index = index,
                    programId = item.programId
                )
                KBSPlusUtil.add(favorites, favoriteItem)
            }

            is ResponseWrapper.Error -> {
            }

            is ResponseWrapper.Exception -> {
            }
        }
    }

    /**
     * Success publishes the body, while Error and Exception publish null, so observers see a
     * cleared value rather than a stale one.
     */
    suspend fun getHomeContents() {
        when (val response = homeContentsUseCase.execute()) {
            is ResponseWrapper.Success -> {
                contentsLiveData.value.setValue(response.body)
            }

            is ResponseWrapper.Error -> {
                contentsLiveData.value.setValue(null)
            }

            is ResponseWrapper.Exception -> {
                contentsLiveData.value.setValue(null)
            }
        }
    }

    /**
     * Only a successful response updates the holder; on Error or Exception the last value set
     * stays in place.
     */
    suspend fun getHomeFavoriteList(
        page: Int,
        pageSize: Int,
        index: Int
    ) {
        when (val response = homeFavoriteListUseCase.execute(page, pageSize, index)) {
            is ResponseWrapper.Success -> {
                favoriteContentsLiveData.value.setValue(response.body)
            }

            is ResponseWrapper.Error -> {
            }

            is ResponseWrapper.Exception -> {
            }
        }
    }

    suspend fun getHomePlayList(
        playListId: String,
        page: Int,
        pageSize: Int
    ) {
        when (val response = homePlayListUseCase.execute(playListId, page, pageSize)) {
            is ResponseWrapper.Success -> {
                viewingHistoryLiveData.i(response.body.data)

                // A 422 status is recorded
                if (response.code == 422) {
                    AppPreferences.record(null, "status_code_422")
                }
            }

            is ResponseWrapper.Error -> {
                // A 422 code is recorded under the key status_code_422 before the generic
                // notification; any other code goes straight to ErrorNotifier(12).
                val code = response.code
                if (code == 422) {
                    AppPreferences.record(null, "status_code_422")
                }
                ErrorNotifier(12).notifyError()
            }

            is ResponseWrapper.Exception -> {
                // No code check happens on this path; it only triggers the same notification as
                // the Error branch.
                ErrorNotifier(12).notifyError()
            }
        }
    }

    /**
     * Returns the untyped list body on success and null otherwise; the result is handed back to
     * the caller rather than stored in a holder.
     */
    suspend fun getOnairNowNewsBreakCheck(): List<*>? {
        return when (val response = onairNewsBreakCheckUseCase.execute()) {
            is ResponseWrapper.Success -> {
                response.body
            }

            is ResponseWrapper.Error -> {
                null
            }

            is ResponseWrapper.Exception -> {
                null
            }
        }
    }

}
