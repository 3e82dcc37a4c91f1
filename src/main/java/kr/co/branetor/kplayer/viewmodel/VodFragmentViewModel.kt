/*
 * Holds the data for a VOD screen. Each public get method launches a coroutine in viewModelScope
 * that calls one use case. On ResponseWrapper.Success it casts the body to the expected model and
 * writes it into a private MutableLiveData, which is exposed through a read-only LiveData
 * property. Error and Exception results reach no setter, so observers only ever see the last
 * successful response. Two Boolean flags, for scrolling and for requesting more items, are set
 * directly by callers and start at false. The prime members at the end hand out the prime use
 * case's repository and two holders that are written from outside this class.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kr.co.branetor.domain.model.response.mfapi.vod.KVodBroadcastContents
import kr.co.branetor.domain.model.response.mfapi.vod.KVodHighlightData
import kr.co.branetor.domain.model.response.mfapi.vod.KVodProgramDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodReplayContents
import kr.co.branetor.domain.model.response.pprogramapi.KVodEndContents
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodContents
import kr.co.branetor.domain.model.response.wwwapi.vod.KVodTVClipItemData
import kr.co.branetor.domain.usecase.vod.GetBroadcastContentsUseCase
import kr.co.branetor.domain.usecase.vod.GetLocalContentListUseCase
import kr.co.branetor.domain.usecase.vod.GetSportListUseCase
import kr.co.branetor.domain.usecase.vod.GetTVClpHashTag
import kr.co.branetor.domain.usecase.vod.GetVodCultureListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodDramaListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodEndContentsUseCase
import kr.co.branetor.domain.usecase.vod.GetVodFunListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodPrimeListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetVodTVClipUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.presentation.base.BaseViewModel
import kr.co.branetor.kplayer.data.newModel.CgroupItemEntity
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity

/**
 * Takes one use case per content section through the constructor. No loader depends on another's
 * result, so the get methods can be called in any order and may run at the same time.
 */
