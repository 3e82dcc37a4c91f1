/*
 * Backs the liked-content settings screen: suspend wrappers fetch the favorite list, a favorite's
 * detail and a clip's detail, and post a favorite request. Each returns the Success body, or null
 * on Error or Exception. Two plain ArrayLists, favoriteItems and selectedItems, are exposed for
 * the fragment; no method here fills them. LiveData flags report list, edit and empty states.
 */
package kr.co.branetor.kplayer.normal.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.request.vod.RequestFavoriteBody
import kr.co.branetor.domain.model.response.mfapi.home.KHomeFavoriteContents
import kr.co.branetor.domain.model.response.mfapi.home.KHomeFavoriteVodContentsDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodClipDetail
import kr.co.branetor.domain.model.response.mfapi.vod.KVodRequestFavorite
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteContentsDetailUseCase
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase
import kr.co.branetor.domain.usecase.vod.GetClipDetailUseCase
import kr.co.branetor.domain.usecase.vod.PostVodRequestFavoriteUseCase
import kr.co.branetor.domain.util.ResponseWrapper

@HiltViewModel
class SettingLikeFragmentViewModel @Inject constructor(
    private val favoriteListUseCase: GetHomeFavoriteListUseCase,
    private val favoriteContentsDetailUseCase: GetHomeFavoriteContentsDetailUseCase,
    private val clipDetailUseCase: GetClipDetailUseCase,
    private val postFavoriteUseCase: PostVodRequestFavoriteUseCase): BaseViewModel() {

    /**
     * Public mutable list that this class only ever clears; callers add fetched items, and since
     * ArrayList is unsynchronized, those additions should happen on the same thread as
     * clearFavorites.
     */
    val favoriteItems = ArrayList<KHomeFavoriteVodContentsDetail>()
    val favoriteState by lazy { MutableLiveData<Boolean>() }
    /**
     * Nullable so clearFavorites can reset it to null, a third state besides true and false that
     * observers must handle.
     */
    val favoriteEditState by lazy { MutableLiveData<Boolean?>() }
    val selectedItems: ArrayList<KHomeFavoriteVodContentsDetail> = ArrayList<KHomeFavoriteVodContentsDetail>()
    val emptyState by lazy { MutableLiveData<Boolean>() }

    suspend fun getFavoriteContents(pageNo: Int, pageRows: Int, vodType: Int): KHomeFavoriteContents? {
        val responseWrapper = favoriteListUseCase.execute(pageNo, pageRows, vodType)
        return when (responseWrapper) {
            is ResponseWrapper.Success -> {
                responseWrapper.body
            }
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> null
        }
    }

    /**
     * Looks up a single favorite by its key; returns null on either failure kind, never a partial
     * object.
     */
    suspend fun getFavoriteVodContentsDetail(favoriteKey: String): KHomeFavoriteVodContentsDetail? {
        val responseWrapper = favoriteContentsDetailUseCase.execute(favoriteKey)
        return when (responseWrapper) {
            is ResponseWrapper.Success -> {
                responseWrapper.body
            }
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> null
        }
    }

    /**
     * Fetches clip details by localCid through its own use case, separate from the favorite detail
     * lookup, with the same null-on-failure rule.
     */
    suspend fun getClipDetail(localCid: String): KVodClipDetail? {
        val responseWrapper = clipDetailUseCase.execute(localCid)
        return when (responseWrapper) {
            is ResponseWrapper.Success -> {
                responseWrapper.body
            }
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> null
        }
    }

    /**
     * Sends the request body unchanged; the reply is returned on Success, and null if the server
     * reported an error or the call threw.
     */
    suspend fun postVodRequestFavorite(body: RequestFavoriteBody): KVodRequestFavorite? {
        val responseWrapper = postFavoriteUseCase.execute(body)
        return when (responseWrapper) {
            is ResponseWrapper.Success -> {
                responseWrapper.body
            }
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> null
        }
    }

    /**
     * Empties favoriteItems and resets the edit flag to null but leaves selectedItems untouched;
     * the .value assignment must run on the main thread, since LiveData setValue throws elsewhere.
     */
    fun clearFavorites() {
        favoriteItems.clear()
        favoriteEditState.value = null

        viewModelScope.launch {

        }
    }
}
