/*
 * Two loaders for account-related setting items. One fetches the first page of 20 viewing-history
 * entries for a user, and the other fetches SSO user info. Viewing history logs a
 * "status_code_422" event when the result carries code 422, and logs out on Failure or Loading.
 * SSO info falls back to SsoUserInfo("F", null) on any non-success.
 */
package app.ui.setting

import app.api.PagedQueryCoroutine
import app.api.ApiCallCoroutine
import app.async.AsyncRunner
import app.result.Failure
import app.result.Loading
import app.result.Success
import app.vod.adapter.HostBridge
import cache.AnalyticsLogger
import kr.co.branetor.kplayer.data.newModel.SsoUserInfo
import kr.co.branetor.kplayer.data.newModel.ViewingHistoryList
import kr.co.branetor.kplayer.ui.normal.setting.SettingViewModel

/**
 * 시청 기록·SSO 사용자 정보 설정 항목을 처리한다.
 */
internal suspend fun loadViewingHistory(model: SettingViewModel, userId: String) {
    when (val result =
        AsyncRunner.run(PagedQueryCoroutine(model.preferenceStore, userId, 1, 20, null))) {
        is Success<*> -> {
            model.viewingHistory.value = (result.data as ViewingHistoryList).data
            // Even a Success can carry code 422; the history is stored first and the event is
            // logged afterwards.
            if (result.code == 422) {
                AnalyticsLogger.logEvent(null, "status_code_422")
            }
        }

        is Failure -> {
            // Logout runs before the code check, so every failure logs out whatever its code.
            HostBridge().logout()
            if (result.code == 422) {
                AnalyticsLogger.logEvent(null, "status_code_422")
            }
        }

        is Loading -> HostBridge().logout()
    }
}

internal suspend fun loadSsoUserInfo(model: SettingViewModel, userId: String) {
    when (val result = AsyncRunner.run(ApiCallCoroutine(model.resourceProvider, userId, null, 2))) {
        is Success<*> -> model.modeState.value.value = result.data
        is Failure -> model.modeState.value.value = SsoUserInfo("F", null)
        is Loading -> model.modeState.value.value = SsoUserInfo("F", null)
    }
}
