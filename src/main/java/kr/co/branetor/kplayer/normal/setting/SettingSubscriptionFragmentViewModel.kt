/*
 * Holds the subscription screen's state and runs its network calls in viewModelScope. refresh
 * reloads the list into subscriptionItems and posts it to subscriptionsState. deleteSubscriptions
 * sends one request per id in pendingDeletes. getTargetVodDetail loads a program's detail into
 * programDetailState. Each fetch helper maps error and exception wrappers to null. The fragment
 * changes subscriptionItems and pendingDeletes directly.
 */
package kr.co.branetor.kplayer.normal.setting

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
import viewmodel.BaseViewModel

class SettingSubscriptionFragmentViewModel(
    private val getSubscriptionUseCase: GetMyPageSubscriptionUseCase,
    private val deleteSubscriptionUseCase: PostMyPageSubscriptionDeleteUseCase,
    private val vodProgramDetailUseCase: GetVodProgramDetailUseCase
) : BaseViewModel() {

    /**
     * Working list that the fragment edits after deletes and then re-posts; it shares its element
     * objects with the posted list.
     */
    val subscriptionItems = ArrayList<SettingSubscription>()

    val subscriptionsState: Lazy<MutableLiveData<List<SettingSubscription>>> = lazy {
        MutableLiveData<List<SettingSubscription>>()
    }

    val deleteResultState: Lazy<MutableLiveData<MyPageSubscriptionDelete?>> = lazy {
        MutableLiveData<MyPageSubscriptionDelete?>()
    }

    /**
     * The caller fills this before calling deleteSubscriptions.
     */
    val pendingDeletes = ArrayList<String>()

    val programDetailState: Lazy<MutableLiveData<KVodProgramDetail?>> = lazy {
        MutableLiveData<KVodProgramDetail?>()
    }

    fun refresh() {
        // If the fetch fails, nothing is posted, so subscriptionsState keeps any earlier list. An
        // empty list is posted as such, so the screen shows its empty section.
        subscriptionItems.clear()
        // Set before the fragment observes, so a stale delete outcome is not replayed to the new
        // observer; setting it directly requires the main thread.
        deleteResultState.value.value = null

        viewModelScope.launch {
            // 구독 리스트 호출
            val subscription = fetchSubscription()
            // A successful response whose programList or totalList is null also posts nothing.
            subscription?.programList?.totalList?.let { list ->
                if (list.isNotEmpty()) {
                    val items = list.map {
                        SettingSubscription(it.photoId, it.photoName, it.authText, it.image, it.programUrl)
                    }
                    subscriptionItems.addAll(items)
                    subscriptionsState.value.let {
                        // The posted value is items, a separate list, so later removals from
                        // subscriptionItems do not change it.
                        it.value = items
                    }
                } else subscriptionsState.value.value = emptyList()
            }
        }
    }

    private suspend fun fetchSubscription(): MyPageSubscription? {
        // A failure and an absent body both reach callers as null.
        return when (val wrapper = getSubscriptionUseCase.execute()) {
            is ResponseWrapper.Success -> wrapper.body
            is ResponseWrapper.Error -> {
                // TODO 현재는 alert 알림 없다.
                null
            }
            is ResponseWrapper.Exception -> {
                // TODO 현재는 alert 알림 없다.
                null
            }
        }
    }

    private suspend fun fetchDeleteSubscription(id: String): MyPageSubscriptionDelete? {
        return when (val wrapper = deleteSubscriptionUseCase.execute(id)) {
            is ResponseWrapper.Success -> wrapper.body
            is ResponseWrapper.Error -> null
            is ResponseWrapper.Exception -> null
        }
    }

    private suspend fun fetchVodProgramDetail(id: String): KVodProgramDetail? {
        return when (val wrapper = vodProgramDetailUseCase.execute(id, "json")) {
            is ResponseWrapper.Success -> wrapper.body
            is ResponseWrapper.Error -> null
            is ResponseWrapper.Exception -> null
        }
    }

    fun deleteSubscriptions() {
        viewModelScope.launch {
            // Iterates a snapshot so that changes to pendingDeletes cannot disturb the loop.
            // Requests run one after another, and each result, null included, is set so the
            // observer is notified once per id.
            pendingDeletes.toList().forEach { programId ->
                deleteResultState.value.let {
                    it.value = fetchDeleteSubscription(programId)
                }
            }
            // Runs only after every request has finished.
            pendingDeletes.clear()
        }
    }

    fun getTargetVodDetail(id: String) {
        viewModelScope.launch {
            programDetailState.value.let {
                // A failed lookup sets null, which the fragment's observer ignores.
                it.value = fetchVodProgramDetail(id)
            }
        }
    }
}
