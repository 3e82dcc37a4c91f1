/*
 * Loads account data for a settings screen: subscriptions, favorite contents and a recent-watch
 * list, and runs two withdrawal-related SSO requests, posting each result to its own
 * MutableLiveData. Each fetch helper maps a ResponseWrapper to its body on Success and to null on
 * Error or Exception. Callers post only non-null results, so a failed request leaves the previous
 * LiveData value in place. User identifiers come from two shared-preference keys. initLoginData
 * starts the three loaders.
 */
package kr.co.branetor.kplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kr.co.branetor.domain.model.response.mfapi.home.KHomeFavoriteContents
import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayList
import kr.co.branetor.domain.model.response.personalapi.home.KHomePlayListData
import kr.co.branetor.domain.model.response.pwwwapi.MyPageSubscription
import kr.co.branetor.domain.model.response.ssoapi.SsoUserInfo
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase
import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase
import kr.co.branetor.domain.usecase.setting.GetMyPageSubscriptionUseCase
import kr.co.branetor.domain.usecase.sso.GetKbsMemberOneTimeTokenUseCase
import kr.co.branetor.domain.usecase.sso.GetSnsUserWithdrawalUseCase
import kr.co.branetor.domain.util.ResponseWrapper
import kr.co.branetor.kplayer.di.sharedpreference.KSharedPreferences
import kr.co.branetor.kplayer.presentation.base.BaseViewModel

