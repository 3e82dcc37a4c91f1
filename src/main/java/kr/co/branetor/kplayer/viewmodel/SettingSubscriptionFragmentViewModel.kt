package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.mapper.SettingSubscription
import kr.co.branetor.domain.model.response.mfapi.vod.KVodProgramDetail
import kr.co.branetor.domain.model.response.pwwwapi.MyPageSubscription
import kr.co.branetor.domain.model.response.pwwwapi.MyPageSubscriptionDelete
import kr.co.branetor.domain.usecase.setting.GetMyPageSubscriptionUseCase
import kr.co.branetor.domain.usecase.setting.PostMyPageSubscriptionDeleteUseCase
import kr.co.branetor.domain.usecase.vod.GetVodProgramDetailUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

class SettingSubscriptionFragmentViewModel(
    private val getMyPageSubscriptionUseCase: GetMyPageSubscriptionUseCase,
    private val postMyPageSubscriptionDeleteUseCase: PostMyPageSubscriptionDeleteUseCase,
    private val getVodProgramDetailUseCase: GetVodProgramDetailUseCase
) : BaseViewModel() {

    /**
     * Items are added here as each detail request succeeds, and this same list instance is posted
     * every time, so observers get a list that grows in place rather than a new copy.
     */
    private val mapperSubscriptionList = arrayListOf<SettingSubscription>()
    private val liveDataMapperSubscriptions by lazy { MutableLiveData<List<SettingSubscription>>() }
    val mapperSubscriptions: MutableLiveData<List<SettingSubscription>>
        get() = liveDataMapperSubscriptions

    private val liveDataMyPageSubscription by lazy { MutableLiveData<List<MyPageSubscription.Subscription>?>() }
    val myPageSubscription: MutableLiveData<List<MyPageSubscription.Subscription>?>
        get() = liveDataMyPageSubscription

    /**
     * Selected ids for deletion: add keeps duplicates and remove drops only the first match, so an
     * id added twice must be removed twice.
     */
    private val subscriptionIds = ArrayList<Long>()
    private val liveDataMyPageSubscriptionDelete by lazy { MutableLiveData<MyPageSubscriptionDelete?>() }
    val myPageSubscriptionDelete: MutableLiveData<MyPageSubscriptionDelete?>
        get() = liveDataMyPageSubscriptionDelete

    /**
     * The null is posted at once, before the request runs; if the request fails,
     * myPageSubscription stays null and the grid LiveData keeps its old value.
     */
    fun getSubscriptionData() {
        mapperSubscriptionList.clear()
        liveDataMyPageSubscription.value = null
        viewModelScope.launch {
            fetchMyPageSubscription()?.let {
                liveDataMyPageSubscription.value = it.list
                // No detail request follows an empty list, so the grid gets the cleared list here.
                if (it.list.isNullOrEmpty()) liveDataMapperSubscriptions.value = mapperSubscriptionList
            }
        }
    }

    /**
     * One item is added only when its detail request succeeds, with its thumbnail set to imageH or
     * "" if that is missing; a failed request drops the item. Requests run at the same time, so
     * items arrive in completion order, not call order.
     */
    fun getVodProgramDetailRemote(programCode: String, mapperItem: SettingSubscription) {
        viewModelScope.launch {
            fetchVodProgramDetail(programCode)?.let {
                val imageUrl = it.imageList?.imageH ?: ""
                mapperItem.thumbnail = imageUrl
                mapperSubscriptionList.add(mapperItem)
                liveDataMapperSubscriptions.value = mapperSubscriptionList
            }
        }
    }

    /**
     * Flags are changed on the posted items in place and no new value is posted, so observers are
     * not notified and subscriptionIds is left as it is.
     */
    fun resetSubscriptionChecked() {
        liveDataMapperSubscriptions.value?.forEach {
            it.checked = false
        }
    }

    fun addSubscriptionIds(id: Long) {
        subscriptionIds.add(id)
    }

    fun removeSubscriptionIds(id: Long) {
        subscriptionIds.remove(id)
    }

    /**
     * The posted value is this same list, so the LiveData's current list also empties, without a
     * new notification.
     */
    fun clear() {
        mapperSubscriptionList.clear()
    }

    /**
     * Ids are joined with commas, so [12, 7] becomes "12,7"; when none are selected nothing is
     * sent, and a failed request posts null.
     */
    fun deleteSubscriptions() {
        viewModelScope.launch {
            if (subscriptionIds.isNotEmpty()) {
                val codes = subscriptionIds.joinToString(",")
                liveDataMyPageSubscriptionDelete.value = deleteMyPageSubscription(codes)
            }
        }
    }

    /**
     * Error and Exception both give null, so callers cannot tell a server error from a thrown
     * failure.
     */
    private suspend fun fetchVodProgramDetail(programCode: String): KVodProgramDetail? {
        val response = getVodProgramDetailUseCase.execute(programCode, "json")
        return when (response) {
            is ResponseWrapper.Success -> {
                response.body
            }
            is ResponseWrapper.Error,
            is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    /**
     * A null return makes getSubscriptionData skip both posts, so no empty grid is shown after a
     * failure.
     */
    private suspend fun fetchMyPageSubscription(): MyPageSubscription? {
        val response = getMyPageSubscriptionUseCase.execute()
        return when (response) {
            is ResponseWrapper.Success -> {
                response.body
            }
            is ResponseWrapper.Error,
            is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    private suspend fun deleteMyPageSubscription(codes: String): MyPageSubscriptionDelete? {
        val response = postMyPageSubscriptionDeleteUseCase.execute(codes)
        return when (response) {
            is ResponseWrapper.Success -> {
                response.body
            }
            is ResponseWrapper.Error,
            is ResponseWrapper.Exception -> {
                null
            }
        }
    }
}
