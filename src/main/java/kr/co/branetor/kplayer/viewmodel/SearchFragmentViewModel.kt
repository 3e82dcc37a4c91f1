/*
 * Backs the search screen by calling the search use cases in viewModelScope, filtering returned
 * program entries, collecting accepted ones in list holders and publishing responses through
 * LiveData. Full-search entries accumulate in searchItemList across calls until clearItem runs.
 * The real-time list is emptied at the start of each successful real-time fetch, so it holds
 * accepted entries from one page of at most 9. Error and Exception responses leave every holder
 * and LiveData unchanged.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import kr.co.branetor.domain.model.response.wwwapi.search.PopularSearchPrograms
import kr.co.branetor.domain.model.response.wwwapi.search.SearchProgram
import kr.co.branetor.domain.model.response.wwwapi.search.SearchProgramData
import kr.co.branetor.domain.usecase.search.GetSearchPopularProgramUseCase
import kr.co.branetor.domain.usecase.search.GetSearchProgramListUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.data.ListLiveData
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

class SearchFragmentViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val getSearchPopularProgramUseCase: GetSearchPopularProgramUseCase,
    private val getSearchProgramListUseCase: GetSearchProgramListUseCase
) : BaseViewModel() {

    /**
     * Appended to by each successful full search; only clearItem empties it, so paging keeps
     * earlier pages.
     */
    val searchItemList = ListLiveData<Any>()
    /**
     * Rebuilt on every successful real-time fetch, never appended across calls.
     */
    val searchRealTimeList = ListLiveData<Any>()

    /**
     * Created on first access, whether through a setter or through a getter handing it to an
     * observer.
     */
    private val popularSearchProgramsData by lazy { MutableLiveData<PopularSearchPrograms>() }
    private val searchProgramsData by lazy { MutableLiveData<SearchProgram>() }
    private val searchRealTimeData by lazy { MutableLiveData<SearchProgram>() }

    val searchRealTimeListLiveData: LiveData<SearchProgram>
        get() = searchRealTimeData


    private suspend fun fetchPopularSearchProgram() {
        when (val res = getSearchPopularProgramUseCase.execute(168923)) {
            is ResponseWrapper.Success -> {
                setPopularSearchProgramData(res.body)
            }
            is ResponseWrapper.Error -> {
            }
            is ResponseWrapper.Exception -> {
            }
        }
    }

    private suspend fun fetchSearchProgramList(keyWord: String, page: Int, sortOption: String) {
        // Requests pages of 30 entries.
        when (val res = getSearchProgramListUseCase.execute(controlDataId = "program_myk", keyWord, page = page, 30, sortOption = sortOption)) {
            is ResponseWrapper.Success -> {
                // Number of entries left out, subtracted from the reported total
                var count = 0
                val itemList = mutableListOf<SearchProgramData>()
                res.body.data?.let { list ->
                    for (i in list.indices) {
                        // An entry is skipped when its sectionCodeName is null or blank, or when
                        // programCode is null or starts with R or r, since "!= false" is true for
                        // both null and true. Examples: "r12" is skipped, null is skipped, "P1"
                        // with a section name is kept.
                        if (list[i].sectionCodeName.isNullOrBlank() || list[i].programCode?.startsWith("R", ignoreCase = true) != false) {
                            count++
                        } else {
                            addItem(list[i])
                            itemList.add(list[i])
                        }
                    }
                }

                // Only this page's skips are subtracted, and only from a positive total: a total
                // of 45 with 3 skipped becomes 42.
                if (res.body.totalCount!! > 0) {
                    res.body.totalCount = res.body.totalCount!! - count
                }

                // viewModelScope resumes on the main dispatcher after the suspend call, so setting
                // value directly is allowed here.
                setSearchProgramList(res.body)
            }
            is ResponseWrapper.Error -> {
            }
            is ResponseWrapper.Exception -> {
            }
        }
    }

    private suspend fun fetchSearchRealTimeList(keyWord: String, page: Int, sortOption: String) {
        // Requests pages of 9 entries.
        when (val res = getSearchProgramListUseCase.execute(controlDataId = "program_myk", keyWord, page = page, 9, sortOption = sortOption)) {
            is ResponseWrapper.Success -> {
                val itemList = mutableListOf<SearchProgramData>()
                // Clearing only after a Success keeps the previous real-time list when the request
                // fails.
                clearRealTimeItem()
                res.body.data?.let { list ->
                    for (i in list.indices) {
                        // Inverse of the full-search filter: "== false" requires a non-null
                        // programCode that does not start with R or r.
                        if (!list[i].sectionCodeName.isNullOrBlank() && list[i].programCode?.startsWith("R", ignoreCase = true) == false) {
                            addRealtimeItem(list[i])
                            itemList.add(list[i])
                        }
                    }
                }
                // The published response carries only accepted entries, so its total equals their
                // count: 9 returned with 2 skipped gives 7.
                res.body.data = itemList
                res.body.totalCount = itemList.size
                setSearchRealTimeList(res.body)
            }
            is ResponseWrapper.Error -> {
            }
            is ResponseWrapper.Exception -> {
            }
        }
    }

    /**
     * Each call starts its own coroutine and returns its Job, so overlapping calls can finish in
     * any order.
     */
    fun getSearchProgramListRemote(keyWord: String, page: Int, sortOption: String) = viewModelScope.launch { fetchSearchProgramList(keyWord, page, sortOption) }
    fun getSearchRealTimeListRemote(keyWord: String, page: Int, sortOption: String) = viewModelScope.launch { fetchSearchRealTimeList(keyWord, page, sortOption) }

    private fun addItem(data: kr.co.branetor.domain.model.response.wwwapi.search.SearchProgramData) {
        searchItemList.add(data)
    }

    private fun addRealtimeItem(data: kr.co.branetor.domain.model.response.wwwapi.search.SearchProgramData) {
        searchRealTimeList.add(data)
    }

    private fun clearRealTimeItem() {
        searchRealTimeList.clear()
    }

    private fun setPopularSearchProgramData(programs: PopularSearchPrograms) {
        popularSearchProgramsData.value = programs
    }

    private fun setSearchProgramList(program: SearchProgram) {
        searchProgramsData.value = program
    }

    private fun setSearchRealTimeList(program: SearchProgram) {
        searchRealTimeData.value = program
    }

    fun clearItem() {
        searchItemList.clear()
    }

    fun getSpMode(): String {
        // Falls back to an empty string when the key is absent; the non-null assertion throws if
        // the lookup returns null.
        return sharedPreferences.getString("sp_mode_selection", "")!!
    }

    fun getPopularProgram(): LiveData<PopularSearchPrograms> {
        return popularSearchProgramsData
    }

    fun getSearchProgramList(): LiveData<SearchProgram> {
        return searchProgramsData
    }

    /**
     * Results arrive only through getPopularProgram, and only on Success.
     */
    fun getPopularSearchProgramRemote() = viewModelScope.launch { fetchPopularSearchProgram() }
}