class SettingFragmentViewModel(
    private val sharedPreferences: KSharedPreferences,
    private val getMyPageSubscriptionUseCase: GetMyPageSubscriptionUseCase,
    private val getHomePlayListUseCase: GetHomePlayListUseCase,
    private val getHomeFavoriteListUseCase: GetHomeFavoriteListUseCase,

    private val getSnsUserWithdrawalUseCase: GetSnsUserWithdrawalUseCase,
    private val getKbsMemberOneTimeTokenUseCase: GetKbsMemberOneTimeTokenUseCase) : BaseViewModel() {

    /**
     * Working buffer for building the recent-watch list. Each load empties it first, and clear()
     * empties it too. Observers never get this list itself.
     */
    private val recentWatchList = arrayListOf<KHomePlayListData>()
    private val _liveDataRecentWatchList = MutableLiveData<List<KHomePlayListData>>()
    /**
     * The lazy holders are created on first access, whether that comes from a getter or from the
     * first posted result.
     */
    private val _liveDataMyPageSubscription by lazy { MutableLiveData<List<MyPageSubscription.Subscription>>() }
    private val _homeFavoriteList by lazy { MutableLiveData<KHomeFavoriteContents>() }

    private val _liveDataKbsMemberWithdrawalToken by lazy { MutableLiveData<SsoUserInfo>() }
    private val _liveDataSnsUserWithdrawal by lazy { MutableLiveData<SsoUserInfo>() }

    /**
     * Always asks for page 1 with 20 items. The work runs in a new viewModelScope coroutine, so
     * the caller does not wait for the result.
     */
    private suspend fun executeGetFavoriteList() {
        viewModelScope.launch {
            var page = 1
            val pageSize = 20
            // a user key that is not a number falls back to 0
            val userSeq = try {
                // Example: an empty or missing key gives "", which throws and falls back to 0,
                // while "123" gives 123.
                getUserSeq().toInt()
            } catch (e: NumberFormatException) {
                0
            }
            val currentPlayList: KHomeFavoriteContents? = fetchHomeFavoriteListItems(page, pageSize, userSeq)
            // A null result, from an Error or Exception, posts nothing, so observers keep the
            // earlier favorites.
            currentPlayList?.let {
                _homeFavoriteList.value = it
            }
        }
    }
    private fun executeGetHomePlayListRemote(page: Int, size: Int, userLoggedIn: Boolean) {
        val ntdevId = getSpUserTokenId()
        // Runs only when the stored token is non-empty and the caller says the login is valid.
        // Otherwise nothing is fetched, the buffer is left as it is, and no value is posted.
        if(ntdevId.length > 0 && userLoggedIn){// valid user token
            viewModelScope.launch{
                // The buffer is cleared before the request. If the response is null or has no
                // items, the buffer stays empty, but the LiveData still holds its previous list.
                recentWatchList.clear()
                val resultHomePlayList: KHomePlayList? = fetchHomePlayListItems(ntdevId, page, size)
                if(resultHomePlayList != null && resultHomePlayList.data != null && resultHomePlayList.data !!.isNotEmpty()){
                    resultHomePlayList.data?.let { data ->
                        for (homePlayListData in data) {
                            var isExist = false
                            // A linear scan over the items kept so far means the first item for
                            // each programCode wins. Example: codes A, B, A give the list A, B.
                            for (recentWatchListData in recentWatchList) {
                                // 프로그램  코드가 같은 경우 중복
                                if (homePlayListData.programCode == recentWatchListData.programCode) {
                                    isExist = true
                                }
                            }

                            if (!isExist) {
                                recentWatchList.add(homePlayListData)
                            }
                        }
                    }
                    // Observers receive a copy of this list, so a later clear() or reload does not
                    // change the list they hold.
                    _liveDataRecentWatchList.value = recentWatchList.toList()
                }
            }
        }
    }

    private suspend fun executeGetSubscriptionList() {
        viewModelScope.launch {
            val resultMyPageSubscription = fetchMyPageSubscription()
            resultMyPageSubscription?.let {
                _liveDataMyPageSubscription.value =it.list
            }
        }
    }

    /**
     * This and the other fetch helpers cast the Success body to the expected type. A body of
     * another type would throw ClassCastException instead of returning null.
     */
    private suspend fun fetchHomeFavoriteListItems(page: Int, size: Int, userSeq: Int): KHomeFavoriteContents? {
        when (val response = getHomeFavoriteListUseCase.execute(page, size, userSeq)) {
            is ResponseWrapper.Success -> {
                return response.body as KHomeFavoriteContents
            }
            is ResponseWrapper.Error -> return null
            is ResponseWrapper.Exception -> return null
        }
    }

    private suspend fun fetchHomePlayListItems(dev_id: String, page: Int, size: Int): KHomePlayList? {
        when (val response = getHomePlayListUseCase.execute(dev_id, page, size)) {
            is ResponseWrapper.Success -> {
                return response.body as KHomePlayList
            }
            is ResponseWrapper.Error -> return null
            is ResponseWrapper.Exception -> return null
        }
    }

    private suspend fun fetchKbsMemberWithdrawalToken(svcCode: String, appl: String): SsoUserInfo? {
        when (val response = getKbsMemberOneTimeTokenUseCase.execute(svcCode, appl)) {
            is ResponseWrapper.Success -> {
                return response.body as SsoUserInfo
            }
            is ResponseWrapper.Error -> return null
            is ResponseWrapper.Exception -> return null
        }
    }

    private suspend fun fetchMyPageSubscription(): MyPageSubscription? {
        when (val response = getMyPageSubscriptionUseCase.execute()) {
            is ResponseWrapper.Success -> {
                return response.body as MyPageSubscription
            }
            is ResponseWrapper.Error -> return null
            is ResponseWrapper.Exception -> return null
        }
    }

    private suspend fun fetchSnsUserWithdrawal(svc: String, openApiGatewayId: String, token: String): SsoUserInfo? {
        when (val response = getSnsUserWithdrawalUseCase.execute(svc, openApiGatewayId, token)) {
            is ResponseWrapper.Success -> {
                return response.body as SsoUserInfo
            }
            is ResponseWrapper.Error -> return null
            is ResponseWrapper.Exception -> return null
        }
    }

    /**
     * The second argument is passed to the use case as its appl parameter. Only a non-null result
     * is posted.
     */
    fun getKbsMemberWithdrawalToken(svcCode: String, token: String){
        viewModelScope.launch{
            val response = fetchKbsMemberWithdrawalToken(svcCode, token)
            response?.let {
                _liveDataKbsMemberWithdrawalToken.value = response
            }
        }
    }

    /**
     * userId is passed to the use case as openApiGatewayId. A failed request posts nothing.
     */
    fun snsUserWithdrawal(svcCode: String, userId: String, token: String){
        viewModelScope.launch{
            val response = fetchSnsUserWithdrawal(svcCode, userId, token)
            response?.let {
                _liveDataSnsUserWithdrawal.value = response
            }
        }
    }

    private fun getSpUserTokenId(): String {
        // Defaults to "" when the key is absent, and that makes the recent-watch load skip its
        // request.
        return sharedPreferences.getString("sp_user_token_id", "")!!
    }
    private fun getUserSeq(): String {
        // An absent key gives "", which executeGetFavoriteList turns into user sequence 0.
        return sharedPreferences.getString("sp_user_ukey", "")!!
    }

    /**
     * Empties only the buffer. The list already posted to observers is unchanged.
     */
    fun clear() {
        recentWatchList.clear()
    }

    /**
     * Returns the mutable holder, so callers can also set values on it.
     */
    fun get2LiveDataSnsUserWithdrawal(): MutableLiveData<SsoUserInfo>{
        return _liveDataSnsUserWithdrawal
    }

    fun getFavoriteList(): MutableLiveData<KHomeFavoriteContents> = _homeFavoriteList

    fun getLivedataKbsMemberWithdrawalToken(): MutableLiveData<SsoUserInfo>{
        return _liveDataKbsMemberWithdrawalToken
    }

    /**
     * @LiveData<List<MyPageSubscription.Subscription>> : 마이페이지 구독 리스트
     */
    fun getMyPageSubscription(): MutableLiveData<List<MyPageSubscription.Subscription>> = _liveDataMyPageSubscription

    /**
     * The inferred type is MutableLiveData<List<KHomePlayListData>>, and it holds de-duplicated
     * copies of the buffer.
     */
    fun getRecentWatchList() = _liveDataRecentWatchList

    /**
     * Each loader launches its own coroutine in viewModelScope, so the three requests run
     * independently and may finish in any order. isTokenValid affects only the recent-watch load;
     * subscriptions and favorites load regardless.
     */
    fun initLoginData(isTokenValid: Boolean){
        viewModelScope.launch {
            executeGetSubscriptionList()
            executeGetFavoriteList()
            executeGetHomePlayListRemote(1, 20, isTokenValid)
        }
    }

}
