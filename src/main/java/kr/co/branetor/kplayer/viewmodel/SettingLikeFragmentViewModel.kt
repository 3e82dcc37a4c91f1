/*
 * Backs a screen of the user's liked items. It loads one page of the favorite list, fills in
 * individual SettingLike entries with clip or VOD detail fetched over the network, and collects
 * entries the user selects so they can be unliked. Filled-in entries build up in
 * mapperFavoriteItems, and that list is pushed to liveDataFavoriteItems after each detail arrives.
 * loadFavoriteList empties that list before a new load starts. Selection is held separately in
 * favoriteItems, which addFavoriteItem and removeFavoriteItem change and deleteFavorite reads.
 * Every remote call goes through a use case that returns a ResponseWrapper, and an Error or
 * Exception result becomes null.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.mapper.SettingLike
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
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel
import kr.co.branetor.utility.PlayerUtils

class SettingLikeFragmentViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val getHomeFavoriteListUseCase: GetHomeFavoriteListUseCase,
    private val getHomeFavoriteVodContentsDetailUseCase: GetHomeFavoriteContentsDetailUseCase,
    private val getHomeFavoriteClipContentsDetailUseCase: GetClipDetailUseCase,
    private val postRequestFavoriteUseCase: PostVodRequestFavoriteUseCase
) : BaseViewModel() {

    /**
     * Entries are added in the order their detail responses finish, not the order they were
     * requested. The same list object is assigned to the LiveData each time, so observers always
     * get one shared reference.
     */
    private val mapperFavoriteItems = ArrayList<SettingLike>()
    private val liveDataFavoriteItems by lazy { MutableLiveData<List<SettingLike>>() }
    private val homeFavoriteList by lazy { MutableLiveData<KHomeFavoriteContents?>() }
    /**
     * Entries chosen for deletion, kept apart from the displayed list so that choosing an item
     * does not change what is shown.
     */
    private val favoriteItems = ArrayList<SettingLike>()
    private val liveDataFavoriteTotalCount by lazy { MutableLiveData<String>() }

    fun addFavoriteItem(item: SettingLike) {
        favoriteItems.add(item)
    }

    fun getFavoriteClipContentsDetailRemote(settingLike: SettingLike) {
        viewModelScope.launch {
            // Throws if meta_id is null. When the fetch returns null, the entry is neither filled
            // in nor added to the list.
            fetchFavoriteClipContentsDetail(settingLike.meta_id!!)?.let { data ->
                settingLike.apply {
                    this.program_code = data.programCode
                    this.program_id = data.programId
                    this.clip_id = settingLike.meta_id!!
                    this.program_title = data.programTitle
                    this.program_sub_title = data.description
                    this.image_w = data.imageW
                    this.program_date = data.programDate
                    this.duration = data.playtime ?: "0"
                    try {
                        this.duration = PlayerUtils.getSettingLikeTime(data.playtime?.toDouble() ?: 0.0)
                    } catch (e: NumberFormatException) {
                    }
                }
                mapperFavoriteItems.add(settingLike)
                liveDataFavoriteItems.value = mapperFavoriteItems
            }
        }
    }

    fun getFavoriteVodContentsDetailRemote(settingLike: SettingLike) {
        viewModelScope.launch {
            fetchFavoriteVodContentsDetail(settingLike.meta_id!!)?.let { data ->
                settingLike.apply {
                    this.program_code = data.programCode
                    this.program_id = data.programId
                    this.program_title = data.programTitle
                    this.program_sub_title = data.programSubtitle
                    this.image_w = data.imageW
                    this.program_date = data.programPlannedDate
                    // Duration is only updated when the detail carries media entries
                    if (!data.KHomeFavoriteContentsDetailMediaList.isNullOrEmpty()) {
                        // Only the first media entry counts. A null duration in it is formatted as
                        // 0.
                        this.duration = PlayerUtils.getSettingLikeTime((data.KHomeFavoriteContentsDetailMediaList!![0]?.duration ?: 0).toDouble())
                    }
                }
                mapperFavoriteItems.add(settingLike)
                liveDataFavoriteItems.value = mapperFavoriteItems
            }
        }
    }


    fun loadFavoriteList() {
        // Emptied before reloading so that detail fetches started from the new list do not append
        // to entries from the last load.
        mapperFavoriteItems.clear()

        // Reset to null first, so observers see the list cleared while the request is still
        // running.
        homeFavoriteList.value = null
        viewModelScope.launch {
            try {
                // The stored user key must parse as an Int. The default "" makes toInt throw,
                // which is caught, and the list then stays null. Only the first 20 items are
                // requested.
                fetchHomeFavoriteListItems(page = 1, size = 20, userSeq = getUserSeq().toInt())?.let {
                    homeFavoriteList.value = it
                }
            } catch (e: NumberFormatException) {
            }
        }
    }

    fun removeFavoriteItem(item: SettingLike) {
        favoriteItems.remove(item)
    }

    /**
     * The items are changed in place and the LiveData value is not reassigned, so observers are
     * not notified of the change.
     */
    fun resetFavoriteItemChecked() {
        liveDataFavoriteItems.value?.let { items ->
            items.forEach {
                it.checked = false
            }
        }
    }

    private fun getFavoriteIds(): List<SettingLike> {
        return favoriteItems
    }

    private fun getUserSeq(): String {
        // Throws if the preferences return null for this key.
        return sharedPreferences.getString("sp_user_ukey", "")!!
    }

    /**
     * The LiveData still holds this same list object, so it also appears empty to anyone who reads
     * it later.
     */
    fun clear() {
        mapperFavoriteItems.clear()
    }

    /**
     * Sends one unlike request ("N") per selected entry, one after another. Each request suspends
     * until it finishes before the next starts.
     */
    fun deleteFavorite() {
        viewModelScope.launch {
            if (getFavoriteIds().isEmpty()) {
                return@launch
            }

            var favoriteTotalCountData: String? = null
            getFavoriteIds().forEach { settingLike ->
                executeRemoveFavoriteItem(RequestFavoriteBody(
                    metaType = settingLike.meta_type,
                    metaId = settingLike.meta_id,
                    likeYn = "N",
                    userSeq = settingLike.user_seq
                )).also {
                    // Each successful request overwrites this, so the last returned count is
                    // published. A failed request keeps the count from earlier deletes.
                    favoriteTotalCountData = it?.totalCount ?: favoriteTotalCountData
                }

            }
            // If every request failed, observers receive an empty string.
            liveDataFavoriteTotalCount.value = favoriteTotalCountData.orEmpty()
        }
    }

    /**
     * The Success body is cast without a check, so a body of another type would throw
     * ClassCastException here.
     */
    private suspend fun executeRemoveFavoriteItem(requestFavoriteBody: RequestFavoriteBody): KVodRequestFavorite? {
        return when(val result = postRequestFavoriteUseCase.execute(requestFavoriteBody)) {
            is ResponseWrapper.Success<*> -> {
                result.body as KVodRequestFavorite?
            }
            is ResponseWrapper.Error -> {
                null
            }
            is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    private suspend fun fetchFavoriteClipContentsDetail(clipId: String): KVodClipDetail? {
        return when(val result = getHomeFavoriteClipContentsDetailUseCase.execute(clipId)) {
            is ResponseWrapper.Success<*> -> {
                result.body as KVodClipDetail?
            }
            is ResponseWrapper.Error -> {
                null
            }
            is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    private suspend fun fetchFavoriteVodContentsDetail(vodId: String): KHomeFavoriteVodContentsDetail? {
        return when(val result = getHomeFavoriteVodContentsDetailUseCase.execute(vodId)) {
            is ResponseWrapper.Success<*> -> {
                result.body as KHomeFavoriteVodContentsDetail?
            }
            is ResponseWrapper.Error -> {
                null
            }
            is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    /**
     * An Error or Exception result gives null, which leaves homeFavoriteList at the null set in
     * loadFavoriteList.
     */
    private suspend fun fetchHomeFavoriteListItems(page: Int, size: Int, userSeq: Int): KHomeFavoriteContents? {
        return when(val result = getHomeFavoriteListUseCase.execute(page, size, userSeq)) {
            is ResponseWrapper.Success<*> -> {
                result.body as KHomeFavoriteContents?
            }
            is ResponseWrapper.Error -> {
                null
            }
            is ResponseWrapper.Exception -> {
                null
            }
        }
    }

    /**
     * Returned as MutableLiveData, so callers can also set its value.
     */
    fun getFavoriteList(): MutableLiveData<KHomeFavoriteContents?> {
        return homeFavoriteList
    }

    fun getFavoriteTotalCount(): MutableLiveData<String> {
        return liveDataFavoriteTotalCount
    }

    fun getMapperFavoriteItems(): MutableLiveData<List<SettingLike>> {
        return liveDataFavoriteItems
    }
}
