/*
 * Backs the main settings screen with suspend wrappers around injected use cases for the favorite
 * list, SNS withdrawal, one-time token and subscription lookups. Each wrapper calls its use case
 * once and unwraps the ResponseWrapper the same way: the Success body is returned, and Error or
 * Exception become null. Beyond four Boolean LiveData flags, which no method here assigns, the
 * class keeps no state between calls.
 */
package kr.co.branetor.kplayer.normal.setting

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kr.co.branetor.domain.model.response.mfapi.home.KHomeFavoriteContents
import kr.co.branetor.domain.model.response.pwwwapi.MyPageSubscription
import kr.co.branetor.domain.model.response.ssoapi.SsoUserInfo
import kr.co.branetor.domain.usecase.home.GetHomeFavoriteListUseCase
import kr.co.branetor.domain.usecase.home.GetHomePlayListUseCase
import kr.co.branetor.domain.usecase.setting.GetMyPageSubscriptionUseCase
import kr.co.branetor.domain.usecase.sso.GetKbsMemberOneTimeTokenUseCase
import kr.co.branetor.domain.usecase.sso.GetSnsUserWithdrawalUseCase
import kr.co.branetor.domain.util.ResponseWrapper

@HiltViewModel
class SettingFragmentViewModel @Inject constructor(
    private val myPageSubscriptionUseCase: GetMyPageSubscriptionUseCase,
    private val homePlayListUseCase: GetHomePlayListUseCase,
    private val homeFavoriteListUseCase: GetHomeFavoriteListUseCase,
    private val snsWithdrawalUseCase: GetSnsUserWithdrawalUseCase,
    private val oneTimeTokenUseCase: GetKbsMemberOneTimeTokenUseCase
): BaseViewModel() {

    /**
     * Created lazily on first access and starting with no value, so observers receive nothing
     * until the fragment sets a state.
     */
    val favoriteListState by lazy { MutableLiveData<Boolean>() }
    val subscriptionState by lazy { MutableLiveData<Boolean>() }
    val userInfoState by lazy { MutableLiveData<Boolean>() }
    val withdrawalState by lazy { MutableLiveData<Boolean>() }

    /**
     * Forwards the three paging and type arguments as given, with no range checks, so the meaning
     * of pageNo and pageRows is settled by the use case.
     */
    suspend fun getFavoriteList(pageNo: Int, pageRows: Int, vodType: Int): KHomeFavoriteContents? {
        val responseWrapper = homeFavoriteListUseCase.execute(pageNo, pageRows, vodType)
        return when (responseWrapper) {
            is ResponseWrapper.Success -> {
                responseWrapper.body
            }
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> null
        }
    }

    /**
     * Returns the SsoUserInfo from the withdrawal call; null covers both an error response and a
     * thrown exception, so a null result does not confirm that the withdrawal happened.
     */
    suspend fun withdrawSnsUser(userId: String, snsCode: String, accessToken: String): SsoUserInfo? {
        val responseWrapper = snsWithdrawalUseCase.execute(userId, snsCode, accessToken)
        return when (responseWrapper) {
            is ResponseWrapper.Success -> {
                responseWrapper.body
            }
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> null
        }
    }

    /**
     * Passes both tokens to the use case unchanged; null means no result was obtained, for either
     * failure kind.
     */
    suspend fun getOneTimeToken(accessToken: String, refreshToken: String): SsoUserInfo? {
        val responseWrapper = oneTimeTokenUseCase.execute(accessToken, refreshToken)
        return when (responseWrapper) {
            is ResponseWrapper.Success -> {
                responseWrapper.body
            }
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> null
        }
    }

    /**
     * Takes no arguments, so which account's subscription is read is decided inside the use case.
     */
    suspend fun getMyPageSubscription(): MyPageSubscription? {
        val responseWrapper = myPageSubscriptionUseCase.execute()
        return when (responseWrapper) {
            is ResponseWrapper.Success -> {
                responseWrapper.body
            }
            is ResponseWrapper.Error, is ResponseWrapper.Exception -> null
        }
    }
}