class VodFragmentViewModel(
    private val getVodDramaListUseCase: GetVodDramaListUseCase,
    private val getLocalContentListUseCase: GetLocalContentListUseCase,
    private val getBroadcastContentsUseCase: GetBroadcastContentsUseCase,
    private val getTVClpHashTag: GetTVClpHashTag,
    private val getVodTVClipUseCase: GetVodTVClipUseCase,
    private val getVodCultureListUseCase: GetVodCultureListUseCase,
    private val getVodFunListUseCase: GetVodFunListUseCase,
    private val getVodPrimeListUseCase: GetVodPrimeListUseCase,
    private val getVodSportListUseCase: GetSportListUseCase,
    private val getVodEndContentsUseCase: GetVodEndContentsUseCase,
    private val vodProgramDetailUseCase : GetVodProgramDetailUseCase,
) : BaseViewModel() {

    /**
     * Created eagerly with false, so an observer that attaches before any setter runs gets false
     * at once instead of no value.
     */
    private val isScrollData: MutableLiveData<Boolean> = MutableLiveData(false)
    private val isRequestMoreListData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The content holders are lazy. Each MutableLiveData is built on first touch, from either its
     * public getter or its setter. It holds no value until the first successful response, so
     * observers receive nothing before then.
     */
    private val programDetailData: MutableLiveData<KVodProgramDetail> by lazy { MutableLiveData() }
    private val tvClipListData: MutableLiveData<KVodHighlightData> by lazy { MutableLiveData() }
    private val hashTagListData: MutableLiveData<KVodTVClipItemData> by lazy { MutableLiveData() }
    private val dramaListData: MutableLiveData<KVodContents> by lazy { MutableLiveData() }
    private val funListData: MutableLiveData<KVodContents> by lazy { MutableLiveData() }
    private val cultureListData: MutableLiveData<KVodContents> by lazy { MutableLiveData() }
    private val primeListData: MutableLiveData<KVodContents> by lazy { MutableLiveData() }
    private val sportListData:MutableLiveData<KVodReplayContents> by lazy { MutableLiveData() }
    private val localContentListData:MutableLiveData<KVodReplayContents> by lazy { MutableLiveData() }
    private val broadcastContentsData:MutableLiveData<KVodBroadcastContents> by lazy { MutableLiveData() }
    private val endContentsData:MutableLiveData<KVodEndContents> by lazy { MutableLiveData() }

    //program detail
    fun getProgramDetailItem(
        programCode : String,
        rtype : String = "json"
    ) : Job {return viewModelScope.launch { programDetail(programCode,rtype) }}

    /**
     * rtype is forwarded unchanged; getProgramDetailItem defaults it to "json".
     */
    private suspend fun programDetail(programCode: String, rtype: String) {
        // execute suspends, and the coroutine resumes on viewModelScope's main dispatcher. That is
        // why the setter can assign value directly instead of calling postValue.
        when(val data = vodProgramDetailUseCase.execute(programCode, rtype)) {
            is ResponseWrapper.Success -> {
                // Only Success reaches a setter. Error and Exception fall through their empty
                // branches, so any detail already published stays in place.
                setProgramDetail(data.body as KVodProgramDetail)
            }
            is ResponseWrapper.Error ->{
            }
            is ResponseWrapper.Exception ->{
            }
        }
    }


    private fun setProgramDetail(contents : KVodProgramDetail){
        programDetailData.value = contents}
    /**
     * The getter returns the same MutableLiveData every time, typed as LiveData so observers
     * cannot write to it.
     */
    val programDetail : LiveData<KVodProgramDetail> get() = programDetailData



    //tv clip list
    fun getTvClipData(page:Int,
        pageSize:Int,
        sortOption:String,
        smrSection:String?,
        smrChannelId:String?,
        programCode:String?,
        programDateFrom:String?,
        programDateTo:String?)
    : Job {return viewModelScope.launch { tvClipItem(page,pageSize, sortOption,smrSection, smrChannelId,programCode,programDateFrom,programDateTo)}}

    /**
     * Arguments reach execute in the order they arrive. The nullable filters are passed on as
     * null, with no defaulting here.
     */
    private suspend fun tvClipItem(page:Int,
                                   pageSize:Int,
                                   sortOption:String,
                                   smrSection:String?,
                                   smrChannelId:String?,
                                   programCode:String?,
                                   programDateFrom:String?,
                                   programDateTo:String?) {
        // Each call launches its own coroutine, so overlapping page requests all complete, and
        // whichever returns last sets tvClipListData. For example, if page 1 is requested and then
        // page 2, but page 1 answers later, observers end up holding page 1. The value is
        // replaced, not appended, so gathering pages is left to the observer.
        when(val data = getVodTVClipUseCase.execute(page,pageSize, sortOption,smrSection, smrChannelId,programCode,programDateFrom,programDateTo)) {
            is ResponseWrapper.Success -> {
                setTvClipData(data.body as KVodHighlightData)
            }
            is ResponseWrapper.Error ->{
            }
            is ResponseWrapper.Exception ->{
            }
        }
    }

    private fun setTvClipData(contents : KVodHighlightData){
        tvClipListData.value = contents}
    /**
     * A successful response of any page replaces the whole held KVodHighlightData.
     */
    val tvClipList : LiveData<KVodHighlightData> get() = tvClipListData

    //drama list
    fun getDramaData() : Job { return viewModelScope.launch { dramaItem() }}
    /**
     * The drama, fun, culture and prime loaders take no arguments. Every call fetches the whole
     * list again and republishes it, and observers are notified even if the content is unchanged.
     */
    private suspend fun dramaItem() {
        when(val data = getVodDramaListUseCase.execute()) {
            is ResponseWrapper.Success -> {
                setDramaData(data.body as KVodContents)
            }
            is ResponseWrapper.Error ->{
            }
            is ResponseWrapper.Exception ->{
            }
        }
    }
    private fun setDramaData(contents :KVodContents) {dramaListData.value = contents}
    val dramaList : LiveData<KVodContents> get() = dramaListData

    //fun list
    fun getFunData() : Job { return viewModelScope.launch { funItem() }}
    private suspend fun funItem() {
        when(val data = getVodFunListUseCase.execute()) {
            is ResponseWrapper.Success -> {
                setFunData(data.body as KVodContents)
            }
            is ResponseWrapper.Error -> {
            }
            is ResponseWrapper.Exception -> {
            }
        }
    }
    private fun setFunData(contents :KVodContents) {funListData.value = contents}
    val funList : LiveData<KVodContents> get() = funListData


    //culture list
    fun getCultureData() : Job { return viewModelScope.launch { cultureItem() }}
    private suspend fun cultureItem() {
        when(val data = getVodCultureListUseCase.execute()) {
            is ResponseWrapper.Success -> {
                setCultureData(data.body as KVodContents)
            }
            is ResponseWrapper.Error -> {
            }
            is ResponseWrapper.Exception -> {
            }
        }
    }
    private fun setCultureData(contents :KVodContents) {cultureListData.value = contents}
    val cultureList : LiveData<KVodContents> get() = cultureListData

    //prime list
    fun getPrimeData() : Job { return viewModelScope.launch { primeItem() }}
    private suspend fun primeItem() {
        when(val data = getVodPrimeListUseCase.execute()) {
            is ResponseWrapper.Success -> {
                setPrimeData(data.body as KVodContents)
            }
            is ResponseWrapper.Error -> {
            }
            is ResponseWrapper.Exception -> {
            }
        }
    }
    private fun setPrimeData(contents :KVodContents) {primeListData.value = contents}
    val primeList : LiveData<KVodContents> get() = primeListData

    //sport list
    fun getSportData(mediaCode:String,
                     rerunCode:Int,
                     sortOption:String,
                     useMa:String,
                     recentDays:String,
                     broadcastType:String,
                     sectionCode:String,
                     localStationCode:String,
                     page:Int,
                     pageSize:Int) : Job { return viewModelScope.launch { sportItem(mediaCode,rerunCode,sortOption,useMa,recentDays,broadcastType,sectionCode,localStationCode,page,pageSize) }}


    /**
     * Parameter names differ from getSportData, but position decides the mapping: rerunCode
     * becomes rerunClss, useMa becomes clipYn, recentDays becomes dayPass, broadcastType becomes
     * brodType, sectionCode becomes brodCode, and localStationCode becomes localBrodCode.
     */
    private suspend fun sportItem(mediaCode:String,
                                  rerunClss:Int,
                                  sortOption:String,
                                  clipYn:String,
                                  dayPass:String,
                                  brodType:String,
                                  brodCode:String,
                                  localBrodCode:String,
                                  page:Int,
                                  pageSize:Int) {
        // All ten arguments go to execute in this exact order; mediaCode, sortOption, page and
        // pageSize keep their names throughout.
        when(val data = getVodSportListUseCase.execute(mediaCode,rerunClss,sortOption,clipYn,dayPass,brodType,brodCode,localBrodCode,page,pageSize)) {
            is ResponseWrapper.Success -> {
                setSportData(data.body as KVodReplayContents)
            }
            is ResponseWrapper.Error -> {
            }
            is ResponseWrapper.Exception -> {
            }
        }
    }

    private fun setSportData(contents :KVodReplayContents) {sportListData.value = contents}
    val sportList : LiveData<KVodReplayContents> get() = sportListData

    //hashtag list
    fun getHashTagData() : Job { return viewModelScope.launch { hashTagItem() }}
    /**
     * Hash tags publish a KVodTVClipItemData, a different model from tvClipList's
     * KVodHighlightData, so the two feeds are observed separately.
     */
    private suspend fun hashTagItem() {
        when(val data = getTVClpHashTag.execute()) {
            is ResponseWrapper.Success -> {
                setHashTagData(data.body as KVodTVClipItemData)
            }
            is ResponseWrapper.Error -> {
            }
            is ResponseWrapper.Exception -> {
            }
        }
    }
    private fun setHashTagData(contents :KVodTVClipItemData) {hashTagListData.value = contents}
    val hashTagList : LiveData<KVodTVClipItemData> get() = hashTagListData

    // Local Contents List

    fun getLocalContentData(
        mediaCode:String,
        rerunCode:Int,
        sortOption:String,
        useMa:String,
        recentDays:String,
        broadcastType:String,
        localStationCode:String,
        page:Int,
        pageSize:Int
    ) : Job { return viewModelScope.launch { localItem(mediaCode,rerunCode,sortOption,useMa,recentDays,broadcastType,localStationCode,page,pageSize) }}

    /**
     * getLocalContentData takes no section code. Its seventh argument, localStationCode, lands in
     * brodCode here, whereas in sportItem brodCode receives sectionCode and localStationCode goes
     * to localBrodCode.
     */
    private suspend fun localItem(
        mediaCode:String,
        rerunClss:Int,
        sortOption:String,
        clipYn:String,
        dayPass:String,
        brodType:String,
        brodCode:String,
        page:Int,
        pageSize:Int
    ) {
        // Sports and local content both publish KVodReplayContents, but into separate holders, so
        // a local result never replaces the sports list or the other way round.
        when(val data = getLocalContentListUseCase.execute(mediaCode,rerunClss,sortOption,clipYn,dayPass,brodType,brodCode,page,pageSize)) {
            is ResponseWrapper.Success -> {
                setLocalData(data.body as KVodReplayContents)
            }
            is ResponseWrapper.Error -> {
            }
            is ResponseWrapper.Exception-> {
            }
        }
    }

    private fun setLocalData(contents:KVodReplayContents) {localContentListData.value = contents}
    val localContentList : LiveData<KVodReplayContents> get() = localContentListData



    //Broadcast list

    fun getBroadcastData(
        page : Int,
        pageSize : Int,
        pgmProgramMasterYn : String,
        sectionCode : String,
        mediaCode:String,
        broadcastCompleteYn : String,
        sortOption:String
    ) : Job { return viewModelScope.launch { broadcastItem(page,pageSize,pgmProgramMasterYn,sectionCode,mediaCode,broadcastCompleteYn,sortOption)}}

    /**
     * The seven arguments are forwarded with the same names and in the same order. The two Yn
     * flags are Strings and are passed exactly as given.
     */
    private suspend fun broadcastItem(
        page : Int,
        pageSize : Int,
        pgmProgramMasterYn : String,
        sectionCode : String,
        mediaCode:String,
        broadcastCompleteYn : String,
        sortOption:String
    ){
        when(val data = getBroadcastContentsUseCase.execute(page,pageSize,pgmProgramMasterYn,sectionCode,mediaCode, broadcastCompleteYn,sortOption)){
            is ResponseWrapper.Success -> { setBroadcastData(data.body as KVodBroadcastContents)}
            is ResponseWrapper.Error -> { }
            is ResponseWrapper.Exception -> { }
        }
    }
    private fun setBroadcastData(contents: KVodBroadcastContents) { broadcastContentsData.value = contents}
    val broadcastContentsList : LiveData<KVodBroadcastContents> get() = broadcastContentsData


    //end list
    fun getEndContentList(
        sectionCode : String,
        rType : String = "json",
        page : Int,
        page_size:Int,
        endYn:String,
        searchEYear:String,
        searchSYear:String? = null,
        sortOption:String
    ) : Job {return viewModelScope.launch {endContentListItem(sectionCode,rType,page,page_size,endYn,searchEYear,searchSYear,sortOption)}}

    /**
     * page_size arrives as pageSize and sortOption as sortField. searchSYear may be null;
     * getEndContentList defaults it to null and defaults rType to "json".
     */
    private suspend fun endContentListItem(
        sectionCode : String,
        rType : String = "json",
        page : Int,
        pageSize:Int,
        endYn:String,
        searchEYear:String,
        searchSYear:String? = null,
        sortField:String
    ) {
        when(
            val data = getVodEndContentsUseCase.execute(sectionCode,rType,page,pageSize,endYn,searchEYear,searchSYear,sortField)) {
            is ResponseWrapper.Success -> { setEndContents(data.body as KVodEndContents)}
            is ResponseWrapper.Error -> { }
            is ResponseWrapper.Exception -> { }
        }
    }

    /**
     * The end list is a KVodEndContents from the pprogramapi response package. It is held apart
     * from the other lists, which come from the mfapi and wwwapi models.
     */
    private fun setEndContents(contents: KVodEndContents) { endContentsData.value = contents}
    val endContents : LiveData<KVodEndContents> get() = endContentsData


    /**
     * These two flags carry plain UI state, not loaded data. They change only through the two
     * setters below.
     */
    val isScroll : LiveData<Boolean> get() = isScrollData
    val isRequestMoreList : LiveData<Boolean> get() = isRequestMoreListData

    /**
     * Assigns value, so it must be called on the main thread; LiveData's setValue rejects calls
     * from other threads.
     */
    fun setIsScroll(state : Boolean) {
        isScrollData.value = state
    }

    /**
     * Setting the same value again still notifies active observers, so each repeated call with
     * true reaches them again.
     */
    fun setIsRequestMoreList(state : Boolean) {
        isRequestMoreListData.value = state
    }

    // X's prime home and prime detail screens (app/vod/replay/VodPrimeLoadJob fills these): the
    // prime landing page and one prime group's items, both from the www repository
    val primeHomeRepository get() = getVodPrimeListUseCase.vodApiRepository
    /**
     * Both getters read the same vodApiRepository property of getVodPrimeListUseCase, afresh on
     * every access. primeHomeRepository and primeListRepository therefore hand out whatever that
     * property holds at that moment.
     */
    val primeListRepository get() = getVodPrimeListUseCase.vodApiRepository
    /**
     * Unlike the holders above, these two are public MutableLiveData with no read-only
     * counterpart, so code outside the view model writes to them directly. Like the others they
     * are created lazily and stay empty until first written.
     */
    val primeHomeContents: MutableLiveData<PrimeHomeContentsEntity> by lazy { MutableLiveData() }
    /**
     * Holds one CgroupItemEntity at a time; each new assignment replaces the previous group's
     * items for every observer.
     */
    val primeTotalList: MutableLiveData<CgroupItemEntity> by lazy { MutableLiveData() }
}
