/*
 * Fetches VOD listings through injected use cases and publishes each successful result into a
 * LiveData that the UI observes. The two public local-station loaders launch on viewModelScope and
 * delegate to companion functions, which take the view model as an explicit argument. Each of
 * those suspend loaders awaits one use case call and assigns the Success body through
 * LiveData.value, so it must run on the main thread, as viewModelScope does by default. Error and
 * Exception results fall into empty branches, so observers keep whatever value they last received.
 */
package kr.co.branetor.kplayer.normal.vod

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import kr.co.branetor.domain.usecase.vod.GetBroadcastContentsUseCase
import kr.co.branetor.domain.usecase.vod.GetLocalContentListUseCase
import kr.co.branetor.domain.usecase.vod.GetSportListUseCase
import kr.co.branetor.domain.usecase.vod.GetTVClpHashTag
import kr.co.branetor.domain.usecase.vod.GetVodCultureListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodDramaListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodEndContentsUseCase
import kr.co.branetor.domain.usecase.vod.GetVodFunListUseCase
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase
import kr.co.branetor.domain.usecase.vod.GetVodTVClipUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.common.log.LogManager
import kr.co.branetor.kplayer.data.newModel.KVodBroadcastContents
import kr.co.branetor.kplayer.data.newModel.KVodContents
import kr.co.branetor.kplayer.data.newModel.KVodEndContents
import kr.co.branetor.kplayer.data.newModel.KVodHighlightData
import kr.co.branetor.kplayer.data.newModel.KVodProgramDetail
import kr.co.branetor.kplayer.data.newModel.KVodTVClipItemData
import kr.co.branetor.kplayer.data.newModel.VodListEntity
import kr.co.branetor.kplayer.data.usecase.GetPrimeMetaDataUseCase
import kr.co.branetor.kplayer.data.usecase.GetPrimeVPListUseCase

/**
 * Every use case is a public constructor property, so the companion loaders can reach it through
 * the view model they are given.
 */
