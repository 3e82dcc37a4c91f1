/*
 * Loads kids clip content through the use case in a coroutine tied to this view model and
 * publishes each successful result to observers as LiveData.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.response.wwwapi.vod.KKidsClipItemData
import kr.co.branetor.domain.usecase.vod.GetKidsClipContentUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

class HomeFragmentKidsModeViewModel constructor(
    private val getKidsClipContentUseCase: GetKidsClipContentUseCase
) : BaseViewModel() {

    private val kidsHomeContentData: MutableLiveData<KKidsClipItemData> by lazy { MutableLiveData() }
    private suspend fun fetchKidsHomeContent() {
        when (val result = getKidsClipContentUseCase.execute()) {
            is ResponseWrapper.Success -> {
                // Only success updates the data; errors and exceptions leave the last published
                // value unchanged, so observers get nothing new.
                kidsHomeContentData.value = result.body
            }
            is ResponseWrapper.Error -> {}
            is ResponseWrapper.Exception -> {}
        }
    }
    /**
     * Returns the launched Job so callers can cancel or await it; viewModelScope also cancels it
     * when the view model is cleared.
     */
    fun callKidsHomeContentApi(): Job {
        return viewModelScope.launch {
            fetchKidsHomeContent()
        }
    }
    fun getKidsHomeContentList(): LiveData<KKidsClipItemData> {
        return kidsHomeContentData
    }
}
