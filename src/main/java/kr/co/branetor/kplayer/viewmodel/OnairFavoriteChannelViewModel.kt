/*
 * Loads the signed-in user's favorite on-air channels and exposes them as observable data.
 * initData reads the stored token, calls the use case in viewModelScope, and writes the body, or
 * null on any failure, into the live data that favoriteChannel returns.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.response.personalapi.onair.FavoriteChannelRead
import kr.co.branetor.domain.usecase.onair.GetOnairFavoriteChannelUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

class OnairFavoriteChannelViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val getOnairFavoriteChannelUseCase: GetOnairFavoriteChannelUseCase
) : BaseViewModel() {

    /**
     * favoriteChannel hands out this same mutable instance, so observers can also write it.
     */
    private val liveDataFavoriteChannelRead: MutableLiveData<FavoriteChannelRead> by lazy { MutableLiveData<FavoriteChannelRead>() }

    /**
     * Read anew on each access, falling back to "" when the key is absent.
     */
    private val spUserTokenId: String
        get() = sharedPreferences.getString("sp_user_token_id", "")!!

    val favoriteChannel: MutableLiveData<FavoriteChannelRead>
        get() = liveDataFavoriteChannelRead

    /**
     * Error and Exception both yield null, so a failed call clears the observed value.
     */
    private suspend fun fetchOnairFavoriteChannels(userTokenId: String): FavoriteChannelRead? =
        when (val result = getOnairFavoriteChannelUseCase.execute(userTokenId)) {
            is ResponseWrapper.Success -> result.body
            is ResponseWrapper.Error -> null
            is ResponseWrapper.Exception -> null
        }

    private fun updateFavoriteChannel(read: FavoriteChannelRead?) {
        // Assigning value rather than posting needs the main thread, which viewModelScope uses by
        // default.
        liveDataFavoriteChannelRead.value = read
    }

    /**
     * Each call starts an independent request, and overlapping results land in completion order.
     */
    fun initData() {
        viewModelScope.launch {
            val result = fetchOnairFavoriteChannels(spUserTokenId)
            updateFavoriteChannel(result)
        }
    }
}