class VodFragmentViewModel(

    val dramaUseCase: GetVodDramaListUseCase,
    val localContentUseCase: GetLocalContentListUseCase,
    val broadcastUseCase: GetBroadcastContentsUseCase,
    val tvClipHashTagUseCase: GetTVClpHashTag,
    val tvClipUseCase: GetVodTVClipUseCase,
    val cultureUseCase: GetVodCultureListUseCase,
    val funUseCase: GetVodFunListUseCase,
    val sportUseCase: GetSportListUseCase,
    val endContentsUseCase: GetVodEndContentsUseCase,
    val programDetailUseCase: GetVodProgramDetailUseCase,
    val primeVpListUseCase: GetPrimeVPListUseCase,
    val primeMetaDataUseCase: GetPrimeMetaDataUseCase

) : BaseViewModel() {

    /**
     * Starts false, and nothing in this file writes to it.
     */
    val loadingFlag = MutableLiveData(false)

    /**
     * Starts false and is changed only by setVisible.
     */
    val visibleFlag = MutableLiveData(false)

    /**
     * Each lazy LiveData is created on first access, by an observer or by a loader writing to it.
     * It holds no initial value, so observers get nothing until a load succeeds.
     */
    val programDetailLiveData by lazy { MutableLiveData<KVodProgramDetail>() }
    val tvClipLiveData by lazy { MutableLiveData<KVodHighlightData>() }
    val tvClipItemLiveData by lazy { MutableLiveData<KVodTVClipItemData>() }
    val dramaLiveData by lazy { MutableLiveData<KVodContents>() }
    val funLiveData by lazy { MutableLiveData<KVodContents>() }
    val cultureLiveData by lazy { MutableLiveData<KVodContents>() }
    /**
     * Sport and local-content results share the VodListEntity type but go to separate holders, so
     * observing one never delivers the other's data.
     */
    val sportLiveData by lazy { MutableLiveData<VodListEntity>() }
    val localContentLiveData by lazy { MutableLiveData<VodListEntity>() }
    val broadcastLiveData by lazy { MutableLiveData<KVodBroadcastContents>() }
    val endContentsLiveData by lazy { MutableLiveData<KVodEndContents>() }

    /**
     * Typed as Any, so observers must cast what they receive; no code in this file assigns either
     * one.
     */
    val resultLiveData = MutableLiveData<Any>()
    val extraResultLiveData = MutableLiveData<Any>()


    /**
     * Passes the station code as the content argument, with SELFC_STA and SEATPE_N as the fourth
     * and fifth arguments. The year range is fixed at 0 to 1. The result lands in
     * localContentLiveData.
     */
    fun loadLocalStationWithCode(page: Int, localStationCode: String) {
        viewModelScope.launch {
            loadLocalContent(
                this@VodFragmentViewModel,
                localStationCode,
                page,
                CommonVals.CD_VOD_LIST,
                CommonVals.SELFC_STA,
                CommonVals.SEATPE_N,
                CommonVals.A,
                CommonVals.VODTEN_NAL,
                0,
                1
            )
        }
    }

    /**
     * Matches loadLocalStationWithCode except that it sends IMG_CLASS_STA and the literal "Y" in
     * the fourth and fifth positions. It passes a possibly null genre code straight through as the
     * nullable content argument.
     */
    fun loadLocalStation(page: Int, rGenreCode: String?) {
        viewModelScope.launch {
            loadLocalContent(
                this@VodFragmentViewModel,
                rGenreCode,
                page,
                CommonVals.CD_VOD_LIST,
                CommonVals.IMG_CLASS_STA,
                "Y",
                CommonVals.A,
                CommonVals.VODTEN_NAL,
                0,
                1
            )
        }
    }


    fun search(keyword: String?, page: Int, searchEYear: String, prdEnd: String?) {
        viewModelScope.launch {
        }
    }


    /**
     * These loaders take the view model as a parameter instead of using this, so any caller
     * holding an instance can run them inside its own coroutine.
     */
    companion object {

        /**
         * Awaits the detail lookup for the given program and VOD ids. Only a Success body is
         * stored, and a failed lookup leaves the previous detail in place.
         */
        suspend fun loadProgramDetail(vm: VodFragmentViewModel, programid: String, vodId: String) {
            val result = vm.programDetailUseCase.execute(programid, vodId)

            when(result) {
                is ResponseWrapper.Success -> {
                    vm.programDetailLiveData.value = result.body
                }
                is ResponseWrapper.Error -> {

                }
                is ResponseWrapper.Exception -> {

                }
            }
        }

        /**
         * Called by both public local-station loaders, which differ only in the arguments they
         * pass here.
         */
        suspend fun loadLocalContent(
            vm: VodFragmentViewModel,
            cont: String?,
            page: Int,
            clip: String,
            fromTv: String,
            rdYyn: String,
            sPageNum: String,
            sort: String,
            sYear: Int,
            eYear: Int
        ) {
            // Arguments are forwarded in the same order they are declared, so reordering this
            // signature means reordering the call as well.
            val result = vm.localContentUseCase.execute(
                cont, page, clip, fromTv, rdYyn, sPageNum, sort, sYear, eYear
            )

            when (result) {
                is ResponseWrapper.Success -> {
                    vm.localContentLiveData.value = result.body
                }
                is ResponseWrapper.Error -> {

                }
                is ResponseWrapper.Exception -> {

                }
            }
        }

        /**
         * Takes no parameters. A successful hash-tag fetch replaces tvClipItemLiveData.
         */
        suspend fun loadTvClipItem(vm: VodFragmentViewModel) {
            val result = vm.tvClipHashTagUseCase.execute()

            when (result) {
                is ResponseWrapper.Success -> {
                    vm.tvClipItemLiveData.value = result.body
                }
                is ResponseWrapper.Error -> {

                }
                is ResponseWrapper.Exception -> {

                }
            }
        }

        /**
         * Logs on entry before the fetch, so the log line appears even when the call fails.
         */
        suspend fun loadFun(vm: VodFragmentViewModel) {
            LogManager.kbsPlusLog("funItem 함수 실행")
            val result = vm.funUseCase.execute()

            when (result) {
                is ResponseWrapper.Success -> {
                    vm.funLiveData.value = result.body
                }
                is ResponseWrapper.Error -> {

                }
                is ResponseWrapper.Exception -> {

                }
            }
        }

        /**
         * The view model comes last here. The year pair is forwarded after bgnChnn rather than
         * first as declared, so edits to either signature must keep the positions matched.
         */
        suspend fun loadEndContents(
            sYear: Int,
            eYear: Int,
            progCode: String,
            bgnChnn: String,
            endChnn: String,
            rdExposure: String,
            sort: String,
            pageSize: String,
            vm: VodFragmentViewModel
        ) {

            val result = vm.endContentsUseCase.execute(
                progCode,
                bgnChnn,
                sYear,
                eYear,
                endChnn,
                rdExposure,
                sort,
                pageSize
            )

            when (result) {
                is ResponseWrapper.Success -> {
                    vm.endContentsLiveData.value = result.body
                }
                is ResponseWrapper.Error -> {

                }
                is ResponseWrapper.Exception -> {

                }
            }
        }

        /**
         * Not a suspend function; it launches its own coroutine on the given view model's scope.
         * The metadata call runs first, and the VP list is requested only when that call succeeds.
         * The list call's return value is neither stored nor published here.
         */
        fun loadPrimeData(vm: VodFragmentViewModel, auth: String) {
            vm.viewModelScope.launch {
                // The same response format string goes to both use case calls.
                val responseType = "json"
                val result = vm.primeMetaDataUseCase.loadMetaData(auth, responseType)

                when (result) {
                    is ResponseWrapper.Success -> {
                        vm.primeVpListUseCase.execute(auth, responseType)
                    }

                    is ResponseWrapper.Error -> {

                    }

                    is ResponseWrapper.Exception -> {

                    }
                }
            }
        }

        /**
         * Publishes the culture list into cultureLiveData on success, logging on entry in the same
         * way as loadFun and loadDrama.
         */
        suspend fun loadCulture(vm: VodFragmentViewModel) {
            LogManager.kbsPlusLog("cultureItem 함수 실행")
            val result = vm.cultureUseCase.execute()

            when (result) {
                is ResponseWrapper.Success -> {
                    vm.cultureLiveData.value = result.body
                }
                is ResponseWrapper.Error -> {

                }
                is ResponseWrapper.Exception -> {

                }
            }
        }

        /**
         * The view model is the last parameter, and the other eight values are forwarded in their
         * declared order.
         */
        suspend fun loadTvClip(
            year: Int, monthNum: Int, clipKind: String,
            action: String, order: String, rAlgo: String, rdYn: String, deviceId: String,
            vm: VodFragmentViewModel
        ) {

            val result = vm.tvClipUseCase.execute(
                year,
                monthNum,
                clipKind,
                action,
                order,
                rAlgo,
                rdYn,
                deviceId
            )

            when (result) {
                is ResponseWrapper.Success -> {
                    vm.tvClipLiveData.value = result.body
                }
                is ResponseWrapper.Error -> {

                }
                is ResponseWrapper.Exception -> {

                }
            }
        }

        /**
         * Publishes the drama list into dramaLiveData; dramaLiveData, funLiveData and
         * cultureLiveData all hold KVodContents.
         */
        suspend fun loadDrama(vm: VodFragmentViewModel) {
            LogManager.kbsPlusLog("dramaItem 함수 실행")
            val result = vm.dramaUseCase.execute()

            when (result) {
                is ResponseWrapper.Success -> {
                    vm.dramaLiveData.value = result.body
                }
                is ResponseWrapper.Error -> {

                }
                is ResponseWrapper.Exception -> {

                }
            }
        }

        /**
         * The view model comes first here. The page size and page number are Ints, while the
         * broadcast and end-content loaders take paging values as Strings.
         */
        suspend fun loadSportList(
            vm: VodFragmentViewModel,
            chnCd: String,
            eYear: Int,
            altamd: String,
            progCode: String,
            sort: String,
            platform: String,
            serviceKey: String,
            menuId: String,
            pSize: Int,
            pNum: Int
        ) {
            val result = vm.sportUseCase.execute(
                chnCd,
                eYear,
                altamd,
                progCode,
                sort,
                platform,
                serviceKey,
                menuId,
                pSize,
                pNum
            )

            when (result) {
                is ResponseWrapper.Success -> {
                    vm.sportLiveData.value = result.body
                }
                is ResponseWrapper.Error -> {

                }
                is ResponseWrapper.Exception -> {

                }
            }
        }

        /**
         * Logs on entry, then forwards year and month along with string paging values; a Success
         * body replaces broadcastLiveData.
         */
        suspend fun loadBroadcast(
            vm: VodFragmentViewModel, year: Int, monthNum: Int,
            platform: String, serviceKey: String, menuId: String, pageSize: String, pageNum: String
        ) {
            LogManager.kbsPlusLog("broadcastItem 함수 실행")
            val result = vm.broadcastUseCase.execute(
                year,
                monthNum,
                platform,
                serviceKey,
                menuId,
                pageSize,
                pageNum
            )

            when (result) {
                is ResponseWrapper.Success -> {
                    vm.broadcastLiveData.value = result.body
                }
                is ResponseWrapper.Error -> {

                }
                is ResponseWrapper.Exception -> {

                }
            }


        }

    }

    /**
     * Writes through value, so it must be called on the main thread.
     */
    fun setVisible(visible: Boolean) {
        visibleFlag.value = visible
    }


}
