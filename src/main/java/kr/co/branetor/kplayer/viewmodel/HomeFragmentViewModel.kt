/*
 * Serves the home screen. Each public "...Remote" method launches a coroutine in viewModelScope
 * that calls one use case and unpacks its ResponseWrapper. On success it writes the body into a
 * private lazy MutableLiveData, which a getter exposes; Error and Exception results are dropped
 * without any signal. Recent-watch and favorite-detail results are appended one at a time to the
 * public ListLiveData lists, and each new recent-watch item starts its own program-detail fetch
 * into the single vodProgramDetail holder. Settings go through KSharedPreferences, and
 * executeBreakingNewsBanner combines the banner response with the on-air schedule to publish one
 * NewsBreakCheck.
 */
package kr.co.branetor.kplayer.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import kr.co.branetor.domain.enumeration.NewsBreakProgram
import kr.co.branetor.domain.model.mapper.NewsBreakCheck
import kr.co.branetor.domain.model.response.mfapi.home.KHomeFavoriteContents
import kr.co.branetor.kplayer.data.newModel.KHomeFavoriteContentsDetail
import kr.co.branetor.domain.model.response.mfapi.onair.OnairNow
import kr.co.branetor.domain.model.response.mfapi.vod.KVodProgramDetail
import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayList
import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayListData
import kr.co.branetor.domain.model.response.wwwapi.BreakingNewsBanner
import kr.co.branetor.domain.model.response.wwwapi.home.KHomeContents
import kr.co.branetor.kplayer.data.newModel.AdminHomeEntity
import kr.co.branetor.domain.usecase.GetBreakingNewsBannerUseCase
import kr.co.branetor.domain.usecase.home.GetHomeContentsItemsUseCase
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteContentsDetailUseCase
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase
import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowNewsBreakCheckUseCase
import kr.co.branetor.domain.usecase.onair.GetOnairNowUseCase
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetNonBroadcastListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.KBSPlusApplication
import kr.co.branetor.kplayer.data.ListLiveData
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

class HomeFragmentViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val getHomeContentsItemsUseCase: GetHomeContentsItemsUseCase,
    private val getHomePlayListUseCase: GetHomePlayListUseCase,
    private val getHomeFavoriteListUseCase: GetHomeFavoriteListUseCase,
    private val getHomeFavoriteVodContentsDetailUseCase: GetHomeFavoriteContentsDetailUseCase,
    private val getBreakingNewsBannerUseCase: GetBreakingNewsBannerUseCase,
    private val getVodProgramDetailUseCase: GetVodProgramDetailUseCase,
    private val getHomeFavoriteClipContentsDetailUseCase: GetClipDetailUseCase,
    private val getOnairNowUseCase: GetOnairNowUseCase,
    private val getOnairNowNewsBreakCheckUseCase: GetOnairNowNewsBreakCheckUseCase,
    private val getNonBroadcastListUseCase: GetNonBroadcastListUseCase
) : BaseViewModel() {

    /**
     * Each holder is created on first touch by either its getter or its setter, and every write
     * uses .value, so the setters must run on the main thread, as viewModelScope coroutines do by
     * default.
     */
    private val homeContents by lazy { MutableLiveData<KHomeContents>() }
    private val nonBroadContents by lazy { MutableLiveData<AdminHomeEntity>() }
    private val homePlayList by lazy { MutableLiveData<KHomePlayList>() }
    private val homeFavoriteList by lazy { MutableLiveData<KHomeFavoriteContents>() }
    private val vodProgramDetail by lazy { MutableLiveData<KVodProgramDetail>() }
    private val isCurrentOnairNow by lazy { MutableLiveData<Boolean>() }
    private val liveDataNewsBreakCheck by lazy { MutableLiveData<NewsBreakCheck>() }
    /**
     * Only grows here and is never cleared, so repeated play-list fetches keep adding entries that
     * are new by programCode.
     */
    val recentWatchList = ListLiveData<KHomePlayListData>()
    /**
     * Detail fetches run as separate coroutines, so entries arrive in completion order, not call
     * order; each entry carries the idx it was requested with so the caller can restore the order.
     */
    val favoriteContentsDetailList = ListLiveData<KHomeFavoriteContentsDetail>()

    private fun setVodProgramDetailItem(item: KVodProgramDetail) {
        vodProgramDetail.value = item
    }

    private suspend fun fetchVodProgramDetail(programCode: String) {
        // On Error or Exception the previous vodProgramDetail value stays as it was.
        when (val result = getVodProgramDetailUseCase.execute(programCode, "json")) {
            is ResponseWrapper.Success -> setVodProgramDetailItem(result.body)
            is ResponseWrapper.Error -> {}
            is ResponseWrapper.Exception -> {}
        }
    }

    /**
     * vodProgramDetail holds one value, so when several recent items trigger this at once, the
     * response that completes last is the one left visible.
     */
    private fun getVodProgramDetailRemote(programCode: String) =
        viewModelScope.launch { fetchVodProgramDetail(programCode) }

    /** 이어보기 일 경우 제목, 설명 및 전체회차 조회 */
    fun getVodProgramDetailData(): LiveData<KVodProgramDetail> = vodProgramDetail

    /**
     * 즐겨찾기 영상 전체정보 Model 추가
     */
    private fun addItemFavoriteContentsDetail(data: KHomeFavoriteContentsDetail) {
        favoriteContentsDetailList.add(data)
    }

    /**
     * 최근 시청 영상 Model 추가
     */
    private fun addItemRecentWatch(data: KHomePlayListData) {
        recentWatchList.add(data)
    }

    /**
     * Read fresh on every access, defaulting to an empty string; the !! throws if getString
     * returns null.
     */
    private val userSeq: String get() = sharedPreferences.getString("sp_user_ukey", "")!!

    /** 홈 데이터 */
    private suspend fun fetchHomeContentsItems() {
        // A Success whose body is null is ignored and keeps the old homeContents value.
        when (val result = getHomeContentsItemsUseCase.execute()) {
            is ResponseWrapper.Success -> result.body?.let { setHomeContentsItems(it) }
            is ResponseWrapper.Error -> {}
            is ResponseWrapper.Exception -> {}
        }
    }

    private fun setHomeContentsItems(data: KHomeContents) {
        homeContents.value = data
    }

    fun getHomeContentsData(): LiveData<KHomeContents> = homeContents

    fun getHomeDataRemote() = viewModelScope.launch { fetchHomeContentsItems() }

    /** 비방송용 VOD */
    private suspend fun fetchNonBroadContentsItems() {
        when (val result = getHomeContentsItemsUseCase.nonBroadExecute()) {
            is ResponseWrapper.Success -> {
                // A null body returns before the global URL is reset, so the previously stored URL
                // survives in that case.
                setNonBroadContentsData(result.body ?: return)
                // Cleared before the checks so that every early return below leaves an empty URL
                // rather than a stale one.
                KBSPlusApplication.mNonBroadApiUrlAddress = ""
                // The checks read section index 1 and its first data and api entries; with a
                // one-element section list, get(1) throws, the catch returns, and the URL stays
                // empty.
                try {
                    if (nonBroadContents.value?.cgroupData?.section?.isEmpty() == true) return
                    if (nonBroadContents.value?.cgroupData?.section?.get(1)?.data?.isEmpty() == true) return
                    if (nonBroadContents.value?.cgroupData?.section?.get(1)?.data?.get(0)?.api?.isEmpty() == true) return
                } catch (e: Exception) {
                    return
                }
                // A null url at this point leaves the address as the empty string set above.
                nonBroadContents.value?.cgroupData?.section?.get(1)?.data?.get(0)?.api?.get(0)?.url?.let { url ->
                    KBSPlusApplication.mNonBroadApiUrlAddress = url
                }
            }
            is ResponseWrapper.Error -> {}
            is ResponseWrapper.Exception -> {}
        }
    }

    private fun setNonBroadContentsData(data: AdminHomeEntity) {
        nonBroadContents.value = data
    }

    fun getNonBroadDataRemote() = viewModelScope.launch { fetchNonBroadContentsItems() }

    /** 지난 플레이 영상 정보 */
    private suspend fun fetchHomePlayListItems(token: String, page: Int, pageSize: Int) {
        when (val result = getHomePlayListUseCase.execute(token, page, pageSize)) {
            is ResponseWrapper.Success -> {
                // The response is published before the sort below, and a null body stops here
                // without touching recentWatchList.
                val data = result.body ?: return
                setHomePlayListItems(data)

                /** 정렬이 필요할 경우를 위한 reqDate 정렬 로직 */
                if (data.data != null && data.data!!.size > 1) {
                    data.data = data.data!!.sortedByDescending { it.regDtime }
                }

                if (data.data?.isNotEmpty() == true) {
                    data.data?.forEach { item ->
                        var bExistenceItem = false
                        // Linear scan of the held list; any match by programCode marks the item as
                        // already present, so it is skipped.
                        recentWatchList.value?.forEach { current ->
                            if (item.programCode == current.programCode) {
                                bExistenceItem = true
                            }
                        }
                        if (!bExistenceItem) {
                            // Items with a null or blank programCode are never added, which also
                            // keeps the !! on the next lines from meeting null.
                            if (!item.programCode.isNullOrBlank()) {
                                addItemRecentWatch(item)
                                // One detail request per newly added item, e.g. three new programs
                                // start three coroutines that all write vodProgramDetail.
                                getVodProgramDetailRemote(item.programCode!!)
                            }
                        }
                    }
                }
            }
            is ResponseWrapper.Error -> {}
            is ResponseWrapper.Exception -> {}
        }
    }

    private fun setHomePlayListItems(data: KHomePlayList) {
        homePlayList.value = data
    }

    fun getHomePlayListData(): LiveData<KHomePlayList> = homePlayList

    fun getHomePlayListRemote(token: String, page: Int, pageSize: Int) =
        viewModelScope.launch { fetchHomePlayListItems(token, page, pageSize) }

    /** 즐겨찾기 정보  */
    private suspend fun fetchHomeFavoriteListItems(page: Int, pageSize: Int, userSeqNo: Int) {
        // userSeqNo comes from the stored user key, already converted to Int by the caller.
        when (val result = getHomeFavoriteListUseCase.execute(page, pageSize, userSeqNo)) {
            is ResponseWrapper.Success -> setHomeFavoriteListItems(result.body)
            is ResponseWrapper.Error -> {}
            is ResponseWrapper.Exception -> {}
        }
    }

    /**
     * 즐겨찾기 영상 세부정보
     */
    private suspend fun fetchFavoriteClipContentsDetail(
        metaId: String,
        metaType: String,
        idx: Int
    ) {
        // Only metaId is sent; metaType and idx are copied unchanged into the resulting entry.
        when (val result = getHomeFavoriteClipContentsDetailUseCase.execute(metaId)) {
            is ResponseWrapper.Success -> {
                // Clip entries carry the clip id and clip playtime, while program entries below
                // pass "" for the clip id.
                val data = result.body
                addItemFavoriteContentsDetail(
                    KHomeFavoriteContentsDetail(
                        metaId,
                        metaType,
                        data.imageW,
                        data.programCode,
                        data.clipId,
                        data.programTitle,
                        data.description,
                        data.playtime,
                        idx,
                        data.programId
                    )
                )
            }
            is ResponseWrapper.Error -> {}
            is ResponseWrapper.Exception -> {}
        }
    }

    fun getFavoriteClipContentsDetailRemote(metaId: String, metaType: String, idx: Int) =
        viewModelScope.launch {
            fetchFavoriteClipContentsDetail(metaId, metaType, idx)
        }

    /**
     * 즐겨찾기 프로그램 세부정보
     */
    private suspend fun fetchFavoriteVodContentsDetail(
        metaId: String,
        metaType: String,
        idx: Int
    ) {
        // Same flow as the clip detail above but with the program-detail use case, so the two
        // kinds of favorites are told apart only by the clip-id field.
        when (val result = getHomeFavoriteVodContentsDetailUseCase.execute(metaId)) {
            is ResponseWrapper.Success -> {
                val data = result.body

                // 메인스토리가 없는 경우 프로그램 서브타이틀로 대체
                val subtitle = if (data.mainStory.isNullOrEmpty()) {
                    data.programSubtitle
                } else {
                    data.mainStory
                }

                // A null or empty media list, or a null duration, gives the text "null". Only the
                // first entry of the list is read.
                val playTime = data.KHomeFavoriteContentsDetailMediaList?.firstOrNull()?.duration.toString()

                addItemFavoriteContentsDetail(
                    KHomeFavoriteContentsDetail(
                        metaId,
                        metaType,
                        data.imageW,
                        data.programCode,
                        "",
                        data.title,
                        subtitle,
                        playTime,
                        idx,
                        data.programId
                    )
                )
            }
            is ResponseWrapper.Error -> {}
            is ResponseWrapper.Exception -> {}
        }
    }

    fun getFavoriteVodContentsDetailRemote(metaId: String, metaType: String, idx: Int) =
        viewModelScope.launch {
            fetchFavoriteVodContentsDetail(metaId, metaType, idx)
        }

    private fun setHomeFavoriteListItems(data: KHomeFavoriteContents) {
        homeFavoriteList.value = data
    }

    fun getHomeFavoriteListData(): LiveData<KHomeFavoriteContents> = homeFavoriteList

    fun getHomeFavoriteListRemote(page: Int, pageSize: Int) = viewModelScope.launch {
        // Does nothing when no user key is stored; a non-numeric key makes toInt throw
        // NumberFormatException inside the coroutine.
        if (userSeq != "") {
            fetchHomeFavoriteListItems(page, pageSize, userSeq.toInt())
        }
    }

    fun getIsCurrentOnairNow(): LiveData<Boolean> = isCurrentOnairNow

    private fun updateNewsBreakCheck(data: NewsBreakCheck) {
        liveDataNewsBreakCheck.value = data
    }

    /**
     * Returns the mutable holder itself, so callers can also write to it.
     */
    fun getNewsBreakCheck(): MutableLiveData<NewsBreakCheck> = liveDataNewsBreakCheck

    /**
     * [suspend] 뉴스특보 여부 체크
     */
    private suspend fun fetchOnairNowNewsBreakCheck(): List<OnairNow>? {
        // Error and Exception both collapse to null, so the caller cannot tell a failed call from
        // an empty body.
        return when (val result = getOnairNowNewsBreakCheckUseCase.execute()) {
            is ResponseWrapper.Success -> result.body
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> null
        }
    }

    val spMode: String
        get() = sharedPreferences.getString("sp_mode_selection", "")!!

    @SuppressLint("ApplySharedPref")
    fun setSpModeSync(value: String) {
        // commit writes synchronously, so the stored mode is on disk once this returns, unlike the
        // apply used for the notice date.
        sharedPreferences.edit().putString("sp_mode_selection", value).commit()
    }

    /** 뉴스브리핑 알림 */
    val spNewsNotification: Boolean
        get() = sharedPreferences.getBoolean("sp_setting_app_news_notification", true)

    /** 공지사항 클릭 일자 */
    var spNoticeClickDate: String
        get() = sharedPreferences.getString("sp_notice_click_date", "")!!
        set(value) {
            // apply stores the value in memory at once and writes it to disk in the background.
            sharedPreferences.edit().putString("sp_notice_click_date", value).apply()
        }

    /**
     * [suspend] 뉴스속보 텍스트 및 뉴스속보 여부 체크
     */
    private suspend fun fetchBreakingNewsBanner2(): BreakingNewsBanner? {
        // Same collapse of failures to null as the on-air check, letting executeBreakingNewsBanner
        // treat a failed call as "no banner".
        return when (val result = getBreakingNewsBannerUseCase.execute()) {
            is ResponseWrapper.Success -> result.body
            is ResponseWrapper.Error -> null
            is ResponseWrapper.Exception -> null
        }
    }

    fun executeBreakingNewsBanner() {
        viewModelScope.launch {
            // Starts as not-breaking with an empty title; these are published at the end whatever
            // the fetches return.
            var isNewsBreak = false
            var newsBreakTitle = ""
            fetchBreakingNewsBanner2()
                ?.cgroup_data
                ?.section
                ?.takeIf {
                    // Skips the loop when the section list is null or empty; the other null links
                    // in the chain skip it too.
                    !it.isNullOrEmpty()
                }?.forEach { section ->

                    if (section.info?.keyword == "breakingnews_start") {
                        // Any section with the start keyword sets the flag, whatever order the
                        // sections come in.
                        isNewsBreak = true
                    }

                    // 뉴스속보 텍스트
                    if (section.info?.keyword == "breakingnews_title") {
                        // Only the first data entry is read, and each of its items overwrites the
                        // title, so the last item's title wins; a null title becomes the text
                        // "null".
                        section.data?.forEachIndexed { index, data ->
                            if (index == 0) {
                                data.item?.forEach { item ->
                                    newsBreakTitle = item.title.toString()
                                }
                            }
                        }
                    }
                }

            // The on-air schedule is consulted only when the banner did not already report
            // breaking news.
            if (!isNewsBreak) {
                // 속보영상 여부 판단 체크
                val onAirNowNewsBreakData = fetchOnairNowNewsBreakCheck()

                // KBS1 온에어 프로그램 중 뉴스특보 여부 판단
                var onAirNowNewsBreak: OnairNow.Schedule? = null
                if (!onAirNowNewsBreakData.isNullOrEmpty()) {
                    // A null or empty on-air result skips both schedule checks, leaving the flag
                    // false.
                    onAirNowNewsBreakData.forEach { onAirNow ->
                        if (!onAirNow.schedules.isNullOrEmpty()) {
                            // Overwritten for each entry that has schedules, so after the loop it
                            // holds the first schedule of the last such entry.
                            onAirNowNewsBreak = onAirNow.schedules!![0]
                            // Any entry whose first schedule has status "E" sets the flag, even if
                            // a later entry does not.
                            if (onAirNowNewsBreak?.running?.status == "E") {
                                isNewsBreak = true
                                // A title taken from the banner is kept; the fixed text is used
                                // only when none was found.
                                if (newsBreakTitle.isBlank()) {
                                    newsBreakTitle = "지금 KBS1 채널에서 뉴스특보 방송 중입니다."
                                }
                            }
                        }
                    }
                    // Fallback check on the schedule left from the loop: its program_code must
                    // equal the programCode of some NewsBreakProgram constant.
                    if (!isNewsBreak) {
                        val programCode = onAirNowNewsBreak?.program_code
                        if (programCode != null && NewsBreakProgram.values().any { it.programCode == programCode }) {
                            isNewsBreak = true
                            if (newsBreakTitle.isBlank()) {
                                newsBreakTitle = "지금 KBS1 채널에서 뉴스특보 방송 중입니다."
                            }
                        }
                    }
                }
            }

            // Published once per call even when both fetches fail, which then gives an empty title
            // with false.
            updateNewsBreakCheck(NewsBreakCheck(newsBreakTitle, isNewsBreak))
        }
    }
}
