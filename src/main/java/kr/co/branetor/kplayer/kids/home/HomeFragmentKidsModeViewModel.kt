/*
 * Fetches the kids clip home content on a coroutine in the ViewModel's scope and publishes a
 * successful result through LiveData for the screen to observe.
 */
package kr.co.branetor.kplayer.kids.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.response.wwwapi.vod.KKidsClipItemData
import kr.co.branetor.domain.usecase.vod.GetKidsClipContentUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.common.base.BaseViewModel

class HomeFragmentKidsModeViewModel(
    private val getKidsClipContentUseCase: GetKidsClipContentUseCase
) : BaseViewModel() {

    // API Response Data
    val kidsHomeContentData = MutableLiveData<KKidsClipItemData>()

    /**
     * 키즈 클립 홈 콘텐츠 리스트 API
     */
    fun callKidsHomeContentApi() = viewModelScope.launch {
        // Only a Success result updates the LiveData; Error and Exception results leave its
        // previous value in place.
        when (val responseData = getKidsClipContentUseCase.execute()) {
            is ResponseWrapper.Success -> {
                // Setting value directly works because viewModelScope runs on the main thread, and
                // the nullable cast lets a null body reach observers.
                kidsHomeContentData.value = responseData.body as KKidsClipItemData?
            }
            is ResponseWrapper.Error -> {

            }
            is ResponseWrapper.Exception -> {

            }
        }
    }
}
