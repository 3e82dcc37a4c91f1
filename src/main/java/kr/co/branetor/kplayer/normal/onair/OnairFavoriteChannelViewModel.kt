/*
 * Loads the favorite on-air channels for the user token kept in preferences and publishes them
 * through LiveData. initData starts the request in viewModelScope. fetchOnairFavoriteChannels
 * turns a success into its body and any error or exception into null, and updateFavoriteChannel
 * sets that value. Observers therefore receive null when loading fails.
 */
package kr.co.branetor.kplayer.normal.onair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelRead
import kr.co.branetor.domain.usecase.onair.GetOnairFavoriteChannelUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.common.KBSPlusApplication
import kr.co.branetor.kplayer.common.base.BaseViewModel

class OnairFavoriteChannelViewModel(private val getOnairFavoriteChannelUseCase: GetOnairFavoriteChannelUseCase): BaseViewModel() {
    /**
     * 즐겨찾기 채널 Response
     */
    private val liveDataFavoriteChannelRead by lazy { MutableLiveData<FavoriteChannelRead>() }

    //방송 즐겨찾기 채널 가져오기
    private suspend fun fetchOnairFavoriteChannels(userTokenId: String?): FavoriteChannelRead? {
        return when (val responseWrapper = getOnairFavoriteChannelUseCase.execute(userTokenId)) {
            is ResponseWrapper.Success -> {
                responseWrapper.body as FavoriteChannelRead
            }
            is ResponseWrapper.Error,
            is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    private fun updateFavoriteChannel(response: FavoriteChannelRead?) {
        liveDataFavoriteChannelRead.value = response
    }

    /**
     * Hands out the mutable instance itself, so callers can also set its value directly.
     */
    fun getFavoriteChannel(): MutableLiveData<FavoriteChannelRead> {
        return liveDataFavoriteChannelRead
    }

    fun initData() {
        viewModelScope.launch {
            val userTokenId = KBSPlusApplication.myPrefs.getUserTokenId()
            //즐겨찾기 채널 가져오기
            val favoriteChannelGetResult = fetchOnairFavoriteChannels(userTokenId)
            updateFavoriteChannel(favoriteChannelGetResult)
        }
    }
}
