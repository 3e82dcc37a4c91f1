/*
 * Loads one kind of list into one of four view models, chosen by channelContext: 0 loads the kids
 * VOD list, 1 loads viewing history, 2 loads search results and any other value loads the home
 * playlist. channelValue is cast to the view model that matches the branch, so a mismatched pair
 * throws ClassCastException before any request is made. Results leave the job only through i on
 * the view model's live-data fields, or through a logout on status 422.
 */
package app.kids.vod

import app.ui.base.BaseViewModel
import collections.CollectionsUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import concurrent.AsyncRunner
import kotlin.coroutines.cancellation.CancellationException
import kr.co.branetor.kplayer.data.newModel.SearchItem
import kr.co.branetor.kplayer.data.newModel.SearchList
import kr.co.branetor.kplayer.ui.kids.vod.KidsVodPlayerCallbackScreenViewModel
import kr.co.branetor.kplayer.ui.normal.home.HomeFragmentViewModel
import kr.co.branetor.kplayer.ui.normal.search.SearchFragmentViewModel
import kr.co.branetor.kplayer.ui.simple.home.RennoTroFragmentViewModel
import repository.Failure
import repository.Loading
import repository.Success
import search.ControlsObserver
import app.vod.adapter.HostBridge
import text.StringUtils2

class HomeListLoadJob internal constructor(private val channelValue: BaseViewModel, private val delay: String, private val delayMs: Int, private val channelContext: Int) {

    /**
     * Reorders (delayMs, delay) into the primary constructor and fixes channelContext to 0, which
     * selects the only branch whose cast accepts this view model type.
     */
    internal constructor(channelValue: KidsVodPlayerCallbackScreenViewModel, delayMs: Int, delay: String) : this(channelValue, delay, delayMs, 0)

    suspend fun run() {
        when (channelContext) {
            0 -> {
                val instance = channelValue as KidsVodPlayerCallbackScreenViewModel
                val resultLiveData = instance.loadingLiveData
                try {
                    // delayMs is the second argument and delay the last. The page size of 30 and
                    // the other arguments are fixed literals.
                    val response = instance.historyRepository.api.getVodList(
                        "json",
                        delayMs,
                        30,
                        "05",
                        "R",
                        "07",
                        "program_planned_date|desc",
                        delay
                    )
                    // A successful body goes to searchLiveData. A non-success status or a thrown
                    // exception passes true to loadingLiveData instead.
                    if (response.status.isSuccess) {
                        instance.searchLiveData.i(response.body)
                    } else {
                        resultLiveData.i(true)
                    }
                } catch (e: Exception) {
                    resultLiveData.i(true)
                }
            }
            1 -> {
                val instance2 = channelValue as HomeFragmentViewModel
                try {
                    // Any exception here is swallowed, so this branch reports no failure to the
                    // caller.
                    HomeFragmentViewModel.loadViewingHistory(instance2, delay, delayMs, 20)
                } catch (e: Exception) {}
            }
            2 -> {
                val instance3 = channelValue as SearchFragmentViewModel

                // Only a Success result updates resultLiveData. Failure and Loading are ignored.
                when (val response3 = AsyncRunner.runInScope(ControlsObserver(instance3.searchRepository, delay, delayMs, null))) {
                    is Success -> {
                        val resultLiveData3 = instance3.resultLiveData
                        // This cast throws if the Success body is not a SearchList.
                        val body = response3.body as SearchList

                        // 1. 원본 List 가져오기
                        val rawList = body.data

                        // 2. 조건에 따라 List를 필터링하고 CollectionsUtil을 사용합니다.
                        val filteredList = rawList?.let { list ->
                            val tempList = ArrayList<SearchItem>()

                            for (item in list) {

                                // 라디오 섹션이거나 programCode가 "R"(대소문자 무시)인 항목은 제외합니다.
                                val isRadio = (item.sectionCodeName == "라디오")
                                val notRadioSection = !isRadio

                                val programCode = item.programCode
                                // A null programCode counts as not "R", so that item is kept. For
                                // example, items with programCode "r" or "R" are dropped, while
                                // null or "RA" are kept.
                                val notRProgram = !(programCode != null && StringUtils2.equals(programCode, "R", true))

                                if (notRadioSection && notRProgram) {
                                    tempList.add(item)
                                }
                            }
                            // If body.data is null, filteredList stays null and null is written
                            // back.
                            CollectionsUtil.toList(tempList)
                        }

                        // 3. 필터링된 List를 SearchList에 다시 설정
                        body.data = filteredList

                        // The same SearchList instance is passed on after its data has been
                        // replaced in place.
                        resultLiveData3.i(body)
                    }
                    is Failure, is Loading -> {
                        // 아무 작업 안 함
                        Unit
                    }
                }
            }
            else -> {
                val instance4 = channelValue as RennoTroFragmentViewModel
                // Adds a Crashlytics breadcrumb before every home-playlist request, whether or not
                // the request succeeds.
                FirebaseCrashlytics.getInstance().log("getHomePlayListRemote 함수 실행")
                try {
                    val response4 = instance4.apiRepository.api.getHomePlayList(delay, delayMs, 20)
                    if (response4.status.isSuccess) {
                        val data = response4.body?.data
                        // A success with no body or no data leaves historyList untouched.
                        if (data != null) {
                            instance4.historyList.i(data)
                        }
                    } else if (response4.status.code == 422) {
                        HostBridge().logout()
                    }
                } catch (e: CancellationException) {
                    // Rethrowing lets coroutine cancellation propagate instead of being silenced
                    // by the generic catch below.
                    throw e
                } catch (e: Exception) {
                    // Other exceptions leave historyList unchanged and do not log out.
                }
            }
        }
    }
}
