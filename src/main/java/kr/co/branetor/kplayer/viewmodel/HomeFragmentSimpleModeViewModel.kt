/*
 * Backs a simple-mode home screen by fetching remote data through three use cases inside
 * viewModelScope and exposing the results as read-only LiveData. The weekly-top request fills one
 * LiveData directly. The recent-watch request stores its whole page, then appends items to
 * mRecentWatchList only when their programCode is not already there, and starts a separate
 * program-detail fetch for each item it appends. Error and Exception results leave every LiveData
 * unchanged. Preference accessors read the mode selection and read or write the restart flag.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.response.mfapi.simplemode.KHomeBigItemSimpleMode
import kr.co.branetor.domain.model.response.mfapi.vod.KVodProgramDetail
import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayList
import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayListData
import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase
import kr.co.branetor.domain.usecase.home.GetSimpleHomeWeeklyTop30UseCase
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.data.ListLiveData
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

class HomeFragmentSimpleModeViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val weeklyTop30UseCase: GetSimpleHomeWeeklyTop30UseCase,
    private val getHomePlayListUseCase: GetHomePlayListUseCase,
    private val getVodProgramDetailUseCase: GetVodProgramDetailUseCase) : BaseViewModel() {

    //최근 시청
    val mRecentWatchList = ListLiveData<KHomePlayListData>()

    /**
     * Mutable holders stay private and are created on first access, so observers only ever get the
     * LiveData views returned by the getters below.
     */
    private val simpleModeData: MutableLiveData<KHomeBigItemSimpleMode> by lazy { MutableLiveData() }
    private val homePlayList: MutableLiveData<KHomePlayList> by lazy { MutableLiveData() }
    private val vodProgramDetail: MutableLiveData<KVodProgramDetail> by lazy { MutableLiveData() }

    /**
     * 심플 모드 > 메인 데이터
     */
    fun getWeeklyTop30Data() = viewModelScope.launch {
        fetchWeeklyTop30()
    }
    private suspend fun fetchWeeklyTop30() {
        val response = weeklyTop30UseCase.execute()
        when(response) {
            is ResponseWrapper.Success -> {
                // The whole response body is stored as is, with no trimming to ten items.
                setWeeklyTop10Data(response.body)
            }
            is ResponseWrapper.Error -> {}
            is ResponseWrapper.Exception -> {}
        }
    }
    private fun setWeeklyTop10Data(mode: KHomeBigItemSimpleMode) {
        simpleModeData.value = mode
    }
    fun getSimpleModeData() : LiveData<KHomeBigItemSimpleMode> {
        return simpleModeData
    }

    /**
     * 심플 모드 > 최근 시청 데이터
     */
    fun getHomePlayListRemote(
        token: String,
        page: Int,
        pageSize: Int
    ) = viewModelScope.launch {
        fetchHomePlayListItems(token, page, pageSize)
    }
    private suspend fun fetchHomePlayListItems(
        token: String,
        page: Int,
        pageSize: Int
    ){
        val response = getHomePlayListUseCase.execute(token, page, pageSize)
        when(response) {
            is ResponseWrapper.Success -> {
                // The full page is published before merging, so observers of getHomePlayListData
                // see every item, including ones skipped below as duplicates.
                response.body?.let { setHomePlayListItems(it) }
                response.body?.data?.let{
                    if(it.isNotEmpty()){
                        for(item in it){
                            // Comparing with != true makes a null list count as "not present", so
                            // the first item is added even before mRecentWatchList holds a value.
                            if(mRecentWatchList.value?.any { it.programCode == item.programCode } != true){
                                addItemRecentWatch(item)
                                item.programCode?.let {
                                    // Each call launches its own coroutine, so detail fetches run
                                    // independently and finish in any order. An item with a null
                                    // programCode is still added to the list but gets no detail
                                    // fetch.
                                    getVodProgramDetailRemote(it)
                                }
                            }
                        }
                    }
                }
            }
            is ResponseWrapper.Error -> {}
            is ResponseWrapper.Exception -> {}
        }
    }
    private fun setHomePlayListItems(list: KHomePlayList) {
        homePlayList.value = list
    }
    private fun getVodProgramDetailRemote(programCode: String) = viewModelScope.launch {
        fetchVodProgramDetail(programCode)
    }
    private suspend fun fetchVodProgramDetail(programCode: String) {
        // The second argument requests the detail in json format.
        val response = getVodProgramDetailUseCase.execute(
            programCode, "json"
        )
        when(response) {
            is ResponseWrapper.Success -> {
                setVodProgramDetailItem(response.body)
            }
            is ResponseWrapper.Error -> {}
            is ResponseWrapper.Exception -> {}
        }
    }
    private fun setVodProgramDetailItem(detail: KVodProgramDetail) {
        // All detail fetches write to this one holder, so each completed fetch replaces the
        // previous detail rather than accumulating.
        vodProgramDetail.value = detail
    }
    fun getHomePlayListData() : LiveData<KHomePlayList> = homePlayList
    private fun addItemRecentWatch(data : KHomePlayListData) {
        mRecentWatchList.add(data)
    }
    fun getVodProgramDetail() : LiveData<KVodProgramDetail> = vodProgramDetail

    fun getSpMode() : String {
        // Returns an empty string when no mode has been saved, because that is the default passed
        // in.
        return sharedPreferences.getString("sp_mode_selection","")!!
    }
    fun getSpRestartApp() : Boolean {
        // Defaults to false when the flag was never written.
        return sharedPreferences.getBoolean("sp_mode_restart_app", false)
    }
    fun setSpRestartApp(restart: Boolean) {
        sharedPreferences.edit().putBoolean("sp_mode_restart_app", restart)
            .commit()
    }
}
